/*
 * Builds a Swing panel of distribution settings and moves their values between the widgets and an
 * SwdDistributionTokens model. The settings cover priority, endpoint options, label, depot
 * sources, deadline, timeouts, notification date, multicast and endpoint command-line options. The
 * constructor flags decide which widgets exist or are visible; when load is true the
 * endpoint-management, notification-date and command-line widgets are never created, and
 * makeDataToGui and makeGuiToData touch them only when load is false. Every widget action goes
 * through one ActionAdapter into handleActionPerformed, which dispatches by event source to
 * handlers that keep exclusive choices consistent and record the priority. makeDataToGui fills the
 * widgets from a model, and makeGuiToData validates them and writes them back. Optional mobile and
 * user-notification panels are told whether the notification date is mandatory.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDHeadingRadioButton;
import com.syrerio.apm.util.gui.widget.WDMinutesTextField;
import com.syrerio.apm.util.gui.widget.WDNumberTextField;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Every widget is exposed as a public field, so other code can read or preset it directly. Most
 * widgets are created disabled; the priority radios and the wake-on-LAN box are created enabled.
 */
public class PanelMDist extends JPanel implements Constants {

  public static final String bin_copyright = 
  "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp" +
  " 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use," +
  " duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." +
  "\n\n"; 

  /**
   * Loaded once when the class is initialized, for the JVM default locale. If the lookup throws,
   * the exception is printed and the field stays null. The static text constants below are
   * initialized after this block because static initializers run in textual order.
   */
  private static ResourceBundle nlsResources = null;
  static {
        try {
            nlsResources = ResourceBundle.getBundle(
                "com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

  /**
   * Each constant is the bundle text with one leading space prepended. The same strings serve as
   * captions, as the stored priority value and as combo items, so any comparison against them must
   * include that space.
   */
  private static final String MDIST            = " " + nlsResources.getString("MDist");
  private static final String LABEL            = " " + nlsResources.getString("Label");
  private static final String PRIORITY         = " " + nlsResources.getString("Priority");
  private static final String DEPOT_OPTIONS    = " " + nlsResources.getString("DepotOptions");
  private static final String LOW              = " " + nlsResources.getString("Low");
  private static final String MEDIUM           = " " + nlsResources.getString("Medium");
  private static final String HIGH             = " " + nlsResources.getString("High");
  private static final String DISPOSABLE       = " " + nlsResources.getString("Disposable");
  private static final String FROM_DEPOT       = " " + nlsResources.getString("FromDepot");
  private static final String TIMEOUT_SETTINGS = " " + nlsResources.getString("TimeoutSettings");
  private static final String DEADLINE         = " " + nlsResources.getString("Deadline");
  private static final String DEFAULT_DEADLINE = " " + nlsResources.getString("DefaultDeadline");
  private static final String ABSOLUTE_DEADLINE= " " + nlsResources.getString("AbsoluteDeadline");
  private static final String RELATIVE_DEADLINE= " " + nlsResources.getString("RelativeDeadline");
  private static final String FROM_CD          = " " + nlsResources.getString("FromCD");
  private static final String FROM_FILESERVER  = " " + nlsResources.getString("FromFileserver");
  private static final String END_POINT_MANAG  = " " + nlsResources.getString("EndpointManagement");
  private static final String WAKE_ON_LAN_EP   = " " + nlsResources.getString("WakeOnLanEP");
  private static final String ROAMING_EP       = " " + nlsResources.getString("RoamingEP");
  private static final String NOTIFICATION_INTERVAL = " " + nlsResources.getString("NotificationInterval");
  private static final String SEND_TIMEOUT     = " " + nlsResources.getString("SendTimeout");
  private static final String EXECUTION_TIMEOUT= " " + nlsResources.getString("ExecutionTimeout");
  private static final String INCORRECT_REL_DEADLINE = " " + nlsResources.getString("IncorrectRelDeadline");
  private static final String HOURS_OR_MINUTES_EMPTY = " " + nlsResources.getString("HoursOrMinutesEmpty");
  private static final String MULTICAST_MANAGEMENT = " " + nlsResources.getString("MulticastManagement");
  private static final String ENABLE_MULTICAST = " " + nlsResources.getString("EnabledMulticast");
  private static final String RETRY_UNICAST    = " " + nlsResources.getString("RetryUnicast");

  private static final String OPTIONAL  = " " + nlsResources.getString("Optional");
  private static final String MANDATORY = " " + nlsResources.getString("Mandatory");
  private static final String NOTIFICATION_DATE = " " + nlsResources.getString("NotificationDate");
  private static final String MANDATORY_DATE_INVALID = " " + nlsResources.getString("MandatoryDateInvalid");
  private static final String MANDATORY_DATE_BEFORE_NOW= " " + nlsResources.getString("MandatoryDateBeforeNow");
  private static final String ABSOLUTE_MANDATORY = " " + nlsResources.getString("AbsoluteMandatory");
  private static final String RELATIVE_MANDATORY= " " + nlsResources.getString("RelativeMandatory");

  /**
   * Package-private, unlike the other texts, so other classes in this package can reuse the
   * time-unit labels.
   */
  static final String DAYS     = " " + nlsResources.getString("Days");
  static final String HOURS    = " " + nlsResources.getString("Hours");
  static final String MINUTES  = " " + nlsResources.getString("Minutes");
  static final String SECONDS  = " " + nlsResources.getString("Seconds");

  private static final String DP_TITLE = " " + nlsResources.getString("DistributionPlan");
  private static final String DP_TYPE = " " + nlsResources.getString("CLType");
  private static final String DP_TYPE_NONE_STR= " " + nlsResources.getString("TypeNone");
  private static final String DP_TYPE_FIRST_STR= " " + nlsResources.getString("TypeFirst");
  private static final String DP_TYPE_LAST_STR= " " + nlsResources.getString("TypeLast");
  private static final String DP_TYPE_BOTH_STR= " " + nlsResources.getString("TypeBoth");
  private static final String DP_TYPE_MIDDLE_STR= " " + nlsResources.getString("TypeMiddle");
  /**
   * The order matters: makeGuiToData stores comboDpType's selected index in the model and
   * makeDataToGui restores it by index. Index 0 is the none entry, then first, last, both and
   * middle; reordering the array changes what the stored numbers mean.
   */
  private static final String DP_TYPE_LIST[] = { DP_TYPE_NONE_STR, DP_TYPE_FIRST_STR, DP_TYPE_LAST_STR, DP_TYPE_BOTH_STR, DP_TYPE_MIDDLE_STR };
  private static final String DP_MAX_LOGIN_ALLOWED= " " + nlsResources.getString("CLMaxLoginAllowed");
  private static final String DP_SHUTDOWN_DISABLED= " " + nlsResources.getString("CLDisableShutdown");
  private static final String INCORRECT_DP_MAX_LOGIN_ALLOWED= " " + nlsResources.getString("IncorrectMaxLoginAllowed");

  private static final String TMF_ONLY_OPTIONS= " " + nlsResources.getString("TMFOnlyOptions");
  
  /**
   * Shared item list for the notification, send and execution combos; index 0 is seconds and 3 is
   * days. The notification combo is preset to MINUTES, while the other two keep the first item,
   * SECONDS.
   */
  private static final String TIME[] = { SECONDS, MINUTES, HOURS, DAYS };

  public WDTextField    textLabel;
  public JTextField     textYear;
  public JTextField     textNotification;
  public JTextField     textSend;
  public JTextField     textExecution;

  /**
   * Relative-deadline hours and minutes. makeGuiToData joins them as "hours:minutes", and
   * makeDataToGui splits a stored value at its first colon back into these two fields.
   */
  public JTextField     textHours;
  public JTextField     textMinutes;

  public JCheckBox      checkDisposable;
  public JCheckBox      checkFromDepot;
  public JCheckBox      checkFromCD;
  public JCheckBox      checkFromFileserver;

  /**
   * The absolute-deadline radio. It shares a ButtonGroup with checkDefaultDeadline and
   * checkRelativeDeadline, so exactly one of the three deadline modes can be selected.
   */
  public JRadioButton     checkHeading;
  public JRadioButton     checkRelativeDeadline;
  public JRadioButton     checkDefaultDeadline;

  /**
   * Created only when load is false, and null otherwise.
   */
  public JCheckBox      checkWake;
  public JCheckBox      checkRoaming;

  public WDDateTimeTextField  textDeadline;

  public JComboBox      comboBoxNotification;
  public JComboBox      comboBoxSend;
  public JComboBox      comboBoxExecution;

  public ButtonGroup    groupPriority;
  public ButtonGroup    groupDistribMode;

  public JRadioButton     radioButtonLow;
  public JRadioButton     radioButtonMedium;
  public JRadioButton     radioButtonHigh;

  public JRadioButton     checkNoChecks;
  public JRadioButton     checkForce;
  public JRadioButton     checkIgnore;

  /* == Multicast option == */
  public JCheckBox      checkEnableMulticast;
  /**
   * Both multicast boxes are created whatever showMulticast is, so makeDataToGui and makeGuiToData
   * can always set and read them even when they are not laid out.
   */
  public JCheckBox      checkRetryUnicast;

  /* == Endpoint Commandline parameters == */
  public JComboBox      comboDpType;
  /**
   * A plain JTextField, so any text can be typed; makeGuiToData trims it and checks it with
   * isValidMaxLoginAllowed before storing it. Null when load is true, as are comboDpType and
   * checkDpDisableShutdown.
   */
  public JTextField     textDpMaxLoginAllowed;
  public JCheckBox      checkDpDisableShutdown;

  /**
   * Relative mandatory notification date as hours and minutes, stored in the model as
   * "hours:minutes" when radioRelativeMand is chosen.
   */
  public JTextField     textDateHours;
  public JTextField     textDateMinutes;
  /**
   * Absolute mandatory notification date, in the yyyy-MM-dd HH:mm format used by makeDataToGui and
   * makeGuiToData.
   */
  public WDDateTimeTextField textMandatory;
  /**
   * Grouped in groupDistribMode, so optional and mandatory exclude each other; neither is selected
   * until makeDataToGui runs.
   */
  public JRadioButton   radioOptional;
  public JRadioButton   radioMandatory;
  public JRadioButton   radioRelativeMand;
  /**
   * Both radios sit in a local ButtonGroup inside preparePanelMandatory, so selecting one clears
   * the other even though the group itself is not kept.
   */
  public JRadioButton   radioAbsoluteMand;

  /**
   * One shared instance is registered on the radios, checkboxes and combos. It forwards every
   * event to handleActionPerformed, which decides what to do from the event source.
   */
  public class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      handleActionPerformed(e);
    }
  }

  /**
   * Optional sibling panels attached through setMobilePanel and setUserNotificationPanel. Each
   * stays null until set, and the notification code skips it while null.
   */
  private PanelMobile   panelMobile = null;
  private PanelUserNotification   panelUserNotification = null;
  /**
   * Null until a priority radio fires an action event. makeDataToGui never selects a priority
   * radio, so getPriority returns null until the user clicks one.
   */
  private String      priority      = null;
  private boolean depotOptions            = true;
  private boolean load                    = false;
  private boolean accept                  = false;
  private boolean dataMoving              = false;
  private boolean showMulticast           = false;
  /**
   * Initialized before the constructor body runs, so the builder methods already have it when they
   * register it on widgets.
   */
  private ActionAdapter   actionAdapter   = new ActionAdapter();

  public PanelMDist(boolean depotOptions,boolean accept,boolean dataMoving,
                    boolean load) {
    // Delegates with showMulticast false, so the multicast row is not laid out.
    this(depotOptions,accept,dataMoving,load,false);
  }

  public PanelMDist(boolean depotOptions,boolean accept,boolean dataMoving,
                    boolean load,boolean showMulticast) {
    // The flags must be stored before preparePanelMDist runs, because the builder methods read
    // them to decide which widgets to create and which to show.
    this.depotOptions    = depotOptions;
    this.load            = load;
    this.accept          = accept;
    this.dataMoving      = dataMoving;
    this.showMulticast   = showMulticast;

    setLayout(new BorderLayout());
    add("Center",preparePanelMDist());
    
  }

  /**
   * Builds the outer panel: the heading, then the priority panel, then the bordered panel that
   * holds every other section.
   */
  private JPanel preparePanelMDist() {
    JPanel panel = new JPanel();

    panel.setBorder(new EmptyBorder( 4, 4, 4, 4));
    GridBagLayout gridBag = new GridBagLayout();
    panel.setLayout(gridBag);

    JLabel heading = new WDHeading(MDIST);
    Tool.addToGridBagLayout(panel,  heading,   0,5,0,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,10,5,0,5);

    JPanel notSupportedOptionsPanel=preparePanelTmfOnly();
    notSupportedOptionsPanel.setBorder(new TitledBorder(TMF_ONLY_OPTIONS));

    JPanel panelPriority= preparePanelPriority();
    Tool.addToGridBagLayout(panel,  panelPriority,           0,8,0,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,0,0,0,0);
    Tool.addToGridBagLayout(panel,  notSupportedOptionsPanel,0,9,0,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,0,0,0,0);
    
    return panel;
  }

  /**
   * Both radios start disabled and unselected; makeDataToGui chooses one of them.
   */
  private JPanel preparePanelDistributionMode() {
    JPanel panel = new JPanel();

    panel.setBorder(new EmptyBorder( 0, 0, 0, 0));
    GridBagLayout gridBag = new GridBagLayout();
    panel.setLayout(gridBag);

    groupDistribMode= new ButtonGroup();

    radioOptional = new JRadioButton(OPTIONAL);
    Tool.addToGridBagLayout(panel,  radioOptional,   0,1,1,1,2,GridBagConstraints.NORTHWEST,1.0,0.0,10,0,0,0);
    groupDistribMode.add(radioOptional);
    radioOptional.addActionListener(actionAdapter);
    radioOptional.setEnabled(false);

    radioMandatory = new JRadioButton(MANDATORY);
    Tool.addToGridBagLayout(panel,  radioMandatory,  1,1,1,1,2,GridBagConstraints.NORTH,1.0,0.0,10,5,0,0);
    groupDistribMode.add(radioMandatory);
    radioMandatory.addActionListener(actionAdapter);
    radioMandatory.setEnabled(false);

    return panel;
  }

  /**
   * Builds the absolute and relative mandatory-date choices with their date field and
   * hours/minutes fields; every widget here starts disabled.
   */
  private JPanel preparePanelMandatory(){
	JPanel panel = new JPanel();

	panel.setBorder(new EmptyBorder(0, 0, 0, 0));
	GridBagLayout gridBag = new GridBagLayout();
	panel.setLayout(gridBag);
	
	ButtonGroup groupMandatory= new ButtonGroup();

	radioAbsoluteMand = new WDHeadingRadioButton(ABSOLUTE_MANDATORY);
	radioAbsoluteMand.addActionListener(actionAdapter);
	radioAbsoluteMand.setEnabled(false);
	Tool.addToGridBagLayout(panel,  radioAbsoluteMand, 0,7,1,1,2,GridBagConstraints.NORTHWEST,1.0,0.0,10,35,0,0);
	textMandatory = new WDDateTimeTextField();
	Tool.addToGridBagLayout(panel, textMandatory,0,8,1,2,2,GridBagConstraints.NORTHWEST, 1.0,0.0,10,50,0,15);
	textMandatory.setEnabled(false);

	radioRelativeMand = new WDHeadingRadioButton(RELATIVE_MANDATORY);
	radioRelativeMand.addActionListener(actionAdapter);
	radioRelativeMand.setEnabled(false);
	Tool.addToGridBagLayout(panel, radioRelativeMand,1,7,2,1,0,GridBagConstraints.NORTHEAST,0.0,0.0,10,10,0,35);
	
	JLabel label = new JLabel(HOURS);
	label.setEnabled(false);
	Tool.addToGridBagLayout(panel, label,             1,8,1,1,0,GridBagConstraints.NORTHWEST, 0.0, 0.0,0,50,0,0);
	label = new JLabel(MINUTES);
	label.setEnabled(false);
	Tool.addToGridBagLayout(panel, label,             2,8,1,1,0,GridBagConstraints.NORTHWEST, 0.0, 0.0,0,10,0,50);

	textDateHours = new WDNumberTextField(false);
	textDateHours.setPreferredSize(new Dimension(50, 20));
	textDateHours.setMaximumSize(new Dimension(50, 20));
	textDateHours.setMinimumSize(new Dimension(50, 20));
	textDateHours.setEnabled(false);
	Tool.addToGridBagLayout(panel,  textDateHours,        1,9,1,1,0,GridBagConstraints.NORTHEAST,0.0,1.0,2,50,0,0);

	textDateMinutes = new WDNumberTextField(false);
	textDateMinutes.setPreferredSize(new Dimension(50, 20));
	textDateMinutes.setMaximumSize(new Dimension(50, 20));
	textDateMinutes.setMinimumSize(new Dimension(50, 20));
	textDateMinutes.setEnabled(false);
	Tool.addToGridBagLayout(panel,  textDateMinutes,      2,9,1,1,0,GridBagConstraints.NORTHEAST,0.0,1.0,2,10,0,50);

	return panel;
  }
  
  /**
   * Creates the three priority radios in groupPriority and, when load is false, the
   * endpoint-management heading with the wake-on-LAN box. Each radio's action event sets the
   * priority field.
   */
  private JPanel preparePanelPriority() {
    JPanel panel = new JPanel();

    panel.setBorder(new EmptyBorder( 0, 0, 0, 0));
    GridBagLayout gridBag = new GridBagLayout();
    panel.setLayout(gridBag);

    JLabel heading = new WDHeading(PRIORITY);
    Tool.addToGridBagLayout(panel,  heading,   0,0,3,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,10,20,0,10);

    groupPriority= new ButtonGroup();

    radioButtonLow= new JRadioButton(LOW);
    Tool.addToGridBagLayout(panel,  radioButtonLow,   0,1,1,1,2,GridBagConstraints.NORTHWEST,1.0,0.0,10,35,0,0);
    groupPriority.add(radioButtonLow);
    radioButtonLow.addActionListener(actionAdapter);

    radioButtonMedium= new JRadioButton(MEDIUM);
    Tool.addToGridBagLayout(panel,  radioButtonMedium,  1,1,1,1,2,GridBagConstraints.NORTH,1.0,0.0,10,5,0,0);
    groupPriority.add(radioButtonMedium);
    radioButtonMedium.addActionListener(actionAdapter);

    radioButtonHigh= new JRadioButton(HIGH);
    Tool.addToGridBagLayout(panel,  radioButtonHigh,  2,1,1,1,2,GridBagConstraints.NORTHEAST,1.0,0.0,10,5,0,10);
    groupPriority.add(radioButtonHigh);
    radioButtonHigh.addActionListener(actionAdapter);

    // With load true, checkWake is never created and stays null.
    if( load==false ) {
      heading = new WDHeading(END_POINT_MANAG);
      Tool.addToGridBagLayout(panel,  heading,   3,0,0,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,10,10,0,20);

      checkWake= new JCheckBox(WAKE_ON_LAN_EP);
      Tool.addToGridBagLayout(panel,  checkWake,   3,1,1,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,10,25,0,0);
    }
    
    return panel;
  }

  
  /**
   * Builds the bordered section with the roaming box, label, depot sources, timeouts, deadline,
   * notification date, multicast and command-line options. The load, depotOptions, dataMoving and
   * showMulticast flags decide which parts are created, shown or laid out.
   */
  private JPanel preparePanelTmfOnly() {
    JPanel panel = new JPanel();

    panel.setBorder(new EmptyBorder( 0, 0, 0, 0));
    GridBagLayout gridBag = new GridBagLayout();
    panel.setLayout(gridBag);

    if( load==false ) {
      checkRoaming=  new JCheckBox(ROAMING_EP);
      checkRoaming.setEnabled(false);
      Tool.addToGridBagLayout(panel,  checkRoaming,      0,1,1,1,2, GridBagConstraints.NORTHWEST,1.0,0.0,10,30,0,35);
    }
    
    JLabel mdistLabel = new  WDHeading(LABEL);

    mdistLabel.setEnabled(false);
    Tool.addToGridBagLayout(panel,  mdistLabel,       0,2,3,1,2, GridBagConstraints.NORTHWEST, 1.0, 0.0,10,20,0,10);
    
    textLabel = new WDTextField(100, true);
      textLabel.setEnabled(false);
    textLabel.setPreferredSize(new Dimension(100, 20));
    textLabel.setMaximumSize( new Dimension(100, 20));
    textLabel.setMinimumSize( new Dimension(100, 20));
    Tool.addToGridBagLayout(panel, textLabel,            0,3,3,1,2,GridBagConstraints.NORTHWEST, 1.0, 0.0,10,30,0,20);    
    
    WDHeading heading = new WDHeading(DEPOT_OPTIONS);
    heading.setEnabled(false);
    Tool.addToGridBagLayout(panel,  heading, 3,2,2,1,2,  GridBagConstraints.NORTHWEST, 1.0, 0.0,10,10,0,20);
    // The depot heading follows dataMoving, while the four source checkboxes follow depotOptions,
    // so the two flags can show the heading and its boxes independently.
    heading.setVisible(dataMoving);

    checkDisposable= new JCheckBox(DISPOSABLE);
    checkDisposable.setEnabled(false);
    Tool.addToGridBagLayout(panel,  checkDisposable, 3,3,1,1,2,GridBagConstraints.NORTHWEST, 1.0, 0.0,10,30,0,0);
    checkDisposable.setVisible(depotOptions);

    checkFromDepot= new JCheckBox(FROM_DEPOT);
    System.out.println("setEnabled(false)");
    checkFromDepot.setEnabled(false);

    checkFromDepot.addActionListener(actionAdapter);
    Tool.addToGridBagLayout(panel,  checkFromDepot, 4,3,1,1,2,GridBagConstraints.NORTHEAST, 1.0, 0.0,10,5,0,20);
    checkFromDepot.setVisible(depotOptions);

    checkFromCD= new JCheckBox(FROM_CD);
    checkFromCD.setEnabled(false);
    checkFromCD.addActionListener(actionAdapter);
    Tool.addToGridBagLayout(panel,  checkFromCD, 3,4,1,1,2,GridBagConstraints.NORTHWEST, 1.0, 0.0,5,30,0,0);
    checkFromCD.setVisible(depotOptions);

    checkFromFileserver= new  JCheckBox(FROM_FILESERVER);
    checkFromFileserver.setEnabled(false);
    checkFromFileserver.addActionListener(actionAdapter);
    Tool.addToGridBagLayout(panel,  checkFromFileserver, 4,4,1,1,2,GridBagConstraints.NORTHEAST, 1.0, 0.0,5,5,0,20);
    checkFromFileserver.setVisible(depotOptions);

    heading = new WDHeading(TIMEOUT_SETTINGS);
    heading.setEnabled(false);
    Tool.addToGridBagLayout(panel,  heading, 0,11,0,1,2,      GridBagConstraints.NORTHWEST,1.0,0.0,10,20,0,20);

    JPanel panelDeadline = preparePanelDeadline();
    Tool.addToGridBagLayout(panel,  panelDeadline, 2,12,2,0,2, GridBagConstraints.NORTHWEST,1.0,0.0,0,0,0,0);
    // Disabling a JPanel does not disable its children in Swing; each child of the deadline panel
    // is disabled individually in preparePanelDeadline.
    panelDeadline.setEnabled(false);

    heading = new WDHeading(NOTIFICATION_INTERVAL);
    Tool.addToGridBagLayout(panel,  heading, 0,12,2,1,2, GridBagConstraints.NORTHWEST,0.0,0.0,10,35,0,10);
    heading.setEnabled(false);

    textNotification = new WDNumberTextField(false);
    textNotification.setPreferredSize(new Dimension(50, 20));
    textNotification.setMinimumSize(new Dimension(50, 20));
    textNotification.setMaximumSize(new Dimension(50, 20));
    textNotification.setEnabled(false);
    Tool.addToGridBagLayout(panel,  textNotification, 0,13,1,1,2, GridBagConstraints.NORTHWEST,0.0,0.0,10,50,0,0);

    comboBoxNotification  = new JComboBox(TIME);
    // Only the notification combo is preset; send and execution start on the first TIME entry,
    // SECONDS.
    comboBoxNotification.setSelectedItem(MINUTES);
    comboBoxNotification.setEnabled(false);
    Tool.addToGridBagLayout(panel,  comboBoxNotification, 1,13,1,1,2, GridBagConstraints.NORTHWEST,0.0,0.0,10,10,0,25);

    heading= new WDHeading(SEND_TIMEOUT);
    Tool.addToGridBagLayout(panel,  heading, 0,16,2,1,2, GridBagConstraints.NORTHWEST,0.0,0.0,10,35,0,10);
    heading.setEnabled(false);

    textSend= new WDNumberTextField(false);
    textSend.setPreferredSize(new Dimension(50, 20));
    textSend.setMinimumSize(new Dimension(50, 20));
    textSend.setMaximumSize(new Dimension(50, 20));
    textSend.setEnabled(false);
    Tool.addToGridBagLayout(panel,  textSend, 0,17,1,1,2, GridBagConstraints.NORTHWEST,0.0,1.0,10,50,0,0);

    comboBoxSend= new JComboBox(TIME);
    comboBoxSend.setEnabled(false);
    Tool.addToGridBagLayout(panel,  comboBoxSend, 1,17,1,1,2,GridBagConstraints.NORTHWEST,0.0,1.0,10,10,0,0);

    heading = new WDHeading(EXECUTION_TIMEOUT);
    heading.setEnabled(false);
    Tool.addToGridBagLayout(panel,  heading, 0,14,2,1,2,      GridBagConstraints.NORTHWEST,0.0,0.0,10,35,0,10);

    textExecution = new WDNumberTextField(false);
    textExecution.setPreferredSize(new Dimension(50, 20));
    textExecution.setMinimumSize(new Dimension(50, 20));
    textExecution.setMaximumSize(new Dimension(50, 20));
    textExecution.setEnabled(false);
    Tool.addToGridBagLayout(panel,  textExecution, 0,15,1,1,2,GridBagConstraints.NORTHWEST,0.0,0.0,10,50,0,0);

    comboBoxExecution= new JComboBox(TIME);
    comboBoxExecution.setEnabled(false);
    Tool.addToGridBagLayout(panel,  comboBoxExecution, 1,15,1,1,2,GridBagConstraints.NORTHWEST,0.0,0.0,10,10,0,0);

    // The notification-date heading and the optional/mandatory and mandatory-date panels exist
    // only when load is false.
    if( load==false ) {
      heading = new WDHeading(NOTIFICATION_DATE);
      heading.setEnabled(false);
      Tool.addToGridBagLayout(panel, heading, 0, 18, 0, 1, 2,GridBagConstraints.NORTHWEST, 1.0, 0.0, 40, 20, 0, 20);

      JPanel panelDist = preparePanelDistributionMode();
      panelDist.setEnabled(false);
      Tool.addToGridBagLayout(panel, panelDist, 0, 19, 0, 1, 2,GridBagConstraints.NORTHWEST, 1.0, 0.0, 05, 35, 0, 35);

      JPanel panelMandatory = preparePanelMandatory();
      panelMandatory.setEnabled(false);
      Tool.addToGridBagLayout(panel, panelMandatory, 0, 20, 0, 1, 2,GridBagConstraints.NORTHWEST,1.0, 0.0, 0, 0, 15, 0);
    }
    
    // == Multicast options ==
    checkEnableMulticast= new JCheckBox(ENABLE_MULTICAST);
    // Created and disabled here even when showMulticast is false, so both fields are never null.
    checkEnableMulticast.setEnabled(false);
    checkRetryUnicast=new JCheckBox(RETRY_UNICAST);
    checkRetryUnicast.setEnabled(false);
    if (showMulticast) {
      heading = new WDHeading(MULTICAST_MANAGEMENT);
      heading.setEnabled(false);
      Tool.addToGridBagLayout(panel,  heading, 0, 22, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 20, 0, 5);

      Tool.addToGridBagLayout(panel,  checkEnableMulticast, 0, 23, 1, 1, 2, GridBagConstraints.NORTHWEST,1.0, 0.0, 5, 20, 0, 0);

      Tool.addToGridBagLayout(panel,  checkRetryUnicast, 1,23,1,1,2, GridBagConstraints.NORTH,1.0,0.0,5,5,0,0);
      // Registered only when the multicast row is shown. Selecting Enable Multicast also selects
      // Retry Unicast, and clearing it clears Retry Unicast. Programmatic setSelected calls also
      // fire this listener.
      checkEnableMulticast.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          boolean enable = e.getStateChange()==ItemEvent.SELECTED;
          checkRetryUnicast.setSelected(enable);
        }
      });
    }

    /* == Endpoint commandline options == */
    if( load==false ) {
      heading = new WDHeading(DP_TITLE);
      heading.setEnabled(false);
      Tool.addToGridBagLayout(panel,  heading, 0, 24, 0, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 20, 0, 5);

      JLabel label = new JLabel(DP_TYPE);
      label.setEnabled(false);
      Tool.addToGridBagLayout(panel, label,  0, 25, 1, 1, 0, GridBagConstraints.NORTHWEST,0.0, 0.0, 5, 20, 0, 35);

      // Built from DP_TYPE_LIST, so its index range is 0 to 4. setSelectedIndex in makeDataToGui
      // fires an action event that reaches handleActionPerformed.
      comboDpType= new JComboBox(DP_TYPE_LIST);
      comboDpType.setEnabled(false);
      Tool.addToGridBagLayout(panel, comboDpType,  
                              0, 26, 1, 1, 2, GridBagConstraints.NORTHWEST,1.0, 1.0, 02, 20, 0, 10);
      comboDpType.addActionListener(actionAdapter);

      label = new JLabel(DP_MAX_LOGIN_ALLOWED);
      label.setEnabled(false);
      Tool.addToGridBagLayout(panel, label, 1, 25, 1, 1, 0, GridBagConstraints.NORTHWEST,0.0, 0.0, 5, 20, 0, 35);

      textDpMaxLoginAllowed= new JTextField();
      textDpMaxLoginAllowed.setPreferredSize(new Dimension(50, 20));
      textDpMaxLoginAllowed.setMinimumSize(new Dimension(50, 20));
      textDpMaxLoginAllowed.setMaximumSize(new Dimension(50, 20));
      textDpMaxLoginAllowed.setEnabled(false);
      Tool.addToGridBagLayout(panel,  textDpMaxLoginAllowed, 1, 26, 1, 1, 2, GridBagConstraints.NORTHWEST,1.0, 1.0, 02, 20, 0, 10);

      checkDpDisableShutdown= new JCheckBox(DP_SHUTDOWN_DISABLED);
      checkDpDisableShutdown.setEnabled(false);
      Tool.addToGridBagLayout(panel,  checkDpDisableShutdown, 
                              2, 26, 1, 1, 2, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 25, 0, 0);
    }
  
    return panel;
  }

  /**
   * The default, absolute and relative radios share a local ButtonGroup. The absolute choice uses
   * textDeadline, and the relative choice uses textHours and textMinutes.
   */
  private JPanel preparePanelDeadline() {
    JPanel panel= new JPanel();

    panel.setBorder(new EmptyBorder( 0, 0, 0, 0));
    GridBagLayout gridBag = new GridBagLayout();
    panel.setLayout(gridBag);

    ButtonGroup group = new ButtonGroup();

    JLabel heading = new WDHeading(DEADLINE);
    heading.setEnabled(false);
    Tool.addToGridBagLayout(panel,     heading, 0,0,0,1,2,      GridBagConstraints.NORTHWEST,1.0,0.0,10,10,0,35);

    checkDefaultDeadline = new JRadioButton(DEFAULT_DEADLINE);
    checkDefaultDeadline.setEnabled(false);
    Tool.addToGridBagLayout(panel,  checkDefaultDeadline,  0,1,0,1,2,GridBagConstraints.NORTHWEST,1.0,0.0,10,25,0,50);
    checkDefaultDeadline.addActionListener(actionAdapter);
    group.add(checkDefaultDeadline);

    checkHeading= new WDHeadingRadioButton(ABSOLUTE_DEADLINE);
    checkHeading.setEnabled(false);
    Tool.addToGridBagLayout(panel,  checkHeading,  0,2,0,1,2,GridBagConstraints.NORTHWEST,1.0,0.0,10,25,0,50);
    checkHeading.addActionListener(actionAdapter);
    group.add(checkHeading);

    textDeadline = new WDDateTimeTextField(0,0x02);
    textDeadline.setMinimumSize(new Dimension(280, 25));
    textDeadline.setPreferredSize(new Dimension(280, 25));
    Tool.addToGridBagLayout(panel,     textDeadline, 0,3,0,1,2, GridBagConstraints.NORTHWEST,1.0,0.0, 10,40,0,65);
    textDeadline.setLocationOffsetTime(new Point(43,-20));
    textDeadline.setEnabled(false);

    checkRelativeDeadline  = new WDHeadingRadioButton(RELATIVE_DEADLINE);
    Tool.addToGridBagLayout(panel,  checkRelativeDeadline,    0,4,0,1,2,GridBagConstraints.NORTHWEST,1.0,0.0,10,25,0,50);
    checkRelativeDeadline.setEnabled(false);
    checkRelativeDeadline.addActionListener(actionAdapter);
    group.add(checkRelativeDeadline);

    JLabel label = new JLabel(HOURS);
    label.setEnabled(false);
    Tool.addToGridBagLayout(panel, label, 0,5,1,1,2, GridBagConstraints.NORTHWEST, 0.0, 0.0,5, 40,0,0);
    label = new JLabel(MINUTES);
    label.setEnabled(false);
    Tool.addToGridBagLayout(panel, label, 1,5,1,1,2, GridBagConstraints.NORTHWEST, 0.0, 0.0,5,10,0,0);

    textHours = new WDNumberTextField(false);
    textHours.setPreferredSize(new Dimension(50, 20));
    textHours.setMaximumSize(new Dimension(50, 20));
    textHours.setMinimumSize(new Dimension(50, 20));
    textHours.setEnabled(false);
    Tool.addToGridBagLayout(panel,  textHours, 0,6,1,1,0, GridBagConstraints.NORTHWEST,0.0,1.0,2,40,0,0);
    
    textMinutes = new WDMinutesTextField(false);
    textMinutes.setPreferredSize(new Dimension(50, 20));
    textMinutes.setMaximumSize(new Dimension(50, 20));
    textMinutes.setMinimumSize(new Dimension(50, 20));
    textMinutes.setEnabled(false);
    Tool.addToGridBagLayout(panel,  textMinutes, 1,6,1,1,0, GridBagConstraints.NORTHWEST,1.0,1.0,2,10,0,0);

    return panel;
  }

  /**
   * Returns the localized label of the last priority radio that fired an action event, leading
   * space included, or null if none has.
   */
  public String getPriority(){
    return priority;
  }

  /**
   * The checks are independent if statements rather than else-if. A source matches at most one
   * widget, so at most one handler runs. When load is true some fields are null, and
   * source.equals(null) is simply false.
   */
  private void handleActionPerformed(ActionEvent e) {
    Object source= e.getSource();

    if( source.equals(radioButtonLow))
      handleRadioButtonLow();

    if( source.equals(radioButtonMedium))
      handleRadioButtonMedium();

    if( source.equals(radioButtonHigh))
      handleRadioButtonHigh();

    if( source.equals(checkHeading))
      handleCheckHeading();

    if( source.equals(checkDefaultDeadline))
      handleCheckDefaultDeadline();

    if( source.equals(checkRelativeDeadline))
      handleCheckRelativeDeadline();

    if( source.equals(checkDisposable))
      handleCheckDisposable();

    if( source.equals(checkFromDepot))
      handleCheckFromDepot();

    if( source.equals(checkFromCD))
      handleCheckFromCD();

    if( source.equals(checkFromFileserver))
      handleCheckFromFileserver();

    if (source.equals(comboDpType))
      handleComboDpType();

      // A radioMandatory event reaches handleMandatory, which itself calls handleRadioMand before
      // notifying the sibling panels.
      if (source.equals(radioOptional))
          handleOptional();
      if (source.equals(radioMandatory))
          handleMandatory();
      if((source.equals(radioAbsoluteMand))||(source.equals(radioRelativeMand)))
          handleRadioMand();
  }
  
  /**
   * The flag passed on is the negation of the optional radio. Each attached sibling panel gets the
   * flag first and is then asked to refresh through its own handler.
   */
  public void handleOptional()
  {
      boolean mandatoryDate=!radioOptional.isSelected();
      if (panelMobile!=null)
      {
          panelMobile.setIfIsNotificationDateMandatory(mandatoryDate);
          panelMobile.handleOptional();
      }
      if(panelUserNotification!=null)
      {
          panelUserNotification.setIfIsNotificationDateMandatory(mandatoryDate);
          panelUserNotification.handleUserNotification();
      }
  }
  
  /**
   * Same pattern as handleOptional, but the flag comes from radioMandatory and the mobile panel is
   * sent to its handleMandatory.
   */
  public void handleMandatory()
  {
      boolean mandatoryDate=radioMandatory.isSelected();
      handleRadioMand();
      if (panelMobile!=null)
      {
          panelMobile.setIfIsNotificationDateMandatory(mandatoryDate);
          panelMobile.handleMandatory();
      }
      if(panelUserNotification!=null)
      {
          panelUserNotification.setIfIsNotificationDateMandatory(mandatoryDate);
          panelUserNotification.handleUserNotification();
      }
  }

  public void handleRadioMand()
  {
  }

  /**
   * The stored value is the localized label itself, for example " " followed by the Low text.
   */
  private void handleRadioButtonLow() {
    priority= LOW;
  }

  private void handleRadioButtonMedium() {
    priority= MEDIUM;
  }

  private void handleRadioButtonHigh() {
    priority= HIGH;
  }

  /**
   * setText(null) empties a Swing text field. Choosing the default deadline therefore wipes any
   * relative hours and minutes, and the handler acts only while the radio is selected.
   */
  public void handleCheckDefaultDeadline() {
    if( checkDefaultDeadline.isSelected()) {
      textDeadline.setEnable(false);
      textHours.setText(null);
      textMinutes.setText(null);
    }
  }

  /**
   * Clears the relative hours and minutes so no stale relative value stays on screen beside the
   * absolute date.
   */
  public void handleCheckHeading() {
    if( checkHeading.isSelected()) {
      textHours.setText(null);
      textMinutes.setText(null);
    }
  }

  public void handleCheckRelativeDeadline() {
    if( checkRelativeDeadline.isSelected()) {
      textDeadline.setEnable(false);
    }
  }

  /**
   * Disposable excludes every other source. The three source boxes are cleared in all cases and
   * are disabled while Disposable is selected.
   */
  private void handleCheckDisposable() {
    System.out.println("handleCheckDisposable");
    checkFromDepot.setSelected(false);
    checkFromCD.setSelected(false);
    checkFromFileserver.setSelected(false);

    checkFromDepot.setEnabled(!checkDisposable.isSelected());
    checkFromCD.setEnabled(!checkDisposable.isSelected());
    checkFromFileserver.setEnabled(!checkDisposable.isSelected());
  }

  /**
   * From Depot excludes the other three options in the same way: they are cleared, and disabled
   * while From Depot is selected.
   */
  private void handleCheckFromDepot() {
    System.out.println("handleCheckFromDepot");
    checkDisposable.setSelected(false);
    checkFromCD.setSelected(false);
    checkFromFileserver.setSelected(false);

    checkDisposable.setEnabled(!checkFromDepot.isSelected());
    checkFromCD.setEnabled(!checkFromDepot.isSelected());
    checkFromFileserver.setEnabled(!checkFromDepot.isSelected());
  }

  /**
   * From CD and From Fileserver may be combined. Example: CD on with fileserver off clears and
   * disables Disposable and From Depot. Fileserver on next sees CD selected and changes nothing,
   * and CD off while fileserver is on changes nothing, so both stay disabled.
   */
  private void handleCheckFromCD() {
    System.out.println("handleCheckFromCD");
    if( !checkFromFileserver.isSelected()) {
      checkDisposable.setSelected(false);
      checkFromDepot.setSelected(false);

      checkDisposable.setEnabled(!checkFromCD.isSelected());
      checkFromDepot.setEnabled(!checkFromCD.isSelected());
    }
  }

  /**
   * Mirrors handleCheckFromCD: it acts only when From CD is not selected, so the two can be
   * combined.
   */
  private void handleCheckFromFileserver() {
    System.out.println("handleCheckFromFileserver");
    if( !checkFromCD.isSelected()) {
      checkDisposable.setSelected(false);
      checkFromDepot.setSelected(false);

      checkDisposable.setEnabled(!checkFromFileserver.isSelected());
      checkFromDepot.setEnabled(!checkFromFileserver.isSelected());
    }
  }

  private void handleComboDpType() {
    comboDpType.getSelectedIndex();
  }

  /**
   * Attach before makeDataToGui so that the mandatory flag computed there also reaches this panel.
   */
  public void setMobilePanel( PanelMobile panel ) {
    panelMobile = panel;
  }

  public void setUserNotificationPanel( PanelUserNotification panel ) {
    panelUserNotification = panel;
  }
  

  /**
   * Fills the widgets from the model in order: deadline, then the notification date when load is
   * false, then the multicast boxes, then the label, then the command-line options when load is
   * false. setSelected fires no action events, so the matching handlers are called explicitly.
   */
  public void makeDataToGui(SwdDistributionTokens model) {
    /* Deadline (Default Deadline, Absolute Deadline, Relative Deadline) */
    String deadline = model.getDeadlineByString();
    // Entered when either deadline form is non-empty; getRelativeDeadline is dereferenced, so it
    // must not return null. An absolute parse is tried first. Any parse failure, including an
    // empty or null absolute string, falls into the relative branch. Example: absolute "" and
    // relative "2:30" sets hours "2", minutes "30".
    if ((deadline != null && !deadline.equals("")) || !model.getRelativeDeadline().equals("")) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      try {
        java.util.Date date = simpleDateFormat.parse(deadline);
        textDeadline.setDate(date);
        // The parsed date is shown but the field is left disabled.
        textDeadline.setEnabled(false);

        checkHeading.setSelected(true);
        handleCheckHeading();
      } catch (Exception e) {
        deadline = model.getRelativeDeadline();
        // The relative value is split at its first colon. Without a colon, none of the three
        // deadline radios gets selected in this branch.
        int separatorIndex = deadline.indexOf(':');
        if(separatorIndex != -1)
            try {
                textHours.setText(deadline.substring(0, separatorIndex));
                textMinutes.setText(deadline.substring(separatorIndex + 1));
                checkRelativeDeadline.setSelected(true);
                handleCheckRelativeDeadline();
            } catch (Exception e2) {
                
            }
      }
    }
    else {
        // Both deadline forms are empty, so the default radio is chosen and the relative fields
        // are cleared.
        checkDefaultDeadline.setSelected(true);
        handleCheckDefaultDeadline();
      }
    
    if (!load){
        
        /* Mandatory Date and notification date*/
        radioOptional.setSelected(true);
        // Optional was selected just before. If the date turns out non-empty, selecting mandatory
        // makes the shared ButtonGroup clear optional; otherwise optional stays selected.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        
        String date = model.getMobileMandatoryDateByString();
        System.out.println("date is "+date);
        // Any value other than the empty string counts as mandatory, whether it is an absolute
        // date or a relative "hours:minutes" text.
        boolean mandatoryDate = !"".equals(date);
        radioMandatory.setSelected(mandatoryDate);
        
        if (panelMobile!=null)
            panelMobile.setIfIsNotificationDateMandatory(mandatoryDate);
        
        if (panelUserNotification!=null)
            panelUserNotification.setIfIsNotificationDateMandatory(mandatoryDate);
        try
        {
              // Absolute is assumed first. If parsing fails, the catch below switches to relative:
              // for example "2:00" gives hours "2", minutes "00", selects the relative radio and
              // clears the absolute one.
              radioAbsoluteMand.setSelected(mandatoryDate);
              if (mandatoryDate)
              {
                  java.util.Date mdoDate = simpleDateFormat.parse(date);
                  textMandatory.setDate(mdoDate);
              }
              else
                  textMandatory.setEnable(false);
        } catch (Exception e)
        {
            int separatorIndex = model.getMobileMandatoryDateByString().indexOf(':');
            if(separatorIndex != -1)
            try{
                textDateHours.setText(model.getMobileMandatoryDateByString().substring(0, separatorIndex));
                textDateMinutes.setText(model.getMobileMandatoryDateByString().substring(separatorIndex + 1));
                radioRelativeMand.setSelected(mandatoryDate);
                radioAbsoluteMand.setSelected(false);
                textMandatory.setEnable(false);
            } catch (Exception e2) {
                
            }
        }
        
        // Only one of the two radios is selected here, so exactly one sibling notification path
        // runs.
        if(radioOptional.isSelected())
            handleOptional();
        
        if(radioMandatory.isSelected())
            handleMandatory();
    }

    /* Multicast option */
    checkEnableMulticast.setSelected(model.getEnableMulticast());
    // Must run after the Enable Multicast line. When the multicast row is shown, that line's item
    // listener overwrites Retry Unicast, and this line restores the model's value.
    checkRetryUnicast.setSelected(model.getRetryUnicast());

    textLabel.setText(model.getLabel());

    if (!load){
        // The model's index must lie between -1 and 4; JComboBox throws IllegalArgumentException
        // for any other value.
        comboDpType.setSelectedIndex(model.getDpTypeValue());
        textDpMaxLoginAllowed.setText(model.getDpMaxLoginAllowed());
        checkDpDisableShutdown.setSelected(model.getDpDisableShutdown());
    }
  }

  /**
   * Validates the widgets and writes them into the model, returning true when an error dialog was
   * shown and false on success. Values written before a failing check stay in the model; for
   * example, a valid deadline is already stored when the max-login check fails.
   */
  public boolean makeGuiToData(SwdDistributionTokens model) {

    // The absolute date is formatted as yyyy-MM-dd HH:mm.
    if (checkHeading.isSelected()) {
      String dateFormat = "yyyy-MM-dd HH:mm";
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
      model.setDeadline(simpleDateFormat.format(textDeadline.getDate()));
    } else if (checkRelativeDeadline.isSelected()) {

      // The hours/minutes pair must be non-empty, and both values zero (for example "0" and "00")
      // also count as empty. The joined "hours:minutes" text must then pass isValidTimeInterval.
      if (textHours.getText().equals("") || textMinutes.getText().equals("")) {
        Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
        return true;
      }

      if ((Integer.parseInt(textMinutes.getText()) == 0) && (Integer.parseInt(textHours.getText()) == 0)) {
        Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
        return true;
      }

      if (!SwdParametersValidator.isValidTimeInterval(textHours.getText() + ":" + textMinutes.getText())) {
        Tool.showErrorDialog(this, INCORRECT_REL_DEADLINE);
        return true;
      }
      // Stores the relative value as "hours:minutes", for example "1:30", and empties the absolute
      // deadline.
      model.setRelativeDeadline(textHours.getText() + ":" + textMinutes.getText());
      model.setDeadline("");
    } else if (checkDefaultDeadline.isSelected()) {
      // The default deadline is stored as both fields empty, which makeDataToGui reads back as the
      // default choice.
      model.setDeadline("");
      model.setRelativeDeadline("");
    }
    
    if (!load){
        // Optional stores the empty string, which makeDataToGui reads back as not mandatory.
        String tmpNotificationDate = "";
        if  (!radioOptional.isSelected()){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (radioAbsoluteMand.isSelected()){
                // An absolute mandatory date earlier than the current time is rejected; a date
                // equal to now passes.
                if (textMandatory.getDate().before(new java.util.Date())){
                    Tool.showErrorDialog(this, MANDATORY_DATE_BEFORE_NOW);
                    return true; 
                }
                else
                    tmpNotificationDate = simpleDateFormat.format(textMandatory.getDate());
            }else{
                // The relative mandatory date goes through the same empty, all-zero and
                // isValidTimeInterval checks as the relative deadline, then is stored as
                // "hours:minutes".
                if (textDateHours.getText().equals("") || textDateMinutes.getText().equals("")){
                    Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
                    return true; 
                }
                if ((Integer.parseInt(textDateMinutes.getText()) == 0) && (Integer.parseInt(textDateHours.getText()) == 0)) {
                    Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
                    return true;
                }
                if (!SwdParametersValidator.isValidTimeInterval(textDateHours.getText() + ":" + textDateMinutes.getText())) {
                    Tool.showErrorDialog(this, MANDATORY_DATE_INVALID);
                    return true;
                }
                tmpNotificationDate = textDateHours.getText() + ":" + textDateMinutes.getText();
            }
        }
        model.setMobileMandatoryDate(tmpNotificationDate);
    }

    // The multicast boxes are written whatever showMulticast is, because they always exist.
    model.setEnableMulticast(checkEnableMulticast.isSelected());
    model.setRetryUnicast(checkRetryUnicast.isSelected());

    // The label is trimmed, so surrounding blanks are not stored.
    model.setLabel(textLabel.getText().trim());

      if (!load){
          // The combo index, 0 to 4, is stored as the plan type before the max-login check, so it
          // is kept even if that check fails.
          model.setDpTypeValue(comboDpType.getSelectedIndex());
          String strMaxLoginAllowed = textDpMaxLoginAllowed.getText().trim();
          if( isValidMaxLoginAllowed(strMaxLoginAllowed)==false ) {
              Tool.showErrorDialog(this, INCORRECT_DP_MAX_LOGIN_ALLOWED);
              return true;
          } else {
              model.setDpMaxLoginAllowed(strMaxLoginAllowed);
          }
          model.setDpDisableShutdown(checkDpDisableShutdown.isSelected());
      }
    return false;
  }

  /**
   * An empty or null value is accepted, as is any integer of -1 or more. For example, "-1" and "0"
   * are valid, while "-2", "abc" and numbers beyond the int range are rejected. parseInt does not
   * skip spaces, and makeGuiToData trims the text first.
   */
  public boolean isValidMaxLoginAllowed( String s ) {
    if( s==null||s.equals("") )
      return true;

    try {
      int i= Integer.parseInt(s);

      if( i<-1 )
        return false;
      else
        return true;
    } catch ( NumberFormatException e ) {}

    return false;
  }
}
