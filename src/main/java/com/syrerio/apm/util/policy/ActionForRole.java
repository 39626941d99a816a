/*
 * Defines the action keys that roles grant and a security policy checks; each GUI level has a
 * preparation and a monitor key. Role compares these keys by reference, so callers should pass
 * these constants.
 */
package com.syrerio.apm.util.policy;

/** GUI action to disable o enable. */
public interface ActionForRole
{
	static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n" + "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	
	public static final String PREPARATION_GUI_EDIT	= "preparationEdit";
	public static final String MONITOR_GUI_EDIT		= "monitorEdit"; 
	public static final String PREPARATION_GUI_VIEW	= "preparationView";
	public static final String MONITOR_GUI_VIEW		= "monitorView"; 
	public static final String PREPARATION_GUI_MANAGE	= "preparationManage";
	public static final String MONITOR_GUI_MANAGE		= "monitorManage"; 
	public static final String HELP = "help";
	public static final String ABOUT = "about";
}
