/*
 * Holds queued plan actions in three priority levels and dispatches the ones whose canStart check
 * passes, either inline or through a thread pool. Each action is stored twice. One copy sits in
 * its level's TreeMap, ordered by enqueue time, start time, activity and plan. The other sits in a
 * per-plan list shared by all levels, which lookups, removal and plan-scoped dispatch use. Several
 * removal paths only disable actions, and a background daemon thread later prunes disabled actions
 * from both structures under the plan table's lock. When checkpoint restart is enabled,
 * non-temporary queues serialize actions on enqueue and rewrite or delete their files on removal.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Receives removeMe callbacks as an APMObserverI; appendQueue registers this queue as the observer
 * of each action it merges in.
 */
public class PriorityQueue implements APMObserverI {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    public static final int NORMAL = 0;
    public static final int FOR_CANCEL = 1;

    /**
     * Three levels indexed by priority: 0 holds priority 30, 1 holds 20, and 2 holds 10 and any
     * unknown value. dumpQueue labels them high, medium and low.
     */
    private APMQueue[] queues_;

    /**
     * Maps a plan ID to a synchronized LinkedList of that plan's actions from all three levels.
     * The APMQueue methods read it directly, so any level can find a plan's actions. The Garbager
     * locks this table while pruning disabled entries and dropping emptied lists.
     */
    private Hashtable queueByPlanID;

    /**
     * Index of the level that the next plan-less execReady call scans. It advances 0, 1, 2 and
     * wraps back to 0, and it resets to 0 when a scan is cut short.
     */
    private int currentQueue_;

    /**
     * Null when executer_max_threads resolves to 0; ready actions then run inline on the thread
     * calling execReady.
     */
    private ThreadPool tp_;

    private Trace trace;

    /**
     * Set for staging queues. They start no Garbager, and their addAction neither stamps the
     * enqueue time back onto the action nor serializes it.
     */
    private boolean isTemporaryQueue;

    /**
     * Sort key for the time-ordered map: earlier enqueue time first, then earlier start time, then
     * lower activity ID, then plan ID in string order. Keys matching on all four compare equal, so
     * a second put replaces the first action in the TreeMap while both stay in the plan list.
     */
    class TimedQueueKey implements Comparable {
        public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

        private long enqueueTime_;

        private long startTime_;

        private int activityID_;

        private String planID_;

        /**
         * Stamps the enqueue time with the current clock; the four-argument form takes a saved
         * time instead.
         */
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
         * Casts the argument without a type check, so only another TimedQueueKey can be compared.
         * Example: two keys both enqueued at 1000, with start times 5000 and 4000, give 1 for the
         * first, so the earlier start sorts ahead.
         */
        public int compareTo(Object o) {
            int ret = 0;

            if (enqueueTime_ < ((TimedQueueKey) o).getEnqueueTime()) {
                ret = -1;
            } else if (enqueueTime_ > ((TimedQueueKey) o).getEnqueueTime()) {
                ret = 1;
            } else if (startTime_ > ((TimedQueueKey) o).getStartTime()) {
                ret = 1;
            } else if (startTime_ < ((TimedQueueKey) o).getStartTime()) {
                ret = -1;
            } else if (activityID_ > ((TimedQueueKey) o).getActivityID()) {
                ret = 1;
            } else if (activityID_ < ((TimedQueueKey) o).getActivityID()) {
                ret = -1;
            } else {
                // Last tie-breaker; a null plan ID here throws NullPointerException.
                ret = planID_.compareTo(((TimedQueueKey) o).getPlanID());
            }

            return ret;

        }

        public long getEnqueueTime() {
            return enqueueTime_;
        }

        public void setEnqueueTime(long enqueueTime) {
            enqueueTime_ = enqueueTime;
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
     * One priority level. Its own timedQueue_ holds only this level's actions, but removeAction,
     * getActivitiesByPlanID and plan-scoped execReady go through the outer queueByPlanID, which
     * spans all levels.
     */
    class APMQueue {
        public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

        /**
         * TimedQueueKey to QueueAction. Plan-less execReady, cleanQueue and appendQueue iterate it
         * in enqueue-time order.
         */
        private TreeMap timedQueue_;

        private Trace trace;

        private Logger log;

        public APMQueue() {
            trace = new Trace(this.getClass().getName());
            log = Logger.getInstance();
            timedQueue_ = new TreeMap();
        }

        /**
         * fromCold marks an action restored from a checkpoint: it keeps its saved enqueue time and
         * has its flag reset to 0, clearing the dispatched mark that flagAction sets. Otherwise
         * the key gets the current time. On a non-temporary queue that time is copied onto the
         * action before it is serialized, so a cold re-add of the serialized copy builds the same
         * key.
         */
        private synchronized void addAction(QueueAction action, boolean fromCold) {
            trace.trace(4, ">>> addAction");
            trace.trace(4, "planID= " + action.getPlanID() + " actID = " + action.getActivityID());

            TimedQueueKey queueKey = new TimedQueueKey(action.getStartTime(), action.getActivityID(), action.getPlanID());
            if (fromCold) {
                queueKey.setEnqueueTime(action.getEnqueueTime());
                action.setFlag(0);
            }

            long eTime;
            if (fromCold) {
                eTime = action.getEnqueueTime();
            } else {
                eTime = System.currentTimeMillis();
            }

            TimedQueueKey key = new TimedQueueKey(action.getStartTime(), action.getActivityID(), action.getPlanID(), eTime);
            // The outer PriorityQueue.addAction puts the same action into the plan table right
            // after this call.
            timedQueue_.put(key, action);

            if (!fromCold && !isTemporaryQueue) {
                action.setEnqueueTime(key.getEnqueueTime());
                if (CheckpointManager.isCheckpointRestartEnabled()) {
                    // A failed write is only traced; the action stays queued in memory.
                    try {
                        serialize(action);
                    } catch (IOException e) {
                        trace.printStackTrace(2, "Error during action serialization", e);
                    }
                }
            }

            trace.trace(4, "<<< addAction");
        }

        /**
         * Writes just this action into the file its getSerializationFile returns, between
         * beginTransaction(true) and endTransaction. removeMe later rewrites that kind of file
         * with beginTransaction(false).
         */
        private void serialize(QueueAction action) throws IOException {
            trace.trace(4, ">>>> serialize");

            File path = action.getSerializationFile();

            SerializationHandler sh = new SerializationHandler(path);

            sh.beginTransaction(true);
            trace.trace(4, "serialization action path = " + path.getAbsolutePath());
            sh.serializeObject(action);
            sh.endTransaction();
            trace.trace(4, "<<<< serialize");

        }

        /**
         * Normal enqueue path, never treated as a checkpoint restore.
         */
        public synchronized void addAction(QueueAction action) {
            addAction(action, false);
        }

        /**
         * Scans the shared plan list, so every level sees the same actions. With no targets, every
         * action of the activity is disabled and true is returned. With targets, the given names
         * are removed from each match's target table: {A, B} minus {A} leaves {B}, which is stored
         * back and gives false, while {A, B} minus {A, B} leaves nothing and disables the action.
         * Once remove turns false it stays false, so later matches in the same call are not
         * disabled. A plan with no list also gives true.
         */
        public synchronized boolean removeAction(String planID, int activityID, Hashtable targets) {
            trace.trace(4, ">>> removeAction");

            boolean remove = true;

            trace.trace(4, "key:" + planID + " " + activityID);

            List l = (List) queueByPlanID.get(planID);
            if (l != null) {
                Iterator ite = l.iterator();
                while (ite.hasNext()) {
                    QueueAction a = (QueueAction) ite.next();
                    if (a.getActivityID() == activityID) {
                        // remove targets from list
                        if (targets != null && targets.size() > 0) {
                            Hashtable current = a.getTargets();
                            // Targets not held in memory are loaded first. If loading fails, an
                            // empty table is used, so the action ends up with no targets and is
                            // disabled.
                            if (current == null) {
                                try {
                                    current = a.loadTargets();
                                } catch (Exception e) {
                                    trace.trace(1, "Error loading targets");
                                    current = new Hashtable();
                                    trace.printStackTrace(4, "Stack trace : ", e);
                                }
                            }

                            Enumeration e = targets.keys();
                            while (e.hasMoreElements()) {
                                String nd = (String) e.nextElement();
                                if (current.containsKey(nd)) {
                                    current.remove(nd);
                                }
                            }

                            if (current.size() != 0) {
                                a.setTargets(current);
                                remove = false;
                            }

                        }

                        // Disabling leaves the action in both structures. When true is returned,
                        // PriorityQueue.removeAction drops it from the plan list, and cleanQueue
                        // later removes it from the TreeMap.
                        if (remove) {
                            a.disable();
                        }

                    }
                }

            }

            trace.trace(4, "<<< removeAction");

            return remove;
        }

        /**
         * Sets flag 1 just before the action is handed off, which also changes its key in
         * execReady's per-pass cache.
         */
        private synchronized void flagAction(QueueAction action) {
            trace.trace(4, ">>>> flagAction");
            if (action != null) {
                action.setFlag(1);
            }
            trace.trace(4, "<<<< flagAction");
        }

        /**
         * Copies the plan's actions from all levels into a new Vector, which is empty when the
         * plan has none; callers can walk the copy without any lock.
         */
        public synchronized Vector getActivitiesByPlanID(String planID) {
            trace.trace(4, ">>> getActivitiesByPlanID");
            Vector ret = new Vector();

            List l = (List) queueByPlanID.get(planID);
            if (l != null) {
                Iterator ite = l.iterator();
                while (ite.hasNext()) {
                    ret.addElement(ite.next());

                }
            }

            trace.trace(4, "<<< getActivitiesByPlanID");
            return ret;
        }

        /**
         * Returns the TreeMap's live values view rather than a copy, so a reader sees later
         * changes to this level.
         */
        private synchronized Collection getActivitiesByTime() {
            return timedQueue_.values();
        }

        /**
         * For debugging purposes only
         */
        public void dumpQueue() {
            // Any failure while tracing is caught and traced at level 3, including a concurrent
            // change met by this unsynchronized walk.
            try {
                Iterator ite = timedQueue_.values().iterator();
                while (ite.hasNext()) {
                    QueueAction action = (QueueAction) ite.next();
                    trace.trace(4, "--------------------- ");
                    trace.trace(4, " Action class: " + action.getClass().getName());
                    trace.trace(4, " Enabled: " + action.isEnabled());
                    trace.trace(4, " Status flag: " + action.getFlag());
                    trace.trace(4, " Plan: " + action.getPlanID());
                    trace.trace(4, " Activity: " + action.getActivityID());
                    trace.trace(4, " Start time: " + new Date(action.getStartTime()));
                    trace.trace(4, "--------------------- ");
                }
                trace.trace(4, "*****************************");
            } catch (Throwable e) {
                trace.printStackTrace(3, "", e);
            }

        }

        /**
         * Not synchronized, so the walk can meet concurrent changes. With a plan ID it scans that
         * plan's list across all levels; without one it scans this level's TreeMap in enqueue-time
         * order. activitiesId, when given, limits starts to the activity IDs it holds as Integer
         * objects. Each startable action is flagged and then run inline or queued on the pool.
         * Returns false only when the walk hits ConcurrentModificationException; other exceptions
         * propagate.
         */
        public boolean execReady(String planID, HashSet activitiesId) throws Exception {
            trace.trace(4, ">>> execReady()");

            trace.trace(4, "Received plan id:" + planID);

            boolean ret = true;
            Iterator itp = null;
            Iterator ito = null;
            Collection col = null;
            if (planID != null) {
                // Null when the plan has no list; the scan is then skipped and true is returned.
                col = (Collection) queueByPlanID.get(planID);

            } else {
                col = timedQueue_.values();
            }
            if (activitiesId != null) {
                trace.trace(4, "work with activitiesId");
            }

            if (col != null && col.size() != 0) {

                trace.trace(4, "Number of actions for the given planId:" + col.size());

                Iterator ite = col.iterator();
                try {
                    // caches the start check per action key
                    Hashtable alreadyChecked = new Hashtable();
                    while (ite != null && ite.hasNext()) {
                        QueueAction action = (QueueAction) ite.next();
                        trace.trace(4, "verify if planID=" + action.getPlanID() + " activityID=" + action.getActivityID() + " recnum=" + action.getRecursionNumber() + " enabled=" + action.isEnabled() + " flag=" + action.getFlag() + " can be executed");

                        boolean can_start;

                        int dentro = 0;

                        // Joins class name, plan, activity, recursion number, enabled state and
                        // flag, so actions alike in all six reuse one canStart result within this
                        // pass. Example: two enabled actions of one class for plan P, activity 5,
                        // recursion 0 and flag 0 share a key, and canStart runs only for the
                        // first.
                        String pointerAction = action.getClass().getName() + "_" + action.getPlanID() + "_" + action.getActivityID() + "_" + action.getRecursionNumber() + "_" + action.isEnabled() + "_" + action.getFlag();
                        Boolean b1 = (Boolean) alreadyChecked.get(pointerAction);
                        if (b1 == null) {
                            // Short-circuits: an activity missing from activitiesId caches false
                            // without calling canStart.
                            can_start = (activitiesId == null || activitiesId.contains(new Integer(action.getActivityID()))) && action.canStart();
                            alreadyChecked.put(pointerAction, new Boolean(can_start));
                        } else {
                            can_start = b1.booleanValue();
                        }

                        trace.trace(4, "actionKey " + pointerAction + " can" + (can_start ? "" : "not") + " start");
                        if (can_start) {
                            trace.trace(4, "Got ready action");
                            trace.trace(4, "action type: " + action.getClass().getName());

                            // The activity name defaults to an empty string, which selects the
                            // shorter log message below.
                            String actName = null;
                            if (action.getActivity() != null) {
                                actName = action.getActivity().getName();
                            } else {
                                actName = "";
                            }

                            // The short name assumes the class lives in com.syrerio.apm.core. A
                            // class name shorter than that prefix throws
                            // StringIndexOutOfBoundsException.
                            Object[] infos = { actName, "", new Integer(0), action.getClass().getName().substring("com.syrerio.apm.core.".length()) };
                            // infos holds activity name, plan name, recursion number and short
                            // class name. The plan name and recursion slots keep their defaults
                            // when no plan instance is attached.
                            if (action.getActivityPlanInstance() != null) {
                                infos[1] = action.getActivityPlanInstance().getPlan().getName();
                                infos[2] = new Integer(action.getActivityPlanInstance().getRecursionNumber());
                            }

                            // AMN0081 is logged without arguments when no activity name is known;
                            // otherwise AMN0103 receives infos.
                            if (infos[0].equals("")) {
                                log.log("AMN0081");
                            } else {
                                log.log("AMN0103", infos);
                            }

                            if (tp_ == null) {
                                trace.trace(4, "Thread pool disabled");
                                // Every action reaching here must also implement CPContext, or
                                // this cast throws ClassCastException.
                                CheckpointManager cpm = new SynchronizedCheckpointManager((CPContext) action, action);
                                // Flagging comes before execute or addJob, so the flag already
                                // reads 1 while the action runs.
                                flagAction(action);
                                // Inline path: the action runs on this thread inside execute, so
                                // the scan waits for it. A non-null result only triggers the
                                // submitted trace.
                                Object start = cpm.execute();
                                if (start != null) {
                                    String msg = "Activity with [Name,ActivityID] = [" + actName + "," + action.getActivityID() + "] belonging to plan [ID,name] = [" + action.getPlanID() + "," + infos[1] + "] has been submitted";
                                    trace.trace(4, msg);
                                }

                            } else {
                                trace.trace(4, "Thread pooling enabled");
                                SynchronizedCheckpointManager cpm = new SynchronizedCheckpointManager((CPContext) action, action);
                                flagAction(action);
                                // Pooled path: the job is only queued, so the scan continues
                                // without waiting for it.
                                tp_.addJob(cpm);

                                // Dump queue stats
                                tp_.dumpStats();
                            }

                        }

                    }

                } catch (ConcurrentModificationException e) {

                    trace.trace(4, "Queue modified while in processing");

                    // The pass is abandoned part way. Actions already dispatched stay flagged, and
                    // the outer execReady resets to the first level.
                    ret = false;
                }

            }

            trace.trace(4, "<<< execReady()");

            return ret;
        }

        // remove actions that aren't enabled
        public synchronized int cleanQueue() {
            trace.trace(4, ">>> cleanQueue");
            int removed = 0;

            // Removes entries through the key iterator, which is allowed during iteration, and
            // returns how many were removed. The same actions stay in the plan lists until the
            // Garbager prunes them.
            Iterator ite = timedQueue_.keySet().iterator();
            while (ite.hasNext()) {
                TimedQueueKey key = (TimedQueueKey) ite.next();

                QueueAction action = (QueueAction) timedQueue_.get(key);
                if (!action.isEnabled()) {
                    ite.remove();
                    removed++;
                }

            }

            trace.trace(4, "Removed " + removed + " actions from timed queue.");

            trace.trace(4, "<<< cleanQueue");
            return removed;
        }

    }

    /**
     * Daemon thread that periodically prunes disabled actions and can force a deep garbage
     * collection. With no deep interval it sleeps five minutes per round; with one it sleeps one
     * minute. minutesCount_ advances by the minutes slept.
     */
    static class Garbager extends Thread {
        private int minutesCount_;

        private int deepGcInterval_;

        private int sleepTime_;

        private final PriorityQueue owner;

        /**
         * The default interval of -1 turns deep collection off.
         */
        public Garbager(PriorityQueue thread) {
            this(thread, -1);
        }

        public Garbager(PriorityQueue thread, int gcInterval) {
            owner = thread;

            setDaemon(true);
            setName("APMGarbager_" + hashCode());

            deepGcInterval_ = gcInterval;
            minutesCount_ = 0;

            if (deepGcInterval_ > 0) {
                sleepTime_ = 60000;
            } else {
                sleepTime_ = 300000;
            }

        }

        /**
         * Example with deepGcInterval_ 3: rounds run at counts 0, 1, 2, 3, 4, 5, 6, so clearQueues
         * runs at 0 and 5 and deep collection at 0, 3 and 6. Without a deep interval the count
         * steps 0, 5, 10, and every round clears the queues. The count starts at 0, so the first
         * wake does both.
         */
        public void run() {
            while (true) {

                try {
                    // An interrupt only ends this sleep early; the loop keeps going, and as a
                    // daemon the thread ends only with the JVM.
                    sleep(sleepTime_);
                } catch (InterruptedException e) {
                    owner.trace.trace(4, "Interrupted");
                }

                if ((minutesCount_ % 5) == 0) {
                    // Clear queues every 5 minutes
                    clearQueues();
                }

                if (deepGcInterval_ > 0 && ((minutesCount_ % deepGcInterval_) == 0)) {
                    owner.trace.trace(4, "Forcing deep garbage collection...");
                    APMMain.dumpMemory();
                    APMMain.runDeepGc();
                    owner.trace.trace(4, "Done");
                    APMMain.dumpMemory();
                }

                // sleepTime_ / 60000 is 1 or 5, matching the two sleep lengths.
                minutesCount_ += sleepTime_ / 60000;
            }
        }

        /**
         * Holds queueByPlanID's lock across both passes. First each level's cleanQueue runs, which
         * also takes that level's lock; then disabled actions are dropped from the plan lists and
         * emptied lists removed from the table. A ConcurrentModificationException retries the
         * whole pass after one second, at most four times; any other failure is traced and ends
         * the loop.
         */
        public synchronized void clearQueues() {
            owner.trace.trace(4, ">>> clearQueues");

            boolean removedOk = false;
            int removedCount = 0;
            int tries = 0;

            while ((removedOk == false) && tries < 4) {
                int actionsRemoved = 0;
                // Counts restart on each try, so the trace reports only the last attempt.
                removedCount = 0;
                try {

                    synchronized (owner.queueByPlanID) {

                        for (int i = 0; i < owner.queues_.length; i++) {
                            actionsRemoved += owner.queues_[i].cleanQueue();
                        }

                        for (Iterator ite = owner.queueByPlanID.values().iterator(); ite.hasNext();) {
                            List l = (List) ite.next();
                            // Iterating a synchronizedList is not guarded by the list's own lock,
                            // so an add made through it by another thread can raise the exception
                            // caught below.
                            for (Iterator iterator1 = l.iterator(); iterator1.hasNext();) {
                                QueueAction action = (QueueAction) iterator1.next();
                                if (!action.isEnabled()) {
                                    iterator1.remove();
                                    removedCount++;
                                }

                            }

                            if (l.size() == 0) {
                                ite.remove();
                            }
                        }
                        removedOk = true;
                    }

                    owner.trace.trace(4, "Removed " + removedCount + " actions from the hashtable.");

                } catch (ConcurrentModificationException e) {
                    owner.trace.trace(3, "Queue modified while removing actions. Anyway removed " + (actionsRemoved + removedCount) + " elements.");

                    try {
                        sleep(1000);
                    } catch (InterruptedException ex) {
                    }

                    tries++;
                    removedOk = false;
                } catch (Throwable e) {
                    owner.trace.printStackTrace(2, "Exception:", e);
                    removedOk = true;

                }
            }

            owner.trace.trace(4, "<<< clearQueues");

        }

    }

    /**
     * Plan ID to the set of activity IDs, as decimal strings, added since the last
     * clearActivityIDs call; the field is public and this class takes no lock on it.
     */
    public Hashtable newActivityIDs = new Hashtable();

    public PriorityQueue() {
        this(false);
    }

    /**
     * Reads ENGINE_TUNING preferences. Example: executer_max_threads 4 with executer_min_threads
     * 10 gives a pool of at most 4 threads with a minimum of 4. The default of 0 gives no pool, so
     * actions run inline. executer_max_idle_time is in seconds and becomes milliseconds: the
     * default 120 gives 120000. A negative max thread count or idle time becomes -1.
     */
    public PriorityQueue(boolean temp) {
        trace = new Trace(this.getClass().getName());

        Preferences pref = Preferences.getInstance();

        int deepGcInterval = pref.getIntValue("ENGINE_TUNING", "deep_gc_interval", -1);

        queues_ = new APMQueue[3];
        queues_[0] = new APMQueue();
        queues_[1] = new APMQueue();
        queues_[2] = new APMQueue();

        currentQueue_ = 0;
        tp_ = null;

        int maxThreads = pref.getIntValue("ENGINE_TUNING", "executer_max_threads", 0);
        if (maxThreads < 0) {
            maxThreads = -1;
        }

        int minThreads = pref.getIntValue("ENGINE_TUNING", "executer_min_threads", 0);
        // minThreads is capped at maxThreads; with maxThreads -1 (no limit) it is kept.
        if (maxThreads != -1 && minThreads > maxThreads) {
            minThreads = maxThreads;
        }

        int idleTime = pref.getIntValue("ENGINE_TUNING", "executer_max_idle_time", 120) * 1000;
        if (idleTime < 0) {
            idleTime = -1;
        }

        // A pool is built for a positive maximum or the -1 no-limit value; 0 leaves tp_ null.
        if (maxThreads > 0 || maxThreads == -1) {
            tp_ = new ThreadPool(maxThreads, minThreads, idleTime);
        }

        queueByPlanID = new Hashtable();

        isTemporaryQueue = temp;

        // Only non-temporary queues start a Garbager, and that thread keeps a reference to this
        // queue for as long as it runs.
        if (!isTemporaryQueue) {
            Garbager gb = new Garbager(this, deepGcInterval);
            gb.start();
        }
    }

    /**
     * Returns true when the plan's list holds an action whose recursion number equals karma,
     * whether enabled or not. A null plan ID or a missing list gives false.
     */
    public synchronized boolean areActionsPresent(String planID, int karma) {
        trace.trace(4, ">>> areActionsPresent");

        boolean found = false;
        if (planID != null) {
            List l = (List) queueByPlanID.get(planID);

            if (l != null) {
                // The garbage thread prunes the lists while holding the table's lock.
                synchronized (queueByPlanID) {
                    Iterator ite = l.iterator();
                    while (ite.hasNext()) {
                        QueueAction a = (QueueAction) ite.next();
                        if (karma == a.getRecursionNumber()) {
                            found = true;
                            break;
                        }
                    }
                }
            }
        }

        trace.trace(4, "<<< areActionsPresent: " + found);
        return found;
    }

    /**
     * Creates each plan's list lazily, wrapped with Collections.synchronizedList, and records the
     * activity ID in newActivityIDs. Callers hold this queue's lock, not the table's.
     */
    private void addActionToHashtable(QueueAction action) {
        trace.trace(4, ">>> addActionToHashtable");
        // Insert in Hashtable
        List l = (List) queueByPlanID.get(action.getPlanID());
        if (l == null) {
            l = Collections.synchronizedList(new LinkedList());
            queueByPlanID.put(action.getPlanID(), l);
        }
        l.add(action);

        addToActivityIDs(action.getPlanID(), action.getActivityID());

        trace.trace(4, "added action with planId: " + action.getPlanID());
        trace.trace(4, "<<< addActionToHashtable");
    }

    /**
     * Enqueues at the high level with priority 30.
     */
    public final synchronized void addAction(QueueAction action) {
        // Set priority level
        action.setPriority(30);
        // Add to proper Queue
        queues_[0].addAction(action, false);

        // Insert in Hashtable
        addActionToHashtable(action);

    }

    /**
     * Maps priority to level: 30 to 0, 20 to 1 and 10 to 2. Any other value, such as 25, is traced
     * and stored as priority 10 on the low level. The action goes into the level's TreeMap first,
     * then into the plan table.
     */
    public final synchronized void addAction(QueueAction action, int priority, boolean fromCold) {
        trace.trace(4, ">>> addAction");
        trace.trace(4, "adding action with priority " + priority);
        // Set priority level
        switch (priority) {
        case 30:
            action.setPriority(30);
            queues_[0].addAction(action, fromCold);
            break;
        case 20:
            action.setPriority(20);
            queues_[1].addAction(action, fromCold);
            break;
        case 10:
            action.setPriority(10);
            queues_[2].addAction(action, fromCold);
            break;
        default:
            trace.trace(3, "Received unknown priority: " + priority);
            // For unknown priorities add to "low" queue
            action.setPriority(10);
            queues_[2].addAction(action, fromCold);
        }

        // Insert in Hashtable
        addActionToHashtable(action);

        trace.trace(4, "<<< addAction");

    }

    /**
     * Normal enqueue, not a checkpoint restore; appendQueue re-adds actions through this.
     */
    public final synchronized void addAction(QueueAction action, int priority) {
        addAction(action, priority, false);
    }

    /**
     * Asks each level to remove the activity. All three read the same plan list, so the target
     * pruning and disabling repeat for each level. If any level reports true, the matching actions
     * are dropped from the plan list and their files deleted.
     */
    public final synchronized void removeAction(String planID, int actID, Hashtable targets) {
        trace.trace(4, ">>> removeAction");
        trace.trace(4, "removing action for plan " + planID + " and actID = " + actID);

        boolean flag = false;

        for (int i = 0; i < queues_.length; i++) {
            if (queues_[i].removeAction(planID, actID, targets)) {
                flag = true;
            }

        }

        if (flag) {
            removeActionsFromQueue(planID, actID);
        }

        trace.trace(4, "<<< removeAction");
    }

    /**
     * Drops every action of the activity from the plan list, whatever its recursion number. When
     * checkpoint restart is on, it also deletes the file built from plan, activity and that
     * action's recursion number. The level TreeMaps are not touched here.
     */
    private synchronized void removeActionsFromQueue(String planID, int actID) {
        trace.trace(4, ">>> removeActionsFromQueue");

        List l = (List) queueByPlanID.get(planID);
        if (l != null) {
            Iterator ite = l.iterator();
            while (ite.hasNext()) {
                QueueAction a = (QueueAction) ite.next();
                if (a.getActivityID() == actID) {

                    trace.trace(4, "removing element from hashtable");
                    ite.remove();

                    if (CheckpointManager.isCheckpointRestartEnabled()) {
                        trace.trace(4, "check point enabled deleting serialized actions");
                        File path = QueueAction.getSerializationFile(planID, actID, a.getRecursionNumber());
                        SerializationHandler.deleteSerializationFile(path);
                    }
                }
            }

            if (l.size() == 0) {
            }

        }

        trace.trace(4, "<<< removeActionsFromQueue");
    }

    /**
     * ht is keyed by activity IDs as decimal strings, read from each action's activity; a null ht
     * selects every action of the plan. Matches are only disabled and left for the Garbager. Their
     * serialization files are deleted when checkpoint restart is on.
     */
    public synchronized void removeActivitiesByPlanID(String planID, Hashtable ht) {
        trace.trace(4, ">>> removeActivitiesByPlanID");

        List l = (List) queueByPlanID.get(planID);
        if (l != null) {
            Iterator ite = l.iterator();
            while (ite.hasNext()) {
                QueueAction action = (QueueAction) ite.next();
                if (ht == null || ht != null && ht.containsKey(Integer.toString(action.getActivity().getActivityID()))) {
                    action.disable();

                    if (CheckpointManager.isCheckpointRestartEnabled()) {
                        File path = action.getSerializationFile();
                        SerializationHandler.deleteSerializationFile(path);
                    }
                }
            }

        }

        trace.trace(4, ">>> removeActivitiesByPlanID");
    }

    /**
     * Scans the level at currentQueue_ and marks the plugin busy meanwhile, restoring idle in
     * finally even when the scan throws. Plan-less calls return true after levels 0 and 1 and move
     * on; after level 2 they wrap to 0 and return false. A plan-scoped call keeps the index and
     * returns false, since the plan list already spans all levels. A scan cut short by concurrent
     * modification resets to level 0 and returns true.
     */
    public final boolean execReady(String planID, HashSet he) throws Exception {
        boolean ret = true;

        if (planID == null) {
            trace.trace(4, "Executing actions on queue " + currentQueue_);
        } else {
            trace.trace(4, "Executing ready actions...");
        }

        APMMain.getInstance().setPluginIdle(false);
        try {
            if (queues_[currentQueue_].execReady(planID, he)) {
                if (planID == null) {
                    currentQueue_++;
                    if (3 == currentQueue_) {
                        currentQueue_ = 0;
                        ret = false;
                    }
                } else {
                    ret = false;
                }
            } else {
                currentQueue_ = 0;
                ret = true;
            }
        } catch (Exception e) {
            throw e;
        } finally {
            APMMain.getInstance().setPluginIdle(true);
        }

        return ret;
    }

    // Dump the contents of the queue
    public final void dumpQueue() {
        trace.trace(4, "Dumping HIGH priority queue");
        queues_[0].dumpQueue();
        trace.trace(4, "Dumping MEDIUM priority queue");
        queues_[1].dumpQueue();
        trace.trace(4, "Dumping LOW priority queue");
        queues_[2].dumpQueue();

    }

    /**
     * Copies another queue's actions into this one, level by level in enqueue-time order. Each
     * action gets this queue as observer and is re-added through addAction with its stored
     * priority, so it receives a fresh enqueue time and, on a non-temporary queue, is serialized.
     * The source queue is left unchanged and is read without its lock.
     */
    public synchronized void appendQueue(PriorityQueue queue) {
        trace.trace(4, ">>> appendQueue");

        if (Trace.isTracingEnabled()) {
            trace.trace(4, "*****DUMPING temporary queue *****");
            queue.dumpQueue();
            trace.trace(4, "*****DUMPED temporary queue *****");
        }

        Iterator[] iterators = null;

        QueueAction action = null;

        for (int i = 0; i < queues_.length; i++) {
            trace.trace(4, "APMQueue number " + i);
            iterators = new Iterator[1];

            iterators[0] = queue.queues_[i].getActivitiesByTime().iterator();

            for (int j = 0; j < iterators.length; j++) {
                Iterator ite = iterators[j];
                while (ite.hasNext()) {
                    trace.trace(4, "adding action ");

                    action = (QueueAction) ite.next();
                    trace.trace(4, toString());

                    action.setObserver(this);
                    // The stored priority sends the action to the same level index it had in the
                    // source whenever it is 30, 20 or 10.
                    addAction(action, action.getPriority());

                }
            }

        }

        if (Trace.isTracingEnabled()) {
            trace.trace(4, "*****DUMPING priority queue *****");
            dumpQueue();
            trace.trace(4, "*****DUMPED priority queue *****");
        }

        trace.trace(4, "<<< appendQueue");
    }

    /**
     * Observer callback: disables the action. With checkpoint restart on, it then rewrites the
     * action's serialization file with the plan's enabled actions that share its activity ID and
     * recursion number. If there are none, or the plan has no actions, the file is deleted
     * instead. The action stays in the plan list and TreeMap until pruned.
     */
    public synchronized void removeMe(APMObservable obj) {
        trace.trace(4, ">>>> removeMe");
        QueueAction action = (QueueAction) obj;

        trace.trace(4, "action removed from APMQueue");
        action.disable();

        if (CheckpointManager.isCheckpointRestartEnabled()) {
            File path = null;
            path = action.getSerializationFile();

            List l = (List) queueByPlanID.get(action.getPlanID());
            if (l != null && l.size() > 0) {

                SerializationHandler sh = new SerializationHandler(path);

                trace.trace(4, "removing serialized action with planID = " + action.getPlanID() + " actID = " + action.getActivityID() + " rec_num = " + action.getRecursionNumber());
                int actID = action.getActivityID();
                int rec_num = action.getRecursionNumber();
                Iterator ite = l.iterator();
                List list = new ArrayList();
                while (ite.hasNext()) {
                    QueueAction a = (QueueAction) ite.next();
                    // Only enabled actions with the same activity and recursion number are kept
                    // for the rewrite.
                    if (a.isEnabled() && a.getActivityID() == actID && a.getRecursionNumber() == rec_num) {
                        list.add(a);
                    }

                }
                if (list.size() == 0) {
                    SerializationHandler.deleteSerializationFile(path);
                } else {
                    sh.beginTransaction(false);
                    // A write failure is traced, and the transaction is still ended.
                    try {
                        trace.trace(4, "serializing " + list.size() + " actions");
                        serializeActions(list, sh);
                    } catch (IOException e) {
                        trace.printStackTrace(2, "Error during serialization", e);
                    }
                    sh.endTransaction();
                }

            } else {
                SerializationHandler.deleteSerializationFile(path);
            }

        }

        trace.trace(4, "<<<< removeMe");
    }

    /**
     * Removes one action by equality from its plan list and drops the plan entry once the list
     * empties; the key string is only traced.
     */
    private void removeActionFromQueue(QueueAction action) {
        trace.trace(4, ">>> removeActionFromQueue");
        String key = action.getPlanID() + " " + action.getActivityID() + " " + action.getRecursionNumber();

        trace.trace(4, "key = " + key);

        List l = (List) queueByPlanID.get(action.getPlanID());
        if (l != null) {
            trace.trace(4, "actions number = " + l.size());
            l.remove(action);
            if (l.size() == 0) {
                queueByPlanID.remove(action.getPlanID());
            }
        }

        trace.trace(4, "<<< removeActionFromQueue");
    }

    /**
     * Writes each action into a transaction the caller has already opened; the caller also ends
     * it.
     */
    private void serializeActions(List l, SerializationHandler sh) throws IOException {
        trace.trace(4, ">>>> serialize");

        Iterator ite = l.iterator();
        while (ite.hasNext()) {
            QueueAction a = (QueueAction) ite.next();
            sh.serializeObject(a);
        }

        trace.trace(4, "<<<< serialize");

    }

    /**
     * Checks only the plan table, so disabled actions not yet pruned keep the queue non-empty.
     */
    public boolean isEmpty() {
        return queueByPlanID.isEmpty();
    }

    /**
     * Stores the ID as a decimal string, so adding the same activity again leaves the set
     * unchanged.
     */
    private void addToActivityIDs(String planID, int actID) {
        trace.trace(4, ">>> addToActivityIDs");

        HashSet hs = (HashSet) newActivityIDs.get(planID);
        if (hs == null) {
            hs = new HashSet();
            newActivityIDs.put(planID, hs);
        }
        trace.trace(4, "adding planId=" + planID + " actId=" + actID);
        hs.add(String.valueOf(actID));

        trace.trace(4, "<<< addToActivityIDs");
    }

    /**
     * Empties the sets of every plan at once.
     */
    public void clearActivityIDs() {
        trace.trace(4, ">>> clearActivityIDs");

        newActivityIDs.clear();

        trace.trace(4, "<<< clearActivityIDs");
    }

    /**
     * Returns the live set rather than a copy, or null when the plan has no entry or an empty one.
     */
    public HashSet getActivityIDs(String planID) {
        HashSet hs = (HashSet) newActivityIDs.get(planID);
        if ((hs != null) && (hs.size() != 0)) {
            return hs;
        } else {
            return null;
        }
    }

}
