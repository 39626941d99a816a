package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.BorderLayout;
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
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Window to select resource groups.
 * <p>
 * <BR>This class is a special chooser for the resource devices.
 * <p>
 *
 * @see com.syrerio.apm.plugin.INavigator;
 * @see com.syrerio.apm.common.util.Constants;
 * @see com.syrerio.apm.common.util.navigator.Navigator;
 * @see com.syrerio.apm.common.util.navigator.NavigatorTreeNode;
 */

public class NavigatorMultipleResourceGroupDeviceChooser extends NavigatorDialogBase implements Constants, INavigator
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	// Resources
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	
	/** Title of Dialog **/
	private static final String RESOURCE_GROUP_DEVICE_DIALOG_TITLE;
	/** Search for element label **/
	private static final String SEARCH_RESOURCE_GROUP_DEVICE;
	/** List for element label **/
	private static final String LIST_RESOURCE_GROUP_DEVICE;
	/** Button Remove **/
	private static final String REMOVE_RESOURCE_GROUP_DEVICE;
	/** Button Clear **/
	private static final String CLEAR_RESOURCE_GROUP_DEVICE;
	/** Button Add **/
	private static final String ADD_RESOURCE_GROUP_DEVICE = ">";
	/** Button Add Children **/
	private static final String ADD_RESOURCE_GROUP_DEVICE_CHILDREN = ">>";
	/** Message to add the node **/
	private static final String RESOURCE_GROUP_DEVICE_TO_ADD;
	/** Popup Confirm Message **/
	private static final String CONFIRM_CLEAR;
	/** Popup Confirm Title **/
	private static final String SELECT_AN_OPTION;
	/** Listeners **/
	private ActionAdapter actionAdapter = new ActionAdapter();
	/** Listeners **/
	private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
	/** the list of chosen elements **/
	private JList listResourceGroup;
	/** the list model for chosen elements **/
	private DefaultListModel listModelResourceGroup;
	/** the navigator model **/
	private Navigator navigator;
	/** split pane holding the navigator and the chosen list **/
	private JSplitPane splitPanel;
	/** Remove Button **/
	private JButton buttonRemove;
	/** Clear Button **/
	private JButton buttonClear;
	/** Add Button **/
	private JButton buttonAdd;
	/** Add Children Button **/
	private JButton buttonAddChildren;
	/**
	 * Holds the result of the last guiToData call.
	 */
	private Vector ResourceGroup = new Vector();
	/** cached class used to get the resource class loader **/
	static Class navigatorDialogBaseClass;

	static
	{
		try
		{
			// The class loader of NavigatorDialogBase is used to find both bundles. classForName
			// runs only while the cached class is still null. The cast requires each bundle to be
			// a ListResourceBundle.
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
			resources = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
		}
		catch (Throwable ex)
		{
			System.out.println("Error loading resources ...");
			System.out.println(ex);
		}
		// Each key must exist in the NLS bundle. If one is missing, getString throws
		// MissingResourceException and class initialization fails.
		RESOURCE_GROUP_DEVICE_DIALOG_TITLE = nlsResources.getString("ResourceDeviceDialogTitle");
		SEARCH_RESOURCE_GROUP_DEVICE = nlsResources.getString("SearchResourceDevice");
		LIST_RESOURCE_GROUP_DEVICE = nlsResources.getString("ListResourceDevice");
		REMOVE_RESOURCE_GROUP_DEVICE = nlsResources.getString("RemoveResource");
		CLEAR_RESOURCE_GROUP_DEVICE = nlsResources.getString("ClearResource");
		RESOURCE_GROUP_DEVICE_TO_ADD = nlsResources.getString("ResourceToAddDevice");
		CONFIRM_CLEAR = nlsResources.getString("ConfirmClear");
		// The popup title gets a leading space before the localized text.
		SELECT_AN_OPTION = " " + nlsResources.getString("SelectAnOption");

	}

	/**
	 * Constructor. Constructs an empty dialog.
	 */
	public NavigatorMultipleResourceGroupDeviceChooser()
	{
		// Without a caller-supplied owner, a new Frame is created to own the dialog.
		this(new Frame());
	}

	/**
	 * Constructor. Constructs an empty dialog.
	 */
	public NavigatorMultipleResourceGroupDeviceChooser(Frame frame)
	{
		super(frame);
		setTitle(RESOURCE_GROUP_DEVICE_DIALOG_TITLE);
		setResizable(true);
		// prepare the components
		preparePanelCenter();
		// pack runs after the panels are built, so the dialog is sized to their preferred sizes.
		pack();
	} // end Constructor

	/**
	 * Prepare center panel, source and target lists on a JSplitPanel.
	 */
	private void preparePanelCenter()
	{
		// get basics
		Container panelDestinationElement = getCenterPanel();
		// prepare left panel
		JPanel panelNavigator = prepareNavigatorPanel();
		// prepare right panel		
		JPanel panelDestination = prepareDestinationPanel();
		// The navigator is placed on the left and the chosen list on the right, and the divider
		// resizes them.
		splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelNavigator, panelDestination);
		// add components
		panelDestinationElement.setLayout(new BorderLayout());
		panelDestinationElement.add(splitPanel);
	} // end preparePanelCenter

	/**
	 * Prepare panel for source elements.
	 * @return A JPanel
	 */
	private JPanel prepareNavigatorPanel()
	{
		JPanel panelNavigator = new JPanel();
		panelNavigator.setLayout(new GridBagLayout());
		panelNavigator.setBorder(new EmptyBorder(5, 5, 10, 5));
		// add label
		Tool.addToGridBagLayout(panelNavigator, new WDHeading(SEARCH_RESOURCE_GROUP_DEVICE), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 10, 5, 0, 5);
		// source list
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_RESOURCE_DEVICE_MANAGER);
		// The preferred size gives the tree a starting 250 by 250 area before pack computes the
		// dialog size.
		navigator.setPreferredSize(new Dimension(250, 250));
		Tool.addToGridBagLayout(panelNavigator, navigator, 0, 1, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 10, 20, 0, 10);
		// Multiple interval selection lets one Add or Add Children click process several selected
		// paths.
		navigator.treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		navigator.treeTable.getSelectionModel().addListSelectionListener(listSelectionAdapter);
		// Add buttons
		JPanel panelAddRemove = new JPanel(new GridLayout(2, 1));
		Tool.addToGridBagLayout(panelNavigator, panelAddRemove, 1, 1, 1, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0, 0, 0, 0, 10);
		buttonAdd = new JButton(ADD_RESOURCE_GROUP_DEVICE);
		buttonAdd.addActionListener(actionAdapter);
		panelAddRemove.add(buttonAdd);
		buttonAdd.addActionListener(actionAdapter);
		buttonAddChildren = new JButton(ADD_RESOURCE_GROUP_DEVICE_CHILDREN);
		buttonAddChildren.addActionListener(actionAdapter);
		panelAddRemove.add(buttonAddChildren);
		buttonAddChildren.addActionListener(actionAdapter);

		return panelNavigator;
	} // end prepareNavigatorPanel

	/**
	 * Prepare panel for destination elements.
	 * @return A JPanel
	 */
	private JPanel prepareDestinationPanel()
	{
		JPanel panelDestination = new JPanel();
		panelDestination.setLayout(new GridBagLayout());
		panelDestination.setBorder(new EmptyBorder(5, 5, 10, 5));
		// add label
		Tool.addToGridBagLayout(panelDestination, new WDHeading(LIST_RESOURCE_GROUP_DEVICE), 2, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);
		// destination list
		listModelResourceGroup = new DefaultListModel();
		listResourceGroup = new JList(listModelResourceGroup);
		// Scroll bars appear only when the entries exceed the visible area.
		JScrollPane scrollPane = new JScrollPane(listResourceGroup, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Tool.addToGridBagLayout(panelDestination, scrollPane, 2, 2, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 10, 20, 0, 20);
		listResourceGroup.addListSelectionListener(listSelectionAdapter);
		// add remove button
		buttonRemove = new JButton(REMOVE_RESOURCE_GROUP_DEVICE);
		Tool.addToGridBagLayout(panelDestination, buttonRemove, 2, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 20, 0, 10);
		buttonRemove.addActionListener(actionAdapter);
		buttonClear = new JButton(CLEAR_RESOURCE_GROUP_DEVICE);
		Tool.addToGridBagLayout(panelDestination, buttonClear, 3, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 0, 0, 20);
		buttonClear.addActionListener(actionAdapter);
		return panelDestination;
	} // end prepareDestinationPanel

	/**
	 * Method that handles value changed in lists.
	 *
	 * @param e the selection event
	 */
	public void handleValueChanged(ListSelectionEvent e)
	{
		Object source = e.getSource();
		if ( source == listResourceGroup )
		{
			// Remove is enabled once an entry is selected. It is disabled again only in
			// handleRemove and dataToGui, not when the selection clears.
			if (listResourceGroup.getSelectedValue() != null)
			{
				buttonRemove.setEnabled(true);
			}
		}
		// The listener is registered on the tree table's selection model, not on the table itself,
		// so the event source is compared with the model.
		if ( source == navigator.treeTable.getSelectionModel() )
		{
			if ( navigator.treeTable.getTree().getSelectionPaths() == null) return;
			TreePath[] paths = navigator.treeTable.getTree().getSelectionPaths();
			// Every non-null selected path overwrites both button states, so the last path
			// decides. Selecting a 2048 node and then a type 4 node leaves Add disabled and Add
			// Children enabled.
			for (int i = 0; i < paths.length; i++)
			{
				if (paths[i] != null)
				{
					NavigatorTreeNode node = (NavigatorTreeNode) paths[i].getLastPathComponent();
					// Add
					buttonAdd.setEnabled(node.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP);
					// Add Children
					buttonAddChildren.setEnabled(node.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP || node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER || node.getType() == NavigatorTreeNode.TYPE_POLICY_REGION);
				}
			}
			return;
		}		
	} // end handleValueChanged

	/**
	 * Called by the action listener.
	 *
	 * @param e the action event
	 */
	private void handleActionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		// The checks are independent ifs. Each source matches at most one button, so exactly one
		// handler runs.
		if (source == buttonRemove)
		{
			handleRemove(e);
		}
		if (source == buttonClear)
		{
			handleClear(e);
		}
		if (source == buttonAdd)
		{
			handleAdd(e);
		}
		if (source == buttonAddChildren)
		{
			handleAddChildren(e);
		}
	} // end handleActionPerformed

	/**
	 * When the right arrow is clicked.
	 * - add selection resourceGroup element
	 */
	private void handleAdd(ActionEvent e)
	{	
		TreePath[] paths = navigator.treeTable.getTree().getSelectionPaths();
		if ( paths == null ) return;
		for (int i = 0; i < paths.length; i++)
		{
			if ( paths[i] == null ) continue;
			NavigatorTreeNode node = (NavigatorTreeNode) paths[i].getLastPathComponent();
			// Entries are stored and de-duplicated by this prefixed string. A node named "A"
			// becomes "ResourceGroup:A", so adding it twice leaves one entry.
			String element = "ResourceGroup:" + node.getName();
			// Add a resource group element
			if (node.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP && !listModelResourceGroup.contains(element))
			{
				// Clear is enabled only when something was actually added.
				listModelResourceGroup.addElement(element);
				buttonClear.setEnabled(true);
			}
		} // next path
	} // handleAdd

	/**
	 * When the double right arrow is clicked.
	 * - add selection resourceGroup element and its children
	 * - add the resourceGroup children of the selected node
	 */
	private void handleAddChildren(ActionEvent e)
	{
		TreePath[] paths = navigator.treeTable.getTree().getSelectionPaths();
		if ( paths == null ) return;
		for (int i = 0; i < paths.length; i++)
		{
			if ( paths[i] == null ) continue;
			NavigatorTreeNode node = (NavigatorTreeNode) paths[i].getLastPathComponent();
			String element = "ResourceGroup:" + node.getName();
			// Add a resourceGroup element
			if (node.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP)
			{
				// navigateNode runs before node.children() is enumerated. Moving it after would
				// enumerate only the children the node already held. The type 4 branch below never
				// calls it.
				navigator.navigateNode(node);
				if (!listModelResourceGroup.contains(element))
				{
					listModelResourceGroup.addElement(element);
					buttonClear.setEnabled(true);
				}
				Enumeration enumeration = node.children();
				while (enumeration.hasMoreElements())
				{
					NavigatorTreeNode childNode = (NavigatorTreeNode) enumeration.nextElement();
					// Add a child element by its prefixed name
					if (childNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP && !listModelResourceGroup.contains("ResourceGroup:" + childNode.getName()))
					{
						listModelResourceGroup.addElement("ResourceGroup:" + childNode.getName());
						buttonClear.setEnabled(true);
					}
					buttonClear.setEnabled(true);
				} // next child node
			}
			// Add Folder's ResourceGroups
			if (node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER)
			{
				Enumeration enumeration = node.children();
				while (enumeration.hasMoreElements())
				{
					NavigatorTreeNode childNode = (NavigatorTreeNode) enumeration.nextElement();
					String childElement = "ResourceGroup:" + childNode.getName();
					// Add a ResourceGroup element
					if (childNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP && !listModelResourceGroup.contains(childElement))
					{
						listModelResourceGroup.addElement(childElement);
						buttonClear.setEnabled(true);
					}
					buttonClear.setEnabled(true);
				} // next child node
			}
			// Add the node's ResourceGroups after navigating it
			if (node.getType() == NavigatorTreeNode.TYPE_POLICY_REGION)
			{
				navigator.navigateNode(node);
				Enumeration enumeration = node.children();
				while (enumeration.hasMoreElements())
				{
					NavigatorTreeNode childNode = (NavigatorTreeNode) enumeration.nextElement();
					String childElement = "ResourceGroup:" + childNode.getName();
					// Add a ResourceGroup element
					if (childNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP && !listModelResourceGroup.contains(childElement))
					{
						listModelResourceGroup.addElement(childElement);
						buttonClear.setEnabled(true);
					}
					buttonClear.setEnabled(true);
				} // next child node
			}						
		} // next path
	} // handleAddChildren

	/**
	 * When clicked the remove button, the selected items are removed
	 * from the destination list.
	 */
	private void handleRemove(ActionEvent e)
	{
		// The selected values are copied to an array before any removal, so removing items does
		// not shift the entries still being walked.
		Object[] destElements = listResourceGroup.getSelectedValues();
		for (int i = 0; i < destElements.length; i++)
		{
			if (destElements[i] != null)
			{
				listModelResourceGroup.removeElement(destElements[i]);
			}
		}
		// Remove stays disabled until the next selection in the destination list. Clear is
		// disabled only once the list is empty.
		buttonRemove.setEnabled(false);
		// disable Clear when the list is empty
		if (listModelResourceGroup.getSize() == 0)
		{
			buttonClear.setEnabled(false);
		}
	} // handleRemove

	/**
	 * After confirmation, clears the destination list
	 * and disables the Clear button.
	 */
	private void handleClear(ActionEvent e)
	{
		// With an empty list no confirmation dialog is shown.
		if ( listModelResourceGroup.getSize() == 0 ) return;
		// Only YES clears the list. NO, CANCEL or closing the dialog leave it unchanged.
		boolean result = JOptionPane.showConfirmDialog(this, CONFIRM_CLEAR, SELECT_AN_OPTION, JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION ? true : false;
		if ( result )
		{
			listModelResourceGroup.removeAllElements();
			buttonClear.setEnabled(false);
		}
	} // handleClear

	/**
	 * @see com.syrerio.apm.plugin.INavigator#getSelectedElements();
	 */
	public Vector getSelectedElements()
	{
		Vector selected = new Vector();
		// Returns null rather than an empty Vector when nothing is chosen, so callers must check
		// for null. Otherwise it returns a new Vector holding the current entries in list order.
		if ( listModelResourceGroup.getSize() == 0) return null;
		// copy the destination list model
		for (int i = 0; i < listModelResourceGroup.getSize(); i++)
		{
			selected.addElement(listModelResourceGroup.getElementAt(i));
		}
		return selected;
	} // getSelectedElements

	/**
	 * @see com.syrerio.apm.plugin.INavigator#getSelectedElement();
	 */
	public String getSelectedElement()
	{
		// This chooser returns no single element. Its result is only available through
		// getSelectedElements.
		return null;
	} // getSelectedElement

	/**
	 * Not used by this chooser.
	 */
	public void setTargetType(int targetType)
	{
	} // setTargetType

	/**
	  * Set components from data. 
	  *
	  * @param data Object to be used to set the data on dialog components.
	  * @return false
	  */
	protected boolean dataToGui( Object data )
	{
		// empty destination list
		listModelResourceGroup.clear();
		// Clear buttons
		buttonRemove.setEnabled(false);
		// Resets the dialog to an empty destination list. The data argument is not read, and the
		// method always returns false.
		buttonClear.setEnabled(false);
		return false;
	} // end dataToGui

	/** 
	  * Get components data.
	  *
	  * @param data Where the data will be stored in case of success.
	  * @return false
	  */
	protected boolean guiToData(Object data)
	{
		// Stores the chosen entries in the field and ignores the data argument. The field becomes
		// null when the destination list is empty.
		ResourceGroup = getSelectedElements();
		return false;
	} // end guiToData

	/**
	 * Turns the checked ClassNotFoundException into an Error, so this call can sit inside the
	 * static initializer's field expression without a try block of its own.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * ListSelection listener
	 */
	public class ListSelectionAdapter implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			handleValueChanged(e);
		}
	} // end Class ListSelectionAdapter

	/**
	 * Action listener
	 */
	private class ActionAdapter implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			handleActionPerformed(e);
		}
	} // end Class ActionAdapter


} // end class NavigatorMultipleResourceGroupDeviceChooser
