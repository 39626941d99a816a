/*
 * Builds and evaluates a boolean dependency condition for one activity of a plan instance. The
 * full constructor turns the condition text into postfix form through RPN and converts each
 * postfix token into an element: AND/OR operators, or a condition element tied to the active
 * instance of the named activity. It registers each condition element as a dependency listener,
 * then evaluates the list once into result_. The light constructor only parses the same text to
 * register placeholder listeners and keeps no element list. Evaluation works on a copy of the
 * element list, popping from its end and recursing into operators.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.RPN;
import com.syrerio.apm.util.Trace;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

class RPNCondition
{
	public final static String bin_copyright = "\n\n" +
	"Licensed Materials - Property of Example Vendor \n" + 
	"5698-SWD \n" +
	"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
	"\n\n";

	/**
	 * Parser for the original infix text; its postfix form is kept in rpnCond_ as space-separated
	 * tokens.
	 */
	private RPN condition_;
       	private String rpnCond_;
	/**
	 * Result of the evaluation made in the full constructor; later calls to getResult re-evaluate
	 * without updating it.
	 */
	private RPNCompElement result_;
	/**
	 * Elements in postfix order, operands before their operator; only the full constructor fills
	 * it.
	 */
	private Vector rpnv_;
	private Vector stack_;
	/**
	 * Passed to every ResultElement created here and to each operator evaluation; the light
	 * constructor leaves it false.
	 */
	boolean restart_;
	
	/**
	 * Identify the activity that owns the condition; every element built here receives them.
	 */
	String planID_;
	int recNum_;
	String activityName_;
	int activityID_;
	
	private Trace trace = new Trace(getClass().getName());
	protected Logger log = Logger.getInstance();   
	
	public RPNCondition(String planID, int recNum, String activityName, int activityID, String cond, boolean restart) 
												throws Exception   
	{
		planID_ = planID;
		recNum_ = recNum;
		activityName_ = activityName;
  		activityID_ = activityID;
		
		restart_ = restart;
		rpnv_ = new Vector();
		PlanInstanceManager planInstanceManager = APMHandler.getPlanInstanceManager();
					
		Exception ex = new Exception("Wrong condition "+cond);
		
		// A null or blank condition needs no parsing: the result is a single TRUE element and no
		// listener is registered.
		if(cond == null || cond.trim().equals("")) 
		{
			trace.trace(3, "Condition not present. Result is TRUE");		
			
			result_ = new ResultElement(planID_, recNum_, activityName_, activityID_,
 						RPNElement.TRUE, null, null, restart);
			
			rpnv_.addElement(result_);
			stack_ = new Vector(rpnv_.size());
			return;
		}
		
		trace.trace(4, "Original condition "+cond);
	
		condition_ = new RPN(cond);
		rpnCond_ = condition_.toRPN();
		
		trace.trace(4, "RPN condition "+rpnCond_);
		
		// Splitting on spaces assumes toRPN separates tokens with spaces and that a condition
		// token contains none.
		StringTokenizer rpnt_ = new StringTokenizer(rpnCond_, " ");
		
		StringTokenizer st_ = null;
		String partCond;
		int percentage = RPNElement.PERCENTAGE_100;
		String percStr = "";
		ActivityInstance ai;
		
		try
		{

			while(rpnt_.hasMoreTokens()) 
			{
	
				partCond = rpnt_.nextToken();
				
				trace.trace(3, "Analyze token "+partCond);
	
				if(partCond.equals("AND"))
				{
					trace.trace(4, "AND TOKEN");
					rpnv_.addElement(new ANDElement(planID_, recNum_,
													activityName_, activityID_));
					continue;
				}
				
				if(partCond.equals("OR"))
				{
					trace.trace(4, "OR TOKEN");
					rpnv_.addElement(new ORElement(planID_, recNum_,
											activityName_, activityID_));
					continue;
				}
				
				// A condition token is a type code followed by parenthesised, comma-separated
				// arguments, e.g. "SA(build,50%)" splits into "SA", "build", "50%". Both the type
				// and the activity are required, otherwise the prepared "Wrong condition"
				// exception is thrown.
				st_ = new StringTokenizer(partCond, "(),");
								 
				if(!(st_.hasMoreTokens()))
					throw ex;
				
				String condType = st_.nextToken();	 
				trace.trace(4, "Condition type is "+condType);
				 
				if(!(st_.hasMoreTokens()))
					throw ex;
				  
				String activity = st_.nextToken();
				trace.trace(4, "Activity name is "+activity);
				
				// The element is bound to the active instance of the named activity in this plan,
				// not to the activity name itself.
				ai  = planInstanceManager.getActiveActivityInstance(planID, activity);
				trace.trace(5, "Got activity instance");
				
				RPNCompElement e = null;
				
				trace.trace(2,"condType is ->"+condType.charAt(1)+"<-");
 
				
				// The second character of the type selects the kind of element and the first is
				// passed on as the completion type; a type shorter than two characters throws here
				// and is rethrown by the outer catch.
				if(condType.charAt(1) == RPNElement.ALL)    
				{
					trace.trace(2, "Condition on all");
					if(st_.hasMoreTokens())
					{
						try
						{
							percStr = st_.nextToken();
							
							// A trailing percent sign is optional: "50%" and "50" both give 50;
							// anything unparsable falls back to 100 instead of failing the
							// condition.
							int index = percStr.indexOf('%');
							if ( index != -1 ) {
								percStr = percStr.substring(0,index);
							}
							
							percentage = Integer.parseInt(percStr);
						}
						catch (Exception ee)
						{
						
							trace.trace(1, "Invalid Percentage format"+percStr);
							trace.printStackTrace(4, "Stack trace : ", ee); 
							percentage = RPNElement.PERCENTAGE_100;
						
						}
					}

					else
					{
						trace.trace(4, "Use Default percentage (100%)");
						percentage = RPNElement.PERCENTAGE_100;
					}
					
					e = new CondAllElement(planID, recNum, activityName, activityID, 
				  		  condType.charAt(0), ai, percentage); 
				}
				else if(condType.charAt(1) == RPNElement.GATEWAY)
				{
					trace.trace(2, "Condition on gateway");
					e = new CondGatewayElement(planID, recNum, activityName,
									activityID, condType.charAt(0), ai);
				}
				else if(condType.charAt(1) == RPNElement.DEPOT)
				{
					trace.trace(2, "Condition on depot");
					e = new CondDepotElement(planID, recNum, activityName,
									activityID, condType.charAt(0), ai);
				}
				else if(condType.charAt(1) == RPNElement.TARGET)
				{
					trace.trace(2, "Condition on target");
					e = new CondTargetElement(planID, recNum, activityName,
									activityID, condType.charAt(0), ai);
				}
				else
				{
					// An unknown kind adds a TRUE element and registers no listener.
					trace.trace(1, "INVALID TYPE CONDITION. TRUE is assumed");
					rpnv_.addElement(new ResultElement(planID_, recNum_, activityName_, activityID_,
							RPNElement.TRUE, null, null, restart_));
					continue;
				}
	
		
				// Only elements of the four known kinds reach this point, so each gets exactly one
				// listener keyed by the name of the activity taken from its instance.
				rpnv_.addElement(e);

				//add listener
				APMHandler.getInstance().getDeps().addListener(e, planID_, recNum_,
					ai.getActivity().getName());
			 }

			stack_ = new Vector(rpnv_.size());
			
			trace.trace(5, "Evaluating the condition");
	
			// Evaluation happens once, after every token is parsed and its listener registered.
			result_ = getResult();
	
			trace.trace(5, "Condition evaluated. result is "+result_.getStatus());
			
		}
		catch(Exception  eee)
		{
			// Failures are logged and the same exception is rethrown, so the caller sees the
			// original cause.
			trace.trace(1, "Got Exception "+eee.getMessage());
			trace.printStackTrace(4, "Stack trace : ", eee); 
			throw eee;
		}
	}
	
	/**
	 * Takes the same condition text but builds no elements and evaluates nothing; it only
	 * subscribes a LightElement for each activity the condition names. The extra table is handed
	 * to addListener unchanged.
	 */
	public RPNCondition(String planID, int recNum, String activityName, int activityID, String cond, Hashtable alreadyResultFalseListeners)
												throws Exception
	{
		planID_ = planID;
		recNum_ = recNum;
		activityName_ = activityName;
  		activityID_ = activityID;
		
		
		PlanInstanceManager planInstanceManager = APMHandler.getPlanInstanceManager();
		
		Exception ex = new Exception("Wrong condition "+cond);
		
		trace.trace(3, "Light constructor"); 
		// Unlike the full constructor, a blank condition leaves result_ unset instead of storing
		// TRUE.
		if(cond == null || cond.trim().equals("")) 
		{
			trace.trace(4, "No condition. return");
			return;
		}
		
		condition_ = new RPN(cond);
		  
		rpnCond_ = condition_.toRPN();
		
		trace.trace(4, "Original condition "+cond+" RPN condition "+rpnCond_);
		
		StringTokenizer rpnt_ = new StringTokenizer(rpnCond_, " ");
		
		StringTokenizer st_ = null;
		String partCond;
		String activity;
		
		
		try
		{

			while(rpnt_.hasMoreTokens())
			{
				partCond = rpnt_.nextToken();
	
				trace.trace(3, "Analyze token "+partCond);
	
				// Operators carry no activity, so they are skipped; only operands produce
				// listeners.
				if(partCond.equals("AND"))
					continue;
				
				if(partCond.equals("OR"))
					continue;
				
				st_ = new StringTokenizer(partCond, "(),");
	
  				if(!(st_.hasMoreTokens()))
 					throw ex;
		
				//consume condition type
  				String condType = st_.nextToken();
				
				if(!(st_.hasMoreTokens()))
					throw ex;
			  
				activity = st_.nextToken();
				trace.trace(4, "Activity name is "+activity);				
			   
				//add listener     
				LightElement listener = new LightElement(planID_, recNum_, activityName_,
								activityID_, -1 , null, false);
				APMHandler.getInstance().getDeps().addListener(listener, planID_, recNum_,
					activity, alreadyResultFalseListeners);
				trace.trace(5, "added "+activityName_+" as listener of "+activity); 
				 
  			}
  			 
		}
 		catch(Exception  eee)
 		{
			trace.trace(1, "Got Exception "+eee.getMessage());
			trace.printStackTrace(4, "Stack trace : ", eee); 
 			throw eee;
		}
	}
		
	public RPNCompElement getResult() throws Exception
	{
  		// Evaluation removes elements from the vector it is given, so it works on a copy;
  		// Vector.clone is shallow, so the same element objects are reused on every call.
  		return evaluate( (Vector) rpnv_.clone() ); 
		
	}

	public void setRestart(boolean restart) {
		restart_ = restart;
	}
	
	public boolean getRestart() {
		return restart_;
	}
	
	/**
	 * Consumes postfix elements from the end. For [A, B, AND] it pops AND, then op1 = B and op2 =
	 * A, and returns AND.evaluate(B, A, restart_); nested operators recurse the same way, so each
	 * call removes exactly the elements of one subexpression.
	 */
	private RPNCompElement evaluate(Vector v) throws Exception
	{
		trace.trace(5, ">>> RPNCondition.evaluate");

		RPNCompElement op1 = null;
		RPNCompElement op2 = null;
		RPNElement el = null;
		
		try
		{
			el = (RPNElement) v.lastElement();
			trace.trace(5, "got last element");
	
			// An empty vector makes lastElement throw, which is caught below and turned into TRUE.
			v.removeElementAt(v.size() - 1);
		}
		catch(Exception e)
		{
			trace.trace(1, "Incongruent vector. Assume condition TRUE");
			trace.printStackTrace(4, "Stack trace : ", e); 
			trace.trace(5, "<<< RPNCondition.evaluate");
			return new ResultElement(planID_, recNum_, activityName_, activityID_,
							RPNElement.TRUE, null, null, restart_);   
		}	

		if(el instanceof RPNOpElement)
		{
			trace.trace(5, "Operator found");
			RPNOpElement opEl = (RPNOpElement) el;
			
			// An operator needs two operands left in the vector; running out before either one is
			// an error rather than a default.
			if(v.size() == 0)
			{
				trace.trace(1, "Wrong condition, missing operators");
				throw new Exception("missing first operator");
			}	
						
			op1 = evaluate(v);

			if(v.size() == 0)
			{
				trace.trace(1, "Wrong condition, missing operators");
				throw new Exception("missing second operator");
			}	
						
			op2 = evaluate(v);
			
			return opEl.evaluate(op1, op2, restart_); 
		}
		
		else
		{
			trace.trace(5, "<<< RPNCondition.evaluate");
			// Anything that is not an operator must be an operand element; the cast fails
			// otherwise.
			return (RPNCompElement) el;
		}
	}
}
