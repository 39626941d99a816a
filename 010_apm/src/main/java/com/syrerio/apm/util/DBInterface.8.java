package com.syrerio.apm.util;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds update rows and where clauses for the ACTIVITY_STATUS and ACT_STATUS_TGT tables and runs
 * them through the RIM session. Every string value is passed through prepareStringForQuery before
 * it is put in quotes; numeric values are appended directly.
 */
public class DBInterface implements DBConstants
{
  // Variables
  private static Trace trace = new Trace(DBInterface.class.getName());
  private              RIM_Session session;
  private SimpleDateFormat formatter;

  /**
   *
   * @param planId
   * @param activityId
   * @param recNumber
   * @param status
   * @param prevStatus
   * @param timeEnqueued
   * @param applSpecActId
   * @param priority
   * @param startTime
   * @param completionTime
   * @throws Exception
   */
  public void updateActivityStatus(String planId,
                                   int activityId,
                                   int recNumber,
                                   int status,
                                   int prevStatus,
                                   Date timeEnqueued,
                                   String applSpecActId,
                                   int priority,
                                   Date startTime,
                                   Date completionTime)
    throws Exception
  {
    trace.trace(4, "Updating activity status (full args) ...");

    // Negative ids are rejected together with a null planId. The message still speaks only of null
    // parameters.
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      String errMsg = "updateActivityStatus received null parameter(s)";
      IllegalArgumentException t = new IllegalArgumentException(errMsg);
      trace.trace(2, errMsg);
      throw t;
    }

    StringBuffer tmpBuff = new StringBuffer();

    tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
    tmpBuff.append(" and ");
    tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
    tmpBuff.append(" and ");
    tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);

    String whereClause = tmpBuff.toString();

    // Prepare the row to be updated
    int count = 0;
    // Only values accepted by ActivityInstance.checkStatusValue are written. Any other status
    // leaves the column unchanged, so callers can pass an invalid value to mean "not given".
    if (ActivityInstance.checkStatusValue(status))
    {
      count++;
    }

    if (ActivityInstance.checkStatusValue(prevStatus))
    {
      count++;
    }

    // A priority of zero or below counts as not given. updateActivityPriority writes the value
    // without this check.
    if (priority > 0)
    {
      count++;
    }

    if (timeEnqueued != null)
    {
      count++;
    }

    if (applSpecActId != null)
    {
      count++;
    }

    if (startTime != null)
    {
      count++;
    }

    if (completionTime != null)
    {
      count++;
    }

    // Rejects a call in which no field would be written.
    if (count <= 0)
    {
      IllegalArgumentException t = new IllegalArgumentException("updateActivityStatus all fields are null");
      throw t;
    }

    // The field count given to create_row must equal the number of add calls below, so each
    // condition here must match the one used for counting above. A change to one list needs the
    // same change to the other.
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", count);
    if (ActivityInstance.checkStatusValue(status))
    {
      RIM_Session.add_field(row, "STATUS", status);
    }
    if (ActivityInstance.checkStatusValue(prevStatus))
    {
      RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
    }

    if (priority > 0)
      RIM_Session.add_field(row, "PRIORITY", priority);

    // All date fields are written as text produced by formatter through add_date_field.
    if (timeEnqueued != null)
      RIM_Session.add_date_field(row, "TIME_ENQUEUED", formatter.format(timeEnqueued));

    if (applSpecActId != null)
      RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

    if (startTime != null)
      RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
      RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    // Update the row now
    try
    {
      session.update_rows(row, whereClause);
    } catch (Exception e3)
    {
      trace.trace(2, "Failed to update activity status: " + e3.getMessage());
      throw e3;
    }
  }


  /**
   * 
   * @param planId
   * @param recNumber
   * @param status
   * @param prevStatus
   * @param applSpecActId
   * @param startTime
   * @param completionTime
   * @param states
   * @throws Exception
   */
  public void updateActivityStatusEx(String planId,
                                     int    recNumber,
                                     int    status,
                                     int    prevStatus,
                                     String applSpecActId,
                                     Date   startTime,
                                     Date   completionTime,
                                     int    [] states )
         throws Exception
  {
    trace.trace(4, ">>> updateActivityStatusEx");
    StringBuffer tmpBuff = null;

    tmpBuff = new StringBuffer(64);
    // states must not be null. An empty array adds no status filter, so every activity row of the
    // plan record is updated.
    if (states.length > 0)
    {
       tmpBuff.append(" and ");

       tmpBuff.append("(");
       for(int i=0; i<states.length; ++i)
       {
          trace.trace(4, "  Updating activities in state: " + states[i]);
          if ( i > 0 )
             tmpBuff.append(" or ");
          tmpBuff.append(" STATUS ").append("=").append(states[i]);
       }
       tmpBuff.append(")");
    }
    StringBuffer whereBuff = new StringBuffer(256);

    // ACTIVITY_ID is not part of this clause, so the update covers all activities of the plan
    // record that match the states.
    whereBuff.append(" PLAN_ID ").append("=").append("'").append(prepareStringForQuery(planId)).append("'");
    whereBuff.append(" and ");
    whereBuff.append(" REC_NUMBER ").append("=").append(recNumber);
    // Appends the text of the status filter, for example " and ( STATUS =2 or  STATUS =4)" for
    // states {2, 4}. When states is empty, nothing is appended.
    whereBuff.append((Object) tmpBuff);

    int count = 0;
    if (ActivityInstance.checkStatusValue(status))
       count++;

    if (ActivityInstance.checkStatusValue(prevStatus))
       count++;

    if (applSpecActId != null)
       count++;

    if (startTime != null)
       count++;

    if (completionTime != null)
       count++;

    // count may be zero here, because this method has no check for a call with no field set.
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", count);

    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
       RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if (applSpecActId != null)
       RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

    if (startTime != null)
       RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    session.update_rows(row, whereBuff.toString() );
    trace.trace(4, ">>> updateActivityStatusEx");
  }

  /**
   * Sets only APPL_SPEC_ACT_ID and always writes it, even when it is null. Unlike the other
   * updates, a failed update is not passed on to the caller.
   */
  public void updateActivityOperationId(String planId, int activityId, int recNumber, String applSpecActId)
  {
    trace.trace(4, "Updating activity operation id...");

    if (planId == null || activityId < 0 || recNumber < 0)
    {
      String errMsg = "updateActivityStatus received null parameter(s)";
      IllegalArgumentException t = new IllegalArgumentException(errMsg);
      trace.trace(2, errMsg);
      throw t;
    }

    StringBuffer tmpBuff = new StringBuffer();

    tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
    tmpBuff.append(" and ");
    tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
    tmpBuff.append(" and ");
    tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);

    String whereClause = tmpBuff.toString();

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);
    RIM_Session.add_field(row, "APPL_SPEC_ACT_ID", applSpecActId);

    // Update the row now; failures are only traced
    try
    {
      session.update_rows(row, whereClause);
    } catch (Exception e)
    {
      trace.trace(2, "Failed to update activity status: " + e.getMessage());
    }
  }



  /**
   *
   * @param planId
   * @param activityId
   * @param recNumber
   * @param gateways
   * @param status
   * @param prevStatus
   * @param startTime
   * @param completionTime
   * @param errorInfo
   * @param errorCode
   * @param byOid - if true, the gateway identifications are treated as oids
   *                 if false, the gateway identifications are treated as labels
   * @throws Exception
   */
  public void updateTargetStatusByMgr(String planId,
                                      int    activityId,
                                      int    recNumber,
                                      String gateways[],
                                      int    status,
                                      int    prevStatus,
                                      Date   startTime,
                                      Date   completionTime,
                                      String errorInfo,
                                      int    errorCode,
                                      boolean byOid)
    throws Exception
  {
    trace.trace(4, ">>> updateTargetStatusByMgr() ");

    // A null gateways array is rejected along with null or negative ids.
    if ( (planId == null) || (activityId < 0) || (recNumber < 0) || (gateways == null) )
    {
       IllegalArgumentException ex = 
          new IllegalArgumentException("updateTargetStatus received null parameter(s)");

       throw ex;
    }

    String [] whereClauses = null; //This array holds the where clauses passed to the SQL update statement
    StringBuffer tmpBuff = null;

    int attribCount = 0;

    if (ActivityInstance.checkStatusValue(status))
       attribCount++;

    if (ActivityInstance.checkStatusValue(prevStatus))
       attribCount++;

    if (startTime != null)
       attribCount++;

    if (completionTime != null)
       attribCount++;

    if (errorInfo != null)
       attribCount++;

    // -1 is the "not given" value for errorCode. Every other value, including 0, is written.
    if (errorCode != -1)
       attribCount++;

    // Check to make sure we have some attribute values that are valid
    if (attribCount <= 0)
    {
       // Here a call with no settable field returns without error or update. The target-list
       // version of updateTargetStatus throws instead.
       trace.trace(3, "Nothing to update. Exiting");
       return;
    }

    int maxValsInActQuery = 4; // maximum number of identifiers matched by one where clause
    int numVals = 0; //init counting var
    int groupCtr = 0; // init counting var
    int valCtr = 0;   // init counting var
    // byOid chooses which column the gateway strings are matched against.
    String identColName = (byOid == true) ? " GATEWAY_OID " : " GATEWAY_LABEL ";

    // Generate the UPDATE statement where clauses, each matching at most maxValsInActQuery identifiers
    numVals = (gateways.length - 1) / maxValsInActQuery; // index of the last group; integer division truncates the remainder.
    // Worked example: 9 gateways give numVals = (9-1)/4 = 2, so three clauses are built, matching
    // 4, 4 and 1 identifiers. Exactly 4 gateways give numVals = 0 and one clause.
    whereClauses = new String[numVals + 1];                        //Make the array one bigger so the last query can be made
    valCtr = 0; //Reset the value counter
    // valCtr is not reset inside this loop, so each identifier lands in exactly one clause, in
    // array order. The inner loop stops at the end of the array, so only the last clause can match
    // fewer than 4.
    for (groupCtr = 0; groupCtr <= numVals; ++groupCtr)
    {
       tmpBuff = new StringBuffer();

       tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
       tmpBuff.append(" and ");
       tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
       tmpBuff.append(" and ");
       tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);
       
       //Open the set of identification strings that this query will return
       tmpBuff.append(" and ").append("(");

       //Perform logical OR for this operation
       for(int i=0; i < maxValsInActQuery && 
                      valCtr != gateways.length; ++i)
       {
          if (i != 0)
             tmpBuff.append(" or ");

          tmpBuff.append(identColName).append("=").append("'").
             append(prepareStringForQuery(gateways[valCtr++])).append("'");
       }

       //Close the set of identification strings that this query will return
       tmpBuff.append(")");

       //Add where clause one at a time
       whereClauses[groupCtr] = tmpBuff.toString();
    }

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", attribCount);
    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
       RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if (startTime != null)
       RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    if (errorInfo != null)
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    if (errorCode != -1)
       RIM_Session.add_field(row, "ERROR_CODE", errorCode);

    // Update the rows now
    for (int i = 0; i <= numVals; ++i)
    {
      // The same row is applied once per clause. An exception from one update leaves the later
      // groups unchanged.
      session.update_rows(row, whereClauses[i]);
    }
  }

  /**
   *
   * @param planId
   * @param activityId
   * @param recNumber
   * @param targetName
   * @param status
   * @param prevStatus
   * @param startTime
   * @param completionTime
   * @param errorInfo
   * @param errorCode
   * @throws Exception
   */
  public void updateTargetStatus(String planId,
                                 int activityId,
                                 int recNumber,
                                 String targetName,
                                 int status,
                                 int prevStatus,
                                 Date startTime,
                                 Date completionTime,
                                 String errorInfo,
                                 int errorCode)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
    }

    // A missing target name returns without updating. This check comes after the id check, so bad
    // ids still throw.
    if (targetName == null || targetName.equals(""))
      return;

    StringBuffer tmpBuff = new StringBuffer();

    tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
    tmpBuff.append(" and ");
    tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
    tmpBuff.append(" and ");
    tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);
    tmpBuff.append(" and ");
    tmpBuff.append(" TARGET_NAME ").append("=");
    tmpBuff.append("'").append(prepareStringForQuery(targetName)).append("'");
    String whereClause = tmpBuff.toString();

    // Prepare the row to be updated
    int count = 0;
    if (ActivityInstance.checkStatusValue(status))
       count++;

    if (ActivityInstance.checkStatusValue(prevStatus))
       count++;

    if (startTime != null)
       count++;

    if (completionTime != null)
       count++;

    if (errorInfo != null)
       count++;

    if (errorCode != -1)
       count++;

    // Rejects a call in which no field would be written.
    if (count <= 0)
    {
       IllegalArgumentException t = new IllegalArgumentException(
          "updateTargetStatus all fields are null");
       throw t;
    }

    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", count);
    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
       RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if (startTime != null)
       RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if (completionTime != null)
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    if (errorInfo != null)
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    if (errorCode != -1)
       RIM_Session.add_field(row, "ERROR_CODE", errorCode);

    session.update_rows(row, whereClause);
  }

  public void updateTargetStatusEx(String planId,
                                   int activityId,
                                   int recNumber,
                                   int [] states,
                                   int status,
                                   int prevStatus,
                                   Date startTime,
                                   Date completionTime,
                                   String errorInfo,
                                   int    errorCode)
    throws Exception
  {
     trace.trace(4, ">>> updateTargetStatusEx");

     StringBuffer tmpBuff = null;

     tmpBuff = new StringBuffer(64);
     // states must not be null. An empty array adds no status filter, so every target of the
     // activity record is updated.
     if (states.length > 0)
     {
        tmpBuff.append(" and ");

        tmpBuff.append("(");
        for(int i=0; i<states.length; ++i)
        {
           trace.trace(4, "  Updating list of targets in state: " + states[i]);
           if (i > 0)
             tmpBuff.append(" or ");
           tmpBuff.append(" STATUS ").append("=").append(states[i]);

        }
        tmpBuff.append(")");
     }
     StringBuffer whereBuff = new StringBuffer(256);
     whereBuff.append(" PLAN_ID ").append("=").append("'").append(prepareStringForQuery(planId)).append("'");
     whereBuff.append(" and ");
     whereBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
     whereBuff.append(" and ");
     whereBuff.append(" REC_NUMBER ").append("=").append(recNumber);

     // Appends the OR-ed status filter, or nothing when states is empty.
     whereBuff.append((Object) tmpBuff);

     int count = 0;
     if (ActivityInstance.checkStatusValue(status))
       count++;

     if (ActivityInstance.checkStatusValue(prevStatus))
        count++;

     if (startTime != null)
        count++;

     if (completionTime != null)
        count++;

    if (errorInfo != null)
       count++;

    if (errorCode != -1)
       count++;

     // count may be zero here, because this method has no check for a call with no field set.
     val_row row = RIM_Session.create_row("ACT_STATUS_TGT", count);
     if (ActivityInstance.checkStatusValue(status))
        RIM_Session.add_field(row, "STATUS", status);

     if (ActivityInstance.checkStatusValue(prevStatus))
        RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

     if (startTime != null)
        RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

     if (completionTime != null)
        RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

     if (errorInfo != null)
        RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

     if (errorCode != -1)
        RIM_Session.add_field(row, "ERROR_CODE", errorCode);

     final String whereClause = whereBuff.toString();

     trace.trace(4, "where caluse:"+whereClause);
     session.update_rows(row, whereClause);
     trace.trace(4, ">>> updateTargetStatusEx");
  }


  /** Update activity target status for targets with status not in the excluded states list.
   *
   * @param planId ID of plan
   * @param activityId ID of activity
   * @param recNumber Record number of activity
   * @param errorInfo Error description or status message
   * @param status New status for target
   * @param prevStatus Previois status for target
   * @param excludedStates Targets with status in this list will not be updated
   * @throws Exception If an error occurs while executing RIMDB command.
   */
  public void updateActivityTargetStatus(
    String planId, int activityId, int recNumber, String errorInfo,
    int status, int prevStatus, int[] excludedStates)
    throws Exception
  {
    // A null excludedStates array is treated like an empty one.
    final int numExcludedStates = (excludedStates == null) ? 0 : excludedStates.length;

    String clause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
     + " and " + " ACTIVITY_ID " + "=" + activityId
     + " and " + " REC_NUMBER " + "=" + recNumber;

    // Add clauses for excluded activity target states
    for(int i=0; i<numExcludedStates; ++i)
    {
      // Each excluded state adds its own inequality. For example, {3, 5} gives "... and STATUS!=3
      // and STATUS!=5".
      clause = clause + " and " + "STATUS!=" + excludedStates[i];
    }

    // Prepare the row to be updated
    int numAttributes = 2;
    // An empty errorInfo is skipped as well as a null one. The other update methods skip only
    // null.
    if ((errorInfo != null) && (errorInfo.length() > 0)) {
      numAttributes++;
    }

    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", numAttributes);
    // STATUS and PREV_STATUS are always written here, without checkStatusValue.
    RIM_Session.add_field(row, "STATUS", status);
    RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
    if ((errorInfo != null) && (errorInfo.length() > 0))
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    session.update_rows(row, clause);
  }


  /** Update plan target status for targets with status not in the excluded states list.
   *
   * @param planId ID of plan
   * @param recNumber Record number of activity
   * @param errorInfo Error description or status message
   * @param status New status for target
   * @param prevStatus Previois status for target
   * @param excludedStates Targets with status in this list will not be updated
   * @throws Exception If an error occurs while executing RIMDB command.
   */
  public void updatePlanTargetStatus(
     String planId, int recNumber, String errorInfo,
     int status, int prevStatus, int[] excludedStates)
      throws Exception
  {
    final int numExcludedStates = (excludedStates == null) ? 0 : excludedStates.length;

    // ACTIVITY_ID is not part of this clause, so targets of every activity in the plan record are
    // updated.
    String clause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
     + " and " + " REC_NUMBER " + "=" + recNumber;

    // Add clauses for excluded activity target states
    for(int i=0; i<numExcludedStates; ++i)
    {
      clause = clause + " and " + "STATUS!=" + excludedStates[i];
    }

    // Prepare the row to be updated
    int numAttributes = 2;
    if ((errorInfo != null) && (errorInfo.length() > 0)) {
      numAttributes++;
    }

    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", numAttributes);
    // STATUS and PREV_STATUS are always written here, without checkStatusValue.
    RIM_Session.add_field(row, "STATUS", status);
    RIM_Session.add_field(row, "PREV_STATUS", prevStatus);
    if ((errorInfo != null) && (errorInfo.length() > 0))
       RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    session.update_rows(row, clause);
  }

  /**
   * Updates target oid
   * @param planId
   * @param activityId
   * @param recNumber
   * @param targetName
   * @param targetOid
   * @throws Exception
   */
  public void updateTargetOid(String planId,
                              int    activityId,
                              int    recNumber,
                              String targetName,
                              String targetOid)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
    }

    // A missing target name returns without updating. This check comes after the id check, so bad
    // ids still throw.
    if (targetName == null || targetName.equals(""))
      return;

    String whereClause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
      + " and " + " ACTIVITY_ID " + "=" + activityId
      + " and " + " REC_NUMBER " + "=" + recNumber
      + " and " + " TARGET_NAME " + "=" + "'" + prepareStringForQuery(targetName) + "'";

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", 1);
    // targetOid is written as given, including null.
    RIM_Session.add_field(row, "TARGET_OID", targetOid);
    session.update_rows(row, whereClause);
  }


  /**
   * This function updates the activity_status_tgt table of the DB
   * 
   * @param planId The function operates inside this plan
   * @param activityId The function operates inside this activity
   * @param recNumber The function operates inside this activity record number
   * @param targets The function operates on these targets
   * @param status If the activity_status_tgt has an attribute called
   *               status, set it to this status. If not set it to -1
   * @param prevStatus If the activity_status_tgt has an attribute called
   *               prevstatus, set it to this prevstatus. If not set it to -1
   * @param startTime If the activity_status_tgt has an attribute called
   *               startTime, set it to this startTime. If not set it to null
   * @param completionTime If the activity_status_tgt has an attribute called
   *               completionTime, set it to this completionTime. If not set it to null
   * @param errorInfo If the activity_status_tgt has an attribute called
   *               errorInfo, set it to this errorInfo. If not set it to null
   * @param errorCode If the activity_status_tgt has an attribute called
   *               errorCode, set it to this errorCode. If not set it to -1
   * @param byOid If byOid is true, the target strings are treated as oids.
   *               If byOid if false the target strings are treated as target names
   * @throws Exception
   */
  public void updateTargetStatus(String    planId,
                                 int       activityId,
                                 int       recNumber,
                                 String [] targets,
                                 int       status,
                                 int       prevStatus,
                                 Date      startTime,
                                 Date      completionTime,
                                 String    errorInfo,
                                 int       errorCode,
                                 boolean   byOid)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0 || targets == null)
    {
       throw new IllegalArgumentException("updateTargetStatus received null parameter(s)");
    }

    String [] whereClauses = null; //This array holds the where clauses passed to the SQL update statement
    StringBuffer tmpBuff = null;   //Create this array before use to save space when unused

    int attribCount = 0;

    if ( ActivityInstance.checkStatusValue(status) )
      attribCount++;

    if ( ActivityInstance.checkStatusValue(prevStatus) )
      attribCount++;

    if ( startTime != null )
      attribCount++;

    if ( completionTime != null )
      attribCount++;

    if ( errorInfo != null )
      attribCount++;

    if ( errorCode != -1 )
      attribCount++;

    int maxValsInActQuery = 4; // maximum number of identifiers matched by one where clause
    int numVals = 0; //init counting var
    int groupCtr = 0; // init counting var
    int valCtr = 0;   // init counting var
    // byOid chooses whether the target strings are matched against the oid column or the name
    // column.
    String identColName = (byOid == true) ? " TARGET_OID " : " TARGET_NAME ";

    // Generate the UPDATE statement where clauses, each matching at most maxValsInActQuery identifiers
    numVals = (targets.length - 1) / maxValsInActQuery; // index of the last group; integer division truncates the remainder.
    // This return comes before the attribute check below. An empty target list therefore returns
    // without error even when no field is set.
    if ( targets.length == 0 )     //return if there are no target values to update (no values to where by). This is not an error.
    {
       return;                //***EXIT POINT
    }
    // Worked example: 9 targets give numVals = (9-1)/4 = 2, so three clauses of 4, 4 and 1
    // identifiers are built.
    whereClauses = new String[numVals + 1];                        //Make the array one bigger so the last query can be made
    valCtr = 0; //Reset the value counter
    // Every clause repeats the plan, activity and record filter, so each update is limited to that
    // activity record on its own.
    for (groupCtr = 0; groupCtr <= numVals; ++groupCtr)
    {
       tmpBuff = new StringBuffer();

       tmpBuff.append(" PLAN_ID ='").append(prepareStringForQuery(planId)).append("'");
       tmpBuff.append(" and ");
       tmpBuff.append(" ACTIVITY_ID ").append("=").append(activityId);
       tmpBuff.append(" and ");
       tmpBuff.append(" REC_NUMBER ").append("=").append(recNumber);

       //Open the set of identification strings that this query will return
       tmpBuff.append(" and ").append("(");

       //Perform logical OR for this operation
       for(int i=0; i < maxValsInActQuery && 
                      valCtr != targets.length; ++i)
       {
          if (i != 0)
             tmpBuff.append(" or ");

          tmpBuff.append(identColName).append("=").append("'").
             append(prepareStringForQuery(targets[valCtr++])).append("'");
       }

       //Close the set of identification strings that this query will return
       tmpBuff.append(")");

       //Add where clause one at a time
       whereClauses[groupCtr] = tmpBuff.toString();
    }

    // Unlike updateTargetStatusByMgr, which returns quietly, this method rejects a call with no
    // settable field. The check runs only after the clauses have been built.
    if (attribCount <= 0)
    {
       throw new IllegalArgumentException("updateTargetStatus all fields are null");
    }

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACT_STATUS_TGT", attribCount);
    if (ActivityInstance.checkStatusValue(status))
       RIM_Session.add_field(row, "STATUS", status);

    if (ActivityInstance.checkStatusValue(prevStatus))
        RIM_Session.add_field(row, "PREV_STATUS", prevStatus);

    if ( startTime != null )
        RIM_Session.add_date_field(row, "START_TIME", formatter.format(startTime));

    if ( completionTime != null )
       RIM_Session.add_date_field(row, "COMPLETION_TIME", formatter.format(completionTime));

    if ( errorInfo != null )
         RIM_Session.add_field(row, "ERROR_INFO", errorInfo);

    if ( errorCode != -1 )
        RIM_Session.add_field(row, "ERROR_CODE", errorCode);

    // Update the rows now
    for (int ctr = 0; ctr <= numVals; ++ctr)
    {
       session.update_rows(row, whereClauses[ctr]);
    }
  }

  /**
   * Updates the priority of an activity record
   * @param planId
   * @param recNumber
   * @param activityId
   * @param priority
   * @throws Exception
   */
  public void updateActivityPriority(String planId,
                                     int    recNumber,
                                     int    activityId,
                                     int    priority)
    throws Exception
  {
    if (planId == null || activityId < 0 || recNumber < 0)
    {
      String errMsg = "updateActivityPriority received null parameter(s)";
      IllegalArgumentException t = new IllegalArgumentException(errMsg);
      trace.trace(2, errMsg);
      throw t;
    }

    String whereClause = " PLAN_ID ='" + prepareStringForQuery(planId) + "'"
      + " and " + " ACTIVITY_ID " + "=" + activityId
      + " and " + " REC_NUMBER " + "=" + recNumber;

    // Prepare the row to be updated
    val_row row = RIM_Session.create_row("ACTIVITY_STATUS", 1);
    // Unlike updateActivityStatus, any priority value is written, including zero or a negative
    // number.
    RIM_Session.add_field(row, "PRIORITY", priority);
    session.update_rows(row, whereClause);
  }
}
