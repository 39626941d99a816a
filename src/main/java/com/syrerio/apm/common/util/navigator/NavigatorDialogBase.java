/*
 * Provides an abstract modal dialog whose subclasses place widgets in a grid-bag center panel and
 * exchange an arbitrary data object with them through dataToGui and guiToData. Construction builds
 * a scrolling center area above a right-aligned OK, Cancel and Help row, with captions from a
 * locale bundle loaded once per class. show() clears the changed flag, fills the widgets and
 * blocks while the modal dialog is visible. OK runs guiToData and hides the dialog when it returns
 * false, while Cancel, Escape or closing hide it with changed left false. Callers read isChanged()
 * after show() returns to learn whether OK accepted the edit.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.DefaultButton;
import com.syrerio.apm.plugin.NavigatorLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public abstract class NavigatorDialogBase extends JDialog {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
    static {
        try {
            // Both bundles are looked up through this class's loader for the default locale; if a
            // lookup or the cast fails, the error is printed and any field not yet assigned stays
            // null.
            nlsResources =
                (ListResourceBundle) ResourceBundle.getBundle(
                    "com.syrerio.apm.common.util.navigator.NavigatorDialogBaseNLSResources",
                    Locale.getDefault(),
                    NavigatorDialogBase.class.getClassLoader());
            resources =
                (ListResourceBundle) ResourceBundle.getBundle(
                    "com.syrerio.apm.common.util.navigator.NavigatorDialogBaseResources",
                    Locale.getDefault(),
                    NavigatorDialogBase.class.getClassLoader());
        } catch (Throwable e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    /**
     * Captions are read per instance from the class-wide bundle, so a null nlsResources after a
     * failed load makes these initializers throw when a dialog is constructed.
     */
    private final String OK_BUTTON_CAPTION =
        nlsResources.getString("OkButton");
    private final String CANCEL_BUTTON_CAPTION =
        nlsResources.getString("CancelButton");
    private final String HELP_BUTTON_CAPTION =
        nlsResources.getString("HelpButton");

    private ActionAdapterForOkButton actionAdapterForOkButton =
        new ActionAdapterForOkButton();
    /**
     * Handed out by the getters below so subclasses can attach it to text documents or list
     * models; each insert, remove or list change then calls handleOkButtonState.
     */
    private DocumentAdapterForOkButton documentAdapterForOkButton =
        new DocumentAdapterForOkButton();
    private ListDataAdapterForOKButton listDataAdapterForOkButton =
        new ListDataAdapterForOKButton();
    public KeyAdapter keyAdapter = new KeyAdapter();

    /**
     * Reads the static help broker when the instance is built, after class initialization has set
     * hb; stays null when no broker is available, and the F1 handler then only prints the help ID.
     */
    public CSH.DisplayHelpFromSource displayHelp =
        hb != null ? new CSH.DisplayHelpFromSource(hb) : null;

    /**
     * Shared owner for dialogs made with the no-argument constructor, so setFrameToBeModal must be
     * called before such construction; until then it is null.
     */
    protected static Frame frameToBeModal;

    private static HelpSet hs = NavigatorLoader.getInstance().getHelpSet();
    private static HelpBroker hb = NavigatorLoader.getInstance().getHelpBroker();

    private Object data;

    /**
     * True only after OK was accepted during the most recent show(); show() and Cancel reset it to
     * false.
     */
    private boolean changed;
    private boolean lastExternalOkState = true;
    private JPanel centerPanel = null;

    protected DefaultButton okButton;
    private JButton cancelButton, helpButton;
    private Component focusedComponent = null;

    public NavigatorDialogBase() {
        this(frameToBeModal);
    }

    public NavigatorDialogBase(final Frame frame) {
        // The true flag makes the dialog modal, so show() blocks its caller until the dialog is
        // hidden.
        super(frame, true);

        // Hiding instead of disposing lets the same dialog be shown again with new data.
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        // This runs before any subclass constructor body, so subclasses add their widgets to
        // getCenterPanel() afterwards; pack() in handleWindowOpened then sizes the dialog to
        // include them.
        final JPanel center = prepareCenterPanel();

        final JScrollPane scrollPane =
            new JScrollPane(center, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        final JPanel confirmationButtonsPanel = prepareConfirmationPanel();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(BorderLayout.CENTER, scrollPane);
        getContentPane().add(BorderLayout.SOUTH, confirmationButtonsPanel);
        addWindowListener(new WindowAdaptor(this));
        // Key events reach this listener only while the dialog itself has focus; keyAdapter is
        // public so subclasses can attach it to their own components as well.
        addKeyListener(keyAdapter);
    }

    private JPanel prepareCenterPanel() {
        centerPanel = new JPanel();
        centerPanel.setLayout(new GridBagLayout());
        return centerPanel;
    }

    private JPanel prepareConfirmationPanel() {
        final JPanel confirmationPanel = new JPanel();
        confirmationPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        final ActionAdapter actionAdapter = new ActionAdapter();
        okButton = new DefaultButton(OK_BUTTON_CAPTION, true);
        okButton.setMinimumSize(new Dimension(95, 23));
        okButton.addActionListener(actionAdapter);
        confirmationPanel.add(okButton);
        // As the root pane default button, OK is also triggered by Enter in the look and feel's
        // default handling.
        getRootPane().setDefaultButton(okButton);

        cancelButton = new JButton(CANCEL_BUTTON_CAPTION);
        cancelButton.setMinimumSize(new Dimension(95, 23));
        cancelButton.addActionListener(actionAdapter);
        confirmationPanel.add(cancelButton);
        helpButton = new JButton(HELP_BUTTON_CAPTION);
        helpButton.setMinimumSize(new Dimension(95, 23));
        helpButton.addActionListener(actionAdapter);
        confirmationPanel.add(helpButton);

        // getClass() reports the concrete subclass here, so the default help ID is that subclass's
        // name; setHelpId replaces it.
        CSH.setHelpIDString(helpButton, this.getClass().getName());
         // Without a help broker the Help button only reaches handleActionPerformedHelp, which
         // prints the ID.
         if(hb !=null){
        helpButton.addActionListener(
            new CSH.DisplayHelpFromSource(
                hb));
          }
        return confirmationPanel;
    }

    public static void setFrameToBeModal(final Frame frameToBeModal) {
        NavigatorDialogBase.frameToBeModal = frameToBeModal;
    }

    public static Frame getFrameToBeModal() {
        return frameToBeModal;
    }

    /**
     * Subclasses add their input widgets to this panel using GridBagLayout constraints.
     */
    protected JPanel getCenterPanel() {
        return centerPanel;
    }

    public void setFocusedComponent(final Component component) {
        focusedComponent = component;
    }

    //----------------PUBLIC INTERFACE--------------------------------

    public boolean isChanged() {
        return changed;
    }

    public void setHelpId(final String helpId) {
        CSH.setHelpIDString(helpButton, helpId);
    }

    public void setData(final Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setOKButtonCaption(final String s) {
        okButton.setText(s);
    }

    //---------INTERFACE TO OVERRIDE---------------------------------

    protected abstract boolean dataToGui(Object data);

    protected abstract boolean guiToData(Object data);

    //---------LISTENERS---------------------------------------------

    private void handleActionPerformed(final ActionEvent actionEvent) {
        final Object source = actionEvent.getSource();
        if (source == cancelButton) {
            handleActionPerformedCancel(actionEvent);
        } else if (source == okButton) {
            handleActionPerformedOk(actionEvent);
        }
        if (source == helpButton) {
            handleActionPerformedHelp(actionEvent);
        }
        if (source == helpButton) {
            final String s = CSH.getHelpIDString(helpButton);
            System.out.println("Help ID required:" + s);
        }
    }

    /**
     * Public and returning its argument so the F1 path can log the help ID and pass the same event
     * on to the help display.
     */
    public ActionEvent handleActionPerformedHelp(
        final ActionEvent actionEvent) {
        final String s = CSH.getHelpIDString(helpButton);
        System.out.println("Help ID required:" + s);
        return actionEvent;
    }

    /**
     * Runs on the first windowOpened event only; the chosen component gets focus before pack()
     * sizes the window to its preferred layout.
     */
    public void handleWindowOpened(final WindowEvent e) {
        if (focusedComponent != null) {
            focusedComponent.requestFocus();
        }

        pack();
    }

    public void handleWindowActivated(final WindowEvent e) {
    }

    /**
     * Also reached from the Escape shortcut with a null event, which it does not read; data is
     * left untouched.
     */
    private void handleActionPerformedCancel(final ActionEvent actionEvent) {
        changed = false;
        setVisible(false);
    }

    /**
     * Shows a wait cursor while guiToData copies the widgets into data. A true result keeps the
     * dialog open with changed unchanged; a false result marks it changed and hides it, which lets
     * the blocked show() call return.
     */
    public void handleActionPerformedOk(final ActionEvent actionEvent) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        if (guiToData(data)) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        } else {
            changed = true;
            setVisible(false);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }


    public DocumentListener getDocumentAdapterForOkButton() {
        return documentAdapterForOkButton;
    }

    public ListDataListener getListDataAdapterForOkButton() {
        return listDataAdapterForOkButton;
    }

    private void handleReactionForOkButton() {
        handleOkButtonState();
    }

    /**
     * Always returns true here; the document and list adapters call it on each edit, so a subclass
     * can override it to recompute whether OK is allowed. handleReactionForOkButton discards the
     * result.
     */
    public boolean handleOkButtonState() {
        return true;
    }

    /**
     * Resetting changed before filling the widgets means any close without OK reports no change;
     * dataToGui's boolean result is not consulted.
     */
    public void show() {
        changed = false;
        dataToGui(data);
        Tool.centerOnTheScreen(this);
        super.show();
    }

    private class ActionAdapter implements ActionListener {
        public void actionPerformed(final ActionEvent actionEvent) {
            handleActionPerformed(actionEvent);
        }
    }

    private class ActionAdapterForOkButton implements ActionListener {
        public void actionPerformed(final ActionEvent actionEvent) {
            handleReactionForOkButton();
        }
    }

    private class DocumentAdapterForOkButton implements DocumentListener {
        public void changedUpdate(final DocumentEvent documentEvent) {
        }

        public void insertUpdate(final DocumentEvent documentEvent) {
            handleReactionForOkButton();
        }

        public void removeUpdate(final DocumentEvent documentEvent) {
            handleReactionForOkButton();
        }
    }

    private class ListDataAdapterForOKButton implements ListDataListener {
        public void contentsChanged(final ListDataEvent e) {
            handleReactionForOkButton();
        }

        public void intervalAdded(final ListDataEvent e) {
            handleReactionForOkButton();
        }

        public void intervalRemoved(final ListDataEvent e) {
            handleReactionForOkButton();
        }
    }

    public class KeyAdapter implements KeyListener {

        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
            // Locale.JAPAN, JAPANESE and CHINA are compared by identity, and the string test also
            // matches a separate ja_JP instance. In these locales Enter and Escape act only with
            // Ctrl held; elsewhere the plain keys are enough.
            if (Locale.getDefault() == Locale.JAPAN
                || Locale.getDefault() == Locale.JAPANESE
                || Locale.getDefault().toString().equals("ja_JP")
                || Locale.getDefault() == Locale.CHINA) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && e.isControlDown()) {
                    // doClick goes through the same action path as a mouse click, so guiToData
                    // runs and can keep the dialog open.
                    okButton.doClick();
                }
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE && e.isControlDown()) {
                    handleActionPerformedCancel(null);
                }
            } else {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okButton.doClick();
                }
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    handleActionPerformedCancel(null);
                }
            }
            if (e.getKeyCode() == KeyEvent.VK_F1) {
                // A synthetic event whose source is helpButton lets DisplayHelpFromSource pick up
                // the help ID set on that button, just as a click would.
                ActionEvent dummy =
                    new ActionEvent(
                        helpButton,
                        ActionEvent.ACTION_PERFORMED,
                        "Help");
                ActionEvent helpEvent = handleActionPerformedHelp(dummy);
                if (displayHelp != null) {
                    displayHelp.actionPerformed(helpEvent);
                }
            }
        }

        public void keyTyped(KeyEvent e) {
        }

    }

    /**
     * Only windowOpened is forwarded, so handleWindowActivated is not called from this listener.
     */
    private static class WindowAdaptor extends WindowAdapter {
        private final NavigatorDialogBase owner;

        private WindowAdaptor(NavigatorDialogBase owner) {
            this.owner = owner;
        }

        public void windowOpened(WindowEvent e) {
            owner.handleWindowOpened(e);
        }

    }
}
