/*
 * Holds scheduled actions in three sub-queues and starts them, either directly or by handing them
 * to a thread pool built from tuning preferences. Each sub-queue keeps its actions in a map sorted
 * by start time, plus a string-keyed index used to find and disable them by plan and activity.
 * Disabling only marks an action and drops its index entry; each sub-queue's background thread
 * later removes disabled actions from the sorted map. execReady visits one sub-queue per call,
 * starting at most one ready action, and moves on to the next sub-queue once the current one has
 * nothing further to run.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class PriorityQueue   {
  public static final String bin_copyright = "\n\n"
                                             + "Licensed Materials - Property of Example Vendor \n5698-SWD \n"
                                             + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
                                             + "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by "
                                             + "GSA ADP Schedule Contract with Example Vendor.\n\n";
  
  /**
   * Sort key for timedQueue_; being an inner class, it needs an enclosing PriorityQueue, which is
   * why APMQueue builds it through owner.
   */
  class TimedQueueKey implements Comparable{
    public static final String bin_copyright = "\n\n"
                                               + "Licensed Materials - Property of Example Vendor \n5698-SWD \n"
                                               + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
                                               + "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by "
                                               + "GSA ADP Schedule Contract with Example Vendor.\n\n";
    
    private long enqueueTime_;
    private long startTime_;
    private int activityID_;
    private String planID_;
    
    /**
     * Stamps the current clock as enqueue time, so two keys built in the same millisecond for the
     * same start time, activity and plan compare as equal.
     */
    public TimedQueueKey(long startTime,int activityID,String planID){
      startTime_ = startTime;
      activityID_ = activityID;
      planID_ = planID;
      enqueueTime_ = System.currentTimeMillis();
    }

    /**
     * Takes an explicit enqueue time so addAction can step it forward until the key is unused.
     */
    public TimedQueueKey(long startTime,int activityID,String planID, long enqueueTime){
      startTime_ = startTime;
      activityID_ = activityID;
      planID_ = planID;
      enqueueTime_ = enqueueTime;
    }

    /**
     * Orders by start time, then activity ID, then enqueue time, then plan ID; for example (start
     * 1000, activity 5) sorts before (start 1000, activity 7) whatever their other fields.
     */
    public int compareTo(Object o) {
      int r = 0;
      
      if (startTime_>((TimedQueueKey)o).getStartTime()) r = 1;
      else if (startTime_<((TimedQueueKey)o).getStartTime()) r = -1;
      else {
        if (activityID_>((TimedQueueKey)o).getActivityID()) r = 1;
        else if (activityID_<((TimedQueueKey)o).getActivityID()) r = -1;
        else {
          if (enqueueTime_<((TimedQueueKey)o).getEnqueueTime()) r = -1;
          else if (enqueueTime_>((TimedQueueKey)o).getEnqueueTime()) r = 1;
          else r = planID_.compareTo(((TimedQueueKey)o).getPlanID());
        }
      }
      return r;
    }
    
    public long getEnqueueTime() {
      return enqueueTime_;
    }
    
    public long getStartTime() {
      return startTime_;
    }
    
    public int getActivityID() {
      return activityID_;
    }
    
    public String getPlanID() {
      return planID_;
    }
  }
  
  /**
   * High, medium and low priority queues.
   */
  private APMQueue[] queues_ = new APMQueue[3];
  /**
   * Index into queues_ of the sub-queue the next execReady call works on; it stays within 0 to 2.
   */
  private int currentQueue_;
    
  /**
   * Reference to the thread pool; null when pooling is disabled.
   */
  private ThreadPool tp_ = null;
  
  /**
   * Trace facility.
   */
  private Trace trace = new Trace(getClass().getName());

  /**
   * System Logger.
   */
  private Logger log = Logger.getInstance();
  
  /**
   * One priority level: timedQueue_ gives start order for execution, queueByActivityAndPlan_ maps
   * "plan activity" or "plan activity enqueueTime" strings to actions for lookup and removal.
   */
  static class APMQueue  {
    public static final String bin_copyright = "\n\n"
                                               + "Licensed Materials - Property of Example Vendor \n5698-SWD \n"
                                               + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
                                               + "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by "
                                               + "GSA ADP Schedule Contract with Example Vendor.\n\n";
  
    /**
     * Actions ordered by start time.
     */
    private TreeMap timedQueue_;    
    
    /**
     * Index to find specified actions
     */
    private Hashtable queueByActivityAndPlan_;
    
    private Hashtable queueByPlan_;
    
    /**
     * Cleans out disabled items on the queue.  
     */
    private Garbager cleaner_;
  
    /**
     * Trace facility.
     */
    private Trace trace;
  
    /**
     * System Logger.
     */
    private Logger log;
    
    /**
     * Used to create TimedQueueKey instances and to reach the shared thread pool in execReady.
     */
    private final PriorityQueue owner;
    
    /**
     * This object gets fired off to remove disabled plan-activity pairs from 
     * the APMQueue. 
     * 
     **/
    static class Garbager extends Thread   {
      private APMQueue queue;
      /**
       * Minutes counted so far; it is tested before being advanced, so the first pass after the
       * first sleep sees 0 and cleans.
       */
      private int minutesCount_;
      private int deepGcInterval_;
      private int sleepTime_;
    
      public Garbager( APMQueue queue )
      {
        this( queue, -1 );
      }
  
      /**
       * A positive deep GC interval makes the thread wake every minute so the interval can be
       * counted in minutes; otherwise it wakes every five minutes.
       */
      public Garbager(APMQueue queue, int deepGcInterval )
      {
        setDaemon(true);
        setName("APMGarbager");
  
        this.queue = queue;
  
        this.deepGcInterval_ = deepGcInterval;    
        this.minutesCount_ = 0;
    
        if ( this.deepGcInterval_ > 0 )
        {
          sleepTime_ = 60000; // 1 minute
        }
        else
        {
           sleepTime_ = 300000; // 5 minutes
        }
      }
  
      public void run()
      {
        // Wait until it's time to do some cleaning.
        while ( true )
        {
          try
          {
            Thread.sleep( sleepTime_ );
          }
          catch(InterruptedException e)
          {
            // An interrupt only cuts the sleep short; the pass still runs and the loop never ends.
            queue.trace.trace(4, "Interrupted");
          }
      
          // With five-minute sleeps every pass cleans (0, 5, 10...); with one-minute sleeps only
          // every fifth pass does.
          if ( minutesCount_ % 5 == 0 )
          {
            queue.cleanQueue();
          }
      
          // With an interval of 3, the counts 0, 3, 6 trigger it, so passes 1, 4, 7 force the
          // collection.
          if ( deepGcInterval_ > 0 &&
            minutesCount_ % deepGcInterval_ == 0 )
          {
            queue.trace.trace(4, "Forcing deep garbage collection...");
        
            APMMain.dumpMemory();
          
            APMMain.runDeepGc();
          
        
            queue.trace.trace(4, "Done");
            APMMain.dumpMemory();
          }
          
          minutesCount_ += (sleepTime_/60000);
        }
      }        
    }
  
    public APMQueue(PriorityQueue priorityQueue)
    {
      this(priorityQueue, -1);
    }
   
    /**
     * Starts the cleaner thread at once, so cleaning begins as soon as the queue exists.
     */
    public APMQueue(PriorityQueue priorityQueue, int deepGcInterval)
    {
      owner = priorityQueue;
      
      trace = new Trace(getClass().getName());
      log   = Logger.getInstance();

      timedQueue_ = new TreeMap();
      
      queueByActivityAndPlan_ = new Hashtable();
      queueByPlan_ = new Hashtable();
      
      cleaner_ = new Garbager(this, deepGcInterval);
      cleaner_.start();
    }   
    
    /**
     * Add an action to the APMQueue.
     */
    public synchronized void addAction(QueueAction action)
    {
        // Keys with the current time; used as is when no action for this plan and activity is
        // indexed yet.
        TimedQueueKey k = owner.new TimedQueueKey(action.getStartTime(), action.getActivityID(), action.getPlanID());
        // The plain key "plan activity" marks the first queued action; later ones for the same
        // pair get the enqueue time appended.
        if (queueByActivityAndPlan_.get(action.getPlanID() + " " + action.getActivityID())==null){
          timedQueue_.put(k,action);
          queueByActivityAndPlan_.put(action.getPlanID() + " " + action.getActivityID(),action);
        }
        else {
          // An action for this activity is already queued; key the new one by its enqueue time as well.
          trace.trace(4, "Inserting multiple action for activity");
          long currentMillis = System.currentTimeMillis();
          k = owner.new TimedQueueKey(action.getStartTime(), action.getActivityID(), action.getPlanID(), currentMillis);
          // Steps the enqueue time up one millisecond until both the sorted-map key and the index
          // string are free; for plan P1, activity 7, a second action at 1000 gets "P1 7 1000", a
          // third in the same millisecond "P1 7 1001".
          while (timedQueue_.containsKey(k) || queueByActivityAndPlan_.containsKey(action.getPlanID() + " " + action.getActivityID() + " " + currentMillis)) {
            k = owner.new TimedQueueKey(action.getStartTime(), action.getActivityID(), action.getPlanID(), ++currentMillis);
          }
          timedQueue_.put(k,action);
          queueByActivityAndPlan_.put(action.getPlanID() + " " + action.getActivityID() + " " + currentMillis,action);
        }
        
        // Records the chosen enqueue time on the action so the internal removeAction can rebuild
        // its suffixed index key.
        action.setEnqueueTime(k.getEnqueueTime());
    }
    
    /**
     * Handles every index entry for the plan and activity; with a non-empty target table it strips
     * those targets from each action and disables only actions left with none, otherwise it
     * disables every match.
     */
    public synchronized void removeAction(String pId, int aId, Hashtable targets){
      String key = pId + " " + aId;
      trace.trace(4, "external key:" + key);
  
      Enumeration e = queueByActivityAndPlan_.keys();
      trace.trace(4, "removing action");
        
      while (e.hasMoreElements()){
        String s = (String)e.nextElement();
        trace.trace(4, "current key:" + s);
        // Matching "P1 7" or a key beginning "P1 7 " catches suffixed entries such as "P1 7 1000"
        // but not "P1 70".
        if (s.equals(key) || s.startsWith(key + " ")){
           trace.trace(4, "OK OK OK");
           QueueAction qa = (QueueAction)queueByActivityAndPlan_.get(s);
           
           boolean disable = true;
           
           if (qa != null && targets != null && targets.size() > 0)
           {
             Enumeration emp = targets.keys();
           
             Hashtable newTargets = qa.getTargets(); 
           
             if (newTargets == null)
             {
               try
               {
                 newTargets = qa.loadTargets();
               }
               catch(Exception exception)
               {
                 trace.trace(1, "Error loading targets");
                 // A failed load leaves an empty table, which makes the size test below disable
                 // the action.
                 newTargets = new Hashtable();
                 trace.printStackTrace(4, "Stack trace : ", exception);
               }
             }
           
           while(emp.hasMoreElements())
           {
             String empKey = (String)emp.nextElement();
             if (newTargets.containsKey(empKey)) newTargets.remove(empKey);            
           }
           
           // Remaining targets keep the action enabled and indexed with the reduced set.
           if (newTargets.size()!=0)
           {
             qa.setTargets(newTargets);
             disable = false;
           }
         }
         
         if (disable)
         {
           if (qa != null) qa.disable();
           queueByActivityAndPlan_.remove(s);      
         }
        }
      }
    }
    
    /**
     * Disables an action and removes it from the APMQueue index.
     * 
     * @param removeMe - the action to be removed
     **/
    private synchronized void removeAction(QueueAction removeMe){
      trace.trace(4, "Internal removeAction");                    
        // Includes the enqueue time, so this finds index entries made for repeated actions; the
        // plain key of a first action is removed below when it maps to this action.
        String key = removeMe.getPlanID() + " " + removeMe.getActivity().getActivityID() + " " + removeMe.getEnqueueTime();
        trace.trace(4, "key:" + key);
      // The action stays in timedQueue_; cleanQueue drops it later once it reports not enabled.
      QueueAction qa = removeMe;
      if (qa!=null) {
        trace.trace(4, "qa!=null");
        if (qa!=null) qa.disable();
        queueByActivityAndPlan_.remove(key);
        String plainKey = removeMe.getPlanID() + " " + removeMe.getActivityID();
        if (queueByActivityAndPlan_.get(plainKey) == removeMe) queueByActivityAndPlan_.remove(plainKey);
      }
    }
    
    /**
     * Actions on the APMQueue that belong to the given plan.
     * 
     * @returns a Vector of QueueActions corresponding to the key
     **/
    public synchronized Vector getActivitiesByPlanID(String key)
    {
      // Scans the index, so only actions still indexed are returned; a null key matches actions
      // whose plan ID is null.
      Vector result = new Vector();
      
      for(Enumeration e = queueByActivityAndPlan_.elements(); e.hasMoreElements();  ){
        QueueAction qa = (QueueAction)e.nextElement();
        if (key == null ? qa.getPlanID() == null : key.equals(qa.getPlanID())) result.addElement(qa);
      }
      
      return result;
    }

    /**
     * Returns the map's live values view in key order, not a copy.
     */
    private synchronized Collection getActivitiesByTime(){
      return timedQueue_.values();
    }    
    
    
    /**
     * Disables and removes the plan's actions; when a table is given, only
     * those whose key part after the plan ID is a key in it.
     **/
    public synchronized void removeActivitiesByPlanID(String pId, Hashtable targets)
    {
      // Matches every key beginning with the plan ID and a space, both plain and suffixed.
      for( Enumeration e = queueByActivityAndPlan_.keys(); e.hasMoreElements(); )
      {
        boolean disable = true;
        String s = (String)e.nextElement();
        if (s.startsWith(pId + " "))
        {
          if (targets != null)
          {
            // Takes the text after the first space: "P1 7" gives "7" and "P1 7 1000" gives "7
            // 1000", so target keys must take those forms to match.
            int index = s.indexOf(" "); 
            disable = targets.containsKey(s.substring(index + 1, s.length()));          
          }
          
          if (disable){
            ((QueueAction)queueByActivityAndPlan_.get(s)).disable();
            queueByActivityAndPlan_.remove(s);
          }
        }
      }      
    }
    
  
    public void dumpQueue()
    {    
      // Lists every entry of the sorted map in start order, disabled ones included until
      // cleanQueue removes them.
      Collection c = timedQueue_.values();
    
      for ( Iterator iter = c.iterator(); iter.hasNext(); )
      {
        QueueAction action = (QueueAction)iter.next();
      
        trace.trace(4, "--------------------- ");
        trace.trace(4, " Action class: " + action.getClass().getName());
        trace.trace(4, " Enabled: " + action.isEnabled());
        trace.trace(4, " Plan: " + action.getPlanID());
        trace.trace(4, " Activity: " + action.getActivityID());      
        trace.trace(4, " Start time: " + (new Date(action.getStartTime())));      
        trace.trace(4, "--------------------- ");
      }      
    
      trace.trace(4, "*****************************");
    }
    
    /**
     * Starts the first action in key order whose canStart holds, then stops; returns true when the
     * snapshot was walked to its end, meaning either nothing was ready or the started action was
     * the last one.
     */
    public boolean execReady() throws Exception {
      boolean r = false;
      boolean exec = false;
      
      Iterator iter;
      // Copies the values while holding the lock and then iterates the copy, so the cleaner thread
      // removing entries cannot disturb the walk and the lock is not held while actions run.
      synchronized (this) { iter = new Vector(timedQueue_.values()).iterator(); }
      for (;iter.hasNext()&&!exec;){
        QueueAction action = (QueueAction)iter.next();
        if (action.canStart()) {
          trace.trace(4, "Got ready action");
          trace.trace(4, "action type: " + action.getClass().getName());
          Object[] argsAMN0103 = new Object[4];
          
          argsAMN0103[0] = action.getActivity().getName();
          argsAMN0103[1] = action.getActivityPlanInstance()
                                 .getPlan().getName();
          argsAMN0103[2] = new Integer(action.getActivityPlanInstance()
                                             .getRecursionNumber());
          argsAMN0103[3] = action.getClass().getName().substring(20);
          // An empty activity name is logged as AMN0081 without arguments instead of AMN0103.
          if ( argsAMN0103[0].equals("") )
          {
            log.log("AMN0081");
          }
          
          else
          {
            log.log("AMN0103", argsAMN0103);
          }
          
          // Without a pool the action runs in this thread; with one it is queued as a pool job.
          if (owner.tp_==null){
            trace.trace(4, "Thread pooling disabled");
            if (action.execute() != null)
              trace.trace(4, "Activity with [Name,ActivityID] = [" +
                          action.getActivity().getName() + "," +
                          action.getActivityID() +
                          "] belonging to plan [ID,name] = [" +
                          action.getPlanID() + "," +
                          argsAMN0103[1] + "] has been submitted");
          }
          else {
            trace.trace(4, "Thread pooling enabled");
            owner.tp_.addJob(action);
            owner.tp_.dumpStats();
          }
          // Disabling here is what keeps later calls from starting the same action again before
          // cleanQueue removes it from the map.
          removeAction(action);
          exec = true;
        }
      }
      
      if (!iter.hasNext()) r=true;
    
      return r;
    }
    
    /**
     * Removes entries whose action is not enabled, through the key iterator so the map is not
     * modified behind it; holds the queue lock throughout.
     */
    public synchronized void cleanQueue() {
      trace.trace(4, ">>> cleanQueue");
      
      for (Iterator iter = timedQueue_.keySet().iterator();iter.hasNext();){
        TimedQueueKey k = (TimedQueueKey)iter.next();
  
        if (!((QueueAction)timedQueue_.get(k)).isEnabled()) {
          trace.trace(4, "Removing action from the queue");
  
          iter.remove();
        }
      }
      
      trace.trace(4, "<<< cleanQueue");
    }
  }
  
  public static final int NORMAL = 0;

  public static final int FOR_CANCEL = 1;

  /**
   * Reads the tuning preferences once; only the high-priority queue gets the deep GC interval, so
   * only its cleaner forces collections.
   */
  public PriorityQueue()
    {      
      Preferences prefs = Preferences.getInstance();    
    
      // Default -1 leaves deep GC off and the cleaners on their five-minute cadence.
      int deepGcInterval = prefs.getIntValue( "ENGINE_TUNING", "deep_gc_interval", -1 );
    
      queues_[0] = new APMQueue(this,deepGcInterval);
      queues_[1] = new APMQueue(this);
      queues_[2] = new APMQueue(this);
      currentQueue_ = 0;
    
      // Determine if thread pooling is to be used
      int maxThreads = prefs.getIntValue( "ENGINE_TUNING", "executer_max_threads", 0 );
    
      // Validate max threads
      if (maxThreads < 0) maxThreads = -1;
  
      // Clamped to the maximum unless the maximum is -1; for example max 4 and min 10 yields min
      // 4.
      int minThreads = prefs.getIntValue( "ENGINE_TUNING", "executer_min_threads", 0 );
    
      // Validate min threads
      if (maxThreads != -1 && minThreads > maxThreads) minThreads = maxThreads;
        
      // Get the max idle time
      int maxIdle = 1000 * prefs.getIntValue( "ENGINE_TUNING", "executer_max_idle_time", 120 ) ;
     
      // The preference is in seconds, so the default 120 gives 120000 ms; any negative result
      // becomes -1.
      if (maxIdle < 0) maxIdle = -1;
    
      // A maximum of 0, the default, leaves tp_ null so actions run in the calling thread.
      if ( maxThreads > 0 || maxThreads == -1 )
      {
        tp_ = new ThreadPool(maxThreads, minThreads, maxIdle);
      }
    }   
 
  /**
   * Add an action to the APMQueue.
   */
  public final synchronized void addAction(QueueAction action)
    {
      // Without a priority, actions go to the low queue, the same as priority 10.
      queues_[2].addAction(action);
    }
  
  /**
   * Add an action to the APMQueue.
   */
  public final synchronized void addAction(QueueAction action, int priority)
    {
      // Priority 30 maps to index 0, 20 to index 1, and 10 or any unknown value to index 2.
      switch (priority){
      case 10 : queues_[2].addAction(action); break;
      case 20 : queues_[1].addAction(action); break;
      case 30 : queues_[0].addAction(action); break;
      default :
        trace.trace(3, "Received unknown priority: " + priority);
        queues_[2].addAction(action);
      }
    }

  
  /**
   * Applies the same removal to all three sub-queues, since the caller does not know which one
   * holds the action.
   */
  public final void removeAction(String pId, int aId, Hashtable t){
    queues_[0].removeAction(pId,aId,t);
    queues_[1].removeAction(pId,aId,t);
    queues_[2].removeAction(pId,aId,t);
  }
  
  /**
   * Like removeAction, visits every sub-queue because actions of one plan may sit at different
   * priorities.
   */
  public final void removeActivitiesByPlanID(String pId, Hashtable t)
  {
    queues_[0].removeActivitiesByPlanID(pId,t);
    queues_[1].removeActivitiesByPlanID(pId,t);
    queues_[2].removeActivitiesByPlanID(pId,t);
  }
  
	/**
	 * Stays on the current sub-queue while it keeps starting actions, and advances when its pass
	 * reaches the end; returns true only on wrapping from index 2 back to 0. For example, at index
	 * 2 a true result makes the index 3, which resets to 0 and returns true, while at index 0 it
	 * becomes 1 and returns false.
	 */
	public final boolean execReady() throws Exception{
    trace.trace(4, "Executing actions on queue " + currentQueue_);
    boolean r=false;
    // The plugin is marked busy for the duration and set idle again in the finally block even if
    // an action throws.
    APMMain.getInstance().setPluginIdle(false);
    try {
      if (r = queues_[currentQueue_].execReady()){
        if (3==(++currentQueue_)) {
          currentQueue_=0;
          r=true;
        }
        else {
          r=false;
        }
      }
    }
    finally{
      APMMain.getInstance().setPluginIdle(true);
    }
    return r;
	}
  
  /**
   * Dumps all three sub-queues in index order, 0 to 2.
   */
  public final void dumpQueue()
  {
    trace.trace(4, "Dumping HIGH priority queue");
    queues_[0].dumpQueue();
    trace.trace(4, "Dumping MEDIUM priority queue");
    queues_[1].dumpQueue();
    trace.trace(4, "Dumping LOW priority queue");
    queues_[2].dumpQueue();
  }
}
