package com.syrerio.apm.util;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.Position;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Writes plan, activity, layout, lock, window, parameter, variable and status rows through the RIM
 * session. Each method builds val_row objects for one table and passes them to insert_rows. The
 * field count given to create_row always equals the number of add_field or add_date_field calls
 * made on that row, so any added or removed column must change both.
 */
public class DBInterface implements DBConstants {

    private static Trace trace = new Trace(DBInterface.class.getName());

    private SimpleDateFormat formatter;
    private RIM_Session session;

    public void insert_ACTIVITY(Hashtable activities) throws Exception {
        trace.trace(4, ">>> insert_ACTIVITY");
        val_row[] jrows = new val_row[activities.size()];

        int i = 0;
        String activityCondition = null;
        Enumeration enumElements = activities.elements();
        while (enumElements.hasMoreElements()) {
            Activity activity = (Activity) enumElements.nextElement();

            // one more field when the activity has a condition
            int count = 8;
            activityCondition = activity.getCondition();
            if (activityCondition != null) {
                count = count + 1;
            }
            // The Hashtable enumeration order is arbitrary, so the rows are not in any set order.
            // An empty Hashtable still reaches insert_rows, with a zero-length array.
            jrows[i] = RIM_Session.create_row("ACTIVITY", count);

            RIM_Session.add_field(jrows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(jrows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_field(jrows[i], "NAME", activity.getName());
            RIM_Session.add_field(jrows[i], "DESCRIPTION", activity.getDescription());
            RIM_Session.add_field(jrows[i], "SPEC_COMP", activity.getTargetsComputation());
            RIM_Session.add_field(jrows[i], "APPLICATION_TYPE", activity.getApplicationID());
            RIM_Session.add_field(jrows[i], "OPERATION_TYPE", activity.getOperationID());
            RIM_Session.add_field(jrows[i], "TGT_RESOURCE_TYPE", activity.getTargetResourceType());

            if (activityCondition != null) {
                RIM_Session.add_field(jrows[i], "CONDITION", activity.getCondition());
            }
            i++;
        }
        insert_rows(jrows, session, null);
        trace.trace(4, "<<< insert_ACTIVITY");
    }

    /**
     * Inserts an activity layout into the database.
     *
     * @param planId The plan that the activity belongs to
     * @param activityId The ID of the activity to store the layout for
     * @param userId The user that moved the activity
     * @param position The position information to insert into the database
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the layout
     */
    public void insert_ACT_LAYOUT(String planId, int activityId, String userId, Position position) throws Exception
    {
        trace.trace(4, "Saving activity layout to database");
        // A negative activityId is rejected along with null arguments. An activityId of 0 is
        // accepted.
        if ((planId == null) || (activityId < 0) || (userId == null) || (position == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_LAYOUT received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACT_LAYOUT", 5);
        RIM_Session.add_field(jrows[0], "PLAN_ID", planId);
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", activityId);
        RIM_Session.add_field(jrows[0], "USER_ID", userId);
        RIM_Session.add_field(jrows[0], "X_COORD", position.getX());
        RIM_Session.add_field(jrows[0], "Y_COORD", position.getY());

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity layout to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts the plan lock information into the database.
     *
     * @param planId   The plan to insert the lock for
     * @param name	   The name of the lock
     * @param user     The user performing the lock
     * @param node     The node on which the lock was performed
     * @param lockDate The date that the lock was performed
     *
     * @throws <code>IllegalArgumentException</code> if planId is <code>null</code>
     * @throws <code>Exception</code> if unable to insert the plan lock
     */
    public void insert_PLAN_LOCKS(String planId, String name, String user, String node, Date lockDate) throws Exception
    {
        trace.trace(4, "Inserting an entry into PLAN_LOCKS");
        if (planId == null) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_PLAN_LOCKS received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        //If any of the fields that are allowed to be null are, then set them to the default
        if (name == null)
            name = " --- ";
        if (user == null)
            user = " --- ";
        if (node == null)
            node = " --- ";

        //If the date is null then set the lock date to now
        if (lockDate == null)
            lockDate = new Date();

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("PLAN_LOCKS", 5);
        RIM_Session.add_field(jrows[0], "NAME", name);
        RIM_Session.add_field(jrows[0], "PLAN_ID", planId);
        RIM_Session.add_field(jrows[0], "APMUSER", user);
        RIM_Session.add_field(jrows[0], "MANAGED_NODE", node);
        RIM_Session.add_date_field(jrows[0], "LOCK_DATE", formatter.format(lockDate));

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to insert plan lock to database: " + ex.toString());
            throw ex;
        }
    }

    /**
     * Inserts an execution window into the database.
     *
     * @param activity The activity that belongs to the execution window
     * @param ew       The execution window
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the execution window
     */
    public void insert_EXECUTION_WINDOW(Activity activity, ExecutionWindow ew) throws Exception
    {
        trace.trace(4, "Saving execution window to database");
        if ((activity == null) || (ew == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_EXECUTION_WINDOW received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("EXECUTION_WINDOW", 4);
        RIM_Session.add_field(jrows[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", activity.getActivityID());
        // The start and end dates are not checked here. They go straight to formatter.format.
        RIM_Session.add_date_field(jrows[0], "START_TIME", formatter.format(ew.getStartDate()));
        RIM_Session.add_date_field(jrows[0], "END_TIME", formatter.format(ew.getEndDate()));

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save execution window to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts multiple execution windows into the database.
     *
     * @param activity The activity to insert the execution windows under
     * @param ew       A <code>Vector</code> containing the <code>ExecutionWindow</code>s to insert
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the execution window
     */
    public void insert_EXECUTION_WINDOW(Activity activity, Vector ew) throws Exception
    {
        trace.trace(4, "Saving multiple execution windows to database");
        if ((activity == null) || (ew == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_EXECUTION_WINDOW received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // With an empty Vector the method returns without calling insert_rows.
        int numEW = ew.size();
        if (numEW == 0)
            return;

        ExecutionWindow currEW = null;
        val_row[] jrows = new val_row[numEW];

        //create the rows and add the fields
        for (int i = 0; i < numEW; ++i) {
            // Every element must be an ExecutionWindow, or this cast throws.
            currEW = (ExecutionWindow) ew.elementAt(i);
            jrows[i] = RIM_Session.create_row("EXECUTION_WINDOW", 4);
            RIM_Session.add_field(jrows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(jrows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_date_field(jrows[i], "START_TIME", formatter.format(currEW.getStartDate()));
            RIM_Session.add_date_field(jrows[i], "END_TIME", formatter.format(currEW.getEndDate()));
        }

        //insert the rows into the database
        try {
            // All windows go in one insert_rows call instead of one call per window.
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save execution window to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts an activity's target spec into the database.
     *
     * @param activity The activity to insert the target spec under
     * @param tse      The targets spec to insert
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the target specs
     */
    public void insert_ACT_TARGET_SPEC(Activity activity, TargetsSpecs tse) throws Exception
    {
        trace.trace(4, "Saving activity target specs to database");
        if ((activity == null) || (tse == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_TARGET_SPEC received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        //Insert the include targets
        char type = 'i';
        // Inclusions and exclusions share one sequence. Inclusions start at 0, and exclusions
        // start right after the last inclusion. With 3 inclusions, the exclusions are numbered
        // from 3. Inclusions are always inserted first.
        insert_SINGLE_USE_ACT_TARGET_SPEC(activity, tse.getInclTargetsSpecs(), type, 0/*Inclusions have a sequence offset of 0*/);

        //Insert the exclude targets
        type = 'e';
        insert_SINGLE_USE_ACT_TARGET_SPEC(activity, tse.getExclTargetsSpecs(), type, tse.getInclTargetsSpecs().size()/*The offset is at the end of the inclusions vector*/);
    }

    /**
     * Inserts an Activity Parameter into the database.
     *
     * @param activity The activity that the parameter belongs to
     * @param name     The name of the parameter
     * @param value    The value of the parameter
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the parameter
     */
    public void insert_ACT_PARAMETER(Activity activity, String name, String value) throws Exception
    {
        trace.trace(4, "Saving activity parameter to database");
        if ((activity == null) || (name == null) || (value == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_PARAMETER received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACT_PARAMETER", 4);
        RIM_Session.add_field(jrows[0], "PLAN_ID", activity.getPlanID());
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", activity.getActivityID());
        RIM_Session.add_field(jrows[0], "PARAMETER_NAME", name);
        RIM_Session.add_field(jrows[0], "PARAMETER_DATA", value);

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity parameter to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts multiple Activity Parameters into the database.
     *
     * @param activity The activity that the parameter belongs to
     * @param parms    The parameters to insert
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the parameters
     */
    public void insert_ACT_PARAMETER(Activity activity, Hashtable parms) throws Exception
    {
        trace.trace(4, "Saving multiple activity parameters to database");
        if ((activity == null) || (parms == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_PARAMETER received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        //get the number of parms to insert
        int numParms = parms.size();
        // With an empty Hashtable the method returns before any note splitting or insert.
        if (numParms == 0)
            return;
        /*
		* Break the UserNote and MobileNote into substrings of at most 127 characters,
		* stored under the original key and numbered suffix keys
		*/
        // UserNote,MobileNote substring .. START 
        int userNote_count = 0, mobileNote_count = 0;
        int count;
        String num, userNote = null, mobileNote = null;
        final int startIndex = 0;
        final int endIndex = 127;//max length of the substring				
        //UserNote substring
        if ((userNote = (String) parms.get("UserNote")) != null)
            if ((userNote.length()) > endIndex) {
                trace.trace(4, new StringBuffer().append("userNote.length()= ").append(userNote.length()).toString());
                count = startIndex + endIndex; //Used as counter.
                String userNoteSub = null; // temporary String variable to hold the substring
                parms.put("UserNote", userNote.substring(startIndex, count)); // Insert the first UserNote substring
                while (count < userNote.length()) {

                    // count is always a multiple of 127 when the loop starts, so count / endIndex
                    // gives the suffixes 1, 2, 3 and so on, in order. The restore step depends on
                    // this.
                    num = new Integer(count / endIndex).toString(); //used as suffix of UserNote
                    trace.trace(4, new StringBuffer().append("coutn= ").append(count).toString());
                    trace.trace(4, new StringBuffer().append("num= ").append(num).toString());

                    // The last piece is whatever remains, from 1 to 127 characters. A note of 254
                    // characters gives only one extra key, UserNote1 = [127,254).
                    if ((userNote.length() - count) <= endIndex) {
                        userNoteSub = userNote.substring(count, userNote.length());
                        parms.put("UserNote" + num, userNoteSub); //Insert UserNote with a suffix
                        userNote_count++;
                        break;
                    }
                    userNoteSub = userNote.substring(count, count + endIndex); //create the UserNote substring
                    count = count + endIndex;
                    parms.put("UserNote" + num, userNoteSub); //Insert UserNote with a suffix
                    userNote_count++;
                }

            }
        //MobileNote substring
        if ((mobileNote = (String) parms.get("MobileNote")) != null)
            if ((mobileNote.length()) > endIndex) {
                trace.trace(4, new StringBuffer().append("mobileNote.length()= ").append(mobileNote.length()).toString());
                count = startIndex + endIndex; //Used as counter.
                String mobileNoteSub = null; // temporary String variable to hold the substring
                parms.put("MobileNote", mobileNote.substring(startIndex, count)); // Insert the first MobileNote substring
                while (count < mobileNote.length()) {
                    // Uses the same suffix rule as UserNote: at 127 the suffix is 1, at 254 it is
                    // 2, and so on.
                    num = new Integer(count / endIndex).toString(); //used as suffix for MobileNote
                    trace.trace(4, new StringBuffer().append("coutn= ").append(count).toString());
                    trace.trace(4, new StringBuffer().append("num= ").append(num).toString());
                    if ((mobileNote.length() - count) <= endIndex) {
                        mobileNoteSub = mobileNote.substring(count, mobileNote.length());
                        parms.put("MobileNote" + num, mobileNoteSub); //Insert MobileNote with a suffix
                        mobileNote_count++;
                        break;
                    }
                    mobileNoteSub = mobileNote.substring(count, count + endIndex); //Create the MobileNote substring
                    count = count + endIndex;
                    parms.put("MobileNote" + num, mobileNoteSub); //Insert MobileNote with a suffix
                    mobileNote_count++;
                }

            }
        // UserNote,MobileNote substring .. END
        val_row[] jrows = new val_row[parms.size()];

        String parmName = null;
        String parmData = null;
        int i = 0;

        for (Enumeration e = parms.keys(); e.hasMoreElements();) {
            parmName = (String) e.nextElement();
            // Every value in parms must be a String, or this cast throws.
            parmData = (String) parms.get(parmName);

            //create the rows and add the fields
            jrows[i] = RIM_Session.create_row("ACT_PARAMETER", 4);
            RIM_Session.add_field(jrows[i], "PLAN_ID", activity.getPlanID());
            RIM_Session.add_field(jrows[i], "ACTIVITY_ID", activity.getActivityID());
            RIM_Session.add_field(jrows[i], "PARAMETER_NAME", parmName);
            RIM_Session.add_field(jrows[i], "PARAMETER_DATA", parmData);

            i++;
        }

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity parameters to database: " + ex.getMessage());
            throw ex;
        }
        // restore orignal UserNote,MobileNote START  		     
        if (userNote_count != 0) {
            for (i = userNote_count; i > 0; i--)
                parms.remove("UserNote" + i);
            parms.put("UserNote", userNote); // Restore original values
        }
        // Does the same for MobileNote: removes the suffixed keys and restores the full text.
        if (mobileNote_count != 0) {
            for (i = mobileNote_count; i > 0; i--)
                parms.remove("MobileNote" + i);
            parms.put("MobileNote", mobileNote); // Restore original values
        }
        // restore orignal UserNote,MobileNote END             
    }

    /**
     * Inserts a Variable into the database.
     *
     * @param planID The plan that the variable belongs to
     * @param name   The name of the variable
     * @param value  The value of the variable
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the variable
     */
    public void insert_VARIABLE(String planID, String name, String value) throws Exception
    {
        trace.trace(4, "Saving variable to database");
        if ((planID == null) || (name == null) || (value == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_VARIABLE received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("VARIABLE", 3);
        RIM_Session.add_field(jrows[0], "PLAN_ID", planID);
        RIM_Session.add_field(jrows[0], "NAME", name);
        RIM_Session.add_field(jrows[0], "CURR_VALUE", value);

        //insert the rows into the database
        try {
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity parameters to database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Inserts multiple Variables into the database.
     *
     * @param planID The plan that the variable belongs to
     * @param vars   The variables to insert into the database
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to insert the variables
     */
    public void insert_VARIABLE(String planID, Hashtable vars) throws Exception
    {
        trace.trace(4, "Saving multiple variables to database");
        if ((planID == null) || (vars == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_VARIABLE received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // With an empty Hashtable the method returns before any rows are built.
        int numVars = vars.size();
        if (numVars == 0)
            return;

        val_row[] jrows = new val_row[numVars];

        String varName = null;
        int i = 0;

        for (Enumeration e = vars.keys(); e.hasMoreElements();) {
            //get the name of the variable
            varName = (String) e.nextElement();

            //create the rows and add the fields
            jrows[i] = RIM_Session.create_row("VARIABLE", 3);
            RIM_Session.add_field(jrows[i], "PLAN_ID", planID);
            RIM_Session.add_field(jrows[i], "NAME", varName);
            // Every value in vars must be a String, or this cast throws.
            RIM_Session.add_field(jrows[i], "CURR_VALUE", ((String) vars.get(varName)));

            i++;
        }

        //if no variable was inserted, then don't bother inserting into the database
        if (i > 0) {
            //insert the rows into the database
            try {
                insert_rows(jrows, session, null);
            }
            catch (Exception ex) {
                trace.trace(2, "Failed to save variables to database: " + ex.getMessage());
                throw ex;
            }
        }
    }

    /**
     * Updates a <code>VARIABLE</code> row in the database.
     *
     * @param planID The plan that the variable belongs to
     * @param name   The name of the variable
     * @param value  The value of the variable
     *
     * @throws <code>IllegalArgumentException</code> if any arguments are <code>null</code>
     * @throws <code>Exception</code> if unable to update the object
     */
    public void update_VARIABLE(String planID, String name, String value) throws Exception
    {
        trace.trace(4, "Updating variable in database");
        if ((planID == null) || (name == null) || (value == null)) {
            IllegalArgumentException ex = new IllegalArgumentException("update_VARIABLE received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // single quotes are doubled so the values stay inside their SQL literals
        String where = " PLAN_ID ='" + planID.replace("'", "''") + "'" + " and " + " NAME " + "=" + "'" + name.replace("'", "''") + "'";

        //create the rows and add the fields
        val_row[] jrows = new val_row[1];
        // The row holds only the column to change, so the update leaves every other column of the
        // matched VARIABLE row as it was.
        jrows[0] = RIM_Session.create_row("VARIABLE", 1);
        RIM_Session.add_field(jrows[0], "CURR_VALUE", value);

        try {
            //update the rows in the database
            session.update_rows(jrows[0], where);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to update variable in database: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Insert the status of the plan into the database.
     *
     * @param actPlanInst The instance of the plan to save
     *
     * @throws IllegalArgumentException if the argument is null
     * @throws Exception if the plan status could not be saved to the database
     */
    public void insert_ACT_PLAN_STATUS(ActivityPlanInstance actPlanInst) throws Exception
    {
        trace.trace(4, "Saving plan status ...");
        if (actPlanInst == null) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACT_PLAN_STATUS received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // The four fields are PLAN_ID, REC_NUM, STATUS and PREV_STATUS. Each non-null time adds
        // one, so when both times are set the row holds 6 fields. A null time is left out of the
        // row, not written as null.
        int count = 4;
        Date startTime = actPlanInst.getStartTime();
        if (startTime != null) ++count;
        Date completionTime = actPlanInst.getCompletionTime();
        if (completionTime != null) ++count;

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACT_PLAN_STATUS", count);
        // The plan ID comes from actPlanInst.getPlan(), so the instance must carry a plan.
        RIM_Session.add_field(jrows[0], "PLAN_ID", actPlanInst.getPlan().getPlanID());
        RIM_Session.add_field(jrows[0], "REC_NUM", actPlanInst.getRecursionNumber());
        RIM_Session.add_field(jrows[0], "STATUS", actPlanInst.getStatus());
        RIM_Session.add_field(jrows[0], "PREV_STATUS", actPlanInst.getPreviousStatus());
        if (startTime != null)
            RIM_Session.add_date_field(jrows[0], "START_TIME", formatter.format(startTime));
        if (completionTime != null)
            RIM_Session.add_date_field(jrows[0], "COMPLETION_TIME", formatter.format(completionTime));

        try {
            //insert the rows into the database
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save plan status: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Insert the status of the activity instance into the database.
     *
     * @param actInst The instance of the activity to save
     *
     * @throws IllegalArgumentException if the argument is null
     * @throws Exception if the activity status could not be saved to the database
     */
    public void insert_ACTIVITY_STATUS(ActivityInstance actInst) throws Exception
    {
        trace.trace(4, "Saving activity status ...");
        if (actInst == null) {
            IllegalArgumentException ex = new IllegalArgumentException("insert_ACTIVITY_STATUS received null parameter(s)");
            trace.trace(2, ex.getMessage());
            throw ex;
        }

        // There are six fields that are always present. The application-specific ID and the three
        // times each add one when they are non-null, up to 10 in all.
        int count = 6;

        String applSpecId = actInst.getApplSpecId();
        if (applSpecId != null)
            ++count;
        Date startTime = actInst.getStartTime();
        if (startTime != null)
            ++count;
        Date completionTime = actInst.getCompletionTime();
        if (completionTime != null)
            ++count;
        Date enqTime = actInst.getEnqTime();
        if (enqTime != null)
            ++count;

        val_row[] jrows = new val_row[1];

        //create the rows and add the fields
        jrows[0] = RIM_Session.create_row("ACTIVITY_STATUS", count);
        // The plan and activity IDs both come from actInst.getActivity(), so the instance must
        // carry an activity.
        RIM_Session.add_field(jrows[0], "PLAN_ID", actInst.getActivity().getPlanID());
        RIM_Session.add_field(jrows[0], "REC_NUMBER", actInst.getRecNumber());
        RIM_Session.add_field(jrows[0], "ACTIVITY_ID", actInst.getActivity().getActivityID());
        RIM_Session.add_field(jrows[0], "STATUS", actInst.getStatus());
        RIM_Session.add_field(jrows[0], "PRIORITY", actInst.getPriority());
        RIM_Session.add_field(jrows[0], "PREV_STATUS", actInst.getPreviousStatus());
        if (applSpecId != null)
            RIM_Session.add_field(jrows[0], "APPL_SPEC_ACT_ID", applSpecId);
        if (startTime != null)
            RIM_Session.add_date_field(jrows[0], "START_TIME", formatter.format(startTime));
        if (completionTime != null)
            RIM_Session.add_date_field(jrows[0], "COMPLETION_TIME", formatter.format(completionTime));
        // TIME_ENQUEUED is written only when an enqueue time is set. The same holds for the start
        // and completion times above.
        if (enqTime != null)
            RIM_Session.add_date_field(jrows[0], "TIME_ENQUEUED", formatter.format(enqTime));

        try {
            //insert the rows into the database
            insert_rows(jrows, session, null);
        }
        catch (Exception ex) {
            trace.trace(2, "Failed to save activity status: " + ex.getMessage());
            throw ex;
        }
    }
}
