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
 * Dialog that edits a SwdUndoSPModel. It shows the package name at the top and four tabs below.
 * dataToGui fills the controls from the model, and guiToData writes them back. guiToData returns
 * true on any error, and fields copied before the error stay in the model.
 */
public class SwdUndoDialog extends DialogBase implements Constants, ISwdParametersOptionsConstants
{
  //Component definitions
  /** Panel containing the tabbed pane */
  private JPanel panel;
  /** Tabbed pane containing the panes */
  private JTabbedPane tabbedPane;
  /** Text field containing the software package name common to the whole dialog */
  private JTextField textNameSP;
  /** Button for opening a chooser dialog to choose the SP to undo */
  private JButton buttonChooser;

  //Helper components
  /** Navigator object, used to feed the chooser */
  private INavigator navigator;
  /** Frame datamember */
  private Frame frame;
  /** defines if dialog can be modified*/
  private boolean enableContainer;

  /** Handles button actions */
  public class ActionAdapter implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      handleActionPerformed(e);
    }
  }

  /** Handles caret updates */
  public class CaretAdaptor implements CaretListener
  {
    public void caretUpdate(CaretEvent e)
    {
      handleCaret(e);
    }
  }

  /** Handles key actions */
  public class KeyAdapter implements KeyListener
  {
    public void keyPressed(KeyEvent e)
    {
    }
    public void keyReleased(KeyEvent e){
      // Enter and Escape are ignored while either note field has focus, so those keys stay with
      // the field. F1 below is handled regardless of focus.
      if ((!panelMobile.textNote.hasFocus())&&(!panelUserNotification.textNote.hasFocus()))
      {

        // Locale == compares identity, so the toString test also catches a Japanese locale built
        // separately from the constant. Locale.CHINA matches only the zh_CN instance.
        if ((Locale.getDefault() == Locale.JAPAN ) || 
        (Locale.getDefault() == Locale.JAPANESE ) ||
        (Locale.getDefault().toString().equals("ja_JP"))||
        (Locale.getDefault() == Locale.CHINA))
        {
          // Under these locales, Ctrl must be held for Enter to confirm and Escape to cancel.
          if (e.getKeyCode() == KeyEvent.VK_ENTER && e.isControlDown())
          {
            okButton.doClick();
          }
          if (e.getKeyCode() == KeyEvent.VK_ESCAPE && e.isControlDown())
          {
            handleActionPerformedCancel(null);
          }
        }
        else{
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
          {
            okButton.doClick();
          }
          if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
          {
            handleActionPerformedCancel(null);
          }
        }
      }
      if (e.getKeyCode() == KeyEvent.VK_F1)
      {
        // 1001 is ActionEvent.ACTION_PERFORMED.
        ActionEvent e1 = new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED, "Help");
        displayHelp.actionPerformed(handleActionPerformedHelp(e1));
      }      
    }
    public void keyTyped(KeyEvent e)
    {
    }
  }

  //Panel components
  private PanelOperationModes operationModes;
  private PanelMDist panelMDist = new PanelMDist(false, false, false, false);
  private PanelMobile panelMobile;
  private PanelUserNotification panelUserNotification;
  private JButton loadDefaults = new JButton(LOAD_DEFAULTS);

  //Undo model object
  /** Model SPO regarding WA UNDO */
  private SwdUndoSPModel undoModel;
  /** Action adapter */
  private ActionAdapter actionAdapter = new ActionAdapter();
  /** Caret adapter*/
  private CaretAdaptor caretAdapter = new CaretAdaptor();
  /** Key adapter*/
  private KeyAdapter keyAdaptor = new KeyAdapter();

  //Resource bundles
  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null;

  /**
   * This block must stay above the NLS constants, because they read nlsResources while the class
   * is initialized. If either bundle fails to load, the exception is only printed. nlsResources
   * then stays null, and the first NLS constant throws NullPointerException.
   */
  static
  {
    try
    {
      nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault());
      resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources", Locale.getDefault());
    }
    catch (Exception e)
    {
      System.out.println("Resources could not be loaded." + e);
    }
  }

  //NLS strings
  /** Title of the plug-in dialog */
  private static final String PLUGIN_UNDO = " " + nlsResources.getString("PlugInUndo");
  /** String for the General label */
  private static final String GENERAL = " " + nlsResources.getString("General");
  /** String for the label of the Name:  */
  private static final String NAME_SP = " " + nlsResources.getString("NameSP");
  /** String for the label of the operation modes panel */
  private static final String OPERATION = " " + nlsResources.getString("Operation");
  /** String for the load defaults button */
  private static final String LOAD_DEFAULTS = " " + nlsResources.getString("LoadDefaults");
  /** String for the label of the user notification panel */
  private static final String USER_NOTIFICATION_SETTINGS = " " + nlsResources.getString("UserNotifcationSettings");
  /** String for the label of the MDIST panel */
  private static final String MDIST = " " + nlsResources.getString("MDist");
  /** String for the label of the operation modes panel */
  private static final String OPERATION_MODES = " " + nlsResources.getString("OperationModes");
  /** String for the label of the VARIABLES panel */
  private static final String VARIABLES = " " + nlsResources.getString("Variables"); 
  /** Label of the mobile notification module */
  private static final String MOBILE_SETTINGS = " " + nlsResources.getString("MobileSettings");
  /** Error message for an incomplete escalation entry */
  private static final String INCOMPLETE_ESCALATE = " " + nlsResources.getString("IncompleteEscalate");
  /** Error message for an invalid software package name */
  private static final String NAME_NOT_VALID = " " + nlsResources.getString("NameNotValid");
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

  /** Standard constructor with <code>Frame</code> parameter used to create the dialog.
  * @param frame The frame owning the dialog.
  */
  public SwdUndoDialog(Frame frame, boolean enableContainer)
  {
    super(frame);
    this.frame = frame;
    this.enableContainer = enableContainer;
    setTitle(PLUGIN_UNDO);
    setSize(570, 470);
    setResizable(true);

    // panelMobile must exist before preparePanelCenter adds it as a tab.
    panelMobile = new PanelMobile(frame,false, enableContainer);
    operationModes = new PanelOperationModes(frame, "undo", true);
    //Levantar ventanas preparando los datos
    JPanel panelNorth = preparePanelName();
    panel = preparePanelCenter();
    //Adds reference to specific panel
    panelMDist.setMobilePanel(panelMobile);
    // panelUserNotification is only created inside preparePanelCenter, so this link must come
    // after that call.
    panelMDist.setUserNotificationPanel(panelUserNotification);

    getCenterPanel().setLayout(new BorderLayout());
    getCenterPanel().add(BorderLayout.NORTH, panelNorth);
    getCenterPanel().add(BorderLayout.CENTER, panel);
	if(this.enableContainer)
	setFocusedComponent(textNameSP);
	// Only the name panel is disabled here; the center panel is disabled in dataToGui.
	Tool.setEnabledForContainer(panelNorth, enableContainer);
	// The base dialog's key listener is replaced, so keys are handled only by KeyAdapter above.
	this.removeKeyListener(super.keyAdapter);
    this.addKeyListener(keyAdaptor);
  }

  /** Prepares the CENTER panel - tabbed pane with some other dialogs inside
  * @return JPanel The gui for the dialog's central panel
  */
  private JPanel preparePanelCenter()
  {
    JPanel panelCenter = new JPanel();
    //Borde
    panelCenter.setBorder(new EmptyBorder(4, 10, 4, 10));
    //Layout
    panelCenter.setLayout(new GridLayout());

    // Creación del panel
    tabbedPane = new JTabbedPane();
	// GridLayout ignores the BorderLayout constraint, and the single tabbed pane fills the panel.
	panelCenter.add(BorderLayout.CENTER, tabbedPane);
	//Creates Operation Modes Panel
	tabbedPane.addTab(OPERATION_MODES, operationModes);
	tabbedPane.setSelectedIndex(0);

	//Creates MDist Panel

	tabbedPane.addTab(MDIST, panelMDist);

	//Creates Mobile Settings Panel

	tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);


    //Creates User Notification Settings Panel
    panelUserNotification = new PanelUserNotification(frame, false, enableContainer, textNameSP);
    tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, panelUserNotification);

    return panelCenter;
  }

  /** Prepares the NORTH panel - SP name
  *@return JPanel The gui created
  */
  private JPanel preparePanelName()
  {
    JPanel panelText = new JPanel();
    panelText.setBorder(new EmptyBorder(4, 4, 4, 4));
    panelText.setLayout(new GridBagLayout());

    Tool.addToGridBagLayout(panelText, new WDHeading(NAME_SP), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 20);

    textNameSP =  new WDTextField(enableContainer);
    Tool.addToGridBagLayout(panelText, textNameSP, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 35, 0, 5);
    textNameSP.addCaretListener(caretAdapter);

    //Botón para presentar el chooser
    buttonChooser = new JButton("...");
    // The chooser button is held at 50 x 20 pixels.
    buttonChooser.setPreferredSize(new Dimension(50, 20));
    buttonChooser.setMaximumSize(new Dimension(50, 20));
    Tool.addToGridBagLayout(panelText, buttonChooser, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 10);
    buttonChooser.addActionListener(actionAdapter);

    Tool.addToGridBagLayout(panelText, loadDefaults, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 8, 0, 25, 25);
    loadDefaults.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // The GUI is reloaded only when setCustomizedDefaults reports success for the trimmed
        // name.
        if(undoModel.setCustomizedDefaults(textNameSP.getText().trim()))
        dataToGui(undoModel);
        }
      });

    return panelText;
  }

  /** Selects an action
  @param e Identifies the button
  */
  private void handleActionPerformed(ActionEvent e)
  {
    if (e.getSource() == buttonChooser)
    {
      handleButtonChooser(e);
    }
  }

  private void handleButtonChooser(ActionEvent e)
  {
    // A new chooser is fetched on every click.
    navigator = NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);
    navigator.show();
    //Si se ha pulsado OK, se recoge la información
    if (navigator.isChanged())
    {
      String selected;
      selected = navigator.getSelectedElement();
      // The name is replaced only when the navigator reports a change.
      textNameSP.setText(selected);
    }
    // This refreshes the button states whether or not the name changed.
    handleCaret(null);
    setFocusedComponent(textNameSP);
  }
 
  /**
   * A name that is empty or all whitespace disables Load Defaults and the mobile add button.
   * Otherwise the untrimmed text is copied to panelMobile.spoName. A blank name leaves spoName
   * unchanged.
   */
  private void handleCaret(CaretEvent e)
  {
    if (textNameSP.getText().trim().equals(""))
    {
      loadDefaults.setEnabled(false);
      panelMobile.buttonAddSP.setEnabled(false);
    }
    else
    {
      loadDefaults.setEnabled(enableContainer);
      panelMobile.buttonAddSP.setEnabled(true);
      panelMobile.spoName=textNameSP.getText();
    } 
  }

  /** Puts the data structure used by the dialog on the GUI.
  * @param ob Data structure used by the GUI.
  * @return boolean Always returns FALSE.
  */
  protected boolean dataToGui(Object ob)
  {
    // Throws ClassCastException if given anything other than a SwdUndoSPModel.
    undoModel = (SwdUndoSPModel) ob;

    textNameSP.setText(undoModel.getSoftwarePackage());
    // Button states follow the loaded name.
    handleCaret(null);	
    panelMDist.checkWake.setSelected(undoModel.getWakeOnLan());
  
    panelMDist.checkRoaming.setSelected(undoModel.getRoamEp());

	// A priority matching none of the three constants selects none of these buttons. The same
	// holds for transactional and reboot below.
	String priority = undoModel.getPriority();
	panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
	panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
	panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));

	panelMDist.makeDataToGui(undoModel);


    panelMDist.textNotification.setText(undoModel.getNotifyInterval());
	panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(undoModel, "Notification", panelMDist));

    panelMDist.textSend.setText(undoModel.getSendTimeout());
	panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(undoModel, "Send", panelMDist));

    panelMDist.textExecution.setText(undoModel.getResultTimeout());
	panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(undoModel, "Execution", panelMDist));

	String transactional = undoModel.getTransactional();
    operationModes.checkDependency.setSelected(undoModel.getDependencyCheck());
	operationModes.transactionalNo.setSelected(transactional.equals("TRAN_NO"));
	operationModes.transactionalYes.setSelected(transactional.equals("TRAN_YES"));
	operationModes.transactionalIf.setSelected(transactional.equals("TRAN_IF_NEC"));
	operationModes.transactionalAutoCommit.setSelected(undoModel.getAutoCommit());

	String reboot = undoModel.getReboot();
	operationModes.rebootNo.setSelected(reboot.equals("REBOOT_NO"));
	operationModes.rebootYes.setSelected(reboot.equals("REBOOT_YES"));
	operationModes.rebootOnlyIf.setSelected(reboot.equals("REBOOT_IF_NEC"));
	operationModes.rebootAuto.setSelected(reboot.equals("REBOOT_AUTO"));
    // The handlers run after all transactional and reboot buttons are set, so they see the loaded
    // selection.
    operationModes.handlePerformedTransactionalNo();
    operationModes.handlePerformedTransactionalYes();
    operationModes.handlePerformedTransactionalIf();
    operationModes.handlePerformedUndoableNo();
    operationModes.handlePerformedUndoableYes();
    operationModes.handlePerformedUndoableIf();
    operationModes.handlePerformedUndoableTrans();
    operationModes.handlePerformedTransactionalAutoCommit();
	// In read-only mode the center panel is disabled. The tabbed pane is then re-enabled so tabs
	// can still be switched, and OK stays disabled.
	if(!enableContainer)
	{
		Tool.setEnabledForContainer(panel, enableContainer);
		tabbedPane.setEnabled(true);
		okButton.setEnabled(enableContainer);
	}
	
    operationModes.checkIgnore.setSelected(undoModel.getIgnore());
    operationModes.checkLenient.setSelected(undoModel.getLenientDistribution());

	panelMobile.makeDataToGui(undoModel);

    panelUserNotification.makeDataToGui(undoModel);

    // Always false.
    return false;
  }

  /** Tries to retrieve the data from the GUI and put it in the provided data structure.
  * @param ob Data structure used by the GUI.
  * @return boolean Returns TRUE if there was an error while updating the data from the GUI.
  */
  protected boolean guiToData(Object ob)
  {
    // Ends an open cell edit so the typed value is in the table model before it is read.
    if (panelMobile.table.isEditing())
    {
      panelMobile.table.editingStopped(new ChangeEvent(panelMobile.table));
    }

    undoModel = (SwdUndoSPModel) ob;

    // The untrimmed name is validated. If it is invalid, an error is shown and nothing has been
    // written to the model yet.
    if (SwdParametersValidator.isValidSP(textNameSP.getText()))
      undoModel.setSoftwarePackage(textNameSP.getText());
    else
    {
      Tool.showErrorDialog(this, NAME_NOT_VALID);
      return true;
    }

    // The label is always set to the package name.
    undoModel.setLabel(textNameSP.getText());
    undoModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));
    undoModel.setWakeOnLan(panelMDist.checkWake.isSelected());
    undoModel.setRoamEp(panelMDist.checkRoaming.isSelected());

    // True means the MDist panel found an error. The name, priority, wake and roaming values are
    // already in the model.
    if (panelMDist.makeGuiToData(undoModel))
      return true;

    undoModel.setNotifyInterval(panelMDist.textNotification.getText());
    undoModel.setNotifyIntervalUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification, panelMDist));
    undoModel.setSendTimeout(panelMDist.textSend.getText());
    undoModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend, panelMDist));
    undoModel.setResultTimeout(panelMDist.textExecution.getText());
    undoModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution, panelMDist));

    panelUserNotification.makeGuiToData(undoModel);

    undoModel.setDependencyCheck(operationModes.checkDependency.isSelected());
    undoModel.setTransactional(ToolSoftwareDistribution.getTransactional(operationModes));
    undoModel.setReboot(ToolSoftwareDistribution.getReboot(operationModes));
    undoModel.setAutoCommit(operationModes.transactionalAutoCommit.isSelected());

    undoModel.setIgnore(operationModes.checkIgnore.isSelected());
    undoModel.setLenientDistribution(operationModes.checkLenient.isSelected());

    // Only the last escalation row is checked. It is incomplete if column 0 is null, or column 1
    // is null or empty.
    if (panelMobile.isNotificationDateMandatory())
    {
      if (panelMobile.table.getRowCount() != 0)
      {
        if ((panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 1) == null) || (panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 0) == null) || (panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 1).equals("")))
        {
          Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
          return true;
        }
      }
    }

    // True from the mobile panel is passed on as an error, after all other fields have been
    // written.
    if (panelMobile.makeGuiToData(undoModel))
      return true;

    return false;
  }

}
