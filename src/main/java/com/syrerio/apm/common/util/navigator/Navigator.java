/*
 * Builds a Swing panel that browses a lazily loaded tree of nodes supplied by NavigatorService,
 * with a refresh button and a text search. The constructor sets the navigator type, which fixes
 * the service group, the column headers and the node type that search accepts, and then lays out
 * either a tree table or a plain table. Children are fetched on demand by navigateNode, which runs
 * when a node is about to expand, when it is refreshed and when search visits it. Search fills a
 * queue of matching paths, and searchFor and searchNext take paths from the front of that queue.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.gui.extension.JTreeTable;
import com.syrerio.apm.common.util.gui.widget.SearchInNavigatorDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class Navigator extends JPanel implements Constants
{
	public final static String  bin_copyright =
		"\n\n" +
		"Licensed Materials - Property of Examplesoft \n"+
		"5698-SWD \n"+
		"(C)Copyright Examplesoft 2000, 2002 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n"+
		"\n";

	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	static Class navigatorDialogBaseClass;
	/**
	 * Both bundles are loaded through the class loader of NavigatorDialogBase, which is looked up
	 * once and cached in navigatorDialogBaseClass; if loading fails, or a bundle is not a
	 * ListResourceBundle, the Throwable is printed and both bundles are left null.
	 */
	static
	{
		try
		{
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = Navigator.classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = Navigator.classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
		}
		catch (Throwable t)
		{
			System.out.println("Error loading resources ...");
			System.out.println(t);
		}
	}

	/**
	 * Navigator type codes given to the constructor; each one selects a service group and column
	 * set in setType and the node type that checkType accepts as a search hit.
	 */
	public final static int NAVIGATOR_TYPE_PROFILE_MANAGER = 0;
	public final static int NAVIGATOR_TYPE_END_POINT			= 1;
	public final static int NAVIGATOR_TYPE_SOFTWARE_PACKAGE  	= 2;
	public final static int NAVIGATOR_TYPE_TASK  				= 3;
	public final static int NAVIGATOR_TYPE_PLAIN_ENDPOINT		= 4;
	public final static int NAVIGATOR_TYPE_INVENTORY_CONFIG		= 5;
	public final static int NAVIGATOR_TYPE_RESOURCE_USER_MANAGER     = 6;
	public final static int NAVIGATOR_TYPE_RESOURCE_DEVICE_MANAGER    = 7;
	public final static int NAVIGATOR_TYPE_USER    = 8;
	public final static int NAVIGATOR_TYPE_MANAGED_NODE    = 9;
	

	/**
	 * Labels come from nlsResources with a leading space and serve as column headers and button
	 * captions.
	 */
	private final String NAVIGATOR = " " + nlsResources.getString("Navigator");
	private       final String TYPE      = " " + nlsResources.getString("Type");
	private       final String GATEWAY   = " " + nlsResources.getString("Gateway"); 
	private final String REFRESH = " "  + nlsResources.getString("Refresh"); 
	private final String SEARCH = " "  + nlsResources.getString("Search"); 
	
	/**
	 * Column headers for each navigator type; setType also gives the managed node type the three
	 * end point columns.
	 */
	String[] COLUMNS_FOR_PROFILE_MANAGER   = new String[] {NAVIGATOR};
	String[] COLUMNS_FOR_END_POINT			= new String[] {NAVIGATOR, TYPE, GATEWAY};
	String[] COLUMNS_FOR_SOFTWARE_PACKAGE  = new String[] {NAVIGATOR};
	String[] COLUMNS_FOR_INVENTORY_CONFIG  = new String[] {NAVIGATOR};
	String[] COLUMNS_FOR_TASK  				= new String[] {NAVIGATOR};
	String[] COLUMNS_FOR_RESOURCE_GROUP_USER  				= new String[] {NAVIGATOR};
	String[] COLUMNS_FOR_RESOURCE_GROUP_DEVICE  				= new String[] {NAVIGATOR};
	String[] COLUMNS_FOR_USER  = new String[] {NAVIGATOR};
	
	int   type;
	/**
	 * Passed only to buildProfileManagerNodeResources; setType assigns it for the resource user,
	 * resource device and user types, and the constructor clears it to null first.
	 */
	String targett;    //Needed for resource Manager
	String USER="User";    
	String DEVICE="Pervasive_Device";    
	/**
	 * Service group code set by setType and passed to every NavigatorService build call in
	 * navigateNode.
	 */
	int group;
	String[] columns = null;
	JTreeTable treeTable;	
	JTable table;
	JButton refresh;
	JButton search;
	/**
	 * Search state: nodeFound builds up across the recursive calls, searchInterrupted stops new
	 * matches from being queued, and foundNodes holds the matching TreePaths in the order they are
	 * shown.
	 */
	boolean nodeFound=false;
	boolean searchInterrupted=false;
	Vector foundNodes = new Vector();

	private ActionAdapter       actionAdapter = new ActionAdapter();
	private TreeSelectionAdapter treeSelectionAdapter = new TreeSelectionAdapter();
	private TreeWillExpandAdapter treeWillExpandAdapter = new TreeWillExpandAdapter();
	/**
	 * Loads a node's children just before the tree expands it, so the tree never fetches nodes the
	 * user does not open; the cast expects every tree node to be a NavigatorTreeNode.
	 */
	private class TreeWillExpandAdapter implements TreeWillExpandListener
	{
		public void treeWillExpand(TreeExpansionEvent event)
		{
			NavigatorTreeNode node = (NavigatorTreeNode)event.getPath().getLastPathComponent();
			navigateNode(node);
		}
		public void treeWillCollapse(TreeExpansionEvent event)
		{
		}
	}

	private class ActionAdapter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			handleActionPerformed(event);
		}
	}		
	private class TreeSelectionAdapter implements TreeSelectionListener
	{
		public void valueChanged(TreeSelectionEvent event)
		{
			handleTreeSelectionValueChanged(event);
		}
	}
	/**
	 * Refresh clears the lead-selected node, puts back a placeholder child through insertDummyNode
	 * and fetches the children again; it then reselects the same path so the selection survives
	 * updateUI. Nothing happens when no row is selected.
	 */
	private void handleActionPerformed(ActionEvent event)
	{
		if (event.getSource() == refresh)
		{
			TreePath tp = treeTable.getTree().getLeadSelectionPath();
			if (tp == null)
				return;
		NavigatorTreeNode node = (NavigatorTreeNode)tp.getLastPathComponent();

			node.removeAllChildren();
			NavigatorService.insertDummyNode(node);

			navigateNode(node);

			treeTable.updateUI();
			treeTable.getTree().setSelectionPath(tp);

		}

		// The dialog receives this panel so that it can call searchFor, searchNext and
		// setSearchInterrupted.
		if (event.getSource() == search)
			{
			SearchInNavigatorDialog dlg = new SearchInNavigatorDialog(this);
			dlg.show();
			}

	}
	/**
	 * The selection listener is registered in prepareTreeTable before preparePanel creates the
	 * refresh button, so refresh can still be null when an event arrives.
	 */
	public void handleTreeSelectionValueChanged(TreeSelectionEvent event)
	{
		TreePath tp = event.getPath();

		if (refresh != null)
		{
			NavigatorTreeNode node = (NavigatorTreeNode)tp.getLastPathComponent();
			// Refresh is disabled for the seven node types listed here and enabled for every other
			// type.
			boolean enable = (node.getType() != NavigatorTreeNode.TYPE_ENDPOINT &&
								node.getType() != NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN &&
								node.getType() != NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED &&
								node.getType() != NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY &&
								node.getType() != NavigatorTreeNode.TYPE_INVENTORY_CONFIG &&
							node.getType() != NavigatorTreeNode.TYPE_USER &&
							node.getType() != NavigatorTreeNode.TYPE_TASK );

			refresh.setEnabled(enable);
		}
	}


	/**
	 * Clears the previous search, walks the whole tree from the root and selects the first queued
	 * match. The result comes from nodeFound, which can be true while the queue is empty if the
	 * search was interrupted, so the size is checked before the first path is taken.
	 */
	public boolean searchFor(String string)
	{
		DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)treeTable.getTree().getModel().getRoot();
		boolean found;
		nodeFound=false;
		searchInterrupted=false;
		foundNodes.removeAllElements();
		found =  searchForNode(currentNode, string);

		if (!found)
			Toolkit.getDefaultToolkit().beep();
		else
		{
			if (foundNodes.size() > 0)
			{
				TreePath p = (TreePath)foundNodes.elementAt(0);
				treeTable.getTree().setSelectionPath(p);
				treeTable.getTree().scrollPathToVisible(p);
				foundNodes.removeElementAt(0);
			}
		}

		return found;
	}
	/**
	 * Shows and removes the next queued match, or beeps when the queue has run out.
	 */
	public void searchNext()
	{

			if (foundNodes.size() > 0)
			{
				TreePath p = (TreePath)foundNodes.elementAt(0);
				treeTable.getTree().setSelectionPath(p);
				treeTable.getTree().scrollPathToVisible(p);
				foundNodes.removeElementAt(0);
			}
			else
				Toolkit.getDefaultToolkit().beep();

	}

	public boolean thereAreNextString()
	{
		return (foundNodes.size() > 0);
	}


	/**
	 * Each visited node is populated through navigateNode before its children are read, so a
	 * search loads the whole tree from the service. The direct children of a node are scanned
	 * before any of them is searched in turn, so a node's matching children are queued ahead of
	 * its deeper matches. The return value of each recursive call is ignored, because the result
	 * is kept in nodeFound.
	 */
	private boolean searchForNode(DefaultMutableTreeNode currentNode, String seekValue)
	{

       int children = 0;
     
       navigateNode((NavigatorTreeNode)currentNode);
       children = currentNode.getChildCount();
       int pos = 0;
       NavigatorTreeNode child;
       while (pos < children)
       {
            child = (NavigatorTreeNode) currentNode.getChildAt(pos);
            String childValue = child.getName();
			int poundPosition;
			// Only the text before the first '#' is compared: with the name "host#12", the search
			// string "host" matches but "12" does not. The comparison is case-sensitive, and an
			// empty search string matches every node of the accepted type.
			if ((poundPosition=childValue.indexOf('#')) > -1)
				childValue = childValue.substring(0, poundPosition);
			if (childValue.indexOf(seekValue) >= 0)
            {
				if (checkType(child.getType()))
				{
					nodeFound=true;
					if (searchInterrupted == false)
					{
						// The parent path is expanded so that the queued child row can be selected
						// and scrolled into view later.
						TreePath p = new TreePath((currentNode.getPath()));
						treeTable.getTree().expandPath(p);
						p = new TreePath((child.getPath()));
						foundNodes.addElement(p);
					}
				}
            }
            pos ++;
        }
		// After an interrupt no deeper level is searched, but the loops already running in
		// ancestor calls still scan the direct children of their remaining siblings.
		if (searchInterrupted == false)
			{
	       	pos = 0;
       		while (pos < children)
       			{
            	searchForNode((NavigatorTreeNode) currentNode.getChildAt(pos), seekValue);
            	pos ++;
        		}
			}
		return nodeFound;
	}

	/**
	 * Maps the navigator type to the node type or types that count as hits; the plain end point
	 * type shares the end point rule, and an unknown navigator type accepts nothing.
	 */
	private boolean checkType(int type)
	{
		boolean ok = false;

		switch (this.type)
		{
		  case NAVIGATOR_TYPE_PROFILE_MANAGER:
		  			ok = (type == NavigatorTreeNode.TYPE_PROFILE_MANAGER);
		  			break;
		  case NAVIGATOR_TYPE_PLAIN_ENDPOINT:
		  case NAVIGATOR_TYPE_END_POINT:
		  			ok = (type == NavigatorTreeNode.TYPE_ENDPOINT);
		  			break;
		  case NAVIGATOR_TYPE_USER:
		  			ok = (type == NavigatorTreeNode.TYPE_USER);
		  			break;		  			
		  case NAVIGATOR_TYPE_SOFTWARE_PACKAGE:
		  			ok = (type == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN ||
		  				   type ==	 NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED ||
		  				   type ==	 NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY);
		  			break;
		  case NAVIGATOR_TYPE_INVENTORY_CONFIG:
		  			ok = (type == NavigatorTreeNode.TYPE_INVENTORY_CONFIG);
		  			break;
		  case NAVIGATOR_TYPE_TASK:
		  			ok = (type == NavigatorTreeNode.TYPE_TASK);
		  			break;
		  case NAVIGATOR_TYPE_RESOURCE_USER_MANAGER:
		  			ok = (type == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP);
		  			break;			  			
		  case NAVIGATOR_TYPE_RESOURCE_DEVICE_MANAGER:
		  			ok = (type == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP);
		  			break;			  					  			
		  case NAVIGATOR_TYPE_MANAGED_NODE:
		  			ok = (type == NavigatorTreeNode.TYPE_MANAGED_NODE);
		  			break;
		}
		return ok;
	}



	/**
	 * The flag stays set until the next call to searchFor resets it.
	 */
	public void setSearchInterrupted()
	{
		searchInterrupted = true;
	}
	/**
	 * Shows a wait cursor while the service builds the children for the node's type; nodes of any
	 * other type are left as they are. The tree is then told that it changed, and addNotify is
	 * called again so that the table picks up the new rows.
	 */
	void navigateNode(NavigatorTreeNode node)
	{

		if (node == null)
			return;
			
	
			
		Window w = SwingUtilities.windowForComponent(treeTable);
		if (w != null)
			w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		switch (node.getType())
		{
			case NavigatorTreeNode.TYPE_TMR:
				NavigatorService.buildTMRNodeResources(node, group);
				break;
			case NavigatorTreeNode.TYPE_POLICY_REGION:
				NavigatorService.buildPolicyRegionNodeResources(node, group);
				break;
			case NavigatorTreeNode.TYPE_PROFILE_MANAGER:
				NavigatorService.buildProfileManagerNodeResources(node, group, targett);
				break;			
			case NavigatorTreeNode.TYPE_TASK_LIBRARY:
				NavigatorService.buildTaskLibraryNodeResources(node, group);
				break;
			case NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP:
				NavigatorService.buildResourceGroupUserNodeResources(node, group);
				break;

			case NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP:
				NavigatorService.buildResourceGroupDeviceNodeResources(node, group);
				break;	
						
		}


		treeTable.getTree().treeDidChange();
		treeTable.addNotify();
		if (w != null)
			w.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Builds the root from the service and wraps it in a tree table model that uses the columns
	 * chosen by setType, so setType must run first.
	 */
	void prepareTreeTable()
	{


		Window w = SwingUtilities.windowForComponent(this);
		if (w != null)
			w.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));


		NavigatorTreeNode startingPoint = NavigatorService.buildTreeStartingPoint();

		treeTable  = new JTreeTable(new NavigatorTreeTableModel(startingPoint, columns));
		treeTable.setRowHeight(25);
		treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		treeTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		DefaultTableCellRenderer renderer;
		// The header height is forced to 20 through the column's own header renderer, or through
		// the table's default renderer when the column has none; either one must be a
		// DefaultTableCellRenderer for the cast to work.
		renderer = (DefaultTableCellRenderer) treeTable.getColumn(treeTable.getColumnName(0)).getHeaderRenderer();

		if(renderer == null)
			renderer = (DefaultTableCellRenderer) treeTable.getTableHeader().getDefaultRenderer();
		Dimension d = renderer.getPreferredSize();
		renderer.setPreferredSize(new Dimension(d.width, 20));
		treeTable.getTree().setShowsRootHandles(true);

		treeTable.getTree().setCellRenderer(new NavigatorTreeNodeCellRenderer());

		treeTable.getTree().addTreeWillExpandListener(treeWillExpandAdapter);
		treeTable.getTree().getSelectionModel().addTreeSelectionListener(treeSelectionAdapter);
		// Three-column layouts get the 3:1:1 widths and one-column layouts get a fourfold width,
		// because AUTO_RESIZE_OFF leaves the widths as they are set here.
		if (type == NAVIGATOR_TYPE_END_POINT || type == NAVIGATOR_TYPE_MANAGED_NODE)
		  manageWidthColumn();
		if (treeTable.getColumnCount() == 1)
			manageWidthColumnOneColumn();
		if (w != null)
			w.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}
	/**
	 * JTable replaces the null model with an empty default model, so the plain end point view
	 * starts with no rows.
	 */
	void prepareTable()
	{
		table = new JTable((TableModel)null);

	}


	/**
	 * Every type except the plain end point gets the tree table, and the plain end point gets the
	 * plain table; a type outside 0 to 9 leaves the panel empty.
	 */
	void preparePanel()
	{

		setLayout(new BorderLayout());
		if (type == NAVIGATOR_TYPE_PROFILE_MANAGER || type == NAVIGATOR_TYPE_END_POINT ||
		    type == NAVIGATOR_TYPE_SOFTWARE_PACKAGE || type == NAVIGATOR_TYPE_TASK || type == NAVIGATOR_TYPE_INVENTORY_CONFIG ||  
		    type == NAVIGATOR_TYPE_RESOURCE_USER_MANAGER || type == NAVIGATOR_TYPE_RESOURCE_DEVICE_MANAGER || type == NAVIGATOR_TYPE_USER || type == NAVIGATOR_TYPE_MANAGED_NODE)
			{

			prepareTreeTable();
			// Need to wrap our table in another panel so that the column headers
			// remain on the top of the frame when scrolled
			JPanel f = new JPanel(new BorderLayout());
			f.setBackground(java.awt.Color.white);
			f.add(treeTable.getTableHeader(), BorderLayout.NORTH);
			f.add(treeTable, BorderLayout.CENTER);
			f.setOpaque(true);
			add("Center", new JScrollPane(f, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
			setOpaque(true);
			this.setBackground(treeTable.getTree().getBackground());
			// The button panel uses the default FlowLayout, which ignores the "West" and "East"
			// constraints, so the buttons appear in the order they are added.
			JPanel j = new JPanel();
			refresh = new JButton(REFRESH);
			refresh.addActionListener(actionAdapter);
			j.add("West", refresh);
			search = new JButton(SEARCH);
			search.addActionListener(actionAdapter);
			j.add("East", search);
			add("South", j);
			// Selecting the root after the buttons exist fires the selection listener, which sets
			// refresh's enabled state for the starting node.
			treeTable.getTree().setSelectionRow(0);
			}
		if (type == NAVIGATOR_TYPE_PLAIN_ENDPOINT)
		{
			prepareTable();
			add("Center", JTable.createScrollPaneForTable(table));
		}
	}
	/**
	 * setType must run before preparePanel, because layout, columns and service group all depend
	 * on the type.
	 */
	public Navigator(int type)
	{    
		targett=null;   
		setType(type);
		preparePanel();

	}
	/**
	 * Changing the type after construction does not rebuild the panel, and types that do not
	 * assign targett keep its earlier value.
	 */
	public void setType(int type)
	{
		this.type = type;

		switch (type)
		{
		  case NAVIGATOR_TYPE_PROFILE_MANAGER:
		  				group = NavigatorService.GROUP_PROFILE_MANAGER;
		  				columns = COLUMNS_FOR_PROFILE_MANAGER;
		  				break;
		  case NAVIGATOR_TYPE_END_POINT:
		  				group = NavigatorService.GROUP_END_POINT;
		  				columns = COLUMNS_FOR_END_POINT;
		  				break;
		  case NAVIGATOR_TYPE_SOFTWARE_PACKAGE:
		  				group = NavigatorService.GROUP_SOFTWARE_PACKAGE;
		  				columns = COLUMNS_FOR_SOFTWARE_PACKAGE;
		  				break;
		  case NAVIGATOR_TYPE_TASK:
		  				group = NavigatorService.GROUP_TASK;
		  				columns = COLUMNS_FOR_TASK;
		  				break;
		  case NAVIGATOR_TYPE_INVENTORY_CONFIG:
		  				group = NavigatorService.GROUP_INVENTORY_CONFIG;
		  				columns = COLUMNS_FOR_INVENTORY_CONFIG;
		  				break;
		  case NAVIGATOR_TYPE_RESOURCE_USER_MANAGER:
		  				group = NavigatorService.GROUP_RESOURCE_USER_MANAGER;
		  				columns = COLUMNS_FOR_RESOURCE_GROUP_USER;
		  				targett=USER;		  				
		  				break;
		  case NAVIGATOR_TYPE_RESOURCE_DEVICE_MANAGER:
		  				group = NavigatorService.GROUP_RESOURCE_DEVICE_MANAGER;
		  				columns = COLUMNS_FOR_RESOURCE_GROUP_DEVICE;
		  				targett=DEVICE;				  				
		  				break;		  				
		  case NAVIGATOR_TYPE_USER:
		  				group = NavigatorService.GROUP_USER;
		  				columns = COLUMNS_FOR_USER;
		  				targett=USER;
		  				
		  				break;							
		  case NAVIGATOR_TYPE_MANAGED_NODE:
		  				group = NavigatorService.GROUP_MANAGED_NODE;
		  				columns = COLUMNS_FOR_END_POINT;
		  				break;		  				
		}
	}


	//makes the first column three times as wide as the others
	private void manageWidthColumn()
		{
		TableColumn tc;
		int total, i;
		// The first column's current preferred width is the base: 75 gives 225, 75 and 75. The
		// table needs at least three columns.
		total = treeTable.getColumnModel().getColumn(0).getPreferredWidth();
		for(i = 0; i < 3; i++)
			{ 
			tc = treeTable.getColumnModel().getColumn(i);
			if (i == 0) 
				tc.setPreferredWidth(total*3);
			else			
			tc.setPreferredWidth(total);
			}				
		}


	/**
	 * A single column is widened to four times its current preferred width, for example from 75 to
	 * 300.
	 */
	private void manageWidthColumnOneColumn()
		{
		int total;
		total = treeTable.getColumnModel().getColumn(0).getPreferredWidth();
		treeTable.getColumnModel().getColumn(0).setPreferredWidth(total*4);
		
		}

	/**
	 * Turns the checked ClassNotFoundException into an error so that the lookup can run inside the
	 * static initializer's expressions, where the Throwable catch handles it.
	 */
	static Class classForName(String className) {
		Class theClass;
		try {
			theClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return theClass;
	}
	
}
