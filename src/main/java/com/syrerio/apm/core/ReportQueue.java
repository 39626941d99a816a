package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedList;

/**
 * The ReportQueue class is an implementation of a FIFO queue of Report objects.
 * The ReportQueue is saved on disk every time a Report is added or removed,
 * and can be restored with loadQueue().
 * The public instance methods of this class are synchronized.
 *
 */
public class ReportQueue implements Serializable{
	public static final String	bin_copyright =
		"\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * Only this list is written to disk. Reports are added at the tail and removed from the head,
	 * so the order is first in, first out.
	 */
	private LinkedList queue_;
	/**
	 * Transient, so the path is not stored in the file. Deserialization does not run this
	 * initializer, so a loaded queue has a null path until setFile is called.
	 */
	private transient String queueFile_ = new StringBuffer().append(
											Preferences.getInstance().getValue("EXECUTER", "working_dir"))
											.append(System.getProperty("file.separator")).append(
											"repqueue.dat").toString();


	/**
	 * Constructs a ReportQueue object.
	 */
	public ReportQueue() {

		// This path must match the one built in loadQueue, or saves and loads would use different
		// files.
		String queueFile = new StringBuffer().append(
							Preferences.getInstance().getValue("EXECUTER", "working_dir"))
							.append(System.getProperty("file.separator")).append(
							"repqueue.dat").toString();
		queue_ = new LinkedList();
		setFile(queueFile);

		return;
	}


	/**
	 * Adds a report to the queue and writes the new entry to disk.
	 *
	 * @param rep    The report to add.
	 * @exception Exception	A generic exception.
	 */
	public synchronized void addReport(Report rep) throws Exception {
		queue_.addLast(rep);
		// The whole queue is rewritten on every add. If the write throws, the report stays in
		// memory but is missing from the file.
		saveQueue();
		return;
	}


	/**
	 * Obtains and removes a report from the queue and writes the new entry to
	 * disk.
	 *
	 * @return Report The report, or null if queue is empty.
	 * @exception Exception	A generic exception.
	 */
	public synchronized Report removeReport()
		throws Exception {
		return removeReport(true);
	}

	/**
	 * Removes the first element in the report queue.
	 * @param deleteFromFile true to write the shortened queue to disk.
	 * @return Report A report, or null if the queue is empty.
	 * @exception Exception	A generic exception.
	 */
	public synchronized Report removeReport(boolean deleteFromFile)
		throws Exception {
		if (queue_.size() == 0)
			return null;
		Report rep = (Report) queue_.removeFirst();
		// With false, the removal is only in memory. The file still holds the report, so a reload
		// before the next save returns it again.
		if (deleteFromFile)
			saveQueue();
		return rep;
	}

	/**
	 * Obtains a reference to the first report in the queue.
	 *
	 * @return Report	A reference to the report, or null if the queue is
	 *		empty.
	 * @exception Exception	A generic exception.
	 */
	public synchronized Report getReport()
		throws Exception {
		if (queue_.size() == 0)
			return null;
		return (Report) queue_.getFirst();
	}

	/**
	 * Loads a previously saved ReportQueue object. If an exception occurs
	 * (for example if the file cannot be found), it creates an empty
   * ReportQueue, containing only the filename.

	 * @return ReportQueue	The retrieved queue, or an empty queue.
	 * @exception Exception	A generic exception.
	 */
	public static ReportQueue loadQueue()
		throws FileNotFoundException, Exception {

		ReportQueue reportQueue = null;
		ObjectInputStream oi = null;
		FileInputStream fis = null;
		try {
			String queueFileName = new StringBuffer().append(
									Preferences.getInstance().getValue(
										"EXECUTER",
										"working_dir"))
									.append(
									System.getProperty("file.separator"))
									.append(
									"repqueue.dat").toString();
			// The file holds one serialized ReportQueue, written whole by saveQueue.
			fis = new FileInputStream(queueFileName);
			oi = new ObjectInputStream(fis);
			reportQueue = (ReportQueue) oi.readObject();
			// Required because queueFile_ is transient and null after readObject.
			reportQueue.setFile(queueFileName);
			oi.close();

		}
		catch (FileNotFoundException e) {
			//If the file doesn't exist
			//No exceptions are thrown.
			reportQueue = new ReportQueue();
		}
		catch (Exception e1) {
			// Any read failure gives an empty queue. The old file stays until the next save
			// overwrites it with the empty contents.
			reportQueue = new ReportQueue();
		}
		finally {
			try {
				if (oi != null)
					oi.close();
				else if (fis != null)
					fis.close();
			}
			catch (IOException e2) {
			}
		}
		return reportQueue;
	}

	/**
	 * Obtains the number of report in the queue.
	 *
	 * @return The number of reports in the queue.
	 */
	public synchronized int getReportCount() {
		return queue_.size();
	}


	/**
	 * Sets the file path.
	 *
	 * @param filename	A String containing the full path to the file
	 *		where the report queue is located.
	 */
	private void setFile(String filename) {

		queueFile_ = filename;
		return;
	}


	/**
	 * Writes the whole queue to file.
	 *
	 * @exception Exception	A generic exception.
	 */
	private void saveQueue()
		throws Exception {

		ObjectOutputStream oi = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(queueFile_);
			oi =
				new ObjectOutputStream(
					fos);
			// Serializes this object, so every queued Report must be serializable. Otherwise
			// writeObject throws NotSerializableException, an IOException.
			oi.writeObject(this);
			oi.close();
		}
		catch (IOException ioe) {
			throw ioe;
		}
		finally {
			try {
				if (oi != null)
					oi.close();
				else if (fos != null)
					fos.close();
			}
			catch (IOException e) {
			}
		}

		return;
	}


	/**
	 * Adds two reports, which writes the file twice, then reads it back and discards the result.
	 */
	public static void main(String[] args)
		throws FileNotFoundException, Exception {

		ReportQueue q = new ReportQueue();

		// testing add
		String[] tags = { "tg1", "tg2" };
		Report reps1 = new Report(tags, 0, "test_op", "Success");
		String[] tags2 = { "tg3", "tg4" };
		Report reps2 = new Report(tags2, 1, "test_op", "Failure");
		q.addReport(reps1);
		q.addReport(reps2);
		ReportQueue.loadQueue();
		return;
	}
}
