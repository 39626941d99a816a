/*
 * Holds the fixed table that links each integer state code of an execute action to the name of the
 * command class that handles it, and gives each new instance its starting code. The static
 * initializer loads each command class once through loadClass and caches it in a static Class
 * field. It then stores only the class name in a HashMap keyed by the code's decimal string, and
 * getCommandClassName reads that map with the same key form. All of this runs during class
 * initialization, so a command class that cannot be found keeps ExecuteActionState from
 * initializing at all. Instances also carry a parameter table, an operation id string and a
 * multi-start flag for callers to use.
 */
package com.syrerio.apm.core;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Extends AbstractActionState and relies on its state field, which the constructor sets. The
 * command table is static, so one table is shared by every instance, and a lookup never depends on
 * which instance is current.
 */
public class ExecuteActionState extends AbstractActionState {
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of Example Vendor \n" + "5698-SWD \n" + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Maps each state code (as a string) to the name of the command class that
	 * handles it.
	 */
	private static Map commandMap_ = new HashMap();

	/**
	 * Starting code for every new instance; it maps to ExecuteActionStep1_1Command, the same class
	 * as the step 1.1 outcome codes below. The numbers have no order or arithmetic meaning in this
	 * class and are used only as map keys. A new code must therefore differ from every existing
	 * one, or its put in the static block would replace the earlier mapping for that key.
	 */
	public static final int EXECUTE_INITIAL_STATE = 12983434;

	/**
	 * Outcome codes for action steps 1.1 and 1.2. The error, completed and aborted codes of one
	 * step all map to the command class named after that step, so the handler is chosen by step,
	 * not by outcome.
	 */
	public static final int EXECUTE_STEP1_1_ERROR = 945612334;

	public static final int EXECUTE_STEP1_1_COMPLETED = 13544555;

	public static final int EXECUTE_STEP1_1_ABORTED = 258263;

	public static final int EXECUTE_STEP1_2_ERROR = 445634;

	public static final int EXECUTE_STEP1_2_COMPLETED = 123455;

	public static final int EXECUTE_STEP1_2_ABORTED = 5718223;

	/**
	 * Codes of the ALL chain map to the ExecuteAll command of the same step. Step 2.1 also has
	 * recovered and recovery-error codes, and these go to ExecuteAllStep2_1Command like its other
	 * codes.
	 */
	public static final int EXECUTE_ALL_STEP1_COMPLETED = 356459;

	public static final int EXECUTE_ALL_STEP1_ERROR = 124560;

	public static final int EXECUTE_ALL_STEP1_ABORTED = 14640;

	public static final int EXECUTE_ALL_STEP2_1_COMPLETED = 124561;

	public static final int EXECUTE_ALL_STEP2_1_ERROR = 145456762;

	public static final int EXECUTE_ALL_STEP2_1_ABORTED = 126542;

	public static final int EXECUTE_ALL_STEP2_1_RECOVERED = 135697;

	public static final int EXECUTE_ALL_STEP2_1_RECOVERY_ERROR = 142345318;

	public static final int EXECUTE_ALL_STEP2_2_COMPLETED = 142565;

	public static final int EXECUTE_ALL_STEP2_2_ERROR = 124566;

	public static final int EXECUTE_ALL_STEP2_2_ABORTED = 189667;

	public static final int EXECUTE_ALL_STEP3_COMPLETED = 65346313;

	public static final int EXECUTE_ALL_STEP3_ERROR = 24565614;

	public static final int EXECUTE_ALL_STEP3_ABORTED = 14123352;

	/**
	 * Codes of the TGT chain map to the ExecuteTgt command classes by step. Recovered, recovery
	 * and skipped codes of a step go to the same class as its completed code. Step 2.1, for
	 * example, gathers six codes under ExecuteTgtStep2_1Command.
	 */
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
	 * Nested steps 1.1.1 and 1.1.2 have only error and completed codes. Each pair maps to its own
	 * command class, separate from the step 1.1 command.
	 */
	public static final int EXECUTE_STEP1_1_1_ERROR = 449034;

	public static final int EXECUTE_STEP1_1_1_COMPLETED = 123488;

	public static final int EXECUTE_STEP1_1_2_ERROR = 435034;

	public static final int EXECUTE_STEP1_1_2_COMPLETED = 167488;

	/**
	 * The constructor leaves this null, so code that reads it must assign a table first. Hashtable
	 * rejects null keys and values, so a put with either throws NullPointerException.
	 */
	public Hashtable parameters;

	/**
	 * Also left null by the constructor, so code that reads it must assign it first.
	 */
	public String oldOpId;

	/**
	 * Its initializer runs right after super() and before the constructor body, so every new
	 * instance starts with true.
	 */
	public boolean isMultiStart = true;

	/**
	 * Per-step caches filled inside the static block. Each starts null; the first put for a step
	 * loads the class and stores it here, and the later puts for that step reuse the stored Class
	 * instead of calling loadClass again. Only getName is read from the cached Class, so the map
	 * holds names, not classes.
	 */
	static Class executeActionStep1_1CommandClass;
	static Class executeActionStep1_2CommandClass;
	static Class executeAllStep1CommandClass;
	static Class executeAllStep2_1CommandClass;
	static Class executeAllStep2_2CommandClass;
	static Class executeAllStep3CommandClass;
	static Class executeTgtStep1_1CommandClass;
	static Class executeTgtStep1_2CommandClass;
	static Class executeTgtStep1_3CommandClass;
	static Class executeTgtStep2_1CommandClass;
	static Class executeTgtStep2_2CommandClass;
	static Class executeTgtStep3_1CommandClass;
	static Class executeTgtStep3_2CommandClass;
	static Class executeTgtStep4_1CommandClass;
	static Class executeActionStep1_1_1CommandClass;
	static Class executeActionStep1_1_2CommandClass;

	/**
	 * Builds an instance in the initial state. The command lookup is static and needs no instance.
	 */
	public ExecuteActionState() {
		super();
		// Set after super() returns, so this is the state every new instance starts in, whatever
		// the base constructor assigned. Looking it up gives ExecuteActionStep1_1Command.
		state = ExecuteActionState.EXECUTE_INITIAL_STATE;
	}

	static {
		// Runs once at class initialization and after commandMap_ is created, because static
		// initializers run in source order. Moving this block above that field would make the
		// first put throw NullPointerException. Each key is Integer.toString of the code:
		// EXECUTE_STEP1_1_ERROR, for example, becomes "945612334". Each value is Class.getName of
		// the loaded command, here "com.syrerio.apm.core.ExecuteActionStep1_1Command".
		commandMap_.put(Integer.toString(EXECUTE_INITIAL_STATE), (executeActionStep1_1CommandClass == null ? (executeActionStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1Command")) : executeActionStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_ERROR), (executeActionStep1_1CommandClass == null ? (executeActionStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1Command")) : executeActionStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_COMPLETED), (executeActionStep1_1CommandClass == null ? (executeActionStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1Command")) : executeActionStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_ABORTED), (executeActionStep1_1CommandClass == null ? (executeActionStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1Command")) : executeActionStep1_1CommandClass).getName());
		// The first put for each new step loads that step's class. If any class is missing, the
		// NoClassDefFoundError thrown by loadClass leaves the static block, and the whole class
		// cannot initialize.
		commandMap_.put(Integer.toString(EXECUTE_STEP1_2_ERROR), (executeActionStep1_2CommandClass == null ? (executeActionStep1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_2Command")) : executeActionStep1_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_2_COMPLETED), (executeActionStep1_2CommandClass == null ? (executeActionStep1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_2Command")) : executeActionStep1_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_2_ABORTED), (executeActionStep1_2CommandClass == null ? (executeActionStep1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_2Command")) : executeActionStep1_2CommandClass).getName());
		// The ALL step 1 completed, error and aborted codes share ExecuteAllStep1Command; the
		// class is loaded on the first of these puts and taken from the cache for the next two.
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP1_COMPLETED), (executeAllStep1CommandClass == null ? (executeAllStep1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep1Command")) : executeAllStep1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP1_ERROR), (executeAllStep1CommandClass == null ? (executeAllStep1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep1Command")) : executeAllStep1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP1_ABORTED), (executeAllStep1CommandClass == null ? (executeAllStep1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep1Command")) : executeAllStep1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_1_COMPLETED), (executeAllStep2_1CommandClass == null ? (executeAllStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_1Command")) : executeAllStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_1_ERROR), (executeAllStep2_1CommandClass == null ? (executeAllStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_1Command")) : executeAllStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_1_ABORTED), (executeAllStep2_1CommandClass == null ? (executeAllStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_1Command")) : executeAllStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_1_RECOVERED), (executeAllStep2_1CommandClass == null ? (executeAllStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_1Command")) : executeAllStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_1_RECOVERY_ERROR), (executeAllStep2_1CommandClass == null ? (executeAllStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_1Command")) : executeAllStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_2_COMPLETED), (executeAllStep2_2CommandClass == null ? (executeAllStep2_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_2Command")) : executeAllStep2_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_2_ERROR), (executeAllStep2_2CommandClass == null ? (executeAllStep2_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_2Command")) : executeAllStep2_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP2_2_ABORTED), (executeAllStep2_2CommandClass == null ? (executeAllStep2_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep2_2Command")) : executeAllStep2_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP3_COMPLETED), (executeAllStep3CommandClass == null ? (executeAllStep3CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep3Command")) : executeAllStep3CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP3_ERROR), (executeAllStep3CommandClass == null ? (executeAllStep3CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep3Command")) : executeAllStep3CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_ALL_STEP3_ABORTED), (executeAllStep3CommandClass == null ? (executeAllStep3CommandClass = loadClass("com.syrerio.apm.core.ExecuteAllStep3Command")) : executeAllStep3CommandClass).getName());
		// The TGT section starts here; each group of puts below loads one ExecuteTgt command on
		// its first line and reuses the cached class for the rest of the group.
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_1_COMPLETED), (executeTgtStep1_1CommandClass == null ? (executeTgtStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_1Command")) : executeTgtStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_1_ERROR), (executeTgtStep1_1CommandClass == null ? (executeTgtStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_1Command")) : executeTgtStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_1_ABORTED), (executeTgtStep1_1CommandClass == null ? (executeTgtStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_1Command")) : executeTgtStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_1_RECOVERED), (executeTgtStep1_1CommandClass == null ? (executeTgtStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_1Command")) : executeTgtStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_1_RECOVERY_ERROR), (executeTgtStep1_1CommandClass == null ? (executeTgtStep1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_1Command")) : executeTgtStep1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_2_COMPLETED), (executeTgtStep1_2CommandClass == null ? (executeTgtStep1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_2Command")) : executeTgtStep1_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_2_ERROR), (executeTgtStep1_2CommandClass == null ? (executeTgtStep1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_2Command")) : executeTgtStep1_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_2_ABORTED), (executeTgtStep1_2CommandClass == null ? (executeTgtStep1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_2Command")) : executeTgtStep1_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_3_COMPLETED), (executeTgtStep1_3CommandClass == null ? (executeTgtStep1_3CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_3Command")) : executeTgtStep1_3CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_3_ERROR), (executeTgtStep1_3CommandClass == null ? (executeTgtStep1_3CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_3Command")) : executeTgtStep1_3CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP1_3_ABORTED), (executeTgtStep1_3CommandClass == null ? (executeTgtStep1_3CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep1_3Command")) : executeTgtStep1_3CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_1_COMPLETED), (executeTgtStep2_1CommandClass == null ? (executeTgtStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_1Command")) : executeTgtStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_1_ERROR), (executeTgtStep2_1CommandClass == null ? (executeTgtStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_1Command")) : executeTgtStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_1_ABORTED), (executeTgtStep2_1CommandClass == null ? (executeTgtStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_1Command")) : executeTgtStep2_1CommandClass).getName());
		// The skipped code gets the same handler as the other step 2.1 codes.
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_1_SKIPPED), (executeTgtStep2_1CommandClass == null ? (executeTgtStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_1Command")) : executeTgtStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_1_RECOVERED), (executeTgtStep2_1CommandClass == null ? (executeTgtStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_1Command")) : executeTgtStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_1_RECOVERY_ERROR), (executeTgtStep2_1CommandClass == null ? (executeTgtStep2_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_1Command")) : executeTgtStep2_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_2_COMPLETED), (executeTgtStep2_2CommandClass == null ? (executeTgtStep2_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_2Command")) : executeTgtStep2_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_2_ERROR), (executeTgtStep2_2CommandClass == null ? (executeTgtStep2_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_2Command")) : executeTgtStep2_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP2_2_ABORTED), (executeTgtStep2_2CommandClass == null ? (executeTgtStep2_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep2_2Command")) : executeTgtStep2_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_1_COMPLETED), (executeTgtStep3_1CommandClass == null ? (executeTgtStep3_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_1Command")) : executeTgtStep3_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_1_ERROR), (executeTgtStep3_1CommandClass == null ? (executeTgtStep3_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_1Command")) : executeTgtStep3_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_1_ABORTED), (executeTgtStep3_1CommandClass == null ? (executeTgtStep3_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_1Command")) : executeTgtStep3_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_2_COMPLETED), (executeTgtStep3_2CommandClass == null ? (executeTgtStep3_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_2Command")) : executeTgtStep3_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_2_ERROR), (executeTgtStep3_2CommandClass == null ? (executeTgtStep3_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_2Command")) : executeTgtStep3_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_2_ABORTED), (executeTgtStep3_2CommandClass == null ? (executeTgtStep3_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_2Command")) : executeTgtStep3_2CommandClass).getName());
		// Both recovery codes of step 3.2 resolve to the same command name as its completed, error
		// and aborted codes.
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_2_RECOVERY_ERROR), (executeTgtStep3_2CommandClass == null ? (executeTgtStep3_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_2Command")) : executeTgtStep3_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP3_2_RECOVERY_ABORTED), (executeTgtStep3_2CommandClass == null ? (executeTgtStep3_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep3_2Command")) : executeTgtStep3_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP4_1_COMPLETED), (executeTgtStep4_1CommandClass == null ? (executeTgtStep4_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep4_1Command")) : executeTgtStep4_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP4_1_ERROR), (executeTgtStep4_1CommandClass == null ? (executeTgtStep4_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep4_1Command")) : executeTgtStep4_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_TGT_STEP4_1_ABORTED), (executeTgtStep4_1CommandClass == null ? (executeTgtStep4_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteTgtStep4_1Command")) : executeTgtStep4_1CommandClass).getName());
		// The nested steps use their own caches, so their first puts load
		// ExecuteActionStep1_1_1Command and ExecuteActionStep1_1_2Command separately from the step
		// 1.1 class.
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_1_ERROR), (executeActionStep1_1_1CommandClass == null ? (executeActionStep1_1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1_1Command")) : executeActionStep1_1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_1_COMPLETED), (executeActionStep1_1_1CommandClass == null ? (executeActionStep1_1_1CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1_1Command")) : executeActionStep1_1_1CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_2_ERROR), (executeActionStep1_1_2CommandClass == null ? (executeActionStep1_1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1_2Command")) : executeActionStep1_1_2CommandClass).getName());
		commandMap_.put(Integer.toString(EXECUTE_STEP1_1_2_COMPLETED), (executeActionStep1_1_2CommandClass == null ? (executeActionStep1_1_2CommandClass = loadClass("com.syrerio.apm.core.ExecuteActionStep1_1_2Command")) : executeActionStep1_1_2CommandClass).getName());
	}

	/**
	 * Returns the fully qualified command class name for stateCode, or null when the code has no
	 * entry. The key must be built with Integer.toString, exactly as in the static block. For
	 * example, EXECUTE_INITIAL_STATE (12983434) is looked up as "12983434" and yields
	 * "com.syrerio.apm.core.ExecuteActionStep1_1Command".
	 */
	public static String getCommandClassName(int stateCode) {
		// The map is filled only in the static initializer, which finishes before this static
		// method can run, and nothing here writes to it afterwards. Every value put is a String
		// from Class.getName, so the cast holds for each code in the table, and HashMap.get
		// returns null for any other code.
		return (String) commandMap_.get(Integer.toString(stateCode));
	}

	/**
	 * Wraps the single-argument Class.forName, which locates the class through this class's
	 * defining loader and also initializes it. A command's own static setup therefore runs while
	 * ExecuteActionState is still being initialized.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The checked exception becomes an Error because code in a static initializer cannot
			// throw a checked exception. Only the message is kept, and the original exception is
			// not attached as the cause. Since NoClassDefFoundError is an Error, it leaves the
			// static block without being wrapped in ExceptionInInitializerError.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
