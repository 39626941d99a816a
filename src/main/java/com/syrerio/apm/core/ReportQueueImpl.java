package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

/* class ReportQueueImpl: a report queue kept as a linked list of reports grouped
 * by operation id and saved to disk.
 */
public class ReportQueueImpl implements Serializable, ReportQueue {
    public static final String bin_copyright =
	"\n\nLicensed Materials - Property of IBM \n5698-SWD \n" +
	"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    
    /** the constructor: the queue is backed up to repqueue.dat in the working directory
     */
    public ReportQueueImpl() {
        super();
            String queueFileName=new String(Preferences.getInstance().getValue("EXECUTER", "working_dir")+System.getProperty("file.separator")+"repqueue.dat");
            queue_ = new LinkedList();
            queue_index = new Hashtable();
            setFile(queueFileName);
    }
    
    /**
     * This method is in charge to add a report to the queue.
     * @param report the report to insert in the report queue
     * @return true if it was the first report with his operation id on the queue
     * @throws Exception
     */
    synchronized public boolean addReport(Report report) throws Exception {
        boolean firstInList = false;
        String opID = report.getOperationID();
        
        // Hashtable rejects null keys, so a report with a null operation id throws
        // NullPointerException here.
        ReportList lastElement = (ReportList)queue_index.get(opID);
        // The contains check starts a new group at the tail instead of adding to a group that is
        // no longer queued.
        if (lastElement == null || !queue_.contains(lastElement)) {
            lastElement = new ReportList(opID);
            queue_.addLast(lastElement);
            queue_index.put(new String(opID), lastElement);
            firstInList = true;
        }
        
        lastElement.addReport(report);
        // The whole queue is rewritten on every add. If saving fails, the report is already in
        // memory and the exception reaches the caller.
        saveQueue();
        
        return firstInList;
    }
    
    /**
     * This method returns a vector containing reports related to the same operation id from the report queue
     * without removing them.
     * @return a vector containing reports related to the same operation id
     * @throws Exception
     */
    synchronized public Vector getReports() throws Exception {
        // An empty queue gives null, not an empty vector.
        if (queue_.size() == 0) {
            return null;
        }
        ReportList first = (ReportList)queue_.getFirst();
        // The group stays queued but leaves the index, so later reports with the same id start a
        // new group behind it. The returned vector is the group's own list.
        queue_index.remove(first.getOperationID());
        return first.getReports();
    }
    
    /**
     * This method is in charge to remove all the reports related to the same operation id
     * from the report queue
     * @return a vector containing reports related to the same operation id
     * @throws Exception
     */
    synchronized public Vector removeReports() throws Exception {
    	return removeReports(true);
    }
    
    /**
 	 * This method is in charge to remove all the reports related to the same operation id
 	 * from the report queue. The modified queue will be flushed if indicated by the parameter.
     * @param flush if true, the modified queue is saved
     * @return a vector containing reports related to the same operation id
     * @throws Exception
     */
    synchronized public Vector removeReports(boolean flush) throws Exception {
        if (queue_.size() == 0) {
            return null;
        }
        ReportList first = (ReportList)queue_.removeFirst(); 
        if (queue_index.get(first.getOperationID()) == first) {
            queue_index.remove(first.getOperationID());
        }
        // With flush false, the file still holds the removed group until the next save.
        if (flush) {
	        saveQueue();
        }
        return first.getReports();
    }
    
    /**
     * This method loads the queue from disk. If the queue wasn't backed up
     * a new report queue is returned.
     * @return a report queue
     * @throws Exception
     */
    public static ReportQueue loadQueue() throws Exception {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        ReportQueueImpl queue = null;
        // Any failure, including a missing or unreadable file, yields a fresh empty queue instead
        // of an exception.
        try{
         String queueFileName=new String(Preferences.getInstance().getValue("EXECUTER", "working_dir")+System.getProperty("file.separator")+"repqueue.dat");
         fis = new FileInputStream(queueFileName);
         ois = new ObjectInputStream(fis);
         queue = (ReportQueueImpl)ois.readObject();
         // queueFile_ is transient and its initializer does not run on deserialization, so the
         // path must be set again here.
         queue.setFile(queueFileName);
         ois.close();
        } catch (Exception e){
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ce) {
                }
            }
            queue = new ReportQueueImpl();
        }
        return queue;
    }
    
    /** This method returns the report count
     * @return a int representing the report count
     */
    synchronized public int getReportCount(){
        // Counts operation-id groups, not single reports.
        return queue_.size();
    }
    
    /** This method sets the backup file name
     * @param name the backup file name
     */
    private void setFile(String name){
        queueFile_ = name;
    }

    /**
     * This method save the queue to disk.
     * @throws Exception
     */
    private void saveQueue() throws Exception {
		ObjectOutputStream oos = null;
		try {
			// FileOutputStream truncates the file first, so an interrupted write leaves a partial
			// file that loadQueue then replaces with an empty queue.
			oos = new ObjectOutputStream(new FileOutputStream(queueFile_));
			oos.writeObject(this);	
			oos.flush();
		} catch (IOException e) {
			throw e;
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (Exception e) {
				}
			}
		}
	}
    
    /**
     * The class is static so that serializing a group does not pull in the enclosing queue.
     */
    private static class ReportList implements Serializable {
        private String operationID_;
        private Vector reports_;
        
        public ReportList(String operationID) {
            operationID_ = operationID;
            reports_ = new Vector();
        }
        
        public void addReport(Report report) throws Exception {
            reports_.addElement(report);
        }
        
        public Vector getReports() {
            return reports_;
        }
        
        public String getOperationID() {
            return operationID_;
        }
    }
    
    /**
     * Writes to the same repqueue.dat the engine uses. Both reports share test_op, so they land in
     * one group.
     */
    public static void main(String args[]) throws FileNotFoundException, Exception {
        ReportQueue prq = 
            new ReportQueueImpl();
        String ttargets[] = {"tg1", "tg2"};
        Object data[] = null;
        Report tr1 = new Report(ttargets, 0, "test_op", "Success");
        String ttargets1[] = {"tg3", "tg4"}; 
        String[] ttt = ttargets1; 
        Report tr2 = new Report(ttargets1, 1, "test_op", "Failure");
        prq.addReport(tr1);
        prq.addReport(tr2);
        loadQueue();
    }

    private LinkedList queue_;
    private Hashtable queue_index;
    /**
     * Only newly constructed queues get this value; loaded ones rely on setFile.
     */
    private transient String queueFile_=new String(Preferences.getInstance().getValue("EXECUTER", "working_dir")+System.getProperty("file.separator")+"repqueue.dat");
}
