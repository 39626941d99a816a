/*
 * Stand-in for the framework runtime's Any (the runtime is not rebuilt): holds one value of any kind,
 * as org.omg.CORBA.Any does, in this process. insert_X keeps the value and its kind; extract_X gives it
 * back, or raises BAD_OPERATION when the Any holds another kind. A Streamable (a holder) is kept as it
 * is. There is no marshalling: the stream operations raise NO_IMPLEMENT.
 */
package com.syrerio.framework.runtime;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Keeps one value and the TCKind number it was inserted under; each insert_X overwrites both
 * fields, and type() builds a kind-only type code from the number.
 */
public class AnyImpl extends Any {

	private int kind = TCKind._tk_null;
	private Object value;

	public AnyImpl() {
	}

	private void put(TCKind k, Object v) {
		kind = k.value();
		value = v;
	}

	private Object take(TCKind k) {
		if (kind != k.value()) {
			throw new BAD_OPERATION("the Any holds kind " + kind + ", not " + k.value());
		}
		return value;
	}

	/** The value held, whatever its kind (TivObjectImpl.dispatch reads it). */
	Object value() {
		return value;
	}

	public void insert_Streamable(Streamable s) {
		// The holder's own _type() is not consulted: any Streamable is kept under tk_value,
		// whereas a CORBA Any takes its type from the holder.
		put(TCKind.tk_value, s);
	}

	public Streamable extract_Streamable() {
		if (!(value instanceof Streamable)) {
			throw new BAD_OPERATION("the Any holds no Streamable");
		}
		return (Streamable) value;
	}

	public void insert_Value(Serializable v, TypeCode t) {
		// The TypeCode t is ignored and the kind is always tk_value, unlike a CORBA Any, whose
		// type becomes t.
		put(TCKind.tk_value, v);
	}

	public void insert_Object(org.omg.CORBA.Object v, TypeCode t) {
		// t is ignored here as well, and the kind is always tk_objref.
		put(TCKind.tk_objref, v);
	}

	public boolean equal(Any a) {
		if (!(a instanceof AnyImpl)) {
			return false;
		}
		AnyImpl o = (AnyImpl) a;
		return kind == o.kind && Objects.deepEquals(value, o.value);
	}

	public TypeCode type() {
		return typeCode(TCKind.from_int(kind));
	}

	public void type(TypeCode t) {
		kind = t.kind().value();
		value = null;
	}

	public void read_value(InputStream in, TypeCode t) {
		throw new NO_IMPLEMENT("read_value");
	}

	public void write_value(OutputStream out) {
		throw new NO_IMPLEMENT("write_value");
	}

	public OutputStream create_output_stream() {
		throw new NO_IMPLEMENT("create_output_stream");
	}

	public InputStream create_input_stream() {
		throw new NO_IMPLEMENT("create_input_stream");
	}

	public String toString() {
		return value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value);
	}

	public short extract_short() {
		return (Short) take(TCKind.tk_short);
	}

	public void insert_short(short v) {
		put(TCKind.tk_short, v);
	}

	public int extract_long() {
		return (Integer) take(TCKind.tk_long);
	}

	public void insert_long(int v) {
		put(TCKind.tk_long, v);
	}

	public long extract_longlong() {
		return (Long) take(TCKind.tk_longlong);
	}

	public void insert_longlong(long v) {
		put(TCKind.tk_longlong, v);
	}

	public short extract_ushort() {
		return (Short) take(TCKind.tk_ushort);
	}

	public void insert_ushort(short v) {
		put(TCKind.tk_ushort, v);
	}

	public int extract_ulong() {
		return (Integer) take(TCKind.tk_ulong);
	}

	public void insert_ulong(int v) {
		put(TCKind.tk_ulong, v);
	}

	public long extract_ulonglong() {
		return (Long) take(TCKind.tk_ulonglong);
	}

	public void insert_ulonglong(long v) {
		put(TCKind.tk_ulonglong, v);
	}

	public float extract_float() {
		return (Float) take(TCKind.tk_float);
	}

	public void insert_float(float v) {
		put(TCKind.tk_float, v);
	}

	public double extract_double() {
		return (Double) take(TCKind.tk_double);
	}

	public void insert_double(double v) {
		put(TCKind.tk_double, v);
	}

	public boolean extract_boolean() {
		return (Boolean) take(TCKind.tk_boolean);
	}

	public void insert_boolean(boolean v) {
		put(TCKind.tk_boolean, v);
	}

	public char extract_char() {
		return (Character) take(TCKind.tk_char);
	}

	public void insert_char(char v) {
		put(TCKind.tk_char, v);
	}

	public char extract_wchar() {
		return (Character) take(TCKind.tk_wchar);
	}

	public void insert_wchar(char v) {
		put(TCKind.tk_wchar, v);
	}

	public byte extract_octet() {
		return (Byte) take(TCKind.tk_octet);
	}

	public void insert_octet(byte v) {
		put(TCKind.tk_octet, v);
	}

	public Any extract_any() {
		return (Any) take(TCKind.tk_any);
	}

	public void insert_any(Any v) {
		put(TCKind.tk_any, v);
	}

	public org.omg.CORBA.Object extract_Object() {
		return (org.omg.CORBA.Object) take(TCKind.tk_objref);
	}

	public void insert_Object(org.omg.CORBA.Object v) {
		put(TCKind.tk_objref, v);
	}

	public Serializable extract_Value() {
		return (Serializable) take(TCKind.tk_value);
	}

	public void insert_Value(Serializable v) {
		put(TCKind.tk_value, v);
	}

	public String extract_string() {
		return (String) take(TCKind.tk_string);
	}

	public void insert_string(String v) {
		put(TCKind.tk_string, v);
	}

	public String extract_wstring() {
		return (String) take(TCKind.tk_wstring);
	}

	public void insert_wstring(String v) {
		put(TCKind.tk_wstring, v);
	}

	public TypeCode extract_TypeCode() {
		return (TypeCode) take(TCKind.tk_TypeCode);
	}

	public void insert_TypeCode(TypeCode v) {
		put(TCKind.tk_TypeCode, v);
	}

	/** The type code of a kind, as far as the kind tells it (no names or members). */
	static TypeCode typeCode(final TCKind k) {
		// Only kind, equal, equivalent and get_compact_typecode answer; all other accessors raise
		// BadKind, even id and name for the object and value kinds, which a CORBA type code
		// answers.
		return new TypeCode() {
			public boolean equal(TypeCode t) {
				return t.kind() == k;
			}

			public boolean equivalent(TypeCode t) {
				return equal(t);
			}

			public TypeCode get_compact_typecode() {
				return this;
			}

			public TCKind kind() {
				return k;
			}

			public String id() throws BadKind {
				throw new BadKind();
			}

			public String name() throws BadKind {
				throw new BadKind();
			}

			public int member_count() throws BadKind {
				throw new BadKind();
			}

			public String member_name(int i) throws BadKind {
				throw new BadKind();
			}

			public TypeCode member_type(int i) throws BadKind {
				throw new BadKind();
			}

			public Any member_label(int i) throws BadKind {
				throw new BadKind();
			}

			public TypeCode discriminator_type() throws BadKind {
				throw new BadKind();
			}

			public int default_index() throws BadKind {
				throw new BadKind();
			}

			public int length() throws BadKind {
				throw new BadKind();
			}

			public TypeCode content_type() throws BadKind {
				throw new BadKind();
			}

			public short fixed_digits() throws BadKind {
				throw new BadKind();
			}

			public short fixed_scale() throws BadKind {
				throw new BadKind();
			}

			public short member_visibility(int i) throws BadKind {
				throw new BadKind();
			}

			public short type_modifier() throws BadKind {
				throw new BadKind();
			}

			public TypeCode concrete_base_type() throws BadKind {
				throw new BadKind();
			}
		};
	}
}
