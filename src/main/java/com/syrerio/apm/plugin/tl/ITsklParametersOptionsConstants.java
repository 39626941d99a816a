/*
 * Names the task library's run-time parameters, their execution-mode values and defaults, and the
 * bit layouts that pack output options and execution mode into one int. It extends
 * IParametersOptionsConstants, so an implementing class sees both sets of constants.
 */
package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.plugin.IParametersOptionsConstants;

public interface ITsklParametersOptionsConstants extends IParametersOptionsConstants
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   /**
    *  general parameter constants
    */

    public static final String TASK =          "Task";
    public static final String LIBRARY =       "Library";
    public static final String EXEC_MODE =     "ExecutionMode";
    public static final String STAGE_COUNT =   "StageCount";
    public static final String STAGE_INT =     "StageInterval";
    public static final String OUTPUT_FORMAT = "OutputFormat";
    public static final String OUTPUT_HOST =   "OutputHost";
    public static final String OUTPUT_FILE =   "OutputFile";
    public static final String TIMEOUT =       "Timeout";
    public static final String ARGUMENT =       "Argument";

   /**
    * execution mode options
    */
    public static final String EXEC_MODE_PARALLEL = "EXEC_MODE_PARALLEL";
    public static final String EXEC_MODE_SERIAL   = "EXEC_MODE_SERIAL";
    public static final String EXEC_MODE_STAGED   = "EXEC_MODE_STAGED";

    /**
     * default values
     */
    public static final String EXEC_MODE_DEFAULT    = EXEC_MODE_PARALLEL;
    public static final String OUTPUT_FORMAT_DEFAULT= "HROE";
    public static final String TIMEOUT_DEFAULT= "300";

    /**
     * task output option bits
     */
    public static final int TO_FORMAT_MASK       = 15;
    /**
     * Content bits: TO_FORMAT_MASK is 1+2+4+8 = 15, so all four set asks for header, return code,
     * stdout and stderr together.
     */
    public static final int TO_HEADER            = 1;
    public static final int TO_RETURN_CODE       = 2;
    public static final int TO_STDOUT            = 4;
    public static final int TO_STDERR            = 8;
    /**
     * Destination bits sit above the content bits: 16+32 = 48, so masking with 48 keeps only the
     * display and save choices, and both may be set.
     */
    public static final int TO_DESTINATION_MASK  = 48;
    public static final int TO_DISPLAY_ON_SCREEN = 16;
    public static final int TO_SAVE_TO_FILE      = 32;

    /**
     * task execution mode bits; the stagger count and time are packed
     * into the upper bits
     */
    public static final int TE_MODE_MASK           = 192;
    /**
     * The mode occupies bits 6 and 7: a value masked with 192 gives 0 for serial, 64 for parallel,
     * 128 for stagger one and 192 for stagger N.
     */
    public static final int TE_SERIAL              = 0;
    public static final int TE_PARALLEL            = 64;
    public static final int TE_STAGGER_ONE         = 128;
    public static final int TE_STAGGER_N           = 192;
    /**
     * 65280 is 0xFF00, so the stagger number takes bits 8 to 15; a number of 5 appears there as 5
     * × 256 = 1280.
     */
    public static final int TE_STAGGER_NUMBER_MASK = 65280;
    /**
     * -65536 is 0xFFFF0000, the upper 16 bits holding the stagger time; because the sign bit is
     * included, a signed right shift would read large times as negative.
     */
    public static final int TE_STAGGER_TIME_MASK   = -65536;
}
