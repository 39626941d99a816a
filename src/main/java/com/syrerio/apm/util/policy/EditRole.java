/*
 * Gives the widest role: the constructor chain grants view, manage and edit for preparation and
 * monitor.
 */
package com.syrerio.apm.util.policy;

/**Edit Role.*/
class EditRole extends ManageRole implements ActionForRole
{
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	public EditRole()
	{
		super();
		// super() runs first, so the list holds the view and manage actions before these edit
		// actions.
		addAction(PREPARATION_GUI_EDIT);
		addAction(MONITOR_GUI_EDIT);
	}
}
