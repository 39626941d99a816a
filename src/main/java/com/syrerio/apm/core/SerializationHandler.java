package com.syrerio.apm.core;

import com.syrerio.apm.util.Trace;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * SerializationHandler.java
 *
 * Major classes: SerializationHandler
 * Key words   : Object Serialization
 */
public class SerializationHandler {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Vendor \n5698-SWD \n(C)Copyright Acme Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
	/* Mark put at the beginning of the file to certify file was not corrupted */
	/**
	 * MARKER_PENDING is written when the writing of the file is started,
	 * MARKER_COMMIT is written when file writing is completed
	 */
	public final static int MARKER_PENDING = 3456256;
	public final static int MARKER_COMMIT = 84535875;
	public static final String BCKP = ".bckp";

	static Class serializationHandlerClass;
	/**
	 * The trace is named after this class. loadClass turns a failed lookup into
	 * NoClassDefFoundError, which fails class initialization.
	 */
	private static Trace trace = new Trace(((serializationHandlerClass != null) ? serializationHandlerClass : (serializationHandlerClass = loadClass("com.syrerio.apm.core.SerializationHandler"))).getName());
	private File serializationFile = null;
	private File bckp = null;

	/**
	 * Creates a new instance of SerializationHandler initializing serialization
	 * file in the path passed as input
	 * 
	 * @param serializationFile
	 */
	public SerializationHandler(File serializationFile) {
		super();
		this.serializationFile = serializationFile;

	}

	/**
	 * Serialize on disk the input object
	 * 
	 * @param object
	 */
	public void serializeObject(Serializable object) {
		trace.trace(4, ">>> serializeObject");
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		// Nothing is written unless the file already exists, so writeMarker must have created it
		// first. A failed write is traced and rethrown to the caller; other cases are only traced.
		if (this.serializationFile != null) {
			if (this.serializationFile.exists()) {
				trace.trace(4, "filePath = " + this.serializationFile + " already exist");
				try {
					// true means append on end of file
					fos = new FileOutputStream(this.serializationFile.getAbsolutePath(), true);
					// create a stream to write on file
					// when the file already exist we must append the new data
					// in fact with the new writeheader field of objectoutputstream
					// we should write only new serialized object on file
					// readobject() should be called on objectinputstream in accordance
					// using readobject and not readunshared
					oos = new AppendObjectOutputStream(fos);
					oos.writeObject(object);
				} catch (Exception e) {
					trace.printStackTrace(2, "error during serialization", e);
					throw new java.lang.RuntimeException(e.getMessage());
				} finally {
					if (oos != null) {
						try {
							oos.close();
						} catch (Exception e2) {
							trace.printStackTrace(2, "Exception:", e2);
						}
					}
					try {
						fos.close();
					} catch (Throwable t) {
						trace.printStackTrace(2, "error during serialization", t);
					}
				}

			} else {
				trace.trace(3, "filePath = " + this.serializationFile + " doesn't exist");
			}
		} else {
			trace.trace(3, "serialization file is null !!!");
		}
		trace.trace(4, "<<< serializeObject");
	}

	/**
	 * Verify if the file is valid checking 2 markers MARKER_PENDING &
	 * MARKER_COMMIT
	 * 
	 * @param file
	 * @return
	 */
	public static boolean isValidFile(File file) {
		// Returns true only when the first int after the stream header is MARKER_COMMIT. A
		// missing, empty, truncated or pending file yields false.
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		boolean isValid = true;
		try {
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			int value = ois.readInt();
			// if marker is different from commit is not valid
			if (value != SerializationHandler.MARKER_COMMIT) {
				isValid = false;
			}
		} catch (StreamCorruptedException e) {
			isValid = false;
		} catch (FileNotFoundException e1) {
			isValid = false;
		} catch (IOException e) {
			isValid = false;
		} finally {
			try {
				ois.close();
			} catch (Throwable t) {

			}
			try {
				fis.close();
			} catch (Throwable t2) {

			}
		}
		return isValid;
	}

	/**
	 * Mark the beginning of serialization transaction
	 */
	public void beginTransaction(boolean bRandomAccess) {
		trace.trace(4, ">>> beginTransaction");

		// bckp stays null when there is no file yet, so endTransaction then has no backup to
		// delete.
		if (this.serializationFile != null && this.serializationFile.exists()) {
			bckp = new File(this.serializationFile.getAbsolutePath() + SerializationHandler.BCKP);
			trace.trace(4, "create backup file " + bckp);
			if(bRandomAccess == false){
				// Renaming moves the old content away, so writeMarker starts an empty file and
				// only objects written in this transaction end up in it.
				this.serializationFile.renameTo(bckp);
			} else {
				trace.trace(4, "copying file " + this.serializationFile);
				// Copying keeps the master content, so the marker is reset to PENDING in place and
				// new objects are appended after the existing ones.
				copyFile(this.serializationFile,bckp);
				trace.trace(4, "backup created ");

			}
		} else {
			trace.trace(3, "serialization file doesn't exist initialize it");
		}
		//If bRandomAccess == true backup 
		//must exist before to write marker
		//in fact after I will open with a RandomAccessFile 
		//the master file.
		writeMarker(false);

		trace.trace(4, "<<< beginTransaction");
	}

	/**
	 * Writes marker into master serialization file.
	 * When we open serialization file with RandomAccessFile the previous object stream 
	 * must be closed.
	 * When file is closed the commit marker has been written correctly into file.
	 */
	private void writeMarker(boolean bCommit){
		trace.trace(4, ">>> writeMarker");
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		RandomAccessFile raf = null;
		try {
			// "rw" opens without truncating, so only the header and marker at offset 0 are
			// rewritten and the rest of the file is kept.
			raf = new RandomAccessFile(this.serializationFile,"rw");
			fos = new FileOutputStream(raf.getFD());
			oos = new ObjectOutputStream(fos);
			if(bCommit){
				oos.writeInt(MARKER_COMMIT);
			}else{
				oos.writeInt(MARKER_PENDING);
			}
		}catch(FileNotFoundException e){
			// Only the message is kept; the cause is dropped.
			throw new java.lang.RuntimeException(e.getMessage());
		}catch(IOException e){
			throw new java.lang.RuntimeException(e.getMessage());
		}finally{
			try{
				// Flush and sync before closing so the marker is on disk before the caller goes
				// on, in particular before endTransaction deletes the backup.
				try{
					oos.flush();
					raf.getFD().sync();
				}catch(Exception e2){
				}
				try {
					oos.close();
				} catch (Exception e1) {
				}
				try {
					fos.close();
				} catch (Exception e1) {
				}
				try {
					raf.close();
				} catch (Exception e1) {
				}
			}catch(Exception e){
				
			}
		}
		trace.trace(4, "<<< writeMarker");
	}
	/**
	 * Mark the end of transaction Checks if file exists , and if is the case
	 * sets the COMMIT marker
	 */

	public void endTransaction() {
		trace.trace(4, ">>> endTransaction");
		if (this.serializationFile.exists()) {
			// Order matters: COMMIT is written only after all objects are appended, and the backup
			// is removed only after COMMIT is synced. At any crash point either a committed file
			// or the backup survives.
			writeMarker(true);
		}
		// delete backup file
		if (bckp != null) {
			if (bckp.delete()) {
				trace.trace(4, "backup file deleted:" + bckp);
			} else {
				trace.trace(4, "unable to delete backup file");
			}
		}

		trace.trace(4, "<<< endTransaction");
	}

	/**
	 * Looks for ".bckp" files in the given directory. If the corresponding
	 * message file is missing or not valid it is replaced by the backup,
	 * otherwise the backup is deleted
	 * 
	 * @param basePath
	 *            directory where the files are located
	 */
	public static void manageBckpFiles(String basePath) {
		// Recovery after an interrupted transaction. A committed message file wins and its backup
		// is dropped. A pending or unreadable one, or a missing one, is replaced by the backup.
		trace.trace(4, ">>> manageBckpFiles");
		File bckp = null;
		File[] files = SerializedQueue.getFiles(SerializationHandler.BCKP, new File(basePath), true);
		if (files != null && files.length != 0) {
			for (int i = 0; i < files.length; i++) {
				String filePath = files[i].getAbsolutePath();
				// Strips the suffix, e.g. "q_messages.bckp" gives "q_messages".
				String msgFilePath = filePath.substring(0, (filePath.length() - SerializationHandler.BCKP.length()));
				File msgFile = new File(msgFilePath);
				if (msgFile.exists()) {
					if (!isValidFile(msgFile)) {
						trace.trace(4, "message file exist and is not valid");
						if (!msgFile.delete()) {
							trace.trace(3, "unable to delete file " + msgFile);
						}
						if (files[i].renameTo(msgFile)) {
							trace.trace(4, "file replaced ");
						} else {
							trace.trace(3, "unable to rename message file " + files[i]);
						}
					} else {
						trace.trace(4, "message file exist and is  valid");
						if (!(files[i].delete())) {
							trace.trace(3, "unable to delete bck up file " + files[i].getAbsolutePath());
						}
					}
				} else {
					if (files[i].renameTo(msgFile)) {
						trace.trace(4, "file replaced ");
					} else {
						trace.trace(3, "unable to rename message file " + files[i]);
					}
				}
			}
		} else {
			trace.trace(4, "no bckp files founded");
		}
		trace.trace(4, "<<< manageBckpFiles");
	}

	/**
	 * copies the source file into the destination file and syncs it to disk
	 */
	
	private static void copyFile(File source,File destination){
		
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try{
			// The destination is truncated. Copy errors are traced and rethrown, so the caller does
			// not go on with a partial backup.
			fos = new FileOutputStream(destination);
			bis = new BufferedInputStream(new FileInputStream(source));
			bos = new BufferedOutputStream(fos) ;
			final byte buffer[]= new byte[4096];
			int dim = 0;
			int copyBytesNumber = 0;
			while((dim = bis.read(buffer,0,buffer.length)) != -1){
				bos.write(buffer,0,dim);
			}
		}catch(FileNotFoundException fe){
			trace.trace(3, "file not found"); 
			throw new java.lang.RuntimeException(fe.getMessage());
		}catch(Exception e){
			trace.trace(3, "generic IOException  exception during copy ");
			throw new java.lang.RuntimeException(e.getMessage());
		}finally{
			if(bos != null){
				try {
					bos.flush();
					fos.flush();
					// Synced so the backup is durable before the master file is modified.
					fos.getFD().sync();
					bos.close();
				} catch (Exception e) {
					trace.printStackTrace(2, "Exception:", e);
				}
				
			}
			try{
				fos.close();
			}catch(Exception e){}
			try {
				bis.close();
			} catch (Exception e1) {}

		}
	}
	/**
	 * Deletes the serialization file
	 */
	public static void deleteSerializationFile(File file) {
		trace.trace(4, ">>> deleteSerializationFile");
		// A failed delete is only traced.
		if (file.delete()) {
			trace.trace(4, "file " + file.getAbsolutePath() + " deleted");
		} else {
			trace.trace(3, "file " + file.getAbsolutePath() + " not deleted");
		}
		trace.trace(4, "<<< deleteSerializationFile");
	}

	/*
	 * resolves a class by name, used to name the trace logger
	 */
	static Class loadClass(String class_name) {
		Class localClass;
		try {
			localClass = Class.forName(class_name);
		} catch (ClassNotFoundException localClassNotFoundException) {
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
		return localClass;
	}

}
