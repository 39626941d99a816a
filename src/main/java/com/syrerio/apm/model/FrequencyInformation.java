/*
 * Holds how a plan repeats: a recursion type code, one info string per repeating kind, the
 * stop-on-overlap and stop-on-error settings, an expiration given either as an absolute Date or as
 * a relative "hours:minutes" string, and a target resolution mode. Codes 0 to 4 pick a repeating
 * kind whose string getInfo returns, and codes 5 to 8 are stop or expiry states with no string.
 * Each setter of the settings marks a modification flag that the is...Modified methods report
 * until resetb clears it. Recursion dates are computed by APMHandler.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.Logger;

import java.util.Calendar;
import java.util.Date;

public class FrequencyInformation {


	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * The constructor and setFreqInfo both throw on -1 and -2.
	 */
	public static final int ONLY_RECURSION = -1;
	public static final int ALL = -2;

	public static final int NORECURSION = 0;
	public static final int DAYSOFWEEK = 1;
	public static final int DAYSOFMONTH = 2;
	public static final int DATEINTERVAL = 3;
	public static final int TIMEINTERVAL = 4;

	/**
	 * These codes pass the type checks but store no info string; getInfo returns "" for them, and
	 * getFrequencyString falls back to the no-recursion text.
	 */
	public static final int EXPIRED = 5;
	public static final int STOPERROR = 6;
	public static final int STOPOVERLAP = 7;

	public static final int STOPUSER = 8;

	private boolean stopOnOverlap_;
	private int stopOnErrorLevel_;
	private Date expirationDateAndTime_;
	private String relativeExpirationDateAndTime_;
	private boolean targetsResolution_;
	private int recursionType_;
	private String daysOfWeek_;
	private String daysOfMonth_;
	private String dateInterval_;
	private String timeInterval_;

	/**
	 * Only the string for the given type is stored, and the other three stay null unless type is
	 * NORECURSION, which sets all four to "". A code outside 0 to 8 throws before anything is
	 * assigned. The settings below then start as stop-on-overlap true, error level IGNORE, no
	 * expiration and static target resolution.
	 */
	public FrequencyInformation(int type, String info) throws IllegalArgumentException {

		//	Do parameter checking
		switch (type) {
						case NORECURSION:
							daysOfWeek_ = "";
							dateInterval_ = "";
							daysOfMonth_ = "";
							timeInterval_ = "";
							break;
						case DAYSOFWEEK:
							daysOfWeek_ = info;
							break;
						case DAYSOFMONTH:
							daysOfMonth_ = info;
							break;
						case DATEINTERVAL:
							dateInterval_ = info;
							break;
						case TIMEINTERVAL:
							timeInterval_ = info;
							break;
						case EXPIRED:
						case STOPOVERLAP:
						case STOPERROR:
						case STOPUSER:
							break;
						default:
							throw new IllegalArgumentException("Invalid recursion type");
				}
		recursionType_ = type;

		//	Set the defaults
		stopOnOverlap_ = true;
		stopOnErrorLevel_ = APMError.IGNORE;
		expirationDateAndTime_ = null;
		relativeExpirationDateAndTime_ = null;

		targetsResolution_ = false;


	}

	public int getRecursionType() {
		return recursionType_;
	}

	/**
	 * Switching type keeps the strings of earlier types, so after DAYSOFWEEK and then DAYSOFMONTH,
	 * getFreqInfo(DAYSOFWEEK) still returns the first string.
	 */
	public void setFreqInfo(int type, String info) {
		switch (type) {
						case NORECURSION:
							daysOfWeek_ = "";
							dateInterval_ = "";
							daysOfMonth_ = "";
							timeInterval_ = "";
							break;
						case DAYSOFWEEK:
							daysOfWeek_ = info;
							break;
						case DAYSOFMONTH:
							daysOfMonth_ = info;
							break;
						case DATEINTERVAL:
							dateInterval_ = info;
							break;
						case TIMEINTERVAL:
							timeInterval_ = info;
							break;
						case EXPIRED:
						case STOPOVERLAP:
						case STOPUSER:
						case STOPERROR:
							break;
						default:
							throw new IllegalArgumentException("Invalid recursion type");
				}
		recursionType_ = type;
	}

	public boolean getStopOnOverlap() {
		return stopOnOverlap_;
	}

	public void setStopOnOverlap(boolean b) {
		// The flag is set even when b equals the current value.
		bStopOnOverlap = true;
		stopOnOverlap_ = b;
	}
	
	public String getStopOnOverlapStr() {
		String str = null;
		if (getStopOnOverlap()) {
			str = "y";
		}
		else {
        	str = "n";
		}
		return str;
	}

	public int getStopOnErrorLevel() {
		return stopOnErrorLevel_;
	}

	public void setStopOnErrorLevel(int i) {
		bStopRecOnError = true;
		stopOnErrorLevel_ = i;
	}
	
	/**
	 * Any level other than ERROR, FATAL or WARNING, including IGNORE, maps to "ignore".
	 */
	public String getStopOnErrorLevelStr() {
		String str = null;
		if (getStopOnErrorLevel() == APMError.ERROR) {
			str = "error";
		} 
		else if (getStopOnErrorLevel() == APMError.FATAL) {        	
			str = "fatal";
		}
		else if (getStopOnErrorLevel() == APMError.WARNING) {
			str = "warning";
		}
		else {
			str = "ignore";
		}
		return str;
	}
	

	public Date getAbsoluteExpirationDate() {
		return expirationDateAndTime_;
	}

	public String getRelativeExpirationDate() {
		return relativeExpirationDateAndTime_;
	}

	/**
	 * A relative string "h:m" is added to the start time as hours and then minutes, so "2:30" from
	 * 10:00 gives 12:30, and "30:15" gives 16:15 on the next day. A null or blank relative string,
	 * or one without ':', falls back to the absolute date, which setRelativeExpirationDate has set
	 * to null. A missing start time, or a side that does not parse such as ":30", yields null.
	 */
	public Date getExpirationDate(Date computedStartTime) {
		//	We only handle relative specifications of the "hhh:mm" format
		if (relativeExpirationDateAndTime_ == null || relativeExpirationDateAndTime_.trim().equals(""))
						return expirationDateAndTime_;

		int index = relativeExpirationDateAndTime_.indexOf(':');
		if (index == -1)
						//	The given relative expiration date is really in "absolute" format
						return expirationDateAndTime_;

		//	The given expiration date was really relative
		if (computedStartTime == null)
						return null;

		int hours = 0;
		int minutes = 0;
		Calendar now = Calendar.getInstance();
		now.setTime(computedStartTime);
		try {
						hours = Integer.parseInt(relativeExpirationDateAndTime_.substring(0, index));
						minutes = Integer.parseInt(relativeExpirationDateAndTime_.substring(index+1));
				}
		catch (Exception e) {
						return null;
				}

		now.add(Calendar.HOUR, hours);
		now.add(Calendar.MINUTE, minutes);

		return now.getTime();
	}

	/**
	 * The date of the given recursion counted from referenceDate, as the engine's APMHandler
	 * computes it for this frequency.
	 */
	public Date calcRecDate(Date referenceDate, int recNumber) throws Exception {
		return com.syrerio.apm.core.APMHandler.getInstance().calcRecDate(this, referenceDate, recNumber);
	}

	/**
	 * Clearing the relative string makes getExpirationDate return this date; only bExpirDate is
	 * marked, not bRExpirDate.
	 */
	public void setAbsoluteExpirationDate(Date d) {
		expirationDateAndTime_ = d;

		//	Setting on expire makes a relative local expire date invalid
		relativeExpirationDateAndTime_ = null;
		bExpirDate = true;
	}

	/**
	 * Only bRExpirDate is marked, although the absolute date is cleared too.
	 */
	public void setRelativeExpirationDate(String d) {
		bRExpirDate = true;
		relativeExpirationDateAndTime_ = d;

		//	Setting a relative local expire date makes the expire on obsolete
		expirationDateAndTime_ = null;
	}

	public boolean isTargetResolutionDynamic() {
		return targetsResolution_;
	}
	
	public String getTargetResolutionStr() {
		String str = null;
		if (isTargetResolutionDynamic()) {
			str = "dynamic";         	
		}
		else {
			str = "static";
		}
		return str;
	}
	

	/**
	 * Returns the same field as isTargetResolutionDynamic.
	 */
	public boolean getDynamicTargetResolution() {
		return targetsResolution_;
	}

	public void setDynamicTargetResolution(boolean b) {
		targetsResolution_ = b;
		bTargetResol = true;
	}

	public String getInfo() throws IllegalArgumentException {
		switch (recursionType_) {
						case NORECURSION:
							return "";
						case DAYSOFWEEK:
							return daysOfWeek_;
						case DAYSOFMONTH:
							return daysOfMonth_;
						case DATEINTERVAL:
							return dateInterval_;
						case TIMEINTERVAL:
							return timeInterval_;
						case EXPIRED:
						case STOPERROR:
						case STOPOVERLAP:
						case STOPUSER:
							return "";
						default:
							throw new IllegalArgumentException("Invalid recursion type");
				}
	}

	/**
	 * Unlike getInfo, this reads the string for the requested type rather than the current one, so
	 * a stored string can still be fetched after the type has changed.
	 */
	public String getFreqInfo(int recTypFl) throws IllegalArgumentException {
		switch (recTypFl) {
						case NORECURSION:
							return "";
						case DAYSOFWEEK:
							return daysOfWeek_;
						case DAYSOFMONTH:
							return daysOfMonth_;
						case DATEINTERVAL:
							return dateInterval_;
						case TIMEINTERVAL:
							return timeInterval_;
						case EXPIRED:
						case STOPERROR:
						case STOPOVERLAP:
						case STOPUSER:
							return "";
						default:
							throw new IllegalArgumentException("Invalid recursion type");
				}
	}

	//	Define a method to get the frequency in string format
	public String getFrequencyString() {
		switch (recursionType_) {
						case NORECURSION:
							return log.getLogNoNum("AMN0061");
						case DAYSOFWEEK:
							return log.getLogNoNum("AMN0064") + " " + daysOfWeek_;
						case DAYSOFMONTH:
							return log.getLogNoNum("AMN0065") + " " + daysOfMonth_;
						case DATEINTERVAL:
							return log.getLogNoNum("AMN0063") + " " + dateInterval_;
						case TIMEINTERVAL:
							return log.getLogNoNum("AMN0062") + " " + timeInterval_;
						default:
							return log.getLogNoNum("AMN0061");
				}
	}
	
	public boolean isStopOnOverlapModified() {
		return bStopOnOverlap;
	}
	
	public boolean isStopRecOnErrorModified() {
		return bStopRecOnError;
	}
	
	public boolean isExpirDateModified() {
		return bExpirDate;
	}
	
	public boolean isRelativeExpirDateModified() {
		return bRExpirDate;
	}
	
	public boolean isTargetResolModified() {
		return bTargetResol;
	}

	/**
	 * Resets every modification flag, so the is...Modified calls report false until a setter runs
	 * again.
	 */
	public void resetb() {
		bRecType = false;
		bRecInfo = false;
		bStopOnOverlap = false;
		bStopRecOnError = false;
		bExpirDate = false;
		bRExpirDate = false;
		bTargetResol = false;
	}

	/**
	 * Instance initializers run before the constructor body, so log and the flags below are ready
	 * wherever they sit in the class.
	 */
	private Logger log = Logger.getInstance();
	private boolean bRecType = false;
	private boolean bRecInfo = false;
	/**
	 * This flag and the four below are set by setStopOnOverlap, setStopOnErrorLevel,
	 * setAbsoluteExpirationDate, setRelativeExpirationDate and setDynamicTargetResolution, in that
	 * order, and resetb clears all of them.
	 */
	private boolean bStopOnOverlap = false;
	private boolean bStopRecOnError = false;
	private boolean bExpirDate = false;
	private boolean bRExpirDate = false;
	private boolean bTargetResol = false;
}
