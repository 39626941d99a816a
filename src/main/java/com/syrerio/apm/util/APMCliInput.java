/*
 * Mutable holder for three independent arrays: string parameters, raw bytes and arbitrary objects.
 * Getters return the same array references that were stored, without copying, so changes by either
 * side are shared. Both constructors declare Exception, so callers must catch or declare it even
 * though neither body throws.
 */
package com.syrerio.apm.util;

public class APMCliInput {

	static public final String bin_copyright =
"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
"\nUS Government Users Restricted Rights - Use, duplication or "+
"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	private String[] params_;
	private byte[] data_;
    private Object[] data2_;

	/**
	 * Every field starts null until a setter fills it.
	 */
	public APMCliInput() throws Exception
	{
        this.params_ = null;
        this.data_ = null;
        this.data2_ = null;
    }

	/**
	 * Constructor for APMCliInput.
	 */
	public APMCliInput(String[] params, byte[] data, Object[] data2) throws Exception 
	{
		this.params_ = params;
		this.data_ = data;
        this.data2_ = data2;
	}

	public void setParams(String[] params)
	{
		this.params_ = params;
	}

	public void setData(byte[] data)
	{
        this.data_ = data;
	}

	public void setDataEx(Object[] data2)
	{
        this.data2_ = data2;
	}

	/**
	 * @return String[] An Array of String.
	 */
	public String[] getParams()
	{
		return this.params_;
	}

	/**
	 * @return byte[] An Array of byte.
	 */
	public byte[] getData()
	{
		return this.data_;
	}
 
    /**
	 * @return Object[] An Array of Object.
	 */
	public Object[] getDataEx()
	{
		return this.data2_;
	}

}
