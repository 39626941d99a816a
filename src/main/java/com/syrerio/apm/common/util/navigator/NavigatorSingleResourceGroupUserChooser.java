/*
 * Shows a resizable dialog in which the user picks one resource group user from a navigator tree
 * table, and the chosen name appears in a text field. The constructor lays out the base dialog's
 * center panel, creating the navigator before it wires a mouse listener onto the navigator's tree
 * table. Each click reaches handleMouseClicked through MouseAdaptor, and the selected node's name
 * is copied into the field only when that node is a resource user group. getSelectedElement
 * returns what the field holds, and dataToGui empties it.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.extension.JTreeTable;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class NavigatorSingleResourceGroupUserChooser extends NavigatorDialogBase implements Constants, INavigator
{

	//------------------------------------------------------------------------
	// D E C L A R A T I O N S
	//------------------------------------------------------------------------
	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Northwind Software \n" + "5698-SWD \n"
		+ "(C)Copyright Northwind Software 2000, 2002 All Rights Reserved. \n"
		+ "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Software." + "\n\n";

	private static ResourceBundle nlsResources = null;

	private static ResourceBundle resources = null;
	/**
	 * This block has to come before the label constants below, since static initializers run in
	 * textual order and those constants read nlsResources. If either bundle fails to load or is
	 * not a ListResourceBundle, the error is only printed and the bundle stays null, so the first
	 * getString below throws and class initialization fails.
	 */
	static
	{
		try
		{
			nlsResources =
				(ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase").getClassLoader());
			resources =
				(ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase").getClassLoader());
		}
		catch (Throwable t)
		{
			System.out.println("Error loading resources ...");
			System.out.println(t);
		}
	}
	// DialogBase Labels
	private static final String RESOURCE_DIALOG_TITLE =
		nlsResources.getString("ResourceUserDialogTitle");
	/**
	 * Each label is read once, when the class loads, so changing the default locale afterwards
	 * does not change them.
	 */
	private static final String SEARCH_RESOURCE = nlsResources.getString("SearchResourceUser");
	private static final String LIST_RESOURCE = nlsResources.getString("ListResourceUser");
	private static final String REMOVE_RESOURCE = nlsResources.getString("RemoveResource");
	private static final String CLEAR_RESOURCE = nlsResources.getString("ClearResource");
	private static final String ADD_RESOURCE = ">";
	private static final String ADD_RESOURCE_CHILDREN = ">>";
	private static final String RESOURCE_TO_ADD = nlsResources.getString("ResourceToAddUser");

	private static final String CONFIRM_CLEAR = nlsResources.getString("ConfirmClear");
	private static final String RESOURCE_MANAGER_SELECTED =
		nlsResources.getString("Resource Group User"); //$NON-NLS-1$

	private ActionAdapter actionAdapter = new ActionAdapter();
	private MouseAdaptor mouseAdapter = new MouseAdaptor(this);
	private Navigator navigator;
	private JTextField resourceManagerTextField;


	/**
	 * Being a static nested class, it holds the chooser as an explicit field rather than an
	 * implicit outer reference, and it overrides only mouseClicked.
	 */
	private static class MouseAdaptor extends MouseAdapter
	{

		private final NavigatorSingleResourceGroupUserChooser chooser;

		private MouseAdaptor(NavigatorSingleResourceGroupUserChooser chooser)
		{
			this.chooser = chooser;
		}

		public void mouseClicked(MouseEvent event)
		{
			chooser.handleMouseClicked(event);
		}
	}

	//------------------------------------------------------------------------
	// C O N S T R U C T O R
	//------------------------------------------------------------------------
	public NavigatorSingleResourceGroupUserChooser()
	{
		// A new Frame serves as owner when the caller supplies none.
		this(new Frame());
	}

	public NavigatorSingleResourceGroupUserChooser(Frame owner)
	{
		super(owner);
		setTitle(RESOURCE_DIALOG_TITLE);
		setResizable(true);

		//////////////////////////////////////////////////////////////////////////////////
		// center panel
		preparePanelCenter();

		// Sizing happens after the center panel is built, so the dialog fits the navigator, the
		// label and the text field.
		pack();
	}

	private JPanel prepareNavigatorPanel()
	{
		// Reuses the center panel from NavigatorDialogBase and replaces its layout and border.
		JPanel panelResourcesList = getCenterPanel();
		panelResourcesList.setLayout(new GridBagLayout());
		panelResourcesList.setBorder(new EmptyBorder(5, 5, 10, 5));
		Tool.addToGridBagLayout(
			panelResourcesList,
			new WDHeading(SEARCH_RESOURCE),
			0,
			0,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			0.0,
			0.0,
			10,
			5,
			0,
			0);
		// The navigator must exist before prepareTableColumns runs, because that method reads
		// navigator.treeTable.
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_RESOURCE_USER_MANAGER);
		navigator.setPreferredSize(new Dimension(250, 250));
		Tool.addToGridBagLayout(
			panelResourcesList,
			navigator,
			0,
			1,
			0,
			1,
			GridBagConstraints.BOTH,
			GridBagConstraints.NORTHWEST,
			1,
			1.0,
			15,
			20,
			0,
			10);

		prepareTableColumns();
		
		Tool.addToGridBagLayout(
			panelResourcesList,
			new JLabel(RESOURCE_MANAGER_SELECTED),
			0,
			2,
			1,
			1,
			GridBagConstraints.NONE,
			GridBagConstraints.NORTHWEST,
			0.0,
			0.0,
			5,
			20,
			0,
			5);
			
		resourceManagerTextField = new JTextField();
		Tool.addToGridBagLayout(
		panelResourcesList,
		resourceManagerTextField,
		1,
		2,
		0,
		1,
		GridBagConstraints.HORIZONTAL,
		GridBagConstraints.NORTHWEST,
		1,
		0.0,
		5,
		5,
		10,
		10);
		return panelResourcesList;
	}

	private void preparePanelCenter()
	{
		prepareNavigatorPanel();
	}

	private void prepareTableColumns()
	{
		// Table for Resource
		JTreeTable table = navigator.treeTable;
		table.addMouseListener(mouseAdapter);
		// When a column is resized, only the last column absorbs the change.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// Columns cannot be dragged into a new order.
		table.getTableHeader().setReorderingAllowed(false);
	}

	private void handleActionPerformed(java.awt.event.ActionEvent e)
	{
		Object source = e.getSource();

	}

	public void handleMouseClicked(MouseEvent e)
	{
		// The node comes from the tree's last selected path, not from the click position, and it
		// is null when nothing is selected.
		NavigatorTreeNode node = (NavigatorTreeNode) navigator.treeTable.getTree().getLastSelectedPathComponent();
		// Clicks on any other node type leave the text as it is, so the field keeps the last user
		// group picked.
		if (node != null && node.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP) {
			resourceManagerTextField.setText(node.getName());
		}
	}
		
	public String getSelectedElement() 
	{
		// This may be text the user typed rather than a name copied from the tree, and it is empty
		// right after dataToGui.
		return resourceManagerTextField.getText();			
	}

	public Vector getSelectedElements() 
	{
		// Always null, because this chooser returns its single choice through getSelectedElement.
		return null;			
	}

	public void setTargetType(int type) 
	{
	}

	protected boolean dataToGui(Object data)
	{
		// Clears any earlier choice each time data is loaded. The data argument is not read, and
		// the result is always false.
		resourceManagerTextField.setText("");
		return false;
	}
	protected boolean guiToData(Object data)
	{	
		return false;
	}
	public static void main(String[] args)
	{
		Properties props = System.getProperties();
		// Builds a chooser with its own Frame owner and shows it, so the dialog can run on its
		// own.
		NavigatorSingleResourceGroupUserChooser chooser = new NavigatorSingleResourceGroupUserChooser();
		chooser.show();

	}

	private class ActionAdapter implements ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			handleActionPerformed(e);
		}
	}

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so the static initializer can
     * call this without handling a checked exception. That error is still caught there as a
     * Throwable.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
