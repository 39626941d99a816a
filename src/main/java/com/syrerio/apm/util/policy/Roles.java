package com.syrerio.apm.util.policy;

/**Describe the role that a TME administrator can have*/
public interface Roles
{
	/**
	 * TMESecurityPolicy matches these names against the administrator's capability roles ignoring
	 * case; each grants only its own pair of actions.
	 */
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	
	/**Administrator has view role on APM server instance*/
	static final String APM_VIEW = "APM_View";
	/**Administrator has manage role on APM server instance*/
	static final String APM_MANAGE = "APM_Manage";
	/**Administrator has edit role on APM server instance*/
	static final String APM_EDIT = "APM_Edit";
}
