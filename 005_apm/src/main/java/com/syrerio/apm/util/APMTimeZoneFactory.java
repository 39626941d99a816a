/*
 * Resolves a time zone ID: an ID starting with '*' is parsed by APMTZParser as a custom offset and
 * DST description, and any other ID goes to TimeZone.getTimeZone.
 */
package com.syrerio.apm.util;

import java.text.ParseException;
import java.util.TimeZone;

public class APMTimeZoneFactory
{
	public static final String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 
    
	public static TimeZone getTimeZone(String ID)
	{
		TimeZone tz = TimeZone.getTimeZone(ID);

		// ID must be non-empty, since its first char is read; if parsing fails, the stack trace is
		// printed and the TimeZone.getTimeZone result computed above is returned.
		if(ID.charAt(0) == '*')
		{
			try { return APMTZParser.parse(ID); }
			catch(ParseException pe) { pe.printStackTrace();}
			catch(Throwable pe) { pe.printStackTrace(); }
		}

		return tz;
	}
}
