/*
 * Tree node for the Navigator that carries a type code, a display name, an optional icon and two
 * indexed info strings, plus a public CORBA object reference. The renderer and the choosers
 * compare getType with the constants declared here and split names at '#'.
 */
package com.syrerio.apm.common.util.navigator;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of the Navigator tree holding a type, a name, an icon and two info strings.
 */
public class NavigatorTreeNode extends DefaultMutableTreeNode
{
	
	public static final String	bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	/**
	 * Each real type is a distinct single bit and TYPE_DUMMY is -1; the shown code compares types
	 * only with ==.
	 */
	public final static int			TYPE_DUMMY					= -1;
	public final static int			TYPE_TMR					= 0x00000001;
	public final static int			TYPE_POLICY_REGION			= 0x00000002;
	public final static int			TYPE_PROFILE_MANAGER		= 0x00000004;
	public final static int			TYPE_ENDPOINT				= 0x00000008;
	public final static int			TYPE_SOFTWARE_PACKAGE_OPEN	= 0x00000010;
	public final static int			TYPE_SOFTWARE_PACKAGE_BUILDED	= 0x00000020;
	public final static int			TYPE_SOFTWARE_PACKAGE_EMPTY	= 0x00000040;
	public final static int			TYPE_TASK_LIBRARY			= 0x00000080;
	public final static int			TYPE_TASK					= 0x00000100;
	public final static int			TYPE_INVENTORY_CONFIG		= 0x00000200;
	public final static int			TYPE_RESOURCE_USER_GROUP	= 0x00000400;
	public final static int			TYPE_RESOURCE_DEVICE_GROUP	= 0x00000800;
	public final static int			TYPE_USER					= 0x00001000;
	public final static int			TYPE_MANAGED_NODE			= 0x00002000;

	private int						type = TYPE_DUMMY;
	private String					name = null;
	private ImageIcon				icon = null;
	/**
	 * Fixed at length two, so setInfo and getInfo accept only index 0 or 1; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[]				info = new String[2];
	/**
	 * Neither constructor sets it; it stays null unless assigned directly.
	 */
	public org.omg.CORBA.Object		cObject = null;

/**
 * Package-private, so nodes are created only inside this package.
 */
NavigatorTreeNode(int type, String name, ImageIcon icon, String info0, String info1)
{
	super();
	this.type = type;
	this.name = name;
	this.icon = icon;
	info[0] = info0;
	info[1] = info1;
}


/**
 * Leaves both info entries null.
 */
NavigatorTreeNode(int type, String name, ImageIcon icon)
{
	this(type, name, icon, null, null);
}

/**
 * Returns the name.
 * @return java.lang.String
 */
public String getName()
{
	return name;
}

/**
 * Returns the type.
 * @return int
 */
public int getType()
{
	return type;
}

ImageIcon getIcon()
{
	return icon;
}


void setInfo(int index, String value)
{
	info[index] = value;
}


String getInfo(int index)
{
	return info[index];
}
}
