package com.syrerio.apm.util;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DBInterface implements DBConstants
{
  private static Trace trace = new Trace(com.syrerio.apm.util.DBInterface.class.getName());
  
  /**
   * Starts as null, so it must be set before any method that formats a date. SimpleDateFormat is
   * not synchronized, so date-writing calls on one instance should not run at the same time.
   */
  private SimpleDateFormat formatter = null;
  private RIM_Session session = null;

  /**
   * Doubles every single quote so the value can sit inside a quoted SQL literal, for example
   * O'Neil becomes O''Neil. A null value throws NullPointerException.
   */
  private static String escapeLiteral(String value)
  {
    // The extra 8 leaves room for a few doubled quotes; the buffer still grows if there are more.
    StringBuffer sb = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
      {
        char c = value.charAt(i);
        if (c == '\'')
          sb.append('\'');
        sb.append(c);
      }
    return sb.toString();
  }

  /**
   * Sets ERROR_LEVEL on the APPL_ERRLEV row matching the application type and return code. An
   * error level of -1 is rejected just like a null application ID.
   */
  public void update_APPL_ERRLEV(String applicationID, int retcode, int errorlevel)
    throws Exception
  {
    trace.trace(4, "Updating retcode-errlevel mapping in database");
    
    if ((applicationID == null) || (errorlevel == -1))
      {
        String theError = "update_APPL_ERRLEV received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    
    // setup the where clause
    String query = new StringBuffer().append(" APPLICATION_TYPE ='").append(escapeLiteral(applicationID)).append("'")
                                     .append(" and ")
                                     .append(" RET_CODE ").append("=").append(retcode).toString();
    
    val_row[] vals = new val_row[1];
    
    vals[0] = RIM_Session.create_row("APPL_ERRLEV", 1);
    // The row holds exactly the one field announced to create_row.
    RIM_Session.add_field(vals[0], "ERROR_LEVEL", errorlevel);
    
    try 
      {
        session.update_rows(vals[0], query);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to update retcode -errlevel mapping into database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }
    
  /**
   * Updates only the non-null text columns of APPL_OPERATION. A non-null plugin_info replaces the
   * stored file list.
   */
  public void update_APPL_OPERATION(String applicationID, 
                                    String descr,
                                    String packagename,
                                    String classpath,
                                    Vector plugin_info)
    throws Exception
  {
    trace.trace(4, "Updating plug-in information into the database");

    if (applicationID == null)
      { 
        String theError = "update_APPL_OPERATION received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    
    String query = new StringBuffer().append(" APPLICATION_TYPE ='").append(escapeLiteral(applicationID)).append("'").toString();
    
    // Each create_row count must equal the number of add_field calls that follow, so the count
    // follows the same null checks.
    int field_cnt = 0;
    if (descr != null)
      field_cnt++;
    if (packagename != null)
      field_cnt++;
    if (classpath != null)
      field_cnt++;
    
    trace.trace(5, new StringBuffer().append("field_cnt === ").append(field_cnt).toString());
    // When all three text values are null, APPL_OPERATION is not touched at all.
    if (field_cnt > 0)
      {
        val_row[] vals = new val_row[1];

        vals[0] = RIM_Session.create_row("APPL_OPERATION", field_cnt);

        if (descr != null)
          {
            RIM_Session.add_field(vals[0], "DESCRIPTION", descr);
          }

        if (packagename != null)
          {
            RIM_Session.add_field(vals[0], "PACKAGE", packagename);
          }

        if (classpath != null)
          {
            RIM_Session.add_field(vals[0], "CLASSPATH", classpath);
          }

        session.update_rows(vals[0], query);
      }
    
    // Plugin file info: replace the stored list
    //
    if (plugin_info != null)
      {
        trace.trace(2, "Updating plugin file list ");
        query = new StringBuffer().append(" APPLICATION_TYPE ='").append(escapeLiteral(applicationID)).append("'").toString();
        // The old rows for this application are removed before the new list is inserted, so files
        // dropped from the plug-in do not stay behind.
        session.delete_rows("PLUGIN_FILE_INFO", query);
      
        if (plugin_info.size() > 0)
          {
            // insert the new list of file names 
            int info_cnt = plugin_info.size();
            val_row[] vals = new val_row[plugin_info.size()];
            
            for (int i = 0; i < info_cnt; i++)
              {
                // Elements must be FileInfo, or the cast throws ClassCastException.
                FileInfo ffi = (FileInfo)plugin_info.elementAt(i);
                vals[i] = RIM_Session.create_row("PLUGIN_FILE_INFO", 3);
                RIM_Session.add_field(vals[i], "APPLICATION_TYPE", applicationID);
                RIM_Session.add_field(vals[i], "FILE_NAME", ffi.getPathname());
                // The checksum is stored as a decimal string.
                RIM_Session.add_field(vals[i], "CRC32", Long.toString(ffi.getCrc32()));
              }
             
             insert_rows(vals, session);
           } 
      } 
  }
  
  /**
   * Writes one ACTIVITY_PLAN row whose column set depends on which optional plan values are
   * present.
   */
  public void insert_ACTIVITY_PLAN(ActivityPlan plan) throws Exception
  {
    val_row[] rows = new val_row[1];

    trace.trace(4, "Saving plan to database ...");

    // All values are read and the row is built while holding the plan's monitor, so the field
    // count and the added fields come from one consistent view. The insert itself runs after the
    // lock is released.
    synchronized(plan) 
      {
        FrequencyInformation freq_info = plan.getFreqInfo();

        // default field count
        int field_cnt = 10;

        if (freq_info != null)
          {
            trace.trace(4, "Plan is recursive");
            // Five columns are always written for a recurring plan: REC_TYPE, REC_STOP_ON_ERROR,
            // REC_STOP_OVERLAP, the type-specific info column and IS_DYN_RESOLV. For example, a
            // recurring plan with an absolute expiration and a description needs 10 + 5 + 1 + 1 =
            // 17 fields.
            field_cnt += 5;
            // the expiration dates are optional
            if (freq_info.getAbsoluteExpirationDate() != null)
              field_cnt++;
            
            if (freq_info.getRelativeExpirationDate() != null)
              field_cnt++;
          }

        String mail_address = plan.getMailAddress();
        if (mail_address != null)
          field_cnt++;

        int termination_action = plan.getTerminationActivity();
        // optional not before date
        Date notBeforeDate = plan.getStartNotBefore();
        if (notBeforeDate != null)
          field_cnt++;

        // optional not after date
        Date notAfterDate = plan.getAbsoluteCompleteNotAfter();
        if (notAfterDate != null)
          field_cnt++;

        // optional relative not after
        String relNotAfter = plan.getRelativeCompleteNotAfter();
        if (relNotAfter != null)
          field_cnt++;

        // optional description
        String descr = plan.getDescription();
        if (descr != null)
          field_cnt++;

        String spec_comp = plan.getTargetsComputation();
        if (spec_comp != null)
          field_cnt++;

        // optional credentials
        String credentials = plan.getCredentials();
        if (credentials != null)
          field_cnt++;

        trace.trace(4, new StringBuffer().append("Need to save ").append(String.valueOf(field_cnt)).append(" fields").toString());
        
        rows[0] = RIM_Session.create_row("ACTIVITY_PLAN", field_cnt);

        RIM_Session.add_field(rows[0], "PLAN_ID", plan.getPlanID());
        RIM_Session.add_field(rows[0], "IS_TEMPLATE", plan.getType());
        
        RIM_Session.add_field(rows[0], "PRIORITY", plan.getPriority());
        RIM_Session.add_field(rows[0], "NAME", plan.getName());
        RIM_Session.add_field(rows[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
        // Booleans are stored as "T" or "F".
        RIM_Session.add_field(rows[0], "IS_CANC_CUTOFF", plan.cancelAtCutoff()?"T":"F");
        RIM_Session.add_field(rows[0], "IS_POST_NOTICE", plan.postNotice()?"T":"F");
        RIM_Session.add_field(rows[0], "IS_PAUSED", plan.isSubmittedPaused()?"T":"F");
        RIM_Session.add_field(rows[0], "ON_TERMINATION", termination_action);
        RIM_Session.add_field(rows[0], "TGT_RESOURCE_TYPE", plan.getTargetResourceType());

        if (mail_address != null)
          {
            RIM_Session.add_field(rows[0], "MAIL_ADDRESS", mail_address);
          }

        if (notBeforeDate != null)
          {
            RIM_Session.add_date_field(rows[0], "NOT_BEFORE_TIME", formatter.format(notBeforeDate));
          }
        
        if (notAfterDate != null)
          {
            RIM_Session.add_date_field(rows[0], "NOT_AFTER_TIME", formatter.format(notAfterDate));
          }

        if (descr != null)
          {
            RIM_Session.add_field(rows[0], "DESCRIPTION", descr);
          }

        if (spec_comp != null)
          {
            RIM_Session.add_field(rows[0], "SPEC_COMP", spec_comp);
          }

        if (credentials != null)
          {
            RIM_Session.add_field(rows[0], "CREDENTIALS", credentials);
          }

        if (relNotAfter != null)
          {
            RIM_Session.add_field(rows[0], "RELATIVE_NOT_AFTER", relNotAfter);
          }

        if (freq_info != null)
          {
            RIM_Session.add_field(rows[0], "REC_TYPE", freq_info.getRecursionType());
            RIM_Session.add_field(rows[0], "REC_STOP_ON_ERROR", freq_info.getStopOnErrorLevel());
            RIM_Session.add_field(rows[0], "REC_STOP_OVERLAP", freq_info.getStopOnOverlap()?"T":"F");

            // the column holding the recursion info depends on the recursion type
            String recur_info_name = null;
            // Any recursion type other than 2, 3 or 4 writes its info to DAYS_OF_WEEK, so an
            // unknown type is still stored and the field count still matches.
            switch(freq_info.getRecursionType())
              {
              case 1:
                recur_info_name = "DAYS_OF_WEEK";
                break;
              case 2:
                recur_info_name = "DAYS_OF_MONTH";
                break;
              case 3:
                recur_info_name = "REC_BY_DATE_INT";
                break;
              case 4:
                recur_info_name = "REC_BY_TIME_INT";
                break;
              default:
                recur_info_name = "DAYS_OF_WEEK";
                break;
              };

            RIM_Session.add_field(rows[0], recur_info_name, freq_info.getInfo());
            RIM_Session.add_field(rows[0], "IS_DYN_RESOLV", freq_info.isTargetResolutionDynamic()?"T":"F");
          
            if (freq_info.getAbsoluteExpirationDate() != null)
              {
                RIM_Session.add_date_field(rows[0], "REC_EXPIRE_TIME", formatter.format(freq_info.getAbsoluteExpirationDate()));
              }
          
            if (freq_info.getRelativeExpirationDate() != null)
              {
                RIM_Session.add_field(rows[0], "RELATIVE_EXP_TIME", freq_info.getRelativeExpirationDate());
              }
          }
      }
    
    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save plan to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * Does nothing when either argument is null. The inclusive list must not be null, because its
   * size is read for the second call.
   */
  public void insert_PLAN_TARGET_SPEC(ActivityPlan plan, 
                                      TargetsSpecs specs,
                                      boolean retry_ok)
    throws Exception
  {
    if ((specs != null) && (plan != null))
      {
        // insert first the inclusive ones and then the exclusive ones
        this.insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, 
                                                specs.getInclTargetsSpecs(), 
                                                'i', 
                                                0, 
                                                retry_ok);
        
        // The exclusive call gets the size of the inclusive list where the inclusive call gets 0.
        // With 3 inclusive specs, the exclusive call receives 3.
        this.insert_SINGLE_USE_PLAN_TARGET_SPEC(plan,
                                                specs.getExclTargetsSpecs(),
                                                'e', 
                                                specs.getInclTargetsSpecs().size(), 
                                                retry_ok);
      }
  }

  /**
   * Inserts one PLAN_TARGET row per target name, all with the same spec number. Elements must be
   * Strings. A null vector throws NullPointerException.
   */
  public void insert_PLAN_TARGET(String planID, int spec_num, Vector targets)
    throws Exception
  {
    int total = 0;
    int size = targets.size();
    
    // An empty list returns without touching the database.
    if (size <= 0)
      return;

    val_row[] rows = new val_row[size];

    trace.trace(4, 
                new StringBuffer().append("Saving ")
                .append(size)
                .append(" targets for plan ")
                .append(planID)
                .toString());

    Enumeration en = targets.elements();

    while (en.hasMoreElements())
      {
        rows[total] = RIM_Session.create_row("PLAN_TARGET", 3);
        RIM_Session.add_field(rows[total], "PLAN_ID", planID);
        RIM_Session.add_field(rows[total], "SPEC_NUM", spec_num);
        RIM_Session.add_field(rows[total], "TARGET_NAME", (String)en.nextElement());
        total++;
      }

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, 
                    new StringBuffer().append("Failed to save targets to database: ")
                    .append(exc.getMessage())
                    .toString());
        throw exc;
      }
  }

  /**
   * Same as insert_PLAN_TARGET but keyed also by activity. An empty list writes nothing.
   */
  public void insert_ACTIVITY_TARGET(String planID, int activityID, int spec_num, Vector targets)
    throws Exception
  {
    int total = 0;
    int size = targets.size();

    if (size <= 0)
      return;

    val_row[] rows = new val_row[size];

    trace.trace(4, 
                new StringBuffer().append("Saving ")
                .append(size)
                .append(" targets for Activity ")
                .append(planID)
                .append("-")
                .append(activityID)
                .toString());

    Enumeration enumeration = targets.elements();

    while (enumeration.hasMoreElements())
      {
        rows[total] = RIM_Session.create_row("ACTIVITY_TARGET", 4);
        RIM_Session.add_field(rows[total], "PLAN_ID", planID);
        RIM_Session.add_field(rows[total], "ACTIVITY_ID", activityID);
        RIM_Session.add_field(rows[total], "SPEC_NUM", spec_num);
        RIM_Session.add_field(rows[total], "TARGET_NAME", (String)enumeration.nextElement());
        total++;
      }

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, 
                    new StringBuffer().append("Failed to save targets to database: ")
                    .append(exc.getMessage())
                    .toString());
        throw exc;
      }
  }
  
  public void insert_ACTIVITY(Activity act) throws Exception
  {
    val_row[] vals = new val_row[1];
    // Eight columns are always written, even when a value such as DESCRIPTION or SPEC_COMP is
    // null. Only CONDITION is optional.
    int field_cnt = 8;
    trace.trace(4, "Saving activity to database");
    
    // the condition is optional
    String cond = act.getCondition();
    if (cond != null)
      field_cnt++;
    vals[0] = RIM_Session.create_row("ACTIVITY", field_cnt);
    
    RIM_Session.add_field(vals[0], "PLAN_ID", act.getPlanID());
    RIM_Session.add_field(vals[0], "ACTIVITY_ID", act.getActivityID());

    RIM_Session.add_field(vals[0], "NAME", act.getName());
    RIM_Session.add_field(vals[0], "DESCRIPTION", act.getDescription());
    RIM_Session.add_field(vals[0], "SPEC_COMP", act.getTargetsComputation());

    RIM_Session.add_field(vals[0], "APPLICATION_TYPE", act.getApplicationID());
    RIM_Session.add_field(vals[0], "OPERATION_TYPE", act.getOperationID());
    RIM_Session.add_field(vals[0], "TGT_RESOURCE_TYPE", act.getTargetResourceType());

    if (cond != null)
      RIM_Session.add_field(vals[0], "CONDITION", act.getCondition());
 
    try
      {
        insert_rows(vals, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save activity to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }
 
  /**
   * Inserts all activities in one insert_rows call. Row order follows Hashtable enumeration, not
   * the order the activities were added. Failures propagate without the trace message the
   * single-activity version writes.
   */
  public void insert_ACTIVITY(Hashtable activities)
    throws Exception
  {
    trace.trace(4, ">>> insert_ACTIVITY");

    // An empty table leads to insert_rows being called with a zero-length array.
    val_row[] vals = new val_row[activities.size()];
    Activity act = null;
    int index = 0;

    Enumeration act_en = activities.elements();
    while(act_en.hasMoreElements())
      {
        act = (Activity)act_en.nextElement();
        int field_cnt = 8;
        
        String cond = act.getCondition();
        if (cond != null)
          field_cnt++;
        
        vals[index] = RIM_Session.create_row("ACTIVITY", field_cnt);
        
        RIM_Session.add_field(vals[index], "PLAN_ID", act.getPlanID());
        RIM_Session.add_field(vals[index], "ACTIVITY_ID", act.getActivityID());

        RIM_Session.add_field(vals[index], "NAME", act.getName());
        RIM_Session.add_field(vals[index], "DESCRIPTION", act.getDescription());
        RIM_Session.add_field(vals[index], "SPEC_COMP", act.getTargetsComputation());

        RIM_Session.add_field(vals[index], "APPLICATION_TYPE", act.getApplicationID());
        RIM_Session.add_field(vals[index], "OPERATION_TYPE", act.getOperationID());
        RIM_Session.add_field(vals[index], "TGT_RESOURCE_TYPE", act.getTargetResourceType());
        if (cond != null)
          RIM_Session.add_field(vals[index], "CONDITION", act.getCondition());

        index++;
      }

    insert_rows(vals, session);
    trace.trace(4, "<<< insert_ACTIVITY");
  }
 
  public void insert_ACT_LAYOUT(String planID, int activityID, String user, Position pos)
    throws Exception
  {
    val_row[] vals = null;

    trace.trace(4, "Saving activity layout to database");
    // A negative activity ID is rejected along with the null arguments.
    if ((planID == null) || (activityID < 0) || (user == null) || (pos == null))
      {
        String theError = "insert_ACT_LAYOUT received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
      

    vals = new val_row[1];
    
    vals[0] = RIM_Session.create_row("ACT_LAYOUT", 5);
    RIM_Session.add_field(vals[0], "PLAN_ID", planID);
    RIM_Session.add_field(vals[0], "ACTIVITY_ID", activityID);
    RIM_Session.add_field(vals[0], "USER_ID", user);
    RIM_Session.add_field(vals[0], "X_COORD", pos.getX());
    RIM_Session.add_field(vals[0], "Y_COORD", pos.getY());
    
    try 
      {
        insert_rows(vals, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save activity layout to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * This method inserts a row into PLAN_LOCKS table. Missing text
   * values are stored as " --- ", a missing lock date as the current date.
   * @param planID - String
   * @param operation - String
   * @param APMUser - String
   * @param managed_node - String
   * @param lock_date - Date
   */
  public void insert_PLAN_LOCKS(String planID, 
                                String operation,
                                String APMUser,
                                String managed_node,
                                Date lock_date)
    throws Exception
  {
    trace.trace(4, "Inserting an entry into PLAN_LOCKS");

    // Only the plan ID is required. The other values get the defaults described above, so all five
    // lock columns are always present.
    if (planID == null)
      {
        String theError = "insert_PLAN_LOCKS received null parameter(s)";

        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }

    if (operation == null)
      operation = " --- ";
    
    if (APMUser == null)
      APMUser = " --- ";

    if (managed_node == null)
      managed_node = " --- ";

    if (lock_date == null)
      lock_date = new Date();

    // This method inserts a single row to set the lock
    val_row[] vals = new val_row[1];

    // create row. All lock fields must be present
    vals[0] = RIM_Session.create_row("PLAN_LOCKS", 5);
    
    RIM_Session.add_field(vals[0], "NAME", operation);
    RIM_Session.add_field(vals[0], "PLAN_ID", planID);
    RIM_Session.add_field(vals[0], "APMUSER", APMUser);
    RIM_Session.add_field(vals[0], "MANAGED_NODE", managed_node);

    RIM_Session.add_date_field(vals[0], "LOCK_DATE", formatter.format(lock_date));

    try 
      {
        insert_rows(vals, session);
      }
    catch (Exception exc)
      {
        // Logs exc.toString(), which includes the exception class name, where the other methods
        // log only the message.
        trace.trace(2, new StringBuffer().append("Failed to insert plan lock to database: ").append(exc.toString()).toString());
        throw exc;
      }    
  }

  /**
   * The window's start and end dates must be non-null, because both are passed to the formatter.
   */
  public void insert_EXECUTION_WINDOW(Activity act, ExecutionWindow ew)
    throws Exception
  {
    trace.trace(4, "Saving execution window to database");

    if ((act == null) || (ew == null))
      {
        String theError = "insert_EXECUTION_WINDOW received null parameter(s)";

        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    
    val_row[] rows = new val_row[1];

    rows[0] = RIM_Session.create_row("EXECUTION_WINDOW", 4);

    RIM_Session.add_field(rows[0], "PLAN_ID", act.getPlanID());
    RIM_Session.add_field(rows[0], "ACTIVITY_ID", act.getActivityID());
    RIM_Session.add_date_field(rows[0], "START_TIME", formatter.format(ew.getStartDate()));
    RIM_Session.add_date_field(rows[0], "END_TIME", formatter.format(ew.getEndDate()));

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save execution window to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * Every row takes its plan and activity IDs from act. Elements must be ExecutionWindow. An empty
   * vector writes nothing.
   */
  public void insert_EXECUTION_WINDOW(Activity act, Vector windows)
    throws Exception
  {
    trace.trace(4, "Saving multiple execution windows to database");

    if ((act == null) || (windows == null))
      {
        String theError = "insert_EXECUTION_WINDOW received null parameter(s)";

        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }

    int size = windows.size();
    if (size == 0)
      return;

    val_row[] rows = new val_row[size];
    ExecutionWindow ew = null;
    
    for(int i=0; i<size; i++)
      {
        ew = (ExecutionWindow)windows.elementAt(i);

        rows[i] = RIM_Session.create_row("EXECUTION_WINDOW", 4);
        
        RIM_Session.add_field(rows[i], "PLAN_ID", act.getPlanID());
        RIM_Session.add_field(rows[i], "ACTIVITY_ID", act.getActivityID());
        RIM_Session.add_date_field(rows[i], "START_TIME", formatter.format(ew.getStartDate()));
        RIM_Session.add_date_field(rows[i], "END_TIME", formatter.format(ew.getEndDate()));
      } 

    try
      {
        insert_rows(rows, session);
      }
    catch (Exception exc)
      {
        trace.trace(2, new StringBuffer().append("Failed to save execution window to database: ").append(exc.getMessage()).toString());
        throw exc;
      }
  }

  /**
   * Unlike insert_PLAN_TARGET_SPEC, a null argument here throws IllegalArgumentException instead
   * of being skipped.
   */
  public void insert_ACT_TARGET_SPEC(Activity act, TargetsSpecs specs)
    throws Exception
  {
    trace.trace(4, "Saving activity target specs to database");
    
    if ((act == null) || (specs == null))
      {
        String theError = "insert_ACT_TARGET_SPEC received null parameter(s)";
        
        IllegalArgumentException err = new IllegalArgumentException(theError);
        trace.trace(2, theError);
        throw err;
      }
    // insert first the inclusive ones and then the exclusive ones
    this.insert_SINGLE_USE_ACT_TARGET_SPEC(act,
                                           specs.getInclTargetsSpecs(),
                                           'i',
                                           0);
    // The exclusive specs get the inclusive count as their fourth argument, mirroring the
    // plan-level method.
    this.insert_SINGLE_USE_ACT_TARGET_SPEC(act,
                                           specs.getExclTargetsSpecs(),
                                           'e',
                                           specs.getInclTargetsSpecs().size());
  }
}
