/*
 * Sends a text message to each address in a recipient list through the framework administrator's
 * Configuration_GUI service. Every message is prefixed with a From header built from getTMR, and
 * nothing is sent when no administrator is found.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.TMF_Administrator.Configuration;
import com.syrerio.framework.TMF_Administrator.Configuration_GUI;
import com.syrerio.framework.TMF_Administrator.Configuration_GUIHelper;
import com.syrerio.framework.tas.Dir;
import com.syrerio.framework.tas.fwDir;

import java.util.StringTokenizer;

public final class MailManager {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example \n5698-SWD "
			+ "\n(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. "
			+ "\nUS Government Users Restricted Rights - Use, duplication or "
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

	public static void sendMessage(String recipients,String message) 
	throws Exception
	{
		// Obtain a reference to fwDir
		fwDir fwdir = fwDir.getfwDir();

		// Obtain a reference to local Administrator
		Configuration admin = fwdir.getAdministrator();

		if(admin != null)
		{
			// Obtain a reference to Configuration_GUI service
			Configuration_GUI config_gui = Configuration_GUIHelper.narrow(admin);
			 
			// Commas, spaces and tabs all separate addresses, and runs of them give no empty
			// tokens, so "a, b" yields two recipients.
			StringTokenizer st = new StringTokenizer(recipients, ", \t",false);

			while(st.hasMoreElements())
			{
				StringBuffer sb = new StringBuffer();
				sb.append("From: ** Activity Planner **"+"@");
				sb.append(((Dir)fwdir).getTMR());
				sb.append("\n\n");
				// Each recipient gets its own send_support call. An exception from one call ends
				// the loop and reaches the caller, so later addresses go unsent.
				config_gui.send_support(st.nextToken(),sb.toString()+message);
			}
		}
	}
}
