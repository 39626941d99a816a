package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Queue of report lists, one file per operation ID in the message directory. The index holds only
 * IDs that are waiting; at most one list, the oldest, is held in memory while it is being
 * delivered.
 */
public class ReportQueueImpl2 implements Serializable, ReportQueue {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM "
		+ "\n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	/**
	 * Declaring the index data structure
	 */
	private Set reportsIndex_ = new HashSet(32);
	/**
	 * Declaring a data structure to save the current reports from the
	 * filesystem
	 */
	private ReportList currentReportList_ = null;
	private static transient String DAT_EXTENSION = ".dat";
	private static transient String PND_EXTENSION = ".pnd";
	private static transient String BKP_EXTENSION = ".bckp";
	private static transient String REP_LIST_PREFIX = "ReportList";
	private static transient String reportDir_ = CheckpointManager.getMessageDir();
	/**
	 * The trace mechanism from the Tivoli logging service
	 */
	private static transient Trace trace = new Trace(ReportQueueImpl2.class.getName());

	/**
	 * Writes the report to its operation ID's file inside a serializer transaction, then indexes
	 * the ID. Returns true only when the ID was not indexed before. A null report or null ID
	 * writes nothing and returns false. If serialization throws, the ID stays unindexed.
	 */
	public synchronized boolean addReport(Report report) throws Exception {
		trace.trace(4, ">>> addReport");
		boolean addedInList = false;

		if (report != null) {
			String targetID = report.getOperationID();
			if (targetID != null) {
				trace.trace(4, "odId:" + targetID);
				File reportFile = getReportFileFromOpId(targetID);
				SerializationHandler serializer = new SerializationHandler(reportFile);
				serializer.beginTransaction(true);
				serializer.serializeObject(report);
				serializer.endTransaction();
				if (!reportsIndex_.contains(targetID)) {
					reportsIndex_.add(targetID);
					addedInList = true;
				}
			}
		}
		trace.trace(4, "<<< addReport");
		return addedInList;
	}

	/**
	 * This method returns the reports of the oldest report list, loading it
	 * from the filesystem if it is not already in memory
	 */
	public synchronized Vector getReports() throws Exception {
		trace.trace(4, ">>> getReports");
		if (currentReportList_ == null) {
			trace.trace(4, "Loading reports from filesystem");
			/**
			 * Getting the list of report lists
			 */
			File[] reportFiles = SerializedQueue.getFiles(REP_LIST_PREFIX, DAT_EXTENSION, new File(reportDir_));
			int numFiles = reportFiles.length;
			// Picks the file with the smallest lastModified. The comparison is strict, so on a tie
			// the earlier array entry wins.
			if (numFiles > 0) {
				int older = -1;
				long lastModified = Long.MAX_VALUE;
				for (int i = 0; i < numFiles; i++) {
					long modDate = reportFiles[i].lastModified();
					if (modDate < lastModified) {
						older = i;
						lastModified = modDate;
					}
				}
				File reportFile = reportFiles[older];
				currentReportList_ = loadReportList(reportFile, true);
				if (currentReportList_ != null) {
					// Once loaded, the list leaves the index, so getReportCount no longer counts
					// it. Renaming to ".pnd" keeps the ".dat" scan from finding it again, and lets
					// recover() re-queue its reports after a restart if removeReports never ran.
					reportsIndex_.remove(currentReportList_.getOperationID());
					File renamedFile = new File(reportFile.getAbsolutePath() + PND_EXTENSION);
					if (!reportFile.renameTo(renamedFile)) {
						trace.trace(3, "Unable to rename the report list file to:" + renamedFile);
					}
				}
			}
		} else {
			trace.trace(4, "Reports already in memory");
		}
		trace.trace(4, "<<< getReports");
		// Returns null when no list file exists. Repeat calls return the same list until
		// removeReports clears it.
		return currentReportList_ != null ? currentReportList_.getReports() : null;
	}

	/**
	 * This method removes the current report list from the ReportQueue
	 */
	public synchronized Vector removeReports() throws Exception {
		return removeReports(true);
	}

	/**
	 * With removeFile false the ".pnd" file stays on disk, so recover() re-adds its reports on the
	 * next load. Returns null when no list is current.
	 */
	public synchronized Vector removeReports(boolean removeFile) throws Exception {
		trace.trace(4, ">>> removeReports");
		Vector reports = null;
		if (currentReportList_ != null) {
			File reportFile = getReportFileFromOpId(currentReportList_.getOperationID());
			// Rebuilds the name produced by the rename in getReports, e.g. "ReportListABC.dat"
			// plus ".pnd".
			File pendingReportFile = new File(reportFile.getAbsolutePath() + PND_EXTENSION);
			if (removeFile && !pendingReportFile.delete()) {
				trace.trace(3, "Unable to delete the report file:" + reportFile);
			}
			reports = currentReportList_.getReports();
			currentReportList_ = null;
		} else {
			trace.trace(4, "no current reports to remove");
		}
		trace.trace(4, "<<< removeReports");
		return reports;
	}
	/**
	 * This method returns the number of indexed report lists
	 */
	public synchronized int getReportCount() {
		return reportsIndex_.size();
	}
	/**
	 * This method restores the ReportQueue from the filesystem
	 */
	public static ReportQueue loadQueue() throws Exception {
		trace.trace(4, ">>> loadQueue");
		ReportQueueImpl2 rq = new ReportQueueImpl2();
		rq.recover();
		/**
		 * Getting the list of report files
		 */
		File[] reportFiles = SerializedQueue.getFiles(REP_LIST_PREFIX, new File(reportDir_));
		int numFiles = reportFiles.length;
		for (int i = 0; i < numFiles; i++) {
			File reportFile = reportFiles[i];
			String reportName = reportFile.getName();
			trace.trace(4, "Analyzing report file: " + reportName);
			int idxExtension = reportName.lastIndexOf('.');
			if (idxExtension != -1) {
				String extension = reportName.substring(idxExtension);
				trace.trace(4, "Extension: " + extension);
				if (extension.equalsIgnoreCase(DAT_EXTENSION)) {
					// The ID is the text between the prefix and the last dot, e.g.
					// "ReportListABC.dat" gives "ABC". The extension test ignores case, so ".DAT"
					// also matches.
					String distId = reportName.substring(REP_LIST_PREFIX.length(), idxExtension);
					trace.trace(4, "distId: " + distId);
					rq.addDistId(distId);
				} else {
					/**
					 * skipping file with wrong extension
					 */
					trace.trace(3, "Invalid file format. Skipping it");
				}
			} else {
				/**
				 * skipping file with wrong format
				 */
				trace.trace(3, "Invalid file format. Skipping it.");
			}
		}
		trace.trace(4, "<<< loadQueue");
		return rq;
	}

	/**
	 * This method checks for status files and recovers the data accordingly.
	 */
	private void recover() throws Exception {
		trace.trace(4, ">>> recover");
		File[] notFiles, distFiles;
		trace.trace(4, "Finding backup report files");
		/**
		 * before reading the report files, we need to check if some
		 * backup report file exists
		 */
		distFiles = SerializedQueue.getFiles(REP_LIST_PREFIX, BKP_EXTENSION, new File(reportDir_));
		int numDistFiles = distFiles.length;
		if (numDistFiles > 0) {
			for (int i = 0; i < numDistFiles; i++) {
				File distFile = distFiles[i];
				trace.trace(4, "Processing backup report file: " + distFile);
				//Original file to be recovered
				String original = distFile.getAbsolutePath();
				// Strips ".bckp", e.g. "x.bckp" gives "x".
				original = original.substring(0, original.length() - BKP_EXTENSION.length());
				trace.trace(4, "Original file: " + original);
				File originalFile = new File(original);
				// A readable original wins and the backup is dropped. Otherwise the original is
				// deleted before the rename, because File.renameTo onto an existing file can fail
				// depending on the platform.
				if (originalFile.exists() && SerializationHandler.isValidFile(originalFile)) {
					//the original file is valid.
					//We are going to delete the backup file
					trace.trace(4, "Found a valid original file. Deleting the backup");
					if (!distFile.delete()) {
						trace.trace(3, "Unable to delete the backup file");
					}
				} else {
					//first step: delete the current file
					if (originalFile.exists() && !originalFile.delete()) {
						trace.trace(3, "Unable to delete the original file");
					}
					//second step: rename the backup
					if (!distFile.renameTo(originalFile)) {
						trace.trace(3, "Unable to rename the backup to the original file");
					}
				}

			}
		}

		trace.trace(4, "Finding pending files");
		/**
		 * check for pending report files
		 */
		notFiles = SerializedQueue.getFiles(REP_LIST_PREFIX, PND_EXTENSION, new File(reportDir_));
		int numNotFiles = notFiles.length;
		if (numNotFiles > 0) {
			for (int i = 0; i < numNotFiles; i++) {
				File notFile = notFiles[i];
				trace.trace(4, "Processing the pending report file: " + notFile);
				ReportList rl = loadReportList(notFile, true);
				if (rl != null) {
					Vector reports = rl.getReports();
					if (reports != null) {
						Enumeration e = reports.elements();
						while (e.hasMoreElements()) {
							this.addReport((Report) e.nextElement());
						}
					}
				}
				//removing the pending status
				if (!notFile.delete()) {
					trace.trace(3, "Unable to delete the pending report file: " + notFile);
				}
			}
		}
		trace.trace(4, "<<< recover");
	}

	/**
	 * Reads an int marker, then Report objects until a null object or end of stream; EOFException
	 * is the normal end. Always returns a list, possibly empty, whose ID comes from the file name.
	 * Reports read before an error stay in the result. The file is deleted only when
	 * deleteIfInvalid is true.
	 */
	private ReportList loadReportList(File reportListFile, boolean deleteIfInvalid) {
		trace.trace(4, ">>> loadReportList");
		Report singleReport = null;
		ObjectInputStream inStream = null;
		FileInputStream fis = null;
		String distributionID = getOpIdFromFile(reportListFile);
		trace.trace(4, "Read distId:" + distributionID);
		boolean deleteFile = false;
		ReportList result = new ReportList(distributionID);
		try {
			fis = new FileInputStream(reportListFile);
			inStream = new ObjectInputStream(fis);
			int magic = inStream.readInt();
			// A file that does not start with this marker is treated as invalid.
			if (magic == SerializationHandler.MARKER_COMMIT) {
				//we have a valid file here
				trace.trace(4, "Got a valid report file. Deserializing it...");
				while ((singleReport = (Report) inStream.readObject()) != null) {
					result.addReport(singleReport);
				}
			} else {
				if (deleteIfInvalid) {
					trace.trace(3, "The file is invalid. Removing it");
					deleteFile = true;
				}
			}
		} catch (ReadActionException rae) {
			//meaning we have probably some errors
			trace.trace(3, "probably some error while reading");
			deleteFile = true;
		} catch (EOFException eofe) {
			//reached the end of the file
			trace.trace(4, "eof reached");
		} catch (Throwable t1) {
			trace.printStackTrace(2, "Error acessing serialization file ", t1);
			deleteFile = true;
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
			try {
				inStream.close();
			} catch (Exception e) {
			}
		}
		if (deleteFile && deleteIfInvalid) {
			if (reportListFile.delete()) {
				trace.trace(3, "file deleted");
			} else {
				trace.trace(3, "Unable to delete file " + reportListFile);
			}
		}

		trace.trace(4, "<<< loadReportList");
		return result;
	}
	/**
	 * inner class holding all the Reports of a distribution
	 */
	private class ReportList implements Serializable {
		public ReportList(String operationID) {
			operationID_ = operationID;
			reports_ = new Vector();
		}

		public void addReport(Report report) {
			reports_.addElement(report);
		}
		public Vector getReports() {
			return reports_;
		}
		private String operationID_;
		private Vector reports_;

		public String getOperationID() {
			return operationID_;
		}

	}
	/**
	 * Indexes the ID without checking that a file exists; loadQueue calls it only for ".dat" files
	 * it found.
	 */
	private void addDistId(String distId) {
		reportsIndex_.add(distId);
	}
	/**
	 * extract the distribution id from the file name
	 */
	private String getOpIdFromFile(File f) {
		String result = null;
		if (f != null) {
			String filename = f.getName();
			int startPos = REP_LIST_PREFIX.length();
			int endPos = filename.indexOf(DAT_EXTENSION);
			if (startPos > 0 && endPos > 0) {
				result = filename.substring(startPos, endPos);
			}
		}
		return result;
	}
	/**
	 * This method calculates the File path from the distId
	 */
	private File getReportFileFromOpId(String distId) {
		File result = null;
		if (distId != null) {
			String filename = reportDir_ + '/' + REP_LIST_PREFIX + distId + DAT_EXTENSION;
			result = new File(filename);
		}
		return result;
	}

}
