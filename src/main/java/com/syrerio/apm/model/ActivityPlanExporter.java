package com.syrerio.apm.model;

import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.APMError;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * this class is used to export an object into an xml stream/writer
 */
public class ActivityPlanExporter
{    
	public static void main(String[] args) throws Exception
	{
	}
    
    /*
     * Creates a new ActivityPlanExporter objects
     */
    public ActivityPlanExporter(Hashtable plugins_, int tz_)
	{
		// tz_ is a minute offset added to every absolute date before formatting. plugins_ may be
		// null, and then activity parameters are exported untranslated.
		this.tz_ = tz_;
		this.plugins_ = plugins_;
	}
    
    /**
     * export the xml onto an output stream
     * @param stream the output stream where to export the object
     * @param plan the ActivityPlan to be exported
     */
    public boolean serialize(OutputStream stream, Object plan)
	{
		// create the document
		Document doc = buildTree((ActivityPlan)plan);

		// create the format for the output
		OutputFormat format = new OutputFormat(doc);
		String enc = System.getProperty("file.encoding");        
		format.setEncoding((String) null);        
		// the DOCTYPE gets system id apm_plan.dtd and no public id.
		format.setDoctype(null, "apm_plan.dtd");

		setFormatProperties(format);
		BaseMarkupSerializer ser = new XMLSerializer(stream, format);
		try {
			// serialize the document onto the stream
			ser.serialize(doc);
		} catch (IOException e) {
			System.err.println(e);
			return false;
		}
		// the result is true when the write succeeds. An IOException is printed to standard error
		// and false is returned.
		return true;
	}
    
    /**
     * export the xml onto a Writer
     * @param writer the Writer where to export the ActivityPlan
     * @param plan the ActivityPlan object to be exported
     */
    public boolean serialize(Writer writer, Object plan)
	{
		// create the tree
		Document doc = buildTree((ActivityPlan)plan);

		// creates the format for the output
		OutputFormat format = new OutputFormat(doc);
		String enc = System.getProperty("file.encoding");        
		format.setEncoding((String) null);        
		format.setDoctype(null, "apm_plan.dtd");
       
		setFormatProperties(format);
		BaseMarkupSerializer ser = new XMLSerializer(writer, format);        
		// serialize the tree to the Writer
		try {
			ser.serialize(doc);
			// the writer is closed only when serialization succeeds; after an IOException it stays
			// open. The OutputStream overload never closes its stream.
			writer.close();
		} catch (IOException e) {
			System.err.println(e);
			return false;
		}
		return true;
	}
    
    /**
     * create the entire document DOM tree
     * @param plan the ActivityPlan object containing all the data for the plan
     */
	private Document buildTree(ActivityPlan plan)
	{
		// create a new Document
		DocumentImpl planDocument = new DocumentImpl();        
		Node parent = null;

		// create the activity plan entry
		Element planElement = addPlanEntry(planDocument);
		// create the plan name
		addPlanNameNode(planDocument, planElement, plan.getName());
		// create the description
		addPlanDescriptionNode(planDocument, planElement,plan.getDescription());
		// create the priority
		addPlanPriorityNode(planDocument, planElement, plan.getPriority());
		// create the submit paused
		addPlanSubmitPausedNode(planDocument, planElement, plan.isSubmittedPaused());
		// create the start_not_before
		addPlanStartNotBeforeNode(planDocument, planElement, plan.getStartNotBefore());
		// create the compl_not_after
		addPlanCompleteNotAfterNode(planDocument, planElement, plan.getAbsoluteCompleteNotAfter(), plan.getRelativeCompleteNotAfter());
		// create the cancel_at_cutoff
		addPlanCancelAtCutoffNode(planDocument, planElement, plan.cancelAtCutoff());
		// create the stop_on_error
		addPlanStopOnErrorNode(planDocument, planElement, plan.getStopPlanOnErrorLevel());
		// create the mail address
		addPlanMailIdNode(planDocument, planElement, plan.getMailAddress());
		// create post notice flag
		addPlanPostNoticeNode(planDocument, planElement, plan.postNotice());

		// create final activity
		int finalActivity = plan.getTerminationActivity();
		// -1 means the plan has no termination activity; only then is final_activity left out.
		if (finalActivity != -1)
		    addPlanFinalActivityNode(planDocument, planElement, plan.getActivityNameById(finalActivity));
		// create targets resource type
		addTargetResourceTypeNode(planDocument, planElement, plan.getTargetResourceType());
		// create targets nodes
		addPlanTargetsNode(planDocument, planElement, plan.getTargetsSpecs(), 'i');
		// create excl targets nodes
		addPlanTargetsNode(planDocument, planElement, plan.getTargetsSpecs(), 'e');
		// create targets computation node
		addPlanTargetsComputation(planDocument, planElement, plan.getTargetsComputation());
		// create frequency information node
		addPlanFrequencyInformationNode(planDocument, planElement, plan.getFreqInfo());
		// create variables nodes
		addPlanVariables(planDocument, planElement, plan.getVariables());
		// create activities nodes
		addPlanActivities(planDocument, planElement, plan.getSortedActivities());
	    
		// the plan element becomes the document root only after all its children are attached.
		if (parent == null)
		    planDocument.appendChild(planElement);
		else
		    parent.appendChild(planElement);
		return planDocument;
	}

	/**
     * create an "activity plan" node
     * @param doc the Document
     * @return the "activity plan" node
     */
	public Element addPlanEntry(Document doc)
	{
		return doc.createElement(ACTIVITY_PLAN);
	}
    
	/**
	 * create an "activity" node
	 * @param doc the Document
	 * @return the "activity" node
	 */
	public Element addActivityEntry(Document doc)
	{
		return doc.createElement(ACTIVITY);
	}

	public Element addFreqInfoEntryEntry(Document doc)
	{
		return doc.createElement(FREQ_INFO);
	}
    
	/**
     * create an "variable" node
     * @param doc the Document
     * @return the "variable" node
     */
	public Element addVariableEntry(Document doc)
	{
		return doc.createElement(PLAN_VARIABLE);
	}
    
    /**
     * create a "parameter" node
     * @param doc the Document
     * @return the "parameter" node
     */
	public Element addActivityParameterEntry(Document doc)
	{
		return doc.createElement(ACTIVITY_PARAMETER);
	}
    
    /**
     * create a "execution window" node
     * @param doc the Document
     * @return "execution_window" node
     */
	public Element addActivityExecutionWindowEntry(Document doc)
	{
		return doc.createElement(ACTIVITY_EXECUTION_WINDOW);
	}
    
   /**
    * create the "name" node of the activity plan
    * @param doc the Document
    * @param parent the "activity plan" node
    * @param planName the string containing the name
    */
	public void addPlanNameNode(Document doc, Element parent, String planName)
	{
		// a null plan name produces no name element; an empty string still produces one.
		addNode(doc, parent, planName, PLAN_NAME);
	}
    
	/**
     * create a "description" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param desc the string containing the description
     */
	public void addPlanDescriptionNode(Document doc, Element parent, String desc)
	{
		// both a null and an empty description are left out.
		if ((desc != null) && (!desc.equals("")))
		    addNode(doc, parent, desc, PLAN_DESCRIPTION);
	}
    
	/**
     * create a "priority" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param priority the int containing the priority
     */
	public void addPlanPriorityNode(Document doc, Element parent, int priority)
	{
		String val = "";
		// 10, 20 and 30 map to low, medium and high; any other value, including 0 or a negative
		// number, is written as normal.
		switch (priority)
		{
		  case 10:
			  val = "low";
			  break;
		  case 20:
			  val = "medium";
			  break;
		  case 30:
			  val = "high";
			  break;
		  default:
			  val = "normal";
			  break;
		}
		addNode(doc, parent, val, PLAN_PRIORITY);
	}
    
	/**
     * create a "submit paused" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param paused the boolean containing the submit paused value
     */
	public void addPlanSubmitPausedNode(Document doc, Element parent, boolean paused)
	{
		// booleans are written as "y" or "n".
		addNode(doc, parent, paused?"y":"n", PLAN_SUBMIT_PAUSED);
	}
    
	/**
     * create an "start_not_before" node  of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param startNotBefore the Date object containing the start_not_before value
     */
	public void addPlanStartNotBeforeNode(Document doc, Element parent, Date startNotBefore)
	{
		if (startNotBefore == null)
			return;
        
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");          
		// calendar_ is one field shared by every absolute-date method of this exporter. It is
		// reset and reloaded on each call, so calls on the same instance must not run at the same
		// time.
		calendar_.clear();
		calendar_.setTime(startNotBefore);
		// tz_ is a minute offset split into whole hours and leftover minutes that both keep tz_'s
		// sign. For example, -330 gives -5 hours and -30 minutes, and 90 gives 1 hour and 30
		// minutes. Integer division truncates toward zero, so the two parts always add back up to
		// tz_.
		int hours = tz_/60;
		int minutes = tz_>0?tz_ % 60 : -((-tz_) % 60);

		// the offset is added to the instant, and sdf then formats it in the JVM default time
		// zone, so the written text depends on both tz_ and that zone.
		calendar_.add(Calendar.HOUR, hours);
		calendar_.add(Calendar.MINUTE, minutes);
        
		addNode(doc, parent, sdf.format(calendar_.getTime()), PLAN_START_NOT_BEFORE);
	}
    
	/**
     * Create a "compl_not_after" node
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param date the date of completion up to which the activity has to be completed
     * @param time the time object containing time up to which the activity plan has to be completed
     */
	public void addPlanCompleteNotAfterNode(Document doc, Element parent, Date date, String time)
	{
		// just check if we have to export a relative or absolute complete_not_after
		if (date != null)
		{
			// absolute ..
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");                
			calendar_.clear();
			calendar_.setTime(date);
			// same offset arithmetic as addPlanStartNotBeforeNode, e.g. tz_ = 90 moves the time 1
			// hour 30 minutes later.
			int hours = tz_/60;
			int minutes = tz_>0?tz_ % 60 : -((-tz_) % 60);

			calendar_.add(Calendar.HOUR, hours);
			calendar_.add(Calendar.MINUTE, minutes);
            
			addNode(doc, parent, sdf.format(calendar_.getTime()), PLAN_COMPLETE_NOT_AFTER);
		}
		else
		{
			if (time != null)
			{
				// relative ..
				int index = time.indexOf(':');
				// the relative value must be "hours:minutes". Without a colon, or if either side
				// is not an integer, no compl_not_after node is written at all.
				if (index == -1)
					return;
				int h = 0;
				int m = 0;
				try
				{
				    h = Integer.parseInt(time.substring(0, index));
				    m = Integer.parseInt(time.substring(index+1));
				}
				catch(Exception e)
				{
					return;
				}
				// the numbers are written back without zero padding, so "02:05" becomes "2:5".
				addNode(doc, parent, "" + h + ":" + m, PLAN_COMPLETE_NOT_AFTER);
			}
		}
	}
    
	/**
     * create a "cancel_at_cutoff" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param cancel the boolean containing the value of the "cancel_at_cutoff" node
     */
	public void addPlanCancelAtCutoffNode(Document doc, Element parent, boolean cancel)
	{
		addNode(doc, parent, cancel?"y":"n", PLAN_CANCEL_AT_CUTOFF);
	}
    
	/**
     * create a "stop_on_error" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param error_level the int containing the value of the "stop_on_error" node
     */
	public void addPlanStopOnErrorNode(Document doc, Element parent, int error_level)
	{
		// only levels 1 to 3 produce a stop_on_error node; any other value leaves it out.
		switch (error_level)
		{
		  case APMError.WARNING:
			  addNode(doc, parent, "warning", PLAN_STOP_ON_ERROR);
			  break;
		  case APMError.ERROR:
			  addNode(doc, parent, "error", PLAN_STOP_ON_ERROR);
			  break;
		  case APMError.FATAL:
			  addNode(doc, parent, "fatal", PLAN_STOP_ON_ERROR);
			  break;
		}
	}
    
	/**
     * create a "mail_id" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param mail the String containing the address where to send notification messages
     */
	public void addPlanMailIdNode(Document doc, Element parent, String mail)
	{
		// create the node only if we have a not-empty string
		if ((mail != null) && (!mail.equals("")))
		    addNode(doc, parent, mail, PLAN_MAIL_ID);
	}
    
    /**
     * create a "post_notice" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param post a boolean indicating whether to post a notice when a plan terminates
     */
    public void addPlanPostNoticeNode(Document doc, Element parent, boolean post)
	{
		addNode(doc, parent, post ? "y" : "n", PLAN_POST_NOTICE);
	}
    
	/**
     * create a "final_activity" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param finalActivity a string containing the name of the final activity
     */
	public void addPlanFinalActivityNode(Document doc, Element parent, String finalActivity)
	{
		addNode(doc, parent, finalActivity, PLAN_FINAL_ACTIVITY);
	}
    
	/**
     * export the resource type of the targets
     * @param doc the Document
     * @param parent the "activity_plan"/"activity" node
     * @param targetResourceType the int containing the target resource type
     */
	public void addTargetResourceTypeNode(Document doc, Element parent, int targetResourceType)
	{
		String text = ActivityPlan.getResourceTypeFromInt(targetResourceType);
		// a type that getResourceTypeFromInt cannot name returns null, and no node is written.
		if (text != null)
		    addNode(doc, parent, text, TARGET_RESOURCE_TYPE);
	}
    
	/**
     * create a "targets" node of the activity plan
     * @param doc the Document
     * @param parent the "activity plan" node
     * @param targetsSpecs the targets specifications of the plan
     * @param type 'i' for included targets, any other value for excluded targets
     */
	public void addPlanTargetsNode(Document doc, Element parent, TargetsSpecs targetsSpecs, char type)
	{
		if (targetsSpecs == null) return;
		String attributeValue = "";
		SingleTargetsSpec targetSpec = null;
		Vector targets = null;
		// 'i' selects included targets; any other character selects excluded ones.
		if (type == 'i')
			targets = targetsSpecs.getInclTargetsSpecs();
		else
			targets = targetsSpecs.getExclTargetsSpecs();
		
		// a null vector for the chosen kind writes nothing, while an empty vector simply loops
		// zero times.
		if (targets == null)
		    return; 

		Element el = null;
		for (int i=0; i<targets.size(); i++)
		{
			targetSpec = (SingleTargetsSpec)targets.elementAt(i);
			attributeValue = targetSpec.getXMLType();
			el = null;
			if (type == 'i')
			    el = doc.createElement(PLAN_INCL_TARGETS);
			else
			    el = doc.createElement(PLAN_EXCL_TARGETS);
			// the type attribute comes from getXMLType and the text content from getSpecString,
			// one element per spec in vector order.
			el.setAttribute(TARGET_ATTRIBUTE_NAME, attributeValue);
			el.appendChild(doc.createTextNode(targetSpec.getSpecString()));
			parent.appendChild(el);
		}
	}

	/**
     * export the computation of the targets 
     * @param doc the Document
     * @param parent the "activity_plan" node
     * @param computation the string containing the targets computation
     */
	public void addPlanTargetsComputation(Document doc, Element parent, String computation)
	{
		if (computation == null)
		    return;
		addNode(doc, parent, computation, PLAN_TARGETS_COMPUTATION);
	}
    
	/**
     * create a frequency information node
     * @param doc the Document
     * @param parent the parent node to which "frequency_information" node has to be added
     * @param freqInfo the FrequencyInformation structure to be exported
     */
	public void addPlanFrequencyInformationNode(Document doc, Element parent, FrequencyInformation freqInfo)
	{
		// a plan without frequency information gets no frequency_information node.
		if (freqInfo == null)
		    return;
        
		int recursionType = freqInfo.getRecursionType();
		Element el = null;
		// the container is built first and attached only at the end, so a rejected recursion type
		// leaves no trace in the document.
		el = addFreqInfoEntryEntry(doc);
        
		// 1 = days of week, 2 = days of month, 3 = date interval, 4 = time interval
		switch (recursionType)
		{
		  case FrequencyInformation.DAYSOFWEEK:
			  addPlanFreqInfoDaysOfWeekNode(doc, el, freqInfo.getInfo());
			  break;
		  case FrequencyInformation.DAYSOFMONTH:
			  addPlanFreqInfoDaysOfMonthNode(doc, el, freqInfo.getInfo());
			  break;
		  case FrequencyInformation.DATEINTERVAL:
			  addPlanFreqInfoDateIntervalNode(doc, el, freqInfo.getInfo());
			  break;
		  case FrequencyInformation.TIMEINTERVAL:
			  addPlanFreqInfoTimeIntervalNode(doc, el, freqInfo.getInfo());
			  break;
		  default:
			  return;
		}
        
		// these children follow the interval child, and each is appended in call order, which is
		// the order they appear in the output.
		addPlanFreqInfoStopOnOverlapNode(doc, el, freqInfo.getStopOnOverlap());
		addPlanFreqInfoStopRecOnErrorLevelNode(doc, el, freqInfo.getStopOnErrorLevel());
		addPlanFreqInfoExpirationDateNode(doc, el, freqInfo.getAbsoluteExpirationDate(), freqInfo.getRelativeExpirationDate());
		addPlanFreqInfoTargetsResolutionNode(doc, el, freqInfo.isTargetResolutionDynamic());
        
		parent.appendChild(el);
	}
    
	/**
     * create a freq info 'date interval' node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param data a string containing the date interval
     */
	public void addPlanFreqInfoDateIntervalNode(Document doc, Element parent, String data)
	{
		addNode(doc, parent, data, FREQ_INFO_DATE_INTERVAL);
	}
    
	/**
     * creates a freq info "time interval" node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param data a string containing the freq info time interval data
     */
	public void addPlanFreqInfoTimeIntervalNode(Document doc, Element parent, String data)
	{
		addNode(doc, parent, data, FREQ_INFO_TIME_INTERVAL);
	}
    
	/**
     * creates a frequency info "days_of_week" node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param data a string containing the days_of_week
     */
	public void addPlanFreqInfoDaysOfWeekNode(Document doc, Element parent, String data)
	{
		addNode(doc, parent, data, FREQ_INFO_DAYS_OF_WEEK);
	}
    
	/**
     * create a freq info "days_of_month" node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param data a string containing the days of the month
     */
	public void addPlanFreqInfoDaysOfMonthNode(Document doc, Element parent, String data)
	{
		addNode(doc, parent, data, FREQ_INFO_DAYS_OF_MONTH);
	}
    
	/**
     * create a freq info "stop_on_overlap" node 
     * @param doc the Doument
     * @param parent the "frequency_information" node
     * @param data a boolean 
     */
    public void addPlanFreqInfoStopOnOverlapNode(Document doc, Element parent, boolean data)
	{
		addNode(doc, parent, data?"y":"n", FREQ_INFO_STOP_ON_OVERLAP);
	}
    
	/**
     * create a freq info "stop_rec_on_error_level" node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param stopOnErrorLevel the int containing the error level
     */
	public void addPlanFreqInfoStopRecOnErrorLevelNode(Document doc, Element parent, int stopOnErrorLevel)
	{
		// only levels 1 to 3 produce a node; any other value leaves stop_rec_on_error_level out.
		switch (stopOnErrorLevel)
		{
		  case APMError.WARNING:
			  addNode(doc, parent, "warning", FREQ_INFO_STOP_REC_ON_ERROR_LEVEL);
			  break;
		  case APMError.ERROR:
			  addNode(doc, parent, "error", FREQ_INFO_STOP_REC_ON_ERROR_LEVEL);
			  break;
		  case APMError.FATAL:
			  addNode(doc, parent, "fatal", FREQ_INFO_STOP_REC_ON_ERROR_LEVEL);
			  break;
		}
	}
    
	/**
     * create a freq info "expiration_date" node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param absoluteExpirationDate the absolute expiration date
     * @param relativeExpirationDate the relative expiration date
     */
	public void addPlanFreqInfoExpirationDateNode(Document doc, Element parent, Date absoluteExpirationDate, String relativeExpirationDate)
	{
		// just check if we have to export a relative or absolute expiration_date
		if (absoluteExpirationDate != null)
		{
			// absolute ..
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			calendar_.clear();
			calendar_.setTime(absoluteExpirationDate);
            // same offset arithmetic as addPlanStartNotBeforeNode, e.g. tz_ = -330 moves the time
            // 5 hours 30 minutes earlier.
            int hours = tz_/60;
			int minutes = tz_>0?tz_ % 60 : -((-tz_) % 60);

			calendar_.add(Calendar.HOUR, hours);
			calendar_.add(Calendar.MINUTE, minutes);
            
			addNode(doc, parent, sdf.format(calendar_.getTime()), FREQ_INFO_EXPIRATION_DATE);
		}
		else
		{
			if (relativeExpirationDate != null)
			{
				// relative ..
				int index = relativeExpirationDate.indexOf(':');
				// the relative value must be "hours:minutes". Without a colon, or if either side
				// does not parse as an integer, the expiration_date node is left out.
				if (index == -1)
					return;
				int h = 0;
				int m = 0;
				try{
					h = Integer.parseInt(relativeExpirationDate.substring(0, index));
					m = Integer.parseInt(relativeExpirationDate.substring(index+1));
				}
				catch (Exception e)
				{
					return;
				}
				// the numbers are written back without zero padding, so "01:00" becomes "1:0".
				addNode(doc, parent, "" + h + ":" + m, FREQ_INFO_EXPIRATION_DATE);
			}
		}
	}
    
	/**
     * create a freq info "targets_resolution" node
     * @param doc the Document
     * @param parent the "frequency_information" node
     * @param data true for a dynamic targets resolution, false for a static one
     */
	public void addPlanFreqInfoTargetsResolutionNode(Document doc, Element parent, boolean data)
	{
		// true is written as "dynamic", false as "static".
		addNode(doc, parent, data?"dynamic":"static", FREQ_INFO_TARGETS_RESOLUTION);
	}
    
	/**
     * create variables nodes
     * @param doc the Document
     * @param parent the "activity_plan" node
     * @param variables the Hashtable containing the valirables of the plan
     */    
	public void addPlanVariables(Document doc, Element parent, Hashtable variables)
	{
		if (variables == null)
		    return;
		// variables come out in Hashtable enumeration order. Keys and values are cast to String,
		// so every entry must be a String pair.
		Enumeration keys = variables.keys();
		while (keys.hasMoreElements())
		{
			Element el = addVariableEntry(doc);
			String key = (String)keys.nextElement();
			String value = (String)variables.get(key);
			addPlanVariableNameNode(doc, el, key);
			addPlanVariableValueNode(doc, el, value);
			parent.appendChild(el);
		}
	}
    
	/**
     * create a "name" node for a variable
     * @param doc the Document
     * @param parent the "variable" node
     * @param text the String containing the name for a plan variable
     */
	public void addPlanVariableNameNode(Document doc, Element parent, String text)
	{
		addNode(doc, parent, text, PLAN_VARIABLE_NAME);
	}
    
	/**
     * create a "value" node for a variable
     * @param doc the Document
     * @param parent the "variable" node
     * @param text the String containing the value for a plan variable
     */
	public void addPlanVariableValueNode(Document doc, Element parent, String text)
	{
		addNode(doc, parent, text, PLAN_VARIABLE_VALUE);
	}
    
	/**
     * create the activities nodes
     * @param doc the Document
     * @param parent the "activity_plan" node
     * @param activities the Enumaration containing the activitues
     */
	public void addPlanActivities(Document doc, Element parent, Enumeration activities)
	{
		if (activities == null)
		    return;

		while (activities.hasMoreElements())
		{
			Element el = addActivityEntry(doc);
			Activity activity = (Activity)activities.nextElement();
			// each activity's children are appended in this order, which is their order in the
			// output.
			addActivityApplicationNode(doc, el, activity.getApplicationID());
			addActivityNameNode(doc, el, activity.getName());
			addActivityDescriptionNode(doc,  el, activity.getDescription());
			addTargetResourceTypeNode(doc, el, activity.getTargetResourceType());
			addActivityTargetsNode(doc, el, activity.getTargetsSpecs(), 'i');
			addActivityTargetsNode(doc, el, activity.getTargetsSpecs(), 'e');
			addActivityTargetsComputation(doc, el, activity.getTargetsComputation());
			addActivityExecWindows(doc, el, activity.getTimeConstraints());
			addActivityOperationNode(doc, el, activity.getOperationID());
			addActivityConditionNode(doc, el, activity.getCondition());
			addActivityParameters(doc, el, activity, activity.getParameters()); 
			parent.appendChild(el);
		}
	}
    
	/**
     * create execution windows nodes
     * @param doc the Document
     * @param parent the "activity" node
     * @param timeConstraintsInfo the TimeConstraints containing the execution windows
     */
	public void addActivityExecWindows(Document doc, Element parent, TimeConstraints timeConstraintsInfo)
	{
		if (timeConstraintsInfo == null)
		    return;
		
		// windows are written in the order the collection enumerates them, each as a start_at
		// followed by a suspend_at.
		Enumeration enum_ = timeConstraintsInfo.getExecutionWindows ().elements();
		while (enum_.hasMoreElements())
		{
			Element el = addActivityExecutionWindowEntry(doc);
			ExecutionWindow window = (ExecutionWindow)enum_.nextElement();
			addActivityExecWinStartAtNode(doc, el, window.getDayOfWeekStart(), window.getStartTime());
			addActivityExecWinSuspendAtNode(doc, el, window.getDayOfWeekEnd(), window.getEndTime());
			parent.appendChild(el);
		}
	}
    
	/**
     * create parameters nodes
     * @param doc the Document
     * @param parent the "activity" node
     * @param activity the activity owning the parameters
     * @param parameters the Hashtable containing the data for the activity parameters
     */
	public void addActivityParameters(Document doc, Element parent, Activity activity, Hashtable parameters)
	{
		if (parameters == null)
		    return;
        
		// if we're exporting to a document, the plugin has to translate the parameter values
		// into the format the TWS indicate
		try
		{
			// plugins_ maps an application ID to its ISchedulableApplication, which rewrites the
			// parameters using mode 1 and tz_. If there is no plugin for the ID, the entry has
			// another type, or the plugin throws, the exception is swallowed and the untranslated
			// table is exported.
			if (plugins_ != null)
				parameters = ((ISchedulableApplication)(plugins_.get(activity.getApplicationID()))).translateParameters(activity.getOperationID(), parameters, ISchedulableApplication.INTERNAL_TO_EXTERNAL, tz_);
		}
		catch (Exception e)
		{
		}

		// Hashtable enumeration order is not insertion order, so parameter order in the output can
		// differ from the order they were added.
		Enumeration enum_ = parameters.keys();
		while (enum_.hasMoreElements())
		{
			Element el = addActivityParameterEntry(doc);
			String key = (String)enum_.nextElement();
			String value = (String)parameters.get(key);
			// parameters with an empty value are skipped, and the parameter element already
			// created for them is discarded. Values must be non-null Strings, since equals is
			// called on each one.
			if (value.equals(""))
			    continue;
			addActivityParameterNameNode(doc, el, key);
			addActivityParameterValueNode(doc, el, value);
			parent.appendChild(el);
		}
	}
    
	/**
     * create a node for the name of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param activityName the String containing the name of the activity
     */
	public void addActivityNameNode(Document doc, Element parent, String activityName)
	{
		addNode(doc, parent, activityName, ACTIVITY_NAME);
	}
    
	/**
     * create a node for the description of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param activityDesc the String containing the description of the activity
     */
	public void addActivityDescriptionNode(Document doc, Element parent, String activityDesc)
	{
		// both a null and an empty description are left out.
		if ((activityDesc != null) && (!activityDesc.equals("")))
		    addNode(doc, parent, activityDesc, ACTIVITY_DESCRIPTION);
	}
        
	/**
     * create a node for the application of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param activityApplication the String containing the application of the activity
     */
	public void addActivityApplicationNode(Document doc, Element parent, String activityApplication)
	{
		addNode(doc, parent, activityApplication, ACTIVITY_APPLICATION);
	}
    
	/**
     * create a node for the targets of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param targetsSpecs the targets specifications of the activity
     * @param type 'i' for included targets, any other value for excluded targets
     */
	public void addActivityTargetsNode(Document doc, Element parent, TargetsSpecs targetsSpecs, char type)
	{
		if (targetsSpecs == null)
		    return;

		String targetName = "";
		Vector targets = null;
		String attributeValue;
		if (type == 'i')
			targets = targetsSpecs.getInclTargetsSpecs();
		else
			targets = targetsSpecs.getExclTargetsSpecs();

		SingleTargetsSpec targetSpec = null;
        
		if (targets == null) return;

		Element el = null;
		for (int i=0; i<targets.size(); i++)
		{
			el = null;
			targetSpec = (SingleTargetsSpec)targets.elementAt(i);
			attributeValue = targetSpec.getXMLType();
			if (type == 'i')
			    el = doc.createElement(ACTIVITY_INCL_TARGETS);
			else
			    el = doc.createElement(ACTIVITY_EXCL_TARGETS);
			// the type attribute comes from getXMLType and the text content from getSpecString,
			// one element per spec in vector order.
			el.setAttribute(TARGET_ATTRIBUTE_NAME, attributeValue);
			el.appendChild(doc.createTextNode(targetSpec.getSpecString()));
			parent.appendChild(el);
		}
	}
    
	/**
     * create a node for the targets computation of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param targetsComputation the String containing the targets computation of the activity
     */
	public void addActivityTargetsComputation(Document doc, Element parent, String targetsComputation)
	{
		if (targetsComputation == null)
		    return;
		addNode(doc, parent, targetsComputation, ACTIVITY_TARGETS_COMPUTATION);
	}
    
	/**
     * create a node for the operations of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param activityOperation the String containing the operation of the activity
     */
	public void addActivityOperationNode(Document doc, Element parent, String activityOperation)
	{
		addNode(doc, parent, activityOperation, ACTIVITY_OPERATION); 
	}
    
	/**
     * create a node for the condition of the activity
     * @param doc the Document
     * @param parent the "activity" node
     * @param activityCondition the String containing the condition of the activity
     */
	public void addActivityConditionNode(Document doc, Element parent, String activityCondition)
	{
		// both a null and an empty condition are left out.
		if ((activityCondition != null) && (!activityCondition.equals("")))
		    addNode(doc, parent, activityCondition, ACTIVITY_CONDITION);
	}
    
	/**
     * creates a node for activity execution window start_at node
     * @param doc the Document
     * @param parent the "execution_window" node
     * @param dayOfWeek the int containing the day of the week
     * @param startTime the Date object containing the time
     */
	public void addActivityExecWinStartAtNode(Document doc, Element parent, int dayOfWeek, Date startTime)
	{
		// startTime must not be null. The text is the value from ApmToJdk, a comma and a space,
		// then the 24-hour time, e.g. "2, 08:30". Unlike plan dates, no tz_ shift is applied here.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        
		addNode(doc, parent, TimeConstraints.ApmToJdk(dayOfWeek) + ", "
			+ sdf.format(startTime), ACTIVITY_EXECUTION_WINDOW_START_AT);
	}
    
	/**
     * creates a node for activity execution window suspend_at node
     * @param doc the Document
     * @param parent the "execution_window" node
     * @param dayOfWeek the int containing the day of the week
     * @param endTime the Date object containing the time
     */
	public void addActivityExecWinSuspendAtNode(Document doc, Element parent, int dayOfWeek, Date endTime)
	{
		// endTime must not be null; it uses the same "day, HH:mm" layout as start_at, with no tz_
		// shift.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        
		addNode(doc, parent, TimeConstraints.ApmToJdk(dayOfWeek) + ", "
			+ sdf.format(endTime), ACTIVITY_EXECUTION_WINDOW_SUSPEND_AT);
	}
        
	/**
     * create a node for the name of an activity parameter
     * @param doc the Document
     * @param parent the "parameter" node
     * @param text the String containing the name of the parameter
     */
	public void addActivityParameterNameNode(Document doc, Element parent, String text)
	{
		addNode(doc, parent, text, ACTIVITY_PARAMETER_NAME);
	}
    
	/**
     * create a node for the value of an activity parameter
     * @param doc the Document
     * @param parent the "parameter" node
     * @param text the String containing the value of the parameter
     */
	public void addActivityParameterValueNode(Document doc, Element parent, String text)
	{
		addNode(doc, parent, text, ACTIVITY_PARAMETER_VALUE);
	}
    
	/**
     * method used to set the output format for the xml
     * @param format the output format object
     */
	private void setFormatProperties(OutputFormat format)
	{
		// output is indented by 4 spaces, lines wrap at 128 characters, and line endings follow
		// the platform line.separator.
		format.setIndenting(true);
		format.setIndent(4);
		format.setLineWidth(128);
		format.setLineSeparator(System.getProperty("line.separator"));        
	}
        
	/**
	 * keyed by activity application ID; each value must be an ISchedulableApplication for
	 * translation to take place.
	 */
	private Hashtable plugins_ = null;
    
	/**
     * create a document containing only the "activity_plan" root node
     * @return a DocumentImpl object containing the "activity_plan" node
     */
	private Document createRoot()
	{
		DocumentImpl doc = new DocumentImpl();
		Element ele = doc.createElement(ACTIVITY_PLAN);
		doc.appendChild(ele);
		return doc;
	}
    
	/**
     * add a node containg a specified text
     * @param doc the Document
     * @param parent the parent node to whith the created node will be attached
     * @param text the text in the created node
     * @param type the type of the node
     */
	private void addNode(Document doc, Element parent, String text, String type)
	{
		// a null text or null tag writes nothing, so every caller that passes a possibly null
		// value gets an optional element.
		if ((text == null) || (type == null))
		    return;
		Node child = doc.createElement(type);
		child.appendChild(doc.createTextNode(text));
		parent.appendChild(child);
	}
    
	/**
	 * minutes, positive or negative, added to start_not_before, absolute compl_not_after and
	 * absolute expiration_date.
	 */
	private int tz_;
	GregorianCalendar calendar_ = new GregorianCalendar();
    
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n" +
		"5698-SWD \n" +
		"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    
	/*
	 * Activity Plan APM XML schema constants
	 */
	private static final String ACTIVITY_PLAN = "activity_plan";
	/**
	 * "name" is also used under variable, activity and parameter; which one is meant follows from
	 * the parent element.
	 */
	private static final String PLAN_NAME = "name";
	private static final String PLAN_DESCRIPTION = "description";
	private static final String PLAN_PRIORITY = "priority";
	private static final String PLAN_SUBMIT_PAUSED = "submit_paused";
	private static final String PLAN_START_NOT_BEFORE = "start_not_before";
	private static final String PLAN_COMPLETE_NOT_AFTER = "compl_not_after";
	private static final String PLAN_CANCEL_AT_CUTOFF = "cancel_at_cutoff";
	private static final String PLAN_STOP_ON_ERROR = "stop_on_error";
	private static final String PLAN_MAIL_ID = "mail_id";
	private static final String PLAN_POST_NOTICE = "post_notice";
	private static final String PLAN_FINAL_ACTIVITY = "final_activity";
	private static final String FREQ_INFO = "frequency_information";
	private static final String FREQ_INFO_DAYS_OF_WEEK = "days_of_week";
	private static final String FREQ_INFO_DAYS_OF_MONTH = "days_of_month";
	private static final String FREQ_INFO_DATE_INTERVAL = "date_interval";
	private static final String FREQ_INFO_TIME_INTERVAL = "time_interval";
	private static final String FREQ_INFO_STOP_ON_OVERLAP = "stop_on_overlap";
	private static final String FREQ_INFO_STOP_REC_ON_ERROR_LEVEL = "stop_rec_on_error_level";
	private static final String FREQ_INFO_EXPIRATION_DATE = "expiration_date";
	private static final String FREQ_INFO_TARGETS_RESOLUTION = "targets_resolution";
	private static final String TARGET_RESOURCE_TYPE = "target_resource_type";
	/**
	 * "targets" and "excl_targets" are the same tags at plan and activity level; only the parent
	 * element tells them apart.
	 */
	private static final String PLAN_INCL_TARGETS = "targets";
	private static final String PLAN_EXCL_TARGETS = "excl_targets";
	private static final String PLAN_TARGETS_COMPUTATION = "targets_computation";
	private static final String PLAN_VARIABLE = "variable";
	private static final String PLAN_VARIABLE_NAME = "name";
	private static final String PLAN_VARIABLE_VALUE = "value";
    
	private static final String ACTIVITY = "activity";
	private static final String ACTIVITY_APPLICATION = "application";
	private static final String ACTIVITY_NAME = "name";
	private static final String ACTIVITY_DESCRIPTION = "description";
	private static final String ACTIVITY_CONDITION = "condition";
	private static final String ACTIVITY_OPERATION = "operation";
	private static final String ACTIVITY_PARAMETER = "parameter";
	private static final String ACTIVITY_PARAMETER_NAME = "name";
	private static final String ACTIVITY_PARAMETER_VALUE = "value";
	private static final String ACTIVITY_INCL_TARGETS = "targets";
	private static final String ACTIVITY_EXCL_TARGETS = "excl_targets";
	private static final String ACTIVITY_TARGETS_COMPUTATION = "targets_computation";
    
	private static final String ACTIVITY_EXECUTION_WINDOW = "execution_window";
	private static final String ACTIVITY_EXECUTION_WINDOW_DAYS = "days";
	private static final String ACTIVITY_EXECUTION_WINDOW_START_AT = "start_at";
	private static final String ACTIVITY_EXECUTION_WINDOW_SUSPEND_AT = "suspend_at";

	private static final String TARGET_ATTRIBUTE_NAME = "type";
}
