/*
 * Base for the elements of an RPN condition. It holds the owning activity's identity and
 * completion type, and gives subclasses three helpers over target tables: intersecting two tables
 * minus exclusion lists, uniting two tables, and splitting a table by the recorded status of each
 * target into targets that remain and targets to cancel. The split comes back as an InfoHolder, so
 * one call yields both tables and a flag.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;

abstract class RPNElement
{
	public final static String bin_copyright = "\n\n" +
	"Licensed Materials - Property of Example Vendor \n" + 
	"5698-SWD \n" +
	"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
	"\n\n";
	
	/**
	 * Result codes for element status.
	 */
	public static final int FALSE = 0;
	public static final int TRUE = 1;
	public static final int LISTS = 2;
	public static final int NOT_EVALUABLE = 3;
	/**
	 * Completion-type codes, taken from the first character of a condition type;
	 * INVALID_COMPLETION marks elements built without one.
	 */
	public static final char COMPLETION = 'C';
	public static final char SUCC_COMPLETION = 'S';
	public static final char FAIL_COMPLETION = 'F';
	public static final char INVALID_COMPLETION = ' ';
	/**
	 * Kind codes, matched against the second character of a condition type in RPNCondition.
	 */
	public static final char ALL = 'A';
	public static final char GATEWAY = 'D';
	public static final char DEPOT = 'G';
	public static final char TARGET = 'T';
	public static final int PERCENTAGE_100 = 100;

	protected Hashtable targets_;
	protected Hashtable toCancelTargets_;
	protected String planID_;
	protected int recNum_;
	protected int activityID_;
	protected String activityName_;
	protected char completionType_;
	
	private Trace trace = new Trace(getClass().getName());
	
	public RPNElement() {
	
	}
	
	public RPNElement(String planID, int recNum, String activityName,
									int activityID)
	{
		planID_ = planID;
		recNum_ = recNum;
		activityName_ = activityName;
  		activityID_ = activityID;
		completionType_ = INVALID_COMPLETION;
	}

	public RPNElement(String planID, int recNum, String activityName,
		int activityID, char completionType)
	{
		planID_ = planID;
		recNum_ = recNum;
		activityName_ = activityName;
  		activityID_ = activityID;
		completionType_ = completionType;
	}
	
	/**
	 * Carries what merge returns: first holds the targets that remain, second those to cancel, and
	 * the flag is set when some target had not yet finished.
	 */
	protected class InfoHolder
	{
		private Hashtable first_, second_;
		private boolean boolInfo_;
		
		public InfoHolder(Hashtable first, Hashtable second, boolean isWrong)
		{
			first_ = first;
			second_ = second;
			boolInfo_ = isWrong;
		}
	
		public Hashtable getFirst()
		{
			return first_;
		}
		
		public Hashtable getSecond()
		{
			return second_;
		}
		
		public boolean getBoolInfo()
		{
			return boolInfo_;
		}
	}
	
	/**
	 * Returns a new table holding the keys present in both inputs, with values from the smaller
	 * one, minus any key found in either exclusion table. Example: {a,b,c} and {b,c,d} excluding
	 * {c} give {b}. A null input yields null; the inputs are not changed.
	 */
	protected Hashtable andMergeTargets(Hashtable targets1, Hashtable targets2,
								Hashtable listToExclude1, Hashtable listToExclude2)
	{
		trace.trace(4, ">>> andMergeTargets");
		
		Hashtable smaller = null;
		Hashtable bigger = null;
		Hashtable targetsCpy = null;
		
		
		if(targets1 == null || targets2 == null)
		{
			trace.trace(3, "One or more of the input list is empty");
			trace.trace(4, "<<< andMergeTargets");
			return null;
		}
		
		// On equal sizes targets2 is treated as the smaller table, so its values are the ones
		// kept.
		if(targets1.size() >= targets2.size())
		{
			smaller = targets2;
			bigger = targets1;
		}		
		else
		{
			smaller = targets1;
			bigger = targets2;
		}
		
		targetsCpy = new Hashtable(smaller.size());
		
		//at the end, targetsCpy contains only targets in common
		Enumeration targetKeys = smaller.keys();
		Object key = null;
		while(targetKeys.hasMoreElements())
		{
			key = targetKeys.nextElement();
			if(bigger.containsKey(key))
			{
				trace.trace(3, "Maintain "+key);
				targetsCpy.put(key, smaller.get(key));
			}
		}	
		
		if(listToExclude1 != null)
		{
			//exclude listToExclude1 and listToExclude2, if not null
			targetKeys = listToExclude1.keys();
			key = null;
			while(targetKeys.hasMoreElements())
				targetsCpy.remove(targetKeys.nextElement());
		}
		
		if(listToExclude2 != null)
		{
			//exclude listToExclude1 and listToExclude2, if not null
			targetKeys = listToExclude2.keys();
			key = null;
			while(targetKeys.hasMoreElements())
				targetsCpy.remove(targetKeys.nextElement());
		}
		
		trace.trace(4, "<<< andMergeTargets"); 
		
		return targetsCpy;
	}
	
	
	/**
	 * Unites two tables. If either is null or empty the other is returned as the same instance,
	 * not a copy; both null gives null. Otherwise a shallow clone of the larger gets the missing
	 * keys of the smaller, and on a shared key the larger table's value wins: {a:1} and {a:2,b:3}
	 * give {a:2,b:3}.
	 */
	protected Hashtable orMergeTargets(Hashtable targets1, Hashtable targets2)
	{
		trace.trace(4, ">>> orMergeTargets");
		
		Hashtable smaller = null;
		Hashtable bigger = null;
		Hashtable targetsCpy = null;
		
		if(targets1 == null || targets1.size() == 0)
		{
			trace.trace(3, "empty targets1");		
			trace.trace(4, "<<< orMergeTargets");
			return targets2;
		}

		if(targets2 == null || targets2.size() == 0)
		{
			trace.trace(3, "empty targets2");		
			trace.trace(4, "<<< orMergeTargets");
			return targets1;
		}
		
		if(targets1.size() >= targets2.size())
		{
			smaller = targets2;
			bigger = targets1;
		}		
		else
		{
			smaller = targets1;
			bigger = targets2;
		}
		
		targetsCpy = (Hashtable) bigger.clone();
		
		Enumeration targetKeys = smaller.keys();
		String key = null;
		while(targetKeys.hasMoreElements())
		{
			// Keys must be Strings here, unlike andMergeTargets, which accepts any key.
			key = (String) targetKeys.nextElement();
			if(!bigger.containsKey(key))
			{	
				trace.trace(3, "Maintain "+key);								
				targetsCpy.put(key, smaller.get(key));
			}	
		}	
	
		trace.trace(4, "<<< orMergeTargets");		
			
		return targetsCpy;
	}
	
	public Hashtable getTargets() {
		return targets_;
	}
	
	public Hashtable getToCancelTargets() {
		return toCancelTargets_;
	}
	
	public String getPlanID() {
		return planID_;
	}
	
	public String getActivityName() {
		return activityName_;
	}	
	
	public int getActivityID() {
		return activityID_;
	}
	
	public int getRecNum() {
		return recNum_;
	}

	/**
	 * Walks the values of targets as target names, looks each one up in trgListInfo and removes
	 * entries keyed by that name as it decides. Changes targets in place and returns it as the
	 * first table of the holder.
	 */
	protected InfoHolder merge(Hashtable targets, Hashtable trgListInfo, char completionType)
	{		
		trace.trace(4, ">>> merge");
					
		Hashtable targetsToCancel = new Hashtable();
		Enumeration en = targets.elements();
		int status;
		boolean wrong = false;
		String tmpName = null;
		
		trace.trace(5, "Conditioning trg list size is "+trgListInfo.size());
		
		while(en.hasMoreElements())
		{
			tmpName = (String) en.nextElement();
			trace.trace(4, "analyze target "+tmpName);			
			
			TargetStatusInfo tsInfo = (TargetStatusInfo) trgListInfo.get(tmpName);
				
			// A target with no recorded status is kept.
			if (tsInfo == null)
			{
				trace.trace(3, "target "+tmpName+" can start");				
				continue;
			}
			
			status = tsInfo.getStatus();
				
			trace.trace(4, "analyze target "+tmpName+" having state "+status);
			
			// A target that has not reached a final state is dropped and flags the result; the
			// rest are checked against the completion type.
			if(status != Status.FAILED && status != Status.SUCCESS &&
				status != Status.CANCELED && status != Status.CANCELED_BY_CONDITION)
			{
				targets.remove(tmpName);
				wrong = true;
				continue;   
			}
			
			// For completion type 'S', a target that FAILED or was cancelled moves to the cancel
			// table; for 'F', one that succeeded or was cancelled does; any other type keeps every
			// finished target.
			switch(completionType_)
			{
				case FAIL_COMPLETION:
 					if(status == Status.SUCCESS || status == Status.CANCELED ||
 									status == Status.CANCELED_BY_CONDITION) 
					{
						trace.trace(3, "cancel activity "+activityName_+
																" for target "+tmpName);					
						targetsToCancel.put(tmpName, targets.get(tmpName));
						targets.remove(tmpName);
					}
					break;
				
				case SUCC_COMPLETION:
					if(status == Status.FAILED || 
					  status == Status.CANCELED || status == Status.CANCELED_BY_CONDITION)
					{ 
						trace.trace(3, "cancel activity "+activityName_+
																" for target "+tmpName);
						targetsToCancel.put(tmpName, targets.get(tmpName));
						targets.remove(tmpName);
					}
					break;
				
			}
		}
		
		trace.trace(4, "<<< merge");
		
		return new InfoHolder(targets, targetsToCancel, wrong);	
	}
	
}
