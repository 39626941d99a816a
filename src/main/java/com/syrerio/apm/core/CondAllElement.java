/*
 * Decides whether a conditioning activity instance has completed, failed or succeeded on at least
 * a given percentage of its targets. The constructor clamps the percentage and evaluates at once.
 * evaluate keeps its result in status_, which persists between calls. Status changes only when the
 * threshold is met, when every target has completed, or when an instance with no targets has
 * finished; otherwise the previous status is returned.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Trace;

/**
 * Completion All Condition element
 *
 */
class CondAllElement extends RPNCompElement {
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Acme Software " +
		"\n5698-SWD " +
		"\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    	/**
	 * Constructs a new element and calls evaluate on it to see if it can
	 * evaluate itself right away
	 *
	 * @param ai Activity for which conditions arrived
	 * @param percentage percentage needed for the condition to hold;
	 * 	values outside 0..100 mean 100
	 */
	public CondAllElement(String planID, int recNum, String activityName, int activityID, char completionType, ActivityInstance ai, int percentage) {
		super (planID, recNum, activityName, activityID, completionType, ai);
		// Out-of-range values such as -1 or 150 fall back to PERCENTAGE_100.
		if(percentage >= 0 && percentage <= PERCENTAGE_100)
			percentage_ = percentage;
		else
			percentage_ = PERCENTAGE_100;

		// Evaluating here lets a condition that already holds be known as soon as the element
		// exists.
		evaluate(ai);
	}

	/**
	 * Evaluates if the condition can return a value
	 * @param ai_param The activity instance, or null to use the stored one
	 * @return the new status
	 */
	public int evaluate(ActivityInstance ai_param)
	{
		ActivityInstance ai;
		if (ai_param == null) {
			if (_ai == null)
				return NOT_EVALUABLE;
			ai = _ai;
		} else
			ai = ai_param;

		boolean check;
		// true when the activity is in one of the finished states
		if(ai.getStatus() == Status.FAILED || ai.getStatus() == Status.CANCELED || ai.getStatus() == Status.CANCELED_BY_CONDITION || ai.getStatus() == Status.SUCCESS)
			check = true;
		else
			check = false;
		
		// An instance with no targets that has not finished keeps its previous status. Each case
		// below handles zero targets on a finished instance before dividing, so the divisions
		// never see a zero total.
		if(ai.targetStats.getTotalCount() == 0 && check == false)
		{
			trace.trace(3,"Conditioning activity not started.");
			return status_;
		}
    	trace.trace(3,"Total "+ai.targetStats.getTotalCount()+" Completed "+ai.targetStats.getCompletedCount()+" Failed "+ai.targetStats.getFailedCount()+" Deleted "+ai.targetStats.getDeletedCount()+" Name "+ai.getActivity().getName()+" Status "+ai.getStatus());
		
		trace.trace(4," Percentage: "+percentage_);
	    	int per;
		switch (completionType_) {
			case COMPLETION :
				if(ai.targetStats.getTotalCount() == 0 && check == true)
				{
					status_ = TRUE;
				}
				else
				{
					// Integer division truncates, so 2 completed of 3 gives 66 and a percentage of
					// 67 is not met.
					per=((100*(ai.targetStats.getCompletedCount()))/ai.targetStats.getTotalCount());
					trace.trace(4,"CA percentage: "+per);
					if( per >= percentage_)
					{
						trace.trace(3,"Completion All condition TRUE");
						status_ = TRUE;
					}
					else if(ai.targetStats.getCompletedCount() == ai.targetStats.getTotalCount())
					{
						status_ = FALSE;
					}
				}	
				break;
			case FAIL_COMPLETION :
				if(ai.targetStats.getTotalCount() == 0 && ai.getStatus() == Status.FAILED)
				{
					status_ = TRUE;
				}
				else if(ai.targetStats.getTotalCount() == 0 && check == true && ai.getStatus() != Status.FAILED)
					status_ = FALSE;
				else
				{
					// For example, 1 failed of 4 targets gives 25.
					per=((100*(ai.targetStats.getFailedCount()))/ai.targetStats.getTotalCount());
					trace.trace(4,"FA percentage: "+per);
					if( per >= percentage_)
					{
						trace.trace(3,"FA condition TRUE");
						status_ = TRUE;
					}
					else if(ai.targetStats.getCompletedCount() == ai.targetStats.getTotalCount())
					{
						status_ = FALSE;
					}
				}
				break;
			case SUCC_COMPLETION :
				if(ai.targetStats.getTotalCount() == 0 && ai.getStatus() == Status.SUCCESS)
					status_ = TRUE;
				else if(ai.targetStats.getTotalCount() == 0 && check == true && ai.getStatus() != Status.SUCCESS)
					status_ = FALSE;
				else
				{
					per=((100*(ai.targetStats.getSuccessCount()))/ai.targetStats.getTotalCount());
					trace.trace(4,"SA percentage: "+per);
					if( per >= percentage_)
					{
						trace.trace(3,"SA condition TRUE");
						status_ = TRUE;
					}
					else if(ai.targetStats.getCompletedCount() == ai.targetStats.getTotalCount())
					{
						status_ = FALSE;
					}
				}
				break;
			default :
				// Any other completion type counts as satisfied.
				status_ = TRUE;
		}

		return status_;
	}
	
	private int percentage_ = PERCENTAGE_100;
	private Trace trace = new Trace (this.getClass().getName());
}
