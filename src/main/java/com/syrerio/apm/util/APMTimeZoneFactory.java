package com.syrerio.apm.util;

import java.text.ParseException;
import java.util.TimeZone;

public class APMTimeZoneFactory {
	
	public static final String bin_copyright = 
        "\n\nLicensed Materials - Property of IBM \n"              +
        "5698-SWD \n"                                               +
        "(C)Copyright IBM Corporation 2000, 2004"               +
          " All Rights Reserved. \n"                                +
        "US Government Users Restricted Rights - Use, duplication or \n"                +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."      +
        "\n\n";
    /*
     * Ths object creates a standard TimeZone object
     */
	
	/*
	 * this method asks the java API to return a TimeZone objet 
	 * and parses the name for checking if the TimeZone has to be
	 * created according to a different criteria from the one
	 * implemented in java API;
	 * 		if the name starts with a '*' then it uses our implementation
	 * otherwise it uses the java API criteria
	 */
	public static TimeZone getTimeZone(String name) {
		// Looked up first so it can serve as the fallback. An unknown id, including any "*..."
		// string, yields GMT.
		TimeZone TZ = TimeZone.getTimeZone(name) ;
		// An empty name throws StringIndexOutOfBoundsException here.
		if(name.charAt(0)=='*') {
			try {
				return APMTZParser.parse(name) ;
			} catch(ParseException e) {
				e.printStackTrace() ;
                return TZ ;
			} catch(Throwable e) {
			    e.printStackTrace() ;
			    return TZ ;
			}
		} else {
			return TZ ;
		}
	}
}
