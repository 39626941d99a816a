package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * Database access methods for the plan, activity, status and plug-in
 * repository tables.
 * </p>
 */
public class DBInterface implements DBConstants {
    private  SimpleDateFormat formatter;
    private RIM_Session session;
    private static Trace trace = new Trace(DBInterface.class.getName());

    /**
     * Doubles the single quotes of a value placed inside a quoted
     * literal of a where clause.
     */
    private static String quoteLiteral(String value) {
        // String.valueOf turns a null value into the four letters "null", so a null ID matches a
        // stored "null" rather than failing here.
        String text = String.valueOf(value);
        // The two extra chars are only a starting size. The buffer grows when a value has more
        // than two quotes, e.g. "a'b'c'd" becomes "a''b''c''d".
        StringBuffer buf = new StringBuffer(text.length() + 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A quote is written twice so the value cannot end the literal early: O'Brien is
            // stored in the clause as O''Brien.
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
        return buf.toString();
    }

    /**
     * A method to delete plan status records (either specified activities or the
     * plan itself) from the STATUS Repository Schema for the given plan ID & recursion.
     * 
     * @param planID The plan ID for the status records being deleted
     * @param recNum The recursion iteration for the status records being deleted
     * @param removeActStatus If true, the activity status records matching the plan and rec num will be deleted from the activity status repository tables
     * @param removePlanStatus If true, the plan status record for the given plan and rec num will be deleted from the activity status repository tables
     * @throws Exception If there are problems deleting data from the Activity Status Repository
     */
    public void deletePlanStatus(String planID, int recNum, boolean removeActStatus, boolean removePlanStatus)
        throws Exception
    {
        // planID goes inside quotes and recNum is written bare, e.g. " PLAN_ID ='P1' and
        // REC_NUMBER =3".
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                              " REC_NUMBER " + "="+ recNum;
        trace.trace(4, "Deleting plan status for plan: " + planID +
                                 " recursion: " + recNum);
        // Every failure is traced at level 2 and the same exception is rethrown, so callers still
        // see the original error.
        try
        {
            //Delete activities of the plan (with given recursion) from database
            if( removeActStatus == true)
            {
                // Target rows for the plan and recursion are removed before the ACTIVITY_STATUS
                // rows. A failure on the second delete leaves those target rows already gone.
                trace.trace(3, "Deleting from ACT_STATUS_TGT");
                session.delete_rows ("ACT_STATUS_TGT", deleteString);

                trace.trace(3, "Deleting from ACTIVITY_STATUS");
                session.delete_rows ("ACTIVITY_STATUS", deleteString);
            }
            //Delete plan status record from database
            if( removePlanStatus == true)
            {
                trace.trace(3, "Deleting from ACT_PLAN_STATUS");
                // ACT_PLAN_STATUS names its recursion column REC_NUM, not REC_NUMBER, so its where
                // clause is built separately and cannot reuse deleteString.
                String planString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                        " REC_NUM " + "="+ recNum;
                session.delete_rows ("ACT_PLAN_STATUS", planString);
            }
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to remove plan status " +
                                    "from database: " + e.getMessage());
            throw e;
        }
}
    /**
    * A method to delete plan status records (activities and the
    * plan itself) for the given plan ID & recursion.
    * 
    * @param planID The plan ID for the status records being deleted
    * @param recNum The recursion iteration for the status records being deleted
    * @throws Exception If there are problems deleting data from the Activity Status Repository
    */
   public void deletePlanStatus(String planID, int recNum)
       throws Exception
   {
       // Removes both the activity status rows and the plan status row.
       deletePlanStatus(planID, recNum, true, true);
   }

    /**
     * A method to delete activity status record from the STATUS Repository Schema
     * for the given plan ID, activity ID and rec number.
     * 
     * @param planID The plan ID for the status record being deleted
     * @param actID The activity ID for the status record being deleted
     * @param recNum The rec number of the activity status being deleted
     * @throws Exception If there are problems deleting data from the Activity Status Repository
     */
    public void delete_ACTIVITY_STATUS(String planID, int actID, int recNum)
        throws Exception
    {
        // Unlike deletePlanStatus, the recursion number is written inside quotes here, e.g. "
        // REC_NUMBER ='3'".
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                              " ACTIVITY_ID " + "="+ actID + " and " + 
                              " REC_NUMBER " + "=" + "'" + recNum + "'";
        trace.trace(4, "Deleting activity status");
        try
        {
           // Target rows for this activity go first, then the activity status row itself. The same
           // where clause is used for both tables.
           trace.trace(3, "Deleting from ACT_STATUS_TGT");
           session.delete_rows ("ACT_STATUS_TGT", deleteString);

           trace.trace(3, "Deleting from ACTIVITY_STATUS");        
           session.delete_rows ("ACTIVITY_STATUS", deleteString);
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to remove activity status " +
                                    "from database: " + e.getMessage());
            throw e;
        }
    }
    
    /**
     * A method to delete activity status target record for the given plan ID, activity ID, rec number
     * and target.
     * 
     * @param planID The plan ID for the status record being deleted
     * @param actID The activity ID for the status record being deleted
     * @param recNum The rec number of the activity status being deleted
     * @param target The target name of the status record being deleted
     * @throws Exception If there are problems deleting data from the Activity Status Repository
     */
    public void delete_ACT_STATUS_TGT(String planID, int actID, int recNum, String target)
        throws Exception
    {
        // Both the plan ID and the target name are quoted. Nothing is traced or caught here, so
        // errors reach the caller as thrown by the session.
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'" + " and " +
                              " ACTIVITY_ID " + "="+ actID + " and " +
                              " REC_NUMBER " + "=" + "'" + recNum + "'" + " and " +
                              " TARGET_NAME " + "=" + "'" + quoteLiteral(target) + "'";
        session.delete_rows ("ACT_STATUS_TGT", deleteString);
    }

    /**
     * Deletes the application type and its file list from the
     * PLUGIN_FILE_INFO and APPL_OPERATION tables.
     *
     * @param applicationID   name of the application type
     */
    public void delete_APPL_OPERATION(String applicationID)
        throws Exception 
    {
        String deleteString = " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'";
        // The file list is removed before the application type row. If the second delete fails,
        // the type remains but without its files.
        session.delete_rows("PLUGIN_FILE_INFO", deleteString);
        session.delete_rows("APPL_OPERATION", deleteString);
    }

    /**
     * Inserts a plug-in application type and its associated information into the
     * Configuration Repository Schema
     *
     * @param applicationType   application type name; (e.g., "INV_SCAN")
     * @param packageName       plug-in package; (e.g., "com.syrerio.apm.plugin")
     * @param description       a description of the plug-in
     * @param classpath         classpath where the plug-in can be found (e.g., "c:\database")
     * @param files             a vector containing the path and name of files associated with the plug-in
     *
     * @see com.syrerio.apm.plugin.FileInfo
     */
    public void insert_APPL_OPERATION(String applicationType, String packageName, String description, String classpath, Vector files)
        throws Exception
    {
        
        val_row[] findRow;
        val_row[] fileRow;
        int       i;
        FileInfo  info;
        int       cnt;

        trace.trace(4, "Inserting a new plugin into the database");
        // Only applicationType is checked. description and classpath are stored as given, even
        // when null.
        if (applicationType == null)
        {
            String message = "insert_APPL_OPERATION received null parameter";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }
        
        // An empty package name stands in for null, so the PACKAGE field is always added and the
        // row always holds the four fields declared to create_row.
        if(packageName == null) 
        {
        	packageName = "";
        }

        findRow = new val_row[1];
        // The field count given to create_row matches the four add_field calls that follow.
        findRow[0] = session.create_row
            ("APPL_OPERATION", 4);
            
        session.add_field(findRow[0],
                                   "APPLICATION_TYPE", applicationType);
        session.add_field (findRow[0], "DESCRIPTION", description);
        session.add_field (findRow[0], "PACKAGE", packageName);
        session.add_field (findRow[0], "CLASSPATH", classpath);

        try
        {
            // The APPL_OPERATION row is saved before its files. If the file insert fails later,
            // this row stays in the table.
            insert_rows (findRow, this.session, null);
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to save PLUGIN into database: " + e);
            throw e;
        }
        
     // Save the file list to the PLUGIN_FILE_INFO table
        if ((files == null) || (files.size() <= 0) )
        {
            return;
        }

        cnt = files.size();
        fileRow = new val_row[files.size()]; 

        for( i = 0 ; i < cnt ; i++ )
        {
           // Every element must be a FileInfo, or the cast throws ClassCastException. Elements
           // that came before it already have rows built, but nothing from the file list is saved.
           info = (FileInfo)files.elementAt(i);
           fileRow[i] = session.create_row (
                   "PLUGIN_FILE_INFO", 3);
           session.add_field (fileRow[i], "APPLICATION_TYPE", applicationType);
           session.add_field (fileRow[i], "FILE_NAME", info.getPathname());
           // The checksum is stored as its decimal text, e.g. a CRC32 of 0x12345678 is stored as
           // "305419896".
           session.add_field (fileRow[i], "CRC32",
                              Long.toString(info.getCrc32()));
        }

        insert_rows (fileRow, session, null);
    }

    /**
     * Deletes the mappings of the application type that have the given
     * error level from the APPL_ERRLEV table
     *
     * @param applicationID   name of the application type
     * @param errorLevel      error level of the mappings to delete
     */
    public void delete_APPL_ERRLEV(String applicationID, int errorLevel)
        throws Exception 
    {
        // The error level is matched as a bare number, so only mappings at exactly that level are
        // removed. Other levels of the same type stay.
        String deleteString = " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'" + " and " +
                              " ERROR_LEVEL " + "="+ errorLevel;
        session.delete_rows ("APPL_ERRLEV", deleteString);
    }
    
    /**
     * Delete the plan locks for a plan id if they exist
     * @param planID the plan whose locks are deleted
     * @throws Exception If the rows cannot be deleted
     */
    public void delete_PLAN_LOCKS(String planID)
        throws Exception 
    {
        String deleteString = " PLAN_ID ='" + quoteLiteral(planID) + "'";
        session.delete_rows ("PLAN_LOCKS", deleteString);
    }

    /**
     * Deletes the application type and all associated error levels from the APPL_ERRLEV table
     * @param applicationID name of the application type
     * @throws Exception If the rows cannot be deleted
     */
    public void delete_APPL_ERRLEV(String applicationID)
        throws Exception 
    {
        String deleteString = " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'";
        session.delete_rows ("APPL_ERRLEV", deleteString);
    }

    /**
     * Inserts the specified application type along with an associated error recode and errorlevel into the database
     *
     * @param applicationID   name of the application type
     * @param retCode         unique ID of the recode
     * @param errorLevel      value of the errorLevel to be associated with the recode
     *
     */
    public void insert_APPL_ERRLEV(String applicationID, int retCode, int errorLevel)
        throws Exception 
    {
        
        val_row[] insertRow;
    
        trace.trace(4, "Storing recode-error level mapping");
        
        // Only the application ID is checked. retCode and errorLevel are ints and are stored as
        // given.
        if (applicationID == null)
        {
            String message = "insert_APPL_ERRLEV received null parameter(s)";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }
        
        insertRow = new val_row[1];
        // Three fields follow: the type, the return code and the error level.
        insertRow[0] = session.create_row
            ("APPL_ERRLEV", 3);
        session.add_field (insertRow[0], "APPLICATION_TYPE", applicationID);
        session.add_field (insertRow[0], "RET_CODE", retCode);
        session.add_field (insertRow[0], "ERROR_LEVEL", errorLevel);

        try
        {
            insert_rows (insertRow, this.session, null);
        }
        catch (Exception e)
        {
            trace.trace(2, 
                                    "Failed to save retcode-errlevel mapping " +
                                    "into database: " + e.toString());
            throw e;
        }
    }

    /**
     * Updates the specified application type and recode with an associated errorlevel in the database
     *
     * @param applicationID   name of the application type
     * @param retCode         unique ID of the recode
     * @param errorLevel      value of the errorLevel to be associated with the recode
     *
     */
    public void update_APPL_ERRLEV(String applicationID, int retCode, int errorLevel)
        throws Exception 
    {
        
        val_row[] updateRow;
        String updateString;
    
        trace.trace(4, "Updating retcode-errlevel mapping in database");
        // An errorLevel of -1 is rejected with the same message as a null ID.
        if ( applicationID == null || errorLevel == -1 )
        {
            String message = "update_APPL_ERRLEV received null parameter(s)";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }

        // The row to change is chosen by type and return code. Only ERROR_LEVEL is rewritten.
        updateString =  " APPLICATION_TYPE ='" + quoteLiteral(applicationID) + "'" + " and " +
                        " RET_CODE " + "="+ retCode;
            
        updateRow = new val_row[1];
        updateRow[0] = session.create_row
            ("APPL_ERRLEV", 1);
        session.add_field (updateRow[0], "ERROR_LEVEL", errorLevel);

        try
        {
            session.update_rows(updateRow[0], updateString);
        }
        catch (Exception e)
        {
            trace.trace(2,
                                    "Failed to update retcode " +
                                    "-errlevel mapping into database: " + e.getMessage());
            throw e;
        }
    }
    /**
     * Updates the plug-in application type and its associated information
     *
     * @param applicationType   application type name; (e.g., "INV_SCAN")
     * @param description       a description of the plug-in
     * @param packageName       plug-in package; (e.g., "com.syrerio.apm.plugin")
     * @param classpath         classpath where the plug-in can be found (e.g., "c:\apm")
     * @param files             a vector containing the path and name of files associated with the plug-in
     *
     */
    public void update_APPL_OPERATION(String applicationType, String description, String packageName, String classpath, Vector files)
        throws Exception
    {
        
        val_row[] update_row;
        String where_clause;
        int field_cnt;
        val_row[] file_row;
        int       ii;
        FileInfo  info;
        int       cnt;

        trace.trace(4, "Updating plug-in information into the database");
        if ( applicationType == null )
        {
            String message = "update_APPL_OPERATION received null parameter(s)";
            IllegalArgumentException exc = new IllegalArgumentException(message);
            trace.trace(2, message);
            throw exc;
        }
        where_clause = " APPLICATION_TYPE ='" + quoteLiteral(applicationType) + "'";

        // Count how many fields really need updating
        field_cnt = 0;  // # updatable fields for the APPL_OPERATION table

        // Null means "leave as is". The count must equal the number of add_field calls below,
        // because it sizes the row given to create_row.
        if ( description != null )     field_cnt++;
        if ( packageName != null )   field_cnt++;
        if ( classpath != null )   field_cnt++;


        trace.trace(5,"field_cnt === "+field_cnt);
        // Update the rest of the APPL_OPERATION fields
        if( field_cnt > 0) 
        {        
            update_row = new val_row[1];
            update_row[0] = session.create_row
                ("APPL_OPERATION", field_cnt);

            if ( description != null )
                session.add_field (update_row[0], "DESCRIPTION" ,description);

            if ( packageName != null )
               session.add_field (update_row[0], "PACKAGE", packageName);

            if ( classpath != null )
               session.add_field (update_row[0], "CLASSPATH", classpath);

            session.update_rows(update_row[0], where_clause);
        }
        
        // Update the file list from the PLUGIN_FILE_INFO table
        if ( files != null )
        {  
           trace.trace(2, "Updating plugin file list ");
           
           where_clause =  " APPLICATION_TYPE ='" + quoteLiteral(applicationType) + "'";
           
           // Replace the old file list: delete it first, then insert the new one
           
           session.delete_rows ("PLUGIN_FILE_INFO", where_clause);
           
           // The old rows are already deleted at this point. If building or inserting the new rows
           // fails, the type is left with no file list.
           if (files.size() > 0 )
           {
              cnt = files.size();
              file_row = new val_row[files.size()]; 

              for( ii = 0 ; ii < cnt ; ii++ )
              {
                 // Every element must be a FileInfo.
                 info = (FileInfo)files.elementAt(ii);
                 file_row[ii] = session.create_row (
                         "PLUGIN_FILE_INFO", 3);
                 session.add_field (file_row[ii], "APPLICATION_TYPE", applicationType);
                 session.add_field (file_row[ii], "FILE_NAME",
                                                   info.getPathname());
                 session.add_field (file_row[ii], "CRC32",
                                    Long.toString(info.getCrc32()));
              }


              insert_rows (file_row, session, null);
           }

        }

    
    }

    /**
     * Saves a plan to the database (from the Activity Plan Schema).
     *
     * @param plan   the ActivityPlan object to save
     * @throws Exception If there are problems saving the plan data to the Activity Plan Repository
     */
    public void insert_ACTIVITY_PLAN( ActivityPlan plan )
        throws Exception
    {
        val_row[]         findRow;
        FrequencyInformation freq_info;
        int               field_cnt;
        String            mailAddr;
        Date              notifyDate;
        String            relativeNotifyDate;
        Date              notBefore;
        Date              expirationDate;
        String            relativeExpirationDate;
        int               terminationActivity;
        String            planDescription;
        String            specComp;
        String            credentials;
        String            freq_field_name = null;
        
        trace.trace(4, "Saving plan to database ...");           
        // The plan is locked only while its values are read and the row is built. The insert below
        // runs after the lock is released.
        synchronized (plan) 
        {
            // Count how many fields really need updating
            field_cnt = 10;

            // Determine if it's a recursive plan; if it is,
            // bump count by 5 fields

            freq_info = plan.getFreqInfo();
            // The five recurrence fields are REC_TYPE, REC_STOP_ON_ERROR, REC_STOP_OVERLAP, the
            // one frequency column and IS_DYN_RESOLV. The two expiration dates are counted
            // separately, since each is optional.
            if( freq_info != null)
            {
                trace.trace(4, "Plan is recursive");
                field_cnt+=5;

                if (freq_info.getAbsoluteExpirationDate() != null)
                    field_cnt++;
                if (freq_info.getRelativeExpirationDate() != null)
                    field_cnt++;
            }

            // Check optional date / string parameters
            mailAddr = plan.getMailAddress();
            if (mailAddr != null)              field_cnt++;
            notifyDate = plan.getAbsoluteNotifyDate();
            if (notifyDate != null)              field_cnt++;
            relativeNotifyDate = plan.getRelativeNotifyDate();
            if (relativeNotifyDate != null)   field_cnt++;
            // ON_TERMINATION is an int and is always written, so it belongs to the base count of
            // 10.
            terminationActivity = plan.getTerminationActivity();
            
            notBefore = plan.getStartNotBefore();
            if (notBefore != null)              field_cnt++;
            expirationDate = plan.getAbsoluteCompleteNotAfter();
            if (expirationDate != null)         field_cnt++;
            relativeExpirationDate = plan.getRelativeCompleteNotAfter();
            if (relativeExpirationDate != null) field_cnt++;
            planDescription = plan.getDescription();
            if (planDescription != null)      field_cnt++;
            specComp = plan.getTargetsComputation();
            if (specComp != null)             field_cnt++;
            credentials = plan.getCredentials();
            if (credentials != null)          field_cnt++;

            trace.trace(4, "Need to save " + String.valueOf(field_cnt) + " fields");
            // Set up the activity plan record (except for the specs / targets)
            findRow = new val_row[1];
            findRow[0] = session.create_row
                    ("ACTIVITY_PLAN", field_cnt);
            // These ten fields are always written and make up the starting count of 10.
            session.add_field (findRow[0], "PLAN_ID", plan.getPlanID());
            session.add_field (findRow[0], "IS_TEMPLATE", plan.getType());
            session.add_field (findRow[0], "PRIORITY", plan.getPriority());
            session.add_field (findRow[0], "NAME", plan.getName());
            session.add_field (findRow[0], "STOP_ON_ERROR", plan.getStopPlanOnErrorLevel());
            // Boolean flags are stored as "T" or "F".
            session.add_field (findRow[0], "IS_CANC_CUTOFF",plan.cancelAtCutoff() ? "T" : "F");
            session.add_field (findRow[0], "IS_POST_NOTICE",plan.postNotice() ? "T" : "F");
            session.add_field (findRow[0], "IS_PAUSED",plan.isSubmittedPaused() ? "T" : "F");
            session.add_field (findRow[0], "ON_TERMINATION",terminationActivity);
            session.add_field (findRow[0], "TGT_RESOURCE_TYPE",plan.getTargetResourceType());
            
            if (mailAddr != null)              session.add_field (findRow[0], "MAIL_ADDRESS", mailAddr);
            // Absolute dates go through add_date_field as text from the formatter. The relative
            // forms are stored as plain strings.
            if (notifyDate != null)            session.add_date_field (findRow[0], "NOTIFY_DATE", formatter.format(notifyDate));
            if (relativeNotifyDate != null)    session.add_field (findRow[0], "REL_NOTIFY_DATE", relativeNotifyDate);
            
            if (notBefore != null)             session.add_date_field (findRow[0], "NOT_BEFORE_TIME", formatter.format(notBefore));
            if (expirationDate != null)        session.add_date_field (findRow[0], "NOT_AFTER_TIME", formatter.format(expirationDate));
            if (planDescription != null)       session.add_field (findRow[0], "DESCRIPTION", planDescription);
            if (specComp != null)              session.add_field (findRow[0], "SPEC_COMP", specComp);
            if (credentials != null)           session.add_field (findRow[0], "CREDENTIALS", credentials);
            if (relativeExpirationDate != null)session.add_field (findRow[0], "RELATIVE_NOT_AFTER", relativeExpirationDate);

            // If the plan is also recursive, add the recurrence parameters
            if( freq_info != null)
            {
                session.add_field (findRow[0], "REC_TYPE", freq_info.getRecursionType());
                session.add_field (findRow[0], "REC_STOP_ON_ERROR", freq_info.getStopOnErrorLevel());
                session.add_field (findRow[0], "REC_STOP_OVERLAP", freq_info.getStopOnOverlap() ? "T" : "F");
                
                // The recursion type selects the column that holds the frequency info
                switch( freq_info.getRecursionType() )
                {
                    case 1:
                        freq_field_name = "DAYS_OF_WEEK";
                        break;
                    case 2:
                        freq_field_name = "DAYS_OF_MONTH";
                        break;
                    case 3:
                        freq_field_name = "REC_BY_DATE_INT";
                        break;
                    case 4:
                        freq_field_name = "REC_BY_TIME_INT";
                        break;
                    // An unknown recursion type still stores its frequency info in DAYS_OF_WEEK.
                    // REC_TYPE keeps the unknown value.
                    default:
                        freq_field_name = "DAYS_OF_WEEK";
                        break;
                }
                session.add_field (findRow[0], freq_field_name, freq_info.getInfo());
                session.add_field (findRow[0], "IS_DYN_RESOLV", freq_info.isTargetResolutionDynamic() ? "T" : "F");

                // These two tests repeat the ones that raised field_cnt above and must stay in
                // step with them.
                if (freq_info.getAbsoluteExpirationDate() != null)
                    session.add_date_field (findRow[0], "REC_EXPIRE_TIME", formatter.format(freq_info.getAbsoluteExpirationDate()));
                if (freq_info.getRelativeExpirationDate() != null)
                    session.add_field (findRow[0], "RELATIVE_EXP_TIME", freq_info.getRelativeExpirationDate());
            }
        }

        try
        {
            // The insert runs outside the lock. Any failure is traced and rethrown.
            insert_rows (findRow, this.session, null);
        }
        catch (Exception e)
        {
            trace.trace(2, "Failed to save plan to database: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Saves the given plan's included and excluded targets specs. The excluded
     * specs are numbered after the included ones.
     *
     *
     * @param plan   the ActivityPlan object to which the specs belong
     * @param targetSpecs the TargetsSpecs object which contains the targets specs to store
     * @param  building flag passed on with each group of specs
     * @throws Exception If there are problems saving the plan data to the Activity Plan Repository
     */

    public void insert_PLAN_TARGET_SPEC (ActivityPlan plan, TargetsSpecs targetSpecs, boolean building)
        throws Exception
    {

        //Check for null incoming parameters
        if  (targetSpecs == null || plan == null)
        {
            return;
        }

        insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, targetSpecs.getInclTargetsSpecs(), 'i',0, building);
        // The excluded specs start at an offset equal to the number of included specs. With 3
        // included specs, for example, the offset passed for the excluded ones is 3.
        insert_SINGLE_USE_PLAN_TARGET_SPEC(plan, targetSpecs.getExclTargetsSpecs(), 'e', targetSpecs.getInclTargetsSpecs().size(), building);
    }

    /**
     * Inserts one PLAN_TARGET row per target name for the given plan and
     * spec number.
     * @param planId the plan the targets belong to
     * @param specno the spec number stored with each target
     * @param tgt_specs the target names
     * @throws Exception If the rows cannot be saved
     */
    public void insert_PLAN_TARGET(String planId, int specno, java.util.Vector tgt_specs)
            throws Exception {
        val_row[] target_row;
        int ii = 0;
        // A null vector throws NullPointerException here. An empty one returns without writing any
        // rows.
        int cnt = tgt_specs.size();
        if (cnt <= 0)
            return;
        target_row = new val_row[cnt];
        trace.trace(4, "Saving " + cnt + " targets for plan " + planId);
        Enumeration keys = tgt_specs.elements();
        while (keys.hasMoreElements()) {
            // ii is advanced when the row is stored, so ii - 1 below always refers to the row just
            // created.
            target_row[ii++] = session.create_row(
                    "PLAN_TARGET", 3);
            session.add_field(target_row[ii - 1], "PLAN_ID", planId);
            session.add_field(target_row[ii - 1], "SPEC_NUM", specno);
            // Each element must be a String, or the cast throws.
            session.add_field(target_row[ii - 1], "TARGET_NAME",
                    (String) keys.nextElement());
        }
        try {
            insert_rows(target_row, session, null);
        } catch (Exception e) {
            trace.trace(2, "Failed to save targets to database: "
                    + e.getMessage());
            throw e;
        }
    }
    
    /**
    * Inserts one ACTIVITY_TARGET row per target name for the given plan,
    * activity and spec number.
    * @param planId the plan the activity belongs to
    * @param aid the activity ID
    * @param specno the spec number stored with each target
    * @param tgt_specs the target names
    * @throws Exception If the rows cannot be saved
    */
   public void insert_ACTIVITY_TARGET(String planId, int aid, int specno, java.util.Vector tgt_specs)
           throws Exception {
       val_row[] target_row;
       int ii = 0;
       // A null vector throws NullPointerException here. An empty one returns without writing any
       // rows.
       int cnt = tgt_specs.size();
       if (cnt <= 0)
           return;
       target_row = new val_row[cnt];
       trace.trace(4, "Saving " + cnt + " targets for Activity "
               + planId + "-" + aid);
       Enumeration keys = tgt_specs.elements();
       while (keys.hasMoreElements()) {
           // ii is advanced when the row is stored, so ii - 1 below always refers to the row just
           // created. Each row holds four fields.
           target_row[ii++] = session.create_row(
                   "ACTIVITY_TARGET", 4);
           session.add_field(target_row[ii - 1], "PLAN_ID", planId);
           session.add_field(target_row[ii - 1], "ACTIVITY_ID", aid);
           session.add_field(target_row[ii - 1], "SPEC_NUM", specno);
           // Each element must be a String, or the cast throws.
           session.add_field(target_row[ii - 1], "TARGET_NAME",
                   (String) keys.nextElement());
       }
       try {
           insert_rows(target_row, session, null);
       } catch (Exception e) {
           trace.trace(2, "Failed to save targets to database: "
                   + e.getMessage());
           throw e;
       }
   }

    /**
    * Inserts the given activity into the ACTIVITY table.
    * @param pActivity the activity to save
    * @throws Exception If the row cannot be saved
    */
   public void insert_ACTIVITY(Activity pActivity) throws Exception {
       val_row[] actRow;
       // Eight fields are always written. CONDITION is added only when the activity has one.
       int field_cnt = 8;
       String condition;
       trace.trace(4, "Saving activity to database");
       condition = pActivity.getCondition();
       if (condition != null)
           field_cnt++;
       actRow = new val_row[1];
       actRow[0] = session.create_row("ACTIVITY", field_cnt);
       session.add_field(actRow[0], "PLAN_ID", pActivity.getPlanID());
       session.add_field(actRow[0], "ACTIVITY_ID", pActivity.getActivityID());
       session.add_field(actRow[0], "NAME", pActivity.getName());
       session.add_field(actRow[0], "DESCRIPTION", pActivity.getDescription());
       session.add_field(actRow[0], "SPEC_COMP", pActivity.getTargetsComputation());
       session.add_field(actRow[0], "APPLICATION_TYPE", pActivity.getApplicationID());
       session.add_field(actRow[0], "OPERATION_TYPE", pActivity.getOperationID());
       session.add_field(actRow[0], "TGT_RESOURCE_TYPE", pActivity.getTargetResourceType());
       // This test must match the one that counted CONDITION, since the count sizes the row.
       if (condition != null)
           session.add_field(actRow[0], "CONDITION", pActivity.getCondition());
       try {
           insert_rows(actRow, this.session, null);
       } catch (Exception e) {
           trace.trace(2, "Failed to save activity to database: "
                   + e.getMessage());
           throw e;
       }
   }
}
