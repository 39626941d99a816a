/*
 * Switches a RIM session's auto-rollback mode by reaching through reflection into the session's
 * non-public packet methods. The call first checks the connection, builds a SET_AUTO_ROLLBACK
 * packet, sets its flag, sends it and reads the reply. Class objects used for the method lookups
 * are resolved lazily and cached in static fields. Any failure is traced and swallowed, so callers
 * get no error.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.RIM.rim_iom_packet;
import com.syrerio.rim.RIM_Session;

import java.lang.reflect.Method;

class RIM_SessionHelper
{

   public static final String bin_copyright =
"\n\n"+
"Licensed Materials - Property of IBM \n"+
"5698-SWD \n"+
"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"+
"\n"; // end of String



   /**
    * Null until setAutoRollback first needs them, then cached for later calls.
    */
   static Class sessionHelperClass;
   static Class stringClass;
   static Class rimIomPacketClass;
   static Class valRowArrayClass;

   public static void setAutoRollback(RIM_Session session, boolean autoRollback)
   {
      Trace trace = new Trace((sessionHelperClass == null ? (sessionHelperClass = classForName("com.syrerio.apm.util.RIM_SessionHelper")) : sessionHelperClass).getName());
      try
      {
         trace.trace(4, ">>> setAutoRollback");
         rim_iom_packet iom_packet = null;
         Class sessionClass = session.getClass();
         // The non-public methods are looked up as declared on RIM_Session itself, so a subclass
         // instance is searched through its direct superclass; only one level is climbed.
         if (!sessionClass.getName().equals("com.syrerio.rim.RIM_Session"))
            sessionClass = sessionClass.getSuperclass();
         Method connect_test = sessionClass.getDeclaredMethod("connect_test", new Class[0]);
         connect_test.setAccessible(true);
         Method init_send_packet = sessionClass.getDeclaredMethod("init_send_packet", new Class[] {
               stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass
         });
         init_send_packet.setAccessible(true);
         Method send_iom_packet = sessionClass.getDeclaredMethod("send_iom_packet", new Class[] {
               rimIomPacketClass == null ? (rimIomPacketClass = classForName("com.syrerio.framework.RIM.rim_iom_packet")) : rimIomPacketClass,
               valRowArrayClass == null ? (valRowArrayClass = classForName("[Lcom.syrerio.framework.RIM.val_row;")) : valRowArrayClass
         });
         send_iom_packet.setAccessible(true);
         Method receive_iom_packet = sessionClass.getDeclaredMethod("receive_iom_packet", new Class[0]);
         receive_iom_packet.setAccessible(true);
         connect_test.invoke(session, new Object[0]);
         iom_packet = (rim_iom_packet)init_send_packet.invoke(session, new Object[] {
               "SET_AUTO_ROLLBACK"
         });
         // The flag is inverted: true sends 0 and false sends 1.
         iom_packet.number1 = autoRollback ? 0 : 1;
         send_iom_packet.invoke(session, new Object[] {
               iom_packet, null
         });
         // Reading the reply completes the request and response exchange on the session.
         iom_packet = (rim_iom_packet)receive_iom_packet.invoke(session, new Object[0]);
      }
      catch (Throwable t)
      {
         // Every Throwable, including reflection and connection errors, ends here and is only
         // traced.
         trace.trace(3, "Unable to disable the RIM auto-rollback mode");
      }
      trace.trace(4, "<<< setAutoRollback");
   }

   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Turns a missing class into an unchecked error, so the inline cache expressions need no
         // checked exception handling.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
