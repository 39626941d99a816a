package com.syrerio.apm.core;

import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * 
 * This class represents implicitly the "OR" operator of the RPN element chain
 * which can represent a condition (conditional).
 * Status values: 0 = FALSE, 1 = TRUE, 2 = LIST, 3 = NOT_EVALUABLE.
 */

class ORElement extends RPNElement implements RPNOpElement {
	public static final String bin_copyright =
		"\n\n" +
		"Licensed Materials - Property of Example Vendor "+
		"\n5698-SWD " +
		"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
		"\nUS Government Users Restricted Rights - Use, duplication or " +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
		"\n\n";
	public ORElement(String planID, int recNum, String activityName, int activityID){
		super(planID, recNum, activityName, activityID);
	}

	/**
	 * Status codes: 0 = FALSE, 1 = TRUE, 2 = LIST, 3 = NOT_EVALUABLE. Every result is a new
	 * ResultElement. Only the LIST with LIST case also writes this element's targets_ and
	 * toCancelTargets_.
	 */
	public RPNCompElement evaluate(RPNCompElement first, RPNCompElement second, boolean restart){
		trace.trace(3,">>>>>> evaluate:"+first.getStatus()+", scnd:"+second.getStatus());
		trace.trace(3,"Evaluate OR condition, first: "+
								first.getStatus()+
								", second:"+
								second.getStatus());
		// This test must stay before the TRUE test below. A 1 paired with 3 must fall through to
		// the TRUE branch.
		if (	                    // Treat the case of not evaluable elements
			(
				(first.getStatus() == NOT_EVALUABLE) && 
				(second.getStatus() == FALSE)
			)
			||
			(
				(first.getStatus() == FALSE) && 
				(second.getStatus() == NOT_EVALUABLE)
			)
		) {
			trace.trace(3, "NOT EVALUABLE and FALSE");
			try {
				int valOfNotEvaluable;
				if (first.getStatus() == NOT_EVALUABLE) {
					// The operand is re-evaluated with no activity instance. If it still gives 3,
					// or throws, the result is NOT_EVALUABLE.
					valOfNotEvaluable = first.evaluate(null);
				} else {
					valOfNotEvaluable = second.evaluate(null);
				}

				if (valOfNotEvaluable == NOT_EVALUABLE) {
					return new ResultElement(planID_, recNum_, activityName_, activityID_, NOT_EVALUABLE, null, null, restart);
				} else {
					return evaluate(first, second, restart);          //RECURSION!!!!
				}
			} catch (Exception e) {
				trace.printStackTrace(1, "Got Exception", e);
				return new ResultElement(planID_, recNum_, activityName_, activityID_, NOT_EVALUABLE, null, null, restart);
			}


		// Non serve il caso False or Not Evaluable perche' uguale al caso NOT_EVALUABLE and FALSE
		} else if (
			(first.getStatus() == FALSE) && 
			(second.getStatus() == FALSE)
			)
		{
			trace.trace(3, "FALSE and FALSE");
			return	new ResultElement(planID_, recNum_, activityName_, activityID_, FALSE, null, null, restart);
		
		// Gestione dei veri
		} else if (                          
			(first.getStatus() == TRUE) || 
			(second.getStatus() == TRUE)
			)
		{
			// TRUE wins over any other status, including NOT_EVALUABLE and LIST, and drops all
			// targets.
			trace.trace(3,"TRUE or TRUE");
			return new ResultElement(planID_, recNum_, activityName_, activityID_, TRUE, null, null, restart);

		// Gestione di liste
		} else if (
			(first.getStatus() == LISTS) && 
			(second.getStatus() == LISTS)
			) // Bisogna fare la merge tra liste
		{ 
			trace.trace(3, "LISTS and LISTS");
			targets_ = orMergeTargets(first.getTargets(), second.getTargets());
			// Files both operands would cancel are kept apart. Each side's own to-cancel list is
			// filtered against the other side's dependencies, then the shared files are added
			// back.
			Hashtable intersection = andMergeTargets(first.getToCancelTargets(), second.getToCancelTargets(), null, null);
			toCancelTargets_ = orMergeTargets(getRealToCancel(first, second, intersection), getRealToCancel(second, first, intersection));
			toCancelTargets_ = orMergeTargets(toCancelTargets_, intersection);          
			// Two lists that merge to nothing reduce to FALSE rather than an empty LIST.
			if (((targets_ != null) && (targets_.size() > 0)) || ((toCancelTargets_ != null) && (toCancelTargets_.size() > 0)))
			return new ResultElement(planID_, recNum_,
									 activityName_, activityID_,
									 LISTS, targets_,
									 toCancelTargets_,
									 restart);
			else
				return new ResultElement(planID_, recNum_,
										 activityName_, activityID_,
										 FALSE, null,
										 null,
										 restart);
		} else if (
			(first.getStatus() == FALSE) && 
			(second.getStatus() == LISTS)
			)
		{ // Ritorniamo semplicemente la lista in quanto FALSE OR LIST = LIST se FALSE e' la prima operazione
			trace.trace(3, "FALSE and LISTS");
			return new ResultElement(planID_, recNum_,
									 activityName_, activityID_,
									 LISTS, second.getTargets(),
									 second.getToCancelTargets(),
									 restart);
		} else if (
			(first.getStatus() == LISTS) && 
			(second.getStatus() == FALSE)
			)
		{ // Ritorniamo semplicemente la lista in quanto FALSE OR LIST = LIST se second e' FALSE
			trace.trace(3, "LIST and FALSE");
			return new ResultElement(planID_, recNum_,
									 activityName_, activityID_,
									 LISTS, first.getTargets(),
									 first.getToCancelTargets(),
									 restart);
		} else if (
			(first.getStatus() == NOT_EVALUABLE) && 
			(second.getStatus() == NOT_EVALUABLE)
			)
		{
			trace.trace(5,"NOT_EVALUABLE or NOT_EVALUABLE");
			return new ResultElement(planID_, recNum_, activityName_, activityID_, NOT_EVALUABLE, null, null, restart);
		} else if (
			((first.getStatus() == NOT_EVALUABLE) && 
			(second.getStatus() == LISTS) ) ||
			((second.getStatus() == NOT_EVALUABLE) && 
			(first.getStatus() == LISTS))
			)
		{
			// NOT_EVALUABLE is treated as neutral here: the list operand's targets are returned
			// unchanged with status 2.
			trace.trace(3, "NOT EVALUABLE and LIST");
			if (first.getStatus() == LISTS) {
				return new ResultElement(planID_, recNum_,
										 activityName_, activityID_,
										 LISTS, first.getTargets(),
										 first.getToCancelTargets(),
										 restart);
			} else if (second.getStatus() == LISTS) {
				return new ResultElement(planID_, recNum_,
										 activityName_, activityID_,
										 LISTS, second.getTargets(),
										 second.getToCancelTargets(),
										 restart);
			}
		}
		// Every pair of statuses 0 to 3 is matched above, so only a status outside that range gets
		// here.
		trace.trace(2, "DEFAULT RETURN: TRUE and NO targets"); //we are in danger when we get here!
		return new ResultElement(planID_, recNum_, activityName_, activityID_, TRUE, null, null, restart);
	}


	/**
	 * Compute the files to be marked as to be cancel. The toCancelTargets returned
	 * by the first operand are considered to be cancelled only if no other activity
	 * depends on them. This method check if any other activity depends on the files.
	 * @param first
	 * @param second
	 * @param intersection
	 * @return the filtered out list of toCancelTargets
	 */
	private Hashtable getRealToCancel(RPNCompElement first, RPNCompElement second, Hashtable intersection) {
		/* Check preconditions. */
		if ((first.getToCancelTargets() == null) || ((first.getToCancelTargets() != null) && (first.getToCancelTargets().size() == 0))) {
			trace.trace(3, "Empty toCancelTargets");
			return null;
		}
		// The clone is a shallow copy, so removals below never change first's own table.
		Hashtable realToCancel = (Hashtable)first.getToCancelTargets().clone();
		PlanInstanceManager pim;
		pim = APMHandler.getPlanInstanceManager();

		/* Check preconditions. */
		if ((realToCancel == null) || (realToCancel.size() == 0)) {
			return realToCancel;
		}
		
		/* The targets of the intersection are handled separately, so remove them from the list. */
	    Object key                   = null;
	    Object value                 = null;
		if (intersection != null) {
			// Shared files are removed here because the caller merges the intersection back
			// separately.
			for (Enumeration en  = intersection.keys(); en.hasMoreElements(); ) {
			   key = en.nextElement();
			   realToCancel.remove(key);
			}
		}

		Hashtable allTargets = null;
		// The plan instance lookup is skipped when the intersection removed every entry.
		if (realToCancel.size() != 0) {
			try {
				// Files that second's activity still targets are kept out of the cancel list.
				allTargets = pim.getAllTargets(second.getPlanID(), second.getRecNum(), second.getActivityID(), realToCancel);
			} catch (Exception e) {
				// There was an error getting all targets, consider no targets got
				trace.trace(2, "Exception "+e.toString()+" accessing to all targets");
				trace.printStackTrace(4, "Stack Trace  : ", e);
				// If the lookup fails, no further files are removed and the list so far is
				// returned.
				allTargets = null;
			}
		}
		if ((allTargets != null) && (allTargets.size() != 0)) {
			for (Enumeration en  = allTargets.keys(); en.hasMoreElements(); ) {
		      key       = en.nextElement();
		      realToCancel.remove(key);
			}
		}
		return realToCancel;
		
	}

	private Trace trace = new Trace(this.getClass().getName());
}
