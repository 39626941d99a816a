/*
 * Lets the user restrict which targets are shown, by choosing a set of status values and,
 * optionally, a maximum number of targets, and hands the choice back through getFilter and
 * getMaximumTgtNumber. The constructor stores the incoming filter and limit and builds the check
 * boxes. dataToGui copies that stored state onto the boxes, and guiToData reads the boxes back
 * into a new filter array and limit. Item and document listeners on every input recompute through
 * checkIfEnableOk whether OK may be enabled, so an option that is switched on cannot be confirmed
 * while it is empty.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The <code>TargetFilterPanel</code> class enables the user to choose the 
 * subset of targets 
 */
public class TargetFilterPanel
   extends DialogBase
   implements Constants, ResourceConstants
{
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  // The resource bundle containing all strings that 
  // must be translated for this class
  private static ResourceBundle nlsResources = null;
  /**
   * Static initializers run in textual order, so this block must stay above the string constants
   * below, which read from nlsResources. The cast to ListResourceBundle means a bundle of another
   * kind is caught here the same way as a bundle that fails to load.
   */
  static
  {
	  try {
		  nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorNLSResources",	Locale.getDefault());
	  }
	  catch (Exception e)
	  {
		  System.out.println("Resources could not be loaded."+e);
	  }
  }

  /**
   * Each translated label gets a leading space before it is shown.
   */
  private static final String TITLE = " "+nlsResources.getString("TargetFilterTitle");
  private static final String FILTER_BY_STATUS = " "+nlsResources.getString("FilterByStatus");
  private static final String SET_MAX_TGT_NUMBER = 
                                " "+nlsResources.getString("SetMaxTargetsNumber");
  private static final String  MAX_TARGETS_NUMBER = 
                                " "+nlsResources.getString("MaxTargetsNumber");

  private JCheckBox filterByStatusCheckBox;
  private JCheckBox successfulCheckBox;
  private JCheckBox startedCheckBox;
  private JCheckBox waitingCheckBox;
  private JCheckBox pausedCheckBox;
  private JCheckBox cancelCheckBox;
  private JCheckBox cancelpCheckBox;
  private JCheckBox cancelbCheckBox;
  private JCheckBox failedCheckBox;
  private JCheckBox registerCheckBox;
  private JCheckBox maximumTgtNumberCheckBox;

  private JLabel maximumTgtNumberLabel;
  private WDTextField maximumTgtNumberTextField;

  /**
   * This placeholder is replaced by the constructor argument, and guiToData sets it back to
   * NO_TGT_LIMITS when the limit box is cleared.
   */
  private int maximumTgtNumber = ApfTreeTableModel.NO_TGT_LIMITS;

  // status values to show; 256 means no status filter
  private int[] filter;
  
  /**
   * This one listener is shared by all the individual status boxes. Ticking or clearing any of
   * them rechecks whether at least one status is still chosen.
   */
  private ItemListener statusCheckBoxListener = new ItemListener()
   {
      public void itemStateChanged(ItemEvent e)
      {
         okButton.setEnabled(checkIfEnableOk());
      }
   };

  /**
   * The filter field takes the caller's array itself, not a copy. guiToData later replaces the
   * reference with a new array, so the caller's array is never written.
   */
  public TargetFilterPanel(Frame parent, int[] currentFilter, int maximumTgtNumber)
  {
    super(parent);
    this.maximumTgtNumber = maximumTgtNumber;
    
    filter = currentFilter;
    JPanel centerPanel = prepareCenterPanel();
    super.getCenterPanel().setLayout (new BorderLayout ());
    super.getCenterPanel().add("Center", centerPanel);
    setSize(320,180);
    this.setTitle(TITLE);
  }

  private JPanel prepareCenterPanel()
  {
    // central panel
    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(10,5,0,10));
    panel.setLayout(new GridBagLayout());

    // filter by status
    filterByStatusCheckBox = new JCheckBox(FILTER_BY_STATUS);

    successfulCheckBox = new JCheckBox(ApfMonitorResources.getString("Successful"));
    startedCheckBox    = new JCheckBox(ApfMonitorResources.getString("Started"));
    waitingCheckBox    = new JCheckBox(ApfMonitorResources.getString("Waiting"));
    pausedCheckBox     = new JCheckBox(ApfMonitorResources.getString("Paused"));
    cancelCheckBox     = new JCheckBox(ApfMonitorResources.getString("Canceled"));
    cancelpCheckBox    = new JCheckBox(ApfMonitorResources.getString("Canceled Pending"));
    cancelbCheckBox    = new JCheckBox(ApfMonitorResources.getString("Canceled By Condition"));
    failedCheckBox     = new JCheckBox(ApfMonitorResources.getString("Failed"));
	registerCheckBox   = new JCheckBox(ApfMonitorResources.getString("Registered"));

    // Turning the master box off only disables the status boxes and keeps their ticks. Those ticks
    // are ignored by guiToData while the master is off and come back into use when it is turned on
    // again.
    filterByStatusCheckBox.addItemListener(new ItemListener()
      {
         public void itemStateChanged(ItemEvent e)
         {
            int state = e.getStateChange();
            successfulCheckBox.setEnabled(state == ItemEvent.SELECTED);
            startedCheckBox.setEnabled(state == ItemEvent.SELECTED);
            waitingCheckBox.setEnabled(state == ItemEvent.SELECTED);
            pausedCheckBox.setEnabled(state == ItemEvent.SELECTED);
            cancelCheckBox.setEnabled(state == ItemEvent.SELECTED);
            cancelpCheckBox.setEnabled(state == ItemEvent.SELECTED);
            cancelbCheckBox.setEnabled(state == ItemEvent.SELECTED);
            failedCheckBox.setEnabled(state == ItemEvent.SELECTED);
			registerCheckBox.setEnabled(state == ItemEvent.SELECTED);
            okButton.setEnabled(checkIfEnableOk());
         }
      });

      successfulCheckBox.addItemListener(statusCheckBoxListener);
      startedCheckBox.addItemListener(statusCheckBoxListener);
      waitingCheckBox.addItemListener(statusCheckBoxListener);
      pausedCheckBox.addItemListener(statusCheckBoxListener);
      cancelCheckBox.addItemListener(statusCheckBoxListener);
      cancelpCheckBox.addItemListener(statusCheckBoxListener);
      cancelbCheckBox.addItemListener(statusCheckBoxListener);
      failedCheckBox.addItemListener(statusCheckBoxListener);
	  registerCheckBox.addItemListener(statusCheckBoxListener);
    // max targets number
    maximumTgtNumberCheckBox = new JCheckBox(SET_MAX_TGT_NUMBER);
    maximumTgtNumberLabel = new JLabel(MAX_TARGETS_NUMBER);
    maximumTgtNumberTextField = new WDTextField(WDTextField.NUMERIC, false);
    
    // The label and field start disabled. They are enabled only through the listener on the limit
    // box.
    maximumTgtNumberLabel.setEnabled(false);
    maximumTgtNumberTextField.setEnabled(false);

    maximumTgtNumberCheckBox.addItemListener(new ItemListener()
      {
         public void itemStateChanged(ItemEvent e)
         {
            int state = e.getStateChange();
            maximumTgtNumberLabel.setEnabled(state == ItemEvent.SELECTED);
            maximumTgtNumberTextField.setEnabled(state == ItemEvent.SELECTED);
            okButton.setEnabled(checkIfEnableOk());
         }
      });
   
    // changedUpdate reports attribute changes only, so just inserts and removals affect whether OK
    // is enabled.
    maximumTgtNumberTextField.getDocument().addDocumentListener(new DocumentListener()
      {
        public void changedUpdate(DocumentEvent e) {}
		public void insertUpdate(DocumentEvent e) 
        {
           okButton.setEnabled(checkIfEnableOk());
        }
        public void removeUpdate(DocumentEvent e) 
        {
           okButton.setEnabled(checkIfEnableOk());
        }
      });
      // setSelected fires the item listener only when the state actually changes. When a limit was
      // passed in, the box goes from clear to ticked and the listener enables the label and field.
      // With NO_TGT_LIMITS nothing fires, and they stay disabled.
      maximumTgtNumberCheckBox.setSelected(maximumTgtNumber != ApfTreeTableModel.NO_TGT_LIMITS);


    Tool.addToGridBagLayout(panel, filterByStatusCheckBox, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, successfulCheckBox,     1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, startedCheckBox,        2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, waitingCheckBox,        3, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, pausedCheckBox,         1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, cancelCheckBox,         2, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, cancelpCheckBox,        3, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, cancelbCheckBox,        1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, failedCheckBox,         2, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, registerCheckBox,       3, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, maximumTgtNumberCheckBox,   0, 5, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
    Tool.addToGridBagLayout(panel, maximumTgtNumberLabel,      0, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 0);
    Tool.addToGridBagLayout(panel, maximumTgtNumberTextField,  1, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 0);

    return panel;
  }

  /**
   * A filter containing NO_FILTER leaves the master box clear and disables every status box. Any
   * other filter ticks the master and each box whose status occurs in the array. For example, a
   * filter of {Status.FAILED} leaves only the Failed box ticked. The text field is filled only
   * when a limit is set, so it stays empty for NO_TGT_LIMITS.
   */
  protected boolean dataToGui(Object data)
  {
    // Changing the master box here also fires its listener, which sets the enabled state of the
    // boxes and the OK button again.
    if (isFilter(ApfTreeTableModel.NO_FILTER))
    {
      filterByStatusCheckBox.setSelected(false);
      successfulCheckBox.setEnabled(false);
      startedCheckBox.setEnabled(false);
      waitingCheckBox.setEnabled(false);
      pausedCheckBox.setEnabled(false);
      cancelCheckBox.setEnabled(false);
      cancelpCheckBox.setEnabled(false);
      cancelbCheckBox.setEnabled(false);
      failedCheckBox.setEnabled(false);
	  registerCheckBox.setEnabled(false);
    }
    else
    {
      filterByStatusCheckBox.setSelected(true);
      successfulCheckBox.setEnabled(true);
      startedCheckBox.setEnabled(true);
      waitingCheckBox.setEnabled(true);
      pausedCheckBox.setEnabled(true);
      cancelCheckBox.setEnabled(true);
      cancelpCheckBox.setEnabled(true);
      cancelbCheckBox.setEnabled(true);
      failedCheckBox.setEnabled(true);
	  registerCheckBox.setEnabled(true);

      successfulCheckBox.setSelected(isFilter(Status.SUCCESS));
      startedCheckBox.setSelected(isFilter(Status.STARTED));
      waitingCheckBox.setSelected(isFilter(Status.WAITING));
      pausedCheckBox.setSelected(isFilter(Status.PAUSED));
      cancelCheckBox.setSelected(isFilter(Status.CANCELED));
      cancelpCheckBox.setSelected(isFilter(Status.CANCEL_PENDING));
      cancelbCheckBox.setSelected(isFilter(Status.CANCELED_BY_CONDITION));
      failedCheckBox.setSelected(isFilter(Status.FAILED));
	  registerCheckBox.setSelected(isFilter(Status.REGISTERED));
   }
   if(maximumTgtNumber != ApfTreeTableModel.NO_TGT_LIMITS)
   {
      maximumTgtNumberTextField.setText(Integer.toString(maximumTgtNumber));
   }
   return false;
  }

  /**
   * The array is built in the fixed order of the boxes, not in the order the user ticked them.
   * With Started and Failed ticked, the result is {STARTED, FAILED}. With the master box clear,
   * the result is the single element NO_FILTER, whatever the individual boxes show.
   */
  protected boolean guiToData(Object data)
  {
    if (filterByStatusCheckBox.isSelected())
    {
      // A Vector collects the chosen statuses first because their count is not known until all
      // nine boxes have been checked.
      Vector v = new Vector();
      if (successfulCheckBox.isSelected()) v.add(new Integer(Status.SUCCESS));
      if (startedCheckBox.isSelected())   v.add(new Integer(Status.STARTED));
      if (waitingCheckBox.isSelected())   v.add(new Integer(Status.WAITING));
      if (pausedCheckBox.isSelected())    v.add(new Integer(Status.PAUSED));
      if (cancelCheckBox.isSelected())    v.add(new Integer(Status.CANCELED));
      if (cancelpCheckBox.isSelected())   v.add(new Integer(Status.CANCEL_PENDING));
      if (cancelbCheckBox.isSelected())   v.add(new Integer(Status.CANCELED_BY_CONDITION));
      if (failedCheckBox.isSelected())    v.add(new Integer(Status.FAILED));
	  if (registerCheckBox.isSelected())  v.add(new Integer(Status.REGISTERED));

      
      filter = new int[v.size()];
      for (int i=0; i<v.size(); i++)
      {
        filter[i] = ((Integer)(v.elementAt(i))).intValue();
      }
    }
    else
    { 
      filter = new int[] { ApfTreeTableModel.NO_FILTER };
    }
    if(!maximumTgtNumberCheckBox.isSelected())
    {
       maximumTgtNumber = ApfTreeTableModel.NO_TGT_LIMITS;
    }
    else
    {
       // Parsing depends on OK being enabled only when the trimmed text is not blank, which
       // checkIfEnableOk enforces. Text that does not form an integer makes the Integer
       // constructor throw NumberFormatException.
       maximumTgtNumber = (new Integer(maximumTgtNumberTextField.getText())).intValue(); 
    } 
    return false;
  }

  /**
   * This returns the internal array. Before guiToData runs, that is the array the constructor
   * received.
   */
  public int[] getFilter()
  {
    return filter;
  }

  public int getMaximumTgtNumber()
  {
     return maximumTgtNumber;
  }

  /**
   * A linear scan over the current filter array, used by dataToGui both to detect NO_FILTER and to
   * decide which status boxes to tick.
   */
  private boolean isFilter(int f)
  {
    for (int i=0; i<filter.length; i++)
    {
      if (filter[i] == f) return true;
    }
    return false;
  }

   // true if at least one status check box is selected
   private boolean filterIsSelected()
   {
     return 
         (successfulCheckBox.isSelected() ||
          startedCheckBox.isSelected() ||
          waitingCheckBox.isSelected() ||
          pausedCheckBox.isSelected() ||
          cancelCheckBox.isSelected() ||
          cancelpCheckBox.isSelected() ||
          cancelbCheckBox.isSelected() ||
          failedCheckBox.isSelected() ||
		  registerCheckBox.isSelected()); 
   }
   // true if every selected option has a value: a non-blank maximum
   // targets number and at least one status
   private boolean checkIfEnableOk()
   {
     // The expression reduces to (limit box clear or text not blank) and (master clear or some
     // status ticked). For example, with the master ticked and no status chosen the result is
     // false, so OK stays disabled until one box is ticked or the master is cleared.
     return ( (!maximumTgtNumberCheckBox.isSelected()) || 
              ((maximumTgtNumberCheckBox.isSelected()) &&
               (maximumTgtNumberTextField.getText().trim().length() > 0)))
              &&
            ( (!filterByStatusCheckBox.isSelected()) ||
              ((filterByStatusCheckBox.isSelected()) &&
               (filterIsSelected() == true )));
   }
}
