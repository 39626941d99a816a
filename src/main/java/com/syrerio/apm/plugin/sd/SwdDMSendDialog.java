/*
 * Edits a send-data request in a tabbed dialog and copies it between the dialog's widgets and an
 * SwdDMSendModel. dataToGui fills the header fields and every tab from the model, and guiToData
 * validates the widgets and writes them back. guiToData returns true after it shows an error
 * dialog, and otherwise returns the mobile panel's own result. Inner adapter classes route Swing
 * events to the handle methods, which share the header widgets and the panel fields. The header
 * fields are built before the tabs because the user notification tab is given the file-name field.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SwdDMSendDialog extends DialogBase implements Constants,ISwdParametersOptionsConstants {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Vendor \n5698-SWD \n(C)Copyright Acme Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    /**
     * The label constants are read from nlsResources in the static block below; all but the dialog
     * title and the two dependency labels get a leading space for display.
     */
    private final static String PLUGIN_SEND_DATA;
    private final static String FILE_NAME;
    private final static String ORIGIN_HOST;
    private final static String LOAD_DEFAULTS;
    private final static String DATA_MOVING_OPTIONS;
    private final static String MDIST;
    private final static String VARIABLES;
    private final static String SOFTWARE_DEPENDENCIES;
    private final static String OPERATION_MODES;
    private final static String MOBILE_SETTINGS;
    private final static String USER_NOTIFICATION_SETTINGS;
    private final static String ENDPOINT_SOURCE;
    private final static String SOURCE_HOST_SOURCE;
    private final static String INCOMPLETE_ESCALATE;
    private final static String NAME_ORIGIN_NOT_SPEC;
    private final static String INCORRECT_USER_VAR;
    private final static String INCORRECT_SW_DEPEND;
    private final static String INSTALLED;
    private final static String NOTINSTALLED;
    /**
     * The order fixes the combo indices: 0 is the source-host origin and 1 is the endpoint origin,
     * which getTargetClassByComboBox and setOriginData/getOriginData rely on.
     */
    final static String TYPE[]; 

    static {
	    try {
	    	nlsResources =  (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources",Locale.getDefault());
	    	resources =  (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",Locale.getDefault());
	    }
	    
	    catch (Exception ex) {
				System.out.println("Resources could not be loaded."+ex);
	    }

	    // These reads come after the try/catch, so they need nlsResources to have been loaded by
	    // the line above.
	    PLUGIN_SEND_DATA = nlsResources.getString("PlugInSendData");
	    FILE_NAME = " "+ nlsResources.getString("FileName");
	    ORIGIN_HOST = " "+ nlsResources.getString("OriginHost");
	    LOAD_DEFAULTS = " "+ nlsResources.getString("LoadDefaults");
	    DATA_MOVING_OPTIONS = " "+ nlsResources.getString("DataMovingOptions");
	    MDIST = " "+ nlsResources.getString("MDist");
	    VARIABLES = " "+ nlsResources.getString("VariablesAdditional");
	    SOFTWARE_DEPENDENCIES = " "+ nlsResources.getString("SoftwareDependencies");
	    OPERATION_MODES = " "+ nlsResources.getString("OperationModes");
	    MOBILE_SETTINGS = " "+ nlsResources.getString("MobileSettings");
	    USER_NOTIFICATION_SETTINGS = " "+ nlsResources.getString("UserNotifcationSettings");
	    ENDPOINT_SOURCE = " "+ nlsResources.getString("DataOriginEp");
	    SOURCE_HOST_SOURCE = " "+ nlsResources.getString("DataOriginSh");
	    INCOMPLETE_ESCALATE = " "+ nlsResources.getString("IncompleteEscalate");
	    NAME_ORIGIN_NOT_SPEC = " "+ nlsResources.getString("NameOriginNotSpec");
	    INCORRECT_USER_VAR = " "+ nlsResources.getString("IncorrectUserVariables");
	    INCORRECT_SW_DEPEND = " "+ nlsResources.getString("IncorrectSwDependencies");
	    // INSTALLED and NOTINSTALLED are the display texts for the model codes "PREREQ" and
	    // "EXREQ"; dataToGui and guiToData translate between the two sets.
	    INSTALLED = nlsResources.getString("PREREQ");
	    NOTINSTALLED = nlsResources.getString("EXREQ");
	    TYPE = new String[] { SOURCE_HOST_SOURCE, ENDPOINT_SOURCE };
    }
    
    // panels
    private JPanel panel;
    private JTabbedPane tabbedPane;
    private JTextField textFileName;
    private JTextField textSourceHost;
    private JButton buttonFileName;
    private JButton buttonSourceHost;
    private JComboBox comboTypeSource;

    /**
     * Last origin type accepted by handleItemStateChanged, used to tell a real change of type from
     * a repeated SELECTED event.
     */
    private String ivOldSelection = null;
    private Frame frame = new Frame();
    private INavigator navigator_sh;
    private INavigator navigator_ep;
    /**
     * When false the dialog is read-only: the widgets are built disabled and dataToGui turns off
     * the OK button.
     */
    private boolean enableContainer;
    private PanelDMOptions panelDMOptions = new PanelDMOptions("send");
    private PanelMDist panelMDist = new PanelMDist(false,false,false,false,true);
    private PanelMobile panelMobile;
    private PanelVariablesDM panelVariablesDM;
    private PanelSoftwareDependencies panelSoftwareDependencies;
    private PanelUserNotification panelUserNotification;
    private JButton loadDefaults = new JButton(LOAD_DEFAULTS);
    /**
     * Set by dataToGui and guiToData; the Load Defaults button uses it, so it must be loaded
     * before that button is pressed.
     */
    private SwdDMSendModel sendModel;

    // action adapter's
    private ChangeAdapter changeAdapter = new ChangeAdapter();
    private ActionAdapter actionAdapter = new ActionAdapter();
    private CaretAdaptor caretAdapter = new CaretAdaptor();
    private KeyAdapter keyAdaptor = new KeyAdapter();
    private ItemAdapter itemAdapter = new ItemAdapter();


    public SwdDMSendDialog(Frame frame, boolean enableContainer) {
        super(frame);
        this.frame = frame;
        this.enableContainer = enableContainer;
        setTitle(PLUGIN_SEND_DATA);
        setSize(570,520);
        setResizable(true);
	// panelMobile must exist before preparePanelCenter adds it as a tab.
	panelMobile = new PanelMobile(frame, true, enableContainer);
        // preparePanelName runs first because preparePanelCenter passes the new textFileName to
        // PanelUserNotification. This local shadows the panel field, which holds the tabs panel.
        JPanel panel = preparePanelName();
        this.panel = preparePanelCenter();

        panelMDist.setMobilePanel(panelMobile);
	// panelUserNotification is only created inside preparePanelCenter, so this link has to come
	// after that call.
	panelMDist.setUserNotificationPanel(panelUserNotification);

        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add("North", panel);
        getCenterPanel().add("Center", this.panel);

        // Only the header panel is disabled here; the tabs panel gets the same treatment in
        // dataToGui for read-only mode.
        Tool.setEnabledForContainer(panel, enableContainer);

	    // Swaps the base dialog's key listener for KeyAdapter below, so Enter, Escape and F1 are
	    // handled by this dialog's rules.
	    removeKeyListener(super.keyAdapter);
        this.addKeyListener(keyAdaptor);
    }

    // init
    private JPanel preparePanelCenter() {

        // Main panel
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 10, 4, 10));
        panel.setLayout(new GridLayout());

        tabbedPane = new JTabbedPane();
        // Tab indices follow the add order: operation modes 0, variables 1, dependencies 2, MDist
        // 3, mobile 4, user notification 5.
        panel.add("Center", tabbedPane);

        tabbedPane.addTab(OPERATION_MODES, panelDMOptions);
        tabbedPane.setSelectedIndex(0);

        panelVariablesDM = new PanelVariablesDM(enableContainer);
        tabbedPane.addTab(VARIABLES, panelVariablesDM);

        panelSoftwareDependencies = new PanelSoftwareDependencies(frame,enableContainer);
        tabbedPane.addTab(SOFTWARE_DEPENDENCIES, panelSoftwareDependencies);

        tabbedPane.addTab(MDIST, panelMDist);

        // mobile
        tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);

	    panelUserNotification = new PanelUserNotification(frame, false, enableContainer, this.textFileName);
	    tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, panelUserNotification);
        // The change listener is attached only after every tab exists, because handleStateChanged
        // reads the variables and dependencies panels.
        tabbedPane.addChangeListener(changeAdapter);

        return panel;
    }

    private JPanel preparePanelName() {

        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // Origin host
        Tool.addToGridBagLayout(   panel,
                                    new WDHeading(ORIGIN_HOST),
                                    0, 0, 0, 1,
                                    GridBagConstraints.HORIZONTAL, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    1.0, 0.0, // weightx, weighty
                                    10, 20, 0, 20); // insets


        // Combo Box
        comboTypeSource =
            new JComboBox<String>(TYPE);
        // Not editable, so the selection is always one of the two TYPE entries.
        comboTypeSource.setEditable(false);
        Tool.addToGridBagLayout(   panel,
                                    comboTypeSource,
                                    0, 1, 1, 1,
                                    GridBagConstraints.NONE, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    0.0, 0.0, // weightx, weighty
                                    10, 35, 0, 10); // insets
        // The item listener clears the host text whenever the origin type changes; dataToGui
        // detaches it while loading.
        comboTypeSource.addItemListener(itemAdapter);

        // Text Field
        textSourceHost = new WDTextField(enableContainer);
        Tool.addToGridBagLayout(   panel,
                                    textSourceHost,
                                    1, 1, 1, 1,
                                    GridBagConstraints.HORIZONTAL, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    2.0, 0.0, // weightx, weighty
                                    10, 0, 0, 10); // insets
        // Every caret move rechecks whether the typed host is the local one; see handleCaret.
        textSourceHost.addCaretListener(caretAdapter);

        // Button
        buttonSourceHost = new JButton("...");
        Tool.addToGridBagLayout(   panel,
                                    buttonSourceHost,
                                    2, 1, 1, 1,
                                    GridBagConstraints.NONE, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    0.0, 0.0, // weightx, weighty
                                    10, 0, 0, 35); // insets
        buttonSourceHost.addActionListener(actionAdapter);

        // File Name
        Tool.addToGridBagLayout(   panel,
                                    new WDHeading(FILE_NAME),
                                    0, 2, 0, 1,
                                    GridBagConstraints.HORIZONTAL, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    1.0, 0.0, // weightx, weighty
                                    10, 20, 0, 20); // insets

        // Text Field
        textFileName = new WDTextField(enableContainer);
        // The file-name field spans two columns in row 3, and its browse button sits in column 2
        // beside it.
        Tool.addToGridBagLayout(   panel,
                                    textFileName,
                                    0, 3, 2, 1,
                                    GridBagConstraints.HORIZONTAL, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    1.0, 0.0, // weightx, weighty
                                    10, 35, 0, 10); // insets

        // Button
        buttonFileName = new JButton("...");
        Tool.addToGridBagLayout(   panel,
                                    buttonFileName,
                                    2, 3, 1, 1,
                                    GridBagConstraints.NONE, // fill
                                    GridBagConstraints.NORTHWEST, // anchor
                                    0.0, 0.0, // weightx, weighty
                                    10, 0, 0, 35); // insets
        buttonFileName.addActionListener(actionAdapter);

        // Load Defaults
        Tool.addToGridBagLayout(   panel,
                                    loadDefaults,
                                    3, 4, 1, 1,
                                    GridBagConstraints.HORIZONTAL, // fill
                                    GridBagConstraints.WEST, // anchor
                                    0.0, 0.0, // weightx, weighty
                                    15, 0, 0, 25); // insets
        loadDefaults.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Reloads every widget from the model only when the defaults were applied; the
                    // "DataMovingRequests.1" key is passed as it stands.
                    if (sendModel.setCustomizedDefaults("DataMovingRequests.1"))
                        dataToGui(sendModel);
               }
            }
        );
        return panel;
    }

    // Event Handler
    public void handleStateChanged(ChangeEvent e) {
        // Called on tab switches to commit a cell being edited, so the typed value reaches the
        // table model before another tab is used or saved.
        if (panelVariablesDM.table.isEditing())
            panelVariablesDM.table.getCellEditor().stopCellEditing();
        if (panelSoftwareDependencies.table.isEditing())
            panelSoftwareDependencies.table.getCellEditor().stopCellEditing();
    }


    public void handleActionPerformed(ActionEvent e) {
        // One ActionAdapter serves both browse buttons, so the event source picks the handler.
        Object source = e.getSource();
        if (source == buttonFileName) {
            handleFileName();
        }
        if (source == buttonSourceHost) {
            handleSourceHost();
        }
    }

    public void handleItemStateChanged(ItemEvent e) {
        // Acts only on a SELECTED event whose item differs from ivOldSelection. For example,
        // switching from the source-host entry to the endpoint entry clears the host text, while a
        // repeat event for the same entry leaves it.
        if (e.getStateChange() == ItemEvent.SELECTED
            && (ivOldSelection == null
                || !ivOldSelection.equals(
                    (String) comboTypeSource.getSelectedItem()))) {
            ivOldSelection = (String) comboTypeSource.getSelectedItem();
            if (textSourceHost.getText() != null)
                textSourceHost.setText("");
        }
    }
    // helpers

    private boolean getTargetClassByComboBox(JComboBox p_comboBox) {
        // Index 0 maps to true (source host) and 1 to false (endpoint); any other index, including
        // -1 for no selection, falls back to true.
        switch (p_comboBox.getSelectedIndex()) {
            case 0 :
                return (true);
            case 1 :
                return (false);
            default :
                return (true);
        }
    }
    public void handleSourceHost() {
        // true opens the managed-node chooser and false opens the endpoint chooser; in both cases
        // the chosen element replaces the host text.
        if (this.getTargetClassByComboBox(this.comboTypeSource)) {
            navigator_sh = NavigatorLoader.getInstance().getNavigatorPlainListManagedNodeChooser(frame);
            navigator_sh.show();
            textSourceHost.setText(navigator_sh.getSelectedElement());
        }
        else {
            navigator_ep = NavigatorLoader.getInstance().getNavigatorPlainListEndPointChooser(frame);
            navigator_ep.show();
            textSourceHost.setText(navigator_ep.getSelectedElement());
       }
    }
    public void handleFileName() {
        try {
            JFileChooser fc = new JFileChooser();
            // The chooser opens in the directory stored under the "DEFAULT" / "default_file_path"
            // preference.
            String defaultDir = Preferences.getInstance().getValue("DEFAULT", "default_file_path");
            fc.setCurrentDirectory(new File(defaultDir));
            if (fc.showOpenDialog(this)
                == JFileChooser.APPROVE_OPTION) {
                File file = fc.getSelectedFile();
                // The chosen path is split: the bare name goes to the file-name field and the
                // parent directory to the origin path on the operation modes tab. Picking
                // /data/in/a.txt gives "a.txt" and "/data/in".
                textFileName.setText(file.getName());
                panelDMOptions.textFilePathOrigin.setText(file.getParent());
            }
        } catch (Exception e) {
        }
    }

    // Listeners
    public class ItemAdapter implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            handleItemStateChanged(e);
        }
    }

    public class ChangeAdapter implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            handleStateChanged(e);
        }
    }

    // Inner Classes
    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    // file and script origin buttons are only usable when the source host is the local host
    private void handleCaret() {
        // This is an exact, case-sensitive match against the apm.hostname system property; if that
        // property is unset, getProperty returns null and the buttons are disabled.
        boolean b = textSourceHost.getText().equals(System.getProperty("apm.hostname"));
        buttonFileName.setEnabled(b);
        panelDMOptions.buttonPostScriptOrigin.setEnabled(b);
        panelDMOptions.buttonPreScriptOrigin.setEnabled(b);
    }

    public class CaretAdaptor implements CaretListener {

        public void caretUpdate(final CaretEvent e) {
            handleCaret();
        }
    }

    public class KeyAdapter implements KeyListener {
        public void keyPressed(KeyEvent e) {}
        public void keyReleased(KeyEvent e) {
            // Enter / Escape are ignored while a note field has the focus; CJK locales need Ctrl
            if(!panelMobile.textNote.hasFocus() && !panelUserNotification.textNote.hasFocus()){
                // In the Japanese and Chinese default locales, Enter and Escape act only with Ctrl
                // held; other locales act on the bare keys.
                if (Locale.getDefault() == Locale.JAPAN
                        || Locale.getDefault() == Locale.JAPANESE
                        || Locale.getDefault().toString().equals("ja_JP")
                        || Locale.getDefault() == Locale.CHINA) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER && e.isControlDown()) {
                        // doClick runs the OK button's own action, so the same guiToData
                        // validation applies as with a mouse click.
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
            }
            if (e.getKeyCode() == KeyEvent.VK_F1) {
                // Builds a help action event as if from the help button and passes it through
                // handleActionPerformedHelp to displayHelp.
                ActionEvent ae = new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED, "Help");
                displayHelp.actionPerformed(handleActionPerformedHelp(ae));
            }
        }
        public void keyTyped(KeyEvent e) {}
    }

    // Main Functions
    protected boolean dataToGui(Object p_sendModel) {
        sendModel = (SwdDMSendModel) p_sendModel;
        this.textFileName.setText(sendModel.getFileName());
        this.textSourceHost.setText(sendModel.getSourceHost());
        // The item listener is detached while the combo is set, because otherwise the change would
        // clear the source host text set just above.
        comboTypeSource.removeItemListener(itemAdapter);
        comboTypeSource.setSelectedIndex(sendModel.getOriginData());
        // Syncing ivOldSelection keeps the next genuine user change detectable.
        ivOldSelection = (String) comboTypeSource.getSelectedItem();
        comboTypeSource.addItemListener(itemAdapter);
        // MDist settings
        String priority = sendModel.getPriority();
        // At most one radio button is selected; a priority string other than these three leaves
        // all three unselected.
        panelMDist.radioButtonLow  .setSelected(priority.equals("PRTY_LOW"  ));
        panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
        panelMDist.radioButtonHigh .setSelected(priority.equals("PRTY_HIGH" ));
        panelMDist.checkWake   .setSelected(sendModel.getWakeOnLan());
        panelMDist.checkRoaming.setSelected(sendModel.getRoamEp());
        panelMDist.makeDataToGui(sendModel);
		panelMDist.textNotification.setText(sendModel.getNotifyInterval());
		// The unit combos are set from ToolSoftwareDistribution.getTime, given the model, a
		// timeout name and the MDist panel.
		panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(sendModel,"Notification", panelMDist));		
		panelMDist.textSend.setText(sendModel.getSendTimeout());
		panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(sendModel,"Send", panelMDist));		
		panelMDist.textExecution.setText (sendModel.getResultTimeout());
		panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(sendModel,"Execution", panelMDist));

        // Data moving options
        panelDMOptions.textFilePathOrigin.setText( sendModel.getOrigPath());
        panelDMOptions.textFilePathDestin.setText( sendModel.getDestPath());
        panelDMOptions.textPreScriptOrigin.setText( sendModel.getOrigPreScript());
        panelDMOptions.textPreScriptDestin.setText( sendModel.getDestPreScript());
        panelDMOptions.textPostScriptOrigin.setText( sendModel.getOrigPostScript());
        panelDMOptions.textPostScriptDestin.setText( sendModel.getDestPostScript());
        panelDMOptions.checkCodePageTrans.setSelected( sendModel.getCodePageTranls());
        panelDMOptions.checkRecursive.setSelected( sendModel.getRecursive());
        panelDMOptions.checkFailOnPostScript.setSelected( sendModel.getFailOnPostScript());
        panelDMOptions.checkIgnore.setSelected( sendModel.getIgnore());
		// The origin host was set above, so this refreshes which origin browse buttons are enabled
		// for the loaded host.
		handleCaret();

        // User Variables
        Hashtable uv = sendModel.getUserVariables();
        // The table is emptied before refilling. Rows follow the Hashtable's enumeration order,
        // which need not match any earlier order.
        panelVariablesDM.tableModel.setNumRows(0);
        for (Enumeration keys = uv.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            String value = (String) uv.get(key);
            Vector oneRow = new Vector();
            oneRow.addElement(key);
            oneRow.addElement(value);
            panelVariablesDM.tableModel.addRow(oneRow);
        }
        // No row is selected after a reload, so the remove button starts disabled.
        panelVariablesDM.buttonVarRemove.setEnabled(false);

        // swDependencies
        Hashtable sd = sendModel.getSwDependencies();
        panelSoftwareDependencies.tableModel.setNumRows(0);
        for (Enumeration keys = sd.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            String value;
            // Only the exact code "PREREQ" shows as INSTALLED; any other stored value shows as
            // NOTINSTALLED.
            if (sd.get(key).equals("PREREQ"))
                value = INSTALLED;
            else
                value = NOTINSTALLED;
            Vector oneRow = new Vector();
            oneRow.addElement(key);
            oneRow.addElement(value);
            panelSoftwareDependencies.tableModel.addRow(oneRow);
        }
        // if read-only mode
        if(!enableContainer) {
            Tool.setEnabledForContainer(panel, enableContainer);
            tabbedPane.setEnabled(true);
            okButton.setEnabled(enableContainer);
        }
        panelMobile.makeDataToGui(sendModel);
	    panelUserNotification.makeDataToGui(sendModel);
        // Always returns false once the model has been copied to the widgets.
        return false;
    }

    protected boolean guiToData(Object p_sendModel)
    {
        // Commits in-progress cell edits in all three tables so their models hold what the user
        // typed before anything is read.
        if (panelMobile.table.isEditing())
            panelMobile.table.getCellEditor().stopCellEditing();

        if (panelVariablesDM.table.isEditing())
            panelVariablesDM.table.getCellEditor().stopCellEditing();
        if (panelSoftwareDependencies.table.isEditing())
            panelSoftwareDependencies.table.getCellEditor().stopCellEditing();

        sendModel = (SwdDMSendModel) p_sendModel;

        // Both the file name and the source host are required; an empty one shows
        // NAME_ORIGIN_NOT_SPEC and returns true. The model is written in place as checks pass, so
        // a later failure leaves the earlier fields already set.
        if( (textFileName.getText().equals("")) || (textSourceHost.getText().equals("")) )
        {
            Tool.showErrorDialog(this, NAME_ORIGIN_NOT_SPEC);
            return true;
        }
        sendModel.setFileName(textFileName.getText());
        sendModel.setSourceHost(textSourceHost.getText());
        // The request label is taken from the file name.
        sendModel.setLabel(textFileName.getText());
        sendModel.setOriginData(comboTypeSource.getSelectedIndex());

        // MDist settings
        sendModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));
        sendModel.setWakeOnLan(panelMDist.checkWake.isSelected());
        sendModel.setRoamEp(panelMDist.checkRoaming.isSelected());
		// The MDist panel's own check can reject the input, and a true result stops the save here.
		if(panelMDist.makeGuiToData(sendModel))
		    return true;
		sendModel.setNotifyInterval(panelMDist.textNotification.getText());
		sendModel.setNotifyIntervalUnit (ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification,panelMDist));
		sendModel.setSendTimeout(panelMDist.textSend.getText());
		sendModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend,panelMDist));
		sendModel.setResultTimeout(panelMDist.textExecution.getText());
		sendModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution,panelMDist));

        // Data Moving Options
        sendModel.setOrigPath(panelDMOptions.textFilePathOrigin.getText());
        sendModel.setDestPath(panelDMOptions.textFilePathDestin.getText());
        sendModel.setOrigPreScript(panelDMOptions.textPreScriptOrigin.getText());
        sendModel.setDestPreScript(panelDMOptions.textPreScriptDestin.getText());
        sendModel.setOrigPostScript(panelDMOptions.textPostScriptOrigin.getText());
        sendModel.setDestPostScript(panelDMOptions.textPostScriptDestin.getText());
        sendModel.setCodePageTransl(panelDMOptions.checkCodePageTrans.isSelected());
        sendModel.setRecursive(panelDMOptions.checkRecursive.isSelected());
        sendModel.setFailOnPostScript(panelDMOptions.checkFailOnPostScript.isSelected());
        sendModel.setIgnore(panelDMOptions.checkIgnore.isSelected());

        // User Variables
        Hashtable uv = new Hashtable();
        Vector data = panelVariablesDM.tableModel.getDataVector();
        for (int i = 0; i < data.size(); i++){
            Vector oneRow = (Vector) data.elementAt(i);
            String key = (String) oneRow.elementAt(0);
            String value = (String) oneRow.elementAt(1);
            // A row is rejected if its key is empty or its value is empty or only blanks; a key of
            // only blanks is accepted. With duplicate keys, the later row overwrites the earlier
            // one.
            if(( key.equals("")) || (value.equals("")) || (value.trim().equals("")) ) {
                Tool.showErrorDialog(this, INCORRECT_USER_VAR);
                return true;
            }
            uv.put (key, value);
        }
        sendModel.setUserVariables(uv);

        // swDependencies
        Hashtable sd = new Hashtable();
        data = panelSoftwareDependencies.tableModel.getDataVector();
        for (int i = 0; i < data.size(); i++){
            Vector oneRow = (Vector) data.elementAt(i);
            String key = (String) oneRow.elementAt(0);
            String value;
            // Only the exact INSTALLED text maps to "PREREQ"; anything else becomes "EXREQ", so
            // the value check below can only fail on an empty key.
            if (((String) oneRow.elementAt(1)).equals(INSTALLED))
                value = "PREREQ";
            else
                value = "EXREQ";
            if(( key.equals("")) || (value.equals("")) ) {
                Tool.showErrorDialog(this, INCORRECT_SW_DEPEND);
                return true;
            }
            sd.put (key, value);
        }
        sendModel.setSwDependencies(sd);

	    // Its result is not checked, so this step never stops the save.
	    panelUserNotification.makeGuiToData(sendModel);

        // When the mobile panel requires a notification date, only the last row of its table is
        // checked: a null in column 0, or a null or empty column 1, shows INCOMPLETE_ESCALATE. An
        // empty table skips the check.
        if (panelMobile.isNotificationDateMandatory() && panelMobile.table.getRowCount() != 0) {
            if( panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount()-1,1) == null
             || panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount()-1,0) == null
             || panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount()-1,1).equals("") ) {
                Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
                return true;
            }
	    }
        // The final result comes from the mobile panel, so it decides whether the save is accepted
        // when all earlier checks pass.
        return (panelMobile.makeGuiToData(sendModel));
    }
}
