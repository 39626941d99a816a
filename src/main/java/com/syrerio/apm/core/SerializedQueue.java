/*
 * Keeps an in-memory list of messages that mirrors one file of serialized objects, and reloads
 * messages from such files. Adding goes through serializeObject, which appends the object to the
 * file inside a SerializationHandler transaction (backup, pending marker, append, commit marker)
 * and then adds it to the list. Removing drops the entry from the list and rewrites the whole file
 * from what remains, or deletes the file when nothing remains. The list object is the monitor for
 * list changes and file writes. Static helpers find files by name prefix or suffix and replay a
 * committed file's messages into APMHandler.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * SerializedQueue.java
 * 
 * Major classes: SerializedQueue Key words : Java SE Queue data structure
 * Serialization
 * 
 */

public class SerializedQueue {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Vendor \n5698-SWD \n(C)Copyright Acme Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
    /**
     * The trace is named after the class that loadClass resolves by name, cached in
     * serializedQueueClass; that field has no initializer, so it is still null here and this
     * expression assigns it.
     */
    private static Trace trace = new Trace(((SerializedQueue.serializedQueueClass != null) ? SerializedQueue.serializedQueueClass : (SerializedQueue.serializedQueueClass = loadClass("com.syrerio.apm.core.SerializedQueue"))).getName());

    /**
     * In-memory mirror of the file's contents, kept in insertion order; it is also the lock for
     * every change to the list or the file.
     */
    private java.util.ArrayList list = null;
	/**
	 * Null when built with the no-arg constructor; any write then fails in new File(null) with a
	 * NullPointerException until setFilePath supplies a path.
	 */
	private String filePath = null;
 
    /**
     * Creates a new instance of serializableQueue
     */
    public SerializedQueue() {
        this(null);
    }

    public SerializedQueue(String serializationFile) {
        super();
        trace.trace(4, ">>> SerializedQueue");
        trace.trace(4, "serializationFile = " + serializationFile);
        if (serializationFile != null) {
	      	this.filePath = serializationFile;
        }
        // Created even when no path is given, so getSize and addObjectToList work on a queue that
        // has no file.
        this.list = new java.util.ArrayList();
        trace.trace(4, "<<< SerializedQueue");
    }

    /**
     * Serializes the object into the queue file and adds it to the queue
     * 
     * @param obj
     * @throws java.io.IOException
     */
    public void serializeObject(java.io.Serializable obj) throws java.io.IOException {
        // Appends obj to the file in its own transaction and also adds it to the list.
        this.serializeObject(null,obj,true);
    }

    /**
     * Serialize the object into the queue Add in the internal queue
     */
    public void serializeObject(SerializationHandler file, java.io.Serializable obj, boolean bAddObject)
        throws java.io.IOException {

        // With a handler, the caller owns the transaction and only the append happens here, as in
        // serializeList. Without one, a new handler wraps the single append:
        // beginTransaction(true) copies the file to its .bckp backup instead of renaming it, so
        // the existing objects stay in place and the new one follows them. Holding the list lock
        // keeps the file append and the list add in step across threads.
        synchronized (list) {
           if(file != null){
				file.serializeObject(obj);
				
			}else{
				SerializationHandler sh = 
					new SerializationHandler(new File(filePath));
				sh.beginTransaction(true);
				sh.serializeObject(obj);
				sh.endTransaction();
			} 
           if (bAddObject) {
               // bAddObject is false while existing entries are being rewritten, since they are
               // already in the list and would otherwise be duplicated.
               addObjectToList(obj);
           }

        }

    }

    /**
     * Returns the list size after the add, e.g. 3 when two entries were already queued; only
     * memory changes here, not the file.
     */
    public int addObjectToList(java.io.Serializable obj) {
        trace.trace(4, ">>> addObjectToList");
        synchronized (list) {
            list.add(obj);
            int lSize = list.size();
            trace.trace(4, "<<< addObjectToList list size = " + lSize);
            return lSize;
        }
    }

	public void removeObject(SerializedThreadMessage serializedThreadMessage)throws java.io.IOException {
        trace.trace(4, ">>> removeObject");
      
     	// An empty list returns without touching the file; remove uses equals and drops only the
     	// first match, and the file is rewritten even when nothing matched.
     	synchronized (list) {
        	if(this.list != null){
            	if(this.list.size() != 0){
					trace.trace(4, "list size =" + this.list.size());
					this.list.remove(serializedThreadMessage);	
					serializeList();
				}
           	}
        }
		trace.trace(4, "<<<< removeObject");
    }

    
    /**
     * when a message is removed from the queue the queue must be rewritten into
     * the file without the message removed
     */

    private void serializeList() throws java.io.IOException {
        trace.trace(4, ">>> serializeList");
		
		File file = new File(this.filePath);
        synchronized (this.list) {
            if(this.list != null && this.list.size() !=0) {
				SerializationHandler sh = 
					new SerializationHandler(file);
				// beginTransaction(false) renames the current file to the backup, so the master is
				// recreated holding only the pending marker before the remaining entries are
				// appended. If the process stops midway, the pending marker makes isValidFile
				// reject the file and manageBckpFiles restores the backup.
				sh.beginTransaction(false);
				trace.trace(4, "list.size== "+ this.list.size()); 
				Iterator it=list.iterator();
				Object entry=null;
				while(it.hasNext()){
					entry = it.next();
					// Every entry must be a SerializedThreadMessage or this cast throws
					// ClassCastException; the list lock is re-entered, which Java monitors allow
					// for the same thread.
					serializeObject(sh,(com.syrerio.apm.core.SerializedThreadMessage)entry,false);
				}
				sh.endTransaction();
			}else{
				//delete the file then return
				trace.trace(4, "no more message on queue");
				// With nothing left, the file itself is deleted instead of being left with only a
				// marker.
				SerializationHandler.deleteSerializationFile(file);
			}
		}
        trace.trace(4, "<<< serializeList");
    }

    public int getSize() {
        return this.list.size();
    }

    /**
     * initialize the serialized queue with message from file containing input
     * parameter as part of name
     * 
     * @param serializationFileNamePart
     */
    public static void loadSerializedQueue(String serializationFileNamePart) {
        trace.trace(4, ">>>> loadSerializedQueue");
        // Names match when they start with the given part plus "_messages", e.g. part "Q1" matches
        // any name beginning "Q1_messages"; a null array, from a missing directory, is skipped
        // silently.
        String serializationDir = CheckpointManager.getMessageDir();
        trace.trace(4, "serializationDir = " + serializationDir);
        File path = new File(serializationDir);
        String searchName = serializationFileNamePart + "_messages";

        File[] files = SerializedQueue.getFiles(searchName, path);
        if (files != null) {
            if (files.length != 0) {
                for (int index = 0; index < files.length; index++) {
                    // Files are replayed in listing order, which File.listFiles does not guarantee
                    // to be sorted.
                    SerializedQueue.loadMessagesFromFile(files[index]);
                }
            } else {
                trace.trace(4, "message file not found");
            }
        }
        trace.trace(4, "<<<< loadSerializedQueue");
    }

    public static File[] getFiles(final String fileName, File path) {
        return getFiles(fileName,path,false);
    }

    /**
     * take all file which name starts with the fileName argument,
     * or ends with it when takeOnEnd is true
     * 
     * @param fileName =
     *            file name
     * @param path =
     *            directory to search
     */
    public static File[] getFiles(final String fileName, File path, final boolean takeOnEnd) {
        // Returns null, not an empty array, when path is null or not a directory, so callers must
        // check for null.
        File[] files = null;
        if (path != null && path.isDirectory() == true) {
            files = path.listFiles(new java.io.FilenameFilter() {
                public boolean accept(File dir, String name) {
                    boolean isAccept = false;
                    // E.g. ".bckp" with takeOnEnd true matches "a_messages.bckp"; with takeOnEnd
                    // false it matches only names that begin with ".bckp".
                    if ((!takeOnEnd && name.startsWith(fileName))
                        || (takeOnEnd && name.endsWith(fileName))){
                        trace.trace(4, "file found is " + name);
                        isAccept = true;
                    }                        
					
                    return isAccept;
                }
            });
        }
        return files;
    }

    public static File[] getFiles(final String startWith, final String onEnd,
        File path) {
        File[] files = null;
        if (path != null && path.isDirectory() == true) {
            files = path.listFiles(new java.io.FilenameFilter() {
                public boolean accept(File dir, String name) {
                    boolean isAccept = false;
                    // Both the prefix and the suffix must match; a null startWith or onEnd accepts
                    // no file.
                    if (startWith != null && name.startsWith(startWith)) {
                        if (onEnd != null && name.endsWith(onEnd)) {
                            trace.trace(4, "file found is " + name);
                            isAccept = true;
                        }
                    }
                    return isAccept;
                }
            });
        }
        return files;
    }

    public static String extractPlanId(File messageFile) {
        String planId = null;
        if (messageFile != null) {
            String fileName = messageFile.getName();
            if (fileName.startsWith("QueueAction")) {
                // firstIndex is 11, the prefix length, so its -1 check always passes; the id ends
                // at the next '_' searched from index 12. For "QueueAction42_7_x" that '_' is at
                // 13, giving plan id "42".
                int firstIndex = "QueueAction".length();
                int secondIndex = fileName.indexOf("_", (firstIndex + 1));
                if (firstIndex != -1 && secondIndex != -1) {
                    planId = fileName.substring(firstIndex, secondIndex);
                }
            }
        }
        return planId;
    }
    public static String extractActivityId(File messageFile) {
        String activityId = null;
        if (messageFile != null) {
            String fileName = messageFile.getName();
            if (fileName.startsWith("QueueAction")) {
                int firstIndex = "QueueAction".length();
                // The search starts at index 11, so for "QueueAction42_7_x" secondIndex is 13,
                // thirdIndex is 15 and the activity id is "7"; names with fewer than two '_' after
                // the prefix give null.
                int secondIndex = fileName.indexOf("_", (firstIndex));
                int thirdIndex = fileName.indexOf("_", (secondIndex + 1));
                if (firstIndex != -1 && secondIndex != -1 && thirdIndex != -1) {
                    activityId = fileName.substring((secondIndex + 1), thirdIndex);
                }
            }
        }
        return activityId;
    }
    /* Associate a file to a queue */
    private void setFile(String serializationFile){
        this.filePath = serializationFile;
    }

    public static void loadMessagesFromFile(File file) {
        trace.trace(4, ">>>> loadMessagesFromFile");
        trace.trace(4, "loading messages from file = "
            + file.getAbsolutePath());
        boolean bCorruptedFileFounded = false;
        java.io.ObjectInputStream ois = null;
        SerializedThreadMessage msg = null;
        java.io.FileInputStream fis = null;
        java.io.BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            ois = new java.io.ObjectInputStream(bis);

            //check if the file is a valid message file
            int value = ois.readInt();
            // Only a file whose leading int is the commit marker is replayed; a pending marker
            // means its transaction never ended, so the file is treated as corrupted and deleted
            // below.
            if (value == SerializationHandler.MARKER_COMMIT) {
				trace.trace(4, "valid file read it");
            	while (true) {
					// Reading stops at a null object or, in the usual case, at EOFException after
					// the last appended object.
					if ((msg = (SerializedThreadMessage) ois.readObject()) == null) {
						break;
					}
					//set recovered to true
					msg.isRecovered(true);
					// isRecovered is set after reading, so whatever value was stored in the file
					// is overridden.
					APMHandler.getInstance().postMessage(msg, true);
					trace.trace(4, "message added to the serialized queue");
                
            	}
			} else {
				bCorruptedFileFounded = true;
			}
        } catch (EOFException eof) {
			trace.trace(4, "eof reached");
		} catch (Exception eof) {
            //file is corrupted
			bCorruptedFileFounded = true;
        } finally {
            try {
                fis.close();
            } catch (Exception e1) {
            }
            try {
                bis.close();
            } catch (Exception e1) {
            }
            try {
                ois.close();
            } catch (Exception e1) {
            }

        }
        // Any read failure other than end of file, including a wrong marker or a failed cast,
        // deletes the whole file; messages already posted from it before the failure stay posted.
        if (bCorruptedFileFounded) {
            if (file.delete()) {
                trace.trace(3, "corrupted file deleted");
            } else {
                trace.trace(3, "unable to remove file");
            }
        }

        trace.trace(4, "<<<< loadMessagesFromFile");
    }

    public java.lang.String getFilePath()

    {
        return this.filePath;
    }
    public void setFilePath(java.lang.String s)

    {
        this.filePath = s;
    }

    public ArrayList getList()

    {
        // Returns the live list, not a copy; changes made through it are not written to the file.
        return this.list;
    }
	/**
	 * Assigned by the trace initializer when the class loads.
	 */
	static Class serializedQueueClass;
	/* resolves a class by name, used to name the trace logger */
	static Class loadClass(String class_name) {
		Class localClass;
		try {
			localClass = Class.forName(class_name);
		} catch (ClassNotFoundException localClassNotFoundException) {
			// A missing class surfaces as NoClassDefFoundError, which fails initialization of the
			// class.
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
		return localClass;
	}
}
