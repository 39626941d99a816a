package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;

import java.io.Serializable;

/**
 * The ThreadMessage is a generic message passed for communication.
 */
public class ThreadMessage implements Serializable {
public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

/**
 * version for serialization
 */
	static final long serialVersionUID = 6915331048447848317L;
	
/**
 * Constants that identify message types
 */
	public static final int MIN_TYPE = 1;

       public static final int	RECURSION = 1;

	public static final int COMPLETE_NOT_AFTER = 2;
	public static final int START_NOT_BEFORE = 3;
	public static final int OPEN_WINDOW = 4;
	public static final int CLOSE_WINDOW = 5;

	public static final int	EXECUTE_ACTIONS = 6;

	public static final int	RECEIVE_REPORT = 7;

	public static final int	SUBMIT_PLAN = 8;
	public static final int	PAUSE = 9;
	public static final int	RESUME = 10;
	public static final int	CANCEL = 11;
	public static final int	RESTART = 12;
	public static final int	IMPORT_PLAN = 13;
	public static final int	CLEAN_UP = 14;
	public static final int	SUBMIT_RA = 15;
	public static final int	CANCEL_FORCE = 16;
	public static final int UPDATE_PLAN = 17;
	public static final int GENERATE = 18;
	public static final int RELOAD_PLUGINS = 19;
	public static final int NOTIFY_DATE = 20;
	public static final int	PROCESS_REPORTS = 21;
	public static final int	RESUME_ACTIONS = 22;

	/**
	 * Constructors accept any type from MIN_TYPE to MAX_TYPE inclusive.
	 */
	public static final int MAX_TYPE = 23;

/**
 * Handler queues
 */
	private static final int HANDLER_QUEUE_TIMER = 0;
	private static final int HANDLER_QUEUE_COMMANDS = 1;
	private static final int HANDLER_QUEUE_REPORTS = 2;
	public static final int HANDLER_NUM_OF_QUEUES = 3;

/**
 * Executer queues
 */
	private static final int EXECUTER_QUEUE_ACTION = 0;
	public static final int EXECUTER_NUM_OF_QUEUES = 1;

/**
 * Fields
 */
	private transient int type_;
	/**
	 * Type, parameters and data are transient because writeObject and readObject move them by
	 * hand.
	 */
	private transient String[] parameters_;
	private transient Object data_;
	/**
	 * Not written by writeObject; readObject recomputes it from type and parameters.
	 */
	private String hashCode_;

/**
 * Constructor
 */
	public ThreadMessage(int type, String[] parameters) {
		// The no-arg constructor skips this check and leaves type_ at 0.
		if (type < MIN_TYPE || type > MAX_TYPE) {
			throw new IllegalArgumentException("Invalid message type");
		}

		type_ = type;
		parameters_ = parameters;
		data_ = null;

		init();
	}

/**
 * Constructor
 */
	public ThreadMessage(int type, Object data) {
		if (type < MIN_TYPE || type > MAX_TYPE) {
			throw new IllegalArgumentException("Invalid message type");
		}

		type_ = type;
		parameters_ = null;
		data_ = data;

		init();
	}

	
/**
 * Constructor
 */
	public ThreadMessage(int type, String[] parameters, Object data) {
		if (type < MIN_TYPE || type > MAX_TYPE) {
			throw new IllegalArgumentException("Invalid message type");
		}

		type_ = type;
		parameters_ = parameters;
		data_ = data;

		init();
	}


/**
 * Constructor
 */
	public ThreadMessage() {
	}


/**
 * init fields
 */
	private void init() {
		// compute hashCode
		if (type_ == 6) { // EXECUTE_ACTIONS
			// Only EXECUTE_ACTIONS gets a key: {"P1","2","A"} gives "_P1_2_A", and null or empty
			// parameters give "". For other types the key stays null.
			StringBuffer s = new StringBuffer("");
			if (parameters_ != null) {
				for (int i=0; i < parameters_.length; i++) {
					s.append("_");
					s.append(parameters_[i]);
				}
			}
			hashCode_ = s.toString();
		}
	}


/**
 * Set the type of message
 */
	public void setType(int type_) {
		// Not range-checked and does not recompute hashCode_.
		this.type_ = type_;
	}

/**
 * Get the type of message
 */
	public int getType() {
		return type_;
	}

/**
 * Get the parameters of message
 */
	public String[] getParameters() {
		return parameters_;
	}

/**
 * Set the parameters of message
 */
	public void setParameters(String[] parameters_) {
		this.parameters_ = parameters_;
	}

/**
 * Get the data
 */
	public Object getData() {
		return data_;
	}

	
/**
 * Get the hash code built from the parameters
 */
	public String getHashCode() {
		return hashCode_;
	}

/**
 * Gets the number of the queue the message is sent to
 */
	public int getQueuePriority() {
		// Returns an index into the handler queues, except for EXECUTE_ACTIONS, whose 0 indexes
		// the executer queues.
		int queuePriority = 0;

		switch (type_) {
			case START_NOT_BEFORE:
			case COMPLETE_NOT_AFTER:
			case OPEN_WINDOW:
			case CLOSE_WINDOW:
			case CLEAN_UP:
			case SUBMIT_RA:
			case RECURSION:
			case NOTIFY_DATE:
				queuePriority = HANDLER_QUEUE_TIMER;
				break;
			case RECEIVE_REPORT:
				queuePriority = HANDLER_QUEUE_REPORTS;
				break;
			case EXECUTE_ACTIONS:
				queuePriority = EXECUTER_QUEUE_ACTION;
				break;
			default:
				queuePriority = HANDLER_QUEUE_COMMANDS;
		}

		return queuePriority;
	}

	
/** 
 * The object is written using its external binary representation into the
 * ObjectOutputStream.
 * <P>
 * The type, the parameters and the data are written; data that is an
 * ActivityPlan is written as null.
 * @param stream Output stream.
 * @throws IOException
 */
    private void writeObject(java.io.ObjectOutputStream stream)
    throws java.io.IOException {
		stream.writeInt(type_);
		stream.writeObject(parameters_);
		// An ActivityPlan in data_ is written as null, so it reads back as null.
		if (data_ != null && !(data_ instanceof ActivityPlan))
			stream.writeObject(data_);
		else
			stream.writeObject(null);
	}

/**
 * The object is reconstructed from its external binary representation into the
 * ObjectInputStream.
 *
 * @param stream Input stream
 * @throws IOException
 * @throws ClassNotFoundException
 */
    private void readObject(java.io.ObjectInputStream stream)
    throws java.io.IOException, java.lang.ClassNotFoundException {
		// Fields are read in the order writeObject writes them: type, parameters, then data.
		this.type_ = stream.readInt();
		this.parameters_ = (String[])stream.readObject();
		this.data_ = (Object)stream.readObject();

		init();
	}

	
} // END-CLASS
