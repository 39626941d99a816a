/*
 * Computes the AND of two operand elements in a rule expression and returns a new ResultElement
 * that carries a status plus optional tables of targets to start and to cancel. The operand
 * statuses choose the branch: any FALSE wins, two TRUE give TRUE, and a LISTS operand passes its
 * tables through or merges them with the other operand's tables. Operands that are NOT_EVALUABLE
 * are evaluated once more before the whole check is repeated. The main method is a test driver: it
 * loads a plan from the database, writes status rows for it, evaluates two gateway elements and
 * prints what the OR and the AND of them produce.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.runtime.Orb;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stateless apart from targets_ and toCancelTargets_, which the LISTS-and-LISTS branch overwrites
 * on every call.
 */
class ANDElement extends RPNElement implements RPNOpElement {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n" +
	"(C)Copyright Examplesoft Ltd 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";
    public ANDElement(String planID, int recNum, String activityName, int activityID) {
	super(planID, recNum, activityName, activityID);
    }
    //operand statuses: 0 FALSE, 1 TRUE, 2 LISTS, 3 NOT_EVALUABLE
    public RPNCompElement evaluate(RPNCompElement firstOperand, RPNCompElement secondOperand, boolean skipStatusCheck){
	// The checks run in a fixed order, so FALSE beats NOT_EVALUABLE: FALSE with NOT_EVALUABLE
	// gives FALSE and does not re-evaluate the other operand.
	trace.trace(3, "firstOperand status "+firstOperand.getStatus()+
	            ", secondOperand status "+secondOperand.getStatus());
	if ((firstOperand.getStatus()==FALSE) || (secondOperand.getStatus()==FALSE)){
	    trace.trace(5,"FALSE or FALSE");
	    return new ResultElement(planID_, recNum_, activityName_, activityID_, FALSE, null, null, skipStatusCheck);
	}else if ((firstOperand.getStatus()==TRUE)&&(secondOperand.getStatus()==TRUE)){
	    trace.trace(5,"TRUE and TRUE");
	    return new ResultElement(planID_, recNum_, activityName_, activityID_, TRUE, null, null, skipStatusCheck);
	}else if ((firstOperand.getStatus()==LISTS)&&(secondOperand.getStatus()==TRUE)){
	    // One side is TRUE, so the result is exactly the list operand's start and cancel tables,
	    // passed on unchanged.
	    trace.trace(5,"LISTS and TRUE");
	    return new ResultElement(planID_, recNum_, activityName_, activityID_, LISTS, firstOperand.getTargets(), firstOperand.getToCancelTargets(), skipStatusCheck);
	}else if ((firstOperand.getStatus()==TRUE)&&(secondOperand.getStatus()==LISTS)){
	    trace.trace(5,"TRUE and LISTS");
	    return new ResultElement(planID_, recNum_, activityName_, activityID_, LISTS, secondOperand.getTargets(), secondOperand.getToCancelTargets(), skipStatusCheck);
	}else if ((firstOperand.getStatus()==LISTS)&&(secondOperand.getStatus()==LISTS)){
	    trace.trace(5,"LISTS and LISTS");
	    // andMergeTargets receives both cancel tables as well as both start tables, so the cancel
	    // tables can affect which start targets survive the merge.
	    targets_ = andMergeTargets(firstOperand.getTargets(),secondOperand.getTargets(),firstOperand.getToCancelTargets(),secondOperand.getToCancelTargets());
	    toCancelTargets_=orMergeTargets(firstOperand.getToCancelTargets(),secondOperand.getToCancelTargets());
	    // If both merged tables end up null or empty, there is nothing to act on and the result
	    // falls back to FALSE rather than an empty LISTS.
	    if ((targets_!=null)&&(targets_.size()>0)
                || ((toCancelTargets_!=null)&&(toCancelTargets_.size()>0))){
	        return new ResultElement(planID_, recNum_, activityName_, activityID_, LISTS, targets_, toCancelTargets_, skipStatusCheck);
	    } else {
	    	return new ResultElement(planID_, recNum_, activityName_, activityID_, FALSE, null, null, skipStatusCheck);
	    }
	}else if ((firstOperand.getStatus()==NOT_EVALUABLE)||(secondOperand.getStatus()==NOT_EVALUABLE)){
	    trace.trace(5,"NOT_EVALUABLE or NOT_EVALUABLE... trying to re-evaluate operands");
	    try{
			// evaluate(null) on an operand returns its new status, and the second operand is
			// evaluated only if the first one became evaluable.
			int firstOperandStatus=firstOperand.getStatus();
			//firstOperand could be never-evaluated, let's re-evaluate it
			if (firstOperandStatus==NOT_EVALUABLE) {
				firstOperandStatus=firstOperand.evaluate(null);
			}
			//at this point, status could be still NOT_EVALUABLE
			if (firstOperandStatus!=NOT_EVALUABLE) {
				//firstOperand is now evaluable; let's re-evaluate secondOperand
				int secondOperandStatus=secondOperand.getStatus();
				if (secondOperandStatus==NOT_EVALUABLE) {
					secondOperandStatus=secondOperand.evaluate(null);
				}
				//if operands are both not NOT_EVALUABLE, they have been recursively evaluated: try to
				//re-evaluate this element and return final status
				if (secondOperandStatus!=NOT_EVALUABLE) { 
					// Re-enters this method so that the refreshed operand statuses select one of
					// the branches above.
					return evaluate(firstOperand,secondOperand,skipStatusCheck);
				}
			}
	    } catch(Exception e){	    
            // An exception during re-evaluation is traced and the method goes on to return
            // NOT_EVALUABLE.
            trace.printStackTrace(1,"Got Exception", e);
        }
	    trace.trace(5,"NOT_EVALUABLE or NOT_EVALUABLE");
	    return new ResultElement(planID_, recNum_, activityName_, activityID_, NOT_EVALUABLE, null, null, skipStatusCheck);
	}
	//if one of the two operands is FALSE, we should never come to here
	trace.trace(2,"DEFAULT RETURN: TRUE with no targets list");	
	// Every combination of the four listed codes is handled above, so this line runs only when an
	// operand reports some other status value.
	return new ResultElement(planID_, recNum_, activityName_, activityID_, TRUE, null, null, skipStatusCheck);
    }
    /**
     * Expects the plan ID as args[0]. It builds the plan and its activities from the database and
     * inserts plan, activity and target status rows, then commits. After that it evaluates the two
     * gateway elements and combines them with OR and then AND.
     */
    public static void main(String args[]) throws Exception{
	
	// Target names for each activity; the tg prefixes in a3Targets select a gateway further down.
	Vector a1Targets=new Vector(10);
	
	//activity1
	String inputPlanID=args[0];
	System.out.println("planID is "+inputPlanID);
	a1Targets.addElement("gw1");
	a1Targets.addElement("gw2");
	a1Targets.addElement("gw3");
	Vector a2Targets=new Vector(10);
	a2Targets.addElement("gw1");
	a2Targets.addElement("gw2");	
	Vector a3Targets=new Vector(15);
	a3Targets.addElement("tg11");
	a3Targets.addElement("tg12");
	a3Targets.addElement("tg21");
	a3Targets.addElement("tg22");
	a3Targets.addElement("tg23");
	a3Targets.addElement("tg31");
	a3Targets.addElement("tg32");
	
	ActivityPlanInstance apInstance;
	ActivityInstance activity1StatusInstance=null;
	ActivityInstance activity2StatusInstance=null;
	ActivityInstance activity3StatusInstance=null;
	ActivityPlan testPlan=null;
	TargetStatus status=null;

	Orb  orb=(Orb)Orb.init();
	DBInterface di=new DBInterface();
	ResultSet rs=di.getPlan(inputPlanID);
	// Only the first row of the plan query is used; when no row is found the driver stops.
	if (rs.next()){
		System.out.println("Before make plan");
		testPlan=DBInterface.makePlan(rs, new Factory());
		System.out.println("After make plan");
	}else {
		System.out.println("No plan found");
		return;
	}
	rs=di.getActivities(inputPlanID);
	while(rs.next()){
		// create an activity (parse rs)
		Activity activity=DBInterface.makeActivity(rs, new Factory());
		System.out.println("After make activity");
		testPlan.addActivity(activity);
		System.out.println("Activity "+activity.getName()+" added to plan");
	}
	
	apInstance=new ActivityPlanInstance(testPlan,0,0);
	System.out.println("Before inserting plan");
	di.insert_ACT_PLAN_STATUS(apInstance);
	System.out.println("After inserting plan");
	
	Enumeration activities=(testPlan.getActivities());
	Activity nextA;
	while(activities.hasMoreElements()){
		nextA=(Activity)activities.nextElement();
		System.out.println("Analyze activity "+nextA.getName());
		ActivityInstance nextAI=new ActivityInstance(nextA,0);
		apInstance.addActivityInstance(nextAI);
		System.out.println("Before adding activity instance");
		di.insert_ACTIVITY_STATUS(nextAI);
		System.out.println("After adding activity instance");
		//create target instances for each target in this activity
		Vector v=null;
		// Any activity not named Activity1 or Activity2 takes the third target list and becomes
		// activity3StatusInstance.
		if (nextA.getName().equals("Activity1")){
			System.out.println("Activity1");
			v=a1Targets;
			activity1StatusInstance=nextAI;
		}else if (nextA.getName().equals("Activity2")){
			System.out.println("Activity2");
			v=a2Targets;
			activity2StatusInstance=nextAI;
		}else{
			System.out.println("Activity3");
			v=a3Targets;
			activity3StatusInstance=nextAI;
		}
		for (int i=0;i<v.size();i++){
			String str=(String)v.elementAt(i);
			//find the gateway for this target
			String gateway="----";
			System.out.println("analyze target "+str);
			if (str.startsWith("tg1")){
				System.out.println("Gateway is gw1");
				gateway="gw1";
			}
			if (str.startsWith("tg2")){
				System.out.println("Gateway is gw2");					
				gateway="gw2";
			}
			if (str.startsWith("tg3")){
				System.out.println("Gateway is gw3");
				gateway="gw3";
			}

			status= new TargetStatus(inputPlanID, nextA.getActivityID(), 0, str, "----",gateway,-1);							
			// Only the gw1 target of Activity1 is written with status 7; every other target starts
			// at 0.
			if (str.startsWith("gw1") && nextA.getName().equals("Activity1")){
				status.setStatus(7);
			}else{
				status.setStatus(0);
			}
			
			status.setPreviousStatus(0);
			System.out.println("Before adding target status");
			di.insert_ACT_STATUS_TARGET(status, null);
			System.out.println("After adding target status");
		}
		// The waiting count equals the number of targets inserted for this activity, e.g. 3 for
		// Activity1 and 7 for Activity3.
		nextAI.targetStats=new ExecutionStats();
		nextAI.targetStats.setWaitingCount(v.size());
		apInstance.addActivityInstance(nextAI);
	}
	// All plan, activity and target rows are committed together before any element is evaluated.
	di.commit();
        // Both gateway elements carry Activity3's name and ID; the 'S' element is tied to
        // Activity1's instance and the 'C' element to Activity2's.
        CondGatewayElement Sgw=new CondGatewayElement(inputPlanID,0,activity3StatusInstance.getActivity().getName(),activity3StatusInstance.getActivity().getActivityID(),'S', activity1StatusInstance);
	CondGatewayElement Cgw=new CondGatewayElement(inputPlanID,0,activity3StatusInstance.getActivity().getName(),activity3StatusInstance.getActivity().getActivityID(),'C', activity2StatusInstance);
        // The gateways are evaluated first so that their statuses are set before OR and AND read
        // them.
        Sgw.evaluate(activity1StatusInstance);
        Cgw.evaluate(activity2StatusInstance);
        //now operands have been evaluated -> let's create OR and AND elements
        ORElement oe=new ORElement(inputPlanID,0,activity3StatusInstance.getActivity().getName(),activity3StatusInstance.getActivity().getActivityID());
        System.out.println("Before evaluate OR Element");
        RPNCompElement rrc=oe.evaluate(Sgw,Cgw,false);
        //output results of evaluation should be a result element		
        System.out.println("After evaluate OR Element. State is "+rrc.getStatus());
        Hashtable ht2=rrc.getTargets();
        if (ht2!=null){
            Enumeration keys=ht2.keys();
            //let's print out each target we have to start																											
            while (keys.hasMoreElements()){
                System.out.println("Target to start is "+(String)keys.nextElement());
            }
	}else{
            System.out.println("no targets to start");
	}
	Hashtable ht3=rrc.getToCancelTargets();
	if (ht3!=null){
            Enumeration keys=ht3.keys();
            //let's print out each target we have to cancel																											
            while (keys.hasMoreElements()){
                System.out.println("Target to Cancel is "+(String)keys.nextElement());
            }
	}else{
            System.out.println("no targets to cancel");
	}
        ANDElement andElem=new ANDElement(inputPlanID,0,activity3StatusInstance.getActivity().getName(),activity3StatusInstance.getActivity().getActivityID());
        System.out.println("Before evaluate AND Element");
        RPNCompElement src=andElem.evaluate(Sgw,Cgw,false);
        System.out.println("After evaluate AND element. State is "+src.getStatus());
        Hashtable ht=src.getTargets();
        if (ht!=null){
            // The AND result can hold an empty but non-null table, so an empty size is reported
            // here as well as null.
            if (ht.size()==0) {System.out.println("no targets to start");}
            Enumeration keys=ht.keys();
            //let's print out each target we have to start																											
            while (keys.hasMoreElements()){
                System.out.println("Target to start is "+(String)keys.nextElement());
            }
	}else{
            System.out.println("no targets to start");
	}
	Hashtable ht1=src.getToCancelTargets();
	if (ht1!=null){
            if (ht1.size()==0) {System.out.println("no targets to cancel");}
            Enumeration keys=ht1.keys();
            //let's print out each target we have to cancel																											
            while (keys.hasMoreElements()){
                System.out.println("Target to Cancel is "+(String)keys.nextElement());
            }
        }else{
            System.out.println("no targets to cancel");
        }
    }

    /**
     * Trace output is tagged with the runtime class name.
     */
    private Trace trace = new Trace(getClass().getName());
}
