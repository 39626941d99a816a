package com.syrerio.apm.util.policy;

/**Interface to be implemented for check security permission.
 * 
 *  Project preparation
 *  Monitor  
 *  All actions defined into the ActionForRole interface
 * */
public interface SecurityPolicy
{
	/**
	 * checkOperation expects one of the ActionForRole constants; the TME implementation ignores
	 * the setUserProperties argument and reads roles from the environment.
	 */
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	
	/**Set the user properties needed by the security policy.
	 */
	public void setUserProperties(Object obj);

	/**
	 * Check the actual security level.
	 *
	 * @param action  String to check.
	 * @return  true or false.
	 */
	public boolean checkOperation(String action);
}
