package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;

/**
 * Solves if a condition with targets is satisfied<br>
 *
 */
class CondTargetElement extends RPNCompElement {
		
	public static final String bin_copyright = 
		"\n\n" +
		"Licensed Materials - Property of Sample Vendor \n" +
		"5698-SWD \n" +
		"(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor." +
		"\n\n";


    private Hashtable conditionedTrgList;	// used when computing targets 
    
    
	public CondTargetElement(String planID, 
                                 int recNum, 
                                 String activityName, 
                                 int activityID, 
                                 char completionType, 
                                 ActivityInstance ai) {
		super(planID, recNum, activityName,activityID, completionType, ai);
	}
	
	/**
	 * Returns 3 when there is neither a caller instance nor an own instance, or when the condition
	 * below skips target computation. Otherwise it returns the status_ computed here (0, 2 or 3).
	 */
	public int evaluate(ActivityInstance callerAi) throws Exception{
        trace.trace(5, ">>> CondTargetElement.evaluate");
		if (callerAi == null) {
			if (_ai == null) {
	    		trace.trace(5, "<<< CondTargetElement.evaluate");
   				return(3);
			}
			// With no caller, the element's own instance is evaluated instead.
			callerAi = _ai;
		}						           
        int planRecNum=callerAi.getRecNumber();
        int[] trgListComputationFlags={0, 9, 5};
        ActivityInstance predecessor;
        PlanInstanceManager pim=APMHandler.getPlanInstanceManager();
        predecessor = pim.getActiveActivityInstance(planID_, activityID_);
        // targets are not computed for a ready instance (or one set not used while ready) whose targets are computed when completed
        if ((callerAi.getStatus() != 0 && (callerAi.getStatus() != 5 || callerAi.getPreviousStatus() != 0))
            	|| (callerAi.getActivity().getTargetsComputation() == null) || (callerAi.getActivity().getTargetsComputation().equals("a") == false)) { 
		    
            	// Both lists are rebuilt on every call, so lists from an earlier evaluation are
            	// never reused.
            	conditionedTrgList = new Hashtable(500);
                toCancelTargets_ = new Hashtable(500);
				// Get the final list (conditionedTrgList - toCancelTargeList )               
				pim.getFinalTrgList(planID_,
                                            planRecNum,
                                            callerAi.getActivity().getActivityID(),
                                            predecessor.getActivity().getActivityID(),
                                            predecessor.isUniqueTargetsToDo(),
                                            conditionedTrgList, 
                                            toCancelTargets_, 
                                            this.completionType_); //List of to add targets and toCancelTrg list
				
				trace.trace(4, "Targets to submit "+conditionedTrgList.size()+" for activity: "+activityName_);
				trace.trace(4, "Targets to cancel "+toCancelTargets_.size()+" for activity: "+activityName_);
				int toCancelSize = toCancelTargets_.size();
				// With nothing to add and nothing to cancel, the status depends on the
				// predecessor's targets.
				if ((conditionedTrgList.size() == 0) && ((toCancelSize)==0)) { //to add == 0 and to cancel ==0				
				
				    int total_targs=predecessor.targetStats.getTotalCount();
				    if (total_targs != 0) {

				    	// When success all the targets has been submitted, ready instances are still available to be updated with RESET 
				    	// so we check if there are any NOT final amoung all targets instances for plan.
				        int totalNotFinal=pim.notFinalTrgListCount(planID_, planRecNum, predecessor.getActivity().getActivityID()) ;
						// A count of zero or below means every target instance is final.
						if( totalNotFinal <= 0 ) { 
					        status_ = 0;
				        } 
				        else {
				        	status_ = 3;
				        }
				    } 			     
				    else {
					    // A predecessor with no targets gives 3.
					    status_ = 3;
				    }
				}
				else { // at least one target list is not empty
					//if there is an element in cancel list but its size is the same as the predecessor size then trgList is empty  
					if ((toCancelSize > 0 ) && (toCancelSize == predecessor.targetStats.getTotalCount())) { 
						status_ = 0;  					
					}
					else {
						// For example, 4 predecessor targets with 3 to cancel gives 2, while 4 to
						// cancel gives 0.
						status_ = 2;
					}
					// targets_ is replaced only on this branch. When both lists are empty it keeps
					// its earlier value.
					targets_ = conditionedTrgList; // set the element of trgList  to match completed activity name
			    }
	        trace.trace(4, "status is " + status_);
	        trace.trace(5, "<<< CondTargetElement.evaluate");
	        return status_;
        }
        return 3;
    }


	/**
	 * Initialized only after the superclass constructor has returned, so it is usable only from
	 * this class's own code after construction.
	 */
	private Trace trace = new Trace(getClass().getName());
}
