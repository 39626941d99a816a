/*
 * Builds a Swing dialog for editing a data retrieve request: a top panel holds the file name and
 * source host fields, and a tabbed pane below holds the operation mode, variable, software
 * dependency, distribution, mobile and user notification panels. dataToGui copies a
 * SwdDMRetrieveModel into every widget, and guiToData validates the widgets and writes them back,
 * returning true when the data could not be stored. Both methods keep the model in the
 * retrieveModel field, which the load defaults button reuses, so a model must be set before that
 * button is pressed. Inner adapter classes forward tab changes, button actions, caret moves and
 * key releases to the dialog's handler methods.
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
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The dialog for data retrieve actions.
 */
public class SwdDMRetrieveDialog
    extends DialogBase
    implements Constants, ISwdParametersOptionsConstants
{

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \nAll Rights Reserved.\n\n";
    /**
     * Source of every label and message text below; it is filled once in the static block.
     */
    private static  ResourceBundle nlsResources = null;
    private static  ResourceBundle resources = null;
    /**
     * These texts are set once in the static block; most labels get a leading space added there.
     */
    private static final String PLUGIN_RETRIEVE_DATA;
    private static final String FILE_NAME;
    private static final String DESTINATION_HOST;
    private static final String LOAD_DEFAULTS;

    private static final String DATA_MOVING_OPTIONS;
    private static final String MDIST;
    private static final String VARIABLES;
    private static final String SOFTWARE_DEPENDENCIES;
    private static final String OPERATION_MODES;
    private static final String MOBILE_SETTINGS;
    private static final String USER_NOTIFICATION_SETTINGS;
    private static final String INCOMPLETE_ESCALATE;
    private static final String NAME_DESTINATION_NOT_SPEC;
    private static final String INCORRECT_USER_VAR;
    private static final String INCORRECT_SW_DEPEND;
    /**
     * Display texts for the dependency codes PREREQ and EXREQ; dataToGui maps codes to these
     * texts, and guiToData maps the texts back to codes.
     */
    private static final String INSTALLED;
    private static final String NOTINSTALLED;

    static {
        try {
            // If either lookup or cast fails, the exception is only printed, nlsResources stays
            // null, and the getString calls below then fail while the class is being initialized.
            nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources",Locale.getDefault());
            resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",Locale.getDefault());
        } catch (Exception e) {
            System.out.println ("Resources could not be loaded." + e);
        }
        // these read from the bundles loaded above,
        // so they must occur after the try/catch above
        PLUGIN_RETRIEVE_DATA = nlsResources.getString("PlugInRetrieveData");
        FILE_NAME =" " + nlsResources.getString("FileName");
        DESTINATION_HOST =" " + nlsResources.getString("DestinationHost");
        LOAD_DEFAULTS = " " +nlsResources.getString("LoadDefaults");
        DATA_MOVING_OPTIONS  =" " +nlsResources.getString("DataMovingOptions");
        MDIST =" " +nlsResources.getString("MDist");
        VARIABLES =" " +nlsResources.getString("VariablesAdditional");
        SOFTWARE_DEPENDENCIES =" " +nlsResources.getString("SoftwareDependencies");
        OPERATION_MODES  =" " +nlsResources.getString("OperationModes");
        MOBILE_SETTINGS =" " +nlsResources.getString("MobileSettings");
        USER_NOTIFICATION_SETTINGS =" " +nlsResources.getString("UserNotifcationSettings");
        INCOMPLETE_ESCALATE =" " +nlsResources.getString("IncompleteEscalate");
        NAME_DESTINATION_NOT_SPEC =" " +nlsResources.getString("NameDestinationNotSpec");
        INCORRECT_USER_VAR =" " +nlsResources.getString("IncorrectUserVariables");
        INCORRECT_SW_DEPEND =" " +nlsResources.getString("IncorrectSwDependencies");
        // These two get no leading space; guiToData compares table cells against INSTALLED
        // exactly, so any other cell text maps back to EXREQ.
        INSTALLED = (String)nlsResources.getString("PREREQ");
        NOTINSTALLED = (String)nlsResources.getString("EXREQ");
    }


    /**
     * Registered on the tabbed pane, so every tab switch reaches handleStateChanged.
     */
    public class ChangeAdapter implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            handleStateChanged(e);
        }
    }

    /**
     * Registered only on buttonSourceHost; handleActionPerformed still checks the source.
     */
    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Updates the origin script buttons when the source host changes.
     */
    public class CaretAdaptor implements CaretListener
    {
    	/**
    	 * Fires on caret moves and edits in textSourceHost, so the script buttons follow the host
    	 * text as it is typed.
    	 */
    	public void caretUpdate( CaretEvent e )
    	{
    		handleCaret();
    	}
    }

    /**
     * Handles the enter, esc and F1 keys.
     */
    public class KeyAdapter implements KeyListener
    {
    	public void keyPressed(KeyEvent e)
    	{
    	}


    	/**
    	 * Added to the dialog in the constructor; release events are used so each key acts once
    	 * per press.
    	 */
    	public void keyReleased(KeyEvent e)
    	{
    	     //enter and esc are ignored while the Notification Message, User Notification Message text boxes are focused
    		 if (!panelMobile.textNote.hasFocus() && !panelUserNotification.textNote.hasFocus())
    		 {
    	     // For Japanese or Chinese default locales, Enter and Escape act only with Ctrl held,
    	     // so Ctrl+Enter clicks OK; in other locales, plain Enter does.
    	     if   ((Locale.getDefault()==Locale.JAPAN)||
    	     		(Locale.getDefault()==Locale.JAPANESE)||
    	     		(Locale.getDefault().toString().equals("ja_JP"))||
    	     		(Locale.getDefault()==Locale.CHINA))
    	     {
    	        if (( e.getKeyCode() == KeyEvent.VK_ENTER)&&
    	            (e.isControlDown()))
    	      	 	okButton.doClick();
    	        if (e.getKeyCode() == KeyEvent.VK_ESCAPE&&
    	            (e.isControlDown()))
    	        	 handleActionPerformedCancel(null);
    	     }
    	     else
    	     {
    	    	if (e.getKeyCode() == KeyEvent.VK_ENTER)
    	    		okButton.doClick();
    	        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
    	        	 handleActionPerformedCancel(null);
    	          }
    		 }
    	    // F1 is tested outside the focus check, so help opens even while a notification text
    	    // box has focus.
    	    if (e.getKeyCode() == KeyEvent.VK_F1)	     	{
    	     	// Builds a Help action from helpButton and hands the result of
    	     	// handleActionPerformedHelp to displayHelp.
    	     	ActionEvent a = new ActionEvent(helpButton,ActionEvent.ACTION_PERFORMED,"Help");
    			displayHelp.actionPerformed(handleActionPerformedHelp(a));
    	     	}
       }


    	public void keyTyped(KeyEvent e)
    	{
    	}
    }//end class KeyAdapter


    /**
     * The constructor replaces this default with the caller's frame, which then serves as owner
     * for the navigator chooser and for the sub-panels.
     */
    private Frame frame = new Frame();
    private INavigator navigator;

    private JPanel panel;
    private JTabbedPane tabbedPane;
    /**
     * When false, the constructor disables the name panel and dataToGui disables the tab contents
     * and the OK button, while the tabs themselves stay switchable.
     */
    private boolean enableContainer;
    private JTextField textFileName;
    private JTextField textSourceHost;
    /**
     * Its origin script buttons are toggled by handleCaret, and handleFileName writes into its
     * destination path field.
     */
    private PanelDMOptions panelDMOptions  = new PanelDMOptions("retrieve");
    private PanelMDist panelMDist = new PanelMDist(false,false,false, false, true);
    private PanelMobile panelMobile;

    private JButton buttonSourceHost;

    private PanelVariablesDM panelVariablesDM;
    private PanelSoftwareDependencies panelSoftwareDependencies;

    private PanelUserNotification panelUserNotification;

    /**
     * Field initializers run after the static block, so LOAD_DEFAULTS is already set here.
     */
    private JButton loadDefaults = new JButton(LOAD_DEFAULTS);

    /**
     * Null until dataToGui or guiToData runs; the load defaults listener dereferences it.
     */
    private SwdDMRetrieveModel retrieveModel;

    private ChangeAdapter changeAdapter = new ChangeAdapter();
    private ActionAdapter actionAdapter = new ActionAdapter();
    private CaretAdaptor caretAdapter = new CaretAdaptor();
    /**
     * Replaces the inherited key listener in the constructor.
     */
    private KeyAdapter keyAdaptor = new KeyAdapter();

/**
 * Constructor.
 *
 * @param frame  Frame
 * @param enableContainer boolean.
 */
    public SwdDMRetrieveDialog(Frame frame, boolean enableContainer) {
        super(frame);

        this.frame = frame;
        this.enableContainer = enableContainer;

        setTitle(PLUGIN_RETRIEVE_DATA);
        setSize(570,520);
        setResizable(true);

        // panelMobile must exist before preparePanelCenter adds it as a tab and before
        // setMobilePanel is called.
        panelMobile=new PanelMobile(frame, true, enableContainer);

        // Must run before preparePanelCenter, because PanelUserNotification receives textFileName,
        // which is only created here.
        JPanel panelName= preparePanelName();
        panel = preparePanelCenter();
        panelMDist.setMobilePanel(panelMobile);
        // panelUserNotification is created inside preparePanelCenter, so this call has to follow
        // it.
        panelMDist.setUserNotificationPanel(panelUserNotification);

        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add("North", panelName);
        getCenterPanel().add("Center", panel);

        // Only the name panel is disabled here; the tab contents are disabled later, in dataToGui.
        Tool.setEnabledForContainer(panelName, enableContainer);
        // Swaps the listener held in the inherited keyAdapter field for this dialog's own
        // KeyAdapter, which adds the locale-dependent Enter and Escape handling.
        removeKeyListener(keyAdapter);
        addKeyListener(keyAdaptor);
    }

/**
 * Prepares the panel with tabbed pane in the center panel.
 *
 * @return  a <code>JPanel</code>
 */
    private JPanel preparePanelCenter() {
    	 JPanel tPanel = new JPanel();
        tPanel.setBorder(new EmptyBorder(4, 10, 4, 10));
        tPanel.setLayout(new GridLayout());
        tabbedPane = new JTabbedPane();

        tPanel.add("Center", tabbedPane);
        // Tab order is fixed: operation modes at index 0, then variables, dependencies,
        // distribution, mobile and user notification.
        tabbedPane.addTab(OPERATION_MODES, panelDMOptions);
        tabbedPane.setSelectedIndex(0);
        // Built here rather than as field initializers because they need enableContainer, which
        // the constructor has already set by now.
        panelVariablesDM  = new PanelVariablesDM(enableContainer);
        tabbedPane.addTab(VARIABLES, panelVariablesDM);
        panelSoftwareDependencies = new PanelSoftwareDependencies(frame, enableContainer);
        tabbedPane.addTab(SOFTWARE_DEPENDENCIES, panelSoftwareDependencies);
        tabbedPane.addTab(MDIST, panelMDist);
        tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);
        panelUserNotification = new PanelUserNotification(frame, false, enableContainer, textFileName);
        tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, panelUserNotification);
        // Registered after all tabs are added, so selection changes during construction never
        // reach handleStateChanged, which needs both table panels to exist.
        tabbedPane.addChangeListener(changeAdapter);

        return tPanel;
    }

/**
 * Prepares the panel with the file name, destination host and
 * load defaults button.
 *
 * @return  a <code>JPanel</code>
 */
    private JPanel preparePanelName() {
        JPanel tPanel = new JPanel();
        tPanel.setBorder(new EmptyBorder(4, 4, 4, 4));
        tPanel.setLayout(new GridBagLayout());

        //file name
        Tool.addToGridBagLayout(
                tPanel, new WDHeading(FILE_NAME),
                0, 0, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                1.0d, 0.0d, 10, 20, 0, 20);
        textFileName  = new WDTextField(enableContainer);
        Tool.addToGridBagLayout(
                tPanel, textFileName,
                0, 1, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                1.0d, 0.0d, 10, 35, 0, 10);

        //source host
        Tool.addToGridBagLayout(
                tPanel, new WDHeading(DESTINATION_HOST),
                0, 2, 0, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                1.0d, 0.0d, 10, 20, 0, 20);
        textSourceHost  = new WDTextField(enableContainer);
        Tool.addToGridBagLayout(
                tPanel, textSourceHost,
                0, 3, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                1.0d, 0.0d, 10, 35, 0, 10);
        // Keeps the origin script buttons in step with the host text.
        textSourceHost.addCaretListener(caretAdapter);

        // button for source host
        buttonSourceHost = new JButton("...");
        Tool.addToGridBagLayout(
                tPanel, buttonSourceHost,
                1, 3, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                0.0d, 0.0d, 10, 0, 0, 35);
        buttonSourceHost.addActionListener(actionAdapter);


        //button for load defaults
        Tool.addToGridBagLayout(
                tPanel, loadDefaults,
                1, 4, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                0.0d, 0.0d, 8, 0, 0, 35);

        // load defaults button click action
        loadDefaults.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Applies the customized defaults stored under the given key; only when
                // setCustomizedDefaults returns true is the changed model shown again.
                if (retrieveModel.setCustomizedDefaults("DataMovingRequests.1"))
                    dataToGui(retrieveModel);
            }
        });

        return tPanel;
    }

/**
 * Handles state change definition from the <code>ChangeAdapter</code>.
 *
 * @param e  <code>ChangeEvent</code>
 */
    public void handleStateChanged(ChangeEvent e) {
        // stop cell editing
        if (panelVariablesDM.table.isEditing()) {
            // Commits an in-progress cell edit when the user switches tabs, so the typed value
            // reaches the table model instead of being left in the editor.
            panelVariablesDM.table.getCellEditor().stopCellEditing();
        }
        if (panelSoftwareDependencies.table.isEditing()) {
            panelSoftwareDependencies.table.getCellEditor().stopCellEditing();
        }
    }

/**
 * Handles action definition from the <code>ActionAdapter</code> class.
 *
 * @param e  <code>ActionEvent</code>
 */
    public void handleActionPerformed(ActionEvent e) {
        if (e.getSource() == buttonSourceHost) {
            handleSourceHost();
        }
    }

/**
 * Handles the source host, which is the navigator browser.
 */
    public void handleSourceHost() {
        navigator = NavigatorLoader.getInstance().getNavigatorPlainListManagedNodeChooser(frame);
        // The selected element is read after show returns, and it is written into the host field
        // whatever it is.
        navigator.show();
        textSourceHost.setText(navigator.getSelectedElement());
    }

/**
 * Handles the file name, which is the file chooser to search and choose a file.
 */
    public void handleFileName() {
        try {
            JFileChooser chooser = new JFileChooser();
            // The chooser starts in the directory saved under the DEFAULT preference key
            // default_file_path.
            String pathDefaultOrigin = Preferences.getInstance().getValue("DEFAULT", "default_file_path");
            chooser.setCurrentDirectory(new File(pathDefaultOrigin));
            chooser.showOpenDialog(this);
            File selectedFile = chooser.getSelectedFile();
            // The file name goes into the name field and its parent directory into the destination
            // path; when nothing is chosen, selectedFile is null and the catch leaves both fields
            // unchanged.
            textFileName.setText(selectedFile.getName());
            panelDMOptions.textFilePathDestin.setText(selectedFile.getParent());
        } catch (Exception e)
        {}
    }

    private void handleCaret()
    {
    	//origin scripts can be chosen only when the source host is the local host
    	boolean status=textSourceHost.getText().equals(System.getProperty("apm.hostname"));
    	panelDMOptions.buttonPostScriptOrigin.setEnabled(status);
    	panelDMOptions.buttonPreScriptOrigin.setEnabled(status);

    }

/**
 * Shows the model data in the dialog.
 *
 * @param model  an <code>Object</code>
 *
 * @return  <code>false</code>
 */
    protected boolean dataToGui(Object model) {
        // Throws ClassCastException unless it receives a SwdDMRetrieveModel; the cast model is
        // kept for the load defaults button.
        retrieveModel = (SwdDMRetrieveModel)model;
        textFileName.setText(retrieveModel.getFileName());
        textSourceHost.setText(retrieveModel.getSourceHost());

        //distribution options panel
        //mdist data

        String priority = retrieveModel.getPriority();
        // equals is called on priority, so getPriority must not return null; a value such as
        // PRTY_HIGH selects only the high button.
        panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
        panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
        panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));
        panelMDist.checkWake.setSelected(retrieveModel.getWakeOnLan());
        panelMDist.checkRoaming.setSelected(retrieveModel.getRoamEp());
        panelMDist.makeDataToGui(retrieveModel);

        //mdist timeout options
        panelMDist.textNotification.setText(retrieveModel.getNotifyInterval());
        panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(retrieveModel, "Notification", panelMDist));
        panelMDist.textSend.setText(retrieveModel.getSendTimeout());
        panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(retrieveModel, "Send", panelMDist));
        panelMDist.textExecution.setText(retrieveModel.getResultTimeout());
        panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(retrieveModel, "Execution", panelMDist));


        //paths options panel
        panelDMOptions.textFilePathOrigin.setText(retrieveModel.getOrigPath());
        panelDMOptions.textFilePathDestin.setText(retrieveModel.getDestPath());

        //pre post scripts options
        panelDMOptions.textPreScriptOrigin.setText(retrieveModel.getOrigPreScript());
        panelDMOptions.textPreScriptDestin.setText(retrieveModel.getDestPreScript());

        panelDMOptions.textPostScriptOrigin.setText(retrieveModel.getOrigPostScript());
        panelDMOptions.textPostScriptDestin.setText(retrieveModel.getDestPostScript());

        //checkboxes options
        panelDMOptions.checkCodePageTrans.setSelected(retrieveModel.getCodePageTranls());
        panelDMOptions.checkRecursive.setSelected(retrieveModel.getRecursive());
        panelDMOptions.checkFailOnPostScript.setSelected(retrieveModel.getFailOnPostScript());
        panelDMOptions.checkIgnore.setSelected(retrieveModel.getIgnore());


        //Enables origin scripts for current host
       handleCaret();

        //variables options panel
        Hashtable vhash = retrieveModel.getUserVariables();
        // Clears the old rows before refilling; Hashtable enumeration follows hash order, so rows
        // need not appear in insertion order.
        panelVariablesDM.tableModel.setNumRows(0);
        for (Enumeration e = vhash.keys() ; e.hasMoreElements() ;) {
            String key = (String)e.nextElement();
            String value = (String)vhash.get(key);
            Vector rowData = new Vector();
            rowData.addElement(key);
            rowData.addElement(value);
            panelVariablesDM.tableModel.addRow(rowData);
        }
        // disable remove button
        panelVariablesDM.buttonVarRemove.setEnabled(false);

        //software dependencies options panel
        Hashtable sdhash = retrieveModel.getSwDependencies();
        panelSoftwareDependencies.tableModel.setNumRows(0);
        for (Enumeration e = sdhash.keys() ; e.hasMoreElements() ;) {
            String key = (String)e.nextElement();
            String value;
            // A stored value of PREREQ shows INSTALLED, and any other value, such as EXREQ, shows
            // NOTINSTALLED.
            if (sdhash.get(key).equals("PREREQ"))
            value = INSTALLED;
            else  value = NOTINSTALLED;
            Vector rowData = new Vector();
            rowData.addElement(key);
            rowData.addElement(value);
            panelSoftwareDependencies.tableModel.addRow(rowData);
        }

        // In read-only mode the tab contents and OK are disabled, but the tabbed pane is
        // re-enabled so every tab can still be viewed.
        if (!enableContainer) {
            Tool.setEnabledForContainer(panel, enableContainer);
            tabbedPane.setEnabled(true);
            okButton.setEnabled(enableContainer);
        }

        panelMobile.makeDataToGui(retrieveModel);
        panelUserNotification.makeDataToGui(retrieveModel);
        // Always returns false once the model is shown.
        return false;
    }

/**
 * Stores the dialog data into the model.
 *
 * @param model  an <code>Object</code>
 *
 * @return  <code>true</code> if the data could not be stored
 */
    protected boolean guiToData(Object model)
    {
        // stop cell editing
        if (panelMobile.table.isEditing()) {
            // Every open cell edit is committed first, so the data vectors read below include what
            // was typed.
            panelMobile.table.getCellEditor().stopCellEditing();
        }
        if (panelVariablesDM.table.isEditing()) {
            panelVariablesDM.table.getCellEditor().stopCellEditing();
        }
        if (panelSoftwareDependencies.table.isEditing()) {
            panelSoftwareDependencies.table.getCellEditor().stopCellEditing();
        }

        retrieveModel = (SwdDMRetrieveModel)model;

        // Checked before any setter runs, so this failure leaves the model untouched; the later
        // failures return after some fields have already been written.
        if (textFileName.getText().equals("") ||
        	textSourceHost.getText().equals("")) {
            Tool.showErrorDialog(this, NAME_DESTINATION_NOT_SPEC);
            return true;
        } else
            retrieveModel.setFileName(textFileName.getText());
        // The if branch returns, so this line runs whenever both fields are filled, despite
        // sitting after the else.
        retrieveModel.setSourceHost(textSourceHost.getText());

        // The label is set to the same text as the file name.
        retrieveModel.setLabel(textFileName.getText());

        //distribution options panel
        //mdist data

        retrieveModel.setPriority(ToolSoftwareDistribution.getPriority(this.panelMDist));
        retrieveModel.setWakeOnLan(panelMDist.checkWake.isSelected());
        retrieveModel.setRoamEp(panelMDist.checkRoaming.isSelected());
        // A true result from the distribution panel aborts storing with the same meaning as this
        // method's result.
        if (panelMDist.makeGuiToData(retrieveModel)) {
            return true;
        }

        retrieveModel.setNotifyInterval(panelMDist.textNotification.getText());
        retrieveModel.setNotifyIntervalUnit(
                ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification, panelMDist));

        retrieveModel.setSendTimeout(panelMDist.textSend.getText());
        retrieveModel.setSendTimeoutUnit(
                ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend, panelMDist));

        retrieveModel.setResultTimeout(panelMDist.textExecution.getText());
        retrieveModel.setResultTimeoutUnit(
                ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution, panelMDist));

        //paths options panel
        retrieveModel.setOrigPath(panelDMOptions.textFilePathOrigin.getText());
        retrieveModel.setDestPath(panelDMOptions.textFilePathDestin.getText());

        retrieveModel.setOrigPreScript(panelDMOptions.textPreScriptOrigin.getText());
        retrieveModel.setDestPreScript(panelDMOptions.textPreScriptDestin.getText());

        retrieveModel.setOrigPostScript(panelDMOptions.textPostScriptOrigin.getText());
        retrieveModel.setDestPostScript(panelDMOptions.textPostScriptDestin.getText());

        retrieveModel.setCodePageTransl(panelDMOptions.checkCodePageTrans.isSelected());
        retrieveModel.setRecursive(panelDMOptions.checkRecursive.isSelected());
        retrieveModel.setFailOnPostScript(panelDMOptions.checkFailOnPostScript.isSelected());
        retrieveModel.setIgnore(panelDMOptions.checkIgnore.isSelected());


        //variables options panel
        Hashtable hdata = new Hashtable();
        Vector data = panelVariablesDM.tableModel.getDataVector();
        for (int tmp = 0; tmp < data.size(); tmp++) {
            Vector row = (Vector)data.elementAt(tmp);
            String key = (String)row.elementAt(0);
            String value = (String)row.elementAt(1);

            // Rejects an empty key or a value that is empty or all spaces; for example, a key X
            // with the value three spaces shows the error. With duplicate keys, the later row
            // overwrites the earlier one.
            if ( (key.equals("")) || (value.equals("")) || (value.trim().equals(""))) {
                Tool.showErrorDialog(this, INCORRECT_USER_VAR);
                return true;
            } else {

                hdata.put(key, value);
            }
        }
        retrieveModel.setUserVariables(hdata);

        //software dependencies options panel
        Hashtable hdata2 = new Hashtable();
        Vector data2 = panelSoftwareDependencies.tableModel.getDataVector();
        for (int tmp = 0; tmp < data2.size(); tmp++) {
            Vector row = (Vector)data2.elementAt(tmp);
            String key = (String)row.elementAt(0);
            // A cell equal to INSTALLED becomes PREREQ and anything else becomes EXREQ, so only an
            // empty key can fail the check below.
            String value = (((String)row.elementAt(1)).equals(INSTALLED) ? "PREREQ" : "EXREQ");


            if ( (key.equals("")) || (value.equals("")) ) {
                Tool.showErrorDialog(this, INCORRECT_SW_DEPEND);
                return true;
            } else {
                hdata2.put(key, value);
            }
        }
        retrieveModel.setSwDependencies(hdata2);

        // User notification data is written before the mobile check, so it is stored even when
        // that check fails.
        panelUserNotification.makeGuiToData(retrieveModel);

        //check mobile settings panel
        if (panelMobile.isNotificationDateMandatory())
            // check empty fields
            // table rows > 0 , check 0
            if (panelMobile.table.getRowCount() != 0)
                if ((panelMobile.tableModel.getValueAt( panelMobile.table.getRowCount() - 1, 1 ) == null) ||
                    (panelMobile.tableModel.getValueAt( panelMobile.table.getRowCount() - 1, 0 ) == null) ||
                    (panelMobile.tableModel.getValueAt( panelMobile.table.getRowCount() - 1, 1 ).equals("")))
                    {
                Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
                return true;
            }

        // The mobile panel's result becomes the final return value, true meaning the data could
        // not be stored.
        return panelMobile.makeGuiToData(retrieveModel);
    }
}
