package com.syrerio.apm.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Parser for a POSIX Time Zone strings.
 */
public class APMTZParser
{
    public static final String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 
    
	/**
	 * One daylight saving rule. month_ is 0-based and time_ is in milliseconds.
	 */
	static class DST
	{
		int month_;
		int day_;
		int dayofmonth_;
		int time_;
		
		public DST() { }
		public DST (int month, int day, int dayofmonth, int time)
		{
			month_ = month;
			day_ = day;
			dayofmonth_ = dayofmonth;
			time_ = time;
		}
		
		/**
		 * Reads "<m.d.dom/hh:mm:ss>" and leaves p past the '>'. Example: "<4.1.1/2:0:0>" gives
		 * month_ 3, day_ 1, dayofmonth_ 1, time_ 7200000.
		 */
		static DST parse(String s, ParsePosition p) throws ParseException
		{
			DST dst = new DST();
			int start = p.getIndex();

			// At the end of s, charAt throws StringIndexOutOfBoundsException, not ParseException.
			if(s.charAt(start) != '<')
				throw new ParseException("String must start with <", start);
			p.setIndex(p.getIndex() + 1);

			// A non-numeric field throws NumberFormatException.
			dst.month_ = Integer.parseInt(getBefore('.', s, p)) - 1;
			p.setIndex(p.getIndex() + 1);

			dst.day_ = Integer.parseInt(getBefore('.', s, p));
			p.setIndex(p.getIndex() + 1);

			dst.dayofmonth_ = Integer.parseInt(getBefore('/', s, p));
			p.setIndex(p.getIndex() + 1);

			dst.time_ = 3600000 * Integer.parseInt(getBefore(':', s, p));
			p.setIndex(p.getIndex() + 1);
			dst.time_ += 60000 * Integer.parseInt(getBefore(':', s, p));
			p.setIndex(p.getIndex() + 1);
			dst.time_ += 1000 * Integer.parseInt(getBefore('>', s, p));
			p.setIndex(p.getIndex() + 1);
			return dst;
		}
	}

	/**
	 * Returns the text from p up to the first 'before' and leaves p on that delimiter, so callers
	 * step over it with +1. An empty token or a missing delimiter is a ParseException.
	 */
	static String getBefore(char before, String s, ParsePosition p) throws ParseException
	{
		int start = p.getIndex();
		int i = start;
		do
		{
			if(s.charAt(i) == before)
			{
				if (i <= start)
					throw new ParseException("no tocken found before '" + before + "'", i);
				p.setIndex(i);
				return s.substring(start, i);
			}
			i++;
		}
		while( i < s.length() );
		throw new ParseException("'" + before + "' not found", i);
	}

	/**
	 * Parse the time zone string to get the proper info about the timezone.
	 *
	 * @param s String describing the time zone.
	 * @return TimeZone object for the time zone.
	 * @exception ParseException Thrown if error occurred when parsing.
	 */
	static TimeZone parse(String s) throws ParseException
	{
		return parse(s, new ParsePosition(0)); 
	}

	/**
	 * Parse the time zone string to get the proper info about the timezone.
	 * The expected format is:
	 *   '*'std'.'offset'*'[DSTst DSTend]
	 * where
	 *   offset ::= ['-']hours | ['-']hours':'minutes   (time west of GMT)
	 *   DSTst, DSTend ::= '<'month'.'day'.'dayofmonth'/'hh':'mm':'ss'>'
	 * month is 1-based; day and dayofmonth are handed to SimpleTimeZone
	 * as its start/end day rule fields.
	 * Without the DST part the time zone has no daylight saving.
	 *
	 * @param s String describing the time zone.
	 * @param p ParsePosition object which defines the point in string to start from;
	 *            it must point to the '*' sign
	 * @return TimeZone object for the time zone.
	 * @exception ParseException Thrown if error occurred when parsing.
	 */
	static TimeZone parse(String s, ParsePosition p) throws ParseException
	{
		// get the delemiter mark
		int i= p.getIndex();
		if ((i < s.length()) && (s.charAt(i) == '*')) p.setIndex(p.getIndex()+1);
		else
			throw new ParseException("String must start with *", i);

		// get std map
		String std = getBefore('.', s, p);
		p.setIndex(p.getIndex()+1);
		// get offset
		String offset= getBefore('*', s, p);
		int minutes;
		if (offset.indexOf(':') != -1)
		{
			// With a leading '-', parsing starts at index 1 so the sign is not part of the hours.
			int sign = offset.charAt(0) == '-' ? 1 : 0;
			ParsePosition hhmm = new ParsePosition(sign != 0 ? 1 : 0);
			// Example: "-5:30" gives -(60*5 + 30) = -330 minutes.
			minutes = (sign != 0 ? -1 : 1) * (60 * Integer.parseInt(getBefore(':', offset, hhmm))
				+ Integer.parseInt(offset.substring(hhmm.getIndex() + 1)));
		}
		else
		{
			minutes = 60 * Integer.parseInt(offset);
		}
		// The offset is minutes west of GMT, while SimpleTimeZone takes milliseconds east, hence
		// the negation: "5" gives -18000000, and "*EST.5*" yields SimpleTimeZone(-18000000,
		// "EST").
		offset= String.valueOf(-60000 * minutes);

		p.setIndex(p.getIndex()+1);

		// The DST part is optional; it is absent when the string ends after '*' or the next char
		// is not '<'.
		if (((i= p.getIndex()) >= s.length()) ||(s.charAt(i) != '<'))
		{
			// no daylight map stuff, thus no DST
			return new SimpleTimeZone(Integer.parseInt(offset), std);
		}
		// The start rule and end rule follow each other with no separator.
		DST dstst = DST.parse(s, p);
		DST dstend = DST.parse(s, p);

		// with daylight saving rules
		return new SimpleTimeZone(Integer.parseInt(offset), std,
			dstst.month_, dstst.day_, dstst.dayofmonth_, dstst.time_,
			dstend.month_, dstend.day_, dstend.dayofmonth_, dstend.time_);
	}

}
