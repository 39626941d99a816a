/*
 * Presents an activity plan as an editable graph in a window, with a View menu and per-node popup
 * menus that open dialogs for the selected activity and pass plug-in operations to the plug-in
 * that owns that activity. The constructor takes the plug-in lists from an Object array and opens
 * the database-backed plan manager. It then builds the menu bar and the scrolling graph panel,
 * indexes the plug-ins by short class name, and loads the plan's default layout into the graph.
 * Graph events pass through GraphListenerAdapter into handler methods that keep
 * lastSelectedActivityData current, and every dialog and plug-in action reads that field. The View
 * menu and the node popup are rebuilt each time they open. Action events are routed by source
 * identity to the dialog handlers, except commands that start with the plug-in marker, which are
 * parsed for a plug-in index and an operation id.
 */
package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.preparation.AddTargetDialog;
import com.syrerio.apm.preparation.ConditionDialog;
import com.syrerio.apm.preparation.ExecutionTimeDialog;
import com.syrerio.apm.preparation.IdentifierDialog;
import com.syrerio.apm.preparation.PropertiesDialog;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.graph.Graph;
import com.syrerio.apm.util.gui.graph.GraphAdapter;
import com.syrerio.apm.util.gui.graph.GraphEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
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
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.MenuEvent;

public class APMEditorView extends JFrame implements APMPlugInInterface, Constants{

	// Strings for copyright information...
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Works " +
		"\n5698-SWD " +
		"\n(C)Copyright Acme Works 2000, 2004 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Works." +
		"\n\n";
  /**
   * Both bundles are loaded by the static block below. The static initializers after it read them,
   * so they must keep their place after that block in textual order.
   */
  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null;
  static {
    try {
      nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorNLSResources", Locale.getDefault());
      resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.editor.APMEditorResources", Locale.getDefault());
    }
    catch (Throwable e) {
      // A failed load is reported in a dialog on a throwaway Frame and on standard output. Class
      // initialization then continues.
      Tool.showMessageDialog(new Frame(), "Error loading resources ..."+e.getMessage());
      System.out.println("Error loading resources ...");
      System.out.println(e);
    }
  }
  /**
   * Marker that both starts a plug-in action command and separates the plug-in index from the
   * operation id, as in PLUGIN + index + PLUGIN + operationId.
   */
  private static String PLUGIN = "##Plugin##";
  private static String TITLE_VIEW = nlsResources.getString("PlanningConsoleView");
  private final ImageIcon BUTTON_ICON_PROP = (ImageIcon) resources.getObject("ButtonIconProperties");
  private final ImageIcon BUTTON_ICON_NEW = (ImageIcon) resources.getObject("ButtonIconNew");

  private final String BUTTON_TIP_PROP = nlsResources.getString("ButtonTipProperties");
  private static String MENU_ITEM_VIEW = nlsResources.getString("View");
  private static String MENU_ITEM_HELP = nlsResources.getString("Help");
  /**
   * Mnemonic keys are stored in the bundle as Integer objects and narrowed to short for
   * setMnemonic.
   */
  private static final short MENU_ITEM_VIEW_SHORTCUT = ((Integer) nlsResources.getObject("MenuItemViewShortcut")).shortValue();
  private static final short MENU_ITEM_HELP_SHORTCUT = ((Integer) nlsResources.getObject("MenuItemHelpShortcut")).shortValue();
  private static String MENU_ITEM_IDENTIFIER = nlsResources.getString("Identifier");
  private static String MENU_ITEM_TARGETS = nlsResources.getString("Targets");
  private static String MENU_ITEM_CONDITION = nlsResources.getString("Condition");
  private static String MENU_ITEM_EXECUTION_TIME = nlsResources.getString("ExecutionTime");
  private static String MENU_ITEM_PROPERTIES = nlsResources.getString("Properties");
  private static String MENU_ITEM_VIEW_CONDITION  = nlsResources.getString("ViewCondition");
  private static String MENU_ITEM_PLAN_PROPERTIES = nlsResources.getString("PlanProperties");
  private static final short MENU_ITEM_IDENTIFIER_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemIdentifierShortcut")).shortValue();
  private static final short MENU_ITEM_TARGETS_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemTargetsShortcut")).shortValue();
  private static final short MENU_ITEM_CONDITION_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemConditionShortcut")).shortValue();
  private static final short MENU_ITEM_EXECUTION_TIME_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemExecutionTimeShortcut")).shortValue();
  private static final short MENU_ITEM_PROPERTIES_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemPropertiesShortcut")).shortValue();
  private static final short MENU_ITEM_VIEW_CONDITION_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemViewConditionShortcut")).shortValue();
  private static final short MENU_ITEM_PLAN_PROPERTIES_SHORTCUT = ((Integer)nlsResources.getObject("MenuItemPlanPropertiesShortcut")).shortValue();
  private static final String PLUG_IN_LAST_ACTIVTY = nlsResources.getString("PlugInLastActivity");
  
  private static final String UNABLE_CONNECT_DATABASE = nlsResources.getString("UnableConnectDatabase");

	/**
	 * Created once and reused, so repeated identifier requests show the same dialog with new data
	 * instead of a new window.
	 */
	final IdentifierDialog dialogIdentifier = new IdentifierDialog(this, false);

  final ActionAdapter actionAdapter = new ActionAdapter();
  final PlugInActionAdapter plugInActionAdapter = new PlugInActionAdapter();
  final GraphListenerAdapter graphAdapter = new GraphListenerAdapter();
  final MenuAdapter menuAdapter = new MenuAdapter();

  private ActivityPlanData activityPlanData = null;
  private Graph graph = null;

  private JButton buttonProp;
  private JMenu menuView, menuHelp;
  private JMenuItem itemIdentifier = null;
  private JMenuItem itemTargets = null;
  private JMenuItem itemCondition = null;
  private JMenuItem itemExecutionTime = null;
  private JMenuItem itemProperties = null;
  /**
   * Starts checked. While it is checked, hovering over an arrow shows the condition of the target
   * activity.
   */
  private JCheckBoxMenuItem itemViewCondition = new JCheckBoxMenuItem(MENU_ITEM_VIEW_CONDITION, true);
  private JPopupMenu popupMenuArrow = null;

  private APMFactory apmFactory = null;
  private DBInterface dbInterface = null;
  private PlanManager planManager = null;
  private PlanLayout planLayout = null;

  /**
   * Shared selection state. It is set by node selection and popup events and read by every dialog
   * handler and by plug-in actions. It is null when nothing is selected, which disables the
   * activity items of the View menu.
   */
  private ActivityData lastSelectedActivityData = null;
	private int posCounterx = 0;//pos in the screen (one line only) for each activity
	private int posCountery = 0;//pos in the screen (one line only) for each activity
	private int incrx = 0;//increment for each new activity in the screen
	private int incr = 75;//increment for each new activity in the screen
	private int xact = 0;//mouse position
	private int yact = 0;//mouse position

  private static int pluginCounter = 0;
  /**
   * Plug-in instances indexed by the plug-in id that each activity reports through getPlugInId.
   */
  private Vector plugIns = new Vector();
  private Vector plugInVector = new Vector();
  /**
   * Maps a plug-in's short class name to its Integer index in plugIns, filled by
   * prepareTabbedPane01.
   */
  private Hashtable cardinalPositionToPlugInId = new Hashtable();
  private static Hashtable pInfo = new Hashtable();


  /**
   * The os array must hold three entries: os[0] the plug-in vector, os[1] the plug-in instances,
   * os[2] the plug-in info table. A wrong type or a shorter array fails with a cast or index
   * exception before the window is built.
   */
  public APMEditorView(ActivityPlanData activityPlanData, Object[] os) {
    super(TITLE_VIEW + "   [ " + activityPlanData.getName() + " ]");
    this.activityPlanData = activityPlanData;

    setIconImage(BUTTON_ICON_NEW.getImage());
    setSize(600, 400);
    
    this.plugInVector = (Vector) os[0];
    this.plugIns = (Vector) os[1];
    this.pInfo = (Hashtable) os[2];
  
    // Registers this view statically with ActivityData, so activities can reach the plug-in
    // interface without holding a reference to the view.
    ActivityData.setPlugIngInterface(this);   
    
    // If the factory, database interface or plan manager cannot be created, an error dialog is
    // shown and the process exits, so the rest of the constructor never runs without a plan
    // manager.
    try {
      apmFactory= new APMFactory();
      dbInterface= new DBInterface();
      planManager = new PlanManager(dbInterface, apmFactory);
      
    }
    catch(Throwable e) {
      Tool.showErrorDialog(this,UNABLE_CONNECT_DATABASE);
      System.exit(0);
    }    
    
    Container contentPane = super.getContentPane();
    contentPane.setLayout(new BorderLayout());
    // The editor panel must be built before handleOpen, because building it creates the graph that
    // handleOpen reads and fills.
    contentPane.add("Center", preparePanelEditor());

    // Runs after plugIns is assigned from os[1]; earlier it would index an empty vector.
    prepareTabbedPane01();

    Tool.centerOnTheScreen(this);
    // Loads the plan layout and shows it in the graph. A null event is accepted because the
    // handler never reads its argument.
    handleOpen(null);
  }

	/**
	 * @return JPanel
	 */
	private JPanel preparePanelEditor() {
	  JPanel panelEditor = new JPanel();
	  JPanel panelMenu = prepareMenuBar();
	  JPanel panelCenter = preparePanelCenter();

	  panelEditor.setLayout(new BorderLayout());
	  // A gray line with 3 pixels of padding on each side frames the whole editor.
	  panelEditor.setBorder(new CompoundBorder(new LineBorder(Color.gray), new EmptyBorder(3,3,3,3)));

    panelEditor.add("North", panelMenu);
    panelEditor.add("Center", panelCenter);
		return panelEditor;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel prepareMenuBar() {
	  JPanel toolsPanel = new JPanel();
	  toolsPanel.setLayout(new BorderLayout());

	  JMenuBar theMenuBar = new JMenuBar();
		theMenuBar.setBorderPainted(false);
		toolsPanel.add("Center", theMenuBar);

    // view menu ---------------------------------------------------------------------------------------------
		menuView = new JMenu(MENU_ITEM_VIEW);
		menuView.setMnemonic(MENU_ITEM_VIEW_SHORTCUT);
		theMenuBar.add(menuView);
		// The listener rebuilds the menu contents each time it opens, so the items always reflect
		// the current selection.
		menuView.addMenuListener(menuAdapter);

    // help menu ---------------------------------------------------------------------------------------------
		menuHelp = new JMenu(MENU_ITEM_HELP);
		menuHelp.setMnemonic(MENU_ITEM_HELP_SHORTCUT);

		return toolsPanel;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel preparePanelCenter() {
	  JPanel panelCenter = new JPanel(new BorderLayout());
	  JPanel panelGraph = preparePanelGraph();
	  JPanel panelInfo = preparePanelInfo();
	  JScrollPane scrollpane = new JScrollPane(panelGraph);
	  scrollpane.setPreferredSize(new Dimension(600, 400));
	  scrollpane.setMinimumSize(new Dimension(400, 250));
	  // The graph panel sits in a scroll pane whose scrollbars are always shown, so large plans
	  // can be scrolled in both directions.
	  panelCenter.add("Center", new JScrollPane(panelGraph, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));
		return panelCenter;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel preparePanelGraph() {
	  JPanel panelGraph = new JPanel(new BorderLayout());

		graph = new Graph();
    // The graph is also published statically to ActivityData, so activity objects can reach it.
    ActivityData.setGraph(graph);
		// Dragging a node does not draw a line, and arrows are highlighted when they have focus.
		graph.setLineOnDragging(false);
		graph.setArrowLightOnFocus(true);
		graph.addGraphListener(graphAdapter);

		panelGraph.add(graph);
		return panelGraph;
	}

	/**
	 * @return javax.swing.JPanel
	 */
	private JPanel preparePanelInfo() {
	  JPanel panelInfo = new JPanel(new GridLayout(6, 1));
		panelInfo.setPreferredSize(new Dimension(100, 400));
		panelInfo.setMinimumSize(new Dimension(100, 250));
		return panelInfo;
	}

	/**
	 * @return javax.swing.JPopupMenu
	 */
	public JPopupMenu getStandardPopupMenu() {
	  JPopupMenu popupMenu = new JPopupMenu();
	  // The item fields are reassigned to the new popup items, because handleActionPerformed
	  // identifies commands by comparing the event source with these fields.
	  itemIdentifier = popupMenu.add(MENU_ITEM_IDENTIFIER);
	  itemTargets = popupMenu.add(MENU_ITEM_TARGETS);
	  itemCondition = popupMenu.add(MENU_ITEM_CONDITION);
	  itemExecutionTime = popupMenu.add(MENU_ITEM_EXECUTION_TIME);
	  itemIdentifier.setMnemonic(MENU_ITEM_IDENTIFIER_SHORTCUT);
	  itemTargets.setMnemonic(MENU_ITEM_TARGETS_SHORTCUT);
	  itemCondition.setMnemonic(MENU_ITEM_CONDITION_SHORTCUT);
	  itemExecutionTime.setMnemonic(MENU_ITEM_EXECUTION_TIME_SHORTCUT);
	  itemIdentifier.addActionListener(actionAdapter);
	  itemTargets.addActionListener(actionAdapter);
	  itemCondition.addActionListener(actionAdapter);
	  itemExecutionTime.addActionListener(actionAdapter);
	  
	  // Targets cannot be edited per activity once the plan already has target specifications.
	  if (activityPlanData.getTargetsSpecs() != null)
  		itemTargets.setEnabled(false);
	  	  
	  
	  return popupMenu;
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
  public void handleActionPerformed(ActionEvent e) {
    // plug-in commands are handled by the plug-in action adapter
    if (e.getActionCommand().startsWith(PLUGIN))
      return;
		// Each comparison is by identity with the items last created by getStandardPopupMenu or
		// handleMenuView. An item from an older menu no longer matches and is ignored.
		if (e.getSource() == itemIdentifier) {
			handleShowIdentifierDialog(e);
		}
		if (e.getSource() == itemTargets) {
			handleShowTargetsDialog(e);
		}
		if (e.getSource() == itemCondition) {
			handleShowConditionDialog(e);
		}
		if (e.getSource() == itemExecutionTime) {
			handleShowExecutionTimeDialog(e);
		}
		// The plan properties dialog opens from either the properties button or the View menu's
		// plan properties item.
		if (e.getSource() == buttonProp || e.getSource() == itemProperties) {
			handleShowPropertiesDialog(e);
		}
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
	public void handleOpen(ActionEvent e) {

		// Placement counters are reset before loading, so a reloaded plan starts placing new
		// activities from the origin again.
		posCounterx = 0;
		posCountery = 0;
		incrx = 0;

		try {

      // Always loads the layout named "default" for this plan's id and attaches it to the plan
      // before the graph model is set.
      planLayout = planManager.loadPlanLayout(activityPlanData.getPlanID(), "default");
      activityPlanData.setPlanLayout(planLayout);
      // Reads the selection back from the graph. Any failure in this block is caught below, shown
      // in a message dialog and printed.
      lastSelectedActivityData = (ActivityData) graph.getLastSelectedNode();
      ActivityData.setActivityPlanData(activityPlanData);

      // A termination activity id of -1 means none is set. Otherwise the id is resolved to a name
      // and then to the activity object, which is marked as the last activity with the plug-in's
      // label.
      if( activityPlanData.getTerminationActivity() != -1){
        String activityNameById = activityPlanData.getActivityNameById(activityPlanData.getTerminationActivity());        
        ActivityData activity = (ActivityData)activityPlanData.getActivity(activityNameById);
        activity.setLastActivity(true, PLUG_IN_LAST_ACTIVTY);
        // The termination id is written back from the activity only when the marking took effect.
        if(activity.isLastActivity() == true){
          activityPlanData.setTerminationActivity(activity.getActivityID());
        }
      }
      
			// Setting the model after the layout and the termination flag are applied means the
			// first repaint shows the finished state.
			graph.setModel(activityPlanData);
			graph.repaint();

		}
		catch (Throwable t) {
      Tool.showMessageDialog(this,t.getMessage());
			System.out.println(t.getMessage());
		}
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
	public void handleShowTargetsDialog(ActionEvent e) {

		// A new targets dialog is built for each request and bound to the current selection, which
		// may be null.
		DialogBase theDialog = new AddTargetDialog(this, false, false);
		theDialog.setData(lastSelectedActivityData);
		theDialog.show();
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
	public void handleShowIdentifierDialog(ActionEvent e) {
		dialogIdentifier.setData(lastSelectedActivityData);
		dialogIdentifier.show();
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
	public void handleShowConditionDialog(ActionEvent e) {

		ConditionDialog theDialog = new ConditionDialog(this, false);
		theDialog.setData(lastSelectedActivityData);
		theDialog.show();
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
	public void handleShowExecutionTimeDialog(ActionEvent e) {
		DialogBase theDialog = new ExecutionTimeDialog(this, false);
		theDialog.setData(lastSelectedActivityData);
		theDialog.show();
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
	public void handleShowPropertiesDialog(ActionEvent e) {

		// After show returns, the dialog's changed flag decides whether the window title and the
		// layout's plan id are refreshed from the possibly edited plan data.
		DialogBase theDialog = new PropertiesDialog(this, true, false,planManager, false, false, true);
		theDialog.setData(activityPlanData);
		theDialog.show();

		if (theDialog.isChanged()) {

			setTitle(TITLE_VIEW + "   [ " + activityPlanData.getName() + " ]");
      
      // Keeps the layout tied to the plan's current id, so later layout operations refer to the
      // same plan.
      planLayout.setPlanID(activityPlanData.getPlanID());

		}
	}

	/**
	 * @param e java.awt.event.ActionEvent
	 */
  public void handlePlugInActionPerformed(ActionEvent e) {
    // action command format: PLUGIN + plug-in index + PLUGIN + operation id
    String actionCommand = e.getActionCommand();
    // Parses the command built by the menus. For "##Plugin##2##Plugin##op7", the marker is 10
    // characters long and its last occurrence starts at index 11. The plug-in index is therefore
    // substring(10, 11) = "2", and the operation id is everything from index 21, "op7".
    int plugInId = Integer.parseInt(actionCommand.substring(PLUGIN.length(), actionCommand.lastIndexOf(PLUGIN)));
    ISchedulableApplication application = (ISchedulableApplication)plugIns.elementAt(plugInId);     
    JMenuItem source = (JMenuItem) e.getSource();
    String actionCom = e.getActionCommand().substring(e.getActionCommand().lastIndexOf(PLUGIN)+PLUGIN.length());
    
    try{                 
      lastSelectedActivityData.getParameters();
      // The plug-in receives the operation id and the activity's current parameters and returns
      // the new set, which replaces the old one. Any Throwable, including one from a null
      // selection, is shown in an error dialog and printed.
      lastSelectedActivityData.setParameters(application.collectParameters(actionCom, lastSelectedActivityData.getParameters(), this, false));    
    }
    catch(Throwable exception) {
      Tool.showErrorDialog(this,exception.getMessage());
      System.out.println(exception.getMessage());
    }
  }
  
	/**
	 * @param e javax.swing.event.MenuEvent
	 */
	private void handleMenu(MenuEvent e) {
		if (e.getSource() == menuView) {
			handleMenuView(e);
		}
	}

	/**
	 * @param e javax.swing.event.MenuEvent
	 */
	private void handleMenuView(MenuEvent e) {

		AbstractButton theItem = null;

		// The menu is emptied and rebuilt on every open, which also replaces the item fields that
		// handleActionPerformed compares against.
		menuView.removeAll();
		itemIdentifier = Tool.addMenuItem(menuView, MENU_ITEM_IDENTIFIER, MENU_ITEM_IDENTIFIER_SHORTCUT, actionAdapter);
		itemTargets = Tool.addMenuItem(menuView, MENU_ITEM_TARGETS, MENU_ITEM_TARGETS_SHORTCUT, actionAdapter);
		itemCondition = Tool.addMenuItem(menuView, MENU_ITEM_CONDITION, MENU_ITEM_CONDITION_SHORTCUT, actionAdapter);
		itemExecutionTime = Tool.addMenuItem(menuView, MENU_ITEM_EXECUTION_TIME, MENU_ITEM_EXECUTION_TIME_SHORTCUT, actionAdapter);

		if (activityPlanData.getTargetsSpecs() != null){
  		itemTargets.setEnabled(false);
		}
		// Without a selection, all four activity items are disabled and no plug-in properties item
		// is added.
		if (lastSelectedActivityData == null) {
			itemIdentifier.setEnabled(false);
			itemTargets.setEnabled(false);
			itemCondition.setEnabled(false);
			itemExecutionTime.setEnabled(false);			
		} else { 
			menuView.add(new JSeparator());
			MessageFormat mf = null;
			Object[] objs = null;
			mf = new MessageFormat("");
			// MENU_ITEM_PROPERTIES is a MessageFormat pattern whose first argument is the
			// operation name in external form. If translation fails, an error dialog is shown and
			// the argument stays unset.
			mf.applyPattern(MENU_ITEM_PROPERTIES);
			objs = new Object[1];
			String operation = null;
			try{
					ISchedulableApplication curr = lastSelectedActivityData.getPlugIn();
					operation = lastSelectedActivityData.getOperationID();
					lastSelectedActivityData.getPlugIn();
					objs[0] = curr.translateOperation(operation, ISchedulableApplication.INTERNAL_TO_EXTERNAL);

				}
				catch (Exception e1) {
					Tool.showErrorDialog(this,e1.getMessage());
				}
			
			// This item goes to the plug-in adapter, not to actionAdapter, and its command carries
			// the plug-in id and the operation id in the format that handlePlugInActionPerformed
			// parses.
			theItem = Tool.addMenuItem(menuView, mf.format(objs), MENU_ITEM_PROPERTIES_SHORTCUT, plugInActionAdapter);
			int plugInId = lastSelectedActivityData.getPlugInId();
			theItem.setActionCommand(
				PLUGIN + plugInId + PLUGIN + lastSelectedActivityData.getOperationID());
		}

		menuView.add(new JSeparator());
		itemProperties = Tool.addMenuItem(menuView, MENU_ITEM_PLAN_PROPERTIES, MENU_ITEM_PLAN_PROPERTIES_SHORTCUT, actionAdapter);
		// The view-condition checkbox is one field kept across rebuilds, so its checked state
		// survives each time the menu is rebuilt.
		itemViewCondition.setMnemonic(MENU_ITEM_VIEW_CONDITION_SHORTCUT);

		menuView.add(new JSeparator());
		menuView.add(itemViewCondition);
	}

	/**
	 * Maps each plug-in's short name (class name without package and the
	 * "SchedulingInterface" suffix) to its position in the plug-in list.
	 */
	private void prepareTabbedPane01() {

		ISchedulableApplication application = null;
		for (int i = 0;i < plugIns.size(); i++) {
			application = (ISchedulableApplication) plugIns.elementAt(i);
			// For a class named "com.x.FooSchedulingInterface", idx points at the last dot and the
			// 19-character suffix is dropped, giving "Foo" mapped to the plug-in's index i.
			String className = plugIns.elementAt(i).getClass().getName();
			int idx = className.lastIndexOf(".");
			int suffixLength = "SchedulingInterface".length();
			String plugInName =
				className.substring(idx + 1, className.length() - suffixLength);
			Integer position = new Integer(i);
			cardinalPositionToPlugInId.put(plugInName, position);
		}
	}

	/**
	 * @param event com.syrerio.apm.util.gui.graph.GraphEvent
	 */
	public void handleGraphPopupNeeded(GraphEvent event) {
		if (event.getNode() != null) {
			// A popup request also makes the node the current selection, so the standard items and
			// the plug-in item act on this node.
			lastSelectedActivityData = (ActivityData) event.getNode();
      ActivityData activityData = (ActivityData) event.getNode();		  
      
		  int plugInId = activityData.getPlugInId();

      // The activity's plug-in id indexes directly into plugIns. An id outside the vector's range
      // throws before the popup is built.
      ISchedulableApplication application  = (ISchedulableApplication) plugIns.elementAt(plugInId);      
      application.getOperations();

      // The standard popup reassigns the shared item fields, so the action handler recognizes this
      // popup's items as the current ones.
      JPopupMenu popup = getStandardPopupMenu();
      popup.addSeparator();
      MessageFormat mf = null;
      Object[] objs = null;
      mf = new MessageFormat("");
      mf.applyPattern(MENU_ITEM_PROPERTIES);
      objs = new Object[1];
      String operation = null;
      try{
          ISchedulableApplication curr = activityData.getPlugIn();
          operation = lastSelectedActivityData.getOperationID();
          lastSelectedActivityData.getPlugIn();
          objs[0] = curr.translateOperation(operation, ISchedulableApplication.INTERNAL_TO_EXTERNAL);
          
        }
        catch (Exception e1) {
          Tool.showErrorDialog(this,e1.getMessage());
        }
      AbstractButton theItem = popup.add(mf.format(objs));
      theItem.setMnemonic(MENU_ITEM_PROPERTIES_SHORTCUT);
      try{
        // Same command format as the View menu's plug-in item. A failure to read the operation id
        // is only printed, and the item is still added with its listener.
        theItem.setActionCommand(PLUGIN + plugInId + PLUGIN + lastSelectedActivityData.getOperationID());
      }catch(Exception e2){
        System.out.println(e2);
      }
      theItem.addActionListener(plugInActionAdapter);
      // The popup is shown at the event's coordinates relative to the component that fired the
      // event.
      popup.show((Component) event.getSource(), event.getX(), event.getY());
      
		}
	}

	/**
	 * @param event com.syrerio.apm.util.gui.graph.GraphEvent
	 */
	public void handleGraphNodeSelected(GraphEvent event) {

		if (event.getNode() != null) {
			lastSelectedActivityData = (ActivityData) event.getNode();
		}
		else {
			// A null node clears the selection, which handleMenuView turns into disabled activity
			// items.
			lastSelectedActivityData = null;
		}
	}

	/**
	 * @param event com.syrerio.apm.util.gui.graph.GraphEvent
	 */
	public void handleGraphNodeStartDragging(GraphEvent event) {
	}

	/**
	 * @param event com.syrerio.apm.util.gui.graph.GraphEvent
	 */
	public void handleGraphNodeDragging(GraphEvent event) {
	}

	/**
	 * @param event com.syrerio.apm.util.gui.graph.GraphEvent
	 */
	public void handleGraphNodeEndDragging(GraphEvent event) {
	}

	/**
	 * @param event com.syrerio.apm.util.gui.graph.GraphEvent
	 */
	public void handleGraphNodeClicked(GraphEvent event) {

    // A double click opens the shared identifier dialog for the activity held in
    // lastSelectedActivityData. A single click does nothing here.
    if (event.getClickCount() == 2) {
			dialogIdentifier.setData(lastSelectedActivityData);
			dialogIdentifier.show();
		}
	}

	/**
	 * @param event Mouse Over
	 */
	public void handleGraphArrowMouseOver(GraphEvent event) {
  // Condition tips appear only while the View menu checkbox is checked. Any earlier tip is hidden
  // before a new one is built, so at most one is visible.
  if (itemViewCondition.getState()) {
    if (popupMenuArrow != null) {
      popupMenuArrow.setVisible(false);
    }
    if (event.getArrow() != null ) {
      ActivityData to = (ActivityData)event.getArrow().getTo();
      popupMenuArrow = new JPopupMenu();
      // Hovering also moves the graph's last selected node to the arrow's target activity.
      graph.setLastSelectedNode(to);
      popupMenuArrow.setLayout(new BorderLayout());
      popupMenuArrow.add("Center", new JLabel("Condition for "+to.getName()+" : "+ to.getCondition()));
      // The tip is placed at the target activity's coordinates inside the component that fired the
      // event.
      popupMenuArrow.show((Component) event.getSource(), to.getX(), to.getY());
    }
  }
	}

	public Vector getPlugInVector(){	
    // Returns a shallow copy, so callers can change the list without touching plugIns, but the
    // plug-in objects are shared.
    return (Vector)plugIns.clone();
	}
	
	public Hashtable getCardinalPlugInHashtable(){
    // Returns the live table rather than a copy.
    return cardinalPositionToPlugInId;
	}
  
  /*Verifies if exist some Node in the same position that the Node in trying to be
  inserted. Returns true if it he new node overlaps an existing one.*/
  private boolean isNodeOverlapped(int posX, int posY){    
    //Enumerate all the actual nodes to check the possible overlap
    Enumeration activities = activityPlanData.getActivities(); 
    int x,y;        
    while(activities.hasMoreElements()) { 
      ActivityData currentNode = (ActivityData)activities.nextElement();
      x = currentNode.getX();
      y = currentNode.getY();
      //If returns true, then the node overlaps other node
      if((Math.abs(x - posX) <= 50) && (Math.abs(y - posY) <= 46)){
        return true;
      }
    }
    return false;
  }
  

	public static void main(String[] args) {
    // Starts the editor with an empty plan and empty plug-in lists. The constructor still creates
    // the database interface and exits if that fails.
    Component frame = new APMEditorView(new ActivityPlanData(), new Object[] {new Vector(), new Vector(), new Hashtable()});
		frame.setSize(760, 550);
    Tool.centerOnTheScreen(frame);
		frame.setVisible(true);
	}

	/**
	 * Sends every standard menu and button action to handleActionPerformed.
	 */
	public class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
    }
  }
  
	/**
	 * Sends actions from plug-in properties items to handlePlugInActionPerformed.
	 */
	public class PlugInActionAdapter implements ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			handlePlugInActionPerformed(e);
		}
	}
  
	/**
	 * Routes graph callbacks to the view's handler methods. Arrow popup requests are ignored.
	 */
	public class GraphListenerAdapter extends GraphAdapter {

		public void graphNodePopupNeeded(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphPopupNeeded(event);
		}

		public void graphNodeSelected(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphNodeSelected(event);
		}

		public void graphArrowPopupNeeded(com.syrerio.apm.util.gui.graph.GraphEvent event) {
		}

		public void graphArrowMouseOver(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphArrowMouseOver(event);
		}

		public void graphNodeStartDragging(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphNodeStartDragging(event);
		}

		public void graphNodeDragging(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphNodeDragging(event);
		}

		public void graphNodeEndDragging(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphNodeEndDragging(event);
		}

		public void graphNodeClicked(com.syrerio.apm.util.gui.graph.GraphEvent event) {
			handleGraphNodeClicked(event);
		}

	}

	/**
	 * Only menuSelected does any work, so the View menu is rebuilt just before it is shown. Cancel
	 * and deselect events are ignored.
	 */
	private class MenuAdapter implements javax.swing.event.MenuListener {

		public void menuCanceled(javax.swing.event.MenuEvent e) {
		}

		public void menuDeselected(javax.swing.event.MenuEvent e) {
		}

    public void menuSelected(javax.swing.event.MenuEvent e) {
			handleMenu(e);
		}

  }

}
