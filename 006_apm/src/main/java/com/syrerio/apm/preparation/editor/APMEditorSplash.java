/*
 * Shows a login dialog that collects host, user and password, logs in, checks the user's
 * permissions, then loads GUI plugins on a background thread before hiding itself. The constructor
 * builds the layout and picks a header image from the type string, either "editor" or "monitor".
 * dataToGui prefills the fields from system properties and stored preferences, and presses OK by
 * itself when all three values are already set. The OK handler calls guiToData, which publishes
 * the credentials, logs in and records role flags; on success it locks the controls and starts run
 * on a new thread. Callers read the role getters and getPluginInfo once the dialog has been
 * hidden.
 */
package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.monitor.ResourceConstants;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.GUIPluginManager;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDPasswordField;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.apm.util.policy.TMESecurityPolicy;

import java.awt.Cursor;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
*   Login splash dialog for the editor and the monitor.
*/

public class APMEditorSplash extends com.syrerio.apm.util.gui.dialog.DialogBase implements Constants, ResourceConstants, Runnable {
    
    public static final String COPYRIGHT = 
        "\n\n" + 
        "Licensed Materials - Property of Examplesoft \n" + 
        "5698-SWD \n" + 
        "(C)Copyright Examplesoft Inc. 2000, 2004 All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."
        + "\n\n";
    /**
     * Both bundles are loaded once for the class, and every instance field below that reads them
     * relies on this lookup. If a lookup fails, the exception is swallowed and the field stays
     * null.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resourcesEditor = null;
    
    static {
        try {
            nlsResources =
                (ListResourceBundle) ResourceBundle.getBundle(
                    "com.syrerio.apm.preparation.editor.APMEditorNLSResources",
                    Locale.getDefault());
            resourcesEditor = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorResources",
                    Locale.getDefault());
        } catch (Exception e) {
        }
    }
    
    /**
     * When the dialog first opens and a host is already filled in, focus jumps straight to the
     * password field. The dialog is brought to the front in either case.
     */
    private static class WindowAdaptor extends java.awt.event.WindowAdapter {
        private final APMEditorSplash splash;
        private WindowAdaptor(APMEditorSplash splash) {
            this.splash = splash;
        }
        public void windowOpened(java.awt.event.WindowEvent e) {
            if ( splash.hostNameTextField.getText().trim().length()>0 )
            {
                splash.passwordTextField.requestFocus();
            }
            splash.toFront();
        }
    }

    /**
     * These strings are read per instance from the static bundles. They are declared above the
     * labels because instance initializers run in textual order, so the labels would otherwise be
     * built with null text.
     */
    private final ImageIcon TIVOLI_SPLASH_EDITOR = (ImageIcon) resourcesEditor.getObject("TivoliSplashScreen");
    private final String NO_ROLE = nlsResources.getString("NoRole");
    private final String HOST_MACHINE = nlsResources.getString("HostMachine");
    private final String LOGIN_AS = nlsResources.getString("LoginAs");
    private final String PASSWORD = nlsResources.getString("Password");
    private final String UNABLE_CONNECT_TMR = nlsResources.getString("UnableConnectTMR");
    private final String UNABLE_CONNECT_FOR_INVALID_PASSWORD = nlsResources.getString("UnableConnectForInvalidPassword");
    private final String LOGIN = nlsResources.getString("Login");
    private final String ERROR_LOADING_PLUG_IN2 = nlsResources.getString("ErrorLoadingPlugIn2");

    private boolean rolePreparation;
    private boolean roleMonitor;
    
    private javax.swing.JLabel hostNameLabel = new javax.swing.JLabel(HOST_MACHINE);
    private javax.swing.JLabel userNameLabel = new javax.swing.JLabel(LOGIN_AS);
    private javax.swing.JLabel passwordLabel = new javax.swing.JLabel(PASSWORD);
    private javax.swing.JTextField hostNameTextField = new WDTextField(false);
    private javax.swing.JTextField userNameTextField = new WDTextField(false);
    private javax.swing.JPasswordField passwordTextField = new WDPasswordField();
    private javax.swing.JLabel statusBar = new javax.swing.JLabel();
    /**
     * This initializer runs after the superclass constructor, so it refers to whichever button the
     * base class assigned to okButton. Enabling or disabling through either name affects the same
     * button.
     */
    private com.syrerio.apm.util.gui.widget.DefaultButton okButtonSplash =
        okButton;
    private String typeGui;
    private Object[] plugins;
    
    /**
     * Keeps OK enabled only while both host and user are non-empty. The check is not trimmed, so a
     * field holding just a space counts as filled. The listener is also attached to the password
     * field, so caret moves there re-run the same check, but a password is never required.
     */
    private class CaretAdapter implements javax.swing.event.CaretListener {
 public void caretUpdate(javax.swing.event.CaretEvent e)
 {
            //if hostNameTextField or userNameTextField is empty then it disables okButton
            if (hostNameTextField.getText().equals("")
                || userNameTextField.getText().equals(""))
            {
                okButtonSplash.setEnabled(false);
            } else
            {
                okButtonSplash.setEnabled(true);
            }
        }
    }
    
    private CaretAdapter caretAdapter = new CaretAdapter();

    /**
     * typeGUI must be non-null because equals is called on it. Values other than "editor" or
     * "monitor" get no header image but still get the login panel.
     */
    public APMEditorSplash(java.awt.Frame owner, String typeGUI) {
        super(owner);
        setTitle(LOGIN);
        setSize(250, 200);
        this.typeGui = typeGUI;
        getCenterPanel().setLayout(new java.awt.BorderLayout());
        if (typeGui.equals("editor")) {
            getCenterPanel().add(
                java.awt.BorderLayout.NORTH,
                new javax.swing.JLabel(TIVOLI_SPLASH_EDITOR));
        } else if (typeGui.equals("monitor")) {
            getCenterPanel().add(
                java.awt.BorderLayout.NORTH,
                new javax.swing.JLabel(Tool.loadLocalizedImageIcon("/com/syrerio/apm/monitor/images/cm_apm_splash.gif")));
        }
        getCenterPanel().add(
            java.awt.BorderLayout.SOUTH,
            prepareTMELoginPanel());
        pack();
        addWindowListener(new WindowAdaptor(this));
        
        // Hands the inherited hs and hb values to the shared navigator loader; run passes hs to
        // managePlugins as well.
        NavigatorLoader.getInstance().setHelpSet(hs);
        NavigatorLoader.getInstance().setHelpBroker(hb);
    }

    /**
     * Creates and configures the tme host/userid/password login object/panel.
     * 
     * @return a new JPanel containing the login display elements.
     */
    private javax.swing.JPanel prepareTMELoginPanel() {
        javax.swing.JPanel login = new javax.swing.JPanel(new java.awt.GridBagLayout());

        // Rows 0 to 2 each pair a right-aligned label in column 0 with a horizontally stretching
        // field in column 1. Row 3 puts the status bar under the fields.
        Tool.addToGridBagLayout(login, hostNameLabel, 0, 0, 1, 1, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.EAST, 0.0, 0.0, 5, 20, 0, 5);
        Tool.addToGridBagLayout(login, hostNameTextField, 1, 0, 0, 1, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5);
        hostNameTextField.addCaretListener(caretAdapter);
        
        Tool.addToGridBagLayout(login, userNameLabel, 0, 1, 1, 1, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.EAST, 0.0, 0.0, 5, 20, 0, 5);
        Tool.addToGridBagLayout(login, userNameTextField, 1, 1, 0, 1, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5);
        userNameTextField.addCaretListener(caretAdapter);
        
        Tool.addToGridBagLayout(login, passwordLabel, 0, 2, 1, 1, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.EAST, 0.0, 0.0, 5, 20, 0, 5);
        Tool.addToGridBagLayout(login, passwordTextField, 1, 2, 0, 1, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5);
        passwordTextField.addCaretListener(caretAdapter);
        
        Tool.addToGridBagLayout(login, statusBar, 1, 3, 0, 1, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5);
        
        // A single space, rather than empty text, gives the label a text height when pack sizes
        // the dialog. run later hands this label to the plugin manager.
        statusBar.setText(" ");

        return login;
    }
    
    // get the plugin list for navigator
    public Object[] getPluginInfo() {
        // Stays null until run has finished managePlugins, and stays null if plugin loading threw.
        return plugins;
    }

    public boolean getRolePreparation() {
        // False until guiToData succeeds; both dialog types set it from the preparationEdit check.
        return rolePreparation;
    }
    
    public boolean getRoleMonitor() {
        // Only the monitor dialog sets this, from the monitorManage check.
        return roleMonitor;
    }
    
    /**
     * Always returns false, and obj is ignored.
     */
    public boolean dataToGui(Object obj) {
 Hashtable p = System.getProperties();
        this.setFocusedComponent(hostNameTextField);
        hostNameTextField.setText((String) p.get("TMEHost"));
        userNameTextField.setText((String) p.get("TMEUser"));
        passwordTextField.setText((String) p.get("TMEPswd"));
        // All three values must be non-blank after trimming for an automatic login. Example: host
        // "h", user "u" and password " " fail this test and fall through to the prefill branch.
        if (hostNameTextField.getText().trim().length()>0 
                && userNameTextField.getText().trim().length()>0 
                && passwordTextField.getText().trim().length()>0 )
        {
            hostNameLabel.setEnabled(false);
            userNameLabel.setEnabled(false);
            passwordLabel.setEnabled(false);
            hostNameTextField.setEnabled(false);
            userNameTextField.setEnabled(false);
            passwordTextField.setEnabled(false);
            try
            {
                // Pauses the calling thread for three seconds with the controls greyed out, then
                // presses OK programmatically.
                Thread.sleep(3000);
            } 
            catch (InterruptedException ie)
            {
                // just ignore it
            }
            okButton.doClick();
            return false;
        }
        else
        {
            // Stored preferences win over system properties. With a host property of h1 and a
            // stored TME_Host of h2, the field ends up showing h2.
            if ( !(Preferences.getInstance().getValue("DEFAULT", "TME_Host").trim().equals("")) )
            {
                hostNameTextField.setText(Preferences.getInstance().getValue("DEFAULT", "TME_Host"));
            }
            // Focus moves to the user field only when a host is known, so typing starts after the
            // host.
            if ( ! (hostNameTextField.getText().equals("")) )
            {
                this.setFocusedComponent(userNameTextField);
            }
            if ( !(Preferences.getInstance().getValue("DEFAULT", "TME_User").trim().equals("")) )
            {
                userNameTextField.setText(Preferences.getInstance().getValue("DEFAULT", "TME_User"));
            }
            
            // Applies the same untrimmed rule as CaretAdapter once, after prefilling.
            if (hostNameTextField.getText().equals("") || userNameTextField.getText().equals("")) {
                okButtonSplash.setEnabled(false);
            }
        }
        return false;
    }

    /**
     * Returns true when login failed, so the caller keeps the dialog open, and false otherwise;
     * obj is ignored.
     */
    public boolean guiToData(Object obj) {
        Hashtable p = System.getProperties();
        // The entered values go into process-wide system properties, where dataToGui looks for
        // them. They stay there after this method returns, even if login fails.
        p.put("TMEHost", hostNameTextField.getText());
        p.put("TMEUser", userNameTextField.getText());
        p.put("TMEPswd", passwordTextField.getText());
        p.put("TMENoLoginDialog", "TRUE");
        // Only host and user are remembered in preferences, so dataToGui can prefill those two
        // next time but never the password.
        Preferences.getInstance().setValue("DEFAULT", "TME_Host", hostNameTextField.getText());
        Preferences.getInstance().setValue("DEFAULT", "TME_User", userNameTextField.getText());
        try {
            LoginManager.do_login();  
            TMESecurityPolicy pol = new TMESecurityPolicy();
            // Lacking the view permission ends the whole process with exit status 0 after the
            // error dialog. The edit or manage permission only sets a flag that the getters
            // expose. A type other than editor or monitor skips every check and leaves both flags
            // false.
            if (typeGui.equals("editor")) {
                boolean rolePrep = pol.checkOperation("preparationEdit");
                boolean roleView = pol.checkOperation("preparationView");
                if (!roleView) {
                    Tool.showErrorDialog(this, NO_ROLE);
                    System.exit(0);
                }
                rolePreparation = rolePrep;
            } else if (typeGui.equals("monitor")) {
                boolean roleManage = pol.checkOperation("monitorManage");
                boolean roleView = pol.checkOperation("monitorView");
                boolean rolePrep = pol.checkOperation("preparationEdit");
                if (!roleView) {
                    Tool.showErrorDialog(this, NO_ROLE);
                    System.exit(0);
                }
                roleMonitor = roleManage;
                rolePreparation = rolePrep;
            }
            return false;
        } catch (com.syrerio.framework.runtime.ExNoPermission e) {
            Tool.showErrorDialog(this, UNABLE_CONNECT_FOR_INVALID_PASSWORD);
            return true;
        } catch (Throwable thr) {
            Tool.showErrorDialog(this, UNABLE_CONNECT_TMR);
            return true;
        }
    }
    
    /**
     * On failure only the cursor is reset, and the fields stay editable for a retry. On success
     * every control is disabled so OK cannot be pressed twice while plugins load, and run
     * continues on a new thread named after the dialog type.
     */
    public void handleActionPerformedOk(java.awt.event.ActionEvent e) {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        if (guiToData(data)) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        // The inherited changed flag is set only after a successful login.
        changed = true;
        hostNameTextField.setEnabled(false);
        userNameTextField.setEnabled(false);
        passwordTextField.setEnabled(false);
        okButton.setEnabled(false);
        cancelButton.setEnabled(false);
        helpButton.setEnabled(false);
        final Thread startMe = new Thread(this);
        if (typeGui.equals("editor"))
        {
            startMe.setName("APMEditor");
        }
        else
        {
            startMe.setName("APMMonitor");
        }
        startMe.start();
        Object a = null;
    }
    
// loads the GUI plugins, then hides the dialog
    public void run() {
        try
        {
            int i = 0;
            int appType;
            // Any type other than editor selects the monitor plugin set, unlike the constructor,
            // which recognises exactly two values.
            if (typeGui.equals("editor"))
            {
                appType = GUIPluginManager.EDITOR_GUI;
            }
            else
            {
                appType = GUIPluginManager.MONITOR_GUI;
            }
            GUIPluginManager plugInManager = new com.syrerio.apm.util.GUIPluginManager("APM", appType, statusBar, this, nlsResources);
            // The navigator loader gets the plugin manager's class loader before managePlugins
            // runs.
            NavigatorLoader.getInstance().setClassLoader(plugInManager.getClassLoader());
            plugins = plugInManager.managePlugins(null,hs);
        } 
        catch (Throwable thr)
        {
            // Failures are only printed. The dialog is still hidden, and plugins keeps its
            // previous value, which is null on a first run.
            thr.printStackTrace();   
        }
        // Undoes the wait cursor set by handleActionPerformedOk before the dialog is hidden.
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setVisible(false);
    }
}
