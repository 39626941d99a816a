package com.syrerio.apm.core;

/**
 * The ThreadMessage class implements objects that are sent to threads.
 *
 *
 */
public class ThreadMessage {
	public static final String	bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	// Public constants (defining types)
	public final static int	MIN_TYPE =
		1;
	public final static int	RECURSION =
		MIN_TYPE + 0;
	public final static int	COMPLETE_NOT_AFTER =
		MIN_TYPE + 1;
	public final static int	START_NOT_BEFORE =
		MIN_TYPE + 2;
	public final static int	OPEN_WINDOW =
		MIN_TYPE + 3;
	public final static int	CLOSE_WINDOW =
		MIN_TYPE + 4;
	public final static int	EXECUTE_ACTIONS =
		MIN_TYPE + 5;
	public final static int	RECEIVE_REPORT =
		MIN_TYPE + 6;
	public final static int SUBMIT_PLAN =
		MIN_TYPE + 7;
	public final static int PAUSE =
		MIN_TYPE + 8;
	public final static int RESUME =
		MIN_TYPE + 9;
	public final static int CANCEL =
		MIN_TYPE + 10;
	public final static int RESTART =
		MIN_TYPE + 11;
	public final static int IMPORT_PLAN =
		MIN_TYPE + 12;
	public final static int CLEAN_UP =
		MIN_TYPE + 13;
	public final static int SUBMIT_RA =
		MIN_TYPE + 14;
	public final static int CANCEL_FORCE =
		MIN_TYPE + 15;
	public final static int UPDATE_PLAN =
		MIN_TYPE + 16;
	public final static int GENERATE =
		MIN_TYPE + 17;
	public final static int RELOAD_PLUGINS =
		MIN_TYPE + 18;

	/**
	 * Equals 19. The constructors accept only values from MIN_TYPE to MAX_TYPE inclusive.
	 */
	public final static int	MAX_TYPE = RELOAD_PLUGINS;

	// Private members
	private int type_;
	private String[] parameters_;
	private Object data_;


	/**
	 * Constructs a ThreadMessage specifying the type and the parameters.
	 *
	 * @param type	An int containing the type of ThreadMessage. It must be
	 *		one of the constants defined in this class.
	 * @param parameters	The parameter list.
	 */
	public ThreadMessage(int type, String[] parameters) {
		// For example, 0 or 20 throws IllegalArgumentException. parameters is not checked and may
		// be null.
		if (type < MIN_TYPE || type > MAX_TYPE)
			throw new IllegalArgumentException(
				"Invalid message type");

		type_ = type;
		// The array is kept by reference, so later changes by the caller show through
		// getParameters.
		parameters_ = parameters;
		data_ = null;

		return;
	}


	/**
	 * Constructs a ThreadMessage specifying the type and the data.
	 *
	 * @param type	An int containing the type of ThreadMessage. It must be
	 *		one of the constants defined in this class.
	 * @param data	An Object containing data used by the thread that
	 *		receives the ThreadMessage
	 */
	public ThreadMessage(int type, Object data) {
		// A literal null as the second argument selects the String[] constructor, being the more
		// specific type, not this one.
		if (type < MIN_TYPE || type > MAX_TYPE)
			throw new IllegalArgumentException(
				"Invalid message type");

		type_ = type;
		parameters_ = null;
		data_ = data;

		return;
	}


	/**
	 * Constructs a ThreadMessage specifying the type, the parameters and an
	 * user defined Object of data.
	 *
	 * @param type	An int containing the type of ThreadMessage. It must be
	 *		one of the constants defined in this class.
	 * @param parameters	The parameter list.
	 * @param data	An Object containing data used by the thread that 
	 *		receives the ThreadMessage
	 */
	public ThreadMessage(int type, String[] parameters, Object data) {
		if (type < MIN_TYPE || type > MAX_TYPE)
			throw new IllegalArgumentException(
				"Invalid message type");

		type_ = type;
		parameters_ = parameters;
		data_ = data;

		return;
	}


	/**
	 * Obtains the type of this ThreadMessage.
	 *
	 * @return int	The type.
	 */
	public int getType() {
		return type_;
	}


	/**
	 * Obtains the list of parameters within this message.
	 *
	 * @return String[] The parameter list.
	 */
	public String[] getParameters() {
		// Returns the stored array itself. It is null when the message was built with the
		// data-only constructor.
		return parameters_;
	}


	/**
	 * Obtains the data attached to this message.
	 *
	 * @return Object	The data Object.
	 */
	public Object getData() {
		// Null when the message was built with the parameters-only constructor.
		return data_;
	}
}
