/*
 * Reads an XML activity-plan document from a stream, has Xerces validate it against a DTD, and
 * turns it into an ActivityPlan built through a Factory. parse configures the parser and calls
 * buildPlan, which resets per-plan state and hands the root element to buildObject. buildObject
 * appends each child element's name to currentTagPath_ and runs the ImporterAction that init
 * registered in tags_ for that full path. Container actions create a sub-object and call
 * buildObject again, so nesting in the XML becomes nesting in the model. Because currentTagPath_,
 * lastActivity_, calendar_ and encoding_ are instance fields changed during a parse, parse calls
 * on one instance must run one at a time.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Acts as its own SAX ErrorHandler so parser diagnostics go to the trace log, and errors and fatal
 * errors rethrown from the handler methods abort the parse.
 */
public class ActivityPlanImporter
   implements ErrorHandler
{
   public static final String bin_copyright =
   "\n\nLicensed Materials - Property of Acme "
   +"\n5698-SWD "
   +"\n(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. "
   +"\nUS Government Users Restricted Rights - Use, duplication or "
   +"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

   /**
    * tz is an offset in minutes: the date actions split it with /60 and %60 and shift parsed dates
    * by minus that amount. plugins maps application IDs to ISchedulableApplication objects; when
    * it is null, activity parameters are kept as written. A null or empty encoding is replaced by
    * the platform default on the first parse.
    */
   public ActivityPlanImporter(Hashtable plugins,
                               Factory factory,
                               int tz,
                               String encoding)
   {
      tz_ = tz;
      plugins_ = plugins;
      factory_ = factory;
      encoding_ = encoding;

      // The tag table must be filled before any parse, because buildObject rejects every element
      // whose path is missing from tags_.
      init();
   }

   /**
    * Returns the finished plan, or throws an Exception carrying only the message of whatever
    * failed. The stream is closed on both paths. After the tree is built, the plan ID is copied
    * onto every activity, the final activity is renumbered, and the completion bound is checked
    * against the start.
    */
   public ActivityPlan parse(InputStream f)
      throws Exception
   {
      DOMParser parser = new DOMParser();

      // With this handler installed, validity errors reported through error() stop the parse
      // instead of only being logged.
      parser.setErrorHandler(this);

      ActivityPlan plan = null;

      trace.trace(4, "Time zone: " + tz_);

      try {
         // Validation is requested, and the dynamic feature limits it to documents that declare a
         // grammar. External general and parameter entities are not loaded.
         parser.setFeature("http://xml.org/sax/features/validation", true);
         parser.setFeature("http://apache.org/xml/features/validation/dynamic", true);
         // Allows Java charset names as well as IANA names in the document's encoding declaration.
         parser.setFeature("http://apache.org/xml/features/allow-java-encodings", true);
         parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
         parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

         InputSource input = new InputSource(f);
         //Default the encoding to the platform's one
         if(encoding_ == null || encoding_.equals("")){
            // The default is written back into the field, so later parse calls on this instance
            // reuse it as well.
            encoding_ = System.getProperty("file.encoding");
         }
         input.setEncoding(encoding_);

         //Validate the encoding
         try {
            // Builds a reader over an empty stream only to test whether Java knows the encoding
            // name. An unknown name becomes the UNSUPPORTED_ENCODING message before any parsing
            // starts; any other failure of this probe is ignored.
            new InputStreamReader(new ByteArrayInputStream(new byte[0]), encoding_);
         }
         catch (UnsupportedEncodingException uee){
            throw new Exception(Logger.getInstance().getExMsg("UNSUPPORTED_ENCODING"));
         }
         catch (Exception e){
            //ignore the rest of the exceptions
         }

         //construct the system id
         String sId = null;
         // The system ID is the base against which the document's relative DTD reference is
         // resolved. TME.lcfbindir wins when set and non-empty: a value of /opt/bin gives
         // /opt/bin/APM/apm_plan.dtd. Otherwise TMEBindir is used with a TME/APM suffix.
         String tmepath = System.getProperty("TME.lcfbindir");
         if(tmepath != null && !tmepath.equals("")){
            sId = tmepath + "/APM/apm_plan.dtd";
         }
         else{
            sId = System.getProperty("TMEBindir") + "/TME/APM/apm_plan.dtd";
         }
         trace.trace(4, "sId = " + sId);
         input.setSystemId(sId);

         // Runs after the system ID and encoding are set, because the parser reads both from the
         // InputSource when it starts.
         parser.parse(input);

         trace.trace(4, "Document parsed succesfully.");

         // Model building starts only after the whole document has parsed and validated, so
         // actions work on a complete DOM tree.
         plan = buildPlan(parser.getDocument().getDocumentElement());
      }
      catch (final Throwable t) {
         // Any Throwable, including SAXParseExceptions rethrown by the handler and exceptions from
         // tag actions, is logged with its stack, the stream is closed, and it is rethrown as a
         // plain Exception carrying only the message.
         trace.printStackTrace(2, "Exception importing the plan", t);
         f.close();
         throw new Exception(t.getMessage());
      }

      f.close();

      // Every activity is stamped with the plan's ID here, after all activities have been added
      // during the build.
      String id = plan.getPlanID();
      Enumeration en = plan.getActivities();

      while (en.hasMoreElements()) {
         Activity act = (Activity)en.nextElement();
         act.setPlanID(id);
      }

      // lastActivity_ holds the name from final_activity. Resolving it here instead of inside the
      // tag action lets that element come before the activity elements in the document.
      if (lastActivity_ != null) {
         trace.trace(4, "Last activity: " + lastActivity_);

         Activity act = plan.getActivity(lastActivity_);

         // A name that matches no built activity fails the whole import with
         // INVALID_LAST_ACTIVITY.
         if (act == null) {
            throw new Exception(Logger.getInstance().getExMsg("INVALID_LAST_ACTIVITY"));
         }
         else {
            // The activity is removed by name, given ID Integer.MAX_VALUE, added back, and that ID
            // is recorded as the termination activity, so its ID is the largest value an int can
            // hold.
            plan.removeActivity(act.getName());
            // activity as last -> max integer...
            act.setActivityID(Integer.MAX_VALUE);
            plan.addActivity(act);
            plan.setTerminationActivity(act.getActivityID());
         }
      }

      // check reference time (startNotBefore or currentDate)
      Date ref_date = plan.getStartNotBefore();
      // Without start_not_before, the current time is the reference for the completion check and
      // is passed to getCompleteNotAfter.
      if (ref_date == null) {
         ref_date = new Date();
      }

      // control completeNotAfter (absolute or relative)
      Date complTime = plan.getCompleteNotAfter(ref_date);

      // A completion time equal to or earlier than the reference is rejected. With a start of
      // 10:00, a completion of 10:00 throws and 10:01 passes. A null completion time skips the
      // check.
      if (   ref_date != null
         && complTime != null
         && (   ref_date.after(complTime)
             || ref_date.equals(complTime)
         )
         )
      {
         throw new Exception(Logger.getInstance().getExMsg("COMPLETETIME_BEFORE_STARTTIME"));
      }

      return plan;
   }


   /**
    * Starts each plan from a fresh object and fresh importer state, so values from an earlier
    * parse on this instance do not leak into the new plan.
    */
   private ActivityPlan buildPlan(Element root)
      throws Exception
   {
      trace.trace(4, ">>> buildPlan ");

      ActivityPlan plan = null;

      try {
         plan = factory_.createActivityPlan();
         // Static reset on Activity, so activity numbering restarts at 1 for each plan built,
         // whichever importer instance builds it.
         Activity.setBaseActivityID(1);

         // The root element itself is never looked up. Its children resolve relative to this
         // prefix, for example activity_plan/name.
         currentTagPath_ = ACTIVITY_PLAN;
         // Cleared so a final_activity from a previous parse is not applied to this plan.
         lastActivity_ = null;

         buildObject(root, plan);
      }
      catch (final Throwable t) {
         trace.printStackTrace(2, "Exception building plan", t);
         throw new Exception(t.getMessage());
      }

      trace.trace(4, "<<< buildPlan ");

      return plan;
   }


   /**
    * Handles only the direct children of me; deeper levels are reached when an action calls back
    * in. obj is the object the children fill, and it is returned unchanged in identity.
    */
   Object buildObject(Node me, Object obj)
      throws Exception
   {
      trace.trace(4, ">>>> build object ");

      try {
         // hasChildNodes guarantees a non-null first child, so the do-while body can run before
         // the first sibling test.
         if (me.hasChildNodes()) {
            Node child = me.getFirstChild();

            do {
               if (child.getNodeType() == Node.ELEMENT_NODE) {
                  String name = child.getNodeName();

                  trace.trace(4, "Processing tag: " + name);

                  // The path gives element names context. Under activity_plan/activity, a child
                  // name becomes activity_plan/activity/name and maps to ActivityNameAction, while
                  // name directly under the root maps to PlanNameAction.
                  currentTagPath_ = currentTagPath_ + "/" + name;

                  ImporterAction action = (ImporterAction)tags_.get(currentTagPath_);

                  // Any element with no registered path fails the import with INVALID_TAG, naming
                  // the element.
                  if (action == null) {
                     trace.trace(2, "Unknown tag: " + name + " (" + currentTagPath_ + ")");

                     throw new Exception(Logger.getInstance().getExMsg("INVALID_TAG", new Object[]{name}));
                  }

                  // The action may recurse into buildObject, which pushes and pops its own
                  // segments, so the path is back to this child's path when the call returns.
                  action.execute(child, obj);

                  // Cuts off the last segment, restoring the parent path before the next sibling.
                  // On an exception the path stays extended, and buildPlan resets it at the start
                  // of the next plan.
                  int idx = currentTagPath_.lastIndexOf('/');
                  currentTagPath_ = currentTagPath_.substring(0, idx);
               }
               else {
                  // Text and other non-element nodes are only traced, and text starting with a
                  // newline is skipped. Content values are read by getNotEmptyField, not here.
                  String data = child.getNodeValue();
                  if (!data.substring(0, 1).equals("\n")) {
                     trace.trace(4, "Found: '" + data + "'");
                  }
               }
            } while ((child = child.getNextSibling()) != null);
         }
         else {
            trace.trace(4, "Empty tag: nothing to do.");
         }
      }
      catch (Exception e) {
         trace.trace(4, "buildObject -> Exception: " + e.toString());
         throw e;
      }

      trace.trace(4, "<<<< build object ");

      return obj;
   }


   /**
    * Warnings are logged at level 3 and the parse goes on.
    */
   public void warning(SAXParseException exception) {
      trace.trace(3, getLocationString(exception) + ": "
          + exception.getMessage());
   }

   /**
    * Recoverable errors, which include DTD validity violations when validation is on, are logged
    * and then rethrown, so parse fails on the first one.
    */
   public void error(SAXParseException exception)
      throws SAXException
   {
      trace.trace(2, getLocationString(exception) + ": "
          + exception.getMessage());

      throw exception;
   }

   /**
    * Well-formedness errors are logged at the highest severity and rethrown. The parser cannot
    * continue after them anyway.
    */
   public void fatalError(SAXParseException exception)
      throws SAXException
   {
      trace.trace(1, getLocationString(exception) + ": "
          + exception.getMessage());

      throw exception;
   }

   private String getLocationString(SAXParseException ex) {
      StringBuffer str = new StringBuffer();

      String systemId = ex.getSystemId();
      if (systemId != null) {
         // Only the part after the last slash is kept. A system ID without a slash is used whole.
         int index = systemId.lastIndexOf('/');
         if (index != -1)
            systemId = systemId.substring(index + 1);

         str.append(systemId);
      }

      str.append(':')
         .append(ex.getLineNumber())
         .append(':')
         .append(ex.getColumnNumber());

      return str.toString();
   }


   /**
    * Always throws, with the INVALID_SYNTAX message formatted with the given element name. Callers
    * still need code after the call to satisfy the compiler, because it cannot see that no return
    * happens.
    */
   private void throwsInvalidParameterException(String attrName)
      throws Exception
   {
      String msg = Logger.getInstance().getExMsg("INVALID_SYNTAX", new Object[] {attrName});

      trace.trace(4, "***** msg: " + msg);
      throw new Exception(msg);
   }

   private void throwsEmptyTagException(String tag)
      throws Exception
   {
      String msg = Logger.getInstance().getExMsg("EMPTY_TAG", new Object[] {tag});

      trace.trace(4, "***** msg: " + msg);
      throw new Exception(msg);
   }

   /**
    * Joins the values of all the node's children, each trimmed on its own, and fails with
    * EMPTY_TAG when there is no child or the joined text is blank. Text "  high \n" yields high;
    * children " a " and " b " yield ab, so any spaces at the joins are lost.
    */
   private String getNotEmptyField(Node node, String tag)
      throws Exception
   {
      Node child = node.getFirstChild();

      if (child == null) {
         throwsEmptyTagException(tag);
      }

      // Content split across several text or CDATA nodes is gathered here, not only the first
      // node.
      String value = child.getNodeValue().trim();
      while ((child = child.getNextSibling()) != null) {
         value = value + child.getNodeValue().trim();
      }

      // Whitespace-only content counts as empty, so every caller receives at least one non-space
      // character.
      if (value.equals("")) {
         throwsEmptyTagException(tag);
      }

      return value;
   }

   // logger
   private Trace trace = new Trace("ActivityPlanImporter");

   // action for each TAG
   private Hashtable tags_ = new Hashtable();
   /**
    * Name taken from final_activity during the build and resolved in parse once all activities
    * exist. tags_ above maps full slash paths to ImporterAction objects, and calendar_ is shared
    * by the three date actions, each of which clears it before use.
    */
   private String lastActivity_ = null;

   // current tag path: needed to implement tag context
   private String currentTagPath_ = "";
   /**
    * Offset in minutes, used to shift absolute plan dates and passed to plugins when parameters
    * are translated.
    */
   private int tz_;
   /**
    * Application ID to plugin map; null turns off both the plugin lookup and the parameter
    * translation in ActivityAction.
    */
   private Hashtable plugins_ = null;

   // calendar object used for date-sring -> JDK-date transformation: it
   // allows setting of hours and minutes
   private GregorianCalendar calendar_ = new GregorianCalendar();

   /**
    * Source of new ActivityPlan and Activity instances, so callers choose the concrete classes.
    */
   private Factory factory_ = null;
   /**
    * Encoding handed to the parser; filled with the platform default when null or empty.
    */
   private String encoding_ = null;

   // used as parameter for TargetResourceTypeAction
   private final int FOR_ACTIVITY = 1;
   /**
    * Passed to TargetResourceTypeAction to choose whether obj is cast to ActivityPlan or to
    * Activity.
    */
   private final int FOR_PLAN = 0;

   // tags:
   // activity_plan -> plan properties
   private static final String ACTIVITY_PLAN = "activity_plan";
   /**
    * Each constant is a full path from the root and must match, case-sensitively, the string
    * buildObject assembles from element names joined with slashes.
    */
   private static final String PLAN_NAME = ACTIVITY_PLAN + "/name";
   private static final String PLAN_DESCRIPTION =  ACTIVITY_PLAN + "/description";
   private static final String PLAN_PRIORITY =  ACTIVITY_PLAN + "/priority";
   private static final String PLAN_SUBMIT_PAUSED =  ACTIVITY_PLAN + "/submit_paused";
   private static final String PLAN_START_NOT_BEFORE =  ACTIVITY_PLAN + "/start_not_before";
   private static final String PLAN_COMPLETE_NOT_AFTER =  ACTIVITY_PLAN + "/compl_not_after";
   private static final String PLAN_CANCEL_AT_CUTOFF =  ACTIVITY_PLAN + "/cancel_at_cutoff";
   private static final String PLAN_STOP_ON_ERROR =  ACTIVITY_PLAN + "/stop_on_error";
   private static final String PLAN_MAIL_ID =  ACTIVITY_PLAN + "/mail_id";
   private static final String PLAN_POST_NOTICE =  ACTIVITY_PLAN + "/post_notice";
   private static final String PLAN_FINAL_ACTIVITY =  ACTIVITY_PLAN + "/final_activity";

   // frequency information
   private static final String FREQ_INFO =  ACTIVITY_PLAN + "/frequency_information";
   private static final String FREQ_INFO_DAYS_OF_WEEK =  FREQ_INFO + "/days_of_week";
   private static final String FREQ_INFO_DAYS_OF_MONTH =  FREQ_INFO + "/days_of_month";
   private static final String FREQ_INFO_DATE_INTERVAL =  FREQ_INFO + "/date_interval";
   private static final String FREQ_INFO_TIME_INTERVAL =  FREQ_INFO + "/time_interval";
   private static final String FREQ_INFO_STOP_ON_OVERLAP =  FREQ_INFO + "/stop_on_overlap";
   private static final String FREQ_INFO_STOP_REC_ON_ERROR_LEVEL =  FREQ_INFO + "/stop_rec_on_error_level";
   private static final String FREQ_INFO_EXPIRATION_DATE =  FREQ_INFO + "/expiration_date";
   private static final String FREQ_INFO_TARGETS_RESOLUTION =  FREQ_INFO + "/targets_resolution";

   // targets
   private static final String PLAN_TARGET_RESOURCE_TYPE =  ACTIVITY_PLAN + "/target_resource_type";
   private static final String PLAN_INCL_TARGETS =  ACTIVITY_PLAN + "/targets";
   private static final String PLAN_EXCL_TARGETS =  ACTIVITY_PLAN + "/excl_targets";
   private static final String PLAN_TARGETS_COMPUTATION =  ACTIVITY_PLAN + "/targets_computation";

   // plan variable
   private static final String PLAN_VARIABLE =  ACTIVITY_PLAN + "/variable";
   private static final String PLAN_VARIABLE_NAME =  PLAN_VARIABLE + "/name";
   private static final String PLAN_VARIABLE_VALUE =  PLAN_VARIABLE + "/value";

   // activity
   private static final String ACTIVITY =  ACTIVITY_PLAN + "/activity";
   private static final String ACTIVITY_APPLICATION =  ACTIVITY + "/application";
   private static final String ACTIVITY_NAME =  ACTIVITY + "/name";
   private static final String ACTIVITY_DESCRIPTION =  ACTIVITY + "/description";
   private static final String ACTIVITY_CONDITION =  ACTIVITY + "/condition";
   private static final String ACTIVITY_OPERATION =  ACTIVITY + "/operation";
   private static final String ACTIVITY_PARAMETER =  ACTIVITY + "/parameter";
   private static final String ACTIVITY_PARAMETER_NAME =  ACTIVITY_PARAMETER + "/name";
   private static final String ACTIVITY_PARAMETER_VALUE =  ACTIVITY_PARAMETER + "/value";

   // activity targets
   private static final String ACTIVITY_TARGET_RESOURCE_TYPE =  ACTIVITY + "/target_resource_type";
   private static final String ACTIVITY_INCL_TARGETS =  ACTIVITY + "/targets";
   private static final String ACTIVITY_EXCL_TARGETS =  ACTIVITY + "/excl_targets";
   private static final String ACTIVITY_TARGETS_COMPUTATION =  ACTIVITY + "/targets_computation";

   // activity window
   private static final String ACTIVITY_EXECUTION_WINDOW =  ACTIVITY + "/execution_window";
   private static final String ACTIVITY_EXECUTION_WINDOW_START_AT =  ACTIVITY_EXECUTION_WINDOW + "/start_at";
   private static final String ACTIVITY_EXECUTION_WINDOW_SUSPEND_AT =  ACTIVITY_EXECUTION_WINDOW + "/suspend_at";


   /**
    * Registers the action for every accepted path. A path that is not registered here is rejected
    * even if the DTD allows it.
    */
   private void init() {
      tags_.put(ACTIVITY_PLAN, new DummyAction());
      tags_.put(PLAN_NAME, new PlanNameAction());
      tags_.put(PLAN_DESCRIPTION, new PlanDescriptionAction());
      tags_.put(PLAN_PRIORITY, new PlanPriorityAction());
      tags_.put(PLAN_SUBMIT_PAUSED, new PlanSubmitPausedAction());
      tags_.put(PLAN_START_NOT_BEFORE, new PlanStartNotBeforeAction());
      tags_.put(PLAN_COMPLETE_NOT_AFTER, new PlanComplNotAfterAction());
      tags_.put(PLAN_CANCEL_AT_CUTOFF, new PlanCancelAtCutoffAction());
      tags_.put(PLAN_STOP_ON_ERROR, new PlanStopOnErrorAction());
      tags_.put(PLAN_MAIL_ID, new PlanMailIdAction());
      tags_.put(PLAN_POST_NOTICE, new PlanPostNoticeAction());
      tags_.put(PLAN_FINAL_ACTIVITY, new PlanFinalActivityAction());

      tags_.put(FREQ_INFO, new FreqInfoAction());
      tags_.put(FREQ_INFO_DAYS_OF_WEEK, new FreqInfoDaysOfWeekAction());
      tags_.put(FREQ_INFO_DAYS_OF_MONTH, new FreqInfoDaysOfMonthAction());
      tags_.put(FREQ_INFO_DATE_INTERVAL, new FreqInfoDateIntervalAction());
      tags_.put(FREQ_INFO_TIME_INTERVAL, new FreqInfoTimeIntervalAction());
      tags_.put(FREQ_INFO_STOP_ON_OVERLAP, new FreqInfoStopOnOverlapAction());
      tags_.put(FREQ_INFO_STOP_REC_ON_ERROR_LEVEL, new FreqInfoStopRecOnErrorLevelAction());
      tags_.put(FREQ_INFO_EXPIRATION_DATE, new FreqInfoExpirationDateAction());
      tags_.put(FREQ_INFO_TARGETS_RESOLUTION, new FreqInfoTargetsResolutionAction());

      // One action class serves both levels; the flag tells it which model type obj is under that
      // path.
      tags_.put(PLAN_TARGET_RESOURCE_TYPE, new TargetResourceTypeAction(FOR_PLAN));
      // The i and e characters are kept by the action and passed on to addSingleTargetsSpec to
      // mark included and excluded targets.
      tags_.put(PLAN_INCL_TARGETS, new PlanTargetsAction('i'));
      tags_.put(PLAN_EXCL_TARGETS, new PlanTargetsAction('e'));
      tags_.put(PLAN_TARGETS_COMPUTATION, new PlanTargetsComputationAction());

      tags_.put(PLAN_VARIABLE, new PlanVariableAction());
      tags_.put(PLAN_VARIABLE_NAME, new PlanVariableNameAction());
      tags_.put(PLAN_VARIABLE_VALUE, new PlanVariableValueAction());

      // Container paths such as activity, variable, parameter, frequency_information and
      // execution_window have actions that build a sub-object whose children are registered under
      // the longer paths that follow.
      tags_.put(ACTIVITY, new ActivityAction());
      tags_.put(ACTIVITY_APPLICATION, new ActivityApplicationAction());
      tags_.put(ACTIVITY_NAME, new ActivityNameAction());
      tags_.put(ACTIVITY_DESCRIPTION, new ActivityDescriptionAction());

      tags_.put(ACTIVITY_EXECUTION_WINDOW, new ActivityExecutionWindowAction());
      tags_.put(ACTIVITY_EXECUTION_WINDOW_START_AT, new ActivityExecutionWindowStartAtAction());
      tags_.put(ACTIVITY_EXECUTION_WINDOW_SUSPEND_AT, new ActivityExecutionWindowSuspendAtAction());

      tags_.put(ACTIVITY_CONDITION, new ActivityConditionAction());

      tags_.put(ACTIVITY_TARGET_RESOURCE_TYPE, new TargetResourceTypeAction(FOR_ACTIVITY));
      tags_.put(ACTIVITY_INCL_TARGETS, new ActivityTargetsAction('i'));
      tags_.put(ACTIVITY_EXCL_TARGETS, new ActivityTargetsAction('e'));
      tags_.put(ACTIVITY_TARGETS_COMPUTATION, new ActivityTargetsComputationAction());

      tags_.put(ACTIVITY_OPERATION, new ActivityOperationAction());
      tags_.put(ACTIVITY_PARAMETER, new ActivityParameterAction());
      tags_.put(ACTIVITY_PARAMETER_NAME, new ActivityParameterNameAction());
      tags_.put(ACTIVITY_PARAMETER_VALUE, new ActivityParameterValueAction());
   }


   /**
    * node is the element being handled, and obj is the object built by the enclosing level: an
    * ActivityPlan for root children, or a FrequencyInformation, Parameter, Activity or
    * ExecutionWindow inside containers. A path registered to the wrong action ends in a
    * ClassCastException.
    */
   interface ImporterAction {
      void execute(Node node, Object obj)
         throws Exception;
   }


   ///////////////////////////////////////////////////////////////////////////
   // plan related actions

   class DummyAction implements ImporterAction {
      /**
       * Accepts the element without changing the object.
       */
      public void execute(Node node, Object obj) {
      }
   }


   /**
    * Sets the plan name from the element's trimmed, non-blank text.
    */
   class PlanNameAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ((ActivityPlan)obj).setName(getNotEmptyField(node, "name"));
      }
   }


   class PlanDescriptionAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ((ActivityPlan)obj).setDescription(getNotEmptyField(node, "description"));
      }
   }


   /**
    * Accepts 10, 20 or 30, or the words low, medium, normal and high in any case. For example,
    * Normal gives 20 and 15 fails with INVALID_SYNTAX.
    */
   class PlanPriorityAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "priority");
         int priority = 20;

         try {
            // A non-numeric value raises NumberFormatException and falls to the word mapping. The
            // exception thrown for a number out of the set is a plain Exception, so that catch
            // does not intercept it.
            priority = new Integer(str).intValue();

            // only low (10), medium (20) and high (30) are allowed
            if ((priority != 10) &&
                (priority != 20) &&
                (priority != 30) ) {
               throwsInvalidParameterException("priority");
            }
         }
         catch (NumberFormatException nfe) {
            if (str.equalsIgnoreCase("low")) {
               priority = 10;
            }
            else if (str.equalsIgnoreCase("medium") || str.equalsIgnoreCase("normal")) {
               priority = 20;
            }
            else if (str.equalsIgnoreCase("high")) {
               priority = 30;
            }
            else {
               throwsInvalidParameterException("priority");
            }
         }

         plan.setPriority(priority);
      }
   }


   /**
    * Only y or n, in either case, are accepted; anything else fails with INVALID_SYNTAX.
    */
   class PlanSubmitPausedAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "submit_paused");

         if (str.equalsIgnoreCase("y")) {
            plan.setSubmittedPaused(true);
         }
         else if (str.equalsIgnoreCase("n")) {
            plan.setSubmittedPaused(false);
         }
         else {
            throwsInvalidParameterException("submit_paused");
         }
      }
   }


   /**
    * Parses the local time and shifts it by minus tz_ minutes. For tz_ 90, hours is -1 and minutes
    * is -30, so 10:00 becomes 08:30. For tz_ -90, both signs flip and 10:00 becomes 11:30.
    */
   class PlanStartNotBeforeAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "start_not_before");

         // start_not_before contents are in "yyyy-MM-dd HH:mm" format
         SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
         // failing, and text after the matched pattern is ignored.
         Date date = null;

         try {
            date = df.parse(str);
            calendar_.clear();
            calendar_.setTime(date);
            // The sign handling keeps hours and minutes with the same sign, so the two add calls
            // together move the time by exactly -tz_ minutes.
            int hours = -tz_ / 60;
            int minutes = -(tz_ > 0 ? tz_ % 60 : -(-tz_ % 60));
            trace.trace(4, "tz: " + tz_ + ", hours: " + hours + ", minutes: " + minutes);
            calendar_.add(GregorianCalendar.HOUR, hours);
            calendar_.add(GregorianCalendar.MINUTE, minutes);

            plan.setStartNotBefore(calendar_.getTime());
         }
         catch (Exception e) {
            throwsInvalidParameterException("start_not_before");
         }
      }
   }


   /**
    * Tries an absolute timestamp first and, if that fails, a relative value built from a days part
    * and a minutes part split at the first colon. Absolute values are shifted by tz_ like
    * start_not_before; relative values are stored as the raw string.
    */
   class PlanComplNotAfterAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "complete_not_after");

         // complete_not_after contents can be in two different
         // format: "yyyy-MM-dd HH:mm" for absolute
         // completeNotAfter and a colon-separated offset for relative
         // completeNotAfter  time
         SimpleDateFormat df = null;
         Date date = null;

         // first check: absolute case
         df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

         // Any failure in the absolute branch, including a parse error, moves on to the relative
         // form.
         try {
            date = df.parse(str);
            calendar_.clear();
            calendar_.setTime(date);
            int hours = -tz_ / 60;
            int minutes = -(tz_ > 0 ? tz_ % 60 : -(-tz_ % 60));
            trace.trace(4, "tz: " + tz_ + ", hours: " + hours + ", minutes: " + minutes);
            calendar_.add(GregorianCalendar.HOUR, hours);
            calendar_.add(GregorianCalendar.MINUTE, minutes);

            plan.setAbsoluteCompleteNotAfter(calendar_.getTime());
         }
         catch (Exception e) {
            // second check: relative case
            int idx = str.indexOf(':');

            // Text with no colon matches neither form and fails.
            if (idx != -1) {
               int days = 0;
               int hours = 0;
               int minutes = 0;

               try {
                  // 2:30 passes, with days 2 and minutes 30. 1:75 and -1:10 fail the range check,
                  // and x:10 fails parsing; all of these fail with INVALID_SYNTAX.
                  days = Integer.parseInt(str.substring(0, idx));
                  minutes = Integer.parseInt(str.substring(idx + 1));
                  if (   (minutes < 0)
                      || (minutes  > 59)
                      || (days < 0)
                     )
                  {
                     throwsInvalidParameterException("compl_not_after");
                  }
               }
               catch (Exception ee) {
                  throwsInvalidParameterException("compl_not_after");
               }

               // Only the format is checked here; the string is handed over unchanged for later
               // resolution against a reference date.
               plan.setRelativeCompleteNotAfter(str);
            }
            else {
               throwsInvalidParameterException("compl_not_after");
            }
         }
      }
   }


   /**
    * Only y or n, in either case, are accepted.
    */
   class PlanCancelAtCutoffAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "cancel_at_cutoff");

         if (str.equalsIgnoreCase("y")) {
            plan.setCancelAtCutoff(true);
         }
         else if (str.equalsIgnoreCase("n")) {
            plan.setCancelAtCutoff(false);
         }
         else {
            throwsInvalidParameterException("cancel_at_cutoff");
         }
      }
   }


   /**
    * Takes a numeric level that must equal one of APMError.ERROR, FATAL or WARNING, or the words
    * error, fatal or warning in any case. The initial IGNORE value never reaches the setter,
    * because every other path throws.
    */
   class PlanStopOnErrorAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "stop_on_error");

         // the information we have is a string, while we have to set an integer
         // error level
         int stop_on_error = APMError.IGNORE;
         try {
            stop_on_error = new Integer(str).intValue();

            // only warning (1), error (2) and fatal (3) are allowed
            if ((stop_on_error != APMError.ERROR)
             && (stop_on_error != APMError.FATAL)
             && (stop_on_error != APMError.WARNING))
            {
               throwsInvalidParameterException("stop_on_error");
            }
         }
         catch (NumberFormatException nfe) {
            if (str.equalsIgnoreCase("error")) {
               stop_on_error = APMError.ERROR;
            }
            else if (str.equalsIgnoreCase("fatal")) {
               stop_on_error = APMError.FATAL;
            }
            else if (str.equalsIgnoreCase("warning")) {
               stop_on_error = APMError.WARNING;
            }
            else {
               throwsInvalidParameterException("stop_on_error");
            }
         }

         plan.setStopPlanOnErrorLevel(stop_on_error);
      }
   }


   /**
    * Any non-blank text is stored as the mail address.
    */
   class PlanMailIdAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "mail_id");

         if (str.equals("")) {
            throwsInvalidParameterException("mail_id");
         }

         plan.setMailAddress(str);
      }
   }


   class PlanPostNoticeAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "post_notice");

         if (str.equalsIgnoreCase("y")) {
            plan.setPostNotice(true);
         }
         else if (str.equalsIgnoreCase("n")) {
            plan.setPostNotice(false);
         }
         else {
            throwsInvalidParameterException("post_notice");
         }
      }
   }


   /**
    * Stores only the activity name. It is resolved after the whole document is built, so the
    * element may precede the activities.
    */
   class PlanFinalActivityAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "final_activity");

         if (str.equals("")) {
            throwsInvalidParameterException("final_activity");
         }

         lastActivity_ = str;
      }
   }


   ///////////////////////////////////////////////////////////////////////////
   // frequency information related actions


   class FreqInfoAction implements ImporterAction {
      /**
       * Creates the frequency object before its children are read, so the child actions below fill
       * it through the recursive build.
       */
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;

         // Starts from the NORECURSION setting; child elements such as days_of_week or
         // date_interval replace it through setFreqInfo.
         FrequencyInformation fi = new FrequencyInformation(FrequencyInformation.NORECURSION, "");

         // Children under frequency_information receive fi as obj instead of the plan.
         buildObject(node, fi);

         plan.setFreqInfo(fi);
      }
   }


   /**
    * The text is run through FieldParser only to reject bad syntax. The parser's result is
    * discarded and the raw string is stored.
    */
   class FreqInfoDaysOfMonthAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "days_of_month");

         // now I can parse the string using the fieldparser
         try {
            // Any exception from FieldParser becomes INVALID_SYNTAX for days_of_month.
            FieldParser.parse(32, new StringReader(str) );
         }
         catch (Exception e) {
            throwsInvalidParameterException("days_of_month");
         }

         fi.setFreqInfo(FrequencyInformation.DAYSOFMONTH, str);
      }
   }


   /**
    * Same checking as days_of_month, but with its own bound argument to FieldParser; the raw
    * string is stored.
    */
   class FreqInfoDaysOfWeekAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "days_of_week");

         // now I can parse the string using the fieldparser
         try {
            FieldParser.parse(8, new StringReader(str) );
         }
         catch (Exception e) {
            throwsInvalidParameterException("days_of_week");
         }

         fi.setFreqInfo(FrequencyInformation.DAYSOFWEEK, str);
      }
   }


   /**
    * The value must be exactly eight characters long and also parse with the shown pattern. Both
    * failures produce the same INVALID_SYNTAX message, and the raw string is stored.
    */
   class FreqInfoDateIntervalAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "date_interval");

         // the date interval must be 8 characters long and parse as a date
         try {
            // The exception thrown here is caught by the catch below and replaced with an
            // identical one, so the caller sees the same result either way.
            if (str.length() != 8) {
               throwsInvalidParameterException("date_interval");
            }

            SimpleDateFormat f = new SimpleDateFormat("yy/dd/mm");
            f.parse(str);
         }
         catch (Exception e) {
            throwsInvalidParameterException("date_interval");
         }

         fi.setFreqInfo(FrequencyInformation.DATEINTERVAL, str);
      }
   }


   /**
    * The value must be exactly five characters long and parse with the shown pattern. 02:30
    * passes, while 2:30 fails the length test.
    */
   class FreqInfoTimeIntervalAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "time_interval");

         try {
            if (str.length() != 5) {
               throwsInvalidParameterException("time_interval");
            }

            // time interval syntax is HH:mm
            SimpleDateFormat f = new SimpleDateFormat("hh:mm");
            f.parse(str);
         }
         catch (Exception e) {
            throwsInvalidParameterException("time_interval");
         }

         fi.setFreqInfo(FrequencyInformation.TIMEINTERVAL, str);
      }
   }


   /**
    * Only y or n, in either case, are accepted.
    */
   class FreqInfoStopOnOverlapAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "stop_on_overlap");

         if (str.equalsIgnoreCase("y")) {
            fi.setStopOnOverlap(true);
         }
         else if (str.equalsIgnoreCase("n")) {
            fi.setStopOnOverlap(false);
         }
         else {
            throwsInvalidParameterException("stop_on_overlap");
         }
      }
   }


   /**
    * Same parsing as stop_on_error, but the level is stored on the frequency information.
    */
   class FreqInfoStopRecOnErrorLevelAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "stop_rec_on_error_level");

         // the information we have is a string, while we have to set an integer
         // error level
         int stop_on_error = APMError.IGNORE;
         try {
            stop_on_error = new Integer(str).intValue();

            // only warning (1), error (2) and fatal (3) are allowed
            if ((stop_on_error != APMError.ERROR)
             && (stop_on_error != APMError.FATAL)
             && (stop_on_error != APMError.WARNING))
            {
               throwsInvalidParameterException("stop_rec_on_error_level");
            }
         }
         catch (NumberFormatException nfe) {
            if (str.equalsIgnoreCase("error")) {
               stop_on_error = APMError.ERROR;
            }
            else if (str.equalsIgnoreCase("fatal")) {
               stop_on_error = APMError.FATAL;
            }
            else if (str.equalsIgnoreCase("warning")) {
               stop_on_error = APMError.WARNING;
            }
            else {
               throwsInvalidParameterException("stop_rec_on_error_level");
            }
         }

         fi.setStopOnErrorLevel(stop_on_error);
      }
   }


   /**
    * Same absolute-or-relative handling as compl_not_after, but the result is stored on the
    * frequency information. Absolute values are shifted by minus tz_ minutes, and relative
    * days:minutes values are range-checked and kept as strings.
    */
   class FreqInfoExpirationDateAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "expiration_date");

         SimpleDateFormat df = null;
         Date date = null;

         // first check: absolute case
         df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

         // A parse failure or any other failure here falls through to the relative form.
         try {
            date = df.parse(str);
            calendar_.clear();
            calendar_.setTime(date);
            int hours = -tz_ / 60;
            int minutes = -(tz_ > 0 ? tz_ % 60 : -(-tz_ % 60));
            trace.trace(4, "tz: " + tz_ + ", hours: " + hours + ", minutes: " + minutes);
            calendar_.add(GregorianCalendar.HOUR, hours);
            calendar_.add(GregorianCalendar.MINUTE, minutes);

            fi.setAbsoluteExpirationDate(calendar_.getTime());
         }
         catch (Exception e) {
            // second check: relative case
            int idx = str.indexOf(':');

            // A value with no colon is invalid in both forms.
            if (idx != -1) {
               int days = 0;
               int hours = 0;
               int minutes = 0;

               try {
                  days = Integer.parseInt(str.substring(0, idx));
                  minutes = Integer.parseInt(str.substring(idx + 1));
                  if (   (minutes < 0)
                      || (minutes  > 59)
                      || (days < 0)
                     )
                  {
                     throwsInvalidParameterException("expiration_date");
                  }
               }
               catch (Exception ee) {
                  throwsInvalidParameterException("expiration_date");
               }

               fi.setRelativeExpirationDate(str);
            }
            else {
               throwsInvalidParameterException("expiration_date");
            }
         }
      }
   }


   /**
    * Accepts dynamic or static in any case and maps them to true and false.
    */
   class FreqInfoTargetsResolutionAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         FrequencyInformation fi = (FrequencyInformation)obj;
         String str = getNotEmptyField(node, "targets_resolution");

         if (str.equalsIgnoreCase("dynamic")) {
            fi.setDynamicTargetResolution(true);
         }
         else if (str.equalsIgnoreCase("static")) {
            fi.setDynamicTargetResolution(false);
         }
         else {
            throwsInvalidParameterException("targets_resolution");
         }
      }
   }


   ///////////////////////////////////////////////////////////////////////////
   // targets related actions


   class TargetResourceTypeAction implements ImporterAction {
      /**
       * Holds FOR_PLAN or FOR_ACTIVITY, fixed when init creates the action.
       */
      private int planOrActivity_;

      public TargetResourceTypeAction(int flag) {
         planOrActivity_ = flag;
      }

      /**
       * The resource type string is converted by ActivityPlan.getResourceTypeFromString. An
       * UNKNOWN result, or a flag matching neither constant, fails with INVALID_SYNTAX.
       */
      public void execute(Node node, Object obj)
         throws Exception
      {
         String str = getNotEmptyField(node, "target_resource_type");

         int resourceType = ActivityPlan.getResourceTypeFromString(str);

         // activity plan
         if ((resourceType != TargetsSpecs.UNKNOWN) && (planOrActivity_ == FOR_PLAN)) {
            ((ActivityPlan)obj).setTargetResourceType(resourceType);
         }
         // activity
         else if ((resourceType != TargetsSpecs.UNKNOWN) && (planOrActivity_ == FOR_ACTIVITY)) {
            ((Activity)obj).setTargetResourceType(resourceType);
         }
         else {
            throwsInvalidParameterException("target_resource_type");
         }
      }
   }


   /**
    * Builds one targets specification for the plan. The element must carry exactly one attribute;
    * its value, whatever its name, is the type, and the element text is the data.
    */
   class PlanTargetsAction implements ImporterAction {
      /**
       * i for the targets path, e for excl_targets. The value also chooses the element label used
       * in empty-content errors.
       */
      private char use_;

      public PlanTargetsAction(char use) {
         use_ = use;
      }

      public void execute(Node node, Object obj)
         throws Exception
      {
         // plan targets spec
         ActivityPlan plan = (ActivityPlan)obj;
         Node n = null;
         String str = null;

         NamedNodeMap attrs = node.getAttributes();
         String type;
         // Zero attributes or more than one fails with INVALID_SYNTAX before the content is read.
         if (attrs.getLength() != 1) {
            // exactly one attribute allowed
            throwsInvalidParameterException("targets");
            type = "dummy";      // keeps type definitely assigned
         }
         else {
            // Only the attribute count is checked, not the attribute name. The value is trimmed
            // before use.
            type = attrs.item(0).getNodeValue().trim();
         }

         String data;
         if (use_ == 'i') {
            data = getNotEmptyField(node, "targets");
         }
         else {
            data = getNotEmptyField(node, "excl_targets");
         }

         // TargetsSpecs decides whether the type and data pair is valid; a null spec means the
         // pair was rejected.
         SingleTargetsSpec spec = TargetsSpecs.targetSpecFromXMLType(type, data);

         if (null == spec) {
            throwsInvalidParameterException("targets");
         }

         // The spec is added, not set, so several targets and excl_targets elements accumulate on
         // the plan.
         plan.addSingleTargetsSpec(spec, use_);
      }
   }


   /**
    * Only p or a, in either case, are accepted, and they are stored in lower case.
    */
   class PlanTargetsComputationAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         String str = getNotEmptyField(node, "targets_computation");

         if (str.equalsIgnoreCase("p")) {    // perform-and-intersect
            plan.setTargetsComputation("p");
         }
         else if (str.equalsIgnoreCase("a")) {    // accumulate-and-duplicate
            plan.setTargetsComputation("a");
         }
         else {
            throwsInvalidParameterException("targets_computation");
         }
      }
   }


   ///////////////////////////////////////////////////////////////////////////
   // plan variable actions

   class PlanVariableAction implements ImporterAction {
      /**
       * A temporary Parameter collects the name and value children, then the pair is added as a
       * plan variable. If either child is absent, its getter returns null and that null is passed
       * to addVariable.
       */
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         // The children are routed through the variable paths, so the reserved-name check in
         // PlanVariableNameAction applies here.
         Parameter var = new Parameter();
         buildObject(node, var);
         plan.addVariable(var.getName(), var.getValue());
      }
   }


   class PlanVariableNameAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         Parameter p = (Parameter)obj;
         // Names are compared without regard to case, so target_list is rejected as well. The
         // error comes straight from NO_BUILTIN_VAR_REDEF, not through INVALID_SYNTAX, and does
         // not name the variable.
         String name = getNotEmptyField(node, "name");
         // built-in variables cannot be redefined
         if ( name.equalsIgnoreCase("DEPOT_LIST") ||
              name.equalsIgnoreCase("TARGET_LIST") ||
              name.equalsIgnoreCase("%TARGET_LIST%") ||
              name.equalsIgnoreCase("ORIGINATOR") 
            ) {
            String msg = Logger.getInstance().getExMsg("NO_BUILTIN_VAR_REDEF");
            throw new Exception(msg);
         }

         p.setName(name);
      }
   }


   class PlanVariableValueAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ((Parameter)obj).setValue(getNotEmptyField(node, "value"));
      }
   }


   ///////////////////////////////////////////////////////////////////////////
   // activity related actions


   class ActivityAction implements ImporterAction {
      /**
       * Builds the activity from its children first, so the application ID, operation and
       * parameters exist before plugin translation uses them. The activity is then added to the
       * plan.
       */
      public void execute(Node node, Object obj)
         throws Exception
      {
         ActivityPlan plan = (ActivityPlan)obj;
         Activity act = factory_.createActivity();

         // Children under the activity path receive the new Activity as obj.
         buildObject(node, act);

         // When no plugin map was given, the application ID is not checked and parameters are kept
         // exactly as written in the document.
         if (plugins_ != null) {
            // An application ID with no registered plugin fails the import with INVALID_APPL_TYPE,
            // naming the ID.
            ISchedulableApplication plugin = (ISchedulableApplication)plugins_.get(act.getApplicationID());
            if (plugin == null) {
               throw new Exception(Logger.getInstance().getExMsg("INVALID_APPL_TYPE", new Object[] {act.getApplicationID()}));
            }

            // The plugin turns the document's parameter form into the internal form for this
            // operation, using the importer's tz_ offset, and the result replaces the activity's
            // parameters.
            act.setParameters(
               plugin.translateParameters(
                  act.getOperationID(),
                  act.getParameters(),
                  ISchedulableApplication.EXTERNAL_TO_INTERNAL,
                  tz_)
                              );
         }

         // Activities are added in document order; renumbering of the final activity happens later
         // in parse.
         plan.addActivity(act);
      }
   }


   /**
    * The application ID chooses the plugin in ActivityAction, so it must match a key of the plugin
    * map whenever a map is given.
    */
   class ActivityApplicationAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         // application id
         ((Activity)obj).setApplicationID(getNotEmptyField(node, "application"));
      }
   }


   /**
    * Each character must be a Unicode identifier start or be accepted by
    * ActivityPlanChecker.isValidChar. The first character that is neither fails the name with
    * ACTIVITY_NAME_WITH_SPACES; a name such as deploy passes on letters alone.
    */
   class ActivityNameAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         Activity act = (Activity)obj;
         String n = getNotEmptyField(node, "name");

         boolean nameOk = true;

         for (int i = 0; i < n.length(); ++i) {
            char c = n.charAt(i);

            // Digits are not identifier starts, so whether they are allowed depends on
            // isValidChar.
            if (!Character.isUnicodeIdentifierStart(c) && !ActivityPlanChecker.isValidChar(c)) {
               nameOk = false;
               break;
            }
         }

         if (!nameOk) {
            throw new Exception(Logger.getInstance().getExMsg("ACTIVITY_NAME_WITH_SPACES", new Object[] {n}));
         }

         act.setName(n);
      }
   }


   class ActivityDescriptionAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         // activity description
         ((Activity)obj).setDescription(getNotEmptyField(node, "description"));
      }
   }


   /**
    * The TimeConstraints object is created on the first execution window only. Each
    * execution_window element adds one more window to the same constraints.
    */
   class ActivityExecutionWindowAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         // activity execution window
         Activity act = (Activity)obj;

         if (act.getTimeConstraints() == null) {
            act.setTimeConstraints(new TimeConstraints());
         }
         // The window is filled by the start_at and suspend_at actions through the recursive build
         // before it is added.
         ExecutionWindow window = new ExecutionWindow();
         buildObject(node, window);
         act.getTimeConstraints().addWindow(window);
      }
   }


   /**
    * Expects a day number and a time separated by the first comma, as in 2,08:30. The day must be
    * between 1 and 7 and is converted with TimeConstraints.JdkToApm.
    */
   class ActivityExecutionWindowStartAtAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ExecutionWindow window = (ExecutionWindow)obj;
         String str = getNotEmptyField(node, "start_at");

         // A missing comma fails here, before the try block.
         int idx = str.indexOf(',');
         if (idx == -1) {
            throwsInvalidParameterException("start_at");
         }

         String time;
         SimpleDateFormat df;
         Date date;
         int dayOfWeek;

         try {
            // substring Day, convert in day of week
            dayOfWeek = Integer.parseInt(str.substring(0, idx));
            // This exception and any parse failure below are caught and replaced with the same
            // INVALID_SYNTAX message.
            if (dayOfWeek < 1 || dayOfWeek > 7) {
               throwsInvalidParameterException("start_at");
            }
            // substring Time, convert in JDK Date, set into window
            time = str.substring(idx + 1);
            df = new SimpleDateFormat("HH:mm");
            // Only the HH:mm time of day is parsed. Unlike the absolute plan dates, it is stored
            // without the tz_ shift.
            date = df.parse(time);
            
            // The time is stored before the day, so a failure in the day conversion still leaves
            // the start time set on the window.
            window.setStartTime(date);
            window.setDayOfWeekStart(TimeConstraints.JdkToApm(dayOfWeek));
         }
         catch(Exception e){
            throwsInvalidParameterException("start_at");
         }
      }
   }


   /**
    * Same format and checks as start_at, but it fills the end time and end day of the window.
    */
   class ActivityExecutionWindowSuspendAtAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ExecutionWindow window = (ExecutionWindow)obj;
         String str = getNotEmptyField(node, "suspend_at");

         // A value with no comma cannot be split into a day and a time, so it fails at once.
         int idx = str.indexOf(',');
         if (idx == -1) {
            throwsInvalidParameterException("suspend_at");
         }

         String time;
         SimpleDateFormat df;
         Date date;
         int dayOfWeek;

         try {
            // substring Day, convert in day of week
            dayOfWeek = Integer.parseInt(str.substring(0, idx));
            if (dayOfWeek < 1 || dayOfWeek > 7) {
               throwsInvalidParameterException("suspend_at");
            }
            // substring Time, convert in JDK Date, set into window
            time = str.substring(idx + 1);
            df = new SimpleDateFormat("HH:mm");
            date = df.parse(time);

            // The end time is stored before the day conversion, in the same order as in the
            // start_at action.
            window.setEndTime(date);
            window.setDayOfWeekEnd(TimeConstraints.JdkToApm(dayOfWeek));
         }
         catch(Exception e){
            throwsInvalidParameterException("suspend_at");
         }
      }
   }


   /**
    * Any non-blank text is stored as the condition; its syntax is not checked here.
    */
   class ActivityConditionAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         // activity condition
         Activity act = (Activity)obj;
         String str = getNotEmptyField(node, "condition");

         if (str.equals("")) {
            throwsInvalidParameterException("condition");
         }

         act.setCondition(str);
      }
   }


   /**
    * Same attribute and content rules as PlanTargetsAction, but the spec is added to the Activity
    * passed as obj.
    */
   class ActivityTargetsAction implements ImporterAction {
      private char use_;

      public ActivityTargetsAction(char use) {
         use_ = use;
      }

      public void execute(Node node, Object obj)
         throws Exception
      {
         // activity targets spec
         Activity act = (Activity)obj;
         Node n = null;
         String str = null;

         NamedNodeMap attrs = node.getAttributes();
         String type;
         // Exactly one attribute is required. Its value, trimmed, is the type handed to
         // TargetsSpecs.
         if (attrs.getLength() != 1) {
            // exactly one attribute allowed
            throwsInvalidParameterException("targets");
            type = "dummy";      // keeps type definitely assigned
         }
         else {
            type = attrs.item(0).getNodeValue().trim();
         }

         String data;
         if (use_ == 'i') {
            data = getNotEmptyField(node, "targets");
         }
         else {
            data = getNotEmptyField(node, "excl_targets");
         }

         SingleTargetsSpec spec = TargetsSpecs.targetSpecFromXMLType(type, data);

         if (null == spec) {
            throwsInvalidParameterException("targets");
         }

         act.addSingleTargetsSpec(spec, use_);
      }
   }


   /**
    * Only p or a, in either case, are accepted, and they are stored in lower case on the activity.
    */
   class ActivityTargetsComputationAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         Activity act = (Activity)obj;
         String str = getNotEmptyField(node, "targets_computation");

         if (str.equalsIgnoreCase("p")) {    // perform-and intersect
            act.setTargetsComputation("p");
         }
         else if (str.equalsIgnoreCase("a")) {    // accumulate-and-duplicate
            act.setTargetsComputation("a");
         }
         else {
            throwsInvalidParameterException("targets_computation");
         }
      }
   }


   /**
    * The operation ID is passed to the plugin in ActivityAction when parameters are translated.
    */
   class ActivityOperationAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         // operation id
         ((Activity)obj).setOperationID(getNotEmptyField(node, "operation"));
      }
   }


   /**
    * Mutable name and value holder shared by plan variables and activity parameters. Its fields
    * stay null until the matching child action runs.
    */
   class Parameter {
      private String name_ = null;
      private String value_ = null;

      public Parameter() {
      }

      public String getName() {
         return name_;
      }

      public String getValue() {
         return value_;
      }

      public void setName(String name) {
         name_ = name;
      }

      public void setValue(String value) {
         value_ = value;
      }
   }


   /**
    * Collects one name and value pair and adds it to the activity. No reserved-name check applies
    * to activity parameters.
    */
   class ActivityParameterAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         Activity act = (Activity)obj;
         Parameter param = new Parameter();
         buildObject(node, param);
         // A parameter element lacking a name or value child passes null for the missing part.
         act.addParameter(param.getName(), param.getValue());
      }
   }


   /**
    * Sets the parameter name from non-blank text, with no reserved-name restriction.
    */
   class ActivityParameterNameAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ((Parameter)obj).setName(getNotEmptyField(node, "name"));
      }
   }


   /**
    * Sets the parameter value from the trimmed, non-blank text.
    */
   class ActivityParameterValueAction implements ImporterAction {
      public void execute(Node node, Object obj)
         throws Exception
      {
         ((Parameter)obj).setValue(getNotEmptyField(node, "value"));
      }
   }
}
