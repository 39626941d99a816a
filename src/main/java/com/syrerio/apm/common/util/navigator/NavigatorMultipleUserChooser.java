/*
 * Builds a window for choosing several users: a navigator tree table on the left, and on the right
 * a list of the user names collected from it, joined by a horizontal split pane. One listener
 * object serves both the tree's selection model and the user list, and one action listener serves
 * all four buttons. Each handler routes by comparing the event source with the stored components.
 * Tree selection changes enable the add buttons, the add handlers copy user names into
 * listModelUser without duplicates, and guiToData/getSelectedElements read that model back as a
 * Vector.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

public class NavigatorMultipleUserChooser extends NavigatorDialogBase implements Constants, INavigator
{

public static final java.lang.String COPYRIGHT="\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private Navigator navigator;

	/**
	 * Shared by all four buttons; handleActionPerformed tells them apart by the identity of the
	 * event source.
	 */
	private NavigatorMultipleUserChooser.ActionAdapter actionAdapter = new NavigatorMultipleUserChooser.ActionAdapter();
	/**
	 * Shared by the tree table's selection model and listUser; handleValueChanged branches on
	 * which of the two fired.
	 */
	private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();

	private JSplitPane  splitPanel;

	private JList       listUser;
	/**
	 * Holds the user names added by handleAdd and handleAddChildren; their contains() checks keep
	 * each name in the list at most once.
	 */
	private DefaultListModel listModelUser;

	private JButton buttonRemove;
	private JButton buttonClear;
	private JButton buttonAdd;
	private JButton buttonAddChildren;

	private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
    /**
     * Cached by the static block, so NavigatorDialogBase is looked up once and its class loader is
     * used for both bundles.
     */
    static Class navigatorDialogBaseClass;

    static {
        try {
            // Both bundles are resolved for the default locale through NavigatorDialogBase's class
            // loader.
            nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
            resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
        } catch (Exception e) {
            System.out.println("Error loading resources ...");
            System.out.println(e);
        }
    }

	/**
	 * Static initializers run in textual order, so these lookups run after the static block has
	 * set nlsResources; each localized text gets a leading space.
	 */
	private static final String USER_DIALOG_TITLE = " " + nlsResources.getString("UserDialogTitle");
	private static final String SEARCH_USER = " " + nlsResources.getString("SearchUser");
	private static final String LIST_USER = " " +	nlsResources.getString("ListUser");
	private static final String REMOVE_USER = " " +	nlsResources.getString("RemoveUser");
	private static final String CLEAR_USER = " "+ nlsResources.getString("ClearUser");
	/**
	 * The two add buttons show literal arrows instead of bundle texts.
	 */
	private static final String ADD_USER = ">";
	private static final String ADD_PROFILE_CHILDREN = ">>";
	private static final String USER_TO_ADD =  " " + nlsResources.getString("UserToAdd");

	private static final String CONFIRM_CLEAR = " " + nlsResources.getString("ConfirmClear");
	private static final String SELECT_AN_OPTION = " " + nlsResources.getString("SelectAnOption");

	/**
	 * Filled by guiToData; it becomes null when the list is empty at that point.
	 */
	private Vector User = new Vector();

	public NavigatorMultipleUserChooser()
	{
		// A new Frame that is never shown serves as the owner when none is supplied.
		this (new Frame());
	}

    /**
     * Order matters: the center panel must be filled before pack(), so the preferred sizes of the
     * navigator (350x250) and the list count toward the window size.
     */
    public NavigatorMultipleUserChooser(Frame frameToBeBlocked)
	{
		super(frameToBeBlocked);
		this.setTitle(USER_DIALOG_TITLE);
		this.setResizable(true);
		preparePanelCenter();
		pack();

	}

	private void preparePanelCenter()
	{
		Container panelCenter = getCenterPanel();
		JPanel panelNavigator =  prepareNavigatorPanel();
		JPanel panelMainJob = prepareDestinationPanel();
		// The left side holds the navigator and the add buttons, the right side the list of chosen
		// users.
		splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,panelNavigator,panelMainJob);
		panelCenter.setLayout(new BorderLayout());
		panelCenter.add(splitPanel);
	}


	private JPanel prepareNavigatorPanel()
	{
		JPanel panelSearch = new JPanel();
		panelSearch.setLayout(new GridBagLayout());
		panelSearch.setBorder(new EmptyBorder(5,5,10,5));
		// add to gridBag label: Search for entry
		Component heading = new WDHeading(SEARCH_USER);
		Tool.addToGridBagLayout(panelSearch,heading,0,0,0,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST,0.0,0.0,10,5,0,5);
		// navigator tree table allowing multiple selection
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_USER);
		navigator.setPreferredSize(new Dimension(350,250));
		// Multiple-interval selection lets one click on > or >> act on several users or groups at
		// once.
		navigator.treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// disable column reordering
		prepareTableColumns();
		Tool.addToGridBagLayout(panelSearch,navigator,0,1,1,0,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,10,20,0,10);
		// handleValueChanged recognizes this source by identity with this same selection model
		// object.
		navigator.treeTable.getSelectionModel().addListSelectionListener(listSelectionAdapter);

		// add to gridbag button | > | and | >> |
		Container panelButton = new JPanel(new GridLayout(2,1));
		// Column 1 of the grid, right of the navigator, holds the two-row stack of buttons.
		Tool.addToGridBagLayout(panelSearch,panelButton,1,1,1,0,GridBagConstraints.NONE,GridBagConstraints.CENTER,0.0,0.0,0,0,0,10);

		buttonAdd = new JButton(this.ADD_USER);
		buttonAdd.addActionListener(actionAdapter);
		panelButton.add(buttonAdd);
		buttonAdd.addActionListener(actionAdapter);

		buttonAddChildren = new JButton(this.ADD_PROFILE_CHILDREN);
		buttonAddChildren.addActionListener(actionAdapter);
		panelButton.add(buttonAddChildren);
		buttonAddChildren.addActionListener(actionAdapter);

		return panelSearch;
	}


	private JPanel prepareDestinationPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new EmptyBorder(5,5,10,5));
		// add headline for the user list
		Component heading = new WDHeading(LIST_USER);
		Tool.addToGridBagLayout(panel,heading,2,1,0,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,0.0,0.0,10,5,0,5);
		// add to gridbag panel with JList
		listModelUser = new DefaultListModel();
		listUser = new JList(listModelUser);

		JScrollPane scrollPane = new JScrollPane(listUser, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Tool.addToGridBagLayout(panel,scrollPane,2,2,0,1,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,10,20,0,20);
		// Selecting a list entry enables Remove; only handleRemove and dataToGui disable it again.
		listUser.addListSelectionListener(listSelectionAdapter);

		buttonRemove = new JButton(this.REMOVE_USER);
		Tool.addToGridBagLayout(panel,buttonRemove,2,3,1,1,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,10,20,0,10);
		buttonRemove.addActionListener(actionAdapter);

		buttonClear = new JButton(CLEAR_USER);
		Tool.addToGridBagLayout(panel,buttonClear,3,3,1,1,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,10,0,0,20);
		buttonClear.addActionListener(actionAdapter);

		return panel;
	}

	private void prepareTableColumns()
	{
		navigator.treeTable.getTableHeader().setReorderingAllowed(false);
	}

	public class ListSelectionAdapter implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent event)
		{
			handleValueChanged(event);
		}
	}

	/**
	 * Remove is enabled only when the list has a non-null selection. The tree branch recomputes
	 * both add buttons from the whole current selection. Example: selecting one user and one group
	 * enables both > and >>; selecting only a group enables >> and disables >.
	 */
	public void handleValueChanged(ListSelectionEvent event)
	{
		Object source = event.getSource();

		if ((source == listUser) && (listUser.getSelectedValue() != null))
		{
			buttonRemove.setEnabled(true);
		}

		if (source == navigator.treeTable.getSelectionModel())
		{

			// With no tree selection the method returns early and leaves both add buttons as they
			// were.
			if (navigator.treeTable.getTree().getSelectionPaths() == null) return;
			TreePath [] pathArray = navigator.treeTable.getTree().getSelectionPaths();
			boolean userSelected=false;
			boolean poolSelected=false;

			// node type 4096 is a user, 1024 a node whose children are users
			for (int pos=0;pos < pathArray.length;pos++)
			{
				if (pathArray[pos] != null)
				{
					NavigatorTreeNode poolNode=(NavigatorTreeNode)pathArray[pos].getLastPathComponent();
					// The flags latch: once a matching path is seen, a later path cannot reset
					// them.
					if (!userSelected) userSelected=(poolNode.getType() == NavigatorTreeNode.TYPE_USER);
					if (!poolSelected) poolSelected=(poolNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP);
				}
			}


			buttonAdd.setEnabled(userSelected);
			buttonAddChildren.setEnabled(poolSelected);

			return;
		}


	}


	private class ActionAdapter implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			handleActionPerformed(event);
		}
	}

	/**
	 * Sources are matched by reference, so only these four buttons reach a handler.
	 */
	private void handleActionPerformed(ActionEvent event)
	{
		Object source=event.getSource();
		if (source == this.buttonRemove) handleRemove(event);
		if (source == this.buttonClear) handleClear(event);
		if (source == this.buttonAdd) handleAdd(event);
		if (source == this.buttonAddChildren) handleAddChildren(event);
	}


	/**
	 * Copies the name of each selected node of type TYPE_USER into the list. Other node types are
	 * skipped, and a name already present (by equals) is not added again. Clear is enabled as soon
	 * as something is added.
	 */
	private void handleAdd(ActionEvent event)
	{
		TreePath [] pathArray = navigator.treeTable.getTree().getSelectionPaths();
		if (pathArray == null) return;
		for (int pos=0;pos < pathArray.length;pos++)
		{
			if (pathArray[pos] != null)
			{
				NavigatorTreeNode userNode = (NavigatorTreeNode)pathArray[pos].getLastPathComponent();

				if ((userNode.getType() == NavigatorTreeNode.TYPE_USER) && (!listModelUser.contains(userNode.getName()))){
					listModelUser.addElement(userNode.getName());
					buttonClear.setEnabled(true);
				}
			}
		}
	}


	/**
	 * For each selected node of type TYPE_RESOURCE_USER_GROUP, navigateNode is called before its
	 * children are enumerated. Then each child of type TYPE_USER whose name is not yet listed is
	 * appended. Other selected nodes are ignored.
	 */
	private void handleAddChildren(ActionEvent event)
	{

		TreePath [] pathArray = navigator.treeTable.getTree().getSelectionPaths();
		if (pathArray == null) return;
		for (int pos=0;pos < pathArray.length;pos++)
		{
			if (pathArray[pos] != null)
			{
				NavigatorTreeNode poolNode = (NavigatorTreeNode)pathArray[pos].getLastPathComponent();
				// Prints the type of each selected node to standard output.
				System.out.println("type on handleAddChildren : " + poolNode.getType());
				if (poolNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP)
				{

					navigator.navigateNode(poolNode);
					Enumeration children=poolNode.children();
					while(children.hasMoreElements())
					{
						NavigatorTreeNode target=(NavigatorTreeNode)children.nextElement();
						if ((target.getType() == NavigatorTreeNode.TYPE_USER) && (!listModelUser.contains(target.getName()))) {
							listModelUser.addElement(target.getName());
							buttonClear.setEnabled(true);
						}

						// Runs for every child visited, so Clear is enabled even when no child was
						// added.
						this.buttonClear.setEnabled(true);
					}
				}
			}
		}

	}

	/**
	 * Removes each selected entry by value; names are unique in the model, so removeElement
	 * deletes exactly that entry. Remove is then disabled until a new list selection, and Clear is
	 * disabled once the list is empty.
	 */
	private void handleRemove(ActionEvent event)
	{
		Object[] usersToRemove = listUser.getSelectedValues();
		for (int pos=0;pos < usersToRemove.length;pos++)
		{
			if (usersToRemove[pos] != null) this.listModelUser.removeElement(usersToRemove[pos]);
		}

		buttonRemove.setEnabled(false);
		if (this.listModelUser.getSize() == 0) this.buttonClear.setEnabled(false);
	}

	/**
	 * Does nothing on an empty list. Otherwise only a YES answer clears the list; NO, CANCEL or
	 * closing the prompt keeps the entries. frameToBeModal is passed as the parent of the prompt.
	 */
	private void handleClear(ActionEvent event)
	{
		if (listModelUser.getSize() == 0) return;
		if(JOptionPane.showConfirmDialog(frameToBeModal,CONFIRM_CLEAR,SELECT_AN_OPTION,JOptionPane.YES_NO_CANCEL_OPTION ) == JOptionPane.YES_OPTION )
		{
			this.listModelUser.removeAllElements();
			buttonClear.setEnabled(false);
		}
	}

	/**
	 * Returns a new Vector of the names in list order. When nothing has been chosen it returns
	 * null rather than an empty Vector, so callers must check for null.
	 */
	public Vector getSelectedElements()
	{
		Vector selectedEntries = new Vector();

		if (this.listModelUser.getSize() == 0) return null;
		for (int pos=0;pos < this.listModelUser.getSize();pos++)
			selectedEntries.addElement(this.listModelUser.getElementAt(pos));
		return selectedEntries;
	}


	/**
	 * Always returns null; this chooser's result is read through getSelectedElements.
	 */
	public String getSelectedElement()
	{
		return null;
	}


	/**
	 * Ignores its argument; the navigator type is fixed to users in prepareNavigatorPanel.
	 */
	public void setTargetType(int targetType)
	{
		return;
	}


	/**
	 * Resets to an empty list with all four buttons disabled; the data argument is not read and
	 * the result is always false.
	 */
	protected boolean dataToGui(Object data)
	{
		this.listModelUser.clear();
		buttonRemove.setEnabled(false);
		buttonClear.setEnabled(false);
		buttonAdd.setEnabled(false);
		buttonAddChildren.setEnabled(false);
		return false;
	}


	/**
	 * Stores the current names, or null when there are none, in User; the data argument is
	 * untouched and false is returned.
	 */
	protected boolean guiToData(Object data)
	{
		User = getSelectedElements();
		return false;
	}


	/**
	 * Turns a missing class into an Error, which the static block's catch of Exception does not
	 * intercept, so class initialization fails.
	 */
	static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
