package com.syrerio.apm.util.policy;

import com.syrerio.apm.util.TMFUtils;
import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.TMF_Administrator.Configuration;
import com.syrerio.framework.TMF_Administrator.Configuration_GUIHelper;
import com.syrerio.framework.TMF_CORBA.PrincipalPackage.Capability;
import com.syrerio.framework.tas.Dir;

import org.omg.CORBA.SystemException;

/**Concrete security policy based on TME
 */
public class TMESecurityPolicy implements SecurityPolicy, Roles
{
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	private Role actualRole = new Role();
	/**
	 * The argument is ignored. Each call starts from an empty role and adds the actions
	 * currently granted.
	 */
	public void setUserProperties (Object obj) {
		actualRole = new Role();
		loadRole(); //read the user role from the environment. 
	}
	/**
	 * Roles are loaded here, so a new instance reflects the administrator's capabilities at
	 * construction time.
	 */
	public TMESecurityPolicy() {
		setUserProperties(null);
	}
	
	/**
	 * Load the roles of the current administrator into the actual role. 
	 */
	private void loadRole() {
		// Any failure is only printed; the role keeps whatever actions were added before it,
		// possibly none, and every other action is denied.
		try {
			//Look up the administrators collection.
			Dir adminDir = Dir.getDir();
	         // We just retrieve the Configuration object
	        org.omg.CORBA.Object  confObject = TMFUtils.getPrincipal(CollectionHelper.narrow(adminDir.lookupInstance("AdministratorCollection", "Administrators")).get_principal());
			Configuration conf = Configuration_GUIHelper.narrow(confObject);
			if (confObject != null)  {
			
				Capability [] cap = conf.get_capabilities();
				for (int i=0; i<cap.length; i++) {
					for (int j=0; j< cap[i].roles.length; j++) {
						// Each role name adds only its own pair: APM_Edit alone grants no view or
						// manage actions, unlike EditRole.
						if (cap[i].roles[j].equalsIgnoreCase(APM_VIEW)) {
							actualRole.addAction(ActionForRole.PREPARATION_GUI_VIEW);
							actualRole.addAction(ActionForRole.MONITOR_GUI_VIEW);
						}
						if (cap[i].roles[j].equalsIgnoreCase(APM_MANAGE)) {
							actualRole.addAction(ActionForRole.PREPARATION_GUI_MANAGE);
							actualRole.addAction(ActionForRole.MONITOR_GUI_MANAGE);
						}
						if (cap[i].roles[j].equalsIgnoreCase(APM_EDIT)) {
							actualRole.addAction(ActionForRole.PREPARATION_GUI_EDIT);
							actualRole.addAction(ActionForRole.MONITOR_GUI_EDIT);
						}
					}
				}
			}	
		}
		catch (SystemException se) {
			System.err.println(se);
			se.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
			System.err.println(e);
		}
	}
	/**
	 * Check the actual security level.
	 *
	 * @param requestedAction  String to check.
	 * @return  true or false.
	 */
	public boolean checkOperation (String requestedAction)
	{
		return actualRole.check(requestedAction);
	}
}
