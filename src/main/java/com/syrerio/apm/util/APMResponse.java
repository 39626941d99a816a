/*
 * Carries a status code and a text message as a serializable pair, with string constants offering
 * code values; both fields start null and are set independently through setters.
 */
package com.syrerio.apm.util;

import java.io.Serializable;

public class APMResponse implements Serializable{
	
	/**
	 * Fixed so serialized instances stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 3950410131018629490L;

	public final static String OK = "OK";
	
	public final static String IO_ERROR = "IO_ERROR";
	
	public final static String FILE_NOT_FOUND_ERROR = "FILE_NOT_FOUND_ERROR";
	
	public final static String DB_ERROR = "DB_ERROR";
	
	public final static String FILE_REPOSITORY_NOT_FOUND_ERROR = "FILE_REPOSITORY_NOT_FOUND_ERROR";
	
	public final static String FILE_MOVING_ERROR = "FILE_MOVING_ERROR";
	
	public final static String INTERNAL_ERROR = "INTERNAL_ERROR";
	
	public final static String FILE_SERIALIZATION_ERROR = "FILE_SERIALIZATION_ERROR";
	
	public final static String LOCAL_SERVER_NOT_FOUND_ERROR = "LOCAL_SERVER_NOT_FOUND_ERROR";
	
	public final static String DEPLOYMENT_ERROR = "DEPLOYMENT_ERROR";

	/**
	 * Not checked against the constants above; any string or null is accepted.
	 */
	private String code;
	
	private String message;
	
	public void setCode(String code){
		this.code = code;
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	
	public String getCode(){
		return code;
	}
	
	public String getMessage(){
		return message;
	}
	
	
}
