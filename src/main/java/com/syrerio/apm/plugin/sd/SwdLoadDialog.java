/*
 * Builds a dialog for loading a software package. The user names the package by typing it or by
 * picking it with a navigator chooser, and sets operation modes and distribution options on two
 * tabs. dataToGui copies a SwdLoadSPModel into the widgets and keeps that model as shared state;
 * the load-defaults button later asks that model to fill itself for the named package and then
 * redraws the widgets from it. guiToData checks the package name and any delta base package, shows
 * an error and returns true on failure, and otherwise writes the fields back into the model. The
 * enableContainer flag, fixed at construction, decides whether the name row, the MDist tab and the
 * OK button can be used.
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
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class SwdLoadDialog extends DialogBase implements Constants, ISwdParametersOptionsConstants {
    

    public static final String bin_copyright =
        "\n\n" + "Licensed Materials - Property of Acme Software "
            + "\n" + "5698-SWD "
            + "\n" + "(C)Copyright Acme Software 2000, 2002 All Rights Reserved. "
            + "\n" + "US Government Users Restricted Rights - Use, duplication or "
            + "\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Software."
            + "\n\n";

    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    private static final String PLUGIN_LOAD;
    private static final String GENERAL;
    private static final String NAME_SP;
    private static final String OPERATION;
    private static final String LOAD_DEFAULTS;
    private static final String MDIST;
    private static final String OPERATION_MODES;
    private static final String VARIABLES;
    private static final String MOBILE_SETTINGS;
    private static final String INCOMPLETE_ESCALATE;
    private static final String NAME_NOT_VALID;
    private static final String BASE_PACKAGE_NOT_VALID;

    /**
     * Both bundles are looked up once per class load for the default locale. The catch only prints
     * the cause, and the label reads below still go through nlsResources. Every label except the
     * title gets a leading space before it is stored.
     */
    static
    {
        try
        {
            nlsResources = 
                (ListResourceBundle) ResourceBundle.getBundle
                    ("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault ());
            resources = 
                (ListResourceBundle) ResourceBundle.getBundle 
                    ("com.syrerio.apm.plugin.sd.SWDisResources", Locale.getDefault ());
        }
        catch (Exception e)
        {
            System.out.println ("Resources could not be loaded."+e);
        }
        PLUGIN_LOAD        = nlsResources.getString ("PlugInLoad");

        GENERAL            = " "+nlsResources.getString ("General");
        NAME_SP            = " "+nlsResources.getString ("NameSP");

        OPERATION          = " "+nlsResources.getString ("Operation");
        LOAD_DEFAULTS      = " "+nlsResources.getString ("LoadDefaults");
        MDIST              = " "+nlsResources.getString ("MDist");

        OPERATION_MODES    = " "+nlsResources.getString ("OperationModes");
        VARIABLES          = " "+nlsResources.getString ("Variables");
        MOBILE_SETTINGS    = " "+nlsResources.getString ("MobileSettings");
        INCOMPLETE_ESCALATE= " "+nlsResources.getString ("IncompleteEscalate");
        NAME_NOT_VALID     = " "+nlsResources.getString ("NameNotValid");
        BASE_PACKAGE_NOT_VALID= " "+nlsResources.getString ("BasePackageNotValid");
    }

    private JButton buttonChooser;

    private JPanel panel;
	private JTabbedPane tabbedPane;
	
    private JTextField textNameSP;
    /**
     * Built in the constructor, once this.frame has been assigned.
     */
    private PanelOperationModes operationModes;
    private PanelMDist panelMDist = new PanelMDist(false, false, false, true, true);
    /**
     * Static initialisation runs before instance field initialisers, so LOAD_DEFAULTS already
     * holds its text when this button is built.
     */
    private JButton loadDefaults = new JButton(LOAD_DEFAULTS);

	private SwdLoadSPModel loadModel;	
	private INavigator navigator;
    private Frame frame;
    private ActionAdapter actionAdapter = new ActionAdapter();
    private CaretAdaptor caretAdapter = new CaretAdaptor();
    private boolean enableContainer;

    /**
     * Both adapters only forward events to the dialog's private handlers, so each listener's logic
     * lives in one place.
     */
    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            handleActionPerformed(event);
        }
    }

    public class CaretAdaptor implements CaretListener {

        public void caretUpdate(CaretEvent event) {
            handleCaret(event);
        }

    }
    
    /**
     * The enableContainer flag is stored before any panel is built, because preparePanelName
     * passes it to the text field and handleCaret reads it.
     */
    public SwdLoadDialog(Frame frame, boolean enableContainer) {
        super(frame);
        this.frame = frame;
        this.enableContainer = enableContainer;
        // Field initialisers run before this constructor body, so this.frame would still be null
        // in a field initialiser. Building the panel here gives it the real frame.
        operationModes = new PanelOperationModes(this.frame, "load", false);
        
		setTitle(PLUGIN_LOAD);				
		setSize(570, 510);
        setResizable(true);
		
		panel = preparePanelCenter();
        JPanel panelName = preparePanelName();
        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().setBorder(new EmptyBorder(0, 15, 0, 15));
        super.getCenterPanel().add(BorderLayout.NORTH, panelName);
        super.getCenterPanel().add(BorderLayout.CENTER, panel);

        if (enableContainer) {
            // The text field exists only after preparePanelName has run, so focus can be set only
            // at this point. Focus is requested only when the name row is editable.
            setFocusedComponent(textNameSP);
        }
        
        // Disables or enables the whole name row, including the chooser and load-defaults buttons,
        // according to the flag.
        Tool.setEnabledForContainer(panelName, enableContainer);
	}

    private JPanel preparePanelCenter() 
    {
		JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 10, 4, 10));
		panel.setLayout(new GridLayout());
        
		tabbedPane = new JTabbedPane();
        // GridLayout ignores the constraint string, so the tab pane simply fills the panel.
        panel.add(BorderLayout.CENTER, tabbedPane);

        tabbedPane.addTab(OPERATION_MODES, operationModes);
        tabbedPane.setSelectedIndex(0); // select this tab as default

        tabbedPane.addTab(MDIST, panelMDist);

        return panel;
    }
    
    private JPanel preparePanelName() 
    {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // heading 
        Tool.addToGridBagLayout(panel, new WDHeading( NAME_SP ), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5); 

        // text..
        textNameSP = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panel, textNameSP, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 20, 0, 5);
        textNameSP.addCaretListener(caretAdapter);

        // chooser..
		buttonChooser = new JButton("...");
		buttonChooser.setPreferredSize(new Dimension(50, 20));
		buttonChooser.setMaximumSize(new Dimension(50, 20));
		Tool.addToGridBagLayout(panel, buttonChooser, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 10, 5, 0, 20);
		buttonChooser.addActionListener(actionAdapter);

        // load defaults
        Tool.addToGridBagLayout(panel, loadDefaults, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0, 0, 8, 0, 25, 25);
        // Relies on loadModel having been assigned earlier by dataToGui or guiToData. The widgets
        // are refreshed only when the model reports that it took new values for the trimmed name.
        loadDefaults.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                boolean valueSet = 
                    loadModel.setCustomizedDefaults(textNameSP.getText().trim());
                if (valueSet == true)
                    dataToGui (loadModel);
            }
        });

        return panel;
    }

    private void handleActionPerformed(ActionEvent event) {
        if(event.getSource() == buttonChooser) {
            handleButtonChooser(event);      
        }
    }

    private void handleButtonChooser(ActionEvent event) {
        // A chooser is fetched again on every click. The field text is replaced only when the
        // navigator reports a change, so cancelling keeps what was typed.
        navigator = NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);    
        navigator.show();
        
        if(navigator.isChanged()) {
            String element = navigator.getSelectedElement();
            textNameSP.setText(element);          
        }
        // Re-evaluates the load-defaults button directly, because the text may have changed or
        // stayed the same, and then returns focus to the name field.
        handleCaret(null);
        setFocusedComponent(textNameSP);
    } 

    /**
     * The button is enabled only when the trimmed name is not empty and the dialog is editable.
     * For example, a name of three spaces trims to "" and disables it, while "pkg" with
     * enableContainer false also leaves it disabled.
     */
    private void handleCaret(CaretEvent event) {
        if (textNameSP.getText().trim().equals("")) { // no sp is selected
            loadDefaults.setEnabled(false);
        } else {
            loadDefaults.setEnabled(enableContainer);
        }
    }

	/**
	 * data to gui
	 */
	protected boolean dataToGui(Object dataObject) {
		loadModel = (SwdLoadSPModel) dataObject;
        
		textNameSP.setText(loadModel.getSoftwarePackage());
        handleCaret(null); // enables/disables 'load defaults' button
        
        operationModes.checkForce.setSelected(loadModel.getForce());
        operationModes.checkIgnore.setSelected(loadModel.getIgnore());        
        operationModes.textBasePackage.setText(loadModel.getBaseSp());
        
        // An empty base package means the load is not a delta load. In that case the delta
        // checkbox is cleared and the base field and its chooser are disabled; any other value
        // turns all three on, which matches how guiToData writes "" when delta is off.
        if(loadModel.getBaseSp().equals(""))
        {
            operationModes.textBasePackage.setEnabled(false);
                operationModes.checkDelta.setSelected(false);
                operationModes.buttonChooser.setEnabled(false);
        }    
        else
        {
            operationModes.textBasePackage.setEnabled(true);
                operationModes.checkDelta.setSelected(true);
                operationModes.buttonChooser.setEnabled(true);
        }    
        
        String priority = loadModel.getPriority();
        // Each radio button is compared to one priority string, so a model holding "PRTY_MEDIUM"
        // selects only the medium button.
        panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
        panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
        panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));

        panelMDist.makeDataToGui(loadModel);
        
        panelMDist.textNotification.setText(loadModel.getNotifyInterval());   
        panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(loadModel, "Notification", panelMDist));
        panelMDist.textSend.setText(loadModel.getSendTimeout());   
        panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(loadModel, "Send", panelMDist));
        panelMDist.textExecution.setText(loadModel.getResultTimeout());   
        panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(loadModel, "Execution", panelMDist));
        
        // When the dialog is read-only, the MDist tab and the OK button are disabled after being
        // filled, so the values still show.
        if (!enableContainer) {
            Tool.setEnabledForContainer(panelMDist, enableContainer);
            okButton.setEnabled(enableContainer);
        }
        
		// Returns false in every case.
		return false;
	}

	/**
	 * gui to data
	 */
	protected boolean guiToData(Object dataObject) {	
		loadModel = (SwdLoadSPModel) dataObject;
        		
        // The name is checked before anything is written. If the delta check later fails, the
        // name, label, force and ignore values already stored in the model stay there.
        if (SwdParametersValidator.isValidSP(textNameSP.getText())) {
            loadModel.setSoftwarePackage(textNameSP.getText());

            // The instance label is always set equal to the package name.
            loadModel.setLabel(textNameSP.getText()); // set instance name to sp name

            loadModel.setForce(operationModes.checkForce.isSelected());

            loadModel.setIgnore(operationModes.checkIgnore.isSelected());
            
            // A selected delta option needs a valid base package name, or the method shows an
            // error and stops. An unselected option clears the stored base package so that
            // dataToGui shows the non-delta state the next time.
            if(operationModes.checkDelta.isSelected())
            {    
                //The base package name field must contain a valid base package name. 
                //Please re-enter this value or deselect the Specify as Delta option.
                if(!SwdParametersValidator.isValidSP(operationModes.textBasePackage.getText()))
                {
                    Tool.showErrorDialog(this, BASE_PACKAGE_NOT_VALID);
                    return true;
                }
                loadModel.setBaseSp(operationModes.textBasePackage.getText());
            }
            else
                loadModel.setBaseSp("");
            
            loadModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));

            // If the MDist panel reports a problem by returning true, this method returns true as
            // well, and the timeout fields below are left unwritten.
            if ( panelMDist.makeGuiToData(loadModel) ) {
                return true;
            }
            
            // Each timeout is stored as raw text together with a unit taken from its combo box,
            // the reverse of the text and combo pairs set in dataToGui.
            loadModel.setNotifyInterval(panelMDist.textNotification.getText());
			loadModel.setNotifyIntervalUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification, panelMDist));
			loadModel.setSendTimeout(panelMDist.textSend.getText());
			loadModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend, panelMDist));
			loadModel.setResultTimeout(panelMDist.textExecution.getText());
			loadModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution, panelMDist));
            
            return false;
        } 
        else {
            Tool.showErrorDialog(this, NAME_NOT_VALID);
            return true;  
        }
	}
}
