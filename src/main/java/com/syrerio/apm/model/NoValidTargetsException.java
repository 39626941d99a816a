/*
 * Checked exception whose message becomes an empty string when given null.
 */
package com.syrerio.apm.model;

public class NoValidTargetsException extends Exception {
	
	public NoValidTargetsException(String msg){
		super(msg == null ? "" : msg);
	}
	
}
