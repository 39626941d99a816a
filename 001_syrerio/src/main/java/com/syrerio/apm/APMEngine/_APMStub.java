/*
 * Client-side proxy for the APMEngine::APM remote interface: each operation method packs its
 * arguments into two parallel slot arrays and passes them, with a fixed descriptor from __ops, to
 * the inherited __invoke. Primitive values travel in a long[] and objects in an Object[] at the
 * same index, and any result is read back from those same slots after the call returns. The static
 * initializer builds all 60 descriptors when the class loads, and each method's index into __ops
 * has to match the operation it implements. Operations of base interfaces are not encoded here;
 * they are forwarded to a new stub of the base type that shares this object's delegate.
 */
package com.syrerio.apm.APMEngine;

import com.syrerio.framework.runtime.opSignature;

/**
 * Extends the framework's object implementation to get __invoke and the delegate accessors, and
 * implements APM by encoding calls rather than doing the work locally.
 */
public class _APMStub
	extends
		com.syrerio.framework.runtime.TivObjectImpl
	implements
		com.syrerio.apm.APMEngine.APM
{

	/**
	 * No delegate is attached by this constructor; the forwarding methods at the end pass
	 * _get_delegate() to new stubs, so they reach the remote object only once a delegate has been
	 * set, as the second constructor does.
	 */
	public _APMStub()
	{}

	public _APMStub( org.omg.CORBA.portable.Delegate __localdelegate )
	{
		// Binds this stub to the given delegate, which both __invoke-based calls and the
		// forwarding methods then share.
		this._set_delegate( __localdelegate );
	}

	/**
	 * Descriptor table indexed by operation number: 0 to 19 are operations, and 20 to 59 are
	 * attribute accessors in get-then-set pairs. The array reference is final but its elements are
	 * not, so the static block is the only place that fills it.
	 */
	public static final opSignature __ops[] = new opSignature[60];

    static 
	{
        // Each int array has exactly as many entries as the matching method allocates slots for;
        // start and stop take no arguments, so their arrays are empty. The values are handed to
        // opSignature unchanged.
        int __opargtypes__0[] = new int[0];
		// Only this descriptor passes true as the last constructor argument; every other entry
		// passes false.
		__ops[0] = new opSignature( "start",__opargtypes__0,null,true );
        int __opargtypes__1[] = new int[0];
		__ops[1] = new opSignature( "stop",__opargtypes__1,null,false );
        // Two entries, matching the two slots import_plan allocates: the wrapped plan and the
        // caller's job handle.
        int __opargtypes__2[] = {1073741843,-2147483637};
		__ops[2] = new opSignature( "import_plan",__opargtypes__2,null,false );
        int __opargtypes__3[] = {1073741842};
		__ops[3] = new opSignature( "submit",__opargtypes__3,null,false );
        // pause, resume, restart and cancel share one parameter list, so their four descriptors
        // carry identical argument arrays and differ only in the operation name.
        int __opargtypes__4[] = {1073741842,1073741827,1073741843,1073741843};
		__ops[4] = new opSignature( "pause",__opargtypes__4,null,false );
        int __opargtypes__5[] = {1073741842,1073741827,1073741843,1073741843};
		__ops[5] = new opSignature( "resume",__opargtypes__5,null,false );
        int __opargtypes__6[] = {1073741842,1073741827,1073741843,1073741843};
		__ops[6] = new opSignature( "restart",__opargtypes__6,null,false );
        int __opargtypes__7[] = {1073741842,1073741827,1073741843,1073741843};
		__ops[7] = new opSignature( "cancel",__opargtypes__7,null,false );
        int __opargtypes__8[] = {1073741841,1073741842};
		__ops[8] = new opSignature( "receive_event",__opargtypes__8,null,false );
        int __opargtypes__9[] = {1073741843};
		__ops[9] = new opSignature( "generate",__opargtypes__9,null,false );
        int __opargtypes__10[] = {1073741843,1073741843,-2147483637};
		__ops[10] = new opSignature( "receive_report2",__opargtypes__10,null,false );
        int __opargtypes__11[] = {1073741842,1073741835};
		__ops[11] = new opSignature( "run_class",__opargtypes__11,null,false );
        // APMCli's four entries line up with its tag, wrapped argument list and two
        // caller-supplied octet holders.
        int __opargtypes__12[] = {1073741842,1073741843,-2147483629,-1073741805};
		__ops[12] = new opSignature( "APMCli",__opargtypes__12,null,false );
        int __opargtypes__13[] = {1073741842,1073741842,1073741843,-2147483637};
		__ops[13] = new opSignature( "load_ccm_class",__opargtypes__13,null,false );
        // dynamic_invoke and the dispatch family use five slots each, with the target object
        // reference in slot 0.
        int __opargtypes__14[] = {1073741838,1073741842,1073741843,1073741843,-2147483637};
		__ops[14] = new opSignature( "dynamic_invoke",__opargtypes__14,null,false );
        int __opargtypes__15[] = {1073741838,1073741842,1073741843,1073741843,-1073741805};
        // The exception name list is non-null only here and for dispatch_using_principal, matching
        // the only two methods that rethrow ExAPMPluginError instead of converting every failure
        // to UNKNOWN.
        java.lang.String excep15[] = { "APMEngine::ExAPMPluginError" };
		__ops[15] = new opSignature( "dispatch",__opargtypes__15,excep15,false );
        int __opargtypes__16[] = {1073741838,1073741842,1073741842,1073741843,-1073741805};
        java.lang.String excep16[] = { "APMEngine::ExAPMPluginError" };
		__ops[16] = new opSignature( "dispatch_using_principal",__opargtypes__16,excep16,false );
        int __opargtypes__17[] = {1073741838,1073741842,1073741843,1073741843,-1073741805};
		// Same argument shape as dispatch but no exception list, so its method turns any failure
		// reported by __invoke into UNKNOWN.
		__ops[17] = new opSignature( "dispatch_with_credentials",__opargtypes__17,null,false );
        // Four entries although create_DII_request takes three parameters: the extra first entry
        // corresponds to slot 0, which the method reserves for the returned octet list.
        int __opargtypes__18[] = {19,1073741838,1073741841,1073741842};
		__ops[18] = new opSignature( "create_DII_request",__opargtypes__18,null,false );
        // Two entries for one parameter: slot 0 receives the returned int and the plan name sits
        // in slot 1.
        int __opargtypes__19[] = {3,1073741842};
		__ops[19] = new opSignature( "delete_scheduled_jobs",__opargtypes__19,null,false );
        // From here on each attribute has one getter entry followed by one setter entry, each with
        // a single slot that carries the value out for a get or in for a set.
        int __opargtypes__20[] = {18};
		__ops[20] = new opSignature( "_get_user_info",__opargtypes__20,null,false );
        int __opargtypes__21[] = {1073741842};
		__ops[21] = new opSignature( "_set_user_info",__opargtypes__21,null,false );
        int __opargtypes__22[] = {18};
		__ops[22] = new opSignature( "_get_username",__opargtypes__22,null,false );
        int __opargtypes__23[] = {1073741842};
		__ops[23] = new opSignature( "_set_username",__opargtypes__23,null,false );
        int __opargtypes__24[] = {18};
		__ops[24] = new opSignature( "_get_RIM_object_label",__opargtypes__24,null,false );
        int __opargtypes__25[] = {1073741842};
		__ops[25] = new opSignature( "_set_RIM_object_label",__opargtypes__25,null,false );
        int __opargtypes__26[] = {19};
		__ops[26] = new opSignature( "_get_ev_recursion",__opargtypes__26,null,false );
        int __opargtypes__27[] = {1073741843};
		__ops[27] = new opSignature( "_set_ev_recursion",__opargtypes__27,null,false );
        int __opargtypes__28[] = {19};
		__ops[28] = new opSignature( "_get_ev_complete_not_after",__opargtypes__28,null,false );
        int __opargtypes__29[] = {1073741843};
		__ops[29] = new opSignature( "_set_ev_complete_not_after",__opargtypes__29,null,false );
        int __opargtypes__30[] = {19};
		__ops[30] = new opSignature( "_get_ev_start_not_before",__opargtypes__30,null,false );
        int __opargtypes__31[] = {1073741843};
		__ops[31] = new opSignature( "_set_ev_start_not_before",__opargtypes__31,null,false );
        int __opargtypes__32[] = {19};
		__ops[32] = new opSignature( "_get_ev_open_window",__opargtypes__32,null,false );
        int __opargtypes__33[] = {1073741843};
		__ops[33] = new opSignature( "_set_ev_open_window",__opargtypes__33,null,false );
        int __opargtypes__34[] = {19};
		__ops[34] = new opSignature( "_get_ev_close_window",__opargtypes__34,null,false );
        int __opargtypes__35[] = {1073741843};
		__ops[35] = new opSignature( "_set_ev_close_window",__opargtypes__35,null,false );
        int __opargtypes__36[] = {19};
		__ops[36] = new opSignature( "_get_ev_clean_up",__opargtypes__36,null,false );
        int __opargtypes__37[] = {1073741843};
		__ops[37] = new opSignature( "_set_ev_clean_up",__opargtypes__37,null,false );
        int __opargtypes__38[] = {18};
		__ops[38] = new opSignature( "_get_frequency",__opargtypes__38,null,false );
        int __opargtypes__39[] = {1073741842};
		__ops[39] = new opSignature( "_set_frequency",__opargtypes__39,null,false );
        int __opargtypes__40[] = {3};
		__ops[40] = new opSignature( "_get_frequencyType",__opargtypes__40,null,false );
        int __opargtypes__41[] = {1073741827};
		__ops[41] = new opSignature( "_set_frequencyType",__opargtypes__41,null,false );
        int __opargtypes__42[] = {18};
		__ops[42] = new opSignature( "_get_startDate",__opargtypes__42,null,false );
        int __opargtypes__43[] = {1073741842};
		__ops[43] = new opSignature( "_set_startDate",__opargtypes__43,null,false );
        int __opargtypes__44[] = {18};
		__ops[44] = new opSignature( "_get_startTime",__opargtypes__44,null,false );
        int __opargtypes__45[] = {1073741842};
		__ops[45] = new opSignature( "_set_startTime",__opargtypes__45,null,false );
        int __opargtypes__46[] = {18};
		__ops[46] = new opSignature( "_get_status",__opargtypes__46,null,false );
        int __opargtypes__47[] = {1073741842};
		__ops[47] = new opSignature( "_set_status",__opargtypes__47,null,false );
        int __opargtypes__48[] = {8};
		__ops[48] = new opSignature( "_get_force",__opargtypes__48,null,false );
        int __opargtypes__49[] = {1073741832};
		__ops[49] = new opSignature( "_set_force",__opargtypes__49,null,false );
        int __opargtypes__50[] = {3};
		__ops[50] = new opSignature( "_get_olderThan",__opargtypes__50,null,false );
        int __opargtypes__51[] = {1073741827};
		__ops[51] = new opSignature( "_set_olderThan",__opargtypes__51,null,false );
        int __opargtypes__52[] = {9};
		__ops[52] = new opSignature( "_get_timeType",__opargtypes__52,null,false );
        int __opargtypes__53[] = {1073741833};
		__ops[53] = new opSignature( "_set_timeType",__opargtypes__53,null,false );
        int __opargtypes__54[] = {8};
		__ops[54] = new opSignature( "_get_onlyOnce",__opargtypes__54,null,false );
        int __opargtypes__55[] = {1073741832};
		__ops[55] = new opSignature( "_set_onlyOnce",__opargtypes__55,null,false );
        int __opargtypes__56[] = {3};
		__ops[56] = new opSignature( "_get_recPerformed",__opargtypes__56,null,false );
        int __opargtypes__57[] = {1073741827};
		__ops[57] = new opSignature( "_set_recPerformed",__opargtypes__57,null,false );
        int __opargtypes__58[] = {3};
		__ops[58] = new opSignature( "_get_numUpdate",__opargtypes__58,null,false );
        int __opargtypes__59[] = {1073741827};
		__ops[59] = new opSignature( "_set_numUpdate",__opargtypes__59,null,false );
	}// static

	/**
	 * Repository ids this stub reports, starting with this interface; the others name base
	 * interfaces, several of which back the forwarding methods at the end of the class.
	 */
	private static java.lang.String[] _type_ids =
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
	 * Returns the static array itself rather than a copy, so a caller that writes into it changes
	 * the ids seen by every instance.
	 */
	public java.lang.String[] _ids()
	{
		return( _type_ids );
	}

	/**
	 * Pattern for the plain operations: build the slot arrays, call __invoke with this operation's
	 * descriptor, and treat any non-null return as a failure. Since start declares no exceptions,
	 * that failure surfaces as CORBA UNKNOWN.
	 */
	public void start( )
	{
		long[] _localResults_ = new long[0];
		Object[] _localArgList_ = new Object[0];
		Object _localReturnValue_ = null;

		// Index 0 must stay paired with the "start" descriptor; calling with a different index
		// would send a different operation name and argument layout.
		_localReturnValue_ = __invoke( __ops[0],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// start



	public void stop( )
	{
		long[] _localResults_ = new long[0];
		Object[] _localArgList_ = new Object[0];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[1],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// stop



	/**
	 * Mixes a wrapped input with a caller-owned holder: the plan array gets a new holder created
	 * here, while the job handle holder is the caller's own object.
	 */
	public void import_plan( com.syrerio.framework.TMF_Mdist2.Property[] _plan,org.omg.CORBA.AnyHolder _job_handle )
	{
		long[] _localResults_ = new long[2];
		Object[] _localArgList_ = new Object[2];
		Object _localReturnValue_ = null;
		// The Property array needs an object slot, so it is wrapped in a PropertiesHolder instead
		// of being placed directly.
		_localArgList_[0] = new com.syrerio.framework.TMF_Mdist2.PropertiesHolder( _plan );
		// Passed through unwrapped, so any value __invoke stores into this holder is visible to
		// the caller through the same object after the call.
		_localArgList_[1] = _job_handle;

		_localReturnValue_ = __invoke( __ops[2],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// import_plan



	/**
	 * A single string argument goes straight into object slot 0; the long slot at index 0 is
	 * unused.
	 */
	public void submit( java.lang.String _plan_name )
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _plan_name;

		_localReturnValue_ = __invoke( __ops[3],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// submit



	/**
	 * Slots are assigned by parameter position across both arrays: the plan name in object slot 0,
	 * the int type in long slot 1, the two string lists in object slots 2 and 3. Object slot 1 and
	 * long slots 0, 2 and 3 stay at their default null or zero.
	 */
	public void pause( java.lang.String _plan_name,int _type,java.lang.String[] _ids,java.lang.String[] _descs )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _plan_name;
		// The int is widened to long because primitive arguments travel only in the long array.
		_localResults_[1] = _type;
		_localArgList_[2] = new com.syrerio.framework.TMF_Types.StringListHolder( _ids );
		_localArgList_[3] = new com.syrerio.framework.TMF_Types.StringListHolder( _descs );

		_localReturnValue_ = __invoke( __ops[4],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// pause



	/**
	 * Same slot layout as pause; only the descriptor index differs, so a copy of this method has
	 * to change that index to match its own operation.
	 */
	public void resume( java.lang.String _plan_name,int _type,java.lang.String[] _ids,java.lang.String[] _descs )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _plan_name;
		_localResults_[1] = _type;
		_localArgList_[2] = new com.syrerio.framework.TMF_Types.StringListHolder( _ids );
		_localArgList_[3] = new com.syrerio.framework.TMF_Types.StringListHolder( _descs );

		// Index 5 selects the "resume" descriptor.
		_localReturnValue_ = __invoke( __ops[5],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// resume



	/**
	 * Identical encoding to pause and resume, routed through descriptor 6.
	 */
	public void restart( java.lang.String _plan_name,int _type,java.lang.String[] _ids,java.lang.String[] _descs )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _plan_name;
		_localResults_[1] = _type;
		_localArgList_[2] = new com.syrerio.framework.TMF_Types.StringListHolder( _ids );
		_localArgList_[3] = new com.syrerio.framework.TMF_Types.StringListHolder( _descs );

		_localReturnValue_ = __invoke( __ops[6],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// restart



	/**
	 * Identical encoding again, routed through descriptor 7.
	 */
	public void cancel( java.lang.String _plan_name,int _type,java.lang.String[] _ids,java.lang.String[] _descs )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _plan_name;
		_localResults_[1] = _type;
		_localArgList_[2] = new com.syrerio.framework.TMF_Types.StringListHolder( _ids );
		_localArgList_[3] = new com.syrerio.framework.TMF_Types.StringListHolder( _descs );

		_localReturnValue_ = __invoke( __ops[7],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// cancel



	/**
	 * The event type is an object, so it is wrapped in an EventTypeHolder for object slot 0, and
	 * the description string occupies slot 1.
	 */
	public void receive_event( com.syrerio.apm.APMEngine.APMPackage.EventType _event_type,java.lang.String _description )
	{
		long[] _localResults_ = new long[2];
		Object[] _localArgList_ = new Object[2];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.apm.APMEngine.APMPackage.EventTypeHolder( _event_type );
		_localArgList_[1] = _description;

		_localReturnValue_ = __invoke( __ops[8],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// receive_event



	/**
	 * One wrapped string list in slot 0; an empty array still produces a holder, so the call
	 * proceeds with zero descriptions.
	 */
	public void generate( java.lang.String[] _plan_descriptions )
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.StringListHolder( _plan_descriptions );

		_localReturnValue_ = __invoke( __ops[9],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// generate



	/**
	 * The two-dimensional Property array is wrapped in a PropertiesListHolder and the
	 * one-dimensional one in a PropertiesHolder, matching the two different holder types the
	 * arguments need.
	 */
	public void receive_report2( com.syrerio.framework.TMF_Mdist2.Property[] _info,com.syrerio.framework.TMF_Mdist2.Property[][] _child_info,org.omg.CORBA.AnyHolder _job_handle )
	{
		long[] _localResults_ = new long[3];
		Object[] _localArgList_ = new Object[3];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Mdist2.PropertiesHolder( _info );
		_localArgList_[1] = new com.syrerio.framework.TMF_Mdist2.PropertiesListHolder( _child_info );
		_localArgList_[2] = _job_handle;

		_localReturnValue_ = __invoke( __ops[10],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// receive_report2



	/**
	 * Unlike the AnyHolder parameters elsewhere, this Any is a plain value and is placed directly
	 * in slot 1 without a holder.
	 */
	public void run_class( java.lang.String _class_id,org.omg.CORBA.Any _data )
	{
		long[] _localResults_ = new long[2];
		Object[] _localArgList_ = new Object[2];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _class_id;
		_localArgList_[1] = _data;

		_localReturnValue_ = __invoke( __ops[11],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// run_class



	/**
	 * Only the argument list is wrapped here; the stdin and output holders belong to the caller,
	 * so any data __invoke leaves in them is seen through the caller's references.
	 */
	public void APMCli( java.lang.String _tag,java.lang.String[] _argvp,com.syrerio.framework.TMF_Types.OctetListHolder _userInputFromStdin,com.syrerio.framework.TMF_Types.OctetListHolder _output )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _tag;
		_localArgList_[1] = new com.syrerio.framework.TMF_Types.StringListHolder( _argvp );
		_localArgList_[2] = _userInputFromStdin;
		_localArgList_[3] = _output;

		_localReturnValue_ = __invoke( __ops[12],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// APMCli



	/**
	 * Four slots in parameter order: two strings, the wrapped plan and the caller's job handle
	 * holder.
	 */
	public void load_ccm_class( java.lang.String _class_Name,java.lang.String _item_name,com.syrerio.framework.TMF_Mdist2.Property[] _plan,org.omg.CORBA.AnyHolder _job_handle )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _class_Name;
		_localArgList_[1] = _item_name;
		_localArgList_[2] = new com.syrerio.framework.TMF_Mdist2.PropertiesHolder( _plan );
		_localArgList_[3] = _job_handle;

		_localReturnValue_ = __invoke( __ops[13],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// load_ccm_class



	/**
	 * Five slots with the target object reference first, then the class name, the two wrapped
	 * property structures and the caller's job handle holder.
	 */
	public void dynamic_invoke( org.omg.CORBA.Object _o,java.lang.String _class_Name,com.syrerio.framework.TMF_Mdist2.Property[] _data,com.syrerio.framework.TMF_Mdist2.Property[][] _results,org.omg.CORBA.AnyHolder _job_handle )
	{
		long[] _localResults_ = new long[5];
		Object[] _localArgList_ = new Object[5];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _o;
		_localArgList_[1] = _class_Name;
		_localArgList_[2] = new com.syrerio.framework.TMF_Mdist2.PropertiesHolder( _data );
		_localArgList_[3] = new com.syrerio.framework.TMF_Mdist2.PropertiesListHolder( _results );
		_localArgList_[4] = _job_handle;

		_localReturnValue_ = __invoke( __ops[14],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// dynamic_invoke



	/**
	 * One of the two methods that declare ExAPMPluginError; it follows the same packing pattern
	 * but inspects the failure object before choosing what to throw.
	 */
	public void dispatch( org.omg.CORBA.Object _o,java.lang.String _op_Name,byte[] _credentials,org.omg.CORBA.Any[] _in_data,com.syrerio.framework.SysAdminTypes.AnyListHolder _out_data ) throws ExAPMPluginError
	{
		long[] _localResults_ = new long[5];
		Object[] _localArgList_ = new Object[5];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _o;
		_localArgList_[1] = _op_Name;
		// The credentials byte array is wrapped in a CredentialsHolder, while the input Any array
		// gets an AnyListHolder; the output holder is the caller's own object.
		_localArgList_[2] = new com.syrerio.framework.TMF_CORBA.PrincipalPackage.CredentialsHolder( _credentials );
		_localArgList_[3] = new com.syrerio.framework.SysAdminTypes.AnyListHolder( _in_data );
		_localArgList_[4] = _out_data;

		_localReturnValue_ = __invoke( __ops[15],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
		{
			// A failure that is an ExAPMPluginError is rethrown unchanged so callers can catch it;
			// any other non-null value is reported as UNKNOWN.
			if( _localReturnValue_ instanceof ExAPMPluginError )
				throw( ExAPMPluginError )_localReturnValue_;
			else
				throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );
		}

	}// dispatch



	/**
	 * Same shape as dispatch, except slot 2 carries the principal as a plain string instead of a
	 * wrapped credentials array.
	 */
	public void dispatch_using_principal( org.omg.CORBA.Object _o,java.lang.String _op_Name,java.lang.String _principal,org.omg.CORBA.Any[] _in_data,com.syrerio.framework.SysAdminTypes.AnyListHolder _out_data ) throws ExAPMPluginError
	{
		long[] _localResults_ = new long[5];
		Object[] _localArgList_ = new Object[5];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _o;
		_localArgList_[1] = _op_Name;
		_localArgList_[2] = _principal;
		_localArgList_[3] = new com.syrerio.framework.SysAdminTypes.AnyListHolder( _in_data );
		_localArgList_[4] = _out_data;

		_localReturnValue_ = __invoke( __ops[16],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
		{
			// Same rethrow rule as dispatch: only ExAPMPluginError passes through, everything else
			// becomes UNKNOWN.
			if( _localReturnValue_ instanceof ExAPMPluginError )
				throw( ExAPMPluginError )_localReturnValue_;
			else
				throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );
		}

	}// dispatch_using_principal



	/**
	 * Encodes its arguments exactly as dispatch does, but because descriptor 17 lists no
	 * exceptions and this method declares none, a plugin failure reaches the caller as UNKNOWN.
	 */
	public void dispatch_with_credentials( org.omg.CORBA.Object _o,java.lang.String _op_Name,byte[] _credentials,org.omg.CORBA.Any[] _in_data,com.syrerio.framework.SysAdminTypes.AnyListHolder _out_data )
	{
		long[] _localResults_ = new long[5];
		Object[] _localArgList_ = new Object[5];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _o;
		_localArgList_[1] = _op_Name;
		_localArgList_[2] = new com.syrerio.framework.TMF_CORBA.PrincipalPackage.CredentialsHolder( _credentials );
		_localArgList_[3] = new com.syrerio.framework.SysAdminTypes.AnyListHolder( _in_data );
		_localArgList_[4] = _out_data;

		_localReturnValue_ = __invoke( __ops[17],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

	}// dispatch_with_credentials



	/**
	 * Returns a value by reserving object slot 0 for a fresh OctetListHolder and shifting the
	 * three parameters to slots 1 to 3.
	 */
	public byte[] create_DII_request( org.omg.CORBA.Object _o,com.syrerio.apm.APMEngine.APMPackage.EventType _event_type,java.lang.String _description )
	{
		long[] _localResults_ = new long[4];
		Object[] _localArgList_ = new Object[4];
		Object _localReturnValue_ = null;
		// This holder is created empty so that the result __invoke stores into it can be read back
		// afterward.
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();
		_localArgList_[1] = _o;
		_localArgList_[2] = new com.syrerio.apm.APMEngine.APMPackage.EventTypeHolder( _event_type );
		_localArgList_[3] = _description;

		_localReturnValue_ = __invoke( __ops[18],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

		// The failure check comes first, so the holder's value is only returned when __invoke
		// reported no failure.
		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// create_DII_request



	/**
	 * The int result comes back through long slot 0, which is why the plan name is placed at
	 * object slot 1 rather than 0.
	 */
	public int delete_scheduled_jobs( java.lang.String _plan_name )
	{
		long[] _localResults_ = new long[2];
		Object[] _localArgList_ = new Object[2];
		Object _localReturnValue_ = null;
		_localArgList_[1] = _plan_name;

		_localReturnValue_ = __invoke( __ops[19],_localResults_,_localArgList_ );
		if( _localReturnValue_ != null )
			throw new org.omg.CORBA.UNKNOWN( "Exception not defined in the raises class" );

		// The long is narrowed to int, keeping its low 32 bits; a result of 5 returns 5, and a
		// value outside the int range would wrap.
		return ( int )( ( long )_localResults_[0] );

	}// delete_scheduled_jobs



	/**
	 * Attribute getter: descriptor 20 and a fresh StringHolder in object slot 0 to receive the
	 * value.
	 */
	public java.lang.String user_info() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[20],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// user_info



	/**
	 * Attribute setter: descriptor 21, with the new string placed directly in object slot 0.
	 */
	public void user_info( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[21],_localResults_,_localArgList_ );

	}// user_info



	/**
	 * Getter for the username attribute through descriptor 22, using the same single-holder layout
	 * as user_info.
	 */
	public java.lang.String username() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[22],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// username



	/**
	 * Setter through descriptor 23; the value goes straight into object slot 0.
	 */
	public void username( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[23],_localResults_,_localArgList_ );

	}// username



	/**
	 * Getter through descriptor 24 with a StringHolder in slot 0.
	 */
	public java.lang.String RIM_object_label() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[24],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// RIM_object_label



	/**
	 * Setter through descriptor 25.
	 */
	public void RIM_object_label( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[25],_localResults_,_localArgList_ );

	}// RIM_object_label



	/**
	 * Octet-sequence attribute: the getter supplies an empty OctetListHolder and returns whatever
	 * byte array __invoke stored in its value field. The ev_ attributes at indices 26 to 37 all
	 * share this shape.
	 */
	public byte[] ev_recursion() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();

		_localReturnValue_ = __invoke( __ops[26],_localResults_,_localArgList_ );

		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// ev_recursion



	/**
	 * The setter wraps the caller's byte array in a new OctetListHolder because arrays travel only
	 * in object slots.
	 */
	public void ev_recursion( byte[] _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder( _arg0 );

		_localReturnValue_ = __invoke( __ops[27],_localResults_,_localArgList_ );

	}// ev_recursion



	/**
	 * Getter through descriptor 28, reading the byte array from the holder after the call.
	 */
	public byte[] ev_complete_not_after() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();

		_localReturnValue_ = __invoke( __ops[28],_localResults_,_localArgList_ );

		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// ev_complete_not_after



	/**
	 * Setter through descriptor 29.
	 */
	public void ev_complete_not_after( byte[] _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder( _arg0 );

		_localReturnValue_ = __invoke( __ops[29],_localResults_,_localArgList_ );

	}// ev_complete_not_after



	/**
	 * Getter through descriptor 30.
	 */
	public byte[] ev_start_not_before() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();

		_localReturnValue_ = __invoke( __ops[30],_localResults_,_localArgList_ );

		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// ev_start_not_before



	/**
	 * Setter through descriptor 31.
	 */
	public void ev_start_not_before( byte[] _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder( _arg0 );

		_localReturnValue_ = __invoke( __ops[31],_localResults_,_localArgList_ );

	}// ev_start_not_before



	/**
	 * Getter through descriptor 32.
	 */
	public byte[] ev_open_window() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();

		_localReturnValue_ = __invoke( __ops[32],_localResults_,_localArgList_ );

		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// ev_open_window



	/**
	 * Setter through descriptor 33.
	 */
	public void ev_open_window( byte[] _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder( _arg0 );

		_localReturnValue_ = __invoke( __ops[33],_localResults_,_localArgList_ );

	}// ev_open_window



	/**
	 * Getter through descriptor 34.
	 */
	public byte[] ev_close_window() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();

		_localReturnValue_ = __invoke( __ops[34],_localResults_,_localArgList_ );

		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// ev_close_window



	/**
	 * Setter through descriptor 35.
	 */
	public void ev_close_window( byte[] _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder( _arg0 );

		_localReturnValue_ = __invoke( __ops[35],_localResults_,_localArgList_ );

	}// ev_close_window



	/**
	 * Getter through descriptor 36, the last of the octet-sequence attributes.
	 */
	public byte[] ev_clean_up() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder();

		_localReturnValue_ = __invoke( __ops[36],_localResults_,_localArgList_ );

		return ( ( com.syrerio.framework.TMF_Types.OctetListHolder )_localArgList_[0] ).value;

	}// ev_clean_up



	/**
	 * Setter through descriptor 37.
	 */
	public void ev_clean_up( byte[] _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new com.syrerio.framework.TMF_Types.OctetListHolder( _arg0 );

		_localReturnValue_ = __invoke( __ops[37],_localResults_,_localArgList_ );

	}// ev_clean_up



	/**
	 * String attribute getter through descriptor 38 with a StringHolder in slot 0.
	 */
	public java.lang.String frequency() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[38],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// frequency



	/**
	 * Setter through descriptor 39.
	 */
	public void frequency( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[39],_localResults_,_localArgList_ );

	}// frequency



	/**
	 * Numeric attribute: no holder is needed, so the object slot stays null and the value is read
	 * from long slot 0.
	 */
	public int frequencyType() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[40],_localResults_,_localArgList_ );

		// Narrowing keeps the low 32 bits, so a stored -1L comes back as -1.
		return ( int )( ( long )_localResults_[0] );

	}// frequencyType



	public void frequencyType( int _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		// Widening to long preserves sign; passing -1 stores -1L in the slot.
		_localResults_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[41],_localResults_,_localArgList_ );

	}// frequencyType



	/**
	 * String getter through descriptor 42.
	 */
	public java.lang.String startDate() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[42],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// startDate



	/**
	 * Setter through descriptor 43.
	 */
	public void startDate( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[43],_localResults_,_localArgList_ );

	}// startDate



	/**
	 * String getter through descriptor 44.
	 */
	public java.lang.String startTime() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[44],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// startTime



	/**
	 * Setter through descriptor 45.
	 */
	public void startTime( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[45],_localResults_,_localArgList_ );

	}// startTime



	/**
	 * String getter through descriptor 46.
	 */
	public java.lang.String status() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = new org.omg.CORBA.StringHolder();

		_localReturnValue_ = __invoke( __ops[46],_localResults_,_localArgList_ );

		return ( java.lang.String )_localArgList_[0];

	}// status



	/**
	 * Setter through descriptor 47.
	 */
	public void status( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localArgList_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[47],_localResults_,_localArgList_ );

	}// status



	/**
	 * Boolean attribute carried as a number in long slot 0.
	 */
	public boolean force() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[48],_localResults_,_localArgList_ );

		// Any nonzero value reads as true: 0 gives false, while 1 or 2 give true.
		return ( ( long )_localResults_[0] == 0 ) ? false : true;

	}// force



	public void force( boolean _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		// Encodes true as 1 and false as 0, so a round trip through the getter returns the same
		// boolean.
		_localResults_[0] = ( _arg0 ) ? ( long )1 : 0;

		_localReturnValue_ = __invoke( __ops[49],_localResults_,_localArgList_ );

	}// force



	/**
	 * Int getter through descriptor 50, read from long slot 0.
	 */
	public int olderThan() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[50],_localResults_,_localArgList_ );

		return ( int )( ( long )_localResults_[0] );

	}// olderThan



	/**
	 * Setter through descriptor 51, widening the int into long slot 0.
	 */
	public void olderThan( int _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localResults_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[51],_localResults_,_localArgList_ );

	}// olderThan



	/**
	 * Char attribute carried as a number in long slot 0.
	 */
	public char timeType() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[52],_localResults_,_localArgList_ );

		// Converts through int to char, keeping only the low 16 bits: a slot holding 0x10041
		// yields 'A', the same as 0x41.
		return ( char )( ( int )( ( long )_localResults_[0] ) );

	}// timeType



	public void timeType( char _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localResults_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[53],_localResults_,_localArgList_ );

	}// timeType



	/**
	 * Boolean getter through descriptor 54, with the same nonzero-means-true rule as force.
	 */
	public boolean onlyOnce() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[54],_localResults_,_localArgList_ );

		return ( ( long )_localResults_[0] == 0 ) ? false : true;

	}// onlyOnce



	/**
	 * Setter through descriptor 55, encoding true as 1 and false as 0.
	 */
	public void onlyOnce( boolean _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localResults_[0] = ( _arg0 ) ? ( long )1 : 0;

		_localReturnValue_ = __invoke( __ops[55],_localResults_,_localArgList_ );

	}// onlyOnce



	/**
	 * Int getter through descriptor 56.
	 */
	public int recPerformed() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[56],_localResults_,_localArgList_ );

		return ( int )( ( long )_localResults_[0] );

	}// recPerformed



	/**
	 * Setter through descriptor 57.
	 */
	public void recPerformed( int _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localResults_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[57],_localResults_,_localArgList_ );

	}// recPerformed



	/**
	 * Int getter through descriptor 58, the last entry in the table.
	 */
	public int numUpdate() throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;

		_localReturnValue_ = __invoke( __ops[58],_localResults_,_localArgList_ );

		return ( int )( ( long )_localResults_[0] );

	}// numUpdate



	/**
	 * Setter through descriptor 59.
	 */
	public void numUpdate( int _arg0 ) throws org.omg.CORBA.SystemException
	{
		long[] _localResults_ = new long[1];
		Object[] _localArgList_ = new Object[1];
		Object _localReturnValue_ = null;
		_localResults_[0] = _arg0;

		_localReturnValue_ = __invoke( __ops[59],_localResults_,_localArgList_ );

	}// numUpdate



	/**
	 * Base-interface operations are not encoded here: each call builds a new stub of the base type
	 * around this object's delegate and lets that stub encode the call. Nothing is cached, so
	 * every call creates one short-lived stub.
	 */
	public void set_local_label( java.lang.String _arg0 )
	{
		new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).set_local_label( _arg0 );

	}// set_local_label



	public boolean is_supported_interface( java.lang.String _arg0 )
	{
		// The boolean answer comes entirely from the base stub; this class adds no handling of its
		// own.
		return new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).is_supported_interface( _arg0 );

	}// is_supported_interface



	public void set_policy_region_name( java.lang.String _arg0 )
	{
		new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).set_policy_region_name( _arg0 );

	}// set_policy_region_name



	/**
	 * This and the next two methods take no arguments and forward to the same TMF_SysAdmin
	 * policy-driven base stub.
	 */
	public void meth_wputpolm( )
	{
		new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).meth_wputpolm( );

	}// meth_wputpolm



	public void meth_waddpolm( )
	{
		new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).meth_waddpolm( );

	}// meth_waddpolm



	public void meth_wrmpolm( )
	{
		new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).meth_wrmpolm( );

	}// meth_wrmpolm



	/**
	 * CollectionMember attributes are forwarded to the TMF_SysAdmin collection-member stub, which
	 * does its own encoding rather than using __ops.
	 */
	public org.omg.CORBA.Object pres_object() throws org.omg.CORBA.SystemException
	{
		return new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).pres_object();

	}// pres_object



	public void pres_object( org.omg.CORBA.Object _arg0 ) throws org.omg.CORBA.SystemException
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).pres_object( _arg0 );

	}// pres_object



	public java.lang.String sort_name() throws org.omg.CORBA.SystemException
	{
		return new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).sort_name();

	}// sort_name



	/**
	 * Setter counterpart of sort_name, forwarded the same way.
	 */
	public void sort_name( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).sort_name( _arg0 );

	}// sort_name



	public java.lang.String state() throws org.omg.CORBA.SystemException
	{
		return new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).state();

	}// state



	public void state( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).state( _arg0 );

	}// state



	/**
	 * The three holders are the caller's objects and are handed through unchanged, so values the
	 * base stub sets in them reach the caller.
	 */
	public void get_cache_info( org.omg.CORBA.StringHolder _arg0,org.omg.CORBA.StringHolder _arg1,org.omg.CORBA.ObjectHolder _arg2 )
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).get_cache_info( _arg0,_arg1,_arg2 );

	}// get_cache_info



	public void update_member_cache( )
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).update_member_cache( );

	}// update_member_cache



	/**
	 * All six arguments, including the holders, go to the base stub as received.
	 */
	public void add_backref_optimized( com.syrerio.framework.TMF_SysAdmin.Collection _arg0,com.syrerio.framework.SysAdmin.InstanceManagerHolder _arg1,org.omg.CORBA.StringHolder _arg2,org.omg.CORBA.StringHolder _arg3,org.omg.CORBA.StringHolder _arg4,org.omg.CORBA.ObjectHolder _arg5 )
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub( this._get_delegate() ).add_backref_optimized( _arg0,_arg1,_arg2,_arg3,_arg4,_arg5 );

	}// add_backref_optimized



	/**
	 * These forward to the SysAdmin policy-driven base stub, a different class from the
	 * TMF_SysAdmin one above with the same simple name; the package decides which interface
	 * handles the call.
	 */
	public java.lang.String label() throws org.omg.CORBA.SystemException
	{
		return new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).label();

	}// label



	public void label( java.lang.String _arg0 ) throws org.omg.CORBA.SystemException
	{
		new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).label( _arg0 );

	}// label



	public com.syrerio.framework.SysAdminLifeCycle.HostLocation get_resource_host( )
	{
		return new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).get_resource_host( );

	}// get_resource_host



	/**
	 * Forwarded like the other SysAdmin base operations; this class does nothing before or after
	 * the call.
	 */
	public void remove( )
	{
		new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub( this._get_delegate() ).remove( );

	}// remove



	/**
	 * Database check operations go to the TMF_Application database-check stub, with the exception
	 * list holder passed through for that stub to fill.
	 */
	public void check_db( boolean _arg0,com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust _arg1,boolean _arg2,com.syrerio.framework.TMF_Application.ExceptListHolder _arg3 )
	{
		new com.syrerio.framework.TMF_Application._DatabaseCheckStub( this._get_delegate() ).check_db( _arg0,_arg1,_arg2,_arg3 );

	}// check_db



	public void fix_db( com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust _arg0,boolean _arg1,com.syrerio.framework.TMF_Application.Except[] _arg2,com.syrerio.framework.TMF_Application.Except[] _arg3 )
	{
		new com.syrerio.framework.TMF_Application._DatabaseCheckStub( this._get_delegate() ).fix_db( _arg0,_arg1,_arg2,_arg3 );

	}// fix_db



	/**
	 * Back-reference operations here use the SysAdmin collection-member stub, not the TMF_SysAdmin
	 * one used by add_backref_optimized.
	 */
	public void add_backref( com.syrerio.framework.SysAdmin.Collection _arg0 )
	{
		new com.syrerio.framework.SysAdmin._CollectionMemberStub( this._get_delegate() ).add_backref( _arg0 );

	}// add_backref



	public void get_backrefs( int _arg0,com.syrerio.framework.SysAdmin.CollectionListHolder _arg1,com.syrerio.framework.SysAdmin.CollectionIteratorHolder _arg2 )
	{
		new com.syrerio.framework.SysAdmin._CollectionMemberStub( this._get_delegate() ).get_backrefs( _arg0,_arg1,_arg2 );

	}// get_backrefs



	public void remove_backref( com.syrerio.framework.SysAdmin.Collection _arg0 )
	{
		new com.syrerio.framework.SysAdmin._CollectionMemberStub( this._get_delegate() ).remove_backref( _arg0 );

	}// remove_backref



	/**
	 * Instance queries are answered by a SysAdmin instance stub built on the shared delegate.
	 */
	public com.syrerio.framework.SysAdmin.InstanceManager get_manager( )
	{
		return new com.syrerio.framework.SysAdmin._InstanceStub( this._get_delegate() ).get_manager( );

	}// get_manager



	public java.lang.String get_type_name( )
	{
		return new com.syrerio.framework.SysAdmin._InstanceStub( this._get_delegate() ).get_type_name( );

	}// get_type_name



	/**
	 * Moving the object goes through the policy-region admin stub, while the two lookups below use
	 * the policy-region info stub.
	 */
	public void move_to_policy_region( com.syrerio.framework.SysAdmin.PolicyRegion _arg0 )
	{
		new com.syrerio.framework.SysAdmin._PolicyRegionAdminStub( this._get_delegate() ).move_to_policy_region( _arg0 );

	}// move_to_policy_region



	public com.syrerio.framework.SysAdmin.PolicyRegion get_policy_region( )
	{
		return new com.syrerio.framework.SysAdmin._PolicyRegionInfoStub( this._get_delegate() ).get_policy_region( );

	}// get_policy_region



	public java.lang.String get_policy_region_name( )
	{
		return new com.syrerio.framework.SysAdmin._PolicyRegionInfoStub( this._get_delegate() ).get_policy_region_name( );

	}// get_policy_region_name



	/**
	 * The member data holder is the caller's, so whatever the database-check stub stores in it is
	 * visible afterward through the caller's reference.
	 */
	public void get_member_data( com.syrerio.framework.TMF_SysAdmin.CollectionMemberDatabaseCheckPackage.member_dataHolder _arg0 )
	{
		new com.syrerio.framework.TMF_SysAdmin._CollectionMemberDatabaseCheckStub( this._get_delegate() ).get_member_data( _arg0 );

	}// get_member_data



}// class _APMStub
