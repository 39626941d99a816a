/*
 * Validates the text of schedule frequency fields and reports whether it is invalid, with the
 * check chosen by a numeric type code; any other type code is accepted as valid.
 */
package com.syrerio.apm.util;

import java.util.StringTokenizer;

public class ToolInt {
	  public final static String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

  
	
	/**
	 * Checks the passed value against the frequency type: 1 weekdays (1-7),
	 * 2 days of the month (1-31), 3 a date separated by "/", 4 a time
	 * separated by ":". Returns true if the value is invalid, false if it is
	 * valid or null.
	 */
	public static boolean checkTheValuesOfFrequency(int type, String value) {
		// Null counts as valid, while an empty string counts as invalid. Non-numeric parts are not
		// caught here and throw NumberFormatException to the caller.
		if (value == null) {
			return false;
		} else if (value.equals("")) {
			return true;
		}
		// Two passes: every number split on commas and hyphens must be in range, then every
		// comma-separated item longer than two characters is read as a range that must ascend. For
		// example, "1,3-5" is valid, while "5-3" and "8" are not.
		if (type == 1) {
			StringTokenizer st = new StringTokenizer(value, ",-");
			while (st.hasMoreTokens()) {
				int temp = Integer.parseInt(st.nextToken());
				if (temp > 7 || temp < 1) {
					return true;
				}	
			}
			st = new StringTokenizer(value, ",");
			while (st.hasMoreTokens()) {
				String stringval = st.nextToken();
				if (stringval.length() > 2) {
					int index = stringval.indexOf("-");
					int temp1 = Integer.parseInt(stringval.substring(0, index));
					int temp2 = Integer.parseInt(stringval.substring(index + 1));
          if(temp1>=temp2){
						return true;		
					}
				}
			}
		}

		// Same two passes as type 1 with the range 1 to 31, so "1-15,20" is valid and "0" or
		// "20-10" is not.
		if (type == 2) {
			StringTokenizer st = new StringTokenizer(value, ",-");
			while (st.hasMoreTokens()) {
				int temp = Integer.parseInt(st.nextToken());
				if (temp < 1 || temp > 31) {
					return true;
				}
			}
			st = new StringTokenizer(value, ",");
			while (st.hasMoreTokens()) {
				String stringval = st.nextToken();
				if (stringval.length() > 2) {
					int index = stringval.indexOf("-");
					int temp1 = Integer.parseInt(stringval.substring(0, index));
					int temp2 = Integer.parseInt(stringval.substring(index + 1));
					if (temp1 >= temp2) {
						return true;
					}
				}
			}
		}

		// A date must be exactly 8 characters, with each slash-separated part at most 2 digits and
		// not all parts zero. "01/15/04" passes, while "00/00/00" and "1/15/2004" fail.
		if (type == 3) {
			if (value.length() != 8) {
				return true;
			}
			boolean zero = true;
			StringTokenizer st = new StringTokenizer(value, "/");
			while (st.hasMoreTokens()){
				String temp = st.nextToken();
				if(temp.length()>2){
					return true;	
				}
				int t = Integer.parseInt(temp);
				if(t != 0){
					zero = false;
				}
			}
			if(zero){
				return true;	
			}
		}
		// A time must be exactly 5 characters, with parts of at most 2 digits, a last part no more
		// than 59 and not all parts zero. "12:30" passes, while "12:75" and "00:00" fail.
		if(type == 4){
			if(value.length()!=5 ){
				return true;	
			}
			StringTokenizer st = new StringTokenizer(value, ":");
			boolean zero = true;
			while (st.hasMoreTokens()){
				String temp = st.nextToken();
				if(temp.length()>2 ){
					return true;	
				}
				int t = Integer.parseInt(temp);
				if(!st.hasMoreTokens() && t > 59){
					return true;	
				}
				if(t!=0){
					zero = false;	
				}	
			}
			if(zero){
				return true;	
			}	
		}
		return false;
	}

}
