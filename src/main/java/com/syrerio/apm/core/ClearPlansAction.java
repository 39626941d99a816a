/*
 * Clears plan instances from the database, choosing them by a time criterion, an age limit and a
 * set of statuses read from ClearParameters. The constructor hands the QueueAction superclass new,
 * empty Activity and ActivityPlan objects numbered 0, the parameters' start time in milliseconds
 * and Long.MAX_VALUE as the other time bound. execute then runs the cleanup while holding
 * APMHandler's cleanup mutex.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.ClearParameters;
import com.syrerio.apm.util.DBInterface;

import java.util.BitSet;
import java.util.Date;

public class ClearPlansAction extends QueueAction {
	
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Software " +
		"\n5698-SWD " +
		"\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	private int timeType_;//time criterion of the cleanup
	private int olderThan_; //age limit used by the time criterion
	private BitSet statusSet_; //statuses to clear
	private Date startTime_;
	
    public ClearPlansAction(ClearParameters parameters) throws Exception {
	    super(new ActivityInstance (new Activity (), 0), 
			  new ActivityPlanInstance(new ActivityPlan(), 0, 0),
			  parameters.getStartTime().getTime(), Long.MAX_VALUE, null, null, null);
	    timeType_ = parameters.getIntTimeType();
	    olderThan_ = parameters.getOlderThan();
	    statusSet_ = parameters.getBitStatus();
	    startTime_ = parameters.getStartTime();
    }
    
	/* (non-Javadoc)
	 * @see com.syrerio.apm.core.QueueAction#execute()
	 */
	public String execute() throws Exception 
	{
		trace.trace(4, "Executing ClearPlan action");
		// Holding the shared cleanup mutex keeps this cleanup from running at the same time as
		// other code that locks the same object.
		synchronized (APMHandler.getInstance().getCleanupMutex()) {
			DBInterface dbi    = new DBInterface();
			try {
				PlanManager pm     = new PlanManager(dbi);        
				PlanInstanceManager pim = new PlanInstanceManager(dbi, pm);
				pim.ClearDataBase(timeType_,olderThan_,statusSet_);
			} finally {
				// The session is released in finally, so it is freed even when ClearDataBase
				// throws.
				dbi.releaseRIMSession();
			}
		}
		trace.trace(4, "Executing ClearPlan action exiting..");
		return "";
	}

	/* (non-Javadoc)
	 * @see com.syrerio.apm.core.QueueAction#canStart()
	 */
	public boolean canStart()
	{
		// Whether the action may start depends only on the inherited enabled_ flag.
		return enabled_;
	}
}
