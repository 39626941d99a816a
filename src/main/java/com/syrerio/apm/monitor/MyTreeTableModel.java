/*
 * Provides a four-column tree-table model over a tree of in-memory nodes and can fill that tree
 * with generated sample plans, activities and leaf entries. Each model method casts its node
 * argument to MyTreeTableNode and hands child lookup and cell values to that node, so every node
 * passed in must be of that type.
 */
package com.syrerio.apm.monitor;

import java.util.Date;
import java.util.Vector;

class MyTreeTableModel extends AbstractTreeTableModel
{
	public static final String bin_copyright = 
	"\n\nLicensed Materials - Property of ExampleCo \n" +
	"5698-SWD \n" +
	"(C)Copyright ExampleCo 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

	/**
	 * cNames and cTypes are parallel arrays indexed by column. They must stay the same length,
	 * because getColumnCount counts only cNames while getColumnClass indexes cTypes.
	 */
	protected static String[]  cNames = {"Name", "Status", "Started","Completed"};
	protected static Class[]  cTypes = {TreeTableModel.class, String.class, Date.class,Date.class};

	public MyTreeTableModel(Object root)
	{
		super(root);
	}
	
	/**
	 * Assigns the inherited root field before calling loadFakeData, which reads it back through
	 * getRoot.
	 */
	public MyTreeTableModel()
	{
		// Root of the simple tree, we will add some nodes to it
		root = new MyTreeTableNode("root");
		// Load sample data into the root
		loadFakeData();
	}
	
	/**
	 * Adds 10 plans, each with 3 activities of 300 leaves. The root gains 10 children, and the
	 * tree holds 9,041 nodes counting the root; a second call appends another 10 plans.
	 */
	public void loadFakeData()
	{
		int i,j,k;
		MyTreeTableNode root, childPlan, child, grandChild;
		root = (MyTreeTableNode)getRoot();
		for (i=0 ;i<10 ; i++)
		{
			childPlan = new MyTreeTableNode("Activity Plan num. "+i);
			for (j = 0 ; j<3 ; j++)
			{
				child = new MyTreeTableNode("Activity number "+j);
				for (k=0; k<300;k++)
					child.addChild(new MyTreeTableNode("Node number:"+k));
				childPlan.addChild(child);
			}
			root.addChild(childPlan);
		}
	}


	public Object getChild(Object parent, int index)
	{
		MyTreeTableNode   ftn = (MyTreeTableNode)parent;
		return ftn.getChild(index);
	}

	public int getChildCount(Object parent)
	{
		MyTreeTableNode   ftn = (MyTreeTableNode)parent;
		return ftn.getChildCount();
	}

	public int getColumnCount()
	{
		return cNames.length;
	}

	public String getColumnName(int column)
	{
		return cNames[column];
	}

	public Class getColumnClass(int column)
	{
		return cTypes[column];
	}

	/**
	 * Column indexes outside 0 to 3 return null here, whereas getColumnName and getColumnClass
	 * index their arrays directly and throw on such values.
	 */
	public Object getValueAt(Object node, int column)
	{
		MyTreeTableNode   ftn = (MyTreeTableNode)node;
		switch(column)
		{
			case 0:
				return ftn.getName();
			case 1:
				return ftn.getStatus();
			case 2:
				return ftn.getStarted();
			case 3:
				return ftn.getCompleted();
		}
		return null;
	}

// Simple tree node: a name, a status, start/completion dates and its children.
class MyTreeTableNode
{

	private String name;
	private String status;
	private Date started;
	private Date completed;
	private Vector children;

	/**
	 * Each node starts with status 'successful' and a completion time equal to its start time, and
	 * both fields refer to the same Date instance.
	 */
	public MyTreeTableNode(String name)
	{
		this.name = name;
		this.status = new String("successful");
		this.started = new Date();
		this.completed = this.started;
		this.children = new Vector();
	}
	
	public String toString()
	{
		return name;
		}
		
	public String getName()
	{
		return name;
	}	
		
	public String getStatus()
	{
		return status;
	}
	
	public Date getStarted()
	{
		return started;
	}
	
	public Date getCompleted()
	{
		return completed;
	}
	
	public void addChild(MyTreeTableNode child)
	{
		children.addElement(child);
	}
	
	/**
	 * Vector.elementAt throws ArrayIndexOutOfBoundsException for any index outside 0 to
	 * getChildCount()-1.
	 */
	public Object getChild(int index)
	{
		return children.elementAt(index);
	}
	
	public int getChildCount()
	{
		return children.size();
	}
}		
}
