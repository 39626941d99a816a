/*
 * Adds the preparation and monitor manage actions after the ViewRole constructor has added the
 * view actions, so a ManageRole grants four actions in all.
 */
package com.syrerio.apm.util.policy;

/**Role that allows to manage, in addition to view.*/
class ManageRole extends ViewRole implements ActionForRole
{
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	public ManageRole()
	{
		super();
		addAction(PREPARATION_GUI_MANAGE);
		addAction(MONITOR_GUI_MANAGE);
	}
}
