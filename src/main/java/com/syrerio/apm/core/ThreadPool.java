package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.util.Vector;

//////////////////////////////////////////////////////////////////////
//// class ThreadPool
////
////	ThreadPool is used to run a collection of jobs by using max,
////	min number of threads and determines when an Idle thread
////	should die after a certain amount of time.
public class ThreadPool {
    /**
     * Every class in these files carries this same text as a public constant.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Pairs a pool thread with its idle flag. The flag is read and set only while the pool monitor
     * is held.
     */
    private class ThreadElement {
        public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
        private boolean _idle;
        private Thread _thread;

        public ThreadElement( Thread t ) {
            _thread = t;
            // Daemon threads do not keep the JVM alive, so idle workers never block exit.
            _thread.setDaemon(true);
            // The counter is static, so names keep counting across all pools.
            _thread.setName("Executer" + (counter++));

            // By default thread are idle, we will lock them as we use them
            _idle = true;
        }
    }

    /**
     * Worker loop. It takes the oldest pending job, runs it, and otherwise marks itself idle and
     * waits on its own monitor. It locks emptyLock_ before the pool lock, the same order addJob
     * uses, which avoids a lock-order deadlock.
     */
    private static class PoolThread extends Thread {
        public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
        private final ThreadPool pool;
        private Object _lock;

        public PoolThread( ThreadPool pool, Object pool_lock) {
            this.pool = pool;
            _lock = pool_lock;
        }

        public void run() {
            Runnable job = null;
            while(true) {
                job = null;
                // If a job is found, it is taken from the pending list
                // here, else this thread is marked idle and waits below...
                jobSearch:
                synchronized(pool.emptyLock_) {
                    // The pool lock is the monitor addJob holds while changing both lists, so the
                    // take and the idle marking are atomic with respect to it.
                    synchronized(_lock) {
                        if (pool.pendingJobs_.size()!=0) {
                            job = (Runnable)pool.pendingJobs_.firstElement();
                            pool.pendingJobs_.removeElementAt(0);
                        } else {
                            trace.trace(4, "Idle Thread...");

                            // Returns -1 once this thread is no longer in availableThreads_, and
                            // the thread then ends.
                            int n = pool.findMe();
                            if (n != -1)
                                ((ThreadElement)pool.availableThreads_.get(n))._idle = true;
                            else {
                                // Thread was removed from the arrays already...this could happen
                                // at shutdown time...
                                return;
                            }
                            // Leaving the labeled block skips notifyAll, so waiters in addJob are
                            // woken only when a job was actually taken.
                            break jobSearch;
                        }
                    }
                    // We send a notification so the caller can verify
                    // if the pending jobs list has been emptied
                    pool.emptyLock_.notifyAll();
                }

                // This is where we execute the job, if no job was found, the
                // wait() will be executed...
                if (job!=null)
                    job.run();
                else {
                    try {
                        // addJob wakes a worker by notifying its Thread object, which is this
                        // instance, so the wait must be on this monitor.
                        synchronized(this) {
                        // A job queued before this monitor was taken may already have been
                        // signalled, so look for it again instead of waiting.
                        if (pool.pendingJobs_.size()!=0)
                            continue;
                        // A maxIdleTime of 0 also waits without limit, since wait(0) has no
                        // timeout.
                        if (pool.maxIdleTime_==-1)
                            wait();
                        else
                            wait(pool.maxIdleTime_);
                        }
                    } catch (InterruptedException ie) {
                        // An interrupted worker leaves the pool whatever the thread count, and the
                        // pool lock keeps the removal consistent with addJob.
                        synchronized(_lock) {
                            // Removing current thread from the pool and ending...
                            trace.trace(4, "Thread interrupted...");
                            pool.removeMe();
                        }
                        return;
                    }

                    // Need to syncronize way at this level because both 'addJob' and
                    // 'ThreadPool' do access the available threads list which is modified
                    // at this level...
                    synchronized(_lock) {
                        // Need to make sure that no pending job was added to avoid the
                        // situation where the main process added a job shortly after
                        // the wait timeout expired.
                        if ((pool.pendingJobs_.size()==0) &&
                            (pool.minThreads_!=-1) &&
                            (pool.availableThreads_.size()>pool.minThreads_)) {
                            // A worker exits only with no jobs pending and the pool above a set
                            // minimum. With minThreads_ at -1, idle workers are never retired.
                            trace.trace(4, "Thread timed out...");
                            pool.removeMe();
                            return;
                        }
                    }
                    // Else this thread stays in the pool and looks again for a pending job
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //// ThreadPool
    ////
    ////	Constructor to create a object of type ThreadPool with
    ////	given maxThread, minThread and maxIdleTime values.  maxThread specifies the
    ////	maximum number of threads that should be created any point
    ////	int time.  If maxThreads is negative then you thread
    ////	threat has no limit.  minThreads specifies the minimum number
    ////	of threads that should be created without being released
    ////	due to idle time out.  maxIdleTime specifies the number of
    ////	milliseconds after which the idle thread if should die.
    ////
    ////	parameters:-
    ////		maxThreads -	The maximum number of threads
    ////		allowed to be created any point of time.
    ////		minThreads -	The number of threads that should
    ////		be created without being timed out due to idle time.
    ////		maxIdleTime - Idle time in milliseconds after which
    ////		the idle thread if should die.
    ////
    public ThreadPool( int maxThreads, int minThreads, int maxIdleTime) {
        // Normalization: any negative max means unlimited (-1). A bounded max caps the min; with
        // max -1 the min is kept, so (-5, 10, 1000) gives max -1, min 10. A min below -1 is kept,
        // and then every idle worker may time out.
        maxThreads_ = maxThreads;
        if (maxThreads_<0)
            maxThreads_=-1; // unlimited
        minThreads_ = minThreads;
        if (maxThreads_!=-1 && minThreads_>maxThreads_)
            minThreads_ = maxThreads_;  // min=max
        // A negative idle time becomes -1, which means wait with no timeout.
        maxIdleTime_ = maxIdleTime;
        if (maxIdleTime_<0)
            maxIdleTime_=-1;
    }


    //////////////////////////////////////////////////////////////////////
    //// addJob
    ////
    ////	Adds a new runnable job to the thread pool. Unless a new
    ////	thread is created for it, the call blocks until the pending
    ////	jobs list has been emptied or the caller is interrupted.
    ////
    ////	parameters:-
    ////		job - A runnable object that should be run
    ////
    public void addJob(Runnable job) {
        // The job is queued first, then handed to an idle worker or a new one. The whole decision
        // runs under the pool monitor.
        trace.trace(4, ">>> addJob");
        boolean allBusy;

        synchronized(this) {
            pendingJobs_.add(job);

            int n = findFirstIdleThread();
            allBusy = (n==-1);

            if (allBusy) {
                trace.trace(4, "All threads are busy");
                if ((maxThreads_ == -1) || (availableThreads_.size() < maxThreads_)) {
                    trace.trace(4, "Creating another thread....");
                    // The pool object is both the owner and the lock, which is the monitor the
                    // worker syncs on.
                    ThreadElement te = new ThreadElement(new PoolThread(this,this));
                    // Marking the new thread busy before start keeps a concurrent addJob from
                    // choosing it too.
                    te._idle = false;   // We lock it now since we have a job to give to that executer!
                    te._thread.start();
                    // Adding after start is fine because the new worker cannot reach findMe until
                    // this method leaves the pool monitor.
                    availableThreads_.add(te);
                    trace.trace(4, "<<< addJob");
                    return;
                }
                // Otherwise wait for the first thread that finnish its job...
            } else {
                // Contact an existing thread to execute the job we just added
                trace.trace(4, "There is at least one idle thread.");
                ((ThreadElement)availableThreads_.get(n))._idle = false;
                // Wake up an existing thread...
                synchronized(((ThreadElement)availableThreads_.get(n))._thread) {
                    ((ThreadElement)availableThreads_.get(n))._thread.notify();
                }
            }
        }

        // Waiting for one available thread
        synchronized(emptyLock_) {
            // This waits until the pending list is empty, not until this particular job finishes.
            // The loop covers spurious wakeups; an interruption ends the wait and keeps the
            // interrupt status.
            while(pendingJobs_.size()>0) {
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

	
    //////////////////////////////////////////////////////////////////////
    //// dumpStats
    ////
    ////	Dumps the status of the threads.
    ////
    public synchronized void dumpStats() {
        trace.trace(4, ">>> dumpStats");
        // -1 prints as "No limit"; any other value prints as a number.
        String maxThreads = (maxThreads_ == -1) ? "No limit" : new Integer(maxThreads_).toString();
        String minThreads = (minThreads_ == -1) ? "No limit" : new Integer(minThreads_).toString();
        trace.trace(4, "maxThreads = " + maxThreads);
        trace.trace(4, "minThreads = " + minThreads);
        trace.trace(4, "maxIdleTime = " + maxIdleTime_);
        trace.trace(4, "numThreads = " + availableThreads_.size());
        trace.trace(4, "pendingJobs = " + pendingJobs_.size());
        // Busy count is total minus idle; for example, 5 threads with 2 idle gives 3.
        trace.trace(4, "jobsInProgress = " + (availableThreads_.size() - findNumIdleThreads()));
        trace.trace(4, "<<< dumpStats");
    }

    /**
     * Callers must hold the pool monitor, since the list and flags change under it.
     */
    private int findNumIdleThreads() {
        int count = 0;
        int n = availableThreads_.size();
        for (int i=0 ; i<n ; i++)
            if (((ThreadElement)availableThreads_.get(i))._idle)
                count++;
        return count;
    }

    private int findFirstIdleThread() {
        int n = availableThreads_.size();
        for (int i=0 ; i<n ; i++)
            if (((ThreadElement)availableThreads_.get(i))._idle)
                return i;
        return -1;
    }

    /**
     * Matches on Thread.currentThread(), so it means something only when called from a pool
     * thread.
     */
    private int findMe() {
        int n = availableThreads_.size();
        for (int i=0 ; i<n ; i++)
            if (((ThreadElement)availableThreads_.get(i))._thread==Thread.currentThread())
                return i;
        return -1;
    }
    /**
     * Removes at most one entry, and does nothing if the current thread is absent.
     */
    private void removeMe() {
        int n = availableThreads_.size();
        for (int i=0 ; i<n ; i++) {
            if (((ThreadElement)availableThreads_.get(i))._thread==Thread.currentThread()) {
                availableThreads_.remove(i);
                break;
            }
        }
    }

    /**
     * -1 is the sentinel for no limit in all three settings.
     */
    private int maxThreads_  = -1; // No limit per default
    private int minThreads_ = -1;  // No limit per default
    private int maxIdleTime_ = -1; // no limit per default

    private Vector pendingJobs_ = new Vector();
    private Vector availableThreads_ = new Vector();
    /**
     * A separate monitor lets addJob wait for the queue to drain without holding the pool monitor.
     */
    private Object emptyLock_ = new Object();

    private static int counter = 0;
	
    private static Trace trace = new Trace(ThreadPool.class.getName());
    Preferences prefs_ = Preferences.getInstance();
}
