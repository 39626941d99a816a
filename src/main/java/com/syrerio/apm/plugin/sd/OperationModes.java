/*
 * Builds a Swing panel of radio buttons and check boxes for choosing how an operation runs and how
 * it is distributed. It also turns some controls on or off as choices change. The constructor
 * places six sub-panels, each made by its own prepare method, and that method also puts each
 * exclusive set of buttons into a ButtonGroup and registers one shared listener. Every click
 * reaches handleActionPerformed, which passes the transactional, undoable and auto-commit events
 * to the public handlePerformed methods. Those methods change only the enabled state of other
 * controls, and in two cases their checked state. The controls are public fields, so owning code
 * reads and sets the selections on them directly.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class OperationModes extends JPanel implements Constants {

  public final static String bin_copyright =

      ("\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"
          + "(C)Copyright Example Vendor Inc. 2000, 2002 All Rights Reserved. \n"
          + "US Government Users Restricted Rights - Use, duplication or \n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n");

  /**
   * Filled once when the class loads, and every label constant below reads from it.
   */
  private static ResourceBundle resources = null;
  static {
    // Static initializers run in the order written, so this block must stay above the label
    // constants, which call getString on the bundle during the same class initialization. The cast
    // needs the bundle found for the default locale to be a ListResourceBundle subclass.
    try {
      resources = (ListResourceBundle) ResourceBundle.getBundle(
          "com.syrerio.apm.plugin.sd.SWDisNLSResources",
          Locale.getDefault());
    } catch (Exception e) {
      System.out.println("Resources could not be loaded." + e);
    }
  }

  /**
   * Each label is the localized text with one leading space. Some are shared: NO and YES label
   * buttons in three groups, IF_NECESSARY labels both transactionalIf and rebootOnlyIf, and
   * TRANSACTIONAL is both a heading and the text of undoableTrans.
   */
  private final static String ALL = 			" " + resources.getString("All");
  private final static String SOURCE = 		" " + resources.getString("Source");
  private final static String REPAIR = 		" " + resources.getString("Repair");

  private final static String FORCE = 		" " + resources.getString("Force");

  private final static String CHECKS = 		" " + resources.getString("Checks");
  private final static String CHANGE = 		" " + resources.getString("Change");
  private final static String NO_CHECKS = 	" " + resources.getString("NoChecks");
  private final static String IGNORE = 		" " + resources.getString("Ignore");
  private final static String PREVIEW = 		" " + resources.getString("Preview");

  private final static String UNDOABLE = 		" " + resources.getString("Undoable");
  private final static String NO = 			" " + resources.getString("No");
  private final static String YES = 			" " + resources.getString("Yes");
  private final static String IF_NECESSARY = " " + resources.getString("IfNecessary");
  private final static String AUTO_COMMIT = 	" " + resources.getString("AutoCommit");
  private final static String IF_POSSIBLE = 	" " + resources.getString("IfPossible");
  private final static String TRANSACTIONAL =" " + resources.getString("Transactional");
  private final static String AUTO_REBOOT = 	" " + resources.getString("AutoReboot");

  private final static String AUTOMATION = 	" " + resources.getString("Automation");
  private final static String REBOOT = 		" " + resources.getString("Reboot");
  private final static String AUTO_ACCEPT = 	" " + resources.getString("AutoAccept");

  private final static String OPERATION_MODE =" " + resources.getString("OperationMode");
  private final static String DISTRIBUTION_MODE = " " + resources.getString("DistributionMode");

  
  /**
   * A single instance is registered on all seventeen controls below, so every click goes through
   * one dispatch method.
   */
  private final ActionAdapter actionAdapter = new ActionAdapter();
  /**
   * Forwards each event unchanged; the decision about what to do is made by comparing the event
   * source.
   */
  private class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      handleActionPerformed(event);
    }
  }

  /**
   * Public and final so owning code works on these exact instances. None is selected when the
   * panel is built, and all start enabled until a handler changes them.
   */
  public final JRadioButton changeAll = new JRadioButton(ALL);
  public final JRadioButton changeSource = new JRadioButton(SOURCE);
  public final JRadioButton changeRepair = new JRadioButton(REPAIR);
  public final JCheckBox checkForce = new JCheckBox(FORCE);
  /**
   * These two check boxes belong to no ButtonGroup, so each can be checked regardless of the
   * other.
   */
  public final JCheckBox transactionalAutoCommit = new JCheckBox(	AUTO_COMMIT);
  public final JCheckBox undoableAuto = new JCheckBox(AUTO_ACCEPT);
  public final JRadioButton transactionalNo = new JRadioButton(NO);
  public final JRadioButton transactionalYes = new JRadioButton(YES);
  public final JRadioButton transactionalIf = new JRadioButton(IF_NECESSARY);
  public final JRadioButton undoableNo = new JRadioButton(NO);
  public final JRadioButton undoableYes = new JRadioButton(YES);
  public final JRadioButton undoableIf = new JRadioButton(IF_POSSIBLE);
  public final JRadioButton undoableTrans = new JRadioButton(TRANSACTIONAL);
  public final JRadioButton rebootNo = new JRadioButton(	NO);
  public final JRadioButton rebootYes = new JRadioButton(YES);
  public final JRadioButton rebootOnlyIf = new JRadioButton(IF_NECESSARY);
  public final JRadioButton rebootAuto = new JRadioButton(	AUTO_REBOOT);

  public OperationModes() {
    super();
    setLayout(new GridBagLayout());
    setBorder(new EmptyBorder(4, 4, 4, 4));

    // Row trace: the operation heading goes in row 0, and the transactional, undoable and reboot
    // panels go in row 1 at x 0, 1 and 2. Row is then raised twice to 3 for the distribution
    // heading, the automation panel goes back into row 2 at x 0, and row 4 holds the changes and
    // checks panels at x 0 and 1.
    int row = 0;
    Tool.addToGridBagLayout(this, new WDHeading(OPERATION_MODE), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);

    row++;
    Tool.addToGridBagLayout(this, prepareTransactionalPanel(), 0, row, 1, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 5, 0, 5);
    Tool.addToGridBagLayout(this, prepareUndoablePanel(), 1, row, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1, 0, 0, 5, 0, 5);
    Tool.addToGridBagLayout(this, prepareRebootPanel(), 2, row, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1, 0, 0, 5, 0, 5);

    row++;
    row++;
    Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);

    // The automation panel sits in the row above the distribution heading
    Tool.addToGridBagLayout(this, prepareAutomationPanel(), 0, row - 1, 1, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 0, 5, 0, 5);

    row++;
    Tool.addToGridBagLayout(this, prepareChangesPanel(), 0, row, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1, 1, 0, 5, 0, 5);
    Tool.addToGridBagLayout(this, prepareChecksPanel(), 1, row, 1, 1, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, 1, 1, 0, 5, 0, 5);

  }
  /**
   * Puts the heading above three exclusive buttons, one per row. Grouping makes selecting one
   * button deselect the other two, and the shared listener then applies the enabling rules for the
   * chosen one.
   */
  private JPanel prepareTransactionalPanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));

    int row = 0;
    Tool.addToGridBagLayout(panel, new WDHeading(TRANSACTIONAL), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 20, 0, 5);

    row++;
    {
      // The group is held in no field. Each button's model refers to the group once added, which
      // keeps the buttons exclusive after this method returns.
      ButtonGroup buttonGroup = new ButtonGroup();
      buttonGroup.add(transactionalNo);
      buttonGroup.add(transactionalYes);
      buttonGroup.add(transactionalIf);

      transactionalNo.addActionListener(actionAdapter);
      transactionalYes.addActionListener(actionAdapter);
      transactionalIf.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, transactionalNo, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 5, 35, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, transactionalYes, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 0, 35, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, transactionalIf, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 0, 35, 0, 20);
    }
    return panel;
  }

  /**
   * Four exclusive choices. undoableTrans is the only one whose enabled state the transactional
   * handlers change.
   */
  private JPanel prepareUndoablePanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));

    int row = 0;
    Tool.addToGridBagLayout(panel, new WDHeading(UNDOABLE), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);

    row++;
    {
      ButtonGroup buttonGroup = new ButtonGroup();
      buttonGroup.add(undoableNo);
      buttonGroup.add(undoableYes);

      buttonGroup.add(undoableIf);
      buttonGroup.add(undoableTrans);

      undoableNo.addActionListener(actionAdapter);
      undoableYes.addActionListener(actionAdapter);
      undoableIf.addActionListener(actionAdapter);
      undoableTrans.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, undoableNo, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 5, 20, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, undoableYes, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 0, 20, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, undoableIf, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 0, 20, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, undoableTrans, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 0, 0, 20, 0, 20);

    }

    return panel;
  }

  /**
   * The reboot group is disabled when transactionalNo is chosen. It comes back only through the
   * auto-commit handler, never through the other transactional buttons.
   */
  private JPanel prepareRebootPanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));

    int row = 0;
    Tool.addToGridBagLayout(panel, new WDHeading(REBOOT), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 20);

    row++;
    {
      ButtonGroup group = new ButtonGroup();
      group.add(rebootNo);
      group.add(rebootYes);
      group.add(rebootOnlyIf);
      group.add(rebootAuto);

      rebootNo.addActionListener(actionAdapter);
      rebootYes.addActionListener(actionAdapter);
      rebootOnlyIf.addActionListener(actionAdapter);
      rebootAuto.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, rebootNo, 0, row, 1, 1, GridBagConstraints.HORIZONTAL,
          GridBagConstraints.NORTHWEST, 1, 0, 5, 20, 0, 35);
      row++;
      Tool.addToGridBagLayout(panel, rebootYes, 0, row, 1, 1, GridBagConstraints.HORIZONTAL,
          GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 35);
      row++;
      Tool.addToGridBagLayout(panel, rebootOnlyIf, 0, row, 1, 1, GridBagConstraints.HORIZONTAL,
          GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 35);
      row++;
      Tool.addToGridBagLayout(panel, rebootAuto, 0, row, 1, 1, GridBagConstraints.HORIZONTAL,
          GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 35);
    }
    return panel;
  }

  /**
   * Two independent check boxes. Auto-commit controls whether the reboot group can be used, and
   * undoableAuto is itself switched on or off by the undoable choices.
   */
  private JPanel prepareAutomationPanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));

    int row = 0;
    Tool.addToGridBagLayout(panel, new WDHeading(AUTOMATION), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 5);

    row++;
    {
      transactionalAutoCommit.addActionListener(actionAdapter);
      undoableAuto.addActionListener(actionAdapter);
      Tool.addToGridBagLayout(panel, transactionalAutoCommit, 0, row, 1, 1,
          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 35, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, undoableAuto, 0, row, 1, 1, GridBagConstraints.HORIZONTAL,
          GridBagConstraints.NORTHWEST, 1, 0, 0, 35, 0, 20);
    }
    return panel;
  }

  /**
   * Three exclusive buttons. Their events reach handleActionPerformed but match no branch there,
   * so choosing one changes no other control.
   */
  private JPanel prepareChangesPanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));

    int row = 0;
    Tool.addToGridBagLayout(panel, new WDHeading(CHANGE), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 20, 0, 5);

    row++;
    {
      ButtonGroup group = new ButtonGroup();
      group.add(changeAll);
      group.add(changeSource);
      group.add(changeRepair);

      changeAll.addActionListener(actionAdapter);
      changeSource.addActionListener(actionAdapter);
      changeRepair.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, changeAll, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 1, 5, 35, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, changeSource, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 1, 0, 35, 0, 20);
      row++;
      Tool.addToGridBagLayout(panel, changeRepair, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 1, 0, 35, 0, 20);
    }
    return panel;
  }

  /**
   * Holds the single Force box. Like the change buttons, its events match no branch in the
   * dispatcher.
   */
  private JPanel prepareChecksPanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));

    int row = 0;
    Tool.addToGridBagLayout(panel, new WDHeading(CHECKS), 0, row, 0, 1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 5, 0, 20);

    row++;
    {
      checkForce.addActionListener(actionAdapter);
      Tool.addToGridBagLayout(panel, checkForce, 0, row, 1, 1, GridBagConstraints.NONE,
          GridBagConstraints.NORTHWEST, 0, 1, 5, 20, 0, 35);
    }
    return panel;
  }

  /**
   * Compares by identity. One event has one source, so at most one branch runs even without else.
   * Events from the change buttons, checkForce, undoableAuto and the reboot buttons match nothing
   * and are ignored.
   */
  private void handleActionPerformed(ActionEvent event) {
    Object source = event.getSource();

    if (source == transactionalNo) {
      handlePerformedTransactionalNo();
    }
    if (source == transactionalYes) {
      handlePerformedTransactionalYes();
    }
    if (source == transactionalIf) {
      handlePerformedTransactionalIf();
    }
    if (source == undoableNo) {
      handlePerformedUndoableNo();
    }
    if (source == undoableYes) {
      handlePerformedUndoableYes();
    }
    if (source == undoableIf) {
      handlePerformedUndoableIf();
    }
    if (source == undoableTrans) {
      handlePerformedUndoableTrans();
    }
    if (source == transactionalAutoCommit) {
      handlePerformedTransactionalAutoCommit();
    }
  }

  /**
   * JRadioButton.setSelected fires no ActionEvent, so code that sets a selection directly has to
   * call the matching handler itself to get the same enabling. Each handler first checks
   * isSelected, so calling it while its button is unselected does nothing.
   */
  public void handlePerformedTransactionalNo() {
    if (transactionalNo.isSelected()) {
      undoableTrans.setEnabled(false);
      transactionalAutoCommit.setEnabled(false);
      rebootNo.setEnabled(false);
      rebootYes.setEnabled(false);
      rebootOnlyIf.setEnabled(false);
      rebootAuto.setEnabled(false);
      // Clearing auto-commit here means that a later switch to Yes or If re-enables the box but
      // leaves it unchecked. Trace: after No, then Yes, auto-commit is enabled and unchecked and
      // the four reboot buttons stay disabled until the user checks auto-commit.
      transactionalAutoCommit.setSelected(false);
    }
  }

  /**
   * Enables undoableTrans and auto-commit. It leaves the reboot buttons and the auto-commit check
   * as they are.
   */
  public void handlePerformedTransactionalYes() {
    if (transactionalYes.isSelected()) {
      undoableTrans.setEnabled(true);
      transactionalAutoCommit.setEnabled(true);
    }
  }

  /**
   * Auto-commit stays available but undoableTrans does not. Trace: after Yes, then If, auto-commit
   * remains enabled while undoableTrans becomes disabled.
   */
  public void handlePerformedTransactionalIf() {
    if (transactionalIf.isSelected()) {
      undoableTrans.setEnabled(false);
      transactionalAutoCommit.setEnabled(true);
    }
  }

  /**
   * Auto-accept is both disabled and unchecked, so a No choice can never keep it checked.
   */
  public void handlePerformedUndoableNo() {
    if (undoableNo.isSelected()) {
      undoableAuto.setEnabled(false);
      undoableAuto.setSelected(false);
    }
  }

  /**
   * Yes, If and Trans each re-enable auto-accept without checking it. After an earlier No, the box
   * comes back unchecked.
   */
  public void handlePerformedUndoableYes() {
    if (undoableYes.isSelected()) {
      undoableAuto.setEnabled(true);
    }
  }

  public void handlePerformedUndoableIf() {
    if (undoableIf.isSelected()) {
      undoableAuto.setEnabled(true);
    }
  }

  public void handlePerformedUndoableTrans() {
    if (undoableTrans.isSelected()) {
      undoableAuto.setEnabled(true);
    }
  }

  /**
   * The reboot buttons follow the auto-commit box in both directions, and their selection is kept.
   * Checking it enables all four; unchecking it disables all four and keeps whichever one was
   * selected.
   */
  public void handlePerformedTransactionalAutoCommit() {
    if (transactionalAutoCommit.isSelected()) {
      rebootNo.setEnabled(true);
      rebootYes.setEnabled(true);
      rebootOnlyIf.setEnabled(true);
      rebootAuto.setEnabled(true);
    } else {
      rebootNo.setEnabled(false);
      rebootYes.setEnabled(false);
      rebootOnlyIf.setEnabled(false);
      rebootAuto.setEnabled(false);
    }
  }
}
