/*
 * Wraps a ConditionParser for one condition string and parses it lazily through parseIfNecessary,
 * on the first call to toRPN or getActivities. toRPN turns a parse failure into an Exception
 * carrying the logger's INCORRECT_CONDITION message. getActivities turns the same failure into an
 * empty Vector. The string constants name logical operators and completion, success and failure
 * codes for callers to use.
 */
package com.syrerio.apm.util;

import java.util.Vector;

public class RPN {
	
    public final static String bin_copyright =
        "\n\n" +
        "Licensed Materials - Property of IBM \n" +
        "5698-SWD \n" +
        "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";  
 
	public static final String AND_OPERATOR = "AND";
	public static final String OR_OPERATOR = "OR";

	public static final String COMPLETION_ALL = "CA";

	public static final String COMPLETION_GATEWAY = "CD";

	public static final String COMPLETION_DEPOT = "CG";

	public static final String COMPLETION_TARGET = "CT";

	public static final String SUCCESS_ALL = "SA";
	public static final String SUCCESS_GATEWAY = "SG";
	public static final String SUCCESS_DEPOT = "SD";
	public static final String SUCCESS_TARGET = "ST";

	public static final String FAILURE_ALL = "FA";
	public static final String FAILURE_GATEWAY = "FG";
	public static final String FAILURE_DEPOT = "FD";
	public static final String FAILURE_TARGET = "FT";

	private ConditionParser cp = null;

	protected Logger log = Logger.getInstance();
	
	private Trace trace = new Trace(getClass().getName());

	public RPN(String condition) {
		cp = new ConditionParser(condition);
	}

	/**
	 * This method will return the conditions as RPN format.
	 */
	public String toRPN() throws Exception {
		String msg = null;
		
		try {
			parseIfNecessary();

		} catch(Exception e) {
			// The parser's exception is replaced by a localized message, so the parser's own
			// detail is not passed on.
			msg = log.getExMsg("INCORRECT_CONDITION");
			throw new Exception(msg);
		}
		
		return cp.getRPN();
	}

	public String getCondition() {
		return cp.getCondition();
	}
	
	public Vector getActivities() {

		try {
			parseIfNecessary();
		} catch(Exception e) {
			// To callers, a parse failure looks the same as a condition with no activities.
			return new Vector();
		}
		
		return cp.getActivities();
	}

	private void parseIfNecessary() throws Exception {

		// Parses only while the parser reports no finished parse, so repeated calls reuse one
		// result.
		if(!cp.isConditionParsed())
			cp.parse();
	}
}
