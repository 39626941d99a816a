package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;

/**
 * 
 * 
 * This class represents the lowest element of the RPN implementation
 * which can represent a value of an activity instance
 * It is a fake abstraction of the element. So, the status is just
 * stored. When <code>evaluate()</code> is issued, the stored value is
 * returned. 
 */

class LightElement extends RPNCompElement {
	public static final String bin_copyright =
		"\n\n" +
		"Licensed Materials - Property of Example Vendor "+
		"\n5698-SWD " +
		"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
		"\n\n";
	/**
	 * The targets table is kept by reference. The status is fixed here and never recomputed.
	 */
	public LightElement(String planID, int recNum, String activityName, int activityID, int status_, Hashtable targets, boolean isTarget){
		super(planID, recNum, activityName, activityID, ' ' , null);
		this.status_ = status_;
		this.targets_ = targets;
	}
	
	/**
	 * The activity instance is ignored, so a null argument is accepted.
	 */
	public int evaluate(ActivityInstance ai) {
		return status_;
	}
	private Trace trace = new Trace(this.getClass().getName());
}
