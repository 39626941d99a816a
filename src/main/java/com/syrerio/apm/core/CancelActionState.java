/*
 * Maps each cancel state code to the name of the command class that handles it, and holds the
 * per-run state of a cancel action. A new instance starts at CANCEL_INITIAL_STATE, and the step
 * commands in this package move state.state between the CANCEL_STEP codes. A caller turns the
 * current code into a command class name with getCommandClassName. The map is static and filled
 * once when the class loads, so every instance shares it. Each code maps to the command for the
 * step named in it, and the initial code maps to the step 1_1 command.
 */
package com.syrerio.apm.core;

import java.util.HashMap;
import java.util.Map;

public class CancelActionState extends AbstractActionState 
{
   public final static String bin_copyright =
      "\n\nLicensed Materials - Property of Example Vendor \n" +
      "5698-SWD \n" +
      "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
   /**
    * Keys are the decimal strings of the state codes, not Integer objects, so every lookup must
    * pass the code through Integer.toString as getCommandClassName does. Because the map is a raw
    * type, each value read back must be cast to String.
    */
   private static Map commandMap_;
   
   /**
    * The state codes must stay distinct. Two constants with the same value would share one map
    * key, and the later put in the static block would replace the earlier command name.
    */
   public static final int CANCEL_INITIAL_STATE             = 934556;
   public static final int CANCEL_STEP1_1_COMPLETED         = 4585235;
   public static final int CANCEL_STEP1_1_ERROR             = 29235435;
   public static final int CANCEL_STEP1_1_RECOVERY_ERROR    = 6956385;
   public static final int CANCEL_STEP1_1_ABORTED           = 24576352;
   public static final int CANCEL_STEP1_2_COMPLETED         = 72346;
   public static final int CANCEL_STEP1_2_ERROR             = 9245784;
   public static final int CANCEL_STEP1_2_ABORTED           = 354652;
   public static final int CANCEL_STEP1_4_COMPLETED         = 67345;
   public static final int CANCEL_STEP1_4_RECOVERY_ERROR    = 923875;
   public static final int CANCEL_STEP1_4_ERROR             = 5923457;
   public static final int CANCEL_STEP1_4_ABORTED           = 24593534;
   public static final int CANCEL_STEP1_5_COMPLETED         = 792556;
   public static final int CANCEL_STEP1_5_ERROR             = 2135856;
   public static final int CANCEL_STEP1_5_ABORTED           = 59285245;
   public static final int CANCEL_STEP1_8_COMPLETED         = 62934563;
   public static final int CANCEL_STEP1_8_ERROR             = 91245634;
   public static final int CANCEL_STEP1_8_ABORTED           = 89148734; 
   public static final int CANCEL_STEP1_9_COMPLETED         = 7982345;
   public static final int CANCEL_STEP1_9_ERROR             = 9132456;
   public static final int CANCEL_STEP1_9_ABORTED           = 178936;
   public static final int CANCEL_STEP2_1_COMPLETED         = 27497823;
   public static final int CANCEL_STEP2_1_ERROR             = 61235334;
   public static final int CANCEL_STEP2_1_ABORTED           = 892457634;
   
   boolean startedTargetsUpdated = false;
   
   static
   {
      // The map is filled once at class load with 24 entries, one for each constant above, and
      // nothing in this class changes it afterwards.
      commandMap_ = new HashMap();
      commandMap_.put(Integer.toString(CANCEL_INITIAL_STATE), CancelActionStep1_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_1_COMPLETED), CancelActionStep1_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_1_ERROR), CancelActionStep1_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_1_RECOVERY_ERROR), CancelActionStep1_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_1_ABORTED), CancelActionStep1_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_2_COMPLETED), CancelActionStep1_2Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_2_ERROR), CancelActionStep1_2Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_2_ABORTED), CancelActionStep1_2Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_4_COMPLETED), CancelActionStep1_4Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_4_RECOVERY_ERROR), CancelActionStep1_4Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_4_ERROR), CancelActionStep1_4Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_4_ABORTED), CancelActionStep1_4Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_5_COMPLETED), CancelActionStep1_5Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_5_ERROR), CancelActionStep1_5Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_5_ABORTED), CancelActionStep1_5Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_8_COMPLETED), CancelActionStep1_8Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_8_ERROR), CancelActionStep1_8Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_8_ABORTED), CancelActionStep1_8Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_9_COMPLETED), CancelActionStep1_9Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_9_ERROR), CancelActionStep1_9Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP1_9_ABORTED), CancelActionStep1_9Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP2_1_COMPLETED), CancelActionStep2_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP2_1_ERROR), CancelActionStep2_1Command.class.getName());
      commandMap_.put(Integer.toString(CANCEL_STEP2_1_ABORTED), CancelActionStep2_1Command.class.getName());
   }
   
   public CancelActionState() 
   {
      // state is inherited from AbstractActionState. Starting here makes the first lookup for a
      // new action resolve to CancelActionStep1_1Command.
      state = CANCEL_INITIAL_STATE;
   }
   
   public static String getCommandClassName(int stateCode)
   {
      // Returns null for a code with no entry, so callers must handle that case. For example,
      // CANCEL_STEP1_2_ERROR becomes the key "9245784", which yields the fully qualified name of
      // CancelActionStep1_2Command.
      return (String)commandMap_.get(Integer.toString(stateCode));
   }   
      
   /**
    * Loads a class by name and turns the checked ClassNotFoundException into a
    * NoClassDefFoundError with the same message, so callers need no throws clause.
    */
   static Class class$(String className) 
   {
      try 
      {
         return Class.forName(className);
      } 
      catch (ClassNotFoundException e) 
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
