package com.syrerio.apm.core;

import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Holds queued actions in three priority queues and also indexes them by plan
 * ID. A temporary queue neither serializes its actions nor starts a garbage
 * collecting thread.
 * 
 * @see APMObserverI
 */
public class PriorityQueue implements APMObserverI {

	/**
	 * Queues for high, medium and low priority actions.
	 */
	private APMQueue[] queues_ = new APMQueue[3];
	/**
	 * Use hashtable of lists (actions).
	 */
	private Hashtable queueByPlanID = null;
	private int currentQueue_;
	/**
	 * Thread pool.
	 */
	private ThreadPool tp_ = null;
	/**
	 * Trace instance.
	 */
	private Trace trace = new Trace(getClass().getName());
	private Logger log = Logger.getInstance();

	public static final int NORMAL = 0;
	public static final int FOR_CANCEL = 1;
	private boolean isTemporaryQueue;

	public static final String bin_copyright =
		"\n" +
			"\n" +
			"Licensed Materials - Property of Example Vendor \n" +
			"5698-SWD \n" +
			"(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
			"\n";

	// Default constructor.
	public PriorityQueue() {
		this(false);
	}

	/**
	 * Constructor involing to create permanent or temporary queue.
	 * 
	 * @param isTemporaryQueue to make specific queue to temporary or permanent.
	 */
	public PriorityQueue(boolean isTemporaryQueue) {

		Preferences instance = Preferences.getInstance();
		int deepGcInterval =
			instance.getIntValue(
				"ENGINE_TUNING",
				"deep_gc_interval",
				-1);

		queues_[0] = new APMQueue();
		queues_[1] = new APMQueue();
		queues_[2] = new APMQueue();

		currentQueue_ = 0;

		// A negative maximum becomes -1. The minimum is capped at the maximum, so with a maximum
		// of -1 any larger minimum also becomes -1.
		int tMax =
			instance.getIntValue(
				"ENGINE_TUNING",
				"executer_max_threads",
				0);
		if (tMax < 0) {
			tMax = -1;
		}
		int tMin =
			instance.getIntValue(
				"ENGINE_TUNING",
				"executer_min_threads",
				0);
		if (tMin > tMax) {
			tMin = tMax;
		}
		int tIdle =
			instance.getIntValue(
				"ENGINE_TUNING",
				"executer_max_idle_time",
				120);
		// Idle time is read in seconds and kept in milliseconds: the default 120 gives 120000. A
		// negative result becomes -1.
		tIdle = tIdle * 1000;
		if (tIdle < 0) {
			tIdle = -1;
		}
		// Only a maximum above 0, or exactly -1, creates a pool. With the default 0, tp_ stays
		// null and execReady runs each action inline.
		if (tMax > 0 || tMax == -1) {
			tp_ = new ThreadPool(tMax, tMin, tIdle);
		}

		queueByPlanID = new Hashtable();
		this.isTemporaryQueue = isTemporaryQueue;
		// Only permanent queues get a sweeper thread. A temporary queue's disabled actions stay in
		// it.
		if (!this.isTemporaryQueue) {
			Garbager trash = new Garbager(this, deepGcInterval);
			trash.start();
		}

	}

	/**
	 * This will return true if any actions are present for given plan id and
	 * recursion number.
	 * 
	 * @param planID planId for which actions are requested into queue.
	 * @param recursionNumber recursion number for the queve plan.
	 * @return boolean to show while actions are present for the given plan.
	 */
	public synchronized boolean areActionsPresent(
		String planID,
		int recursionNumber) {
		trace.trace(4, ">>> areActionsPresent");
		boolean ap = false;
		// A null plan ID, or a plan with no listed actions, gives false. Disabled actions not yet
		// swept still count.
		if (planID != null) {
			List list = (List) queueByPlanID.get(planID);
			if (list != null) {
				Iterator itr = list.iterator();
				while (itr.hasNext()) {
					QueueAction qa = (QueueAction) itr.next();
					int recNum = qa.getRecursionNumber();
					if (recursionNumber == recNum) {
						ap = true;
						break;
					}
				}
			}
		}
		trace.trace(4, "<<< areActionsPresent: " + ap);
		return ap;
	}

	private void addActionToHashtable(QueueAction qa) {
		trace.trace(4, ">>> addActionToHashtable");
		// Actions are listed per plan in insertion order; the same action added twice appears
		// twice.
		List list = (List) queueByPlanID.get(qa.getPlanID());
		if (list == null) {
			list = new LinkedList();
			queueByPlanID.put(qa.getPlanID(), list);
		}
		list.add(qa);
		trace.trace(4, "added action with planId: " + qa.getPlanID());
		trace.trace(4, "<<< addActionToHashtable");
	}

	/**
	 * Adds the action with high priority.
	 * 
	 * @param c QueueAction.
	 */
	public final synchronized void addAction(QueueAction c) {
		// Always high priority and never a recovery, so the action gets a fresh enqueue time.
		c.setPriority(30);
		queues_[0].addAction(c, false);
		addActionToHashtable(c);
	}

	/**
	 * Add queue action with specified priority.
	 * 
	 * @param c QueueAction
	 * @param priority 10 or 20 or 30 and for unknown priority it show warning
	 *        and convert to less priority.
	 * @param recovery
	 */
	public final synchronized void addAction(
		QueueAction c,
		int priority,
		boolean recovery) {
		trace.trace(4, ">>> addAction");
		trace.trace(4, "adding action with priority " + priority);
		// 30 maps to the high queue, 20 to medium and 10 to low. Any other value is traced at
		// level 3 and treated as 10.
		switch (priority) {
			case 10 :
				{
					c.setPriority(10);
					queues_[2].addAction(c, recovery);
					break;
				}
			case 20 :
				{
					c.setPriority(20);
					queues_[1].addAction(c, recovery);
					break;
				}
			case 30 :
				{
					c.setPriority(30);
					queues_[0].addAction(c, recovery);
					break;
				}
			default :
				{
					trace.trace(
						3,
						"Received unknown priority: " + priority);
					c.setPriority(10);
					queues_[2].addAction(c, recovery);
					break;
				}
		}
		addActionToHashtable(c);
		trace.trace(4, "<<< addAction");
	}

	/**
	 * Adds the action with the given priority.
	 * 
	 * @param c
	 * @param priority
	 */
	public final synchronized void addAction(QueueAction c, int priority) {
		addAction(c, priority, false);
	}

	/**
	 * This will remove action from specified plan and activity.
	 * 
	 * @param planID planid of action to be removed.
	 * @param actID activity of action to be removed.
	 * @param targets list specified the target which is been removed.
	 */
	public final synchronized void removeAction(
		String planID,
		int actID,
		Hashtable targets) {
		trace.trace(4, ">>> removeAction");
		String key = planID + " " + actID;
		boolean rc = false;
		trace.trace(
			4,
			"removing action for plan " + planID + " and actID = " + actID);
		// All three calls walk the same shared plan list. True from any of them means matching
		// actions were disabled, and only then are they dropped from the plan list and their files
		// deleted.
		for (int i = 0; i < queues_.length; i++) {
			if (queues_[i].removeAction(planID, actID, targets)) {
				rc = true;
			}
		}
		if (rc) {
			removeActionsFromQueue(planID, actID);
		}

		trace.trace(4, "<<< removeAction");
	}

	private synchronized void removeActionsFromQueue(
		String planID,
		int activityID) {
		trace.trace(4, ">>> removeActionsFromQueue");
		// Drops every listed action with this activity ID, whatever its recursion number, and
		// deletes each one's checkpoint file. The plan entry goes when its list empties.
		List l = (List) queueByPlanID.get(planID);
		if (l != null) {
			Iterator iter = l.iterator();
			while (iter.hasNext()) {
				QueueAction qa = (QueueAction) iter.next();
				if (qa.getActivityID() == activityID) {
					trace.trace(
						4,
						"removing element from hashtable");
					iter.remove();
					if (CheckpointManager.isCheckpointRestartEnabled()) {
						trace.trace(
							4,
							"check point enabled deleting serialized actions");
						File file = QueueAction.getSerializationFile(planID, activityID, qa.getRecursionNumber());
						SerializationHandler.deleteSerializationFile(file);
					}
				}
			}
			if (l.size() == 0) {
				queueByPlanID.remove(planID);
			}
		}
		trace.trace(4, "<<< removeActionsFromQueue");
	}

	public synchronized void removeActivitiesByPlanID(String planID, Hashtable activities) {
		trace.trace(4, ">>> removeActivitiesByPlanID");
		// Get the queue list by plan id.
		List l = (List) queueByPlanID.get(planID);
		if (l != null) {
			for (Iterator iter = l.iterator(); iter.hasNext();) {
				QueueAction qAction = (QueueAction) iter.next();
				// Activity IDs are matched as decimal string keys, and a null table selects every
				// action of the plan. Matching actions are only disabled and left for the sweeper
				// to remove.
				if (activities == null || activities.containsKey(Integer.toString(qAction.getActivity().getActivityID()))) {
					qAction.disable();
					if (CheckpointManager.isCheckpointRestartEnabled()) {
						SerializationHandler.deleteSerializationFile(qAction.getSerializationFile());
					}
				}
			}
		}
		trace.trace(4, ">>> removeActivitiesByPlanID");
	}

	/**
	 * Executes the ready actions of the given plan, or of the current priority
	 * queue if no plan is given.
	 * 
	 * @param planID
	 * @param extra
	 * @return false once the given plan's actions were run or all three
	 *         queues were gone through, true otherwise.
	 * @exception Exception
	 */
	public final boolean execReady(String planID, String extra)
		throws Exception {

		boolean rc = true;
		if (planID == null)
			trace.trace(
				4,
				"Executing actions on queue " + currentQueue_);
		else
			trace.trace(4, "Executing ready actions...");

		APMMain.getInstance().setPluginIdle(false);

		// Round robin over the priority queues. Each full pass of one queue moves on to the next;
		// after the low queue the index wraps to 0 and false is returned. A pass broken by a
		// concurrent change sends the index back to the high queue. With a plan ID, any completed
		// pass returns false at once.
		try {
			// With a plan ID, the inner call runs that plan's list from queueByPlanID. That list
			// is shared, so the same actions run whichever queue is current.
			if (queues_[currentQueue_].execReady(planID, extra)) {
				if (planID == null) {
					currentQueue_++;
					if (3 == currentQueue_) {
						currentQueue_ = 0;
						rc = false;
					}
				} else {
					rc = false;
				}
			} else {
				currentQueue_ = 0;
			}
		} finally {
			APMMain.getInstance().setPluginIdle(true);
		}
		return rc;
	}

	/**
	 * Dumps the contents of all three priority queues to the trace.
	 * 
	 */
	public final void dumpQueue() {
		trace.trace(4, "Dumping HIGH priority queue");
		queues_[0].dumpQueue();
		trace.trace(4, "Dumping MEDIUM priority queue");
		queues_[1].dumpQueue();
		trace.trace(4, "Dumping LOW priority queue");
		queues_[2].dumpQueue();
	}

	/**
	 * This method will append the passed queue to this queue.
	 * 
	 * @param queue
	 */
	public synchronized void appendQueue(PriorityQueue queue) {
		trace.trace(4, ">>> appendQueue");
		if (Trace.isTracingEnabled()) {
			trace.trace(4, "*****DUMPING temporary queue *****");
			queue.dumpQueue();
			trace.trace(4, "*****DUMPED temporary queue *****");
		}
		Collection actionList = null;
		Iterator actionListIterator = null;
		for (int i = 0; i < queues_.length; i++) {
			trace.trace(4, "APMQueue number " + i);
			// Copies every action of the other queue, priority by priority, in its time order.
			// Each copy goes through addAction without recovery, so it gets a new enqueue time and
			// is serialized if checkpointing is on. Its removeMe calls now come to this queue. The
			// other queue itself is not emptied.
			actionList = queue.queues_[i].getActivitiesByTime();
			actionListIterator = actionList.iterator();
			while (actionListIterator.hasNext()) {
				trace.trace(4, "adding action ");
				QueueAction c = (QueueAction) actionListIterator.next();
				trace.trace(4, this.toString());
				c.setObserver(this);
				addAction(c, c.getPriority());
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
	 * It will remove the action from priority queues and also from
	 * serialization area. It is called when the action removes itself.
	 * 
	 * @param observable the action which wants to be removed.
	 */
	public synchronized void removeMe(
		com.syrerio.apm.core.APMObservable observable) {
		trace.trace(4, ">>>> removeMe");
		// Disables the action; it leaves the timed queue at the next sweep.
		QueueAction c = (QueueAction) observable;
		int i = 0;
		while (i < queues_.length) {
			if (queues_[i++].removeAction(c)) {
				break;
			}
		}
		trace.trace(4, "action removed from APMQueue");

		// remove action from queueByPlanID hashtable
		removeActionFromQueue(c);
		// remove serialized file and write the actions to disk.
		if (CheckpointManager.isCheckpointRestartEnabled()) {
			// When the plan still has actions, they are all written again into the removed
			// action's file in one transaction. When none remain, the file is deleted. A write
			// error is traced, and the transaction is still ended.
			File file = c.getSerializationFile();
			List l = (List) queueByPlanID.get(c.getPlanID());
			if (l != null && l.size() > 0) {
				SerializationHandler sh = new SerializationHandler(file);
				trace.trace(
					4,
					"removing serialized action with planID = "
						+ c.getPlanID()
						+ " actID = "
						+ c.getActivityID()
						+ " rec_num = "
						+ c.getRecursionNumber());
				sh.beginTransaction(false);
				try {
					trace.trace(
						4,
						"serializing " + l.size() + " actions");
					serializeActions(l, sh);
				} catch (IOException ex) {
					trace.printStackTrace(
						2,
						"Error during serialization",
						ex);
				}
				sh.endTransaction();
			} else {
				SerializationHandler.deleteSerializationFile(file);
			}
		}
		trace.trace(4, "<<<< removeMe");
	}

	private void removeActionFromQueue(QueueAction a) {
		trace.trace(4, ">>> removeActionFromQueue");
		int actionID = a.getActivityID();
		int rec_num = a.getRecursionNumber();
		String planID = a.getPlanID();
		String key = planID + " " + actionID + " " + rec_num;
		trace.trace(4, "key = " + key);
		List l = (List) queueByPlanID.get(a.getPlanID());
		if (l != null) {
			trace.trace(4, "actions number = " + l.size());
			// List.remove drops the first entry equal to this action.
			l.remove(a);
			if (l.size() == 0) {
				queueByPlanID.remove(a.getPlanID());
			}
		}
		trace.trace(4, "<<< removeActionFromQueue");
	}

	private void serializeActions(List l, SerializationHandler sh)
		throws IOException {
		trace.trace(4, ">>>> serialize");
		Iterator it = l.iterator();
		while (it.hasNext()) {
			QueueAction action = (QueueAction) it.next();
			sh.serializeObject(action);
		}
		trace.trace(4, "<<<< serialize");
	}

	/**
	 * Counts listed plans, not timed entries, so disabled actions keep the queue non-empty until
	 * the sweeper drops them.
	 */
	public boolean isEmpty() {
		return queueByPlanID.isEmpty();
	}

	/**
	 * Check all queue status at three different levels. And remove the item
	 * from the queue. It will ask individual APMQueue instance .
	 *  
	 */
	static class Garbager extends Thread {

		private int minutesCount_;
		private int deepGcInterval_;
		private int sleepTime_;
		private final PriorityQueue owner;
		private APMQueue queue;

		public Garbager(PriorityQueue owner) {
			this(owner,-1);
		}

		public Garbager(PriorityQueue owner, int interval) {
			this.owner = owner;

			// A daemon thread does not keep the JVM alive.
			setDaemon(true);
			setName("APMGarbager_" + hashCode());

			deepGcInterval_ = interval;
			minutesCount_ = 0;

			// With deep GC on, the thread wakes every minute so the interval can be counted in
			// minutes. Otherwise it wakes every five minutes.
			if (deepGcInterval_ > 0) {
				sleepTime_ = 60000;
			} else {
				sleepTime_ = 300000;
			}
		}

		public void run() {
		
			while (true) {
				try {
					sleep(sleepTime_);
				} catch (InterruptedException ex) {
				owner.trace.trace(4, "Interrupted");
				}

				// minutesCount_ grows by 1 or 5 per wake. With one-minute sleeps the queues are
				// swept every fifth wake; with five-minute sleeps, on every wake. It starts at 0,
				// so the first wake sweeps and, if enabled, forces a deep GC. With an interval of
				// 3, deep GC runs at minutes 0, 3, 6 and so on.
				if (minutesCount_ % 5 == 0)
					clearQueues();
				if (deepGcInterval_ > 0 && minutesCount_ % deepGcInterval_ == 0) {
					owner.trace.trace(
						4,
						"Forcing deep garbage collection...");
					APMMain.dumpMemory();
					APMMain.runDeepGc();
					owner.trace.trace(4, "Done");
					APMMain.dumpMemory();
				}
				minutesCount_ += sleepTime_ / 60000;
			}
		}

		/**
		 * Actions leave the timed queues only here; elsewhere they are just disabled.
		 */
		public synchronized void clearQueues() {

			owner.trace.trace(4, ">>> clearQueues");
			int rmvAll = 0;
			int rmvHash = 0;
			synchronized (owner) {
			try {
				// Remove the disabled actions from each priority queue.
				for (int i = 0; i < owner.queues_.length; i++) 
					rmvAll += owner.queues_[i].cleanQueue();

				// Iterate the queueByPLanId hashmap for removing the disabled
				// elements.
				Iterator values = owner.queueByPlanID.values().iterator();
				while (values.hasNext()) {
					List l = (List) values.next();
					Iterator actions = l.iterator();
					while (actions.hasNext()) {
						QueueAction qa = (QueueAction) actions.next();
						if (!qa.isEnabled()) {
							actions.remove();
							rmvHash++;
						}
					}
					// Empty plan lists are dropped, so after a sweep isEmpty reflects only plans
					// that still hold enabled actions.
					if (l.size() == 0) {
						values.remove();
					}
				}
				owner.trace.trace(
					4,
					"Removed " + rmvHash + " actions from hashtable.");
			} catch (Throwable e) {
				owner.trace.printStackTrace(
					2,
					"Exception:",
					e);
			}
			}
			owner.trace.trace(4, "<<< clearQueues");
		}
	}

	/**
	 * Inner class for representing the queue.
	 */
	class APMQueue {
		public static final String bin_copyright =
			"\n" +
				"\n" +
				"Licensed Materials - Property of Example Vendor \n" +
				"5698-SWD \n" +
				"(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
				"\n";
		private TreeMap timedQueue_;
		private Trace trace = new Trace(getClass().getName());
		private Logger log = Logger.getInstance();

		public APMQueue() {
			timedQueue_ = new TreeMap();
		}

		private synchronized void addAction(
			QueueAction a,
			boolean recovery) {
			trace.trace(4, ">>> addAction");
			trace.trace(
				4,
				"planID= "
					+ a.getPlanID()
					+ " actID = "
					+ a.getActivityID());
			TimedQueueKey key =
				new TimedQueueKey(
					a.getStartTime(),
					a.getActivityID(),
					a.getPlanID());
			if (recovery) {
				key.setEnqueueTime(a.getEnqueueTime());
				// Flag 1 marks an action as picked up for execution (see flagAction). Resetting it
				// to 0 lets a recovered action be picked up again.
				a.setFlag(0);
			}
			// A recovered action keeps its saved enqueue time, so it regains its old place in the
			// time order. A new action gets the current time, which is then copied back into the
			// action below.
			long time = recovery ? a.getEnqueueTime() : System.currentTimeMillis();
			key = new TimedQueueKey(key.getStartTime(), key.getActivityID(), key.getPlanID(), time);
			timedQueue_.put(key, a);
			// Recovered actions are already on disk, and temporary queues never write to disk. So
			// only new actions on a permanent queue are stamped and serialized. A serialization
			// failure is traced and the action stays queued.
			if (!recovery && !isTemporaryQueue) {
				a.setEnqueueTime(key.getEnqueueTime());
				if (CheckpointManager.isCheckpointRestartEnabled()) {
					try {
						serialize(a);
					} catch (IOException ex) {
						trace.printStackTrace(
							2,
							"Error during action serialization",
							ex);
					}
				}
			}
			trace.trace(4, "<<< addAction");
		}

		private void serialize(QueueAction a) throws IOException {
			trace.trace(4, ">>>> serialize");
			File file = a.getSerializationFile();
			SerializationHandler sh = new SerializationHandler(file);
			sh.beginTransaction(true);
			trace.trace(
				4,
				"serialization action path = " + file.getAbsolutePath());
			sh.serializeObject(a);
			sh.endTransaction();
			trace.trace(4, "<<<< serialize");
		}
		public synchronized void addAction(QueueAction a) {
			addAction(a, false);
		}
		/**
		 * @param planID
		 * @param actID
		 * @param targets
		 * @return boolean to show deletetion is removed or not.
		 */
		public synchronized boolean removeAction(
			String planID,
			int actID,
			Hashtable targets) {
			trace.trace(4, ">>> removeAction");
			boolean rc = true;
			trace.trace(4, "key:" + planID + " " + actID);
			// The plan list is shared by all three APMQueue instances. The outer removeAction
			// therefore walks the same list once per queue.
			List l = (List) queueByPlanID.get(planID);
			if (l != null) {
				Iterator iter = l.iterator();
				while (iter.hasNext()) {
					QueueAction action = (QueueAction) iter.next();
					if (action.getActivityID() == actID) {
						// With targets given, only those targets are removed from the action. If
						// any remain, the action keeps them, stays enabled, and false is returned.
						// With no targets, or none left, the matching action is disabled. A failed
						// target load counts as an empty table, so the action is disabled.
						if (targets != null && targets.size() > 0) {
							// If there actually are targets specified for removal
							// then it is time to remove the targets specified.
							Hashtable h = action.getTargets();
                            if (h == null) {
                                try {
                                    h = action.loadTargets();
                                } catch (Exception ex) {
                                    trace.trace(1, "Error loading targets");
                                    h = new Hashtable();
                                    trace.printStackTrace(4, "Stack trace : ", ex);
                                }
                            }
							// Remove the targets specified from the hash table.
							Enumeration e = targets.keys();
							while (e.hasMoreElements()) {
								String key = (String) e.nextElement();
								if (h.containsKey(key)) {
									h.remove(key);
								}
							}
							if (h.size() != 0) {
								// There still are targets out there that need to be
								// monitored so set them back in the action.
								// We can't remove the action itself.
								action.setTargets(h);
								rc = false;
							}
						}
						if (rc) {
							action.disable();
						}
					}
				}
			}
			trace.trace(4, "<<< removeAction");
			return rc;
		}

		private synchronized boolean removeAction(QueueAction c) {
			boolean rc = false;
			trace.trace(4, "Internal removeAction");
			if (c != null) {
				c.disable();
			}
			return rc;
		}
		/**
		 * Flags the action as picked up for execution.
		 * 
		 * @param a action which is to be flagged.
		 */
		private synchronized void flagAction(QueueAction a) {
			trace.trace(4, ">>>> flagAction");
			if (a != null) {
				a.setFlag(1);
			}
			trace.trace(4, "<<<< flagAction");
		}

		/**
		 * Based on the planID find out the actions and add them to a vector.
		 *  
		 */
		public synchronized Vector getActivitiesByPlanID(String planID) {
			trace.trace(4, ">>> getActivitiesByPlanID");
			Vector vector = new Vector();
			List l = (List) queueByPlanID.get(planID);
			if (l != null) {
				// Copies the plan list so callers can iterate while the queue changes.
				Object[] list = l.toArray();
				for (int i = 0; i < list.length; i++) {
					QueueAction qa = (QueueAction) list[i];
					vector.addElement(qa);
				}
			}
			trace.trace(4, "<<< getActivitiesByPlanID");
			return vector;
		}

		/**
		 * Get all elements present in time queue.
		 *  
		 */
		private synchronized Collection getActivitiesByTime() {
			// Returns the live values view of the TreeMap, in key order; later changes to the map
			// show through it.
			return timedQueue_.values();
		}
		/**
		 * Dump out the contents of the timed queue.
		 * 
		 */
		public void dumpQueue() {
			Iterator it = timedQueue_.values().iterator();
			while (it.hasNext()) {
				QueueAction q = (QueueAction) it.next();
				trace.trace(4, "--------------------- ");
				trace.trace(
					4,
					" Action class: " + q.getClass().getName());
				trace.trace(4, " Enabled: " + q.isEnabled());
				trace.trace(4, " Status flag: " + q.getFlag());
				trace.trace(4, " Plan: " + q.getPlanID());
				trace.trace(4, " Activity: " + q.getActivityID());
				trace.trace(
					4,
					" Start time: " + new Date(q.getStartTime()));
				trace.trace(4, "--------------------- ");
			}
			trace.trace(4, "*****************************");
		}

		/**
		 * Iterate over the queue values to get the interface and make into
		 * activity and form a checkpoint while adding it to the thread pool.
		 * 
		 * @param planID
		 * @param extra
		 * @return boolean value showing the status of the operation.
		 * @exception Exception
		 */
		public boolean execReady(String planID, String extra)
				throws Exception {
			trace.trace(4, ">>> execReady()");
			trace.trace(
				4,
				"Received plan id:" + planID);
			boolean rc = true;
			Collection values = null;
			Iterator it = null;
			if (planID != null) {
				values = (Collection) queueByPlanID.get(planID);
			} else {
				values = timedQueue_.values();
			}
			// A null or empty collection leaves the iterator null, so the loop is skipped and true
			// is returned.
			if (values == null || values.size() == 0) {
				// Reset the iterator.
				values = null;
				it = null;
			} else {
				trace.trace(
					4,
					"Number of actions for the given planId:"
						+ values.size());
				it = values.iterator();
			}

			// This method is not synchronized, so other threads may change the timed queue or the
			// plan list during the loop. That shows up as ConcurrentModificationException, handled
			// below.
			try {
				while (it != null && it.hasNext()) {
					QueueAction a = (QueueAction) it.next();
					if (a.canStart()) {
						java.lang.Object params[] = new Object[4];
						trace.trace(4, "Got ready action");

						trace.trace(
							4,
							"action type: " + a.getClass().getName());

						CheckpointManager cp;
						Object t;
						String aName;
						if (a.getActivity() != null) {
							aName = a.getActivity().getName();
						} else {
							aName = "";
						}
						params[0] = aName;
						if (a.getActivityPlanInstance() != null) {
							params[1] =
								a
									.getActivityPlanInstance()
									.getPlan()
									.getName();
							params[2] =
								new Integer(
									a
										.getActivityPlanInstance()
										.getRecursionNumber());
						} else {
							params[1] = "";
							params[2] = new Integer(0);
						}
						// Strips the package prefix from the class name, e.g.
						// com.syrerio.apm.core.Foo gives Foo. Assumes every action class lives in
						// that package.
						params[3] =
							a.getClass().getName().substring(
								"com.syrerio.apm.core.".length());

						if (params[0].equals("")) {
							log.log("AMN0081");
						} else {
							log.log("AMN0103", params);
						}
						// With no thread pool, the action runs in this thread before the loop goes
						// on. It is flagged before execute, so it shows as picked up while it
						// runs.
						if (tp_ == null) {
							trace.trace(4, "Thread pool disabled");
							cp =
								new SynchronizedCheckpointManager(
									(CPContext) a,
									a);
							flagAction(a);
							t = cp.execute();
							if (t != null) {
								trace.trace(
									4,
									"Activity with [Name,ActivityID] = ["
										+ aName
										+ ","
										+ a.getActivityID()
										+ "] belonging to plan [ID,name] = ["
										+ a.getPlanID()
										+ ","
										+ params[1]
										+ "] has been submitted");
							}
						} else {
							trace.trace(4, "Thread pooling enabled");
							cp =
								new SynchronizedCheckpointManager(
									(CPContext) a,
									a);
							// With a pool, the job is handed off and this loop continues at once.
							tp_.addJob(cp);
							tp_.dumpStats();
							flagAction(a);
						}
					}
				}
			} catch (ConcurrentModificationException ex) {
				// The iterator has been nulled so wait for next time.
				trace.trace(4, "Queue modified while in processing");
				it = null;
				rc = false;
			}
			
			trace.trace(4, "<<< execReady()");
			return rc;
		}

		/**
		 * Clean out the queue...i.e. remove all disabled actions
		 * from the queue.
		 */
		public synchronized int cleanQueue() {
			// Removing through the key-set iterator avoids ConcurrentModificationException during
			// this walk.
			trace.trace(4, ">>> cleanQueue");
			int rmv = 0;
			Iterator keys = timedQueue_.keySet().iterator();
			while (keys.hasNext()) {
				TimedQueueKey key = (TimedQueueKey) keys.next();
				QueueAction a = (QueueAction) timedQueue_.get(key);
				if (!a.isEnabled()) {
					keys.remove();
					rmv++;
				}
			}
			trace.trace(
				4,
				"Removed " + rmv + " actions from timed queue.");
			trace.trace(4, "<<< cleanQueue");
			return rmv;
		}
	}
	class TimedQueueKey implements java.lang.Comparable {
		public static final String bin_copyright =
			"\n" +
				"\n" +
				"Licensed Materials - Property of Example Vendor \n" +
				"5698-SWD \n" +
				"(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
				"US Government Users Restricted Rights - Use, duplication or \n" +
				"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
				"\n";
		private long enqueueTime_;
		private long startTime_;
		private int activityID_;
		private String planID_;

		/** Constructor for the TimedQueueKey object */
		public TimedQueueKey(long startTime, int activityID, String planID) {
			startTime_ = startTime;
			activityID_ = activityID;
			planID_ = planID;
			// Stamps the current time; addAction rebuilds the key with an explicit time.
			enqueueTime_ = System.currentTimeMillis();
		}

		public TimedQueueKey(long startTime, int activityID, String planID, long enqueueTime) {
			startTime_ = startTime;
			activityID_ = activityID;
			planID_ = planID;
			enqueueTime_ = enqueueTime;
		}

		/**
		 * Orders by enqueue time, then start time, activity ID and plan ID, so the timed queue
		 * runs the oldest-enqueued action first rather than the earliest start. Keys equal in all
		 * four fields compare as 0, and TreeMap.put then replaces the earlier action with the new
		 * one.
		 */
		public int compareTo(Object compareTo) {
			if (enqueueTime_ < ((TimedQueueKey) compareTo).getEnqueueTime())
				return -1;
			else if (
				enqueueTime_ > ((TimedQueueKey) compareTo).getEnqueueTime())
				return 1;
			else if (startTime_ > ((TimedQueueKey) compareTo).getStartTime())
				return 1;
			else if (startTime_ < ((TimedQueueKey) compareTo).getStartTime())
				return -1;
			else if (
				activityID_ > ((TimedQueueKey) compareTo).getActivityID())
				return 1;
			else if (
				activityID_ < ((TimedQueueKey) compareTo).getActivityID())
				return -1;
			else
				return planID_.compareTo(
					((TimedQueueKey) compareTo).getPlanID());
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
}
