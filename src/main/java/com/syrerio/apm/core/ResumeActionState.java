/*
 * Maps each resume checkpoint code to the name of the command class that runs from it, so a caller
 * holding a ResumeActionState can look up its next command with getCommandClassName. The map is
 * filled once in the static initializer: the initial code and the three step 1_1 codes map to
 * ResumeActionStep1_1Command, and the three step 2_1 codes map to ResumeActionStep2_1Command. A
 * new instance starts in the initial state.
 */
package com.syrerio.apm.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Class <code> ResumeActionState </code> holds the checkpoint state of a
 * resume action and maps each state to the command class that handles it.
 * @see ResumeAction
 */
public class ResumeActionState extends AbstractActionState {

    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"+
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Keys are the decimal strings of the state codes and values are class names; it is written
     * only by the static initializer.
     */
    private static Map commandMap_ = new HashMap();

    static Class step1_1Class;

    static Class step2_1Class;

    public static final int RESUME_INITIAL_STATE = 241234;

    public static final int RESUME_STEP1_1_COMPLETED = 9876243;

    public static final int RESUME_STEP1_1_ERROR = 5647382;

    public static final int RESUME_STEP1_1_ABORTED = 9384573;

    public static final int RESUME_STEP2_1_COMPLETED = 12498243;

    public static final int RESUME_STEP2_1_ERROR = 551234;

    public static final int RESUME_STEP2_1_ABORTED = 7645573;

    static {        // build the map of classNames for different states
        // The Class objects are cached in static fields and loaded only while still null.
        if (step1_1Class == null) {
            step1_1Class = loadClass("com.syrerio.apm.core.ResumeActionStep1_1Command");
        }
        commandMap_.put(Integer.toString(RESUME_INITIAL_STATE),
                step1_1Class.getName());
        commandMap_.put(Integer.toString(RESUME_STEP1_1_COMPLETED),
                step1_1Class.getName());
        commandMap_.put(Integer.toString(RESUME_STEP1_1_ERROR),
                step1_1Class.getName());
        commandMap_.put(Integer.toString(RESUME_STEP1_1_ABORTED),
                step1_1Class.getName());

        if (step2_1Class == null) {
            step2_1Class = loadClass("com.syrerio.apm.core.ResumeActionStep2_1Command");
        }

        commandMap_.put(Integer.toString(RESUME_STEP2_1_COMPLETED),
                step2_1Class.getName());
        commandMap_.put(Integer.toString(RESUME_STEP2_1_ERROR),
                step2_1Class.getName());
        commandMap_.put(Integer.toString(RESUME_STEP2_1_ABORTED),
                step2_1Class.getName());
    }

    public ResumeActionState() {
        this.state = RESUME_INITIAL_STATE;
    }

    /**
     * The int code is turned into the same string form used as a key, so 241234 looks up "241234";
     * any code outside the seven mapped ones returns null.
     */
    public static String getCommandClassName(int state) {
        return (String) commandMap_.get(Integer.toString(state));
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked error so the static initializer can
     * call this; a missing command class therefore aborts initialization of ResumeActionState.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
  }
