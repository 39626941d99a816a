/*
 * Maps numeric execution state codes to the names of the command classes registered for them. Each
 * public int constant is one state: the initial state, or an outcome (completed, error, aborted,
 * and for some steps recovered, recovery error, recovery aborted or skipped) of a numbered step in
 * the ACTION, ALL or TGT groups. A static initializer fills a shared lookup table once, keyed by
 * each code's decimal string, and getCommandClassName reads it. A new instance starts in the
 * initial state through the inherited state field.
 */
package com.syrerio.apm.core;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Extends AbstractActionState, which supplies the state field the constructor sets; this class
 * adds the code table and two per-instance fields.
 */
public class ExecuteActionState extends AbstractActionState {

	// State code (as a string) -> name of the command class handling that state.
	private static Map commandMap_ = new HashMap();

	/**
	 * The constructor puts every new instance in this state. The initializer registers it to the
	 * same command as the STEP1_1 outcomes, so a fresh run and the results of that step resolve to
	 * one handler.
	 */
	public static final int EXECUTE_INITIAL_STATE = 12983434;

	/**
	 * Step outcome codes are unrelated numbers, not ranges or bit flags, so no arithmetic on them
	 * recovers the step or the outcome; only the table below links them.
	 */
	public static final int EXECUTE_STEP1_1_ERROR = 945612334;

	public static final int EXECUTE_STEP1_1_COMPLETED = 13544555;

	public static final int EXECUTE_STEP1_1_ABORTED = 258263;

	public static final int EXECUTE_STEP1_2_ERROR = 445634;

	public static final int EXECUTE_STEP1_2_COMPLETED = 123455;

	public static final int EXECUTE_STEP1_2_ABORTED = 5718223;

	public static final int EXECUTE_ALL_STEP1_COMPLETED = 356459;

	public static final int EXECUTE_ALL_STEP1_ERROR = 124560;

	public static final int EXECUTE_ALL_STEP1_ABORTED = 14640;

	public static final int EXECUTE_ALL_STEP2_1_COMPLETED = 124561;

	public static final int EXECUTE_ALL_STEP2_1_ERROR = 145456762;

	public static final int EXECUTE_ALL_STEP2_1_ABORTED = 126542;

	/**
	 * RECOVERED and RECOVERY_ERROR exist only for some steps; like the other outcomes, they map to
	 * the command of the step they belong to.
	 */
	public static final int EXECUTE_ALL_STEP2_1_RECOVERED = 135697;

	public static final int EXECUTE_ALL_STEP2_1_RECOVERY_ERROR = 142345318;

	public static final int EXECUTE_ALL_STEP2_2_COMPLETED = 142565;

	public static final int EXECUTE_ALL_STEP2_2_ERROR = 124566;

	public static final int EXECUTE_ALL_STEP2_2_ABORTED = 189667;

	public static final int EXECUTE_ALL_STEP3_COMPLETED = 65346313;

	public static final int EXECUTE_ALL_STEP3_ERROR = 24565614;

	public static final int EXECUTE_ALL_STEP3_ABORTED = 14123352;

	public static final int EXECUTE_TGT_STEP1_1_COMPLETED = 92764356;

	public static final int EXECUTE_TGT_STEP1_1_ERROR = 5690;

	public static final int EXECUTE_TGT_STEP1_1_ABORTED = 2982579;

	public static final int EXECUTE_TGT_STEP1_1_RECOVERED = 63292;

	public static final int EXECUTE_TGT_STEP1_1_RECOVERY_ERROR = 89234;

	public static final int EXECUTE_TGT_STEP1_2_COMPLETED = 2563485;

	public static final int EXECUTE_TGT_STEP1_2_ERROR = 43575;

	public static final int EXECUTE_TGT_STEP1_2_ABORTED = 76522355;

	public static final int EXECUTE_TGT_STEP1_3_COMPLETED = 934578;

	public static final int EXECUTE_TGT_STEP1_3_ERROR = 90123457;

	public static final int EXECUTE_TGT_STEP1_3_ABORTED = 39872365;

	public static final int EXECUTE_TGT_STEP2_1_COMPLETED = 2386234;

	public static final int EXECUTE_TGT_STEP2_1_ERROR = 48248543;

	public static final int EXECUTE_TGT_STEP2_1_ABORTED = 98236454;

	/**
	 * SKIPPED is defined for this one step only and is registered to the STEP2_1 command like its
	 * other outcomes.
	 */
	public static final int EXECUTE_TGT_STEP2_1_SKIPPED = 92568;

	public static final int EXECUTE_TGT_STEP2_1_RECOVERED = 395234;

	public static final int EXECUTE_TGT_STEP2_1_RECOVERY_ERROR = 490563;

	public static final int EXECUTE_TGT_STEP2_2_COMPLETED = 23834;

	public static final int EXECUTE_TGT_STEP2_2_ERROR = 2828543;

	public static final int EXECUTE_TGT_STEP2_2_ABORTED = 759664;

	public static final int EXECUTE_TGT_STEP3_1_COMPLETED = 5634723;

	public static final int EXECUTE_TGT_STEP3_1_ERROR = 9234569;

	public static final int EXECUTE_TGT_STEP3_1_ABORTED = 797649;

	public static final int EXECUTE_TGT_STEP3_2_COMPLETED = 726023;

	public static final int EXECUTE_TGT_STEP3_2_ERROR = 53129485;

	public static final int EXECUTE_TGT_STEP3_2_ABORTED = 2345679;

	public static final int EXECUTE_TGT_STEP3_2_RECOVERY_ERROR = 6923756;

	public static final int EXECUTE_TGT_STEP3_2_RECOVERY_ABORTED = 91255;

	public static final int EXECUTE_TGT_STEP4_1_COMPLETED = 58576;

	public static final int EXECUTE_TGT_STEP4_1_ERROR = 360346344;

	public static final int EXECUTE_TGT_STEP4_1_ABORTED = 999457;

	/**
	 * Public and per instance, unlike the static table; Hashtable rejects null keys and null
	 * values, so callers must not store null here.
	 */
	public Hashtable parameters;

	/**
	 * Public per-instance string, separate from the state code.
	 */
	public String oldOpId;

	static {
		// Runs once, when the class is first initialized, and the JVM guarantees that this happens
		// before any static method such as getCommandClassName runs, so lookups never see a
		// half-filled table. Each key is written as a literal equal to a constant above, so
		// changing a constant's value needs the matching literal changed too, or lookups by that
		// constant return null.
		commandMap_.put(Integer.toString(12983434),
				ExecuteActionStep1_1Command.class
						.getName());
		commandMap_.put(Integer.toString(945612334),
				ExecuteActionStep1_1Command.class
						.getName());
		commandMap_.put(Integer.toString(13544555),
				ExecuteActionStep1_1Command.class
						.getName());
		commandMap_.put(Integer.toString(258263),
				ExecuteActionStep1_1Command.class
						.getName());
		commandMap_.put(Integer.toString(445634),
				ExecuteActionStep1_2Command.class
						.getName());
		commandMap_.put(Integer.toString(123455),
				ExecuteActionStep1_2Command.class
						.getName());
		commandMap_.put(Integer.toString(5718223),
				ExecuteActionStep1_2Command.class
						.getName());
		// From here the ALL steps begin; each of STEP1, STEP2_1, STEP2_2 and STEP3 gets its own
		// command class for all of its outcomes.
		commandMap_.put(Integer.toString(356459),
				ExecuteAllStep1Command.class.getName());
		commandMap_.put(Integer.toString(124560),
				ExecuteAllStep1Command.class.getName());
		commandMap_.put(Integer.toString(14640),
				ExecuteAllStep1Command.class.getName());
		commandMap_
				.put(Integer.toString(124561),
						ExecuteAllStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(145456762),
						ExecuteAllStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(126542),
						ExecuteAllStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(135697),
						ExecuteAllStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(142345318),
						ExecuteAllStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(142565),
						ExecuteAllStep2_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(124566),
						ExecuteAllStep2_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(189667),
						ExecuteAllStep2_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(65346313),
						ExecuteAllStep3Command.class.getName());
		commandMap_
				.put(Integer.toString(24565614),
						ExecuteAllStep3Command.class.getName());
		commandMap_
				.put(Integer.toString(14123352),
						ExecuteAllStep3Command.class.getName());
		// The TGT steps follow the same pattern, one command class per step; for example STEP3_2's
		// completed, error, aborted, recovery error and recovery aborted codes all resolve to
		// ExecuteTgtStep3_2Command.
		commandMap_
				.put(Integer.toString(92764356),
						ExecuteTgtStep1_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(5690),
						ExecuteTgtStep1_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(2982579),
						ExecuteTgtStep1_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(63292),
						ExecuteTgtStep1_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(89234),
						ExecuteTgtStep1_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(2563485),
						ExecuteTgtStep1_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(43575),
						ExecuteTgtStep1_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(76522355),
						ExecuteTgtStep1_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(934578),
						ExecuteTgtStep1_3Command.class
								.getName());
		commandMap_
				.put(Integer.toString(90123457),
						ExecuteTgtStep1_3Command.class
								.getName());
		commandMap_
				.put(Integer.toString(39872365),
						ExecuteTgtStep1_3Command.class
								.getName());
		commandMap_
				.put(Integer.toString(2386234),
						ExecuteTgtStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(48248543),
						ExecuteTgtStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(98236454),
						ExecuteTgtStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(92568),
						ExecuteTgtStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(395234),
						ExecuteTgtStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(490563),
						ExecuteTgtStep2_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(23834),
						ExecuteTgtStep2_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(2828543),
						ExecuteTgtStep2_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(759664),
						ExecuteTgtStep2_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(5634723),
						ExecuteTgtStep3_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(9234569),
						ExecuteTgtStep3_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(797649),
						ExecuteTgtStep3_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(726023),
						ExecuteTgtStep3_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(53129485),
						ExecuteTgtStep3_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(2345679),
						ExecuteTgtStep3_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(6923756),
						ExecuteTgtStep3_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(91255),
						ExecuteTgtStep3_2Command.class
								.getName());
		commandMap_
				.put(Integer.toString(58576),
						ExecuteTgtStep4_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(360346344),
						ExecuteTgtStep4_1Command.class
								.getName());
		commandMap_
				.put(Integer.toString(999457),
						ExecuteTgtStep4_1Command.class
								.getName());
	}

	/**
	 * Resolves a state code to the name from Class.getName of its registered command class, the
	 * form Class.forName accepts.
	 */
	public static String getCommandClassName(int state) {
		// Example: passing EXECUTE_TGT_STEP2_1_SKIPPED builds the key "92568" and returns the
		// ExecuteTgtStep2_1Command name. HashMap.get returns null for a code with no entry,
		// including 0 or any code not defined above, so callers must handle null.
		return (String) commandMap_.get(Integer.toString(state));
	}

	/**
	 * Sets the inherited state so the first lookup for a new instance returns the
	 * ExecuteActionStep1_1Command name.
	 */
	public ExecuteActionState() {
		state = EXECUTE_INITIAL_STATE;
	}

	/**
	 * A public static String constant, joined at compile time from literal lines with two newlines
	 * before and after the text.
	 */
	public static final String bin_copyright = "\n\n"
			+ "Licensed Materials - Property of Acme Systems \n" + "5698-SWD \n"
			+ "(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n"
			+ "\n";

}
