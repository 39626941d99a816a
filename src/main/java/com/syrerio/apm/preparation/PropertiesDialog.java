/*
 * A Swing dialog for viewing and editing an activity plan's properties on tabs for general data,
 * execution time, recurrence, targets and variables. The constructors build every tab panel once
 * through the prepare methods. Most controls are wired to one shared ActionAdapter, whose
 * handleActionPerformed picks a handler by event source; the handlers enable, disable or clear the
 * fields that depend on that control. dataToGui copies an ActivityPlan into the controls and then
 * calls those same handlers, so enablement matches the loaded values. guiToData checks the
 * controls in tab order: on the first bad value it shows an error and returns true, otherwise it
 * writes everything back into the plan and returns false. The flags enabled, enableContainer,
 * updatePanel and genflag, fixed at construction, choose the title, the OK caption, which tabs
 * appear and which controls can be edited.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.ToolInt;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.graph.Graph;
import com.syrerio.apm.util.gui.widget.WDButton;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDHeadingCheckBox;
import com.syrerio.apm.util.gui.widget.WDHeadingRadioButton;
import com.syrerio.apm.util.gui.widget.WDNumberTextField;
import com.syrerio.apm.util.gui.widget.WDSubsetTextField;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.apm.util.gui.widget.WDVariablesDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This is the dialog that contain all the properties of an activity plan that the user
 * could set.
 * The dialog contains the forms in which the user or the administrator for the plan definition
 * could set the information of the plan.
 *
 * @see JTabbedPane
 */
public class PropertiesDialog extends DialogBase implements Constants, APMError {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
    /**
     * Source of every label and message below. Static initializers run in textual order, so the
     * static block fills this before the constants read it. If loading fails it stays null, and
     * the getString calls below then throw while the class is being initialized.
     */
    private static ResourceBundle nlsResources = null;

    static {
        try {
            // Loads the bundle for the default locale; ResourceBundle falls back along the locale
            // chain to the base bundle when no exact match exists.
            nlsResources = ListResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    /**
     * Most captions get one leading space. The three priority strings below do not, and the
     * priority combo items, getStringPriority and getIntPriority all use those same constants, so
     * the string comparisons stay consistent.
     */
    private static final String PROPERTIES_TITLE = " " + nlsResources.getString("PropertiesTitle");
    private static final String PROPERTIES_TITLE_FOR_SUBMIT = " " + nlsResources.getString("PropertiesTitleForSubmit");
    private static final String PROPERTIES_SUBMIT = " " + nlsResources.getString("PropertiesSubmit");
    private static final String PROPERTIES_TITLE_FOR_UPDATE = " " + nlsResources.getString("PropertiesTitleForUpdate");
    private static final String PROPERTIES_COMMIT_UPDATE = " " + nlsResources.getString("PropertiesCommitUpdate");
    private static final String PROPERTIES_TITLE_FOR_GENERATE = " " + nlsResources.getString("PropertiesTitleForGenerate");
    private static final String PROPERTIES_GENERATE = " " + nlsResources.getString("PropertiesCommitUpdate");
    private static final String PROPERTIES_GENERAL = " " + nlsResources.getString("PropertiesGeneral");
    private static final String PROPERTIES_EXECUTION_TIME = " " + nlsResources.getString("PropertiesExecutionTime");
    private static final String PROPERTIES_FREQUENCY = " " + nlsResources.getString("PropertiesFrequency");
    private static final String PROPERTIES_TARGET = " " + nlsResources.getString("PropertiesTarget");
    private static final String PROPERTIES_VARIABLES = " " + nlsResources.getString("PropertiesVaribles");
    private static final String PROPERTIES_NAME = " " + nlsResources.getString("PropertiesName");
    private static final String PROPERTIES_DESCRIPTION = " " + nlsResources.getString("PropertiesDescription");
    private static final String PROPERTIES_PRIORITY = " " + nlsResources.getString("PropertiesPriority");
    private static final String PROPERTIES_TERMINATION_ACTIVITY = " " + nlsResources.getString("PropertiesTerminationActivity");
    private static final String PROPERTIES_MAIL_ID = " " + nlsResources.getString("PropertiesMailId");
    private static final String PROPERTIES_PAUSE = " " + nlsResources.getString("PropertiesPause");
    private static final String PROPERTIES_POST_NOTICE = " " + nlsResources.getString("PropertiesPostNotice");
    private static final String PROPERTIES_NOTIFY_DATE = " " + nlsResources.getString("PropertiesNotifyDate");
    private static final String PROPERTIES_START = " " + nlsResources.getString("PropertiesStart");
    private static final String PROPERTIES_COMPLETE = " " + nlsResources.getString("PropertiesComplete");
    /**
     * Priority captions without the space prefix. getStringPriority turns 30, 20 and 10 into them,
     * and getIntPriority turns them back into numbers.
     */
    private static final String PROPERTIES_HIGH = nlsResources.getString("PropertiesHigh");
    private static final String PROPERTIES_MEDIUM = nlsResources.getString("PropertiesMedium");

    private static final String PROPERTIES_LOW = nlsResources.getString("PropertiesLow");
    private static final String PROPERTIES_HOURS = " " + nlsResources.getString("PropertiesHours");
    private static final String PROPERTIES_MINUTES = " " + nlsResources.getString("PropertiesMinutes");
    private static final String PROPERTIES_ABSOLUTE = " " + nlsResources.getString("PropertiesAbsoluteComplete");
    private static final String PROPERTIES_RELATIVE = " " + nlsResources.getString("PropertiesRelativeComplete");
    private static final String PROPERTIES_DATE = " " + nlsResources.getString("PropertiesDate");
    private static final String PROPERTIES_TIME = " " + nlsResources.getString("PropertiesTime");
    private static final String PROPERTIES_STOP = " " + nlsResources.getString("PropertiesStop");
    private static final String PROPERTIES_CANCEL = " " + nlsResources.getString("PropertiesCancel");
    private static final String PROPERTIES_RECURSION = " " + nlsResources.getString("PropertiesRecursion");
    private static final String PROPERTIES_NO_RECURSION = " " + nlsResources.getString("PropertiesNoRecursion");
    private static final String PROPERTIES_DAYS_WEEK = " " + nlsResources.getString("PropertiesDaysWeek");
    private static final String PROPERTIES_DAYS_MONTH = " " + nlsResources.getString("PropertiesDaysMonth");
    private static final String PROPERTIES_DATE_INTERVAL = " " + nlsResources.getString("PropertiesDateInterval");
    private static final String PROPERTIES_TIME_INTERVAL = " " + nlsResources.getString("PropertiesTimeInterval");
    private static final String PROPERTIES_EXPIRATION = " " + nlsResources.getString("PropertiesExpiration");
    private static final String PROPERTIES_TARGETS_RESOLUTION = " " + nlsResources.getString("PropertiesTargetsResolution");
    private static final String PROPERTIES_EXPIRATION_DATE = " " + nlsResources.getString("PropertiesExpirationDate");
    private static final String PROPERTIES_STOP_ON_OVERLAP = " " + nlsResources.getString("PropertiesStopOnOverlap");
    private static final String PROPERTIES_STATIC = " " + nlsResources.getString("PropertiesStatic");
    private static final String PROPERTIES_DYNAMIC = " " + nlsResources.getString("PropertiesDynamic");
    private static final String TARGET_MANAGED_NODE = " " + nlsResources.getString("TargetManagedNode");
    private static final String TARGET_LABEL_FILENAME = " " + nlsResources.getString("TargetLabelFilename");
    private static final String SET_TARGET_BY_FILE = " " + nlsResources.getString("SetTargetByFile");
    private static final String SET_TARGET_BY_LIST = " " + nlsResources.getString("SetTargetByList");
    private static final String SET_TARGET_LIST_HEADING = " " + nlsResources.getString("SetTargetListHeading");
    private static final String TARGET_LABEL_ADD = " " + nlsResources.getString("AddLabel");
    /**
     * Error texts shown by guiToData when a frequency value fails its check, when the completion
     * time is not after the start, or when the stop-on-error strings are placed in the combos.
     */
    private static final String VALUE_INCORRECT = " " + nlsResources.getString("ValueIncorrect");
    private static final String START_AFTER_BEFORE = " " + nlsResources.getString("StartAfterBefore");
    private static final String STOP_ON_ERROR_ERROR = " " + nlsResources.getString("StopOnErrorError");
    private static final String STOP_ON_ERROR_FATAL = " " + nlsResources.getString("StopOnErrorFatal");
    private static final String STOP_ON_ERROR_WARNING = " " + nlsResources.getString("StopOnErrorWarning");
    private static final String TARGET_TYPES = " " + nlsResources.getString("TargetTypes");
    private static final String ENDPOINT_TARGET = " " + nlsResources.getString("Endpoint");
    private static final String DEVICE_TARGET = " " + nlsResources.getString("Device");
    private static final String USER_TARGET = " " + nlsResources.getString("User");
    private static final String MANAGEDNODE_TARGET = " " + nlsResources.getString("ManagedNode");
    private static final String UNKNOWN_TARGET = " " + nlsResources.getString("Unknown");
    private static final String OVERWRITE = " " + nlsResources.getString("Overwrite");
    private static final String SUBMIT = " " + nlsResources.getString("Submit");
    /**
     * Plan-level validation messages that guiToData shows before it returns true: an empty name,
     * an expiration date before the start or completion, recurrence combined with an absolute
     * completion, and a target list longer than the allowed byte length.
     */
    private static final String PLAN_NAME_INVALID = " " + nlsResources.getString("PlanNameInvalid");
    private static final String EXPIRATION_DATE_BEFORE_START = " " + nlsResources.getString("ExirationDateBeforeStart");
    private static final String EXPIRATION_DATE_BEFORE_COMPLETE = " " + nlsResources.getString("ExirationDateBeforeComplete");
    private static final String RECURSION_WITH_COMPLETEABS = " " + nlsResources.getString("RecursionWithCompleteAbs");
    private static final String TARGET_LIST_TOO_LONG = " " + nlsResources.getString("TargetListTooLong");
    /**
     * Messages from here on carry no leading space. UNABLE_CONNECT_DATABASE is shown when reading
     * the variables or the name in guiToData throws, just before the process exits.
     */
    private static final String UNABLE_CONNECT_DATABASE = nlsResources.getString("UnableConnectDatabase");
    /**
     * Relative-offset messages used by the notify checks in guiToData: minutes above 59, a value
     * that is not an integer, and empty or all-zero fields.
     */
    private static final String INCORRECT_RELATIVE_DATE = nlsResources.getString("IncorrectRelativeDate");
    private static final String NOT_INT_RELATIVE_DATE = nlsResources.getString("NotIntRelativeDate");
    private static final String BLANK_RELATIVE_DATE = nlsResources.getString("BlankRelativeDate");
    /**
     * Text that dataToGui appends, after an underscore, when it derives a plan name in generate
     * mode.
     */
    private static final String GENERATED = nlsResources.getString("generated");

    /**
     * This array fixes the item order of comboPriority as high, medium, low. The selection is
     * matched by string equality, not by index.
     */
    private static final String[] PRIORITY =
            {PROPERTIES_HIGH, PROPERTIES_MEDIUM, PROPERTIES_LOW};
    /**
     * Choices for comboTarget. guiToData sets dynamic resolution only for an exact
     * PROPERTIES_DYNAMIC match and treats any other item as static.
     */
    private static final String[] TARGETS_RESOLUTION =
            {PROPERTIES_STATIC, PROPERTIES_DYNAMIC};
    /**
     * Shared by textStop and textRecurStop. guiToData maps the selected item back to
     * APMError.WARNING, ERROR or FATAL by equals against these same constants.
     */
    private static final String[] STOP_ON_ERROR =
            {STOP_ON_ERROR_WARNING, STOP_ON_ERROR_ERROR, STOP_ON_ERROR_FATAL};
    /**
     * A null initial text gives textMailId an empty field.
     */
    private final String TEXT_MAIL_TO = null;
    private static final String VARIABLE_VALUES_INCORRECT = nlsResources.getString("VariableValuesIncorrect");
    /**
     * Index order matters here. getTargetTypeByComboBox maps positions 0 to 4 to TargetsSpecs
     * codes, and handleTargetTypes tests positions 1 (device) and 4 (unknown).
     */
    private static final String[] TYPES =
            {ENDPOINT_TARGET, DEVICE_TARGET, USER_TARGET, MANAGEDNODE_TARGET, UNKNOWN_TARGET};
    private JPanel panel;
    /**
     * Static, so it is shared by all PropertiesDialog instances. Each call of preparePanelCenter
     * replaces it, and dataToGui re-enables whichever pane was built last.
     */
    private static JTabbedPane tabbedPane;
    private JTextField textName;
    private JTextField textDescription;
    private JTextField textMailId;
    private JComboBox comboPriority;
    private JTextField textTermActivity;
    private JCheckBox checkPause;
    private JCheckBox checkPostNotice;
    private JCheckBox checkNotifyDate;
    private JTextField textHoursNotify;
    private JTextField textMinutesNotify;
    private JLabel labHoursNotify;
    private JLabel labMinutesNotify;
    private WDDateTimeTextField dateTimeNotify;
    private JRadioButton radioAbsoluteNotify;
    private JRadioButton radioRelativeNotify;
    private JCheckBox checkOverride;
    private JCheckBox checkSubmit;
    private JTextField textHours;
    private JTextField textMinutes;
    private JLabel labHoursExp;
    private JLabel labMinutesExp;
    private JTextField textHoursExp;
    private JTextField textMinutesExp;
    private WDDateTimeTextField dateTimeStart;
    private WDDateTimeTextField dateTimeEnd;
    private JComboBox textStop;
    private JCheckBox checkCutoff;
    private JCheckBox headingStart;
    private JCheckBox headingComplete;
    private JCheckBox checkStopOnError;
    private ButtonGroup recursionButtonGroup;
    private JRadioButton rButtonNoRecurs;
    private JRadioButton rButtonWeek;
    private JRadioButton rButtonMonth;
    private JRadioButton rButtonDate;
    private JRadioButton rButtonTime;
    private JRadioButton radioRelativeComp;
    private JRadioButton radioAbsoluteComp;
    private JLabel labelHours;
    private JLabel labelMinutes;
    private JRadioButton radioAbsoluteExp;
    private JRadioButton radioRelativeExp;
    private JTextField textDaysWeek;
    private JTextField textDaysMonth;
    private JTextField textDate;
    private JTextField textTime;
    private JComboBox textRecurStop;
    private WDDateTimeTextField textExpirDate;
    private JComboBox comboTarget;
    private JCheckBox checkStop;
    private JCheckBox headingExpir;
    private JCheckBox checkRecStopOnError;
    /**
     * Recurrence type and its frequency text. getRecursionType writes both together and guiToData
     * reads them right after. value is null for no recursion and trimmed only for date and time
     * intervals.
     */
    private int recursType;
    private JComboBox targetTypes;
    private String value;
    /**
     * Resolution caption that dataToGui picks from the plan before selecting it in comboTarget.
     */
    private String status;
    /**
     * Owner frame. It is passed to AddTargetPanel and is the parent of the non-integer notify
     * error dialog.
     */
    private Frame frame;
    /**
     * When false (non-editor use), the OK button reads submit and the Target tab is left out. The
     * target-list panel then appears on the Variables tab, and the description, stop-level combo
     * and cutoff box start disabled.
     */
    private boolean enabled;
    /**
     * When false, dataToGui disables the dialog's controls through Tool.setEnabledForContainer and
     * disables OK, leaving only tab switching. When true, the constructor puts the initial focus
     * on the name field.
     */
    private boolean enableContainer;

    /**
     * One listener object serves every control that reports actions, so all of them reach
     * handleActionPerformed, which tells them apart by source.
     */
    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Generate mode, copied from genflag. It hides the Frequency and Variables tabs and adds the
     * overwrite and submit checkboxes. It also makes dataToGui derive a new plan name and put the
     * current time in the start field.
     */
    private boolean generatePanel = false;

    /**
     * Static flag shared by all instances, written only through setVisibilityTabbedPane.
     */
    private static boolean visibilityTabbedPane = true;
    private AddTargetPanel addTargetPanel;
    private WDHeadingRadioButton checkTargetByList;
    private WDHeadingRadioButton checkTargetByFile;
    private ButtonGroup buttonGroupTarget;
    private JTextField textFileVar;
    private JTextField textManagedNodeVar;
    private JTextField textTargetListVar;
    /**
     * Opens TargetListDialog through handleTargetBrowser. It is enabled in by-list mode unless the
     * selected target type is device or unknown.
     */
    private WDButton targetBrowserButton = new WDButton("    ...    ");
    private PlanManager planManager;
    private boolean newPlan = false;
    /**
     * Update mode. The constructor uses it to choose the commit-update caption and title, unless
     * generate mode overrides them.
     */
    private boolean updatePanel = false;
    /**
     * Variables editor embedded in the Variables tab. dataToGui and guiToData pass the plan's
     * variables Hashtable through it.
     */
    private WDVariablesDialog variablesDialog;
    /**
     * The plan last passed to dataToGui or guiToData; each call replaces it.
     */
    private ActivityPlan activityPlanData = new ActivityPlan();
    private ActionAdapter actionAdapter = new ActionAdapter();

    /**
     * Constructor of the PropertiesDialog object that also registers a focus listener.
     * If updatePanel is true the dialog is set up for committing an update.
     */
    public PropertiesDialog(Frame frame, boolean enabled, boolean enableContainer, PlanManager planManager, boolean updatePanel) {
        // Delegates with genflag false and then adds a focus listener. The six-argument
        // constructor on its own does not register one.
        this(frame, enabled, enableContainer, planManager, updatePanel, false);
        SymFocus aSymFocus = new SymFocus(this);
        this.addFocusListener(aSymFocus);
    }

    /**
     * Constructor of the PropertiesDialog object.
     * If updatePanel is true the dialog is set up for committing an update;
     * if genflag is true it is set up for generating a plan.
     */
    public PropertiesDialog(Frame frame, boolean enabled, boolean enableContainer, PlanManager planManager, boolean updatePanel, boolean genflag) {
        super(frame);
        this.frame = frame;
        this.enabled = enabled;
        this.enableContainer = enableContainer;
        this.generatePanel = genflag;
        this.planManager = planManager;
        this.updatePanel = updatePanel;
        // Caption and title selection. Update mode uses the commit-update pair. Otherwise a plan
        // opened for non-editor use (enabled false) gets the submit pair, and an editable one gets
        // only the plain title. The generate check runs last and overrides either choice; for
        // example, updatePanel true with genflag true ends with the generate title and caption.
        if (!updatePanel) {
            if (!enabled) {
                setOKButtonCaption(PROPERTIES_SUBMIT);
                setTitle(PROPERTIES_TITLE_FOR_SUBMIT);
            } else {
                setTitle(PROPERTIES_TITLE);
            }
        } else {
            setOKButtonCaption(PROPERTIES_COMMIT_UPDATE);
            setTitle(PROPERTIES_TITLE_FOR_UPDATE);
        }
        if (generatePanel) {
            setOKButtonCaption(PROPERTIES_GENERATE);
            setTitle(PROPERTIES_TITLE_FOR_GENERATE);
        }
        // Initial size in pixels; the user can still resize the dialog.
        setSize(780, 700);
        setResizable(true);
        // Builds all tab panels and their controls here. dataToGui, guiToData and the handlers
        // dereference these fields without null checks, so nothing may call them before this
        // returns.
        panel = preparePanelCenter();
        this.getCenterPanel().setLayout(new BorderLayout());
        this.getCenterPanel().add("Center", panel);
        // textName exists only after preparePanelCenter has run, which is why focus is requested
        // after the panel is built.
        if (enableContainer) setFocusedComponent(textName);
    }

    /**
     * Constructor of the PropertiesDialog object
     */
    /**
     * As the six-argument constructor; with focusListener the focus listener is registered too, as
     * the five-argument constructor does.
     */
    public PropertiesDialog(Frame frame, boolean enabled, boolean enableContainer, PlanManager planManager, boolean updatePanel, boolean genflag, boolean focusListener) {
        // Runs the six-argument constructor, which builds the whole dialog, and then optionally
        // adds the same kind of focus listener the five-argument form adds.
        this(frame, enabled, enableContainer, planManager, updatePanel, genflag);
        if (focusListener)
            this.addFocusListener(new SymFocus(this));
    }

    public PropertiesDialog(Frame frame, boolean enabled, boolean enableContainer, PlanManager planManager) {
        // Neither update nor generate mode, with the focus listener added by the five-argument
        // constructor.
        this(frame, enabled, enableContainer, planManager, false);
    }

    /**
     * Prepare panel inside the dialog by adding component with determinate layout
     *
     * @return panel inside the dialog
     */
    private JPanel preparePanelCenter() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        // A one-cell GridLayout makes the tabbed pane fill the whole bordered panel. GridLayout
        // ignores the "Center" constraint passed to add.
        panel.setLayout(new GridLayout());

        // Writes the static field, replacing any pane built by another instance.
        tabbedPane = new JTabbedPane();
        panel.add("Center", tabbedPane);

        JPanel panelGeneral = preparePanelGeneral();
        tabbedPane.addTab(PROPERTIES_GENERAL, panelGeneral);
        // Selects General as the open tab when the dialog appears.
        tabbedPane.setSelectedIndex(0);
        JPanel panelExecutionTime = preparePanelExecutionTime();
        tabbedPane.addTab(PROPERTIES_EXECUTION_TIME, panelExecutionTime);

        // The Frequency panel is built in every mode, even when its tab is left out, because
        // dataToGui and guiToData read its radios and fields without checking the mode.
        JPanel panelFrequency = preparePanelFrequency();
        if ( !generatePanel )
           tabbedPane.addTab(PROPERTIES_FREQUENCY, panelFrequency);

        // Created in every mode, because dataToGui and guiToData call it unconditionally. It
        // becomes a visible tab only when enabled is true.
        addTargetPanel = new AddTargetPanel(frame, enableContainer, enabled);
        if (enabled) {
            tabbedPane.addTab(PROPERTIES_TARGET, addTargetPanel);
            // The Target tab is disabled when any node of the current activity graph already has
            // target specs (getSpecsNum above zero); the scan stops at the first such node. If
            // there is no graph, or no such node, the tab stays enabled.
            int idx = tabbedPane.indexOfTab(PROPERTIES_TARGET);
            if (idx != -1) {
                Graph graph = ActivityData.getGraph();
                if (graph != null) {
                    Vector graphNodes = graph.getModel().getNodes();
                    for (int i = 0; i < graphNodes.size(); i++) {
                        ActivityData activity = (ActivityData) graphNodes.elementAt(i);
                        if (activity.getTargetsSpecs() != null && activity.getTargetsSpecs().getSpecsNum() > 0) {
                            tabbedPane.setEnabledAt(idx, false);
                            break;
                        }
                    }
                }
            }
        }

        // Built in every mode for the same reason as the Frequency panel, so variablesDialog and
        // the target-list fields exist. Its tab is added only outside generate mode.
        JPanel panelVariables = preparePanelDefinitionVariables();
        if ( !generatePanel )
            tabbedPane.addTab(PROPERTIES_VARIABLES, panelVariables);

        return panel;
    }

    /**
     * Prepares the panel with the pause and post notice options
     *
     * @return JPanel
     */
    private JPanel preparePanelGeneralBottomLeft() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // Pause and post-notice mirror plan flags. dataToGui sets them from isSubmittedPaused and
        // postNotice, and guiToData writes them back with setSubmittedPaused and setPostNotice.
        checkPause = new JCheckBox(PROPERTIES_PAUSE);
        Tool.addToGridBagLayout(panel, checkPause,
                0, 8,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 1.0,
                5, 20, 0, 5);

        checkPostNotice = new JCheckBox(PROPERTIES_POST_NOTICE);
        Tool.addToGridBagLayout(panel, checkPostNotice,
                0, 9,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 1.0,
                5, 20, 0, 5);
        checkPostNotice.setEnabled(true);

        return panel;
    }

    /**
     * Prepares the panel with the notify date, in absolute or relative mode
     *
     * @return JPanel
     */
    private JPanel preparePanelGeneralBottomRight() {
         JPanel panel = new JPanel();
         panel.setBorder(new EmptyBorder(4, 4, 4, 4));
         panel.setLayout(new GridBagLayout());

         // The notify-date checkbox starts disabled. Generate mode enables it again in
         // preparePanelGeneral; the radios, date field and offset fields below are also created
         // disabled.
         checkNotifyDate = new WDHeadingCheckBox(PROPERTIES_NOTIFY_DATE);
         Tool.addToGridBagLayout(panel, checkNotifyDate,
                1, 8,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 1.0,
                0, 0, 0, 20);

         checkNotifyDate.addActionListener(actionAdapter);
         checkNotifyDate.setEnabled(false);

         // Groups absolute and relative notify so that at most one is selected; absolute is
         // preselected.
         ButtonGroup clagroup = new ButtonGroup();

         radioAbsoluteNotify = new WDHeadingRadioButton(PROPERTIES_ABSOLUTE);
         Tool.addToGridBagLayout(panel, radioAbsoluteNotify,
                1, 9,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                5, 35, 0, 35);

         radioAbsoluteNotify.addActionListener(actionAdapter);
         radioAbsoluteNotify.setEnabled(false);
         radioAbsoluteNotify.setSelected(true);

         clagroup.add(radioAbsoluteNotify);

         // Holds the absolute notify date. guiToData reads it when the notify box and the absolute
         // radio are both selected.
         dateTimeNotify = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
         Tool.addToGridBagLayout(panel, dateTimeNotify,
                1, 10,
                0, 2,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                2, 50, 10, 50);

         dateTimeNotify.setEnable(false);

         radioRelativeNotify = new WDHeadingRadioButton(PROPERTIES_RELATIVE);
         Tool.addToGridBagLayout(panel, radioRelativeNotify,
                1, 12,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                5, 35, 0, 35);

         radioRelativeNotify.addActionListener(actionAdapter);
         radioRelativeNotify.setEnabled(false);

         clagroup.add(radioRelativeNotify);

         labHoursNotify = new JLabel(PROPERTIES_HOURS);
         Tool.addToGridBagLayout(panel, labHoursNotify,
                1, 13,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                0, 50, 0, 0);

         labHoursNotify.setEnabled(false);

         labMinutesNotify = new JLabel(PROPERTIES_MINUTES);
         Tool.addToGridBagLayout(panel, labMinutesNotify,
                2, 13,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                0, 10, 0, 50);

         labMinutesNotify.setEnabled(false);

         // Hours half of the relative notify offset. guiToData requires both halves to be
         // integers, the minutes at most 59 and not both zero, and then stores them as "H:M".
         textHoursNotify = new WDTextField(WDTextField.NUMERIC, false);
         textHoursNotify.setPreferredSize(new Dimension(50, 20));
         textHoursNotify.setMaximumSize(new Dimension(50, 20));
         textHoursNotify.setMinimumSize(new Dimension(50, 20));
         Tool.addToGridBagLayout(panel, textHoursNotify,
                1, 14,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                2, 50, 0, 0);

         textHoursNotify.setEnabled(false);

         textMinutesNotify = new WDTextField(WDTextField.NUMERIC, false);
         textMinutesNotify.setPreferredSize(new Dimension(50, 20));
         textMinutesNotify.setMaximumSize(new Dimension(50, 20));
         textMinutesNotify.setMinimumSize(new Dimension(50, 20));
         Tool.addToGridBagLayout(panel, textMinutesNotify,
                2, 14,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                2, 10, 0, 50);

         textMinutesNotify.setEnabled(false);

        return panel;
    }

    /**
     * The Dialog allows the visualization or the inserting of information like the Name, the Description,
     * Priority, Activity Termination, Mail
     *
     * @return JPanel
     */
    private JPanel preparePanelGeneral() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        JLabel heading = new WDHeading(PROPERTIES_GENERAL);
        Tool.addToGridBagLayout(panel, heading,
                0, 0,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 5, 0, 5);

        JLabel labelName = new JLabel(PROPERTIES_NAME);
        Tool.addToGridBagLayout(panel, labelName,
                0, 1,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 20, 0, 20);

        JLabel labelDescription = new JLabel(PROPERTIES_DESCRIPTION);
        Tool.addToGridBagLayout(panel, labelDescription,
                1, 1,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 5, 0, 20);

        // Plan name. guiToData rejects an empty value with PLAN_NAME_INVALID, and in generate mode
        // dataToGui fills it with a derived name.
        textName = new WDTextField(100, false);
        Tool.addToGridBagLayout(panel, textName,
                0, 2,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 20, 10, 5);

        // The description can be edited only in editor mode, but the generate block below enables
        // it in any mode.
        textDescription = new WDTextField(251, false);
        Tool.addToGridBagLayout(panel, textDescription,
                1, 2,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 5, 10, 20);
        textDescription.setEnabled(enabled);

        JLabel labelPriority = new JLabel(PROPERTIES_PRIORITY);
        Tool.addToGridBagLayout(panel, labelPriority,
                0, 3,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 20, 0, 5);

        JLabel labelTermActivity = new JLabel(PROPERTIES_TERMINATION_ACTIVITY);
        Tool.addToGridBagLayout(panel, labelTermActivity,
                1, 3,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 5, 0, 20);

        // Items come from PRIORITY. getIntPriority reads the selection back by comparing strings.
        comboPriority = new JComboBox(PRIORITY);
        Tool.addToGridBagLayout(panel, comboPriority,
                0, 4,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 20, 10, 5);

        // Name of the termination activity. It is disabled at creation and again in generate mode;
        // dataToGui fills it and getLastActivityID turns it back into an id.
        textTermActivity = new JTextField();
        Tool.addToGridBagLayout(panel, textTermActivity,
                1, 4,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 5, 10, 20);
        textTermActivity.setEnabled(false);

        JLabel labelMail = new JLabel(PROPERTIES_MAIL_ID);
        Tool.addToGridBagLayout(panel, labelMail,
                0, 5,
                2, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 20, 0, 20);

        // Mail address. guiToData stores null when the field is empty or holds only spaces.
        textMailId = new JTextField(TEXT_MAIL_TO);
        Tool.addToGridBagLayout(panel, textMailId,
                0, 6,
                2, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 20, 10, 20);

        // The right panel is built before the left, though they sit in columns 1 and 0 of row 7.
        // Both must exist before the generate block below touches checkPostNotice and
        // checkNotifyDate, which these two helpers create.
        Tool.addToGridBagLayout(panel, preparePanelGeneralBottomRight(),
                1, 7,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 1.0,
                40, 5, 0, 0);

        Tool.addToGridBagLayout(panel, preparePanelGeneralBottomLeft(),
                0, 7,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 1.0,
                40, 5, 0, 0);

        // checkOverride and checkSubmit are created only here and stay null otherwise, which is
        // why guiToData reads them only when generatePanel is true.
        if ( generatePanel ) {
           checkOverride = new JCheckBox(OVERWRITE);
           Tool.addToGridBagLayout(panel, checkOverride,
                                   0, 8,
                                   1, 1,
                                   GridBagConstraints.NONE,
                                   GridBagConstraints.NORTHWEST,
                                   1.0, 1.0,
                                   5, 20, 0, 5);

          checkOverride.setEnabled(true);
          checkSubmit = new JCheckBox(SUBMIT);
          Tool.addToGridBagLayout(panel, checkSubmit,
                                  1, 8,
                                  1, 1,
                                  GridBagConstraints.NONE,
                                  GridBagConstraints.NORTHWEST,
                                  1.0, 1.0,
                                  5, 0, 0, 20);

          checkSubmit.setEnabled(true);

          // Turns on the notify checkbox, which starts disabled, and the description, which is
          // disabled when enabled is false, so the generate form is editable either way.
          checkPostNotice.setEnabled(true);
          checkNotifyDate.setEnabled(true);
          textTermActivity.setEnabled(false);
          textDescription.setEnabled(true);
       }

       return panel;
    }

    /**
     * The Dialog allows visualization or inserting execution time
     *
     * @return JPanel
     */
    private JPanel preparePanelExecutionTime() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        JLabel heading = new WDHeading(PROPERTIES_EXECUTION_TIME);
        Tool.addToGridBagLayout(panel, heading,
                0, 0,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 5, 0, 5);

        // Start checkbox. handleActionPerformedHeadingStart enables dateTimeStart when it is
        // checked and disables and clears it when it is unchecked.
        headingStart = new WDHeadingCheckBox(PROPERTIES_START);
        Tool.addToGridBagLayout(panel, headingStart,
                0, 1,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                10, 20, 0, 20);

        headingStart.addActionListener(actionAdapter);

        dateTimeStart = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
        Tool.addToGridBagLayout(panel, dateTimeStart,
                0, 2,
                1, 2,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                10, 35, 0, 35);

        dateTimeStart.setLocationOffsetDate(new Point(314, 0));
        dateTimeStart.setLocationOffsetTime(new Point(43, 0));

        // Completion checkbox. handleActionPerformedHeadingComplete enables the absolute and
        // relative radios, then handleActionPerformedRadioComplete decides which inputs stay live.
        headingComplete = new WDHeadingCheckBox(PROPERTIES_COMPLETE);
        Tool.addToGridBagLayout(panel, headingComplete,
                1, 1,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                10, 20, 0, 20);

        headingComplete.addActionListener(actionAdapter);

        // Absolute and relative completion exclude each other. Absolute is preselected, so
        // checking the completion box first shows the date field.
        ButtonGroup group = new ButtonGroup();

        radioAbsoluteComp = new WDHeadingRadioButton(PROPERTIES_ABSOLUTE);
        Tool.addToGridBagLayout(panel, radioAbsoluteComp,
                1, 2,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                5, 35, 0, 35);

        radioAbsoluteComp.addActionListener(actionAdapter);
        radioAbsoluteComp.setSelected(true);

        group.add(radioAbsoluteComp);

        dateTimeEnd = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
        Tool.addToGridBagLayout(panel, dateTimeEnd,
                1, 3,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                2, 50, 0, 50);

        radioRelativeComp = new WDHeadingRadioButton(PROPERTIES_RELATIVE);
        Tool.addToGridBagLayout(panel, radioRelativeComp,
                1, 4,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                5, 35, 0, 35);

        radioRelativeComp.addActionListener(actionAdapter);

        group.add(radioRelativeComp);

        labelHours = new JLabel(PROPERTIES_HOURS);
        Tool.addToGridBagLayout(panel, labelHours,
                1, 5,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                0, 50, 0, 0);

        labelMinutes = new JLabel(PROPERTIES_MINUTES);
        Tool.addToGridBagLayout(panel, labelMinutes,
                2, 5,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                0, 10, 0, 50);

        // Hours half of the relative completion offset. guiToData joins the two halves as
        // "hours:minutes"; for example, 2 and 30 become "2:30".
        textHours = new WDNumberTextField(false);
        textHours.setPreferredSize(new Dimension(50, 20));
        textHours.setMaximumSize(new Dimension(50, 20));
        textHours.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textHours,
                1, 6,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                2, 50, 0, 0);

        textMinutes = new WDNumberTextField(false);
        textMinutes.setPreferredSize(new Dimension(50, 20));
        textMinutes.setMaximumSize(new Dimension(50, 20));
        textMinutes.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textMinutes,
                2, 6,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                2, 10, 0, 50);

        // Plan-level stop on error. handleCheckStopOnError ties textStop to it, and when it is
        // unchecked guiToData stores APMError.IGNORE.
        checkStopOnError = new WDHeadingCheckBox(PROPERTIES_STOP);
        Tool.addToGridBagLayout(panel, checkStopOnError,
                0, 7,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                15, 20, 0, 20);

        checkStopOnError.addActionListener(actionAdapter);

        textStop = new JComboBox(STOP_ON_ERROR);
        Tool.addToGridBagLayout(panel, textStop,
                0, 8,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.5, 0.0,
                2, 35, 0, 35);
        // Starts enabled only in editor mode. handleCheckStopOnError can change this later, for
        // example when dataToGui loads a level.
        textStop.setEnabled(enabled);

        // Cancel-at-cutoff. It is enabled only while a completion bound is checked, and it is
        // cleared when that box is unchecked.
        checkCutoff = new JCheckBox(PROPERTIES_CANCEL, false);
        Tool.addToGridBagLayout(panel, checkCutoff,
                1, 8,
                0, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.5, 1.0,
                2, 20, 0, 20);
        checkCutoff.setEnabled(enabled);

        return panel;
    }

    /**
     * The Dialog allows visualization or inserting the frequency implementation details
     *
     * @return JPanel
     */
    private JPanel preparePanelFrequency() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // One group holds the five recurrence radios. None is selected at creation; dataToGui
        // selects the one that matches the plan's recurrence type.
        recursionButtonGroup = new ButtonGroup();

        JLabel heading = new WDHeading(PROPERTIES_FREQUENCY);
        Tool.addToGridBagLayout(panel, heading,
                0, 0,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                15, 5, 0, 5);

        JLabel headingRecur = new WDHeading(PROPERTIES_RECURSION);
        Tool.addToGridBagLayout(panel, headingRecur,
                0, 1,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                15, 20, 0, 20);

        // Each recurrence radio has a handler that enables only its own text field through
        // enableFrequencyInformation and empties all four fields.
        rButtonNoRecurs = new JRadioButton(PROPERTIES_NO_RECURSION);
        recursionButtonGroup.add(rButtonNoRecurs);
        Tool.addToGridBagLayout(panel, rButtonNoRecurs,
                0, 2,
                2, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 35, 0, 5);

        rButtonNoRecurs.addActionListener(actionAdapter);

        rButtonWeek = new JRadioButton(PROPERTIES_DAYS_WEEK);
        recursionButtonGroup.add(rButtonWeek);
        Tool.addToGridBagLayout(panel, rButtonWeek,
                0, 3,
                2, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 35, 0, 5);

        rButtonWeek.addActionListener(actionAdapter);

        rButtonMonth = new JRadioButton(PROPERTIES_DAYS_MONTH);
        recursionButtonGroup.add(rButtonMonth);
        Tool.addToGridBagLayout(panel, rButtonMonth,
                2, 3,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 5, 0, 5);

        rButtonMonth.addActionListener(actionAdapter);

        rButtonDate = new JRadioButton(PROPERTIES_DATE_INTERVAL);
        recursionButtonGroup.add(rButtonDate);
        Tool.addToGridBagLayout(panel, rButtonDate,
                3, 3,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 5, 0, 5);

        rButtonDate.addActionListener(actionAdapter);

        rButtonTime = new JRadioButton(PROPERTIES_TIME_INTERVAL);
        recursionButtonGroup.add(rButtonTime);
        Tool.addToGridBagLayout(panel, rButtonTime,
                4, 3,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                5, 5, 0, 35);

        rButtonTime.addActionListener(actionAdapter);

        // Format hints: comma-separated weekday numbers from 1 to 7, and month days from 1 to 31.
        JLabel label = new JLabel("(1,2,3...  1-7)");
        Tool.addToGridBagLayout(panel, label,
                0, 4,
                2, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                0, 50, 0, 5);

        label = new JLabel("(1,2,3...  1-31)");
        Tool.addToGridBagLayout(panel, label,
                2, 4,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                0, 20, 0, 5);

        label = new JLabel(PROPERTIES_DATE);
        Tool.addToGridBagLayout(panel, label,
                3, 4,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                0, 20, 0, 5);

        label = new JLabel(PROPERTIES_TIME);
        Tool.addToGridBagLayout(panel, label,
                4, 4,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                0, 20, 0, 35);

        // One text field per recurrence kind. Only the field of the selected kind is enabled, and
        // getRecursionType reads only that field.
        textDaysWeek = new WDSubsetTextField(WDTextField.WEEK, false);
        Tool.addToGridBagLayout(panel, textDaysWeek,
                0, 5,
                2, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 35, 0, 5);

        textDaysMonth = new WDSubsetTextField(WDTextField.MONTH, false);
        Tool.addToGridBagLayout(panel, textDaysMonth,
                2, 5,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 5, 0, 5);

        textDate = new WDSubsetTextField(WDTextField.DATE, false);
        Tool.addToGridBagLayout(panel, textDate,
                3, 5,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 5, 0, 5);

        textTime = new WDSubsetTextField(WDTextField.HOUR, false);
        Tool.addToGridBagLayout(panel, textTime,
                4, 5,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 5, 0, 35);

        JLabel headExpir = new WDHeading(PROPERTIES_EXPIRATION);
        Tool.addToGridBagLayout(panel, headExpir,
                0, 7,
                3, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                50, 20, 0, 20);

        JLabel labelTargets = new WDHeading(PROPERTIES_TARGETS_RESOLUTION);
        Tool.addToGridBagLayout(panel, labelTargets,
                3, 7,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                50, 5, 0, 20);

        // Expiration checkbox, enabled only for recurring kinds. When checked,
        // handleActionPerformedHeadingExpir unlocks the absolute and relative choice.
        headingExpir = new WDHeadingCheckBox(PROPERTIES_EXPIRATION_DATE);
        Tool.addToGridBagLayout(panel, headingExpir,
                0, 8,
                2, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 35, 0, 10);

        headingExpir.addActionListener(actionAdapter);

        // Stop-on-overlap for recurring runs, stored with FrequencyInformation.setStopOnOverlap.
        checkStop = new JCheckBox(PROPERTIES_STOP_ON_OVERLAP, false);
        Tool.addToGridBagLayout(panel, checkStop,
                2, 11,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                10, 10, 0, 5);

        // Static or dynamic target resolution. enableFrequencyInformation selects dynamic whenever
        // the recurrence kind changes, and the no-recursion handler sets it back to static.
        comboTarget = new JComboBox(TARGETS_RESOLUTION);
        Tool.addToGridBagLayout(panel, comboTarget,
                3, 8,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 25, 0, 0);

        // Expiration mode group. Absolute is preselected, but both radios stay disabled until the
        // expiration box is checked.
        ButtonGroup group = new ButtonGroup();

        radioAbsoluteExp = new WDHeadingRadioButton(PROPERTIES_ABSOLUTE);
        Tool.addToGridBagLayout(panel, radioAbsoluteExp,
                0, 9,
                2, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHEAST,
                0.5, 0.0,
                5, 35, 5, 0);

        radioAbsoluteExp.addActionListener(actionAdapter);
        radioAbsoluteExp.setSelected(true);
        radioAbsoluteExp.setEnabled(false);

        group.add(radioAbsoluteExp);

        // Stop on error for recurring runs. handleCheckRecStopOnError pairs it with textRecurStop,
        // and its level is stored in FrequencyInformation, not in the plan's own level.
        checkRecStopOnError = new WDHeadingCheckBox(PROPERTIES_STOP);
        Tool.addToGridBagLayout(panel, checkRecStopOnError,
                2, 12,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                3.0, 0.0,
                5, 10, 0, 0);

        checkRecStopOnError.addActionListener(actionAdapter);

        // Absolute expiration date. guiToData rejects it when it falls before the start date or,
        // with an absolute completion, before the completion date.
        textExpirDate = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_ABOVE, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
        Tool.addToGridBagLayout(panel, textExpirDate,
                0, 10,
                2, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                2, 50, 0, 0);

        textExpirDate.setLocationOffsetDate(new Point(214, 0));
        textExpirDate.setLocationOffsetTime(new Point(43, -20));

        textExpirDate.setEnable(false);

        textRecurStop = new JComboBox(STOP_ON_ERROR);
        Tool.addToGridBagLayout(panel, textRecurStop,
                2, 13,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                3.0, 0.0,
                2, 20, 0, 0);

        radioRelativeExp = new WDHeadingRadioButton(PROPERTIES_RELATIVE);
        Tool.addToGridBagLayout(panel, radioRelativeExp,
                0, 11,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                5, 35, 5, 0);

        radioRelativeExp.addActionListener(actionAdapter);
        radioRelativeExp.setEnabled(false);

        group.add(radioRelativeExp);

        labHoursExp = new JLabel(PROPERTIES_HOURS);
        Tool.addToGridBagLayout(panel, labHoursExp,
                0, 12,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                5, 50, 0, 0);

        labHoursExp.setEnabled(false);

        labMinutesExp = new JLabel(PROPERTIES_MINUTES);
        Tool.addToGridBagLayout(panel, labMinutesExp,
                1, 12,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                5, 20, 0, 35);

        labMinutesExp.setEnabled(false);

        // Hours half of the relative expiration offset. It is checked like the completion offset
        // and stored as "H:M".
        textHoursExp = new WDNumberTextField(false);
        textHoursExp.setPreferredSize(new Dimension(50, 20));
        textHoursExp.setMaximumSize(new Dimension(50, 20));
        textHoursExp.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textHoursExp,
                0, 13,
                0, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0, 2.0,
                2, 50, 0, 0);


        textHoursExp.setEnabled(false);

        textMinutesExp = new WDNumberTextField(false);
        textMinutesExp.setPreferredSize(new Dimension(50, 20));
        textMinutesExp.setMaximumSize(new Dimension(50, 20));
        textMinutesExp.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textMinutesExp,
                1, 13,
                0, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0, 2.0,
                2, 20, 0, 35);

        textMinutesExp.setEnabled(false);

        return panel;
    }

    /**
     * The Dialog allows visualization or inserting the definition details of the
     * variables and targets list
     *
     * @return JPanel
     */
    private JPanel preparePanelDefinitionVariables() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // The variables editor is created in read or edit state according to enabled. Its panel is
        // placed on this tab, while the WDVariablesDialog object holds the data for dataToGui and
        // guiToData.
        variablesDialog = new WDVariablesDialog(false, enabled);
        JPanel panelVariablesDialog = variablesDialog.preparePanelDefinitionVariables();
        Tool.addToGridBagLayout(panel, panelVariablesDialog,
                0, 0,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 1.5,
                0, 5, 0, 5);

        // The target-list panel is built in every mode so its fields are never null. It is placed
        // only when enabled is false, which is also the only case in which guiToData reads it.
        JPanel panelSetTargetList = preparePanelSetTargetList();
        if (!enabled) {
            Tool.addToGridBagLayout(panel, panelSetTargetList,
                    0, 3,
                    0, 1,
                    GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.NORTHWEST,
                    1.0, 1.0,
                    0, 5, 10, 0);
        }

        return panel;
    }

    /**
     * The Dialog allows visualization or inserting the information on
     * the targets list, given as a list or as a file on a managed node
     *
     * @return JPanel
     */
    private JPanel preparePanelSetTargetList() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // Groups by-list and by-file so the targets come from one source at a time; by-list is
        // preselected.
        buttonGroupTarget = new ButtonGroup();

        JLabel heading = new WDHeading(SET_TARGET_LIST_HEADING);
        Tool.addToGridBagLayout(panel, heading,
                0, 3,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 5, 0, 5);

        checkTargetByList = new WDHeadingRadioButton(SET_TARGET_BY_LIST);
        Tool.addToGridBagLayout(panel, checkTargetByList,
                0, 4,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 20, 0, 20);

        buttonGroupTarget.add(checkTargetByList);

        checkTargetByList.addActionListener(actionAdapter);
        checkTargetByList.setSelected(true);

        JLabel targetComboLabel = new JLabel(TARGET_TYPES);
        Tool.addToGridBagLayout(panel, targetComboLabel,
                3, 5,
                4, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHEAST,
                0.0, 0.0,
                10, 100, 0, 0);

        // Type of target offered to the browser. handleTargetTypes disables the browser button for
        // the device and unknown types.
        targetTypes = new JComboBox(TYPES);
        targetTypes.setEditable(false);
        Tool.addToGridBagLayout(panel, targetTypes,
                7, 5,
                5, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHEAST,
                0.0, 0.0,
                10, 20, 0, 20);

        targetTypes.addActionListener(actionAdapter);

        targetTypes.addActionListener(actionAdapter);

        JLabel label = new JLabel(TARGET_LABEL_ADD);
        Tool.addToGridBagLayout(panel, label,
                0, 6,
                2, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                0.0, 0.0,
                10, 35, 0, 0);

        // Targets typed in or picked with the browser. guiToData stores them as %TARGET_LIST%
        // after checking their byte length.
        textTargetListVar = new WDTextField(enabled);
        Tool.addToGridBagLayout(panel, textTargetListVar,
                2, 6,
                6, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.EAST,
                0.0, 0.0,
                10, 5, 0, 0);

        // the target type can only be changed while the target list is empty
        textTargetListVar.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                targetTypes.setEnabled(false);
            }

            // Re-enables the combo only when what remains is blank after trimming. Deleting one
            // name from "a,b", leaving "a", keeps the combo disabled.
            public void removeUpdate(DocumentEvent e) {
                if (textTargetListVar.getText().trim().length() == 0) {
                    targetTypes.setEnabled(true);
                }
            }
        });

        Tool.addToGridBagLayout(panel, targetBrowserButton,
                8, 6,
                1, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.EAST,
                0.0, 0.0,
                10, 20, 2, 0);

        targetBrowserButton.addActionListener(actionAdapter);

        // By-file mode names a managed node and a file on it; guiToData joins them as
        // "@node:file".
        checkTargetByFile = new WDHeadingRadioButton(SET_TARGET_BY_FILE);
        Tool.addToGridBagLayout(panel, checkTargetByFile,
                0, 7,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                1.0, 0.0,
                10, 20, 0, 20);

        checkTargetByFile.addActionListener(actionAdapter);
        buttonGroupTarget.add(checkTargetByFile);

        label = new JLabel(TARGET_MANAGED_NODE);
        Tool.addToGridBagLayout(panel, label,
                0, 8,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                10, 35, 0, 0);

        textManagedNodeVar = new WDTextField(enabled);
        Tool.addToGridBagLayout(panel, textManagedNodeVar,
                1, 8,
                4, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHEAST,
                1.0, 0.0,
                10, 5, 0, 0);

        label = new JLabel(TARGET_LABEL_FILENAME);
        Tool.addToGridBagLayout(panel, label,
                5, 8,
                1, 1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHEAST,
                0.0, 0.0,
                10, 10, 0, 5);

        textFileVar = new WDTextField(enabled);
        Tool.addToGridBagLayout(panel, textFileVar,
                6, 8,
                0, 1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0, 0.0,
                10, 0, 0, 20);

        // Applies the by-list defaults now that all controls of this panel exist: the list field
        // and browser are enabled, and the file fields are cleared and disabled.
        handleCheckTargetByList();

        return panel;
    }

    /**
     * Dispatches the action events of the dialog controls to their handlers
     */
    public void handleActionPerformed(ActionEvent e) {
        // Compares the source by identity with each control field. The first seven tests are
        // separate ifs, and the rest form an else-if chain that starts at headingComplete. Each
        // source is a single control, so at most one handler runs per event.
        Object source = e.getSource();
        if (source == rButtonNoRecurs)
            handleActionPerformedNoRecursion();
        if (source == rButtonWeek)
            handleActionPerformedWeek();
        if (source == rButtonMonth)
            handleActionPerformedMonth();
        if (source == rButtonDate)
            handleActionPerformedDate();
        if (source == rButtonTime)
            handleActionPerformedTime();
        if (source == headingStart)
            handleActionPerformedHeadingStart();
        if (source == headingComplete)
            handleActionPerformedHeadingComplete();
        else if (source == checkNotifyDate)
            handleActionPerformedCheckNotifyDate();
        else if (source == radioAbsoluteComp || source == radioRelativeComp)
            handleActionPerformedRadioComplete();
        else if (source == radioAbsoluteNotify || source == radioRelativeNotify)
            handleActionPerformedNotifyRadioComplete();
        else if (source == headingExpir)
            handleActionPerformedHeadingExpir();
        else if (source == checkStopOnError)
            handleCheckStopOnError();
        else if (source == checkRecStopOnError)
            handleCheckRecStopOnError();
        else if (source == radioAbsoluteExp)
            handleAbsoluteExp();
        else if (source == radioRelativeExp)
            handleRelativeExp();
        else if (source == targetBrowserButton)
            handleTargetBrowser();
        else if (source == targetTypes)
            handleTargetTypes();
        else if (source == checkTargetByList)
            handleCheckTargetByList();
        else if (source == checkTargetByFile)
            handleCheckTargetByFile();
    }

    /**
     * Disables the target browser button for the device and unknown target types
     */
    private void handleTargetTypes() {
        // Indexes follow TYPES: 1 is device and 4 is unknown, and for these the browser button is
        // disabled. Endpoint, user and managed node enable it again.
        if (targetTypes.getSelectedIndex() == 1 || targetTypes.getSelectedIndex() == 4) {
            targetBrowserButton.setEnabled(false);
        } else {
            targetBrowserButton.setEnabled(true);
        }
    }

    /**
     * Disables and clears the relative expiration fields (hours and minutes) and
     * enables the absolute expiration date
     */
    public void handleAbsoluteExp() {
        // Switching to absolute expiry also empties the hour and minute offset, so switching back
        // to relative starts blank.
        textHoursExp.setEnabled(false);
        textMinutesExp.setEnabled(false);
        labHoursExp.setEnabled(false);
        labMinutesExp.setEnabled(false);

        textHoursExp.setText("");
        textMinutesExp.setText("");
        textExpirDate.setEnable(true);
    }

    /**
     * Enables the relative expiration fields (hours and minutes) and disables
     * the absolute expiration date
     */
    public void handleRelativeExp() {
        // Unlike handleAbsoluteExp, this only disables the absolute date and keeps its value.
        textHoursExp.setEnabled(true);
        textMinutesExp.setEnabled(true);
        labHoursExp.setEnabled(true);
        labMinutesExp.setEnabled(true);

        textExpirDate.setEnable(false);
    }

    /**
     * Resets the Frequency tab for a single run. It unchecks and disables expiration, empties all
     * frequency texts, and turns off the recurrence stop on error.
     */
    public void handleActionPerformedNoRecursion() {
        enableFrequencyInformation(FrequencyInformation.NORECURSION);
        headingExpir.setSelected(false);
        textExpirDate.setEnable(false);
        radioAbsoluteExp.setEnabled(false);
        radioRelativeExp.setEnabled(false);
        labHoursExp.setEnabled(false);
        labMinutesExp.setEnabled(false);
        clearAllFrequencyField();
        // Must come after enableFrequencyInformation, which has just selected dynamic; this puts
        // static back.
        comboTarget.setSelectedItem(PROPERTIES_STATIC);
        checkRecStopOnError.setSelected(false);
        // Brings textRecurStop in line with the box that was just unchecked.
        this.handleCheckRecStopOnError();
        // Stop-on-overlap is selected, but it stays disabled because enableFrequencyInformation
        // disables it for no recursion.
        checkStop.setSelected(true);
    }

    /**
     * Enables only the days-of-week field, empties all frequency fields and moves the focus to the
     * week field.
     */
    public void handleActionPerformedWeek() {
        enableFrequencyInformation(FrequencyInformation.DAYSOFWEEK);
        clearAllFrequencyField();
        textDaysWeek.requestFocus();
        // enableFrequencyInformation enables textRecurStop for every recurring kind; this call
        // disables it again when the recurrence stop-on-error box is unchecked. The month, date
        // and time handlers below do the same.
        this.handleCheckRecStopOnError();
    }

    public void handleActionPerformedMonth() {
        enableFrequencyInformation(FrequencyInformation.DAYSOFMONTH);
        clearAllFrequencyField();
        textDaysMonth.requestFocus();
        this.handleCheckRecStopOnError();
    }

    public void handleActionPerformedDate() {
        enableFrequencyInformation(FrequencyInformation.DATEINTERVAL);
        clearAllFrequencyField();
        textDate.requestFocus();
        this.handleCheckRecStopOnError();
    }

    public void handleActionPerformedTime() {
        enableFrequencyInformation(FrequencyInformation.TIMEINTERVAL);
        clearAllFrequencyField();
        textTime.requestFocus();
        this.handleCheckRecStopOnError();
    }

    /**
     * Unchecking also clears the date, so the field matches what guiToData stores when the box is
     * off, which is null.
     */
    public void handleActionPerformedHeadingStart() {
        if (headingStart.isSelected()) {
            dateTimeStart.setEnable(true);
        } else {
            dateTimeStart.setEnable(false);
            dateTimeStart.setDate(null);
        }
    }

    /**
     * When checked, enables every completion control and then lets
     * handleActionPerformedRadioComplete narrow them to the selected mode. When unchecked,
     * disables them all and clears cancel-at-cutoff.
     */
    public void handleActionPerformedHeadingComplete() {
        boolean relativeDateSelected = headingComplete.isSelected();
        dateTimeEnd.setEnable(relativeDateSelected);
        labelHours.setEnabled(relativeDateSelected);
        labelMinutes.setEnabled(relativeDateSelected);
        textHours.setEnabled(relativeDateSelected);
        textMinutes.setEnabled(relativeDateSelected);
        radioAbsoluteComp.setEnabled(relativeDateSelected);
        radioRelativeComp.setEnabled(relativeDateSelected);
        checkCutoff.setEnabled(relativeDateSelected);
        if (!relativeDateSelected)
            checkCutoff.setSelected(false);
        else
            handleActionPerformedRadioComplete();
    }

    /**
     * With absolute selected, only dateTimeEnd is live; with relative, only the hour and minute
     * fields and their labels. Whether cutoff can be used follows headingComplete.
     */
    public void handleActionPerformedRadioComplete() {
        checkCutoff.setEnabled(headingComplete.isSelected());
        dateTimeEnd.setEnable(radioAbsoluteComp.isSelected());
        boolean relativeDateSelected = radioRelativeComp.isSelected();
        labelHours.setEnabled(relativeDateSelected);
        labelMinutes.setEnabled(relativeDateSelected);
        textHours.setEnabled(relativeDateSelected);
        textMinutes.setEnabled(relativeDateSelected);
    }

    public void handleActionPerformedCheckNotifyDate() {
    }

    /**
     * Choosing absolute empties the relative notify offset. Choosing relative leaves the absolute
     * date as it is.
     */
    public void handleActionPerformedNotifyRadioComplete() {
        if (radioAbsoluteNotify.isSelected()) {
            textHoursNotify.setText("");
            textMinutesNotify.setText("");
        }
    }

    /**
     * Checking enables both mode radios and the inputs of whichever mode is selected. Unchecking
     * disables everything and empties the relative offset, while the absolute date keeps its
     * value.
     */
    public void handleActionPerformedHeadingExpir() {
        if (headingExpir.isSelected()) {
            radioAbsoluteExp.setEnabled(true);
            radioRelativeExp.setEnabled(true);
            if (radioAbsoluteExp.isSelected()) {
                textExpirDate.setEnable(true);
            }
            if (radioRelativeExp.isSelected()) {
                textHoursExp.setEnabled(true);
                textMinutesExp.setEnabled(true);
                labHoursExp.setEnabled(true);
                labMinutesExp.setEnabled(true);
            }
        } else {
            radioAbsoluteExp.setEnabled(false);
            radioRelativeExp.setEnabled(false);
            textHoursExp.setEnabled(false);
            textMinutesExp.setEnabled(false);
            labHoursExp.setEnabled(false);
            labMinutesExp.setEnabled(false);
            textExpirDate.setEnable(false);
            textHoursExp.setText("");
            textMinutesExp.setText("");
        }
    }

    /**
     * textStop can be edited exactly while the plan-level stop-on-error box is checked.
     */
    public void handleCheckStopOnError() {
        if (checkStopOnError.isSelected())
            textStop.setEnabled(true);
        else
            textStop.setEnabled(false);
    }

    /**
     * textRecurStop can be edited exactly while the recurrence stop-on-error box is checked.
     */
    public void handleCheckRecStopOnError() {
        if (checkRecStopOnError.isSelected())
            textRecurStop.setEnabled(true);
        else
            textRecurStop.setEnabled(false);
    }

    /**
     * Switches to by-file: the node and file fields are enabled, and the list field is emptied and
     * disabled.
     */
    public void handleCheckTargetByFile() {
        textFileVar.setEnabled(true);
        textManagedNodeVar.setEnabled(true);
        textTargetListVar.setText("");
        textTargetListVar.setEnabled(false);
        // Must follow the setText above. Emptying the list fires removeUpdate, which re-enables
        // targetTypes, so the disable has to come last.
        targetTypes.setEnabled(false);
        targetBrowserButton.setEnabled(false);
    }

    /**
     * Switches to by-list. The list field, type combo and browser are enabled, and the node and
     * file fields are emptied and disabled.
     */
    public void handleCheckTargetByList() {
        textTargetListVar.setEnabled(true);
        targetTypes.setEnabled(true);
        targetBrowserButton.setEnabled(true);
        textFileVar.setText("");
        textFileVar.setEnabled(false);
        textManagedNodeVar.setText("");
        textManagedNodeVar.setEnabled(false);
    }

    /**
     * Opens the target list browser for the selected target type and copies
     * the chosen targets into the target list field
     */
    public void handleTargetBrowser() {
        // The browser opens in editor or viewer state according to enabled, starts with empty
        // data, and gets the type code for the combo's current choice.
        Boolean isEditorObj = new Boolean(enabled);
        TargetListDialog targetListDialog = new TargetListDialog(isEditorObj);
        targetListDialog.setData("");
        targetListDialog.setTargetType(getTargetTypeByComboBox(targetTypes));
        // Once show() returns, the chosen targets replace the list field. If text was inserted,
        // the document listener then disables the type combo.
        targetListDialog.show();
        // get target string from Targets List

        textTargetListVar.setText(targetListDialog.getTargetString());
    }

    /**
     * Maps the index selected in the target type combo box to a target type code
     *
     * @return target type code of the selected type
     */
    private int getTargetTypeByComboBox(JComboBox combo) {
        // Index order must match TYPES; for example, the third entry, user, returns
        // TargetsSpecs.USER. Any other index, such as -1 when nothing is selected, returns 0.
        switch (combo.getSelectedIndex()) {
            case 0:
                return TargetsSpecs.ENDPOINT;
            case 1:
                return TargetsSpecs.DEVICE;
            case 2:
                return TargetsSpecs.USER;
            case 3:
                return TargetsSpecs.MANAGED_NODE;
            case 4:
                return TargetsSpecs.UNKNOWN;
            default:
                return 0;
        }
    }

    /**
     * Gets the priority label of the plan, to be shown on the interface
     *
     * @param activityPlanData
     * @return String priority -called from dataToGui
     */
    private String getStringPriority(ActivityPlan activityPlanData) {
        // Maps 30, 20 and 10 to high, medium and low. Any other value returns "". dataToGui passes
        // that to setSelectedItem, which cannot find it in the non-editable combo and so leaves
        // the current selection.
        String priority = "";
        int prior = activityPlanData.getPriority();
        if (prior == 30)
            priority = PROPERTIES_HIGH;
        if (prior == 20)
            priority = PROPERTIES_MEDIUM;
        if (prior == 10)
            priority = PROPERTIES_LOW;
        return priority;
    }

    /**
     * Gets the selected priority, to be stored in the plan as an int
     *
     * @return int priority -called from guiToData
     */
    private int getIntPriority(ActivityPlan activityPlanData) {
        // Reverse of getStringPriority by string equality: high gives 30, medium 20 and low 10. A
        // selection matching none of them stores 0.
        int priority = 0;
        String prior = (String) comboPriority.getSelectedItem();
        if (prior.equals(PROPERTIES_HIGH))
            priority = 30;
        if (prior.equals(PROPERTIES_MEDIUM))
            priority = 20;
        if (prior.equals(PROPERTIES_LOW))
            priority = 10;
        return priority;
    }

    /**
     * Enable the frequency information according the type of reccurence
     *
     * @param recursionType
     */
    private void enableFrequencyInformation(int recursionType) {
        // Each text field is enabled only for its own kind; for example, DAYSOFMONTH enables
        // textDaysMonth alone. The shared recurrence controls (resolution, stop on error, overlap
        // and expiration) are enabled for the four recurring kinds and disabled for NORECURSION or
        // any other value.
        textDaysWeek.setEnabled(recursionType == FrequencyInformation.DAYSOFWEEK);
        textDaysMonth.setEnabled(recursionType == FrequencyInformation.DAYSOFMONTH);
        textDate.setEnabled(recursionType == FrequencyInformation.DATEINTERVAL);
        textTime.setEnabled(recursionType == FrequencyInformation.TIMEINTERVAL);
        comboTarget.setEnabled(
                recursionType == FrequencyInformation.DAYSOFWEEK ||
                        recursionType == FrequencyInformation.DAYSOFMONTH ||
                        recursionType == FrequencyInformation.DATEINTERVAL ||
                        recursionType == FrequencyInformation.TIMEINTERVAL);

        // Selects dynamic resolution on every call, NORECURSION included. Callers that need
        // another value must set it afterwards, as the no-recursion handler and dataToGui do.
        comboTarget.setSelectedItem(PROPERTIES_DYNAMIC);
        checkRecStopOnError.setEnabled(
                recursionType == FrequencyInformation.DAYSOFWEEK ||
                        recursionType == FrequencyInformation.DAYSOFMONTH ||
                        recursionType == FrequencyInformation.DATEINTERVAL ||
                        recursionType == FrequencyInformation.TIMEINTERVAL);
        textRecurStop.setEnabled(
                recursionType == FrequencyInformation.DAYSOFWEEK ||
                        recursionType == FrequencyInformation.DAYSOFMONTH ||
                        recursionType == FrequencyInformation.DATEINTERVAL ||
                        recursionType == FrequencyInformation.TIMEINTERVAL);
        checkStop.setEnabled(
                recursionType == FrequencyInformation.DAYSOFWEEK ||
                        recursionType == FrequencyInformation.DAYSOFMONTH ||
                        recursionType == FrequencyInformation.DATEINTERVAL ||
                        recursionType == FrequencyInformation.TIMEINTERVAL);
        headingExpir.setEnabled(
                recursionType == FrequencyInformation.DAYSOFWEEK ||
                        recursionType == FrequencyInformation.DAYSOFMONTH ||
                        recursionType == FrequencyInformation.DATEINTERVAL ||
                        recursionType == FrequencyInformation.TIMEINTERVAL);
    }

    /**
     * Returns the selected recursion type and stores the matching frequency value
     */
    private int getRecursionType() {
        // Checks the radios in order, and a later match overrides an earlier one. With one radio
        // selected, recursType and value come from that kind; for example, days of month "1,15"
        // gives DAYSOFMONTH and "1,15". Week and month text is kept as typed, while date and time
        // text is trimmed. If no radio is selected, both fields keep their earlier contents.
        if (rButtonNoRecurs.isSelected()) {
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
     * Setting to empty all variables in frequency
     */
    private void clearAllFrequencyField() {
        // Callers run this after changing the kind, so text typed for the old kind is never left
        // in the fields.
        textDaysWeek.setText("");
        textDaysMonth.setText("");
        textDate.setText("");
        textTime.setText("");
    }

    /**
     * Static, so the flag changes for all instances.
     */
    public static void setVisibilityTabbedPane(boolean b) {
        visibilityTabbedPane = b;
    }

    /**
     * Gets the id of the termination activity
     *
     * @param activityPlanData
     * @return int Id of the last activity, -1 if none -called from guiToData
     */
    private int getLastActivityID(ActivityPlan activityPlanData) {
        // An empty termination field means no termination activity and returns -1. Otherwise the
        // name is looked up in the given plan and its activity id is returned.
        String tmp = textTermActivity.getText();
        if (tmp.equals("")) return -1;
        else return activityPlanData.getActivity(tmp).getActivityID();
    }

    /**
     * Indicates if the plan is new or not
     *
     * @return boolean
     */
    public boolean isNewPlan() {
        return newPlan;
    }

    /**
     * Fills the dialog controls with the information of the plan
     *
     * @param data
     * @return boolean
     */
    protected boolean dataToGui(Object data) {
        // Keeps the plan being shown, replacing the previous one.
        activityPlanData = (ActivityPlan) data;
        FrequencyInformation frequencyInformation = activityPlanData.getFreqInfo();
        // A plan with no frequency data gets a no-recursion FrequencyInformation. It is stored
        // back into the plan, so guiToData finds the same object later.
        if (frequencyInformation == null) {
            frequencyInformation = new FrequencyInformation(FrequencyInformation.NORECURSION, "");
            activityPlanData.setFreqInfo(frequencyInformation);
        }
        // Generate mode keeps the part of the name before the last '@', but only when '@' is not
        // the first character. It then appends "_", GENERATED and the loop counter; for example,
        // "backup@node" starts with "backup_". The start field is set to now instead of the plan's
        // start.
        if ( generatePanel ) {
           // build the generated plan name from the part of the name before the last '@'
           boolean found = false;
           String label = "";
           for ( int count = 0; count < 50 && !found; count++ ) {
              if ( activityPlanData.getName().lastIndexOf("@") >0 )
                 label = activityPlanData.getName().substring(0,activityPlanData.getName().lastIndexOf("@")) + "_"+GENERATED + count;
              else
                 label = activityPlanData.getName() + "_"+GENERATED + count;
           }
           textName.setText(label);
           dateTimeStart.setDate(new Date());
        } else {
           textName.setText(activityPlanData.getName());
           dateTimeStart.setDate(activityPlanData.getStartNotBefore());
        }
        textDescription.setText(activityPlanData.getDescription());
        comboPriority.setSelectedItem(getStringPriority(activityPlanData));
        // Shows the termination activity id as a name; getLastActivityID turns it back into an id
        // on save.
        textTermActivity.setText(activityPlanData.getActivityNameById(activityPlanData.getTerminationActivity()));
        textMailId.setText(activityPlanData.getMailAddress());
        checkPause.setSelected(activityPlanData.isSubmittedPaused());
        checkPostNotice.setSelected(activityPlanData.postNotice());
        // An absolute notify date takes precedence over a relative one. A relative value is split
        // at its first colon, so "1:45" gives 1 and 45; without a colon, the hour and minute
        // fields are left as they were.
        if (activityPlanData.getAbsoluteNotifyDate() != null) {
            checkNotifyDate.setSelected(true);
            radioAbsoluteNotify.setSelected(true);
            dateTimeNotify.setDate(activityPlanData.getAbsoluteNotifyDate());
        } else if (activityPlanData.getRelativeNotifyDate() != null) {
            checkNotifyDate.setSelected(true);
            radioRelativeNotify.setSelected(true);
            int idx = activityPlanData.getRelativeNotifyDate().indexOf(':');
            if (idx != -1) {
                try {
                    textHoursNotify.setText(activityPlanData.getRelativeNotifyDate().substring(0, idx));
                    textMinutesNotify.setText(activityPlanData.getRelativeNotifyDate().substring(idx + 1));
                } catch (Exception ex) {
                }
            }
        }
        handleActionPerformedCheckNotifyDate();
        // The start box follows whether the plan has a start date. In generate mode the field
        // already holds now, and the handler clears it when the box ends up unchecked.
        headingStart.setSelected(activityPlanData.getStartNotBefore() != null);
        handleActionPerformedHeadingStart();
        // Same precedence as for notify: an absolute completion wins over a relative one, and a
        // relative value is split at the first colon.
        if (activityPlanData.getAbsoluteCompleteNotAfter() != null) {
            headingComplete.setSelected(true);
            radioAbsoluteComp.setSelected(true);
            dateTimeEnd.setDate(activityPlanData.getAbsoluteCompleteNotAfter());
        } else if (activityPlanData.getRelativeCompleteNotAfter() != null) {
            headingComplete.setSelected(true);
            radioRelativeComp.setSelected(true);
            int idx = activityPlanData.getRelativeCompleteNotAfter().indexOf(':');
            if (idx != -1) {
                try {
                    textHours.setText(activityPlanData.getRelativeCompleteNotAfter().substring(0, idx));
                    textMinutes.setText(activityPlanData.getRelativeCompleteNotAfter().substring(idx + 1));
                } catch (Exception ex) {
                }
            }
        }
        // Runs the completion handler so the enabled controls match the loaded state; for example,
        // a relative completion leaves only the hour and minute inputs live.
        handleActionPerformedHeadingComplete();

        // Maps the plan's stop-on-error level onto the checkbox and the combo. A level outside
        // these four cases leaves both unchanged.
        switch (activityPlanData.getStopPlanOnErrorLevel()) {
            case APMError.IGNORE:
                checkStopOnError.setSelected(false);
                this.handleCheckStopOnError();
                break;
            case APMError.WARNING:
                checkStopOnError.setSelected(true);
                textStop.setSelectedItem(STOP_ON_ERROR_WARNING);
                this.handleCheckStopOnError();
                break;
            case APMError.ERROR:
                checkStopOnError.setSelected(true);
                textStop.setSelectedItem(STOP_ON_ERROR_ERROR);
                this.handleCheckStopOnError();
                break;
            case APMError.FATAL:
                checkStopOnError.setSelected(true);
                textStop.setSelectedItem(STOP_ON_ERROR_FATAL);
                this.handleCheckStopOnError();
                break;
        }
        // Cutoff can be used only with a completion bound. Its selection is loaded after its
        // enabled state has been set.
        checkCutoff.setEnabled(headingComplete.isSelected());
        checkCutoff.setSelected(activityPlanData.cancelAtCutoff());
        // Frequency Information
        int recursionType = frequencyInformation.getRecursionType();
        // Enablement and clearing run first. Then the matching radio is selected, and only that
        // kind's field receives the stored value.
        enableFrequencyInformation(recursionType);
        clearAllFrequencyField();
        rButtonNoRecurs.setSelected((recursionType == FrequencyInformation.NORECURSION));
        rButtonWeek.setSelected((recursionType == FrequencyInformation.DAYSOFWEEK));
        rButtonMonth.setSelected((recursionType == FrequencyInformation.DAYSOFMONTH));
        rButtonDate.setSelected((recursionType == FrequencyInformation.DATEINTERVAL));
        rButtonTime.setSelected((recursionType == FrequencyInformation.TIMEINTERVAL));
        if (recursionType == FrequencyInformation.DAYSOFWEEK) {
            textDaysWeek.setText(frequencyInformation.getFreqInfo(FrequencyInformation.DAYSOFWEEK));
        } else if (recursionType == FrequencyInformation.DAYSOFMONTH) {
            textDaysMonth.setText(frequencyInformation.getFreqInfo(FrequencyInformation.DAYSOFMONTH));
        } else if (recursionType == FrequencyInformation.DATEINTERVAL) {
            textDate.setText(frequencyInformation.getFreqInfo(FrequencyInformation.DATEINTERVAL));
        } else if (recursionType == FrequencyInformation.TIMEINTERVAL) {
            textTime.setText(frequencyInformation.getFreqInfo(FrequencyInformation.TIMEINTERVAL));
        }
        // Replaces the dynamic default set by enableFrequencyInformation with the plan's own
        // resolution.
        if (frequencyInformation.isTargetResolutionDynamic())
            status = PROPERTIES_DYNAMIC;
        else
            status = PROPERTIES_STATIC;
        comboTarget.setSelectedItem(status);
        // Same level mapping as for the plan, applied to the recurrence stop on error and
        // textRecurStop.
        switch (frequencyInformation.getStopOnErrorLevel()) {
            case APMError.IGNORE:
                checkRecStopOnError.setSelected(false);
                this.handleCheckRecStopOnError();
                break;
            case APMError.WARNING:
                checkRecStopOnError.setSelected(true);
                textRecurStop.setSelectedItem(STOP_ON_ERROR_WARNING);
                this.handleCheckRecStopOnError();
                break;
            case APMError.ERROR:
                checkRecStopOnError.setSelected(true);
                textRecurStop.setSelectedItem(STOP_ON_ERROR_ERROR);
                this.handleCheckRecStopOnError();
                break;
            case APMError.FATAL:
                checkRecStopOnError.setSelected(true);
                textRecurStop.setSelectedItem(STOP_ON_ERROR_FATAL);
                this.handleCheckRecStopOnError();
                break;
        }
        // For an absolute expiration, the date field, the expiration box and both radios are
        // enabled when getExpirationDate, evaluated against now, is non-null. A relative
        // expiration "H:M" is split at the first colon and enables the hour and minute inputs.
        if (frequencyInformation.getAbsoluteExpirationDate() != null) {
            textExpirDate.setDate(frequencyInformation.getExpirationDate(new Date()));
            boolean flag = (frequencyInformation.getExpirationDate(new Date()) != null);
            textExpirDate.setEnable(flag);
            headingExpir.setSelected(flag);
            radioAbsoluteExp.setEnabled(flag);
            radioRelativeExp.setEnabled(flag);
            radioAbsoluteExp.setSelected(flag);
            headingExpir.setEnabled(flag);
        } else if (frequencyInformation.getRelativeExpirationDate() != null) {
            headingExpir.setSelected(true);
            radioRelativeExp.setSelected(true);
            headingExpir.setEnabled(true);
            radioRelativeExp.setEnabled(true);
            radioAbsoluteExp.setEnabled(true);
            int idx = frequencyInformation.getRelativeExpirationDate().indexOf(':');
            if (idx != -1) {
                try {
                    textHoursExp.setEnabled(true);
                    textMinutesExp.setEnabled(true);
                    labHoursExp.setEnabled(true);
                    labMinutesExp.setEnabled(true);
                    textHoursExp.setText(frequencyInformation.getRelativeExpirationDate().substring(0, idx));
                    textMinutesExp.setText(frequencyInformation.getRelativeExpirationDate().substring(idx + 1));
                } catch (Exception ex) {
                }
            }
        }
        checkStop.setSelected(frequencyInformation.getStopOnOverlap());

        // The targets are handed to the target panel only when the plan has some.
        TargetsSpecs targetsSpecs = activityPlanData.getTargetsSpecs();
        if (targetsSpecs != null) {
            addTargetPanel.dataToGui(targetsSpecs);
        }
        // Read-only view. The dialog's controls are disabled, the tab strip is enabled again so
        // the user can still switch tabs, and OK is disabled.
        if (!enableContainer) {
            Tool.setEnabledForContainer(panel, enableContainer);
            tabbedPane.setEnabled(true);
            okButton.setEnabled(enableContainer);
        }
        // A plan without a targets computation gets "p" in the target panel.
        if (activityPlanData.getTargetsComputation() == null)
            addTargetPanel.setTargetsComp("p");
        else
            addTargetPanel.setTargetsComp(activityPlanData.getTargetsComputation());

        // Passes the variables Hashtable to the editor. This returns false in every case.
        variablesDialog.dataToGui(activityPlanData.getVariables());
        return false;
    }

    /**
     * Stores the information of the dialog controls into the plan
     *
     * @param data
     * @return true if the input is invalid and an error was shown
     */
    protected boolean guiToData(Object data) {
        // Works in tab order and stops at the first problem by showing an error and returning
        // true. Values handled before that point have already been written into the plan. Returns
        // false once everything is stored.
        activityPlanData = (ActivityPlan) data;
        FrequencyInformation frequencyInformation = activityPlanData.getFreqInfo();
        if (frequencyInformation == null) {
            frequencyInformation = new FrequencyInformation(FrequencyInformation.NORECURSION, "");
            activityPlanData.setFreqInfo(frequencyInformation);
        }
        try {
            // reject variables with an empty name or value
            variablesDialog.guiToData(activityPlanData.getVariables());
            // Returns on the first entry whose key is empty or whose value is empty or only
            // spaces, after removing that entry from the plan's table.
            Hashtable hashvariables = activityPlanData.getVariables();
            Enumeration variables = hashvariables.keys();
            while (variables.hasMoreElements()) {
                String key;
                key = (String) variables.nextElement();
                String value = (String) hashvariables.get(key);
                if (key.equals("") || value.equals("") || value.trim().equals("")) {
                    Tool.showErrorDialog(this, VARIABLE_VALUES_INCORRECT);
                    hashvariables.remove(key);
                    return true;

                }
            }
            if (textName.getText().equals("")) {
                Tool.showErrorDialog(this, PLAN_NAME_INVALID);
                return true;
            }
            activityPlanData.setName(textName.getText());
        } catch (Exception ex) {
            // Any exception while collecting the variables or the name shows the database message
            // and ends the JVM with status -1.
            Tool.showErrorDialog(null, UNABLE_CONNECT_DATABASE);
            System.exit(-1);
        }
        activityPlanData.setDescription(textDescription.getText());
        // Priority comes from the combo text and the termination id from the termination field,
        // resolved against this plan.
        activityPlanData.setPriority(getIntPriority(activityPlanData));
        activityPlanData.setTerminationActivity(getLastActivityID(activityPlanData));
        if (textMailId.getText().trim().equals("")) {
            activityPlanData.setMailAddress(null);
        } else {
            activityPlanData.setMailAddress(textMailId.getText());
        }

        // An absolute notify stores the picked date. A relative notify must pass four checks in
        // order: both fields filled, both integers, minutes at most 59, and not both zero. For
        // example, "0" and "75" fails the 59 check, "0" and "0" fails the last one, and "1" and
        // "05" is stored as "1:05".
        if (checkNotifyDate.isSelected()) {
            if (radioAbsoluteNotify.isSelected()) {
                activityPlanData.setAbsoluteNotifyDate(dateTimeNotify.getDate());
            } else if (radioRelativeNotify.isSelected()) {
                if (textHoursNotify.getText().equals("")
                        || textMinutesNotify.getText().equals("")) {
                    Tool.showErrorDialog(this, BLANK_RELATIVE_DATE);
                    return true;
                }
                try {
                    Integer.parseInt(textHoursNotify.getText());
                    Integer.parseInt(textMinutesNotify.getText());
                } catch (Exception ex) {
                    // Only this check uses the owner frame, not the dialog, as the error's parent.
                    Tool.showErrorDialog(frame, NOT_INT_RELATIVE_DATE);
                    return true;
                }
                if (Integer.parseInt(textMinutesNotify.getText()) > 59) {
                    Tool.showErrorDialog(this, INCORRECT_RELATIVE_DATE);
                    return true;
                }
                if ((Integer.parseInt(textMinutesNotify.getText()) == 0) &&
                        (Integer.parseInt(textHoursNotify.getText()) == 0)) {
                    Tool.showErrorDialog(this, BLANK_RELATIVE_DATE);
                    return true;
                }
                activityPlanData.setRelativeNotifyDate(textHoursNotify.getText() + ":" + textMinutesNotify.getText());
            }
        } else {
            activityPlanData.setAbsoluteNotifyDate(null);
        }
        activityPlanData.setSubmittedPaused(checkPause.isSelected());
        activityPlanData.setPostNotice(checkPostNotice.isSelected());
        // checkOverride and checkSubmit exist only in generate mode, hence the guard.
        if ( generatePanel ) {
           activityPlanData.setOverride(checkOverride.isSelected());
           activityPlanData.setSubmit(checkSubmit.isSelected());
        }
        // executionTime
        if (headingStart.isSelected())
            activityPlanData.setStartNotBefore(dateTimeStart.getDate()); // run date
        else
            activityPlanData.setStartNotBefore(null);
        // An absolute completion stores the picked date. A relative one needs both fields filled,
        // minutes at most 59 and not both zero, and is then stored as "H:M"; for example, 0 and 45
        // become "0:45".
        if (headingComplete.isSelected()) {
            if (radioAbsoluteComp.isSelected()) {
                activityPlanData.setAbsoluteCompleteNotAfter(dateTimeEnd.getDate());
            } else if (radioRelativeComp.isSelected()) {
                if (textHours.getText().equals("")
                        || textMinutes.getText().equals("")) {
                    Tool.showErrorDialog(this, "The hours and minutes fields cannot be empty");
                    return true;
                }
                if (Integer.parseInt(textMinutes.getText()) > 59) {
                    Tool.showErrorDialog(this, INCORRECT_RELATIVE_DATE);
                    return true;
                }
                if ((Integer.parseInt(textMinutes.getText()) == 0) &&
                        (Integer.parseInt(textHours.getText()) == 0)) {
                    Tool.showErrorDialog(this, "The hours and minutes fields cannot be empty");
                    return true;
                }
                activityPlanData.setRelativeCompleteNotAfter(textHours.getText() + ":" + textMinutes.getText());
            }
        } else {
            activityPlanData.setAbsoluteCompleteNotAfter(null);
        }
        // With no start set, the window is measured from now. For example, a start of 10:00:00
        // with completion at 10:00:01 is rejected, because it is not more than 1000 ms later,
        // while 10:00:02 is accepted.
        Date start = activityPlanData.getStartNotBefore();
        if (start == null)
            start = new Date();  // start is now if no start date is set
        if (activityPlanData.getCompleteNotAfter(start) != null) {
            if (activityPlanData.getCompleteNotAfter(start).getTime() <= start.getTime() + 1000) { //ensure the completnotafter is more than 1 second after startnotbefore
                Tool.showErrorDialog(this, START_AFTER_BEFORE);
                return true;
            }
        }
        // Maps the selected combo item back to an APMError level by equality; when the box is
        // unchecked, IGNORE is stored.
        if (checkStopOnError.isSelected()) {
            if (textStop.getSelectedItem().equals(STOP_ON_ERROR_ERROR))
                activityPlanData.setStopPlanOnErrorLevel(APMError.ERROR);
            if (textStop.getSelectedItem().equals(STOP_ON_ERROR_FATAL))
                activityPlanData.setStopPlanOnErrorLevel(APMError.FATAL);
            if (textStop.getSelectedItem().equals(STOP_ON_ERROR_WARNING))
                activityPlanData.setStopPlanOnErrorLevel(APMError.WARNING);
        } else {
            activityPlanData.setStopPlanOnErrorLevel(APMError.IGNORE);
        }
        activityPlanData.setCancelAtCutoff(checkCutoff.isSelected()); // cutoff
        // frequency
        int recursionType = getRecursionType();
        // getRecursionType has just set value as a side effect. A null value (no recursion) is not
        // checked, and neither is text containing "$(" or ")". For any other value, a true result
        // from ToolInt.checkTheValuesOfFrequency counts as invalid.
        if ((value != null) && (value.indexOf("$(") == -1) && (value.indexOf(")") == -1) && (ToolInt.checkTheValuesOfFrequency(recursionType, value))) {
            Tool.showErrorDialog(this, VALUE_INCORRECT);
            return true;
        }
        // an absolute completion time is mutually exclusive with recurrence
        if ((recursionType != FrequencyInformation.NORECURSION)
                && headingComplete.isSelected() && radioAbsoluteComp.isSelected()) {
            Tool.showErrorDialog(this, RECURSION_WITH_COMPLETEABS);
            return true;
        }
        // The recurrence type and value are written only after both checks above pass.
        frequencyInformation.setFreqInfo(recursionType, value);
        // The resolution is dynamic only for an exact match with PROPERTIES_DYNAMIC.
        String targetRes = (String) comboTarget.getSelectedItem();
        if (targetRes.equals(PROPERTIES_DYNAMIC))
            frequencyInformation.setDynamicTargetResolution(true);
        else
            frequencyInformation.setDynamicTargetResolution(false);
        // Recurrence stop on error, mapped the same way as the plan-level level but stored in
        // FrequencyInformation.
        if (checkRecStopOnError.isSelected()) {
            if (textRecurStop.getSelectedItem().equals(STOP_ON_ERROR_ERROR))
                frequencyInformation.setStopOnErrorLevel(APMError.ERROR);
            if (textRecurStop.getSelectedItem().equals(STOP_ON_ERROR_FATAL))
                frequencyInformation.setStopOnErrorLevel(APMError.FATAL);
            if (textRecurStop.getSelectedItem().equals(STOP_ON_ERROR_WARNING))
                frequencyInformation.setStopOnErrorLevel(APMError.WARNING);
        } else {
            frequencyInformation.setStopOnErrorLevel(APMError.IGNORE);
        }
        // Stores the completion bound a second time, with the same checks as the execution-time
        // block above.
        if (headingComplete.isSelected()) {
            if (radioAbsoluteComp.isSelected()) {
                activityPlanData.setAbsoluteCompleteNotAfter(dateTimeEnd.getDate());
            } else if (radioRelativeComp.isSelected()) {
                if (textHours.getText().equals("")
                        || textMinutes.getText().equals("")) {
                    Tool.showErrorDialog(this, "The hours and minutes fields cannot be empty");
                    return true;
                }
                if (Integer.parseInt(textMinutes.getText()) > 59) {
                    Tool.showErrorDialog(this, INCORRECT_RELATIVE_DATE);
                    return true;
                }
                if ((Integer.parseInt(textMinutes.getText()) == 0) &&
                        (Integer.parseInt(textHours.getText()) == 0)) {
                    Tool.showErrorDialog(this, "The hours and minutes fields cannot be empty");
                    return true;
                }
                activityPlanData.setRelativeCompleteNotAfter(textHours.getText() + ":" + textMinutes.getText());
            }
        } else {
            activityPlanData.setAbsoluteCompleteNotAfter(null);
        }
        // An absolute expiration must not fall before the start date, when one is set, nor before
        // the completion date when the completion is absolute. A relative expiration follows the
        // same H:M checks as the completion. An unchecked box clears only the absolute expiration.
        if (headingExpir.isSelected()) {
            if (radioAbsoluteExp.isSelected()) {
                if ((dateTimeStart.getDate() != null) && (textExpirDate.getDate().before(dateTimeStart.getDate()))) {
                    Tool.showErrorDialog(
                            this,
                            EXPIRATION_DATE_BEFORE_START);
                    return true;
                }
                if (headingComplete.isSelected() && radioAbsoluteComp.isSelected()) {
                    if (textExpirDate.getDate().before(dateTimeEnd.getDate())) {
                        Tool.showErrorDialog(
                                this,
                                EXPIRATION_DATE_BEFORE_COMPLETE);
                        return true;
                    }
                }
                frequencyInformation.setAbsoluteExpirationDate(textExpirDate.getDate());
            } else if (radioRelativeExp.isSelected()) {
                if (textHoursExp.getText().equals("")
                        || textMinutesExp.getText().equals("")) {
                    Tool.showErrorDialog(this, "The hours and minutes fields cannot be empty");
                    return true;
                }
                if (Integer.parseInt(textMinutesExp.getText()) > 59) {
                    Tool.showErrorDialog(this, INCORRECT_RELATIVE_DATE);
                    return true;
                }
                if ((Integer.parseInt(textMinutesExp.getText()) == 0) &&
                        (Integer.parseInt(textHoursExp.getText()) == 0)) {
                    Tool.showErrorDialog(this, "The hours and minutes fields cannot be empty");
                    return true;
                }
                frequencyInformation.setRelativeExpirationDate(textHoursExp.getText() + ":" + textMinutesExp.getText());
            }
        } else {
            frequencyInformation.setAbsoluteExpirationDate(null);
        }
        frequencyInformation.setStopOnOverlap(checkStop.isSelected());
        // For non-editor use, the Variables tab's target choice becomes the %TARGET_LIST%
        // variable. By file it is "@" + node + ":" + file, so node "srv1" and file "/t.lst" give
        // "@srv1:/t.lst". By list it is the typed text, rejected when its byte length in the
        // default charset exceeds TargetInterface.MaxTargetSpecLen.
        if (!enabled) {
            // target by file
            if (checkTargetByFile.isSelected()) {
                String text = textFileVar.getText().trim();
                // A blank file name adds no variable, even when a node was typed.
                if (!text.equals(""))
                    activityPlanData.addVariable("%TARGET_LIST%", "@" + textManagedNodeVar.getText() + ":" + text);
            }
            // target by list
            if (checkTargetByList.isSelected()) {
                String text = textTargetListVar.getText();
                if (!text.equals("")) {
                    if (text.getBytes().length > TargetInterface.MaxTargetSpecLen) {
                        Tool.showMessageDialog(this, TARGET_LIST_TOO_LONG);
                        return true;
                    }
                    activityPlanData.addVariable("%TARGET_LIST%", text);
                }
            }
            // ORIGINATOR comes from the apm.hostname system property, which is null when that
            // property is not set.
            activityPlanData.addVariable("ORIGINATOR", System.getProperty("apm.hostname"));
        }
        // Targets Definitions
        addTargetPanel.guiToData(null);
        // The target panel first commits its own controls; then its specs and computation replace
        // the plan's.
        activityPlanData.setTargetsSpecs(addTargetPanel.getTargetsSpecs());
        activityPlanData.setTargetsComputation(addTargetPanel.getTargetsComp());
        return false;
    }

    /**
     * Forwards a focus-lost event to PropertiesDialog_focusLost only when the dialog itself lost
     * focus; events from any other source are ignored.
     */
    static class SymFocus extends FocusAdapter {
        SymFocus(PropertiesDialog adaptee) {
            this.adaptee = adaptee;
        }

        /**
         * The dialog to notify, fixed at construction.
         */
        private final PropertiesDialog adaptee;


        public void focusLost(FocusEvent event) {
            Object object = event.getSource();
            if (object == adaptee)
                adaptee.PropertiesDialog_focusLost(event);
        }
    }


    void PropertiesDialog_focusLost(FocusEvent event) {
    }
}
