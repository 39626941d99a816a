/*
 * Stand-in for the framework runtime's ORB and its login (the framework is not rebuilt). init() gives
 * the one Orb of this process; object_to_string and string_to_object turn a reference that the
 * stand-in runtime handed out (see ObjectRef) into its string and back, in this process or in another
 * one on this machine. The login reaches the region server on the host that TMEHost names, which
 * is this machine: another host has none to answer (COMM_FAILURE). The request and type-code
 * factories that nothing calls raise NO_IMPLEMENT.
 */
package com.syrerio.framework.runtime;

import com.syrerio.framework.tas.Dir;

import java.applet.Applet;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class Orb extends org.omg.CORBA.ORB {

	private static Orb orb;

	/** The ORB of this process, made on the first call. */
	public static synchronized Orb init() {
		if (orb == null) {
			String host = System.getProperty("TMEHost", "").trim();
			if (host.length() > 0 && !isThisMachine(host)) {
				throw new COMM_FAILURE("no region server on " + host);
			}
			orb = new Orb();
		}
		return orb;
	}

	private static boolean isThisMachine(String host) {
		if (host.equalsIgnoreCase(Dir.host())) {
			return true;
		}
		try {
			InetAddress a = InetAddress.getByName(host);
			return a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null;
		} catch (Exception e) {
			return false;
		}
	}

	public String object_to_string(org.omg.CORBA.Object obj) {
		if (obj instanceof ObjectImpl && ((ObjectImpl) obj)._get_delegate() instanceof ObjectRef) {
			return ((ObjectRef) ((ObjectImpl) obj)._get_delegate()).oid;
		}
		throw new BAD_PARAM("not a reference of the stand-in runtime: " + obj);
	}

	public org.omg.CORBA.Object string_to_object(String str) {
		// An IOR: string, which a CORBA ORB accepts, gives BAD_PARAM here, because parse finds no
		// '#' in it.
		ObjectRef ref = str == null ? null : ObjectRef.parse(str.trim());
		if (ref == null) {
			throw new BAD_PARAM("not a stringified reference: " + str);
		}
		return Dir.getDir().object(ref);
	}

	public Any create_any() {
		return new AnyImpl();
	}

	public TypeCode get_primitive_tc(TCKind kind) {
		// Any kind is accepted, unlike a CORBA ORB, which raises BAD_PARAM for a non-primitive
		// kind, and each call builds a new type code.
		return AnyImpl.typeCode(kind);
	}

	protected void set_parameters(String[] args, Properties props) {
	}

	protected void set_parameters(Applet app, Properties props) {
	}

	public String[] list_initial_services() {
		return new String[0];
	}

	public org.omg.CORBA.Object resolve_initial_references(String name) {
		// Every name raises NO_IMPLEMENT, whereas a CORBA ORB raises InvalidName for an unknown
		// one.
		throw new NO_IMPLEMENT(name);
	}

	public NVList create_list(int count) {
		throw new NO_IMPLEMENT("create_list");
	}

	public NamedValue create_named_value(String s, Any any, int flags) {
		throw new NO_IMPLEMENT("create_named_value");
	}

	public ExceptionList create_exception_list() {
		throw new NO_IMPLEMENT("create_exception_list");
	}

	public ContextList create_context_list() {
		throw new NO_IMPLEMENT("create_context_list");
	}

	public Context get_default_context() {
		throw new NO_IMPLEMENT("get_default_context");
	}

	public Environment create_environment() {
		throw new NO_IMPLEMENT("create_environment");
	}

	public OutputStream create_output_stream() {
		throw new NO_IMPLEMENT("create_output_stream");
	}

	public void send_multiple_requests_oneway(Request[] req) {
		throw new NO_IMPLEMENT("send_multiple_requests_oneway");
	}

	public void send_multiple_requests_deferred(Request[] req) {
		throw new NO_IMPLEMENT("send_multiple_requests_deferred");
	}

	public boolean poll_next_response() {
		throw new NO_IMPLEMENT("poll_next_response");
	}

	public Request get_next_response() {
		throw new NO_IMPLEMENT("get_next_response");
	}

	public TypeCode create_struct_tc(String id, String name, StructMember[] members) {
		throw new NO_IMPLEMENT("create_struct_tc");
	}

	public TypeCode create_union_tc(String id, String name, TypeCode discriminator, UnionMember[] members) {
		throw new NO_IMPLEMENT("create_union_tc");
	}

	public TypeCode create_enum_tc(String id, String name, String[] members) {
		throw new NO_IMPLEMENT("create_enum_tc");
	}

	public TypeCode create_alias_tc(String id, String name, TypeCode original) {
		throw new NO_IMPLEMENT("create_alias_tc");
	}

	public TypeCode create_exception_tc(String id, String name, StructMember[] members) {
		throw new NO_IMPLEMENT("create_exception_tc");
	}

	public TypeCode create_interface_tc(String id, String name) {
		throw new NO_IMPLEMENT("create_interface_tc");
	}

	public TypeCode create_string_tc(int bound) {
		throw new NO_IMPLEMENT("create_string_tc");
	}

	public TypeCode create_wstring_tc(int bound) {
		throw new NO_IMPLEMENT("create_wstring_tc");
	}

	public TypeCode create_sequence_tc(int bound, TypeCode element) {
		throw new NO_IMPLEMENT("create_sequence_tc");
	}

	public TypeCode create_recursive_sequence_tc(int bound, int offset) {
		throw new NO_IMPLEMENT("create_recursive_sequence_tc");
	}

	public TypeCode create_array_tc(int length, TypeCode element) {
		throw new NO_IMPLEMENT("create_array_tc");
	}
}
