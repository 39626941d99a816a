/*
 * Forwards every APMEngine::APM operation and attribute to a remote object through the delegate
 * held by TivObjectImpl. Each of the class's own operations looks up its opSignature in the static
 * __ops table by a fixed index. It packs primitive arguments into a parallel long array and object
 * arguments, wrapped in holders where needed, into an Object array, then calls __invoke; results
 * are read back out of those same arrays. Operation methods treat a non-null result from __invoke
 * as an exception, while attribute accessors ignore it. Operations inherited from the framework
 * base interfaces are served by building a matching stub on the same delegate and calling it.
 */
package com.syrerio.apm.APMEngine;

import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.TMF_Mdist2.PropertiesHolder;
import com.syrerio.framework.TMF_Mdist2.PropertiesListHolder;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.portable.Delegate;

/**
 * Client-side implementation of APM that does no work locally: each method either goes through
 * __invoke with its own signature entry or hands off to a stub for one of the base interfaces.
 */
public class _APMStub extends TivObjectImpl implements APM {

  /**
   * Leaves the delegate unset, so one must be bound through _set_delegate before this stub can
   * reach a remote object; the forwarders at the end also read it through _get_delegate.
   */
  public _APMStub() {
  }

  /**
   * Binds the delegate at once; every call below, and every base-interface stub built in the
   * forwarders, shares this delegate and so talks to the same remote object.
   */
  public _APMStub(Delegate delegate) {
    this._set_delegate(delegate);
  }

  /**
   * Signature table indexed by position: each method below refers to its entry by a fixed index,
   * so entries cannot be reordered or inserted without updating those indexes. Its size of 59
   * matches the entries filled below, 0 through 58.
   */
  public static final opSignature __ops[] = new opSignature[59];

  static {
    // Each entry pairs the remote operation name with one int code per slot of the call's
    // __st/__par arrays, then the names of exceptions the operation may raise, then a flag. start
    // is the only entry whose flag is true; start has no slots, so its code list is empty.
    __ops[0] = new opSignature("start", new int[] {}, null, true);
    __ops[1] = new opSignature("stop", new int[] {}, null, false);
    __ops[2] = new opSignature("import_plan", new int[] {1073741843, -2147483637}, null, false);
    __ops[3] = new opSignature("submit", new int[] {1073741842}, null, false);
    __ops[4] = new opSignature("pause", new int[] {1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    __ops[5] = new opSignature("resume", new int[] {1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    __ops[6] = new opSignature("restart", new int[] {1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    __ops[7] = new opSignature("cancel", new int[] {1073741842, 1073741827, 1073741843, 1073741843}, null, false);
    __ops[8] = new opSignature("receive_event", new int[] {1073741841, 1073741842}, null, false);
    __ops[9] = new opSignature("generate", new int[] {1073741843}, null, false);
    __ops[10] = new opSignature("receive_report2", new int[] {1073741843, 1073741843, -2147483637}, null, false);
    __ops[11] = new opSignature("run_class", new int[] {1073741842, 1073741835}, null, false);
    __ops[12] = new opSignature("APMCli", new int[] {1073741842, 1073741843, -2147483629, -1073741805}, null, false);
    __ops[13] = new opSignature("load_ccm_class", new int[] {1073741842, 1073741842, 1073741843, -2147483637}, null, false);
    __ops[14] = new opSignature("dynamic_invoke", new int[] {1073741838, 1073741842, 1073741843, 1073741843, -2147483637}, null, false);
    // dispatch is the only entry that lists an exception name, and its method is the only one that
    // rethrows a typed exception instead of mapping every non-null result to UNKNOWN.
    __ops[15] = new opSignature("dispatch", new int[] {1073741838, 1073741842, 1073741843, 1073741843, -1073741805}, new String[] { "APMEngine::ExAPMPluginError", }, false);
    __ops[16] = new opSignature("dispatch_with_credentials", new int[] {1073741838, 1073741842, 1073741843, 1073741843, -1073741805}, null, false);
    // The four codes line up with create_DII_request's four slots: the result holder in slot 0,
    // then targ, event and op.
    __ops[17] = new opSignature("create_DII_request", new int[] {19, 1073741838, 1073741841, 1073741842}, null, false);
    // Two codes for two slots: the int result in slot 0 and pln_name in slot 1.
    __ops[18] = new opSignature("delete_scheduled_jobs", new int[] {3, 1073741842}, null, false);
    // From here on, entries come in _get_/_set_ pairs with one slot each, used by the attribute
    // accessors below in the same index order.
    __ops[19] = new opSignature("_get_user_info", new int[] {18}, null, false);
    __ops[20] = new opSignature("_set_user_info", new int[] {1073741842}, null, false);
    __ops[21] = new opSignature("_get_username", new int[] {18}, null, false);
    __ops[22] = new opSignature("_set_username", new int[] {1073741842}, null, false);
    __ops[23] = new opSignature("_get_RIM_object_label", new int[] {18}, null, false);
    __ops[24] = new opSignature("_set_RIM_object_label", new int[] {1073741842}, null, false);
    __ops[25] = new opSignature("_get_ev_recursion", new int[] {19}, null, false);
    __ops[26] = new opSignature("_set_ev_recursion", new int[] {1073741843}, null, false);
    __ops[27] = new opSignature("_get_ev_complete_not_after", new int[] {19}, null, false);
    __ops[28] = new opSignature("_set_ev_complete_not_after", new int[] {1073741843}, null, false);
    __ops[29] = new opSignature("_get_ev_start_not_before", new int[] {19}, null, false);
    __ops[30] = new opSignature("_set_ev_start_not_before", new int[] {1073741843}, null, false);
    __ops[31] = new opSignature("_get_ev_open_window", new int[] {19}, null, false);
    __ops[32] = new opSignature("_set_ev_open_window", new int[] {1073741843}, null, false);
    __ops[33] = new opSignature("_get_ev_close_window", new int[] {19}, null, false);
    __ops[34] = new opSignature("_set_ev_close_window", new int[] {1073741843}, null, false);
    __ops[35] = new opSignature("_get_ev_clean_up", new int[] {19}, null, false);
    __ops[36] = new opSignature("_set_ev_clean_up", new int[] {1073741843}, null, false);
    __ops[37] = new opSignature("_get_frequency", new int[] {18}, null, false);
    __ops[38] = new opSignature("_set_frequency", new int[] {1073741842}, null, false);
    __ops[39] = new opSignature("_get_frequencyType", new int[] {3}, null, false);
    __ops[40] = new opSignature("_set_frequencyType", new int[] {1073741827}, null, false);
    __ops[41] = new opSignature("_get_startDate", new int[] {18}, null, false);
    __ops[42] = new opSignature("_set_startDate", new int[] {1073741842}, null, false);
    __ops[43] = new opSignature("_get_startTime", new int[] {18}, null, false);
    __ops[44] = new opSignature("_set_startTime", new int[] {1073741842}, null, false);
    __ops[45] = new opSignature("_get_status", new int[] {18}, null, false);
    __ops[46] = new opSignature("_set_status", new int[] {1073741842}, null, false);
    __ops[47] = new opSignature("_get_force", new int[] {8}, null, false);
    __ops[48] = new opSignature("_set_force", new int[] {1073741832}, null, false);
    __ops[49] = new opSignature("_get_olderThan", new int[] {3}, null, false);
    __ops[50] = new opSignature("_set_olderThan", new int[] {1073741827}, null, false);
    __ops[51] = new opSignature("_get_timeType", new int[] {9}, null, false);
    __ops[52] = new opSignature("_set_timeType", new int[] {1073741833}, null, false);
    __ops[53] = new opSignature("_get_onlyOnce", new int[] {8}, null, false);
    __ops[54] = new opSignature("_set_onlyOnce", new int[] {1073741832}, null, false);
    __ops[55] = new opSignature("_get_recPerformed", new int[] {3}, null, false);
    __ops[56] = new opSignature("_set_recPerformed", new int[] {1073741827}, null, false);
    __ops[57] = new opSignature("_get_numUpdate", new int[] {3}, null, false);
    __ops[58] = new opSignature("_set_numUpdate", new int[] {1073741827}, null, false);
  }

  /**
   * Repository IDs reported by _ids: the APM interface first, then the other interface IDs this
   * stub claims to support.
   */
  private static String[] _type_ids = {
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
    "TMF_SysAdmin::CollectionMemberDatabaseCheck",
  };

  /**
   * Hands out the same static array for every instance rather than building a new list per call.
   */
  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Operation with no arguments: both marshalling arrays are empty, matching the empty code list
   * of entry 0.
   */
  public void start() {
    long  __st[]        = new long[]{};
    Object __par[]      = new Object[]{};
    Object rvl;
    // The table entry passed here, not the Java method name, decides which remote operation runs.
    rvl = this.__invoke(__ops[0], __st, __par);
    // A non-null result from __invoke is treated as an exception; because start declares none, it
    // is reported as CORBA UNKNOWN. The same check ends every operation method below, but dispatch
    // first tests for its declared exception.
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  public void stop() {
    long  __st[]        = new long[]{};
    Object __par[]      = new Object[]{};
    Object rvl;
    rvl = this.__invoke(__ops[1], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * pkg_info is wrapped in a new PropertiesHolder that the method never reads back. Only doc,
   * passed in as the caller's own holder, can carry a value back to the caller.
   */
  public void import_plan(Property[] pkg_info, AnyHolder doc) {
    // One long slot per argument; both stay zero because neither argument is primitive.
    long  __st[]        = new long[]{0, 0};
    Object __par[]      = new Object[]{new PropertiesHolder(pkg_info), doc};
    Object rvl;
    rvl = this.__invoke(__ops[2], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * A String argument goes straight into its Object slot, with an unused zero beside it in the
   * long array.
   */
  public void submit(String pln_name) {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{pln_name};
    Object rvl;
    rvl = this.__invoke(__ops[3], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Worked example: pause("j1", 2, wl, ll) sends __st {0, 2, 0, 0} and __par {"j1", null,
   * holder(wl), holder(ll)}. The int lives only in the long array, and its Object slot is a null
   * placeholder so the two arrays stay index-aligned.
   */
  public void pause(String id, int by, String[] wl, String[] ll) {
    long  __st[]        = new long[]{0, by, 0, 0};
    // wl and ll travel inside fresh StringListHolder wrappers that are discarded after the call.
    Object __par[]      = new Object[]{id, null, new com.syrerio.framework.TMF_Types.StringListHolder(wl), new com.syrerio.framework.TMF_Types.StringListHolder(ll)};
    Object rvl;
    rvl = this.__invoke(__ops[4], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Same argument layout and result check as pause, sent with signature entry 5.
   */
  public void resume(String id, int by, String[] wl, String[] ll) {
    long  __st[]        = new long[]{0, by, 0, 0};
    Object __par[]      = new Object[]{id, null, new com.syrerio.framework.TMF_Types.StringListHolder(wl), new com.syrerio.framework.TMF_Types.StringListHolder(ll)};
    Object rvl;
    rvl = this.__invoke(__ops[5], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Same layout again, sent with entry 6.
   */
  public void restart(String id, int by, String[] wl, String[] ll) {
    long  __st[]        = new long[]{0, by, 0, 0};
    Object __par[]      = new Object[]{id, null, new com.syrerio.framework.TMF_Types.StringListHolder(wl), new com.syrerio.framework.TMF_Types.StringListHolder(ll)};
    Object rvl;
    rvl = this.__invoke(__ops[6], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Same layout again, sent with entry 7.
   */
  public void cancel(String id, int by, String[] wl, String[] ll) {
    long  __st[]        = new long[]{0, by, 0, 0};
    Object __par[]      = new Object[]{id, null, new com.syrerio.framework.TMF_Types.StringListHolder(wl), new com.syrerio.framework.TMF_Types.StringListHolder(ll)};
    Object rvl;
    rvl = this.__invoke(__ops[7], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * The event is wrapped in a new EventTypeHolder while pln goes as a plain String; neither is
   * read back after the call.
   */
  public void receive_event(com.syrerio.apm.APMEngine.APMPackage.EventType ev, String pln) {
    long  __st[]        = new long[]{0, 0};
    Object __par[]      = new Object[]{new com.syrerio.apm.APMEngine.APMPackage.EventTypeHolder(ev), pln};
    Object rvl;
    rvl = this.__invoke(__ops[8], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * The single string list is wrapped in a StringListHolder to fill its one slot.
   */
  public void generate(String[] w) {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.StringListHolder(w)};
    Object rvl;
    rvl = this.__invoke(__ops[9], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * hdr and body are wrapped in new holders, the two-dimensional body in a PropertiesListHolder.
   * doc is the caller's own holder, so it is the only argument whose contents can change for the
   * caller.
   */
  public void receive_report2(Property[] hdr, Property[][] body, AnyHolder doc) {
    long  __st[]        = new long[]{0, 0, 0};
    Object __par[]      = new Object[]{new PropertiesHolder(hdr), new PropertiesListHolder(body), doc};
    Object rvl;
    rvl = this.__invoke(__ops[10], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Both arguments go into the Object array as given; the Any is not wrapped in a holder.
   */
  public void run_class(String username, Any arg) {
    long  __st[]        = new long[]{0, 0};
    Object __par[]      = new Object[]{username, arg};
    Object rvl;
    rvl = this.__invoke(__ops[11], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * parms and replies arrive already as holders and are passed straight through, so whatever
   * __invoke puts in them is visible to the caller. args, by contrast, is wrapped in a fresh
   * holder that is never read back.
   */
  public void APMCli(String app_name, String[] args, OctetListHolder parms, OctetListHolder replies) {
    long  __st[]        = new long[]{0, 0, 0, 0};
    Object __par[]      = new Object[]{app_name, new com.syrerio.framework.TMF_Types.StringListHolder(args), parms, replies};
    Object rvl;
    rvl = this.__invoke(__ops[12], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * result is the caller's AnyHolder and is where any returned value lands; the method itself
   * returns nothing.
   */
  public void load_ccm_class(String label, String method, Property[] args, AnyHolder result) {
    long  __st[]        = new long[]{0, 0, 0, 0};
    Object __par[]      = new Object[]{label, method, new PropertiesHolder(args), result};
    Object rvl;
    rvl = this.__invoke(__ops[13], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Five object slots in the order targ, op, args, req_attrib, result; only result is the caller's
   * own holder.
   */
  public void dynamic_invoke(org.omg.CORBA.Object targ, String op, Property[] args, Property[][] req_attrib, AnyHolder result) {
    long  __st[]        = new long[]{0, 0, 0, 0, 0};
    Object __par[]      = new Object[]{targ, op, new PropertiesHolder(args), new PropertiesListHolder(req_attrib), result};
    Object rvl;
    rvl = this.__invoke(__ops[14], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Same argument layout as dispatch_with_credentials, but its signature entry names
   * ExAPMPluginError, and this method rethrows that exception with its own type.
   */
  public void dispatch(org.omg.CORBA.Object targ, String op, byte[] cred, Any[] args, AnyListHolder retvals) throws com.syrerio.apm.APMEngine.ExAPMPluginError {
    long  __st[]        = new long[]{0, 0, 0, 0, 0};
    // cred is wrapped in a CredentialsHolder and args in an AnyListHolder; retvals is the caller's
    // holder and is where returned values land.
    Object __par[]      = new Object[]{targ, op, new com.syrerio.framework.TMF_CORBA.PrincipalPackage.CredentialsHolder(cred), new com.syrerio.framework.SysAdminTypes.AnyListHolder(args), retvals};
    Object rvl;
    rvl = this.__invoke(__ops[15], __st, __par);
    // Checked before the generic test so that the declared exception reaches the caller with its
    // own type rather than as UNKNOWN.
    if (rvl instanceof com.syrerio.apm.APMEngine.ExAPMPluginError)
      throw (com.syrerio.apm.APMEngine.ExAPMPluginError) rvl;
    // Any other non-null result, whatever its type, becomes UNKNOWN.
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Declares no exception, so every non-null result from __invoke surfaces as UNKNOWN, even when
   * the arguments match dispatch.
   */
  public void dispatch_with_credentials(org.omg.CORBA.Object targ, String op, byte[] cred, Any[] args, AnyListHolder retvals) {
    long  __st[]        = new long[]{0, 0, 0, 0, 0};
    Object __par[]      = new Object[]{targ, op, new com.syrerio.framework.TMF_CORBA.PrincipalPackage.CredentialsHolder(cred), new com.syrerio.framework.SysAdminTypes.AnyListHolder(args), retvals};
    Object rvl;
    rvl = this.__invoke(__ops[16], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
  }

  /**
   * Returns its bytes through slot 0: an empty OctetListHolder is placed ahead of the three
   * arguments and read after the call, so the arguments occupy slots 1 to 3.
   */
  public byte[] create_DII_request(org.omg.CORBA.Object targ, com.syrerio.apm.APMEngine.APMPackage.EventType event, String op) {
    long  __st[]        = new long[]{0, 0, 0, 0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(), targ, new com.syrerio.apm.APMEngine.APMPackage.EventTypeHolder(event), op};
    Object rvl;
    rvl = this.__invoke(__ops[17], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
    // Reached only when __invoke returned null; the result is whatever value the slot-0 holder has
    // after the call.
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  /**
   * The int result comes back through the long array: slot 0 is reserved for it, with a null
   * Object placeholder, and pln_name sits in slot 1.
   */
  public int delete_scheduled_jobs(String pln_name) {
    long  __st[]        = new long[]{0, 0};
    Object __par[]      = new Object[]{null, pln_name};
    Object rvl;
    rvl = this.__invoke(__ops[18], __st, __par);
    if (rvl != null)
      throw new org.omg.CORBA.UNKNOWN("Exception not defined in the raises class");
    // Narrows the long to int; a value outside int range would keep only its low 32 bits.
    return (int) __st[0];
  }

  /**
   * Attribute getter: unlike the operations, it ignores the value __invoke returns, so only
   * exceptions thrown by __invoke itself reach the caller. A StringHolder fills slot 0 for the
   * reply, and the result is taken from slot 0 after the call.
   */
  public String user_info() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[19], __st, __par);
    return (String) __par[0];
  }

  /**
   * Setter: the new value is the only Object slot, and the long slot is unused. The string
   * attribute pairs below follow this layout and the getter layout above.
   */
  public void user_info(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[20], __st, __par);
  }

  public String username() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[21], __st, __par);
    return (String) __par[0];
  }

  public void username(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[22], __st, __par);
  }

  public String RIM_object_label() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[23], __st, __par);
    return (String) __par[0];
  }

  public void RIM_object_label(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[24], __st, __par);
  }

  /**
   * Octet-sequence attributes use an OctetListHolder in both directions: the getter sends an empty
   * one and reads its value field afterwards, and the setter sends one wrapping arg.
   */
  public byte[] ev_recursion() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder()};
    this.__invoke(__ops[25], __st, __par);
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  /**
   * The other ev_ getter/setter pairs below repeat this holder pattern, each with its own pair of
   * signature indexes.
   */
  public void ev_recursion(byte[] arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(arg)};
    this.__invoke(__ops[26], __st, __par);
  }

  public byte[] ev_complete_not_after() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder()};
    this.__invoke(__ops[27], __st, __par);
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  public void ev_complete_not_after(byte[] arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(arg)};
    this.__invoke(__ops[28], __st, __par);
  }

  public byte[] ev_start_not_before() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder()};
    this.__invoke(__ops[29], __st, __par);
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  public void ev_start_not_before(byte[] arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(arg)};
    this.__invoke(__ops[30], __st, __par);
  }

  public byte[] ev_open_window() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder()};
    this.__invoke(__ops[31], __st, __par);
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  public void ev_open_window(byte[] arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(arg)};
    this.__invoke(__ops[32], __st, __par);
  }

  public byte[] ev_close_window() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder()};
    this.__invoke(__ops[33], __st, __par);
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  public void ev_close_window(byte[] arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(arg)};
    this.__invoke(__ops[34], __st, __par);
  }

  public byte[] ev_clean_up() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder()};
    this.__invoke(__ops[35], __st, __par);
    return ((com.syrerio.framework.TMF_Types.OctetListHolder) __par[0]).value;
  }

  public void ev_clean_up(byte[] arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new com.syrerio.framework.TMF_Types.OctetListHolder(arg)};
    this.__invoke(__ops[36], __st, __par);
  }

  /**
   * Same String getter pattern as user_info, sent with entry 37.
   */
  public String frequency() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[37], __st, __par);
    return (String) __par[0];
  }

  public void frequency(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[38], __st, __par);
  }

  /**
   * Primitive attribute getter: the Object array has one null slot to stay aligned with the long
   * array, and the value is read back from __st[0] and narrowed to int.
   */
  public int frequencyType() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[39], __st, __par);
    return (int) __st[0];
  }

  public void frequencyType(int arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    // The int is widened into the long slot; the Object slot stays null.
    __st[0] = arg;
    this.__invoke(__ops[40], __st, __par);
  }

  public String startDate() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[41], __st, __par);
    return (String) __par[0];
  }

  public void startDate(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[42], __st, __par);
  }

  public String startTime() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[43], __st, __par);
    return (String) __par[0];
  }

  public void startTime(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[44], __st, __par);
  }

  public String status() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{new org.omg.CORBA.StringHolder()};
    this.__invoke(__ops[45], __st, __par);
    return (String) __par[0];
  }

  public void status(String arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[]{arg};
    this.__invoke(__ops[46], __st, __par);
  }

  /**
   * Boolean result: any nonzero long in slot 0 reads as true.
   */
  public boolean force() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[47], __st, __par);
    return __st[0] != 0;
  }

  public void force(boolean arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    // Booleans travel as 1 or 0, so force(true) sends __st {1}.
    __st[0] = arg ? 1 : 0;
    this.__invoke(__ops[48], __st, __par);
  }

  /**
   * Same int layout as frequencyType, with entries 49 and 50.
   */
  public int olderThan() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[49], __st, __par);
    return (int) __st[0];
  }

  public void olderThan(int arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    __st[0] = arg;
    this.__invoke(__ops[50], __st, __par);
  }

  /**
   * A char travels as its numeric code in the long slot. The getter narrows it back with a cast,
   * so a reply of 65 gives 'A', and larger values keep only their low 16 bits.
   */
  public char timeType() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[51], __st, __par);
    return (char) __st[0];
  }

  public void timeType(char arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    // Widens the char to its code, so 'A' is sent as 65.
    __st[0] = arg;
    this.__invoke(__ops[52], __st, __par);
  }

  /**
   * Same 1/0 encoding as force, with entries 53 and 54.
   */
  public boolean onlyOnce() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[53], __st, __par);
    return __st[0] != 0;
  }

  public void onlyOnce(boolean arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    __st[0] = arg ? 1 : 0;
    this.__invoke(__ops[54], __st, __par);
  }

  /**
   * Same int layout as frequencyType; numUpdate below follows it too.
   */
  public int recPerformed() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[55], __st, __par);
    return (int) __st[0];
  }

  public void recPerformed(int arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    __st[0] = arg;
    this.__invoke(__ops[56], __st, __par);
  }

  public int numUpdate() throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    this.__invoke(__ops[57], __st, __par);
    return (int) __st[0];
  }

  public void numUpdate(int arg) throws org.omg.CORBA.SystemException {
    long  __st[]        = new long[]{0};
    Object __par[]      = new Object[1];
    __st[0] = arg;
    this.__invoke(__ops[58], __st, __par);
  }

  /**
   * Inherited operations have no entries in __ops. Each forwarder builds a new stub for the base
   * interface that declares the operation, on this stub's delegate, and calls the same method on
   * it, so the call reaches the same remote object. A fresh stub is created per call, and nothing
   * is cached between calls.
   */
  public void set_local_label(String new_label) {
      com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.set_local_label(new_label);
  }
  public boolean is_supported_interface(String interface_name) {
      com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      return __c.is_supported_interface(interface_name);
  }
  public void set_policy_region_name(String pr_name) {
      com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.set_policy_region_name(pr_name);
  }
  public void meth_wputpolm() {
      com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.meth_wputpolm();
  }
  public void meth_waddpolm() {
      com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.meth_waddpolm();
  }
  public void meth_wrmpolm() {
      com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.TMF_SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.meth_wrmpolm();
  }
  /**
   * Collection-member attributes go through a TMF_SysAdmin CollectionMemberStub in the same way,
   * with one new stub per access.
   */
  public org.omg.CORBA.Object pres_object() throws org.omg.CORBA.SystemException {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
    return __c.pres_object();
  }
  public void pres_object(org.omg.CORBA.Object arg) throws org.omg.CORBA.SystemException {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.pres_object(arg);
  }
  public String sort_name() throws org.omg.CORBA.SystemException {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
    return __c.sort_name();
  }
  public void sort_name(String arg) throws org.omg.CORBA.SystemException {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.sort_name(arg);
  }
  public String state() throws org.omg.CORBA.SystemException {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
    return __c.state();
  }
  public void state(String arg) throws org.omg.CORBA.SystemException {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.state(arg);
  }
  /**
   * The holders are passed through unchanged, so values the base stub sets on them are visible to
   * the caller; add_backref_optimized below works the same way.
   */
  public void get_cache_info(org.omg.CORBA.StringHolder url, org.omg.CORBA.StringHolder data, org.omg.CORBA.ObjectHolder cache) {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.get_cache_info(url, data, cache);
  }
  public void update_member_cache() {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.update_member_cache();
  }
  public void add_backref_optimized(com.syrerio.framework.TMF_SysAdmin.Collection collection, com.syrerio.framework.SysAdmin.InstanceManagerHolder manager, org.omg.CORBA.StringHolder obj_reference, org.omg.CORBA.StringHolder username, org.omg.CORBA.StringHolder interface_name, org.omg.CORBA.ObjectHolder cache_info) {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.add_backref_optimized(collection, manager, obj_reference, username, interface_name, cache_info);
  }
  /**
   * label and the two calls after it go through the SysAdmin PolicyDrivenBase stub, not the
   * TMF_SysAdmin one used by the first forwarders.
   */
  public String label() throws org.omg.CORBA.SystemException {
      com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
    return __c.label();
  }
  public void label(String arg) throws org.omg.CORBA.SystemException {
      com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.label(arg);
  }
  public com.syrerio.framework.SysAdminLifeCycle.HostLocation get_resource_host() {
      com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
    return __c.get_resource_host();
  }
  public void remove() {
      com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub __c=new com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub(this._get_delegate());
      __c.remove();
  }
  /**
   * Database-check operations go through a DatabaseCheckStub; the excepts holder is passed through
   * as given.
   */
  public void check_db(boolean is_reset, com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust level, boolean dups, com.syrerio.framework.TMF_Application.ExceptListHolder excepts) {
      com.syrerio.framework.TMF_Application._DatabaseCheckStub __c=new com.syrerio.framework.TMF_Application._DatabaseCheckStub(this._get_delegate());
      __c.check_db(is_reset, level, dups, excepts);
  }
  public void fix_db(com.syrerio.framework.TMF_Application.DatabaseCheckPackage.trust level, boolean dups, com.syrerio.framework.TMF_Application.Except[] to_remove, com.syrerio.framework.TMF_Application.Except[] to_try_again) {
      com.syrerio.framework.TMF_Application._DatabaseCheckStub __c=new com.syrerio.framework.TMF_Application._DatabaseCheckStub(this._get_delegate());
      __c.fix_db(level, dups, to_remove, to_try_again);
  }
  /**
   * Backreference operations use the SysAdmin CollectionMemberStub, separate from the TMF_SysAdmin
   * one that serves add_backref_optimized.
   */
  public void add_backref(com.syrerio.framework.SysAdmin.Collection collection) {
      com.syrerio.framework.SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.add_backref(collection);
  }
  public void get_backrefs(int limit, com.syrerio.framework.SysAdmin.CollectionListHolder collection_list, com.syrerio.framework.SysAdmin.CollectionIteratorHolder collection_iterator) {
      com.syrerio.framework.SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.get_backrefs(limit, collection_list, collection_iterator);
  }
  public void remove_backref(com.syrerio.framework.SysAdmin.Collection collection) {
      com.syrerio.framework.SysAdmin._CollectionMemberStub __c=new com.syrerio.framework.SysAdmin._CollectionMemberStub(this._get_delegate());
      __c.remove_backref(collection);
  }
  /**
   * Instance queries go through an InstanceStub built on the same delegate.
   */
  public com.syrerio.framework.SysAdmin.InstanceManager get_manager() {
      com.syrerio.framework.SysAdmin._InstanceStub __c=new com.syrerio.framework.SysAdmin._InstanceStub(this._get_delegate());
    return __c.get_manager();
  }
  public String get_type_name() {
      com.syrerio.framework.SysAdmin._InstanceStub __c=new com.syrerio.framework.SysAdmin._InstanceStub(this._get_delegate());
    return __c.get_type_name();
  }
  /**
   * Moving to a policy region and looking it up use two separate stubs, PolicyRegionAdmin here and
   * PolicyRegionInfo below, each on the shared delegate.
   */
  public void move_to_policy_region(com.syrerio.framework.SysAdmin.PolicyRegion pr) {
      com.syrerio.framework.SysAdmin._PolicyRegionAdminStub __c=new com.syrerio.framework.SysAdmin._PolicyRegionAdminStub(this._get_delegate());
      __c.move_to_policy_region(pr);
  }
  public com.syrerio.framework.SysAdmin.PolicyRegion get_policy_region() {
      com.syrerio.framework.SysAdmin._PolicyRegionInfoStub __c=new com.syrerio.framework.SysAdmin._PolicyRegionInfoStub(this._get_delegate());
    return __c.get_policy_region();
  }
  public String get_policy_region_name() {
      com.syrerio.framework.SysAdmin._PolicyRegionInfoStub __c=new com.syrerio.framework.SysAdmin._PolicyRegionInfoStub(this._get_delegate());
    return __c.get_policy_region_name();
  }
  /**
   * mem_data is the caller's holder and is passed through unchanged, so whatever the base stub
   * sets on it reaches the caller.
   */
  public void get_member_data(com.syrerio.framework.TMF_SysAdmin.CollectionMemberDatabaseCheckPackage.member_dataHolder mem_data) {
      com.syrerio.framework.TMF_SysAdmin._CollectionMemberDatabaseCheckStub __c=new com.syrerio.framework.TMF_SysAdmin._CollectionMemberDatabaseCheckStub(this._get_delegate());
      __c.get_member_data(mem_data);
  }
}
