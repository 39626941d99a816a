/*
 * Hosts the plan editor panel inside an applet. It builds the menu bar, the tool bar, the plug-in
 * activity strip, a scrollable graph of activities and a status bar, then opens the plan named by
 * the applet parameter or starts an empty one. Most button and menu actions reach
 * handleActionPerformed through one shared actionAdapter, which dispatches by comparing the event
 * source with the current button and menu-item fields; graph, factory and menu events come in
 * through the inner adapter classes. The plan being edited lives in activityPlanData, with node
 * positions in planLayout, and the save flag marks unsaved changes that confirmSave checks before
 * New or Open replaces the plan. Plans are read and saved by posting serialized Java objects to
 * servlets under the applet's code base, and every reply is read through a filtered object stream.
 * The menu-item fields are reassigned whenever a menu is rebuilt or a pop-up is created, so
 * dispatch matches the most recently built items.
 */
package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanChecker;
import com.syrerio.apm.model.FactoryEvent;
import com.syrerio.apm.model.FactoryListener;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.LockInfo;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.ISchedulableApplicationEx;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.apm.preparation.AddTargetDialog;
import com.syrerio.apm.preparation.ChooserPlanDialog;
import com.syrerio.apm.preparation.ConditionDialog;
import com.syrerio.apm.preparation.DeletePlanDialog;
import com.syrerio.apm.preparation.ExecutionTimeDialog;
import com.syrerio.apm.preparation.ExportDialog;
import com.syrerio.apm.preparation.IdentifierDialog;
import com.syrerio.apm.preparation.PropertiesDialog;
import com.syrerio.apm.preparation.SortActivityDialog;
import com.syrerio.apm.preparation.UpdateTraceLevelBox;
import com.syrerio.apm.util.APMAbout;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.FixMessageFormat;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.SaveDialog;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.dialog.HelpActionAdapter;
import com.syrerio.apm.util.gui.graph.Graph;
import com.syrerio.apm.util.gui.graph.GraphAdapter;
import com.syrerio.apm.util.gui.graph.GraphArrow;
import com.syrerio.apm.util.gui.graph.GraphEvent;
import com.syrerio.apm.util.gui.widget.ConfigurationDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * As a JPanel, the editor is placed by the applet that constructs it. Implementing Constants gives
 * unqualified access to shared constants, and APMPlugInInterface is the type under which it
 * registers itself with ActivityData in doOldConstruct.
 */
public class APMEditor extends javax.swing.JPanel implements APMPlugInInterface, Constants {
	public static String bin_copyright =
		 "\n\nLicensed Materials - Property of Examplesoft \n"
		+ "5698-SWD \n"
		+ "(C)Copyright Examplesoft Company 2000, 2004 All Rights Reserved. \n"
		+ "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Company.\n\n";
	
/**
 * Filled once by the static block further down. Every NLS string and shortcut field reads it
 * during instance initialization, so if loading the bundle fails it stays null and constructing an
 * editor throws NullPointerException.
 */
private static java.util.ResourceBundle nlsResources = null;

/**
 * Set by the constructor only when a configured time-zone name was applied as the JVM default;
 * doOldConstruct uses it to choose which trace messages to write.
 */
private static boolean            TZChanged_ = false;
/**
 * The JVM default captured at class initialization, before the constructor may replace it, so the
 * old zone can still be reported afterwards.
 */
private static java.util.TimeZone OldTZ_     = java.util.TimeZone.getDefault();
/**
 * Starts as the old default and is replaced by the zone looked up from TZName_ when that name is
 * non-empty.
 */
private static java.util.TimeZone TZ_        = OldTZ_;
/**
 * The configured time-zone name. Empty means no zone was requested, which skips both the lookup in
 * the constructor and the invalid-zone trace in doOldConstruct.
 */
private static String             TZName_    = new String();

/**
 * Static, so the static getEditorBaseURL can build servlet URLs without an instance. Both this and
 * rootPath are taken from the owner applet in doOldConstruct, and any servlet call made before
 * that throws NullPointerException.
 */
private static java.net.URL editorCodeBase;
private static String rootPath;

/**
 * Name of the plan whose server lock this editor may still hold; unlockPlan is called with it
 * before New and Open and from stop and destroy. It is set only when the read servlet replies with
 * a non-zero status, and cleared when a plan is imported from a local file.
 */
private String currentOpenedPlan = "";	

/**
 * Marker that prefixes plug-in action commands. Add-activity commands are PLUGIN + index, and
 * plug-in properties commands are PLUGIN + index + PLUGIN + operation, so the index can be cut out
 * between the two markers.
 */
private static String PLUGIN = "##Plugin##";

/**
 * Completes construction after the constructor has set owner and loaded plug-ins: it stores the
 * role, unpacks the plug-in array, sets up tracing, the factory and the plan manager, builds the
 * component tree, and finally opens a plan. Building the UI must come before handleNew or
 * handleOpen, because both use the graph, buttons and menu items created there.
 */
public void doOldConstruct(boolean role, Object plugins[]) {
	
	// role decides which editing controls are enabled and is turned off for a plan reported as
	// locked; originalRole keeps the starting value so New and Open can restore it.
	this.role=role;	
	this.originalRole=role;	
	
	// Index 0 holds the PluginStatusInfo list, index 1 the ISchedulableApplication objects and
	// index 2 the plug-in info table passed to import, export and the plan checker. The code
	// indexes lists 0 and 1 with the same position. When plug-in loading failed, the fields keep
	// their empty defaults and no plug-in buttons are built.
	if ( plugins != null ) {
		plugInVector = (Vector) plugins [0];
		plugIns      = (Vector) plugins [1];
		pInfo        = (Hashtable) plugins [2];
	}
	
	ActivityData.setPlugIngInterface(this);
	
	pref = Preferences.getInstance();
		
	trace = new Trace(this.getClass().getName());
	// Reports the zone change made in the constructor at trace level 4, giving the ID and the
	// short and long names for standard and daylight time. When a name was given but not applied,
	// the level-2 branch below records that it was not valid.
	if (TZChanged_) {
		trace.trace(4, "Default TimeZone changed due to option in apm.ini file: TimeZone = " + TZName_);
		trace.trace(4, "Old TimeZone was " + OldTZ_.getID() +
					   " : " + OldTZ_.getDisplayName(false, OldTZ_.SHORT) +
					   "/" + OldTZ_.getDisplayName(true, OldTZ_.SHORT) +
					   " (" + OldTZ_.getDisplayName(false, OldTZ_.LONG) +
					   " / " + OldTZ_.getDisplayName(true, OldTZ_.LONG) + ")");
		trace.trace(4, "New TimeZone is " + TZ_.getID() +
					   " : " + TZ_.getDisplayName(false, TZ_.SHORT) +
					   "/" + TZ_.getDisplayName(true, TZ_.SHORT) +
					   " (" + TZ_.getDisplayName(false, TZ_.LONG) +
					   " / " + TZ_.getDisplayName(true, TZ_.LONG) + ")");
	} else if (TZName_.length() > 0) {
		
		trace.trace(2, "TimeZone = \"" + TZName_ + "\" specified in apm.ini file but it isn't a valid TimeZone");
		trace.trace(2, "Actual TimeZone is " + OldTZ_.getID() +
					   " : " + OldTZ_.getDisplayName(false, OldTZ_.SHORT) +
					   "/" + OldTZ_.getDisplayName(true, OldTZ_.SHORT) +
					   " (" + OldTZ_.getDisplayName(false, OldTZ_.LONG) +
					   " / " + OldTZ_.getDisplayName(true, OldTZ_.LONG) + ")");
	}
	
	// Windows 2000 only: select the keyboard input method (no locale is configured)
	if (System.getProperty("os.name").compareTo("Windows 2000") == 0) {
		java.util.Locale keyboardLocale = null;
		java.awt.im.InputContext ic = getInputContext();
		if (ic != null && keyboardLocale != null)
			ic.selectInputMethod(keyboardLocale);
	}

	// If the factory or the plan manager cannot be built, the failure is only printed and traced,
	// and planManager stays null for the later open, save and dialog paths that use it.
	try {
		
		apmFactory = new APMFactory();
		// The factory adapter routes activity-created events to handleActivityCreated, which
		// places each new activity from planLayout.
		apmFactory.addFactoryListener(factoryAdapter);
		planManager = new PlanManager(new DBInterface(), apmFactory);
		
	} catch (Throwable ex) {
			ex.printStackTrace();
			
			trace.trace(5, "Unable to connect Database: "+ex.getMessage());
		}

		// owner is assigned by the constructor before this method runs. ROOTPATH is appended after
		// host and port to form every servlet URL.
		editorCodeBase= owner.getCodeBase();
		rootPath= owner.getParameter("ROOTPATH");
		helpActionAdapter.createHelpSet(plugInVector);
				  
		Container panel = this;
		panel.setLayout(new BorderLayout());
	  
		panel.add("Center", preparePanelEditor());
	    // A missing PlanName parameter starts an empty plan. Any value, even a blank one, goes to
	    // handleOpen, which treats a blank name like a user-driven open and shows the chooser
	    // dialog.
	    String planName = owner.getParameter("PlanName");
	    if (planName == null) {
	    	handleNew(null);
	    }
	    else{
		    handleOpen(null, planName);
	    }
	    // Focus is moved to the graph once the first plan has been loaded into it.
	    graph.requestFocus();
	    graph.repaint();
	  
}

/**
 * Lays the editor out in two nested grid-bag levels: the tool bar above the scrollable graph
 * inside a gray-bordered middle panel, then the menu row, the middle panel and the status bar
 * stacked in the outer panel. The menu bar is prepared before the tool bar because
 * preparePanelToolBarEditor may remove the Tools menu, which prepareMenuBar creates.
 */
private JPanel preparePanelEditor(){
	
	
	JPanel panel       = new JPanel();
	JPanel panelMiddle = new JPanel();
	JPanel panelMenuBar = prepareMenuBar();				
	panelToolBar = preparePanelToolBar();		   	
	JPanel panelCenter  = preparePanelCenter();
	JPanel panelStatusBar = preparePanelStatusBar();
	
	////The ToolBar and CenterPanel are around
	panelMiddle.setLayout(new GridBagLayout());
	panelMiddle.setBorder(new CompoundBorder(new LineBorder(Color.gray), new EmptyBorder(0,3,3,3)));
	com.syrerio.apm.util.Tool.addToGridBagLayout (panelMiddle, panelToolBar,      1, 1,
						                     0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
						                     1.0, 0.0,
						                     0, 0, 0, 3); 

	com.syrerio.apm.util.Tool.addToGridBagLayout (panelMiddle, panelCenter,     1, 2,
													0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
											        1.0, 1.0,
											        3, 3, 0, 3);
                          							                         		                         
	///The MenuBar, the main 'middle' panel and the status bar are around all
	panel.setLayout(new GridBagLayout());

	com.syrerio.apm.util.Tool.addToGridBagLayout (panel, panelMenuBar, 0, 0,
													0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
													1.0, 0.0,
													3, 3, 0, 3);

	com.syrerio.apm.util.Tool.addToGridBagLayout (panel, panelMiddle, 1, 1,
													0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
													1.0, 1.0,
													0, 3, 3, 3);


	com.syrerio.apm.util.Tool.addToGridBagLayout (panel, panelStatusBar, 1, 2,
													0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
													1.0, 0.0,
													0, 3, 3, 3);

	return panel;
}

/**
 * Builds the File, Edit, View, Tools, Settings and Help menus into the shared menuBar and places
 * it west of two icon labels. File and Edit are rebuilt each time they open, and View is rebuilt
 * by handleMenuView on selection and plan changes, so the items made here are only the initial
 * set.
 */
private JPanel prepareMenuBar() {
	
	JPanel panel = new JPanel();
	panel.setLayout(new BorderLayout());
	
	menuBar.setBorderPainted(false);
	panel.add("West", menuBar);
	panel.add("Center", new JLabel(TIVOLI_ICON1, SwingConstants.RIGHT));
	panel.add("East", new JLabel(TIVOLI_ICON2, SwingConstants.RIGHT));

	menuFile = new JMenu(MENU_ITEM_FILE);
	menuFile.setMnemonic(MENU_ITEM_FILE_SHORTCUT);
	menuBar.add (menuFile);
	
	newItem  = com.syrerio.apm.util.Tool.addMenuItem (menuFile, NEW_MENU_ITEM, NEW_MENU_ITEM_SHORTCUT, actionAdapter);
	
	
	openItem  = com.syrerio.apm.util.Tool.addMenuItem (menuFile, OPEN_MENU_ITEM, OPEN_MENU_ITEM_SHORTCUT, actionAdapter);
	
	// Save As is a submenu holding draft, template and export to file. All three are enabled only
	// when role is true.
	JMenu save = new JMenu(SAVE_MENU_AS);
	save.setMnemonic(SAVE_MENU_AS_ITEM_SHORTCUT);
	menuFile.add(save);
	saveAsDraftItem = com.syrerio.apm.util.Tool.addMenuItem (save, SAVE_MENU_AS_DRAFT_ITEM, SAVE_MENU_AS_DRAFT_ITEM_SHORTCUT, actionAdapter);
	saveAsTemplateItem = com.syrerio.apm.util.Tool.addMenuItem (save, SAVE_MENU_AS_TEMPL_ITEM, SAVE_MENU_AS_TEMPL_ITEM_SHORTCUT, actionAdapter);
	
	
	saveAsToFile = com.syrerio.apm.util.Tool.addMenuItem (save, SAVE_MENU_TO_FILE_ITEM, SAVE_MENU_TO_FILE_ITEM_SHORTCUT, actionAdapter);
	

	newItem.setEnabled(role);
	newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.Event.CTRL_MASK));//Adding the accelerator
	openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, java.awt.Event.CTRL_MASK));//Adding the accelerator
	saveAsDraftItem.setEnabled(role);
	saveAsTemplateItem.setEnabled(role);
	saveAsToFile.setEnabled(role);
	

	menuFile.add(new JSeparator());
	menuFile.addMenuListener(menuAdapter);

	menuEdit = new JMenu(MENU_ITEM_EDIT);
	menuEdit.setMnemonic(MENU_ITEM_EDIT_SHORTCUT);
	menuBar.add (menuEdit);
	
	cutItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, CUT_ITEM, CUT_ITEM_SHORTCUT, actionAdapter);		                                                                                               
	copyItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, COPY_ITEM, COPY_ITEM_SHORTCUT, actionAdapter);	
	pasteItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, PASTE_ITEM, PASTE_ITEM_SHORTCUT, actionAdapter);	
	removeActivityItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, REMOVE_ACTIVITY_ITEM, REMOVE_ACTIVITY_ITEM_SHORTCUT, actionAdapter);
	deletePlanItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit,DELETE_PLAN_ITEM,DELETE_PLAN_ITEM_SHORTCUT, actionAdapter);
	sortActivityItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit,SORT_ACTIVITY_ITEM,SORT_ACTIVITY_ITEM_SHORTCUT, actionAdapter);
	
	menuEdit.addMenuListener(menuAdapter);

	menuView = new JMenu(MENU_ITEM_VIEW);
	menuView.setMnemonic(MENU_ITEM_VIEW_SHORTCUT);
	
	itemIdentifier = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_IDENTIFIER, MENU_ITEM_IDENTIFIER_SHORTCUT, actionAdapter);
	// Activity-level View items start disabled because nothing is selected yet; handleMenuView
	// enables them when a node is chosen.
	itemIdentifier.setEnabled(false);
	itemTargets = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_TARGETS, MENU_ITEM_TARGETS_SHORTCUT, actionAdapter);
	itemTargets.setEnabled(false);
	itemCondition = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_CONDITION, MENU_ITEM_CONDITION_SHORTCUT, actionAdapter);
	itemCondition.setEnabled(false);
	itemExecutionTime = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_EXECUTION_TIME, MENU_ITEM_EXECUTION_TIME_SHORTCUT, actionAdapter);
	itemExecutionTime.setEnabled(false);
	
	menuView.add(new JSeparator());
	
	itemProperties = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_PLAN_PROPERTIES, MENU_ITEM_PLAN_PROPERTIES_SHORTCUT, actionAdapter);
	itemProperties.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.Event.CTRL_MASK));

	// itemViewCondition is a checkbox created once with the fields and re-added on every View
	// rebuild, so its checked state survives rebuilds. handleGraphArrowMouseOver shows condition
	// tips only while it is checked.
	itemViewCondition.setMnemonic(MENU_ITEM_VIEW_CONDITION_SHORTCUT);
	menuView.add(new JSeparator());
	menuView.add(itemViewCondition);
	
	menuBar.add(menuView);
	menuView.addMenuListener(menuAdapter);

	// Tools is kept in a field so preparePanelToolBarEditor can remove it from the bar when no
	// plug-in supplies menu items.
	this.menuTools = new JMenu(MENU_ITEM_TOOLS);
	menuTools.setMnemonic(MENU_ITEM_TOOLS_SHORTCUT);
	menuBar.add(menuTools);
	menuTools.addMenuListener(menuAdapter);
	
	
	JMenu menuSettings = new JMenu(MENU_ITEM_SETTINGS);
	menuSettings.setMnemonic(MENU_ITEM_SETTINGS_SHORTCUT);
	menuBar.add(menuSettings);
	settingDefaultPathItem = com.syrerio.apm.util.Tool.addMenuItem (menuSettings, MENU_ITEM_DEFAULT_PATH, MENU_ITEM_DEFAULT_PATH_SHORTCUT, actionAdapter);
	settingTraceItem = com.syrerio.apm.util.Tool.addMenuItem (menuSettings, MENU_ITEM_TRACE, MENU_ITEM_TRACE_SHORTCUT, actionAdapter);
		
	JMenu menuHelp = new JMenu(MENU_ITEM_HELP);
	menuHelp.setMnemonic(MENU_ITEM_HELP_SHORTCUT);
	menuBar.add(menuHelp);
	
	// Help is added directly instead of through Tool.addMenuItem, and its text is placed to the
	// right of any icon.
	helpItem  = menuHelp.add (new JMenuItem (HELP_MENU_ITEM));
	helpItem.setHorizontalTextPosition(SwingConstants.RIGHT);
	helpItem.setMnemonic(HELP_MENU_ITEM_SHORTCUT);
	helpItem.addActionListener (actionAdapter);
	
	aboutItem = com.syrerio.apm.util.Tool.addMenuItem (menuHelp, ABOUT_MENU_ITEM, ABOUT_MENU_ITEM_SHORTCUT, actionAdapter);


	return panel;
}

private JPanel preparePanelCenter() {
	 
	JPanel panel = new JPanel(new BorderLayout());
	
	JPanel panelGraph = preparePanelGraph();
	// Both scroll bars are visible whatever the graph's current size.
	JScrollPane scrollPane = new JScrollPane(panelGraph, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

	panel.add("Center", scrollPane);

	return panel;
}

private JPanel preparePanelGraph() {
	 
	JPanel panel = new JPanel(new BorderLayout());

	graph = new Graph();
	// The graph is handed to ActivityData statically, so activities share the graph of the most
	// recently built editor; handleActivityCreated sets it again after each new activity.
	ActivityData.setGraph(graph);
	graph.setLineOnDragging(false);
	graph.setArrowLightOnFocus(true);
	graph.addGraphListener(graphAdapter);
	panel.add(graph);

	return panel;
}


/**
 * The status bar combines the shared static labelStatus, which shows the plan name or save
 * messages, with a clock label refreshed every second by a Swing timer.
 */
private JPanel preparePanelStatusBar() {
	
	
	
	statusPanel = new JPanel(new BorderLayout());
	statusPanel.setMinimumSize( new Dimension(100,30) );
    statusPanel.setPreferredSize( new Dimension(100,30) );
    
	JLabel labelDateTime = new JLabel((Icon) null, SwingConstants.CENTER);
	labelDateTime.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));	

	// A javax.swing.Timer fires on the event-dispatch thread, so updating the label from here
	// needs no extra synchronization.
	Timer timer = new Timer(1000, new ActionListener() {
		  public void actionPerformed(ActionEvent e){

                // The date part uses the default locale's long format, while the time part is
                // assembled by hand below.
                Date dateLocale = Calendar.getInstance(Locale.getDefault()).getTime();
		        String date = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(dateLocale);
			    String time = "";
			    // Each field is padded to two digits: 9 hours, 5 minutes and 7 seconds become
			    // 09:05:07.
			    String hh = ""+dateLocale.getHours();
			    if (hh.length() == 1) hh = "0" + hh;
			    String mm = ""+dateLocale.getMinutes();
			    if (mm.length() == 1) mm = "0" + mm;
			    String ss = ""+dateLocale.getSeconds();
			    if (ss.length() == 1) ss = "0" + ss;
			    time = " " + hh + ":" + mm + ":" + ss;

		        labelDateTime.setText("  " + date + time + "  ");		

		   }
	});
    timer.start();
	

	
	statusPanel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(2,2,2,2)));
	statusPanel.add("Center", labelStatus);

	statusPanel.add("East", labelDateTime);

	return statusPanel;
}

/**
 * Places the fixed editor buttons on the left, anchored to the bottom, and the plug-in activity
 * strip to their right, where it takes all extra horizontal space.
 */
private JPanel preparePanelToolBar() {
 
	JPanel toolBarPanel = new JPanel(new GridBagLayout());

	com.syrerio.apm.util.Tool.addToGridBagLayout(toolBarPanel, preparePanelToolBarEditor(), 
							0, 0, 
							1, 1, 
							GridBagConstraints.BOTH, GridBagConstraints.SOUTHWEST,
							0.0, 1.0, 
							0, 0, 0, 5);

	com.syrerio.apm.util.Tool.addToGridBagLayout(toolBarPanel, prepareTabbedPane(), 
							1, 0, 
							1, 1, 
							GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
							1.0, 0.0, 
							0, 0, 0, 0);
							
	return toolBarPanel;
}

/**
 * Builds etched-border groups of buttons for file actions, the clipboard, plan maintenance,
 * properties and help. Buttons that change the plan are enabled from role, and every button goes
 * through actionAdapter, whose handler compares the source with these fields.
 */
private JPanel preparePanelToolBarEditor() {
   
	JPanel mainPanel = new JPanel(new GridBagLayout());
	JPanel toolBarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));

	com.syrerio.apm.util.Tool.addToGridBagLayout(mainPanel, toolBarPanel, 
							0, 0, 
							1,1, 
							GridBagConstraints.VERTICAL, GridBagConstraints.SOUTHWEST,
							0.0, 1.0,
							20, 0, 0, 0);

	JPanel panel = new JPanel(new GridLayout(1,4));
	panel.setBorder(new EtchedBorder());
	buttonNew = addToolBarButton(panel, BUTTON_ICON_NEW, BUTTON_TIP_NEW, actionAdapter, null);
	buttonOpen = addToolBarButton(panel, BUTTON_ICON_OPEN, BUTTON_TIP_OPEN, actionAdapter, null);
	buttonSaveAsDraft = addToolBarButton(panel, BUTTON_ICON_SAVE_AS_DRAFT, BUTTON_TIP_SAVE_AS_DRAFT, actionAdapter, null);
	buttonNew.setEnabled(role);
	buttonSaveAsDraft.setEnabled(role);
	toolBarPanel.add(panel);

	panel = new JPanel(new GridLayout(1,2));
	panel.setBorder(new EtchedBorder());
	buttonCut = addToolBarButton(panel, BUTTON_ICON_CUT, BUTTON_TIP_CUT, actionAdapter, null);
	buttonCopy = addToolBarButton(panel, BUTTON_ICON_COPY, BUTTON_TIP_COPY, actionAdapter, null);
	buttonPaste = addToolBarButton(panel, BUTTON_ICON_PASTE, BUTTON_TIP_PASTE, actionAdapter, null);
	buttonPaste.setEnabled(role);
	toolBarPanel.add(panel);

	panel = new JPanel(new GridLayout(1,2));
	panel.setBorder(new EtchedBorder());
	buttonDeletePlan = addToolBarButton(panel, BUTTON_ICON_DELETE_PLAN, BUTTON_TIP_DELETE_PLAN, actionAdapter, null);
	buttonOrderActivity = addToolBarButton(panel, BUTTON_ICON_SORT, BUTTON_TIP_SORT, actionAdapter, null);
	buttonDeletePlan.setEnabled(role);
	buttonOrderActivity.setEnabled(role);
	toolBarPanel.add(panel);

	panel = new JPanel(new GridLayout(1,3));

	panel.setBorder(new EtchedBorder());
	buttonProp = addToolBarButton(panel, BUTTON_ICON_PROP, BUTTON_TIP_PROP, actionAdapter, null);
	toolBarPanel.add(panel);
	
		
	panel = new JPanel(new GridLayout(1,1));
	panel.setBorder(new EtchedBorder());
	// addPluginsActions reports whether any plug-in menu items were added; if none were, the Tools
	// menu is taken off the menu bar.
	if ( !addPluginsActions(panel) ) {
		menuBar.remove(menuTools);
	}
	
	panel = new JPanel(new GridLayout(1,1));
	panel.setBorder(new EtchedBorder());
	// Help is created without a listener and given actionAdapter afterwards; the handler then sets
	// the help ID from the editor's class name.
	buttonHelp = addToolBarButton(panel, BUTTON_ICON_HELP, BUTTON_TIP_HELP, null, null);
	buttonHelp.setRequestFocusEnabled(true);
	buttonHelp.addActionListener (actionAdapter);
	toolBarPanel.add(panel);

	return mainPanel;
}

/**
 * Creates one tool-bar button and one Create Activity menu item for each plug-in that allows
 * adding activities, both carrying the command PLUGIN + index, so handleActionPerformed routes
 * them to handleAddPlanEntry. For every plug-in, including those without a button, it also maps
 * the short plug-in name to its index in plugIns.
 */
private JPanel prepareTabbedPane() {
		
	panelForTabbedActivity = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
	panelForTabbedActivity.setBorder(new TitledBorder(new EtchedBorder(), PLUG_IN_ACTIVTIES));

	for (int i = 0; i < plugIns.size(); i++) {
		plugIn = (ISchedulableApplication) plugIns.elementAt(i);

		// The key is the simple class name with the 19 characters of "SchedulingInterface" cut off
		// the end: com.x.FooSchedulingInterface becomes Foo. A simple name shorter than 19
		// characters makes substring throw StringIndexOutOfBoundsException.
		String tmp = plugIns.elementAt(i).getClass().getName();
		int count = "SchedulingInterface".length();
		cardinalPositionToPlugInId.put(tmp.substring(tmp.lastIndexOf(".")+1, tmp.length()-count), new Integer(i));
		// Plug-ins that cannot be added still get a map entry but no button or menu item.
		if (plugIn.canBeAdded()) {
			plugInButton = addToolBarButton(panelForTabbedActivity, plugIn.getDescription(), plugIn.getDescription().getDescription(), actionAdapter, PLUGIN + i);
			plugInButton.setEnabled(role);
			createActivityItem = com.syrerio.apm.util.Tool.addMenuItem (createActivityMenu, plugIn.getDescription().getDescription(), 0, actionAdapter);
			createActivityItem.setActionCommand(PLUGIN + i);
		}
	}

	return panelForTabbedActivity;
}

/**
 * Builds the right-click menu for an activity. Clipboard items and the targets, condition and
 * execution-time items appear only for plug-ins that allow adding. The created items are stored in
 * the same fields the main menus use, so handleActionPerformed recognizes clicks on them;
 * execution time is enabled only when the plug-in's control capabilities support pause and resume
 * for this target type and operation.
 */
public JPopupMenu getStandardPopupMenu(ISchedulableApplication plugin, String operation, int tgtType) {
	
	JPopupMenu popupMenuStandard = new JPopupMenu();

	if (plugin.canBeAdded()) {
		cutItem = popupMenuStandard.add(CUT_ITEM);                                                                                                                              
		copyItem = popupMenuStandard.add(COPY_ITEM);	
		pasteItem = popupMenuStandard.add(PASTE_ITEM);	
		// Paste is offered only when something has been cut or copied.
		if (activityCopied==null) pasteItem.setEnabled(false);

		popupMenuStandard.addSeparator();
	
		cutItem.addActionListener(actionAdapter);		                                                                                               
		copyItem.addActionListener(actionAdapter);	
		pasteItem.addActionListener(actionAdapter);	
	}
	
	itemIdentifier = popupMenuStandard.add(MENU_ITEM_IDENTIFIER);
	itemIdentifier.addActionListener (actionAdapter);
	if (plugin.canBeAdded()) {
		itemTargets = popupMenuStandard.add(MENU_ITEM_TARGETS);
		itemCondition = popupMenuStandard.add(MENU_ITEM_CONDITION);
		itemExecutionTime = popupMenuStandard.add(MENU_ITEM_EXECUTION_TIME);
		itemTargets.addActionListener (actionAdapter);
		itemCondition.addActionListener (actionAdapter);
		itemExecutionTime.addActionListener (actionAdapter);
		
		ControlCapabilities cc = plugin.getControlCapabilities();
		boolean enabled = cc.isPauseResumeSupported(tgtType, operation);
		itemExecutionTime.setEnabled(enabled);
	}
	
	popupMenuStandard.addSeparator();

	// Removal is enabled by role alone, whatever the plug-in.
	removeActivityItem = popupMenuStandard.add(MENU_ITEM_DELETE);
	removeActivityItem.addActionListener (actionAdapter);
	removeActivityItem.setEnabled(role);

	if (plugin.canBeAdded()) {
		// A read-only role disables paste even when the clipboard holds an activity.
		if (!role) pasteItem.setEnabled(role);

		// When the plan itself carries targets, the activity Targets item is disabled and loses
		// its accelerator.
		if(activityPlanData.getTargetsSpecs()!=null) { //Plan's target editing
			itemTargets.setEnabled(false);
			itemTargets.setAccelerator(null);
		}
		// The activity marked as last cannot have its condition edited from this menu.
		if (lastSelectedActivityData.isLastActivity() ) {
			itemCondition.setEnabled(false);
		}
	}
	
	return popupMenuStandard;
}

/**
 * Builds the pop-up for a click on empty graph space. Items are added in a fixed order, New, Open,
 * Save as draft, separator, Paste, separator, Delete plan, Sort and Properties, so Paste sits at
 * component index 4, which handleGraphPopupNeeded relies on. Each item replaces the matching field
 * so the shared handler recognizes it.
 */
private JPopupMenu createPlanPopupMenu() {
	
	JPopupMenu planPopupMenu = new JPopupMenu();
	
	newItem = planPopupMenu.add(BUTTON_TIP_NEW);	

	openItem = planPopupMenu.add(BUTTON_TIP_OPEN);
	
	saveAsDraftItem = planPopupMenu.add(BUTTON_TIP_SAVE_AS_DRAFT);	

	planPopupMenu.addSeparator();
	
	pasteItem = planPopupMenu.add(BUTTON_TIP_PASTE);	

	planPopupMenu.addSeparator();
	
	deletePlanItem = planPopupMenu.add(BUTTON_TIP_DELETE_PLAN);
	sortActivityItem = planPopupMenu.add(BUTTON_TIP_SORT);
	itemProperties = planPopupMenu.add(BUTTON_TIP_PROP);	
	
	newItem.addActionListener (actionAdapter);
	openItem.addActionListener (actionAdapter);
	saveAsDraftItem.addActionListener (actionAdapter);
	pasteItem.addActionListener (actionAdapter);
	deletePlanItem.addActionListener (actionAdapter);
	sortActivityItem.addActionListener (actionAdapter);
	itemProperties.addActionListener (actionAdapter);
	
	return planPopupMenu;
}

/**
 * Runs through the factory listener for each activity the factory creates. An activity with no
 * stored position gets the next diagonal slot from setActivityPosition, recorded in planLayout;
 * the activity's coordinates are then copied from the layout, so stored positions of an opened
 * plan take precedence over computed ones.
 */
public void handleActivityCreated(FactoryEvent evnt) {
	Position position;
	ActivityData activityData = (ActivityData)evnt.getActivity();
	
	if (planLayout.getActivityPosition(activityData.getActivityID()) == null) {
		this.setActivityPosition();
		position=new Position();
		position.setX(xact);
		position.setY(yact);
		planLayout.addActivityPosition(activityData.getActivityID(), position);
	}
	
	position = planLayout.getActivityPosition(activityData.getActivityID());
	activityData.setX(position.getX());
	activityData.setY(position.getY());
	
	
	ActivityData.setGraph(graph);
	
}

public void handlePlanCreated(FactoryEvent evnt) {

	
}

/**
 * Single dispatcher for actionAdapter. Plug-in add commands are recognized by their prefix and
 * handled first; every other case is an independent if that compares the event source with the
 * current button and item fields, so items from an earlier menu build no longer match.
 */
public void handleActionPerformed(ActionEvent e) {
	
	String actionCommand = e.getActionCommand();

	
	// Tool&menu Scheduling Activities
	if (actionCommand.startsWith(PLUGIN)) {
		// PLUGIN + index commands come from the activity strip and the Create Activity menu;
		// returning here keeps them from being compared with the other sources.
		handleAddPlanEntry(e);
		return;
	}
	
	if (e.getSource() == itemIdentifier) handleShowIdentifierDialog(e);
	
	if (e.getSource() == itemTargets) handleShowTargetsDialog(e);
		
	if (e.getSource() == itemCondition) handleShowConditionDialog(e);
		
	if (e.getSource() == itemExecutionTime) handleShowExecutionTimeDialog(e);
		
	if (e.getSource() == buttonOrderActivity || e.getSource() == sortActivityItem) handleShowSortActivityDialog(e);
		
	if (e.getSource() == buttonProp || e.getSource() == itemProperties) handleShowPropertiesDialog(e);
		
	if (e.getSource() == buttonNew || e.getSource() == newItem) handleNew(e);
		
	if (e.getSource() == buttonOpen || e.getSource() == openItem) handleOpen(e,null);
		
	if (e.getSource() == buttonSaveAsDraft || e.getSource() == saveAsDraftItem) handleSave(e, "draft");
	
	if (e.getSource() == saveAsTemplateItem) handleSave(e, "template");
	
	if (e.getSource() == saveAsToFile) handleExport(e);
		

	// The plan is marked as changed after any removal attempt made through this item.
	if (e.getSource() == removeActivityItem)  {
		this.handleRemoveActivity(e);
		save = true;
	}
	
	if (e.getSource() == deletePlanItem || e.getSource() == buttonDeletePlan) handleDeletePlan(e);
		
	if (e.getSource() == aboutItem) handleShowAboutDialog(e);
		
	if (e.getSource() == buttonCut || e.getSource() == cutItem) handleButtonCut(e);
	
	if (e.getSource() == buttonCopy || e.getSource() == copyItem) handleButtonCopy(e);
	
	if (e.getSource() == buttonPaste || e.getSource() == pasteItem) handleButtonPaste(e);
	
	if (e.getSource() == settingTraceItem) handleChangeTraceLevel();
	
	if (e.getSource() == settingDefaultPathItem) handleConfigureDefaultPath();
	
	// The help ID is the fully qualified editor class name; appEditorClass is loaded on first use
	// and cached in the static field.
	if (e.getSource() == helpItem || e.getSource() == buttonHelp) {
		helpActionAdapter.setHelpIdString((appEditorClass == null
							   ? (appEditorClass = classForName("com.syrerio.apm.preparation.editor.APMEditor"))
							   : appEditorClass).getName());
		helpActionAdapter.actionPerformed(e);
	}
		
}

/**
 * Handles the plug-in properties item built in handleMenuView and handleGraphPopupNeeded. The
 * command is split at its two markers: ##Plugin##2##Plugin##op gives index 2 and operation op. The
 * plug-in then collects parameters in its own dialog, starting from the selected activity's
 * current ones, and the result replaces them.
 */
public void handlePlugInActionPerformed(ActionEvent e) {
	
	String actionCommand = e.getActionCommand();

	// The index lies between the end of the first marker and the start of the last one. A
	// non-numeric index makes parseInt throw NumberFormatException outside the try block.
	String plugInStrPosition = actionCommand.substring(PLUGIN.length(), actionCommand.lastIndexOf(PLUGIN));
	int plugInPosition = Integer.parseInt(plugInStrPosition);

	ISchedulableApplication plugIn = (ISchedulableApplication) plugIns.elementAt(plugInPosition);
	
	String operation =e.getActionCommand().substring(e.getActionCommand().lastIndexOf(PLUGIN)+PLUGIN.length());
	try {
		lastSelectedActivityData.setParameters(plugIn.collectParameters (operation,
																		 lastSelectedActivityData.getParameters(),
																		 this.getFrame(),
																		 role)
											  );

		// save takes the plug-in's own changed flag rather than combining it with the earlier
		// value.
		save = plugIn.isChanged();
	} catch (Throwable ex) {
		// Any failure in the plug-in, including runtime exceptions, is traced at level 3 and shown
		// to the user; setParameters is not reached, so the activity keeps its previous
		// parameters.
		trace.trace(3, "Exception found calling plug in collect parameter: "+ex.toString());
		com.syrerio.apm.util.Tool.showErrorDialog (this, ex.getMessage());
	}

		
}

/**
 * Creates an activity for the plug-in at the index carried in the command. It picks the first free
 * default name ACTIVITY + n starting at nodeCounter, finds a free position and shows the
 * identifier dialog; only when the dialog reports a change is the activity added to the plan,
 * selected in the graph and nodeCounter advanced.
 */
public void handleAddPlanEntry(ActionEvent e) {
	
	String actionCommand = e.getActionCommand();
    String plugInStrPosition =actionCommand.substring(PLUGIN.length());
	int plugInPosition = Integer.parseInt(plugInStrPosition);
	String newActivityName = ACTIVITY + nodeCounter;

	// Example: with nodeCounter 1 and the names ACTIVITY + 1 and ACTIVITY + 2 taken, the loop ends
	// at ACTIVITY + 3 with nodeCounter 3.
	while (activityPlanData.containsActivity(newActivityName)) {
		nodeCounter++;
		newActivityName = ACTIVITY + nodeCounter;
	}
			
    // Resetting the counters restarts the search at the first slot (75, 75). The loop then steps
    // through slots until one is more than 50 pixels horizontally or more than 46 vertically from
    // every existing activity.
    posCounterx=0;
    posCountery=0;
	incrx=0;
	do {
		setActivityPosition();
	} while (isNodeOverlapped(xact, yact));	
	
	ActivityData activity = new ActivityData(xact,yact, newActivityName);

	// plugInVector is indexed with the same position as plugIns, so both lists must share their
	// order for the application ID to match the chosen plug-in.
	PluginStatusInfo pluginInfo = (PluginStatusInfo) plugInVector.elementAt(plugInPosition);
	activity.setApplicationID(pluginInfo.getPluginName());
	
	
	this.dialogIdentifier = new IdentifierDialog(getFrame(), role);
	this.dialogIdentifier.setData(activity);
	this.dialogIdentifier.show();
	this.save = this.dialogIdentifier.isChanged();
		
	labelStatus.setText("[ "+ activityPlanData.getName()+ " ]");
	
	// Cancelling the dialog discards the new activity: it was never added to the plan, and
	// nodeCounter is unchanged so the same name is offered next time.
	if (dialogIdentifier.isChanged()) {
		activity.setPlanID(activityPlanData.getPlanID());
		graph.setLastSelectedNode(activity);					
		
		activityPlanData.addActivity(activity);
		saveAsTemplateItem.setEnabled(true);
		saveAsTemplateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.Event.CTRL_MASK));//Adding the accelerator
		graph.requestFocus();
		graph.repaint();
		nodeCounter++;
	}
		
}

/**
 * After the targets dialog, the tabbed pane of PropertiesDialog is shown when the selected
 * activity has no targets, no inclusion specs, or an empty first spec string, and hidden when the
 * first spec string is non-empty. Only the first inclusion spec is looked at, and an empty but
 * non-null spec vector makes elementAt(0) throw.
 */
public void handleShowTargetsDialog(ActionEvent e) {
	AddTargetDialog dialogTarget = new AddTargetDialog(this.getFrame(), role, true);
	dialogTarget.setData(lastSelectedActivityData);
	dialogTarget.show();
	save = dialogTarget.isChanged();
	if (lastSelectedActivityData.getTargetsSpecs() == null)
		PropertiesDialog.setVisibilityTabbedPane(true);
	else {
		Vector specs = lastSelectedActivityData.getTargetsSpecs().getInclTargetsSpecs();
		if (specs != null) {
			SingleTargetsSpec singleTargetsSpec = (SingleTargetsSpec) specs.elementAt(0);
			PropertiesDialog.setVisibilityTabbedPane(singleTargetsSpec.getSpecString().equals(""));
		}
		else
			PropertiesDialog.setVisibilityTabbedPane(true);
	}
}

/**
 * Opens the identifier dialog on the selected activity; the same sequence runs on a double-click
 * in handleGraphNodeClicked.
 */
public void handleShowIdentifierDialog(ActionEvent e) {

	
	
	this.dialogIdentifier = new IdentifierDialog(getFrame(), role);
	this.dialogIdentifier.setData(lastSelectedActivityData);
	this.dialogIdentifier.show();
	this.save = this.dialogIdentifier.isChanged();
}
			
public void handleShowConditionDialog(ActionEvent e) {

    // The condition dialog also receives the plan-level targets, which are null when the plan has
    // none.
    ConditionDialog dialogCondition = new ConditionDialog(getFrame(), role);
	dialogCondition.setData(lastSelectedActivityData);
	dialogCondition.setPlanTargetsSpecs(activityPlanData.getTargetsSpecs());
	dialogCondition.show();
	
	
	
	save = dialogCondition.isChanged();
}

public void handleShowExecutionTimeDialog(ActionEvent e) {

	
	// The dialog edits the selected activity itself; only its changed flag is read back here.
	ExecutionTimeDialog dialogExecutionTime = new ExecutionTimeDialog(getFrame(), role);
	dialogExecutionTime.setData(lastSelectedActivityData);
	dialogExecutionTime.show();
	
	
	
	

	save = dialogExecutionTime.isChanged();
	
}
//--------------------------------------------------------------
public void handleChangeTraceLevel() {
	// Shows the current level of the APMEditor trace, applies the chosen one and stores it under
	// APMEDITOR trace_level in the preferences, where the constructor reads it at the next start.
	// Any failure is traced at level 3 and printed.
	UpdateTraceLevelBox dialog;
    try
    {
	    dialog = new UpdateTraceLevelBox(this.getFrame(), trace.getTraceLevel("APMEditor"));
		dialog.show();	
		int traceLevel = dialog.getTraceLevel();
		trace.updateTraceLevel("APMEditor", traceLevel);
		Preferences.getInstance().setValue("APMEDITOR","trace_level",new Integer(traceLevel).toString());
    }
    catch(Exception ex)
    { 
     	trace.trace(3,"Enable to change trace level" +ex.toString());
     	ex.printStackTrace();    	
    }
}

public void  handleShowSortActivityDialog(ActionEvent e) {

	// The sort dialog works directly on the plan data; its changed flag only updates save.
	SortActivityDialog dialogSortActivity = new SortActivityDialog(getFrame());
	
	dialogSortActivity.setData(this.activityPlanData);
	
	
	dialogSortActivity.show();
	save = dialogSortActivity.isChanged();
	
}
//--------------------------------------------------------------
public void  handleShowPropertiesDialog(ActionEvent e) {

	
	// The properties dialog gets the plan manager as well as the plan. When it reports a change,
	// planLayout is pointed at the plan's current ID, the shared variables table is reloaded from
	// the plan, and the View menu is rebuilt.
	PropertiesDialog dialogProperties = new PropertiesDialog(this.getFrame(), true, role, planManager);
	dialogProperties.setData(this.activityPlanData);
	
	
	
	
	dialogProperties.show();
	save = dialogProperties.isChanged();
    newPlan = dialogProperties.isNewPlan();
	if ( dialogProperties.isChanged() ) {	
		planLayout.setPlanID(activityPlanData.getPlanID());
		hashVariables=activityPlanData.getVariables();
		handleMenuView();
	}
}


//--------------------------------------------------------------
public boolean hasCurrentLock(LockInfo lInfo)
{
	// A lock counts as this editor's when its plan ID, user and managed node match the current
	// plan and the user and host system properties, and its date lies within one second of
	// gLockDate; a lock dated 1500 ms apart does not match.
	String user = lInfo.getUser();
	String tmn = lInfo.getManagedNode();
	Date d = lInfo.getLockDate();
	String planId = lInfo.getPlanId();
	if(planId.equals(activityPlanData.getPlanID()) &&
	   user.equals(System.getProperty("TMEUser")) &&
	   tmn.equals(System.getProperty("apm.hostname")) &&
	   Math.abs(d.getTime() - gLockDate.getTime()) < 1000)
	{
		return true;
	}
	return false;
}

//--------------------------------------------------------------
public void  handleNew(ActionEvent e) {

	// The lock on the previously opened plan is released before the unsaved-changes prompt; when
	// confirmSave returns false, the current plan stays in place.
	unlockPlan(currentOpenedPlan);

	if (!confirmSave()) return;
	
	// Restores the starting role, so a plan opened read-only because it was reported locked does
	// not leave the editor disabled.
	role=this.originalRole;
	setEnableComponent(role);
	// A fresh plan replaces the old one in ActivityData and the graph before its layout and name
	// are set; setPlanName asks PlanManager to give it the next default name.
	activityPlanData = new ActivityPlanData();
	activityPlanData.setDescription("");
	lastSelectedActivityData = null;
	ActivityData.setActivityPlanData(activityPlanData);
	graph.setModel(activityPlanData);

    planLayout=new PlanLayout(activityPlanData.getPlanID(), "default");
	activityPlanData.setPlanLayout(planLayout);     	  
	
	setPlanName(activityPlanData,planLayout);
	labelStatus.setText("[ "+ this.activityPlanData.getName()+ " ]");
	
	// Save as template stays disabled until the plan gets an activity; handleAddPlanEntry and
	// paste enable it again.
	saveAsTemplateItem.setEnabled(false);
	saveAsTemplateItem.setAccelerator(null);

	// The static variables table is emptied for the new plan.
	hashVariables.clear();
	PropertiesDialog.setVisibilityTabbedPane(true);
		
	// Name and position counters restart, so the first added activity is named ACTIVITY + 1 and
	// placed at slot (75, 75).
	nodeCounter=1;
	posCounterx=0;
	posCountery=0;
	incrx=0;
	
	buttonCut.setEnabled(false);
	buttonCopy.setEnabled(false);
	// Paste stays enabled while the clipboard still holds an activity, so it can be pasted into
	// the new plan.
	if (activityCopied == null) buttonPaste.setEnabled(false);
		
	handleMenuView();
	newPlan=true;
    graph.requestFocus();

}

//--------------------------------------------------------------
public void  handleOpen(ActionEvent e , String planName) {

	// Loads a plan from one of three sources: a plan name passed in, a file chosen in the chooser
	// dialog, or a plan name chosen there. Named plans are fetched from the read servlet, while a
	// file is imported directly and records no lock. After loading, the role is restored, lowered
	// to read-only when the server reported the plan as locked, and openPlan pushes the plan into
	// the graph and menus.
	unlockPlan(currentOpenedPlan);

	if (!confirmSave()) return;
	
	nodeCounter=1;
	posCounterx=0;
	posCountery=0;
	incrx=0;
	boolean newPlanFromFile = false;
	String planFileName = "";
	// A passed-in name starts from a default layout; the chooser path keeps the planLayout already
	// in use.
	if((planName != null) && (!planName.trim().equals(""))) {
         planLayout=new PlanLayout("default", "default");
         planFileName = planName;
    } else {
		ChooserPlanDialog dialogChooser = new ChooserPlanDialog(getFrame());
		dialogChooser.setData(planManager);
		dialogChooser.show();
		
		
		
		
		// Cancelling the chooser returns before the wait cursor is set, so no cursor reset is
		// needed on that path.
		if (!dialogChooser.isChanged()) return;
		setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // A non-blank file path means importing from disk; otherwise the chooser's plan name is
        // fetched from the server.
        if (!dialogChooser.getFile().trim().equals("")) {
			try{
				FileInputStream fis = new FileInputStream(dialogChooser.getFile());
				try {
					// Imported with the encoding chosen in the chooser; the stream is closed in
					// finally even when the import fails.
					activityPlanData=(ActivityPlanData) planManager.importPlan(fis, false, false, 0, dialogChooser.getEnc(), false, pInfo);
				} finally {
					fis.close();
				}
				newPlanFromFile = true;
				// A plan from a file has no server lock, so nothing is recorded for unlockPlan.
				flagLock = false;
				currentOpenedPlan = "";
			}	catch (Throwable ex) {
				ex.printStackTrace();
				trace.trace(2, "Error getting the activity plan: "+activityPlanData.getPlanID()
						+" from a xml file: "+ex.toString());
				setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				com.syrerio.apm.util.Tool.showErrorDialog(this,IMPORT_ERROR);
				return;
			}
		}
        else{
		    planFileName=dialogChooser.getPlanName();
		}
   }
   if (!newPlanFromFile) {
   try{
		// The request body is one serialized String, the plan name. The reply holds an Integer
		// status followed by the plan XML as a String; status 0 opens the plan read-only with the
		// locked message, and any other status records the name as this editor's opened plan.
		URL readPlanServlet = new URL(getEditorBaseURL() + "/APMReadPlanServlet");
		URLConnection urlConn = readPlanServlet.openConnection();
		String UTF8_content = "";
		urlConn.setDoOutput(true);
		urlConn.setUseCaches(false);
		urlConn.setRequestProperty("Content-Type","application/x-java-serialized-object");

		ObjectOutputStream out = new ObjectOutputStream(urlConn.getOutputStream());
		out.writeObject(planFileName);
		out.flush();
		out.close();

		// The reply is read through the filtered stream from openServletResponse.
		ObjectInputStream dataFromServlet =  openServletResponse(urlConn.getInputStream());
		// A null status, an unexpected object or a rejected class ends in one of the catch blocks
		// below, which reset the cursor and show the message; activityPlanData is only replaced
		// after the import returns.
		Integer rc = (Integer)dataFromServlet.readObject();
		if(rc.intValue() == 0) {
			flagLock = true;
		}
		else {
			flagLock = false;
			currentOpenedPlan = planFileName;
		}

		UTF8_content = (String)dataFromServlet.readObject();
		dataFromServlet.close();
		// The XML text is turned back into UTF-8 bytes and imported with the same encoding, only
		// parsed: the plan read is the stored one.
		ByteArrayInputStream bis = new ByteArrayInputStream(UTF8_content.getBytes("UTF-8"));
		activityPlanData = (ActivityPlanData)planManager.importPlan(
		   bis, false, false, 0, "UTF-8", false, pInfo);
		bis.close();
	}
	catch (java.net.MalformedURLException e1) {
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		com.syrerio.apm.util.Tool.showErrorDialog (this, e1.getMessage());
		return;
	}
	catch (java.io.IOException e1) {
		e1.printStackTrace();
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		com.syrerio.apm.util.Tool.showErrorDialog (this, e1.toString());
		return;
	}
	catch (Exception e2) {
		e2.printStackTrace();
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		com.syrerio.apm.util.Tool.showErrorDialog (this, e2.toString());
		return;
	}
   }

	
	try {

		// role is restored and applied, then turned off and applied again when the plan is locked,
		// so the read-only state lasts only until the next New or Open.
		role=originalRole;
		setEnableComponent(role);
		
		if(flagLock) {
			FixMessageFormat formatter = new FixMessageFormat("");
			formatter.applyPattern(PLAN_LOCKED);
			Object[] messageArguments = new Object[1];
			messageArguments[0]="Plan Locked";
			Tool.showInformationDialog(this, formatter.format(messageArguments));
			role = false;
		}
		setEnableComponent(role);
		// openPlan returns without changes when activityPlanData is null.
		openPlan();
		newPlan=true;
	    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		
	} catch (Throwable ex) {
		trace.trace(2, "Generic Error, opening the plan: "+ex.toString());
		com.syrerio.apm.util.Tool.showMessageDialog (this, ex.getMessage()+ex);
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

}
//--------------------------------------------------------------
public void handleSave(ActionEvent e, String type) {

	    // Saves the plan either as a draft, sent as type D, or as a template, type T, after
	    // validation. Both paths first rebuild planLayout from the graph's node positions and
	    // compute allowRun: it starts true, is cleared by any node whose plug-in cannot be added
	    // or whose targets computation is "a", and then by the plan-level rules in setAllowRun.
	    // save is cleared before savePlan, which sets it again when the server does not confirm.
	    trace.trace(5,"Saving Plan");
	    
	    Vector nodes = graph.getNodes();
	    setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		planLayout=new PlanLayout(activityPlanData.getPlanID(), "default");
		
		activityPlanData.setAllowRun(true);
		Enumeration enumeration = nodes.elements();
		while (enumeration.hasMoreElements()) {
			ActivityData element = (ActivityData) enumeration.nextElement();
			Position pos = new Position();
			pos.setX(element.getX());
			pos.setY(element.getY());
			planLayout.addActivityPosition(element.getActivityID(), pos);
			// continue only skips the second check for this node; every node's position has
			// already been recorded in the new layout.
			if (!element.getPlugIn().canBeAdded()) {
				activityPlanData.setAllowRun(false);
				continue;
			}
			else 
			if (element.getTargetsComputation()!=null && element.getTargetsComputation().equals("a")) {
				activityPlanData.setAllowRun(false);
				continue;
			}
		}
		
		setAllowRun(activityPlanData);
		
		try {
			// Draft saves skip all validation.
			if (type.equals("draft")) {
				
				try {
					if(lockPlan() == -1) {
						setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						return;
					}
					
					activityPlanData.setVariables(hashVariables);
					trace.trace(4,"Saving as draft, the plan " + activityPlanData.getName());
					save = false;
					savePlan("D");
					newPlan=false;

					setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                

				} catch (Exception ex) {
					trace.trace(4,"Saving the plan " + activityPlanData.getName() + ", the following exception was occurred: " + ex.toString());
					System.exit(-1);
				}

			} else if (type.equals("template")) {
				trace.trace(4,"Saving as template, the plan " + activityPlanData.getName());
				// targets ends true only when every activity has inclusion specs whose strings are
				// all non-empty, or when all plan-level specs below are non-empty.
				boolean targets=false;
				String nameSWPackage="";
				int counterActivities=0;
				
				//---parameters....
				int targetsIntoActivity=0;
				int activityCount=0;
				Enumeration activities = activityPlanData.getActivities();
				while (activities.hasMoreElements()) {
					ActivityData activity = (ActivityData) activities.nextElement();
					activityCount++;
					if (activity.getTargetsSpecs()!=null){
						
					    Vector specs_incl = activity.getTargetsSpecs().getInclTargetsSpecs();
						SingleTargetsSpec singleTargetsSpec = null;
						
						int i; 
						boolean correct_targets=false;
						// An activity counts toward targetsIntoActivity only if all its inclusion
						// spec strings are non-empty; the first empty one stops the scan, and an
						// empty list leaves correct_targets false.
						for (i=0; i<specs_incl.size(); i++) {
							singleTargetsSpec = (SingleTargetsSpec)specs_incl.elementAt(i);
							if(singleTargetsSpec.getSpecString().length()<=0){
								correct_targets=false;
								trace.trace(4,"empty target list for: " +  activity.getName());
								break;
							} else
								correct_targets=true;
							
						}
						if (correct_targets) 
							targetsIntoActivity ++;

					}else {
						trace.trace(4,"Check saving, the activity: "+activity.getName() + " has no target."  );
						targets=false;
					}
					
					// Activities whose operation parameters the plug-in rejects are collected into
					// a comma-separated list: failures in A and then B give "A, B" with
					// counterActivities 2, which picks the plural message below.
					if (!activity.getPlugIn().validateOperation(activity.getOperationID(),activity.getParameters())){
						trace.trace(4,"Check saving, some parameters of activity: "+activity.getName() + " aren't correct."  );
						if(counterActivities <= 0){
							nameSWPackage = activity.getName();
							counterActivities++;
						}else {
							nameSWPackage = nameSWPackage + ", "+ activity.getName();									    
							counterActivities++;
						}																							
					}																			    																				
				}
				// Example: three activities, two with valid targets, give 2 != 3, so targets stays
				// false unless the plan's own specs decide otherwise.
				if (targetsIntoActivity != 0 && targetsIntoActivity == activityCount ) targets = true;
				//---plan target........
				if(activityPlanData.getTargetsSpecs()!=null) {
					Vector specs_incl= activityPlanData.getTargetsSpecs().getInclTargetsSpecs();
					SingleTargetsSpec singleTargetsSpec = null;
					int i;
					for (i=0; i<specs_incl.size(); i++) {
						singleTargetsSpec = (SingleTargetsSpec)specs_incl.elementAt(i);
						if(singleTargetsSpec.getSpecString().length()==0){
							targets=false;
							break;
						} else
							targets=true;
					}
				}

				// The checker builds a boolean matrix from the plan's conditions; a cycle aborts
				// the save with saveTemplateError set, so confirmSave learns that nothing was
				// saved.
				ActivityPlanChecker planChecker=new ActivityPlanChecker(activityPlanData, planLayout, pInfo);
				
				boolean am[][];
				am = planChecker.createMatrixFromGraph();
				
				if (planChecker.isCyclic(am)){
					trace.trace(2,"Check saving, the conditions in plan "+activityPlanData.getName()+"are cyclic.");
					setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
					com.syrerio.apm.util.Tool.showErrorDialog (this,CYCLIC);   				 
					this.saveTemplateError=true;	 
					return;	
				 }
				// Unordered activities are reordered by the checker if the user agrees; declining
				// aborts with saveTemplateError set.
				if (!planChecker.areActivitiesOrdered()) {
					setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
					if (!com.syrerio.apm.util.Tool.showConfirmMessage(this,SORT_ERROR)) {
						setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
					    this.saveTemplateError=true;	  
						return;
					}
					setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
					planChecker.orderActivities();
				}
				
				// check(false) runs after ordering and before the target and parameter errors are
				// reported; an InvalidParmException raised anywhere in this block reaches the
				// catch near the end and is shown to the user.
				planChecker.check(false);
				// Missing targets are reported before parameter errors, so one problem is shown
				// per attempt.
				if (!targets){
					trace.trace(2," No target is edited on Plan "+activityPlanData.getName());
					setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
					com.syrerio.apm.util.Tool.showErrorDialog(this, ERROR_TARGET_MISSING);
					this.saveTemplateError=true;
				}						
				else if (!nameSWPackage.equals("")){
					// counterActivities 1 uses the single-activity message and more uses the list
					// message; both get the name list as their only argument.
					if (counterActivities <= 1) {
						setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						FixMessageFormat formatter = new FixMessageFormat("");
						trace.trace(2,"The properties for activity " + nameSWPackage + " are not correct");
						formatter.applyPattern(ERROR_NAME_SP_MISSING_01);
						Object[] messageArguments = new Object[1];
						messageArguments[0]=nameSWPackage;
						com.syrerio.apm.util.Tool.showMessageDialog(this, formatter.format(messageArguments));
						this.saveTemplateError=true;	 
					}else {
						setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						FixMessageFormat formatter = new FixMessageFormat("");
						trace.trace(2,"The properties for activity " + nameSWPackage + " are not correct");
						formatter.applyPattern(ERROR_NAME_SP_MISSING_02);
						Object[] messageArguments = new Object[1];
						messageArguments[0]=nameSWPackage;
						com.syrerio.apm.util.Tool.showMessageDialog(this, formatter.format(messageArguments));
						this.saveTemplateError=true;						 
					}
				}										
				else {
					try {
						
						
						if(lockPlan() == -1) {
							setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
							return;
						}
						
						
						activityPlanData.setVariables(hashVariables);
						save = false;
						// savePlan sets save back to true when the server refuses or the call
						// fails, and that value becomes saveTemplateError, so the success message
						// below is only written after a confirmed save.
						savePlan("T");
						this.saveTemplateError=save;
						if (save) {
							setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
							return;
						}
						newPlan=false;
						
						setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						FixMessageFormat formatter = new FixMessageFormat("");
						formatter.applyPattern(PLAN_SAVED);
						Object[] messageArguments = new Object[1];
						messageArguments[0]=activityPlanData.getName();
						labelStatus.setText(formatter.format(messageArguments));
						trace.trace(4, " The plan "+activityPlanData.getName()+" is correctly saved as template");
					} catch (Exception ex) {
						ex.printStackTrace();
						trace.trace(2," Saving the plan "+activityPlanData.getName()
						+", the following error was occurred: "+ex.toString());
						com.syrerio.apm.util.Tool.showErrorDialog(this, UNABLE_CONNECT_DATABASE);
						System.exit(-1);
					}	
				}				
		
			}
		} catch (InvalidParmException ex) {
			trace.trace(2,"Saving the plan " + activityPlanData.getName() + ", the following exception was occurred: " + ex.toString());
			setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			com.syrerio.apm.util.Tool.showErrorDialog(this, ex.getMessage());
			save = false;	
		} catch (Throwable ex) {
			trace.trace(2,"Saving the plan "+activityPlanData.getName()
						+", the following exception was occurred: "+ex.toString());
			setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			com.syrerio.apm.util.Tool.showMessageDialog(this, ex.getMessage());
		}
		this.repaint();
}
/**
 * Posts the plan to the save servlet. The request is four serialized objects in order: the plan
 * name, the plan exported as XML text in UTF-8, the type code and a Boolean for allowRun; the
 * reply is one boolean. On success the status bar shows the saved message; on refusal or any
 * exception save is set to true, so callers treat the plan as still unsaved.
 */
private void savePlan(String type){
	try {
		trace.trace(4,"Saving as template, the plan " + activityPlanData.getName());
		
		String tmpFileName = activityPlanData.getName();
		
		try {
			
			
			URL saveServlet = new URL(editorCodeBase.getProtocol() + "://" + editorCodeBase.getHost() + 
									":" + editorCodeBase.getPort() +
									rootPath + "/APMSaveServlet");
			System.out.println("savePlan: saveServlet URL is " + saveServlet.toExternalForm());
			URLConnection urlConn = saveServlet.openConnection();
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			urlConn.setRequestProperty("Content-Type", "application/x-java-serialized-object");
			// The XML is exported into memory first, so an export failure stops before any request
			// output is opened.
			ByteArrayOutputStream myStream = new ByteArrayOutputStream();
			Writer myWriter = new OutputStreamWriter(myStream, "UTF-8");
			planManager.exportPlan(myWriter, activityPlanData, 0, pInfo);
			OutputStream output = urlConn.getOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(output);
			out.writeObject(tmpFileName);
			out.writeObject(myStream.toString("UTF-8"));
			out.writeObject(type);
			out.writeObject(new Boolean(activityPlanData.getAllowRun()));
			out.flush();
			out.close();
			output.flush();
			output.close();

			InputStream instr =  urlConn.getInputStream();
			ObjectInputStream inputFromServlet =  openServletResponse(instr);
			// The reply is a primitive boolean, read as block data to which the class filter does
			// not apply.
			boolean saved = inputFromServlet.readBoolean();
			inputFromServlet.close();
			instr.close();

			if(saved) {
				FixMessageFormat formatter = new FixMessageFormat("");
				formatter.applyPattern(PLAN_SAVED);
				Object[] messageArguments = new Object[1];
				messageArguments[0]=activityPlanData.getName();
				labelStatus.setText(formatter.format(messageArguments));
			}
			else {
				labelStatus.setText("[ "+ activityPlanData.getName() + " ]");
				save = true;
			}

		} catch (java.net.MalformedURLException e1) {
			// Each exception is printed and rethrown to the outer handler, which does the
			// user-facing reporting in one place.
			e1.printStackTrace();
			throw e1;
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
			throw e1;
		}
		catch (Exception e2) {
			e2.printStackTrace();
			throw e2;
		}
	}
	catch (Throwable ex) {
		save = true;
		trace.trace(2,"Saving the plan "+activityPlanData.getName()
						+", the following exception was occurred: "+ex.toString());
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		com.syrerio.apm.util.Tool.showMessageDialog(this, ex.getMessage());
		labelStatus.setText("[ "+ activityPlanData.getName() + " ]"); 
	}
}

/**
 * Exports the plan to a local file. A name without an extension gets .xml: "plan" becomes
 * "plan.xml", "dir.v1/plan" also gets it because the last separator comes after the last dot, and
 * "plan.txt" is kept. allowRun is computed as in handleSave but stops at the first node that
 * clears it. An empty name does nothing and still returns true.
 */
private boolean exportIntoFile(String filename){
	boolean exported=true;
	activityPlanData.setAllowRun(true);
	try {
		if (!filename.equals("")) {
			int idx = filename.lastIndexOf('.');
			if ((idx == -1) ||
			(filename.lastIndexOf('/') > idx) ||
			(filename.lastIndexOf('\\') > idx)) {
				filename = filename + ".xml";
			}
			Vector nodes = graph.getNodes();
			Enumeration enumeration = nodes.elements();
			while (enumeration.hasMoreElements()) {
				ActivityData element = (ActivityData) enumeration.nextElement();
				if (!element.getPlugIn().canBeAdded()) {
					activityPlanData.setAllowRun(false);
					break;
				}
				else 
				if (element.getTargetsComputation()!=null && element.getTargetsComputation().equals("a")) {
					activityPlanData.setAllowRun(false);
					break;
				}
			}
			setAllowRun(activityPlanData);
			planManager.exportPlan(filename, activityPlanData,0, pInfo);
			setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			// A successful export counts as a save, so the unsaved-changes prompt is no longer
			// shown.
			save = false;
			trace.trace(4,"The plan " + activityPlanData.getName() + " was successfully exported");
		}
	} catch (Throwable ex) {
		ex.printStackTrace();
		trace.trace(2,"Exporting the plan " + activityPlanData.getName() + " the followin exception was occurred: " + ex.toString()); 
		com.syrerio.apm.util.Tool.showErrorDialog(this,EXPORT_ERROR+" : "+ex.getMessage());
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));		
		exported=false;
	}
	return exported;
}	
//--------------------------------------------------------------
private void handleExport(ActionEvent e) {

	// Cancelling the export dialog returns without touching the status bar; otherwise it shows the
	// exported message, or the plan name when export failed.
	ExportDialog exportDialog= new ExportDialog(this.getFrame());	
	exportDialog.show();

	if (!exportDialog.isChanged()) return;
	
	String filename = exportDialog.getFile();
	boolean exported = exportIntoFile(filename);
	if (exported) labelStatus.setText(PLAN_EXPORTED);
	else labelStatus.setText("[ "+ activityPlanData.getName() + " ]"); 
	
	
}

//--------------------------------------------------------------
private void handleShowAboutDialog(ActionEvent e) {
	
	APMAbout about= new APMAbout(getFrame(), "editor");
	about.show();
	
	
}

//--------------------------------------------------------------
private void handleRemoveActivity(ActionEvent e) {
	// Removes the selected activity after confirmation, but refuses when any activity's condition
	// contains "(" followed by its name. The test is a plain substring search, so Activity1 is
	// also refused when a condition mentions (Activity10. Its position leaves planLayout, removing
	// the last activity clears the plan's last-activity flag, and the selection is cleared in
	// every case.
	boolean flag=true;
	if (lastSelectedActivityData != null) {
		//You cannot delete because is a part of a condition
		Enumeration activities = activityPlanData.getActivities();
		while (activities.hasMoreElements()) {
			ActivityData activity = (ActivityData) activities.nextElement();
			String condition=activity.getCondition();
			String name = lastSelectedActivityData.getName();

			if (condition!=null && !condition.equals("")){
				if (condition.indexOf("("+name)!=-1) flag=false;
			}
		}	
		
		if (flag){
			if (com.syrerio.apm.util.Tool.showConfirmMessage(this,CONFIRM_DELETE)) {
				activityPlanData.removeActivity(lastSelectedActivityData.getName());
				planLayout.removeActivityPosition(lastSelectedActivityData.getActivityID());
				trace.trace(4,"Activity " + lastSelectedActivityData.getName() + " was removed");
				if (lastSelectedActivityData.isLastActivity())
					activityPlanData.setLastActivityFlag(false);
			}
		}					
		
		else com.syrerio.apm.util.Tool.showErrorDialog (this, ACTIVITY_IN_CONDITION);
	}
	else
		com.syrerio.apm.util.Tool.showErrorDialog (this, ANY_ACTIVITY_SELECTED);

	graph.setLastSelectedNode(null);							
	lastSelectedActivityData = null;
	graph.repaint();

}
//--------------------------------------------------------------
private void handleDeletePlan(ActionEvent e) {
	
	
	// The delete dialog works on the plan manager directly; only its new-plan flag is read back.
	DeletePlanDialog dialogDelete = new DeletePlanDialog(getFrame());
	dialogDelete.setData(planManager);
	dialogDelete.show();
	
	
	
	
	newPlan=dialogDelete.isNewPlan();
	
}

//--------------------------------------------------------------
private void handleButtonCut(ActionEvent e) {
	
	
	// Cut is refused for an activity that starts any arrow in the graph, compared by object
	// identity. Otherwise the activity object itself goes to the clipboard, leaves the plan and
	// the layout, and the selection is cleared.
	Enumeration enumeration = graph.getArrows().elements();
	while (enumeration.hasMoreElements()) {
		GraphArrow arrow = (GraphArrow) enumeration.nextElement();
		if (arrow.getFrom() == lastSelectedActivityData) {
			FixMessageFormat formatter = new FixMessageFormat("");
			formatter.applyPattern(CUT_NOT_ALLOWED);
			Object[] messageArguments = new Object[1];
			messageArguments[0]=lastSelectedActivityData.getName();
			com.syrerio.apm.util.Tool.showErrorDialog(this, formatter.format(messageArguments));
			
			return;
		}
	}
	activityCopied = lastSelectedActivityData;	
	activityPlanData.removeActivity(lastSelectedActivityData.getName());
	planLayout.removeActivityPosition(lastSelectedActivityData.getActivityID());
	graph.setLastSelectedNode(null);							
	lastSelectedActivityData = null;
	graph.repaint();
	buttonPaste.setEnabled(role);	
}

//--------------------------------------------------------------
private void handleButtonCopy(ActionEvent e) {

	// Copy keeps a reference to the selected activity; the duplicate is made only on paste, so
	// edits made between copy and paste are included.
	activityCopied = lastSelectedActivityData;
	buttonPaste.setEnabled(role);
}

//--------------------------------------------------------------
private void handleButtonPaste(ActionEvent e) {
	
	// Each paste duplicates the clipboard activity, so it can be pasted repeatedly. The copy gets
	// a free slot found as for a new activity, a new name from getValidNumber when its name is
	// taken, loses any last-activity mark, and joins the plan.
	activityPasted = (ActivityData) activityCopied.duplicate();
	posCounterx=0;
	posCountery=0;
	incrx=0;
	do {
		setActivityPosition();
	} while (isNodeOverlapped(xact, yact));	
	activityPasted.setX(xact);
	activityPasted.setY(yact);
			
	if (activityPlanData.getActivityNamesById().contains(activityPasted.getName())) {
		String name = getValidNumber(activityPasted);
		activityPasted.setName(name);
	}
	
	activityPasted.setLastActivity(false, "");
	activityPlanData.addActivity(activityPasted);
	activityPasted.setPlanID(activityPlanData.getPlanID());	
	saveAsTemplateItem.setEnabled(true);
	saveAsTemplateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.Event.CTRL_MASK));//Adding the accelerator

}

//---------------------------------------------------------------
private void handleMenu(MenuEvent e) {


	// Only File and Edit are rebuilt here; menuAdapter also listens on View and Tools, whose
	// events are ignored.
	Object source = e.getSource();
	if (source == menuEdit) handleMenuEdit(e);
	if (source == menuFile) handleMenuFile(e);


}

//--------------------------------------------------------------
private void  handleMenuFile(MenuEvent e) {

	// Rebuilds the File menu from scratch each time it opens, storing the new items in the fields
	// so the dispatcher's identity checks match the visible items. Enabling follows the current
	// role, so a plan opened read-only shows its save items disabled.
	menuFile.removeAll();
	
	newItem  = com.syrerio.apm.util.Tool.addMenuItem (menuFile,NEW_MENU_ITEM, NEW_MENU_ITEM_SHORTCUT, actionAdapter);
	openItem  = com.syrerio.apm.util.Tool.addMenuItem (menuFile,OPEN_MENU_ITEM, OPEN_MENU_ITEM_SHORTCUT, actionAdapter);
	
	JMenu save = new JMenu(SAVE_MENU_AS);
	save.setMnemonic(SAVE_MENU_AS_ITEM_SHORTCUT);
	menuFile.add(save);
	saveAsDraftItem = com.syrerio.apm.util.Tool.addMenuItem (save, SAVE_MENU_AS_DRAFT_ITEM, SAVE_MENU_AS_DRAFT_ITEM_SHORTCUT, actionAdapter);
	saveAsTemplateItem = com.syrerio.apm.util.Tool.addMenuItem (save, SAVE_MENU_AS_TEMPL_ITEM, SAVE_MENU_AS_TEMPL_ITEM_SHORTCUT, actionAdapter);
	saveAsToFile = com.syrerio.apm.util.Tool.addMenuItem (save, SAVE_MENU_TO_FILE_ITEM, SAVE_MENU_TO_FILE_ITEM_SHORTCUT, actionAdapter);
	
	newItem.setEnabled(role);
	newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.Event.CTRL_MASK));//Adding the accelerator
	openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, java.awt.Event.CTRL_MASK));//Adding the accelerator
		
	saveAsDraftItem.setEnabled(role);
	saveAsTemplateItem.setEnabled(role);
	saveAsToFile.setEnabled(role);
	
	
}

//--------------------------------------------------------------
private void  handleMenuView() {

	// Rebuilds View with the activity-specific items disabled, for deselection and plan changes.
	handleMenuView(false);
	
}



//--------------------------------------------------------------
private void  handleMenuView(boolean pluginCanBeAdded) {

	
	// Rebuilt on every selection change. pluginCanBeAdded enables targets, condition and execution time
	// for plug-ins that can be added.
	menuView.removeAll();

	itemIdentifier = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_IDENTIFIER, MENU_ITEM_IDENTIFIER_SHORTCUT, actionAdapter);
	
	itemTargets = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_TARGETS, MENU_ITEM_TARGETS_SHORTCUT, actionAdapter);
	itemTargets.setEnabled(pluginCanBeAdded);

	itemCondition = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_CONDITION, MENU_ITEM_CONDITION_SHORTCUT, actionAdapter);
	itemCondition.setEnabled(pluginCanBeAdded);
		
	itemExecutionTime = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_EXECUTION_TIME, MENU_ITEM_EXECUTION_TIME_SHORTCUT, actionAdapter);
	itemExecutionTime.setEnabled(pluginCanBeAdded);
	
	if(activityPlanData.getTargetsSpecs()!=null) { //Plan's target editing
		itemTargets.setEnabled(false);
		itemTargets.setAccelerator(null);
	}
	
	// No selection disables every activity item, overriding both pluginCanBeAdded and the
	// plan-target rule above.
	if (lastSelectedActivityData == null) {
		itemIdentifier.setEnabled(false);
		itemTargets.setEnabled(false);
		itemCondition.setEnabled(false);
		itemExecutionTime.setEnabled(false);
	}
	else {
		itemIdentifier.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, java.awt.Event.CTRL_MASK));
		itemTargets.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, java.awt.Event.CTRL_MASK));

		menuView.add(new JSeparator());
		
		JMenuItem menuItem = null;
	
		FixMessageFormat formatter = new FixMessageFormat("");
		formatter.applyPattern(MENU_ITEM_PROPERTIES);
		Object[] messageArguments = new Object[1];
		try{
			// When the plug-in cannot translate the operation, an error is shown and the label is
			// formatted with the argument left null; the item is still added.
			messageArguments[0]=lastSelectedActivityData.getPlugIn().translateOperation(lastSelectedActivityData.getOperationID(), ISchedulableApplication.INTERNAL_TO_EXTERNAL);
		}catch(Exception ex){
			com.syrerio.apm.util.Tool.showErrorDialog (this, ex.getMessage());
		}
		menuItem = com.syrerio.apm.util.Tool.addMenuItem (menuView,formatter.format(messageArguments).trim(), MENU_ITEM_PROPERTIES_SHORTCUT , plugInActionAdapter);
		int plugInPosition=lastSelectedActivityData.getPlugInId();
		// This command goes to plugInActionAdapter, not actionAdapter, so it reaches
		// handlePlugInActionPerformed instead of the add-activity path.
		menuItem.setActionCommand(PLUGIN + plugInPosition + PLUGIN + lastSelectedActivityData.getOperationID());
		
		
	}
	menuView.add(new JSeparator());
	
	itemProperties = com.syrerio.apm.util.Tool.addMenuItem (menuView,MENU_ITEM_PLAN_PROPERTIES, MENU_ITEM_PLAN_PROPERTIES_SHORTCUT, actionAdapter);
	itemProperties.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.Event.CTRL_MASK));
	
	itemViewCondition.setMnemonic(MENU_ITEM_VIEW_CONDITION_SHORTCUT);
	menuView.add(new JSeparator());
	menuView.add(itemViewCondition);
				
}

//--------------------------------------------------------------
private void handleMenuEdit(MenuEvent e) {
	
	// Rebuilds Edit on each opening: the Create Activity submenu filled by prepareTabbedPane, then
	// clipboard items enabled by selection and clipboard state, removal, plan deletion and sort. A
	// false role disables all of them except the Create Activity submenu.
	menuEdit.removeAll();

	createActivityMenu.setMnemonic(CREATE_ACTIVITY_ITEM_SHORTCUT);
	menuEdit.add(createActivityMenu);
	menuEdit.add(new JSeparator());
	
	cutItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, CUT_ITEM, CUT_ITEM_SHORTCUT, actionAdapter);		                                                                                               
	copyItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, COPY_ITEM, COPY_ITEM_SHORTCUT, actionAdapter);	
	pasteItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, PASTE_ITEM, PASTE_ITEM_SHORTCUT, actionAdapter);	
	
	menuEdit.add(new JSeparator());

	removeActivityItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit, REMOVE_ACTIVITY_ITEM, REMOVE_ACTIVITY_ITEM_SHORTCUT, actionAdapter);
	
	if (lastSelectedActivityData == null) {
		cutItem.setEnabled(false);
		copyItem.setEnabled(false);
		removeActivityItem.setEnabled(false);
	}
	
	if (activityCopied == null) pasteItem.setEnabled(false);
		
	deletePlanItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit,DELETE_PLAN_ITEM,DELETE_PLAN_ITEM_SHORTCUT, actionAdapter);
	
	menuEdit.add(new JSeparator());

	sortActivityItem = com.syrerio.apm.util.Tool.addMenuItem (menuEdit,SORT_ACTIVITY_ITEM,SORT_ACTIVITY_ITEM_SHORTCUT, actionAdapter);

	if (!role) {
	    cutItem.setEnabled(role);
		copyItem.setEnabled(role);
		pasteItem.setEnabled(role);
		removeActivityItem.setEnabled(role);
		deletePlanItem.setEnabled(role);
		sortActivityItem.setEnabled(role);
		
	}
}
//--------------------------------------------------------------
private void handleConfigureDefaultPath() {
	ConfigurationDialog configurationDialog = new ConfigurationDialog(this.getFrame());
	configurationDialog.show();

}

/**
 * Right-click handler. On a node it selects that activity, builds the standard pop-up for its
 * plug-in and target type, and adds the plug-in properties item routed to plugInActionAdapter. On
 * empty space it shows the plan pop-up, whose Paste item at index 4 mirrors the Paste button and
 * is disabled for a read-only role.
 */
public void handleGraphPopupNeeded(GraphEvent e) {
	if (e.getNode() != null) {
	
		ActivityData activityData;
		lastSelectedActivityData = (ActivityData) e.getNode();
		activityData=(ActivityData) e.getNode();
		// getPlugInId is used as a position in plugIns, the same index carried by the PLUGIN
		// commands.
		int plugInPosition=activityData.getPlugInId();
		
		ISchedulableApplication plugIn = (ISchedulableApplication) plugIns.elementAt(plugInPosition);
	
		int tgtType = activityPlanData.getTargetResourceTypeForActivity(activityData.getActivityID());
		JPopupMenu popupMenu = getStandardPopupMenu(plugIn, lastSelectedActivityData.getOperationID(),tgtType);
		
		
		popupMenu.addSeparator();
		JMenuItem menuItem = null;

		FixMessageFormat formatter = new FixMessageFormat("");
		formatter.applyPattern(MENU_ITEM_PROPERTIES);
		Object[] messageArguments = new Object[1];
		try{
			messageArguments[0]=activityData.getPlugIn().translateOperation(lastSelectedActivityData.getOperationID(), ISchedulableApplication.INTERNAL_TO_EXTERNAL);
		}catch(Exception ex){
			com.syrerio.apm.util.Tool.showErrorDialog (this, ex.getMessage());
		}

		menuItem = popupMenu.add(formatter.format(messageArguments).trim());
		try{
			menuItem.setActionCommand(PLUGIN + plugInPosition  + PLUGIN +lastSelectedActivityData.getOperationID());
		
		}catch(Exception ex){
			 trace.trace(3,"Exception in handleGraphPopupNeeded : "+ex.toString());		     	
		}		
		menuItem.addActionListener(plugInActionAdapter);

		popupMenu.show((java.awt.Component) e.getSource(), e.getX(), e.getY());
		
	} else {
		JPopupMenu planPopupMenu = createPlanPopupMenu();
		//Enabling the "Paste" item only if it is the case
		Component c = planPopupMenu.getComponentAtIndex(4);
		c.setEnabled(this.buttonPaste.isEnabled());
		if (!role) c.setEnabled(role);
		planPopupMenu.show((java.awt.Component)e.getSource(), e.getX(), e.getY());

	}
}

/**
 * A selected node enables cut and copy and rebuilds View with activity items enabled when its
 * plug-in can be added; deselection disables cut and copy and rebuilds View with those items off.
 */
public void handleGraphNodeSelected(GraphEvent e) {
	if (e.getNode() != null) {
		lastSelectedActivityData = (ActivityData) e.getNode();

		buttonCut.setEnabled(true);
		buttonCopy.setEnabled(true);
	
		handleMenuView(lastSelectedActivityData.getPlugIn().canBeAdded());
				
	}
	else {
		lastSelectedActivityData = null;

		buttonCut.setEnabled(false);
		buttonCopy.setEnabled(false);		
	
		handleMenuView();

	}
}

public void handleGraphNodeStartDragging(GraphEvent e) {

}

public void handleGraphNodeDragging(GraphEvent e) {
	
	
	
}

public void handleGraphNodeEndDragging(GraphEvent e) {
	
}

/**
 * A double-click opens the identifier dialog for lastSelectedActivityData as set by the latest
 * selection or pop-up event.
 */
public void handleGraphNodeClicked(GraphEvent e) {
	if (e.getClickCount() == 2) {
		this.dialogIdentifier = new IdentifierDialog(getFrame(), role);
		this.dialogIdentifier.setData(lastSelectedActivityData);
		this.dialogIdentifier.show();
		this.save = this.dialogIdentifier.isChanged();
		
	}
}

/**
 * While the View condition checkbox is checked, hovering an arrow shows a fixed 400 by 20 pop-up
 * with the target activity's name and condition at that activity's position. Any previous pop-up
 * is hidden first, so moving off an arrow just hides it.
 */
public void handleGraphArrowMouseOver(GraphEvent e) {
	if (itemViewCondition.getState()) {

		if (popupMenuArrow != null) popupMenuArrow.setVisible(false);

		if (e.getArrow() != null) {
			ActivityData activityTo = (ActivityData) e.getArrow().getTo();
			popupMenuArrow = new JPopupMenu();
			popupMenuArrow.setLayout(new BorderLayout());
			popupMenuArrow.setPopupSize(400, 20);
			popupMenuArrow.setMaximumSize(new java.awt.Dimension(400,20));
			popupMenuArrow.setPreferredSize(new Dimension(400,20));
			popupMenuArrow.add("Center", new JLabel(CONDITION_FOR+activityTo.getName()+" : "+activityTo.getCondition()));
			popupMenuArrow.show((java.awt.Component) e.getSource(), activityTo.getX(), activityTo.getY());
		}
	}
}

/**
 * Returns a shallow copy of the plug-in list: callers can change the list without affecting the
 * editor's, but the plug-in objects are shared.
 */
public Vector getPlugInVector() {
	return (Vector)plugIns.clone();
}	

/**
 * Returns the live map built in prepareTabbedPane from short plug-in names to their positions in
 * plugIns.
 */
public Hashtable getCardinalPlugInHashtable() {
	return cardinalPositionToPlugInId;
	}

/**
 * Makes a borderless icon button; a null icon becomes an empty ImageIcon. A space is appended to
 * every tooltip, and the action command and listener are set only when given.
 */
private JButton addToolBarButton(Container container, ImageIcon imageIcon, String tip, ActionListener listener, String actionCommand) {

	if (imageIcon == null) imageIcon = new ImageIcon();
	JButton button = new com.syrerio.apm.util.gui.widget.WDSpeedButton(imageIcon);
	button.setBorderPainted(false);
	
	button.setToolTipText(tip + " ");
	if (actionCommand != null) button.setActionCommand(actionCommand);
	if (listener != null) button.addActionListener(listener);
	container.add(button);
    return button;
}

/**
 * Gives the plan the default name NAME_PLAN followed by planCounter, then increments the counter.
 * The counter is static, so successive new plans get suffixes 0, 1, 2 and so on for the life of
 * the class. A failure in renamePlan shows an error and ends the process.
 */
private void setPlanName(ActivityPlan activityPlanData, PlanLayout planLayout) {
	
	boolean flag=false;
	
	while (!flag){
		boolean flags = false;
		String tmp=NAME_PLAN+planCounter++;

		try {
			if (flags == false){
				PlanManager.renamePlan(tmp, activityPlanData);
				flag=true;
			}
		} catch (Throwable ex) {
			com.syrerio.apm.util.Tool.showErrorDialog (this,ERROR_RECOVERING_DATA);
			System.exit(-1);
		}
	}
}

/**
 * Reports a clash when any existing activity lies within 50 pixels horizontally and 46 vertically
 * of the proposed point. Example: an activity at (75, 75) blocks (120, 110) but not (126, 75) or
 * (75, 122).
 */
private boolean isNodeOverlapped(int xact, int yact){
	
	int X;
	int Y;
	Enumeration e = activityPlanData.getActivities();
	
	while ( e.hasMoreElements() ){
		ActivityData activity = (ActivityData)e.nextElement() ;
		
												
		X=activity.getX();
		Y=activity.getY();
		if ((Math.abs(X-xact)<=50) && (Math.abs(Y-yact)<=46)) return true;
			
	
	}
return false;

}

/**
 * Returns whether the caller may go on and replace the current plan. With no pending changes, or
 * no plan yet, it returns true at once. Otherwise the save dialog's answer decides: cancel stops,
 * no discards, template proceeds only if saveTemplateError stayed false (it is reset here), draft
 * proceeds only if save ended false, and toFile proceeds whatever the export result. Any other
 * answer stops.
 */
private boolean confirmSave(){
	
	if (!save) return true;

	if (activityPlanData == null) {
		save = false;
		return true;
	}
	SaveDialog saveDialog = new SaveDialog(getFrame(), this.activityPlanData);
	saveDialog.show();
	String result = saveDialog.getResultSave();
	if (result.equals("cancel")) return false;
	if (result.equals("no")) {
		save = false;
		return true;
	}
	if (result.equals("template")) {
		handleSave(null, "template");
		if(saveTemplateError){
			saveTemplateError=false;	
			return false;
		} else return true;
	}

	if (result.equals("draft")) {
		handleSave(null, "draft");
		return !save;
	}

	if (result.equals("toFile")) {
		handleExport(null);
		return true;
	}

	return false;
}	

/**
 * Advances to the next default slot on a diagonal 75 pixels apart: counters 1 to 7 give (75, 75)
 * up to (525, 525), plus incrx on x. The eighth call resets both counters to 1 and shifts the
 * diagonal 100 pixels right, giving (175, 75), then (250, 150), and so on.
 */
private void  setActivityPosition(){
	posCounterx++;
	posCountery++;
	
	if (posCountery<=7){
		xact=posCounterx*incr+incrx;
		yact=posCountery*incr;
		
	}
	else{
		posCounterx=1;
		posCountery=1;
		
 		incrx+=100;
		
		xact=posCounterx*incr+incrx;
		yact=posCountery*incr;
		
			
	}
}
//------------------------------------------------------------------------
private void openPlan() {
	
	// Pushes a loaded plan into the editor: attaches planLayout, shows the name, continues
	// activity IDs after the highest one, restores the termination activity, decides the
	// PropertiesDialog tab visibility from the activities' targets, and finally hands the plan to
	// the graph.
	if (activityPlanData==null) return;
	
	activityPlanData.setPlanLayout(planLayout);
	labelStatus.setText("[ "+ activityPlanData.getName()+ " ]");
	
	
	// New activities get IDs from the maximum plus one: a plan whose highest ID is 12 continues at
	// 13.
	Activity.setBaseActivityID(activityPlanData.getMaxActivityID() + 1);
	if (activityPlanData.getActivitiesNum() != 0 && role) {
		saveAsTemplateItem.setEnabled(true);
		saveAsTemplateItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.Event.CTRL_MASK));//Adding the accelerator
		}

	lastSelectedActivityData = (ActivityData) graph.getLastSelectedNode();
	ActivityData.setActivityPlanData(activityPlanData);
	hashVariables=activityPlanData.getVariables();
	//set correctly the BIT lastActivity and the TerminationActivity for ActivityPlanData		
	if (activityPlanData.getTerminationActivity() != -1) {
		// The termination activity is found by ID, then by name, and marked as last; -1 means the
		// plan has none.
		String nameActivity=activityPlanData.getActivityNameById(activityPlanData.getTerminationActivity());
		ActivityData activity = (ActivityData)activityPlanData.getActivity(nameActivity);
		activity.setLastActivity(true, PLUG_IN_LAST_ACTIVTY);							
		if (activity.isLastActivity())
			activityPlanData.setTerminationActivity(activity.getActivityID());
	}
	
	/****changing the visibility of the properties dialog on the basis of the kind of target*****/
	PropertiesDialog.setVisibilityTabbedPane(true);
	Vector specs= null;
	Enumeration enumeration = activityPlanData.getActivities();
	while (enumeration.hasMoreElements()) {
		ActivityData act = (ActivityData) enumeration.nextElement();
		if (act.getTargetsSpecs()==null) continue;
		specs=act.getTargetsSpecs().getInclTargetsSpecs();
		// Only the first inclusion spec is inspected; the tab pane is hidden as soon as one
		// activity has a non-empty first spec string, and an empty spec vector makes elementAt(0)
		// throw.
		SingleTargetsSpec singleTargetsSpec = (SingleTargetsSpec) specs.elementAt(0);//only one target in included list
		if(singleTargetsSpec!=null){
			if(!singleTargetsSpec.getSpecString().equals(""))
				{
					PropertiesDialog.setVisibilityTabbedPane(false);
					break;
				}
			}
	}
	/*******************************************************************************************/
	graph.setModel(activityPlanData);
	buttonCut.setEnabled(false);
	buttonCopy.setEnabled(false);
		
	if (activityCopied == null) buttonPaste.setEnabled(false);

	graph.repaint();

}
//-------------------------------------------------------------------------------
private void setEnableComponent(boolean newRole){
	// Switches every plan-changing control to newRole, including all buttons in the plug-in
	// activity strip; Create Activity menu items are handled when the Edit menu is rebuilt.
	// Exceptions are only traced, so controls after the failing one keep their previous state.
	try {
		saveAsDraftItem.setEnabled(newRole);
		saveAsTemplateItem.setEnabled(newRole);
		if (newRole)	saveAsTemplateItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.Event.CTRL_MASK));//Adding the accelerator
		else saveAsTemplateItem.setAccelerator(null);//removing the accelerator	
		buttonSaveAsDraft.setEnabled(newRole);
		pasteItem.setEnabled(newRole);
		buttonPaste.setEnabled(newRole);
		buttonDeletePlan.setEnabled(newRole);
		buttonOrderActivity.setEnabled(newRole);
		deletePlanItem.setEnabled(newRole);
		sortActivityItem.setEnabled(newRole);
		removeActivityItem.setEnabled(newRole);

		Component[] components=panelForTabbedActivity.getComponents();
		int componentCount=panelForTabbedActivity.getComponentCount();
		for(int i=0; i<componentCount; i++)
			components[i].setEnabled(newRole);
		}
	catch(Exception e){
		trace.trace(3,"Exception in setEnableComponent : "+e.toString());		     	
		
	}
}	
	
	/**
	 * Builds a copy name from the COPY_OF_ACTIVITY pattern and the pasted activity's name, appends
	 * nodeCounterCopy and increments it; if that name exists, it recurses with the next number.
	 * With the formatted text T and the names T0 and T1 taken, calls try T0 and T1 and return T2.
	 * The counter is reset to 0 before returning, so the next paste starts at 0 again.
	 */
	private String getValidNumber(ActivityData activityPasted){

		FixMessageFormat formatter = new FixMessageFormat("");
		formatter.applyPattern(COPY_OF_ACTIVITY);
		Object[] messageArguments = new Object[1];
		messageArguments[0]=activityPasted.getName();

		String name = formatter.format(messageArguments).concat(String.valueOf(nodeCounterCopy++));
			
		if (activityPlanData.getActivityNamesById().contains(name))
		   name=getValidNumber(activityPasted);
		nodeCounterCopy=0;
		return name;
	}

	/**
	 * Formats the lock's managed node, user and date (yyyy-MM-dd HH:mm in the default zone, which
	 * the constructor may have changed) into the PLAN_LOCKED pattern and shows it as an error.
	 */
	public void showPlanLockedMessage(LockInfo lockInfo) {

		String user = lockInfo.getUser();
		String tmn = lockInfo.getManagedNode();
		Date d = lockInfo.getLockDate();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		FixMessageFormat formatter = new FixMessageFormat("");
		formatter.applyPattern(PLAN_LOCKED);
		Object[] messageArguments = new Object[3];
		messageArguments[0] = tmn;
		messageArguments[1] = user;
		messageArguments[2] = dateFormat.format(d);

		com.syrerio.apm.util.Tool.showErrorDialog(this,formatter.format(messageArguments));
	}

	private int lockPlan() {
    	
    	return 0;
	}

	//------------------------------ DATA MEMBERS -------------------------------------
	private javax.swing.JApplet owner;
	
	/**
	 * Icon fields are instance initializers, so they load when each editor is created, before the
	 * constructor body runs.
	 */
	private final ImageIcon TIVOLI_ICON1 = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/tivoli1.gif");
	private final ImageIcon TIVOLI_ICON2 = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/tivoli2.gif");

	private final ImageIcon BUTTON_ICON_NEW             	= com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/activity_planner_s.gif");
	private final ImageIcon BUTTON_ICON_OPEN            	= com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/open_s.gif");
	private final ImageIcon BUTTON_ICON_SAVE_AS_DRAFT 	    = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/save_draft_s.gif");
	private final ImageIcon BUTTON_ICON_CUT             	= com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/cut_s.gif");
	private final ImageIcon BUTTON_ICON_COPY          	    = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/copy_s.gif");
	private final ImageIcon BUTTON_ICON_PASTE              	= com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/paste_s.gif");
	
	private final ImageIcon BUTTON_ICON_SORT            	= com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/sort_s.gif");
	private final ImageIcon BUTTON_ICON_DELETE_PLAN         = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/delete_s.gif");
	private final ImageIcon BUTTON_ICON_PROP                = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/property_s.gif");
	private final ImageIcon BUTTON_ICON_HELP                = com.syrerio.apm.util.Tool.loadImageIcon (this, "/com/syrerio/apm/preparation/editor/images/help_s.gif");

	/**
	 * These strings are read from nlsResources during instance initialization; a missing key makes
	 * getString throw MissingResourceException and construction fails.
	 */
	private final String BUTTON_TIP_NEW              =nlsResources.getString("ButtonTipNew");;
	private final String BUTTON_TIP_OPEN             =nlsResources.getString("ButtonTipOpen");;
	private final String BUTTON_TIP_SAVE_AS_DRAFT    =nlsResources.getString("ButtonTipSaveAsDraft");;
	private final String BUTTON_TIP_CUT              =nlsResources.getString("ButtonTipCut");;
	private final String BUTTON_TIP_COPY             =nlsResources.getString("ButtonTipCopy");;
	private final String BUTTON_TIP_PASTE            =nlsResources.getString("ButtonTipPaste");;
	private final String BUTTON_TIP_PROP             =nlsResources.getString("ButtonTipProperties");;
	private final String BUTTON_TIP_SORT             =nlsResources.getString("ButtonTipSort");;
	private final String BUTTON_TIP_DELETE_PLAN      =nlsResources.getString("ButtonTipDeletePlan");;
	private final String BUTTON_TIP_HELP             =nlsResources.getString("ButtonTipHelp");;



	private final String PLUG_IN_LAST_ACTIVTY =nlsResources.getString("PlugInLastActivity");
	private final String PLUG_IN_ACTIVTIES    =nlsResources.getString("PlugInActivities");

	private final String PLAN_SAVED		=nlsResources.getString("PlanSaved");
	private final String PLAN_EXPORTED 		=nlsResources.getString("PlanExported");
	private final String ANY_ACTIVITY_SELECTED    = nlsResources.getString("AnyActivitySelected");
	private final String ACTIVITY_IN_CONDITION 	=nlsResources.getString("ActivityInCondition");
	private final String CUT_NOT_ALLOWED     =nlsResources.getString("CutAllowedNot");
	private final String UNABLE_CONNECT_DATABASE =nlsResources.getString("UnableConnectDatabase");
	private final String ERROR_RECOVERING_DATA   = nlsResources.getString("ErrorRecoveringData");
	private final String ERROR_TARGET_MISSING    = nlsResources.getString("ErrorTargetMissing");
	private final String ERROR_NAME_SP_MISSING_01	= nlsResources.getString("ErrorNameSPMissing01");
	private final String ERROR_NAME_SP_MISSING_02	= nlsResources.getString("ErrorNameSPMissing02");
	private final String SORT_ERROR 			  = nlsResources.getString("ErrorSort");
	private final String CYCLIC 				  = nlsResources.getString("Cyclic");
	private final String IMPORT_ERROR		=nlsResources.getString("ImportError");
	private final String EXPORT_ERROR		=nlsResources.getString("ExportError");
	private final String PLAN_LOCKED			=nlsResources.getString("PlanLocked");
	private final String CONFIRM_DELETE	=nlsResources.getString("ConfirmDelete");


	private final String ACTIVITY = nlsResources.getString("Activity"); 		// Used for default activities names
	private final String NAME_PLAN=nlsResources.getString("PlanName");
	
    //Others
	private final String CONDITION_FOR = nlsResources.getString("ConditionFor");
	private final String COPY_OF_ACTIVITY = nlsResources.getString("CopyOfActivity");

	//Menus
	private String MENU_ITEM_FILE         = nlsResources.getString("File");
	private String MENU_ITEM_EDIT         = nlsResources.getString("Edit");
	private String MENU_ITEM_VIEW         = nlsResources.getString("View");
	private String MENU_ITEM_TOOLS        = nlsResources.getString("Tools");
	private String MENU_ITEM_SETTINGS     = nlsResources.getString("Settings");
	private String MENU_ITEM_TRACE        = nlsResources.getString("Trace");
	private String MENU_ITEM_DEFAULT_PATH = nlsResources.getString("DefaultPath");
	private String MENU_ITEM_HELP         = nlsResources.getString("Help");

	/**
	 * Shortcut values are stored in the bundle as Integer objects and narrowed to short; a value
	 * of another type makes the cast throw ClassCastException during construction.
	 */
	private final short MENU_ITEM_FILE_SHORTCUT         = ((Integer) nlsResources.getObject("MenuItemFileShortcut")).shortValue();
	private final short MENU_ITEM_EDIT_SHORTCUT         = ((Integer) nlsResources.getObject("MenuItemEditShortcut")).shortValue();
	private final short MENU_ITEM_VIEW_SHORTCUT         = ((Integer) nlsResources.getObject("MenuItemViewShortcut")).shortValue();
	private final short MENU_ITEM_TOOLS_SHORTCUT        = ((Integer) nlsResources.getObject("MenuItemToolsShortcut")).shortValue();
	private final short MENU_ITEM_SETTINGS_SHORTCUT     = ((Integer) nlsResources.getObject("MenuItemSettingsShortcut")).shortValue();
	private final short MENU_ITEM_TRACE_SHORTCUT        = ((Integer) nlsResources.getObject("MenuItemTraceShortcut")).shortValue();
	private final short MENU_ITEM_DEFAULT_PATH_SHORTCUT = ((Integer) nlsResources.getObject("MenuItemDefaultPathShortcut")).shortValue();
	private final short MENU_ITEM_HELP_SHORTCUT         = ((Integer) nlsResources.getObject("MenuItemHelpShortcut")).shortValue();

	private String MENU_ITEM_IDENTIFIER      = nlsResources.getString("Identifier");
	private String MENU_ITEM_TARGETS         = nlsResources.getString("Targets");
	private String MENU_ITEM_CONDITION       = nlsResources.getString("Condition");
	private String MENU_ITEM_EXECUTION_TIME  = nlsResources.getString("ExecutionTime");
	private String MENU_ITEM_PROPERTIES      = nlsResources.getString("Properties");
	private String MENU_ITEM_DELETE          = nlsResources.getString("Delete");
	private String MENU_ITEM_VIEW_CONDITION  = nlsResources.getString("ViewCondition");
	private String MENU_ITEM_PLAN_PROPERTIES = nlsResources.getString("PlanProperties");

	private final short MENU_ITEM_IDENTIFIER_SHORTCUT      = ((Integer) nlsResources.getObject("MenuItemIdentifierShortcut")).shortValue();
	private final short MENU_ITEM_TARGETS_SHORTCUT         = ((Integer) nlsResources.getObject("MenuItemTargetsShortcut")).shortValue();
	private final short MENU_ITEM_CONDITION_SHORTCUT       = ((Integer) nlsResources.getObject("MenuItemConditionShortcut")).shortValue();
	private final short MENU_ITEM_EXECUTION_TIME_SHORTCUT  = ((Integer) nlsResources.getObject("MenuItemExecutionTimeShortcut")).shortValue();
	private final short MENU_ITEM_PROPERTIES_SHORTCUT      = ((Integer) nlsResources.getObject("MenuItemPropertiesShortcut")).shortValue();
	private final short MENU_ITEM_VIEW_CONDITION_SHORTCUT  = ((Integer) nlsResources.getObject("MenuItemViewConditionShortcut")).shortValue();
	private final short MENU_ITEM_PLAN_PROPERTIES_SHORTCUT = ((Integer) nlsResources.getObject("MenuItemPlanPropertiesShortcut")).shortValue();

	private final String NEW_MENU_ITEM           = nlsResources.getString("NewMenuItem");
	private final String OPEN_MENU_ITEM          = nlsResources.getString("OpenMenuItem");
	private final String SAVE_MENU_AS_DRAFT_ITEM = nlsResources.getString("SaveMenuAsDraftItem");
	private final String SAVE_MENU_AS_TEMPL_ITEM = nlsResources.getString("SaveMenuAsTemplateItem");
	private final String SAVE_MENU_AS            = nlsResources.getString("SaveMenuAs");
	private final String SAVE_MENU_TO_FILE_ITEM  = nlsResources.getString("SaveMenuToFileItem");
	private final String CUT_ITEM                = nlsResources.getString("CutItem");
	private final String COPY_ITEM               = nlsResources.getString("CopyItem");
	private final String PASTE_ITEM              = nlsResources.getString("PasteItem");
	private final String CREATE_ACTIVITY_MENU    = nlsResources.getString("CreateActivity");
	private final String DELETE_PLAN_ITEM        = nlsResources.getString("DeletePlanItem");
	private final String REMOVE_ACTIVITY_ITEM    = nlsResources.getString("RemoveActivityItem");
	private final String SORT_ACTIVITY_ITEM      = nlsResources.getString("SortActivityItem");
	private final String ABOUT_MENU_ITEM         = nlsResources.getString("AboutMenuItem");
	private final String HELP_MENU_ITEM          = nlsResources.getString("HelpMenuItem");

	private final short NEW_MENU_ITEM_SHORTCUT           = ((Integer) nlsResources.getObject("NewMenuItemShortcut")).shortValue();
	private final short OPEN_MENU_ITEM_SHORTCUT          = ((Integer) nlsResources.getObject("OpenMenuItemShortcut")).shortValue();
	private final short SAVE_MENU_AS_ITEM_SHORTCUT       = ((Integer) nlsResources.getObject("SaveMenuAsItemShortcut")).shortValue();
	private final short SAVE_MENU_AS_DRAFT_ITEM_SHORTCUT = ((Integer) nlsResources.getObject("SaveMenuAsDraftItemShortcut")).shortValue();
	private final short SAVE_MENU_AS_TEMPL_ITEM_SHORTCUT = ((Integer) nlsResources.getObject("SaveMenuAsTemplateItemShortcut")).shortValue();
	private final short SAVE_MENU_TO_FILE_ITEM_SHORTCUT  = ((Integer) nlsResources.getObject("SaveMenuToFileItemShortcut")).shortValue();
	private final short CREATE_ACTIVITY_ITEM_SHORTCUT    = ((Integer) nlsResources.getObject("CreateItemShortcut")).shortValue();
	private final short CUT_ITEM_SHORTCUT                = ((Integer) nlsResources.getObject("CutItemShortcut")).shortValue();
	private final short COPY_ITEM_SHORTCUT               = ((Integer) nlsResources.getObject("CopyItemShortcut")).shortValue();
	private final short PASTE_ITEM_SHORTCUT              = ((Integer) nlsResources.getObject("PasteItemShortcut")).shortValue();
	private final short DELETE_PLAN_ITEM_SHORTCUT        = ((Integer) nlsResources.getObject("DeletePlanItemShortcut")).shortValue();
	private final short REMOVE_ACTIVITY_ITEM_SHORTCUT    = ((Integer) nlsResources.getObject("RemoveActivityItemShortcut")).shortValue();
	private final short SORT_ACTIVITY_ITEM_SHORTCUT      = ((Integer) nlsResources.getObject("SortActivityItemShortcut")).shortValue();
	private final short ABOUT_MENU_ITEM_SHORTCUT         = ((Integer) nlsResources.getObject("AboutMenuItemShortcut")).shortValue();
	private final short HELP_MENU_ITEM_SHORTCUT          = ((Integer) nlsResources.getObject("HelpMenuItemShortcut")).shortValue();
	
 	/**
 	 * Coordinates produced by setActivityPosition and read right afterwards by its callers.
 	 */
 	private int xact, yact;
	
	static { 
		// Runs once at class initialization, before any instance field reads the bundle; the
		// default locale selects the bundle variant. A failure only prints a message and leaves
		// nlsResources null.
		try { 
			nlsResources=java.util.ListResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorNLSResources",java.util.Locale.getDefault()); 
		}
		catch (Throwable ex) { 
			System.out.println("Error loading resources ..."); 
		} 
	}

	/**
	 * Static, so every editor in the JVM shares the trace object last assigned by a constructor or
	 * by doOldConstruct.
	 */
	private static Trace trace;
	
	JPanel panelToolBar;
	private IdentifierDialog dialogIdentifier;	

	/**
	 * Inner adapters that forward events to the editor's handle methods; one actionAdapter serves
	 * nearly every button and menu item, so its handler tells them apart by source.
	 */
	final ActionAdapter actionAdapter = new ActionAdapter();
	private HelpActionAdapter helpActionAdapter=new HelpActionAdapter();
	final PlugInActionAdapter plugInActionAdapter = new PlugInActionAdapter();
	final GraphListenerAdapter graphAdapter = new GraphListenerAdapter();
	final FactoryAdapter factoryAdapter = new FactoryAdapter();
	final MenuAdapter menuAdapter = new MenuAdapter();

	private Graph graph = null;

	private JPanel panelForTabbedActivity;

	private JButton buttonNew;
	private JButton buttonOpen;
	private JButton buttonSaveAsDraft;
	private JButton buttonCut;
	private JButton buttonCopy;
	private JButton buttonPaste;
	private JButton buttonDeletePlan;
	private JButton buttonOrderActivity;
	private JButton buttonProp;
	private JButton buttonHelp;
	private JButton plugInButton;
	
	/**
	 * Created with the instance so prepareMenuBar and preparePanelToolBarEditor work on the same
	 * bar.
	 */
	private JMenuBar menuBar = new JMenuBar();
	
	private JMenu menuFile;
	private JMenu menuView;
	private JMenu menuEdit;
	private JMenu menuTools;
	/**
	 * Built once and filled by prepareTabbedPane; handleMenuEdit re-adds the same submenu on every
	 * rebuild, so its items persist.
	 */
	private JMenu createActivityMenu = new JMenu(CREATE_ACTIVITY_MENU);
	private JMenuItem itemIdentifier = null;
	private JMenuItem itemTargets = null;
	private JMenuItem itemCondition = null;
	private JMenuItem itemExecutionTime = null;
	private JMenuItem itemProperties = null;
	private JCheckBoxMenuItem itemViewCondition = new JCheckBoxMenuItem(MENU_ITEM_VIEW_CONDITION, true);
	private JMenuItem newItem;
	private JMenuItem openItem;
	private JMenuItem saveAsDraftItem;
	private JMenuItem saveAsTemplateItem;
	private JMenuItem saveAsToFile;
	private JMenuItem helpItem; 
	private JMenuItem aboutItem;	
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;
	private JMenuItem createActivityItem;
	private JMenuItem deletePlanItem;
	private JMenuItem removeActivityItem;
	private JMenuItem sortActivityItem;
	private JMenuItem settingTraceItem;
	private JMenuItem settingDefaultPathItem;
	
	private JPopupMenu popupMenuArrow = null;
	ISchedulableApplication plugIn;
	/**
	 * Public and static, so all editors share one status label; it shows the plan name in brackets
	 * or a formatted message.
	 */
	public static JLabel labelStatus = new JLabel("", SwingConstants.LEFT);
	private JPanel statusPanel;


	private APMFactory apmFactory  = null;

	private PlanManager planManager = null;

	private PlanLayout planLayout=null;

	/**
	 * The plan being edited; replaced by handleNew and handleOpen and registered with ActivityData
	 * and the graph.
	 */
	private ActivityPlanData activityPlanData= null;

	/**
	 * The activity chosen by the last selection or right-click; null means none, which disables
	 * activity-level menu items.
	 */
	private ActivityData lastSelectedActivityData = null;
	// used for handling the "Copy/Paste" features.
	private ActivityData activityCopied = null;
	private ActivityData activityPasted = null;

	/**
	 * Static, so default activity numbering carries across editors; handleNew and handleOpen reset
	 * it to 1.
	 */
	private static int nodeCounter = 1;
	
	/**
	 * Static suffix for default plan names, incremented on each setPlanName call and never reset
	 * in this class.
	 */
	private static int  planCounter = 0;
		
	/**
	 * Slot counters for setActivityPosition; callers reset them to 0 before a search so placement
	 * restarts at the first slot.
	 */
	private static int posCounterx=0;
	private static int posCountery=0;
	private static int incrx=0;
    private static int incr=75;// added to pixel graph for position a node on the screen in the default orientation
	/**
	 * Copy-name suffix counter, back at 0 whenever getValidNumber returns.
	 */
	private static int nodeCounterCopy=0;

	/**
	 * Filled from loadPlugins: plugIns holds the plug-in objects and plugInVector their status
	 * info, both indexed by the positions carried in PLUGIN commands.
	 */
	private Vector plugIns = new Vector();
	private Vector plugInVector = new Vector();
	private Hashtable cardinalPositionToPlugInId = new Hashtable();
	/**
	 * Static plug-in info passed to import, export and the plan checker, shared by all editors.
	 */
	private static Hashtable pInfo =new Hashtable();
	/**
	 * Plan variables, public and static; handleNew clears it, openPlan and the properties dialog
	 * reload it from the plan, and both save paths write it back into the plan.
	 */
	public static Hashtable hashVariables =new Hashtable();

	/**
	 * true allows editing; false disables save, paste, plan deletion, sorting, removal and
	 * activity creation.
	 */
	private boolean role;
	private boolean originalRole;
	/**
	 * Set while the plan has unsaved changes; confirmSave prompts only while it is true, and
	 * savePlan sets it again when a save fails.
	 */
	private boolean save = false;
	/**
	 * True when the read servlet reported the opened plan as locked.
	 */
	private boolean flagLock=false;
	private java.util.Date gLockDate = null;
	private boolean newPlan=false;	
	/**
	 * Lets confirmSave learn that a template save did not complete; confirmSave resets it after
	 * reading it.
	 */
	private boolean saveTemplateError=false;
		
	private Preferences pref = null;
	
	/**
	 * The platform file separator followed by APMEditor, appended to user.dir by the constructor
	 * to form the trace file path.
	 */
	private final static String TRC_FILE = new StringBuffer().append(
			System.getProperty("file.separator")).append("APMEditor")
			.toString();
	
	static boolean disconnected = true;

/**
 * Cached editor class, loaded on demand through classForName for the trace name and the help ID.
 */
static Class appEditorClass;

public class ActionAdapter implements ActionListener {

public void actionPerformed(ActionEvent e) {
	handleActionPerformed(e);
}

}

public class PlugInActionAdapter implements ActionListener {

public void actionPerformed(ActionEvent e) {
	handlePlugInActionPerformed(e);
}
}

/**
 * Forwards graph events to the handle methods; arrow pop-up requests are ignored.
 */
public class GraphListenerAdapter extends GraphAdapter {

public void graphNodePopupNeeded(GraphEvent e) {
	handleGraphPopupNeeded(e);
}

public void graphNodeSelected(GraphEvent e) {
	handleGraphNodeSelected(e);
}

public void graphArrowPopupNeeded(GraphEvent e) {
}

public void graphArrowMouseOver(GraphEvent e) {
	handleGraphArrowMouseOver(e);
}

public void graphNodeStartDragging(GraphEvent e) {
	handleGraphNodeStartDragging(e);
}

public void graphNodeDragging(GraphEvent e) {
	handleGraphNodeDragging(e);
}

public void graphNodeEndDragging(GraphEvent e) {
	handleGraphNodeEndDragging(e);
}

public void graphNodeClicked(GraphEvent e) {
	handleGraphNodeClicked(e);
}
}

/**
 * Receives the events for activities and plans created by apmFactory.
 */
private class FactoryAdapter implements FactoryListener {

public void activityCreated(FactoryEvent evnt) {
	handleActivityCreated(evnt);
}		
public void planCreated(FactoryEvent evnt) {
	handlePlanCreated(evnt);
}
}

/**
 * Only menuSelected acts, so a menu is rebuilt each time it opens.
 */
private class MenuAdapter implements MenuListener {

public void menuCanceled(MenuEvent e) {
}

public void menuDeselected(MenuEvent e) {
}

public void menuSelected(MenuEvent e) {
	handleMenu(e);
}
}


/**
 * Walks up the parent chain to the first Frame and returns it as a JFrame, or null when the editor
 * is not inside a frame; a Frame that is not a JFrame makes the cast throw ClassCastException.
 * Dialogs use the result as their owner.
 */
public JFrame getFrame() {
	
	Container c = this.getParent();
	while ((c != null) && !(c instanceof Frame))
		c = c.getParent();
	
	return (JFrame)c;
}

/**
 * Removes the selected activity when the Delete key is released.
 */
public class KeyAdapter implements KeyListener {

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			// With nothing selected the key is ignored, so the error that handleRemoveActivity
			// gives for no selection is not shown.
			if (lastSelectedActivityData == null) return;
			handleRemoveActivity(null);
		}
	}

	public void keyTyped(KeyEvent e) {
	}

}



/**
 * Return the status of connection.
 * 
 * @return boolean <code>true</code> if the editor is disconnected
 */
public static boolean isDisconnected() {
	return disconnected;
}
public static String getEditorBaseURL() {
	return editorCodeBase.getProtocol()+ "://" + editorCodeBase.getHost() + ":" +
					editorCodeBase.getPort() + rootPath;
}
/**
 * Lifecycle hooks that release the server lock recorded in currentOpenedPlan.
 */
public void stop() {
	unlockPlan(currentOpenedPlan);
}
public void destroy() {
	unlockPlan(currentOpenedPlan);
}
/**
 * Releases a plan by posting to the save servlet the plan name, two empty strings in the XML and
 * type positions, and Boolean.TRUE, then reading the boolean reply, whose value is not used. A
 * null or blank name does nothing, and URL or I/O errors are only printed.
 */
private void unlockPlan(String planName) {
	
	  if(!( planName==null || planName.trim().equals("") ) ) {
	
	
		try {
			URL saveServlet = new URL(getEditorBaseURL() + "/APMSaveServlet");
			URLConnection urlConn = saveServlet.openConnection();
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			urlConn.setRequestProperty("Content-Type", "application/x-java-serialized-object");

			ObjectOutputStream out = new ObjectOutputStream(urlConn.getOutputStream());
			out.writeObject(planName);
			out.writeObject("");
			out.writeObject("");
			out.writeObject(Boolean.TRUE);
			out.flush();
			out.close();

			InputStream instr =  urlConn.getInputStream();
			ObjectInputStream inputFromServlet =  openServletResponse(instr);
			inputFromServlet.readBoolean();
			inputFromServlet.close();
			instr.close();
			}
		  catch(java.net.MalformedURLException mue) {
			  mue.printStackTrace();
		  }
		  catch(java.io.IOException ioe) {
			  ioe.printStackTrace();
		  }
	}
	return;
}
/**
 * Wraps a servlet reply in an ObjectInputStream whose filter allows object graphs at most 5 deep
 * made only of Integer, Number, Boolean and String; the trailing !* rejects every other class.
 * Every servlet reply in this class is read through it.
 */
private static ObjectInputStream openServletResponse(InputStream in) throws IOException {
	ObjectInputStream ois = new ObjectInputStream(in);
	ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
			"maxdepth=5;java.lang.Integer;java.lang.Number;java.lang.Boolean;java.lang.String;!*"));
	return ois;
}
/**
 * Applies plan-level rules that clear allowRun; it never sets it to true, so callers reset it
 * first. For a recurring plan, a stop-on-error level other than IGNORE, a relative expiration date
 * or non-dynamic target resolution each clear it, and so do targets computation "a" and any plan
 * variable.
 */
private void setAllowRun(ActivityPlanData activityPlanData) {
	FrequencyInformation fi = activityPlanData.getFreqInfo();
	if(fi != null) {
		if(fi.getRecursionType() != FrequencyInformation.NORECURSION) {
			if(fi.getStopOnErrorLevel() != APMError.IGNORE) activityPlanData.setAllowRun(false);
			if(fi.getRelativeExpirationDate() != null) activityPlanData.setAllowRun(false);
			if(false == fi.isTargetResolutionDynamic()) activityPlanData.setAllowRun(false);
		}
	}
	if (activityPlanData.getTargetsComputation()!=null && activityPlanData.getTargetsComputation().equals("a")) {
		activityPlanData.setAllowRun(false);
	}
	if(activityPlanData.getVariables().isEmpty() == false) {
    	activityPlanData.setAllowRun(false);
	}	
}

/**
 * Constructor for class APMEditor.
 */
public APMEditor(JApplet applet) {
	// Stores the applet, applies a configured time zone, sets up tracing from the preferences,
	// loads plug-ins and hands off to doOldConstruct with editing enabled. Instance fields,
	// including NLS strings and icons, are initialized as soon as super() returns.
	super();
	owner=applet;	
	
	// getInstance is static, so calling it through the still-null pref field works.
	pref = pref.getInstance();

     if (TZName_.length() > 0) {
            TZ_ = com.syrerio.apm.util.APMTimeZoneFactory.getTimeZone(TZName_);
            // an unknown name yields GMT, which is only applied when GMT was requested
            if(TZ_.getID().compareTo("GMT") != 0 || TZName_.compareTo("GMT") == 0) {
                // setDefault changes the zone for the whole JVM, so date formatting elsewhere,
                // including the status clock, follows it.
                TimeZone.setDefault(TZ_);
                TZChanged_ = true;
            }
     }
	
	trace = new Trace((appEditorClass == null
		    ? (appEditorClass = classForName("com.syrerio.apm.preparation.editor.APMEditor"))
		    : appEditorClass).getName());

	short level;
	int  size;

	try {
		// A level outside 0 to 5 falls back to 2; a missing or non-numeric level or size falls
		// back to level 2 and size 10000, since parseInt(null) also throws NumberFormatException.
		level = (short)Integer.parseInt(pref.getValue("APMEDITOR", "trace_level"));
		size  = Integer.parseInt(pref.getValue("APMEDITOR", "trace_size"));
		if ((level < 0) || (level > 5)) {
			level = 2;
		}
	} catch (NumberFormatException ex) {
		level = 2;
		size  = 10000;
	}

	try {
		// The trace file is user.dir plus TRC_FILE: /home/u with /APMEditor gives
		// /home/u/APMEditor.
		Trace.initialize(trace, "APMEditor", new StringBuffer().append(System.getProperty("user.dir")).append(TRC_FILE).toString(),level, size);
	} catch (Exception ex) {
		trace.trace(2,"Error initializing trace for APMEditor");
	}
	
	// Editing starts enabled; it is lowered only when an opened plan is reported locked.
	boolean role=true;
	Object[] plugins=null;
	
	// A fresh label serves as the plug-in manager's status bar; it is not added to the editor.
	plugins=loadPlugins(new JLabel());
		
	doOldConstruct(role, plugins);
}
/**************************************************************************************/

private boolean addPluginsActions(JPanel panel) {
	// Adds the items from getPluginMenus to Tools and the buttons from getPluginButtons to the
	// given panel; returns true only when there were menu items, which decides whether Tools stays
	// on the menu bar.
	boolean pluginsMenuItemsAdded = false;
	JButton[] buttons = getPluginButtons();
	JMenuItem[] menus = getPluginMenus();

	if (menus != null) {
		pluginsMenuItemsAdded = true;
		for (int i = 0; i < menus.length; ++i) {
			menuTools.add(menus[i]);
		}
	}

	if (buttons != null) {

		for (int i = 0; i < buttons.length; ++i) {
			panel.add(buttons[i]);
		}
	}

	return pluginsMenuItemsAdded;
}

/**
 * Getter buttons on the tool bar handled by the plugin Objects
 * 
 * @return the <code>JButton[]</code>
 */
public JButton[] getPluginButtons() {
	// Scans every plug-in implementing ISchedulableApplicationEx; each non-null button array
	// replaces the previous one, so the array from the last such plug-in in list order is
	// returned, or null when none offers buttons.
	JButton[] buttons = null;
	Object plugin = null;
	for (int i = 0; i < plugIns.size(); i++) {
		plugin = plugIns.elementAt(i);
		if ((plugin != null) && (plugin instanceof ISchedulableApplicationEx)) {
			if (((ISchedulableApplicationEx) plugin).getToolButtons() != null) {
				buttons = ((ISchedulableApplicationEx) plugin).getToolButtons();
			}
		}
	}
	return buttons;
}

public JMenuItem[] getPluginMenus() {
	// Same selection rule as getPluginButtons, applied to tool menu items.
	JMenuItem[] items = null;
	Object plugin = null;
	for (int i = 0; i < plugIns.size(); i++) {
		plugin = plugIns.elementAt(i);
		if ((plugin != null) && (plugin instanceof ISchedulableApplicationEx)) {
			if (((ISchedulableApplicationEx) plugin).getToolMenus() != null) {
				items = ((ISchedulableApplicationEx) plugin).getToolMenus();
			}
		}
	}
	return items;
}
// -----------------------------------------------------------------------------

private static Object[] loadPlugins(JLabel statusBar) {
	
	// Asks a GUI plug-in manager of editor type for the APM plug-ins; the returned array has the
	// layout doOldConstruct unpacks. Any failure is printed and null is returned.
	Object[] plugins =null;
	
	try {
		// create a new plugins manager for "APM" applications
		int type = com.syrerio.apm.util.GUIPluginManager.EDITOR_GUI;
		com.syrerio.apm.util.GUIPluginManager pmgr = new com.syrerio.apm.util.GUIPluginManager("APM",  type , statusBar,null,nlsResources);
			
		// -------------------- retrieve plugins
		plugins = pmgr.managePlugins(null,null);
		
	} catch (Throwable ex) {
		ex.printStackTrace();
		
	}
	return plugins;
}
 
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so callers need no checked handling;
   * here the class requested is the editor itself.
   */
  static Class classForName(String className) {
	    try {
		return Class.forName(className);
	    } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
