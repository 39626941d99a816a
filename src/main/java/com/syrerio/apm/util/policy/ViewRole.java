/*
 * Starts the role chain: it adds the preparation and monitor view actions, which ManageRole and
 * EditRole inherit before adding their own.
 */
package com.syrerio.apm.util.policy;

/** Role
 * Implement only the view role.
 */
class ViewRole extends Role implements ActionForRole
{
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	public ViewRole()
	{
		super();
		addAction(PREPARATION_GUI_VIEW);
		addAction(MONITOR_GUI_VIEW);
	}
}
