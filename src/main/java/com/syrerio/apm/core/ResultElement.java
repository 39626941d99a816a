package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;

/**
 * A leaf element whose result is fixed when it is built.
 */
class ResultElement extends RPNCompElement {
	public static final String	bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	private Trace trace = new Trace(getClass().getName());

	/**
	 * Constructs a ResultElement holding a fixed status.
	 *
	 * @param planID	A String containing the plan ID.
	 * @param recNum	The recursion number.
	 * @param activityName	A String containing the activity name.
	 * @param activityID	An int containing the ID of the activity that
	 *						owns this element.
	 * @param status_		An int representing the status of the tasks.
	 * @param targets		The targets.
	 * @param toCancelTargets	The targets to cancel.
	 * @param restart		true if the element is built for a restart.
	 */
	public ResultElement(String planID, int recNum, String activityName, int activityID, int status_, Hashtable targets, Hashtable toCancelTargets, boolean restart) {
		super(planID, recNum, activityName, activityID,
			' ', null);

		// Both tables are kept by reference. Later changes by the caller are seen here.
		this.targets_ = targets;
    this.toCancelTargets_ = toCancelTargets;
		// on restart, a status of 1 is turned into 2
		if(status_ != TRUE || !restart)
			this.status_ = status_;
		else
			this.status_ = LISTS;	
		
	}


	/**
	* Evaluates the element's status.
	*
	* @return int	The element's status.
	*/
	public int evaluate(ActivityInstance aa){

		// aa is not read, so every call returns the same value. For example, status 1 built with
		// restart true gives 2, and with restart false stays 1.
		return status_;
	}
}
