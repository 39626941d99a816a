/*
 * Stand-in for the framework runtime's operation signature (the real runtime is not rebuilt): what a
 * generated client stub hands to TivObjectImpl.__invoke for each call. types holds one TypeCode kind a
 * slot, or'ed with 0x40000000 for an in, 0x80000000 for an out and 0xC0000000 for an inout argument;
 * an entry with no flag is the result. raises names the declared exceptions.
 */
package com.syrerio.framework.runtime;

public class opSignature {

	public final String name;
	public final int[] types;
	public final String[] raises;
	public final boolean oneway;

	public opSignature(String name, int[] types, String[] raises, boolean oneway) {
		this.name = name;
		this.types = types;
		this.raises = raises;
		this.oneway = oneway;
	}
}
