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
 * <p>
 * This is the Accept dialog in response to the Navigator's accept action.
 * </p>
 * 
 */
public class SwdAcceptDialog extends DialogBase implements Constants,
		ISwdParametersOptionsConstants {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

	/** The resource bundle for NLS. */
	private static ResourceBundle nlsResources = null;

	/** The resource bundle for non-NLS. */
	private static ResourceBundle resources = null;

	/** Localized dialog title. */
	private static final String PLUGIN_ACCEPT;

	private static final String GENERAL;

	/** Localized heading for the software package name. */
	private static final String NAME_SP;

	private static final String OPERATION;

	/** Localized label of the load defaults button. */
	private static final String LOAD_DEFAULTS;

	/** Localized title of the user notification tab. */
	private static final String USER_NOTIFICATION_SETTINGS;

	/** Localized title of the MDist tab. */
	private static final String MDIST;

	/** Localized title of the operation modes tab. */
	private static final String OPERATION_MODES;

	private static final String VARIABLES;

	/** Localized title of the mobile settings tab. */
	private static final String MOBILE_SETTINGS;

	/** Localized error shown for an invalid software package name. */
	private static final String NAME_NOT_VALID;

	/** Localized error shown for an incomplete escalation entry. */
	private static final String INCOMPLETE_ESCALATE;

	static {
		try {
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale
							.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.plugin.sd.SWDisResources", Locale
							.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded." + e);
		}
		PLUGIN_ACCEPT = nlsResources.getString("PlugInAccept");
		// Every label except the dialog title gets one leading space.
		GENERAL = " " + nlsResources.getString("General");
		NAME_SP = " " + nlsResources.getString("NameSP");
		OPERATION = " " + nlsResources.getString("Operation");
		LOAD_DEFAULTS = " " + nlsResources.getString("LoadDefaults");
		USER_NOTIFICATION_SETTINGS = " "
				+ nlsResources.getString("UserNotifcationSettings");
		MDIST = " " + nlsResources.getString("MDist");
		OPERATION_MODES = " " + nlsResources.getString("OperationModes");
		VARIABLES = " " + nlsResources.getString("Variables");
		MOBILE_SETTINGS = " " + nlsResources.getString("MobileSettings");
		NAME_NOT_VALID = " " + nlsResources.getString("NameNotValid");
		INCOMPLETE_ESCALATE = " " + nlsResources.getString("IncompleteEscalate");
	}

	/** Reference to layout panel which contains components.*/
	private JPanel panel;

	/** Reference to tabbed pane. */
	private JTabbedPane tabbedPane;

	/** Text field for displaying software package name.*/
	private JTextField textNameSP;

	/** This button launches the Navigator to let the user choose a software package. */
	private JButton buttonChooser;

	/** Reference to the navigator.*/
	private INavigator navigator;

	/** Reference to the caller's Frame, used to pass to the navigator.*/
	private Frame frame;

	/** Set to true if enabled for a container.*/
	private boolean enableContainer;

	/**
	 * Handles action events from the chooser button.
	 */
	public class ActionAdapter implements ActionListener {

		/**
		 * <p>
		 * When the user performs an action, invoke a corresponding method.
		 * </p>
		 * 
		 * @param event
		 *            the action event
		 */
		public void actionPerformed(ActionEvent event) {
			handleActionPerformed(event);
		}
	}

	/**
	 * This class handles events for the <code>JTextField</code>.
	 */
	public class CaretAdaptor implements CaretListener {
		/**
		 * <p>
		 * Updates the button states after the user changes the text in the
		 * <code>JTextField</code>.
		 * </p>
		 * 
		 * @param event
		 *            The event coming from JTextField.
		 */
		public void caretUpdate(CaretEvent event) {
			handleCaret(event);
		}
	}

	/**
	 * Handles the Enter, Escape and F1 keys for the dialog.
	 */
	public class KeyAdapter implements KeyListener {

		public void keyPressed(KeyEvent event) {
		}

		/**
		 * Enter confirms and Escape cancels (with Ctrl held for Japanese and
		 * Chinese locales), unless a note field has the focus; F1 opens help.
		 * 
		 * @param event
		 *            the key event
		 */
		public void keyReleased(KeyEvent event) {
			// Enter and Escape are not acted on while either note field has the focus. F1 below is
			// handled regardless of focus.
			if ((!panelMobile.textNote.hasFocus())
					&& (!panelUserNotification.textNote.hasFocus())) {
				// == compares Locale instances, so the toString test also catches a ja_JP locale
				// that is a separate object. JAPANESE matches the language-only locale, and CHINA
				// is matched only by identity.
				if ((Locale.getDefault() == Locale.JAPAN)
						|| (Locale.getDefault() == Locale.JAPANESE)
						|| (Locale.getDefault().toString().equals("ja_JP"))
						|| (Locale.getDefault() == Locale.CHINA)) {
					// In these locales, Enter confirms and Escape cancels only while Ctrl is held.
					if ((event.getKeyCode() == KeyEvent.VK_ENTER)
							&& (event.isControlDown())) {
						// doClick runs the OK button's own listeners, so the key takes the same
						// path as a mouse click.
						okButton.doClick();
					}
					if ((event.getKeyCode() == KeyEvent.VK_ESCAPE)
							&& (event.isControlDown())) {
						// The cancel handler is passed null because there is no button event.
						handleActionPerformedCancel(null);
					}
				} else {
					if (event.getKeyCode() == KeyEvent.VK_ENTER) {
						okButton.doClick();
					}
					if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
						handleActionPerformedCancel(null);
					}
				}
			}
			// F1 sends a synthetic action with helpButton as its source and "Help" as its command.
			if (event.getKeyCode() == KeyEvent.VK_F1) {
				ActionEvent actionEvent = new ActionEvent(helpButton,
						ActionEvent.ACTION_PERFORMED, "Help");
				displayHelp.actionPerformed(handleActionPerformedHelp(actionEvent));
			}
		}

		public void keyTyped(KeyEvent event) {
		}
	}

	/** Panel containing the operational modes. */
	private PanelOperationModes operationModes;

	/** Panel containing MDist. */
	private PanelMDist panelMDist = new PanelMDist(false, true, false, false);

	/** Panel containing the mobile settings. */
	private PanelMobile panelMobile;

	/** Panel containing the user notification settings. */
	private PanelUserNotification panelUserNotification;

	/** Load defaults button. */
	private JButton loadDefaults = new JButton(LOAD_DEFAULTS);

	/** Reference to Accept SP Model.*/
	private SwdAcceptSPModel acceptModel;

	/**  Adapter to handle button clicks. */
	private ActionAdapter actionAdapter = new ActionAdapter();

	/**  Adapter to handle caret events. */
	private CaretAdaptor caretAdapter = new CaretAdaptor();

	/**  Adapter to handle KeyEvent events. */
	private KeyAdapter keyAdaptor = new KeyAdapter();

	/**
	 * <p>
	 * This is the standard constructor. It also configures how the
	 * dialog looks and feels, and adds the buttons and components.
	 * </p>
	 * 
	 * @param frame
	 *            Reference to the caller's Frame.
	 * @param enableContainer
	 *            Set to true if enabled for a container.
	 */
	public SwdAcceptDialog(Frame frame, boolean enableContainer) {
		super(frame);
		this.frame = frame;
		this.enableContainer = enableContainer;
		operationModes = new PanelOperationModes(frame, "accept", false);
		setTitle(PLUGIN_ACCEPT);
		setSize(570, 440);
		setResizable(true);
		// The mobile panel is built before either panel is prepared, because preparePanelCenter
		// adds it as a tab.
		panelMobile = new PanelMobile(frame, false, enableContainer);
		// This local shadows the panel field. The field holds the center tabs, while this variable
		// holds the name row.
		JPanel panel = preparePanelName();
		// The name panel must already exist here, because preparePanelCenter passes textNameSP to
		// the user notification panel.
		this.panel = preparePanelCenter();
		panelMDist.setMobilePanel(panelMobile);
		// This must follow preparePanelCenter, because panelUserNotification is only created
		// inside that method.
		panelMDist.setUserNotificationPanel(panelUserNotification);
		getCenterPanel().setLayout(new BorderLayout());
		getCenterPanel().add("North", panel);
		getCenterPanel().add("Center", this.panel);
		
		// The name field gets the initial focus only when the dialog is editable.
		if (enableContainer) setFocusedComponent(textNameSP);
		// Only the name row is enabled or disabled here. The tabs are handled in dataToGui and by
		// the panels themselves.
		Tool.setEnabledForContainer(panel, enableContainer);
		
		// Replace the key listener of DialogBase with our own one,
		// which also handles F1 (Help).
		removeKeyListener(super.keyAdapter);
		addKeyListener(keyAdaptor);
	}

	/**
	 * <p>
	 * Builds the center panel with the settings tabs.
	 * </p>
	 * 
	 * @return JPanel the center panel.
	 */
	private JPanel preparePanelCenter() {
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4, 10, 4, 10));
		panel.setLayout(new GridLayout());
		tabbedPane = new JTabbedPane();
		// GridLayout ignores the "Center" name, so the tabbed pane simply fills the single cell.
		panel.add("Center", tabbedPane);
		
		tabbedPane.addTab(OPERATION_MODES, operationModes);
		
		// Tab 0 is selected while it is the only tab. Adding more tabs afterwards does not change
		// the selection.
		tabbedPane.setSelectedIndex(0);
		tabbedPane.addTab(MDIST, panelMDist);
		tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);
		panelUserNotification = new PanelUserNotification(frame,false,enableContainer,textNameSP);
		tabbedPane.addTab(USER_NOTIFICATION_SETTINGS,panelUserNotification); 
		return panel;
	}

	/**
	 * Builds the panel with the software package name, the chooser button
	 * and the load defaults button.
	 * 
	 * @return JPanel
	 */
	private JPanel preparePanelName() {
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));
		panel.setLayout(new GridBagLayout());
		WDHeading headingName = new WDHeading(NAME_SP);
		Tool.addToGridBagLayout(panel, headingName, 0, 0, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 5, 0, 5);
		textNameSP = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panel, textNameSP, 0, 1, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 20, 0, 5);
		textNameSP.addCaretListener(caretAdapter);
		buttonChooser = new JButton("...");
		// The chooser button is fixed at 50 by 20 pixels.
		buttonChooser.setPreferredSize(new Dimension(50, 20));
		buttonChooser.setMaximumSize(new Dimension(50, 20));
		Tool.addToGridBagLayout(panel, buttonChooser, 1, 1, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 10, 5, 0, 10);
		buttonChooser.addActionListener(actionAdapter);
		Tool.addToGridBagLayout(panel, loadDefaults, 2, 1, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0,
				8, 0, 25, 15);
		loadDefaults.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This uses acceptModel, which is only set once dataToGui or guiToData has run.
				// The fields are redisplayed only when setCustomizedDefaults returns true.
				if (acceptModel.setCustomizedDefaults(textNameSP.getText()
						.trim())) {
					dataToGui(acceptModel);
				}
			}
		});
		return panel;
	}

	/**
	 * <p>
	 * This method handles events based on the caller's source.
	 * </p>
	 * 
	 * @param actionEvent
	 *            ActionEvent
	 */
	private void handleActionPerformed(ActionEvent actionEvent) {
		if (actionEvent.getSource() == buttonChooser) {
			handleButtonChooser(actionEvent);
		}
	}

	/**
	 * <p>
	 * This method handles the event when the ActionListener for the chooser
	 * button is triggered.
	 * </p>
	 * 
	 * @param actionEvent
	 *            ActionEvent
	 */
	private void handleButtonChooser(ActionEvent actionEvent) {
		// Here, the user clicks the "..." button next to the software package field.
		navigator = NavigatorLoader.getInstance()
				.getNavigatorSingleSWPackageChooser(frame);
		navigator.show();
		if (navigator.isChanged()) {
			String selectedElement = navigator.getSelectedElement();
			textNameSP.setText(selectedElement);
		}
		// This is called directly so the button states match the field even when the navigator
		// made no change.
		handleCaret(null);
		setFocusedComponent(textNameSP);
	}

	/**
	 * Enables or disables the load defaults and add buttons depending on
	 * whether a software package name is entered, and passes the name to the
	 * mobile panel.
	 * 
	 * @param caretEvent
	 *            Event for a change in the text field.
	 */
	private void handleCaret(CaretEvent caretEvent) {
		// A name that is empty or only whitespace disables both buttons.
		if (textNameSP.getText().trim().equals("")) {
			loadDefaults.setEnabled(false);
			panelMobile.buttonAddSP.setEnabled(false);
		} else {
			loadDefaults.setEnabled(enableContainer);
			panelMobile.buttonAddSP.setEnabled(true);
			// The text is stored untrimmed. When the field is blank, spoName keeps its previous
			// value.
			panelMobile.spoName = textNameSP.getText();
		}

	}

	/**
	 * <p>
	 * This method handles the data transfer from the Data Model to the GUI.
	 * </p>
	 * 
	 * @param dataModel
	 *            Reference to a data model.
	 * @return boolean Returns true to indicate an error.
	 */
	protected boolean dataToGui(Object dataModel) {
		// The model must be a SwdAcceptSPModel that is also a SwdDistributionTokens, or the casts
		// below throw ClassCastException.
		acceptModel = (SwdAcceptSPModel) dataModel;
		//---- general ---------------------------------------------------
		textNameSP.setText(acceptModel.getSoftwarePackage());
		handleCaret(null);

		//---- mdist -----------------------------------------------------
		String priority = acceptModel.getPriority();
		// The priority must not be null. Exactly one of these three values selects a radio button,
		// and any other string leaves all three unselected.
		panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
		panelMDist.radioButtonMedium
				.setSelected(priority.equals("PRTY_MEDIUM"));
		panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));

		panelMDist.checkWake.setSelected(acceptModel
				.getWakeOnLan());

		panelMDist.checkRoaming
				.setSelected(acceptModel
						.getRoamEp());
		
		// The panel's own transfer runs after the radio buttons and checkboxes above are set.
		panelMDist.makeDataToGui(acceptModel);
        
		//---- operation modes -------------------------------------------
		operationModes.checkIgnore
				.setSelected(acceptModel
						.getIgnore());
		operationModes.checkLenient.setSelected(acceptModel
				.getLenientDistribution());

		//---- timeouts --------------------------------------------------
		panelMDist.textNotification
				.setText(acceptModel.getNotifyInterval());
		panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution
				.getTime(acceptModel, "Notification",
						panelMDist));
		
		panelMDist.textSend.setText(acceptModel.getSendTimeout());
		panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(
				acceptModel, "Send", panelMDist));
		
		panelMDist.textExecution.setText(acceptModel.getResultTimeout());
		panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution
				.getTime(acceptModel, "Execution", panelMDist));
		
		// This only ever disables. Nothing in this dialog re-enables the MDist panel or OK once a
		// call has disabled them.
		if (!enableContainer) {
		    Tool.setEnabledForContainer(panelMDist, enableContainer);
			super.okButton.setEnabled(enableContainer);
		}

		panelMobile.makeDataToGui(acceptModel);
		panelUserNotification.makeDataToGui(acceptModel);
		// This always returns false, so loading never reports an error.
		return false;
	}

	/**
	 * <p>
	 * This method handles the data transfer from the GUI to the Data Model.
	 * </p>
	 * 
	 * @param dataModel
	 *            Reference to a data model.
	 * 
	 * @return boolean Returns true to indicate an error.
	 */
	protected boolean guiToData(Object dataModel) {
		// Stop any cell edit still in progress first, so the value being typed is committed to the
		// table model before the escalation rows below are read.
		if (panelMobile.table.isEditing()) {
			panelMobile.table.editingStopped(new ChangeEvent(
					panelMobile.table));
		}
		acceptModel = (SwdAcceptSPModel) dataModel;
		// The untrimmed text is validated and stored. When the name is not valid, nothing is
		// written to the model.
		if (SwdParametersValidator.isValidSP(textNameSP.getText())) {
			acceptModel.setSoftwarePackage(textNameSP.getText());
			acceptModel.setLabel(textNameSP.getText());
			
			//---- general -----------------------------------------------
			acceptModel
					.setPriority(ToolSoftwareDistribution
							.getPriority(panelMDist));
			acceptModel
					.setWakeOnLan(panelMDist.checkWake
							.isSelected());
			acceptModel
					.setRoamEp(panelMDist.checkRoaming.isSelected());
			
			// If the MDist panel reports an error, the method returns at once. The name, label,
			// priority, wake and roaming values written above stay in the model.
			if (panelMDist.makeGuiToData(acceptModel)) return true;
			
			//---- operation modes ---------------------------------------
			acceptModel
					.setIgnore(operationModes.checkIgnore.isSelected());
			acceptModel.setLenientDistribution(operationModes.checkLenient
					.isSelected());
			acceptModel
					.setNotifyInterval(panelMDist.textNotification.getText());
			acceptModel.setNotifyIntervalUnit(ToolSoftwareDistribution
					.getTime(panelMDist.comboBoxNotification, panelMDist));
			acceptModel.setSendTimeout(panelMDist.textSend
					.getText());
			acceptModel.setSendTimeoutUnit(ToolSoftwareDistribution
					.getTime(panelMDist.comboBoxSend, panelMDist));
			acceptModel
					.setResultTimeout(panelMDist.textExecution.getText());
			acceptModel
					.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(
							panelMDist.comboBoxExecution, panelMDist));
			panelUserNotification.makeGuiToData(acceptModel);
			if (panelMobile.isNotificationDateMandatory()
					&& panelMobile.table.getRowCount() != 0) {
				// Only the last escalation row is checked. A missing column 0 or 1, or an empty
				// string in column 1, counts as incomplete. The null tests come before the equals
				// call.
				if (panelMobile.tableModel.getValueAt(
						panelMobile.table.getRowCount() - 1, 1) == null
						|| panelMobile.tableModel.getValueAt(
								panelMobile.table.getRowCount() - 1, 0) == null
						|| panelMobile.tableModel.getValueAt(
								panelMobile.table.getRowCount() - 1, 1).equals(
								"")) {
					// The last escalation row is incomplete, so warn the user.
					Tool.showErrorDialog(this, INCOMPLETE_ESCALATE );
					// Returning true marks an error.
					return true;
				}
			}
			// The mobile panel's result becomes this method's error flag.
			return panelMobile.makeGuiToData(acceptModel);
		}
		Tool.showErrorDialog(this, NAME_NOT_VALID);
		// Returning true marks an error.
		return true;

	}

}
