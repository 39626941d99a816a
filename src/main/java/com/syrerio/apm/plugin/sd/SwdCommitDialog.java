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
import javax.swing.event.ChangeEvent;

/**
 * Dialog for committing a software package. It has a name field with a chooser and a default
 * loader above four tabs. Values enter through dataToGui and leave through guiToData.
 */
public class SwdCommitDialog extends DialogBase implements Constants, ISwdParametersOptionsConstants {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	// **********************
	// ***** Attributes *****
	// **********************

	private static ResourceBundle			nlsResources		= null;
	private static ResourceBundle			resources			= null;
	static {
		try {
			nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources",Locale.getDefault());
			resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",Locale.getDefault());
		} catch (Exception exc) {
			System.out.println("Resources could not be loaded."+exc);
		}
	}
	/**
	 * Static initializers run in textual order, so these constants read nlsResources only after
	 * the block above has tried to load it.
	 */
	private static final String			PLUGIN_COMMIT		= nlsResources.getString("PlugInCommit");
	private static final String			GENERAL				= " " + nlsResources.getString("General");
	private static final String			NAME_SP      		= " "+nlsResources.getString("NameSP");
	private static final String			OPERATION			= " "+nlsResources.getString("Operation");
	private static final String			LOAD_DEFAULTS		= " "+nlsResources.getString("LoadDefaults");
	private static final String			USER_NOTIFICATION_SETTINGS	= " "+nlsResources.getString("UserNotifcationSettings");
	private static final String			MDIST				= " "+nlsResources.getString("MDist");
	private static final String			OPERATION_MODES	    = " "+nlsResources.getString("OperationModes");
	private static final String			VARIABLES			= " "+nlsResources.getString("Variables");
	private static final String			MOBILE_SETTINGS		= " "+nlsResources.getString("MobileSettings");
	private static final String			INCOMPLETE_ESCALATE	= " "+nlsResources.getString("IncompleteEscalate");
	private static final String			NAME_NOT_VALID		= " "+nlsResources.getString("NameNotValid");


	// ********************
	// ***** Objects  *****
	// ********************	
	private JPanel						panel;
	private JTabbedPane 				tabbedPane;
	private JTextField 					textNameSP;
	private JButton						buttonChooser;
	private INavigator					navigator;
	private Frame						frame;
	private boolean						enableContainer;
	
	// panel
	private PanelOperationModes         operationModes;
	private PanelMDist        			panelMDist			= new PanelMDist(false, false, false, false);
	private PanelMobile					panelMobile; 
	private PanelUserNotification  panelUserNotification;
	private JButton						loadDefaults		= new JButton(LOAD_DEFAULTS); 

	private SwdCommitSPModel			commitModel;

	private ActionAdapter				actionAdapter		= new ActionAdapter();
	private CaretAdaptor				caretAdapter		= new CaretAdaptor();
	private KeyAdapter                  keyAdaptor			= new KeyAdapter();


	// ***************************
	// ***** Helper classes  *****
	// ***************************	

	// ActionAdaptor for the buttons.
	public class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}
	
	// caret adaptor for the text fields.
	public class CaretAdaptor implements CaretListener {
		public void caretUpdate(CaretEvent event) {
			handleCaret(event);
		}
	}

	// key adaptor for the keystrokes.
	public class KeyAdapter implements KeyListener {
		public void keyPressed(KeyEvent event) {
		}
		/**
		 * Acts on key release. Locales are compared by identity, so the toString test also catches
		 * a ja_JP locale that is equal to, but not the same object as, Locale.JAPAN.
		 */
		public void keyReleased(KeyEvent event) {
			// ENTER and ESCAPE are ignored while a note field has focus
			if (!panelMobile.textNote.hasFocus() && !panelUserNotification.textNote.hasFocus()) {
				// in Japanese and Chinese locales ENTER and ESCAPE
				// only act together with the control key.
				if (Locale.getDefault()==Locale.JAPAN 
					|| Locale.getDefault()==Locale.JAPANESE 
					|| Locale.getDefault().toString().equals("ja_JP")
					||	Locale.getDefault()==Locale.CHINA) {
					// control-enter
					if (event.getKeyCode()==KeyEvent.VK_ENTER && event.isControlDown()) {
						// doClick fires the OK button's own action listeners, so ENTER takes the
						// same path as a mouse click.
						okButton.doClick();
					}
					// control-escape
					if (event.getKeyCode()==KeyEvent.VK_ESCAPE &&  event.isControlDown()) {
						handleActionPerformedCancel(null);
					}
				} else {
					// ENTER
					if (event.getKeyCode()==KeyEvent.VK_ENTER) {
						okButton.doClick();
					}
					// ESCAPE
					if (event.getKeyCode()==KeyEvent.VK_ESCAPE) {
						handleActionPerformedCancel(null);
					}
				}
			}
			// shows help
			if (event.getKeyCode()==KeyEvent.VK_F1) {
				// F1 is tested outside the focus check, so help opens even while a note field has
				// focus.
				ActionEvent helpEvent = new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED, "Help");
				displayHelp.actionPerformed(handleActionPerformedHelp(helpEvent));
			}				
		}
		public void keyTyped(KeyEvent event) {
		}
	}


	// ***************************
	// ***** Methods         *****
	// ***************************
 /**
  * @param frame frame
  * @param enableContainer whether the fields are editable
  */
 public SwdCommitDialog(Frame frame, boolean enableContainer) {
		super(frame);

		this.frame			= frame;
		this.enableContainer= enableContainer;

		setTitle(PLUGIN_COMMIT);
		setSize(570, 470);
		setResizable(true);

		// create tabs
		panelMobile = new PanelMobile(frame, false, enableContainer);
		operationModes = new PanelOperationModes(frame, "commit", false);
		
		// Order matters here. preparePanelName creates textNameSP, which preparePanelCenter hands
		// to PanelUserNotification. panelMobile must already exist because handleCaret uses its
		// button.
		JPanel panel = preparePanelName();
		this.panel = preparePanelCenter();
		
		// connect Mobile with M-Distribution
		panelMDist.setMobilePanel(panelMobile);
		// panelUserNotification is created only inside preparePanelCenter, so this call must stay
		// after it.
		panelMDist.setUserNotificationPanel(panelUserNotification);
		
		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add("North", panel);
		super.getCenterPanel().add("Center", this.panel);

		if (enableContainer) {
			super.setFocusedComponent(textNameSP);
		}
		
		// Only the name panel is disabled here, through the local variable that shadows the field.
		// The tabbed center panel is handled in dataToGui.
		Tool.setEnabledForContainer(panel, enableContainer);

		// key adaptor for ENTER and ESCAPE:
		// replace the key listener of the base class with this dialog's own.
		removeKeyListener(keyAdapter);
		// keyAdaptor is the instance declared in this class; keyAdapter, removed above, is a
		// different object.
		addKeyListener(keyAdaptor);

	}

	/**
	 * prepares the tabbed pane
	 */
	private JPanel preparePanelCenter() {

		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4,10,4,10));
		// With a single child, GridLayout stretches the tabbed pane over the whole panel. The
		// "Center" name passed to add has no effect under GridLayout.
		panel.setLayout(new GridLayout());
		
		// create tabbed pane
		tabbedPane = new JTabbedPane();
		panel.add("Center", tabbedPane);

		// create panels for the different tabs
		// Operation
		tabbedPane.addTab(OPERATION_MODES, operationModes);
		tabbedPane.setSelectedIndex(0);
		// mdist
 		tabbedPane.addTab(MDIST, panelMDist);
		// mobile settings
 		tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);
		// user notification settings
		panelUserNotification = new PanelUserNotification(frame, false, enableContainer, textNameSP);
		// Built here rather than as a field initializer because it needs textNameSP, which exists
		// only after preparePanelName.
		tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, panelUserNotification);
		
		return panel;
	}
	
	/**
	 * prepares the SP name
	 */
	private JPanel preparePanelName() {
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4,4,4,4));
		panel.setLayout(new GridBagLayout());

		// heading for the software package name
		Tool.addToGridBagLayout(panel, new WDHeading(NAME_SP), 0,0,0,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.0, 10, 20, 0, 20);

		// editable text field	
		textNameSP = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panel, textNameSP, 0,1,1,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,0.0, 10, 35, 0, 5);
		textNameSP.addCaretListener(caretAdapter);

		// "..."
		buttonChooser = new JButton("...");
		buttonChooser.setPreferredSize(new Dimension(50,20));
		buttonChooser.setMaximumSize(new Dimension(50,20));
		Tool.addToGridBagLayout(panel, buttonChooser, 1,1,1,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,0.0, 10, 5, 0, 10);
		buttonChooser.addActionListener(actionAdapter);

		// loadDefaults - button
		Tool.addToGridBagLayout(panel, loadDefaults, 2,1,1,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0,0.0, 8, 0, 25, 25);
		// Relies on commitModel having been set by dataToGui or guiToData. If
		// setCustomizedDefaults returns false, the fields keep their current values.
		loadDefaults.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// set user-defined default values in the model
				if (commitModel.setCustomizedDefaults(textNameSP.getText().trim())) {
					// display the read default values
					dataToGui(commitModel);
				}
			}
		});
		return panel;
	}
	
	/**
	 * Only buttonChooser is registered with actionAdapter, so events from any other source are
	 * ignored.
	 */
	private void handleActionPerformed(ActionEvent ae) {
		// Software package chooser
		if (ae.getSource() == buttonChooser) {
			handleButtonChooser(ae);
		}
	}


	/**
	 * Button for navigator dialog pressed.
	 * @param ae ActionEvent
	 */
	private void handleButtonChooser(ActionEvent ae) {
		// show navigator dialog
		navigator = NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);
		navigator.show();

		// get selected element from navigator
		if (navigator.isChanged()) {
			String selectedElement = navigator.getSelectedElement();
			textNameSP.setText(selectedElement);
		}

		// handleCaret ignores its argument, so a null event is fine. The call refreshes the button
		// states even when the text did not change.
		handleCaret(null);
		super.setFocusedComponent(textNameSP);
	}

	/**
	 * handles the caret event for the SP text field.
	 */
	private void handleCaret(CaretEvent event) {
		// default values cannot be loaded if the name of the SP is not set yet.
		if (textNameSP.getText().trim().equals("")) {
			loadDefaults.setEnabled(false);
			panelMobile.buttonAddSP.setEnabled(false);
		} else {
			loadDefaults.setEnabled(enableContainer);
			panelMobile.buttonAddSP.setEnabled(true);
			// pass the current package name to the mobile panel
			panelMobile.spoName = textNameSP.getText();
		}
	}

	/**
	 * Write data to gui
	 * @param model SwdCommitSPModel
	 */
	protected boolean dataToGui (Object model) {
		
		// The model must be a SwdCommitSPModel that is also a SwdDistributionTokens, or the casts
		// throw ClassCastException. getPriority and getReboot must not return null, because equals
		// is called on their results.
		commitModel = (SwdCommitSPModel)model;

		// Commit
		// General
		// SP name
		textNameSP.setText(commitModel.getSoftwarePackage());
		// Brings loadDefaults and the mobile add button in line with the loaded name.
		handleCaret(null);

		// Commit
		// M-Distribution
		String priority = commitModel.getPriority();
		panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
		panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
		panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));
		panelMDist.checkWake.setSelected(commitModel.getWakeOnLan());
		panelMDist.checkRoaming.setSelected(commitModel.getRoamEp());
		panelMDist.makeDataToGui(commitModel);
		
		panelMDist.textNotification.setText(commitModel.getNotifyInterval());
		panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(commitModel, "Notification", panelMDist));

		panelMDist.textSend.setText(commitModel.getSendTimeout());
		panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(commitModel, "Send", panelMDist));

		panelMDist.textExecution.setText(commitModel.getResultTimeout());
		panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(commitModel, "Execution", panelMDist));

		// Commit
		// Operation Modes
		String reboot = commitModel.getReboot();
		operationModes.rebootNo.setSelected(reboot.equals("REBOOT_NO"));
		operationModes.rebootYes.setSelected(reboot.equals("REBOOT_YES"));
		operationModes.rebootOnlyIf.setSelected(reboot.equals("REBOOT_IF_NEC"));
		operationModes.rebootAuto.setSelected(reboot.equals("REBOOT_AUTO"));

		// In read-only mode everything in the center panel is disabled except the tab strip, so
		// the user can still switch tabs to view values. OK is turned off.
		if (!enableContainer) {
			Tool.setEnabledForContainer(panel, enableContainer);
			tabbedPane.setEnabled(true);
			super.okButton.setEnabled(enableContainer);
		}

		// Commit
		// Operation Modes
		operationModes.checkIgnore.setSelected(commitModel.getIgnore());

		// Commit
		// Operation Modes / Distribution options
		operationModes.checkLenient.setSelected(commitModel.getLenientDistribution());
        // Commit
        // Mobile settings
		panelMobile.makeDataToGui(commitModel);

		//User notification settings
	    panelUserNotification.makeDataToGui(commitModel);
		return false;
	}

	/**
	 * Write GUI content to data model
	 * @param model SwdCommitSPModel
	 * @return true if the dialog must stay open because of invalid input
	 */
	protected boolean guiToData(Object model) {

		// edits in the table are not committed to the tableModel until
		// the editing stops, so stop the editing of the table first.
		if (panelMobile.table.isEditing()) {
			panelMobile.table.editingStopped(new ChangeEvent(panelMobile.table));
		}

		// The name is validated before any setter runs, so a rejected name leaves the model
		// untouched. The later early returns happen after earlier fields have already been written
		// to the model.
		commitModel = (SwdCommitSPModel)model;

		// check wellformedness of the name of the software package
		if (!SwdParametersValidator.isValidSP(textNameSP.getText())) {
			Tool.showErrorDialog(this, NAME_NOT_VALID);
			// do not continue to save the values if an invalid name of the SP
			// was specified.
			return true;
		}

		// The label is set to the same text as the package name.
		commitModel.setSoftwarePackage(textNameSP.getText());
		commitModel.setLabel(textNameSP.getText());
		commitModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));
		commitModel.setWakeOnLan(panelMDist.checkWake.isSelected());
		commitModel.setRoamEp(panelMDist.checkRoaming.isSelected());
		// If the M-Dist panel reports invalid input, saving stops here and the dialog stays open.
		if (panelMDist.makeGuiToData(commitModel)) return true;
		// set the notify interval and the unit
		commitModel.setNotifyInterval(panelMDist.textNotification.getText());
		commitModel.setNotifyIntervalUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification, panelMDist));
		// set the Send timeout and the unit
		commitModel.setSendTimeout(panelMDist.textSend.getText());
		commitModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend, panelMDist));
		// set the Execution timeout and the unit
		commitModel.setResultTimeout(panelMDist.textExecution.getText());
		commitModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution, panelMDist));

		// set the reboot
		commitModel.setReboot(ToolSoftwareDistribution.getReboot(operationModes));

		commitModel.setIgnore(operationModes.checkIgnore.isSelected());
		commitModel.setLenientDistribution(operationModes.checkLenient.isSelected());
		
        // Commit
        // User Notification settings
		panelUserNotification.makeGuiToData(commitModel);
        
		// escalate MDist Settings
		// check if the user forgot to fill the time for the last escalation rule
		if (panelMobile.isNotificationDateMandatory() && panelMobile.table.getRowCount() != 0) {
			// Only the last escalation row is checked. It counts as incomplete if column 0 is
			// null, or if column 1 is null or an empty string. The row count guard keeps the index
			// from becoming -1.
			if (panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 1) == null
			    || panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 0) == null
			    || panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 1).equals("")
	    	) {
				Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
				return true;
			}
		}
		// if mobile panel has invalid values: return true in order not to dispose the dialog.
		if (panelMobile.makeGuiToData(commitModel)) return true;
		
		// if everything is ok just fall through.
		return false;
	}
}
