/*
 * Lets the user edit a delete request held in a SwdDMDeleteModel, using a file-name field above
 * six tabs of option panels. dataToGui copies the model into the widgets. guiToData validates the
 * widgets and writes them back, returning true once an error dialog has been shown. The model last
 * passed to either method stays in deleteModel and is reused by the Load Defaults button. A
 * replacement key listener maps Enter, Escape and F1 to the OK, cancel and help actions. When
 * enableContainer is false the fields and OK are disabled, but the tabs can still be browsed.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SwdDMDeleteDialog extends DialogBase implements Constants, ISwdParametersOptionsConstants
{
   public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null;

  // NLS strings
  private static final String PLUGIN_DELETE_DATA;
  /**
   * Every label below except the two dependency labels gets a leading space when loaded; INSTALLED
   * and NOTINSTALLED are stored verbatim because guiToData compares table cells against them
   * exactly.
   */
  private static final String FILE_NAME;
  private static final String LOAD_DEFAULTS;
  private static final String DATA_MOVING_OPTIONS;
  private static final String MDIST;
  private static final String VARIABLES;
  private static final String SOFTWARE_DEPENDENCIES;
  private static final String OPERATION_MODES;
  private static final String MOBILE_SETTINGS;
  private static final String USER_NOTIFICATION_SETTINGS;
  private static final String INCOMPLETE_ESCALATE;
  private static final String FILE_NAME_NOT_SPEC;  
  private static final String INCORRECT_USER_VAR;
  private static final String INCORRECT_SW_DEPEND;  
  private static final String INSTALLED;  
  private static final String NOTINSTALLED;

  /**
   * Holds the tabbed area so dataToGui can disable all of it in one call when the dialog is
   * read-only.
   */
  private JPanel panel;
  private JTabbedPane tabbedPane;
  private JTextField textFileName;
  private Frame frame = new Frame();
  /**
   * Decides whether the fields are editable; it is passed to every sub-panel that takes it and
   * checked again in dataToGui.
   */
  private boolean enableContainer;

  private PanelDMOptions panelDMOptions = new PanelDMOptions("delete");
  /**
   * The MDist panel is linked to the mobile and user-notification panels in the constructor, after
   * those panels exist.
   */
  private PanelMDist panelMDist = new PanelMDist(false, false, false, false);
  private PanelMobile panelMobile;
  private PanelVariablesDM panelVariablesDM;
  private PanelSoftwareDependencies panelSoftwareDependencies;
  private PanelUserNotification panelUserNotification;
  private JButton loadDefaults = new JButton(LOAD_DEFAULTS);
  /**
   * Null until dataToGui or guiToData has run, so the Load Defaults handler depends on one of them
   * having been called first.
   */
  private SwdDMDeleteModel deleteModel;
  private ChangeAdapter changeAdapter = new ChangeAdapter();
  private SwdDMDeleteDialog.KeyAdapter keyAdaptor = new SwdDMDeleteDialog.KeyAdapter();

  public class ChangeAdapter implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      handleStateChanged(e);
    }
  }

  /**
   * Replaces the key listener inherited from DialogBase, which the constructor removes before
   * adding this one.
   */
  public class KeyAdapter implements KeyListener
  {

    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * Handling is done on release. For example, under a ja_JP default locale a plain Enter does
     * nothing and Ctrl+Enter clicks OK, while under other locales a plain Enter clicks OK.
     */
    public void keyReleased(KeyEvent e)
    {

      // while one of the textNote fields has focus, Enter and Escape are left to it
      // otherwise Enter confirms and Escape cancels (with Ctrl in Japanese/Chinese locales)

      if(panelMobile.textNote.hasFocus() || panelUserNotification.textNote.hasFocus())
      {

      }
      else if(Locale.getDefault() == Locale.JAPAN || Locale.getDefault() == Locale.JAPANESE ||
              Locale.getDefault().toString().equals("ja_JP") || Locale.getDefault() == Locale.CHINA)
      {
       if((e.getKeyCode() == KeyEvent.VK_ENTER ) && e.isControlDown())
       {
          okButton.doClick();
       }

       if (e.getKeyCode() == KeyEvent.VK_ESCAPE && e.isControlDown())
       {
          handleActionPerformedCancel(null);
       }
      }
      else
      {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          okButton.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
          handleActionPerformedCancel(null);
        }
      }
      // if the Help key is pressed
      if (e.getKeyCode() == KeyEvent.VK_F1)
      {
                        
        // Builds an event that looks as if it came from the help button, so the inherited help
        // handling runs the same way as a real click.
        final ActionEvent helpActionEvent = new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED, "Help");     
        displayHelp.actionPerformed(handleActionPerformedHelp(helpActionEvent));
      }
    }

    public void keyTyped(KeyEvent e)
    {
      
    }
  }

  /**
   * Static initializer that loads the message bundles for the default locale before any label
   * constant is read, because those constants also feed instance field initializers such as the
   * Load Defaults button.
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

    PLUGIN_DELETE_DATA = nlsResources.getString("PlugInDeleteData");
    FILE_NAME = " " + nlsResources.getString("FileName");
    LOAD_DEFAULTS = " " + nlsResources.getString("LoadDefaults");
    DATA_MOVING_OPTIONS = " " + nlsResources.getString("DataMovingOptions");
    MDIST = " " + nlsResources.getString("MDist");
    VARIABLES = " " + nlsResources.getString("VariablesAdditional");
    SOFTWARE_DEPENDENCIES = " " + nlsResources.getString("SoftwareDependencies");
    OPERATION_MODES = " " + nlsResources.getString("OperationModes");
    MOBILE_SETTINGS = " " + nlsResources.getString("MobileSettings");
    USER_NOTIFICATION_SETTINGS = " " + nlsResources.getString("UserNotifcationSettings");
    INCOMPLETE_ESCALATE = " " + nlsResources.getString("IncompleteEscalate");
    FILE_NAME_NOT_SPEC = " " + nlsResources.getString("FileNameNotSpec");
    INCORRECT_USER_VAR = " " + nlsResources.getString("IncorrectUserVariables");
    INCORRECT_SW_DEPEND = " " + nlsResources.getString("IncorrectSwDependencies"); 
    INSTALLED = nlsResources.getString("PREREQ");
    NOTINSTALLED = nlsResources.getString("EXREQ");  
  }

  /**
   * The order of steps matters here. panelMobile must exist before preparePanelCenter adds it as a
   * tab. preparePanelName must run first so that textFileName is set when it is handed to
   * PanelUserNotification. The MDist links can only be made after preparePanelCenter has created
   * panelUserNotification.
   */
  public SwdDMDeleteDialog(Frame frame, boolean enableContainer)
  {
    super(frame);
    this.frame = frame;
    this.enableContainer = enableContainer;
    setTitle(PLUGIN_DELETE_DATA);
    setSize(570, 470);
    setResizable(true);
    panelMobile = new PanelMobile(frame, true, enableContainer);
    JPanel panelName = preparePanelName();
    panel = preparePanelCenter();
    panelMDist.setMobilePanel(panelMobile);
    panelMDist.setUserNotificationPanel(panelUserNotification);
    super.getCenterPanel().setLayout(new BorderLayout());
    super.getCenterPanel().add("North",panelName);
    super.getCenterPanel().add("Center",panel);         
    // Only the name area is disabled here; the tabbed area is disabled later, in dataToGui.
    Tool.setEnabledForContainer(panelName, enableContainer);
    // Swaps the inherited listener for this dialog's own, so Enter and Escape follow the locale
    // and note-focus rules above.
    this.removeKeyListener(super.keyAdapter);
    this.addKeyListener(keyAdaptor);
  }

  /**
   * Builds the tabbed area. Tab order is fixed: Operation Modes comes first and is selected,
   * Mobile is fifth, and User Notification is sixth.
   */
  private JPanel preparePanelCenter()
  {
    JPanel panelReg = new JPanel();
    panelReg.setBorder(new EmptyBorder(4, 10, 4, 10));
    panelReg.setLayout(new GridLayout());
    tabbedPane = new JTabbedPane();
    panelReg.add("Center", tabbedPane);
    tabbedPane.addTab(OPERATION_MODES, panelDMOptions);
    tabbedPane.setSelectedIndex(0);
    panelVariablesDM = new PanelVariablesDM(enableContainer);
    tabbedPane.addTab(VARIABLES, panelVariablesDM);
    panelSoftwareDependencies = new PanelSoftwareDependencies(frame, enableContainer);
    tabbedPane.addTab(SOFTWARE_DEPENDENCIES, panelSoftwareDependencies);
    tabbedPane.addTab(MDIST, panelMDist);
    tabbedPane.addTab(MOBILE_SETTINGS, panelMobile);
    panelUserNotification = new PanelUserNotification(frame, false, enableContainer, textFileName);
    tabbedPane.addTab(USER_NOTIFICATION_SETTINGS, panelUserNotification);  
    // The change listener commits any table edit still in progress whenever the user switches
    // tabs.
    tabbedPane.addChangeListener(changeAdapter);
    return panelReg;
  }

  /**
   * Builds the heading, the file-name field and the Load Defaults button in a three-row grid-bag
   * layout.
   */
  private JPanel preparePanelName()
  {
    JPanel panelReg = new JPanel();
    panelReg.setBorder(new EmptyBorder(4, 4, 4, 4));
    panelReg.setLayout(new GridBagLayout());
    Tool.addToGridBagLayout(panelReg, new WDHeading(FILE_NAME), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 20);
    textFileName = new WDTextField(enableContainer);
    Tool.addToGridBagLayout(panelReg, textFileName, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 35, 0, 35);
    Tool.addToGridBagLayout(panelReg, loadDefaults, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 8, 0, 0, 25);
    loadDefaults.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The form is reloaded only when the model reports that the customized defaults were
        // applied; on false, the widgets keep their current values.
        if(deleteModel.setCustomizedDefaults("DataMovingRequests.1"))
        {
          dataToGui(deleteModel);
        }
      }
    });
    return panelReg;
  }

  /**
   * Stops active cell editing in the two editable tables, so a value typed but not yet committed
   * is kept in the table model when another tab is shown.
   */
  public void handleStateChanged(ChangeEvent e)
  {
    if (panelVariablesDM.table.isEditing())
    {
      panelVariablesDM.table.getCellEditor().stopCellEditing();
    }

    if (panelSoftwareDependencies.table.isEditing())
    {
      panelSoftwareDependencies.table.getCellEditor().stopCellEditing();
    }
  }

  protected boolean dataToGui(Object obj)
  {
    deleteModel = (SwdDMDeleteModel) obj;
    textFileName.setText(deleteModel.getFileName());
    panelMDist.checkWake.setSelected(deleteModel.getWakeOnLan());
    panelMDist.checkRoaming.setSelected(deleteModel.getRoamEp());
    // Exactly one radio button is selected for a known code. For example, "PRTY_MEDIUM" selects
    // only Medium, while an unknown code clears all three.
    String priority = deleteModel.getPriority();
    panelMDist.radioButtonLow.setSelected(priority.equals("PRTY_LOW"));
    panelMDist.radioButtonMedium.setSelected(priority.equals("PRTY_MEDIUM"));
    panelMDist.radioButtonHigh.setSelected(priority.equals("PRTY_HIGH"));
    panelMDist.makeDataToGui(deleteModel);
    // Each timeout is shown as a number in a text field, with its unit in a separate combo box.
    panelMDist.textNotification.setText(deleteModel.getNotifyInterval());
    panelMDist.comboBoxNotification.setSelectedItem(ToolSoftwareDistribution.getTime(deleteModel, "Notification", panelMDist));
    panelMDist.textSend.setText(deleteModel.getSendTimeout());
    panelMDist.comboBoxSend.setSelectedItem(ToolSoftwareDistribution.getTime(deleteModel, "Send", panelMDist));
    panelMDist.textExecution.setText(deleteModel.getResultTimeout());
    panelMDist.comboBoxExecution.setSelectedItem(ToolSoftwareDistribution.getTime(deleteModel, "Execution", panelMDist));
    panelDMOptions.textFilePathDestin.setText(deleteModel.getDestPath());
    panelDMOptions.textPreScriptDestin.setText(deleteModel.getDestPreScript());
    panelDMOptions.textPostScriptDestin.setText(deleteModel.getDestPostScript());
    panelDMOptions.checkRecursive.setSelected(deleteModel.getRecursive());
    panelDMOptions.checkIgnore.setSelected(deleteModel.getIgnore());
    Hashtable userVar = deleteModel.getUserVariables();
    // Clears the table before refilling it, so calling dataToGui again does not duplicate rows.
    // Rows follow the Hashtable enumeration order, which is not the order the entries were added.
    panelVariablesDM.tableModel.setNumRows(0);
    Enumeration varKeys = userVar.keys();
    while (varKeys.hasMoreElements())
    {
      String key = (String) varKeys.nextElement();
      String val = (String) userVar.get(key);
      Vector rowVal = new Vector();
      rowVal.addElement(key);
      rowVal.addElement(val);
      panelVariablesDM.tableModel.addRow(rowVal);
    }
    
    // No row is selected after a refill, so the remove button starts disabled.
    panelVariablesDM.buttonVarRemove.setEnabled(false);
    
    Hashtable swDep = deleteModel.getSwDependencies();
    panelSoftwareDependencies.tableModel.setNumRows(0);
    Enumeration dependKeys = swDep.keys();
    while (dependKeys.hasMoreElements())
    {
      String dKey = (String) dependKeys.nextElement();
      String req;
      // Stored codes are turned into localized labels for display. "PREREQ" becomes INSTALLED, and
      // any other value, not just "EXREQ", becomes NOTINSTALLED.
      if (swDep.get(dKey).equals("PREREQ"))
      {
        req = INSTALLED;
      }
      else
      {
        req = NOTINSTALLED;
      }
      Vector rowVal = new Vector();
      rowVal.addElement(dKey);
      rowVal.addElement(req);
      panelSoftwareDependencies.tableModel.addRow(rowVal);
    }

    // For a read-only dialog, everything in the tabbed area is disabled. The tab strip is then
    // enabled again so pages can still be switched, and OK is disabled so nothing can be saved.
    if(!enableContainer)
    {
      Tool.setEnabledForContainer(panel, enableContainer);
      tabbedPane.setEnabled(true);
      okButton.setEnabled(enableContainer);
    }
    panelMobile.makeDataToGui(deleteModel);
    panelUserNotification.makeDataToGui(deleteModel);
    // Always returns false, unlike guiToData, which returns true when a check fails.
    return false;
  }

  /**
   * Validates in a fixed order and returns true at the first failure, after showing its error.
   * Model fields written before that point stay changed.
   */
  protected boolean guiToData(Object obj)
  {
    // Commits any cell edits still in progress, so the table models read below hold what the user
    // last typed.
    if (panelMobile.table.isEditing())
    {
      panelMobile.table.getCellEditor().stopCellEditing();
     }

    if (panelVariablesDM.table.isEditing())
    {
      panelVariablesDM.table.getCellEditor().stopCellEditing();
    }

    if (panelSoftwareDependencies.table.isEditing())
    {
      panelSoftwareDependencies.table.getCellEditor().stopCellEditing();
    }

    deleteModel = (SwdDMDeleteModel) obj;
    
    // An empty file name is rejected before anything is written to the model. The name is then
    // used as both the file name and the label.
    if (textFileName.getText().equals(""))
    {
      Tool.showErrorDialog(this, FILE_NAME_NOT_SPEC);
      return true;
    }
    else
    {
      deleteModel.setFileName(textFileName.getText());
      deleteModel.setLabel(textFileName.getText());
    }

    deleteModel.setPriority(ToolSoftwareDistribution.getPriority(panelMDist));
    deleteModel.setWakeOnLan(panelMDist.checkWake.isSelected());
    deleteModel.setRoamEp(panelMDist.checkRoaming.isSelected());
    // A true result from the MDist panel stops the save at this point, before the timeouts and the
    // rest are copied.
    if (panelMDist.makeGuiToData(deleteModel))
    {
      return true;
    }
    deleteModel.setNotifyInterval(panelMDist.textNotification.getText());
    deleteModel.setNotifyIntervalUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxNotification, panelMDist));
    deleteModel.setSendTimeout(panelMDist.textSend.getText());
    deleteModel.setSendTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxSend, panelMDist));
    deleteModel.setResultTimeout(panelMDist.textExecution.getText());
    deleteModel.setResultTimeoutUnit(ToolSoftwareDistribution.getTime(panelMDist.comboBoxExecution, panelMDist));
    deleteModel.setDestPath(panelDMOptions.textFilePathDestin.getText());
    deleteModel.setDestPreScript(panelDMOptions.textPreScriptDestin.getText());
    deleteModel.setDestPostScript(panelDMOptions.textPostScriptDestin.getText());
    deleteModel.setRecursive(panelDMOptions.checkRecursive.isSelected());
    deleteModel.setIgnore(panelDMOptions.checkIgnore.isSelected());

    // User Variables
    Hashtable userVar = new Hashtable();
    Vector dataVars = panelVariablesDM.tableModel.getDataVector();
    // Rows are read in table order, so when two rows share a key, the later row's value wins. A
    // value made only of blanks is rejected, but a blank key is not.
    for (int i = 0; i < dataVars.size(); i++)
    {
      Vector rowVal = (Vector) dataVars.elementAt(i);
      String key = (String) rowVal.elementAt(0);
      String val = (String) rowVal.elementAt(1);
      if (key.equals("") || val.equals("") || val.trim().equals(""))
      {
        Tool.showErrorDialog(this, INCORRECT_USER_VAR);
        return true;
      }
      userVar.put(key, val);
    }
    deleteModel.setUserVariables(userVar);
    
    // Software Dependencies
    Hashtable swDep = new Hashtable();
    Vector dataDep = panelSoftwareDependencies.tableModel.getDataVector();
    for (int i = 0; i < dataDep.size(); i++)
    {
      Vector rowVal = (Vector) dataDep.elementAt(i);
      String dKey = (String) rowVal.elementAt(0);
      String req = (String) rowVal.elementAt(1);
      // Turns the localized label back into its code. Any cell text other than INSTALLED becomes
      // "EXREQ", so this matches the mapping used in dataToGui.
      if (req.equals(INSTALLED))
      {
        req = "PREREQ";
      }
      else
      {
        req = "EXREQ";
      }
      if (dKey.equals("") || req.equals(""))
      {
        Tool.showErrorDialog(this, INCORRECT_SW_DEPEND);
        return true;
      }
      swDep.put(dKey, req);
    }
    deleteModel.setSwDependencies(swDep);
    panelUserNotification.makeGuiToData(deleteModel);

    // When the mobile panel requires a notification date and has rows, only the last row is
    // checked. For example, with three rows, row index 2 fails if column 0 is null, or if column 1
    // is null or empty.
    if ((panelMobile.isNotificationDateMandatory() && panelMobile.table.getRowCount() != 0) && ((panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 1) == null || panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 0) == null || panelMobile.tableModel.getValueAt(panelMobile.table.getRowCount() - 1, 1).equals(""))))
    {
      Tool.showErrorDialog(this, INCOMPLETE_ESCALATE);
      return true;
    }
    // If every check passed, the mobile panel's own result becomes the result of the whole save.
    return panelMobile.makeGuiToData(deleteModel);
  }

}
