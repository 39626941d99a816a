/*
 * Tree cell renderer that turns NavigatorTreeNode names into display labels. Policy regions show
 * the part after '#' in brackets, TMR nodes show the whole name, and other nodes drop everything
 * from '#' on.
 */
package com.syrerio.apm.common.util.navigator;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Handles the rendering of elements in the Navigator tree.
 */
public class NavigatorTreeNodeCellRenderer extends DefaultTreeCellRenderer
{
	
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

/**
 *
 * This is inherited method.
 */
public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
											  boolean leaf, int row, boolean hasFocus)
{
	// DefaultTreeCellRenderer returns itself, so the setText and setIcon calls below change the
	// returned component.
	Component comp = super.getTreeCellRendererComponent(tree, value, sel, expanded,leaf, row, hasFocus);
	// Every value is cast, so the tree must hold only NavigatorTreeNode objects.
	NavigatorTreeNode node = (NavigatorTreeNode) value;
	String label = node.getName();
	if (node.getType() == NavigatorTreeNode.TYPE_POLICY_REGION)
	{
		int index = label.indexOf('#');
		if (index > -1)
		{
			// For example, region#1234 becomes region [ 1234 ].
			String temp = label.substring(index + 1);
			label = label.substring(0, index);
			label = label + " [ " + temp + " ]";
		}
	}			
	else if (node.getType() != NavigatorTreeNode.TYPE_TMR)
	{
		int index = label.indexOf('#');
		if (index > -1)
			label = label.substring(0, index);
	}
	setText(label);	
	setFont(tree.getFont());	
	// The tooltip repeats the label with two trailing spaces.
	setToolTipText(getText() + "  ");
	selected = sel;
	// When the node has no icon, the default icon chosen by super stays.
	if (node.getIcon() != null)
		setIcon(node.getIcon());
	return comp;
}
}
