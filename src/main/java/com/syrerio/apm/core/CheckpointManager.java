package com.syrerio.apm.core;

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
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class represents the component designed to manage the high level logic behind the action checkpoints
 *
 */
class CheckpointManager implements Runnable {

    /**
     * Tag values stored as the first int of a checkpoint record: PENDING while the body is being
     * written, DONE once it is complete. Both are persisted, so changing them makes existing
     * checkpoint files unreadable.
     */
    private static final int WRITE_PENDING = 52134;
    private static final int WRITE_DONE = 654235;

    /**
     * Read buffer reused across records; it grows to the largest record size seen and never
     * shrinks.
     */
    private byte[] buf = new byte[1024];

    protected CPContext ctx_ = null;
    protected boolean isRestart_ = false;
    private boolean firstCommand_ = true;

    protected CPCommandHandler ch_ = null;

    private static Preferences prefs_ = Preferences.getInstance();

    /**
     * All checkpoint files live here; the path ends with a slash so file names are appended
     * directly.
     */
    private static String cpDir_ = prefs_.getValue("DEFAULT", "working_dir") + "/message/";

    private static Trace trace = new com.syrerio.apm.util.Trace(CheckpointManager.class.getName());

    private boolean enablePersistence_ = true;

    private static boolean simulatedLocalFailuresEnabled_ = false;
    private static Set dbDefectiveCommandClassList_ = null;
    private static Set pluginDefectiveCommandClassList_ = null;
    private static Set jvmDefectiveCommandClassList_ = null;

    /**
     * A failed commit is retried until the state's retryCount reaches this value (default 3).
     */
    private static final int DB_RETRY_COUNT = Preferences.getInstance().getIntValue("ENGINE_TUNING", "db_retry_count", 3);

    static {
        // The defective class lists are built once, at class load; they stay null unless local
        // failure simulation is enabled.
        initFailureSimulatorData();
    }

    /**
     * CheckpointManager constructor.
     * @param ctx the action context
     * @param handler the command handler of the action
     */
    public CheckpointManager(CPContext ctx, CPCommandHandler handler) {

        if (handler == null)
            throw new IllegalArgumentException("No command handler specified");

        // The persistence setting is read once per manager, so a configuration change only affects
        // actions created later.
        enablePersistence_ = isCheckpointRestartEnabled();
        ctx_ = ctx;
        ch_ = handler;
    }

    /**
     * This method return the message directoy full path
     * @return the messages directory
     */
    public static String getMessageDir() {
        return cpDir_;
    }

    /**
     * This method creates the message directory if it does not exist
     * @return true if the directory exists or it has been successfully created
     */
    public static boolean createMessageDir() {
        boolean created = true;
        File f = new File(cpDir_);
        // A plain file at the directory path is not replaced; the caller gets false and no
        // checkpoint can be written.
        if (f.exists() && !f.isDirectory()) {
            trace.trace(3, "The checkpoint directory is invalid. No checkpoint will be saved");
            created = false;
        }
        else if (!f.exists()) {
            trace.trace(4, "The checkpoint directory does not exists. Creating it.");
            // create the directory
            if (!f.mkdirs()) {
                trace.trace(3, "Unable to create the checkpoint directory. No checkpoint will be saved.");
                created = false;
            }
        }

        return created;
    }

    /**
     * This method returns true if the corresponding option is enabled in the configuration
     * @return true if the checkpoint persistance is enabled
     */
    public static boolean isCheckpointRestartEnabled() {
        return Preferences.getInstance().getBooleanValue("ENGINE_TUNING", "checkpoint_restart", true);
    }

    /*
     *  (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run() {
        execute();
    }

    /**
     * This method is used to initial data required by the failure simulator feature
     */
    private static void initFailureSimulatorData() {

        Preferences p = Preferences.getInstance();
        String dbDefectiveList = p.getValue("ENGINE_TUNING", "db_defective_command_class_list");
        String pluginDefectiveList = p.getValue("ENGINE_TUNING", "plugin_defective_command_class_list");
        String jvmDefectiveList = p.getValue("ENGINE_TUNING", "jvm_defective_command_class_list");

        // Simulation is on only when failures and local failures are enabled and at least one
        // class list is non-empty.
        if (FailuresSimulator.getInstance().areFailuresEnabled() &&
            FailuresSimulator.getInstance().areLocalFailuresEnabled() &&
            (pluginDefectiveList.length() > 0 || jvmDefectiveList.length() > 0 || dbDefectiveList.length() > 0)) {
            simulatedLocalFailuresEnabled_ = true;
        }

        if (simulatedLocalFailuresEnabled_) {

            trace.trace(4, ">>> initFailureSimulatorData");

            dbDefectiveCommandClassList_ = new HashSet();
            pluginDefectiveCommandClassList_ = new HashSet();
            jvmDefectiveCommandClassList_ = new HashSet();

            String className = null;
            // Entries may be separated by commas or whitespace, e.g. "a.B, c.D" gives two class
            // names; an empty value gives none.
            StringTokenizer st = new StringTokenizer(dbDefectiveList, ", \t\n\r\f");
            while (st.hasMoreTokens()) {
                className = st.nextToken();
                trace.trace(4, "Adding db defective class:" + className);
                dbDefectiveCommandClassList_.add(className);
            }

            className = null;
            st = new StringTokenizer(pluginDefectiveList, ", \t\n\r\f");
            while (st.hasMoreTokens()) {
                className = st.nextToken();
                trace.trace(4, "Adding plugin defective class:" + className);
                pluginDefectiveCommandClassList_.add(className);
            }

            className = null;
            st = new StringTokenizer(jvmDefectiveList, ", \t\n\r\f");
            while (st.hasMoreTokens()) {
                className = st.nextToken();
                trace.trace(4, "Adding jvm defective class:" + className);
                jvmDefectiveCommandClassList_.add(className);
            }

            trace.trace(4, "<<< initFailureSimulatorData");
        }
    }

    /**
     * This method enables the simulated local failures configured for the command class
     * @param cp is the checkpoint command instance
     */
    private void checkAndEnableSimulatedFailure(CPRestartableCommand cp) {

        // The lists are null when simulation is off, so they are read only behind this flag.
        if (simulatedLocalFailuresEnabled_) {

            boolean dbTrigger = false;
            boolean pluginTrigger = false;
            boolean jvmTrigger = false;

            // Matching uses the exact runtime class name of the command; a class listed in several
            // lists arms all of those triggers.
            String className = cp.getClass().getName();
            if (dbDefectiveCommandClassList_.contains(className)) {
                dbTrigger = true;
            }
            if (pluginDefectiveCommandClassList_.contains(className)) {
                pluginTrigger = true;
            }
            if (jvmDefectiveCommandClassList_.contains(className)) {
                jvmTrigger = true;
            }

            FailuresSimulator.getInstance().enableLocalFailures(dbTrigger, pluginTrigger, jvmTrigger);
        }
    }

    /**
     * This method scans the checkpoint directory and deletes the checkpoints not associated with
     * existing queued actions.
     */
    public static void deleteOrphanCheckpoints() {

        trace.trace(4, ">>> deleteOrphanCheckpoints");

        try {
            // Names have the form prefix + key + "_" + suffix; the key is the text between the
            // prefix and the last underscore, e.g. "ExecAction17_3" gives "17".
            File[] files = SerializedQueue.getFiles("ExecAction", new File(cpDir_), false);
            if (files != null && files.length > 0) {
                File q_actions[] = SerializedQueue.getFiles("QueueAction", new File(cpDir_), false);
                int ql = q_actions.length;
                Set queuedKeys = new HashSet();
                for (int i = 0; i < ql; i++) {
                    int index = q_actions[i].getName().lastIndexOf('_');
                    if (index != -1) {
                        queuedKeys.add(q_actions[i].getName().substring("QueueAction".length(), index));
                    }
                    else {
                        trace.trace(3, "Invalid qa file name" + q_actions[i]);
                    }
                }

                int fl = files.length;
                for (int i = 0; i < fl; i++) {
                    trace.trace(4, "Analyzing file: " + files[i]);
                    // Errors are caught per file so one bad name does not stop the scan.
                    try {
                        File f = files[i];
                        int index = f.getName().lastIndexOf('_');
                        if (index != -1) {
                            String s = f.getName().substring("ExecAction".length(), index);
                            // An ExecAction file is kept only when some QueueAction file carries
                            // the same key.
                            if (!queuedKeys.contains(s)) {
                                trace.trace(4, "The checkpoint file is orphan. Deleting it.");
                                if (!f.delete()) {
                                    trace.trace(3, "Unable to delete file: " + f);
                                }
                            }
                        }
                        else {
                            trace.trace(3, "Invalid cp file name" + f);
                        }
                    }
                    catch (Throwable e) {
                        trace.printStackTrace(2, "Error:", e);
                    }
                }
            }
        }
        catch (Throwable e) {
            trace.printStackTrace(2, "Error:", e);
        }
        trace.trace(4, "<<< deleteOrphanCheckpoints");
    }

    /**
     * This method executes the action handled by this checkpoint manager
     * @return the output of the last executed command
     */
    public String execute() {

        trace.trace(4, ">>> execute");

        String output = null;

        try {

            // Marked busy for the whole run; the finally block restores idle even when the action
            // aborts.
            APMMain.getInstance().setPluginIdle(false);

            ch_.init();

            // get the last checkpoint
            CPRestartableCommand cmd = getLastSavedCheckpoint();
            // No usable checkpoint means a fresh start from the handler's initial command.
            if (cmd == null) {
                trace.trace(4, "Initial execution");
                cmd = ch_.getInitialCommand();
            }
            else {
                trace.trace(4, "Restarted execution");
                isRestart_ = true;
            }

            boolean firstSteps = true;
            int loop = 0;
            final int LOOP_LIMIT = 1000;
            // LOOP_LIMIT caps the number of steps in one run, so a handler that never returns null
            // cannot loop forever.
            while (cmd != null && loop++ < LOOP_LIMIT) {

                // Get the next command and execute accordingly
                if (firstSteps && isRestart_) {

                    cmd = ch_.getNextCommand(ctx_.getState());
                    trace.trace(4, "Restarting execution from command: " + cmd);

                    checkAndEnableSimulatedFailure(cmd);
                    output = internalExecute(cmd, true);
                }
                else {
                    trace.trace(4, "Executing command: " + cmd);
                    checkAndEnableSimulatedFailure(cmd);
                    output = internalExecute(cmd, false);
                }

                // save the executed command checkpoint
                saveCheckpoint(ctx_.getState());

                // get the next checkpoint
                cmd = ch_.getNextCommand(ctx_.getState());

                // The state was checkpointed after the step, even after a rolled-back commit, so a
                // crash resumes from the last step's state. Simulated failures stay armed for one
                // step only.
                if (simulatedLocalFailuresEnabled_) {
                    FailuresSimulator.getInstance().disableLocalFailures();
                }
            }

            // remove the checkpoint for a successfully completed action
            removeCheckpoint();

            // remove other parameters used during the action
            ch_.cleanUp();
        }
        catch (Throwable e) {
            // The checkpoint file is left in place on abort, so a later run restarts from the last
            // saved step; it is deleted only when the loop ends normally.
            trace.printStackTrace(2, "Got an unexpected exception. The action will be aborted:", e);

            ch_.cleanUp();

            if (simulatedLocalFailuresEnabled_) {
                FailuresSimulator.getInstance().disableLocalFailures();
            }
        }
        finally {
            APMMain.getInstance().setPluginIdle(true);
        }

        trace.trace(4, "<<< execute");

        return output;
    }

    /**
     * This method executes the action logic step
     * @param cp is a CPRestartableCommand instance
     * @param isRestart is set to true if the system is recovering an action
     * @return the information to be displayed in the wlog
     * @throws Exception if any error occurs during the step execution
     */
    private String internalExecute(CPRestartableCommand cp, boolean isRestart) throws Exception {

        String output = null;

        // Each step runs in its own transaction; an exception from execute or recover leaves it
        // uncommitted and propagates to execute(), which aborts the action.
        ctx_.beginTransaction();

        // execute or recover the command
        if (isRestart) {
            output = cp.recover(ctx_);
        }
        else {
            output = cp.execute(ctx_);
        }

        // Commit any transaction running
        try {
            ctx_.commit();
            firstCommand_ = false;
        }
        catch (ExRIMError e) {
            // A failed commit is rolled back and the remaining steps are treated as a restart, so
            // they run through recover.
            trace.printStackTrace(3, "commit exception:", e);
            ((QueueAction)ctx_).rollback(true);
            isRestart_ = true;
            firstCommand_ = true;

            AbstractActionState state = (AbstractActionState)ctx_.getState();
            // With DB_RETRY_COUNT at 3 and retryCount starting at 0, the third consecutive failed
            // commit aborts the action; otherwise the step returns after waiting and its state is
            // checkpointed.
            if (++state.retryCount >= DB_RETRY_COUNT) {
                trace.trace(3, "Reached the maximum retry count. Aborting the action");
                throw e;
            }

            ((QueueAction)ctx_).waitForRetry(state);
        }
        catch (SQLException e) {
            trace.printStackTrace(3, "commit exception:", e);
            ((QueueAction)ctx_).rollback(true);
            isRestart_ = true;
            firstCommand_ = true;

            AbstractActionState state = (AbstractActionState)ctx_.getState();
            if (++state.retryCount >= DB_RETRY_COUNT) {
                trace.trace(3, "Reached the maximum retry count. Aborting the action");
                throw e;
            }

            ((QueueAction)ctx_).waitForRetry(state);
        }

        return output;
    }

    /**
     * This  method returns a CPRestartableCommand instance corresponding to the last
     * persisted checkpoint
     */
    private CPRestartableCommand getLastSavedCheckpoint() {

        trace.trace(4, ">>> getLastSavedCheckpoint");

        CPRestartableCommand cp = null;

        // With persistence off, every run starts from the initial command.
        if (enablePersistence_) {

            CheckpointState st = null;
            File f = getCPFile();
            File tmp = getCPTmpFile();

            int tag = -1;
            // When both files are present, the tag in the .tmp file decides which one is used.
            if (f.exists() && tmp.exists()) {
                // this could represent a corrupted checkpoint.
                // Read the file status and make a decision
                // not optimal but this is not an ordinary case
                trace.trace(3, "Found checkpoint file and backup file. A recovery is necessary.");

                RandomAccessFile raf = null;
                try {
                    raf = new RandomAccessFile(tmp, "r");
                    // An empty or unreadable .tmp file throws here; the error is ignored and the
                    // .dat file is used as is.
                    tag = raf.readInt();
                    raf.close();

                    // Only a record whose tag was rewritten to DONE is complete; see
                    // saveCheckpoint for the write order.
                    if (tag != WRITE_DONE) {
                        // bad file. Remove it. Note that there is a very very slim chance that the
                        //file is valid but not completely written
                        trace.trace(4, "Backup file is corrupted. Removing it.");
                        if (!tmp.delete()) {
                            trace.trace(3, "Unable to remove the file");
                        }
                    }
                    else {
                        // it seems that the full file was correctly written. Choose the tmp file
                        trace.trace(3, "The backup file seems valid. Removing the original file and swiching to the backup.");
                        if (!f.delete()) {
                            trace.trace(3, "Unable to remove the file");
                        }
                        if (!tmp.renameTo(f)) {
                            trace.trace(3, "Unable to remove the file");
                        }
                    }
                }
                catch (Throwable e) {} finally {
                    try {
                        raf.close();
                    }
                    catch (Throwable e) {}
                }
            }
            else if (!f.exists() && tmp.exists()) {
                // this should represent an hole in the fault tolerance code
                trace.trace(3, "Found only backup file. Renaming it to checkpoint file");
                // The .tmp file is used without checking its tag; if it is incomplete, the read
                // below rejects and deletes it.
                if (!tmp.renameTo(f)) {
                    trace.trace(3, "Unable to rename the file");
                }
            }
            else if (f.exists() && !tmp.exists()) {
                // handle the usual cp file
                trace.trace(4, "Found a checkpoint file.");
            }
            else if (!f.exists() && !tmp.exists()) {
                trace.trace(4, "No checkpoint file found");
                // A null file skips loading, so cp stays null and the action starts fresh.
                f = null;
            }

            if (f != null) {

                int index = 0;
                RandomAccessFile raf = null;
                try {

                    raf = new RandomAccessFile(f, "r");

                    long len = raf.length();
                    long pos = 0L;

                    // Records are read until end of file and each one replaces the context state,
                    // so the last record wins. A zero-length file loads no state and getCommand
                    // receives null.
                    while ((pos = raf.getFilePointer()) < len) {

                        tag = raf.readInt();
                        if (tag != WRITE_DONE) {
                            // explicit check to handle potential errors caused by
                            // a system crash.
                            // trigger an exception
                            throw new IOException("checkpoint file corrupted");
                        }

                        // read the snapshot size
                        int size = raf.readInt();

                        // load the snapshot
                        if (size > buf.length) {
                            buf = new byte[size];
                        }

                        raf.read(buf, 0, size);

                        ByteArrayInputStream is = new ByteArrayInputStream(buf);
                        ObjectInputStream ois = new ObjectInputStream(is);
                        st = (CheckpointState)(ois.readObject());
                        ctx_.setState(st);
                    }
                }
                catch (Throwable e) {

                    // The file is deleted before failing so the next run starts fresh instead of
                    // failing again; the RuntimeException aborts this run in execute().
                    trace.trace(3, "The checkpoint file is probably corrupted. Removing it.");

                    // to be sure that the streams are closed
                    try {
                        raf.close();
                    }
                    catch (Exception ex) {}

                    if (!f.delete()) {
                        trace.trace(3, "Unable to delete the invalid checkpoint file");
                    }

                    throw new RuntimeException("Invalid Checkpoint file");
                }
                finally {
                    // make sure the streams are closed
                    try {
                        raf.close();
                    }
                    catch (Exception e) {}
                }

                // The handler maps the restored state to the command to resume with; a null result
                // means no restart point.
                cp = ch_.getCommand(st);
            }
        }

        trace.trace(4, "<<< getLastSavedCheckpoint");

        return cp;
    }

    /*
     * Method designed to remove a successfully completed action checkpoint
     */
    private void removeCheckpoint() {

        trace.trace(4, ">>> removeCheckpoint");

        if (enablePersistence_) {
            File f = getCPFile();
            if (f.exists() && !f.delete()) {
                trace.trace(3, "Unable to remove checkpoint file");
            }
        }

        trace.trace(4, "<<< removeCheckpoint");
    }

    /**
     * This method is used to save on disk the last comleted step status.
     * @param st it the current action state.
     */
    private void saveCheckpoint(CheckpointState st) {

        trace.trace(4, ">>> saveCheckpoint");

        if (enablePersistence_) {

            ObjectOutputStream oos = null;
            ByteArrayOutputStream baos = null;
            RandomAccessFile raf = null;
            File cpTmp = getCPTmpFile();
            File cp = getCPFile();

            // A failure here aborts the action, since the exception propagates out of execute's
            // loop.
            if (!createMessageDir()) {
                throw new RuntimeException("Unable to get message dir");
            }

            try {

                // write the object on a byte array
                baos = new ByteArrayOutputStream();
                // Serialized to memory first so the record length is known before anything is
                // written.
                oos = new ObjectOutputStream(baos);
                oos.writeObject(st);
                oos.close();

                // write the object on the disk
                // open the file in update mode
                raf = new RandomAccessFile(cpTmp, "rw");
                FileDescriptor fd = raf.getFD();

                // write the state on disk
                byte array[] = baos.toByteArray();
                // The record is written under a PENDING tag; only after the body is the tag at
                // offset 0 overwritten with DONE and synced. A crash before that leaves a tag the
                // loader rejects.
                raf.writeInt(WRITE_PENDING);
                raf.writeInt(array.length);
                raf.write(array);
                raf.seek(0L);
                raf.writeInt(WRITE_DONE);
                fd.sync();
            }
            catch (Exception e) {
                trace.printStackTrace(2, "Exception:", e);
                // keep the previous checkpoint and discard the incomplete temporary file
                try {
                    raf.close();
                }
                catch (Exception ex) {}
                if (cpTmp.exists() && !cpTmp.delete()) {
                    trace.trace(3, "Unable to delete the temporary checkpoint file");
                }
                return;
            }
            finally {
                // we have to close the file (not the fd)
                try {
                    raf.close();
                }
                catch (Exception e) {}
            }

            // File.renameTo is not guaranteed to replace an existing file, so the old .dat is
            // deleted first. A crash between the two steps leaves only the .tmp file, which
            // getLastSavedCheckpoint renames back.
            if (cp.exists() && !cp.delete()) {
                trace.trace(3, "Unable to delete the original checkpoint file");
            }
            if (!cpTmp.renameTo(cp)) {
                trace.trace(3, "Unable to rename the checkpoint file");
            }
        }

        trace.trace(4, "<<< saveCheckpoint");
    }

    /**
     * This method is used to return the checkpoint file name
     * @param ch CPCommandHandler instance
     * @return the File instance corresponding to the checkpoint file for the action
     */
    public static File getCheckpointFile(CPCommandHandler ch) {
        // Must build the same path as getCPFile so callers without a manager find the files this
        // class writes.
        String fileName = ch.getCheckpointFileName();
        String path = cpDir_ + fileName + ".dat";
        File f = new File(path);
        return f;
    }

    /**
     * This method calculates the checkpoint file full pname name
     * @return the File instance corresponding to the checkpoint file for the action
     */
    private File getCPFile() {
        String fileName = ch_.getCheckpointFileName();
        String path = cpDir_ + fileName + ".dat";
        trace.trace(4, "Checkpoint file path: -->" + path + "<--");
        File f = new File(path);
        return f;
    }

    /**
     * This method calculates the temporary checkpoint file full pname name
     * @return the File instance corresponding to the temporary checkpoint file for the action
     */
    private File getCPTmpFile() {
        String fileName = ch_.getCheckpointFileName();
        String path = cpDir_ + fileName + ".tmp";
        trace.trace(4, "Temporary checkpoint file path: -->" + path + "<--");
        File f = new File(path);
        return f;
    }
    
    // loads the named class, reporting a missing class as NoClassDefFoundError
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
