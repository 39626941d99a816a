/*
 * Gives a worker thread a set of priority-ordered message lists that other threads feed through
 * postMessage and that the subclass drains with getMessage. Posting clamps the priority to the
 * last list and skips a message whose hash code is already in that list. When a file name was
 * given, a SerializedThreadMessage is also recorded in a per-list SerializedQueue. Plain messages
 * leave the list when taken, while serialized ones are only flagged and stay until removeMessage
 * drops them from the list, the hash set and the SerializedQueue. Callers can block in isStarted
 * until the subclass calls setIsStarted.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

abstract public class APMThread extends Thread {
    public final static String bin_copyright = 
    "\n\nLicensed Materials - Property of Acme Software \n" +
    "5698-SWD \n" +
    "(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	protected boolean isStarted = false;
	private APMThread.ThreadQueue queue;
	private String fileMessageQueue = null;

	private static class ThreadQueue {
    public final static String bin_copyright = 
    "\n\nLicensed Materials - Property of Acme Software \n" +
    "5698-SWD \n" +
    "(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
		private Trace trace = new Trace(getClass().getName());
		/**
		 * Number of lists; index 0 is scanned first, so lower priority numbers are served first.
		 */
		protected int numOfQueues;
		protected LinkedList[] messageQueues_;
		/**
		 * Per list, the hash codes of queued messages that carry one; used to drop duplicate
		 * posts.
		 */
		protected HashSet[] messagesHashes_;
		/**
		 * Set true just before waiting in getMessage and false once it returns.
		 */
		protected boolean isIdle_ = false;
		/**
		 * Stays null without a file name, which makes serializing and deleting serialized messages
		 * no-ops.
		 */
		protected SerializedQueue[] serializedQueue = null;

		public ThreadQueue(int numOfQueues, String fileMessageQueue) {
			this.numOfQueues = numOfQueues;
			this.messageQueues_ = new LinkedList[this.numOfQueues];
			this.messagesHashes_ = new HashSet[this.numOfQueues];
			if (fileMessageQueue != null) {
				this.serializedQueue = new SerializedQueue[this.numOfQueues];
			}

			// Initialize all queues
			for (int inx = 0; inx < this.numOfQueues; ++inx) {
				this.messageQueues_[inx] = new LinkedList();
				this.messagesHashes_[inx] = new HashSet();
				if (fileMessageQueue != null) {
					CheckpointManager.createMessageDir();
					// For a name "q" and list 1 the file becomes the message directory followed by
					// "q_messages1".
					String serFileName = CheckpointManager.getMessageDir() + fileMessageQueue + "_messages";
					this.serializedQueue[inx] = new SerializedQueue(serFileName + inx);
				}
			}
		}

		public void removeMessage(ThreadMessage msg) throws IOException {
			int messageQueuePriority = queueIndex(msg);

			// Same monitor as getMessage and postMessage, so a message cannot be taken or posted
			// while it is being removed.
			synchronized (this.messageQueues_) {
				this.messageQueues_[messageQueuePriority].remove(msg);
				if (msg.getHashCode() != null) {
					this.messagesHashes_[messageQueuePriority].remove(msg.getHashCode());
					this.trace.trace(4, "getMessage remove '" + msg.getHashCode() + "' size="
							+ this.messagesHashes_[messageQueuePriority].size());
				}
				// getMessage leaves serialized messages in the list, so this is where they leave
				// it and their stored copy is deleted.
				if (msg instanceof SerializedThreadMessage) {
					deleteSerializedMessage((SerializedThreadMessage) msg);
				}
			}
		}

		private int queueIndex(ThreadMessage msg) {
			int priority = msg.getQueuePriority();
			// Priorities past the last list fall into it; with 3 lists, priority 5 maps to index
			// 2.
			return priority >= this.numOfQueues ? this.numOfQueues - 1 : priority;
		}

		private void deleteSerializedMessage(SerializedThreadMessage message) throws IOException {
			if (this.serializedQueue == null) {
				return;
			}
			int messageQueuePriority = queueIndex(message);
			synchronized (this.serializedQueue[messageQueuePriority]) {
				this.serializedQueue[messageQueuePriority].removeObject(message);
			}
		}

		// Blocks until a message is available; queues are scanned in priority order.
		protected ThreadMessage getMessage() {
			ThreadMessage nextMessage = null;
			synchronized (this.messageQueues_) {
				try {
					do {
						// Stops at the first list that yields a message, so a lower index always
						// wins.
						for (int inx = 0; nextMessage == null && inx < this.numOfQueues; ++inx) {
							if (this.messageQueues_[inx].size() != 0) {
								nextMessage = getFirstFreeMessage(this.messageQueues_[inx], inx);
								// Flag 1 marks the message as handed out, so later scans skip it
								// while it is still queued.
								if (nextMessage != null && nextMessage instanceof SerializedThreadMessage) {
									((SerializedThreadMessage) nextMessage).setFlag(1);
								}
							}

						}

						if (nextMessage == null) {
							this.isIdle_ = true;
							// Released by notifyAll in postMessage; the loop then rescans every
							// list.
							this.messageQueues_.wait();
						}
					} while (nextMessage == null);
				} catch (InterruptedException e) {
				}
				this.isIdle_ = false;
				// If the wait is interrupted, the loop is left with nextMessage still null and
				// null is returned.
				return nextMessage;
			}
		}
		
		private ThreadMessage getFirstFreeMessage(LinkedList list, int inx) {
			synchronized (list) {
				Iterator iter = list.iterator();
				ThreadMessage nextMessage = null;
				while (iter.hasNext()) {
					nextMessage = (ThreadMessage) iter.next();
					// Plain messages are removed with their hash code, so the same hash may be
					// posted again.
					if (!(nextMessage instanceof SerializedThreadMessage)) {
						iter.remove();
						if (nextMessage != null && nextMessage.getHashCode() != null) {
							this.messagesHashes_[inx].remove(nextMessage.getHashCode());
							this.trace.trace(4, "getMessage remove '" + nextMessage.getHashCode() + "' size="
									+ this.messagesHashes_[inx].size());
						}
						break;
					} else {
						// A serialized message with flag 0 is returned without being removed; a
						// flagged one is skipped, giving null if every entry is flagged.
						if (((SerializedThreadMessage) nextMessage).getFlag() == 0)
							break;
						nextMessage = null;
					}
				}
				return nextMessage;
			}
		}

		// Adds a message to the message queue
		public void postMessage(ThreadMessage msg, boolean memOnly) {
			synchronized (this.messageQueues_) {
				int messageQueuePriority = msg.getQueuePriority();

				if (messageQueuePriority >= this.numOfQueues) {
					messageQueuePriority = this.numOfQueues - 1;
				}

				// A duplicate is neither queued nor serialized, but waiting threads are still
				// notified below.
				if (msg.getHashCode() != null && this.messagesHashes_[messageQueuePriority].contains(msg.getHashCode())) {
					this.trace.trace(4, "postMessage skipping '" + msg.getHashCode() + "'");
				} else {
					// Stored before queueing, so the stored copy exists by the time a consumer can
					// see the message.
					if (msg instanceof SerializedThreadMessage)
						serializeMessage((SerializedThreadMessage) msg, memOnly);
					this.messageQueues_[messageQueuePriority].addLast(msg);
					if (msg.getHashCode() != null) {
						this.messagesHashes_[messageQueuePriority].add(msg.getHashCode());
						this.trace.trace(4, "postMessage adding '" + msg.getHashCode() + "' size="
								+ this.messagesHashes_[messageQueuePriority].size());
					}
				}
				this.messageQueues_.notifyAll();
			}
		}

		public void postMessage(ThreadMessage msg) {
			postMessage(msg, false);
		}

		private void serializeMessage(SerializedThreadMessage serializedAPMMessage, boolean memOnly) {
			if (serializedQueue == null) {
				return;
			}
			int inx = queueIndex(serializedAPMMessage);
			synchronized (serializedQueue[inx]) {
				try {
					if (!memOnly) {
						serializedQueue[inx].serializeObject(serializedAPMMessage);
					} else {
						serializedQueue[inx].addObjectToList(serializedAPMMessage);
					}

				} catch (Exception e) {
					// The exception is only printed, and postMessage still adds the message to its
					// list.
					e.printStackTrace();
				}
			}
		}

		public synchronized boolean isIdle() {
			return this.isIdle_;
		}
	}

	public APMThread(int numOfQueues, String fileMessageQueue) {
		this.queue = new APMThread.ThreadQueue(numOfQueues, fileMessageQueue);
	}

	public APMThread() {
		this(1, null);
	}

	public APMThread(String fileMessageQueue) {
		this(1, fileMessageQueue);
	}

	public void postMessage(ThreadMessage msg) {
		postMessage(msg, false);
	}
	public void postMessage(ThreadMessage msg, boolean memOnly) {
		this.queue.postMessage(msg, memOnly);
	}

	protected ThreadMessage getMessage() {
		return queue.getMessage();
	}

	// Wait until isStarted is set
	public synchronized boolean isStarted() throws Exception {
		// Loops on the flag so a wakeup before setIsStarted does not return early; the result is
		// therefore always true.
		while (!this.isStarted) {
			wait();
		}
		return this.isStarted;
	}

	public boolean isIdle() {
		return queue.isIdle();
	}

	protected synchronized void setIsStarted() {
		this.isStarted = true;
		this.notifyAll();
	}
	
	/**
	 * Locks this thread object as well as the list lock taken inside ThreadQueue.removeMessage.
	 */
	protected synchronized void removeMessage(ThreadMessage message) throws Exception {
		queue.removeMessage(message);
	}
}
