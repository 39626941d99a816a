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

/**Unload dialog of the Software Distribution Plug-in.<br>
 * It is the container for the instruction fields <b>Software Package</b>,
 * <b>Base Software Package</b> and a check box to enable this field, and the operation modes, that are available for a unload.
 * <br><br>
 * This class is derived from com.syrerio.apm.util.gui.dialog.DialogBase.
 */
public class SwdUnloadDialog
extends  DialogBase
implements  Constants, ISwdParametersOptionsConstants {

	///////////////////////////////////////////////////////////////////
	// bin_copyright
	///////////////////////////////////////////////////////////////////
	public static final String bin_copyright =
	  "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n" +
	  "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * If either bundle fails to load, or is not a ListResourceBundle, the error is only printed
	 * and the field stays null. The constant initialisers below then fail with a
	 * NullPointerException while the class is initialised.
	 */
	static private ResourceBundle nlsResources = null;
	static private ResourceBundle resources    = null;
	
	static {
		// This block must stay above the string constants: static initialisers run in textual
		// order, and every constant below reads nlsResources.
		try {
			nlsResources =
			  (ListResourceBundle) ResourceBundle.getBundle(
			    "com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault());
			resources =
			  (ListResourceBundle) ResourceBundle.getBundle(
			    "com.syrerio.apm.plugin.sd.SWDisResources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded." + e);
		}
	}
	
	private static final String PLUGIN_UNLOAD = nlsResources.getString("PlugInUnload");
	
	private static final String GENERAL = " " + nlsResources.getString("General");

	private static final String NAME_SP = " " + nlsResources.getString("NameSP");

	private static final String OPERATION = " " + nlsResources.getString("Operation");

	private static final String LOAD_DEFAULTS = " " + nlsResources.getString("LoadDefaults");

	private static final String MDIST = " " + nlsResources.getString("MDist");

	private static final String OPERATION_MODES =
	  " " +
	  nlsResources.getString("OperationModes");

	private static final String VARIABLES = " " + nlsResources.getString("Variables");

	private static final String MOBILE_SETTINGS =
	  " " + nlsResources.getString("MobileSettings");

	private static final String INCOMPLETE_ESCALATE =
	  " " + nlsResources.getString("IncompleteEscalate");

	private static final String NAME_NOT_VALID = " " + nlsResources.getString("NameNotValid");

	private static final String BASE_PACKAGE_NOT_VALID =
	  " " +
	  nlsResources.getString("BasePackageNotValid");



	private JPanel panel;
	private JTabbedPane tabbedPane;
	private JTextField textNameSP;
	private JButton buttonChooser;

	private INavigator navigator;
	private Frame frame;
	private PanelOperationModes operationModes;
	private PanelMDist panelMDist = new PanelMDist(false, false, false, true);
	private JButton loadDefaults = new JButton(LOAD_DEFAULTS);

	private SwdUnloadSPModel unloadModel;

	private ActionAdapter actionAdapter = new ActionAdapter();
	private CaretAdaptor caretAdapter = new CaretAdaptor();

	private boolean enableContainer;

	/**Constructor creates an unload dialog object.
	 * @param frame the parent frame of the JDialog
	 * @param enableContainer true if the name fields are editable
	 */
	public SwdUnloadDialog(Frame frame, boolean enableContainer) {
		super(frame);

		this.frame = frame;
		this.enableContainer = enableContainer;
		operationModes = new PanelOperationModes(frame, "load", false);

		setTitle(PLUGIN_UNLOAD);
		setSize(570, 510);
		setResizable(true);
		// The name panel must be built before setFocusedComponent and setEnabledForContainer
		// below, because it creates textNameSP.
		panel = preparePanelCenter();

		JPanel panel2 = preparePanelName();

		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().setBorder(new EmptyBorder(0, 15, 0, 15));
		super.getCenterPanel().add("North", panel2);
		super.getCenterPanel().add("Center", panel );
		if(enableContainer)
			setFocusedComponent(textNameSP);

		// In read-only mode the whole name row is disabled, including the chooser and Load
		// Defaults buttons.
		Tool.setEnabledForContainer(panel2, enableContainer);
	}

	/**This method prepares the panel that contains the two tabbes <b>MDIST</b> and <b>OPERATION MODES</b><br>
	 * Adds the panels for the display of these two tabs
	 */
	private JPanel preparePanelCenter() {
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4, 10, 4, 10));
		// GridLayout ignores the "Center" name passed to add below, so the single tabbed pane
		// fills the panel.
		panel.setLayout(new GridLayout());

		tabbedPane = new JTabbedPane();

		panel.add("Center", tabbedPane );

		tabbedPane.addTab(OPERATION_MODES, operationModes );
		// Selecting index 0 right after the first tab is added makes Operation Modes the tab shown
		// when the dialog opens.
		tabbedPane.setSelectedIndex(0);

		tabbedPane.addTab(MDIST, panelMDist );

		return panel;
	}

	
	/**This method prepares the panel that contains the instruction field <b>Software Package</b>,
	 * the button to open the Navigator and the button to load the defaults.
	 */
	private JPanel preparePanelName() {
		JPanel panel1 = new JPanel();

		panel1.setBorder(new EmptyBorder(4, 4, 4, 4));
		panel1.setLayout(new GridBagLayout());

		Tool.addToGridBagLayout(
		  panel1,
		  new WDHeading(NAME_SP),
		  0,
		  0,
		  0,
		  1,
		  GridBagConstraints.HORIZONTAL,
		  GridBagConstraints.NORTHWEST,
		  1.0,
		  0.0,
		  10,
		  5,
		  0,
		  5);

		textNameSP = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(
		  panel1,
		  textNameSP,
		  0,
		  1,
		  1,
		  1,
		  GridBagConstraints.HORIZONTAL,
		  GridBagConstraints.NORTHWEST,
		  1.0,
		  0.0,
		  10,
		  20,
		  0,
		  5);
		// Every caret move re-evaluates whether Load Defaults is enabled, so the button follows
		// the typed name.
		textNameSP.addCaretListener(caretAdapter);

		buttonChooser = new JButton("...");
		buttonChooser.setPreferredSize(new Dimension(50, 20));
		buttonChooser.setMaximumSize(new Dimension(50, 20));
		Tool.addToGridBagLayout(
		  panel1,
		  buttonChooser,
		  1,
		  1,
		  1,
		  1,
		  GridBagConstraints.HORIZONTAL,
		  GridBagConstraints.NORTHWEST,
		  0.0,
		  0.0,
		  10,
		  5,
		  0,
		  10);

		buttonChooser.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(
		  panel1,
		  loadDefaults,
		  2,
		  1,
		  1,
		  1,
		  GridBagConstraints.HORIZONTAL,
		  GridBagConstraints.WEST,
		  0.0,
		  0.0,
		  8,
		  0,
		  25,
		  10);
		loadDefaults.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// unloadModel is only assigned in dataToGui. The fields are refreshed only when
				// setCustomizedDefaults reports true, so a failed lookup leaves the user's entries
				// untouched.
				if(unloadModel.setCustomizedDefaults(textNameSP.getText().trim()))
					dataToGui(unloadModel);
			}
		});

		return panel1;
	}

	/**ActionAdapter  for this dialog
	 */
	public class ActionAdapter
	implements  ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}

	/**CaretAdapter for this dialog
	 */
	public class CaretAdaptor
	implements  CaretListener {
		public void caretUpdate(CaretEvent e) {
			handleCaret(e);
		}
	}

	/**This method handles the ActionEvent for the button to open the Navigator to chose a soft ware package.
	 * @param actionEvent
	 */
	private void handleActionPerformed(ActionEvent actionEvent) {
		// Only buttonChooser is registered with actionAdapter, so any other source is ignored.
		if (actionEvent.getSource() == buttonChooser) {
			handleButtonChooser(actionEvent);

		}
	}

	//----------- Methods which handle the GUI events
	
	/**This method handles the event for the button to open the Navigator to chose a Software Package<br>
	 * Sets the name of the chosen software package in the instruction field <b>Software Package</b>.
	 * @param actionEvent
	 */
	private void handleButtonChooser(ActionEvent actionEvent) {
		// A new chooser is requested on every click. The text field is overwritten only when the
		// navigator reports a change, so cancelling keeps the typed name.
		navigator =
		  NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);

		navigator.show();

		if (navigator.isChanged() == true) {

			String name = navigator.getSelectedElement();

			textNameSP.setText(name);

		}

		// Called directly because the button state must be right even if setText produced no caret
		// event. The event argument is unused, so null is accepted.
		handleCaret(null);

		setFocusedComponent(textNameSP);
	}

	private void handleCaret(CaretEvent e) {
		// A name of only spaces counts as empty, matching the trim used when loading defaults.
		if(textNameSP.getText().trim().equals("")) {
			loadDefaults.setEnabled(false);
		} else {
			loadDefaults.setEnabled(true);
		}
	}

	/**This is the data part of the first phase of the dialog. It displays the information which is stored in the GUI structure
	 * unloadModel which is of the type SwdUnloadSPModel.<br>
	 * This information is then displayed in the appropriate GUI components.
	 * @param model structure which holds the information
	 */
	protected boolean dataToGui(Object model) {

		// Any model that is not a SwdUnloadSPModel fails here with a ClassCastException.
		unloadModel = (SwdUnloadSPModel)model;

		textNameSP.setText(unloadModel.getSoftwarePackage());
		// Re-evaluated after setText so Load Defaults matches the loaded name.
		handleCaret(null);

		operationModes.checkForce.setSelected(unloadModel.getForce());
		operationModes.checkIgnore.setSelected(unloadModel.getIgnore());
		operationModes.textBasePackage.setText(unloadModel.getBaseSp());
		// An empty base package means delta mode is off. guiToData stores "" when the delta box is
		// cleared, so the two directions round-trip. A null value fails on equals.
		if(unloadModel.getBaseSp().equals("")) {
			operationModes.textBasePackage.setEnabled(false);
			operationModes.checkDelta.setSelected(false);
			operationModes.buttonChooser.setEnabled(false);
		} else {
			operationModes.textBasePackage.setEnabled(true);
			operationModes.checkDelta.setSelected(true);
			operationModes.buttonChooser.setEnabled(true);
		}

		String priority = unloadModel.getPriority();
		// Each button is set to whether the stored token matches its level. A token other than
		// these three matches none of them.
		panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
		panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
		panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));

		// MDIST
		panelMDist.makeDataToGui(unloadModel);
		panelMDist.textNotification.setText(unloadModel.getNotifyInterval());
		panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(unloadModel,"Notification",panelMDist));
		panelMDist.textSend.setText(unloadModel.getSendTimeout());
		panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(unloadModel,"Send",panelMDist));
		panelMDist.textExecution.setText(unloadModel.getResultTimeout());
        panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(unloadModel,"Execution",panelMDist));

		// Read-only dialogs get the MDist tab and the OK button disabled. Nothing here enables
		// them again when enableContainer is true.
		if(!enableContainer) {
			Tool.setEnabledForContainer(panelMDist, enableContainer);
			this.okButton.setEnabled(enableContainer);
		}

		
		// false means no error, the same convention guiToData uses, where true keeps the dialog
		// from accepting.
		return false;

	}  //end dataToGui(Object)

	/**This is the data part of the second phase of the dialog. It extracts out of the GUI components the information which is stored in the GUI structure
	 * unloadModel which is of the type SwdUnloadSPModel.<br>
	 * This information is then used for the actions of the plug-in.
	 * @param model structure where the information is stored
	 */
	protected boolean guiToData(Object model) {

		boolean error = false;
		unloadModel = (SwdUnloadSPModel)model;

		// This check runs before any write, so an invalid name leaves the model unchanged.
		if(!SwdParametersValidator.isValidSP(textNameSP.getText())) {
			Tool.showErrorDialog(this, NAME_NOT_VALID);
			return true;
		}

		unloadModel.setSoftwarePackage(textNameSP.getText());
		unloadModel.setLabel(textNameSP.getText());

		unloadModel.setForce(operationModes.checkForce.isSelected());

		unloadModel.setIgnore(operationModes.checkIgnore.isSelected());

		if(operationModes.checkDelta.isSelected()) {
			// By the time this check can fail, the name, label, force and ignore flags have
			// already been written to the model.
			if(!SwdParametersValidator.isValidSP(operationModes.textBasePackage.getText())) {
				Tool.showErrorDialog(this, BASE_PACKAGE_NOT_VALID);
				return true;
			}

			unloadModel.setBaseSp(operationModes.textBasePackage.getText());
		} else {
			unloadModel.setBaseSp("");
		}

		unloadModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));

		// MDIST
		error = panelMDist.makeGuiToData(unloadModel);
		// On an MDist error the priority is already stored, but the notification and timeout
		// values are not.
		if(error) return true;
		
		unloadModel.setNotifyInterval(panelMDist.textNotification.getText());
		unloadModel.setNotifyIntervalUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification,panelMDist));
		unloadModel.setSendTimeout(panelMDist.textSend.getText());
		unloadModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend,panelMDist));
		unloadModel.setResultTimeout(panelMDist.textExecution.getText());
		unloadModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution,panelMDist));

		return false;
	}  //end guiToData(Object)

}
