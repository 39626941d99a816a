package com.syrerio.apm.core;

import java.util.LinkedList;

/**
 * This class represents the base for threads that process
 * ThreadMessages taken from a queue.
 *
 * @see ThreadMessage
 */
public abstract class APMThread extends Thread {


    public static final String bin_copyright =
	"\n\nLicensed Materials - Property of Acme Software " +
	"\n5698-SWD " +
	"\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
	"\nUS Government Users Restricted Rights - Use, duplication or " +
	"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    /**
     * Post a message to the thread handler
     *
     * @param message Message to be processed
     */
    public void postMessage (ThreadMessage message) {
	synchronized (messageQueue_) {
	    messageQueue_.addLast (message);
	    messageQueue_.notify ();
	}
    }

    /**
     * Gets a message from the queue. It blocks waiting for a message
     * if the queue is empty.
     *
     * @return The message
     */
    protected ThreadMessage getMessage()  {
	synchronized (messageQueue_) {
	    try {
		while (messageQueue_.size() == 0) {
		    isIdle_ = true;
		    messageQueue_.wait();
		}
	    }
	    catch (InterruptedException ie) {
	    }
	    isIdle_ = false;
	    return ((ThreadMessage) messageQueue_.removeFirst());
	}
    }

    /**
     * Can be used by threads to block until the
     * initialization is complete.
     * Threads are expected to call setIsStarted() once they have
     * finished their initialization process.
     *
     * @return true once the initialization is complete
     *
     * @see #setIsStarted()
     */
    public synchronized boolean isStarted() throws Exception {
	    while (!isStarted)
		wait ();
	    return true;
    }

    public synchronized boolean isIdle()
    {
        return isIdle_;
    }

    protected synchronized void setIsStarted ()
    {
        isStarted = true;
        notify ();
    }

    /**
     * List used to post messages
     */
    protected LinkedList messageQueue_ = new LinkedList();

    protected boolean isStarted = false;

    protected boolean isIdle_ = false;
}
