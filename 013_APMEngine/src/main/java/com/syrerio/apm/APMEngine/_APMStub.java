/*
 * Client-side proxy for the APMEngine::APM interface, turning each Java call into a request on the
 * remote object reached through this object's CORBA delegate. When the class loads, static blocks
 * fill __ops with one opSignature per remote operation or attribute accessor, at indices 0 through
 * 60. Each method passes its signature to __invoke together with two arrays indexed by position: a
 * long array for int, boolean and char values and an Object array for strings, object references
 * and holders. Results come back through those same slots or through holders the caller supplies.
 * Methods of inherited interfaces are not marshalled here: they build a stub for the base
 * interface over the same delegate and forward the call.
 */
package com.syrerio.apm.APMEngine;

import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.apm.APMEngine.APMPackage.EventTypeHolder;
import com.syrerio.framework.SysAdmin._InstanceStub;
import com.syrerio.framework.SysAdmin._PolicyRegionAdminStub;
import com.syrerio.framework.SysAdmin._PolicyRegionInfoStub;
import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.TMF_Application._DatabaseCheckStub;
import com.syrerio.framework.TMF_CORBA.PrincipalPackage.CredentialsHolder;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.PropertiesListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_SysAdmin._CollectionMemberDatabaseCheckStub;
import com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub;
import com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.TMF_Types.StringListHolder;

import org.omg.CORBA.StringHolder;

/**
 * The class relies on the inherited __invoke, _get_delegate and _set_delegate; every method below
 * reaches the remote object through one of them.
 */
public class _APMStub extends com.syrerio.framework.runtime.TivObjectImpl implements com.syrerio.apm.APMEngine.APM
{
    /**
     * Sets no delegate itself, so any method called before a delegate is attached has no remote
     * object to reach.
     */
    public _APMStub()
    {
        super();
    }
    /**
     * Binds this proxy to the given delegate, so it addresses the same remote object as the
     * reference that delegate belongs to. The forwarding methods near the end build their
     * base-interface stubs from this object's delegate in the same way.
     */
    public _APMStub(org.omg.CORBA.portable.Delegate d)
    {
        super();
        _set_delegate(d);
    }

    /**
     * Signature table shared by all instances. Each method uses one fixed index, and the static
     * blocks below fill slots 0 to 60 in order, so the array length must be the highest index plus
     * one. The declaration comes before the static blocks because Java runs static initializers in
     * textual order, and the array must exist before the first block stores into it.
     */
    public static final com.syrerio.framework.runtime.opSignature[] __ops = new com.syrerio.framework.runtime.opSignature[61];
    /**
     * Repository IDs for APM followed by the base interfaces it inherits; _ids reports them as the
     * types this reference supports.
     */
    private static String []_type_ids =
    {
        "APMEngine::APM",
        "TMF_TNR::Base",
        "TMF_SysAdmin::PolicyDrivenBase",
        "TMF_SysAdmin::CollectionMember",
        "SysAdmin::PolicyDrivenBase",
        "TMF_Application::DatabaseCheck",
        "SysAdmin::CollectionMember",
        "SysAdmin::Instance",
        "SysAdmin::PolicyRegionAdmin",
        "SysAdmin::PolicyRegionInfo",
        "TMF_SysAdmin::CollectionMemberDatabaseCheck"
    };
    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes the IDs
     * that every instance reports.
     */
    public String[] _ids(){ return _type_ids;}

    // Operation signatures: one type code per parameter, with the passing direction in the high bits.
    static
    {
        // start is the only signature in the table whose last constructor argument is true; the
        // other sixty pass false.
        __ops[0] = new com.syrerio.framework.runtime.opSignature("start", new int[0], null, true);
    }
    public void start()
    {
        // Each method sizes both arrays to the length of its signature's type list, so slot i of
        // either array pairs with entry i of that list. With no entries, as here, both arrays are
        // empty.
        long _ret[] = new long[0];
        Object[] _parm = new Object[0];
        // __invoke hands back null on success or an exception object for the method to raise.
        // Every operation in this class checks that result; the attribute accessors further down
        // do not.
        Object _except =  __invoke(__ops[0], _ret, _parm);
        // The signature for start lists no exception names (null), so any exception object that
        // comes back is reported as CORBA UNKNOWN.
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[1] = new com.syrerio.framework.runtime.opSignature("stop", new int[0], null, false);
    }
    public void stop()
    {
        long _ret[] = new long[0];
        Object[] _parm = new Object[0];
        // Same empty marshalling as start; only index 1 selects a different remote operation.
        Object _except =  __invoke(__ops[1], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[2] = new com.syrerio.framework.runtime.opSignature("import_plan", new int[]{1073741843, -2147483637}, null, false);
    }
    /**
     * props travels in a new PropertiesHolder rather than as the bare array, which is how each
     * property sequence in this class is sent. result is the caller's own AnyHolder, passed
     * through so that the reply ends up in result.value. Neither argument is numeric, so both _ret
     * slots stay zero.
     */
    public void import_plan(Property[] props, org.omg.CORBA.AnyHolder result)
    {
        long _ret[] = new long[2];
        Object[] _parm = new Object[2];
        _parm[0] = new PropertiesHolder(props);
        _parm[1] = result;
        Object _except =  __invoke(__ops[2], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[3] = new com.syrerio.framework.runtime.opSignature("submit", new int[]{1073741842}, null, false);
    }
    public void submit(String _name)
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // Strings that are sent go into _parm unwrapped; a StringHolder appears only where a
        // string is read back.
        _parm[0] = _name;
        Object _except =  __invoke(__ops[3], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[4] = new com.syrerio.framework.runtime.opSignature("pause", new int[]{1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    }
    /**
     * Marshals four arguments by position. resume, restart and cancel below send the same four
     * arguments identically under indices 5, 6 and 7, so a change to one of them usually has to be
     * made in all four.
     */
    public void pause(String object_name, int obj_type, String[] name_list, String[] label_list)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        _parm[0] = object_name;
        // obj_type is the only numeric argument, so it is widened into _ret[1], the slot that
        // matches its position, and _parm[1] stays null. For example, obj_type 2 is sent as the
        // long 2 in _ret[1].
        _ret[1] = obj_type;
        // Each string array gets its own new StringListHolder; a null array is placed in the
        // holder as it is.
        _parm[2] = new StringListHolder(name_list);
        _parm[3] = new StringListHolder(label_list);
        Object _except =  __invoke(__ops[4], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[5] = new com.syrerio.framework.runtime.opSignature("resume", new int[]{1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    }
    /**
     * Identical marshalling to pause; __ops[5] is the only difference.
     */
    public void resume(String object_name, int obj_type, String[] name_list, String[] label_list)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        _parm[0] = object_name;
        _ret[1] = obj_type;
        _parm[2] = new StringListHolder(name_list);
        _parm[3] = new StringListHolder(label_list);
        Object _except =  __invoke(__ops[5], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[6] = new com.syrerio.framework.runtime.opSignature("restart", new int[]{1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    }
    /**
     * Identical marshalling to pause under __ops[6].
     */
    public void restart(String object_name, int obj_type, String[] name_list, String[] label_list)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        _parm[0] = object_name;
        _ret[1] = obj_type;
        _parm[2] = new StringListHolder(name_list);
        _parm[3] = new StringListHolder(label_list);
        Object _except =  __invoke(__ops[6], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[7] = new com.syrerio.framework.runtime.opSignature("cancel", new int[]{1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    }
    /**
     * Identical marshalling to pause under __ops[7].
     */
    public void cancel(String object_name, int obj_type, String[] name_list, String[] label_list)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        _parm[0] = object_name;
        _ret[1] = obj_type;
        _parm[2] = new StringListHolder(name_list);
        _parm[3] = new StringListHolder(label_list);
        Object _except =  __invoke(__ops[7], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[8] = new com.syrerio.framework.runtime.opSignature("receive_event", new int[]{1073741841, 1073741842}, null, false);
    }
    /**
     * The event is wrapped in an EventTypeHolder, the same way create_DII_request sends its
     * EventType, while text goes into _parm[1] unwrapped.
     */
    public void receive_event(EventType event, String text)
    {
        long _ret[] = new long[2];
        Object[] _parm = new Object[2];
        _parm[0] = new EventTypeHolder(event);
        _parm[1] = text;
        Object _except =  __invoke(__ops[8], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[9] = new com.syrerio.framework.runtime.opSignature("generate", new int[]{1073741843}, null, false);
    }
    /**
     * targets goes out in a StringListHolder and nothing is read back, so the caller learns only
     * whether an exception came back.
     */
    public void generate(String[] targets)
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringListHolder(targets);
        Object _except =  __invoke(__ops[9], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[10] = new com.syrerio.framework.runtime.opSignature("receive_report2", new int[]{1073741843, 1073741843, -2147483637}, null, false);
    }
    /**
     * data is a list of property lists, so it takes a PropertiesListHolder while props takes the
     * single-list PropertiesHolder. The reply fills the caller's result holder, and dynamic_invoke
     * below sends props and data the same way.
     */
    public void receive_report2(Property[] props, Property[][] data, org.omg.CORBA.AnyHolder result)
    {
        long _ret[] = new long[3];
        Object[] _parm = new Object[3];
        _parm[0] = new PropertiesHolder(props);
        _parm[1] = new PropertiesListHolder(data);
        _parm[2] = result;
        Object _except =  __invoke(__ops[10], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[11] = new com.syrerio.framework.runtime.opSignature("run_class", new int[]{1073741842, 1073741835}, null, false);
    }
    /**
     * anyargs is placed in _parm[1] directly with no holder, since a CORBA Any already carries its
     * own type code and value.
     */
    public void run_class(String classname, org.omg.CORBA.Any anyargs)
    {
        long _ret[] = new long[2];
        Object[] _parm = new Object[2];
        _parm[0] = classname;
        _parm[1] = anyargs;
        Object _except =  __invoke(__ops[11], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[12] = new com.syrerio.framework.runtime.opSignature("APMCli", new int[]{1073741842, 1073741843, -2147483629, -1073741805}, null, false);
    }
    /**
     * stdout and stderr are the caller's OctetListHolders, passed through as they are. After a
     * normal return the caller reads the produced bytes from stdout.value and stderr.value. argv,
     * by contrast, is wrapped in a new StringListHolder because it is only sent.
     */
    public void APMCli(String APMPRMFile, String[] argv, OctetListHolder stdout, OctetListHolder stderr)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        _parm[0] = APMPRMFile;
        _parm[1] = new StringListHolder(argv);
        _parm[2] = stdout;
        _parm[3] = stderr;
        Object _except =  __invoke(__ops[12], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[13] = new com.syrerio.framework.runtime.opSignature("load_ccm_class", new int[]{1073741842, 1073741842, 1073741843, -2147483637}, null, false);
    }
    /**
     * Positional order is two plain strings, then the property list in a PropertiesHolder, then
     * the caller's result holder. The long array stays all zero because no argument is numeric.
     */
    public void load_ccm_class(String classname, String method, Property[] props, org.omg.CORBA.AnyHolder result)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        _parm[0] = classname;
        _parm[1] = method;
        _parm[2] = new PropertiesHolder(props);
        _parm[3] = result;
        Object _except =  __invoke(__ops[13], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[14] = new com.syrerio.framework.runtime.opSignature("dynamic_invoke", new int[]{1073741838, 1073741842, 1073741843, 1073741843, -2147483637}, null, false);
    }
    /**
     * obj can be any CORBA object reference and goes into _parm[0] as it is, with meth naming the
     * operation to run on it. props and data are wrapped as in receive_report2, and the reply
     * lands in result.
     */
    public void dynamic_invoke(org.omg.CORBA.Object obj, String meth, Property[] props, Property[][] data, org.omg.CORBA.AnyHolder result)
    {
        long _ret[] = new long[5];
        Object[] _parm = new Object[5];
        _parm[0] = obj;
        _parm[1] = meth;
        _parm[2] = new PropertiesHolder(props);
        _parm[3] = new PropertiesListHolder(data);
        _parm[4] = result;
        Object _except =  __invoke(__ops[14], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        // This signature is the first to list an exception name, APMEngine::ExAPMPluginError,
        // matching the instanceof test in dispatch.
        __ops[15] = new com.syrerio.framework.runtime.opSignature("dispatch", new int[]{1073741838, 1073741842, 1073741843, 1073741843, -1073741805}, new String[]{"APMEngine::ExAPMPluginError"}, false);
    }
    /**
     * The credential bytes go in a CredentialsHolder and parameter_list in a new AnyListHolder.
     * Results come back in the caller's AnyListHolder. Of the three dispatch variants, only this
     * one and dispatch_using_principal declare ExAPMPluginError.
     */
    public void dispatch(org.omg.CORBA.Object object, String operation, byte[] credential, org.omg.CORBA.Any[] parameter_list, AnyListHolder result) throws ExAPMPluginError
    {
        long _ret[] = new long[5];
        Object[] _parm = new Object[5];
        _parm[0] = object;
        _parm[1] = operation;
        _parm[2] = new CredentialsHolder(credential);
        _parm[3] = new AnyListHolder(parameter_list);
        _parm[4] = result;
        Object _except =  __invoke(__ops[15], _ret, _parm);
        // The declared exception must be tested before the generic null check; in the reverse
        // order every ExAPMPluginError would be reported as UNKNOWN.
        if (_except instanceof ExAPMPluginError)
            throw (ExAPMPluginError)_except;
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[16] = new com.syrerio.framework.runtime.opSignature("dispatch_using_principal", new int[]{1073741838, 1073741842, 1073741842, 1073741843, -1073741805}, new String[]{"APMEngine::ExAPMPluginError"}, false);
    }
    public void dispatch_using_principal(org.omg.CORBA.Object object, String operation, String principal_name, org.omg.CORBA.Any[] parameter_list, AnyListHolder result) throws ExAPMPluginError
    {
        long _ret[] = new long[5];
        Object[] _parm = new Object[5];
        _parm[0] = object;
        _parm[1] = operation;
        // The identity here is a principal name sent as a plain string, so no CredentialsHolder is
        // built; the rest of the marshalling matches dispatch.
        _parm[2] = principal_name;
        _parm[3] = new AnyListHolder(parameter_list);
        _parm[4] = result;
        Object _except =  __invoke(__ops[16], _ret, _parm);
        if (_except instanceof ExAPMPluginError)
            throw (ExAPMPluginError)_except;
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[17] = new com.syrerio.framework.runtime.opSignature("dispatch_with_credentials", new int[]{1073741838, 1073741842, 1073741843, 1073741843, -1073741805}, null, false);
    }
    /**
     * Marshals exactly like dispatch, but its signature lists no exception names. Any exception
     * object __invoke returns, ExAPMPluginError included, therefore surfaces as CORBA UNKNOWN, and
     * callers cannot catch the specific type here.
     */
    public void dispatch_with_credentials(org.omg.CORBA.Object object, String operation, byte[] credential, org.omg.CORBA.Any[] parameter_list, AnyListHolder result)
    {
        long _ret[] = new long[5];
        Object[] _parm = new Object[5];
        _parm[0] = object;
        _parm[1] = operation;
        _parm[2] = new CredentialsHolder(credential);
        _parm[3] = new AnyListHolder(parameter_list);
        _parm[4] = result;
        Object _except =  __invoke(__ops[17], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        // The type list has four entries for three parameters; the extra first entry belongs to
        // the return value held in slot 0.
        __ops[18] = new com.syrerio.framework.runtime.opSignature("create_DII_request", new int[]{19, 1073741838, 1073741841, 1073741842}, null, false);
    }
    /**
     * When an operation returns a value, slot 0 is reserved for it and the parameters shift up by
     * one: Object, APMEventType and operation occupy _parm[1] to _parm[3].
     */
    public byte[] create_DII_request(org.omg.CORBA.Object Object, EventType APMEventType, String operation)
    {
        long _ret[] = new long[4];
        Object[] _parm = new Object[4];
        // An empty OctetListHolder is created to receive the returned byte sequence.
        _parm[0] = new OctetListHolder();
        _parm[1] = Object;
        _parm[2] = new EventTypeHolder(APMEventType);
        _parm[3] = operation;
        Object _except =  __invoke(__ops[18], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
        // This line is reached only when no exception came back; the method returns the holder's
        // value array rather than the holder.
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[19] = new com.syrerio.framework.runtime.opSignature("delete_scheduled_jobs", new int[]{3, 1073741842}, null, false);
    }
    /**
     * The int result comes back in _ret[0], so jobName sits in _parm[1] and _parm[0] stays null.
     */
    public int delete_scheduled_jobs(String jobName)
    {
        long _ret[] = new long[2];
        Object[] _parm = new Object[2];
        _parm[1] = jobName;
        Object _except =  __invoke(__ops[19], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
        // The cast narrows the long slot to int. For example, a reported 3 returns 3, and a value
        // outside the int range would keep only its low 32 bits.
        return((int)_ret[0]);
    }

    static
    {
        __ops[20] = new com.syrerio.framework.runtime.opSignature("get_machine_date_time", new int[]{1073741842, -2147483630}, null, false);
    }
    /**
     * machine_time is the caller's StringHolder, passed through, so the answer is in
     * machine_time.value afterwards; the method itself returns nothing.
     */
    public void get_machine_date_time(String machine_label, org.omg.CORBA.StringHolder machine_time)
    {
        long _ret[] = new long[2];
        Object[] _parm = new Object[2];
        _parm[0] = machine_label;
        _parm[1] = machine_time;
        Object _except =  __invoke(__ops[20], _ret, _parm);
        if (_except != null)
            throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
        
    }

    static
    {
        __ops[21] = new com.syrerio.framework.runtime.opSignature("_get_user_info", new int[]{18}, null, false);
    }
    /**
     * Attribute getter. The value __invoke returns is ignored, so unlike the operations above, a
     * returned exception object raises nothing here. Slot 0 starts as a new StringHolder, and the
     * method returns whatever __invoke leaves in that slot; the String cast succeeds only if
     * __invoke has replaced the holder with the String result.
     */
    public java.lang.String user_info() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[21], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[22] = new com.syrerio.framework.runtime.opSignature("_set_user_info", new int[]{1073741842}, null, false);
    }
    /**
     * Attribute setter. The new value goes straight into _parm[0], and neither the return of
     * __invoke nor any slot is examined afterwards.
     */
    public void user_info(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[22], _ret, _parm);
    }

    static
    {
        __ops[23] = new com.syrerio.framework.runtime.opSignature("_get_username", new int[]{18}, null, false);
    }
    /**
     * Same getter pattern as user_info under index 23: the result is read from _parm[0] and cast
     * to String.
     */
    public java.lang.String username() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[23], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[24] = new com.syrerio.framework.runtime.opSignature("_set_username", new int[]{1073741842}, null, false);
    }
    /**
     * Same setter pattern as user_info(String) under index 24.
     */
    public void username(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[24], _ret, _parm);
    }

    static
    {
        __ops[25] = new com.syrerio.framework.runtime.opSignature("_get_RIM_object_label", new int[]{18}, null, false);
    }
    /**
     * Getter for RIM_object_label under index 25, following the user_info pattern.
     */
    public java.lang.String RIM_object_label() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[25], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[26] = new com.syrerio.framework.runtime.opSignature("_set_RIM_object_label", new int[]{1073741842}, null, false);
    }
    /**
     * Setter under index 26; the string goes out unwrapped in _parm[0].
     */
    public void RIM_object_label(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[26], _ret, _parm);
    }

    static
    {
        __ops[27] = new com.syrerio.framework.runtime.opSignature("_get_ev_recursion", new int[]{19}, null, false);
    }
    /**
     * Byte-sequence attributes are read through an OctetListHolder and return its value array,
     * unlike the String getters, which return the slot itself. The six ev_ attributes below all
     * follow this getter and setter pattern, at indices 27 to 38.
     */
    public byte[] ev_recursion() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder();
        __invoke(__ops[27], _ret, _parm);
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[28] = new com.syrerio.framework.runtime.opSignature("_set_ev_recursion", new int[]{1073741843}, null, false);
    }
    /**
     * The bytes are wrapped in a new OctetListHolder before sending, the same wrapping used for
     * every byte-sequence setter.
     */
    public void ev_recursion(byte[] parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder(parm);
        __invoke(__ops[28], _ret, _parm);
    }

    static
    {
        __ops[29] = new com.syrerio.framework.runtime.opSignature("_get_ev_complete_not_after", new int[]{19}, null, false);
    }
    /**
     * Getter under index 29; the returned bytes are whatever the holder's value array contains
     * after __invoke.
     */
    public byte[] ev_complete_not_after() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder();
        __invoke(__ops[29], _ret, _parm);
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[30] = new com.syrerio.framework.runtime.opSignature("_set_ev_complete_not_after", new int[]{1073741843}, null, false);
    }
    /**
     * Setter under index 30, wrapping parm in an OctetListHolder.
     */
    public void ev_complete_not_after(byte[] parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder(parm);
        __invoke(__ops[30], _ret, _parm);
    }

    static
    {
        __ops[31] = new com.syrerio.framework.runtime.opSignature("_get_ev_start_not_before", new int[]{19}, null, false);
    }
    /**
     * Getter under index 31, same holder read-back as ev_recursion.
     */
    public byte[] ev_start_not_before() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder();
        __invoke(__ops[31], _ret, _parm);
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[32] = new com.syrerio.framework.runtime.opSignature("_set_ev_start_not_before", new int[]{1073741843}, null, false);
    }
    /**
     * Setter under index 32.
     */
    public void ev_start_not_before(byte[] parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder(parm);
        __invoke(__ops[32], _ret, _parm);
    }

    static
    {
        __ops[33] = new com.syrerio.framework.runtime.opSignature("_get_ev_open_window", new int[]{19}, null, false);
    }
    /**
     * Getter under index 33.
     */
    public byte[] ev_open_window() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder();
        __invoke(__ops[33], _ret, _parm);
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[34] = new com.syrerio.framework.runtime.opSignature("_set_ev_open_window", new int[]{1073741843}, null, false);
    }
    /**
     * Setter under index 34.
     */
    public void ev_open_window(byte[] parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder(parm);
        __invoke(__ops[34], _ret, _parm);
    }

    static
    {
        __ops[35] = new com.syrerio.framework.runtime.opSignature("_get_ev_close_window", new int[]{19}, null, false);
    }
    /**
     * Getter under index 35.
     */
    public byte[] ev_close_window() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder();
        __invoke(__ops[35], _ret, _parm);
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[36] = new com.syrerio.framework.runtime.opSignature("_set_ev_close_window", new int[]{1073741843}, null, false);
    }
    /**
     * Setter under index 36.
     */
    public void ev_close_window(byte[] parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder(parm);
        __invoke(__ops[36], _ret, _parm);
    }

    static
    {
        __ops[37] = new com.syrerio.framework.runtime.opSignature("_get_ev_clean_up", new int[]{19}, null, false);
    }
    /**
     * Getter under index 37.
     */
    public byte[] ev_clean_up() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder();
        __invoke(__ops[37], _ret, _parm);
        return(((OctetListHolder)_parm[0]).value);
    }

    static
    {
        __ops[38] = new com.syrerio.framework.runtime.opSignature("_set_ev_clean_up", new int[]{1073741843}, null, false);
    }
    /**
     * Setter under index 38, the last of the byte-sequence attributes.
     */
    public void ev_clean_up(byte[] parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new OctetListHolder(parm);
        __invoke(__ops[38], _ret, _parm);
    }

    static
    {
        __ops[39] = new com.syrerio.framework.runtime.opSignature("_get_frequency", new int[]{18}, null, false);
    }
    /**
     * String attribute under index 39, read back from _parm[0] like user_info.
     */
    public java.lang.String frequency() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[39], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[40] = new com.syrerio.framework.runtime.opSignature("_set_frequency", new int[]{1073741842}, null, false);
    }
    /**
     * String setter under index 40.
     */
    public void frequency(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[40], _ret, _parm);
    }

    static
    {
        __ops[41] = new com.syrerio.framework.runtime.opSignature("_get_frequencyType", new int[]{3}, null, false);
    }
    /**
     * Int attributes come back in _ret[0] and are narrowed with a cast, while _parm stays empty.
     */
    public int frequencyType() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[41], _ret, _parm);
        return((int)_ret[0]);
    }

    static
    {
        __ops[42] = new com.syrerio.framework.runtime.opSignature("_set_frequencyType", new int[]{1073741827}, null, false);
    }
    public void frequencyType(int parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // The int is widened into _ret[0] with its sign kept; for example, -1 becomes the long -1,
        // not 4294967295.
        _ret[0] = parm;
        __invoke(__ops[42], _ret, _parm);
    }

    static
    {
        __ops[43] = new com.syrerio.framework.runtime.opSignature("_get_startDate", new int[]{18}, null, false);
    }
    /**
     * String getter under index 43, following the user_info pattern.
     */
    public java.lang.String startDate() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[43], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[44] = new com.syrerio.framework.runtime.opSignature("_set_startDate", new int[]{1073741842}, null, false);
    }
    /**
     * String setter under index 44.
     */
    public void startDate(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[44], _ret, _parm);
    }

    static
    {
        __ops[45] = new com.syrerio.framework.runtime.opSignature("_get_startTime", new int[]{18}, null, false);
    }
    /**
     * String getter under index 45.
     */
    public java.lang.String startTime() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[45], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[46] = new com.syrerio.framework.runtime.opSignature("_set_startTime", new int[]{1073741842}, null, false);
    }
    /**
     * String setter under index 46.
     */
    public void startTime(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[46], _ret, _parm);
    }

    static
    {
        __ops[47] = new com.syrerio.framework.runtime.opSignature("_get_status", new int[]{18}, null, false);
    }
    /**
     * String getter under index 47.
     */
    public java.lang.String status() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = new StringHolder();
        __invoke(__ops[47], _ret, _parm);
        return((String)_parm[0]);
    }

    static
    {
        __ops[48] = new com.syrerio.framework.runtime.opSignature("_set_status", new int[]{1073741842}, null, false);
    }
    /**
     * String setter under index 48.
     */
    public void status(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _parm[0] = parm;
        __invoke(__ops[48], _ret, _parm);
    }

    static
    {
        __ops[49] = new com.syrerio.framework.runtime.opSignature("_get_force", new int[]{8}, null, false);
    }
    /**
     * Booleans travel as a number in the long slot, and any non-zero value reads back as true; for
     * example, 1 and 5 both give true.
     */
    public boolean force() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[49], _ret, _parm);
        return(_ret[0] != 0);
    }

    static
    {
        __ops[50] = new com.syrerio.framework.runtime.opSignature("_set_force", new int[]{1073741832}, null, false);
    }
    public void force(boolean parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // Encodes true as 1 and false as 0, the form the force() and onlyOnce() getters decode.
        _ret[0] = (parm) ? 1 : 0;
        __invoke(__ops[50], _ret, _parm);
    }

    static
    {
        __ops[51] = new com.syrerio.framework.runtime.opSignature("_get_olderThan", new int[]{3}, null, false);
    }
    /**
     * Int getter under index 51, narrowed from _ret[0] like frequencyType.
     */
    public int olderThan() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[51], _ret, _parm);
        return((int)_ret[0]);
    }

    static
    {
        __ops[52] = new com.syrerio.framework.runtime.opSignature("_set_olderThan", new int[]{1073741827}, null, false);
    }
    public void olderThan(int parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // Widened into _ret[0]; _parm[0] stays null.
        _ret[0] = parm;
        __invoke(__ops[52], _ret, _parm);
    }

    static
    {
        __ops[53] = new com.syrerio.framework.runtime.opSignature("_get_timeType", new int[]{9}, null, false);
    }
    /**
     * A char travels as its UTF-16 code in the long slot. For example, 'M' goes out as 77, and
     * (char)77 reads back as 'M'; the cast keeps only the low 16 bits.
     */
    public char timeType() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[53], _ret, _parm);
        return((char)_ret[0]);
    }

    static
    {
        __ops[54] = new com.syrerio.framework.runtime.opSignature("_set_timeType", new int[]{1073741833}, null, false);
    }
    public void timeType(char parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        _ret[0] = parm;
        __invoke(__ops[54], _ret, _parm);
    }

    static
    {
        __ops[55] = new com.syrerio.framework.runtime.opSignature("_get_onlyOnce", new int[]{8}, null, false);
    }
    /**
     * Boolean getter under index 55, decoded as non-zero means true.
     */
    public boolean onlyOnce() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[55], _ret, _parm);
        return(_ret[0] != 0);
    }

    static
    {
        __ops[56] = new com.syrerio.framework.runtime.opSignature("_set_onlyOnce", new int[]{1073741832}, null, false);
    }
    public void onlyOnce(boolean parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // Same 1 or 0 encoding as force(boolean).
        _ret[0] = (parm) ? 1 : 0;
        __invoke(__ops[56], _ret, _parm);
    }

    static
    {
        __ops[57] = new com.syrerio.framework.runtime.opSignature("_get_recPerformed", new int[]{3}, null, false);
    }
    /**
     * Int getter under index 57.
     */
    public int recPerformed() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[57], _ret, _parm);
        return((int)_ret[0]);
    }

    static
    {
        __ops[58] = new com.syrerio.framework.runtime.opSignature("_set_recPerformed", new int[]{1073741827}, null, false);
    }
    public void recPerformed(int parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // Int setter under index 58, widened into _ret[0].
        _ret[0] = parm;
        __invoke(__ops[58], _ret, _parm);
    }

    static
    {
        __ops[59] = new com.syrerio.framework.runtime.opSignature("_get_numUpdate", new int[]{3}, null, false);
    }
    /**
     * Int getter under index 59.
     */
    public int numUpdate() throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        __invoke(__ops[59], _ret, _parm);
        return((int)_ret[0]);
    }

    static
    {
        __ops[60] = new com.syrerio.framework.runtime.opSignature("_set_numUpdate", new int[]{1073741827}, null, false);
    }
    public void numUpdate(int parm) throws org.omg.CORBA.SystemException
    {
        long _ret[] = new long[1];
        Object[] _parm = new Object[1];
        // Int setter under index 60, the last entry in __ops.
        _ret[0] = parm;
        __invoke(__ops[60], _ret, _parm);
    }

    /**
     * From here on, methods of inherited interfaces are forwarded rather than marshalled. Each
     * call builds a new TMF_SysAdmin _PolicyDrivenBaseStub over this object's delegate, so the
     * request reaches the same remote object, and no stub is kept between calls.
     */
    public void set_local_label(java.lang.String loc_label)
    {
        _PolicyDrivenBaseStub stub =
            new _PolicyDrivenBaseStub(this._get_delegate());
        stub.set_local_label(loc_label);
    }

    /**
     * Returns the base stub's answer unchanged; this class adds no check of its own against
     * _type_ids.
     */
    public boolean is_supported_interface(java.lang.String _intid)
    {
        _PolicyDrivenBaseStub stub =
            new _PolicyDrivenBaseStub(this._get_delegate());
        return stub.is_supported_interface(_intid);
    }

    public void set_policy_region_name(java.lang.String m_pr_name)
    {
        _PolicyDrivenBaseStub stub =
            new _PolicyDrivenBaseStub(this._get_delegate());
        stub.set_policy_region_name(m_pr_name);
    }

    public void meth_wputpolm()
    {
        _PolicyDrivenBaseStub stub =
            new _PolicyDrivenBaseStub(this._get_delegate());
        stub.meth_wputpolm();
    }

    public void meth_waddpolm()
    {
        _PolicyDrivenBaseStub stub =
            new _PolicyDrivenBaseStub(this._get_delegate());
        stub.meth_waddpolm();
    }

    public void meth_wrmpolm()
    {
        _PolicyDrivenBaseStub stub =
            new _PolicyDrivenBaseStub(this._get_delegate());
        stub.meth_wrmpolm();
    }

    /**
     * CollectionMember methods use the TMF_SysAdmin stub imported above. pres_object, sort_name
     * and state are getter and setter pairs, each forwarded as a single call.
     */
    public org.omg.CORBA.Object pres_object() throws org.omg.CORBA.SystemException
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        return stub.pres_object();
    }

    public void pres_object(org.omg.CORBA.Object parm)
            throws org.omg.CORBA.SystemException
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        stub.pres_object(parm);
    }

    public java.lang.String sort_name() throws org.omg.CORBA.SystemException
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        return stub.sort_name();
    }

    public void sort_name(java.lang.String parm)
            throws org.omg.CORBA.SystemException
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        stub.sort_name(parm);
    }

    public java.lang.String state() throws org.omg.CORBA.SystemException
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        return stub.state();
    }

    public void state(java.lang.String parm)
            throws org.omg.CORBA.SystemException
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        stub.state(parm);
    }

    /**
     * The three holders are passed through unchanged, so any results land in the caller's own
     * holders.
     */
    public void get_cache_info(org.omg.CORBA.StringHolder _cache_rc_name, org.omg.CORBA.StringHolder _cache_rc_type, org.omg.CORBA.ObjectHolder _cache_rc)
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        stub.get_cache_info(_cache_rc_name, _cache_rc_type, _cache_rc);
    }

    /**
     * Forwarded with no arguments; it creates a stub just for this one call, like every forwarding
     * method here.
     */
    public void update_member_cache()
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        stub.update_member_cache();
    }

    /**
     * All five holders are forwarded as given, and the caller reads the outputs from them once the
     * call returns.
     */
    public void add_backref_optimized(com.syrerio.framework.TMF_SysAdmin.Collection bref, com.syrerio.framework.SysAdmin.InstanceManagerHolder _scope_manager_o, org.omg.CORBA.StringHolder _scope_policy_region_name_o, org.omg.CORBA.StringHolder _scope_label_o, org.omg.CORBA.StringHolder _scope_type_o, org.omg.CORBA.ObjectHolder _state_ref_o)
    {
        _CollectionMemberStub stub =
            new _CollectionMemberStub(this._get_delegate());
        stub.add_backref_optimized(bref, _scope_manager_o, _scope_policy_region_name_o, _scope_label_o, _scope_type_o, _state_ref_o);
    }

    /**
     * label and the three methods after it use the SysAdmin variant of _PolicyDrivenBaseStub,
     * named in full because the import already brings in the TMF_SysAdmin class with the same
     * simple name.
     */
    public java.lang.String label() throws org.omg.CORBA.SystemException
    {
        com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub stub =
            new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
        return stub.label();
    }

    public void label(java.lang.String parm) throws org.omg.CORBA.SystemException
    {
        com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub stub =
            new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
        stub.label(parm);
    }

    public com.syrerio.framework.SysAdminLifeCycle.HostLocation get_resource_host()
    {
        com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub stub =
            new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
        return stub.get_resource_host();
    }

    /**
     * Forwarded to the SysAdmin base stub over the same delegate, so it acts on the same remote
     * object as every other call on this proxy.
     */
    public void remove()
    {
        com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub stub =
            new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
        stub.remove();
    }

    /**
     * Database-check calls go through _DatabaseCheckStub, and any findings come back in the
     * caller's ExceptListHolder.
     */
    public void check_db(boolean verbose, com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust rem_db, boolean fix_db, com.syrerio.framework.TMF_Application.ExceptListHolder result)
    {
        _DatabaseCheckStub stub =
            new _DatabaseCheckStub(this._get_delegate());
        stub.check_db(verbose, rem_db, fix_db, result);
    }

    /**
     * exc_list and fix_list are plain arrays passed in; nothing is returned to the caller.
     */
    public void fix_db(com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust rem_db, boolean verbose, com.syrerio.framework.TMF_Application.Except[] exc_list, com.syrerio.framework.TMF_Application.Except[] fix_list)
    {
        _DatabaseCheckStub stub =
            new _DatabaseCheckStub(this._get_delegate());
        stub.fix_db(rem_db, verbose, exc_list, fix_list);
    }

    /**
     * Backreference methods use the SysAdmin _CollectionMemberStub, again fully qualified to keep
     * it apart from the imported TMF_SysAdmin class of the same name.
     */
    public void add_backref(com.syrerio.framework.SysAdmin.Collection bref)
    {
        com.syrerio.framework.SysAdmin._CollectionMemberStub stub =
            new com.syrerio.framework.SysAdmin._CollectionMemberStub(this._get_delegate());
        stub.add_backref(bref);
    }

    /**
     * max is forwarded as given; the list and iterator arrive in the caller's holders.
     */
    public void get_backrefs(int max, com.syrerio.framework.SysAdmin.CollectionListHolder clist, com.syrerio.framework.SysAdmin.CollectionIteratorHolder iter)
    {
        com.syrerio.framework.SysAdmin._CollectionMemberStub stub =
            new com.syrerio.framework.SysAdmin._CollectionMemberStub(this._get_delegate());
        stub.get_backrefs(max, clist, iter);
    }

    public void remove_backref(com.syrerio.framework.SysAdmin.Collection bref)
    {
        com.syrerio.framework.SysAdmin._CollectionMemberStub stub =
            new com.syrerio.framework.SysAdmin._CollectionMemberStub(this._get_delegate());
        stub.remove_backref(bref);
    }

    /**
     * Instance methods forward through _InstanceStub over the same delegate.
     */
    public com.syrerio.framework.SysAdmin.InstanceManager get_manager()
    {
        _InstanceStub stub =
            new _InstanceStub(this._get_delegate());
        return stub.get_manager();
    }

    public java.lang.String get_type_name()
    {
        _InstanceStub stub =
            new _InstanceStub(this._get_delegate());
        return stub.get_type_name();
    }

    /**
     * Forwards through _PolicyRegionAdminStub; the target region is passed as the reference the
     * caller gives.
     */
    public void move_to_policy_region(com.syrerio.framework.SysAdmin.PolicyRegion _new)
    {
        _PolicyRegionAdminStub stub =
            new _PolicyRegionAdminStub(this._get_delegate());
        stub.move_to_policy_region(_new);
    }

    /**
     * Policy-region lookups forward through _PolicyRegionInfoStub.
     */
    public com.syrerio.framework.SysAdmin.PolicyRegion get_policy_region()
    {
        _PolicyRegionInfoStub stub =
            new _PolicyRegionInfoStub(this._get_delegate());
        return stub.get_policy_region();
    }

    public java.lang.String get_policy_region_name()
    {
        _PolicyRegionInfoStub stub =
            new _PolicyRegionInfoStub(this._get_delegate());
        return stub.get_policy_region_name();
    }

    /**
     * Forwards through _CollectionMemberDatabaseCheckStub, with the data returned in the caller's
     * member_dataHolder.
     */
    public void get_member_data(com.syrerio.framework.TMF_SysAdmin.CollectionMemberDatabaseCheckPackage.member_dataHolder result)
    {
        _CollectionMemberDatabaseCheckStub stub =
            new _CollectionMemberDatabaseCheckStub(this._get_delegate());
        stub.get_member_data(result);
    }


}
