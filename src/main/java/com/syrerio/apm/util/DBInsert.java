package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.QueryRow;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecPristineTarget;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.ExRIMRDBMSCallFailed;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Builds RIM rows for the plan tables and sends them through insert_rows. Each create_row call is
 * given the number of fields the method then adds, which is why optional values are checked and
 * counted before the row is created.
 */
public class DBInsert
    implements DBConstants
{
    private Counter    counter   = null;
    private RIM_Session session   = null;
    private SimpleDateFormat        formatter;
    private static SimpleDateFormat ew_formatter;

    /**
     * Upper bound on the number of rows passed to one session.insert_rows call.
     */
    public static final int         MAX_RIM_INSERT_ROWS = 500;

    /**
     * A session.insert_rows result equal to this is treated as failure; any other value counts as
     * success.
     */
    private final int               RIM_VAL_FAILURE     = 0;

    private Trace trace               = new Trace(this.getClass().getName()
                                              );

    // -----------------------------------------------------------------------------------
    /** Constructor
	 *  @param session - RIM session
	 *  @param counter - counter
	 */
    public DBInsert(RIM_Session session, Counter counter)
    {
        // get a date formatter
        formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // Every date column written by this class goes through this formatter, so dates are stored
        // in GMT as "yyyy.MM.dd HH:mm:ss". For example, 10:00 local time in a zone two hours ahead
        // of GMT is written as 08:00. SimpleDateFormat is not thread-safe and this one belongs to
        // the instance, so one DBInsert should not be used by several threads at once.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT")); // GMT

        ew_formatter = new SimpleDateFormat("HH:mm");
        ew_formatter.setTimeZone(TimeZone.getDefault()); // local time zone
        this.session = session;
        this.counter = counter;
    } // end Constructor

    // -----------------------------------------------------------------------------------
    /**	
	 *  Insert a new activity into APPL_OPERATION table
	 *  @param applicationType - the application to which the activity belongs
	 *  @param packageName - the name of the java class name which is the entry point
	 *      for this operation.
	 *  @param description - an arbitrary description associated with this activity
	 *  @param classpath - the classpath of the operation
	 *  @param crcTable - FileInfo entries saved to the PLUGIN_FILE_INFO table
	 *
	 *  @exception Exception any exception thrown by the RIM package.
	 */
    public void insert_APPL_OPERATION(String applicationType,
            String packageName, String description, String classpath,
            Vector crcTable) throws Exception
    {
        trace.trace(4, ">>> insert_APPL_OPERATION");

        // check for valid parameters
        if (applicationType == null)
        {
            String problem = "insert_APPL_OPERATION received null parameter";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // A null package name is stored as an empty string; description and classpath are stored
        // as given.
        if (packageName == null)
            packageName = "";
        val_row row[] =
        {   RIM_Session.create_row("APPL_OPERATION", 4)};
        RIM_Session.add_field(row[0], "APPLICATION_TYPE", applicationType);
        RIM_Session.add_field(row[0], "DESCRIPTION", description);
        RIM_Session.add_field(row[0], "PACKAGE", packageName);
        RIM_Session.add_field(row[0], "CLASSPATH", classpath);

        // insert row
        insert_rows(row, session);

        // The operation row is already sent. Then one PLUGIN_FILE_INFO row per FileInfo, keyed by
        // the same application type, with the CRC stored as decimal text. Every element must be a
        // FileInfo.
        if ((crcTable != null) && (crcTable.size() > 0))
        {
            int nk = crcTable.size();
            val_row crcrow[] = new val_row[crcTable.size()];
            for (int i = 0; i < nk; i++)
            {
                FileInfo jfi = (FileInfo) crcTable.elementAt(i);

                crcrow[i] = RIM_Session.create_row(
                        "PLUGIN_FILE_INFO", 3);
                RIM_Session.add_field(crcrow[i], "APPLICATION_TYPE",
                        applicationType);
                RIM_Session.add_field(crcrow[i], "FILE_NAME", jfi
                        .getPathname());
                RIM_Session.add_field(crcrow[i], "CRC32", Long.toString(jfi
                        .getCrc32()));

            }
            insert_rows(crcrow, session);
        }

        trace.trace(4, "<<< insert_APPL_OPERATION");
        return;
    } // end insert_APPL_OPERATION

    // -----------------------------------------------------------------------------------
    /**	
	 *  Insert a new error level for an activity
	 *  @param applicationType - a valid application type
	 *  @param retCode - a return code that the application may set
	 *  @param errorLevel - the error level to be associated with the return code
	 *
	 *  @exception Exception any exception thrown by the RIM package.
	 */
    public void insert_APPL_ERRLEV(String applicationType, int retCode, int errorLevel)
            throws Exception
    {
        trace.trace(4, ">>> insert_APPL_ERRLEV");

        // check for valid parameters
        if (applicationType == null)
        {
            String problem = "insert_APPL_ERRLEV received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // create RIM row
        val_row row[] =
        {   RIM_Session.create_row("APPL_ERRLEV", 3)};
        
        RIM_Session.add_field(row[0], "APPLICATION_TYPE", applicationType);
        RIM_Session.add_field(row[0], "RET_CODE", retCode);
        RIM_Session.add_field(row[0], "ERROR_LEVEL", errorLevel);

        // insert row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_APPL_ERRLEV");
        return;
    } // end insert_APPL_ERRLEV

    // -----------------------------------------------------------------------------------
    /**	
	 *  Insert a new activity plan into ACTIVITY_PLAN table
	 *
	 *  @param plan - The plan to save.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACTIVITY_PLAN(ActivityPlan plan) throws Exception
    {
        trace.trace(4, ">>> insert_ACTIVITY_PLAN");

        // create rows for RIM package

        val_row row[] =
        {   null};

        // Everything read from the plan is read while holding its monitor, so the field count and
        // the values added below come from the same state. The database insert itself runs after
        // the lock is released.
        synchronized (plan)
        {
            FrequencyInformation freq_info = plan.getFreqInfo();
            // The count passed to create_row must equal the number of add_field and add_date_field
            // calls below. That is ten always-present columns, five more for a recursive plan, and
            // one for each optional value that is not null. A recursive plan with a mail address
            // and an absolute expiration date gives 10 + 5 + 1 + 1 = 17. Adding a column means
            // adjusting both places.
            int numberOfFields = 10; // the mandatory fields

            /* find out if this is a recursive plan and how many additional efields we need */
            if (freq_info != null) // a recursive plan
            {
                trace.trace(4, "Plan is recursive");
                numberOfFields += 5; // type, stop on error, stop on overlap,
                // freq info, is dyn resolv

                if (freq_info.getAbsoluteExpirationDate() != null)
                    numberOfFields++; // need to save expiration date
                if (freq_info.getRelativeExpirationDate() != null)
                    numberOfFields++; // need to save relative expiration
            } // if freq_info != null

            String mailAddress = plan.getMailAddress();
            if (mailAddress != null)
                numberOfFields++;

            Date absoluteNotifyDate = plan.getAbsoluteNotifyDate();
            if (absoluteNotifyDate != null)
                numberOfFields++;

            String relativeNotifyDate = plan.getRelativeNotifyDate();
            if (relativeNotifyDate != null)
                numberOfFields++;

            int terminationActivity = plan.getTerminationActivity();

            Date startNotBefore = plan.getStartNotBefore();
            if (startNotBefore != null)
                numberOfFields++;

            Date absoluteCompleteNotAfter = plan.getAbsoluteCompleteNotAfter();
            if (absoluteCompleteNotAfter != null)
                numberOfFields++;

            String relativeCompleteNotAfter = plan
                    .getRelativeCompleteNotAfter();
            if (relativeCompleteNotAfter != null) numberOfFields++;

            String description = plan.getDescription();
            if (description != null) numberOfFields++;

            String targetsComputation = plan.getTargetsComputation();
            if (targetsComputation != null) numberOfFields++;

            String credentials = plan.getCredentials();
            if (credentials != null) numberOfFields++;

            trace.trace(4, "Need to save " + numberOfFields + " fields");

            row[0] = RIM_Session.create_row(
                    "ACTIVITY_PLAN", numberOfFields);

            // first the fields which are always needed
            RIM_Session.add_field(row[0], "PLAN_ID", plan.getPlanID());
            RIM_Session
                    .add_field(row[0], "IS_TEMPLATE", plan.getType());
            RIM_Session
                    .add_field(row[0], "PRIORITY", plan.getPriority());
            RIM_Session.add_field(row[0], "NAME", plan.getName());
            RIM_Session.add_field(row[0], "STOP_ON_ERROR", plan
                    .getStopPlanOnErrorLevel());
            RIM_Session.add_field(row[0], "IS_CANC_CUTOFF",
                    plan.cancelAtCutoff() ? "T" : "F");
            RIM_Session.add_field(row[0], "IS_POST_NOTICE", plan
                    .postNotice() ? "T" : "F");
            RIM_Session.add_field(row[0], "IS_PAUSED", plan
                    .isSubmittedPaused() ? "T" : "F");
            RIM_Session.add_field(row[0], "ON_TERMINATION",
                    terminationActivity);

            RIM_Session.add_field(row[0], "TGT_RESOURCE_TYPE", plan
                    .getTargetResourceType());
            // the optional fields
            if (mailAddress != null)
                RIM_Session.add_field(row[0], "MAIL_ADDRESS",
                        mailAddress);

            if (absoluteNotifyDate != null)
            	RIM_Session.add_date_field(row[0], "NOTIFY_DATE",
            			formatter.format(absoluteNotifyDate));
            if (relativeNotifyDate != null)
                RIM_Session.add_field(row[0], "REL_NOTIFY_DATE",
                        relativeNotifyDate);

            if (startNotBefore != null)
                RIM_Session.add_date_field(row[0], "NOT_BEFORE_TIME",
                		formatter.format(startNotBefore));

            if (absoluteCompleteNotAfter != null)
                RIM_Session.add_date_field(row[0], "NOT_AFTER_TIME",
                		formatter.format(absoluteCompleteNotAfter));

            if (description != null)
                RIM_Session.add_field(row[0], "DESCRIPTION",
                        description);

            if (targetsComputation != null)
                RIM_Session.add_field(row[0], "SPEC_COMP",
                        targetsComputation);

            if (credentials != null)
                RIM_Session.add_field(row[0], "CREDENTIALS",
                        credentials);

            if (relativeCompleteNotAfter != null)
                RIM_Session.add_field(row[0], "RELATIVE_NOT_AFTER",
                        relativeCompleteNotAfter);

            // if it is a recursive plan, we need to add its recursive data:
            if (freq_info != null) // a recursive plan
            {
                RIM_Session.add_field(row[0], "REC_TYPE", freq_info
                        .getRecursionType());
                RIM_Session.add_field(row[0], "REC_STOP_ON_ERROR",
                        freq_info.getStopOnErrorLevel());
                RIM_Session
                        .add_field(row[0], "REC_STOP_OVERLAP",
                                freq_info.getStopOnOverlap() ? "T" : "F");

                String field_name = null;
                // The recursion type selects which column receives getInfo(): 1 gives
                // DAYS_OF_WEEK, 2 DAYS_OF_MONTH, 3 REC_BY_DATE_INT and 4 REC_BY_TIME_INT. Any
                // other value falls back to DAYS_OF_WEEK, while REC_TYPE still stores the raw
                // value.
                switch (freq_info.getRecursionType())
                {
                case FrequencyInformation.DAYSOFWEEK:
                    field_name = "DAYS_OF_WEEK";
                    break;

                case FrequencyInformation.DAYSOFMONTH:
                    field_name = "DAYS_OF_MONTH";
                    break;

                case FrequencyInformation.DATEINTERVAL:
                    field_name = "REC_BY_DATE_INT";
                    break;

                case FrequencyInformation.TIMEINTERVAL:
                    field_name = "REC_BY_TIME_INT";
                    break;

                default:
                    field_name = "DAYS_OF_WEEK";
                    break;
                }

                RIM_Session.add_field(row[0], field_name, freq_info
                        .getInfo());
                RIM_Session.add_field(row[0], "IS_DYN_RESOLV",
                        freq_info.isTargetResolutionDynamic() ? "T"
                                : "F");

                // do we also need to save the expiration date or intervals?
                if (freq_info.getAbsoluteExpirationDate() != null)
                    RIM_Session.add_date_field(row[0],
                            "REC_EXPIRE_TIME", formatter.format(freq_info
                                    .getAbsoluteExpirationDate()));
                if (freq_info.getRelativeExpirationDate() != null)
                    RIM_Session.add_field(row[0], "RELATIVE_EXP_TIME",
                            freq_info.getRelativeExpirationDate());

            } // if freq_info != null

        } // end synchronize

        // insert row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACTIVITY_PLAN");
        return;

    } // end insert_ACTIVITY_PLAN

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert target specifications for an ActivityPlan into the PLAN_TARGET_SPEC table.
	 *  Target names and pristine targets are resolved and the resulting targets are
	 *  saved to the PLAN_TARGET table. Nothing is done if either parameter is null.
	 *
	 *  @param plan - The plan to add the target specifications for.
	 *  @param spec - The target specifications.
	 *  @param forceDelete - passed on to the resolution of the specifications.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_PLAN_TARGET_SPEC(ActivityPlan plan, TargetsSpecs spec,
            boolean forceDelete) throws Exception
    {
        // A null plan or spec is ignored rather than reported. Inclusion specs get SPEC_NUM 0 to
        // n-1 and exclusion specs continue from n, so numbers are unique across both lists for the
        // plan. With 3 inclusion and 2 exclusion specs, the exclusions get 3 and 4. The inclusion
        // list is asked for its size, so it must not be null when the exclusion call is made.
        if ((spec == null) || (plan == null)) return;

        /* insert the inclusion targets */
        insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, spec.getInclTargetsSpecs(),
                'i', 0, forceDelete);

        /* insert the exclusion targets */
        insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, spec.getExclTargetsSpecs(),
                'e', spec.getInclTargetsSpecs().size(), forceDelete);

        return;

    } // end insert_PLAN_TARGET_SPEC

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert targets specs associated with a particular activity into the
	 *  ACT_TARGET_SPEC table. Target names and pristine targets are resolved and
	 *  the resolved targets are saved to the ACTIVITY_TARGET table.
	 *
	 *  @param activity - The activity associated with these targets.
	 *  @param tgtspecs - The target specification (some of which may be pristine targets).
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACT_TARGET_SPEC(Activity activity, TargetsSpecs tgtspecs)
            throws Exception
    {
        // Spec numbers follow the same rule as for plans: exclusion numbers start right after the
        // last inclusion number.
        if ((activity == null) || (tgtspecs == null))
        {
            String problem = "insert_ACT_TARGET_SPEC received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // first insert the inclusion targets
        insert_SINGLE_USE_ACT_TARGET_SPEC(activity, tgtspecs
                .getInclTargetsSpecs(), 'i', 0);

        // now insert the exclusion targets
        insert_SINGLE_USE_ACT_TARGET_SPEC(activity, tgtspecs
                .getExclTargetsSpecs(), 'e', tgtspecs.getInclTargetsSpecs()
                .size());

        return;
    } // end insert_ACT_TARGET_SPEC

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert target specifications for an ActivityPlan into the PLAN_TARGET_SPEC table.
	 *  Target names and pristine targets are resolved and the resulting targets are
	 *  saved to the PLAN_TARGET table.
	 *
	 *  We have a separate method so that we may call it for inclusion specs and exclusion
	 *  specs separately.
	 *
	 *  @param plan - The ActivityPlan being saved.
	 *  @param targs - The target specifications to save.
	 *  @param spec_use - The INCLUDE vs EXCLUDE use of the specifications.
	 *  @param index_shift - The shift added to the index when computing the spec number.
	 *  @param forceDelete - passed on to the resolution of the specifications.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_SINGLE_USE_PLAN_TARGET_SPEC(ActivityPlan plan,
            Vector targs, char spec_use, int index_shift, boolean forceDelete)
            throws Exception
    {
        trace.trace(4, ">>> insert_SINGLE_USE_PLAN_TARGET_SPEC");

        // A null vector inserts nothing. An empty one reaches insert_rows with no rows, which
        // sends nothing.
        if (targs == null) return;
        val_row row[] =
        {   null};

        row = new val_row[targs.size()];
        trace.trace(4, "Saving " + targs.size()
                + " plan target specification for use " + spec_use);

        SingleTargetsSpec spec = null;
        for (int i = 0; i < targs.size(); i++)
        {
            trace.trace(5, "Analyze element " + i);
            spec = (SingleTargetsSpec) targs.elementAt(i);

            row[i] = RIM_Session.create_row("PLAN_TARGET_SPEC", 5);
            // Five fields per row: PLAN_ID, SPEC_NUM, SPEC_USE, SPEC_TYPE and TARGET_SPEC.
            RIM_Session.add_field(row[i], "PLAN_ID", plan.getPlanID());
            // unique for each target spec
            RIM_Session.add_field(row[i], "SPEC_NUM", i + index_shift);

            // Any spec_use other than 'i' is stored as exclusion.
            if (spec_use == 'i')
            {
                RIM_Session.add_field(row[i], "SPEC_USE",
                        "i");
            } else
            {
                RIM_Session.add_field(row[i], "SPEC_USE",
                        "e");
            }

            // Target name and pristine specs are resolved now. TARGET_SPEC holds the placeholder
            // "dummy", and the resolved targets go to PLAN_TARGET under the same SPEC_NUM, which
            // links them to this row.
            if (spec instanceof SpecTargetName) // a ready target name spec
            {
                RIM_Session.add_field(row[i], "SPEC_TYPE",
                        "T");
                RIM_Session.add_field(row[i], "TARGET_SPEC", "dummy");
                // The resolved targets are inserted immediately, so the PLAN_TARGET rows reach the
                // session before the PLAN_TARGET_SPEC rows, which are sent only after the loop.
                insert_PLAN_TARGET(plan.getPlanID(), i + index_shift, spec
                        .resolve(plan, -1, forceDelete));
            }

            else if (spec instanceof SpecPristineTarget) // A pristine target
            {
                RIM_Session.add_field(row[i], "SPEC_TYPE",
                        "O");
                RIM_Session.add_field(row[i], "TARGET_SPEC", "dummy");
                insert_PLAN_TARGET(plan.getPlanID(), i + index_shift, spec
                        .resolve(plan, -1, forceDelete));
            } else
            {
                // Other spec kinds are stored unresolved, with their DB code as SPEC_TYPE and the
                // spec text itself as TARGET_SPEC.
                RIM_Session.add_field(row[i], "SPEC_TYPE", "" + spec
                        .getDBCode());
                RIM_Session.add_field(row[i], "TARGET_SPEC", spec
                        .getSpecString());
            }

        } // for each target spec

        insert_rows(row, session);

        trace.trace(4, "<<< insert_SINGLE_USE_PLAN_TARGET_SPEC");
        return;

    }

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert the targets for an Activity Plan into the PLAN_TARGET table. Called with
	 *  the resolved targets of a target name or pristine target specification.
	 *
	 *  @param planID - The ID of the plan.
	 *  @param specNum - the specification number associated with the targets.
	 *  @param targets - The targets that must be saved.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_PLAN_TARGET(String planID, int specNum, Vector targets)
            throws Exception
    {
        trace.trace(4, ">>> insert_PLAN_TARGET");

        int i = 0;
        // targets must not be null, and each element must be a String. An empty vector returns
        // without touching the session.
        int number_targets = targets.size();

        if (number_targets <= 0)
        {
            return;
        }

        val_row row[] = new val_row[number_targets];
        trace.trace(4, "Saving " + number_targets + " targets for plan "
                + planID);

        for (Enumeration targets_enum = targets.elements(); targets_enum
                .hasMoreElements();)
        {
            row[i] = RIM_Session
                    .create_row("PLAN_TARGET", 3);
            RIM_Session.add_field(row[i], "PLAN_ID", planID);
            RIM_Session.add_field(row[i], "SPEC_NUM", specNum);
            RIM_Session.add_field(row[i], "TARGET_NAME",
                    (String) targets_enum.nextElement());
            i++;
        } // end for all targets

        // insert row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_PLAN_TARGET");
        return;
    } // end insert_PLAN_TARGET

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert a set of targets specs associated with a particular activity into the
	 *  ACT_TARGET_SPEC table. Target names and pristine targets are resolved and
	 *  the resolved targets are saved to the ACTIVITY_TARGET table.
	 *
	 *  @param activity - The activity associated with these targets.
	 *  @param targs - The target specifications (some of which may be pristine targets).
	 *  @param spec_use - The INCLUDE vs EXCLUDE use of the specifications.
	 *  @param index_shift - The shift added to the index when computing the spec number.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_SINGLE_USE_ACT_TARGET_SPEC(Activity activity,
            Vector targs, char spec_use, int index_shift) throws Exception
    {
        trace.trace(4, ">>> insert_SINGLE_USE_ACT_TARGET_SPEC");

        if (targs == null) return;

        SingleTargetsSpec spec = null;
        val_row row[] =
        {   null};

        // now prepare the val_rows
        row = new val_row[targs.size()];

        for (int i = 0; i < targs.size(); i++) // for each target spec
        {
            spec = (SingleTargetsSpec) targs.elementAt(i);
            // Six fields per row. Target name and pristine specs get the same placeholder as in
            // the plan variant, and their ACTIVITY_TARGET rows are sent before these spec rows.
            row[i] = RIM_Session.create_row("ACT_TARGET_SPEC", 6);

            RIM_Session.add_field(row[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(row[i], "ACTIVITY_ID", activity
                    .getActivityID());
            // Any spec_use other than 'i' is stored as "e".
            if (spec_use == 'i')
                RIM_Session.add_field(row[i], "SPEC_USE",
                        "i");
            else
                RIM_Session.add_field(row[i], "SPEC_USE",
                        "e");

            RIM_Session.add_field(row[i], "SPEC_NUM", i + index_shift);

            if (spec instanceof SpecTargetName) // a ready target name spec
            {
                RIM_Session.add_field(row[i], "SPEC_TYPE",
                        "T");
                RIM_Session.add_field(row[i], "TARGET_SPEC", "dummy");
                // Resolved with no plan and no forceDelete flag, unlike the plan variant, which
                // passes both.
                insert_ACTIVITY_TARGET(activity.getPlanID(), activity
                        .getActivityID(), i + index_shift, spec
                        .resolve(null, -1));
            }

            else if (spec instanceof SpecPristineTarget) // A pristine target
            {
                RIM_Session.add_field(row[i], "SPEC_TYPE",
                        "O");
                RIM_Session.add_field(row[i], "TARGET_SPEC", "dummy");
                insert_ACTIVITY_TARGET(activity.getPlanID(), activity
                        .getActivityID(), i + index_shift, spec
                        .resolve(null, -1));
            }

            else
            {
                RIM_Session.add_field(row[i], "SPEC_TYPE", "" + spec
                        .getDBCode());
                RIM_Session.add_field(row[i], "TARGET_SPEC", spec
                        .getSpecString());
            }

        } // for each target spec

        insert_rows(row, session);

        trace.trace(4, "<<< insert_SINGLE_USE_ACT_TARGET_SPEC");
        return;

    }

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert a set of already resolved targets associated with a particular activity
	 *  into the ACTIVITY_TARGET table.
	 *
	 *  @param planID - The ID of the plan.
	 *  @param activityID - The ID of the activity with which these targets are associated.
	 *  @param specNum - The spec num for these targets
	 *  @param targets - The targets to save.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACTIVITY_TARGET(String planID, int activityID,
            int specNum, Vector targets) throws Exception
    {
        trace.trace(4, ">>> insert_ACTIVITY_TARGET");

        int i = 0;
        // Same rules as insert_PLAN_TARGET: targets must not be null, elements must be Strings,
        // and an empty vector sends nothing.
        int number_targets = targets.size();

        if (number_targets <= 0)
        {
            return;
        }

        val_row row[] = new val_row[number_targets];
        trace.trace(4, "Saving " + number_targets + " targets for Activity "
                + planID + "-" + activityID);

        for (Enumeration targets_enum = targets.elements(); targets_enum
                .hasMoreElements();)
        {
            row[i] = RIM_Session.create_row(
                    "ACTIVITY_TARGET", 4);
            RIM_Session.add_field(row[i], "PLAN_ID", planID);
            RIM_Session.add_field(row[i], "ACTIVITY_ID", activityID);
            RIM_Session.add_field(row[i], "SPEC_NUM", specNum);
            RIM_Session.add_field(row[i], "TARGET_NAME",
                    (String) targets_enum.nextElement());
            i++;
        } // end for all targets

        // insert row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACTIVITY_TARGET");
        return;
    } // end insert_ACTIVITY_TARGET

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert an new Activity into the ACTIVITY table.
	 *
	 *  @param activity - The activity that is to be inserted.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACTIVITY(Activity activity) throws Exception
    {
        trace.trace(4, ">>> insert_ACTIVITY");

        val_row row[] =
        {   null};
        // The eight always-present columns, which count even when their value is null; a condition
        // adds a ninth.
        int numberOfFields = 8; // the non-optional fields for the ACTIVITY table

        trace.trace(4, "Saving activity to database");

        String condition = activity.getCondition();
        if (condition != null) numberOfFields++;

        // create the row to insert
        row[0] = RIM_Session.create_row("ACTIVITY", numberOfFields);

        RIM_Session.add_field(row[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(row[0], "ACTIVITY_ID", activity
                .getActivityID());
        RIM_Session.add_field(row[0], "NAME", activity.getName());
        RIM_Session.add_field(row[0], "DESCRIPTION", activity
                .getDescription());
        RIM_Session.add_field(row[0], "SPEC_COMP", activity
                .getTargetsComputation());
        RIM_Session.add_field(row[0], "APPLICATION_TYPE",
                activity.getApplicationID());
        RIM_Session.add_field(row[0], "OPERATION_TYPE", activity
                .getOperationID());
        RIM_Session.add_field(row[0], "TGT_RESOURCE_TYPE", activity
                .getTargetResourceType());

        // add the optional fields
        if (condition != null)
            RIM_Session.add_field(row[0], "CONDITION", activity
                    .getCondition());

        // insert row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACTIVITY");
        return;

    } // end insert_ACTIVITY

    // ---------------------------------------------------------------------------------------
    /**
	 *  Insert a set of new Activities into the ACTIVITY table.
	 *  @param activities - A table of activities.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACTIVITY(Hashtable activities) throws Exception
    {
        trace.trace(4, ">>> insert_ACTIVITY");

        // create the row to insert
        val_row row[] = new val_row[activities.size()];

        Activity activity = null;
        int index = 0;
        // index advances in the loop header, one row per activity. An empty table yields no rows
        // and no call to the session.
        for (Enumeration acts_enum = activities.elements(); acts_enum
                .hasMoreElements(); index++) // for every activity
        {
            activity = (Activity) acts_enum.nextElement();
            // Counted per activity, since only activities with a condition get the ninth column.
            int numberOfFields = 8;

            String condition = activity.getCondition();
            if (condition != null) numberOfFields++;

            row[index] = RIM_Session.create_row("ACTIVITY",
                    numberOfFields);
            RIM_Session
                    .add_field(row[index], "PLAN_ID", activity
                            .getPlanID());
            RIM_Session.add_field(row[index], "ACTIVITY_ID", activity
                    .getActivityID());
            RIM_Session.add_field(row[index], "NAME", activity.getName());
            RIM_Session.add_field(row[index], "DESCRIPTION", activity
                    .getDescription());
            RIM_Session.add_field(row[index], "SPEC_COMP", activity
                    .getTargetsComputation());
            RIM_Session.add_field(row[index], "APPLICATION_TYPE",
                    activity.getApplicationID());
            RIM_Session.add_field(row[index], "OPERATION_TYPE", activity
                    .getOperationID());
            RIM_Session.add_field(row[index], "TGT_RESOURCE_TYPE", activity
                    .getTargetResourceType());
            // add the optional fields
            if (condition != null)
                RIM_Session.add_field(row[index], "CONDITION", activity
                        .getCondition());
        } // for all activities

        // do the insert
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACTIVITY");
        return;

    } // end insert_ACTIVITY

    // -----------------------------------------------------------------------------------
    /**	
	 *  Insert the layout of an activity into the ACT_LAYOUT table.
	 *
	 *  @param planID - The ID of the plan.
	 *  @param activityID - The ID of the activity whose layout we wish to store.
	 *  @param userID - The user who created this layout.
	 *  @param position -  The canvas position of the activity as represented on the client.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACT_LAYOUT(String planID, int activityID, String userID,
            Position position) throws Exception
    {
        trace.trace(4, ">>> insert_ACT_LAYOUT");

        trace.trace(4, "Saving activity layout to database");

        // first check for any illegal parameters
        if ((planID == null) || (activityID < 0) || (userID == null)
                || (position == null))
        {
            // A negative activity ID is rejected with the same message as a null argument.
            String problem = "insert_ACT_LAYOUT received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("ACT_LAYOUT", 5);

        RIM_Session.add_field(row[0], "PLAN_ID", planID);
        RIM_Session.add_field(row[0], "ACTIVITY_ID", activityID);
        RIM_Session.add_field(row[0], "USER_ID", userID);
        RIM_Session.add_field(row[0], "X_COORD",
                position.getX());
        RIM_Session
                .add_field(row[0], "Y_COORD", position.getY());

        // insert the row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACT_LAYOUT");
        return;
    } // end insert_ACT_LAYOUT

    //--------------------------------------------------------------------------
    /**
	 * Adds a row to the PLAN_LOCKS table. Missing names default to " --- " and a
	 * missing lock date to the current time.
	 */
    public void insert_PLAN_LOCKS(String planID, String plan_name,
            String userID, String gw, Date lockDate) throws Exception
    {
        trace.trace(4, ">>> insert_PLAN_LOCKS");
        if (planID == null)
        {
            String problem = "insert_PLAN_LOCKS received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // Missing names are stored as " --- ", so these columns are never null.
        if (plan_name == null) plan_name = " --- ";

        if (userID == null) userID = " --- ";

        if (gw == null) gw = " --- ";

        // A missing lock date means now; like every date here, it is stored in GMT.
        if (lockDate == null) lockDate = new Date();

        val_row row[] =
        {   RIM_Session.create_row("PLAN_LOCKS", 5)};

        RIM_Session.add_field(row[0], "NAME", plan_name);
        RIM_Session.add_field(row[0], "PLAN_ID", planID);
        RIM_Session.add_field(row[0], "APMUSER", userID);
        RIM_Session.add_field(row[0], "MANAGED_NODE", gw);
        RIM_Session.add_date_field(row[0], "LOCK_DATE", formatter.format(lockDate));

        insert_rows(row, session);

        trace.trace(4, "<<< insert_PLAN_LOCKS");
        return;
    }

    // -----------------------------------------------------------------------------------
    /**	
	 *  Insert an new Execution Window into the EXECUTION_WINDOW table.
	 *
	 *  @param activity - The activity whose Execution Window is being saved.
	 *  @param window - The Execution Window that needs to be saved.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 *
	 *  @see com.syrerio.apm.model.ExecutionWindow
	 */
    public void insert_EXECUTION_WINDOW(Activity activity, ExecutionWindow window)
            throws Exception
    {
        trace.trace(4, ">>> insert_EXECUTION_WINDOW");

        // check for a null parameters
        if ((activity == null) || (window == null))
        {

            String problem = "insert_EXECUTION_WINDOW received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("EXECUTION_WINDOW", 4);

        RIM_Session.add_field(row[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(row[0], "ACTIVITY_ID", activity
                .getActivityID());
        RIM_Session.add_date_field(row[0], "START_TIME", formatter.format(window
                .getStartDate()));
        RIM_Session.add_date_field(row[0], "END_TIME", formatter.format(window
                .getEndDate()));

        // insert the row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_EXECUTION_WINDOW");
        return;
    } // end insert_EXECUTION_WINDOW

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert an new set of Execution Windows into the EXECUTION_WINDOW table.
	 *  
	 *  @param activity - The activity whose Execution Windows is being saved.
	 *  @param windows - The Execution Windows that need to be saved.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 *
	 *  @see com.syrerio.apm.model.ExecutionWindow
	 */
    public void insert_EXECUTION_WINDOW(Activity activity, Vector windows)
            throws Exception
    {
        trace.trace(4, ">>> insert_EXECUTION_WINDOW");

        trace.trace(4, "Saving multiple execution windows to database");

        // check for a null parameters
        if ((activity == null) || (windows == null))
        {

            String problem = "insert_EXECUTION_WINDOW received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        int number_windows = windows.size();
        // An empty vector returns without touching the session.
        if (number_windows == 0)
        {

            return;
        }

        val_row row[] =
        {   null};

        row = new val_row[number_windows];
        ExecutionWindow window = null;

        // now prepare the val_rows
        for (int i = 0; i < number_windows; i++) // for each exec. window
        {
            window = (ExecutionWindow) windows.elementAt(i);

            row[i] = RIM_Session.create_row("EXECUTION_WINDOW", 4);

            RIM_Session.add_field(row[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(row[i], "ACTIVITY_ID", activity
                    .getActivityID());

            RIM_Session.add_date_field(row[i], "START_TIME", formatter.format(window
                    .getStartDate()));
            RIM_Session.add_date_field(row[i], "END_TIME", formatter.format(window
                    .getEndDate()));

        } // for each window

        // insert the rows
        insert_rows(row, session);

        trace.trace(4, "<<< insert_EXECUTION_WINDOW");
        return;
    } // end insert_EXECUTION_WINDOW

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert a new parameter associated with an ACTIVITY into the ACT_PARAMETER table.
	 *
	 *  @param activity - An Activity which has additional parameter.
	 *  @param parameterName - The name of the parameter.
	 *  @param parameterData - The data associated with the parameter.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACT_PARAMETER(Activity activity, String parameterName,
            String parameterData) throws Exception
    {
        trace.trace(4, ">>> insert_ACT_PARAMETER");

        // check for a null parameters
        if ((activity == null) || (parameterName == null)
                || (parameterData == null))
        {
            String problem = "insert_ACT_PARAMETER received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("ACT_PARAMETER", 4);

        RIM_Session.add_field(row[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(row[0], "ACTIVITY_ID", activity
                .getActivityID());
        RIM_Session.add_field(row[0], "PARAMETER_NAME", parameterName);
        RIM_Session.add_field(row[0], "PARAMETER_DATA", parameterData);

        // insert the row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACT_PARAMETER");
        return;
    } // end insert_ACT_PARAMETER

    // -----------------------------------------------------------------------------------
    /**	 
	 *  Insert a set of new parameters associated with an activity into the ACT_PARAMETER table.
	 *  A "UserNote" or "MobileNote" longer than 127 characters is split over several
	 *  parameters (UserNote, UserNote1, UserNote2, ...); the table is restored afterwards.
	 *
	 *  @param activity - An Activity which has additional parameters.
	 *  @param parameters - A table of parameter names and parameter values to be saved to the database.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACT_PARAMETER(Activity activity, Hashtable parameters)
            throws Exception
    {
        trace.trace(4, ">>> insert_ACT_PARAMETER");

        trace.trace(4, "Saving multiple activity parameters to database");

        // check for a null parameters
        if ((activity == null) || (parameters == null))
        {

            String problem = "insert_ACT_PARAMETER received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        if (parameters.size() == 0)
        {
            return;
        }

        val_row row[];
        
        Enumeration parameters_enum;
        String userNote = null;
        int position = 0;
        int max = 127;
        int slength = 0;
        int save_index = 0;
        // A note longer than 127 characters is split into 127-character pieces under numbered
        // keys. The pieces are written into the caller's table before the rows are built, so each
        // piece gets its own row. For a 300-character note, UserNote holds characters 0-126,
        // UserNote1 holds 127-253, UserNote2 holds 254-299, and save_index ends at 2. A note of
        // exactly 127 characters is left unchanged.
        if (((userNote = (String) parameters.get("UserNote")) != null)&&((slength = (userNote != null)
                ? userNote.length()
                : 0) > max)) 
        {
         trace.trace(4,"userNote.length()= "+slength);
         String Onuser = null;
         for (position = 0; position < slength; position += max) 
         {
            if (position==0)
            {
               Onuser = userNote.substring(position,position+max);
               parameters.put("UserNote",Onuser); 
            }
            else {
               // The suffix is the piece number, position / max, so it runs 1, 2, 3 in step with
               // save_index. The restore loop below relies on this to remove exactly the keys
               // added here.
               String num = new Integer(position/max).toString();
               trace.trace(4,"coutn= "+position);
               trace.trace(4,"num= "+num);
               // break out of loop if at end of buffer
               if ((slength - position) <= max) 
               {
                  parameters.put("UserNote"+num,userNote.substring(position,slength));
                  save_index++;
                  break;
               }
               parameters.put("UserNote"+num,userNote.substring(position,position+max));
               save_index++;
             }
         } // for position
       } // if (userNote.length()...

        // The same splitting is applied to MobileNote, counted separately in save_indexl so each
        // note is restored on its own.
        slength=0;
        max=127;
        int save_indexl = 0;
        int startIndex = 0;
        String mobileNote = null;
        if (((mobileNote = (String) parameters.get("MobileNote")) != null)&&((slength = (mobileNote != null)
                ? mobileNote.length()
                : 0) > max)) 
        {
            trace.trace(4,"mobileNote.length()= "+slength);
            String Onmobile = null;
            for (position = 0; position < slength; position += max) 
            {
                if (position==0)
                {
                   Onmobile = mobileNote.substring(position,position+max);
                   parameters.put("MobileNote",Onmobile); 
                }
                else {
                   String num = new Integer(position/max).toString();
                   trace.trace(4,"coutn= "+position);
                   trace.trace(4,"num= "+num);
                   // break out of loop if at end of buffer
                   if ((slength - position) <= max) 
                   {
                      parameters.put("MobileNote"+num,mobileNote.substring(position,slength));
                      save_indexl++;
                      break;
                   }
                   parameters.put("MobileNote"+num,
                      mobileNote.substring(position,position+max));
                   save_indexl++;
                }
            } // for position
         }  // if mobileNote...

        String parameterName = null;
        String parameterData = null;
        // Sized after the splitting, so it holds one row per key, including the added pieces.
        // Hashtable key order is not defined, so the row order is arbitrary.
        row = new val_row[parameters.size()];
        int index = 0;
        for (parameters_enum = parameters.keys(); parameters_enum
                .hasMoreElements(); index++) // for all parameters in table
        {
            parameterName = (String) parameters_enum.nextElement();
            parameterData = (String) parameters.get(parameterName);
            row[index] = RIM_Session.create_row(
                    "ACT_PARAMETER", 4);
            RIM_Session.add_field(row[index], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(row[index], "ACTIVITY_ID", activity
                    .getActivityID());
            RIM_Session.add_field(row[index], "PARAMETER_NAME", parameterName);
            RIM_Session.add_field(row[index], "PARAMETER_DATA", parameterData);

        } // for all activity parameters

        // do the insert
        insert_rows(row, session);

        // restore the original notes in the table
        if (save_index != 0) 
        {
           // The keys UserNote1 to UserNote<save_index> are removed and the full note is put back,
           // leaving the caller's table as it was. This runs only after a successful insert; if
           // insert_rows throws, the table keeps the split entries.
           int i=save_index;
           while (i>0) { 
               parameters.remove("UserNote"+i);
               i--;
           }
           parameters.put("UserNote",userNote);
        }
        // Same restore for MobileNote, using its own piece count.
        if (save_indexl != 0) 
        {
           int i=save_indexl;
           while (i>0) { 
               parameters.remove("MobileNote"+i);
               i--;
           }
           parameters.put("MobileNote",mobileNote);
        }
    
        trace.trace(4, "<<< insert_ACT_PARAMETER");
        return;
    } // end insert_ACT_PARAMETER

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert a new variable for a new ACTIVITY_PLAN into the VARIABLE table.
	 *  The current value of the variable is here given the same value as the
	 *  initial value.  The current value is updated as activities in the plan
	 *  are executed.
	 *
	 *  @param planID - The ID of the plan.
	 *  @param variableName - The name of the variable.
	 *  @param initialValue - The initial value of the variable.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_VARIABLE(String planID, String variableName,
            String initialValue) throws Exception
    {
        trace.trace(4, ">>> insert_VARIABLE");

        // check that there are no null parameters
        if ((planID == null) || (variableName == null) || (initialValue == null))
        {
            String problem = "insert_VARIABLE received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("VARIABLE", 3);
        RIM_Session.add_field(row[0], "PLAN_ID", planID);
        RIM_Session.add_field(row[0], "NAME", variableName);
        // The current value starts out equal to the initial value.
        RIM_Session.add_field(row[0], "CURR_VALUE", initialValue);

        // insert the row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_VARIABLE");
        return;
    } // end insert_VARIABLE

    // -----------------------------------------------------------------------------------
    /**	
	 *  Utility routine to insert a set of new variables for a new ACTIVITY_PLAN
	 *  into the VARIABLE table. The current value of each variable is set to its
	 *  initial value.
	 *  The current value is updated as activities in the plan are executed.
	 *
	 *  @param planID - The ID of the plan.
	 *  @param variables - The Hashtable of initial variable values.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 *
	 *  @see com.syrerio.rim.RIM_Session
	 */
    public void insert_VARIABLE(String planID, Hashtable variables)
            throws Exception
    {
        trace.trace(4, ">>> insert_VARIABLE");

        // check that there is no null parameters
        if ((planID == null) || (variables == null))
        {
            String problem = "insert_VARIABLE received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        int variables_size = variables.size();
        if (variables_size == 0) // no variables to save!
        {
            return;
        }

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row = new val_row[variables_size];
        int i = 0;

        for (Enumeration vars_enum = variables.keys(); vars_enum
                .hasMoreElements();)
        {
            row[i] = RIM_Session.create_row("VARIABLE", 3);
            String name = (String) vars_enum.nextElement();

            RIM_Session.add_field(row[i], "PLAN_ID", planID);
            RIM_Session.add_field(row[i], "NAME", name);
            String value = (String) variables.get(name);
            // i advances only after the last field of the row is added, so it equals the number of
            // rows built.
            RIM_Session.add_field(row[i++], "CURR_VALUE", value);
        } // for all variables in table

        // insert the row
        if (i > 0) // (i should be the same as variables_size!)
        {
            // Always true here, since an empty table has already returned above.
            insert_rows(row, session);
        }

        return;
    } // end insert_VARIABLE

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert <b>an</b> ActivityPlanInstance into the ACT_PLAN_STATUS table. (This
	 *  instance may be a new element , or it may be the update of an existing 
	 *  element that is being changed.)  This routine is both a constructor for the 
	 *  status of a new instance, or it is used to insert a new element to keep track 
	 *  of changes in the state of an existing element.
	 *
	 *  @param instance - The ActivityPlanInstance to add to the table.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 *
	 *  @see com.syrerio.apm.model.ActivityPlanInstance
	 */
    public void insert_ACT_PLAN_STATUS(ActivityPlanInstance instance)
            throws Exception
    {
        trace.trace(4, ">>> insert_ACT_PLAN_STATUS");

        // check that there is no null parameters
        if (instance == null)
        {
            String problem = "insert_ACT_PLAN_STATUS received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // Four fixed columns, plus one for each of the start and completion times that is set.
        // getPlan() must return a plan.
        int number_fields = 4;

        Date start_time = instance.getStartTime();
        if (start_time != null) number_fields++;
        Date completion_time = instance.getCompletionTime();
        if (completion_time != null) number_fields++;

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("ACT_PLAN_STATUS",
                number_fields);

        RIM_Session.add_field(row[0], "PLAN_ID", instance.getPlan()
                .getPlanID());
        RIM_Session.add_field(row[0], "REC_NUM", instance
                .getRecursionNumber());
        RIM_Session.add_field(row[0], "STATUS", instance.getStatus());
        RIM_Session.add_field(row[0], "PREV_STATUS", instance
                .getPreviousStatus());

        if (start_time != null)
            RIM_Session.add_date_field(row[0], "START_TIME", formatter.format(start_time));
        if (completion_time != null)
            RIM_Session.add_date_field(row[0], "COMPLETION_TIME", formatter
                    .format(completion_time));

        // insert the row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACT_PLAN_STATUS");
        return;
    } // insert_ACT_PLAN_STATUS

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert an ActivityInstance into the ACTIVITY_STATUS table.
	 *
	 *  @param instance - The ActivityInstance being inserted.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 *
	 *  @see com.syrerio.rim.RIM_Session
	 */
    public void insert_ACTIVITY_STATUS(ActivityInstance instance)
            throws Exception
    {
        trace.trace(4, ">>> insert_ACTIVITY_STATUS");

        // check that there is no null parameters
        if (instance == null)
        {
            String problem = "insert_ACTIVITY_STATUS received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // Six fixed columns. The application-specific ID, start time, completion time and enqueue
        // time each add one when set.
        int number_fields = 6;
        String applSpecActID = instance.getApplSpecId();
        if (applSpecActID != null) number_fields++;

        Date start_time = instance.getStartTime();
        if (start_time != null) number_fields++;
        Date completion_time = instance.getCompletionTime();
        if (completion_time != null) number_fields++;
        Date enqTime = instance.getEnqTime();
        if (enqTime != null) number_fields++;
        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("ACTIVITY_STATUS",
                number_fields);

        RIM_Session.add_field(row[0], "PLAN_ID", instance.getActivity()
                .getPlanID());
        RIM_Session.add_field(row[0], "REC_NUMBER", instance
                .getRecNumber());
        RIM_Session.add_field(row[0], "ACTIVITY_ID", instance
                .getActivity().getActivityID());
        RIM_Session.add_field(row[0], "STATUS", instance.getStatus());
        RIM_Session.add_field(row[0], "PRIORITY", instance.getPriority());
        RIM_Session.add_field(row[0], "PREV_STATUS", instance
                .getPreviousStatus());
        if (applSpecActID != null)
            RIM_Session.add_field(row[0], "APPL_SPEC_ACT_ID", applSpecActID);
        if (start_time != null)
            RIM_Session.add_date_field(row[0], "START_TIME", formatter.format(start_time));
        if (completion_time != null)
            RIM_Session.add_date_field(row[0], "COMPLETION_TIME", formatter
                    .format(completion_time));
        if (enqTime != null)
        {
            RIM_Session.add_date_field(row[0], "TIME_ENQUEUED", formatter.format(enqTime));
        }
        // insert the row
        insert_rows(row, session);

        trace.trace(4, "<<< insert_ACTIVITY_STATUS");
        return;
    } // end insert_ACTIVITY_STATUS

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert a detailed status of how a particular activity was executed on a particular
	 *  target.
	 *
	 *  @param status - The TargetStatus object to save.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACT_STATUS_TARGET(TargetStatus status) throws Exception
    {
        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");

        // check that there is no null parameters
        if (status == null)
        {
            String problem = "insert_ACT_STATUS_TARGET received null parameter(s)";
            IllegalArgumentException e = new IllegalArgumentException(problem);
            trace.trace(2, problem);
            throw (e);
        }

        // Twelve columns are always added, even when their value is null. Start time, completion
        // time and error info each add one more when set, for at most fifteen. Changing the
        // columns means changing this count.
        int number_fields = 8 + 4; // counting the null fields too
        Date start_time = status.getStartTime();
        if (start_time != null) number_fields++;
        Date completion_time = status.getCompletionTime();
        if (completion_time != null) number_fields++;
        String error_info = status.getErrorInfo();
        if (error_info != null) number_fields++;

        val_row row[] =
        {   null};

        // now prepare the val_rows
        row[0] = RIM_Session.create_row("ACT_STATUS_TGT",
                number_fields);

        RIM_Session.add_field(row[0], "PLAN_ID", status.getPlanID());
        RIM_Session.add_field(row[0], "ACTIVITY_ID", status
                .getActivityID());
        RIM_Session
                .add_field(row[0], "REC_NUMBER", status.getRecursionNumber());
        RIM_Session.add_field(row[0], "TARGET_NAME", status
                .getTargetName());
        RIM_Session.add_field(row[0], "TARGET_OID", status.getTargetOID());
        RIM_Session.add_field(row[0], "STATUS", status.getStatus()); // int
        RIM_Session.add_field(row[0], "PREV_STATUS", status
                .getPreviousStatus()); // int
        // OID of the gateway
        RIM_Session
                .add_field(row[0], "GATEWAY_OID", status.getGatewayOID());
        // OID of the depot
        RIM_Session.add_field(row[0], "DEPOT_OID", status.getDepotOID());
        RIM_Session.add_field(row[0], "GATEWAY_LABEL", status
                .getGatewayName());
        RIM_Session.add_field(row[0], "DEPOT_LABEL", status.getDepotName());
        RIM_Session.add_field(row[0], "ERROR_CODE", status.getErrorCode()); // int
        if (start_time != null)
            RIM_Session.add_date_field(row[0], "START_TIME", formatter.format(start_time));
        if (completion_time != null)
            RIM_Session.add_date_field(row[0], "COMPLETION_TIME", formatter
                    .format(completion_time));
        if (error_info != null)
            RIM_Session.add_field(row[0], "ERROR_INFO", error_info);

        // insert the row
        insert_rows(row, session);
        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");
        return;
    } // end insert_ACT_STATUS_TARGET

    // -----------------------------------------------------------------------------------
    /**
	 *  Insert a detailed status of how a particular activity was executed on particular
	 *  targets.
	 *
	 *  @param statuses - The TargetStatus objects to save.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void insert_ACT_STATUS_TARGET(TargetStatus statuses[])
            throws Exception
    {
        trace.trace(4, ">>> insert_ACT_STATUS_TARGET");

        // A null array fails here and an empty one sends nothing. Every element must be non-null.
        int number_statuses = statuses.length;
        val_row row[] = new val_row[number_statuses];

        // now prepare the val_rows
        for (int i = 0; i < number_statuses; i++)
        {
            trace.trace(4, "Inserting status for target:"
                    + statuses[i].getTargetName());

            // Counted per status, so rows sent in one call may have different widths.
            int number_fields = 8 + 4; // counting the null fields too
            Date start_time = statuses[i].getStartTime();
            if (start_time != null) number_fields++;
            Date completion_time = statuses[i].getCompletionTime();
            if (completion_time != null) number_fields++;
            String error_info = statuses[i].getErrorInfo();
            if (error_info != null) number_fields++;
            row[i] = RIM_Session.create_row(
                    "ACT_STATUS_TGT", number_fields);

            RIM_Session.add_field(row[i], "PLAN_ID", statuses[i]
                    .getPlanID());
            RIM_Session.add_field(row[i], "ACTIVITY_ID", statuses[i]
                    .getActivityID());
            RIM_Session.add_field(row[i], "REC_NUMBER", statuses[i]
                    .getRecursionNumber());
            RIM_Session.add_field(row[i], "TARGET_NAME", statuses[i]
                    .getTargetName());
            RIM_Session.add_field(row[i], "TARGET_OID", statuses[i]
                    .getTargetOID());
            RIM_Session.add_field(row[i], "STATUS", statuses[i].getStatus()); // integer
            RIM_Session.add_field(row[i], "PREV_STATUS", statuses[i]
                    .getPreviousStatus()); // integer
            RIM_Session.add_field(row[i], "GATEWAY_OID", statuses[i]
                    .getGatewayOID()); // OID of the gateway

            RIM_Session.add_field(row[i], "DEPOT_OID", statuses[i]
                    .getDepotOID()); // OID of the depot
            RIM_Session.add_field(row[i], "GATEWAY_LABEL", statuses[i]
                    .getGatewayName());
            RIM_Session.add_field(row[i], "DEPOT_LABEL", statuses[i]
                    .getDepotName());
            RIM_Session.add_field(row[i], "ERROR_CODE", statuses[i]
                    .getErrorCode()); // integer
            if (start_time != null)
                RIM_Session.add_date_field(row[i], "START_TIME", formatter
                        .format(start_time));
            if (completion_time != null)
                RIM_Session.add_date_field(row[i], "COMPLETION_TIME",
                        formatter.format(completion_time));
            if (error_info != null)
                RIM_Session.add_field(row[i], "ERROR_INFO", error_info);

        } // for all statuses

        // insert the row
        insert_rows(row, session);
        trace.trace(4, "<<< insert_ACT_STATUS_TARGET");

        return;
    } // end insert_ACT_STATUS_TARGET

    //----------------------------
    // this function inserts a "query" of user's query filter into the database
    //
    // -----------------------------------------------------------------------------------
    /**
     *  Insert a user-defined filter into the USER_PARAMETER table.
     *
     *  @param creatorName - the principle who owns the query.
     *  @param queryName - the name of the query.
     *  @param vec - the QueryRow objects making up the query.
     *
     *  @exception Exception - any exception thrown by the RIM package.
     */
    public void insertQuery(String creatorName, String queryName, Vector vec)
            throws Exception
    {
        trace.trace(4, ">>> insertQuery");

        val_row[] rows = null;
        // Each QueryRow becomes one row of seven fields: five query columns from insertEveryRow,
        // plus PRINCIPLE and QUERY_NAME added here.
        int size = vec.size();
        rows = new val_row[size];

        for (int i = 0; i < size; i++)
        {
            QueryRow qRow = (QueryRow) vec.get(i);
            rows[i] = insertEveryRow(qRow.getQueryData());
            RIM_Session.add_field(rows[i], "PRINCIPLE", creatorName);
            RIM_Session.add_field(rows[i], "QUERY_NAME", queryName);
        } // for i

        insert_rows(rows, session);

        trace.trace(4, "<<< insertQuery");

    } // end insertQuery

    // -----------------------------------------------------------------------------------
    /**
     *  Insert a user-defined QueryModel into the USER_PARAMETER table.  This routine
     *  is essentially the same as the previous routine, except that the parameters are
     *  given as a QueryModel object. 
     *
     *  @param model - the QueryModel that must be inserted
     *  @param replaceExisting - true if the filter can be overwritten if it already exists
     *  @param param - The parameters for this query, if any
     *  @param update - true to update the existing row instead of inserting a new one
     *
     *  @exception Exception - any exception thrown by the RIM package.
     */
    public void insertQuery(QueryModel model, boolean replaceExisting,
            String param, boolean update) throws Exception
    {
        trace.trace(4, ">>> insertQuery");

        val_row[] row = new val_row[1];
        int numberFields = 0;
        // One field per model column plus PRINCIPLE, and one more when param is given.
        if (param != null) numberFields = model.getColumns().size() + 2;
        else
            numberFields = model.getColumns().size() + 1;

        row[0] = RIM_Session.create_row("USER_PARAMETER", numberFields);

        trace.trace(4, "PRINCIPLE= \"" + model.getPrinciple() + "\"QUERY_NAME= "
                + "\"" + model.getQueryName() + "\"");
        if (param != null)
            RIM_Session.add_field(row[0], "PARAM", param);
        RIM_Session.add_field(row[0], "PRINCIPLE", model.getPrinciple());

        Hashtable tab = model.getColumns();

        for (Enumeration columnNames = tab.keys(); columnNames
                .hasMoreElements();)
        {
            String col = (String) columnNames.nextElement();
            QueryData qData = (QueryData) tab.get(col);
            trace.trace(4, "col= \"" + qData.getIvColumnName() + "\"" + " val= "
                    + "\"" + qData.getIvData() + "\"");

            // The previous default is cleared while the row is being built, before the insert or
            // update below. A later failure therefore leaves the user with no default filter.
            if (col.equalsIgnoreCase("DEFAULT_FILTER"))
            {
                removeDefaultQuery(model.getPrinciple());
                RIM_Session.add_field(row[0], col, qData.getIvData());
            }

            else if (col.equalsIgnoreCase("QUERY_NAME"))
                RIM_Session.add_field(row[0], col, qData.getIvData());
            else if (col.equalsIgnoreCase("PARAM"))
            {
                RIM_Session.add_field(row[0], col, qData.getIvData());
            } else
            {
                // Ordinary columns are stored as "(operator,data)"; operator "=" and data "5" give
                // "(=,5)". Null data stores a null column.
                if (qData.getIvData() != null)
                {
                    String what = "(" + qData.getIvOperator() + "," + qData.getIvData() + ")";
                    RIM_Session.add_field(row[0], col, what);
                } else
                {
                    RIM_Session.add_field(row[0], col, null);
                } // if data != null
            } // else

        } // for all columns

        if (!update)
        { // if update is false, do an insert_rows.

        trace.trace(4, "Not an update");
        try
        {
            insert_rows(row, session);
        }

        catch (Exception e)
        {
            // Any exception from the first insert is treated as the filter already existing.
            // Without replaceExisting it is rethrown. With it, the existing filter is deleted and
            // the same row is inserted again, and a second failure propagates.
            if (!replaceExisting)
            {
                // We are not replacing it: throw the error code.
                trace.trace(2,
                        "Failed to save query to database; probably already exists: "
                        + e.getMessage());
                throw (e);
            }

            // If we are here, we have existing filter that needs to be replaced.
            trace.trace(4, "Replacing filter " + model.getQueryName()
                    + "for user " + model.getPrinciple());

            DBDelete removeFilter = new DBDelete(session);
            removeFilter.removeFilter(model.getQueryName(), model.getPrinciple());

            insert_rows(row, session);
        } // end of catch block
        } // if update == false  
        else {
        
          String whereClause = null;
          // Quotes in both values are doubled so they stay inside the SQL literals; a'b becomes
          // 'a''b'.
          whereClause = "QUERY_NAME = '" + escapeQuotes(model.getQueryName()) + "'"
            + " and " + "PRINCIPLE = '" + escapeQuotes(model.getPrinciple()) + "'";
          trace.trace(4,"whereClause "+whereClause);
        // update = true - do an update 
          try {
            // Only the row with this query name and principal is updated. With update true no insert
            // is attempted, so a missing row is not created here.
            session.update_rows(row[0], whereClause);
          } catch (ExRIMRDBMSCallFailed e) {
            trace.trace(2,"Failed to update  the USER_PARAMETER Table: "
                +e.op_name);
            throw (e);
            
          }  catch (Exception e) {
            e.printStackTrace();
            trace.trace(2,"Failed to update  the USER_PARAMETER Table: "
                +e.toString());
            throw(e);
          }
        }
        trace.trace(4, "<<< insertQuery");

    } // end insertQuery

    // -----------------------------------------------------------------------------------
    /**
     *  A utility routine which removes the default flag of the user's current default
     *  query.  The default flag is set to null.
     *
     *  @param user - The ID for the user who created the query.
     *
     *  @exception Exception - any exception thrown by the RIM package.
     */
    private void removeDefaultQuery(String user) throws Exception
    {
        trace.trace(4, ">>> removeDefaultQuery");

        ResultSet rs = null;
        val_row[] rows = new val_row[1];
        int numberFields = 2;

        DBQuery query = new DBQuery(session);
        rs = query.getDefaultQuery(user); // should be one and only one

        String queryName = null;
        try
        {
            // The result of next() is not checked. When there is no default query, getString
            // throws and the catch below treats that as nothing to clear. A failure once the
            // default query is found, such as a failed update, is thrown to the caller.
            rs.next();
            queryName = rs.getString("QUERY_NAME");
            String whereClause = "PRINCIPLE='" + escapeQuotes(user) + "'" + " and "
                    + "QUERY_NAME" + "=" + "'" + escapeQuotes(queryName) + "'";
            updateField(user, queryName, whereClause); // pass in where parameters
        }

        // An exception will occur if there are no default queries found.
        catch (Exception e)
        {
            if (queryName != null) throw e;
            trace.trace(4, "No default query founded");
            e.printStackTrace();
        }
        finally
        {
            closeResultSet(rs);
        }

        trace.trace(4, "<<< removeDefaultQuery");
        
    } // removeDefaultQuery

    /** Closes a query's result set; a failure to close is only traced. */
    private void closeResultSet(ResultSet rs)
    {
        if (rs != null)
        {
            try
            {
                rs.close();
            } catch (Exception e)
            {
                trace.trace(2, "Failed to close result set: " + e.getMessage());
            }
        }
    }

    // -----------------------------------------------------------------------------------
    /**
     *  A utility routine which updates a column value in a table.
     *  The where condition is passed in (user and query name), and the  column value
     *  to set is assigned in the body of the method.
     *
     *  @param user - The ID for the user who created the query.
     *  @param queryName - The name of the query.
     *  @param whereClause - The where clause for the SQL query.
     *
     *  @exception Exception - any exception thrown by the RIM package.
     */
    private void updateField(String user, String queryName, String whereClause)
            throws Exception
    {
        trace.trace(4, ">>> updateField");

        val_row[] rows = new val_row[1];
        int numberFields = 1; // only use the default field
        String val = null; // for the DEFAULT_FILTER column
        rows[0] = RIM_Session.create_row("USER_PARAMETER",
                numberFields);
        // Writing a null DEFAULT_FILTER clears the flag. The single-field row touches only that
        // column.
        RIM_Session.add_field(rows[0], "DEFAULT_FILTER", val);
        session.update_rows(rows[0], whereClause); // pass in where parameters

        trace.trace(4, "<<< updateField");
    } // updateField

    // -----------------------------------------------------------------------------------
    /**
     *  Doubles single quotes so the value can be used inside a quoted SQL literal.
     */
    private static String escapeQuotes(String value)
    {
        // Null passes through unchanged, and string concatenation by the caller then writes the
        // text "null". Each single quote is doubled, so it's becomes it''s.
        if (value == null) return null;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char ch = value.charAt(i);
            buf.append(ch);
            if (ch == '\'') buf.append('\'');
        }
        return buf.toString();
    }

    // -----------------------------------------------------------------------------------
    /**
	 *  Build a USER_PARAMETER row from the first five QueryData items; each one is
	 *  stored as "(operator,data)" in its column.
	 *
	 *  @param data An array of queries whose values are added to the row.
	 *
	 *  @return val_row to be inserted into the DB.
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    private val_row insertEveryRow(QueryData[] data) throws Exception
    {
        trace.trace(4, ">>> insertEveryRow");

        int i = 0;
        String data_val = null;
        String data_name = null;
        int numberFields = 7; // five query columns plus PRINCIPLE and QUERY_NAME
        val_row rowData = RIM_Session.create_row("USER_PARAMETER",
                numberFields);
        // Exactly the first five entries are used and any extra entries are ignored. Fewer than
        // five, or a null entry, fails; the index is traced before the exception is rethrown.
        for (i = 0; i < 5; i++)
        {
            try
            {
                RIM_Session.add_field(rowData, data[i].getIvColumnName(),
                        "(" + data[i].getIvOperator() + "," + data[i].getIvData() + ")");
            } catch (Exception e) {
                trace.trace(2,"Failed adding fields i = "+i);
                trace.trace(2,e.getMessage());
                throw(e);
            }
        }
        trace.trace(4, "<<< insertEveryRow");
        
        return rowData;
    } // insertEveryRow
    
    // -----------------------------------------------------------------------------------
    public void insert_rows(val_row rows[], RIM_Session session) throws Exception
    {
        trace.trace(4,  ">>> insert_rows");

        int nrows = rows.length; // total rows
        trace.trace(4,  "rows are: " + nrows);
        int batchSize = 0;
        int index = 0; // the lower index num for sending rows
        // Rows are sent in slices of at most calculateMaxRimRows() rows each. For 1200 rows and a
        // slice size of 500, the calls carry 500, 500 and then 200 rows. index ends at 1200 and
        // nrows drops to -300, which ends the loop. An empty array makes no call at all.
        while (nrows > 0)
        {
            batchSize = calculateMaxRimRows();
            // Sized for a full slice. The shorter final slice is copied into its own exactly sized
            // array below, so no null entries reach the session.
            val_row rimRows[] = new val_row[batchSize]; // size can't exceed 500
                                                        // or the counter
                                                        // value whichever is
                                                        // less
            trace.trace(4,  "Copying "+Math.min(nrows,batchSize) + " starting from "+index);
            if (nrows >= batchSize)
            {
                // array copy rows from rim to size batchSize
                // starting at index (to leave the rest stacked up if relevant)
                trace.trace(5, "inserting "+batchSize);
                System.arraycopy(rows, index, rimRows, 0, batchSize);
                // A return value equal to RIM_VAL_FAILURE aborts the whole method with an
                // exception. Slices already sent stay sent, and the slices after it are never
                // attempted.
                if (session.insert_rows(rimRows) != RIM_VAL_FAILURE)
                {
                    if (counter != null)
                    {
                        // A commit is issued only when the counter reports true after being
                        // decremented by this slice. With no counter this method never commits,
                        // and the rows stay in the session's open work.
                        boolean ready = counter.decrement(batchSize);
                        if (ready)
                        {
                            session.commit();
                        } // end if ready
                    } // end if
                } // end if insert_rows okay
                else
                    throw (new Exception("Error in insert_rows. Check RIM log"));
                index += batchSize; // increase the lower bound
            } // end if nrows >= batchsize 
            else // couldn't do a buffer load
            {
                trace.trace(5,"inserting "+ nrows + " rows");
                val_row rimRows_left[] = new val_row[nrows];
                System.arraycopy(rows, index, rimRows_left, 0, nrows);
                if (session.insert_rows(rimRows_left) != RIM_VAL_FAILURE)
                {
                    if (counter != null)
                    {
                        boolean ready = counter.decrement(nrows);
                        if (ready)
                        {
                            session.commit();
                        } // end if ready
                    } // end if
                } // end if insert_rows okay
                else
                    throw (new Exception("Error in insert_rows. Check RIM log"));
                index += nrows;
                
            } // else couldn't do a buffer load  
            // On the last, partial slice this subtracts the full slice size, so nrows goes to zero
            // or below and the loop stops.
            nrows -= batchSize;
        } // while nrows > 0
        
        trace.trace(4,"inserted rows are: "+index);
        trace.trace(4,"<<< insert_rows");
        return;
    } // exit insert

    // -----------------------------------------------------------------------------------
    /**
     * Calculate the number of rows we can insert into the RIM object at once.
     * This value may be limited in size by the value of the counter.
     * 
     * @return The maximum number of rows to propose for insertion.
     */
    private int calculateMaxRimRows()
    {
        // The counter limits the slice only when it is present and get_how_many() is non-zero. The
        // result is the smaller of its count and 500, so a count of 120 gives slices of 120 rows
        // and a count of 800 gives slices of 500.
        int limit = ( this.counter != null
                && this.counter.get_how_many() != 0 ) ? this.counter
                .getCount() : MAX_RIM_INSERT_ROWS;
        return (limit < MAX_RIM_INSERT_ROWS) ? limit
                : MAX_RIM_INSERT_ROWS;
    }

    // -----------------------------------------------------------------------------------
    /**	
	 *  Update an existing query in the USER_PARAMETER table.
	 *
	 *  @param model - QueryModel to use in the update
	 *  @param param - The parameters for this query, if any
	 *
	 *  @exception Exception - any exception thrown by the RIM package.
	 */
    public void updateQuery(QueryModel model, String param) throws Exception
    {
        ResultSet rs = null;

        trace.trace(4, "getting query : " + model.getQueryName());
        rs = new DBQuery(session).getQuery(model.getQueryName(), model
                .getPrinciple());

        try
        {
        try
        {
            // The query must already exist. No row makes getString throw, which is reported as an
            // IllegalValueException on QUERY_NAME.
            rs.next();

            rs.getString("QUERY_NAME");
        }

        catch (Exception e)
        {
            throw (new IllegalValueException(model.getColumnValue("QUERY_NAME")
                    , "QUERY_NAME"));
        }

        trace.trace(4, "query founded");
        trace.trace(4, "queryNAME IS: " + rs.getString("QUERY_NAME"));
        }
        finally
        {
            closeResultSet(rs);
        }

        // replaceExisting false and update true send this through the update path of insertQuery,
        // never the insert path.
        insertQuery(model, false, param, true);

    } // end updateQuery
    
} // end class DBInsert
