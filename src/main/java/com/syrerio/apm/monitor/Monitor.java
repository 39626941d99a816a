/*
 * Runs a Swing desktop monitor for activity plans. main applies the TimeZone preference, sets up
 * the trace and shows a splash that returns roles and plugin data. It then opens the database and
 * builds one Monitor, whose constructor assembles the frame, menus, popup, tool bar, tree table
 * and a card panel of detail views. Each selection change in the tree table runs
 * checkActionButtonEnablement, which enables commands by node type, status and role; commands
 * reach a remote planner found by name, either as direct calls or as command-line requests built
 * by planParams and planParamsGenerate. Table data comes from ApfTreeTableModel and is refreshed
 * by reloadAllData, from the menus or from the UpdateDispatcher thread, which counts down the
 * interval and is paused while a reload runs. The static fields frame, db, principal, trace and
 * the role flags are shared by main, the static helpers and the instance, so main must set db,
 * principal and trace before the constructor runs.
 */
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
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.GatewayStatus;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.plugin.ControlOperationException;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.preparation.CleanUpDialog;
import com.syrerio.apm.preparation.PropertiesDialog;
import com.syrerio.apm.preparation.UpdateTraceLevelBox;
import com.syrerio.apm.preparation.editor.APMEditorSplash;
import com.syrerio.apm.preparation.editor.APMEditorView;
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
import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.TMF_ManagedNode.AppInstall;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_ManagedNode.SysInfo;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.tas.Dir;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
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
import javax.swing.event.TreeExpansionEvent;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

public class Monitor
    implements ResourceConstants, javax.swing.event.ListSelectionListener
{

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    /**
     * Loaded once by the static block below. The final instance fields NO_ROLE, AVAILABLE_FILTERS,
     * ALL_PLANS, TEMP_FILTER_ERR and TEMP_FILTER read it while each Monitor is being created, and
     * handleSubmit checks it for null before using it for the IOM error text.
     */
    private static ResourceBundle nlsResources = null;
    /**
     * Time zone state filled by main before any Monitor exists. OldTZ_ keeps the JVM default
     * captured at class load, TZ_ the zone resolved from the TimeZone preference, TZChanged_
     * whether the default was replaced, and TZName_ the raw preference text; the constructor only
     * reads them to write trace lines.
     */
    private static boolean TZChanged_ = false;
    private static TimeZone OldTZ_ = TimeZone.getDefault();
    private static TimeZone TZ_ = OldTZ_;
    private static String TZName_ = new String();

    /**
     * Runs at class load, before main, so the Metal theme is set before any Swing component is
     * built and nlsResources is ready for the instance field initializers.
     */
    static 
    {
		MetalLookAndFeel.setCurrentTheme(com.syrerio.apm.util.Tool.getDefaultMetalTheme());
		// A failure in either bundle lookup or cast is caught as any Throwable and only shown in a
		// message dialog; nlsResources then stays null if the first lookup failed.
		try {
	 	    nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorNLSResources", Locale.getDefault());
	 	    ListResourceBundle nls = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorResources", Locale.getDefault());
		} catch (Throwable t) {
            com.syrerio.apm.util.Tool.showMessageDialog(new Frame(), "Error loading resources ..." + t.getMessage());
		}
	}

	// names of the cards shown under the table
	protected static final String NO_VIEW = "noView";
	/**
	 * Each view constant is both the key given to cardPanel.add in the constructor and the card
	 * name passed to CardChooser or CardLayout.show, so the two uses must stay equal.
	 */
	protected static final String PLAN_VIEW = "planView";
	protected static final String ACTIVITY_VIEW = "actView";
	protected static final String GATEWAY_VIEW = "gwView";
	protected static final String DEPOT_VIEW = "depotView";
	protected static final String TARGET_VIEW = "targetView";

	private Preferences pref;
	/**
	 * Created and initialised in main; every instance method writes through it, so a Monitor built
	 * without main running first would have no trace object.
	 */
	static Trace trace;	
	/**
	 * Appended to the MONITOR working_dir preference in main to form the trace file path: a
	 * working directory of /var/apm gives /var/apm/APMMonitor where the separator is a slash.
	 */
	private final static String TRC_FILE= java.lang.System.getProperty("file.separator")+"APMMonitor";
	/**
	 * Static so the static dialog helpers can use it as their parent. It is null until the
	 * constructor calls createFrame, which is still the case for the dialogs main shows when the
	 * database cannot be opened.
	 */
	public static JFrame frame;
	protected JMenuBar menuBar;
	protected JToolBar toolBar;
	protected JPopupMenu popupMenu;
	private String field = null;
	protected PlanManager planManager;
	protected PlanLayout planLayout;
	/**
	 * Placement state for handleActivityCreated. posCounterx and posCountery count activities
	 * placed on the current diagonal, incrx shifts each new diagonal right by 105, incr is the
	 * 75-pixel step, and xact and yact hold the last position computed. handlePlanCreated resets
	 * all three counters, handleShowEditorView the first two.
	 */
	private int    posCounterx = 0;
	private int    posCountery = 0;
	private int    incrx       = 0;
	private int    incr        = 75;	// used to move the initial position of new activities
	private int    xact;
	private int    yact;
	/**
	 * Built once in the constructor with setData(this) and opened by the Automatic Update menu
	 * item.
	 */
	protected AutoUpdateBox updBox;
	/**
	 * Reused by every handleSubmit call; its isChanged, getPlanID and getPlanName are read after
	 * show returns.
	 */
	protected SubmitPlanChooser submitPlanChooser;

	// fields connected to the displaying data in table
	protected ApfTreeTableModel t_model;
    protected JTreeTable treeTable;

	// fields connected to the scrolled view under the table
	protected JPanel cardPanel;
	/**
	 * One detail panel per node type, each added to cardPanel under the matching view constant;
	 * each show...Details method sets the panel's model and then switches the card.
	 */
	protected PlanStatusView planView;
	protected ActivityStatusView actView;
	protected GatewayStatusView gwView;
	protected DepotStatusView depotView;
	protected TargetStatusView targetView;

	// fields for the automatic update
	public static DBInterface db;
	/**
	 * Administrator principal looked up in main, used to list and load the saved filters of this
	 * user; it stays null if that lookup failed.
	 */
	public static String principal;
	/**
	 * updInterval is in seconds and is multiplied by 1000 before it reaches the dispatcher;
	 * updEnabled mirrors the enable_auto_update preference; dispatcher is the countdown thread, or
	 * null after killDispatcher.
	 */
	protected int updInterval;
	protected boolean updEnabled;
	protected UpdateDispatcher dispatcher;

	// name of the selected filter
	private String filterName = "";
	
	// toolbar fields
	protected JLabel dispStatus;
	/**
	 * Each action button is compared by identity in handleCommandAction, together with its menu
	 * and popup twins, to pick the operation to perform.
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
	protected JButton refreshButton;
	protected JButton cancelForceButton;
	/**
	 * Static so the static TabAction and ShiftTabAction can reach it. Its listener is the
	 * ActionAdapter, which ignores events while reloadCombo rebuilds the list.
	 */
	protected static JComboBox filterCombo;
	protected static JButton  removeRecursion;


	// top menu bar fields
	protected JMenuItem filtermenu;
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
	protected JMenuItem cancelForceMenuItem;
	protected JMenuItem recursionMenuItem;

	// popup menu items
	protected JMenuItem precursionMenuItem;
	/**
	 * Popup twins of the Selected menu items; disableAllButtons and checkActionButtonEnablement
	 * switch them in step with the menu and the tool bar.
	 */
	protected JMenuItem traceMenuItem;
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
	protected JMenuItem pcancelForceMenuItem;

	// grouping menu items
	protected JRadioButtonMenuItem nogroupItem;
	/**
	 * Radio items in the Target Grouping menu and toggle buttons in the tool bar;
	 * checkGroupButtons keeps both in line with the model's grouping value.
	 */
	protected JRadioButtonMenuItem gatewayItem;
	protected JRadioButtonMenuItem depotItem;
	protected JToggleButton gatewayButton;
	protected JToggleButton depotButton;
	
	/**
	 * Added to the table by createTreeTable; it forwards every click to handleRMouseClicked, which
	 * opens the popup on a right click.
	 */
	private mouseManager mouseManage = new mouseManager(this);

    /**
     * isRel is true only while reloadCombo rebuilds the filter combo, so the events fired by
     * removeAllItems, addItem and setSelectedItem do not reach recallFilter and start a reload.
     */
    private ActionAdapter listener = new ActionAdapter();
	private boolean isRel = false;

	protected javax.swing.ButtonGroup groupbyButtonGroup;
	/**
	 * Array returned by the splash. Index 2 holds a Hashtable of plugins keyed by application
	 * type, read by handleSubmit and handleShowMonitorGUI; the whole array is handed to
	 * APMEditorView.
	 */
	private Object plugins[] = null;

	// hashtable containing variables
	public static Hashtable hashVariables = new Hashtable();

	// variable to store the roles
	private static boolean manageRole = false;
	/**
	 * Role flags read by checkActionButtonEnablement. main sets them from the splash and
	 * updateAllByRoles refreshes them after each automatic reload; the actions themselves still
	 * call checkRole, which asks the policy again.
	 */
	private static boolean preparationRole = false;

	/**
	 * Minute-precision pattern used for every absolute date passed on the command line, so seconds
	 * never reach the server.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Message shown by checkRole. Like the strings below, it is read from nlsResources when the
     * instance is created, so the static block must have loaded the bundle.
     */
    private final String NO_ROLE = nlsResources.getString("NoRole");

	// default filter of the principal
	private static QueryModel defFilter = null;

    private final String AVAILABLE_FILTERS = nlsResources.getString("AvailableFilters");
	private final String ALL_PLANS = nlsResources.getString("AllPlans");	
	private final String TEMP_FILTER_ERR = nlsResources.getString("TempFilterError");
	private final String TEMP_FILTER = nlsResources.getString("TempFilter");
	
	/**
	 * Builds the window in a fixed order. createFrame comes first because the menu listeners and
	 * error dialogs use the frame. The table model is built before the menu bar because the
	 * grouping items read its grouping. The menu bar and popup are built before the tool bar
	 * because getToolBar ends with checkActionButtonEnablement, which touches every menu and popup
	 * item; treeTable is still null then, so only the role-based submit and clean-up items are
	 * enabled.
	 */
	public Monitor( Object plug[], QueryModel queryModel, DBInterface dbin ) {

		plugins = plug; // keep a pointer to plugins

		pref = Preferences.getInstance();
        // Writes the outcome of the TimeZone preference handled in main to the trace. When a name
        // was given but not applied, the zone still in use is logged at the lower level 2 instead.
        if (TZChanged_)
        {
			trace.trace(4,"Default TimeZone changed due to option in apm.ini file: TimeZone = " + TZName_);
			trace.trace(4,"Old TimeZone was " + OldTZ_.getID() + " : " + OldTZ_.getDisplayName(false, TimeZone.SHORT) + "/" + 
						OldTZ_.getDisplayName(true, TimeZone.SHORT) + " (" + 
						OldTZ_.getDisplayName(false, TimeZone.LONG)+ " / " + 
						OldTZ_.getDisplayName(true, TimeZone.LONG) + ")");
			trace.trace(4,"New TimeZone is " + TZ_.getID() + " : " + 
						TZ_.getDisplayName(false, TimeZone.SHORT) + "/" + 
						TZ_.getDisplayName(true, TimeZone.SHORT) + " (" + 
						TZ_.getDisplayName(false, TimeZone.LONG)+ " / " + 
						TZ_.getDisplayName(true, TimeZone.LONG) + ")");
		} else if (TZName_.length() > 0)
		{
			trace.trace(2,"TimeZone = \"" + TZName_ + "\" specified in apm.ini file but it isn't a valid TimeZone");
			trace.trace(2,"Actual TimeZone is " + OldTZ_.getID() + " : " + 
						OldTZ_.getDisplayName(false, TimeZone.SHORT) + "/" + 
						OldTZ_.getDisplayName(true, TimeZone.SHORT) + " (" +
						OldTZ_.getDisplayName(false, TimeZone.LONG)+ " / " + 
						OldTZ_.getDisplayName(true, TimeZone.LONG) + ")");
		}
        
		// A null model means no default filter was loaded for the principal, so the combo starts
		// on the All Plans entry.
		if (queryModel != null) {
			filterName = queryModel.getQueryName();
		} else {
			filterName = ALL_PLANS;
		}
				
		frame = createFrame();

		// switch the keyboard input language if needed
		if (( java.lang.System.getProperty("os.name")).compareTo("Windows 2000") == 0) {
  			// Runs only when os.name equals one exact release name. It switches the frame's input
  			// method to the keyboard locale reported by Tool, and a null input context or locale
  			// skips the switch.
  			java.util.Locale lCurrentLocale = com.syrerio.apm.util.Tool.getLocaleForKeyboard(); //  Get the current locale
   			java.awt.im.InputContext lInputContext = frame.getInputContext(); 
			if ((lInputContext != null) && (lCurrentLocale != null)) 
				lInputContext.selectInputMethod( lCurrentLocale );
		}
				
		// Create the model for the JTable
		try {
			// Any failure to build the model ends the process with status -1 after a dialog,
			// because nothing below can run without it.
			t_model = new ApfTreeTableModel( dbin, queryModel );
		}
		catch (InvalidRimName e) {
			Monitor.showWarningDialog("Invalid Rim name");
			System.exit(-1);
		}
		catch (Throwable t) {
			Monitor.showExceptionDialog(t,"RIM connection failed");
			System.exit(-1);
		}

		// Create the plan manager
		com.syrerio.apm.model.Factory factory = new com.syrerio.apm.preparation.editor.APMFactory();
		// The editor factory created above is shared with this manager, so plans and activities it
		// creates raise the events handled by handleActivityCreated and handlePlanCreated. The
		// manager uses the static db set in main and the new frame.
		planManager = new com.syrerio.apm.model.PlanManager( db, factory, frame);
		
		// and add listeners to factory
		factory.addFactoryListener (new com.syrerio.apm.model.FactoryListener() {
			public void activityCreated (com.syrerio.apm.model.FactoryEvent ev) { handleActivityCreated(ev); }
			public void planCreated (com.syrerio.apm.model.FactoryEvent ev) { handlePlanCreated(ev); }
		});
		
		// Create the menu bar
		menuBar = getMenuBar();
		frame.setJMenuBar( menuBar );

		// create the containing panel
		Container contentPane = frame.getContentPane();

		// create the popup menu
		popupMenu = getPopupMenu();
		
		// Create Tool bar and add it to the containing pane
		toolBar = getToolBar();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(toolBar, BorderLayout.NORTH);
		// The interval preference is stored as seconds. An empty value is replaced by 180 and
		// written back, so the preferences hold the default from the first run on.
		String prop = pref.getValue("MONITOR","auto_update_interval");
		if (prop.equals("")) {
			prop = "180";
			pref.setValue("MONITOR","auto_update_interval", prop);
		}
		try {
			// A value that is not an integer, such as 3m, shows a warning and falls back to 180
			// seconds without rewriting the preference.
			updInterval = Integer.parseInt(prop);
		} catch (NumberFormatException nfe) {
			Monitor.showWarningDialog("invalid format");
			// old wrong format, let's set default
			updInterval = 180;
		}
		
		// Any text other than exactly true, including True, disables automatic update.
		prop = pref.getValue("MONITOR","enable_auto_update");
		if (prop.equals("")) {
			prop = "true";
			pref.setValue("MONITOR","enable_auto_update", prop);
		}
		updEnabled = prop.equals("true");

		// instantiate the auto update settings dialog
		updBox = new AutoUpdateBox( frame );
		updBox.setData( this );
		
		// create the status label and add it to the containing pane
		dispStatus = new JLabel(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/updates.gif"));
        dispStatus.setHorizontalAlignment(SwingConstants.LEFT);
		// The dispatcher expects milliseconds, so the default 180 becomes 180000. When update is
		// disabled no thread is started and the label shows the disabled text; syncDispatcher can
		// start one later.
		if (updEnabled) {
			dispatcher = getAutoUpdateDispatcher(updInterval * 1000);
		} else {
			dispStatus.setText(ApfMonitorResources.getString("Automatic Update Disabled"));
		}
		contentPane.add( dispStatus, BorderLayout.SOUTH );

		// create submit plan chooser dialog
		submitPlanChooser = new SubmitPlanChooser( frame );
		submitPlanChooser.setData( planManager );

		// create the JTable and add it to the containing pane
		treeTable = createTreeTable();

		// Add the mouse listener that will evaluate pop up/down events
	    treeTable.addMouseListener(new MouseAdapter() {
		// A single right click opens the popup at the pointer. On a double click over a target
		// row, the selection is first narrowed to that row, because target rows may be
		// multi-selected; a left double click then toggles the detail view through
		// showSelectedItem.
		public void mouseClicked(MouseEvent event) {
			switch (event.getClickCount()) {
				case 1:
					if (SwingUtilities.isRightMouseButton(event))
					    // Pop up menu requested
					    popupMenu.show((Component) event.getSource(),event.getX(),event.getY());
					break;
				case 2:
					// getRowForLocation returns -1 when the click falls outside any row, and the
					// selection is then left as it is.
					int tgtSel = treeTable.getTree().getRowForLocation(event.getX(),event.getY());
					if (tgtSel > -1) {			  
						TreePath path = treeTable.getTree().getPathForRow(tgtSel);
						Object sel = path.getLastPathComponent();
						if (sel instanceof MiniTargetStatus) {
							treeTable.getSelectionModel().setSelectionInterval(tgtSel,tgtSel);
					    }
					}

					if (SwingUtilities.isLeftMouseButton(event))
					    // Show View requested with double click by mouse
					    Monitor.this.showSelectedItem();
					break;
				}
		}});

	    // Add action for <TAB> and <SHIFT + <TAB> keys
		treeTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false), "Tab - P");
		// Modifier value 1 is the Shift mask, so this binds Shift+Tab. Both bindings use
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT so they fire while focus is anywhere inside the
		// table.
		treeTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 1, false), "Shift Tab - P");
		
		// TabAction moves focus to the first enabled tool bar button and ShiftTabAction to the
		// filter combo, in place of the table's own Tab cell navigation.
		treeTable.getActionMap().put("Tab - P", new TabAction(this));
		treeTable.getActionMap().put("Shift Tab - P", new ShiftTabAction(this));

		
		// Activity and gateway nodes fetch their children only when first expanded.
		// hasLoadedChildren prevents a second load on later expansions; other node types expand
		// with the children they already have.
		treeTable.getTree().addTreeWillExpandListener( new javax.swing.event.TreeWillExpandListener() {
			public void treeWillCollapse( TreeExpansionEvent event ) throws ExpandVetoException {
				//do nothing
			}
			public void treeWillExpand( TreeExpansionEvent event ) throws ExpandVetoException {
				
				// loading children on demand
				TreePath path = event.getPath();
				Object target = path.getLastPathComponent();
				if (target instanceof MiniActivityStatus) {
					MiniActivityStatus node = (MiniActivityStatus)target;
					if (!node.hasLoadedChildren()) node.loadChildren();
				}
				else if (target instanceof MiniGatewayStatus) {
					MiniGatewayStatus node = (MiniGatewayStatus)target;
					if (!node.hasLoadedChildren()) node.loadChildren();
				}
			}
		});

		// CardLayout shows one detail panel at a time under the table; NO_VIEW is an empty panel
		// used while no item's details are shown.
		cardPanel = new JPanel();
		cardPanel.setLayout(new CardLayout());
		planView = new PlanStatusView();
		actView = new ActivityStatusView();
		gwView = new GatewayStatusView();
		depotView = new DepotStatusView();
		targetView = new TargetStatusView();
		cardPanel.add(new JPanel(),NO_VIEW);
		cardPanel.add(planView,PLAN_VIEW);
		cardPanel.add(actView,ACTIVITY_VIEW);
		cardPanel.add(gwView,GATEWAY_VIEW);
		cardPanel.add(depotView,DEPOT_VIEW);
		cardPanel.add(targetView,TARGET_VIEW);

		// The split puts the tree table on top and the detail card below, each in its own scroll
		// pane, with the divider 300 pixels from the top.
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(treeTable), new JScrollPane(cardPanel));
		pane.setDividerLocation(300);
		contentPane.add(pane, BorderLayout.CENTER);

		// fill planView with null model
	    try {
			// Gives the plan view an empty plan instance with the counts for states 0 to 9 set to
			// zero, so the panel has a model before any plan is selected; a failure is only
			// traced.
			ActivityPlan pl = new ActivityPlan("");
			ActivityPlanInstance model = new ActivityPlanInstance(pl, 0, 0);
			model.entriesStats = new ExecutionStats();
	        for (int i = 0; i <= 9 ; i++) {
				model.entriesStats.setStateCount(i,0);
			}
			planView.setModel(model);
	    } catch (Exception e) {
		    trace.trace(3, " Exception in Monitor()" + e.getMessage());
	    }

		frame.setSize(800, 600);
		frame.show();
    }

    /**
     * The message is a key for ApfMonitorResources, whose resource array becomes the dialog
     * content; the throwable itself is not shown. frame can still be null when main calls this
     * before any Monitor exists.
     */
    public static void showExceptionDialog(Throwable throwable, String message) {
		Object[] error = new Object[] { ApfMonitorResources.getResourceArray( message) };
		com.syrerio.apm.util.Tool.showMessageDialog(frame, error);		
	}
	
	/**
	 * Same as showExceptionDialog without a throwable; callers pass resource keys such as "invalid
	 * format".
	 */
	public static void showWarningDialog(String message) {
		Object[] error = new Object[] { ApfMonitorResources.getResourceArray( message ) };
		com.syrerio.apm.util.Tool.showMessageDialog(frame,error);		
	}

	/**
	 * Builds the table view over t_model and registers this Monitor as selection listener, so
	 * valueChanged runs on every change. One shared SortButtonRenderer is installed on every
	 * header column, and HeaderListener changes its pressed and sorted state.
	 */
	protected JTreeTable createTreeTable() {
		PlanTableView tab = new PlanTableView(frame, t_model);
		tab.setRowHeight(20);
		tab.getSelectionModel().addListSelectionListener(this);
		SortButtonRenderer renderer = new SortButtonRenderer();
		JTableHeader header = tab.getTableHeader();
		header.addMouseListener(new HeaderListener(this,header,renderer));
		for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
		   header.getColumnModel().getColumn(i).setHeaderRenderer(renderer);
		}
		tab.addMouseListener(mouseManage);
		return tab;
	}

	/**
	 * Closing the window exits the JVM with status 0, with no confirmation step.
	 */
	protected JFrame createFrame() {
		JFrame frame = new JFrame(ApfMonitorResources.getString("Activity Plan Monitor"));
		frame.setIconImage(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/views.t.gif").getImage());
		frame.addWindowListener(new WindowAdapter() {
	 		 public void windowClosing(WindowEvent e) {
				 System.exit(0);
	  		}
	 	});
		return frame;
	}

	/**
	 * Builds the Plans, Selected, View, Settings and Help menus. Items that depend on the
	 * selection are kept in fields so disableAllButtons and checkActionButtonEnablement can switch
	 * them and handleCommandAction can recognise the event source.
	 */
	protected JMenuBar getMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		JMenu menu;
		JMenuItem menuItem;

		// Publish menu
		menu = new JMenu( ApfMonitorResources.getString("Plans"));
		// Mnemonic resources are Integer objects narrowed to short; a resource of another type
		// would fail the cast while the menu is being built.
		menu.setMnemonic(((Integer)ApfMonitorResources.getResource("PLAN")).shortValue());
		menuBar.add(menu);

		submitMenuItem = new JMenuItem(ApfMonitorResources.getString("Submit"),((Integer)ApfMonitorResources.getResource("SUBMIT")).shortValue());
		submitMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		submitMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleSubmit();
			}
		});
		menu.add(submitMenuItem);
		menu.addSeparator();

		menuItem = new JMenuItem( ApfMonitorResources.getString("Exit"),((Integer)ApfMonitorResources.getResource("EXIT")).shortValue());
		menuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK));
        menuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				  System.exit(0);
	        }
	    });
		menu.add(menuItem);

		// main menu bar
		menu = new JMenu( ApfMonitorResources.getString("Selected"));
		menu.setMnemonic(((Integer)ApfMonitorResources.getResource("SELECTED")).shortValue());
		menuBar.add(menu);

		// Pause, Resume, Cancel, Cancel Force, Restart, Generate and Update all go to
		// handleCommandAction, which tells them apart by comparing the event source with these
		// fields.
		pauseMenuItem = new JMenuItem(ApfMonitorResources.getString("Pause"),((Integer)ApfMonitorResources.getResource("PAUSE")).shortValue());
		pauseMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(pauseMenuItem);

		resumeMenuItem = new JMenuItem(ApfMonitorResources.getString("Resume"),((Integer)ApfMonitorResources.getResource("RESUME")).shortValue());
		resumeMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(resumeMenuItem);

		cancelMenuItem = new JMenuItem(ApfMonitorResources.getString("Cancel"),((Integer)ApfMonitorResources.getResource("CANCEL")).shortValue());
		cancelMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(cancelMenuItem);

        // Delete bypasses handleCommandAction and its confirmation dialog; deleteSelectedItem
        // checks the role itself.
        deleteMenuItem = new JMenuItem(ApfMonitorResources.getString("Delete"),((Integer)ApfMonitorResources.getResource("DELETE")).shortValue());
        deleteMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            Monitor.this.deleteSelectedItem();
			}
		});
		menu.add(deleteMenuItem);

		cancelForceMenuItem = new JMenuItem(ApfMonitorResources.getString("Cancel Force"),((Integer)ApfMonitorResources.getResource("CANCELFORCE")).shortValue());
		cancelForceMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(cancelForceMenuItem);
		menu.addSeparator();

		restartMenuItem = new JMenuItem(ApfMonitorResources.getString("Restart"),((Integer)ApfMonitorResources.getResource("RESTART")).shortValue());
		restartMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(restartMenuItem);
		menu.addSeparator();

		generateMenuItem = new JMenuItem(ApfMonitorResources.getString("Generate"),((Integer)ApfMonitorResources.getResource("GENERATE")).shortValue());
		generateMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(generateMenuItem);
		menu.addSeparator();

		updateMenuItem = new JMenuItem(ApfMonitorResources.getString("Update"),((Integer)ApfMonitorResources.getResource("UPDATE")).shortValue());
		updateMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		menu.add(updateMenuItem);
		menu.addSeparator();

		refreshMenuItem = new JMenuItem(ApfMonitorResources.getString("Refresh"),((Integer)ApfMonitorResources.getResource("REFRESH")).shortValue());
		refreshMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleRefresh( e );
			}
		});
		menu.add(refreshMenuItem);
		menu.addSeparator();

		variablesMenuItem = new JMenuItem(ApfMonitorResources.getString("Variables"),((Integer)ApfMonitorResources.getResource("VARIABLES")).shortValue());
		variablesMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
		variablesMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	Monitor.this.handleShowVariablesDialog();
			}
		});
		menu.add(variablesMenuItem);
		menu.addSeparator();

		viewMenuItem = new JMenuItem(ApfMonitorResources.getString("Show Details"),((Integer)ApfMonitorResources.getResource("SHOW")).shortValue());
		viewMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
		viewMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            Monitor.this.showSelectedItem();
			}
		});
		menu.add(viewMenuItem);
		menu.addSeparator();

		// Asks for confirmation here; eliminateRecursion then checks the monitorManage role before
		// changing anything.
		recursionMenuItem = new JMenuItem(ApfMonitorResources.getString("Stop Recursion"),((Integer)ApfMonitorResources.getResource("STOP RECURSION")).shortValue());
		recursionMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				boolean resp = com.syrerio.apm.util.Tool.showConfirmMessage(frame, ApfMonitorResources.getString("Do you want to stop the recursion from the selected plan?"));
				if ( resp ) {
					Monitor.this.eliminateRecursion();
				}
			}
		});
		menu.add(recursionMenuItem);

		menu = new JMenu( ApfMonitorResources.getString("View") );
		menu.setMnemonic(((Integer)ApfMonitorResources.getResource("VIEW")).shortValue());
		menuBar.add(menu);

		// Opens the plan editor for the selected plan; checkActionButtonEnablement enables it only
		// for plan rows and the monitorManage role.
		menuViewActPlan = new JMenuItem(ApfMonitorResources.getString("Activity Plan"),((Integer)ApfMonitorResources.getResource("ACTIVITY")).shortValue());
        menuViewActPlan.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				Monitor.this.handleShowEditorView();
			}
		});
		menu.add(menuViewActPlan);

		// Launches the plugin's own progress window for the selected activity, through
		// handleShowMonitorGUI.
		menuViewActProgr = new JMenuItem(ApfMonitorResources.getString("Activity Progress"),((Integer)ApfMonitorResources.getResource("PROGRESS")).shortValue());
        menuViewActProgr.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	Monitor.this.handleShowMonitorGUI(e);
			}
		});
		menu.add(menuViewActProgr);
		menu.addSeparator();

		// menu grouping
		JMenu groupMenu = new JMenu( ApfMonitorResources.getString("Target Grouping") );
		// Each radio item sets the model's grouping and then calls checkGroupButtons so the tool
		// bar toggles match. The initial selection is read from the model, which must already
		// exist when the menu is built.
		groupMenu.setMnemonic(((Integer)ApfMonitorResources.getResource("TARGET")).shortValue());
		groupbyButtonGroup = new javax.swing.ButtonGroup();
		
		// Item 1: no grouping
		nogroupItem = new JRadioButtonMenuItem(ApfMonitorResources.getString("None"));
		nogroupItem.setMnemonic(((Integer)ApfMonitorResources.getResource("NONE")).shortValue());
		nogroupItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grouping
				t_model.setGrouping(ApfTreeTableModel.NO_GROUPING);
				checkGroupButtons();
			}
		});
		nogroupItem.setSelected( t_model.getGrouping() == ApfTreeTableModel.NO_GROUPING );
		groupbyButtonGroup.add(nogroupItem);
		groupMenu.add(nogroupItem);

		gatewayItem = new JRadioButtonMenuItem(ApfMonitorResources.getString("By Manager"));
		gatewayItem.setMnemonic(((Integer)ApfMonitorResources.getResource("GATEWAY")).shortValue());
		gatewayItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grouping
				t_model.setGrouping(ApfTreeTableModel.GATEWAY_GROUPING);
				checkGroupButtons();
			}
		});
		gatewayItem.setSelected( t_model.getGrouping() == ApfTreeTableModel.GATEWAY_GROUPING );
		groupbyButtonGroup.add(gatewayItem);
		groupMenu.add(gatewayItem);
				
		menu.add(groupMenu);

		// The target filter dialog is seeded with the model's current filter and target limit.
		// After show returns, both values are written back whatever the user did, and the data is
		// reloaded with the named filter applied. recallFilter disables this item while a saved
		// filter is chosen in the combo.
		filtermenu = new JMenuItem(ApfMonitorResources.getString("Filter"));
		filtermenu.setMnemonic(((Integer)ApfMonitorResources.getResource("FILTER")).shortValue());
        filtermenu.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				TargetFilterPanel tgt_filter = new TargetFilterPanel(frame,
																	 Monitor.this.t_model.getFilter(),
																	 Monitor.this.t_model.getMaximumTgtNumber());
				// set the dialog to appears
				tgt_filter.show();
				// gets the new filter and new max target number
				Monitor.this.t_model.setFilter(tgt_filter.getFilter());
				Monitor.this.t_model.setMaximumTgtNumber(tgt_filter.getMaximumTgtNumber());
				
				// call the new filter
				handleFilter();
			}
		});
		menu.add(filtermenu);
		menu.addSeparator();

		// Ctrl+R reloads everything and, if the model holds a saved filter name, fetches that
		// filter again from the database first.
		menuItem = new JMenuItem( ApfMonitorResources.getString("Reload Data"),((Integer)ApfMonitorResources.getResource("RELOAD")).shortValue());
		menuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
        menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
	        	Monitor.this.reloadAllData();
			}
		});
		menu.add(menuItem);

		// main menu bar
		menu = new JMenu( ApfMonitorResources.getString("Settings"));
		menu.setMnemonic(((Integer)ApfMonitorResources.getResource("SETTINGS")).shortValue());
		menuBar.add(menu);

        cleanupMenuItem = new JMenuItem(ApfMonitorResources.getString("Clean-UP"),((Integer)ApfMonitorResources.getResource("CLEAN")).shortValue());
        cleanupMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            Monitor.this.handleCleanUp();
			}
		});
		menu.add(cleanupMenuItem);

		// Opens the auto update dialog, which was given this Monitor in the constructor.
		menuItem = new JMenuItem(ApfMonitorResources.getString("Automatic Update"),((Integer)ApfMonitorResources.getResource("AUTOMATIC")).shortValue());
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Monitor.this.updBox.show();
			}
		});
		menu.add(menuItem);

        menuItem = new JMenuItem(ApfMonitorResources.getString("Trace"),((Integer)ApfMonitorResources.getResource("TRACE_SHORTCUT")).shortValue());
        menuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				 Monitor.this.handleChangeTraceLevel();
			}
		});
		menu.add(menuItem);

		// filter management item
		menuItem = new JMenuItem( ApfMonitorResources.getString("Filter Management"), ((Integer)ApfMonitorResources.getResource("FILTER")).shortValue() );
		menuItem.setMnemonic(((Integer)ApfMonitorResources.getResource("FILTER")).shortValue());
        menuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				Monitor.this.handleShowFilterPanel();
			}
		});
		menu.add(menuItem);
		
		// The Help menu.
		menu = new JMenu( ApfMonitorResources.getString("Help") );
		menu.setMnemonic(((Integer)ApfMonitorResources.getResource("HELP")).shortValue());
		menuBar.add(menu);
		menuItem = new JMenuItem(ApfMonitorResources.getString("Topics"),((Integer)ApfMonitorResources.getResource("TOPICS")).shortValue());
		menu.add(menuItem);
		// The help item is wired only when a help broker is available; without one it stays in the
		// menu with no action.
		javax.help.HelpBroker broker = com.syrerio.apm.util.gui.dialog.DialogBase.getHelpBroker();
		if (broker != null ) {	
			menuItem.addActionListener(new CSH.DisplayHelpFromSource(broker));  
			CSH.setHelpIDString(menuItem, this.getClass().getName());
		}
		menu.addSeparator();

        menuItem = new JMenuItem(ApfMonitorResources.getString("About"),((Integer)ApfMonitorResources.getResource("ABAUT")).shortValue());
        menuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            new APMAbout(frame, "monitor").show();
			}
		});
		menu.add(menuItem);

		return menuBar;
    }

	/**
	 * Mirrors the Selected menu without mnemonics or accelerators. The items are separate objects
	 * from the menu items, which is why handleCommandAction checks three sources for each
	 * operation.
	 */
	protected javax.swing.JPopupMenu getPopupMenu() {
		JPopupMenu popup = new JPopupMenu();
		ppauseMenuItem = new JMenuItem(ApfMonitorResources.getString("Pause"));
		ppauseMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(ppauseMenuItem);

		presumeMenuItem = new JMenuItem(ApfMonitorResources.getString("Resume"));
		presumeMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(presumeMenuItem);

		pcancelMenuItem = new JMenuItem(ApfMonitorResources.getString("Cancel"));
		pcancelMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(pcancelMenuItem);

		pdeleteMenuItem = new JMenuItem(ApfMonitorResources.getString("Delete"));
		pdeleteMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
	        	Monitor.this.deleteSelectedItem();
			}
		});
		popup.add(pdeleteMenuItem);

		pcancelForceMenuItem = new JMenuItem(ApfMonitorResources.getString("Cancel Force"));
		pcancelForceMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(pcancelForceMenuItem);
		popup.addSeparator();

		prestartMenuItem = new JMenuItem(ApfMonitorResources.getString("Restart"));
		prestartMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(prestartMenuItem);
		popup.addSeparator();

		pgenerateMenuItem = new JMenuItem(ApfMonitorResources.getString("Generate"));
		pgenerateMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(pgenerateMenuItem);
		popup.addSeparator();

		pupdateMenuItem = new JMenuItem(ApfMonitorResources.getString("Update"));
		pupdateMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction(e);
			}
		});
		popup.add(pupdateMenuItem);
		popup.addSeparator();

		prefreshMenuItem = new JMenuItem(ApfMonitorResources.getString("Refresh"));
		prefreshMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleRefresh( e );
			}
		});
		popup.add(prefreshMenuItem);
		popup.addSeparator();

		pvariablesMenuItem = new JMenuItem(ApfMonitorResources.getString("Variables"));
		pvariablesMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	Monitor.this.handleShowVariablesDialog();
			}
		});
		popup.add(pvariablesMenuItem);
		popup.addSeparator();

		pviewMenuItem = new JMenuItem(ApfMonitorResources.getString("Show Details"));
		pviewMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            Monitor.this.showSelectedItem();
			}
		});
		popup.add(pviewMenuItem);
		popup.addSeparator();

		precursionMenuItem = new JMenuItem(ApfMonitorResources.getString("Stop Recursion"));
		precursionMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
				boolean resp = com.syrerio.apm.util.Tool.showConfirmMessage(frame, ApfMonitorResources.getString("Do you want to stop the recursion from the selected plan?"));
				if ( resp ) {
					Monitor.this.eliminateRecursion();
				}
			}
		});
		popup.add(precursionMenuItem);

		return popup;
	}

    /**
     * Called by mouseManager for every click on the table; only a right button click shows the
     * popup, at the pointer position relative to the clicked component.
     */
    public void handleRMouseClicked( MouseEvent e ) {
		if (SwingUtilities.isRightMouseButton(e))
			// Pop up menu requested 
		    popupMenu.show((java.awt.Component)e.getSource(), e.getX(), e.getY());
	} 

	/**
	 * Adds the buttons in display order, and TabAction depends on that order because it scans the
	 * bar from index 0 up to the filter combo. reloadCombo fills the combo before its listener is
	 * attached, so the first fill starts no reload. Must run after getMenuBar and getPopupMenu,
	 * because the final checkActionButtonEnablement touches their items.
	 */
	protected JToolBar getToolBar() {
		JToolBar bar = new JToolBar();
		JButton button = null;
		pauseButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/pause.s.gif"));
		pauseButton.addActionListener(new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				handleCommandAction( e );
			}
		});
		pauseButton.setToolTipText(ApfMonitorResources.getString("Pause selected item"));
		bar.add( pauseButton );
		
		resumeButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/resume.s.gif"));
		resumeButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction( e );
			}
		});
		resumeButton.setToolTipText(ApfMonitorResources.getString("Resume selected item"));
		bar.add( resumeButton );
		
		cancelButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/stop.s.gif"));
		cancelButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction( e );
			}
		});
		cancelButton.setToolTipText(ApfMonitorResources.getString("Cancel selected item"));
		bar.add( cancelButton );
		
		deleteButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/delete_s.gif"));
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
	            Monitor.this.deleteSelectedItem();
			}
		});
		deleteButton.setToolTipText(ApfMonitorResources.getString("Delete selected item"));
		bar.add( deleteButton );
		
		cancelForceButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/force_cancel_s.gif"));
		cancelForceButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction( e );
			}
		});
		cancelForceButton.setToolTipText(ApfMonitorResources.getString("Cancel force selected item"));
		bar.add( cancelForceButton );

		restartButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/refreshplan.s.gif"));
		restartButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction( e );
			}
		});
		restartButton.setToolTipText(ApfMonitorResources.getString("Restart selected item"));
		bar.add( restartButton );
		

		bar.addSeparator();

		viewButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/showdetails.s.gif"));
		viewButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            Monitor.this.showSelectedItem();
			}
		});
		viewButton.setToolTipText(ApfMonitorResources.getString("Show item details"));
		bar.add( viewButton );
		
		button = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/refresh.s.gif"));
		button.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	Monitor.this.reloadAllData();
			}
        });
		button.setToolTipText(ApfMonitorResources.getString("Reload Data"));
		bar.add( button );
		
		bar.addSeparator();

		refreshButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/refreshsel.gif"));
		refreshButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleRefresh( e );
			}
		});
		refreshButton.setToolTipText(ApfMonitorResources.getString("Refresh selected item"));
		bar.add( refreshButton );
		
		bar.addSeparator();

		submitButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/submitplan.s.gif"));
		submitButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleSubmit();
			}
		});
		submitButton.setToolTipText(ApfMonitorResources.getString("Submit Plan"));
		bar.add( submitButton );
		
		bar.addSeparator();

		// add generate button
		generateButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/generateplan.s.gif"));
		generateButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
		    	handleCommandAction( e );
			}
		});
		generateButton.setToolTipText(ApfMonitorResources.getString("Generate recovery plan"));
		bar.add( generateButton );

		bar.addSeparator();
		
		// Toggle buttons are JToggleButton, not JButton, so TabAction never moves focus to them;
		// the size is capped at 31 by 31 pixels.
		gatewayButton = new JToggleButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/gatewaygroupingon.s.gif"));
		gatewayButton.setMaximumSize(new java.awt.Dimension(31, 31));
		gatewayButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleGroupingButton(e);
			}
		});
		gatewayButton.setToolTipText(ApfMonitorResources.getString("Gateway Grouping"));
        
		bar.add( gatewayButton );

		depotButton = new JToggleButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/depotgroupingon.s.gif"));
		depotButton.setMaximumSize(new java.awt.Dimension(31, 31));
		depotButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handleGroupingButton(e);
			}
		});
		depotButton.setToolTipText(ApfMonitorResources.getString("Depot Grouping"));
        bar.addSeparator();

		// Same action as the Activity Progress menu item.
		monitorButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/mdist_s.gif"));
		monitorButton.setToolTipText(ApfMonitorResources.getString("Monitor activity progress"));
		monitorButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	        	Monitor.this.handleShowMonitorGUI(e);
			}
		});
		bar.add( monitorButton );
		
		bar.addSeparator();

		editorViewButton = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/preparation/editor/images/activity_planner_s.gif"));
		editorViewButton.setToolTipText(ApfMonitorResources.getString("Editor view only"));
		editorViewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				Monitor.this.handleShowEditorView();
            }
        });
		bar.add( editorViewButton );

		bar.addSeparator();

		// button to eliminate the recursion from the plan
		removeRecursion = new JButton(com.syrerio.apm.util.Tool.loadImageIcon("/com/syrerio/apm/monitor/images/remove_plan2_s.gif"));
		// Third entry point for stopping recursion, with the same confirmation dialog as the two
		// menu items.
		removeRecursion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	boolean resp = com.syrerio.apm.util.Tool.showConfirmMessage(frame, ApfMonitorResources.getString("Do you want to stop the recursion from the selected plan?"));
            	if ( resp ) {
            		Monitor.this.eliminateRecursion();
            	}
            }
        });
		removeRecursion.setToolTipText(ApfMonitorResources.getString("Stop recursion"));
		bar.add( removeRecursion );
		bar.addSeparator();
		
		// The combo is not editable, so only the names reloadCombo puts in it can be chosen.
		filterCombo = new JComboBox();
	    filterCombo.setEnabled( true );
	    filterCombo.setEditable( false );
	    filterCombo.setVisible( true );
	    
	    reloadCombo();

	    filterCombo.addActionListener( listener );

        filterCombo.setToolTipText( AVAILABLE_FILTERS );
	    bar.add( filterCombo );
	    
	    
		bar.setFloatable( false );
		checkActionButtonEnablement();
		return bar;
	}

  	public class ActionAdapter implements ActionListener
  	{
  		public void actionPerformed(ActionEvent e)
  		{
  			// ignore the events raised while the combo is being reloaded
  			if (! isRel) recallFilter();
  		}
  	}

  	/**
  	 * Applies the combo choice. For All Plans the model's filter name is cleared, the data
  	 * reloaded without fetching a filter and the per-target Filter menu enabled. For any other
  	 * entry the name is stored in the model, reloadAllData(true) fetches that query from the
  	 * database, and the Filter menu is disabled.
  	 */
  	public void recallFilter(){
  		filterName = (String) filterCombo.getSelectedItem();
  		if (filterName.equalsIgnoreCase(ALL_PLANS)){
  			t_model.setFilterName(null);
			reloadAllData(false);
			filtermenu.setEnabled(true);
  		} else {
  			try {
  				t_model.setFilterName( filterName );
				this.reloadAllData();
				filtermenu.setEnabled( false );
  			} catch ( Exception e ) {
  				trace.printStackTrace(2,"Exception:",e);
  			}
  		}

  	}

	/**
	 * Stops the recursion of the selected plan.
	 */
	public void eliminateRecursion() {
		trace.trace(4,"Entering recursion");

		// check role
		if (! (checkRole ("monitorManage") )) {
			return;
		}
		trace.trace(4,"After roles check");

		// Only a plan selection changes anything. Other selections still move the selection down
		// one row, then return.
		ApfTreeTableNode sel;
	
		TreePath path = treeTable.getTree().getSelectionPath();
		if (path == null) {
			return;
		}
	
		sel = (ApfTreeTableNode)path.getLastPathComponent();
		int selRows[] = treeTable.getTree().getSelectionRows();
		// The tree selection moves to the following row before the plan is handled, the same step
		// deleteSelectedItem takes.
		treeTable.getTree().setSelectionRow(selRows[0]+1);
		if (sel instanceof MiniPlanStatus) {
			trace.trace(4,"sel is PLan");
			try {
				// Checks the planner's database connection before the direct queries on db below.
				planManager.checkDbConnection();	
				MiniPlanStatus pl = (MiniPlanStatus)sel;
				String planID = pl.getPlanId();	
				ActivityPlan plan = null;
				// loading plan base
				com.syrerio.apm.model.Factory fact = new com.syrerio.apm.model.Factory();
				ResultSet q = null;
				
				try { 
					q = db.getPlan( planID );
				} catch (Exception e) {
					trace.trace(1,"Exception "+ e.toString() + " loading plan" );
				}

				try {
					// The cursor must be on a row before makePlan reads it, so next() is called
					// once; the first row returned for the plan ID is used.
					q.next();
				} catch (SQLException e)
				{
					trace.trace(1,"Exception "+ e.toString() );
				}

				trace.trace(4,"before make plan");
				plan = DBInterface.makePlan( q, fact );
				trace.trace(4,"plan founded is " + plan.getName() );
				FrequencyInformation freq = plan.getFreqInfo();
				try {
					// Only the resulting recursion type is written to the database before the
					// commit. A failure shows the control failed dialog and returns before the log
					// message.
					freq.setFreqInfo( FrequencyInformation.STOPUSER , "");
					db.updateFrequencyInformation(planID,freq.getRecursionType());
					db.commit();
					trace.trace(4,"recursion stopped");
				} catch (Exception eu) {
					trace.trace(2,"Stopping recursion Error ");
					showExceptionDialog(eu,"control failed");
					return;
				}
				// AMN0101 is logged with the plan name once the update above has succeeded.
				Logger logger = Logger.getInstance();
				Object []par = new Object[1];
				par[0]=plan.getName();
				logger.log("AMN0101",par);
				
			} catch (Throwable t) {
				trace.printStackTrace(3, " Exception in deleteSelectedItem()",t);
			}
		}
	}
	
	/**
	 * Each toggle switches between its own grouping and no grouping, so pressing the active toggle
	 * again ungroups. For depot grouping the selected row index is applied again after regrouping,
	 * which keeps the same row position selected, not necessarily the same item.
	 */
	private void handleGroupingButton( ActionEvent e) {
		if (e.getSource() == gatewayButton) {
			if (t_model.getGrouping() != ApfTreeTableModel.GATEWAY_GROUPING) {
				t_model.setGrouping(ApfTreeTableModel.GATEWAY_GROUPING);
			} else {
				t_model.setGrouping(ApfTreeTableModel.NO_GROUPING);
			}
		} else if (e.getSource() == depotButton) {
			int sel = treeTable.getSelectedRow();
			if (t_model.getGrouping() != ApfTreeTableModel.DEPOT_GROUPING) {
				t_model.setGrouping(ApfTreeTableModel.DEPOT_GROUPING);
				treeTable.setRowSelectionInterval(sel,sel);
			} else {
				t_model.setGrouping(ApfTreeTableModel.NO_GROUPING);
				treeTable.setRowSelectionInterval(sel,sel);
			}
		}
        checkGroupButtons();
    }

    /**
     * Brings the menu radio items and both toggles in line with the model; a grouping value
     * outside the three cases leaves them unchanged.
     */
    private void checkGroupButtons() {
		switch (t_model.getGrouping()) {
		case ApfTreeTableModel.NO_GROUPING:
			nogroupItem.setSelected(true);
			gatewayButton.setSelected(false);
			depotButton.setSelected(false);
			break;
		case ApfTreeTableModel.GATEWAY_GROUPING:
			gatewayItem.setSelected(true);
			gatewayButton.setSelected(true);
			depotButton.setSelected(false);
			break;
		case ApfTreeTableModel.DEPOT_GROUPING:
			depotItem.setSelected(true);
			gatewayButton.setSelected(false);
			depotButton.setSelected(true);
			break;
		}
    }

    /**
     * Runs on every table selection change and ends by recomputing the button states through
     * checkActionButtonEnablement.
     */
    public void valueChanged(ListSelectionEvent e) {
		if (treeTable == null) return;
		TreePath[] tp = treeTable.getTree().getSelectionPaths();
				
		 if (tp == null)  return;
		
		// Only the first and last selected paths are checked, so a range from one target to
		// another keeps multiple selection even with other rows in between; handleCommandAction
		// skips those non-target rows.
		ApfTreeTableNode compr = (ApfTreeTableNode)tp[0].getLastPathComponent();
		ApfTreeTableNode compr1 = (ApfTreeTableNode)tp[tp.length-1].getLastPathComponent();
		
		// only targets may be selected together
		if (compr instanceof MiniTargetStatus && compr1 instanceof MiniTargetStatus ) {
			treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);	
		}
		else {
			treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		checkActionButtonEnablement();
	}

	/**
	 * Baseline for checkActionButtonEnablement: every selection-dependent button, menu item and
	 * popup item is turned off, and the Show Details accelerator is removed so Ctrl+D does nothing
	 * without a selection.
	 */
	private void disableAllButtons() {
		pauseButton.setEnabled( false );
		cancelButton.setEnabled( false );
		resumeButton.setEnabled( false );
		deleteButton.setEnabled( false );
		cancelForceButton.setEnabled( false );
		viewButton.setEnabled( false );
		refreshButton.setEnabled( false );

		pauseMenuItem.setEnabled( false );
		cancelMenuItem.setEnabled( false );
		refreshMenuItem.setEnabled(false);
		resumeMenuItem.setEnabled( false );
		deleteMenuItem.setEnabled( false );
		cancelForceMenuItem.setEnabled(false);
		viewMenuItem.setEnabled( false );
		viewMenuItem.setAccelerator(null);
		monitorButton.setEnabled( false );
		submitButton.setEnabled( false );
		submitMenuItem.setEnabled( false );
		variablesMenuItem.setEnabled( false );
		recursionMenuItem.setEnabled( false );
		generateButton.setEnabled( false );
		generateMenuItem.setEnabled( false );
		restartButton.setEnabled( false );
		restartMenuItem.setEnabled( false );
		editorViewButton.setEnabled( false );
		cleanupMenuItem.setEnabled( false );
		removeRecursion.setEnabled( false );

		menuViewActPlan.setEnabled( false );
		menuViewActProgr.setEnabled( false );
		
		updateMenuItem.setEnabled( false );
		
		ppauseMenuItem.setEnabled( false );
		pcancelMenuItem.setEnabled( false );
		prefreshMenuItem.setEnabled(false);
		presumeMenuItem.setEnabled( false );
		pdeleteMenuItem.setEnabled( false );
		pcancelForceMenuItem.setEnabled(false);
		pviewMenuItem.setEnabled(false);
		prestartMenuItem.setEnabled(false);
		pupdateMenuItem.setEnabled(false);
		pgenerateMenuItem.setEnabled(false);
	}

	/**
	 * Enabling runs in a fixed order: everything off, then submit and clean-up by role, then rules
	 * by node type and status. Most action items need manageRole and generation needs both roles.
	 * View and refresh are enabled only at the end, for a single plan, activity, target, gateway
	 * or depot; no selection, the root node and the branch below return before that.
	 */
	protected void checkActionButtonEnablement() {
		// disable all buttons first
		disableAllButtons();

		// enable submit button (always a chance to submit new plans!)
		submitButton.setEnabled( manageRole );
		submitMenuItem.setEnabled( manageRole );
		cleanupMenuItem.setEnabled (manageRole);

		// get selected rows
		if (treeTable == null) return;
		TreePath[] tp = treeTable.getTree().getSelectionPaths();
		if (tp == null) return;

		ApfTreeTableNode sel = null;

		// Runs when the table reports no selected row while the tree still has selection paths.
		// Pause, resume or cancel are enabled only if every selected node has the same status; two
		// PAUSED targets, for example, enable Resume and Cancel.
		if (treeTable.getSelectedRow()<0) {
			ApfTreeTableNode sel1 = (ApfTreeTableNode)tp[0].getLastPathComponent();

			// all the selected nodes must share the same status
			ApfTreeTableNode sel2 = null;

			for (int ii=0;ii<tp.length;ii++) {
				sel2 = (ApfTreeTableNode)(tp[ii].getLastPathComponent());
				if (! (sel1.getStatus() == sel2.getStatus())) { 
					return;
				}
			}

			if ( sel1.getStatus() == Status.PAUSED || sel1.getStatus() == Status.PAUSE_PENDING ) {
				resumeButton.setEnabled( manageRole );
				resumeMenuItem.setEnabled( manageRole );
				presumeMenuItem.setEnabled( manageRole );
			}

			if ( sel1.getStatus() == Status.HOLD_BY_CONDITION ||
					sel1.getStatus() == Status.WAITING || 
						sel1.getStatus() == Status.STARTED ) {
				pauseButton.setEnabled( manageRole );
				pauseMenuItem.setEnabled( manageRole );
				ppauseMenuItem.setEnabled( manageRole );
			}
		
			if ( sel1.getStatus() == Status.HOLD_BY_CONDITION ||
					sel1.getStatus() == Status.WAITING || 
						sel1.getStatus() == Status.STARTED || 
							sel1.getStatus() == Status.PAUSED ||
								sel1.getStatus() == Status.PAUSE_PENDING ) {
				cancelButton.setEnabled( manageRole );
				cancelMenuItem.setEnabled( manageRole );
				pcancelMenuItem.setEnabled( manageRole );
			}
			return;
		}

		TreePath path = tp[0];			
		sel = (ApfTreeTableNode)path.getLastPathComponent();

		// The root node gets no actions at all, not even view or refresh.
		if ( sel instanceof RootTreeTableNode ) {
			return;
		}

		if ( !(sel instanceof MiniPlanStatus) && !(sel instanceof MiniActivityStatus)) {
			if (sel instanceof MiniTargetStatus ) {
			
				MiniTargetStatus tgt = (MiniTargetStatus)sel;
				// The activity is the parent of a target, or one level higher under a grouping node.
				TreePath actPath = path.getParentPath();
				if (!(actPath.getLastPathComponent() instanceof MiniActivityStatus)) actPath = actPath.getParentPath();
				MiniActivityStatus act = (MiniActivityStatus)actPath.getLastPathComponent();
				// Target rules: resume for PAUSED or PAUSE_PENDING; pause for WAITING, REGISTERED
				// or STARTED; cancel for STARTED, PAUSED, REGISTERED, or WAITING unless the owning
				// activity is STARTING.
				if ( tgt.getStatus() == Status.PAUSED || tgt.getStatus() == Status.PAUSE_PENDING ) {
					resumeButton.setEnabled( manageRole );
					resumeMenuItem.setEnabled( manageRole );
					presumeMenuItem.setEnabled( manageRole );
				}

				if ( tgt.getStatus() == Status.WAITING ||
						tgt.getStatus() == Status.REGISTERED || 
						tgt.getStatus() == Status.STARTED ) {
				pauseButton.setEnabled( manageRole );
				pauseMenuItem.setEnabled( manageRole );
				ppauseMenuItem.setEnabled( manageRole );
				}

				if ((tgt.getStatus() == Status.WAITING && act.getStatus() != Status.STARTING)
					    ||(tgt.getStatus() == Status.STARTED)
					    ||(tgt.getStatus() == Status.PAUSED)
					    ||(tgt.getStatus() == Status.REGISTERED)) {
					cancelButton.setEnabled( manageRole );
					cancelMenuItem.setEnabled( manageRole );
					pcancelMenuItem.setEnabled( manageRole );
					}
				// restart actions depend on the state of the owning plan
				if((tgt.getStatus() == Status.FAILED) 
				   || (tgt.getStatus()==Status.CANCELED)
				   ||(tgt.getStatus()==Status.CANCELED_BY_CONDITION)){
				// Restart of a failed or canceled target depends on the owning plan. The plan is
				// two levels up when the target sits directly under its activity, three when a
				// gateway or depot node lies between, as in root, plan, activity, gateway, target.
				// Restart is offered only if that plan is FAILED or CANCELED.
				TreePath p1 = path.getParentPath();	
				p1=p1.getParentPath();
				ApfTreeTableNode a1 = (ApfTreeTableNode)p1.getLastPathComponent();
				if (!(a1 instanceof MiniPlanStatus)) 
				{p1=path.getParentPath().getParentPath().getParentPath();
			     a1 = (ApfTreeTableNode)p1.getLastPathComponent();}
			    if((a1.getStatus() == Status.FAILED) 
				   || (a1.getStatus() == Status.CANCELED)) {
			    restartButton.setEnabled( manageRole );
			    restartMenuItem.setEnabled( manageRole );
			    prestartMenuItem.setEnabled( manageRole );
				   }}

			}
		} else {

			// Activities can open their plugin monitor. Plans get the variables and recursion menu
			// items, plus the editor, stop recursion button and editor menu item when manageRole
			// is held.
			if (sel instanceof MiniActivityStatus) {
				monitorButton.setEnabled(true);
				menuViewActProgr.setEnabled(true);
			}

			if (sel instanceof MiniPlanStatus) {
				variablesMenuItem.setEnabled(true);
				recursionMenuItem.setEnabled(true);
				editorViewButton.setEnabled(manageRole);
				removeRecursion.setEnabled(manageRole);
				menuViewActPlan.setEnabled(manageRole);
			}

			if (sel.getStatus() == Status.PAUSED) {
				resumeButton.setEnabled( manageRole );
				resumeMenuItem.setEnabled( manageRole );
				presumeMenuItem.setEnabled( manageRole );
			}

			if (sel.getStatus() == Status.REGISTERED || sel.getStatus() == Status.WAITING  
				|| sel.getStatus() == Status.STARTED )	{
					pauseButton.setEnabled( manageRole );
					pauseMenuItem.setEnabled( manageRole );
					ppauseMenuItem.setEnabled( manageRole );
			}

			// Cancel Force is enabled only in this branch, so it is offered for plans and
			// activities and never for targets, gateways or depots.
			if (sel.getStatus() == Status.WAITING || sel.getStatus() == Status.STARTED || sel.getStatus() == Status.PAUSED
					|| sel.getStatus() == Status.STARTING || sel.getStatus() == Status.CANCEL_PENDING || sel.getStatus() == Status.REGISTERED ) {
				cancelForceButton.setEnabled( manageRole );
				cancelForceMenuItem.setEnabled( manageRole );
				pcancelForceMenuItem.setEnabled( manageRole );
			}
			
			if ((sel.getStatus() == Status.HOLD_BY_CONDITION) || (sel.getStatus() == Status.WAITING)
					   || (sel.getStatus() == Status.STARTING)||(sel.getStatus() == Status.STARTED)
					   ||(sel.getStatus() == Status.PAUSED)
					   ||(sel.getStatus() == Status.PAUSE_PENDING)
					   ||(sel.getStatus() == Status.REGISTERED)){
			cancelButton.setEnabled( manageRole );
			cancelMenuItem.setEnabled( manageRole );
			pcancelMenuItem.setEnabled( manageRole );}

			// plans not yet submitted can be updated, the others deleted
			if ((sel.getStatus() == Status.WAITING) || ((sel.getStatus() == Status.PAUSED) && (sel.getPreviousStatus() == Status.WAITING)) ) {
		    	updateMenuItem.setEnabled( manageRole );
		    	pupdateMenuItem.setEnabled( manageRole );
			} else if ( sel instanceof MiniPlanStatus ) {
				// Delete is first enabled for every plan outside the update case, then turned off
				// again unless the plan ended SUCCESS, FAILED or CANCELED. A FAILED plan also
				// allows recovery generation when both roles are held.
				deleteButton.setEnabled( manageRole );
				deleteMenuItem.setEnabled( manageRole );
				pdeleteMenuItem.setEnabled( manageRole );

				// generating recovery plan
				if (sel.getStatus() == Status.FAILED) {
					generateMenuItem.setEnabled( manageRole && preparationRole );
					pgenerateMenuItem.setEnabled( manageRole && preparationRole );
					generateButton.setEnabled( manageRole && preparationRole );
				}

				if ( (sel.getStatus() != Status.SUCCESS) 
						&& (sel.getStatus() != Status.FAILED)
						&& (sel.getStatus() != Status.CANCELED)) {
					deleteButton.setEnabled( false );
					deleteMenuItem.setEnabled( false );
					pdeleteMenuItem.setEnabled( false );
				}
			}
	
			// restart from plan!
			if ((sel instanceof MiniPlanStatus)&&((sel.getStatus() == Status.FAILED)
					|| (sel.getStatus() == Status.CANCELED) || (sel.getStatus() == Status.CANCELED_BY_CONDITION) || (sel.getStatus() == Status.SUCCESS))) {
				restartButton.setEnabled( manageRole );
				restartMenuItem.setEnabled( manageRole );
				prestartMenuItem.setEnabled( manageRole );
			}

			// restart from activity!
			if ((sel instanceof MiniActivityStatus)&&((sel.getStatus() == Status.FAILED) 
					|| (sel.getStatus() == Status.CANCELED) || (sel.getStatus() == Status.CANCELED_BY_CONDITION) || (sel.getStatus() == Status.SUCCESS))) {
				// Restart from an activity also needs the node one level up, its plan, to be
				// FAILED, CANCELED or SUCCESS.
				TreePath p1 = path.getParentPath();			
				ApfTreeTableNode a1 = (ApfTreeTableNode)p1.getLastPathComponent();
				if(a1.getStatus() == Status.FAILED 
						|| a1.getStatus() == Status.CANCELED || a1.getStatus() == Status.SUCCESS) {
					restartButton.setEnabled( manageRole );
					restartMenuItem.setEnabled( manageRole );
					prestartMenuItem.setEnabled( manageRole );
				}
			}
		}

		// Reached for any single selection that is not the root: view, refresh and the Ctrl+D
		// accelerator come back.
		refreshMenuItem.setEnabled(true);
		refreshButton.setEnabled(true);
		viewButton.setEnabled(true);
		viewMenuItem.setEnabled(true);
		viewMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
		pviewMenuItem.setEnabled(true);
		prefreshMenuItem.setEnabled(true);
	}

	/**
	 * Invoked when the button for changing trace level is pressed.
	 */
	
	public void handleChangeTraceLevel()
	{
		// The dialog is seeded with the current APMMonitor level. The chosen level is applied to
		// the running trace and saved as MONITOR trace_level, which main reads at the next start;
		// any exception is swallowed and the old level stays.
		int traceLevel ;	
		try {
			UpdateTraceLevelBox box = new UpdateTraceLevelBox(frame,trace.getTraceLevel("APMMonitor"));
			box.show();
			traceLevel = box.getTraceLevel();
			trace.updateTraceLevel("APMMonitor",traceLevel);
			
			Preferences pref = Preferences.getInstance();
			String strlevel = (new Integer(traceLevel)).toString();
			pref.setValue("MONITOR","trace_level",strlevel);
		} catch (Exception e) {}

	}
	
	
	/*
	 * method to check if the filter exists on the DataBase
	 */
	private boolean existsOnDB( String queryName ) {
		// Names are compared without case, so daily matches DAILY; a database error is traced and
		// counts as not found.
		boolean exists = false;
		Vector listQuery = null;
		try {
		    listQuery = db.getAllQueryNames( principal );
		    
		    for ( int i = 0; i <= listQuery.size() - 1; i++ ) {
		    	if ( ((String)listQuery.elementAt( i )).equalsIgnoreCase( queryName ) ) {
		    		return true;
		    	}
		    }
	    } catch ( Exception e ) {
			trace.printStackTrace(2,"Exception:",e);
	    }
		
		return exists;
	}
	
	/*
	 * Show the filter panel, so the user can choose a new filter
	 */
	public void handleShowFilterPanel() {
		
		// Opens FilterPanel with the database and principal, and does nothing more when it reports
		// no change. A filter without a query name is temporary: its data is applied and
		// filterName stays empty, so reloadCombo shows the temporary entry. A named filter sets
		// filterName only if it is saved for this principal. Both paths reload with applyFilter
		// false, because a lookup by the model's current filter name would overwrite the data just
		// set.
		FilterPanel filter = new FilterPanel(frame, true, true, db, principal);
		filter.setSize( 780, 700 );
		filter.show();
		if ( ! filter.isChanged() ) {
			return;
		}
		
		filterName = "";
		
		String newFilter = filter.getQueryModel().getQueryName();
		
		if ( newFilter == null ) {
			// temporary filter
			QueryModel queryModel = filter.getQueryModel();
			// QUERY_NAME is set to a placeholder before the data vector is read; a failure is
			// traced and the data used anyway.
			try {
				// set in the Combo -> temporary filter
				queryModel.setColumn("QUERY_NAME", "dummy", null);
				filterName = "";
			} catch ( Exception e ) {
				trace.printStackTrace(2,"Exception:",e);
			}			
			Vector qdata = queryModel.getDataVector();
			
			// set the filter by passing the new Vector:
			t_model.setFilterData( qdata );
			this.reloadAllData(false);
		} else {
			// get the new filter model:
			Vector qdata = filter.getQueryModel().getDataVector();
			
			// set the filter by passing the new Vector:
			t_model.setFilterData( qdata );
			if (existsOnDB(newFilter)){
				filterName = newFilter;
			}				
				
			// and reload all data:
			this.reloadAllData(false);
		}
	}


	/*
	 * Call a command: the button is the one chosen from the user 
	 *   after selection of the table node
	 * Pause, Resume, Cancel, Restart, Generate, Update, Cancel Force
	 */
	protected void handleCommandAction( ActionEvent e ) {
		// Collects the plan ID, record number, activity IDs and target names from the selection,
		// then performs the operation matching the event source. A plan selection sends empty
		// activity and target arrays, an activity selection one activity ID, and a target
		// selection one activity ID plus every selected target name.
		String planID = null;
		int planRecNum = 0;
		String planName = null;
		String actID[] = null;
		String tgtName[] = new String[0];

		// Check first for role
		if (! (checkRole ("monitorManage") )) {
			return;
		}

		String operation = null;
		// Update and Generate open their own property dialogs, so only the other operations ask
		// for confirmation; any answer other than Yes, including closing the dialog, cancels.
		if ( e.getSource() != updateMenuItem && 
			 e.getSource() != pupdateMenuItem &&
			 e.getSource() != generateMenuItem &&
			 e.getSource() != pgenerateMenuItem) {
			int response = JOptionPane.showConfirmDialog(frame, ApfMonitorResources.getResourceArray("Confirm Action?"), ApfMonitorResources.getString("Confirm Action"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			// check if the user chose the affermative answer:
			if ( response != javax.swing.JOptionPane.YES_OPTION ) { return; }
		}

		TreePath[] tp = treeTable.getTree().getSelectionPaths();
		if (tp == null) return; 
		
		ApfTreeTableNode sel = (ApfTreeTableNode)tp[0].getLastPathComponent();
		
		// The parent node is read for every selection but only used when an activity sits directly
		// under a plan, to supply the plan name.
		ApfTreeTableNode selParent = (ApfTreeTableNode)tp[0].getParentPath().getLastPathComponent();

			if (sel instanceof MiniPlanStatus) {
				MiniPlanStatus pl = (MiniPlanStatus)sel;
				planID = pl.getPlanId();
				planRecNum = pl.getRecNum();
				planName = pl.getPlanName();
				
				actID = new String[0];
			} else {
				if (sel instanceof MiniActivityStatus) {
					MiniActivityStatus act = (MiniActivityStatus)sel;
					planID = act.getPlanId();
					planRecNum = act.getRecNum();
					actID = new String[1];
					actID[0] = String.valueOf(act.getActivityId());
					operation = act.getActName();
					if ( selParent instanceof MiniPlanStatus ) {
						// if the parent is a plan, we get the name of the plan:
						planName = ((MiniPlanStatus) selParent).getPlanName();
					} 					
				} else {
					if (sel instanceof MiniTargetStatus) {
						// Several rows can be selected together when the first and last are
						// targets; rows between them that are not targets are skipped. Plan ID,
						// record number and activity come from the last target, and every target
						// name is sent.
						Vector tgtNames = new Vector();
						for (int ii=0; ii<tp.length;ii++) {
							if (!(tp[ii].getLastPathComponent() instanceof MiniTargetStatus)) continue;
							MiniTargetStatus t1 = (MiniTargetStatus)tp[ii].getLastPathComponent();
							planID = t1.getPlanId();
							planRecNum = ((t1).getRecNum());
							actID = new String[1];
							actID[0] = String.valueOf((t1).getActivityId());
							tgtNames.addElement((t1).getTargetName());
						}
						tgtName = new String[tgtNames.size()];
						tgtNames.copyInto(tgtName);
					}
				}
			}
		
		try
		{
			// The wait cursor is reset in the finally block whatever happens. Remote failures show
			// the control failed dialog, as does the RuntimeException that handleGenerate and
			// handleUpdate throw when loading the plan fails.
			frame.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
			APM ref = APMHelper.narrow( Dir.getDir().lookupInstance( "ActivityPlanner" ));
			if ( e.getSource() == pauseButton || e.getSource() == pauseMenuItem || e.getSource() == ppauseMenuItem) {
				ref.pause( planID, planRecNum, actID, tgtName );
			} else if ( e.getSource() == resumeButton || e.getSource() == resumeMenuItem || e.getSource() == presumeMenuItem) {
				ref.resume( planID, planRecNum, actID, tgtName );
			} else if ( e.getSource() == cancelButton || e.getSource() == cancelMenuItem || e.getSource() == pcancelMenuItem ) {
				ref.cancel( planID, planRecNum, actID, tgtName );
		    } else if ( e.getSource() == generateButton || e.getSource() == generateMenuItem || e.getSource() == pgenerateMenuItem ) {
		    	// Generation needs the preparationManage role on top of monitorManage, checked at
		    	// the time of the call.
		    	if ( checkRole ("preparationManage") ) {
			    	handleGenerate( planID, planRecNum );
		    	}
		    } else if ( e.getSource() == restartButton || e.getSource() == restartMenuItem || e.getSource() == prestartMenuItem ) {
				ref.restart(planID , planRecNum, actID, tgtName);
			} else if ( e.getSource() == updateMenuItem || e.getSource() == pupdateMenuItem) {
				handleUpdate(planID, planRecNum);										
			} else if ( e.getSource() == cancelForceButton || e.getSource() == cancelForceMenuItem || e.getSource() == pcancelForceMenuItem) {

				// Cancel Force goes through the command-line interface instead of a direct call.
				// For activity A1 of plan P the arguments are -f, -e A1, -@ P and -C -1; for a
				// plan, -e is left out. planName is only filled for plan selections and for
				// activities directly under a plan.
				String cliProgram = "wcntpln";
				Vector commandLine = new Vector();
				
				commandLine.addElement("-f");
						
				if(operation!=null)
					commandLine.addElement("-e "+operation);
					
				// add plan name to command line								
				commandLine.addElement("-@ "+planName);
				commandLine.addElement("-C -1");
									
				// the CLI call takes an array
				String[] cli = new String[commandLine.size()];
				for(int i=0; i<commandLine.size();i++) {
					cli[i] = (String)commandLine.elementAt(i);
				}	
					
				OctetListHolder std_out = new OctetListHolder ();
				std_out.value = new byte[0];
				ref.APMCli( cliProgram, cli, new OctetListHolder(), std_out);			
				
			}
		}
		catch ( Throwable t ) {
			showExceptionDialog(t,"control failed");
		} finally {
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
		}
	}

	/**
	 * Refreshes only the selected node through the matching reload method. Gateway refresh also
	 * reloads the targets under that gateway, while depot refresh only redraws the details.
	 */
	protected void handleRefresh( ActionEvent e ) {
		String planID = null;
		int planRecNum = 0;
		
		TreePath path = treeTable.getTree().getSelectionPath();
		if (path == null) return; 
		
		ApfTreeTableNode target = (ApfTreeTableNode)path.getLastPathComponent();
					
			if (target instanceof MiniPlanStatus) {
				MiniPlanStatus pl = (MiniPlanStatus)target;
				planID = pl.getPlanId();
				planRecNum = pl.getRecNum();
				reloadSelectedPlan( pl.getPlanId(), pl.getRecNum() );
			} else {
				if (target instanceof MiniActivityStatus) {
					MiniActivityStatus act = (MiniActivityStatus)target;
					reloadSelectedActivity( act.getPlanId(), act.getRecNum(), act.getActivityId() );
				} else {
					if (target instanceof MiniTargetStatus) {
						MiniTargetStatus t1 = (MiniTargetStatus)target;
						reloadSelectedTarget( t1.getPlanId(), t1.getRecNum(), t1.getActivityId(), t1.getTargetName() );
					} else {
						if (target instanceof MiniGatewayStatus) {
							MiniGatewayStatus gw = (MiniGatewayStatus)target;
							reloadGateway( gw.getPlanId(), gw.getRecNum(), gw.getActivityId(), gw.getGatewayName() );
						} else {
							if (target instanceof MiniDepotStatus) {
								MiniDepotStatus dp = (MiniDepotStatus)target;
								reloadSelectedDepot( dp.getPlanId(), dp.getRecNum(), dp.getActivityId(), dp.getDepotName() );
							}
						}		
					}
				}
			}
	}

	/**
	 * Reloads with the filter applied; called after the per-target filter dialog has changed the
	 * model.
	 */
	protected void handleFilter() {
		this.reloadAllData();
	}

	// check for roles
	protected boolean checkRole(String role) {
		// get a ref to security policy
		com.syrerio.apm.util.policy.TMESecurityPolicy pol = new TMESecurityPolicy();
		// Each call builds a new policy object and asks it again, so a role granted or removed
		// while the GUI runs takes effect on the next action. On refusal the NO_ROLE error is
		// shown with a fresh Frame as parent.
		boolean found = pol.checkOperation(role);
		if ( !found )  com.syrerio.apm.util.Tool.showErrorDialog(new Frame(), NO_ROLE);
		return ( found );
	}

	// update all button
	protected void updateAllByRoles() {
		// Refreshes the static role flags without showing any dialog, then recomputes the buttons;
		// the dispatcher calls it on the event thread after each automatic reload.
		com.syrerio.apm.util.policy.TMESecurityPolicy pol = new TMESecurityPolicy();
		manageRole = pol.checkOperation("monitorManage");
		preparationRole = pol.checkOperation("preparationManage");

		checkActionButtonEnablement();
	}

	/**
	 * Submission runs in stages: role check, plan chooser, properties dialog, plan checks, then a
	 * wsubpln command-line request whose result comes back over an IOM channel. The submitted copy
	 * is renamed to the chosen name, an @, the locale short date, a space and the start time, such
	 * as 09:05:03.
	 */
	protected void handleSubmit() {
	
		Hashtable parameter = new Hashtable();

		//check for minimal roles to execute the command
		if (! (checkRole ("monitorManage") )) {
			return;
		}
		String timeStampDate;
		String timeStampTime;
		String timeStamp;
	    int timeStampHours;
	    int timeStampMinutes;
	    int timeStampSeconds;
		Date timeStampdate;
		// The timestamp is taken before the chooser is shown, so the time in the new name is when
		// the action started, not when the plan was sent.
		timeStampdate = Calendar.getInstance( Locale.getDefault() ).getTime();
		timeStampDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(timeStampdate);
		timeStampTime ="";
		String strTemp;
		// Hours, minutes and seconds are each padded to two digits, so 9, 5 and 3 become 09:05:03.
		// The deprecated Date getters use the default time zone, which main may have replaced.
		timeStampHours = timeStampdate.getHours();
		strTemp = ""+timeStampHours;
		if (strTemp.length()==1)
		{
			strTemp = "0"+strTemp;	
		}
		timeStampTime = timeStampTime + strTemp;
		timeStampMinutes = timeStampdate.getMinutes();
		strTemp = ""+timeStampMinutes;
		if (strTemp.length()==1)
		{
			strTemp = "0"+strTemp;	
		}
		timeStampTime = timeStampTime + ":" + strTemp;
		timeStampSeconds = timeStampdate.getSeconds();
		strTemp = ""+timeStampSeconds;
		if (strTemp.length()==1)
		{
			strTemp = "0"+strTemp;	
		}
		timeStampTime = timeStampTime + ":" + strTemp;
		
		// The leading space separates the time from the date in the new name.
		timeStamp = " "+ timeStampTime;
		
		submitPlanChooser.show();

		// check if the user changed something
		if ( submitPlanChooser.isChanged() ) {
			String planID = submitPlanChooser.getPlanID();
			String planName = submitPlanChooser.getPlanName();
			String newPlanName = planName  + "@" + timeStampDate + timeStamp;

			try
			{
				// The layout and plan are loaded by the ID picked in the chooser; the rename and
				// date changes below apply to this loaded plan object.
				planLayout = planManager.loadPlanLayout( planID, "default" );
				ActivityPlan plan = planManager.loadPlan( planID );
				plan.rename(newPlanName);

				Date date = null;
				date = new Date();
				planLayout.setPlanID( plan.getPlanID());
				// A missing or past start-not-before is moved to now. The same check runs again
				// after the dialog, since the user may enter a past date there.
				if ( plan.getStartNotBefore() == null ) {
					plan.setStartNotBefore(date);
					} else {
						if ( plan.getStartNotBefore().before(date) ){
							plan.setStartNotBefore(date);
						}
				}
				// The loaded plan's variable table is published through the static hashVariables
				// field while the properties dialog is open.
				hashVariables = plan.getVariables();
				DialogBase properties = new PropertiesDialog(frame, false, true, planManager, false, false, true);
				properties.setData( plan );
				properties.show();
				
				if ( properties.isChanged() ) {
					Date da = null;

					try {	
					// some properties were changed, recalculating the date for start not before
					da = new Date();
					if ( plan.getStartNotBefore() == null ) {
						plan.setStartNotBefore(da);
					} else if ( plan.getStartNotBefore().before(da) ){
							plan.setStartNotBefore(da);
					}

					// now updating plan layout:
					planLayout.setPlanID( plan.getPlanID() );

					// submit1 and submit2 must both stay true. Undefined variables and unsupported
					// cancel-at-cutoff settings ask the user, while an incompatible pre-evaluation
					// condition shows an error and forces submit1 to false.
					boolean submit1 = true;
					if (!ActivityPlanChecker.checkAllVariablesDefined(plan)){
						Logger logger=Logger.getInstance();
						String msg=logger.getExMsg("NO_VALUE_FOR_VARIABLE_PROMPT");
						submit1=com.syrerio.apm.util.Tool.showConfirmMessage(frame, msg);
					}

					new PlanManager(db);
					// Index 2 of the plugin array is the Hashtable of plugins by application type,
					// which the checker receives.
					Hashtable plugins1 = (Hashtable) plugins[2];
					ActivityPlanChecker planChecker = new ActivityPlanChecker(plan,null,plugins1);
										
					// Evaluate plan before submitting...
					if (ActivityPlanChecker.checkPreEvalCondition(plan)) {
						com.syrerio.apm.util.Tool.showErrorDialog(frame,Logger.getInstance().getExMsg("INCOMPATIBLE_PRE_EVAL_CONDITION"));						
						submit1 = false;
					}
					
					boolean submit2 = true;
					if (planChecker.CheckCancelAtCutoff(plan)){
						Logger logger = Logger.getInstance();
						String msg = logger.getExMsg("CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT");
						submit2 = com.syrerio.apm.util.Tool.showConfirmMessage(frame, msg);
					}
					
					if (submit1 && submit2){
							frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
							APM ref = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));
		
							// A new IOM object supplies the key sent as the -k parameter; the
							// reply is read from the same object after APMCli returns.
							iom iomanager = new iom();
							byte[] returnKey = iomanager.getKey();
		
							String cliProgram = "wsubpln";
							String cliParameter[] = planParams( plan, planName, returnKey );
		         
							OctetListHolder std_out = new OctetListHolder ();
							std_out.value = new byte[0];
		
							trace.trace(5,"The submission request is sent to Server");
		
							ref.APMCli( cliProgram, cliParameter, new OctetListHolder(), std_out );
						
							trace.trace(4,"Waiting for the answer...");

							// the server sends the result back through the IOM channel
							ByteArrayOutputStream bb;
							try {
								// The channel is read until receive returns null, appending each
								// chunk. Any failure closes the channel and becomes an exception
								// with the IOMError text, which the catch below shows after
								// deleting the plan row.
								iomanager.open(120);
								bb = new java.io.ByteArrayOutputStream();
								// reading
								byte l[] = null;
								do {
									l = iomanager.receive();
									if (l!=null)
										 bb.write(l);
								} while (l!=null);
								bb.close();
		
								iomanager.close();
							} catch(Throwable t) {
								trace.printStackTrace(2,"Got an exception while receiving data:  ", t);
								iomanager.close();
								throw new Exception(nlsResources!=null?
									nlsResources.getString("IOMError"):"Got an IOM connection error while retrieving data from the server.");
							}
		
							// A non-zero return code with error text raises an exception carrying
							// that text. The catch below then deletes the ACTIVITY_PLAN row for
							// the submitted plan ID, ignoring errors from the delete, and shows
							// the message.
							decodeReceivedData(bb.toByteArray());
					}

					} catch (Exception e) {
						trace.trace(5,"Exception found, sending the submission of plan to Server: "+e.toString());
						try {
							db.delete_ACTIVITY_PLAN(plan.getPlanID());
						}catch (Exception ex){}
						// An exception without a message is traced but not shown to the user.
						String msg = e.getMessage();
	
						if (msg != null) {
							com.syrerio.apm.util.Tool.showMessageDialog(frame,msg);	
						}
						trace.printStackTrace(2,"Exception:",e);
					} finally {
						frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
					}
				
		}
		
		}
		catch ( Throwable e ) {
			// Failures while loading the plan or showing the dialogs end here, outside the cursor
			// handling.
			showExceptionDialog(e,"load failed");
		}
		}
	}
		
	
	
	/**
	 * Splits the server reply into output and error byte arrays and turns a failing return code
	 * into an exception. A zero length leaves that array null, and the return code is byte 0.
	 */
	private Object[] decodeReceivedData(byte[] b) throws Exception {

			// layout: return code, length and bytes of the output, length and bytes of the error
			trace.trace(5,"Received data: "+b.length);
			byte rc = b[ 0 ];
			trace.trace(5,"rc: "+rc);
			// (x+256)%256 maps a signed byte to 0..255, e.g. -1 to 255, before bytes 1 to 4 are
			// shifted into a big-endian output length. Example: 0, then 0 0 0 2, two output bytes,
			// then 0 0 0 0 gives return code 0, a two-byte output and no error.
			int len1 =
				((b[ 1 ]+256)%256 << 24 ) |
				((b[ 2 ]+256)%256 << 16 ) |
				((b[ 3 ]+256)%256 <<  8 ) |
				((b[ 4 ]+256)%256 ) ;
			trace.trace(5,"len1: "+len1);
			byte[] data1 = null;
			byte[] data2 = null;
			if (len1 > 0) {
				data1 = new byte[len1];
				System.arraycopy(b, 5, data1, 0, len1);
			}
			// The error length starts right after the output, at 5+len1; with two output bytes it
			// is read from bytes 7 to 10 and the error copied from byte 11.
			int len2 =
				((b[ 5+len1 ]+256)%256 << 24 ) |
				((b[ 6+len1 ]+256)%256 << 16 ) |
				((b[ 7+len1 ]+256)%256 <<  8 ) |
				((b[ 8+len1 ]+256)%256 ) ;
			trace.trace(5,"len2: "+len2);
			if (len2 > 0) {
				data2 = new byte[len2];
				System.arraycopy(b, (9+len1), data2, 0, len2);
			}
			trace.trace(5,"Data decoded succesfully");
			// Only a non-zero code with error bytes raises; a non-zero code without them returns
			// normally.
			if ( rc != 0 && data2 != null ) {
				throw new Exception(new String(data2, "UTF8"));
			}
			return (new Object[] {data1, data2});
		}

	/**
	 * Shows the generate variant of PropertiesDialog for the stored plan, then sends wgenpln with
	 * the planParamsGenerate arguments. Errors while sending show the submit failed dialog; errors
	 * while loading become a RuntimeException, which handleCommandAction reports as control
	 * failed.
	 */
	protected void handleGenerate( String planID, int planRecNum ) {
		ActivityPlan plan;
		String p_id = planID;
			
		try
		{
			planLayout = planManager.loadPlanLayout( p_id, "default" );
			plan = planManager.loadPlan( p_id );
			// The name is read before the dialog, so -p carries the stored name while -n carries
			// whatever name the dialog left on the plan.
			String planName = plan.getName();
					
			DialogBase properties = new PropertiesDialog(frame, false, true, planManager, false, true, false);
			properties.setData( plan );
			properties.show();
				
			if ( properties.isChanged() ) {
				try { 
						frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
						APM ref = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));
						
						String cliParameter[];
						cliParameter = planParamsGenerate(plan, planID,planName, planRecNum);
					
						String cliProgram = "wgenpln";
						OctetListHolder std_out = new OctetListHolder ();
						std_out.value = new byte[0];
						trace.trace(5,"The generation request is sent to Server");
						ref.APMCli( cliProgram, cliParameter, new OctetListHolder(), std_out );
							
					} catch (Exception e) {
						trace.trace(5,"Exception found, sending the submission of plan to Server: "+e.toString());
					showExceptionDialog(e,"submit failed");
					}
					finally {
						frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
					}
			}
		}
		catch (Exception e)
		{
			trace.trace(3," Exception in handleGenerate()"+e.getMessage());
			throw new RuntimeException(e.toString());
		}
					
	}

	/**
	 * Update path for a plan not yet started: reload, edit, apply the variables, move the start
	 * date to now if needed, and send wupdpln. No IOM key is passed, so planParams emits no -k,
	 * and only an exception from APMCli reports a failure.
	 */
	protected void handleUpdate( String planID, int planRecNum ) {
		ActivityPlan plan;
		String p_id = planID;
		try
		{
			planLayout = planManager.loadPlanLayout( p_id, "default" );
			plan = planManager.loadPlan( p_id );
			planLayout.setPlanID(plan.getPlanID());
			hashVariables = plan.getVariables();
			String planName = plan.getName();	

			DialogBase properties = new PropertiesDialog(frame, false, true, planManager, true);
			properties.setData( plan );
			properties.show();
				
			if ( properties.isChanged() ) {
				try { 

					// The plan's table was stored in the static hashVariables before the dialog;
					// whatever table that field now holds, including one put there by
					// handleShowVariablesDialog, becomes the plan's variables.
					plan.setVariables(hashVariables);

					Date da = new Date();
					if ( plan.getStartNotBefore() == null ) {
						plan.setStartNotBefore(da);
					} else {
						if ( plan.getStartNotBefore().before(da) ){
							plan.setStartNotBefore(da);
						}
					}

					// now updating plan layout:
					planLayout.setPlanID( plan.getPlanID() );

					boolean submit1 = true;
					if (!ActivityPlanChecker.checkAllVariablesDefined(plan)){
						Logger logger = Logger.getInstance();
						String msg = logger.getExMsg("NO_VALUE_FOR_VARIABLE_PROMPT");
						submit1 = com.syrerio.apm.util.Tool.showConfirmMessage(frame, msg);
					}
					
					if (submit1){
						frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
						APM ref = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));
	
						String cliProgram = "wupdpln";
						String cliParameter[] = planParams( plan, planName, null );
	
						OctetListHolder std_out = new OctetListHolder ();
						std_out.value = new byte[0];
	
						trace.trace(5,"The Update request is sent to Server");
	
						ref.APMCli( cliProgram, cliParameter, new OctetListHolder(), std_out );
	
					}
				} catch (Exception e) {
					// A failure while sending the update is reported; the finally block still
					// resets the cursor.
					trace.trace(5, "Exception found, sending the update of plan to Server: " + e.toString());
					showExceptionDialog(e, "submit failed");
					return;
				} finally {
					frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
				}
			}
		}
 catch ( Exception e ) {
			trace.printStackTrace( 3," Exception in handleUpdate()", e);
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * Snapshot of the expanded paths below the root, taken before the structure change resets the
	 * tree; JTree returns null when the root itself is not expanded.
	 */
	private Enumeration getExpandedPaths()
	{
		javax.swing.tree.TreePath rootPath = new javax.swing.tree.TreePath(t_model.getRoot());
		return treeTable.getTree().getExpandedDescendants(rootPath);
	}

	/**
	 * Expands each saved path again; paths deeper than the root plus one level also get
	 * setExpandedState on the tree view.
	 */
	private void restoreExpandedPaths(java.util.Enumeration eEnum)
	{
		// now repaint tree 
		int pCount = 0;
		javax.swing.tree.TreePath tp;
		if ( eEnum != null ) {
			while ( eEnum.hasMoreElements() ) {
				pCount++;
				tp = (javax.swing.tree.TreePath)eEnum.nextElement();
				
				treeTable.getTree().expandPath( tp );
				if (tp.getPathCount()>2) {
					treeTable.getTree().setExpandedState(tp);
				}
			}
		}
	}
	
	/**
	 * Order matters: the expanded paths must be read before fireTreeStructureChanged, which resets
	 * the tree's expansion, and applied again after it.
	 */
	private void modelUpdateGraphicUI()
	{
			Object[] pl = new Object[1];
			pl[0]=t_model.getRoot();
			Enumeration eEnum = getExpandedPaths();
			t_model.fireTreeStructureChanged(this,pl,null,null);
			
			restoreExpandedPaths( eEnum );
	}

	/**
	 * Role-checked clean-up dialog opened with no parent frame; the ClearParameters are loaded
	 * before the dialog receives them.
	 */
	protected void handleCleanUp () {
       
        if (! (checkRole ("monitorManage") )) {
            return;
        }
        
        try {
            DialogBase properties = new CleanUpDialog( null );
            ClearParameters clearParams = new ClearParameters();
            clearParams.load();
            properties.setData( clearParams );
            properties.show();
        } 
        catch (Exception e){
            showExceptionDialog(e, "load failed");
        }
    }

	/**
	 * Opens the plan editor on the stored plan with its default layout, after resetting the
	 * position counters used by handleActivityCreated.
	 */
	protected void handleShowEditorView() {
		// check role
		if (! (checkRole ("monitorManage") )) {
			return;
		}

		try
		{		
			// Any selection other than a plan fails this cast; the error is traced and reported.
			MiniPlanStatus tn = (MiniPlanStatus)treeTable.getTree().getSelectionPath().getLastPathComponent();
			planLayout = planManager.loadPlanLayout( tn.getPlanId(), "default" );
			ActivityPlanData plan = (ActivityPlanData)planManager.loadPlan(tn.getPlanId());
			plan.setPlanLayout( planLayout );	
			posCounterx = 0;
			posCountery = 0;
			new APMEditorView(plan, plugins).show();
		} catch (Exception e) {
			trace.printStackTrace(2,"Exception:",e);
			showExceptionDialog(e, "load failed");
		}
	}
	
	/**
	 * Looks up the selected activity's row for its application type and plugin-specific ID and
	 * picks the plugin registered for that type. If the plugin supports monitoring, its monitor
	 * runs on a daemon thread, so the event thread is not held and the thread does not keep the
	 * JVM alive. A missing row, a null plugin-specific ID or an unsupported plugin each show a
	 * warning, while an unknown type does nothing.
	 */
	protected void handleShowMonitorGUI(ActionEvent e)
	{
		 {
			TreePath tp = treeTable.getTree().getSelectionPath();
	
			if (tp == null) return;
			Object t;
			t = tp.getLastPathComponent();
			MiniActivityStatus ac;
	
			if (t instanceof MiniActivityStatus) {
				ac = (MiniActivityStatus)t;
					
	              
				Thread runner;
				ISchedulableApplication plugin_=null;
				ResultSet activityData=null;
	
				try {
	                
					activityData = db.queryActivityStatusById(ac.getPlanId(), ac.getActivityId(), ac.getRecNum());

					if (!activityData.next()) { 
					    showWarningDialog("act data failed"); 
					
					} else  // start the driver
					{
						String appl_type = activityData.getString("APPLICATION_TYPE");
						String ApplSpecActId = activityData.getString("APPL_SPEC_ACT_ID");
						
						if (ApplSpecActId==null)
						{ showWarningDialog("not supp or not started");}
						else {
							Hashtable pluginData = (java.util.Hashtable)plugins[2];
							plugin_ = (ISchedulableApplication)pluginData.get(appl_type);  //select the correct driver
							if (plugin_ !=null)
							{
								if (!plugin_.getControlCapabilities().isMonitorSupported(0,null)) 
										{ showWarningDialog("not supported");}
								else
								{	
									//start the monitor GUI passing it the ApplSpecActId of the Activity
			                        
									runner = new Thread(new MonitorLauncher(plugin_,ApplSpecActId));
									runner.setDaemon(true);
									runner.start();
								}
							}	
						}
					}	
			       } catch (Exception exc1) 
	                {showWarningDialog("cant start"); };        	
	            }
	            
		}
	}	
							
	/**
	 * Carries the plugin and ID into the worker thread; a ControlOperationException is traced and
	 * reported as the GUI not being installed.
	 */
	class MonitorLauncher implements Runnable {	           
	     
	       private ISchedulableApplication plugin_;
	       private String ApplSpecActId;
	       
	       public MonitorLauncher(ISchedulableApplication plugin, String asactid) {
		     plugin_ = plugin;
	         ApplSpecActId=asactid;
	       }

	       
	       public void run() {
			   try	{
			        plugin_.monitorOperation(ApplSpecActId);
			   }
				catch (ControlOperationException cot)
				{ 
					trace.printStackTrace(2,"Exception:",cot);
					showWarningDialog("MDist Gui not installed");
				}
			    
		   }
	}
	
    /**
     * Handle activity addition to a plan
     * 
     * @param ev
     *            holds reference to the activity just created
     */

	public void handleActivityCreated(com.syrerio.apm.model.FactoryEvent ev) {
		// The activity is cast to ActivityData without a check, and planLayout must already hold
		// the layout of the plan being built.
		ActivityData act = (ActivityData)ev.getActivity();
		if (planLayout.getActivityPosition(act.getActivityID()) == null) {
			posCounterx++;
			posCountery++;
			
			// Activities without a saved position are placed on a diagonal of four, 75 pixels
			// apart: (75,75), (150,150), (225,225), (300,300). The fifth restarts the diagonal
			// with incrx raised to 105, giving (180,75), then (255,150), and each later group of
			// four moves another 105 to the right.
			if (posCountery <= 4){
				xact = posCounterx*incr+incrx;
				yact = posCountery*incr;
			}
			else {
				posCounterx = 1;
				posCountery = 1;
				incrx += 105;// se e' stata lanciata la posizione "normale" va incrementata: la prima volta e' incr+105=180
				xact = posCounterx*incr+incrx;
				yact = posCountery*incr;
			}

			com.syrerio.apm.model.Position p = new com.syrerio.apm.model.Position();
			p.setX(xact);
			p.setY(yact);
			planLayout.addActivityPosition(act.getActivityID(), p);
		}
		
		// replace the viewData x,y with those of the position of this activity saved before
		com.syrerio.apm.model.Position tmp = planLayout.getActivityPosition(act.getActivityID());
		act.setX(tmp.getX());
		act.setY(tmp.getY());
	}

	/**
	 * Handle plan addition to manager
	 * 
	 * @param ev holds reference to the plan just created
	 */

	public void handlePlanCreated(com.syrerio.apm.model.FactoryEvent ev) {
		// Resets the diagonal placement, so the first activity of a new plan goes to (75,75).
		posCounterx=0;
		posCountery=0;
		incrx = 0;
		com.syrerio.apm.data.ActivityPlanData plan = (com.syrerio.apm.data.ActivityPlanData)ev.getPlan();
	}

	/**
	 * Short form that reapplies the model's saved filter by name.
	 */
	private void reloadAllData() 
	{
		this.reloadAllData (true);
	}
	
	/**
	 * Synchronized because the dispatcher thread and the event thread both call it. Off the event
	 * thread it only queues a TableUpdater, which calls the short form on the event thread, so
	 * that path always fetches the filter whatever applyFilter says. On the event thread the
	 * dispatcher is paused for the duration and resumed afterwards, which also restarts its
	 * countdown.
	 */
	private synchronized void reloadAllData (boolean applyFilter)
	{
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new TableUpdater(t_model));
		}
		else {
			frame.setCursor(Cursor.WAIT_CURSOR);
			if (IsDispatcherActive()) dispatcher.pauseAutomaticUpdate();
			
			try {
				planManager.checkDbConnection();
				
				// Managing of the filter during the reloadAllData:
				String tmpFilter = t_model.getFilterName();
				QueryModel qm = null;
				
				// check if the table model has to load the temporary filter:
				if (   ( tmpFilter != null )
					&& ( applyFilter      )
				   )
				{
					// A failed lookup shows TEMP_FILTER_ERR and returns early, so the dispatcher
					// and cursor are restored here as well.
					try {
						qm = db.getQueryForGUI( tmpFilter, principal );
					} catch (Exception e) {
						Tool.showErrorDialog(frame, TEMP_FILTER_ERR);
						if (IsDispatcherActive()) dispatcher.resumeAutomaticUpdate();
						frame.setCursor(Cursor.DEFAULT_CURSOR);
						return;
					}
					Vector qdata = qm.getDataVector();
	
					// set the filter by passing the new Vector:
					t_model.setFilterData( qdata );					
				}
								
				// reloadCombo runs after the model reload, so the combo lists the current saved
				// names and selects filterName again without firing recallFilter.
				t_model.reloadAllData();
				reloadCombo();
				
			
			} catch (Throwable t) {
				// Any other failure is traced and the steps below still run, showing whatever the
				// model now holds.
				trace.printStackTrace(1, "Got Exception", t);
			}
			// If an activity is selected, show defails:
			if (t_model.getSelected()!=null)
				 t_model.setSelected(t_model.getSelected());
			// Rebuilds the tree while keeping its expansion; the selected path was set again on
			// the model just before.
			modelUpdateGraphicUI();
			
			if (IsDispatcherActive()) dispatcher.resumeAutomaticUpdate();
			
			showItemDetails(t_model.getSelected());
			frame.setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	 * Refreshes one plan in the model and redraws the details of the item shown. Failures become
	 * RuntimeExceptions, which handleRefresh does not catch, so they leave the Swing listener
	 * call.
	 */
	protected void reloadSelectedPlan(String planID, int planRecNum) {
		try {
			planManager.checkDbConnection();
			t_model.reloadSelectedPlan( planID, planRecNum );
			showItemDetails(t_model.getSelected());
		} catch (Throwable t) {
			trace.printStackTrace(3, " Exception in reloadSelectedPlan()", t);
			throw new RuntimeException(t.toString());
		}
	}

	protected void reloadSelectedActivity(String planID, int planRecNum, int activityID) {
		try {
			planManager.checkDbConnection();
			t_model.reloadSelectedActivity( planID, planRecNum, activityID );
			showItemDetails(t_model.getSelected());
		} catch (Throwable t) {
			trace.printStackTrace(3, " Exception in reloadSelectedActivity()", t);
			throw new RuntimeException(t.toString());
		}
	}
	
	protected void reloadSelectedTarget(String planID, int planRecNum, int activityID, String targetName) {
		try {
			planManager.checkDbConnection();
			t_model.reloadSelectedTarget( planID, planRecNum, activityID, targetName );
			showItemDetails(t_model.getSelected());		
		} catch (Throwable t) {
			trace.printStackTrace(3, " Exception ",t);
			throw new RuntimeException(t.toString());
		}
	}

	/**
	 * Reloads the gateway node and then the targets under it in the model.
	 */
	protected void reloadGateway( String planID, int planRecNum, int activityID, String gatewayName ) {
		try {
			planManager.checkDbConnection();
			t_model.reloadGateway( planID, planRecNum, activityID, gatewayName );
			t_model.reloadTargetsToGateways( planID, planRecNum, activityID, gatewayName );
			showItemDetails(t_model.getSelected());
		} catch (Throwable t) {
			trace.printStackTrace(3, " Exception ", t);
			throw new RuntimeException(t.toString());
		}
	}
	
	/**
	 * Checks the connection and redraws the details of the item shown; it does not ask the model
	 * to reload the depot.
	 */
	protected void reloadSelectedDepot( String planID, int planRecNum, int activityID, String depotName ) {
		try {
			planManager.checkDbConnection();
			showItemDetails(t_model.getSelected());		
		} catch (Throwable t) {
			trace.printStackTrace(3, " Exception ", t);
			throw new RuntimeException(t.toString());
		}
	}

	/**
	 * Toggles the detail view. Paths are compared through their string forms. On a match the
	 * model's selection is cleared, the icon is removed from the selected row's cell renderer and
	 * the empty card is shown; otherwise the current path becomes the item shown.
	 */
	protected void showSelectedItem() {
		TreePath curSel = treeTable.getTree().getSelectionPath();				
		// a second request on the shown item hides its details
		if ((t_model.getSelected() != null) && (t_model.getSelected().toString().equals(curSel.toString()))) {
			t_model.setSelectedToNull();
			((DefaultTableCellRenderer)(treeTable.getCellRenderer(treeTable.getSelectedRow(),0))).setIcon(null);
			if (!SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(new CardChooser(cardPanel,NO_VIEW));
			}
			else {
				((CardLayout)(cardPanel.getLayout())).show(cardPanel,NO_VIEW);
			}
			frame.repaint();
		}
		else {		
			t_model.setSelected(curSel);
			showItemDetails(curSel);
		}
	}
	
	/**
	 * Deletes only plans; any other selection passes the role check, moves the selection and does
	 * nothing else.
	 */
	protected void deleteSelectedItem() {
		if (!checkRole ("monitorManage")) {
			return;
		}
		
		ApfTreeTableNode sel;
	
		TreePath path = treeTable.getTree().getSelectionPath();
		if (path == null) {
			return;
		}
	
		sel = (ApfTreeTableNode)path.getLastPathComponent();
		int selRows[] = treeTable.getTree().getSelectionRows();
		// Moves the selection to the next row before deleting, as eliminateRecursion does.
		treeTable.getTree().setSelectionRow(selRows[0]+1);
		if (sel instanceof MiniPlanStatus) {
			try {
				planManager.checkDbConnection();
				MiniPlanStatus pl = (MiniPlanStatus)sel;
				
				t_model.deletePlan( pl );
				if (t_model.getSelected()!= null) {
					String s1 = t_model.getSelected().toString(); 
					String s2 = path.toString();
					trace.trace(4,"t_model:"+s1);
					trace.trace(4,"selPath:"+s2);
					// Strips the closing bracket so descendants match too: for [root, P] the
					// prefix is [root, P, and a shown item [root, P, A1] starts with that prefix
					// plus a comma and space, so its details are cleared along with the plan's.
					String s3 = s2.substring(0,s2.length()-1);
					if (s1.equals(s2) || s1.startsWith(s3 + ", ")) {
						t_model.setSelectedToNull();
						((DefaultTableCellRenderer)(treeTable.getCellRenderer(treeTable.getSelectedRow(),0))).setIcon(null);
						if (!SwingUtilities.isEventDispatchThread()) {
							SwingUtilities.invokeLater(new CardChooser(cardPanel,NO_VIEW));
						}
						else {
							((CardLayout)(cardPanel.getLayout())).show(cardPanel,NO_VIEW);
						}
					}
				}
			} catch (Throwable t) {
				trace.printStackTrace(3, " Exception in deleteSelectedItem()",t);
			}
		}
	}

	/**
	 * Dispatches on node type; the root or any other node shows nothing and leaves the current
	 * card.
	 */
	protected void showItemDetails(TreePath sel) {
		if (sel == null) return;
		ApfTreeTableNode target = (ApfTreeTableNode)sel.getLastPathComponent();
		if (target instanceof MiniPlanStatus)
			showPlanDetails((MiniPlanStatus)target);
		else if (target instanceof MiniActivityStatus) 
			showActivityDetails((MiniActivityStatus)target);
		else if (target instanceof MiniGatewayStatus) 
			showGatewayDetails((MiniGatewayStatus)target);
		else if (target instanceof MiniDepotStatus) 
			showDepotDetails((MiniDepotStatus)target);
		else if (target instanceof MiniTargetStatus) 
			showTargetDetails((MiniTargetStatus)target);
	}

	/**
	 * Builds a full plan instance from the plan status row, fills its per-state counts from
	 * queryActivityByStatus and shows the plan card. Without a row, the card and the view's model
	 * stay as they were. From another thread the card switch is queued with invokeLater.
	 */
	protected void showPlanDetails( MiniPlanStatus t) {
		try {
			frame.setCursor(Cursor.WAIT_CURSOR);
			ResultSet resultView = db.queryPlanStatus( t.getPlanId(), t.getRecNum() );
			if ( resultView.next() ) {
			ActivityPlanInstance model =
					DBInterface.makePlanInstance( DBInterface.makePlan( resultView, new Factory() ), resultView );
				model.entriesStats = new ExecutionStats();
				ResultSet numberView = db.queryActivityByStatus( t.getPlanId(), t.getRecNum() );
				while ( numberView.next() ) {
					model.entriesStats.setStateCount( DBInterface.getTargetStatus(numberView),
						DBInterface.getCounter(numberView));
				}
				planView.setModel( model );
				if ( !SwingUtilities.isEventDispatchThread() ) {
					SwingUtilities.invokeLater( new CardChooser( cardPanel, PLAN_VIEW ) );
				} else {
					((CardLayout)(cardPanel.getLayout())).show( cardPanel, PLAN_VIEW );
				}
			}
		} catch (Exception e) {
			trace.printStackTrace(2,"Exception:",e);
			showExceptionDialog(e,"details failed");
		} finally {
			frame.setCursor(Cursor.DEFAULT_CURSOR);
		}
	}
	
	/**
	 * Sums the gateway's target counts per state and derives its start and completion times from
	 * the same rows.
	 */
	protected void showGatewayDetails(MiniGatewayStatus gw) {
		try {
			frame.setCursor(Cursor.WAIT_CURSOR);
			GatewayStatus model = new GatewayStatus(gw.getPlanId(), gw.getRecNum(), gw.getActivityId(), gw.getGatewayName());
			ExecutionStats st = new ExecutionStats();
			ResultSet i = null;
			Timestamp startTime = null;
			// Start becomes the earliest START_TIME of the rows. Completion starts at the epoch
			// and takes the latest COMPLETION_TIME, but one row without one sets it to null for
			// good: completions 10:00, none and 11:00 give null. With no rows the start stays null
			// and the completion stays at the epoch.
			Date completionTime = new Date(0);
			i = db.queryTargetStatusByGateway(gw.getPlanId(), gw.getActivityId(), gw.getRecNum(), gw.getGatewayName());
			while (i.next()) {
				st.setStateCount(DBInterface.getTargetStatus(i), DBInterface.getCounter(i));
				Date t1 = i.getTimestamp("START_TIME");
				if (t1 != null) {
					if (startTime == null || t1.before(startTime)) {
						startTime = (Timestamp)t1;
					}
				}
				// a target without completion time leaves the gateway not completed
				Date t2 = i.getTimestamp("COMPLETION_TIME");
				if (t2 != null) {
					if (completionTime != null && t2.after(completionTime)) {
						completionTime = t2;
					}
				} else {
					completionTime = null;
				}
			}
			model.setStats(st);
			model.setStartTime(startTime);
			model.setCompletionTime(completionTime);
			gwView.setModel(model);
			if (!SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(new CardChooser(cardPanel,GATEWAY_VIEW));
			}
			else {
				((CardLayout)(cardPanel.getLayout())).show(cardPanel, GATEWAY_VIEW);
			}
		} catch (Exception e) {
			showExceptionDialog(e,"details failed");
		} finally {
			frame.setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	 * Same aggregation as showGatewayDetails, over the target rows of the depot.
	 */
	protected void showDepotDetails(MiniDepotStatus dpt) {
		try {
			frame.setCursor(Cursor.WAIT_CURSOR);
			DepotStatus model = new DepotStatus(dpt.getPlanId(), dpt.getRecNum(), dpt.getActivityId(), dpt.getDepotName());
			ExecutionStats st = new ExecutionStats();
			ResultSet i = null;
			Timestamp startTime = null;
			Date completionTime = new Date(0);
			i = db.queryTargetStatusByDepot(dpt.getPlanId(), dpt.getActivityId(), dpt.getRecNum(), dpt.getDepotName());
			while (i.next()) {
				st.setStateCount(DBInterface.getTargetStatus(i), DBInterface.getCounter(i));
				Date t1 = i.getTimestamp("START_TIME");
				if (t1 != null) {
					if (startTime == null || t1.before(startTime)) {
						startTime = (Timestamp)t1;
					}
				}
				Date t2 = i.getTimestamp("COMPLETION_TIME");
				if (t2 != null) {
					if (completionTime != null && t2.after(completionTime)) {
						completionTime = t2;
					}
				} else {
					completionTime = null;
				}
			}
			model.setStats(st);
			model.setStartTime(startTime);
			model.setCompletionTime(completionTime);
			depotView.setModel(model);
			if (!SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(new CardChooser(cardPanel, DEPOT_VIEW));
			}
			else {
				((CardLayout)(cardPanel.getLayout())).show(cardPanel, DEPOT_VIEW);
			}
		} catch (Exception e) {
			showExceptionDialog(e,"details failed");
		} finally {
			frame.setCursor(Cursor.DEFAULT_CURSOR);
		}
	
	}

	protected void showActivityDetails(MiniActivityStatus t) {
		try {
			frame.setCursor(Cursor.WAIT_CURSOR);
			// the activity model for Activity View cannot be the MiniActivityStatus but a full ActivityInstance
			ResultSet resultView = db.queryActivityStatusById( t.getPlanId(), t.getActivityId(), t.getRecNum() );
			if ( resultView.next() ) {
				ActivityInstance model =
						DBInterface.makeActivityInstance( DBInterface.makeActivity( resultView, new Factory() ), resultView );
				// Target counts per state come from queryTargetStatusByActivity; the card switches
				// only when the activity row exists.
				model.targetStats = new ExecutionStats();
				ResultSet n = db.queryTargetStatusByActivity( t.getPlanId(), t.getActivityId(), t.getRecNum() );
				while ( n.next() ) {
					model.targetStats.setStateCount( DBInterface.getTargetStatus(n), DBInterface.getCounter(n) );
				}
			actView.setModel( model );
			if (!SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeLater(new CardChooser(cardPanel,ACTIVITY_VIEW));
			}
			else {
				((CardLayout)(cardPanel.getLayout())).show(cardPanel, ACTIVITY_VIEW);
				}
			} 
		}catch (Exception e) { showExceptionDialog(e,"details failed"); 
		} finally { frame.setCursor(Cursor.DEFAULT_CURSOR); }
	}

	/**
	 * The target model is built by db.makeTargetStatus from the first row returned; with no row
	 * nothing changes.
	 */
	protected void showTargetDetails(MiniTargetStatus t) {
		try {
			frame.setCursor(Cursor.WAIT_CURSOR);
			ResultSet resultView = db.queryTargetStatus( t.getPlanId(), t.getRecNum(), t.getActivityId(), t.getTargetName(), false);
			if ( resultView.next() ) {
				TargetStatus model = db.makeTargetStatus( resultView );
				targetView.setModel( model );
				if (!SwingUtilities.isEventDispatchThread()) {
					SwingUtilities.invokeLater(new CardChooser(cardPanel,TARGET_VIEW));
				}
				else {
					((CardLayout)(cardPanel.getLayout())).show(cardPanel, TARGET_VIEW);
				}
				
			}
		} catch (Exception e) { showExceptionDialog(e,"details failed");
		} finally { frame.setCursor(Cursor.DEFAULT_CURSOR); }
	}

	public int getAutoUpdateInterval() {
		return updInterval;
	}

	/**
	 * Stores seconds in memory and in the preferences; the running dispatcher changes only when
	 * syncDispatcher is called.
	 */
	public void setAutoUpdateInterval(int interval) {
		updInterval = interval;
		pref.setValue("MONITOR","auto_update_interval", String.valueOf(interval));
	}

	public boolean IsAutoUpdateEnabled() {
		return updEnabled;
		}

	/**
	 * Persists the flag as true or false, matching the exact comparison the constructor makes at
	 * start.
	 */
	public void setIsAutoUpdateEnabled(boolean enabled) {
		updEnabled = enabled;
		pref.setValue("MONITOR","enable_auto_update", (enabled)?"true":"false");
	}

	/**
	 * Applies the stored settings: if enabled, starts a thread or changes the running one's
	 * interval, converting seconds to milliseconds; if disabled, stops and drops the thread.
	 */
	public void syncDispatcher() {
		if (IsAutoUpdateEnabled()) {
			getAutoUpdateDispatcher(getAutoUpdateInterval()*1000);
		} else {
			killDispatcher();
		}
	}

	/**
	 * Clears keepListening so the run loop ends at its next check, then stops and joins the thread
	 * before dropping it. If the join is interrupted, the field keeps the old thread and the label
	 * is not changed.
	 */
	public synchronized void killDispatcher() {
		if (dispatcher != null) {
			dispatcher.stopListening();
			try {
				dispatcher.stop();
				dispatcher.join();
				dispatcher = null;
				dispStatus.setText(ApfMonitorResources.getString("Automatic Update Disabled"));
			} catch (InterruptedException ie) {}
		}
	}

	/**
	 * Starts a new thread only when none is alive; otherwise setInterval resets the countdown to
	 * the new interval.
	 */
	public synchronized UpdateDispatcher getAutoUpdateDispatcher(long interval) {
		if (!IsDispatcherActive()) {
			dispatcher = new UpdateDispatcher(this, interval);
			dispatcher.start();
		} else {
			dispatcher.setInterval(interval);
		}
		return dispatcher;
	}

	/**
	 * A dispatcher whose run method has returned counts as inactive, so the next
	 * getAutoUpdateDispatcher call creates a new one.
	 */
	public synchronized boolean IsDispatcherActive() {
		return (dispatcher != null && dispatcher.isAlive());
	}

	/**
	 * Builds the arguments for wsubpln and wupdpln in this order: -r with the name passed in, -k
	 * when a key is given, the plan's current name as a -D override, the variables, the plan
	 * options, the recursion options when recurring, then -z and -w. Optional dates fall back from
	 * absolute to relative to APMCliOverrideParms.NOTHING.
	 */
	private String[] planParams( ActivityPlan plan, String planName, byte[] key ) throws Exception {
		Hashtable vars = plan.getVariables();
		Vector params = new Vector();
		String param = "-r " + planName;
		params.addElement(param);
		// The key is sent as UTF-8 text; maskParam hides it in every trace line.
		if (key != null && key.length > 0) {
			param = "-k " + new String(key, "UTF8");
			params.addElement(param);
			trace.trace(5,"parameter built: " + maskParam(param));
		}
		trace.trace(5,"parameter built: " + maskParam(param));
		String nameParam = "-D" + APMCliOverrideParms.NAME + "=" + plan.getName();
		params.addElement(nameParam);
		trace.trace(5,"parameter built: " + nameParam);
		// With variables present, ORIGINATOR becomes -h, %TARGET_LIST% becomes -T or -t, and every
		// other non-empty variable except DEPOT_LIST becomes -V name=value; Hashtable order
		// decides the order of these arguments.
		if (!vars.isEmpty()) {
			String originator = (String)vars.get("ORIGINATOR");
			String varParam = "-h " + originator;
			params.addElement(varParam);
			trace.trace(5,"parameter built: " + varParam);
			Enumeration keys = vars.keys();
			while (keys.hasMoreElements()) {
				String varName = (String)keys.nextElement();
				if (varName.equals("%TARGET_LIST%")) {
					if (vars.get(varName) != null) {
						String value = ((String)vars.get(varName)).trim();
						if (!value.equals("")) {
							// A list starting with @ goes as -T, anything else as -t. With
							// originator host1, @:nodes becomes @host1:nodes.
							if (value.charAt(0) == '@') {
								// a target list without host refers to the originator
								if (value.charAt(1) == ':') {
									value = value.substring(0,1) + originator + value.substring(1);
								}
								varParam = "-T " + value;
							} else {
								varParam = "-t " + value;
							}
							params.addElement(varParam);
						}
					}
				} else if (!varName.equals("DEPOT_LIST") && !varName.equals("ORIGINATOR") && vars.get(varName) != null) {
					String value = ((String)vars.get(varName)).trim();
					if (!value.equals("")) {
						varParam = "-V " + varName + "=" + value;
						params.addElement(varParam);
					}
				}
				trace.trace(5,"parameter built: " + varParam);
			}
		}
		// Priority, mail and the dates are each wrapped: a failing getter drops the priority
		// argument and puts NOTHING or a relative value in place of the others, so one bad field
		// does not stop the whole request.
		try {
			String priority = "-D" + APMCliOverrideParms.PRIORITY + "=" + plan.getPriorityStr();
			params.addElement(priority);
			trace.trace(5,"parameter built: " + priority);
		} catch (Exception e) {}
		String mail;
		try {
			if (plan.getMailAddress().equals(null)) {
				mail = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" + APMCliOverrideParms.NOTHING;
			} else {
				mail = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" + plan.getMailAddress();
			}
			params.addElement(mail);
		} catch (Exception e) {
			mail = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" + APMCliOverrideParms.NOTHING;
			params.addElement(mail);
		}
		trace.trace(5,"parameter built: " + mail);
		String postNotice = "-D" + APMCliOverrideParms.POST_NOTICE + "=" + plan.postNoticeStr();
		params.addElement(postNotice);
		trace.trace(5,"parameter built: " + postNotice);
		String submitPaused = "-D" + APMCliOverrideParms.SUBMIT_PAUSED + "=" + plan.SubmittedPausedStr();
		params.addElement(submitPaused);
		trace.trace(5,"parameter built: " + submitPaused);
		String startNotBefore;
		try {
			// A date that cannot be formatted, such as a missing one, falls to NOTHING.
			startNotBefore = "-D" + APMCliOverrideParms.START_NOT_BEFORE + "=" + formatter.format(plan.getStartNotBefore());
		} catch (Exception e) {
			startNotBefore = "-D" + APMCliOverrideParms.START_NOT_BEFORE + "=" + APMCliOverrideParms.NOTHING;
		}
		params.addElement(startNotBefore);
		trace.trace(5,"parameter built: " + startNotBefore);
		String completeNotAfter;
		try {
			// Complete-not-after tries the absolute date first, then a non-empty relative value,
			// then NOTHING; the notify date and the expiration follow the same order.
			completeNotAfter = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" + formatter.format(plan.getAbsoluteCompleteNotAfter());
		} catch (Exception e) {
			String relative = plan.getRelativeCompleteNotAfter();
			if (relative != null && !relative.equals("")) {
				completeNotAfter = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" + plan.getRelativeCompleteNotAfter();
			} else {
				completeNotAfter = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" + APMCliOverrideParms.NOTHING;
			}
		}
		params.addElement(completeNotAfter);
		trace.trace(5,"parameter built: " + completeNotAfter);
		String notifyDate;
		try {
			notifyDate = "-D" + APMCliOverrideParms.NOTIFY_DATE + "=" + formatter.format(plan.getAbsoluteNotifyDate());
		} catch (Exception e) {
			String relative = plan.getRelativeNotifyDate();
			if (relative != null && !relative.equals("")) {
				notifyDate = "-D" + APMCliOverrideParms.NOTIFY_DATE + "=" + plan.getRelativeNotifyDate();
			} else {
				notifyDate = "-D" + APMCliOverrideParms.NOTIFY_DATE + "=" + APMCliOverrideParms.NOTHING;
			}
		}
		params.addElement(notifyDate);
		trace.trace(5,"parameter built: " + notifyDate);
		String stopOnError = "-D" + APMCliOverrideParms.STOP_ON_ERROR + "=" + plan.getStopPlanOnErrorLevelstr();
		params.addElement(stopOnError);
		trace.trace(5,"parameter built: " + stopOnError);
		String cancelAtCutoff = "-D" + APMCliOverrideParms.CANCEL_AT_CUTOFF + "=" + plan.cancelAtCutoffStr();
		params.addElement(cancelAtCutoff);
		trace.trace(5,"parameter built: " + cancelAtCutoff);
		boolean noRecursion = false;
		FrequencyInformation freq = plan.getFreqInfo();
		String recursionType;
		// Four recursion types map to their override constants. Any other value counts as no
		// recursion and skips the recursion data, expiration, overlap, error and target resolution
		// arguments.
		if (freq.getRecursionType() == FrequencyInformation.DATEINTERVAL) {
			recursionType = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" + APMCliOverrideParms.DATE_INTERVAL;
		} else if (freq.getRecursionType() == FrequencyInformation.TIMEINTERVAL) {
			recursionType = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" + APMCliOverrideParms.TIME_INTERVAL;
		} else if (freq.getRecursionType() == FrequencyInformation.DAYSOFMONTH) {
			recursionType = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" + APMCliOverrideParms.DAYS_OF_MONTH;
		} else if (freq.getRecursionType() == FrequencyInformation.DAYSOFWEEK) {
			recursionType = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" + APMCliOverrideParms.DAYS_OF_WEEK;
		} else {
			recursionType = "-D" + APMCliOverrideParms.RECURSION_TYPE + "=" + APMCliOverrideParms.NO_RECURSION;
			noRecursion = true;
		}
		params.addElement(recursionType);
		trace.trace(5,"parameter built: " + recursionType);
		if (!noRecursion) {
			String recursionData = "-D" + APMCliOverrideParms.RECURSION_DATA + "=" + freq.getFreqInfo(freq.getRecursionType());
			params.addElement(recursionData);
			trace.trace(5,"parameter built: " + recursionData);
			String expiration;
			try {
				expiration = "-D" + APMCliOverrideParms.EXPIRATION_DATE + "=" + formatter.format(freq.getAbsoluteExpirationDate());
			} catch (Exception e) {
				String relative = freq.getRelativeExpirationDate();
				if (relative != null && !relative.equals("")) {
					expiration = "-D" + APMCliOverrideParms.EXPIRATION_DATE + "=" + freq.getRelativeExpirationDate();
				} else {
					expiration = "-D" + APMCliOverrideParms.EXPIRATION_DATE + "=" + APMCliOverrideParms.NOTHING;
				}
			}
			params.addElement(expiration);
			trace.trace(5,"parameter built: " + expiration);
			String stopOnOverlap = "-D" + APMCliOverrideParms.STOP_ON_OVERLAP + "=" + freq.getStopOnOverlapStr();
			params.addElement(stopOnOverlap);
			trace.trace(5,"parameter built: " + stopOnOverlap);
			String stopRecOnError = "-D" + APMCliOverrideParms.STOP_REC_ON_ERROR + "=" + freq.getStopOnErrorLevelStr();
			params.addElement(stopRecOnError);
			trace.trace(5,"parameter built: " + stopRecOnError);
			String targetResolution = "-D" + APMCliOverrideParms.TARGET_RESOLUTION + "=" + freq.getTargetResolutionStr();
			params.addElement(targetResolution);
			trace.trace(5,"parameter built: " + targetResolution);
		}
		// -z carries the time difference from calcTimeZone, computed again for each request.
		String timeZone = "-z " + calcTimeZone();
		params.addElement(timeZone);
		trace.trace(5,"parameter built: " + timeZone);
		// -w is always added for submit and update; planParamsGenerate does not add it.
		String wait = "-w";
		params.addElement(wait);
		trace.trace(5,"parameter built: " + wait);
		String[] cli = new String[params.size()];
		for (int i = 0; i < params.size(); i++) {
			cli[i] = (String)params.elementAt(i);
			trace.trace(5,"paramOfPlan: " + maskParam(cli[i]));
		}
		return cli;
	}

	// hides the IOM key when a parameter is written to the trace
	private static String maskParam(String param) {
		// Only arguments starting with -k and a space are masked; all others are returned
		// unchanged.
		if (param != null && param.startsWith("-k ")) {
			return "-k ********";
		}
		return param;
	}

	// difference in minutes between the server and the local managed node time zones
	private String calcTimeZone() {
		// A non-empty TME.lcfbindir property routes to calcServerEndpointDiffTime, which compares
		// the server's clock instead of the managed node time zones.
		String lcfBinDir = System.getProperty("TME.lcfbindir");
		if (lcfBinDir != null && !lcfBinDir.equals("")) {
			trace.trace(4,"The gui is running on an endpoint, invoking calcServerEndpointDiffTime");
			return calcServerEndpointDiffTime();
		}
		int localTimeZone = 0;
		int serverTimeZone = 0;
		try {
			Dir dir = Dir.getDir();
			localTimeZone = ((SysInfo)dir.getManagedNode()).system_time_zone();
			serverTimeZone = ((SysInfo)Managed_NodeHelper.narrow(dir.lookupInstance("distinguished", "ServerManagedNode"))).system_time_zone();
		} catch (Exception e) {
			e.printStackTrace();
			trace.trace(2,"Getting time zone value: " + e.toString());
		}
		// Values already read stay when a lookup fails: a failure before both reads gives 0, and a
		// failure on the server lookup alone gives the negated local value.
		return new Integer(serverTimeZone - localTimeZone).toString();
	}

	// difference in minutes between the local clock and the clock of the server
	private String calcServerEndpointDiffTime() {
		// Runs the date command with a year-to-second pattern on the server managed node and
		// parses its output in the local default zone. Local 10:30:00 against server 10:00:00
		// gives 1800000 ms, which is 30 minutes; a positive result means the local clock is ahead,
		// and division truncates, so 90 seconds gives 1. A non-zero return code yields 0, as does
		// an exception before the difference is computed.
		long diff = 0L;
		try {
			Date localDate = new Date();
			trace.trace(4,"Local time=" + localDate);
			AppInstall server = Managed_NodeHelper.narrow(Dir.getDir().lookupInstance("distinguished", "ServerManagedNode"));
			String[] command = new String[2];
			String[] env = new String[0];
			byte[] input = new byte[0];
			OctetListHolder std_out = new OctetListHolder();
			OctetListHolder std_err = new OctetListHolder();
			command[0] = "date";
			command[1] = "+%Y-%m-%d_%H:%M:%S";
			short rc = server.system(command, env, input, std_out, std_err);
			if (rc != 0) {
				trace.trace(4,"system returned error=" + String.valueOf(rc));
				String error = new String(std_err.value);
				trace.trace(4,"system error =" + error);
				return "0";
			}
			String output = new String(std_out.value);
			trace.trace(4,"system output =" + output);
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
			// parse reads from the start of the text and ignores anything after the pattern, such
			// as a trailing newline.
			Date serverDate = format.parse(output);
			diff = localDate.getTime() - serverDate.getTime();
			trace.trace(4,"diff time (millis.): " + diff);
			diff /= 60000L;
		} catch (Exception e) {
			trace.printStackTrace(2,"Exception calculating time difference", e);
		}
		trace.trace(4,"diff time (min.): " + diff);
		return new Long(diff).toString();
	}

	/**
	 * Builds the wgenpln arguments: -p stored name, -n name after the dialog, -i plan ID and -r
	 * record number, then description, priority, mail only when set, notice and paused flags,
	 * start-not-before only when it formats, complete-not-after only when not NOTHING, the error
	 * and cut-off levels, -o and -s when the plan asks for them, and -z. Unlike planParams, -r
	 * here is the record number, and there are no variables, notify date, recursion arguments, key
	 * or -w.
	 */
	private String[] planParamsGenerate( ActivityPlan plan, String planID, String planName, int planRecNum ) throws Exception {
		Hashtable vars = plan.getVariables();
		Vector params = new Vector();
		if (!vars.isEmpty()) {
			String originator = (String)vars.get("ORIGINATOR");
		}
		String nameParam = "-p " + planName;
		params.addElement(nameParam);
		trace.trace(5,"parameter built ID: " + nameParam);
		String newNameParam = "-n " + plan.getName();
		params.addElement(newNameParam);
		trace.trace(5,"parameter built ID: " + newNameParam);
		String idParam = "-i " + planID;
		params.addElement(idParam);
		trace.trace(5,"parameter built ID: " + idParam);
		String recNumParam = "-r " + new Integer(planRecNum).toString();
		params.addElement(recNumParam);
		trace.trace(5,"parameter built RECNUM: " + recNumParam);
		String description = "-D" + APMCliOverrideParms.DESCRIPTION + "=" + plan.getDescription();
		params.addElement(description);
		trace.trace(5,"parameter built: " + description);
		String priority = "-D" + APMCliOverrideParms.PRIORITY + "=" + plan.getPriorityStr();
		params.addElement(priority);
		trace.trace(5,"parameter built: " + priority);
		if (plan.getMailAddress() != null) {
			String mail = "-D" + APMCliOverrideParms.MAIL_ADDRESS + "=" + plan.getMailAddress();
			params.addElement(mail);
			trace.trace(5,"parameter built: " + mail);
		}
		String postNotice = "-D" + APMCliOverrideParms.POST_NOTICE + "=" + plan.postNoticeStr();
		params.addElement(postNotice);
		trace.trace(5,"parameter built: " + postNotice);
		String submitPaused = "-D" + APMCliOverrideParms.SUBMIT_PAUSED + "=" + plan.SubmittedPausedStr();
		params.addElement(submitPaused);
		trace.trace(5,"parameter built: " + submitPaused);
		try {
			String startNotBefore = "-D" + APMCliOverrideParms.START_NOT_BEFORE + "=" + formatter.format(plan.getStartNotBefore());
			params.addElement(startNotBefore);
			trace.trace(5,"parameter built: " + startNotBefore);
		} catch (Exception e) {
			trace.trace(2,"start_not_before disabled");
		}
		String completeNotAfter;
		try {
			completeNotAfter = formatter.format(plan.getAbsoluteCompleteNotAfter());
		} catch (Exception e) {
			String relative = plan.getRelativeCompleteNotAfter();
			if (relative != null && !relative.equals("")) {
				completeNotAfter = plan.getRelativeCompleteNotAfter();
			} else {
				completeNotAfter = APMCliOverrideParms.NOTHING;
			}
		}
		if (!completeNotAfter.equals(APMCliOverrideParms.NOTHING)) {
			String completeParam = "-D" + APMCliOverrideParms.COMPLETE_NOT_AFTER + "=" + completeNotAfter;
			params.addElement(completeParam);
			trace.trace(5,"parameter built: " + completeParam);
		}
		String stopOnError = "-D" + APMCliOverrideParms.STOP_ON_ERROR + "=" + plan.getStopPlanOnErrorLevelstr();
		params.addElement(stopOnError);
		trace.trace(5,"parameter built: " + stopOnError);
		String cancelAtCutoff = "-D" + APMCliOverrideParms.CANCEL_AT_CUTOFF + "=" + plan.cancelAtCutoffStr();
		params.addElement(cancelAtCutoff);
		trace.trace(5,"parameter built: " + cancelAtCutoff);
		if (plan.getOverride()) {
			String override = "-o";
			params.addElement(override);
			trace.trace(5,"parameter built: " + override);
		}
		if (plan.getSubmit()) {
			String submit = "-s";
			params.addElement(submit);
			trace.trace(5,"parameter built: " + submit);
		}
		String timeZone = "-z " + calcTimeZone();
		params.addElement(timeZone);
		trace.trace(5,"parameter built: " + timeZone);
		String[] cli = new String[params.size()];
		for (int i = 0; i < params.size(); i++) {
			cli[i] = (String)params.elementAt(i);
			trace.trace(5,"paramOfPlan: " + cli[i]);
		}
		return cli;
	}

	/**
	 * Startup runs in order: apply the TimeZone preference, name the threads, set up the trace,
	 * show the splash, then open the database, look up the principal and the default filter, and
	 * build the Monitor. A splash that returns unchanged exits with status 0.
	 */
	public static void main(String[] args) {
		TZName_ = Preferences.getInstance().getValue("DEFAULT","TimeZone");
		if (TZName_.length() > 0) {
			TZ_ = APMTimeZoneFactory.getTimeZone(TZName_);
			// an unknown zone name gives GMT: switch only when GMT was really asked for
			if (TZ_.getID().compareTo("GMT") != 0 || TZName_.compareTo("GMT") == 0) {
				// Replacing the JVM default makes every Date, Calendar and DateFormat in this GUI
				// use the new zone, including the timestamp added to submitted plan names.
				TimeZone.setDefault(TZ_);
				TZChanged_ = true;
			}
		}
		Thread.currentThread().setName("APMMonitor");
		try {
			// The task only renames the event thread; invokeAndWait blocks until that has run, and
			// any error is ignored.
			SwingUtilities.invokeAndWait(new Thread() {
				public void run() {
					Thread.currentThread().setName("APMMonitor_AWT");
				}
			});
		} catch (Throwable t) {}
		trace = new Trace(Monitor.class.getName());
		short traceLevel;
		int traceSize;
		try {
			// A level outside 0 to 5 becomes 2. A non-numeric level or size sets both to the
			// defaults 2 and 10000, even if one of them was valid.
			traceLevel = (short)Integer.parseInt(Preferences.getInstance().getValue("MONITOR","trace_level"));
			traceSize = Integer.parseInt(Preferences.getInstance().getValue("MONITOR","trace_size"));
			if (traceLevel < 0 || traceLevel > 5) {
				traceLevel = 2;
			}
		} catch (NumberFormatException e) {
			traceLevel = 2;
			traceSize = 10000;
		}
		try {
			// Errors while setting up the trace file are ignored and startup continues.
			Trace.initialize(trace, "APMMonitor", Preferences.getInstance().getValue("MONITOR","working_dir") + TRC_FILE, traceLevel, traceSize);
		} catch (Exception e) {}
		APMEditorSplash splash = new APMEditorSplash(new JFrame(), "monitor");
		splash.show();
		// isChanged is the splash's signal to continue; the splash also provides the role flags
		// and the plugin array handed to the constructor.
		if (splash.isChanged()) {
			manageRole = splash.getRoleMonitor();
			preparationRole = splash.getRolePreparation();
			Object[] pluginInfo = splash.getPluginInfo();
			try {
				// db and principal are static and must be set before the constructor, which reads
				// them through PlanManager, reloadCombo and the filter code. A failed principal
				// lookup is only traced and leaves principal null.
				db = new DBInterface(true);
				try {
					principal = CollectionHelper.narrow(Dir.getDir().lookupInstance("AdministratorCollection","Administrators")).get_principal();
				} catch (Exception e) {
					trace.printStackTrace(2,"Exception:",e);
				}
			} catch (InvalidRimName e) {
				// These dialogs run before any frame exists, and the process ends with status -1.
				showWarningDialog("INVALID_RIM_NAME");
				System.exit(-1);
			} catch (Throwable t) {
				showExceptionDialog(t,"RIM_FAIL_MSG");
				System.exit(-1);
			}
			try {
				// Loads the principal's default saved query; any failure leaves defFilter null and
				// the monitor starts on All Plans.
				ResultSet defaultQuery = db.getDefaultQuery(principal);
				defFilter = new QueryModel(principal, QueryData.fillVectorQueryDataFromDB(defaultQuery), 0);
			} catch (Exception e) {}
			try {
				// The constructor shows the frame itself; main keeps no reference to the Monitor.
				new Monitor(pluginInfo, defFilter, db);
			} catch (Exception e) {
				trace.printStackTrace(2,"Exception:",e);
			}
		} else {
			System.exit(0);
		}
	}
	
    /**
     * Daemon countdown thread that starts reloadAllData every interval milliseconds. It wakes
     * every 5 seconds to update the label and check its flags, so the real period is the interval
     * rounded up to a multiple of 5 seconds: 7000 ms waits 10 seconds. reloadAllData pauses it
     * while reloading and resumes it afterwards, which restarts the countdown.
     */
    static class UpdateDispatcher extends Thread {
    
        /**
         * Milliseconds per second, used to show the remaining time in whole seconds.
         */
        static final private int INTERVAL_UNIT = 1000;
    
        private long interval;
        /**
         * Milliseconds counted so far in the current cycle; setInterval and resumeAutomaticUpdate
         * reset it to zero.
         */
        long startingTime;
        private boolean paused;
		private boolean keepListening;
        private final Monitor monitor;
    
        UpdateDispatcher(Monitor monitor, long interval) {
            super("APMMonitor_Upd");
			this.monitor = monitor;
            startingTime = 0 ;
            paused = false;
            setDaemon(true);
            setInterval(interval);
		    keepListening = true;
        }
	
		/**
		 * The flag is read through the synchronized keepListening, so a change made on another
		 * thread is seen by run.
		 */
		public synchronized void stopListening() {
			keepListening = false;
		}
	
		public synchronized boolean keepListening() {
			return keepListening;
		}
	
        public synchronized void pauseAutomaticUpdate() {
            paused = true;
        }
    
        /**
         * Resuming restarts the countdown and shows the full interval, e.g. 180 for 180000 ms.
         */
        public synchronized void resumeAutomaticUpdate() {
            paused = false;
            startingTime = 0;
			monitor.dispStatus.setText(AutoUpdateBox.getTimeLabelText((int)((interval-startingTime)/INTERVAL_UNIT)));
        }
        
        
        /**
         * The new interval and the reset count take effect at the inner loop's next five-second
         * check.
         */
        public void setInterval(long interval) {
            this.interval = interval;
            startingTime = 0;
        }
    
        /**
         * The outer loop ends when the interval is not positive or listening has stopped; while
         * paused it only sleeps in 5-second steps.
         */
        public void run() {
			long incr = 5*INTERVAL_UNIT;
            try {
                while (interval > 0 && keepListening()) {
                    if (!paused) {
						startingTime = 0;
						while (startingTime < interval && keepListening() && !paused) {
							// The label shows whole seconds left: with 180000 ms it reads 180, 175
							// and so on down to 5.
							monitor.dispStatus.setText(AutoUpdateBox.getTimeLabelText((int)((interval-startingTime)/INTERVAL_UNIT)));
							Thread.sleep (incr);
							startingTime += incr;
						}
						// A reload starts only if the model's reloadAllEnded reports true and
						// nothing paused the thread during the wait; otherwise the next cycle
						// begins a fresh countdown.
						if (keepListening() && monitor.t_model.reloadAllEnded() && !paused) {
							// Called off the event thread, so reloadAllData only queues a
							// TableUpdater.
							monitor.reloadAllData();
							// Roles and buttons are updated on the event thread, after the
							// reload that reloadAllData has queued there.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									monitor.updateAllByRoles();
								}
							});
						}
                    } else {
						Thread.sleep (incr);
                    }
                }
            } catch (InterruptedException ie) {
                // An interrupt is traced and ends the thread.
                trace.printStackTrace(2, "Exception:", ie);
            }
        }
    }

	/**
	 * Loads the plan's variables from the database by plan ID and shows them in WDVariablesDialog;
	 * on a change the edited table is stored in hashVariables, and nothing is written to the
	 * database here.
	 */
	public void handleShowVariablesDialog () {
		TreePath path = treeTable.getTree().getSelectionPath();
		if (path == null) {
			return;
		}
		
		try {
			ApfTreeTableNode sel = (ApfTreeTableNode)path.getLastPathComponent();
			// Only a plan selection works; for any other node the cast fails and the error is
			// reported.
			MiniPlanStatus pl = (MiniPlanStatus)sel;
			String p_id = pl.getPlanId();

			Hashtable varNames = db.getVariables(p_id);
			DialogBase properties = new WDVariablesDialog( false, false );
			properties.setData( varNames );
			properties.show();
			
			if ( properties.isChanged() ) {
				varNames = (Hashtable)properties.getData();
				hashVariables = varNames;	
			}
		} catch ( Throwable t ) {
			trace.printStackTrace(2,"Exception:",t);
			showExceptionDialog(t,"load failed");
		}
	}

	/**
	 * Queued by reloadAllData when called off the event thread. On the event thread the short
	 * reloadAllData form does the work, and the selected item's details are shown again.
	 */
	class TableUpdater implements Runnable {
		
		ApfTreeTableModel t_model;
		
		TableUpdater(ApfTreeTableModel model) {
			t_model = model;
		}
		
		public void run() {
			Monitor.this.reloadAllData();
			showItemDetails(t_model.getSelected());
		}
	}

    /**
     * Switches the card on the event thread for callers that may be running on another thread.
     */
    class CardChooser implements Runnable {
  
      String cardname;
      Container panel;
  
      CardChooser(Container p, String s) {
        cardname = s;
        panel = p;
      }
  
      public void run() {
        ((CardLayout)(panel.getLayout())).show(panel, cardname);
      }
    }
	

	/**
	 * 
	 * reloads the combo box with the elements from the DB or Vector
	 */
	
	private synchronized void reloadCombo () {
		// isRel stays true while the list is rebuilt so the ActionAdapter ignores the events this
		// causes. The list is All Plans followed by the principal's saved names; a non-blank
		// filterName is selected again, while a blank one adds and selects the temporary entry. A
		// database error leaves only All Plans before that last step.
		isRel = true;
		filterCombo.removeAllItems();
		filterCombo.addItem( ALL_PLANS );
		Vector listQuery;
		try {
			listQuery = db.getAllQueryNames(principal);
			for (int i=0; i<= listQuery.size()-1; i++){
				filterCombo.addItem(listQuery.elementAt(i));
			}
		
		} catch (Exception e) {
			trace.printStackTrace(2,"Exception:",e);
		}
		
		if (!filterName.trim().equals(""))
			filterCombo.setSelectedItem(filterName);
		else {
			// Temporary filter:
			filterCombo.addItem(TEMP_FILTER);
			filterCombo.setSelectedItem(TEMP_FILTER);			
		}
		isRel = false;
	}

	/**
	 * Sorts the model when one of the sortable header columns is pressed, in the direction the
	 * renderer reports for that column; presses that start a column resize are ignored.
	 */
	static class HeaderListener extends MouseAdapter {
		
		JTableHeader header;
		SortButtonRenderer renderer;
		private final Monitor monitor;
		
		HeaderListener(Monitor monitor, JTableHeader hd, SortButtonRenderer rend) {
			this.monitor = monitor;
			header       = hd;
			renderer     = rend;
		}
		
		public void mousePressed(MouseEvent e) {
			if (header.getResizingColumn() != null) {
				return;
			}
			int n = -1;
			boolean equal = false;

			// get sortable columns
			int[] sortable = new int[4];
			// Positions 1, 3, 4 and 5 map by index to the sort keys NAME, STATUS, START_TIME and
			// COMPLETION_TIME: pressing column 3 finds n = 1 and sorts by STATUS. Presses on other
			// columns do nothing.
			sortable[0] = 1;
			sortable[1] = 3;
			sortable[2] = 4;
			sortable[3] = 5;
			String[] items = new String[4];
			items[0] = "NAME";
			items[1] = "STATUS";
			items[2] = "START_TIME";
			items[3] = "COMPLETION_TIME";
					
			// select column clicked
			int col = header.columnAtPoint(e.getPoint());
			int modelIndex = header.getTable().convertColumnIndexToModel(col);
			for (int i = 0;i<sortable.length; i++) {
				if (sortable[i] == col) {
					n = i;
				}
				equal = equal || sortable[i]==col;

			}
			if (equal) {
				renderer.setPressedColumn(col);
				renderer.setSelectedColumn(col);
				header.repaint();
				// An open cell edit is stopped first, so sorting does not run while an editor
				// holds a value.
				if (header.getTable().isEditing()) {
					header.getTable().getCellEditor().stopCellEditing();
				}
				boolean isAscent;
				// The direction is read from the renderer after setSelectedColumn, so the state it
				// then reports for the pressed column decides ascending or descending.
				if (SortButtonRenderer.ASCENDING == renderer.getState(col)) {
					isAscent = true;
				}  else {
					isAscent = false;
				}
				
				monitor.t_model.sortByColumn( items[n], isAscent );
			}
		}
		/**
		 * Release clears the pressed look whatever column the pointer is over.
		 */
		public void mouseReleased(MouseEvent e) {
			int col = header.columnAtPoint(e.getPoint());
			renderer.setPressedColumn(-1); // clear
			header.repaint();
		}
	}	

	/**
	 * Bound to Shift+Tab on the table; moves focus straight to the filter combo.
	 */
	private static class ShiftTabAction extends AbstractAction {
		private final Monitor monitor;

		private ShiftTabAction(final Monitor monitor) {
			this.monitor = monitor;
		}

		public void actionPerformed(ActionEvent e) {
			filterCombo.requestFocus();
		}
	}

	/**
	 * Bound to Tab on the table. Only JButton components before the combo are tried, so toggle
	 * buttons and the combo are skipped, and with every button disabled the focus stays where it
	 * is.
	 */
	private static class TabAction extends AbstractAction {
		private final Monitor monitor;

		private TabAction(final Monitor monitor) {
			this.monitor = monitor;
		}

		public void actionPerformed(ActionEvent e) {
			// moves the focus to the first enabled button of the tool bar
			for (int i = 0; i < monitor.toolBar.getComponentIndex(filterCombo); i++) {
				Component component = monitor.toolBar.getComponentAtIndex(i);
				if (component instanceof JButton) {
					if (!component.isEnabled()) {
						continue;
					} else {
						component.requestFocus();
						break;
					}
				}
			}
		}
	}

	/**
	 * Static adapter holding its Monitor explicitly; every click on the table goes to
	 * handleRMouseClicked.
	 */
	private static class mouseManager extends MouseAdapter {
		private final Monitor monitor;

		private mouseManager(final Monitor monitor) {
			this.monitor = monitor;
		}

		public void mouseClicked(MouseEvent e) {
			monitor.handleRMouseClicked (e);
		}
	}
}
