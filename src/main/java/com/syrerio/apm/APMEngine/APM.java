package com.syrerio.apm.APMEngine;

import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;

// Remote interface of the activity plan manager (APM) engine.
public interface APM extends com.syrerio.framework.TMF_TNR.Base
{
    /**
     * The arbitrary data associated with this object.
     * 
     */
    public abstract java.lang.String user_info() throws org.omg.CORBA.SystemException;

    /**
     * The arbitrary data associated with this object.
     * 
     */
    public abstract void user_info(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * username contains the activity plan user name
     * 
     */
    public abstract java.lang.String username() throws org.omg.CORBA.SystemException;

    /**
     * username contains the activity plan user name
     * 
     */
    public abstract void username(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * CORBA strings cannot be null, so this setter and the other string setters need a non-null
     * value, even if it is only an empty string.
     */
    public abstract java.lang.String RIM_object_label() throws org.omg.CORBA.SystemException;

    public abstract void RIM_object_label(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * ev_recursion defines the Recursion associated action.
     * 
     */
    public abstract byte[] ev_recursion() throws org.omg.CORBA.SystemException;

    /**
     * ev_recursion defines the Recursion associated action.
     * 
     */
    public abstract void ev_recursion(byte[] _val) throws org.omg.CORBA.SystemException;

    /**
     * ev_complete_not_after defines the complete not after associated action.
     * 
     */
    public abstract byte[] ev_complete_not_after() throws org.omg.CORBA.SystemException;

    /**
     * ev_complete_not_after defines the complete not after associated action.
     * 
     */
    public abstract void ev_complete_not_after(byte[] _val) throws org.omg.CORBA.SystemException;

    /**
     * ev_start_not_before defines the start not before associated action.
     * 
     */
    public abstract byte[] ev_start_not_before() throws org.omg.CORBA.SystemException;

    /**
     * ev_start_not_before defines the start not before associated action.
     * 
     */
    public abstract void ev_start_not_before(byte[] _val) throws org.omg.CORBA.SystemException;

    /**
     * ev_open_window defines the open window associated action.
     * 
     */
    public abstract byte[] ev_open_window() throws org.omg.CORBA.SystemException;

    /**
     * ev_open_window defines the open window associated action.
     * 
     */
    public abstract void ev_open_window(byte[] _val) throws org.omg.CORBA.SystemException;

    /**
     * ev_close_window defines the close window associated action.
     * 
     */
    public abstract byte[] ev_close_window() throws org.omg.CORBA.SystemException;

    /**
     * ev_close_window defines the close window associated action.
     * 
     */
    public abstract void ev_close_window(byte[] _val) throws org.omg.CORBA.SystemException;

    /**
     * ev_clean_up defines the clean up associated action.
     * 
     */
    public abstract byte[] ev_clean_up() throws org.omg.CORBA.SystemException;

    /**
     * ev_clean_up defines the clean up associated action.
     * 
     */
    public abstract void ev_clean_up(byte[] _val) throws org.omg.CORBA.SystemException;

    /**
     * The meaning of this string depends on frequencyType, so whoever changes one of the two
     * should set the other to match.
     */
    public abstract java.lang.String frequency() throws org.omg.CORBA.SystemException;

    public abstract void frequency(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * frequencyType states the kind of definition given for the frequency attribute.
     * 
     */
    public abstract int frequencyType() throws org.omg.CORBA.SystemException;

    /**
     * frequencyType states the kind of definition given for the frequency attribute.
     * 
     */
    public abstract void frequencyType(int _val) throws org.omg.CORBA.SystemException;

    /**
     * Date from which Activity plan starts being operational
     * 
     */
    public abstract java.lang.String startDate() throws org.omg.CORBA.SystemException;

    /**
     * Date from which Activity plan starts being operational
     * 
     */
    public abstract void startDate(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * Time from which Activity plan starts being operational
     * 
     */
    public abstract java.lang.String startTime() throws org.omg.CORBA.SystemException;

    /**
     * Time from which Activity plan starts being operational
     * 
     */
    public abstract void startTime(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * current status of the activity plan
     * 
     */
    public abstract java.lang.String status() throws org.omg.CORBA.SystemException;

    /**
     * current status of the activity plan
     * 
     */
    public abstract void status(java.lang.String _val) throws org.omg.CORBA.SystemException;

    /**
     * force, olderThan, timeType and onlyOnce are separate attributes, and each accessor is its
     * own call on the object. Reading several of them gives no combined snapshot.
     */
    public abstract boolean force() throws org.omg.CORBA.SystemException;

    public abstract void force(boolean _val) throws org.omg.CORBA.SystemException;

    public abstract int olderThan() throws org.omg.CORBA.SystemException;

    public abstract void olderThan(int _val) throws org.omg.CORBA.SystemException;

    public abstract char timeType() throws org.omg.CORBA.SystemException;

    public abstract void timeType(char _val) throws org.omg.CORBA.SystemException;

    public abstract boolean onlyOnce() throws org.omg.CORBA.SystemException;

    public abstract void onlyOnce(boolean _val) throws org.omg.CORBA.SystemException;

    /**
     * Counts how many times the instance has been submitted for recursion.
     * 
     */
    public abstract int recPerformed() throws org.omg.CORBA.SystemException;

    /**
     * Counts how many times the instance has been submitted for recursion.
     * 
     */
    public abstract void recPerformed(int _val) throws org.omg.CORBA.SystemException;

    public abstract int numUpdate() throws org.omg.CORBA.SystemException;

    public abstract void numUpdate(int _val) throws org.omg.CORBA.SystemException;

    /**
     * start and stop declare no exceptions. CORBA system exceptions are unchecked, though, so any
     * call on this interface can still raise one.
     */
    public abstract void start();

    public abstract void stop();

    /**
     * Asks the APM to import an activity plan.
     */
    public abstract void import_plan(Property[] parms, org.omg.CORBA.AnyHolder exitStatus);

    public abstract void submit(java.lang.String taskID);

    /**
     * pause, resume, restart and cancel all take the same four arguments: the task ID, an int, and
     * two string arrays.
     */
    public abstract void pause(java.lang.String taskID, int forWhat, java.lang.String[] objList, java.lang.String[] evDefs);

    public abstract void resume(java.lang.String taskID, int forWhat, java.lang.String[] objList, java.lang.String[] evDefs);

    public abstract void restart(java.lang.String taskID, int forWhat, java.lang.String[] objList, java.lang.String[] evDefs);

    public abstract void cancel(java.lang.String taskID, int forWhat, java.lang.String[] objList, java.lang.String[] evDefs);

    /**
     * Requires the APM to handle the given event for the task.
     * 
     */
    public abstract void receive_event(com.syrerio.apm.APMEngine.APMPackage.EventType type, java.lang.String taskID);

    public abstract void generate(java.lang.String[] name);

    /**
     * The result comes back through the list holder, whose value the call sets. Read it only after
     * the call returns.
     */
    public abstract void receive_report2(Property[] extended_tnr_target, Property[][] parms, org.omg.CORBA.AnyHolder list);

    /**
     * args is a CORBA Any, so the callee has to extract it with the type it expects. Extracting
     * with a mismatched type raises BAD_OPERATION.
     */
    public abstract void run_class(java.lang.String taskID, org.omg.CORBA.Any args);

    /**
     * The output and error contents come back as octet lists through the two holders, not as a
     * return value.
     */
    public abstract void APMCli(java.lang.String hostOn, java.lang.String[] cmdLine, com.syrerio.framework.TMF_Types.OctetListHolder outFile, com.syrerio.framework.TMF_Types.OctetListHolder errFile);

    /**
     * Loads a new instance of a CCM class.
     * 
     */
    public abstract void load_ccm_class(java.lang.String name, java.lang.String fileName, Property[] env, org.omg.CORBA.AnyHolder returnValue);

    /**
     * Dynamically invokes a method on a remote object.
     * 
     */
    public abstract void dynamic_invoke(org.omg.CORBA.Object thisObj, java.lang.String methodName, Property[] parms, Property[][] method, org.omg.CORBA.AnyHolder results);

    /**
     * Dispatches the named operation on the given object.
     * 
     */
    public abstract void dispatch(org.omg.CORBA.Object obj, java.lang.String name, byte[] paramValues, org.omg.CORBA.Any[] info, AnyListHolder out) throws com.syrerio.apm.APMEngine.ExAPMPluginError;

    /**
     * Dispatches the named operation on the given object using credentials.
     * 
     */
    public abstract void dispatch_with_credentials(org.omg.CORBA.Object obj, java.lang.String name, byte[] paramValues, org.omg.CORBA.Any[] info, AnyListHolder out);

    /**
     * Returns raw bytes, the same type the ev_* attributes hold.
     */
    public abstract byte[] create_DII_request(org.omg.CORBA.Object thisObject, com.syrerio.apm.APMEngine.APMPackage.EventType eventType, java.lang.String task_id);

    public abstract int delete_scheduled_jobs(java.lang.String activityPlan);
}
