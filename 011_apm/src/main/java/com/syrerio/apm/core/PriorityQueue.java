package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * This class implements the queue management functions.
 *
 * <p>
 * It contains a class for garbage collector; periodically calls cleanQueue().
 *
 * @see com.syrerio.apm.core.QueueAction
 */
public class PriorityQueue {
    /**
     * Index 0 is served first by execReady, then 1, then 2.
     */
    private APMQueue[] queues_ = new APMQueue[3]; // 0 - high priority, 1 - medium priority, 2 - low priority
    private int currentQueue_;
    
    private ThreadPool tp_ = null;

    private Trace trace = new Trace(getClass().getName());
    private Logger log = Logger.getInstance();

    public static final int NORMAL = 0;
    public static final int FOR_CANCEL = 1;

    /**
     * Constructor.
     *
     * <p>
     * The constructor sets up the garbage collector, and the current queue.
     *
     */
    public PriorityQueue() {
        // Get the garbager tuning parameter
        Preferences pref = Preferences.getInstance();
        // The default of -1 turns deep GC off. Only queue 0 receives this value; the other queues
        // pass -1.
        int deepGcInterval = pref.getIntValue("ENGINE_TUNING", "deep_gc_interval", -1);

        queues_[0] = new APMQueue(this, deepGcInterval);
        queues_[1] = new APMQueue(this);
        queues_[2] = new APMQueue(this);
        currentQueue_ = 0;

        //Get engine tuning parameters
        //If paramater maxThreads = 0 thread pooling is disabled, if it's -1
        //no limit is imposed on maxThreads
        int maxThreads = pref.getIntValue("ENGINE_TUNING", "executer_max_threads", 0);
        // Any negative value becomes -1, meaning no thread limit.
        if (maxThreads < 0)
            maxThreads = -1;

        int minThreads = pref.getIntValue("ENGINE_TUNING", "executer_min_threads", 0);
        // Clamped so minThreads never exceeds maxThreads, unless maxThreads is -1 (no limit), which
        // keeps the configured minThreads.
        if (maxThreads != -1 && minThreads > maxThreads)
            minThreads = maxThreads;

        // The setting is in seconds; the default of 120 gives 120000 ms. Negative results become
        // -1.
        int maxIdleTimeMillis = pref.getIntValue("ENGINE_TUNING", "executer_max_idle_time", 120) * 1000;
        if (maxIdleTimeMillis < 0)
            maxIdleTimeMillis = -1;

        // With maxThreads 0, tp_ stays null and execReady runs actions inline on the calling
        // thread.
        if (maxThreads > 0 || maxThreads == -1)
            tp_ = new ThreadPool(maxThreads, minThreads, maxIdleTimeMillis);
    } // End constructor

    /**
     * This method enqueues an action.
     *<p>
     *
     * @param qa the QueueAction to be enqueued.
     */
    public final synchronized void addAction(QueueAction qa) {
        // Actions without a priority go in the low priority queue
        queues_[2].addAction(qa);
    } // End addAction

    /**
     * This method enqueues an action.
     * <p>
     *
     * @param qa the QueueAction to be enqueued.
     * @param priority an integer value which indicats in which queue to enqueue into
     */
    public final synchronized void addAction(QueueAction qa, int priority) {
        switch (priority) {
            default :
                trace.trace(3, "Received unknown priority: " + priority);
            // Any priority other than 10, 20 or 30 is traced and then falls through into case 10,
            // so unknown priorities land in the low priority queue. Keep this case directly below
            // default.
            case 10 :
                queues_[2].addAction(qa);
                break;
            case 20 :
                queues_[1].addAction(qa);
                break;
            case 30 :
                queues_[0].addAction(qa);
                break;
        }
    } // End addAction

    /**
     * This method removes a specified action from the queue.
     * <p>
     *
     * @param planId is the plan id
     * @param activityId is the activity id
     * @param targetNames a set of target names to be removed
     */
    public final void removeAction(String planId, int activityId, Hashtable targetNames) {
        // Each queue locks only itself, so the three removals are not one atomic step.
        queues_[0].removeAction(planId, activityId, targetNames);
        queues_[1].removeAction(planId, activityId, targetNames);
        queues_[2].removeAction(planId, activityId, targetNames);
    } // End removeAction

    /**
     * This method removes activities for a specified plan id.
     *
     * <p>
     * Every queued action of the plan whose activity name is a key of
     * activityNames (or every action, if activityNames is null) is disabled
     * and removed.
     *
     * @param planId
     * @param activityNames  activity names (as keys) to be cancelled, or null for all.
     */
    public final void removeActivitiesByPlanID(String planId, Hashtable activityNames) {
        queues_[0].removeActivitiesByPlanID(planId, activityNames);
        queues_[1].removeActivitiesByPlanID(planId, activityNames);
        queues_[2].removeActivitiesByPlanID(planId, activityNames);
    } // End remove Activities

    /**
     * This method executes all the "ready" actions in the current queue. It will invoke the
     * canStart() method of a QueueAction before executing it.
     *<p>
     *
     * @param planId
     * @param activityIds
     * @return true if the current queue was fully processed and it was the last of the
     * three queues; otherwise - false
     * @throws Exception
     */
    public final boolean execReady(String planId, HashSet activityIds) throws Exception {
        trace.trace(4, "Executing actions on queue " + currentQueue_);

        APMMain.getInstance().setPluginIdle(false);
        try {
            // Only a fully processed queue moves currentQueue_ on. A false result leaves it
            // unchanged, so the same queue is retried on the next call.
            boolean ret = queues_[currentQueue_].execReady(planId, activityIds);
            if (ret) {
                currentQueue_++;
                // After three fully processed calls the index goes 0 to 1 (false), 1 to 2 (false),
                // then 2 back to 0 (true). Only the wrap-around reports a finished round.
                if (3 == currentQueue_) {
                    currentQueue_ = 0;
                    return true;
                } else
                    return false;
            } else
                return ret;
        } finally {
            // Runs even when the queue throws, so the plugin is never left marked busy.
            APMMain.getInstance().setPluginIdle(true);
        }
    }

    /**
     * Dump the queue (for debug purposes).
     * <p>
     */
    public final void dumpQueue() {
        trace.trace(4, "Dumping HIGH priority queue");
        queues_[0].dumpQueue();
        trace.trace(4, "Dumping MEDIUM priority queue");
        queues_[1].dumpQueue();
        trace.trace(4, "Dumping LOW priority queue");
        queues_[2].dumpQueue();
    } // end dumpQueue()

    class TimedQueueKey implements Comparable {

        private long enqueueTime_;
        private long startTime_;
        private int activityID_;
        private String planID_;

        public TimedQueueKey(long startTime, int activityID, String planID) {
            startTime_ = startTime;
            activityID_ = activityID;
            planID_ = planID;
            enqueueTime_ = System.currentTimeMillis();
        }

        public TimedQueueKey(long startTime, int activityID, String planID, long enqueueTime) {
            startTime_ = startTime;
            activityID_ = activityID;
            planID_ = planID;
            enqueueTime_ = enqueueTime;
        }    
        
        /**
         * Orders by start time, then activity ID, then enqueue time, then plan ID. Keys equal in
         * all four fields are the same TreeMap key, so put() replaces the earlier action.
         */
        public int compareTo(Object obj) {

            // 1 means this > o; -1 means this < o

            if (startTime_ > ((TimedQueueKey) obj).getStartTime())
                return 1; // less time to go
            else if (startTime_ < ((TimedQueueKey) obj).getStartTime())
                return -1;
            else if (activityID_ > ((TimedQueueKey) obj).getActivityID())
                return 1; // same time to go
            else if (activityID_ < ((TimedQueueKey) obj).getActivityID())
                return -1;
            else if (enqueueTime_ < ((TimedQueueKey) obj).getEnqueueTime())
                return -1; // same activityID
            else if (enqueueTime_ > ((TimedQueueKey) obj).getEnqueueTime())
                return 1;
            else
                return planID_.compareTo(((TimedQueueKey) obj).getPlanID());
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

    } // End TimedQueueKey

    /**
     * A single queue of actions, ordered by start time.
     * <p>
     * Disabled actions are removed periodically by its Garbager thread.
     */
    static class APMQueue {

        /**
         * Holds every queued action, disabled ones included, until cleanQueue() drops them.
         * queueByActivityAndPlan_ maps a plan ID to the list of actions not yet removed. An empty
         * list is always deleted, so a null lookup means the plan has nothing queued.
         */
        private TreeMap timedQueue_; // Actions ordered by TimedQueueKey
        private Hashtable queueByActivityAndPlan_;

        private Garbager cleaner_; // The garbage collector

        private Trace trace;
        private Logger log;
        
        private final PriorityQueue priorityQueue;

        static class Garbager extends Thread {
        	private APMQueue queue;
            private int minutesCount_;
            private int deepGcInterval_;
            private int sleepTime_;

            public Garbager(APMQueue queue) {
                this(queue, -1);
            }

            public Garbager(APMQueue queue, int deepGcInterval) {
                this.queue = queue;
                setDaemon(true);
                setName("APMGarbager");
                deepGcInterval_ = deepGcInterval;
                minutesCount_ = 0;
                // With deep GC configured the thread wakes every minute, so deepGcInterval_ counts
                // minutes. Otherwise it wakes every 5 minutes.
                if (deepGcInterval_ > 0) {
                    // do full clean every 5 minutes
                    // do deep gc based on gc tuning parameter
                    sleepTime_ = 1 * 60 * 1000; // 1 minute
                } else {
                    sleepTime_ = 5 * 60 * 1000; // 5 minutes
                }
            } // end Garbager()

            /**
             * Every 5 minutes remove the disabled entries from the queue,
             * and force a deep garbage collection if configured.
             *<p>
             */
            public void run() {

                while (true) {
                    try {
                        // An interrupt only cuts the sleep short. The loop goes on, so the thread
                        // runs for the life of the JVM; setDaemon(true) keeps it from blocking
                        // exit.
                        sleep(sleepTime_);
                    } catch (InterruptedException e) {
                        queue.trace.trace(4, "Interrupted");
                    }

                    // The counter grows by 1 or 5 per wake-up, so this cleans on every fifth
                    // wake-up with 1-minute sleeps and on every wake-up with 5-minute sleeps. The
                    // count starts at 0, so the first wake-up always cleans.
                    if (minutesCount_ % 5 == 0) {
                        queue.cleanQueue();
                    }

                    // With an interval of 3, deep GC runs when the count is 0, 3, 6 and so on. The
                    // first run is after the first sleep.
                    if (deepGcInterval_ > 0 && (minutesCount_ % deepGcInterval_) == 0) {
                        queue.trace.trace(4, "Forcing deep garbage collection...");
                        APMMain.dumpMemory();
                        APMMain.runDeepGc();
                        queue.trace.trace(4, "Done");
                        APMMain.dumpMemory();
                    }

                    minutesCount_ += sleepTime_ / (60 * 1000); // # of minutes

                }

            } // end run()

        } // end Garbager() class

        /**
         * This constructor initializes the timedQueue_ with an empty TreeMap
         * <p>
         */
        public APMQueue(PriorityQueue priorityQueue) {
            this(priorityQueue, -1);
        }

        /**
         * This constructor initializes the timedQueue_ with an empty TreeMap
         * and starts the garbage collector thread
         * <p>
         */
        public APMQueue(PriorityQueue priorityQueue, int deepGcInterval) {
        	this.priorityQueue = priorityQueue;
            trace = new Trace(getClass().getName());
            log = Logger.getInstance();
            timedQueue_ = new TreeMap();
            queueByActivityAndPlan_ = new Hashtable();
            // Each APMQueue starts its own cleaner, so a PriorityQueue runs three of them. Only
            // the high priority queue gets a deep GC interval.
            cleaner_ = new Garbager(this, deepGcInterval);
            cleaner_.start();
        } // End APMQueue

        /**
         * This method enqueues an action.
         * This method ignores any priority; it merely enqueues the action into the list.
         * <p>
         *
         * @param qa the QueueAction to be enqueued.
         */
        public synchronized void addAction(QueueAction qa) {
            trace.trace(4, ">>> addAction");
            trace.trace(4, "planId:" + qa.getPlanID());
            trace.trace(4, "ActivityId:" + qa.getActivityID());

            TimedQueueKey key = priorityQueue.new TimedQueueKey(qa.getStartTime(), qa.getActivityID(), qa.getPlanID());
            List list = (List) queueByActivityAndPlan_.get(qa.getPlanID());
            if (list == null) {
                trace.trace(4, "Inserting the first action for plan");
                timedQueue_.put(key, qa);
                list = new LinkedList();
                list.add(qa);
                queueByActivityAndPlan_.put(qa.getPlanID(), list);
            } else {
                trace.trace(4, "Inserting additional actions for plan");
                long enqueueTime = System.currentTimeMillis();
                key = priorityQueue.new TimedQueueKey(qa.getStartTime(), qa.getActivityID(), qa.getPlanID(), enqueueTime);
                while (timedQueue_.containsKey(key))
                    key = priorityQueue.new TimedQueueKey(qa.getStartTime(), qa.getActivityID(), qa.getPlanID(), ++enqueueTime);
                timedQueue_.put(key, qa);
                list.add(qa);
            }

            // The action keeps the same enqueue time as its timedQueue_ key.
            qa.setEnqueueTime(key.getEnqueueTime());

            trace.trace(4, "<<< addAction");
        } // End addAction

        /**
         * This method removes a specified action from the queue by activity id.
         * <p>
         *
         * @param planId is the plan id
         * @param activityId is the activity id
         * @param targetNames a set of target names to be removed
         */
        public synchronized void removeAction(String planId, int activityId, Hashtable targetNames) {
            trace.trace(4, ">>> removeAction");
            List list = (List) queueByActivityAndPlan_.get(planId);
            if (list != null) {

                Iterator it = list.iterator();

                while (it.hasNext()) {
                    QueueAction qa = (QueueAction) it.next();
                    if (qa.getActivityID() == activityId) {
                        trace.trace(4, "Found activity with id:" + activityId);

                        boolean removeIt = true;
                        // A null or empty targetNames removes the whole action. Otherwise only the
                        // named targets are stripped, and the action is removed only if none
                        // remain.
                        if (targetNames != null && targetNames.size() > 0) {
                            Hashtable targets = qa.getTargets();
                            if (targets == null) {
                                // Load targets for this action.
                                // Doing lazy load here makes removing an action from the queue more time consuming,
                                // but should speed up processing of the event in general.
                                try {
                                    // If loading fails, the action is treated as having no
                                    // targets, and the check below removes it entirely.
                                    targets = qa.loadTargets();
                                } catch (Exception e) {
                                    trace.trace(1, "Error loading targets");
                                    targets = new Hashtable();
                                    trace.printStackTrace(4, "Stack trace : ", e);
                                }
                            }

                            // Exclude specified targets from the execution list for this action
                            Enumeration tnames = targetNames.keys();
                            while (tnames.hasMoreElements()) {
                                String targetToRemove = (String) tnames.nextElement();
                                if (targets.containsKey(targetToRemove))
                                    targets.remove(targetToRemove);
                            }

                            // If there are targets left, we will update the action
                            // with new target list
                            if (targets.size() == 0) {
                            	removeIt = true;
                            } else {
                            	// The reduced table is stored back so the action later runs only
                            	// on the remaining targets.
                            	qa.setTargets(targets);
                                removeIt = false;
                            }
                        }

                        if (removeIt) {
                            qa.disable(); // mark it as disabled
                            it.remove(); // delete it from the list                            
                        }
                    }
                } // Whend

                // Keeps the rule that no plan maps to an empty list.
                if (list.size() == 0)
                    queueByActivityAndPlan_.remove(planId);
            } // End if (Action found)

            trace.trace(4, "<<< removeAction");

        } // method removeAction

        /**
         * This method to remove an action from the queue.
         * <p>
         *
         * @param qa is the QueueAction to be removed.
         */
        private synchronized void removeAction(QueueAction qa) {
            trace.trace(4, ">>> removeAction_0");

            Collection listsByPlan = queueByActivityAndPlan_.values();
            Iterator it = listsByPlan.iterator();
            while (it.hasNext()) {
                List list = (List) it.next();
                // Searches every plan list and stops at the first one holding the action.
                if (list.remove(qa)) {
                    qa.disable(); // mark it as disabled
                    if (list.size() == 0)
                        queueByActivityAndPlan_.remove(qa.getPlanID());
                    break;
                }
            }

            trace.trace(4, "<<< removeAction_0");
        } // End removeAction

        /**
         * This method gets the queue as a collection
         *<p>
         */
        private synchronized Collection getActivitiesByTime() {
            return timedQueue_.values();
        } // End getActivitiesByTime()

        /**
         * This method removes activities for a specified plan id.
         *
         * <p>
         * Every queued action of the plan whose activity name is a key of
         * activityNames (or every action, if activityNames is null) is disabled
         * and removed.
         *
         */
        public synchronized void removeActivitiesByPlanID(String planId, Hashtable activityNames) {
            trace.trace(4, ">>> removeActivitiesByPlanID");

            List list = (List) queueByActivityAndPlan_.get(planId);
            int count = 0;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    QueueAction qa = (QueueAction) it.next();
                    // A null activityNames matches every action of the plan.
                    if (activityNames == null || activityNames.containsKey(qa.getActivity().getName())) {
                        qa.disable(); // mark it as disabled
                        it.remove(); // delete it from the list
                        ++count;
                    }
                }

                if (list.size() == 0)
                    queueByActivityAndPlan_.remove(planId);            
            }

            trace.trace(4, "Removed activities count:" + count);

            trace.trace(4, "<<< removeActivitiesByPlanID");
        } // End removeActivitiesByPlanID

        /**
         * Dump the queue (for debug purposes).
         * <p>
         */
        public void dumpQueue() {

            QueueAction qa;

            Collection actions = timedQueue_.values();
            Iterator it = actions.iterator();

            while (it.hasNext()) {
                qa = (QueueAction) it.next();
                trace.trace(4, "--------------------- ");
                trace.trace(4, " Action class: " + qa.getClass().getName());
                trace.trace(4, " Enabled: " + qa.isEnabled());
                trace.trace(4, " Plan: " + qa.getPlanID());
                trace.trace(4, " Activity: " + qa.getActivityID());
                trace.trace(4, " Start time: " + new Date(qa.getStartTime()));
                trace.trace(4, "--------------------- ");
            } // End while

            trace.trace(4, "*****************************");

        } // end dumpQueue()

        /**
         * This method executes all the "ready" actions in the queue. It will invoke 
         * canStart() method of a QueueAction before executing it.
         *<p>
         *
         * @param planId
         * @param activityIds
         * @return true if and only if all the qualified actions could be triggered without the queue being 
         * modified, or there was nothing to do; otherwise - false
         * @throws Exception
         */
        public boolean execReady(String planId, HashSet activityIds) throws Exception {
            trace.trace(4, ">>> execReady");
            boolean execReadyFullyExecutedFlag = true;//-- set to true by default. 

            // The actions are walked on a copy taken under the queue lock, so other threads may
            // change the queue meanwhile; the lock is not held while an action is started.

            trace.trace(4, "Queued actions size:" + timedQueue_.size());

            // Counts disabled entries not yet cleaned, so an empty result also means no disabled
            // leftovers.
            if (timedQueue_.size() == 0) {
                trace.trace(4, "<<< execReady");
                return true;
            }

            Iterator it = null;
            List list = null;

            if (planId == null) {
                trace.trace(4, "Trying to execute all the queued ready actions");
                // Walks actions in TimedQueueKey order: earliest start time first.
                synchronized (this) { it = new LinkedList(timedQueue_.values()).iterator(); }
            } else {
                trace.trace(4, "Trying to execute all the queued ready actions for plan id:" + planId);
                list = (List) queueByActivityAndPlan_.get(planId);

                if (list == null) {
                    trace.trace(3, "No queued actions were found for plan with id:" + planId);
                    trace.trace(4, "<<< execReady");
                    return true;
                }

                trace.trace(4, "Number of queued activities for the given planId:" + list.size()); 

                if (activityIds != null) {
                    trace.trace(4, "Trying to execute all the queue ready actions for  activityId");
                }

                synchronized (this) { it = new LinkedList(list).iterator(); }
            }

            QueueAction qa;

            try {
                trace.trace(4, "Starting execution...");

                while (it.hasNext()) {
                    qa = (QueueAction) it.next();

                    trace.trace(4, "verify if planId=" + qa.getPlanID() + " activityID=" + 
                                qa.getActivityID() + " can start");

                    // A null activityIds means every action qualifies. The filter applies in both
                    // the all-plans and single-plan paths.
                    if (activityIds != null && !activityIds.contains(new Integer(qa.getActivityID())))
                        continue;//-- execute only for that activityIds. 

                    if (qa.canStart()) {
                        trace.trace(4, "Got a ready-to-start action");
                        trace.trace(4, "action type: " + qa.getClass().getName());

                        Object msgArgs[] = new Object[4];
                        msgArgs[0] = qa.getActivity().getName();
                        msgArgs[1] = qa.getActivityPlanInstance().getPlan().getName();
                        msgArgs[2] = new Integer(qa.getActivityPlanInstance().getRecursionNumber());
                        // Drops the first 20 characters of the fully qualified class name. A
                        // shorter name throws StringIndexOutOfBoundsException.
                        msgArgs[3] = qa.getClass().getName().substring(20);
                        // An action with an empty activity name is logged with a message that
                        // takes no arguments.
                        if (msgArgs[0].equals("")) {
                            log.log("AMN0081");
                        } else {
                            log.log("AMN0103", msgArgs);
                        }
                        if (priorityQueue.tp_ == null) {
                            trace.trace(4, "Thread pooling disabled");
                            if (qa.execute() != null) // It has been run inline
                                trace.trace(4, "Activity with [Name,ActivityID] = [" + qa.getActivity().getName() + "," + qa.getActivityID() + "] belonging to plan [ID,name] = [" + qa.getPlanID() + "," + msgArgs[1] + "]" + " has been submitted");
                        } else {
                            trace.trace(4, "Thread pooling enabled");
                            priorityQueue.tp_.addJob(qa);
                            priorityQueue.tp_.dumpStats();
                        }

                        // The action is disabled and dropped from its plan list (an emptied list
                        // leaves the map). Its timedQueue_ entry stays until cleanQueue().
                        removeAction(qa);

                    }
                } // End while
            } catch (ConcurrentModificationException e) {
                trace.trace(4, "Queue modified while in processing");
                execReadyFullyExecutedFlag = false;
            }
            trace.trace(4, "<<< execReady");
            return execReadyFullyExecutedFlag;

        } // End execReady

        /**
         * This method checks for all actions in the queue
         * and removes every disabled action.
         *<p>
         */
        public synchronized void cleanQueue() {
            trace.trace(4, ">>> cleanQueue");

            // Removal goes through the key-set iterator so the TreeMap stays consistent while
            // being walked.
            for (Iterator it = timedQueue_.keySet().iterator(); it.hasNext();) {
                TimedQueueKey key = (TimedQueueKey) it.next();
                QueueAction qa = (QueueAction) timedQueue_.get(key);
                if (qa.isEnabled() == false) {
                    trace.trace(4, "Removing action from the queue");
                    it.remove();
                }
            }

            trace.trace(4, "<<< cleanQueue");
        } // end cleanQueue()

    } // end class APMQueue

} // end class PriorityQueue
