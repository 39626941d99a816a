/*
 * Adapts a tree of NavigatorTreeNode objects into a tree-table model. The tree side lists each
 * node's children from that node's own enumeration. The table side reads column names from an
 * instance array and column types from a class-wide array filled once when the class loads. Cell
 * values come from the node's info slots, and cell edits are never stored.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.gui.extension.TreeTableModel;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class NavigatorTreeTableModel extends DefaultTreeModel implements TreeTableModel
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Fabrikam \n5698-SWD \n(C)Copyright Fabrikam 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Fabrikam.\n\n";
	protected static Class[] columnTypes;
	String columnNames[];

	public NavigatorTreeTableModel(TreeNode root)
	{
		this(root, null);
	}

	/**
	 * A null names array keeps the two-entry default, and getColumnCount reports the length of
	 * whichever array is kept.
	 */
	public NavigatorTreeTableModel(TreeNode root, String names[])
	{
		super(root, false);
		columnNames = new String[] {
			"0", "0"
		};
		if(names != null)
			columnNames = names;
	}

	public int getChildCount(Object parent)
	{
		Object children[] = getChildren(parent);
		return children != null ? children.length : 0;
	}

	public Object getChild(Object parent, int index)
	{
		return getChildren(parent)[index];
	}

	protected Object[] getChildren(Object parent)
	{
		// Each parent and child must be a NavigatorTreeNode, or these casts throw
		// ClassCastException.
		DefaultMutableTreeNode parentNode = (NavigatorTreeNode)parent;
		NavigatorTreeNode children[] = new NavigatorTreeNode[parentNode.getChildCount()];
		int i = 0;
		// Children are copied in enumeration order, so index i in getChild matches the node's own
		// child order.
		for(Enumeration enumeration = parentNode.children(); enumeration.hasMoreElements(); i++)
			children[i] = (NavigatorTreeNode)enumeration.nextElement();

		return children;
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	public Class getColumnClass(int column)
	{
		return columnTypes[column];
	}

	public Object getValueAt(Object value, int column)
	{
		NavigatorTreeNode node = (NavigatorTreeNode)value;
		// Column 0 is the tree column and yields an empty string. Column 1 reads info slot 0 and
		// column 2 reads slot 1. Any other column gives null.
		switch(column)
		{
		case 0:
			return "";

		case 1:
			return node.getInfo(0);

		case 2:
			return node.getInfo(1);
		}
		return null;
	}

	/**
	 * Compares, by identity, the column's declared type with the TreeTableModel class, which the
	 * static block assigns to column 0 alone.
	 */
	public boolean isCellEditable(Object node, int column)
	{
		// only the tree column is editable
		return getColumnClass(column) == classForName("com.syrerio.apm.common.util.gui.extension.TreeTableModel");
	}

	/**
	 * Edits are discarded.
	 */
	public void setValueAt(Object value, Object node, int column)
	{
	}

	/**
	 * Wraps the checked ClassNotFoundException in an error so the static initializer can call
	 * this, and a failed lookup surfaces at class initialization.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static 
	{
		// tree column followed by two text columns
		columnTypes = (new Class[] {
			classForName("com.syrerio.apm.common.util.gui.extension.TreeTableModel"), classForName("java.lang.String"), classForName("java.lang.String")
		});
	}
}
