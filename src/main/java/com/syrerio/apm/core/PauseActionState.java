/*
 * Maps each pause state code to the name of the command class that runs next from that state. The
 * map is static, keyed by the decimal string of the code, and filled once when the class loads. A
 * new instance starts in PAUSE_INITIAL_STATE. Callers pass the current code to getCommandClassName
 * to get the class to run. The initial state and every step-1 outcome select
 * PauseActionStep1_1Command; every step-2 outcome selects PauseActionStep2_1Command.
 */
package com.syrerio.apm.core;

import java.util.HashMap;
import java.util.Map;

public class 
PauseActionState extends AbstractActionState {

	  public static final String bin_copyright = 
			"\n\nLicensed Materials - Property of Example Corp " +
			"\n5698-SWD " +
			"\n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. " +
			"\nUS Government Users Restricted Rights - Use, duplication or " +
			"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  	    
	/**
	 * Shared by all instances; keys are Integer.toString of a state code, values are fully
	 * qualified class names.
	 */
	private static Map commandMap_ = new HashMap();
	
	public static final int PAUSE_INITIAL_STATE = 8231756;
	public static final int PAUSE_STEP1_1_COMPLETED = 234515;
	public static final int PAUSE_STEP1_1_ERROR = 43634;
	public static final int PAUSE_STEP1_1_ABORTED = 6923456;
	public static final int PAUSE_STEP2_1_COMPLETED = 4828345;
	public static final int PAUSE_STEP2_1_ERROR = 9213455;
	public static final int PAUSE_STEP2_1_ABORTED = 292365;
	
	static {
		commandMap_.put(Integer.toString(PAUSE_INITIAL_STATE),PauseActionStep1_1Command.class.getName());
	
		commandMap_.put(Integer.toString(PAUSE_STEP1_1_COMPLETED),PauseActionStep1_1Command.class.getName());
		commandMap_.put(Integer.toString(PAUSE_STEP1_1_ERROR),PauseActionStep1_1Command.class.getName());
		commandMap_.put(Integer.toString(PAUSE_STEP1_1_ABORTED),PauseActionStep1_1Command.class.getName());

		commandMap_.put(Integer.toString(PAUSE_STEP2_1_COMPLETED),PauseActionStep2_1Command.class.getName());
		commandMap_.put(Integer.toString(PAUSE_STEP2_1_ERROR),PauseActionStep2_1Command.class.getName());
		commandMap_.put(Integer.toString(PAUSE_STEP2_1_ABORTED),PauseActionStep2_1Command.class.getName());		
		
	}
	  
	/** 
	 * Constructor
	 */
	public 
		PauseActionState() {
			// Starting here means the first lookup yields PauseActionStep1_1Command.
			state = PAUSE_INITIAL_STATE;
			}
			
	/**
	 * Converts the int the same way the static block does; a code never registered, such as 0,
	 * returns null.
	 */
	public static String getCommandClassName(int stateKey) {
		return (String)commandMap_.get(Integer.toString(stateKey));
	}
	
}
