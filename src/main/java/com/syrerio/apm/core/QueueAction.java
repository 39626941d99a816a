/*
 * Abstract base for actions that run as a Runnable and are tied to a PriorityQueue through
 * setObserver: run marks the plugin busy, calls the subclass's execute and marks it idle again,
 * while canStart checks an enable flag, a start/deadline window and the activity's time
 * constraints. Subclasses move targets, activities and plans through their states, mostly by
 * computing each new status from two operation-by-status tables plus a few special cases. They
 * write that status through a DBInterface and then mirror it on the in-memory instances. Target
 * writes are retried on database errors with an in-memory rollback, and connections are opened
 * with timed retries. Failures end in manageErrors, which posts an internal report keyed by a
 * problem ID.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.model.TargetStatusInfo;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Subclasses supply execute; the fields below carry the instance, the time window and the target
 * maps that execute and the update helpers read.
 */
public abstract class QueueAction implements Runnable
{
   /**
    * Logger for the coded messages (AMN...) written by getDBConnection and checkOperation; debug
    * output goes through trace instead.
    */
   protected Logger log = Logger.getInstance();

   //********************************************************** members *
   public final static String bin_copyright = "\n\nLicensed Materials - Property of Example Co \n5698-SWD \n(C)Copyright Example Co 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.\n\n";

   // rows indexed by operation, columns by current status; -1 means not permitted
   private static int[][] targetStatusTable = {   
      /* SUBMIT        */    {  1,  1, -1, -1, -1,  1, -1, -1, -1,  1 },
      /* COMMIT_SUBMIT */    {  1, 11, -1, -1, -1, -1, -1, -1,  1, -1 },
      /* REGISTER      */    {  9, -1, -1, 11, 11, 11, -1, -1, -1, -1 },
      /* RESUME_HOLD   */    {  1, -1, -1, -1, -1, -1, 11, 12, -1, -1 },
      /* SUBMIT_HOLD   */    { 13, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
      /* CANCEL        */    { -1,  2, 11, 11, -1,  2, 12, 12, -1,  3 },
      /* CANCEL_FORCE  */    { -1,  3,  3, 11, -1,  3, 12, 12, -1,  3 },
      /* PAUSE         */    { -1,  5, -1, -1, -1, 11, 12, 12, -1,  5 },
      /* RESUME        */    { -1, -1, -1, -1, -1,  1, 12, 12, -1, -1 } };


   // rows indexed by operation, columns by current status; -1 means not permitted
   private static int[][] activityStatusTable = {   
      /* SUBMIT        */    {  8, 11, -1, -1, -1,  1, -1, -1,  8,  1 },
      /* COMMIT_SUBMIT */    {  1, 11, -1, -1, -1, -1, -1, -1,  1, -1 },
      /* REGISTER      */    {  9, -1, -1, -1, -1,  5, -1, -1, -1, -1 },
      /* RESUME_HOLD   */    { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
      /* SUBMIT_HOLD   */    { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
      /* CANCEL        */    { -1,  2,  2, -1, -1,  2, 12, 12, -1,  2 },
      /* CANCEL_FORCE  */    {  3,  3,  3, -1, -1,  3, 12, 12,  3,  3 },
      /* PAUSE         */    { -1,  5, -1, -1, -1,  5, 12, 12, -1,  5 },
      /* RESUME        */    { -1, -1, -1, -1, -1, -1, 12, 12, -1, -1 } };

   /**
    * Operation codes are consecutive from 0. The first nine, SUBMIT to RESUME, are the row indexes
    * of both tables, while CLEAR_PLANS, ROLLBACK and CANCEL_BY_CONDITION have no row, so the
    * calculate methods must handle ROLLBACK and CANCEL_BY_CONDITION before any lookup.
    */
   public final static int SUBMIT          = 0;
   public final static int COMMIT_SUBMIT   = SUBMIT+1;
   public final static int REGISTER        = COMMIT_SUBMIT+1;
   public final static int RESUME_HOLD     = REGISTER+1;
   public final static int SUBMIT_HOLD     = RESUME_HOLD+1; 
   public final static int CANCEL          = SUBMIT_HOLD+1; 
   public final static int CANCEL_FORCE    = CANCEL+1;      
   public final static int PAUSE           = CANCEL_FORCE+1;
   public final static int RESUME          = PAUSE+1;
   public final static int CLEAR_PLANS     = RESUME+1;
   public final static int ROLLBACK        = CLEAR_PLANS+1;
   public static final int CANCEL_BY_CONDITION = ROLLBACK+1;

   /**
    * Cleared only by disable(); once it is false, canStart always returns false.
    */
   protected boolean enabled_              = true;
   protected ActivityInstance activityInstance_ = null;
   protected ActivityPlanInstance activityPlanInstance_ = null;
   /**
    * Epoch milliseconds; canStart needs the current time strictly after startTime_ and not after
    * complNotAfter_.
    */
   protected long startTime_ = 0;
   protected long complNotAfter_ = 0;
   protected long enqueueTime_   = 0;
   /**
    * The maps passed to updateTargetStatus hold TargetStatusInfo values, and manageErrors reads
    * the map keys as String target names; loadTargets replaces targets_ with a fresh database
    * read.
    */
   protected Hashtable targets_ = null;
   protected Hashtable toCancelTargets_ = null;
   protected String credentials_ = null;
   protected PriorityQueue observer_ = null;

   //************************************************************* methods *
   public QueueAction( ActivityInstance activityInstance,
                       ActivityPlanInstance activityPlanInstance,
                       long startTime,
                       long complNotAfter,
                       Hashtable targets,
                       Hashtable toCancelTargets,
                       String credentials )
   {
      activityInstance_ = activityInstance;
      activityPlanInstance_ = activityPlanInstance;
      startTime_ = startTime;
      complNotAfter_ = complNotAfter;
      targets_ = targets;
      toCancelTargets_ = toCancelTargets;
      credentials_ = credentials;
   }

    /**
     * Named after the runtime subclass, so trace lines show which concrete action wrote them.
     */
    protected Trace trace = new Trace( this.getClass().getName() );

   /***************************************************************** run */
   public void run() 
   {
       trace.trace( 4, ">>> run" );
       // The busy flag is cleared again after execute whatever execute does, because every
       // Throwable is caught below; such a Throwable is only traced and never rethrown to the
       // thread.
       APMMain.getInstance().setPluginIdle( false );

      try
      {
         execute();
      }
      catch ( Throwable t )
      {
          trace.printStackTrace( 4, 
              "Unable to execute action", t );
      }

      APMMain.getInstance().setPluginIdle( true );
      trace.trace( 4, "<<< run" );
   }

   /********************************************************* execute */
   public abstract String execute() throws Exception;

   /******************************************************* canStart */
   public boolean canStart() 
   {
      if ( !enabled_ ) return false;
      long currentTime = System.currentTimeMillis();

      // The checks run in order: disabled, then outside the time window, then no constraints
      // (allowed), then the constraints' own check. Example: with startTime_ 1000 and the current
      // time 1000 this returns false, because the comparison is >=.
      if ( startTime_ >= currentTime  
        || complNotAfter_ < currentTime ) return false;

      TimeConstraints tc = 
         activityInstance_.getActivity().getTimeConstraints();

      if ( tc == null ) return true;

      Enumeration e = tc.getExecutionWindows().elements();
      while ( e.hasMoreElements() ) {
         ExecutionWindow exWindow = (ExecutionWindow) e.nextElement();

         // only for tracing
         String[] days = new String[] { "Monday", "Tuesday", "Wednesday",
                                        "Thursday", "Friday", "Saturday",
                                        "Sunday" };
         trace.trace( 4, "Start Date: " +
                 days[exWindow.getDayOfWeekStart()] + " " +
                 exWindow.getStartTime() +
                 ", End Date: " + 
                 days[exWindow.getDayOfWeekEnd()] + " " +
                 exWindow.getEndTime());
      }

      trace.trace( 4, "Now: " + new Date( currentTime ) );

      // Whether the current moment falls in an allowed window is decided entirely by
      // TimeConstraints.checkAllowed; the loop above only traces the windows.
      return tc.checkAllowed( new Date() );
   }

   /**************************************************************** loadTargets */
   public Hashtable loadTargets() throws Exception 
   {
      // The session is released in finally even when the read throws, and in that case targets_
      // keeps its old value.
      DBInterface db = getDBConnection();
      try
      {
         PlanManager planMgr = new PlanManager( db );
         PlanInstanceManager dbmgr = new PlanInstanceManager( db, planMgr );
         // Replaces targets_ with every target of this plan, recursion number and activity.
         targets_ = dbmgr.getAllTargets( getPlanID(), getRecursionNumber(), getActivityID(), null );
      }
      finally
      {
         if ( db != null ) db.releaseRIMSession();
      }
      return targets_;
   }

   //************************************************************** get/set */
   public final int getActivityID()  
   { return activityInstance_.getActivity().getActivityID(); }
   /**
    * These accessors read through activityInstance_, except getPlan, which reads
    * activityPlanInstance_, so the matching instance must be set before they are called.
    */
   public final String getPlanID() 
   { return activityInstance_.getActivity().getPlanID(); }
   public final ActivityPlan getPlan() 
   { return activityPlanInstance_.getPlan(); }
   public final Activity getActivity() 
   { return activityInstance_.getActivity(); }
   public final ActivityInstance getActivityInstance() 
   { return activityInstance_; }
   public final int getRecursionNumber() 
   { return activityInstance_.getRecNumber(); }
   public final ActivityPlanInstance getActivityPlanInstance() 
   { return activityPlanInstance_; }
   public final String getApplSpecId() 
   { return activityInstance_.getApplSpecId(); }
   public final boolean isEnabled() 
   { return enabled_; }
   public final void disable() 
   { enabled_ = false; }
   public final long getStartTime() 
   { return startTime_; }
   public final long getEnqueueTime() 
   { return enqueueTime_; }
   public final void setEnqueueTime( long t ) 
   { enqueueTime_ = t; }
   public final Hashtable getTargets() 
   { return targets_; }
   public final void setTargets(Hashtable t) 
   { targets_ = t; }
   public final Hashtable getToCancelTargets() 
   { return toCancelTargets_; }
   public final void setToCancelTargets(Hashtable t) 
   { toCancelTargets_ = t; }
   public final String getCredentials() 
   { return credentials_; }
   public final void setCredentials( String c)  
   { credentials_ = c; }
   // the queue that holds this action, as the handlers that queue it set it
   public final void setObserver( PriorityQueue q ) 
   { observer_ = q; }

   /******************************************************** getPlugin */
   protected final ISchedulableApplication getPlugin() throws Exception
   {
      ISchedulableApplication plugin = null;
      
      // Looks the plugin up by the activity's application ID; a lookup failure is traced at level
      // 2 and rethrown unchanged, so callers see the original exception.
      try 
      { plugin = APMHandler.getInstance().getPlugin( getActivity().getApplicationID() ); } 
      catch (Exception e) 
      {
          trace.trace(2, "Unable to recover plugin: " + e.toString() );
          throw e;
      }

      return plugin;
   }

   /************************************************* calculateNewActivityStatus */
   protected int calculateNewActivityStatus( int actTrgStatus, int oldST, int activityOP ) throws Exception
   {
      int newActivityStatus;

      // The special cases come before the table. ROLLBACK restores the previous status and
      // CANCEL_BY_CONDITION keeps the current one. RESUME of a PAUSED activity returns the status
      // it held before, and CANCEL of a PAUSED activity whose previous status was PAUSE_PENDING
      // becomes CANCEL_PENDING.
      if ( activityOP == ROLLBACK ) return oldST;
      if ( activityOP == CANCEL_BY_CONDITION ) return actTrgStatus;
      if (    activityOP == RESUME 
           && actTrgStatus == Status.PAUSED )
         return oldST;
      if (    activityOP == CANCEL 
           && actTrgStatus == Status.PAUSED
           && oldST == Status.PAUSE_PENDING )
         return Status.CANCEL_PENDING;

      // The row is the operation and the column the current status. For example, PAUSE (row 7) on
      // status 1 gives 5, while RESUME (row 8) on status 0 gives -1, which throws below.
      // actTrgStatus must be 0 to 9 to stay inside a row.
      newActivityStatus = activityStatusTable[activityOP][actTrgStatus];

      if ( newActivityStatus == -1 )
         throw new Exception( "Action not permitted on activity" );
      else
         return newActivityStatus;
   }

   /********************************************** calculateNewTargetStatus */
   protected int calculateNewTargetStatus( int targetStatus, int oldTS, int activityOP ) throws Exception
   {
      // The caller passes the target's current status as targetStatus and its previous status as
      // oldTS, so the table column is the target's current status.
      int newTargetStatus;

      // The special cases skip the table. ROLLBACK restores oldTS, and RESUME of a target paused
      // from another status returns to that status. CANCEL_BY_CONDITION always yields
      // CANCELED_BY_CONDITION, and CANCEL of a target paused from REGISTERED goes straight to
      // CANCELED.
      if ( activityOP == ROLLBACK ) return oldTS;

      if ( activityOP == RESUME
           && targetStatus == Status.PAUSED
           && oldTS != Status.PAUSED )
         return oldTS;

      if ( activityOP == CANCEL_BY_CONDITION ) return Status.CANCELED_BY_CONDITION;

      if (    activityOP == CANCEL 
           && targetStatus == Status.PAUSED
           && oldTS == Status.REGISTERED )
         return Status.CANCELED;

      // Table example: SUBMIT (row 0) on a target in status 0 gives 1, and CANCEL (row 5) on
      // status 1 gives 2. CANCEL on status 0 gives -1, and the exception below reports oldTS and
      // the current status.
      newTargetStatus = targetStatusTable[activityOP][targetStatus];

      if ( newTargetStatus == -1 )
         throw new Exception( "Action not permitted on target" +
                          "-> oldS: " + oldTS  + 
                          "stat: " + targetStatus );
      else
         return newTargetStatus;
   }

   /********************************************************* updateTargetS */
   protected void updateTargetStatus( DBInterface dbi, Hashtable targets, 
      int activityOP ) throws Exception
   {
      trace.trace( 4, ">>> updateTargetStatus" );
      // A null or empty map returns at once without touching the database.
      if ( targets == null || targets.size() == 0 )
      {
         trace.trace( 4, "Empty target list: nothing to do" );
         trace.trace( 4, "<<< updateTargetStatus" );
         return;
      }

      ActivityInstance actInst = getActivityInstance();

      try 
      {
         String planId = actInst.getActivity().getPlanID();
         int activityId = actInst.getActivity().getActivityID();
         int recursionN = actInst.getRecNumber();

         boolean success = false;
         // Attempts are counted from 1 and the loop runs while nAttempt < 5, so at most four
         // passes are made before giving up.
         int nAttempt = 1;
         while( !success && nAttempt < 5 )
         {
             try
             {
                 trace.trace( 4, "Attempt number " + nAttempt );
                 // Each pass walks all targets again, so after a failure midway the retry starts
                 // over from the first target.
                 for ( Enumeration targetsN = targets.elements(); 
                     targetsN.hasMoreElements(); )
                 {
                     TargetStatusInfo tInfo = (TargetStatusInfo) targetsN.nextElement();

                     String target = tInfo.getName();

                     // Each target's own current and previous statuses feed the lookup, so targets
                     // can move differently under one operation.
                     int newTargetS = calculateNewTargetStatus( tInfo.getStatus(), tInfo.getPrevStatus(), activityOP );

                     // A result of 11 or 12 leaves the target untouched: there is no database
                     // write and no change to its in-memory status.
                     if ( newTargetS != 11 && newTargetS != 12 )
                     {
                         Date registerTime = null;

                         // Only SUBMIT stamps a register time; every other operation passes null.
                         if ( activityOP == SUBMIT )
                         {
                             registerTime = new Date();
                         }

                         // The in-memory status changes only after this write returns, so a
                         // failing write leaves this target's TargetStatusInfo as it was.
                         dbi.updateTargetStatus( planId, activityId,
                                 recursionN, target, newTargetS,
                                 tInfo.getStatus(), registerTime,
                                 null, null, -1 );

                         // The old status is saved first, so a later ROLLBACK, which returns
                         // getPrevStatus, restores it.
                         tInfo.setPreviousStatus( tInfo.getStatus() );
                         tInfo.setStatus( newTargetS );
                     }
                 }

                 success = true;
             }
             catch ( ExRIMError e )
             {
                 trace.printStackTrace( 2, 
                         "Got a DB error while updating the target status:", e );
                 nAttempt++;

                 trace.trace( 4, "Rolling back target status" );
                 // Every target gets rollbackStatus, including those already written in this pass,
                 // because the next pass recomputes each target from its in-memory status.
                 for ( Enumeration targetsN = targets.elements();
                       targetsN.hasMoreElements(); )
                 {
                     TargetStatusInfo tInfo = (TargetStatusInfo) targetsN.nextElement();
                     tInfo.rollbackStatus();
                 }

                 // Waits 60 s after the first and second failures and 180 s after the third.
                 if ( nAttempt < 4 )
                 {
                     trace.trace( 4, "Done. Retrying in 60 seconds..." );

                     Thread.sleep( 60000 );
                 }
                 else if ( nAttempt < 5 )
                 {
                     trace.trace( 4, "Done. Retrying in 180 seconds..." );

                     Thread.sleep( 180000 );
                 }

                 // After the wait the connection is probed and, if checkConnection throws,
                 // reconnected before the next pass; this also runs after the last failure, when
                 // no pass follows.
                 try
                 {
                     dbi.checkConnection();
                 }
                 catch ( Exception exc )
                 {
                     dbi.reconnect();
                 }
             }
         }

         // success is still false here only after four ExRIMErrors; the generic Exception thrown
         // here is traced once more by the catch below.
         if ( !success )
         {
             throw new Exception( "Unable to update target status" );
         }
      }
      catch ( Exception e )
      {
          trace.trace( 1, "Exception " + e.toString() + " updating target status" );
          throw e;
      }

      trace.trace( 4, "<<< updateTargetStatus" );
      return;
   }

   /******************************************************** updateTarget extended */
   protected void updateTargetStatusEx( DBInterface dbi,
                                        int activityOP,
                                        int[] fromStatuses,
                                        int newStatus,
                                        int prevStatus
    ) throws Exception
   {
      trace.trace( 4, ">>> updateTargetStatusEx" );

      // Unlike updateTargetStatus, the new status comes from the caller and goes, with
      // fromStatuses and prevStatus, through one DBInterface call. No in-memory TargetStatusInfo
      // is changed and there is no retry.
      ActivityInstance actInst = getActivityInstance();

      try 
      {
         String planId = actInst.getActivity().getPlanID();
         int activityId = actInst.getActivity().getActivityID();
         int recursionN = actInst.getRecNumber();

         Date registertime = null;
         Date startedTime = null;

         // SUBMIT supplies a register time and CANCEL a started time; every other operation passes
         // both as null.
         if ( activityOP == SUBMIT )
         {
             registertime = new Date();
         }
         else if ( activityOP == CANCEL )
         {
             startedTime = new Date();
         }

         dbi.updateTargetStatusEx( planId, activityId, recursionN,
                 fromStatuses, newStatus, prevStatus,
                 registertime, startedTime, null, -1 );
      }
      catch ( Exception e ) 
      {
          trace.trace( 1, "Exception " + e.toString() + " updating target status" );
          throw e;
      }

      trace.trace( 4, "<<< updateTargetStatusEx" );
      return;
   }


   /********************************************************** updateActivityS */
   protected boolean updateActivityStatus( 
                      DBInterface dbi, String applSpecId, int activityOP ) throws Exception
   {
      trace.trace( 4, ">>> updateActivityStatus" );
      ActivityInstance actInst = getActivityInstance();

      // Returns true only when a new status was written; each early exit below returns false and
      // leaves both the database and the instance unchanged.
      ExecutionStats stats = null;

      int targetS = 12;

      // For CANCEL and PAUSE the per-status target counts are loaded first, and the CANCEL branch
      // further down reuses the same stats object.
      if ( activityOP == CANCEL || activityOP == PAUSE )
      {
          stats = new ExecutionStats();

          // Each result row gives one target status and its counter, which setStateCount
          // accumulates.
          ResultSet rs = dbi.queryTargetStatusByActivity(
                  activityInstance_.getActivity().getPlanID(),
                  activityInstance_.getActivity().getActivityID(),
                  activityInstance_.getRecNumber() );

          try
          {
              while ( rs.next() ) 
              {
                  stats.setStateCount( DBInterface.getTargetStatus( rs ),
                          DBInterface.getCounter( rs ) );
              }
          }
          finally
          {
              // Closed in finally, so the result set is released even if reading a row throws.
              rs.close();
          }

          //
          // if some target are in the started,waiting or registered state we exit immediately.
          //
          if ( stats.getStartedCount() + stats.getWaitingCount() + 
                  stats.getRegisteredCount() > 0 )
          {
              trace.trace( 4, "<<< updateActivityStatus" );
              return false;
          }
      }
      else if ( activityOP == RESUME )
      {
          if ( actInst.getStatus() == Status.STARTED 
                  || actInst.getStatus() == Status.WAITING
                  || actInst.getStatus() == Status.REGISTERED )
          {
              //
              // requested state equal to current: nothing to do
              //
              trace.trace( 5, "requested state equal to current" );
              trace.trace( 4, "<<< updateActivityStatus" );
              return false;
          }
      }

      try 
      {
         String planId = actInst.getActivity().getPlanID();
         int activityId = actInst.getActivity().getActivityID();
         int recursionN = actInst.getRecNumber();

         // Snapshot of the current status, later written as the previous status, except for
         // COMMIT_SUBMIT, where the existing previous status is kept.
         int vStat = actInst.getStatus();

         trace.trace( 3, "Act status: " + actInst.getStatus() + ", Act old status: " + actInst.getPreviousStatus() );

         // For a not-permitted operation the table lookup throws, and that exception propagates to
         // the caller.
         int newActivityStatus = calculateNewActivityStatus( actInst.getStatus(), actInst.getPreviousStatus(), activityOP );

         // As with targets, a result of 11 or 12 ends the method with false and no write.
         if ( newActivityStatus == 11 || newActivityStatus == 12 )
         {
             return false;
         }

         if ( activityOP == CANCEL || activityOP == CANCEL_BY_CONDITION )
         {
             // stats is still null here for CANCEL_BY_CONDITION, which skipped the query above, so
             // it is loaded now.
             if ( stats == null )
             {
                 stats = new ExecutionStats();
                 ResultSet rs = dbi.queryTargetStatusByActivity( planId, activityId, recursionN );

                 try
                 {
                     while ( rs.next() ) 
                     {
                         stats.setStateCount( DBInterface.getTargetStatus( rs ), DBInterface.getCounter( rs ) );
                     }
                 }
                 finally
                 {
                     rs.close();
                 }
             }

             // When every target has completed, the outcome overrides the table result, checked in
             // this order: FAILED if any failed, CANCELED_BY_CONDITION if all were, CANCELED if
             // deleted plus canceled-by-condition cover all, else SUCCESS. Example: total 5,
             // failed 0, deleted 3 and by condition 2 gives CANCELED.
             if ( stats.getTotalCount() == stats.getCompletedCount() )
             {
                 if ( stats.getFailedCount() > 0 )
                 {
                     newActivityStatus = Status.FAILED;
                 }
                 else if ( stats.getCanceledByCondCount() == stats.getTotalCount() )
                 {
                     newActivityStatus = Status.CANCELED_BY_CONDITION;
                 }
                 else if (   stats.getDeletedCount() + stats.getCanceledByCondCount() == 
                             stats.getTotalCount() )
                 {
                     newActivityStatus = Status.CANCELED;
                 }
                 else
                 {
                     newActivityStatus = Status.SUCCESS;
                 }
             }

             // The counts are stored on the instance whether or not they changed the status.
             actInst.targetStats = stats;
         }
         //
         // check if we have to assign a start time
         //
         Date startT = new Date();
         // SUBMIT records the new start time on the instance before the write, so
         // actInst.getStartTime() below passes it. startT is passed for every operation and also
         // becomes the instance's enqueue time.
         if ( activityOP == SUBMIT  ) actInst.setStartTime( startT );
         if ( activityOP == COMMIT_SUBMIT ) {
            vStat = actInst.getPreviousStatus();
         }
         dbi.updateActivityStatus( planId, activityId, recursionN, 
                  newActivityStatus, vStat, startT, applSpecId, 20, actInst.getStartTime(), null );

         // The in-memory mirror is updated only after the database call returns, and the
         // completion time is cleared on every successful update.
         actInst.setCompletionTime( null );
         actInst.setStatus( newActivityStatus );
         actInst.setPreviousStatus( vStat );

         // A non-null applSpecId goes to getDeps().updateApplId before it is stored on the
         // instance.
         if ( applSpecId != null ) 
         {
            APMHandler.getInstance().getDeps().updateApplId( actInst, applSpecId );
            actInst.setApplSpecId( applSpecId );
         }
         // update also local enqueue time
         actInst.setEnqTime( startT );
      } 
      catch ( Exception e ) 
      {
         throw e;
      }

      trace.trace( 4, "<<< updateActivityStatus" );

      return true;
   }

   /********************************************************** updatePlanS */
   protected void updatePlanStatus( DBInterface dbi, int newStat ) throws Exception {

      String planId = getPlanID();
      int recursionN = getRecursionNumber();

      try {
         // The previous status is always written as WAITING; on success the plan instance, if
         // present, mirrors both values.
         dbi.updatePlanStatus( planId, recursionN, null, null, newStat, Status.WAITING );

         if ( activityPlanInstance_ != null ) {
            activityPlanInstance_. setStatus( newStat );
            activityPlanInstance_. setPreviousStatus( Status.WAITING );
         }
      } catch (Exception e) {
         // On failure the in-memory plan is set to WAITING in both fields and the exception is
         // rethrown.
         trace.trace( 2, "Unable to update plan status" );

         if ( activityPlanInstance_ != null ) {
            activityPlanInstance_. setStatus( Status.WAITING );
            activityPlanInstance_. setPreviousStatus( Status.WAITING );
         }

         throw e;
      }
   }

   /******************************************************* manageErrors */
   protected String manageErrors( DBInterface dbi, PlanInstanceManager dbmgr, String errorMsg, int activityType )
   {
       String applSpecId = activityInstance_.getApplSpecId();
       String problemId;

       // Keeps the activity's applSpecId as the problem ID unless it is null or starts with
       // "ERROR"; in that case a new "ERROR@" plus the current milliseconds is made. So
       // "ERROR@123" is replaced and any other non-null ID is kept.
       if ( applSpecId == null || applSpecId.startsWith( "ERROR" ) )
       {
           problemId = "ERROR@" + System.currentTimeMillis();
       }
       else
       {
           problemId = applSpecId;
       }

      try
      {
          // Discards the failed work, then reads all targets of this plan, recursion and activity,
          // and commits before building the report.
          dbi.rollback();

          Hashtable allTargets = dbmgr.getAllTargets( getPlanID(), getRecursionNumber(), getActivityID(), null );

          dbi.commit();

          Enumeration e = allTargets.keys();
          String[] targetList = new String[ allTargets.size() ];
          int i = 0;
          while ( e.hasMoreElements() )
              targetList[i++] = (String) e.nextElement();

          Report report = new Report( targetList, 3, problemId, errorMsg );
          // Device and user target types, and their X_ variants, call setTargetsAsOids(false).
          // Other types, including -1 from the three-argument overload, keep the report's default.
          if ( activityType == TargetsSpecs.DEVICE || activityType == TargetsSpecs.X_DEVICE 
                  || activityType == TargetsSpecs.USER || activityType == TargetsSpecs.X_USER )
          {
              report.setTargetsAsOids( false );
          }

          report.setAsInternal();

          // update actInst applSpecId
          getActivityInstance().setApplSpecId( problemId );
          // The problem ID is stored on the instance and in getDeps before the report is posted,
          // so a later call reuses it only if it does not start with ERROR.
          APMHandler.getInstance().getDeps().updateApplId( getActivityInstance(), problemId );

          APMMain.getInstance().reportPosted( report );

      }
      catch ( Throwable t )
      {
          // Any Throwable here is traced and swallowed; the session is still released and
          // problemId returned, even if the report was never posted.
          trace.trace( 2, "Error in managing error:" + t );
      }

      dbi.releaseRIMSession();

      return problemId;
   }

   /**************************************************************** manageError version 2
    *  Inputs: 
    *  dbi: database to query 
    *  errorMsg: error message
    *  activityType: activity type
    *  targets: target list   
    */

   protected String manageErrors( DBInterface dbi, String errorMsg, int activityType, Hashtable targets )
   {
      String[] targetList = null;
      String applSpecId = activityInstance_.getApplSpecId();
      String problemId;

      if ( applSpecId == null || applSpecId.startsWith( "ERROR" ) )
         problemId = "ERROR@" + System.currentTimeMillis();
      else
         problemId = applSpecId;

      try
      {
          // Works like the first overload, except the report lists the keys of the caller's
          // targets map and there is no reread or commit.
          dbi.rollback();

          Enumeration e = targets.keys();
          targetList = new String[ targets.size() ];
          int i = 0;
          while ( e.hasMoreElements() )
              targetList[i++] = (String) e.nextElement();

          Report report = new Report( targetList, 3, problemId, errorMsg );
          
          if ( activityType == TargetsSpecs.DEVICE || activityType == TargetsSpecs.X_DEVICE 
                  || activityType == TargetsSpecs.USER || activityType == TargetsSpecs.X_USER )
          {
              report.setTargetsAsOids( false );
          }

          report.setAsInternal();

          // update actInst applSpecId
          APMHandler.getInstance().getDeps().updateApplId( getActivityInstance(), problemId );
          getActivityInstance(). setApplSpecId( problemId );

          APMMain.getInstance().reportPosted( report );
      }
      catch (Throwable t) {
          trace.trace( 2, "Error in managing error:" + t );
      }

      dbi.releaseRIMSession();

      return problemId;
	}

   /********************************************************** manageError */
   protected String manageErrors( DBInterface dbi, PlanInstanceManager dbmgr, String errorMsg ) {
   
      // -1 matches none of the device or user types, so the report keeps its default target form.
      return manageErrors( dbi, dbmgr, errorMsg, -1 );
   }

   /******************************************************** getDBConnection */

   protected DBInterface getDBConnection()
   {
      DBInterface db = null;

      // Tries three times: at once, after 60 seconds and after 120 more. It logs AMN0118 and
      // returns null if all three fail. Each failure is caught as Throwable, so the calling thread
      // can block about three minutes.
      try 
      {
          db = new DBInterface();
      } 
      catch( Throwable t )
      {
         trace.trace( 2, "Unable to connect to database. Retry in 60 seconds..." );
         try 
         {
            log.log( "AMN0117", new Object[]{ new Integer(60) } );
            Thread.sleep( 60000 );
            db = new DBInterface();
         } 
         catch (Throwable e)
         {
            try 
            {
               trace.trace( 2, "Unable to connect to database. Retry in 120 seconds..." );
               Thread.sleep( 120000 );
               log.log( "AMN0117", new Object[]{ new Integer(120) } );
               db = new DBInterface();
            } 
            catch (Throwable ee)
            {
               trace.trace( 1, "Unable to connect to database. Aborting action" );
               log.log( "AMN0118" );
               db = null;
            }
         }
      }
      return db;
   }

   /**************************************************************** checkOperation */
   protected boolean checkOperation( int op, boolean checkControlByTarget ) throws Exception
   {
      String operationId = getActivity().getOperationID();
      getActivity().getApplicationID();
      ISchedulableApplication s = getPlugin();
      // Without a plugin no capability check is made and the operation counts as allowed.
      if ( s != null )
      {
         boolean errore = false;
         String sop = null;
         ControlCapabilities control = s.getControlCapabilities();
         int activityType = getActivityID();
         // The activity ID is passed to getTargetResourceTypeForActivity to get the resource type
         // that the capability checks take.
         int apmType = getPlan().getTargetResourceTypeForActivity(activityType);

         switch ( op ) 
         {
            // op 1 and op 3 both check pause/resume support and differ only in the name logged,
            // while op 2 checks cancel. With checkControlByTarget set, control by target must also
            // be enabled.
            case 1:
               if ( !control.isPauseResumeSupported(apmType, operationId )
                    || ( checkControlByTarget 
                         && !control.isCtrlByTgtEnabled(apmType, operationId )) ) 
               {
                  errore = true;
                  sop = "PAUSE";
               }
               break;

            case 3:
               if ( !control.isPauseResumeSupported(apmType, operationId) 
                    || ( checkControlByTarget 
                         && !control.isCtrlByTgtEnabled(apmType, operationId )) ) 
               {
                  errore = true;
                  sop = "RESUME";
               }
               break;

            case 2:
               if ( !control.isCancelSupported(apmType, operationId )
                    || ( checkControlByTarget 
                         && !control.isCtrlByTgtEnabled(apmType, operationId )) ) 
               {
                  errore = true;
                  sop = "CANCEL";
               }
               break;

            // Any other op value fails the check and logs "-----" as the operation.
            default: 
               sop = "-----";
               errore = true;
         }

         // A failure is logged as AMN0158 with the operation, activity and plan names, and returns
         // false rather than throwing.
         if ( errore )
         {
            log.log( "AMN0158", new Object[]{ sop, getActivity().getName(), getPlan().getName() } );
            return false;
         }
      } // end if
      return true;
   }

}   // end QueueAction
