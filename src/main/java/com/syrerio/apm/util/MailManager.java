package com.syrerio.apm.util;

import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.TMF_Administrator.Configuration_GUI;
import com.syrerio.framework.TMF_Administrator.Configuration_GUIHelper;
import com.syrerio.framework.tas.Dir;

import java.util.StringTokenizer;

/**
* This class is in charge of sending mail notifications through the Framework.
* 
*
*/
public final class MailManager
{
  // ------------------------------------------------------------- BEGIN MEMBERS 

  public final static String bin_copyright =
  "\n\nLicensed Materials - Property of ExampleSoft \n5698-SWD \n(C)Copyright ExampleSoft 2000, 2002 " +
  "All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure " +
  "restricted by GSA ADP Schedule Contract with ExampleSoft.\n\n";

  // -------------------------------------------------------------- END MEMBERS 

  // ----------------------------------------------------------- sendMessage
  // Sends body to each recipient in the comma/space/tab separated list.
  public static void sendMessage(String to, String body) throws Exception
  {
    Dir dir = Dir.getDir() ;
	// Mail goes out through the Configuration_GUI object obtained from the principal of the
	// Administrators collection.
	org.omg.CORBA.Object cgAdmin = TMFUtils.getPrincipal(CollectionHelper.narrow(dir.lookupInstance("AdministratorCollection", "Administrators")).get_principal());
	// If no principal object is found, nothing is sent and no error is raised.
	if( null != cgAdmin ) 
	{
	  Configuration_GUI theCG = Configuration_GUIHelper.narrow(cgAdmin);
	  // Comma, space and tab all separate addresses, and runs of them yield no empty tokens. For
	  // example, "a@x, b@y\tc@z" makes three sends. An empty list sends nothing.
	  StringTokenizer st = new StringTokenizer(to, ", \t", false);
	  while (st.hasMoreElements())
	  {
	    // The header is rebuilt for each recipient. The blank line from "\n\n" separates it from
	    // the body.
	    StringBuffer header = new StringBuffer("From: ** Activity Planner **@");
	    header.append(dir.getTMR());
	    header.append("\n\n");
	    // An exception here stops the loop, so later recipients receive nothing.
	    theCG.send_support(st.nextToken(), header.toString() + body);
	  }
	}
  } // end sendMessage()

} //MailManager: end of class
