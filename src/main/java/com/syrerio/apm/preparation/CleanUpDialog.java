/*
 * Dialog for editing clean-up parameters, split into a Frequency tab and a Rules tab. The
 * Frequency tab holds an optional start date-time and six exclusive recursion choices, each with a
 * text field. The Rules tab holds a day count, a started/completed time type, status check boxes
 * and a force box. dataToGui copies a ClearParameters object into the widgets, and guiToData
 * validates the widgets, writes them back, saves, and sends a refresh event to the instance looked
 * up as "ActivityPlanner". Every widget event goes through one shared listener to
 * handleActionPerformed, which enables or clears dependent widgets; getRecursionType fills the
 * shared recursType and value fields that the validation reads.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.monitor.ApfMonitorResources;
import com.syrerio.apm.monitor.ResourceConstants;
import com.syrerio.apm.util.ClearParameters;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.ToolInt;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDHeadingCheckBox;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.framework.tas.Dir;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

/**
 * The widget fields are all assigned while the constructor builds the panels; the handlers and
 * data-transfer methods only read and toggle them afterward, so they rely on that construction
 * having finished.
 */
public class CleanUpDialog extends DialogBase implements Constants, ResourceConstants {

    public static final String	bin_copyright = "\n\n" +
        "Licensed Materials - Property of Acme Works \n" +
        "5698-SWD \n" +
        "(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

    private javax.swing.JTabbedPane tabbedPane;
    private com.syrerio.apm.util.gui.widget.WDDateTimeTextField dateTimeStart;
    private com.syrerio.apm.util.gui.widget.WDDateTimeTextField dateTimeEnd;
    private javax.swing.JCheckBox headingStart;
    private javax.swing.JCheckBox headingComplete;
    private javax.swing.ButtonGroup recursionButtonGroup;
    private javax.swing.ButtonGroup timeButtonGroup;
    private javax.swing.JRadioButton rButtonOneTime;
    private javax.swing.JRadioButton rButtonNoClean;
    private javax.swing.JRadioButton rButtonWeek;
    private javax.swing.JRadioButton rButtonMonth;
    private javax.swing.JRadioButton rButtonDate;
    private javax.swing.JRadioButton rButtonTime;
    private javax.swing.JCheckBox checkFailed;
    private javax.swing.JCheckBox checkSuccess;
    private javax.swing.JCheckBox checkCancelled;
    private javax.swing.JCheckBox checkForce;
    private javax.swing.JRadioButton radioStarted;
    private javax.swing.JRadioButton radioCompleted;
    private javax.swing.JTextField textOlder;
    private javax.swing.JTextField textDaysWeek;
    private javax.swing.JTextField textDaysMonth;
    private javax.swing.JTextField textDate;
    private javax.swing.JTextField textTime;
    /**
     * Both fields are outputs of getRecursionType: the code of the selected recursion button (-1
     * for No Clean-Up) and the text from its matching field (null for No Clean-Up and One Time).
     * They keep their previous values when no button is selected, starting at 0 and null.
     */
    private int	recursType;
    private String	value;
    private String status;

    /**
     * A single instance of this listener is registered on every interactive widget, so
     * handleActionPerformed must tell the widgets apart by comparing the event source.
     */
    public class ActionAdapter implements java.awt.event.ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Settings that cannot be shown or saved are only traced at level 3, not reported to the user,
     * except for the final save.
     */
    private Trace trace = new Trace(getClass().getName());
    private ActionAdapter actionAdapter = new ActionAdapter();


    /**
     * The whole widget tree is built here, so every field used by the handlers, dataToGui and
     * guiToData exists before any of them can run; the window opens at 650x385 and may be resized.
     */
    public CleanUpDialog(java.awt.Frame frame) {
        super(frame);
        this.setTitle(ApfMonitorResources.getString("Clean Up Dialog"));
        this.setSize(650,385);
        this.setResizable(true);

        JPanel panel = preparePanelCenter();
        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add("Center", panel);
    }


    /**
     * Frequency is added first and selected as index 0, so the dialog opens on that tab, with
     * Rules as the second tab.
     */
    private JPanel preparePanelCenter() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4,4,4,4));
        panel.setLayout(new GridLayout());

        tabbedPane = new JTabbedPane();
        panel.add("Center", tabbedPane);

        JPanel panel1 = preparePanelFrequency();
        tabbedPane.addTab(ApfMonitorResources.getString("Frequency tab"), panel1);
        tabbedPane.setSelectedIndex(0);

        panel1 = preparePanelDeleteRules();
        tabbedPane.addTab(ApfMonitorResources.getString("Rules"), preparePanelDeleteRules());

        return panel;
    }

    /**
     * The heading check box sits in row 1 with the date-time field below it in row 2. The field's
     * minimum, preferred and maximum sizes are all 150x30, so GridBagLayout neither stretches nor
     * shrinks it.
     */
    private JPanel preparePanelExecutionTime() {
            JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4,4,4,4));
        panel.setLayout(new GridBagLayout());

        // Start
        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Execution time")), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 5, 0, 5);

        // Toggling this box runs handleActionPerformedHeadingStart, which enables the start field
        // or disables and empties it.
        headingStart = new WDHeadingCheckBox(ApfMonitorResources.getString("Start time date"));
        Tool.addToGridBagLayout(panel, headingStart, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 20, 0, 20);
        headingStart.addActionListener(actionAdapter);

        dateTimeStart = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
        dateTimeStart.setPreferredSize(new Dimension(150,30));
        dateTimeStart.setMinimumSize(new Dimension(150,30));
        dateTimeStart.setMaximumSize(new Dimension(150,30));
        Tool.addToGridBagLayout(panel, dateTimeStart, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 20, 0, 20);

        return panel;
    }


    /**
     * Layout rows: 0 holds the execution-time subpanel, 1 and 2 hold headings, 3 and 4 hold No
     * Clean-Up and One Time, and row 5 holds the four typed choices in columns 0 to 3. Row 6 holds
     * format hints and row 7 the matching text fields, so a button, its hint and its field share a
     * column index. All six radio buttons go into recursionButtonGroup, which lets only one be
     * selected at a time.
     */
    private JPanel preparePanelFrequency() {
            JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4,4,4,4));
        panel.setLayout(new GridBagLayout());
        recursionButtonGroup = new ButtonGroup();

        Tool.addToGridBagLayout(panel, preparePanelExecutionTime(), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 0, 0, 0, 0);


        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Frequency")), 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 5, 0, 5);


        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Recursion Type")), 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 20, 0, 20);

        // No clean-up
            rButtonNoClean = new JRadioButton(ApfMonitorResources.getString("No Clean-Up"));
        recursionButtonGroup.add(rButtonNoClean);
        Tool.addToGridBagLayout(panel, rButtonNoClean, 0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 35, 0, 5);
        rButtonNoClean.addActionListener(actionAdapter);

        // Only one time
        rButtonOneTime = new javax.swing.JRadioButton(ApfMonitorResources.getString("Only One Time"));
        recursionButtonGroup.add(rButtonOneTime);
        Tool.addToGridBagLayout(panel, rButtonOneTime, 0, 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 35, 0, 5);
        rButtonOneTime.addActionListener(actionAdapter);

        // Days of week
        rButtonWeek = new javax.swing.JRadioButton(ApfMonitorResources.getString("Days of Week"));
        recursionButtonGroup.add(rButtonWeek);
        Tool.addToGridBagLayout(panel, rButtonWeek, 0, 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 35, 0, 5);
        rButtonWeek.addActionListener(actionAdapter);

        // Days of month
        rButtonMonth = new javax.swing.JRadioButton(ApfMonitorResources.getString("Days of Month"));
        recursionButtonGroup.add(rButtonMonth);
        Tool.addToGridBagLayout(panel, rButtonMonth, 1, 5, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 5, 0, 5);
        rButtonMonth.addActionListener(actionAdapter);

        // date interval
        rButtonDate = new javax.swing.JRadioButton(ApfMonitorResources.getString("Date Interval"));
        recursionButtonGroup.add(rButtonDate);
        Tool.addToGridBagLayout(panel, rButtonDate, 2, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 5, 0, 5);
        rButtonDate.addActionListener(actionAdapter);

        // time interval
        rButtonTime = new javax.swing.JRadioButton(ApfMonitorResources.getString("Time Interval"));
        recursionButtonGroup.add(rButtonTime);
        Tool.addToGridBagLayout(panel, rButtonTime, 3, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 5, 0, 35);
        rButtonTime.addActionListener(actionAdapter);

        // Label (1,2,3..)
        Tool.addToGridBagLayout(panel,new JLabel("(1,2,3...  1-7)"), 0,  6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 0, 50, 0, 5);
        Tool.addToGridBagLayout(panel, new JLabel("(1,2,3...  1-31)"), 1, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 0, 20, 0, 5);
        Tool.addToGridBagLayout(panel, new JLabel(ApfMonitorResources.getString("(yy/mm/dd)")), 2, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 0, 20, 0, 5);
        Tool.addToGridBagLayout(panel, new JLabel(ApfMonitorResources.getString("(hh:mm)")), 3, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 0, 20, 0, 35);

        // text field for days of week
            textDaysWeek = new WDTextField(WDTextField.WEEK, false);
            Tool.addToGridBagLayout(panel, textDaysWeek, 0, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)1, 2, 35, 0, 5);

        // text field for days of month
            textDaysMonth = new WDTextField(WDTextField.MONTH, false);
            Tool.addToGridBagLayout(panel, textDaysMonth, 1, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)1, 2, 5, 0, 5);

        // date interval
            textDate = new WDTextField(WDTextField.DATE, false);
            Tool.addToGridBagLayout(panel, textDate, 2, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)1, 2, 5, 0, 5);

        // time interval
            textTime = new WDTextField(WDTextField.HOUR, false);
            Tool.addToGridBagLayout(panel, textTime, 3, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)1, 2, 5, 0, 35);

        return panel;
    }


    /**
     * Column 0 holds the numeric day count, column 2 the Started/Completed pair and column 3 the
     * status boxes with the force box below. The two time-type radios get no listener and are read
     * directly in guiToData.
     */
    private JPanel preparePanelDeleteRules() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4,4,4,4));
        panel.setLayout(new GridBagLayout());
        timeButtonGroup = new ButtonGroup();

        // Headings
        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Delete Rules")), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 5, 0, 5);
        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Older")), 0, 1, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 20, 0, 10);

        // Numeric field
        textOlder = new WDTextField(WDTextField.NUMERIC,false);
        textOlder.setMinimumSize(new Dimension(50,23));
        textOlder.setPreferredSize(new Dimension(50,23));
        textOlder.setMaximumSize(new Dimension(50,23));
        Tool.addToGridBagLayout(panel, textOlder, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 40, 0, 2);

        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Time Type")), 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 5, 0, 10);
        // radio Started
        radioStarted = new JRadioButton(ApfMonitorResources.getString("Started"));
        timeButtonGroup.add(radioStarted);
        Tool.addToGridBagLayout(panel, radioStarted, 2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)0 ,(double)0, 5, 20, 0, 25);
        // radio Completed
        radioCompleted = new JRadioButton(ApfMonitorResources.getString("Completed"));
        timeButtonGroup.add(radioCompleted);
        Tool.addToGridBagLayout(panel, radioCompleted, 2, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 0, 20, 0, 25);



        // time status
        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Status")), 3, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 5, 0, 20);
        // Cancelled
        checkCancelled = new JCheckBox(ApfMonitorResources.getString("Canceled"));
        // Each status box routes to handleNotCheckForce, which clears the force box when any
        // status is checked.
        Tool.addToGridBagLayout(panel, checkCancelled, 3, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)0 ,(double)0, 5, 20, 0, 35);
        checkCancelled.addActionListener(actionAdapter);
        // Failed
        checkFailed = new JCheckBox(ApfMonitorResources.getString("Failed"));
        Tool.addToGridBagLayout(panel, checkFailed, 3, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 5, 20, 0, 35);
        checkFailed.addActionListener(actionAdapter);
        // Success
        checkSuccess = new JCheckBox(ApfMonitorResources.getString("Success"));
        Tool.addToGridBagLayout(panel, checkSuccess, 3, 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)1, 5, 20, 0, 35);
        checkSuccess.addActionListener(actionAdapter);

        // Forced
        Tool.addToGridBagLayout(panel, new WDHeading(ApfMonitorResources.getString("Force deletion of incomplete plans")), 3, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, (double)1 ,(double)0, 10, 5, 0, 20);
        // This box routes to handleCheckForce, which clears the three status boxes when it becomes
        // checked.
        checkForce = new JCheckBox(ApfMonitorResources.getString("Force"));
        Tool.addToGridBagLayout(panel, checkForce, 3, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, (double)1 ,(double)1, 5, 20, 0, 35);
        checkForce.addActionListener(actionAdapter);

        return panel;
    }

    /**
     * The tests are independent ifs with no else, but a source can equal at most one widget field,
     * so at most one branch runs. For example, clicking checkFailed passes every earlier test as
     * unequal and reaches only the last condition.
     */
    public void handleActionPerformed(ActionEvent evt) {
        Object object = evt.getSource();

        if (object == rButtonOneTime)
            handleActionPerformedOneTime();

        if (object == rButtonNoClean)
            handleActionPerformedNoClean();

        if (object == rButtonWeek)
            handleActionPerformedWeek();

        if (object == rButtonMonth)
            handleActionPerformedMonth();

        if (object == rButtonDate)
            handleActionPerformedDate();

        if (object == rButtonTime)
            handleActionPerformedTime();

        if (object == headingStart)
            handleActionPerformedHeadingStart();

        if (object == headingComplete)
            handleActionPerformedHeadingComplete();

        if (object == checkForce)
            handleCheckForce();

        if (object == checkSuccess || object == checkFailed || object == checkCancelled)
            handleNotCheckForce();
    }


    /**
     * Delete rules become editable, but all four frequency fields end up disabled and empty,
     * because NORECURSION is compared against the four typed codes in enebleFrequencyInformation.
     */
    public void handleActionPerformedOneTime() {
        enebleRecursion(true);
        enebleFrequencyInformation(FrequencyInformation.NORECURSION);
        clearAllFrequencyField();
    }

    /**
     * enebleRecursion(false) disables only the start heading box, never the start field itself, so
     * the field is disabled explicitly first. The code -1 disables every frequency field.
     */
    public void handleActionPerformedNoClean() {
        dateTimeStart.setEnable(false);
        enebleRecursion(false);
        enebleFrequencyInformation(-1);
        clearAllFrequencyField();
    }

    /**
     * Fields are cleared after the matching one is enabled, so switching type discards text typed
     * for the previous type; focus then moves to the now empty week field.
     */
    public void handleActionPerformedWeek() {
        enebleRecursion(true);
        enebleFrequencyInformation(FrequencyInformation.DAYSOFWEEK);
        clearAllFrequencyField();
        textDaysWeek.requestFocus();
    }

    public void handleActionPerformedMonth() {
        enebleRecursion(true);
        enebleFrequencyInformation(FrequencyInformation.DAYSOFMONTH);
        clearAllFrequencyField();
        textDaysMonth.requestFocus();
    }

    public void handleActionPerformedDate() {
        enebleRecursion(true);
        enebleFrequencyInformation(FrequencyInformation.DATEINTERVAL);
        clearAllFrequencyField();
        textDate.requestFocus();
    }

    public void handleActionPerformedTime() {
        enebleRecursion(true);
        enebleFrequencyInformation(FrequencyInformation.TIMEINTERVAL);
        clearAllFrequencyField();
        textTime.requestFocus();
    }


    /**
     * Unchecking also sets the date to null, so the field does not keep a value while disabled.
     */
    public void handleActionPerformedHeadingStart() {
        if (headingStart.isSelected()) {
            dateTimeStart.setEnable(true);
        } else {
            dateTimeStart.setEnable(false);
            dateTimeStart.setDate(null);
        }
    }

    public void handleActionPerformedHeadingComplete() {
        if (headingComplete.isSelected()) {
            dateTimeEnd.setEnabled(true);
        } else {
            dateTimeEnd.setEnabled(false);
            dateTimeEnd.setDate(null);
        }
    }

    /**
     * Checking force clears the three statuses; unchecking it changes nothing. Programmatic
     * setSelected on a Swing toggle button fires no ActionEvent, so this does not feed back into
     * handleNotCheckForce.
     */
    public void handleCheckForce() {
        if (checkForce.isSelected()) {
            checkSuccess.setSelected(false);
            checkFailed.setSelected(false);
            checkCancelled.setSelected(false);
        }
    }

    /**
     * Together with handleCheckForce this keeps force and the statuses from both being checked.
     * Unchecking every status leaves all four boxes empty, which checkStatus then rejects on save.
     */
    public void handleNotCheckForce() {
        if (checkSuccess.isSelected() || checkFailed.isSelected() || checkCancelled.isSelected())
            checkForce.setSelected(false);
    }

    /**
     * Each field is enabled exactly when its own type code matches the argument, so at most one is
     * enabled; a code equal to none of the four disables all of them.
     */
    private void enebleFrequencyInformation(int recursionType) {
        textDaysWeek.setEnabled(recursionType == FrequencyInformation.DAYSOFWEEK);
        textDaysMonth.setEnabled(recursionType == FrequencyInformation.DAYSOFMONTH);
        textDate.setEnabled(recursionType == FrequencyInformation.DATEINTERVAL);
        textTime.setEnabled(recursionType == FrequencyInformation.TIMEINTERVAL);
    }

    /**
     * The start field is enabled here only when its heading box is already checked and toEnable is
     * true. On disable the field is left as it is, which is why the no-clean handler disables it
     * separately.
     */
    private void enebleRecursion(boolean toEnable) {
        checkFailed.setEnabled(toEnable);
        checkSuccess.setEnabled(toEnable);
        checkCancelled.setEnabled(toEnable);
        checkForce.setEnabled(toEnable);
        radioStarted.setEnabled(toEnable);
        radioCompleted.setEnabled(toEnable);

        if (headingStart.isSelected() && toEnable) {
            dateTimeStart.setEnable(toEnable);
        }
        headingStart.setEnabled(toEnable);
        textOlder.setEnabled(toEnable);
    }

    /**
     * Each selected button overwrites both shared fields; with the ButtonGroup at most one branch
     * runs. Week and month text is stored as typed, while date and time text is trimmed. If no
     * button is selected, the previous recursType and value are returned unchanged.
     */
    private int getRecursionType() {
        if (rButtonNoClean.isSelected()) {
            recursType = -1;
            value = null;
        }
        if (rButtonOneTime.isSelected()) {
            recursType = FrequencyInformation.NORECURSION;
            value = null;
        }
        if (rButtonWeek.isSelected()) {
            recursType = FrequencyInformation.DAYSOFWEEK;
            value = textDaysWeek.getText();
        }
        if (rButtonMonth.isSelected()) {
            recursType = FrequencyInformation.DAYSOFMONTH;
            value = textDaysMonth.getText();
        }
        if (rButtonDate.isSelected()) {
            recursType = FrequencyInformation.DATEINTERVAL;
            value = textDate.getText().trim();
        }
        if (rButtonTime.isSelected()) {
            recursType = FrequencyInformation.TIMEINTERVAL;
            value = textTime.getText().trim();
        }
        return recursType;
    }

    /**
     * Empties all four frequency fields whatever their enabled state, so only the field for the
     * newly chosen type can hold text afterward.
     */
    private void clearAllFrequencyField() {
        textDaysWeek.setText("");
        textDaysMonth.setText("");
        textDate.setText("");
        textTime.setText("");
    }


    /**
     * Returns true when the trimmed text does not parse as an int, for example "" or "3x". " 30 "
     * or "-5" parse and return false. The argument must be non-null because trim runs outside the
     * try.
     */
    private boolean checkTheValueOfOlder(String value) {
        boolean check = false;
        value = value.trim();
        try {
            Integer number = new Integer(value);
            int oldValue = number.intValue();
        } catch (Exception e) {
            check = true;
        }
        return check;
    }

    /**
     * Returns true only when a clean-up type other than No Clean-Up is selected and none of
     * Success, Canceled, Failed or Force is checked. For example, Days of Week with all four boxes
     * unchecked gives true. The call to getRecursionType also refreshes recursType and value.
     */
    private boolean checkStatus() {
        if (getRecursionType() != -1)
             if ((!(checkSuccess.isSelected())) && (!(checkCancelled.isSelected())) && (!(checkFailed.isSelected())) && (!(checkForce.isSelected())))
                return true;
             else return false;
        else return false;
    }

    private boolean checkTheValuesOfFrequency(int rectype, String value) {
        boolean chekTime = false;
        if (value != null) {
            if (rectype == FrequencyInformation.DAYSOFWEEK) {
                StringTokenizer tokens = new StringTokenizer(value, ",-");
                while (tokens.hasMoreTokens()) {
                    String range = tokens.nextToken();
                    if (range.length() > 1) {
                        chekTime = true;
                    }
                }
                tokens = new StringTokenizer(value, ",");
                while (tokens.hasMoreTokens()) {
                    String range = tokens.nextToken();
                    if (range.length() > 2) {
                        int index = range.indexOf("-");
                        String val1 = range.substring(0, index);
                        String val2 = range.substring(index + 1);
                        int number1 = Integer.parseInt(val1);
                        int number2 = Integer.parseInt(val2);
                        if (number1 >= number2)
                            chekTime = true;
                    }
                }
            }

            if (rectype == FrequencyInformation.DAYSOFMONTH) {
                StringTokenizer tokens = new StringTokenizer(value, ",-");
                while (tokens.hasMoreTokens()) {
                    String range = tokens.nextToken();
                    int number = Integer.parseInt(range);
                    if (number > 31) {
                        chekTime = true;
                    }
                }
                tokens = new StringTokenizer(value, ",");
                while (tokens.hasMoreTokens()) {
                    String range = tokens.nextToken();
                    if (range.length() > 2) {
                        int index = range.indexOf("-");
                        String val1 = range.substring(0, index);
                        String val2 = range.substring(index + 1);
                        int number1 = Integer.parseInt(val1);
                        int number2 = Integer.parseInt(val2);
                        if (number1 >= number2)
                            chekTime = true;
                    }
                }
            }

            if (rectype == FrequencyInformation.DATEINTERVAL) {
                if (value.length() != 8)
                    chekTime = true;
                StringTokenizer tokens = new StringTokenizer(value, "/");
                while (tokens.hasMoreTokens()) {
                    String range = tokens.nextToken();
                    if (range.length() > 2) {
                        chekTime = true;
                    }
                }
            }
            if (rectype == FrequencyInformation.TIMEINTERVAL) {
                if (value.length() != 5)
                    chekTime = true;
                StringTokenizer tokens = new StringTokenizer(value, ":");
                while (tokens.hasMoreTokens()) {
                    String range = tokens.nextToken();
                    if (range.length() > 2) {
                        chekTime = true;
                    }
                }
            }
        }
        return chekTime;
    }


    /**
     * Each setting is copied inside its own try, so a bad or missing value only skips that widget
     * and traces a message; the method always returns false.
     */
    protected boolean dataToGui(Object data) {
        ClearParameters clparam = (ClearParameters)data;

        try {
            // A negative stored age leaves the field as it was instead of showing the number.
            if (clparam.getOlderThan() >= 0) {
                textOlder.setText(new Integer(clparam.getOlderThan()).toString());
            }
        } catch(Exception e) {
            trace.trace(3, "OlderThan not setting in GUI because olderThan in ap.ini is not selected");
        }


        try {
            // A forced setting shows only the force box checked; otherwise the three status boxes
            // copy the flags of the stored status object.
            if(clparam.getForce()) {
                 try {
                     checkSuccess.setSelected(false);
                     checkFailed.setSelected(false);
                     checkCancelled.setSelected(false);
                     checkForce.setSelected(true);
                 } catch(Exception e) {}
            }
            else {
                 try {
                     checkSuccess.setSelected(clparam.getStatusClearStatus().isSuccess());
                     checkFailed.setSelected(clparam.getStatusClearStatus().isFailed());
                     checkCancelled.setSelected(clparam.getStatusClearStatus().isCanceled());
                 } catch (Exception e) {
                     trace.trace(3,"Status in GUI not setting because value of status not correct in apm.ini");
                 }
            }
        } catch (Exception e){
            trace.trace(3,"Error in reading force from apm.ini");
        }


        try {
            // The stored time type is compared as a single character with 's' and 'c', the first
            // letters of "started" and "completed". Any other character also selects Completed, so
            // one radio is always chosen unless the getter throws.
            if ("started".charAt(0) == clparam.getTimeType())
                radioStarted.setSelected(true);
            else if ("completed".charAt(0) == clparam.getTimeType())
                radioCompleted.setSelected(true);
            else radioCompleted.setSelected(true);
        } catch (Exception e) { trace.trace(3, "Time type in GUI not setting because value of time type not correct in apm.ini");
        }



        try {
            FrequencyInformation fi = clparam.getFrequencyInformation();

            // A stored NORECURSION frequency counts as No Clean-Up when the only-once flag is
            // false and as One Time when it is true, matching guiToData, which sets only-once true
            // just for the One Time button.
            if ((fi.getRecursionType() == FrequencyInformation.NORECURSION) && (!clparam.getOnlyOnce())) {
                textDaysWeek.setEnabled(false);
                textDaysMonth.setEnabled(false);
                textDate.setEnabled(false);
                textTime.setEnabled(false);

                rButtonOneTime.setSelected(false);
                rButtonWeek.setSelected(false);
                rButtonMonth.setSelected(false);
                rButtonDate.setSelected(false);
                rButtonTime.setSelected(false);
                rButtonNoClean.setSelected(true);
                dateTimeStart.setEnable(false);
                enebleRecursion(false);
            }
            else {
                enebleFrequencyInformation(fi.getRecursionType());
                enebleRecursion(true);
                // The frequency fields are cleared before the switch, so only the field matching
                // the stored type receives the stored info text.
                clearAllFrequencyField();


                trace.trace(3,"fi.recType: " + fi.getRecursionType());
                rButtonOneTime.setSelected(fi.getRecursionType() == FrequencyInformation.NORECURSION);
                rButtonWeek.setSelected(fi.getRecursionType() == FrequencyInformation.DAYSOFWEEK);
                rButtonMonth.setSelected(fi.getRecursionType() == FrequencyInformation.DAYSOFMONTH);
                rButtonDate.setSelected(fi.getRecursionType() == FrequencyInformation.DATEINTERVAL);
                rButtonTime.setSelected(fi.getRecursionType() == FrequencyInformation.TIMEINTERVAL);
                rButtonNoClean.setSelected(false);


                // NORECURSION falls to the default case, leaving all four fields empty for One
                // Time.
                switch (fi.getRecursionType()) {
                  case FrequencyInformation.DAYSOFWEEK:
                    textDaysWeek.setText(fi.getInfo());
                    break;
                  case FrequencyInformation.DAYSOFMONTH:
                    textDaysMonth.setText(fi.getInfo());
                    break;
                  case FrequencyInformation.DATEINTERVAL:
                    textDate.setText(fi.getInfo());
                    break;
                  case FrequencyInformation.TIMEINTERVAL:
                    textTime.setText(fi.getInfo());
                    break;
                  default:
                    break;
                }
            }
        } catch (Exception e) {
            trace.trace(3,"Frequency in GUI not setting because value of frequency in apm.ini is incorrect");
         }

        try {
            // A stored start moment sets the field and checks its heading box; a null start
            // unchecks the box and leaves the field's date untouched.
            if (clparam.getStartDateTime()!= null) {
                    dateTimeStart.setDate(clparam.getStartDateTime());
                    headingStart.setSelected(true);
            }
            else
                    headingStart.setSelected(false);
        } catch (Exception e) {
                trace.trace(3,"Start Time Date in GUI not setting because value o start_time_date in apm.ini is incorrect");
        }

        return false;
    }


    /**
     * The method returns true after showing an error dialog when input is rejected or saving
     * fails, and false after a successful save. All three validations run before the data object
     * is cast or changed, so a rejected input leaves it untouched.
     */
    protected boolean guiToData(Object data) {
        // Java evaluates arguments left to right, so getRecursionType runs first and refreshes the
        // shared value field before value is passed in.
        if (ToolInt.checkTheValuesOfFrequency(getRecursionType(), value)) {
                Tool.showErrorDialog(this, ApfMonitorResources.getString("Incorrect Value"));
                return true;
            }

        // The day count is only validated when a clean-up type other than No Clean-Up is selected.
        // Under No Clean-Up any text passes here and reaches setOlderThan below.
        if ((checkTheValueOfOlder(textOlder.getText())) && (getRecursionType() != -1)) {
                Tool.showErrorDialog(this, ApfMonitorResources.getString("Incorrect Value In 'Days before today' field"));
                return true;
            }

        if (checkStatus()) {
                Tool.showErrorDialog(this, ApfMonitorResources.getString("Status not selected"));
                return true;
            }


        ClearParameters clparam = (ClearParameters)data;


        // Statuses are written only when force is off, so saving with force checked leaves the
        // stored status flags as they were.
        try {
            clparam.setForce(checkForce.isSelected());
            if (!checkForce.isSelected()) {
                 try {
                     clparam.setStatus(checkSuccess.isSelected(), checkCancelled.isSelected(), checkFailed.isSelected());
                 } catch (Exception e) {}
            }
        } catch (Exception e) {
            trace.trace(3,"Error in setting force to apm.ini");
        }

        // The time type is written only if one radio is selected; with neither selected the stored
        // value is kept.
        try {
            if (radioStarted.isSelected())
                clparam.setTimeType("started");
            else if (radioCompleted.isSelected())
                clparam.setTimeType("completed");
        } catch (Exception e) {}

        // If setOlderThan throws on the field text, for example on empty text under No Clean-Up,
        // "60" is stored instead, and that failure is also ignored.
        try{
                clparam.setOlderThan(textOlder.getText());
            } catch(Exception e) {
                try{
                     clparam.setOlderThan("60");
                } catch(Exception e1) {  }
            }

            // The only-once flag is reset to false first and set true only for One Time. The
            // else-if chain picks the single selected button, and No Clean-Up, or no selection,
            // stores a null frequency. Week and month text is passed untrimmed.
            try {
                clparam.setOnlyOnce(false);

                if (rButtonWeek.isSelected())
                    clparam.setFrequency(new FrequencyInformation(FrequencyInformation.DAYSOFWEEK,textDaysWeek.getText())); else
                if (rButtonMonth.isSelected())
                    clparam.setFrequency(new FrequencyInformation(FrequencyInformation.DAYSOFMONTH,textDaysMonth.getText())); else
                if (rButtonDate.isSelected())
                    clparam.setFrequency(new FrequencyInformation(FrequencyInformation.DATEINTERVAL,textDate.getText())); else
                if (rButtonTime.isSelected())
                    clparam.setFrequency(new FrequencyInformation(FrequencyInformation.TIMEINTERVAL,textTime.getText())); else
                if (rButtonOneTime.isSelected()) {
                        // One Time stores NORECURSION with empty info text; dataToGui tells it
                        // apart from No Clean-Up through the only-once flag set next.
                        clparam.setFrequency(new FrequencyInformation(FrequencyInformation.NORECURSION,""));
                        clparam.setOnlyOnce(true);
                } else clparam.setFrequency(null);
            } catch(Exception e) { }

        // Start date and start time are both taken from the same Date; when the field is disabled
        // the current moment is stored, so the clean-up starts from now.
        try {
            if (dateTimeStart.isEnabled())
              clparam.setStartDate(dateTimeStart.getDate());
            else clparam.setStartDate(new Date());
            } catch(Exception e) {                }
            try {
             if (dateTimeStart.isEnabled())
              clparam.setStartTime(dateTimeStart.getDate());
            else clparam.setStartTime(new Date());
            } catch(Exception e) {                }
        // The saved parameters are followed by a refresh event to the planner instance looked up
        // by name; a failure in saving or notifying is traced, shown, and reported by returning true.
        try  {
                // "0" is written through setRecPerformed on every successful edit, before save
                // persists the parameters.
                clparam.setRecPerformed("0");
                clparam.save();
                // The event goes out only after save returns, so the planner refreshes from the
                // values just written. If the lookup or delivery throws, the parameters stay saved
                // but the method still reports failure.
                APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner")).receive_event(EventType.REFRESH_CLEAN_UP_PARAMS, "");
        } catch(Exception e) {
                trace.trace(3, "Error in saving clean-up parameters or notifying planner: " + e);
                Tool.showErrorDialog(this, e.toString());
                return true;
        }
    return false;
    }



    /**
     * Opens the dialog on a bare frame without calling dataToGui, so the widgets show their
     * construction state.
     */
    public static void main(java.lang.String[] args) {
        JFrame frame = new JFrame();
        new CleanUpDialog(frame).show();
     }

}
