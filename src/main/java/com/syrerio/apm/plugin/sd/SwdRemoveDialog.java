/*
 * A Swing dialog for editing the parameters of a software-package remove operation. A name row
 * with a text field, a "..." chooser button and a load-defaults button sits above tabs for
 * operation modes, variables, distribution (MDist), mobile settings and user notification.
 * dataToGui copies a SwdRemoveSPModel into the widgets, and guiToData validates the widgets and
 * writes them back into the model; each validation failure shows an error dialog and returns true.
 * Caret changes in the name field refresh the package variable table and the enabled state of the
 * buttons that need a package name. The model must be assigned before the name field holds text,
 * because that refresh reads the model.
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.table.DefaultTableModel;

/**
 * This class is used by SwdRemove edit operator dialog
 */

public class SwdRemoveDialog extends DialogBase implements Constants,ISwdParametersOptionsConstants {

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n" +
        "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."+
        "\n\n";

    /**
     * Localized label bundle; the static block below reads all the label constants from it, and
     * resources is loaded alongside it.
     */
    private static ResourceBundle nlsResources = null;

    /**
     * User requested resources.
     */
    private static ResourceBundle resources = null;

    /**
     * All label constants are assigned once in the static block; every one except PLUGIN_REMOVE,
     * which is used as the window title, gets a leading space.
     */
    private static final String  PLUGIN_REMOVE;
    private static final String  GENERAL;
    private static final String  NAME_SP;
    private static final String  OPERATION;
    private static final String  LOAD_DEFAULTS;
    private static final String  USER_NOTIFICATION_SETTINGS;
    private static final String  MDIST;
    private static final String  OPERATION_MODES;
    private static final String  VARIABLES;
    private static final String  MOBILE_SETTINGS;
	private static final String  INCOMPLETE_ESCALATE;
    private static final String  NAME_NOT_VALID;
    private static final String  INCORRECT_VALUES;

   /**
    * Load resources
    */
	static {
		// Both bundles are loaded for the default locale; on failure the exception is printed and
		// execution continues to the getString calls.
		try {
			nlsResources =
				(ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources",
												Locale.getDefault());
			resources =
				(ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",
											Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded."+ e);
		}
		PLUGIN_REMOVE = nlsResources.getString("PlugInRemove");
		GENERAL = " " + nlsResources.getString("General");
		NAME_SP = " " + nlsResources.getString("NameSP");
		OPERATION = " " + nlsResources.getString("Operation");
		LOAD_DEFAULTS = " " + nlsResources.getString("LoadDefaults");
		USER_NOTIFICATION_SETTINGS =
			" " + nlsResources.getString("UserNotifcationSettings");
		MDIST = " " + nlsResources.getString("MDist");
		OPERATION_MODES = " " + nlsResources.getString("OperationModes");
		VARIABLES = " " + nlsResources.getString("Variables");
		MOBILE_SETTINGS = " " + nlsResources.getString("MobileSettings");
		INCOMPLETE_ESCALATE = " " + nlsResources.getString("IncompleteEscalate");
		NAME_NOT_VALID = " " + nlsResources.getString("NameNotValid");
		INCORRECT_VALUES = " " + nlsResources.getString("IncorrectValues");
	}
	/**
	 * Tab container built by preparePanelCenter; dataToGui disables everything inside it when the
	 * dialog is read-only.
	 */
	private JPanel panel;
	private JTabbedPane tabbedPane;
	private JTextField textNameSP;
	private JButton buttonChooser;
	/**
	 * Editable flag from the constructor; it drives enabling of the name row, the load-defaults
	 * button and the OK button.
	 */
	private boolean enableContainer;
	private INavigator navigator;
	private Frame frame;

    private PanelOperationModes operationModes;
    /**
     * Created during field initialization, before the constructor body runs, so the constructor
     * can link it to the mobile and notification panels.
     */
    private PanelMDist panelMDist = new PanelMDist(false, false, false, false);
    private PanelMobile panelMobile;
    private PanelVariables panelVariables;
    private PanelUserNotification panelUserNotification;
    /**
     * The static initializer has already set LOAD_DEFAULTS, so the label is available when this
     * instance field is initialized.
     */
    private JButton loadDefaults = new JButton(LOAD_DEFAULTS);

	/**
	 * Assigned by dataToGui or guiToData; showVariablesSP, getModifiedVariablesSp and the
	 * load-defaults action all dereference it.
	 */
	private SwdRemoveSPModel removeModel;

	/**
	 * These three listener objects forward Swing events to the dialog's private handlers.
	 */
	private ActionAdapter actionAdapter = new ActionAdapter();
	private CaretAdaptor caretAdapter = new CaretAdaptor();
	private KeyAdapter keyAdaptor = new KeyAdapter();
	public class ActionAdapter
		implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
			handleActionPerformed(actionEvent);
		}
	}

	public class CaretAdaptor implements javax.swing.event.CaretListener
	{
		public void caretUpdate(javax.swing.event.CaretEvent caretEvent) {
			handleCaret(caretEvent);
		}
	}

	public class KeyAdapter implements KeyListener
	{

		public void keyTyped(java.awt.event.KeyEvent keyEvent) {}
		public void keyPressed(java.awt.event.KeyEvent keyEvent) {}
		public void keyReleased(java.awt.event.KeyEvent keyEvent)
		{
			// Enter and Escape shortcuts are skipped while either note field has focus, so keys
			// typed there are not treated as OK or Cancel.
			if (!(panelMobile.textNote.hasFocus() ||
				panelUserNotification.textNote.hasFocus()) )
			{
				//default  return  to okButton and esc to cancel
				if ((Locale.getDefault() == Locale.JAPAN ||
					Locale.getDefault() == Locale.JAPANESE ||
					Locale.getDefault().toString().equals("ja_JP")) ||
					Locale.getDefault() == Locale.CHINA)
				{
					// In a Japanese or Chinese default locale, OK and Cancel require Ctrl held
					// with Enter or Escape. Locale is compared by identity to the constants, and
					// the ja_JP string check also matches equal instances that are not the
					// constant object.
					if ( (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) &&
						 (keyEvent.isControlDown()))
					{
						okButton.doClick();
					}
					if ( (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) &&
						 (keyEvent.isControlDown()))
					{
						handleActionPerformedCancel(null);
					}
				}
				else
				{
					// In every other locale, a plain Enter clicks OK and a plain Escape cancels.
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
					{
						okButton.doClick();
					}
					if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
					{
						handleActionPerformedCancel(null);
					}
				}
			}
			//Help
			if ( keyEvent.getKeyCode() == KeyEvent.VK_F1 )
			{
				// F1 opens help regardless of focus by building a synthetic "Help" action event
				// from the help button.
				ActionEvent ae = new ActionEvent( helpButton,
												  ActionEvent.ACTION_PERFORMED,
												  "Help" );
				displayHelp.actionPerformed(handleActionPerformedHelp(ae));
			}
		}
	}


	/**
	 * Construction order matters. operationModes and panelMobile must exist before
	 * preparePanelCenter adds them as tabs. preparePanelName must run first because
	 * PanelUserNotification receives textNameSP. The panelMDist links come after
	 * preparePanelCenter, which creates panelUserNotification.
	 */
	public SwdRemoveDialog(Frame parent, boolean enableContainer)
	{
		super(parent);
		frame = parent;
		this.enableContainer = enableContainer;
		operationModes = new PanelOperationModes(frame, "remove", true);
		setTitle(PLUGIN_REMOVE);
		setSize(570, 540);
		setResizable(true);

		panelMobile = new PanelMobile(parent, false,enableContainer);
		JPanel panelNameSP = preparePanelName();
		panel = preparePanelCenter();

		panelMDist.setMobilePanel(panelMobile);
		panelMDist.setUserNotificationPanel(panelUserNotification);

		getCenterPanel().setLayout(new BorderLayout());
		getCenterPanel().add(BorderLayout.NORTH, panelNameSP);
		getCenterPanel().add(BorderLayout.CENTER, panel);

		if (enableContainer)
		{
			setFocusedComponent(textNameSP);
		}

		// In read-only mode the name field, chooser and load-defaults button are all disabled.
		Tool.setEnabledForContainer(panelNameSP, enableContainer);

		// Replaces the base dialog's key listener so that only this class's Enter, Escape and F1
		// handling applies.
		removeKeyListener(super.keyAdapter);
		addKeyListener(keyAdaptor);
		addMouseListener (new SymMouse (this));
	}

	private JPanel preparePanelCenter()
	{
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4, 10, 4, 10));
		panel.setLayout(new GridLayout());

		///TAB
		tabbedPane = new JTabbedPane();
		// The GridLayout has a single component, so the tab pane fills the whole panel.
		panel.add(BorderLayout.CENTER, tabbedPane);

		tabbedPane.addTab(OPERATION_MODES, operationModes);
		tabbedPane.setSelectedIndex(0);

		panelVariables = new PanelVariables(enableContainer);
		tabbedPane.addTab(VARIABLES, panelVariables);

		tabbedPane.addTab(MDIST, panelMDist);
		tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);

		panelUserNotification = new PanelUserNotification(frame, false, enableContainer, textNameSP);

		tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, panelUserNotification);

		return panel;
	}

	private JPanel preparePanelName()
	{
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));
		panel.setLayout(new GridBagLayout());

		Tool.addToGridBagLayout(
			panel,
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
			20,
			0,
			20);

		textNameSP = new WDTextField(enableContainer);

		Tool.addToGridBagLayout(
			panel,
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
			35,
			0,
			5);
		// Fires on every text change or caret move, so the variable table and button states follow
		// the name as it is typed.
		textNameSP.addCaretListener(caretAdapter);

		buttonChooser = new JButton("...");
		buttonChooser.setPreferredSize(new Dimension(50, 20));
		buttonChooser.setMaximumSize(new Dimension(50, 20));

		Tool.addToGridBagLayout(
			panel,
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
			panel,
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
			25);

		loadDefaults.addActionListener(
			new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent actionEvent)
				{
					// The name is trimmed before lookup, and the widgets are reloaded only when
					// the model reports that customized defaults were applied.
					if (removeModel.setCustomizedDefaults(textNameSP.getText().trim()))
						dataToGui(removeModel);
				}
			});

		return panel;
	}

	private void handleActionPerformed(ActionEvent actionEvent)
	{
		if (actionEvent.getSource() == buttonChooser)
		{
			handleButtonChooser(actionEvent);
		}
	}

	/**
	 * Opens the package chooser and copies its selection into the name field only if the user
	 * changed it.
	 */
	private void handleButtonChooser(java.awt.event.ActionEvent actionEvent)
	{
		navigator =
			NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);
		navigator.show();

		if (navigator.isChanged())
		{
			String nameSP = navigator.getSelectedElement();
			textNameSP.setText(nameSP);
		}

		// Called explicitly so buttons and the variable table are refreshed even when the text did
		// not change and no caret event fired.
		handleCaret(null);
		setFocusedComponent(textNameSP);
	}

	/**
	 * A blank or whitespace-only name disables load-defaults and the mobile add button. Otherwise
	 * load-defaults follows the editable flag, and the mobile panel receives the untrimmed name.
	 */
	private void handleCaret(CaretEvent caretEvent)
	{

		showVariablesSP();

		if (textNameSP.getText().trim().equals(""))
		{
			loadDefaults.setEnabled(false);
			panelMobile.buttonAddSP.setEnabled(false);
		}
		else
		{
			loadDefaults.setEnabled(enableContainer);
			panelMobile.buttonAddSP.setEnabled(true);
			panelMobile.spoName = textNameSP.getText();
		}
	}

	/**
	 * Rebuilds the package variable table from the model's variables for the current name. Only an
	 * exactly empty name skips the rebuild, leaving the old rows; a whitespace-only name still
	 * queries the model. Row order follows Hashtable enumeration, which is not specified.
	 */
	private void showVariablesSP()
	{
		if (!textNameSP.getText().equals(""))
		{
			Hashtable userVariables = this.removeModel.getUserVariables(textNameSP.getText());

			panelVariables.tableModel.setNumRows(0);

			for (Enumeration enumeration = userVariables.keys();
				enumeration.hasMoreElements();)
			{
				String key = (String)enumeration.nextElement();
				String value = (String)userVariables.get(key);

				Vector vector = new Vector();
				vector.addElement(key);
				vector.addElement(value);
				panelVariables.tableModel.addRow(vector);
			}
		}
	}

	/**
	 * Reads column 0 as key and column 1 as value from each row. A duplicate key keeps the last
	 * row's value, and Hashtable.put throws NullPointerException for a null key or value.
	 */
	private Hashtable getVariables(DefaultTableModel tableModel)
	{
		Hashtable variables = new Hashtable();

		Vector vector = tableModel.getDataVector();

		for (int i = 0; i < vector.size(); i++)
		{
			Vector row = (Vector)vector.elementAt(i);
			String key = (String)row.elementAt(0);
			String value = (String)row.elementAt(1);

			variables.put(key, value);
		}

		return variables;
	}

	/**
	 * Keeps only package variables whose edited value differs from the stored one; keys absent
	 * from the table are ignored. Example: stored {A=1, B=2} and table {A=1, B=3} give {B=3}.
	 */
	private Hashtable getModifiedVariablesSp()
	{
		Hashtable variablesSp = this.removeModel.getUserVariables(textNameSP.getText());
		Hashtable variables = getVariables(panelVariables.tableModel);
		Hashtable modifiedVariables = new Hashtable();
		for (Enumeration enumeration = variablesSp.keys();
			enumeration.hasMoreElements();)
		{
			String key = (String)enumeration.nextElement();
			String value = (String)variablesSp.get(key);
			if (variables.containsKey(key) )
			{
				String newValue =(String)variables.get(key);
				if (!value.equals(newValue))
					modifiedVariables.put(key, newValue);
			}
		}
		return modifiedVariables;
	}

	protected boolean dataToGui(Object obj)
	{
		// The model must be stored before handleCaret, because handleCaret reaches
		// showVariablesSP, which reads it.
		this.removeModel = (SwdRemoveSPModel)obj;
		textNameSP.setText(removeModel.getSoftwarePackage());

		handleCaret(null);
		//MDist
		String prty = this.removeModel.getPriority();
		// Each radio button is selected only when the model string matches exactly, so an
		// unrecognized priority leaves none selected. The same pattern is used for transactional,
		// undoable and reboot below.
		panelMDist.radioButtonLow.setSelected(prty.equals("PRTY_LOW"));
		panelMDist.radioButtonMedium.setSelected(prty.equals("PRTY_MEDIUM"));
		panelMDist.radioButtonHigh.setSelected(prty.equals("PRTY_HIGH"));

		panelMDist.checkWake.setSelected(this.removeModel.getWakeOnLan());
		panelMDist.checkRoaming.setSelected(this.removeModel.getRoamEp());

		panelMDist.makeDataToGui(this.removeModel);

		panelMDist.textNotification.setText(this.removeModel.getNotifyInterval());
		panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(this.removeModel,"Notification", panelMDist));

		panelMDist.textSend.setText(this.removeModel.getSendTimeout());
		panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(this.removeModel,"Send", panelMDist));

		panelMDist.textExecution.setText(this.removeModel.getResultTimeout());
		panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(this.removeModel,"Execution", panelMDist));

		//Operation Modes
		String trans = this.removeModel.getTransactional();
		operationModes.checkDependency.setSelected(this.removeModel.getDependencyCheck());
		operationModes.transactionalNo.setSelected(trans.equals("TRAN_NO"));
		operationModes.transactionalYes.setSelected(trans.equals("TRAN_YES"));
		operationModes.transactionalIf.setSelected(trans.equals("TRAN_IF_NEC"));

		operationModes.transactionalAutoCommit.setSelected(this.removeModel.getAutoCommit());
		String undoable = this.removeModel.getUndoable();
		operationModes.undoableNo.setSelected(undoable.equals("UNDO_NO"));
		operationModes.undoableYes.setSelected(undoable.equals("UNDO_YES"));
		operationModes.undoableIf.setSelected(undoable.equals("UNDO_IF_POS"));
		operationModes.undoableTrans.setSelected(undoable.equals("UNDO_TRANS"));

		operationModes.undoableAuto.setSelected(this.removeModel.getAutoAccept());

		String reboot = this.removeModel.getReboot();
		operationModes.rebootNo.setSelected(reboot.equals("REBOOT_NO"));
		operationModes.rebootYes.setSelected(reboot.equals("REBOOT_YES"));
		operationModes.rebootOnlyIf.setSelected(reboot.equals("REBOOT_IF_NEC"));
		operationModes.rebootAuto.setSelected(reboot.equals("REBOOT_AUTO"));

		operationModes.checkForce.setSelected(this.removeModel.getForce());
		operationModes.checkIgnore.setSelected(this.removeModel.getIgnore());
		operationModes.checkLenient.setSelected(this.removeModel.getLenientDistribution());

		// activates dependant components in panelOperationModes
		operationModes.handlePerformedTransactionalNo();
		// These handlers apply the enabling rules tied to the radio and check boxes just set,
		// without any user event firing.
		operationModes.handlePerformedTransactionalYes();
		operationModes.handlePerformedTransactionalIf();
		operationModes.handlePerformedUndoableNo();
		operationModes.handlePerformedUndoableYes();
		operationModes.handlePerformedUndoableIf();
		operationModes.handlePerformedUndoableTrans();
		operationModes.handlePerformedTransactionalAutoCommit();

		//Variables
		showVariablesSP();
		// The package's own variables are shown by showVariablesSP; this table holds the model's
		// user variables. Both are rebuilt from scratch.
		Hashtable userVariables = this.removeModel.getUserVariables();

		panelVariables.tableModelVar.setNumRows(0);

		for (Enumeration enumeration = userVariables.keys();
			enumeration.hasMoreElements();)
		{
			String key = (String)enumeration.nextElement();
			String value = (String)userVariables.get(key);

			Vector vector = new Vector();
			vector.addElement(key);
			vector.addElement(value);
			panelVariables.tableModelVar.addRow(vector);
		}

		// Refreshes the button states again after all panels have been filled.
		handleCaret(null);

		panelVariables.buttonVarRemove.setEnabled(false);

		if (!enableContainer)
		{
			// Disables every widget, then re-enables the tab pane so tabs can still be browsed; OK
			// stays disabled.
			Tool.setEnabledForContainer(panel, enableContainer);
			tabbedPane.setEnabled(true);
			okButton.setEnabled(enableContainer);
		}

		panelMobile.makeDataToGui(this.removeModel);
		panelUserNotification.makeDataToGui(this.removeModel);

		// Always returns false.
		return false;
	}

	/**
	 * Stops any active cell editing first so values still in editors are committed to the table
	 * models before they are read.
	 */
	protected boolean guiToData(Object obj)
	{
		if (panelMobile.table.isEditing())
			panelMobile.table.getCellEditor().stopCellEditing();
		if (panelVariables.tableVar.isEditing())
			panelVariables.tableVar.getCellEditor().stopCellEditing();
		if (panelVariables.table.isEditing())
			panelVariables.table.getCellEditor().stopCellEditing();

		removeModel = (SwdRemoveSPModel)obj;


		// Returns before the model is touched if the name is invalid. Later failures return after
		// earlier setters have already written into the model.
		if (!SwdParametersValidator.isValidSP(textNameSP.getText()))
		{
			Tool.showErrorDialog(this, NAME_NOT_VALID);
			return true;
		}

		removeModel.setSoftwarePackage(textNameSP.getText());
		removeModel.setLabel(textNameSP.getText());

		removeModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));
		removeModel.setWakeOnLan(panelMDist.checkWake.isSelected());
		removeModel.setRoamEp(panelMDist.checkRoaming.isSelected());

		// A true result from the MDist panel means it rejected its input, so the rest is skipped.
		if (panelMDist.makeGuiToData(removeModel))
			return true;

		removeModel.setNotifyInterval(panelMDist.textNotification.getText());
		removeModel.setNotifyIntervalUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification, panelMDist));

		removeModel.setSendTimeout(panelMDist.textSend.getText());
		removeModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend, panelMDist));

		removeModel.setResultTimeout(panelMDist.textExecution.getText());
		removeModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution, panelMDist));

		//Op Modes
		removeModel.setDependencyCheck(operationModes.checkDependency.isSelected());
		removeModel.setTransactional(ToolSoftwareDistribution.getTransactional(operationModes));
		removeModel.setUndoable(ToolSoftwareDistribution.getUndoable(operationModes));
		removeModel.setReboot(ToolSoftwareDistribution.getReboot(operationModes));
		removeModel.setAutoCommit(operationModes.transactionalAutoCommit.isSelected());
		removeModel.setAutoAccept(operationModes.undoableAuto.isSelected());
		removeModel.setForce(operationModes.checkForce.isSelected());
		removeModel.setIgnore(operationModes.checkIgnore.isSelected());
		removeModel.setLenientDistribution(operationModes.checkLenient.isSelected());

		//User info
		panelUserNotification.makeGuiToData(removeModel);

		//Variables
		Vector vec1 = panelVariables.tableModelVar.getDataVector();
		// Every user-variable row needs a non-empty name and a value that is not blank after
		// trimming.
		for (int i = 0; i < vec1.size(); ++i)
		{
			Vector row = (Vector)vec1.elementAt(i);
			String variable = (String)row.elementAt(0);
			String value = (String)row.elementAt(1);

			if (variable.equals("") || value.equals("") || value.trim().equals(""))
			{
				Tool.showErrorDialog(this, INCORRECT_VALUES);
				return true;
			}
		}

		// Merges the two tables: edited package variables first, then user variables overwrite
		// matching keys. Example: modified {B=3} plus user {B=5, C=7} gives {B=5, C=7}.
		Hashtable table = getVariables(panelVariables.tableModelVar);
		Hashtable tablePP = getModifiedVariablesSp();

		for (Enumeration enum2 = table.keys(); enum2.hasMoreElements();)
		{
			String key = (String)enum2.nextElement();
			String value = (String)table.get(key);
			tablePP.put(key, value);
		}

		// User values were already checked, so this loop mainly catches package-variable edits
		// left blank.
		for (Enumeration enum3 = tablePP.keys(); enum3.hasMoreElements();)
		{
			String key = (String)enum3.nextElement();
			String value = (String)tablePP.get(key);

			if (value.equals("") || value.trim().equals(""))
			{
				Tool.showErrorDialog(this, INCORRECT_VALUES);
				return true;
			}
		}

		removeModel.setUserVariables(tablePP);

		//Esc
		if (panelMobile.isNotificationDateMandatory()  &&
			panelMobile.table.getRowCount() != 0 &&
			(((panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() -1 , 1) == null ||
				panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() -1 , 0) == null)) ||
				panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() -1 , 1).equals("")))
		{
			// Reached when a notification date is mandatory and the last mobile escalation row has
			// a null column 0 or 1, or an empty column 1.
			Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
			return true;
		}

		// The final result comes from the mobile panel's own conversion, with true again meaning
		// failure.
		return (panelMobile.makeGuiToData(removeModel));
	}

	/**
	* Implementation of MouseListener.
	*/
	static class SymMouse extends MouseAdapter
	{
		/**
		 * Forwards mouse-exit events only when the source is the dialog itself, not one of its
		 * children.
		 */
		private final SwdRemoveDialog dialog;
		SymMouse(SwdRemoveDialog adaptee)
		{
			dialog = adaptee;
		}

		public void mouseExited (MouseEvent event)
		{
			if (event.getSource() == dialog)
			{
				dialog.SwdRemoveDialog_mouseExited(event);
			}
		}
	} // End class SymMouse

	/**
	 * The handler body is empty, so leaving the dialog with the mouse has no effect.
	 */
	void SwdRemoveDialog_mouseExited(MouseEvent event)
	{
	}
}
