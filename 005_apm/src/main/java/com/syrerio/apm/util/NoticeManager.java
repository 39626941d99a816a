/*
 * Builds a one-entry notice from a text and posts it to the directory's NotificationServer, using
 * the principal of the Administrators collection as its resource. The one-argument postNotice
 * passes level 3 to the two-argument form. Each call repeats both directory lookups, and any
 * failure in them or in log_notice propagates to the caller.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.TMF_Notice.Message;
import com.syrerio.framework.TMF_Notice.Priority;
import com.syrerio.framework.TMF_Notice.Server;
import com.syrerio.framework.TMF_Notice.ServerHelper;
import com.syrerio.framework.TMF_Types.XOpenMessage;
import com.syrerio.framework.TMF_Types.XOpenMessageEntry;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

/**
 * Posts notices to the framework notification server.
 */
public final class NoticeManager {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	public static void main(String[] args) throws Exception {
	}

	public static void postNotice(String msg_text) throws Exception {		
		// Priority.from_int converts the int 3, so the notice gets whatever priority 3 maps to.
		postNotice(msg_text, 3);
	}

	/*
	 * Post a notice; level is the int value of the notice priority.
	 */
	public static void postNotice(String msg_text, int level) throws Exception {		
		Priority theLevel = Priority.from_int(level);
		Dir		dir					= Dir.getDir();
		Server	notice_server		= ServerHelper.narrow(dir.lookupInstance("NotificationServer"));

		XOpenMessageEntry[] entry = new XOpenMessageEntry[1];
		AnyImpl any = new AnyImpl();
		entry[0] = new XOpenMessageEntry(				// use the msg_text
			"dummyCatalog",
			msg_text,
			1,
			any);
		XOpenMessage openMsg		= new XOpenMessage(entry);
		
		// principal of the administrator collection
		String resource = CollectionHelper.narrow(dir.lookupInstance("AdministratorCollection", "Administrators")).get_principal();

		// timestamps are in seconds
		Message msg = new com.syrerio.framework.TMF_Notice.Message(
			(int) (System.currentTimeMillis() / 1000L),
			(int) (System.currentTimeMillis() / 1000L),
			theLevel,
			resource,
			"dummy",
			openMsg );
			
		notice_server.log_notice("Activity Planner 4.2", msg);
	}
}
