/*
 * Builds a dialog where a user names a software package and sets its install options across tabbed
 * panels, then copies those settings to and from a SwdInstallSPModel. Data comes in through
 * dataToGui, which fills the name field, the MDist, operation-mode, mobile and notification panels
 * and the two variable tables. It goes out through guiToData, which validates the input and writes
 * it back; its true result means an error dialog was shown. Every caret change in the name field
 * runs handleCaret, which refreshes depot options, reloads the package variables and enables
 * buttons. showVariablesSP and getModifiedVariablesSp read the shared installModel, so a model
 * must be assigned before the name field holds text.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * This class represents the dialog for the software package installation.
 *
 */
public class SwdInstallDialog extends DialogBase implements Constants, ISwdParametersOptionsConstants {

    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n" +
                    "(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \n" +
                    "US Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";

    /**
     * Both bundles are looked up once, when the class is initialized; if the lookup throws, the
     * catch prints the exception and they stay null.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;


    /**
     * Localized labels for titles, tabs, buttons and error dialogs, filled in by the static block
     * below.
     */
    private static final String PLUGIN_INSTALL;
    private static final String GENERAL;
    private static final String NAME_SP;
    private static final String LOAD_DEFAULTS;
    private static final String MDIST;
    private static final String OPERATION_MODES;
    private static final String VARIABLES;
    private static final String MOBILE_SETTINGS;
    private static final String USER_NOTIFICATION_SETTINGS;
    private static final String NAME_NOT_VALID;
    private static final String INCORRECT_VALUES;
    private static final String BASE_PACKAGE_NOT_VALID;
    private static final String INCOMPLETE_ESCALATE;

    static {
        try {
            // The cast to ListResourceBundle accepts only class-based bundles; any other bundle
            // type throws ClassCastException, which the catch below handles.
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", java.util.Locale.getDefault());
            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources", java.util.Locale.getDefault());
        }
        catch (Exception _ex) {
            System.out.println("Resources could not be loaded." + _ex);
        }
        // Each label is the localized text with one leading space added in front.
        PLUGIN_INSTALL = " " + nlsResources.getString("PlugInInstall");
        GENERAL = " " + nlsResources.getString("General");
        NAME_SP = " " + nlsResources.getString("NameSP");
        LOAD_DEFAULTS = " " + nlsResources.getString("LoadDefaults");
        MDIST = " " + nlsResources.getString("MDist");
        OPERATION_MODES = " " + nlsResources.getString("OperationModes");
        VARIABLES = " " + nlsResources.getString("Variables");
        MOBILE_SETTINGS = " " + nlsResources.getString("MobileSettings");
        USER_NOTIFICATION_SETTINGS = " " + nlsResources.getString("UserNotifcationSettings");
        NAME_NOT_VALID = " " + nlsResources.getString("NameNotValid");
        INCORRECT_VALUES = " " + nlsResources.getString("IncorrectValues");
        BASE_PACKAGE_NOT_VALID = " " + nlsResources.getString("BasePackageNotValid");
        INCOMPLETE_ESCALATE = " " + nlsResources.getString("IncompleteEscalate");
    }

    /**
     * The tab container, kept so that dataToGui can disable every control inside it in read-only
     * mode.
     */
    private JPanel panel;
    private JTabbedPane tabbedPane;
    private JTextField textNameSP;
    private JButton buttonChooser;

    private PanelMDist panelMDist;
    private PanelOperationModes operationModes;
    private PanelMobile panelMobile;
    private PanelVariables panelVariables;
    private PanelUserNotification panelUserNotification;
    /**
     * False makes the dialog read-only: the constructor disables the name row, and dataToGui
     * disables the tab contents and the OK button.
     */
    private boolean enableContainer;
    private Frame frame;

    private JButton loadDefaults;
    /**
     * Model last loaded into the dialog, replaced by dataToGui or by Load Defaults; it supplies
     * the package variables for the name in the field.
     */
    private SwdInstallSPModel installModel;

    private ActionAdapter actionAdapter;
    private CaretAdaptor caretAdapter;
    /**
     * Installed in place of the base dialog's key listener; see the constructor.
     */
    private KeyAdapter keyAdaptor;
    /**
     * Chooser opened most recently by handleButtonChooser.
     */
    private INavigator navigator;

    /**
     * Construction order matters. panelMDist and panelMobile must exist before preparePanelCenter
     * adds them as tabs. preparePanelName must run before preparePanelCenter because
     * PanelUserNotification is given textNameSP. panelUserNotification exists only after
     * preparePanelCenter, so it can be handed to panelMDist only after that call.
     */
    public SwdInstallDialog(Frame frame, boolean enableContainer) {
        super(frame);
        // created before the frame field is assigned, so it takes the frame argument
        this.operationModes = new PanelOperationModes(frame, "install", true);
        this.frame = frame;
        this.loadDefaults = new JButton(LOAD_DEFAULTS);
        this.actionAdapter = new ActionAdapter();
        this.caretAdapter = new CaretAdaptor();
        this.keyAdaptor = new KeyAdapter();
        this.enableContainer = enableContainer;
        this.setTitle(PLUGIN_INSTALL);
        this.setSize(570, 540);
        this.setResizable(true);

        panelMDist = new PanelMDist(true, false, true, false, true);
        panelMobile = new PanelMobile(frame, false, enableContainer);


        JPanel panelName = this.preparePanelName();
        JPanel panelTabs = this.preparePanelCenter();

        panelMDist.setMobilePanel(panelMobile);
        panelMDist.setUserNotificationPanel(panelUserNotification);
        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("North", panelName);
        super.getCenterPanel().add("Center", panelTabs);
        // The name field gets initial focus only when the dialog is editable.
        if (enableContainer) {
            super.setFocusedComponent(this.textNameSP);
        }

        // In read-only mode the whole name row, including the chooser and Load Defaults buttons,
        // is disabled.
        Tool.setEnabledForContainer(panelName, enableContainer);

        panel = panelTabs;

        // Swaps the base dialog's key listener for the inner KeyAdapter. That listener skips Enter
        // and Escape while a note field has focus and applies locale-specific modifier rules.
        this.removeKeyListener(super.keyAdapter);
        this.addKeyListener(keyAdaptor);

    }


    /**
     * Builds the tabs in a fixed order: operation modes (selected first), variables, MDist,
     * mobile, user notification. The variables and notification panels are created here; the
     * others are built in the constructor.
     */
    private JPanel preparePanelCenter() {
        JPanel panelCenter = new JPanel();
        panelCenter.setBorder(new EmptyBorder(4, 10, 4, 10));
        panelCenter.setLayout(new GridLayout());

        tabbedPane = new JTabbedPane();
        // GridLayout ignores the "Center" constraint; with one child, the tabbed pane fills the
        // whole panel.
        panelCenter.add("Center", tabbedPane);


        this.tabbedPane.addTab(OPERATION_MODES, this.operationModes);
        this.tabbedPane.setSelectedIndex(0);

        this.panelVariables = new PanelVariables(enableContainer);
        this.tabbedPane.addTab(VARIABLES, this.panelVariables);

        
        this.tabbedPane.addTab(MDIST, this.panelMDist);
        this.tabbedPane.addTab(MOBILE_SETTINGS, this.panelMobile);

        this.panelUserNotification = new PanelUserNotification(frame, false, enableContainer, textNameSP);
        this.tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, this.panelUserNotification);

        return panelCenter;
    }


    /**
     * Lays out a heading on grid row 0, then the name field, the "..." chooser button and Load
     * Defaults on row 1. Only the name field has horizontal weight, so it takes up any extra
     * width.
     */
    private JPanel preparePanelName() {
        JPanel panelName = new JPanel();
        panelName.setBorder(new EmptyBorder(4, 4, 4, 4));
        panelName.setLayout(new GridBagLayout());

        Tool.addToGridBagLayout(panelName, new WDHeading(NAME_SP), 0, 0,
                0, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 20);


        textNameSP = new WDTextField(enableContainer);
        Tool.addToGridBagLayout(panelName, textNameSP, 0, 1,
                1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 35, 0, 5);

        // The caret listener fires on every caret move, including each edit, so handleCaret runs
        // once per keystroke.
        textNameSP.addCaretListener(caretAdapter);

        this.buttonChooser = new JButton("...");
        this.buttonChooser.setPreferredSize(new Dimension(50, 20));
        this.buttonChooser.setMaximumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panelName, this.buttonChooser, 1, 1,
                1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 10);

        this.buttonChooser.addActionListener(actionAdapter);

        Tool.addToGridBagLayout(panelName, this.loadDefaults, 2, 1,
                1, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, 0.0, 0.0, 8, 0, 25, 25);


        // Load Defaults always replaces installModel with a fresh model. The GUI is refilled only
        // when setCustomizedDefaults succeeds for the trimmed name. On failure the fields keep
        // their old values, but later variable lookups use the new model.
        this.loadDefaults.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                installModel = new SwdInstallSPModel();
                if (installModel.setCustomizedDefaults(textNameSP.getText().trim())) {
                    dataToGui(installModel);
                }
            }
        });


        return panelName;
    }

    /**
     * Routes button clicks to handleActionPerformed; only the "..." chooser button registers this
     * listener.
     */
    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Forwards name-field caret events to handleCaret.
     */
    public class CaretAdaptor implements CaretListener {
        public void caretUpdate(CaretEvent ce) {
            handleCaret(ce);
        }

    }


    public class KeyAdapter implements KeyListener {

        public void keyPressed(KeyEvent _ev) {
        }

        /**
         * While either note field has focus, Enter and Escape are ignored so those keys stay with
         * the note text. F1 is handled regardless of focus.
         */
        public void keyReleased(KeyEvent _ev) {
            if (!panelMobile.textNote.hasFocus() && !panelUserNotification.textNote.hasFocus()) {
                // The Locale comparisons use identity, so they match only the exact constant
                // instances. The "ja_JP" string check also catches an equal Japanese locale that
                // is a different object. For these locales, OK and Cancel require Ctrl plus Enter
                // or Escape; for all other locales the plain key is enough.
                if (Locale.getDefault() == Locale.JAPAN || Locale.getDefault() == Locale.JAPANESE
                        || Locale.getDefault().toString().equals("ja_JP")
                        || Locale.getDefault() == Locale.CHINA) {
                    if (_ev.getKeyCode() == KeyEvent.VK_ENTER && _ev.isControlDown()) {
                        okButton.doClick();
                    }
                    if (_ev.getKeyCode() == KeyEvent.VK_ESCAPE && _ev.isControlDown()) {
                        handleActionPerformedCancel(null);
                    }
                } else {
                    if (_ev.getKeyCode() == KeyEvent.VK_ENTER) {
                        okButton.doClick();
                    }
                    if (_ev.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        handleActionPerformedCancel(null);
                    }
                }
            }
            if (_ev.getKeyCode() == KeyEvent.VK_F1) {
                // F1 builds a synthetic "Help" action whose source is the help button, then hands
                // the prepared event to the help action.
                ActionEvent event = new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED, "Help");
                displayHelp.actionPerformed(handleActionPerformedHelp(event));
            }
        }

        public void keyTyped(KeyEvent _ev) {
        }
    }

    /**
     * Only clicks from the name-row chooser button do anything; any other source is ignored.
     */
    private void handleActionPerformed(ActionEvent ev) {
        if (ev.getSource() == buttonChooser) {
            this.handleButtonChooser(ev);
        }
    }

    /**
     * The text field is overwritten only when the navigator reports a change. handleCaret still
     * runs either way, so depot options, variables and buttons match the field. Focus then returns
     * to the name field.
     */
    private void handleButtonChooser(ActionEvent ev) {

        this.navigator = NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);
        navigator.show();
        if (navigator.isChanged()) {
            String resultItem = navigator.getSelectedElement();
            this.textNameSP.setText(resultItem);
        }
        handleCaret(null);

        super.setFocusedComponent(textNameSP);

    }


    /**
     * The event argument is never read, so callers pass null. A blank or whitespace-only name
     * disables Load Defaults and the mobile add button. Otherwise Load Defaults follows
     * enableContainer, the add button is always enabled, and the mobile panel receives the
     * untrimmed name.
     */
    private void handleCaret(CaretEvent ce) {

        ToolSoftwareDistribution.setDepotOptions(SwdParametersValidator.areDepotOptionsEnabled(textNameSP.getText()),
                this.panelMDist);
        showVariablesSP();

        if (textNameSP.getText().trim().equals("")) {
            this.loadDefaults.setEnabled(false);
            this.panelMobile.buttonAddSP.setEnabled(false);
        } else {
            this.loadDefaults.setEnabled(enableContainer);
            this.panelMobile.buttonAddSP.setEnabled(true);
            this.panelMobile.spoName = this.textNameSP.getText();
        }
    }

    /**
     * For a non-empty name, the package-variable table is cleared and refilled with one row per
     * variable, in Hashtable enumeration order, which is unspecified. Only an exactly empty name
     * returns early, leaving the old rows in place. A whitespace-only name still triggers a
     * lookup.
     */
    private void showVariablesSP() {

        if (!textNameSP.getText().equals("")) {
            Hashtable table = this.installModel.getUserVariables(textNameSP.getText());
            this.panelVariables.tableModel.setNumRows(0);
            Enumeration enumeration = table.keys();
            while (enumeration.hasMoreElements()) {
                String variable = (String) enumeration.nextElement();
                String value = (String) table.get(variable);
                Vector v = new Vector();
                v.addElement(variable);
                v.addElement(value);
                this.panelVariables.tableModel.addRow(v);
            }
        } else {
            return;
        }
    }

    /**
     * Returns only the package variables whose table value differs from the model's value.
     * Example: the model has {A=1, B=2} and the table has {A=1, B=3, C=4}; the result is {B=3}. C
     * is skipped because only keys known to the model are checked, and a variable deleted from the
     * table is dropped.
     */
    private Hashtable getModifiedVariablesSp() {

        Hashtable oldVariables = this.installModel.getUserVariables(this.textNameSP.getText());
        Hashtable variablesToGui = ToolSoftwareDistribution.getVariables(this.panelVariables.tableModel);
        Hashtable result = new Hashtable();

        Enumeration enumeration = oldVariables.keys();
        while (enumeration.hasMoreElements()) {
            String variable = (String) enumeration.nextElement();
            String value = (String) oldVariables.get(variable);
            if (variablesToGui.containsKey(variable)) {
                String newValue = (String) variablesToGui.get(variable);
                if (!value.equals(newValue)) {
                    result.put(variable, newValue);
                }
            }
        }
        return result;
    }

    /********************************************************
     *  Converting data from the install model to the Gui
     ********************************************************/

    protected boolean dataToGui(Object data) {

        // The cast throws ClassCastException for anything other than a SwdInstallSPModel. It is
        // assigned first because handleCaret and showVariablesSP read installModel.
        this.installModel = (SwdInstallSPModel) data;

        this.textNameSP.setText(installModel.getSoftwarePackage());
        String prio = installModel.getPriority();

        // A priority string that matches none of the three constants leaves every priority radio
        // button unselected.
        this.panelMDist.radioButtonLow.setSelected(prio.equals("PRTY_LOW"));
        this.panelMDist.radioButtonMedium.setSelected(prio.equals("PRTY_MEDIUM"));
        this.panelMDist.radioButtonHigh.setSelected(prio.equals("PRTY_HIGH"));
        //refresh depot options and package variables for the package name
        handleCaret(null);

        this.panelMDist.checkDisposable.setSelected(installModel.isDisposable());
        this.panelMDist.checkFromDepot.setSelected(installModel.isFromDepot());
        this.panelMDist.checkFromCD.setSelected(installModel.isFromCD());
        this.panelMDist.checkFromFileserver.setSelected(installModel.isFromFileServer());

        this.panelMDist.checkWake.setSelected(installModel.getWakeOnLan());
        this.panelMDist.checkRoaming.setSelected(installModel.getRoamEp());

        this.panelMDist.makeDataToGui(installModel);
        this.panelMDist.textNotification.setText(installModel.getNotifyInterval());
        this.panelMDist.comboBoxNotification.setSelectedItem(
                ToolSoftwareDistribution.getTime(installModel, "Notification", panelMDist));

        this.panelMDist.textSend.setText(installModel.getSendTimeout());
        this.panelMDist.comboBoxSend.setSelectedItem(
                ToolSoftwareDistribution.getTime(installModel, "Send", panelMDist));

        this.panelMDist.textExecution.setText(installModel.getResultTimeout());
        this.panelMDist.comboBoxExecution.setSelectedItem(
                ToolSoftwareDistribution.getTime(installModel, "Execution", panelMDist));

        String mode = installModel.getTransactional();
        this.operationModes.checkDependency.setSelected(installModel.getDependencyCheck());
        this.operationModes.transactionalNo.setSelected(mode.equals("TRAN_NO"));
        this.operationModes.transactionalYes.setSelected(mode.equals("TRAN_YES"));
        this.operationModes.transactionalIf.setSelected(mode.equals("TRAN_IF_NEC"));
        this.operationModes.transactionalAutoCommit.setSelected(installModel.getAutoCommit());

        String undo = installModel.getUndoable();
        this.operationModes.undoableNo.setSelected(undo.equals("UNDO_NO"));
        this.operationModes.undoableYes.setSelected(undo.equals("UNDO_YES"));
        this.operationModes.undoableIf.setSelected(undo.equals("UNDO_IF_POS"));
        this.operationModes.undoableTrans.setSelected(undo.equals("UNDO_TRANS"));
        this.operationModes.undoableAuto.setSelected(installModel.getAutoAccept());

        String reboot = installModel.getReboot();
        this.operationModes.rebootNo.setSelected(reboot.equals("REBOOT_NO"));
        this.operationModes.rebootYes.setSelected(reboot.equals("REBOOT_YES"));
        this.operationModes.rebootOnlyIf.setSelected(reboot.equals("REBOOT_IF_NEC"));
        this.operationModes.rebootAuto.setSelected(reboot.equals("REBOOT_AUTO"));

        String chng = installModel.getChanges();
        this.operationModes.changeAll.setSelected(chng.equals("CHNG_ALL"));
        this.operationModes.changeSource.setSelected(chng.equals("CHNG_SRC"));
        this.operationModes.changeRepair.setSelected(chng.equals("CHNG_REPAIR"));

        this.operationModes.checkForce.setSelected(installModel.getForce());
        this.operationModes.checkIgnore.setSelected(installModel.getIgnore());
        this.operationModes.checkLenient.setSelected(installModel.getLenientDistribution());

        this.operationModes.textBasePackage.setText(installModel.getBaseSp());
        // An empty base package means delta mode is off, so the base field and its chooser are
        // disabled. A non-empty base package turns delta on and enables both.
        if (installModel.getBaseSp().equals("")) {
            this.operationModes.textBasePackage.setEnabled(false);
            this.operationModes.checkDelta.setSelected(false);
            this.operationModes.buttonChooser.setEnabled(false);
        } else {
            this.operationModes.textBasePackage.setEnabled(true);
            this.operationModes.checkDelta.setSelected(true);
            this.operationModes.buttonChooser.setEnabled(true);
        }

        // Every transactional and undoable handler runs after all selections are set, so the
        // panel's dependent controls reflect the loaded model and not the earlier state.
        operationModes.handlePerformedTransactionalNo();
        operationModes.handlePerformedTransactionalYes();
        operationModes.handlePerformedTransactionalIf();
        operationModes.handlePerformedUndoableNo();
        operationModes.handlePerformedUndoableYes();
        operationModes.handlePerformedUndoableIf();
        operationModes.handlePerformedUndoableTrans();
        operationModes.handlePerformedTransactionalAutoCommit();

        this.panelMobile.makeDataToGui(installModel);

        this.panelUserNotification.makeDataToGui(this.installModel);

        // Reloads the package-variable table for the loaded name. The separate user-variable table
        // below is filled from the model's own user variables, not from the package lookup.
        this.showVariablesSP();
        Hashtable vars = installModel.getUserVariables();
        this.panelVariables.tableModelVar.setNumRows(0);

        Enumeration enumeration = vars.keys();
        while (enumeration.hasMoreElements()) {
            String key = (String) enumeration.nextElement();
            String value = (String) vars.get(key);
            Vector v = new Vector();
            v.addElement(key);
            v.addElement(value);
            this.panelVariables.tableModelVar.addRow(v);
        }

        // After the reload, the remove button for user variables starts out disabled.
        this.panelVariables.buttonVarRemove.setEnabled(false);


        // In read-only mode every control inside the tabs is disabled. The tabbed pane itself is
        // re-enabled so the user can still switch tabs and view them, and OK is disabled.
        if (!enableContainer) {
            Tool.setEnabledForContainer(this.panel, enableContainer);
            this.tabbedPane.setEnabled(true);
            this.okButton.setEnabled(enableContainer);
        }


        // Always reports success; this class uses true to mean an error was shown.
        return false;
    }


    /********************************************************
     *  Converting data from the Gui to the install model
     ********************************************************/

    protected boolean guiToData(Object data) {

        // Cells that are still being edited are committed into their table models first; without
        // this, the value being typed would not be read below.
        if (this.panelMobile.table.isEditing())
            this.panelMobile.table.getCellEditor().stopCellEditing();
        if (this.panelVariables.tableVar.isEditing())
            this.panelVariables.tableVar.getCellEditor().stopCellEditing();
        if (this.panelVariables.table.isEditing())
            this.panelVariables.table.getCellEditor().stopCellEditing();

        SwdInstallSPModel installPackage = (SwdInstallSPModel) data;

        // The name is checked before anything is written, so an invalid name leaves the model
        // untouched. Every later failure returns true with the model already partly updated.
        if (SwdParametersValidator.isValidSP(textNameSP.getText())) {
            installPackage.setSoftwarePackage(textNameSP.getText());
        } else {
            Tool.showErrorDialog(this, NAME_NOT_VALID);
            return true;
        }

        installPackage.setLabel(textNameSP.getText());
        installPackage
                .setPriority(ToolSoftwareDistribution.getPriority(panelMDist));

        installPackage.setDisposable(this.panelMDist.checkDisposable.isSelected());
        installPackage.setFromDepot(this.panelMDist.checkFromDepot.isSelected());
        installPackage.setFromCD(this.panelMDist.checkFromCD.isSelected());
        installPackage.setFromFileserver(this.panelMDist.checkFromFileserver.isSelected());
        installPackage.setWakeOnLan(this.panelMDist.checkWake.isSelected());
        installPackage.setRoamEp(this.panelMDist.checkRoaming.isSelected());

        // The MDist panel can reject its own input; its true result stops the save.
        if (panelMDist.makeGuiToData(installPackage))
            return true;

        installPackage.setNotifyInterval(this.panelMDist.textNotification.getText());
        installPackage.setNotifyIntervalUnit(
                ToolSoftwareDistribution.getTime(this.panelMDist.comboBoxNotification, panelMDist));
        installPackage.setSendTimeout(this.panelMDist.textSend.getText());
        installPackage.setSendTimeoutUnit(
                ToolSoftwareDistribution.getTime(this.panelMDist.comboBoxSend, panelMDist));
        installPackage.setResultTimeout(this.panelMDist.textExecution.getText());
        installPackage.setResultTimeoutUnit(
                ToolSoftwareDistribution.getTime(this.panelMDist.comboBoxExecution, panelMDist));

        installPackage.setTransactional(ToolSoftwareDistribution.getTransactional(operationModes));
        installPackage.setUndoable(ToolSoftwareDistribution.getUndoable(operationModes));
        installPackage.setReboot(ToolSoftwareDistribution.getReboot(operationModes));

        installPackage.setDependencyCheck(this.operationModes.checkDependency.isSelected());
        installPackage.setAutoCommit(this.operationModes.transactionalAutoCommit.isSelected());
        installPackage.setAutoAccept(this.operationModes.undoableAuto.isSelected());
        installPackage.setChanges(ToolSoftwareDistribution.getChange(operationModes));

        installPackage.setForce(this.operationModes.checkForce.isSelected());
        installPackage.setIgnore(this.operationModes.checkIgnore.isSelected());
        installPackage.setLenientDistribution(this.operationModes.checkLenient.isSelected());

        // With delta selected, the base package must pass the same validity check as the main
        // name. Without delta, the base is cleared to an empty string.
        if (this.operationModes.checkDelta.isSelected()) {
            if (SwdParametersValidator.isValidSP(this.operationModes.textBasePackage.getText())) {
                installPackage.setBaseSp(this.operationModes.textBasePackage.getText());
            } else {
                Tool.showErrorDialog(this, BASE_PACKAGE_NOT_VALID);
                return true;
            }
        } else {
            installPackage.setBaseSp("");
        }
        this.panelUserNotification.makeGuiToData(installPackage);

        // For mandatory distribution, only the last row of the mobile escalation table is checked.
        // It needs non-null values in columns 0 and 1, and a non-empty column 1. With 3 rows, row
        // index 2 is checked and earlier rows are not.
        if (this.panelMDist.radioMandatory.isSelected()) {
            if (this.panelMobile.table.getRowCount() != 0) {
                if (this.panelMobile.tableModel.getValueAt(this.panelMobile.table.getRowCount() - 1, 1) == null ||
                        this.panelMobile.tableModel.getValueAt(this.panelMobile.table.getRowCount() - 1, 0) == null ||
                        this.panelMobile.tableModel.getValueAt(this.panelMobile.table.getRowCount() - 1, 1).equals("")) {
                    Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
                    return true;
                }
            }
        }

        // The mobile panel can also reject its settings by returning true.
        if (panelMobile.makeGuiToData(installPackage)) {
            return true;
        }

        //every user variable needs a name and a value

        Vector data1 = this.panelVariables.tableModelVar.getDataVector();
        // Each user-variable row needs a non-empty name and a value that is not blank after
        // trimming. The name is not trimmed, so a name of one space passes.
        for (int i = 0; i < data1.size(); i++) {
            Vector tmp = (Vector) data1.elementAt(i);
            String variable = (String) tmp.elementAt(0);
            String value = (String) tmp.elementAt(1);
            if (variable.equals("") || value.equals("") || value.trim().equals("")) {
                Tool.showErrorDialog(this, INCORRECT_VALUES);
                return true;
            }
        }

        // Both tables are turned into hashtables: the user variables, and the package variables
        // whose values were edited.
        Hashtable variablesToGui = ToolSoftwareDistribution.getVariables(this.panelVariables.tableModelVar);
        Hashtable modifiedVariablesSp = this.getModifiedVariablesSp();

        //user variables override the changed package variables
        Enumeration enumeration = variablesToGui.keys();
        while (enumeration.hasMoreElements()) {
            String variable = (String) enumeration.nextElement();
            modifiedVariablesSp.put(variable, (String) variablesToGui.get(variable));
        }

        // Checks the merged values again. This catches a package variable edited to blanks: if A
        // changes from "x" to " ", it lands in the modified set and is rejected here.
        enumeration = modifiedVariablesSp.keys();
        while (enumeration.hasMoreElements()) {
            String variable = (String) enumeration.nextElement();
            String value = (String) modifiedVariablesSp.get(variable);
            if (value.equals("") || value.trim().equals("")) {
                Tool.showErrorDialog(this, INCORRECT_VALUES);
                return true;
            }
        }
        // Stores only the edited package variables plus every user variable; unchanged package
        // variables are left out.
        installPackage.setUserVariables(modifiedVariablesSp);

        // False tells the caller that every value was valid and has been written.
        return false;
    }
}
