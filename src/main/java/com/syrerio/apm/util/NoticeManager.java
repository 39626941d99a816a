/*
 * Posts a text message as a notice to the notification server found through the framework
 * directory. The text is wrapped in a single-entry XOpen message, and the principal of the
 * administrator collection is used as the origin. The one-argument overload delegates with a fixed
 * priority.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.TMF_Notice.Message;
import com.syrerio.framework.TMF_Notice.Server;
import com.syrerio.framework.TMF_Notice.ServerHelper;
import com.syrerio.framework.TMF_Types.XOpenMessage;
import com.syrerio.framework.TMF_Types.XOpenMessageEntry;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

/**
 * <p>
 * Posts notices to the TME notification server on behalf of the administrator.
 * </p>
 */

public final class NoticeManager {

   public static void main(String[] args) throws Exception {
   }

    public static void postNotice(String msg) throws Exception {
        // Uses a default priority of 3, which the two-argument overload converts with
        // Priority.from_int.
        postNotice(msg, 3);
    }

    public static void postNotice(String msg, int prio) throws Exception {

        com.syrerio.framework.TMF_Notice.Priority priority = com.syrerio.framework.TMF_Notice.Priority.from_int(prio);

        Dir directory = Dir.getDir();

        Server server = ServerHelper.narrow(directory.lookupInstance("NotificationServer"));

        // The message holds exactly one entry: the catalog name and number are fixed, and msg is
        // the text.
        XOpenMessageEntry[] txt = new XOpenMessageEntry[1];
        AnyImpl anyimpl = new AnyImpl();
        txt[0] = new XOpenMessageEntry("dummyCatalog", msg, 1, anyimpl);
        XOpenMessage xoMsg = new XOpenMessage(txt);

        CollectionHelper ch = CollectionHelper.narrow(directory.lookupInstance(
                "AdministratorCollection",
                "Administrators"));
        String origin = ch.get_principal();
        // Both timestamps are the current time in whole seconds since the epoch, so the sent and
        // until times are normally equal; both are cast to int when the Message is built.
        long timeSent = System.currentTimeMillis()/1000L;
        long timeUntil = System.currentTimeMillis()/1000L;

        server.log_notice("Activity Planner 4.2.3",
                              new Message((int)timeSent,(int)timeUntil, priority, origin,
                                           "dummy", xoMsg));
    }

    public static final String bin_copyright = "\n\n"+"Licensed Materials " + "- " + "Property of Acme Software Ltd \n" + "5698-SWD \n" + "(C)Copyright " + "Acme Software Ltd 2000, 2004 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n\n";
}
