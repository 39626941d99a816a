/*
 * Shows a resizable dialog in which the user picks one software package from a navigator tree
 * table, and the chosen name appears in a text field under a label. The constructor builds the
 * base dialog's center panel, creating the navigator before TableListener is registered on its
 * tree table's selection model. Every selection event reaches handleSelectionChange, which maps
 * the anchor row to a tree path and copies the node's name into the field for open, built or empty
 * package nodes. getSelectedElement returns the field's text.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

public class NavigatorSingleSWPackageChooser extends NavigatorDialogBase implements Constants, INavigator
{

	//------------------------------------------------------------------------
	// D E C L A R A T I O N S
	//------------------------------------------------------------------------
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of Northwind Software \n"
		+ "5698-SWD \n" + "(C)Copyright Northwind Software 2000, 2002 All Rights Reserved. \n"
		+ "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Software." + "\n\n";

	private static ResourceBundle nlsResources = null;

	private static ResourceBundle resources = null;
	/**
	 * This block must run before the label constants below, which read nlsResources. A load
	 * failure is only printed and leaves the bundles null, so those constants then throw and class
	 * initialization fails.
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
	/**
	 * Each title and label is prefixed with a space and read once, when the class loads.
	 */
	private static final String SW_PACKAGE_TITLE = " " + nlsResources.getString("SWPackageTitle");
	private static final String SEARCH_SW_PACKAGE =
		" " + nlsResources.getString("SearchSWPackage");

	private static final String SW_PACKAGE_SELECTED =
		" " + nlsResources.getString("SWPackageSelected");

	private ActionAdapter actionAdapter = new ActionAdapter();
	private TableListener tableListener = new TableListener();
	private Navigator navigator;
	private JTextField softwarePackageTextField;
	private Vector endPoint = new Vector();

	//------------------------------------------------------------------------
	// C O N S T R U C T O R
	//------------------------------------------------------------------------
	public NavigatorSingleSWPackageChooser()
	{
		// A new Frame serves as owner when none is given.
		this(new Frame());
	}

	public NavigatorSingleSWPackageChooser(Frame owner)
	{
		super(owner);
		setTitle(SW_PACKAGE_TITLE);
		setResizable(true);

		//////////////////////////////////////////////////////////////////////////////////
		// center panel
		preparePanelCenter();

		// Sizing happens after the center panel is laid out, so the dialog fits its contents.
		pack();
	}

	private void preparePanelCenter()
	{
		prepareNavigatorPanel();
	}

	private void prepareNavigatorPanel()
	{
		// Reuses the center panel from NavigatorDialogBase and replaces its layout and border.
		JPanel panelSWPackageList = getCenterPanel();
		panelSWPackageList.setLayout(new GridBagLayout());
		panelSWPackageList.setBorder(new EmptyBorder(5, 5, 10, 5));
		Tool.addToGridBagLayout(
			panelSWPackageList,
			new WDHeading(SEARCH_SW_PACKAGE),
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
		// The navigator must exist before prepareTableColumns, which reads navigator.treeTable.
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_SOFTWARE_PACKAGE);
		navigator.setPreferredSize(new Dimension(250,250));
		Tool.addToGridBagLayout(
			panelSWPackageList,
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
			
		// Prepare Table Columns
		prepareTableColumns();

		Tool.addToGridBagLayout(
			panelSWPackageList,
			new JLabel(SW_PACKAGE_SELECTED),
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
		softwarePackageTextField = new JTextField();
		Tool.addToGridBagLayout(
			panelSWPackageList,
			softwarePackageTextField,
			0,
			3,
			0,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.NORTHWEST,
			0.0,
			0.0,
			5,
			20,
			0,
			5);
	}

	private JPanel prepareDestinationPanel()
	{
		JPanel panelSWPackageList = new JPanel();
		panelSWPackageList.setLayout(new GridBagLayout());
		panelSWPackageList.setBorder(new EmptyBorder(5, 5, 10, 5));
		
		return panelSWPackageList;
	}

	private void prepareTableColumns()
	{
			JTable table = navigator.treeTable;
			// Listening to the selection model rather than to mouse clicks means keyboard moves
			// also update the field.
			table.getSelectionModel().addListSelectionListener(tableListener);
			// Columns cannot be dragged into a new order.
			table.getTableHeader().setReorderingAllowed(false);
	}

	private void handleActionPerformed(java.awt.event.ActionEvent e)
	{
	}

	public void handleSelectionChange(ListSelectionEvent evt)
	{
		// The cast requires the table's selection model to be a DefaultListSelectionModel. The
		// anchor is the row where the latest selection began: dragging from row 2 to row 5 gives
		// 2, and that table row is then used directly as the tree row.
		int selectedRow = ((DefaultListSelectionModel) evt.getSource()).getAnchorSelectionIndex();
		// a cleared selection (anchor -1, as the table gives when its rows change) has no row
		TreePath path = navigator.treeTable.getTree().getPathForRow(selectedRow);
		// getPathForRow also gives null for a row past the last visible one, and such events
		// change nothing.
		if (path == null)
			return;
		NavigatorTreeNode item = (NavigatorTreeNode) path.getLastPathComponent();
		// Only these three package node types set the field, so selecting any other node keeps the
		// previous name.
		if (item.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN)
		{
			softwarePackageTextField.setText(item.getName());
		}
		else if (item.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED)
		{
			softwarePackageTextField.setText(item.getName());
		}
		else if (item.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY)
		{
			softwarePackageTextField.setText(item.getName());		
		}			
	}
	
	
	public String getSelectedElement() 
	{
		// This may be text the user typed rather than a name copied from the tree.
		return softwarePackageTextField.getText();			
	}

	public Vector getSelectedElements() 
	{
		// Always null, because the single choice comes from getSelectedElement.
		return null;			
	}
	
	public void setTargetType(int type) 
	{
	}		
	protected boolean dataToGui(Object data)
	{
		// Leaves the field as it is, so a reused dialog still shows the previous package.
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
		NavigatorSingleSWPackageChooser chooser = new NavigatorSingleSWPackageChooser();
		chooser.show();
	}

	private class TableListener implements ListSelectionListener
	{
		/**
		 * Fires for every selection event, including those sent while a drag is still adjusting,
		 * so the field can change several times during one gesture.
		 */
		public void valueChanged(ListSelectionEvent e)
		{
			handleSelectionChange(e);
		}

	}

	private class ActionAdapter implements ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			handleActionPerformed(e);
		}
	}

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so the static initializer needs
     * no checked-exception handling. That error is still caught there as a Throwable.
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
