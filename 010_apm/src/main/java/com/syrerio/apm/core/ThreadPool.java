package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.util.Vector;

/**
 * Jobs wait in pendingJobs_ in arrival order and are run by daemon threads listed in
 * availableThreads_. The pool object is the lock for both lists, and addJob can block its caller
 * until the queue is empty.
 */
public class ThreadPool {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Co \n5698-SWD \n(C)Copyright Example Co 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.\n\n";

	/**
	 * ThreadElement is a small object which is used to manage the status of a
	 * single Thread.
	 */
	private class ThreadElement {
		public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Co \n5698-SWD \n(C)Copyright Example Co 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.\n\n";

		private Thread _thread;
		private boolean _idle;

		public ThreadElement(Thread thread) {
			_thread = thread;
			// Daemon threads, so idle pool threads do not keep the JVM running.
			_thread.setDaemon(true);
			// counter is static, so thread names are numbered across every pool, not per pool.
			_thread.setName("Executer" + (counter++));
			_idle = true;
		}
	}

	/**
	 * PoolThread is the Thread which processes the jobs.
	 */
	private static class PoolThread extends Thread {
		public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Co \n5698-SWD \n(C)Copyright Example Co 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.\n\n";

		private final ThreadPool pool;
		private Object _lock;

		public PoolThread(ThreadPool pool, Object lock) {
			this.pool = pool;
			_lock = lock;
		}

		@Override
		public void run() {
			Runnable task;

			while (true) {
				task = null;

				// Take the next task, if there is one
				synchronized (_lock) {
					if (pool.pendingJobs_.size() == 0)
					{
						trace.trace(4, "Idle Thread...");
						// stop if this thread is no longer part of the pool
						int threadIndex = pool.findMe();
						// A thread that has been removed from availableThreads_ ends here instead
						// of marking itself idle.
						if (threadIndex == -1) {
							return;
						}
						((ThreadElement) (pool.availableThreads_
								.get(threadIndex)))._idle = true;
					} else {
						// Jobs are taken from the front, so they start in the order addJob queued
						// them.
						task = (Runnable) pool.pendingJobs_.firstElement();
						pool.pendingJobs_.removeElementAt(0);
					}
				}

				if (task != null) {
					// Wake up a caller waiting for the queue to drain
					synchronized (pool.emptyLock_) {
						// A job has left the queue, so a caller blocked in addJob wakes up and
						// checks the queue size again.
						pool.emptyLock_.notify();
					}
					// Run the task.
					task.run();
					task = null;
				} else {
					// Block for a specified timeout (or forever if maxIdleTime
					// is -1)
					try {
						// Each worker waits on its own Thread object, which addJob notifies under
						// that same monitor.
						synchronized (this) {
							if (pool.pendingJobs_.size() > 0) {
								// A job was queued after this thread marked itself idle
							} else if (pool.maxIdleTime_ == -1) {
								wait();
							} else {
								wait(pool.maxIdleTime_);
							}
						}
					} catch (InterruptedException ie) {
						// An interrupt takes the thread out of the pool and ends it.
						synchronized (_lock) {
							trace.trace(4, "Thread interrupted...");
							pool.removeMe();
							// Stop the thread
							return;
						}
					}

					// After waking up, see if we need to stop the thread
					synchronized (_lock) {
						// Exit only if no job is waiting, shrinking is on and the pool is above
						// minThreads_. With min 2, three threads and an empty queue, one thread
						// ends. Otherwise the loop goes back for the next job.
						if (pool.pendingJobs_.size() == 0
								&& pool.minThreads_ != -1
								&& pool.availableThreads_.size() > pool.minThreads_) {
							trace.trace(4, "Thread timed out...");
							pool.removeMe();
							// Stop the thread
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Creates a new pool of threads.
	 * @param maxThreads
	 *            the maximum number of threads to run at a time. If there are
	 *            more executable jobs they will be queued waiting for a thread.
	 *            Specify <code>-1</code> the number of threads is unlimited
	 * @param minThreads
	 *            the minimum number of threads to run at a time. After this
	 *            number, idle threads will die if idle for <tt>maxIdleTime</tt>.
	 *            Specify <code>-1</code> to indicate that no threads will be
	 *            killed.
	 * @param maxIdleTime
	 *            maximum time duration that an idle thread will stay alive as
	 *            long as there are more that minThreads in total. The time is
	 *            measured in milliseconds. Specify <code>-1</code> to
	 *            indicate that no threads will ever be killed
	 */
	public ThreadPool(int maxThreads, int minThreads, int maxIdleTime) {
		if (maxThreads >= 0) {
			maxThreads_ = maxThreads;
		} else {
			maxThreads_ = -1;
		}

		minThreads_ = minThreads;

		// A bounded maximum caps the minimum: max 4 and min 10 gives min 4. Only -1 turns
		// shrinking off; other negative minimums are kept as given.
		minThreads_ = (maxThreads_ == -1 || minThreads_ <= maxThreads_) ? minThreads_ : maxThreads_;

		// Any negative idle time becomes -1, so idle threads wait with no timeout.
		if (maxIdleTime >= 0) {
			maxIdleTime_ = maxIdleTime;
		} else {
			maxIdleTime_ = -1;
		}
	}

	/**
	 * Add a job to the queue of jobs that have to be executed. If there is a
	 * free thread then it starts executing the job, otherwise if max threads
	 * haven't been reached it starts up another thread, otherwise the job is
	 * queued for execution when there is a free thread.
	 * 
	 * @param task
	 *            the job to execute
	 */
	public void addJob(Runnable task) {
		trace.trace(4, ">>> addJob");
		synchronized (this) {
			pendingJobs_.add(task);
            int threadIndex = findFirstIdleThread();
            
			if (threadIndex == -1) {
                trace.trace(4, "All threads are busy");
					
				if ((maxThreads_==-1) || (availableThreads_.size() < maxThreads_)) {
					trace.trace(4, "Creating another thread....");
					// The pool is passed as the lock, so the worker's synchronized(_lock) blocks
					// and addJob's synchronized(this) exclude each other.
					ThreadElement newThread = new ThreadElement(new PoolThread(this, this));
					// Marked busy before start, so the next addJob does not choose it as idle.
					newThread._idle = false;
					newThread._thread.start();
				
					availableThreads_.add(newThread);
				
				trace.trace(4, "<<< addJob");
				// A caller that started a new thread returns at once. It does not wait for the
				// queue to drain.
				return;
				} 
            
            // don't create any more threads so take no action, fall here and 
            // wait for a busy thread to complete, then start the next task
			} else {
				trace.trace(4, "There is at least one idle thread.");
                ((ThreadElement) (availableThreads_.get(threadIndex)))._idle = false;
				synchronized (((ThreadElement) (availableThreads_.get(threadIndex)))._thread) {
					((ThreadElement) (availableThreads_.get(threadIndex)))._thread.notify();
				}
			}
		} 
		
		// continue after synchronized block of this...
        // wait until the queue of pending jobs has been drained
		synchronized(emptyLock_) {
			while(pendingJobs_.size() > 0) {
				try {
					emptyLock_.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
                }
			}
		}

		trace.trace(4, "<<< addJob");
	}

	public synchronized void dumpStats() {
		trace.trace(4, ">>> dumpStats");
		String max, min;
		// jobsInProgress below is threads minus idle threads: 5 threads with 2 idle gives 3.
		max = (maxThreads_ == -1) ? "No limit" : (new Integer(maxThreads_)
				.toString());
		min = (minThreads_ == -1) ? "No limit" : (new Integer(minThreads_)
				.toString());
		trace.trace(4, "maxThreads = " + max);
		trace.trace(4, "minThreads = " + min);
		trace.trace(4, "maxIdleTime = " + maxIdleTime_);
		trace.trace(4, "numThreads = " + availableThreads_.size());
		trace.trace(4, "pendingJobs = " + pendingJobs_.size());
		trace.trace(4, "jobsInProgress = "
				+ (availableThreads_.size() - findNumIdleThreads()));
		trace.trace(4, "<<< dumpStats");
	}

	/**
	 * Returns the number of idle threads in the pool.
	 * 
	 * @return the number of idle threads in the pool at the time of the call to
	 *             findNumIdleThreads().
	 */
	private int findNumIdleThreads() {
		// Callers hold the pool lock, so the count matches what addJob and the workers see.
		int numIdle = 0;
		int max = availableThreads_.size();
		for (int i = 0; i < max; ++i) {
			if (((ThreadElement) availableThreads_.get(i))._idle) {
				++numIdle;
			}
		}
		return numIdle;
	}

	/**
	 * Returns the index of the first idle thread in the pool.
	 * 
	 * @return the index of the first idle thread in the pool at the time of the
	 *             call to findFirstIdleThread(), or -1 if there is none.
	 */
	private int findFirstIdleThread() {
		int max = availableThreads_.size();
		for (int i = 0; i < max; ++i) {
			if (((ThreadElement) availableThreads_.get(i))._idle) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Scans the thread pool to determine if it knows of the thread which is
	 * running the calling thread of control.
	 * 
	 * @return the index in the availableThreads_ array for the thread which is
	 *             running this call. If the thread is no longer available,
	 *             returns -1;
	 */
	private int findMe() {
		// Matches by identity with the calling thread. Callers hold the pool lock.
		int max = availableThreads_.size();
		for (int i = 0; i < max; ++i) {
			if (((ThreadElement) availableThreads_.get(i))._thread == Thread
					.currentThread()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Remove the calling thread from the pool.
	 */
	private void removeMe() {
		// Removes only the first match and does nothing if the thread is not listed.
		int max = availableThreads_.size();
		for (int i = 0; i < max; ++i) {
			if (((ThreadElement) availableThreads_.get(i))._thread == Thread
					.currentThread()) {
				availableThreads_.remove(i);
				break;
			}
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turned into an Error because a checked exception cannot escape the static
			// initializer that calls this.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private int maxThreads_ = -1; // Max simultaneous threads running at any
	// time

	private int minThreads_ = -1;// Minimum number of threads running at any
	// time

	private int maxIdleTime_ = -1; // Maximum time (in ms) that threads exceeding
	// minThreads should be kept alive

	private Vector pendingJobs_ = new Vector(); // Jobs pending

	private Vector availableThreads_ = new Vector(); // Threads in the pool

	private Object emptyLock_ = new Object();

	private static int counter = 0;

	/**
	 * threadPoolClass has no initializer, so the Class stored here is not cleared when static
	 * setup reaches its declaration.
	 */
	private static Trace trace = new Trace(
			(ThreadPool.threadPoolClass == null ? (ThreadPool.threadPoolClass = loadClass("com.syrerio.apm.core.ThreadPool"))
					: ThreadPool.threadPoolClass).getName());

	Preferences prefs_ = Preferences.getInstance();

	static Class threadPoolClass;
}
