/*
 * Reads a time-type word into an int code and a matching flag: "started" gives 1 and "completed"
 * gives 2, after trimming and lowercasing. Any other word sets nothing and throws nothing. In that
 * case getTimeType returns -1 and getTime returns null.
 */
package com.syrerio.apm.util;

public class TimeType {
    public final static String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    public final static String START = "started";
    public final static String COMPLETION  = "completed";

    private int time;
    public final static int start = 1; // time type value is start
    public final static int completion  = 2; //time type value is completion

    private boolean st = false; // started flag
    private boolean co = false; // completed flag

    private Logger log;
    private Trace trace;

	/**
	 * A null argument fails at trim with a NullPointerException; the declared Exception is never
	 * thrown by the shown code.
	 */
	public TimeType(String s) throws Exception  {
			log = Logger.getInstance();
	        trace = new Trace(getClass().getName());
        s  = s.trim().toLowerCase();
        if (s.compareTo(START) == 0){
            time = start;
            st = true;
        }
        else if (s.compareTo(COMPLETION) == 0){
            time = completion;
            co = true;
        }
	}

    public int getTimeType(){
        // An unmatched word leaves time at its default of 0, which this check maps to -1.
        if (time == start || time == completion) return time;
        else return -1;
    }

    public String getTime(){
        // The constructor sets at most one flag, so the order of these checks never decides
        // between two true flags.
        if (isCompleted()) return COMPLETION;
        else if (isStarted()) return START;
        else return null;
    }

    public boolean isCompleted(){
        return co;
    }

    public boolean isStarted(){
        return st;
    }

}
