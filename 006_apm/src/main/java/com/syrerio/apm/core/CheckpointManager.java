package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.plugin.APMEngine;
import com.syrerio.apm.util.FailuresSimulator;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.ExRIMError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Utility class for managing checkpoints
 */
class CheckpointManager implements Runnable
{


    /**
     * Validation flag used during recording of the checkpoint string to
     * a file. Will be used as a start of the file
     */
    private static final int WRITE_PENDING = 52134;

    /**
     * Validation flag used during recording of the checkpoint string to
     * a file. Written over the pending flag once the record is complete.
     */
    private static final int WRITE_DONE = 654235;


    private byte[] buf = new byte[1024];

    private static boolean simulatedLocalFailuresEnabled_=false;

    private static Set dbDefectiveCommandClassList_= null;
    private static Set pluginDefectiveCommandClassList_= null;
    private static Set jvmDefectiveCommandClassList_= null;

    /** the action context */
    protected CPContext ctx_ = null;

    /** Flag used to mark that the execution is restarting */
    protected boolean isRestart_ = false;

    private boolean firstCommand_ = true;


    /** the command handler */
    protected CPCommandHandler ch_ = null;

    /** the <code>Preferences</code> object for this class */
    private static Preferences prefs_ = Preferences.getInstance();

    /**
     * The directory where the checkpoint files are stored
     */
    private static String cpDir_ = (String)prefs_.getValue("DEFAULT", "working_dir") +
        "/message/";

    /** the <code>Trace</code> object for this class */
    private static Trace trace = new Trace(CheckpointManager.class.getName());

    /**
     * flag indicating whether the checkpoint persistence is enabled.
     * This is read from the engine preferences.
     */
    private boolean enablePersistence_ = true;

    private static final int DB_RETRY_COUNT;
    static {
        Preferences prefs = Preferences.getInstance();
         // Maximum number of failed commits per action before the action is aborted. Defaults to
         // 3.
         DB_RETRY_COUNT = prefs.getIntValue("ENGINE_TUNING", "db_retry_count", 3);
         initFailureSimulatorData();
    }
    /**
     * Constructor
     *
     * @param theCtx the plugin context
     * @param theHandler the command handler
     */
    public CheckpointManager(CPContext theCtx, CPCommandHandler theHandler)
    {
        // A null handler is rejected, because every step of execute() goes through it.
        if (theHandler == null)
            throw new IllegalArgumentException("No command handler specified");

        enablePersistence_ = isCheckpointRestartEnabled();
        ctx_ = theCtx;
        ch_ = theHandler;

    }

    /**
     * Getter for the working message directory
     */
    public static String getMessageDir()
    {
        return cpDir_;
    }
    /**
     * Creates the state manager working message directory if does not
     * exists already
     * @return <code>true</code> if the working direcory is successfuly created
     *         or if already exists.<code>false</code> otherwise
     */
    public static boolean createMessageDir()
    {
        boolean success = true;

        File dir = new File(cpDir_);

        // Returns false when the path exists as a non-directory or mkdirs fails. mkdirs also
        // creates missing parent directories.
        if(dir.exists() && !dir.isDirectory())
        {
            trace.trace(3,"The checkpoint directory is invalid. No checkpoint will be saved");
            success = false;

        } else if(!dir.exists())
        {
            trace.trace(4,"The checkpoint directory does not exists. Creating it.");
            if(!dir.mkdirs())
            {
            trace.trace(3,"Unable to create the checkpoint directory. No checkpoint will be saved.");
            success = false;

            }
        }
        return success;
    }
    /**
     * Gets whether the checkpoint persistence is enabled.
     * The information is taken from the engine preferences
     *
     * @return true, if the checkpoint persistence is enabled, else false
     */
    public static boolean isCheckpointRestartEnabled()
    {
        int started = 0;

        Preferences prefs = Preferences.getInstance();
        //default is enabled
        return prefs.getBooleanValue("ENGINE_TUNING", "checkpoint_restart", true);

    }

    /**
     * Runnable implementation
     */
    public void run()
    {
        execute();
    }

    private static void initFailureSimulatorData(){

        Preferences prefs = Preferences.getInstance();
        String dbDefectiveCommandClassList= prefs.getValue("ENGINE_TUNING", "db_defective_command_class_list");
        String pluginDefectiveCommandClassList= prefs.getValue("ENGINE_TUNING", "plugin_defective_command_class_list");
        String jvmDefectiveCommandClassList= prefs.getValue("ENGINE_TUNING", "jvm_defective_command_class_list");


        if (FailuresSimulator.getInstance().areFailuresEnabled() &&  FailuresSimulator.getInstance().areLocalFailuresEnabled()){
            // Simulation is turned on only when failures are enabled globally and locally, and at
            // least one class list is non-empty. Otherwise the three sets stay null and are never
            // read.
            if (pluginDefectiveCommandClassList.length()>0 || jvmDefectiveCommandClassList.length()>0|| dbDefectiveCommandClassList.length()>0)
                    simulatedLocalFailuresEnabled_=true;
        }

        if (simulatedLocalFailuresEnabled_){

        trace.trace(4,">>> initFailureSimulatorData");
        dbDefectiveCommandClassList_= new java.util.HashSet();
        pluginDefectiveCommandClassList_= new java.util.HashSet();
        jvmDefectiveCommandClassList_= new java.util.HashSet();


        // Names may be separated by commas or any whitespace. "a.B, c.D" yields two entries, and
        // duplicates collapse in the set.
        StringTokenizer st= new StringTokenizer(dbDefectiveCommandClassList,", \t\n\r\f");
        while (st.hasMoreTokens()){
         String commandClassName=st.nextToken();
           trace.trace(4,"Adding db defective class:"+commandClassName);
           dbDefectiveCommandClassList_.add(commandClassName);
        }

        st= new StringTokenizer(pluginDefectiveCommandClassList,", \t\n\r\f");
        while (st.hasMoreTokens()){
         String commandClassName=st.nextToken();
           trace.trace(4,"Adding plugin defective class:"+commandClassName);
           pluginDefectiveCommandClassList_.add(commandClassName);

        }
         st= new StringTokenizer(jvmDefectiveCommandClassList,", \t\n\r\f");
        while (st.hasMoreTokens()){
         String commandClassName=st.nextToken();
           trace.trace(4,"Adding jvm defective class:"+commandClassName);
           jvmDefectiveCommandClassList_.add(commandClassName);
        }

      trace.trace(4,"<<< initFailureSimulatorData");
      }


    }

    private void checkAndEnableSimulatedFailure(CPRestartableCommand cmd){
    if (simulatedLocalFailuresEnabled_){
          boolean db=false;
          boolean plugin=false;
          boolean jvm=false;
          String cmdClassName=cmd.getClass().getName();
          if (dbDefectiveCommandClassList_.contains(cmdClassName)){
              db=true;
          }
          if (pluginDefectiveCommandClassList_.contains(cmdClassName)){
              plugin=true;
          }
          if (jvmDefectiveCommandClassList_.contains(cmdClassName)){
              jvm=true;
          }
          FailuresSimulator.getInstance().enableLocalFailures(db, plugin, jvm);
    }


  }

    /**
     * Assuming the message  directory contains exec action files and queue action files
     * will delete all exec action files which not associated with a matching queue action
     */
    public static void deleteOrphanCheckpoints(){

        trace.trace(4,">>> deleteOrphanCheckpoints");
        try{
        File msgDir= new File(cpDir_);
        // Only exec-action files are candidates for deletion. Queue-action files are read just to
        // build the set of live suffixes.
        File[] execActions = SerializedQueue.getFiles("ExecAction",msgDir, false);

         if (execActions!=null && execActions.length >0)
         {
             File[] queueActions = SerializedQueue.getFiles("QueueAction", new File(CheckpointManager.getMessageDir()), false);
             int worksheetCount= queueActions.length;
             //building a set which contains file name suffixes ...( cpid_actionid)
             Set qaSet= new HashSet(); //will contain the suffixes from the queue actions names
             for (int j=0; j< worksheetCount;j++){
             //get the suffix part
                 int pos=queueActions[j].getName().lastIndexOf('_');
                 if (pos!=-1){
                  // The suffix runs from the end of the prefix up to the last underscore.
                  // "QueueAction12_7_3" gives "12_7", which matches an exec file
                  // "ExecAction12_7_5".
                  qaSet.add(queueActions[j].getName().substring("QueueAction".length(),pos));
                 }else{
                     trace.trace(3,"Invalid qa file name"+queueActions[j]);
                 }
             }

        int filesCount =execActions.length;

        for (int i=0; i< filesCount; i++){
            trace.trace(4,"Analyzing file: "+execActions[i]);
            // Errors on one file are caught here so the remaining files are still checked.
            try{

            File fileToCheck= execActions[i];
            int pos=fileToCheck.getName().lastIndexOf('_');
             // Names without an underscore are logged and kept, never deleted.
             if (pos!=-1){
                 String suffixToCheck=fileToCheck.getName().substring("ExecAction".length(),pos);
                  if (!qaSet.contains(suffixToCheck)){
                  trace.trace(4,"The checkpoint file is orphan. Deleting it.");
                  if (!fileToCheck.delete()){
                     trace.trace(3,"Unable to delete file: "+fileToCheck); //just inform
                   }
                  }
             }else{
                 trace.trace(3,"Invalid cp file name"+fileToCheck);
             }


            }catch(Throwable th){trace.printStackTrace(2,"Error:",th);}
           }
          } // end if (execActions!=null
        }catch (Throwable th1){trace.printStackTrace(2,"Error:",th1);}
        trace.trace(4,"<<< deleteOrphanCheckpoints");

    }

    /**
     * Execute
     */
    public String execute()
    {
        trace.trace(4, ">>> execute");
        List lockList = null;
        CPRestartableCommand cmd = null;
        String result = null;
        try
        {
            APMMain.getInstance().setPluginIdle(false);

            ch_.init();
            // look for a checkpoint
            CPRestartableCommand rcmd = getLastSavedCheckpoint();
            cmd = null;

            // A null result means persistence is disabled or no checkpoint files exist.
            if (rcmd == null)
            {
                // initial execution
                trace.trace(4, "Initial execution");
                cmd =  ch_.getInitialCommand();
            } else {
              // restarted execution
                trace.trace(4, "Restarted execution");
                cmd =  rcmd;
                isRestart_ = true;
            }

            firstCommand_ = true;

            int cnt = 0;
            lockList = new ArrayList();
            List newLocks = null;

            // acquire locks
            newLocks = cmd.getLockList(ctx_);
            for (Iterator locIt= newLocks.iterator();locIt.hasNext();)
            {
                ActivityInstance ai = (ActivityInstance)locIt.next();
                ai.acquire();
                lockList.add(ai);
            }

            // Reuses the checkpoint file mechanism for each step: every committed command is
            // persisted before the next is fetched. At most 1000 commands run per call, even if
            // the handler keeps returning commands.
            while (cmd != null && cnt++ < 1000)
            {
                // look whether we are restarting or not
                if (firstCommand_ && isRestart_)
                {
                        // recovering
                      cmd =  ch_.getNextCommand(ctx_.getState());
                      // acquire locks
                      newLocks = cmd.getLockList(ctx_);

                      for (Iterator locIt= newLocks.iterator();locIt.hasNext();)
                      {
                          ActivityInstance ai = (ActivityInstance)locIt.next();
                          ai.acquire();
                          lockList.add(ai);
                      }

                      trace.trace(4, "Restarting execution from command: " + cmd);
                      checkAndEnableSimulatedFailure(cmd);

                      result = internalExecute(cmd, true);


                } else {
                      // first execution
                    trace.trace(4, "Executing command: " + cmd);
                    checkAndEnableSimulatedFailure(cmd);
                    result = internalExecute(cmd, false);

                }

                // save checkpoint
                saveCheckpoint(ctx_.getState());
                cmd =  ch_.getNextCommand(ctx_.getState());

                // Simulated failures are switched per command, so they are cleared after each step
                // and on abort.
                if (simulatedLocalFailuresEnabled_) //reset all local failures
                   FailuresSimulator.getInstance().disableLocalFailures();

            }


            // The checkpoint is deleted only when the loop ends normally. On the exception path it
            // is kept so a later run can resume from it.
            removeCheckpoint();
            ch_.cleanUp();
            cmd = null;
        } catch (Throwable th) {
            trace.printStackTrace(2, "Got an unexpected exception. The action will be aborted:", th);
            ch_.cleanUp();
            if (simulatedLocalFailuresEnabled_) //reset all local failures
                   FailuresSimulator.getInstance().disableLocalFailures();
        } finally {
            APMMain.getInstance().setPluginIdle(true);

              // Every lock acquired, including those of the recovery command, is released here
              // whether the action completed or aborted.
              if (lockList != null)
              {
                  for (Iterator locIt= lockList.iterator();locIt.hasNext();)
                  {
                      ActivityInstance ai = (ActivityInstance)locIt.next();
                      ai.release();
                  }
              }
              //release the target OID cache of this thread
               String threadID =Thread.currentThread().getName();
               trace.trace(4, "releasing targetOIDcache for thread SW_cacheTargetOID_"+threadID);
               // The cache key is derived from the thread name, so it must be removed on the same
               // thread that filled it.
               APMEngine.getInstance().removeObject("SW_cacheTargetOID_"+threadID);

        } //end finally

        trace.trace(4, "<<< execute");
        return result;
    }
    private String internalExecute(CPRestartableCommand cmd, boolean recover)
    throws Exception
    {
          String result  = null;

          // begin a new transaction
          ctx_.beginTransaction();
          // run the command
          if (recover)
          {
              result = cmd.recover(ctx_);
          }
          else
          {
                result = cmd.execute(ctx_);
          }

          // commit
          try
          {
              ctx_.commit();
              // Cleared only after a successful commit, so a failed commit keeps the next loop
              // pass on the recovery branch.
              firstCommand_=false; //cmd succesfully executed

          } catch (ExRIMError eri)
          {
              trace.printStackTrace(3, "commit exception:", eri);
              ((QueueAction)ctx_).rollback(true);
              // Both flags force the next pass of execute() to recover from the state instead of
              // running the next command normally.
              isRestart_ = true;
              firstCommand_ = true;

              AbstractActionState cstate = (AbstractActionState)ctx_.getState();
              // retryCount lives in the state, so it is written to the checkpoint and survives a
              // restart. With the default db_retry_count of 3, the first two commit failures wait
              // and retry, and the third is rethrown and aborts the action in execute().
              cstate.retryCount++;

              if (cstate.retryCount >= DB_RETRY_COUNT)
              {
                  trace.trace(3, "Reached the maximum retry count. Aborting the action");
                  throw eri;
              }
             //might retry
              ((QueueAction)ctx_).waitForRetry(cstate);

          } catch (SQLException eri)
          {
              trace.printStackTrace(3, "commit exception:", eri);
              ((QueueAction)ctx_).rollback(true);
              isRestart_ = true;
              firstCommand_ = true;

              AbstractActionState cstate = (AbstractActionState)ctx_.getState();
              cstate.retryCount++;

              if (cstate.retryCount >= DB_RETRY_COUNT)
              {
                  trace.trace(3, "Reached the maximum retry count. Aborting the action");
                  throw eri;
              }
              //might retry
              ((QueueAction)ctx_).waitForRetry(cstate);

          }

           return result;
    }

    /**
     * Retrieves the last saved checkpoint
     *
     * @return the last saved <code>CPCommand</code>, or <code>null</code> if
     *         no checkpoint was saved
     */
    private CPRestartableCommand getLastSavedCheckpoint()
    {
        trace.trace(4,">>> getLastSavedCheckpoint");

        CPRestartableCommand command  = null;

        //check if the checkpoint restart is enabled
        if (enablePersistence_)
        {
            ObjectInputStream ois = null;
            CheckpointState state = null;
            File cpFile = getCPFile();
            File tmpFile = getCPTmpFile();
            long length = -1;

            // A .tmp file means saveCheckpoint did not finish its delete-and-rename. The four
            // cases below cover every combination of the two files.
            if (cpFile.exists() && tmpFile.exists())
            {
                RandomAccessFile raf = null;
                trace.trace(3, "Found checkpoint file and backup file. A recovery is necessary.");
                try
                {
                    // something went wrong while recording. Try to recover
                    raf = new RandomAccessFile(tmpFile, "r");
                    int res = raf.readInt();
                    raf.close();
                    if (res != WRITE_DONE)
                    {
                        // the record is not marked as complete: discard the backup file
                        trace.trace(4,"Backup file is corrupted. Removing it.");
                        if (!tmpFile.delete())
                        {
                            trace.trace(3,"Unable to remove the file");
                        }
                    } else {
                        // we should have a valid checkpoint state. A failure took place while deleting
                        // the original. Switch to it.
                            trace.trace(3,"The backup file seems valid. Removing the original file and swiching to the backup.");
                            if (!cpFile.delete())
                            {
                                trace.trace(3,"Unable to remove the file");
                            }
                        if (!tmpFile.renameTo(cpFile))
                        {
                            trace.trace(3, "Unable to remove the file");
                        }
                    }
                } catch (Throwable th)
                {
                }finally
                {
                    try{raf.close();}catch (Throwable th1){}
                }
            } else if (!cpFile.exists() && tmpFile.exists())
            {
                trace.trace(3, "Found only backup file. Renaming it to checkpoint file");
                if (!tmpFile.renameTo(cpFile))
                {
                    trace.trace(3, "Unable to rename the file");
                }
            } else if (cpFile.exists() && !tmpFile.exists())
            {
                trace.trace(4, "Found a checkpoint file.");
            } else if (!cpFile.exists() && !tmpFile.exists())
            {
                trace.trace(4, "No checkpoint file found");
                cpFile = null;
            }

            if (cpFile != null)
            {
                length = 0;
                RandomAccessFile raf = null;
                try
                {
                    raf = new RandomAccessFile(cpFile, "r");
                    long cur = 0;
                    length = raf.length();
                    // The file may hold several records. Each one replaces the context state, so
                    // the last record wins.
                    while ( (cur = raf.getFilePointer()) < length)
                    {
                        // see whether the record is well formed
                        int val = raf.readInt();
                        if (val != CheckpointManager.WRITE_DONE)
                            throw new IOException("checkpoint file corrupted");

                        // Record layout: 4-byte flag, 4-byte length, then the serialized state. A
                        // 300-byte state gives a 308-byte record.
                        int size = raf.readInt();


                        // The buffer only grows. It keeps the largest record size seen by this
                        // instance and is reused across calls.
                        if ( size > buf.length )
                        buf = new byte[size];

                        raf.read(buf, 0, size);
                        ByteArrayInputStream bais =
                        new ByteArrayInputStream(buf);
                        ois = new ObjectInputStream(bais);
                        state = (CheckpointState) ois.readObject();
                        bais = null;
                        ois = null;
                        ctx_.setState(state);

                    }
                } catch (Throwable th)
                {
                    trace.trace(3, "The checkpoint file is probably corrupted. Removing it.");
                    if (raf != null)
                    {
                        try{raf.close();}catch (Exception ex) {}
                    }
                    // A bad file is deleted before throwing, so the next run starts from the
                    // initial command. The RuntimeException aborts this run through the catch in
                    // execute().
                    if (!cpFile.delete())
                    {
                        trace.trace(3, "Unable to delete the invalid checkpoint file");
                    }

                    throw new RuntimeException("Invalid Checkpoint file");
                } finally
                {
                    try{raf.close();}catch (Exception ex) {}
                }
                command = ch_.getCommand(state);
            }
        }
        trace.trace(4,"<<< getLastSavedCheckpoint");

        return command;
    }

    /**
     * Removes the checkpoint file
     */
    private void removeCheckpoint()
    {
        trace.trace(4, ">>> removeCheckpoint");

        if (enablePersistence_)
        {
            // check for the main file
            File cpFile = getCPFile();
            if (cpFile.exists())
            {
                if (!cpFile.delete())
                {
                    trace.trace(3, "Unable to remove checkpoint file");
                }

            }
        }
        trace.trace(4, "<<< removeCheckpoint");
    }

    /**
     * Saves the checkpoint for the specified state
     *
     * @param state the state
     */
    private void saveCheckpoint(CheckpointState state)
    {

        trace.trace(4, ">>> saveCheckpoint");

        if (enablePersistence_)
        {
            RandomAccessFile raf = null;
            ByteArrayOutputStream bao = null;
            ObjectOutputStream oos = null;

            File tmpFile = getCPTmpFile();
            File cpFile = getCPFile();

            if (!createMessageDir())
             throw new RuntimeException("Unable to get message dir");

            try
        {
                // add a flag to the file so it would be easy to detect
                //if a failure happen during the recording;
                //the flag is replaced by the done flag once the record is complete

                bao = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(bao);
                oos.writeObject(state);
                oos.close();

                raf = new RandomAccessFile(tmpFile, "rw");

                FileDescriptor desc = raf.getFD();
                byte[] b = bao.toByteArray();

                // WRITE_PENDING goes first. If the process dies before the flag is overwritten, a
                // reader will not find WRITE_DONE at offset 0 and will reject the record.
                raf.writeInt(CheckpointManager.WRITE_PENDING);
                raf.writeInt(b.length);
                raf.write(b);


                // Rewinds to offset 0 to replace the pending flag in place, once the length and
                // data are fully written.
                raf.seek(0L);
                raf.writeInt(CheckpointManager.WRITE_DONE);
                // Forces the bytes to disk before the .dat file is replaced, so the rename never
                // exposes unsynced data.
                desc.sync();

            } catch (Exception ex)
        {
                trace.printStackTrace(2, "Exception:", ex);
                // keep the previous checkpoint and discard the incomplete temporary file
                try { raf.close(); } catch (Exception exc) {}
                if (tmpFile.exists() && !tmpFile.delete())
                {
                    trace.trace(3, "Unable to delete the temporary checkpoint file");
                }
                return;
            } finally
        {
                try { raf.close(); } catch (Exception exc) {}
            }


            // The old .dat file is removed first because renameTo may fail when the target exists.
            // A crash between delete and rename leaves only the .tmp file, which
            // getLastSavedCheckpoint renames back.
            if (cpFile.exists() && !cpFile.delete())
            {
                trace.trace(3, "Unable to delete the original checkpoint file");
            }

            if (!tmpFile.renameTo(cpFile))
            {
                trace.trace(3, "Unable to rename the checkpoint file");
            }
        }

        trace.trace(4, "<<< saveCheckpoint");
    }


  /**
     * Method to find  the checkpoint file  corresponding to this command handler
     *
     * @param ch the corresponding  command handler
     * @return the checkpoint file
     */
    public static File getCheckpointFile(CPCommandHandler ch)
    {
        String cpID = ch.getCheckpointFileName();
        String path = new StringBuffer().append(cpDir_).append(cpID).append(".dat").toString();
        return new File(path);

    }


    /**
     * Method to find the checkpoint file for this command handler
     *
     * @return the checkpoint file
     */
    private File getCPFile()
    {
        String cpID = ch_.getCheckpointFileName();
        String path = new StringBuffer().append(cpDir_).append(cpID).append(".dat").toString();
        trace.trace(4,"Checkpoint file path: -->"+path+"<--");
        return new File(path);
    }

    /**
     * Method to find the temporary checkpoint file for this command handler
     *
     * @return the temporary checkpoint file
     */
    private File getCPTmpFile()
    {
        String cpID = ch_.getCheckpointFileName();
        // The same base name as getCPFile with a .tmp extension, so saving writes a sibling file
        // and then renames it over the .dat file.
        String path = new StringBuffer().append(cpDir_).append(cpID).append(".tmp").toString();
       trace.trace(4,"Temporary checkpoint file path: -->"+path+"<--");
        return new File(path);
    }

}
