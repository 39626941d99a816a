package com.syrerio.apm.monitor;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.core.APMCliOverrideParms;
import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanChecker;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.DepotStatus;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.FactoryEvent;
import com.syrerio.apm.model.FactoryListener;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.GatewayStatus;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.plugin.ControlOperationException;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.preparation.CleanUpDialog;
import com.syrerio.apm.preparation.PropertiesDialog;
import com.syrerio.apm.preparation.UpdateTraceLevelBox;
import com.syrerio.apm.preparation.editor.APMEditorSplash;
import com.syrerio.apm.preparation.editor.APMEditorView;
import com.syrerio.apm.preparation.editor.APMFactory;
import com.syrerio.apm.util.APMAbout;
import com.syrerio.apm.util.APMTimeZoneFactory;
import com.syrerio.apm.util.ClearParameters;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.InvalidRimName;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDVariablesDialog;
import com.syrerio.apm.util.policy.TMESecurityPolicy;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_ManagedNode.SysInfo;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.tas.Dir;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.im.InputContext;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.help.CSH;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;

/**
 * This main class is the container for the Activity Plan Monitor. 
 * An activity plan rim is needed to execute the monitor
 *
 */
public class Monitor implements ResourceConstants,
		ListSelectionListener {

   public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Vendor \n"
         + "5698-SWD \n"
         + "(C)Copyright Acme Vendor 2000, 2002 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n"; //NOTOC

   // Locale information
   private static ResourceBundle nlsResources = null;

   /**
    * Assigned only in main, before the constructor runs; the constructor reads it to decide which
    * time zone trace lines to write.
    */
   private static boolean TZChanged_ = false;                             // Use to get a boolean
   // if the Default TimeZone has been changed in apm.ini file under the tag [DEFAULT] TimeZone = 
   private static TimeZone OldTZ_ = TimeZone.getDefault();           // Use to get the Original TimeZone
   // before the change
   private static TimeZone TZ_ = OldTZ_;                             // Use to get the new TimeZone
   // But the TimeZone only change if it's a valide ID
   // ActivityPlanner set it to "GMT" if it isn't valid
   private static String TZName_ = new String();                     // Use to get the TimeZone value from apm.ini

   static {

      // Set the default metal theme.
      MetalLookAndFeel
            .setCurrentTheme(Tool.getDefaultMetalTheme());

      // Load resources
      ListResourceBundle resources = null;
      // Both bundles are loaded in the static initializer, so they exist before instance
      // initializers such as NO_ROLE run; if either lookup or cast throws, a message dialog is
      // shown on a new Frame and class loading continues.
      try {
         // The cast to ListResourceBundle throws ClassCastException for a bundle of another kind,
         // and the Throwable catch below covers that case too.
         nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
               "com.syrerio.apm.preparation.editor.APMEditorNLSResources",
               Locale.getDefault());
         resources = (ListResourceBundle) ResourceBundle.getBundle(
               "com.syrerio.apm.preparation.editor.APMEditorResources",
               Locale.getDefault());
      } catch (Throwable e) {
         Tool.showMessageDialog(new Frame(),
               ("Error loading resources ..." + e.getMessage()));
      }
   }

   /**
    * Names under which the constructor adds the six panels to cardPanel; the details methods and
    * CardChooser switch cards by these keys, so each name must match its add call.
    */
   protected static final String NO_VIEW = "noView"; //NOTOC
   protected static final String PLAN_VIEW = "planView"; //NOTOC
   protected static final String ACTIVITY_VIEW = "actView"; //NOTOC
   protected static final String GATEWAY_VIEW = "gwView"; //NOTOC
   protected static final String DEPOT_VIEW = "depotView"; //NOTOC
   protected static final String TARGET_VIEW = "targetView"; //NOTOC

   /**
    * Appended to the MONITOR working_dir preference in main to form the trace file path, so that
    * directory value needs no trailing separator.
    */
   private static final String TRC_FILE = System.getProperty("file.separator") + "APMMonitor"; //NOTOC
   /**
    * The same Preferences singleton main reads; the auto-update setters write their values back
    * through it.
    */
   private Preferences pref;
   /**
    * Static and assigned only in main; the constructor and many handlers call trace.trace, so a
    * Monitor has to be built after main has set it.
    */
   private static Trace trace;

   /**
    * Parent of most dialogs and the component whose cursor switches to a wait cursor during long
    * operations.
    */
   protected JFrame frame;
   protected JMenuBar menuBar;
   protected JToolBar toolBar;
   protected JPopupMenu popupMenu;

   private String field = null;
   /**
    * Loads stored plans and layouts for submit, generate, update and the editor view, and checks
    * the database connection before each reload.
    */
   protected PlanManager planManager;
   /**
    * Layout of the plan loaded most recently; handleActivityCreated reads and fills it, so it must
    * hold a layout before any activity is created.
    */
   protected PlanLayout planLayout;

   /**
    * Grid cursor for activities without a stored position; handleActivityCreated advances it and
    * handlePlanCreated resets it.
    */
   private int posCounterx = 0;
   private int posCountery = 0;
   private int incrx = 0;
   /**
    * Grid pitch in pixels; incrx holds the extra horizontal offset added each time a new column
    * starts.
    */
   private int incr = 75;
   private int xact;
   private int yact;

   /**
    * Opened from Settings, Automatic Update; setData in the constructor hands it this Monitor.
    */
   protected AutoUpdateBox updBox;
   protected SubmitPlanChooser submitPlanChooser;
   protected ApfTreeTableModel t_model;
   protected JTreeTable treeTable;
   protected JPanel cardPanel;
   protected PlanStatusView planView;
   protected ActivityStatusView actView;
   protected GatewayStatusView gwView;
   protected DepotStatusView depotView;
   protected TargetStatusView targetView;

   protected DBInterface db;

   /**
    * Auto-update period in seconds; it is multiplied by 1000 before it reaches UpdateDispatcher.
    */
   protected int updInterval;
   protected boolean updEnabled;
   /**
    * Background refresh thread; null while auto-update is off or after killDispatcher has
    * finished, and replaced or stopped only inside the synchronized methods.
    */
   protected UpdateDispatcher dispatcher;
   /**
    * Status bar label that UpdateDispatcher rewrites with the countdown text and that shows the
    * disabled text when auto-update is off.
    */
   protected JLabel dispStatus;

   /**
    * Each control command exists as a toolbar button, a Selected menu item and a popup item;
    * handleCommandAction tells them apart by event source and checkActionButtonEnablement sets
    * them together.
    */
   protected JButton pauseButton;
   protected JButton resumeButton;
   protected JButton cancelButton;
   protected JButton deleteButton;
   protected JButton restartButton;
   protected JButton viewButton;
   protected JButton monitorButton;
   protected JButton submitButton;
   protected JButton generateButton;
   protected JButton editorViewButton;

   protected JMenuItem submitMenuItem;
   protected JMenuItem generateMenuItem;

   protected JMenuItem pauseMenuItem;
   protected JMenuItem refreshMenuItem;
   protected JMenuItem resumeMenuItem;
   protected JMenuItem cancelMenuItem;
   protected JMenuItem deleteMenuItem;
   protected JMenuItem restartMenuItem;
   protected JMenuItem viewMenuItem;
   protected JMenuItem cleanupMenuItem;
   protected JMenuItem menuViewActPlan;
   protected JMenuItem menuViewActProgr;
   protected JMenuItem updateMenuItem;
   protected JMenuItem variablesMenuItem;

   /**
    * Popup twins of the Selected menu items; each shares its handler with the matching menu item.
    */
   protected JMenuItem ppauseMenuItem;
   protected JMenuItem prefreshMenuItem;
   protected JMenuItem pvariablesMenuItem;
   protected JMenuItem presumeMenuItem;
   protected JMenuItem pcancelMenuItem;
   protected JMenuItem pdeleteMenuItem;
   protected JMenuItem prestartMenuItem;
   protected JMenuItem pviewMenuItem;
   protected JMenuItem pupdateMenuItem;
   protected JMenuItem pgenerateMenuItem;

   /**
    * Grouping controls that checkGroupButtons keeps in step with the model's grouping value.
    */
   protected JRadioButtonMenuItem nogroupItem;
   protected JRadioButtonMenuItem gatewayItem;
   protected JRadioButtonMenuItem depotItem;
   protected JToggleButton gatewayButton;
   protected JToggleButton depotButton;
   /**
    * Created in the field initializer because createTreeTable registers it during construction,
    * before the constructor body ends.
    */
   private mouseManager mouseManage = new mouseManager(this);

   /**
    * Makes the grouping radio items exclusive, so selecting one clears the other.
    */
   protected ButtonGroup groupbyButtonGroup;

   // Plugin Objects
   private Object[] plugins;

   /**
    * Public, static and shared: handleSubmit and handleUpdate load a plan's variables into it
    * before their properties dialog opens, handleShowVariablesDialog can replace it, and
    * handleUpdate copies it back into the plan before sending.
    */
   public static Hashtable hashVariables = new Hashtable();
   /**
    * Set from the splash dialog in main and refreshed by updateAllByRoles; nearly every
    * state-changing control is enabled only when it is true.
    */
   private static boolean manageRole;
   /**
    * Generate is enabled only when this and manageRole are both true.
    */
   private static boolean preparationRole = false;

   /**
    * Formats start, complete-not-after and expiration dates for APMCli arguments to the minute, in
    * year-month-day hour:minute order, using the default time zone at construction.
    */
   private SimpleDateFormat formatter = new SimpleDateFormat(
         "yyyy-MM-dd HH:mm");

   /**
    * Depends on the static initializer having loaded nlsResources; checkRole shows this text when
    * a role check fails.
    */
   private final String NO_ROLE = nlsResources.getString("NoRole");

   /**
    * Constructor
    */
   public Monitor(Object[] plugins) {

      // Plugin info from the splash dialog; handleShowMonitorGUI reads entry 2 as a Hashtable
      // keyed by application type, and the editor view receives the whole array.
      this.plugins = plugins;

      pref = Preferences.getInstance();

      // TZChanged_ and TZName_ were set by main; an applied zone logs old and new zone at level 4,
      // while a zone name that main rejected logs the name and the unchanged zone at level 2.
      if (TZChanged_) {
         trace.trace(4,
               "Default TimeZone changed due to option in apm.ini file: TimeZone = "
                     + TZName_);
         trace
               .trace(4, "Old TimeZone was "
                     + OldTZ_.getID() + " : "
                     + OldTZ_.getDisplayName(false, TimeZone.SHORT)
                     + "/"
                     + OldTZ_.getDisplayName(true, TimeZone.SHORT)
                     + " (" + OldTZ_.getDisplayName(false, TimeZone.LONG)
                     + " / "
                     + OldTZ_.getDisplayName(true, TimeZone.LONG) + ")");
         trace.trace(4, "New TimeZone is " + TZ_.getID()
               + " : "
               + TZ_.getDisplayName(false, TimeZone.SHORT) + "/"
               + TZ_.getDisplayName(true, TimeZone.SHORT) + " ("
               + TZ_.getDisplayName(false, TimeZone.LONG) + " / "
               + TZ_.getDisplayName(true, TimeZone.LONG) + ")");
      } else if (TZName_.length() > 0) {
         // Reached when apm.ini names a zone but main kept the old one, because the factory
         // returned GMT for a name other than GMT.
         trace
               .trace(
                     2,
                     "TimeZone = \""
                           + TZName_
                           + "\" specified in apm.ini file but it isn't a valid TimeZone");
         trace.trace(2, "Actual TimeZone is "
               + OldTZ_.getID() + " : "
               + OldTZ_.getDisplayName(false, TimeZone.SHORT)
               + "/" + OldTZ_.getDisplayName(true, TimeZone.SHORT)
               + " (" + OldTZ_.getDisplayName(false, TimeZone.LONG)
               + " / " + OldTZ_.getDisplayName(true, TimeZone.LONG)
               + ")");
      }

      // create UI
      frame = createFrame();

      // Only for this exact OS name string is the frame's input method switched to the locale Tool
      // reports for the keyboard, and only when both context and locale exist.
      if (System.getProperty("os.name").compareTo("Windows 2000") == 0) //NOTOC
      {
         Locale loc = Tool.getLocaleForKeyboard();
         InputContext ctx = frame.getInputContext();
         if ((ctx != null) && (loc != null))
            ctx.selectInputMethod(loc);
      }

      // The model needs a working DBInterface, so either failure shows a dialog and ends the
      // process with exit code -1; no later step runs without db and t_model.
      try {
         db = new DBInterface(true);
         t_model = new ApfTreeTableModel(db);

      } catch (InvalidRimName ex) {
         showWarningDialog("Invalid Rim name");
         System.exit(-1);
      } catch (Throwable ex) {
         showExceptionDialog(ex, "RIM connection failed");
         System.exit(-1);
      }

      // APMFactory builds the plan objects that planManager loads; the listener lets this Monitor
      // assign layout positions as activities and plans are created through this factory.
      Factory f = new APMFactory();
      planManager = new PlanManager(db, f, frame);

      // set up a factory listener to create links correctly.
      f.addFactoryListener(new FactoryListener() {
         public void activityCreated(FactoryEvent evt) {
            handleActivityCreated(evt);
         }

         public void planCreated(FactoryEvent evt) {
            handlePlanCreated(evt);
         }
      });

      // Menu, popup and toolbar are built in this order after t_model exists: getMenuBar reads the
      // model's grouping, and getToolBar ends by calling checkActionButtonEnablement, which
      // touches items of both menus.
      menuBar = getMenuBar();
      frame.setJMenuBar(menuBar);
      Container cp = frame.getContentPane();

      popupMenu = getPopupMenu();

      toolBar = getToolBar();

      cp.setLayout(new BorderLayout());
      cp.add(toolBar, BorderLayout.NORTH);

      // An empty value means unset: 180 seconds is both used and written back, so the file gains
      // the key; a non-numeric value warns and uses 180 without rewriting the stored text.
      String s = pref.getValue("MONITOR", "auto_update_interval");
      if (s.equals("")) {
         updInterval = 180;
         s = "180"; //NOTOC
         pref.setValue("MONITOR", "auto_update_interval", s); //NOTOC
      } else {
         try {
            updInterval = Integer.parseInt(s);
         } catch (NumberFormatException e) {
            showWarningDialog("invalid format");
            updInterval = 180;
         }
      }

      // Only the exact string true enables auto-update; any other non-empty value, such as TRUE or
      // yes, disables it and is left stored as it is.
      s = pref.getValue("MONITOR", "enable_auto_update"); //NOTOC
      if (s.equals("")) {
         updEnabled = true;
         s = "true";
         pref.setValue("MONITOR", "enable_auto_update", s); //NOTOC
      } else {
         updEnabled = s.equals("true"); //NOTOC
      }

      // create update box for auto update
      updBox = new AutoUpdateBox(frame);
      updBox.setData(this);

      // create auto update dispatcher
      dispStatus = new JLabel(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/updates.gif"));
      dispStatus.setHorizontalAlignment(SwingConstants.LEFT);
      // When enabled, the dispatcher starts at once with the interval in milliseconds, so 180
      // seconds becomes 180000; otherwise dispatcher stays null and the label shows the disabled
      // text.
      if (updEnabled)
         dispatcher = getAutoUpdateDispatcher(updInterval * 1000);
      else
         dispStatus.setText(ApfMonitorResources
               .getString("Automatic Update Disabled"));
      cp.add(dispStatus, BorderLayout.SOUTH);

      // create plan chooser for submissions
      submitPlanChooser = new SubmitPlanChooser(frame);
      // The chooser lists plans through planManager and supplies the plan id and name that
      // handleSubmit uses.
      submitPlanChooser.setData(planManager);

      // create tree table
      treeTable = createTreeTable();
      // The empty panel is added first under NO_VIEW, so CardLayout shows it until a details
      // method switches cards.
      cardPanel = new JPanel();
      cardPanel.setLayout(new CardLayout());
      planView = new PlanStatusView();
      actView = new ActivityStatusView();
      gwView = new GatewayStatusView();
      depotView = new DepotStatusView();
      targetView = new TargetStatusView();
      cardPanel.add(new JPanel(), NO_VIEW);
      cardPanel.add(planView, PLAN_VIEW);
      cardPanel.add(actView, ACTIVITY_VIEW);
      cardPanel.add(gwView, GATEWAY_VIEW);
      cardPanel.add(depotView, DEPOT_VIEW);
      cardPanel.add(targetView, TARGET_VIEW);
      // Tree table above and details card below, each in its own scroll pane, with the divider 300
      // pixels from the top.
      JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
            new JScrollPane(treeTable), new JScrollPane(cardPanel));
      splitPane.setDividerLocation(300);

      cp.add(splitPane, BorderLayout.CENTER);

      // Gives the plan view a blank plan whose ten state counters 0 through 9 are zero, so it has
      // a model before any row is chosen; a failure here is only traced.
      try {
         //create ActivityPlan and ActivityPlanInstance objects and load initial
         //status counts to be used when loading ActivityPlanStatusBar
         ActivityPlan p = new ActivityPlan("");
         ActivityPlanInstance pi = new ActivityPlanInstance(p, 0, 0);
         pi.entriesStats = new ExecutionStats();
         for (int i = 0; i <= 9; i++)
            pi.entriesStats.setStateCount(i, 0);
         planView.setModel(pi);
      } catch (Exception e) {
         trace.trace(3, " Exception in Monitor()"
               + e.getMessage());
      }

      // The window becomes visible only after every part above exists.
      frame.setSize(800, 600);
      frame.show();
   }

   /**
    * Only the localized message array for key reaches the dialog; the Throwable itself is neither
    * shown nor logged here, so callers that want a stack trace print it themselves.
    */
   protected void showExceptionDialog(Throwable e, String key) {
      Object[] msg = { ApfMonitorResources.getResourceArray(key) };
      Tool.showMessageDialog(frame, msg);
   }

   /**
    * key is a resource name looked up in ApfMonitorResources, not display text.
    */
   protected void showWarningDialog(String key) {
      Object[] msg = { ApfMonitorResources.getResourceArray(key) };
      Tool.showMessageDialog(frame, msg);
   }

   /**
    * Registering this Monitor as list selection listener is what makes valueChanged, and through
    * it the command enablement, run on each selection change.
    */
   protected JTreeTable createTreeTable() {
      PlanTableView treeTable = new PlanTableView(frame, t_model);
      treeTable.setRowHeight(20);
      treeTable.getSelectionModel().addListSelectionListener(this);
      // One renderer is shared by all header columns and by HeaderListener, so the pressed and
      // selected column state it keeps is seen by both.
      SortButtonRenderer renderer = new SortButtonRenderer();
      JTableHeader header = treeTable.getTableHeader();
      header
            .addMouseListener(new HeaderListener(
                  this, header, renderer));
      for (int i = 0; i < header.getColumnModel().getColumnCount(); i++)
         header.getColumnModel().getColumn(i)
               .setHeaderRenderer(renderer);
      // Clicks on rows reach handleRMouseClicked through mouseManage.
      treeTable.addMouseListener(mouseManage);
      return treeTable;
   }

   protected JFrame createFrame() {
      JFrame f = new JFrame(ApfMonitorResources
            .getString("Activity Plan Monitor")); //NOTOC
      f.setIconImage(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/views.t.gif").getImage());
      // Closing the window calls db.finalize, ignores any error from it, writes the end trace line
      // and exits with 0.
      f.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            try {
               db.finalize();
            } catch (Throwable t) {
            }
            trace.trace(4, "End APMMonitor");
            System.exit(0);
         }
      });

      // Uses the inner KeyAdapter class below, which opens the trace level dialog when F2 is
      // released on the frame.
      f.addKeyListener(new KeyAdapter());
      return f;
   }

   /**
    * Builds the Plans, Selected, View, Settings and Help menus; each mnemonic is read as an
    * Integer resource and narrowed to short, so the cast needs an Integer under that key.
    */
   protected JMenuBar getMenuBar() {
      JMenuBar menuBar = new JMenuBar();

      // Plans menu
      JMenu plansMenu = new JMenu(ApfMonitorResources.getString("Plans")); //NOTOC
      plansMenu.setMnemonic(((Integer) ApfMonitorResources
            .getResource("PLAN")).shortValue()); //NOTOC
      menuBar.add(plansMenu);

      submitMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Submit"), ((Integer) ApfMonitorResources
            .getResource("SUBMIT")).shortValue()); //NOTOC
      submitMenuItem.setAccelerator(KeyStroke.getKeyStroke(
            KeyEvent.VK_S, ActionEvent.CTRL_MASK));
      // Submit works with or without a selection; Ctrl+S opens the same flow.
      submitMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleSubmit();
         }
      });
      plansMenu.add(submitMenuItem);

      plansMenu.addSeparator();
      JMenuItem i = new JMenuItem(ApfMonitorResources
            .getString("Exit"), ((Integer) ApfMonitorResources
            .getResource("EXIT")).shortValue()); //NOTOC
      i.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,
            ActionEvent.ALT_MASK));
      i.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            // Exit ends the process directly, so unlike the window-close handler it does not call
            // db.finalize.
            System.exit(0);
         }
      });
      plansMenu.add(i);

      // Selected menu
      JMenu planMenu = new JMenu(ApfMonitorResources
            .getString("Selected")); //NOTOC
      planMenu.setMnemonic(((Integer) ApfMonitorResources
            .getResource("SELECTED")).shortValue());
      menuBar.add(planMenu);

      pauseMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Pause"), ((Integer) ApfMonitorResources
            .getResource("PAUSE")).shortValue()); //NOTOC
      // Pause, resume, cancel, restart, generate and update all go through handleCommandAction,
      // which maps the event source to the command.
      pauseMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      planMenu.add(pauseMenuItem);

      resumeMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Resume"), ((Integer) ApfMonitorResources
            .getResource("RESUME")).shortValue()); //NOTOC
      resumeMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      planMenu.add(resumeMenuItem);

      cancelMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Cancel"), ((Integer) ApfMonitorResources
            .getResource("CANCEL")).shortValue()); //NOTOC
      cancelMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      planMenu.add(cancelMenuItem);

      deleteMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Delete"), ((Integer) ApfMonitorResources
            .getResource("DELETE")).shortValue()); //NOTOC
      // Delete goes to deleteSelectedItem instead, which asks for no confirmation.
      deleteMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            deleteSelectedItem();
         }
      });
      planMenu.add(deleteMenuItem);

      planMenu.addSeparator();
      restartMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Restart"), ((Integer) ApfMonitorResources
            .getResource("RESTART")).shortValue()); //NOTOC
      restartMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      planMenu.add(restartMenuItem);

      planMenu.addSeparator();
      generateMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Generate"), ((Integer) ApfMonitorResources
            .getResource("GENERATE")).shortValue()); //NOTOC
      generateMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      planMenu.add(generateMenuItem);

      planMenu.addSeparator();
      updateMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Update"), ((Integer) ApfMonitorResources
            .getResource("UPDATE")).shortValue()); //NOTOC
      // Only this menu item skips handleCommandAction's confirmation; its popup twin still asks.
      updateMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      planMenu.add(updateMenuItem);

      planMenu.addSeparator();
      refreshMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Refresh"), ((Integer) ApfMonitorResources
            .getResource("REFRESH")).shortValue()); //NOTOC
      refreshMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleRefresh(evt);
         }
      });
      planMenu.add(refreshMenuItem);

      planMenu.addSeparator();
      variablesMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Variables"), ((Integer) ApfMonitorResources
            .getResource("VARIABLES")).shortValue()); //NOTOC
      variablesMenuItem.setAccelerator(KeyStroke.getKeyStroke(
            KeyEvent.VK_I, ActionEvent.CTRL_MASK));
      variablesMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleShowVariablesDialog();
         }
      });
      planMenu.add(variablesMenuItem);

      planMenu.addSeparator();
      // details
      viewMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Show Details"), ((Integer) ApfMonitorResources
            .getResource("SHOW")).shortValue()); //NOTOC
      // disableAllButtons removes this accelerator and checkActionButtonEnablement puts it back
      // only when a row is selected.
      viewMenuItem.setAccelerator(KeyStroke.getKeyStroke(
            KeyEvent.VK_D, ActionEvent.CTRL_MASK));
      viewMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            showSelectedItem();
         }
      });
      planMenu.add(viewMenuItem);

      // view menu
      JMenu viewMenu = new JMenu(ApfMonitorResources.getString("View")); //NOTOC
      viewMenu.setMnemonic(((Integer) ApfMonitorResources
            .getResource("VIEW")).shortValue()); //NOTOC
      menuBar.add(viewMenu);

      menuViewActPlan = new JMenuItem(ApfMonitorResources
            .getString("Activity Plan"), ((Integer) ApfMonitorResources
            .getResource("ACTIVITY")).shortValue()); //NOTOC
      // Opens the plan editor through handleShowEditorView, which checks the monitorManage role
      // again.
      menuViewActPlan.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleShowEditorView();
         }
      });
      viewMenu.add(menuViewActPlan);

      menuViewActProgr = new JMenuItem(ApfMonitorResources
            .getString("Activity Progress"),
            ((Integer) ApfMonitorResources.getResource("PROGRESS"))
                  .shortValue()); //NOTOC
      menuViewActProgr.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleShowMonitorGUI(evt);
         }
      });
      viewMenu.add(menuViewActProgr);

      // filtering options
      viewMenu.addSeparator();

      JMenu groupMenu = new JMenu(ApfMonitorResources
            .getString("Target Grouping")); //NOTOC
      groupMenu
            .setMnemonic(((Integer) ApfMonitorResources
                  .getResource("TARGET")).shortValue()); //NOTOC

      groupbyButtonGroup = new ButtonGroup();

      // Each radio item sets the model grouping and then realigns the toolbar toggles; its initial
      // selected state mirrors the grouping the model starts with.
      nogroupItem = new JRadioButtonMenuItem(ApfMonitorResources
            .getString("None"));
      nogroupItem
            .setMnemonic(((Integer) ApfMonitorResources
                  .getResource("NONE")).shortValue()); //NOTOC
      nogroupItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ev) {
            t_model
                  .setGrouping(0);
            checkGroupButtons();
         }
      });
      nogroupItem
            .setSelected(t_model.getGrouping() == 0);
      groupbyButtonGroup.add(nogroupItem);
      groupMenu.add(nogroupItem);

      gatewayItem = new JRadioButtonMenuItem(ApfMonitorResources
            .getString("By Manager")); //NOTOC
      gatewayItem.setMnemonic(((Integer) ApfMonitorResources
            .getResource("GATEWAY")).shortValue()); //NOTOC
      gatewayItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ev) {
            t_model
                  .setGrouping(1);
            checkGroupButtons();
         }
      });
      gatewayItem
            .setSelected(t_model.getGrouping() == 1);
      groupbyButtonGroup.add(gatewayItem);
      groupMenu.add(gatewayItem);

      viewMenu.add(groupMenu);

      JMenuItem filtersMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Filter")); //NOTOC
      filtersMenuItem.setMnemonic(((Integer) ApfMonitorResources
            .getResource("FILTER")).shortValue()); //NOTOC
      // Filter and maximum target count are copied back from the panel once show returns, and the
      // whole tree is reloaded even if nothing changed.
      filtersMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            TargetFilterPanel fp = new TargetFilterPanel(frame,
                  t_model.getFilter(), t_model
                        .getMaximumTgtNumber());
            fp.show();
            t_model.setFilter(fp.getFilter());
            t_model.setMaximumTgtNumber(fp.getMaximumTgtNumber());
            handleFilter();
         }
      });

      viewMenu.add(filtersMenuItem);
      viewMenu.addSeparator();

      // reload data menu item
      JMenuItem refreshAllMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Reload Data"), ((Integer) ApfMonitorResources
            .getResource("RELOAD")).shortValue()); //NOTOC
      // Ctrl+R runs the same full reload as the toolbar reload button.
      refreshAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(
            KeyEvent.VK_R, ActionEvent.CTRL_MASK));
      refreshAllMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            reloadAllData();
         }
      });
      viewMenu.add(refreshAllMenuItem);

      // tools menu
      JMenu toolsMenu = new JMenu(ApfMonitorResources
            .getString("Settings")); //NOTOC
      toolsMenu
            .setMnemonic(((Integer) ApfMonitorResources
                  .getResource("SETTINGS")).shortValue()); //NOTOC
      menuBar.add(toolsMenu);

      cleanupMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Clean-UP"), ((Integer) ApfMonitorResources
            .getResource("CLEAN")).shortValue()); //NOTOC
      cleanupMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCleanUp();
         }
      });
      toolsMenu.add(cleanupMenuItem);

      i = new JMenuItem(ApfMonitorResources
            .getString("Automatic Update"), ((Integer) ApfMonitorResources
            .getResource("AUTOMATIC")).shortValue()); //NOTOC
      // Opens the auto-update settings dialog built in the constructor.
      i.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            updBox.show();
         }
      });
      toolsMenu.add(i);

      // Help menu
      JMenu helpMenu = new JMenu(ApfMonitorResources.getString("Help")); //NOTOC
      helpMenu.setMnemonic(((Integer) ApfMonitorResources
            .getResource("HELP")).shortValue()); //NOTOC
      menuBar.add(helpMenu);

      JMenuItem topics = new JMenuItem(ApfMonitorResources
            .getString("Topics"), ((Integer) ApfMonitorResources
            .getResource("TOPICS")).shortValue()); //NOTOC
      helpMenu.add(topics);
      // Help topics are wired only when a help broker exists; without one the item is shown but
      // does nothing.
      if (DialogBase.getHelpBroker() != null) {
         topics.addActionListener(new CSH.DisplayHelpFromSource(
               DialogBase.getHelpBroker()));
         CSH.setHelpIDString(topics, this.getClass().getName());
      }
      helpMenu.addSeparator();

      i = new JMenuItem(ApfMonitorResources
            .getString("About"), ((Integer) ApfMonitorResources
            .getResource("ABAUT")).shortValue()); //NOTOC
      i.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            new APMAbout(frame, "monitor").show(); //NOTOC
         }
      });
      helpMenu.add(i);

      return menuBar;
   }

   /**
    * Popup copies of the Selected menu commands without mnemonics or accelerators; each item gets
    * the same handler as its menu twin.
    */
   protected JPopupMenu getPopupMenu() {
      JPopupMenu popupMenu = new JPopupMenu();

      ppauseMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Pause"));
      ppauseMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      popupMenu.add(ppauseMenuItem);

      presumeMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Resume"));
      presumeMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      popupMenu.add(presumeMenuItem);

      pcancelMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Cancel"));
      pcancelMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      popupMenu.add(pcancelMenuItem);

      pdeleteMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Delete"));
      pdeleteMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            deleteSelectedItem();
         }
      });
      popupMenu.add(pdeleteMenuItem);

      popupMenu.addSeparator();
      prestartMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Restart"));
      prestartMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      popupMenu.add(prestartMenuItem);

      popupMenu.addSeparator();
      pgenerateMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Generate"));
      pgenerateMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      popupMenu.add(pgenerateMenuItem);

      popupMenu.addSeparator();
      pupdateMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Update"));
      pupdateMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      popupMenu.add(pupdateMenuItem);

      popupMenu.addSeparator();
      prefreshMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Refresh"));
      prefreshMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleRefresh(evt);
         }
      });
      popupMenu.add(prefreshMenuItem);

      popupMenu.addSeparator();
      pvariablesMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Variables"));
      pvariablesMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleShowVariablesDialog();
         }
      });
      popupMenu.add(pvariablesMenuItem);

      popupMenu.addSeparator();
      pviewMenuItem = new JMenuItem(ApfMonitorResources
            .getString("Show Details"));
      pviewMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            showSelectedItem();
         }
      });
      popupMenu.add(pviewMenuItem);

      return popupMenu;
   }

   /**
    * Shows the popup at the click point for right clicks only; the selection is not changed here,
    * so popup commands act on what was already selected.
    */
   public void handleRMouseClicked(MouseEvent e) {

      if (SwingUtilities.isRightMouseButton(e)) {
         Component c = (Component) e.getSource();
         popupMenu.show(c, e.getX(), e.getY());
      }
   }

   protected JToolBar getToolBar() {
      JToolBar toolBar = new JToolBar();

      pauseButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/pause.s.gif"));
      pauseButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      pauseButton.setToolTipText(ApfMonitorResources
            .getString("Pause selected item"));
      toolBar.add(pauseButton);

      resumeButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/resume.s.gif"));
      resumeButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      resumeButton.setToolTipText(ApfMonitorResources
            .getString("Resume selected item"));
      toolBar.add(resumeButton);

      cancelButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/stop.s.gif"));
      cancelButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      cancelButton.setToolTipText(ApfMonitorResources
            .getString("Cancel selected item"));
      toolBar.add(cancelButton);

      deleteButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/purge.s.gif"));
      deleteButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            deleteSelectedItem();
         }
      });
      deleteButton.setToolTipText(ApfMonitorResources
            .getString("Delete selected item"));
      toolBar.add(deleteButton);

      restartButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/refreshplan.s.gif"));
      restartButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      restartButton.setToolTipText(ApfMonitorResources
            .getString("Restart selected item"));
      toolBar.add(restartButton);

      toolBar.addSeparator();
      viewButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/showdetails.s.gif"));
      viewButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            showSelectedItem();
         }
      });
      viewButton.setToolTipText(ApfMonitorResources
            .getString("Show item details"));
      toolBar.add(viewButton);

      // reload all data
      JButton reloadDataButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/refresh.s.gif"));
      reloadDataButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            reloadAllData();
         }
      });
      reloadDataButton.setToolTipText(ApfMonitorResources
            .getString("Reload Data"));
      toolBar.add(reloadDataButton);
      toolBar.addSeparator();

      // refresh the selected item
      JButton refreshButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/refreshsel.gif"));
      refreshButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleRefresh(evt);
         }
      });
      refreshButton.setToolTipText(ApfMonitorResources
            .getString(ApfMonitorResources.getString("Refresh")));
      toolBar.add(refreshButton);
      toolBar.addSeparator();

      submitButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/submitplan.s.gif"));
      submitButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleSubmit();
         }
      });
      submitButton.setToolTipText(ApfMonitorResources
            .getString("Submit Plan"));
      toolBar.add(submitButton);

      toolBar.addSeparator();

      generateButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/generateplan.s.gif"));
      generateButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleCommandAction(evt);
         }
      });
      generateButton.setToolTipText(ApfMonitorResources
            .getString("Generate recovery plan"));
      toolBar.add(generateButton);

      toolBar.addSeparator();

      // Toggle buttons show selection state, which checkGroupButtons sets from the model's
      // grouping; size is capped at 31 by 31 pixels.
      gatewayButton = new JToggleButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/gatewaygroupingon.s.gif"));
      gatewayButton.setMaximumSize(new Dimension(31, 31));
      gatewayButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleGroupingButton(evt);
         }
      });
      gatewayButton.setToolTipText(ApfMonitorResources
            .getString("Gateway Grouping"));
      toolBar.add(gatewayButton);

      depotButton = new JToggleButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/depotgroupingon.s.gif"));
      depotButton.setMaximumSize(new Dimension(31, 31));
      depotButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleGroupingButton(evt);
         }
      });
      depotButton.setToolTipText(ApfMonitorResources
            .getString("Depot Grouping"));
      toolBar.addSeparator();

      monitorButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/monitor/images/mdist_s.gif"));
      monitorButton.setToolTipText(ApfMonitorResources
            .getString("Monitor activity progress"));
      monitorButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleShowMonitorGUI(evt);
         }
      });
      toolBar.add(monitorButton);

      toolBar.addSeparator();

      editorViewButton = new JButton(Tool.loadImageIcon(
            "/com/syrerio/apm/preparation/editor/images/activity_planner_s.gif"));
      editorViewButton.setToolTipText(ApfMonitorResources
            .getString("Editor view only"));
      editorViewButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            handleShowEditorView();
         }
      });
      toolBar.add(editorViewButton);

      // A toolbar that cannot be dragged out of the frame.
      toolBar.setFloatable(false);

      // Runs while treeTable is still null, so it only disables everything and then sets submit
      // and clean-up from manageRole.
      checkActionButtonEnablement();

      return toolBar;
   }

   // grouping: 0 = none, 1 = by gateway, 2 = by depot
   private void handleGroupingButton(ActionEvent evt) {
      // Each toggle switches between its own grouping and none: the gateway button at grouping 1
      // returns to 0, and at 0 or 2 moves to 1.
      if (evt.getSource() == gatewayButton) {
         if (t_model.getGrouping() != 1)
            t_model.setGrouping(1);
         else
            t_model.setGrouping(0);
      } else if (evt.getSource() == depotButton) {
         // The selected row index is saved and applied again after regrouping, so the same row
         // number stays selected, which may now hold a different node.
         int rowsel = treeTable.getSelectedRow();
         if (t_model.getGrouping() != 2) {
            t_model.setGrouping(2);
            treeTable.setRowSelectionInterval(rowsel, rowsel);
         } else {
            t_model
                  .setGrouping(0);
            treeTable.setRowSelectionInterval(rowsel, rowsel);
         }
      }
      // Realigns the radio items and both toggles with the grouping now in the model.
      checkGroupButtons();
   }

   /**
    * Grouping values other than 0, 1 and 2 leave all controls as they are.
    */
   private void checkGroupButtons() {
      switch (t_model.getGrouping()) {
         case 0: {
            nogroupItem.setSelected(true);
            gatewayButton.setSelected(false);
            depotButton.setSelected(false);
            break;
         }
         case 1: {
            gatewayItem.setSelected(true);
            gatewayButton.setSelected(true);
            depotButton.setSelected(false);
            break;
         }
         case 2: {
            depotItem.setSelected(true);
            gatewayButton.setSelected(false);
            depotButton.setSelected(true);
            break;
         }
         default:
         {
         }
      }
   }

   /**
    * Runs on every table selection change: it adjusts the allowed selection mode and recomputes
    * which commands are enabled.
    */
   public void valueChanged(ListSelectionEvent e) {

      if (treeTable == null) {
         return;
      }

      // selected elements
      TreePath s[] = treeTable.getTree().getSelectionPaths();
      // With no tree selection the method stops before recomputing enablement, so the controls
      // keep their previous state.
      if (s == null) {
         return;
      }

      // Only the first and last selected paths are compared: two targets allow multi-interval
      // selection, anything else falls back to single selection; handleCommandAction skips
      // non-target paths within a multi-selection.
      ApfTreeTableNode elem1 = (ApfTreeTableNode) s[0]
            .getLastPathComponent();
      ApfTreeTableNode elem2 = (ApfTreeTableNode) s[s.length - 1]
            .getLastPathComponent();

      // only targets may be selected together
      if ((elem1 instanceof MiniTargetStatus)
            && (elem2 instanceof MiniTargetStatus)) {
         treeTable.getSelectionModel().setSelectionMode(
               ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      } else {
         treeTable.getSelectionModel().setSelectionMode(
               ListSelectionModel.SINGLE_SELECTION);
      }

      checkActionButtonEnablement();
   }

   /**
    * Disables every command control in all three places and removes the Ctrl+D accelerator;
    * checkActionButtonEnablement calls it first and then enables what applies.
    */
   private void disableAllButtons() {
      pauseButton.setEnabled(false);
      cancelButton.setEnabled(false);
      resumeButton.setEnabled(false);
      deleteButton.setEnabled(false);
      viewButton.setEnabled(false);

      pauseMenuItem.setEnabled(false);
      cancelMenuItem.setEnabled(false);
      refreshMenuItem.setEnabled(false);
      resumeMenuItem.setEnabled(false);
      deleteMenuItem.setEnabled(false);
      viewMenuItem.setEnabled(false);
      viewMenuItem.setAccelerator(null);

      monitorButton.setEnabled(false);
      submitButton.setEnabled(false);
      submitMenuItem.setEnabled(false);
      variablesMenuItem.setEnabled(false);
      generateButton.setEnabled(false);
      generateMenuItem.setEnabled(false);
      restartButton.setEnabled(false);
      restartMenuItem.setEnabled(false);
      editorViewButton.setEnabled(false);
      cleanupMenuItem.setEnabled(false);
      menuViewActPlan.setEnabled(false);
      menuViewActProgr.setEnabled(false);
      updateMenuItem.setEnabled(false);

      ppauseMenuItem.setEnabled(false);
      pcancelMenuItem.setEnabled(false);
      prefreshMenuItem.setEnabled(false);
      presumeMenuItem.setEnabled(false);
      pdeleteMenuItem.setEnabled(false);
      pviewMenuItem.setEnabled(false);
      prestartMenuItem.setEnabled(false);
      pupdateMenuItem.setEnabled(false);
      pgenerateMenuItem.setEnabled(false);

   }

   /**
    * Submit and clean-up follow manageRole alone; details and refresh need a selected non-root
    * row; every state-changing command also needs manageRole and a matching status code on the
    * node.
    */
   protected void checkActionButtonEnablement() {
      disableAllButtons();
      submitButton.setEnabled(manageRole);
      submitMenuItem.setEnabled(manageRole);
      cleanupMenuItem.setEnabled(manageRole);

      if (treeTable == null) {
         return;
      }

      TreePath s[] = treeTable.getTree().getSelectionPaths();
      if (s == null) {
         return;
      }

      ApfTreeTableNode elem = null;
      // no table row selected: actions apply only if all selected nodes share one status
      if (treeTable.getSelectedRow() < 0) {
         // Any two selected nodes with different status codes end the method here, e.g. statuses 5
         // and 13 together enable neither resume nor pause.
         ApfTreeTableNode elem1 = (ApfTreeTableNode) s[0]
               .getLastPathComponent();
         ApfTreeTableNode elem2 = null;
         for (int j = 0; j < s.length; j++) {
            elem2 = (ApfTreeTableNode) s[j].getLastPathComponent();
            if (elem1.getStatus() != elem2.getStatus()) {
               return;
            }
         }

         // Same status sets as for a single plan or activity below, but cancel is not offered at
         // 9, and restart, update, delete and generate are not offered at all.
         if ((elem1.getStatus() == 5)
               || (elem1.getStatus() == 14)) {
            resumeButton.setEnabled(manageRole);
            resumeMenuItem.setEnabled(manageRole);
            presumeMenuItem.setEnabled(manageRole);
         }
         if ((elem1.getStatus() == 13)
               || (elem1.getStatus() == 0)
               || (elem1.getStatus() == 1)) {
            pauseButton.setEnabled(manageRole);
            pauseMenuItem.setEnabled(manageRole);
            ppauseMenuItem.setEnabled(manageRole);
         }
         if ((elem1.getStatus() == 13)
               || (elem1.getStatus() == 0)
               || (elem1.getStatus() == 1)
               || (elem1.getStatus() == 5)
               || (elem1.getStatus() == 14)) {
            cancelButton.setEnabled(manageRole);
            cancelMenuItem.setEnabled(manageRole);
            pcancelMenuItem.setEnabled(manageRole);
         }
         // Returning here also skips the details and refresh controls at the end, which need a
         // selected table row.
         return;
      }

      // With a row selected only the first path decides; the root node leaves just submit and
      // clean-up.
      elem = (ApfTreeTableNode) s[0].getLastPathComponent();
      if (elem instanceof RootTreeTableNode) {
         return;
      }

      // Plans and activities share the status rules; activities add the progress monitor and plans
      // add the variables dialog and the editor view.
      if (((elem instanceof MiniPlanStatus) || (elem instanceof MiniActivityStatus))) {
         if (elem instanceof MiniActivityStatus) {
            // Progress monitoring and the variables dialog are enabled regardless of role; the
            // editor view needs manageRole.
            monitorButton.setEnabled(true);
            menuViewActProgr.setEnabled(true);
         }
         if (elem instanceof MiniPlanStatus) {
            variablesMenuItem.setEnabled(true);
            editorViewButton.setEnabled(manageRole);
            menuViewActPlan.setEnabled(manageRole);
         }
         ApfTreeTableNode node = (ApfTreeTableNode) elem;
         if ((node.getStatus() == 5)
               || (node.getStatus() == 14)) {
            resumeButton.setEnabled(manageRole);
            resumeMenuItem.setEnabled(manageRole);
            presumeMenuItem.setEnabled(manageRole);
         }
         if ((node.getStatus() == 13)
               || (node.getStatus() == 0)
               || (node.getStatus() == 1)) {
            pauseButton.setEnabled(manageRole);
            pauseMenuItem.setEnabled(manageRole);
            ppauseMenuItem.setEnabled(manageRole);
         }
         //Only enable if the activity or plan is in the below states
         if ((node.getStatus() == 13)
               || (node.getStatus() == 0)
               || (node.getStatus() == 1)
               || (node.getStatus() == 5)
               || (node.getStatus() == 14)
               || (node.getStatus() == 9)) {
            cancelButton.setEnabled(manageRole);
            cancelMenuItem.setEnabled(manageRole);
            pcancelMenuItem.setEnabled(manageRole);
         }
         // Update is offered at status 0, or at 5 when the previous status was 0; a plan in either
         // case skips the delete and generate branch, so it cannot be deleted or generated.
         if ((node.getStatus() == 0)
               || ((node.getStatus() == 5) && (node
                     .getPreviousStatus() == 0))) {
            updateMenuItem.setEnabled(manageRole);
            pupdateMenuItem.setEnabled(manageRole);

         } else if (elem instanceof MiniPlanStatus) {
            // Delete is enabled for any other plan and then narrowed to statuses 6, 7 and 3; e.g.
            // a plan at 4 ends with delete disabled but restart enabled.
            deleteButton.setEnabled(manageRole);
            deleteMenuItem.setEnabled(manageRole);
            pdeleteMenuItem.setEnabled(manageRole);

            // Generate is offered only at status 7 and needs both roles.
            if (node.getStatus() == 7) {
               //generate needs both the manage and the preparation role
               generateMenuItem.setEnabled(manageRole && preparationRole);
               pgenerateMenuItem.setEnabled(manageRole && preparationRole);
               generateButton.setEnabled(manageRole && preparationRole);
            }
            if ((node.getStatus() == 6)
                  || (node.getStatus() == 7)
                  || (node.getStatus() == 3)) {
               deleteButton.setEnabled(manageRole);
               deleteMenuItem.setEnabled(manageRole);
               pdeleteMenuItem.setEnabled(manageRole);
            } else {
               deleteButton.setEnabled(false);
               deleteMenuItem.setEnabled(false);
               pdeleteMenuItem.setEnabled(false);
            }
         }

         // Restart at 7, 3 or 4 applies to activities as well as plans.
         if ((node.getStatus() == 7)
               || (node.getStatus() == 3)
               || (node.getStatus() == 4)) {
            restartButton.setEnabled(manageRole);
            restartMenuItem.setEnabled(manageRole);
            prestartMenuItem.setEnabled(manageRole);
         }

      } else if (elem instanceof MiniTargetStatus) {
         // Targets get resume, pause and cancel by the same status sets as multi-selections, and
         // restart only with a check on the owning plan.
         ApfTreeTableNode node = (ApfTreeTableNode) elem;
         if ((node.getStatus() == 5)
               || (node.getStatus() == 14)) {
            resumeButton.setEnabled(manageRole);
            resumeMenuItem.setEnabled(manageRole);
            presumeMenuItem.setEnabled(manageRole);
         }
         if ((node.getStatus() == 13)
               || (node.getStatus() == 0)
               || (node.getStatus() == 1)) {
            pauseButton.setEnabled(manageRole);
            pauseMenuItem.setEnabled(manageRole);
            ppauseMenuItem.setEnabled(manageRole);
         }
         //Only enable if the target is in the below states
         if ((node.getStatus() == 13)
               || (node.getStatus() == 0)
               || (node.getStatus() == 1)
               || (node.getStatus() == 5)
               || (node.getStatus() == 14)) {
            cancelButton.setEnabled(manageRole);
            cancelMenuItem.setEnabled(manageRole);
            pcancelMenuItem.setEnabled(manageRole);
         }
         // A target can be restarted only when its own status is 7, 3 or 4 and its plan's status
         // is 7 or 3.
         if ((node.getStatus() == 7)
               || (node.getStatus() == 3)
               || (node.getStatus() == 4)) {
            // look up the owning plan of the target

            ApfTreeTableNode gparent = (ApfTreeTableNode) s[0]
                  .getParentPath().getParentPath()
                  .getLastPathComponent();

            // If the grandparent of the target is not a plan node, the node one level higher is
            // taken as the plan.
            if (!(gparent instanceof MiniPlanStatus)) {
               gparent = (ApfTreeTableNode) s[0].getParentPath()
                     .getParentPath().getParentPath()
                     .getLastPathComponent();
            }

            if ((gparent.getStatus() == 7)
            || (gparent.getStatus() == 3)) {
               restartButton.setEnabled(manageRole);
               restartMenuItem.setEnabled(manageRole);
               prestartMenuItem.setEnabled(manageRole);
            }
         }
      }

      // Every path reaching this point has a selected non-root row, so details and refresh are
      // offered without a role check.
      refreshMenuItem.setEnabled(true);
      viewButton.setEnabled(true);
      viewMenuItem.setEnabled(true);
      viewMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,
            ActionEvent.CTRL_MASK));
      pviewMenuItem.setEnabled(true);
      prefreshMenuItem.setEnabled(true);
   }

   /**
    * Opens a dialog preset to the current APMMonitor trace level and applies the level it returns;
    * any exception is ignored and the level stays as it was.
    */
   public void handleChangeTraceLevel() {

      try {
         UpdateTraceLevelBox tlBox = new UpdateTraceLevelBox(frame,
               trace.getTraceLevel("APMMonitor")); //NOTOC
         tlBox.show();

         int tlevel = tlBox.getTraceLevel();
         trace.updateTraceLevel("APMMonitor", tlevel); //NOTOC
      } catch (Exception e) {
      }

      return;
   }

   /**
    * Runs one control command on the current selection: role check, confirmation, collection of
    * plan id, record number, activity ids and target names, then the matching remote call under a
    * wait cursor.
    */
   protected void handleCommandAction(ActionEvent evt) {

      Object src = evt.getSource();
      java.lang.String[] activityIds = null;
      String planId = null;
      // A plan selection leaves targets as this empty array and sets activityIds to an empty array
      // below.
      String[] targets = new String[0];
      int recNum = 0;

      // The role is asked from the security policy on each command rather than taken from
      // manageRole, so a refused role shows the no-role dialog and nothing happens.
      if (!checkRole("monitorManage")) {
         return;
      }

      // Only the Update menu item skips this confirmation; every other source, including the popup
      // Update item, must be answered with Yes.
      if (src != updateMenuItem) {
         int op = JOptionPane.showConfirmDialog(frame,
               ApfMonitorResources.getResourceArray("Confirm Action?"),
               ApfMonitorResources.getString("Confirm Action"),
               JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

         if (op != JOptionPane.YES_OPTION) {
            return;
         }
      }

      TreePath paths[] = treeTable.getTree().getSelectionPaths();
      if (paths == null) {
         return;
      }

      // The first selected path decides the node type.
      ApfTreeTableNode node = (ApfTreeTableNode) paths[0]
            .getLastPathComponent();
      // A plan yields an empty activity array; an activity yields a one-element array with its id
      // as text, e.g. activity 12 gives {"12"}.
      if (node instanceof MiniPlanStatus) {
         MiniPlanStatus plan = (MiniPlanStatus) node;
         planId = plan.getPlanId();
         recNum = plan.getRecNum();
         activityIds = new String[0];

      } else if (node instanceof MiniActivityStatus) {
         MiniActivityStatus act = (MiniActivityStatus) node;
         planId = act.getPlanId();
         recNum = act.getRecNum();
         activityIds = new String[1]; //NOTOC
         activityIds[0] = String.valueOf(act.getActivityId());

      } else if (node instanceof MiniTargetStatus) {
         MiniTargetStatus tgt = null;

         Vector tgtNames = new Vector();

         // Each selected target adds its name, while planId, recNum and the activity id are
         // overwritten per target, so the last target's values are sent together with all names.
         for (int z = 0; z < paths.length; z++) {
            // Non-target paths in a multi-selection add nothing.
            if (!(paths[z].getLastPathComponent() instanceof MiniTargetStatus)) {
               continue;
            }
            tgt = (MiniTargetStatus) paths[z].getLastPathComponent();
            planId = tgt.getPlanId();
            recNum = tgt.getRecNum();
            activityIds = new String[1]; //NOTOC
            activityIds[0] = String.valueOf(tgt.getActivityId());
            tgtNames.addElement(tgt.getTargetName());
         }
         targets = new String[tgtNames.size()];
         tgtNames.copyInto(targets);
      }

      try {

         // The finally block below restores the default cursor whether the call succeeds or
         // throws.
         frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         // The APM object is looked up by name through Dir and narrowed with APMHelper on every
         // command.
         APM apm = APMHelper.narrow(Dir.getDir().lookupInstance(
               "ActivityPlanner")); //NOTOC

         if ((evt.getSource() == pauseButton)
               || (evt.getSource() == pauseMenuItem)
               || (evt.getSource() == ppauseMenuItem)) {

            apm.pause(planId, recNum, activityIds, targets);

         } else if ((evt.getSource() == resumeButton)
               || (evt.getSource() == resumeMenuItem)
               || (evt.getSource() == presumeMenuItem)) {

            apm.resume(planId, recNum, activityIds, targets);

         } else if ((evt.getSource() == cancelButton)
               || (evt.getSource() == cancelMenuItem)
               || (evt.getSource() == pcancelMenuItem)) {

            apm.cancel(planId, recNum, activityIds, targets);

         } else if ((evt.getSource() == generateButton)
               || (evt.getSource() == generateMenuItem)
               || (evt.getSource() == pgenerateMenuItem)) {
            // Generate also checks preparationManage, after the confirmation was already answered.
            if (checkRole("preparationManage")) {
               handleGenerate(planId, recNum);
            }

         } else if ((evt.getSource() == restartButton)
               || (evt.getSource() == restartMenuItem)
               || (evt.getSource() == prestartMenuItem)) {

            apm.restart(planId, recNum, activityIds, targets);

         } else if ((evt.getSource() == updateMenuItem)
               || (evt.getSource() == pupdateMenuItem)) {
            // shows edit dialog to update plan
            handleUpdate(planId, recNum);
         }

      } catch (Exception jex) {
         // The failure goes to standard output and a stack trace, then the localized control
         // failed message is shown without the exception text.
         System.out.println(jex.getMessage());
         jex.printStackTrace();
         showExceptionDialog(jex, "control failed");

      } finally {
         frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   // reloads the selected item
   protected void handleRefresh(ActionEvent evt) {
      // Reloads only the first selected node from the database by type; the details card then
      // shows the model's selected item, which need not be the reloaded node.
      TreePath path = treeTable.getTree().getSelectionPath();
      if (path == null) {
         return;
      }

      ApfTreeTableNode node = (ApfTreeTableNode) path
            .getLastPathComponent();
      if (node instanceof MiniPlanStatus) {
         MiniPlanStatus plan = (MiniPlanStatus) node;

         reloadSelectedPlan(plan.getPlanId(), plan.getRecNum());

      } else if (node instanceof MiniActivityStatus) {
         MiniActivityStatus act = (MiniActivityStatus) node;
         reloadSelectedActivity(act.getPlanId(), act.getRecNum(), act
               .getActivityId());
      } else if (node instanceof MiniTargetStatus) {
         MiniTargetStatus tgt = (MiniTargetStatus) node;
         reloadSelectedTarget(tgt.getPlanId(), tgt.getRecNum(), tgt
               .getActivityId(), tgt.getTargetName());
      } else if (node instanceof MiniGatewayStatus) {
         // A gateway refresh reloads the gateway node and then its target-to-gateway mapping.
         MiniGatewayStatus gwy = (MiniGatewayStatus) node;
         reloadGateway(gwy.getPlanId(), gwy.getRecNum(), gwy
               .getActivityId(), gwy.getGatewayName());
      } else if (node instanceof MiniDepotStatus) {
         MiniDepotStatus depot = (MiniDepotStatus) node;
         reloadSelectedDepot(depot.getPlanId(), depot.getRecNum(),
               depot.getActivityId(), depot.getDepotName());
      }
   }

   /**
    * handler for filtering requests
    */
   protected void handleFilter() {
      t_model.reloadAllData();
   }

   /**
    * Builds a new policy object per call and asks it about one operation name; a refusal shows
    * NO_ROLE on a new unowned Frame and returns false, and callers stop there.
    */
   protected boolean checkRole(String opName) {
      TMESecurityPolicy tmp = new TMESecurityPolicy();
      boolean mgr = tmp.checkOperation(opName);
      if (mgr == false)
         Tool.showErrorDialog(new Frame(), NO_ROLE);
      return mgr;
   }

   /**
    * Re-reads both role flags and recomputes enablement; the dispatcher calls this after each
    * automatic reload, so role changes show up within one update interval.
    */
   protected void updateAllByRoles() {
      TMESecurityPolicy tmp = new TMESecurityPolicy();
      manageRole = tmp.checkOperation("monitorManage"); //NOTOC
      preparationRole = tmp.checkOperation("preparationManage"); //NOTOC
      checkActionButtonEnablement();
   }

   /**
    * Submits a stored plan under a timestamped name: the user picks a plan, its start date moves
    * to now if earlier, the properties dialog edits it, and a wsubpln request is sent with
    * planParams arguments.
    */
   protected void handleSubmit() {
      if (!checkRole("monitorManage")) {
         return;
      }

      // The time suffix is taken before the chooser opens, so it records when Submit was chosen
      // rather than when the chooser closed.
      Calendar cal = Calendar.getInstance(Locale.getDefault());
      Date submitTimeDate = cal.getTime();
      DateFormat sdf = DateFormat
            .getDateInstance(DateFormat.SHORT, Locale.getDefault());
      String sdt = sdf.format(submitTimeDate);
      String hour = "";
      // getHours is 0 to 23; hour, minute and second are padded to two digits, so 9 h 5 min 7 s
      // gives " 09:05:07".
      hour = hour + submitTimeDate.getHours();
      if (hour.length() == 1) {
         hour = "0" + hour; //NOTOC
      }
      String minute = "" + submitTimeDate.getMinutes();
      if (minute.length() == 1) {
         minute = "0" + minute;
      } //NOTOC
      String second = "" + submitTimeDate.getSeconds();
      if (second.length() == 1) {
         second = "0" + second;
      } //NOTOC
      String tm = " " + hour + ":" + minute + ":" + second; //NOTOC

      submitPlanChooser.show();
      if (!submitPlanChooser.isChanged()) {
         return;
      }

      String planID = submitPlanChooser.getPlanID();
      String tmpPlanName = submitPlanChooser.getPlanName();
      // e.g. a plan named Backup with short date D becomes "Backup@D 09:05:07"; tmpPlanName keeps
      // the chosen name without the suffix.
      String newPlanName = tmpPlanName + "@" + sdt + tm; //NOTOC

      try {

         ActivityPlan plan = null;

         // handleActivityCreated reads planLayout, so the layout is loaded before the plan; a
         // failure in either load ends the process with exit code -1.
         try {
            planLayout = planManager.loadPlanLayout(planID, "default");
            plan = planManager.loadPlan(planID);
         } catch (Exception ee) {
            trace.trace(3, " Exception in handleSubmit()"
                  + ee.getMessage());
            System.exit(-1);
         }

         // The layout is then pointed at the plan id as read after the rename.
         plan.rename(newPlanName);
         Date curDate = new Date();
         planLayout.setPlanID(plan.getPlanID());
         //check if start not before date is greater than current date: if so keep it, otherwise set it to the current date
         if (plan.getStartNotBefore() == null) {
            plan.setStartNotBefore(curDate);
         } else {
            // Only a strictly earlier start date is replaced, so a date equal to the current
            // instant is kept.
            if (plan.getStartNotBefore().before(curDate)) {
               plan.setStartNotBefore(curDate);
            }
         }

         // Publishes the plan's variables in the shared table before the properties dialog opens.
         hashVariables = plan.getVariables();
         DialogBase planProperties = new PropertiesDialog(frame, false,
               true, planManager, false);
         planProperties.setData(plan);
         planProperties.show();
         // Nothing is sent when the dialog reports no change.
         if (planProperties.isChanged()) {
            try {
               //verify the variables assignment, next just submit the plan
               curDate = new Date();
               //check if start not before date is greater than current date: if so keep it, otherwise set it to the current date
               if (plan.getStartNotBefore() == null) {
                  plan.setStartNotBefore(curDate);
               } else {
                  if (plan.getStartNotBefore().before(curDate)) {
                     plan.setStartNotBefore(curDate);
                  }
               }
               // tmp stays true unless a variable has no value and the user declines the prompt,
               // in which case nothing is sent.
               boolean tmp = true;
               planLayout.setPlanID(plan.getPlanID());
               if (!ActivityPlanChecker
                     .checkAllVariablesDefined(plan)) {
                  String msg = Logger
                        .getInstance()
                        .getExMsg("NO_VALUE_FOR_VARIABLE_PROMPT"); //NOTOC
                  tmp = Tool.showConfirmMessage(frame, msg);
               }

               if (tmp) {
                  frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  APM apm = APMHelper.narrow(Dir.getDir()
                        .lookupInstance("ActivityPlanner")); //NOTOC
                  // wsubpln is the APMCli operation; err and rc are holders for the call's
                  // outputs, with rc starting as an empty byte array.
                  String op = "wsubpln";
                  String[] param = planParams(plan, tmpPlanName);
                  OctetListHolder rc = new OctetListHolder();
                  rc.value = new byte[0];
                  OctetListHolder err = new OctetListHolder();
                  trace.trace(5,
                        "The submission request is sent to Server");
                  apm.APMCli(op, param, err, rc);

               }
            } catch (Exception sub) {
               trace.trace(5,
                     "Exception found, sending the submission of plan to Server: "
                           + sub.toString());
               // After a failed send the plan is deleted from the database by id, any error from
               // that delete is ignored, and the submit failed message is shown.
               try {
                  // remove plan with no activities from rim if error occured
                  db.delete_ACTIVITY_PLAN(plan.getPlanID());
               } catch (Exception defer) {
               }
               showExceptionDialog(sub, "submit failed");
            } finally {
               frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
         }
      } catch (Exception ex) {
         // Covers exceptions outside the inner try, such as from rename, the variables or the
         // properties dialog, with the load failed message.
         showExceptionDialog(ex, "load failed");
      }
   }

   // 	handles generate command for given plan
   protected void handleGenerate(String planID, int recNum) {
      ActivityPlan plan = null;
      String tmpPlanName = null;
      try {
         planLayout = planManager.loadPlanLayout(planID, "default");
         plan = planManager.loadPlan(planID);
         // The name is read before the dialog, so planParamsGenerate sends it as -p while -n
         // carries the name as it is after the dialog.
         tmpPlanName = plan.getName();
      } catch (Exception ee) {
         trace.trace(3, " Exception in handleGenerate()"
               + ee.getMessage());
         // A failed load ends the process with exit code -1.
         System.exit(-1);
      }

      DialogBase planProperties = new PropertiesDialog(frame, false,
            true, planManager, false, true);
      planProperties.setData(plan);
      planProperties.show();
      // Nothing is sent unless the dialog reports a change.
      if (planProperties.isChanged()) {
         try {
            frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            APM apm = APMHelper.narrow(Dir.getDir().lookupInstance(
                  "ActivityPlanner"));
            String[] param = planParamsGenerate(plan, planID,
                  tmpPlanName, recNum);
            String op = "wgenpln";
            OctetListHolder rc = new OctetListHolder();
            rc.value = new byte[0];
            OctetListHolder err = new OctetListHolder();
            trace.trace(5,
                  "The generation request is sent to Server");
            apm.APMCli(op, param, err, rc);
         } catch (Exception sub) {
            trace.trace(5,
                  "Exception found, sending the submission of plan to Server: "
                        + sub.toString());
            showExceptionDialog(sub, "submit failed");
         } finally {
            frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
      }
   }

   //	Handles update command
   protected void handleUpdate(String planID, int recNum) {
      ActivityPlan plan = null;
      try {
         planLayout = planManager.loadPlanLayout(planID, "default");
         plan = planManager.loadPlan(planID);
      } catch (Exception ee) {
         trace.trace(3, " Exception in handleUpdate()"
               + ee.getMessage());
         System.exit(-1);
      }

      planLayout.setPlanID(plan.getPlanID());

      //populate the old variable values on the model. to be stored on submission
      hashVariables = plan.getVariables();
      // This name, taken before the dialog, is what planParams sends with -r; the NAME override
      // uses the plan's name after the dialog.
      String tmpPlanName = plan.getName();

      DialogBase planProperties = new PropertiesDialog(frame, false,
            true, planManager, true);
      planProperties.setData(plan);
      planProperties.show();
      // Variables held in hashVariables are copied back into the plan before the update is sent.
      // Exceptions in this block are reported in a message.
      if (planProperties.isChanged()) {
         try {
            //verify the variables assignment, next just submit the plan
            plan.setVariables(hashVariables);
            Date curDate = new Date();
            //check if start not before date is greater than current date: if so keep it, otherwise set it to the current date
            if (plan.getStartNotBefore() == null) {
               plan.setStartNotBefore(curDate);
            } else {
               if (plan.getStartNotBefore().before(curDate)) {
                  plan.setStartNotBefore(curDate);
               }
            }
            boolean tmp = true;
            planLayout.setPlanID(plan.getPlanID());
            // An undefined variable asks the user whether to continue; declining sends nothing.
            if (!ActivityPlanChecker.checkAllVariablesDefined(plan)) {
               String msg = Logger.getInstance().getExMsg(
                     "NO_VALUE_FOR_VARIABLE_PROMPT"); //NOTOC
               tmp = Tool.showConfirmMessage(frame, msg);
            }
            if (tmp) {
               frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
               APM apm = APMHelper.narrow(Dir.getDir().lookupInstance(
                     "ActivityPlanner")); //NOTOC
               String op = "wupdpln"; //NOTOC
               String[] param = planParams(plan, tmpPlanName);
               OctetListHolder rc = new OctetListHolder();
               rc.value = new byte[0];
               OctetListHolder err = new OctetListHolder();
               trace.trace(5,
                     "The Update request is sent to Server");
               apm.APMCli(op, param, err, rc);
            }
         } catch (Exception sub) {
            trace.trace(5,
                  "Exception found, sending the update of plan to Server: "
                        + sub.toString());
            showExceptionDialog(sub, "submit failed");
         } finally {
            frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
      }
   }

   /**
    * Loads the stored clean-up parameters and opens the clean-up dialog with no parent frame;
    * nothing is read back from the dialog here.
    */
   protected void handleCleanUp() {
      if (!checkRole("monitorManage")) {
         return;
      }
      try {
         DialogBase cleanPanel = new CleanUpDialog(null);
         ClearParameters newCleanParams = new ClearParameters();
         newCleanParams.load();
         cleanPanel.setData(newCleanParams);
         cleanPanel.show();
      } catch (Exception e) {
         showExceptionDialog(e, "load failed");
      }
      ;
   }

   /**
    * handleShowEditorView
    */
   protected void handleShowEditorView() {
      // Besides the enablement rule, the role is checked again when the command runs.
      if (!checkRole("monitorManage")) {
         return;
      }
      try {
         TreePath path = treeTable.getTree().getSelectionPath();
         // The cast expects a plan row, which is the only row type for which the editor button and
         // menu item get enabled.
         MiniPlanStatus selectedItem = (MiniPlanStatus) path
               .getLastPathComponent();
         planLayout = planManager.loadPlanLayout(selectedItem.getPlanId(),
               "default");
         ActivityPlanData plan = (ActivityPlanData) planManager
               .loadPlan(selectedItem.getPlanId());
         // The loaded layout is attached to the plan before the editor view receives it together
         // with the plugin array.
         plan.setPlanLayout(planLayout);
         posCounterx = 0;
         posCountery = 0;
         APMEditorView editorView = new APMEditorView(plan, plugins);
         editorView.show();
      } catch (Exception e) {
         showExceptionDialog(e, "load failed");
      }
      ;
   }

   /**
    * handleShowMonitorGUI
    * gets launched from the show Monitor Progress button
    * which sits on the activity node on the tree.
    */
   protected void handleShowMonitorGUI(ActionEvent evt) {
      TreePath path = treeTable.getTree().getSelectionPath();
      if (path == null) {
         return;
      }

      MiniActivityStatus selectedItem = null;
      ApfTreeTableNode elem = (ApfTreeTableNode) path
            .getLastPathComponent();
      ISchedulableApplication plugin = null;
      if (elem instanceof MiniActivityStatus) {
         selectedItem = (MiniActivityStatus) elem;
         ResultSet r = null;
         try {
            r = db.queryActivityStatusById(selectedItem.getPlanId(),
                  selectedItem.getActivityId(),
                  selectedItem.getRecNum());
            // An empty result or a null APPL_SPEC_ACT_ID shows a warning and stops.
            if (!(r.next())) {
               showWarningDialog("act data failed");
               return;
            }
            String applName = r
                  .getString("APPLICATION_TYPE");
            String applSpecActID = r
                  .getString("APPL_SPEC_ACT_ID");

            if (applSpecActID == null) {

               showWarningDialog("not supp or not started");
               return;
            }

            // the plugin table is the third entry of the plugin info
            plugin = (ISchedulableApplication) ((Hashtable) plugins[2])
                  .get(applName);
            // An application type without a registered plugin does nothing and shows no message; a
            // plugin whose capabilities deny monitoring gets the not supported warning.
            if (plugin != null) {
               //check if plugin implements monitor GUI
               if (!plugin.getControlCapabilities()
                     .isMonitorSupported(0, null))
                  showWarningDialog("not supported");
               else {
                  Thread monitorLauncher = new Thread(
                        new MonitorLauncher(plugin, applSpecActID));
                  // A daemon thread, so a monitor operation still running does not keep the
                  // process alive and the event thread is not blocked by it.
                  monitorLauncher.setDaemon(true);
                  monitorLauncher.start();
               }
            }

         } catch (Exception e) {
            // Any failure in this block, including a non-Hashtable at plugins[2], ends in the cant
            // start warning.
            showWarningDialog("cant start");
         }
      }

   }

   /**
    * Gives each created activity a position: a stored layout position is used as it is; otherwise
    * the next grid point is computed and stored in planLayout first, and the activity takes its x
    * and y from the layout.
    */
   public void handleActivityCreated(FactoryEvent evt) {
      ActivityData activity = (ActivityData) evt.getActivity();

      /* Set layout y coordinate */
      if (planLayout.getActivityPosition(activity.getActivityID()) == null) {
         // Both counters advance together, so new activities step diagonally: (75,75), (150,150),
         // (225,225), (300,300); the fifth resets both to 1 and adds 105 to incrx, giving
         // (180,75), then (255,150).
         posCounterx++;
         posCountery++;

         // start a new column after four activities
         if (posCountery <= 4) {
            xact = posCounterx * incr + incrx;
            yact = posCountery * incr;
         } else {
            posCounterx = 1;
            posCountery = 1;
            incrx = incrx + 105;
            xact = posCounterx * incr + incrx;
            yact = posCountery * incr;
         }

         Position position = new Position();
         position.setX(xact);
         position.setY(yact);
         planLayout.addActivityPosition(activity.getActivityID(),
               position);
      }
      Position pos = planLayout.getActivityPosition(activity
            .getActivityID());

      activity.setX(pos.getX());
      activity.setY(pos.getY());
   }

   /**
    * Resets the grid cursor so the first unplaced activity of each new plan lands at (75,75) with
    * no column offset.
    */
   public void handlePlanCreated(FactoryEvent evt) {
      posCounterx = 0;
      posCountery = 0;
      incrx = 0;
      ActivityPlanData data = (ActivityPlanData) evt.getPlan();
   }

   /**
    * Reloads all table data
    */
   protected void reloadAllData() {
      frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

      // Off the event thread, the reload is queued through TableUpdater and skips the DB check.
      // The cursor reset and updateUI below then run before it completes. The auto-update thread
      // calls this on the event thread.
      if (!SwingUtilities.isEventDispatchThread()) {
         SwingUtilities.invokeLater(new TableUpdater(t_model));
      } else {
         try {
            // A failed connection check exits the process with -1 before the model is touched.
            planManager.checkDbConnection();
         } catch (Exception ee) {
            trace.trace(3, " Exception in reloadAllData()"
                  + ee.getMessage());
            System.exit(-1);
         }
         t_model.reloadAllData();
         // The model's selected path is set again after the reload and its details redrawn;
         // showItemDetails returns at once on null.
         if (t_model.getSelected() != null) {
            t_model.setSelected(t_model.getSelected());
         }
         showItemDetails(t_model.getSelected());
      }

      // update ui, keep selection
      treeTable.updateUI();

      // Restored right after the reload call, or right after queuing when off the event thread.
      frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * reload selected plan, act, gateway, depot or tgt
    */
   protected void reloadSelectedPlan(String planId, int recNum) {
      // Each single-node reload checks the connection first and exits with -1 on failure, then
      // reloads that node in the model and redraws the details of the model's selected item.
      try {
         planManager.checkDbConnection();
      } catch (Exception ee) {
         trace.trace(3,
               " Exception in reloadSelectedPlan()" + ee.getMessage());
         System.exit(-1);
      }
      t_model.reloadSelectedPlan(planId, recNum);

      // fire event to update it
      showItemDetails(t_model.getSelected());
   }

   protected void reloadSelectedActivity(String planId, int recNum,
         int actId) {
      try {
         planManager.checkDbConnection();
      } catch (Exception ee) {
         trace
               .trace(3,
                     " Exception in reloadSelectedActivity()"
                           + ee.getMessage());
         System.exit(-1);
      }
      t_model.reloadSelectedActivity(planId, recNum, actId);

      // fire event to update it
      showItemDetails(t_model.getSelected());
   }

   protected void reloadSelectedTarget(String planId, int recNum,
         int actId, String tgtName) {
      try {
         planManager.checkDbConnection();
      } catch (Exception ee) {
         trace.trace(3,
               " Exception in reloadSelectedTarget()" + ee.getMessage());
         System.exit(-1);
      }
      t_model.reloadSelectedTarget(planId, recNum, actId, tgtName);

      // fire event to update it
      showItemDetails(t_model.getSelected());
   }

   protected void reloadGateway(String planId, int recNum, int actId,
         String gwyName) {
      try {
         planManager.checkDbConnection();
      } catch (Exception ee) {
         trace.trace(3, " Exception in reloadGateway()"
               + ee.getMessage());
         System.exit(-1);
      }
      // Both the gateway node and its target-to-gateway mapping are reloaded before the details
      // redraw.
      t_model.reloadGateway(planId, recNum, actId, gwyName);
      t_model.reloadTargetsToGateways(planId, recNum, actId, gwyName);
      showItemDetails(t_model.getSelected());
   }

   protected void reloadSelectedDepot(String planId, int recNum,
         int actId, String depotName) {
      try {
         planManager.checkDbConnection();
      } catch (Exception ee) {
         trace.trace(3,
               " Exception in reloadSelectedDepot()" + ee.getMessage());
         System.exit(-1);
      }

      // fire event to update it
      showItemDetails(t_model.getSelected());
   }

   /**
    * Showing the item that is already shown hides its details
    */
   protected void showSelectedItem() {
      TreePath path = treeTable.getTree().getSelectionPath();

      // check if selected goes down if already selected 
      if ((t_model.getSelected() != null)
            && t_model.getSelected().toString().equals(
                  path.toString())) {
         // Clearing the model selection, removing the row icon and showing the empty card hide the
         // details.
         t_model.setSelectedToNull();
         // clears the icons
         ((DefaultTableCellRenderer) treeTable.getCellRenderer(
               treeTable.getSelectedRow(), 0)).setIcon(null);
         // The card switch runs directly on the event thread or is queued through CardChooser from
         // any other thread; every details method below follows the same pattern.
         if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new CardChooser(cardPanel,
                  NO_VIEW));
         } else {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel,
                  NO_VIEW);
         }
         frame.repaint();
      } else {
         // A new item becomes the model's selection first, so later reloads redraw it.
         t_model.setSelected(path);
         showItemDetails(path);
      }
   }

   /**
    * Deletes a selected plan through the model after role and connection checks; there is no
    * confirmation dialog.
    */
   protected void deleteSelectedItem() {

      if (!checkRole("monitorManage")) {
         return;
      }
      // get node based on actual row in table tree selected

      TreePath path = treeTable.getTree().getSelectionPath();
      if (path == null) {
         return;
      }

      ApfTreeTableNode node = (ApfTreeTableNode) path
            .getLastPathComponent();
      // The tree selection moves one row below the first selected row before deletion, also when
      // the node is not a plan and nothing is deleted.
      int[] selrows = treeTable.getTree().getSelectionRows();
      treeTable.getTree().setSelectionRow(selrows[0] + 1);

      if (node instanceof MiniPlanStatus) {
         try {
            planManager.checkDbConnection();
         } catch (Exception ee) {
            trace.trace(3, " Exception in deleteSelectedItem()"
                  + ee.getMessage());
            System.exit(-1);
         }

         MiniPlanStatus plan = (MiniPlanStatus) node;
         t_model.deletePlan(plan);
      }
   }

   /**
    * Dispatches on the last node of p to one details loader; gateway and depot are tested before
    * target, and other node types show nothing.
    */
   protected void showItemDetails(TreePath p) {
      if (p == null) {
         return;
      }

      ApfTreeTableNode node = (ApfTreeTableNode) p
            .getLastPathComponent();

      if (node instanceof MiniPlanStatus) {
         showPlanDetails((MiniPlanStatus) node);
      } else if (node instanceof MiniActivityStatus) {
         showActivityDetails((MiniActivityStatus) node);
      } else if (node instanceof MiniGatewayStatus) {
         showGatewayDetails((MiniGatewayStatus) node);
      } else if (node instanceof MiniDepotStatus) {
         showDepotDetails((MiniDepotStatus) node);
      } else if (node instanceof MiniTargetStatus) {
         showTargetDetails((MiniTargetStatus) node);
      }
   }

   /**
    * Builds a plan instance from the plan status row, fills its per-status counts from the
    * activity-by-status query and shows the plan card; an empty status result returns and leaves
    * the previous card in place.
    */
   protected void showPlanDetails(MiniPlanStatus plan) {
      try {

         ResultSet results = null;

         frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

         results = db.queryPlanStatus(plan.getPlanId(), plan
               .getRecNum());
         if (!results.next()) {
            return;
         }

         // A fresh Factory is used, which has no listener from this class, so building detail
         // objects does not move the layout grid cursor.
         ActivityPlanInstance p = DBInterface.makePlanInstance(
               DBInterface.makePlan(results, new Factory()), results);
         // update status set of activity instances
         p.entriesStats = new ExecutionStats();
         ResultSet ents = db.queryActivityByStatus(
               plan.getPlanId(), plan
                     .getRecNum());
         // Each row holds one status code and its count, which setStateCount stores under that
         // status.
         while (ents.next()) {
            p.entriesStats.setStateCount(DBInterface
                  .getTargetStatus(ents), DBInterface
                  .getCounter(ents));
         }

         planView.setModel(p);
         if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new CardChooser(cardPanel,
                  PLAN_VIEW));
         } else {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel,
                  PLAN_VIEW);
         }
      } catch (Exception ex) {
         // The stack trace is printed before the details failed dialog, which shows no exception
         // text.
         ex.printStackTrace();
         showExceptionDialog(ex, "details failed");
      }
      finally {
         frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /**
    * Aggregates the gateway's target rows into a GatewayStatus: counts per status, the earliest
    * start time, and the latest completion time.
    */
   protected void showGatewayDetails(MiniGatewayStatus gwy) {
      try {

         ResultSet results = null;
         frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

         GatewayStatus gateway = new GatewayStatus(gwy.getPlanId(), gwy
               .getRecNum(), gwy.getActivityId(), gwy
               .getGatewayName());
         // update status set of gateway instances
         ExecutionStats stats = new ExecutionStats();
         results = db.queryTargetStatusByGateway(gwy.getPlanId(), gwy
               .getActivityId(), gwy.getRecNum(), gwy.getGatewayName());

         java.util.Date date = null;
         Timestamp startTime = null;
         // completeTime starts at the epoch so any real completion replaces it; once a row without
         // completion sets it to null, later rows cannot restore it, e.g. rows done at 10:05 and
         // not done give null; with no rows it stays at the epoch.
         java.util.Date completeTime = new java.util.Date(0);

         while (results.next()) {
            stats.setStateCount(DBInterface
                  .getTargetStatus(results), DBInterface
                  .getCounter(results));
            date = results.getTimestamp("START_TIME");//NOTOC
            // A null start time is skipped; startTime keeps the earliest non-null value, or null
            // if no row has one.
            if ((date != null)
                  && ((startTime == null) || (date
                        .before(startTime)))) {
               startTime = (Timestamp) date;
            }
            date = results.getTimestamp("COMPLETION_TIME");//NOTOC	
            if (date != null) {
               if ((completeTime != null)
                     && (date.after(completeTime)))
                  completeTime = date;
            } else {
               completeTime = null;
            }
         }
         gateway.setStats(stats);
         gateway.setStartTime(startTime);
         gateway.setCompletionTime(completeTime);

         gwView.setModel(gateway);

         if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new CardChooser(cardPanel,
                  GATEWAY_VIEW));
         } else {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel,
                  GATEWAY_VIEW);
         }
      } catch (Exception ex) {
         showExceptionDialog(ex, "details failed");
         return;
      } finally {
         frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /**
    * Same aggregation as showGatewayDetails, over the target rows of one depot.
    */
   protected void showDepotDetails(MiniDepotStatus depot) {
      try {

         ResultSet results = null;
         frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

         DepotStatus depotInstance = new DepotStatus(depot.getPlanId(),
               depot.getRecNum(), depot.getActivityId(), depot
                     .getDepotName());
         // update status set of depot  instances
         ExecutionStats stats = new ExecutionStats();
         results = db.queryTargetStatusByDepot(depot.getPlanId(),
               depot.getActivityId(), depot.getRecNum(), depot
                     .getDepotName());

         java.util.Date date = null;
         Timestamp startTime = null;
         // Starts at the epoch and turns null for good once a target row has no completion time.
         java.util.Date completeTime = new java.util.Date(0);
         while (results.next()) {
            stats.setStateCount(DBInterface
                  .getTargetStatus(results), DBInterface
                  .getCounter(results));
            date = results.getTimestamp("START_TIME");//NOTOC
            if ((date != null)
                  && ((startTime == null) || (date
                        .before(startTime)))) {
               startTime = (Timestamp) date;
            }
            date = results.getTimestamp("COMPLETION_TIME");//NOTOC	
            if (date != null) {
               if ((completeTime != null)
                     && (date.after(completeTime)))
                  completeTime = date;
            } else {
               completeTime = null;
            }
         }

         depotInstance.setStats(stats);
         depotInstance.setStartTime(startTime);
         depotInstance.setCompletionTime(completeTime);

         depotView.setModel(depotInstance);

         if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new CardChooser(cardPanel,
                  DEPOT_VIEW));
         } else {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel,
                  DEPOT_VIEW);
         }
      } catch (Exception ex) {
         showExceptionDialog(ex, "details failed");
         return;
      } finally {
         frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /**
    * Builds an activity instance from its status row, fills its per-status target counts from the
    * target-by-activity query and shows the activity card; no status row leaves the card
    * unchanged.
    */
   protected void showActivityDetails(MiniActivityStatus activity) {
      try {
         ResultSet results = null;
         frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         results = db.queryActivityStatusById(activity.getPlanId(),
               activity.getActivityId(), activity.getRecNum());
         if (!results.next()) {
            return;
         }

         ActivityInstance a = DBInterface.makeActivityInstance(
               DBInterface.makeActivity(results, new Factory()),
               results);
         a.targetStats = new ExecutionStats();
         ResultSet ts = db.queryTargetStatusByActivity(activity
               .getPlanId(), activity.getActivityId(), activity
               .getRecNum());
         while (ts.next()) {
            a.targetStats.setStateCount(DBInterface
                  .getTargetStatus(ts), DBInterface
                  .getCounter(ts));
         }

         actView.setModel(a);

         if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new CardChooser(cardPanel,
                  ACTIVITY_VIEW));
         } else {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel,
                  ACTIVITY_VIEW);
         }
      } catch (Exception ex) {
         showExceptionDialog(ex, "details failed");
         return;
      } finally {
         frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /**
    * Shows the first row of the target status query as a TargetStatus; no row leaves the current
    * card unchanged.
    */
   protected void showTargetDetails(MiniTargetStatus tgt) {
      try {
         TargetStatus ts = null;
         ResultSet results = null;
         frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

         results = db.queryTargetStatus(tgt.getPlanId(), tgt
               .getRecNum(), tgt.getActivityId(), tgt
               .getTargetName(), false);

         if (!results.next()) {
            return;
         }
         ts = db.makeTargetStatus(results);
         targetView.setModel(ts);

         if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new CardChooser(cardPanel,
                  TARGET_VIEW));
         } else {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel,
                  TARGET_VIEW);
         }

      } catch (Exception ex) {
         showExceptionDialog(ex, "details failed");
         return;
      } finally {
         frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   }

   /* *************************************************************
    * These methods are the ones used by the auto-update thread
    * functionality
    */
   public int getAutoUpdateInterval() {
      return updInterval;
   }

   /**
    * Stores the value in seconds in memory and in the MONITOR preferences; a running dispatcher
    * picks it up only through syncDispatcher.
    */
   public void setAutoUpdateInterval(int interval) {
      updInterval = interval;
      pref.setValue("MONITOR", "auto_update_interval", String
            .valueOf(interval));
   }

   public boolean IsAutoUpdateEnabled() {
      return updEnabled;
   }

   /**
    * Stored as the text true or false, matching what the constructor accepts as enabled.
    */
   public void setIsAutoUpdateEnabled(boolean flag) {
      updEnabled = flag;
      pref.setValue("MONITOR", "enable_auto_update", flag ? "true"
            : "false"); //NOTOC
   }

   /**
    * Applies the current settings: enabled starts a dispatcher or changes the live one's interval,
    * e.g. 60 seconds becomes 60000 ms; disabled stops it.
    */
   public void syncDispatcher() {
      if (IsAutoUpdateEnabled()) {
         getAutoUpdateDispatcher(getAutoUpdateInterval() * 1000);
      } else {
         killDispatcher();
      }
   }

   /**
    * Clears the listen flag first so the loops end at their next check, then stops the thread and
    * waits for it; dispatcher is set to null and the label reset only if join returns normally.
    */
   public synchronized void killDispatcher() {
      if (dispatcher != null) {
         dispatcher.stopListening();
         try {
            dispatcher.stop();
            dispatcher.join();
            dispatcher = null;
            dispStatus.setText(ApfMonitorResources
                  .getString("Automatic Update Disabled"));
         } catch (InterruptedException ex) {
         }
      }
   }

   /**
    * Starts a new thread when none is alive; otherwise only changes the interval of the running
    * one, which its loop compares against.
    */
   public synchronized UpdateDispatcher getAutoUpdateDispatcher(
         long interval) {
      if (!IsDispatcherActive()) {
         dispatcher = new UpdateDispatcher(this, interval);
         dispatcher.start();
      } else {
         dispatcher.setInterval(interval);
      }
      return dispatcher;
   }

   //check if thread is active
   public synchronized boolean IsDispatcherActive() {
      return dispatcher != null && dispatcher.isAlive();
   }

   // create each of the apm cli param for the submission of a planfile to apm cli
   private String[] planParams(ActivityPlan plan, String planName)
         throws Exception {
      String par = null;
      Vector params = new Vector();

      Hashtable hash = plan.getVariables();

      // For submit, -r carries the name chosen in the plan chooser while the NAME override carries
      // the plan's current, timestamped name.
      par = "-r " + planName; //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.NAME + "=" + plan.getName(); //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      // Variables add arguments only when the table is not empty; ORIGINATOR is read first because
      // a target list starting with @: uses it.
      if (!hash.isEmpty()) {
         String originator = (String) hash.get("ORIGINATOR"); //NOTOC
         par = "-h " + originator; //NOTOC
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC

         Enumeration varToFill = hash.keys();
         String varToFillKey = null;
         while (varToFill.hasMoreElements()) {
            varToFillKey = (String) varToFill.nextElement();
            // The trimmed target list becomes -T when it starts with @ and -t otherwise; a value
            // starting @: gets the originator after the @, e.g. "@:x" with originator H gives "-T
            // @H:x".
            if (varToFillKey.equals("%TARGET_LIST%")) { //NOTOC
               if (hash.get(varToFillKey) != null) {
                  String value = ((String) hash.get(varToFillKey))
                        .trim(); //NOTOC
                  if (!value.equals("")) {
                     if (value.charAt(0) == '@') {
                        if (value.charAt(1) == ':')
                           value = value.substring(0, 1)
                                 + originator
                                 + value.substring(1);
                        par = "-T " + value; //NOTOC
                     } else
                        par = "-t " + value; //NOTOC
                     params.addElement(par);
                  }
               }
            } else if (!varToFillKey.equals("DEPOT_LIST")
                  && !varToFillKey.equals("ORIGINATOR")) //NOTOC
               if (hash.get(varToFillKey) != null) {
                  String value = ((String) hash.get(varToFillKey))
                        .trim();
                  if (!value.equals("")) { //NOTOC
                     par = "-V " + varToFillKey + "=" + value; //NOTOC
                     params.addElement(par);
                  }
               }
            // Runs for every key, so a key that added nothing traces the previous argument again.
            trace.trace(5, "parameter built: " + par); //NOTOC
         }
      }

      // If the priority text cannot be read, no priority argument is added.
      try {
         par = "-D" + APMCliOverrideParms.PRIORITY + "="
               + plan.getPriorityStr(); //NOTOC
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      } catch (Exception ee) {
      }

      try {
         if (plan.getMailAddress().equals(null)) {
            par = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" //NOTOC
                  + APMCliOverrideParms.NOTHING;
         } else {
            par = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" //NOTOC
                  + plan.getMailAddress();
         }
         params.addElement(par);
      } catch (Exception ee) {
         par = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" //NOTOC
               + APMCliOverrideParms.NOTHING;
         params.addElement(par);
      }
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.POST_NOTICE + "=" //NOTOC
            + plan.postNoticeStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.SUBMIT_PAUSED + "=" //NOTOC
            + plan.SubmittedPausedStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      // A null or unformattable start date sends NOTHING.
      try {
         par = "-D" + APMCliOverrideParms.START_NOT_BEFORE + "=" //NOTOC
               + formatter.format(plan.getStartNotBefore());
      } catch (Exception ee) {
         par = "-D" + APMCliOverrideParms.START_NOT_BEFORE + "=" //NOTOC
               + APMCliOverrideParms.NOTHING;
      }
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      // An absolute date is preferred; if formatting it throws, a non-empty relative value is sent
      // as it is, and otherwise NOTHING.
      try {
         par = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" //NOTOC
               + formatter.format(plan.getAbsoluteCompleteNotAfter());
      } catch (Exception e) {
         String relDate = plan.getRelativeCompleteNotAfter();
         if ((relDate != null) && (!relDate.equals(""))) //NOTOC
            par = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" //NOTOC
                  + plan.getRelativeCompleteNotAfter();
         else
            par = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER
                  + "=" + APMCliOverrideParms.NOTHING; //NOTOC
      }
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.STOP_ON_ERROR + "=" //NOTOC
            + plan.getStopPlanOnErrorLevelstr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.CANCEL_AT_CUTOFF + "=" //NOTOC
            + plan.cancelAtCutoffStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      //depeding on recursion type
      FrequencyInformation finfo = plan.getFreqInfo();
      boolean noRec = false;
      // Types 3, 4, 2 and 1 map to date interval, time interval, days of month and days of week;
      // any other value counts as no recursion and skips the recursion-specific options.
      if (finfo.getRecursionType() == 3) {
         par = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" //NOTOC
               + APMCliOverrideParms.DATE_INTERVAL;
      } else if (finfo.getRecursionType() == 4) {
         par = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" //NOTOC
               + APMCliOverrideParms.TIME_INTERVAL;
      } else if (finfo.getRecursionType() == 2) {
         par = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" //NOTOC
               + APMCliOverrideParms.DAYS_OF_MONTH;
      } else if (finfo.getRecursionType() == 1) {
         par = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" //NOTOC
               + APMCliOverrideParms.DAYS_OF_WEEK;
      } else {
         // no recursion, just submit the plan
         noRec = true;
         par = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" //NOTOC
               + APMCliOverrideParms.NO_RECURSION;
      }
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC
      // set rest of -D options
      if (!noRec) {
         //set date pattern
         par = "-D" + APMCliOverrideParms.RECURSION_DATA + "=" //NOTOC
               + finfo.getFreqInfo(finfo.getRecursionType());
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC

         // Expiration follows the same order as complete-not-after: absolute date, else a
         // non-empty relative value, else NOTHING.
         try {
            par = "-D" + APMCliOverrideParms.EXPIRATION_DATE + "=" //NOTOC
                  + formatter.format(finfo
                        .getAbsoluteExpirationDate());
         } catch (Exception e) {
            String relDate = finfo.getRelativeExpirationDate();
            if ((relDate != null) && (!relDate.equals(""))) //NOTOC
               par = "-D" + APMCliOverrideParms.EXPIRATION_DATE //NOTOC
                     + "="
                     + finfo.getRelativeExpirationDate();
            else
               par = "-D" + APMCliOverrideParms.EXPIRATION_DATE //NOTOC
                     + "=" + APMCliOverrideParms.NOTHING;
         }
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC

         par = "-D" + APMCliOverrideParms.STOP_ON_OVERLAP + "=" //NOTOC
               + finfo.getStopOnOverlapStr();
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC

         par = "-D" + APMCliOverrideParms.STOP_REC_ON_ERROR + "=" //NOTOC
               + finfo.getStopOnErrorLevelStr();
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC

         par = "-D" + APMCliOverrideParms.TARGET_RESOLUTION + "=" //NOTOC
               + finfo.getTargetResolutionStr();
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      }

      //set time zone
      String tzone = calcTimeZone();
      par = "-z " + tzone; //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      //set prepare mode by default
      par = "-w"; //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      // Copies the Vector into an array in insertion order, which is the order the arguments are
      // sent in.
      String[] paramOfPlan = new String[params.size()];
      for (int i = 0; i < params.size(); i++) {
         paramOfPlan[i] = (String) params.elementAt(i);
         trace.trace(5, "paramOfPlan: " + paramOfPlan[i]); //NOTOC
      }

      return paramOfPlan;
   } //end of planParams()

   // difference between the server's and this managed node's time zones
   private String calcTimeZone() {
      int mgtZone = 0;
      int roomZone = 0;

      try {
         Dir dir = Dir.getDir();

         mgtZone = ((SysInfo) dir.getManagedNode()).system_time_zone();
         roomZone = ((SysInfo) Managed_NodeHelper
               .narrow(dir.lookupInstance("distinguished",//NOTOC
                     "ServerManagedNode"))) //NOTOC
               .system_time_zone();
      } catch (Exception ee) {
         ee.printStackTrace();
         trace.trace(2,
               "Getting time zone value: " + ee.toString()); //NOTOC
      }

      return (new Integer(roomZone - mgtZone)).toString();
   }

   //  create each of the apm cli param
   private String[] planParamsGenerate(ActivityPlan plan, String planID,
         String planName, int recNum) throws Exception {
      String par = null;
      Vector params = new Vector();

      String originator = null;

      Hashtable hash = plan.getVariables();
      if (!hash.isEmpty())
         originator = (String) hash.get("ORIGINATOR"); //NOTOC

      par = "-p " + planName; //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built ID: " + par); //NOTOC

      par = "-n " + plan.getName(); //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built ID: " + par); //NOTOC

      par = "-i " + planID; //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built ID: " + par); //NOTOC

      // Here -r carries the record number, e.g. 2 gives "-r 2", whereas planParams sends a plan
      // name with -r.
      par = "-r " + new Integer(recNum).toString(); //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built RECNUM: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.DESCRIPTION + "=" //NOTOC
            + plan.getDescription();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.PRIORITY + "=" //NOTOC
            + plan.getPriorityStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      //check for plan properties
      if (plan.getMailAddress() != null) {
         par = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" //NOTOC
               + plan.getMailAddress();
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      }

      par = "-D" + APMCliOverrideParms.POST_NOTICE + "=" //NOTOC
            + plan.postNoticeStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.SUBMIT_PAUSED + "=" //NOTOC
            + plan.SubmittedPausedStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      // A start date that cannot be formatted, such as null, leaves the option out and only writes
      // a trace note.
      try {
         par = "-D" + APMCliOverrideParms.START_NOT_BEFORE + "=" //NOTOC
               + formatter.format(plan.getStartNotBefore());
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      } catch (Exception ee) {
         trace.trace(2, "start_not_before disabled"); //NOTOC
      }
      String ast = null;
      try {
         ast = formatter.format(plan.getAbsoluteCompleteNotAfter());
      } catch (Exception ee) {
         String relDate = plan.getRelativeCompleteNotAfter();
         if ((relDate != null) && (!relDate.equals(""))) //NOTOC
            ast = plan.getRelativeCompleteNotAfter();
         else
            ast = APMCliOverrideParms.NOTHING;
      }
      // ast ends as a formatted absolute date, a non-empty relative value or NOTHING, and only
      // NOTHING leaves the option out.
      if (!ast.equals(APMCliOverrideParms.NOTHING)) {
         par = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" //NOTOC
               + ast;
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      }

      par = "-D" + APMCliOverrideParms.STOP_ON_ERROR + "=" //NOTOC
            + plan.getStopPlanOnErrorLevelstr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      par = "-D" + APMCliOverrideParms.CANCEL_AT_CUTOFF + "=" //NOTOC
            + plan.cancelAtCutoffStr();
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      //override and submit
      if (plan.getOverride()) {
         par = "-o"; //NOTOC
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      }

      if (plan.getSubmit()) {
         par = "-s"; //NOTOC
         params.addElement(par);
         trace.trace(5, "parameter built: " + par); //NOTOC
      }

      //set time zone
      String tzone = calcTimeZone();
      par = "-z " + tzone; //NOTOC
      params.addElement(par);
      trace.trace(5, "parameter built: " + par); //NOTOC

      String[] paramOfPlan = new String[params.size()];
      for (int i = 0; i < params.size(); i++) {
         paramOfPlan[i] = (String) params.elementAt(i);
         trace.trace(5, "paramOfPlan: " + paramOfPlan[i]); //NOTOC
      }
      return paramOfPlan;
   }

   //  runs the monitor
   public static void main(String[] args) {

      // Set TimeZone from the property TimeZone under the section [DEFAULT]
      // Here use :  Preferences.getInstance()  because it's static and must run
      // before the use of Preferences.getInstance() in the constructor

      TZName_ = Preferences.getInstance().getValue("DEFAULT", //NOTOC
            "TimeZone"); //NOTOC
      // The zone is set before the Monitor and its date formatter are created, so they see the new
      // default.
      if (TZName_.length() > 0) {
         // an unrecognized TimeZone ID yields a GMT TimeZone
         TZ_ = APMTimeZoneFactory.getTimeZone(TZName_);

         // so only accept GMT when it was asked for
         if ((TZ_.getID().compareTo("GMT") != 0)
               || (TZName_.compareTo("GMT") == 0)) {
            // The default changes only if the factory returned a zone other than GMT, or GMT was
            // requested; e.g. a misspelled name yields GMT and is ignored, leaving TZChanged_
            // false.
            TimeZone.setDefault(TZ_);
            TZChanged_ = true;
         }
      }

      Thread.currentThread().setName("APMMonitor");
      // invokeAndWait blocks until the event thread has taken its new name; the Thread object only
      // serves as the Runnable, and any failure is ignored.
      try {
         javax.swing.SwingUtilities
               .invokeAndWait(new Thread() {
                  public void run() {
                     Thread.currentThread().setName("APMMonitor_AWT"); //NOTOC
                  }
               });
      } catch (Throwable t) {
      }

      // get instance of trace
      trace = new Trace(Monitor.class.getName());

      // validate trace parameters
      short tl;
      // A level outside 0 to 5 becomes 2 and keeps the size; a non-numeric level or size resets
      // both, to level 2 and size 10000.
      int ts;
      try {
         tl = (short) Integer.parseInt((Preferences.getInstance()
               .getValue("MONITOR", "trace_level")));
         ts = Integer.parseInt(Preferences.getInstance().getValue(
               "MONITOR", "trace_size"));
         if (tl < 0 || tl > 5)
            tl = 2;
      } catch (NumberFormatException ex) {
         tl = 2;
         ts = 10000;
      }
      // Initialization errors are ignored, so the trace object exists even if its file could not
      // be set up.
      try {
         Trace.initialize(trace, "APMMonitor", Preferences
               .getInstance().getValue("MONITOR", "working_dir")
               + TRC_FILE, tl, ts);
      } catch (Exception ex) {
      }

      // Closing the splash without confirming exits with 0; otherwise its two role flags become
      // the static role state that command enablement reads.
      APMEditorSplash p = new APMEditorSplash(new JFrame(), "monitor"); //NOTOC
      p.show();
      //Get User Roles from Splash Screen
      if (p.isChanged()) {
         manageRole = p.getRoleMonitor();
         preparationRole = p.getRolePreparation();
      } else {
         System.exit(0);
      }

      Object[] plugins = p.getPluginInfo();

      // Construction builds and shows the window; main returns while the event thread keeps the
      // program running.
      Monitor monitor = new Monitor(plugins);
   }

   /**
    * Sorts the model when a sortable column header is pressed and drives the renderer's pressed
    * look; being static, it reaches the model through the monitor reference.
    */
   static class HeaderListener extends MouseAdapter {

      private final Monitor monitor;
      JTableHeader header;
      SortButtonRenderer renderer;

      HeaderListener(Monitor monitor, JTableHeader header,
            SortButtonRenderer renderer) {
         this.monitor = monitor;
         this.header = header;
         this.renderer = renderer;
      }

      public void mousePressed(MouseEvent e) {
         int col;
         boolean isButtonState = true;

         // Presses that start a column resize do not sort.
         if (header.getResizingColumn() != null) {
            return;
         }

         // Only model columns 1, 3, 4 and 5 sort, by NAME, STATUS, START_TIME and COMPLETION_TIME
         // at the same index; e.g. model column 4 sorts by START_TIME and column 2 does nothing.
         int col_idx[] = { 1, // name
               3, // status
               4, // start
               5 }; // end

         String sortby_column[] = { "NAME", // name
               "STATUS", // status
               "START_TIME", // start
               "COMPLETION_TIME" }; // end

         int pointerCol;
         int tmpIndex = -1;

         pointerCol = header.columnAtPoint(e.getPoint());
         // The view index is converted to a model index before the lookup, so a moved column still
         // sorts by its own content.
         col = header.getTable().convertColumnIndexToModel(pointerCol);

         for (int i = 0; i < col_idx.length; i++) {
            if (col_idx[i] == col)
               tmpIndex = i;
         }

         int savesIndex = tmpIndex;

         // invalid column, does not sort
         if (savesIndex < 0)
            return;

         // The renderer is keyed by view column, unlike the lookup above.
         renderer.setPressedColumn(pointerCol);
         renderer.setSelectedColumn(pointerCol);
         header.repaint();

         // An active cell edit is ended before the rows are reordered.
         if (header.getTable().isEditing()) {
            header.getTable().getCellEditor().stopCellEditing();
         }

         // Direction comes from the renderer's state for the column: state 1 passes true, any
         // other state false.
         isButtonState = (1 == renderer.getState(pointerCol) ? true
               : false);
         monitor.t_model.sortByColumn(
               sortby_column[savesIndex], isButtonState);
      }

      /**
       * Clears the pressed look on release wherever the pointer is.
       */
      public void mouseReleased(MouseEvent e) {
         int col = header.columnAtPoint(e.getPoint());
         renderer.setPressedColumn(-1); // clear
         header.repaint();
      }
   }

   /**
    * Daemon thread that counts down the interval in 5-second steps, shows the remaining seconds,
    * then queues a full reload and role refresh on the event thread, and repeats while listening
    * and the interval is positive.
    */
   static class UpdateDispatcher extends Thread {

      private final Monitor monitor;

      private long interval;
      /**
       * Read and written only through the synchronized methods below, so a stop requested from
       * another thread is seen by the loop.
       */
      private boolean keepListening;

      UpdateDispatcher(Monitor monitor, long interval) {
         super("APMMonitor_Upd"); //NOTOC
         this.monitor = monitor;
         setDaemon(true);
         setInterval(interval);
         keepListening = true;
      }

      public synchronized void stopListening() {
         keepListening = false;
      }

      public synchronized boolean keepListening() {
         return keepListening;
      }

      /**
       * An interval of 0 or less ends the outer loop after the current pass.
       */
      public void setInterval(long interval) {
         this.interval = interval;
      }

      public void run() {
         try {

            while ((interval > 0) && keepListening()) {

               // wait till end of interval
               long ms, time;

               // For 180000 ms the label shows 180, 175, down to 5 seconds, 36 sleeps of 5000 ms,
               // then the reload follows; an interval not a multiple of 5000 is rounded up, e.g.
               // 7000 waits 10000.
               ms = 0;
               int secs;
               while (((time = ms) < interval) && keepListening()) {
                  secs = (int) ((interval - time) / 1000);
                  // The label is written from this background thread.
                  monitor.dispStatus.setText(AutoUpdateBox
                        .getTimeLabelText(secs));

                  // keep checking for listen interrupts
                  long step = 5 * 1000; //NOTOC

                  ms = ms + step;
                  Thread.sleep(step);
               }

               // update all tables data
               if (keepListening()
                     && monitor.t_model.reloadAllEnded()) {
                  // Queued on the event thread, so reloadAllData takes its event-thread branch
                  // with the connection check.
                  SwingUtilities.invokeLater(new Runnable() {
                     public void run() {
                        monitor.reloadAllData();
                        //check if any of the roles have changed and take action if so
                        monitor.updateAllByRoles();
                     }
                  });
               }
            }

         } catch (InterruptedException ex) {
            // An interrupt during sleep ends the thread after this message.
            System.out.println("Interrupted"); //NOTOC
         }
      }
   }

   /**
    * Queued by reloadAllData when called off the event thread; reloads the model and redraws the
    * details of the model's selected item.
    */
   class TableUpdater implements java.lang.Runnable {

      ApfTreeTableModel t_model;

      TableUpdater(ApfTreeTableModel t_model) {
         this.t_model = t_model;
      }

      public void run() {
         t_model.reloadAllData();
         showItemDetails(t_model.getSelected());
      }
   }

   /**
    * Switches a CardLayout container to one named card; used to move card changes onto the event
    * thread.
    */
   class CardChooser implements java.lang.Runnable {

      String cardname;
      Container panel;

      CardChooser(Container cardPanel, String cardname) {
         this.cardname = cardname;
         this.panel = cardPanel;
      }

      public void run() {
         ((CardLayout) panel.getLayout()).show(panel, cardname);
      }
   }

   /**
    * Runs the plugin's monitor operation for one application-specific activity id away from the
    * event thread.
    */
   class MonitorLauncher implements java.lang.Runnable {

      private ISchedulableApplication plugin_;
      private String ApplSpecActId;

      public MonitorLauncher(ISchedulableApplication p,
            String ApplSpecActId) {
         plugin_ = p;
         this.ApplSpecActId = ApplSpecActId;
      }

      public void run() {
         try {
            plugin_.monitorOperation(ApplSpecActId);
         } catch (ControlOperationException e) {
            // A ControlOperationException is printed and reported with a warning dialog shown from
            // this thread.
            System.out
                  .println("Exception: " + (e.toString())); //NOTOC
            showWarningDialog("MDist Gui not installed");
         }
      }
   }

   /**
    * Its name hides java.awt.event.KeyAdapter inside Monitor, so createFrame's new KeyAdapter()
    * builds this class; only the release of F2 does anything.
    */
   public class KeyAdapter implements KeyListener {

      public void keyTyped(KeyEvent e) {
      }

      public void keyPressed(KeyEvent e) {
      }

      public void keyReleased(KeyEvent e) {
         if (e.getKeyCode() == KeyEvent.VK_F2) {
            handleChangeTraceLevel();
         }
      }

   }

   /**
    * Passes every click, of any button, to handleRMouseClicked, which shows the popup only for the
    * right button.
    */
   private static class mouseManager extends MouseAdapter {
      private final Monitor monitor;

      private mouseManager(Monitor monitor) {
         this.monitor = monitor;
      }

      public void mouseClicked(MouseEvent e) {
         monitor.handleRMouseClicked(e);
      }
   }

   /**
    * handleShowVariablesDialog
    * calls the components for displaying variables used in a plan
    */
   public void handleShowVariablesDialog() {
      TreePath path = treeTable.getTree().getSelectionPath();
      if (path == null) {
         return;
      }

      // Only a plan row opens the dialog; other rows are ignored. The variables are read from the
      // database, not from the node. A changed result replaces the shared hashVariables.
      if (!(path.getLastPathComponent() instanceof MiniPlanStatus)) {
         return;
      }
      MiniPlanStatus planStatus = (MiniPlanStatus) (ApfTreeTableNode) path
            .getLastPathComponent();

      Hashtable variables = null;

      variables = db.getVariables(planStatus.getPlanId());

      // The dialog's data is read back only when it reports a change.
      DialogBase dialog = new WDVariablesDialog(false, false);
      dialog.setData(variables);
      dialog.show();

      if (dialog.isChanged()) {
         // A confirmed change replaces the shared table; nothing is written to the database here.
         hashVariables = (Hashtable) dialog.getData();
      }

   }
}
