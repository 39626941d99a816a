/*
 * Stand-in only (no such class in the framework): the delegate behind every object reference that the
 * stand-in runtime hands out. It names the object by the type and label that tas.Dir knows it under,
 * and by the stringified reference "<region>.<dispatch>.<number>~<type>~<label>#<interface id>#" that
 * Orb.object_to_string gives and Orb.string_to_object reads back, in this process or another on this
 * machine. The region and dispatch numbers come from the settings (Dir); the number is a hash of type
 * and label, so each process computes the same one.
 */
package com.syrerio.framework.runtime;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.Delegate;

public final class ObjectRef extends Delegate {

	public final String type;
	public final String label;
	public final String id;
	public final String oid;

	public ObjectRef(String region, String dispatch, String type, String label, String id) {
		this.type = type;
		this.label = label;
		this.id = id;
		this.oid = region + "." + dispatch + "." + ((type + "/" + label).hashCode() & 0x7fffffff)
			+ "~" + encode(type) + "~" + encode(label) + "#" + id + "#";
	}

	private ObjectRef(String oid, String type, String label, String id) {
		this.oid = oid;
		this.type = type;
		this.label = label;
		this.id = id;
	}

	/** The reference that oid names, or null when oid is no stringified reference of this runtime. */
	static ObjectRef parse(String oid) {
		int h = oid.indexOf('#');
		int t = oid.indexOf('~');
		int l = oid.indexOf('~', t + 1);
		if (h < 0 || t < 0 || l < 0 || l > h || !oid.endsWith("#") || h == oid.length() - 1) {
			return null;
		}
		return new ObjectRef(oid, decode(oid.substring(t + 1, l)), decode(oid.substring(l + 1, h)),
			oid.substring(h + 1, oid.length() - 1));
	}

	private static String encode(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '%' || c == '.' || c == '#' || c == '~' || c <= ' ') {
				b.append('%').append(String.format("%02X", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

	private static String decode(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length()) {
				b.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

	public org.omg.CORBA.ORB orb(org.omg.CORBA.Object self) {
		return Orb.init();
	}

	public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self) {
		throw new NO_IMPLEMENT("get_interface_def");
	}

	public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self) {
		return self;
	}

	public void release(org.omg.CORBA.Object self) {
	}

	public boolean is_a(org.omg.CORBA.Object self, String repositoryId) {
		return id.equals(repositoryId);
	}

	public boolean non_existent(org.omg.CORBA.Object self) {
		return false;
	}

	public boolean is_equivalent(org.omg.CORBA.Object self, org.omg.CORBA.Object other) {
		return other instanceof org.omg.CORBA.portable.ObjectImpl
			&& ((org.omg.CORBA.portable.ObjectImpl) other)._get_delegate() instanceof ObjectRef
			&& oid.equals(((ObjectRef) ((org.omg.CORBA.portable.ObjectImpl) other)._get_delegate()).oid);
	}

	public int hash(org.omg.CORBA.Object self, int max) {
		return (oid.hashCode() & 0x7fffffff) % (max > 0 ? max : Integer.MAX_VALUE);
	}

	public boolean equals(org.omg.CORBA.Object self, java.lang.Object other) {
		return other instanceof org.omg.CORBA.Object && is_equivalent(self, (org.omg.CORBA.Object) other);
	}

	public int hashCode(org.omg.CORBA.Object self) {
		return oid.hashCode();
	}

	public String toString(org.omg.CORBA.Object self) {
		return oid;
	}

	public Request request(org.omg.CORBA.Object self, String operation) {
		throw new NO_IMPLEMENT("request");
	}

	public Request create_request(org.omg.CORBA.Object self, Context ctx, String operation, NVList args,
		NamedValue result) {
		throw new NO_IMPLEMENT("create_request");
	}

	public Request create_request(org.omg.CORBA.Object self, Context ctx, String operation, NVList args,
		NamedValue result, ExceptionList exclist, ContextList ctxlist) {
		throw new NO_IMPLEMENT("create_request");
	}
}
