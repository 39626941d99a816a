/*
 * Holds the clean-up scheduling parameters of the remote ActivityPlanner object and moves them
 * between that object and local fields. load copies each remote attribute into a field, the
 * setters validate and change the fields locally, and save writes them back, raising the remote
 * update counter when a compared value changed; setFrequency(FrequencyInformation) is the one
 * setter that saves by itself. Dates and times are kept as strings in DATE_FORMAT and TIME_FORMAT
 * and parsed on demand, while frequencyType_ uses codes 0 to 4 that getFrequencyInformation and
 * setFrequency translate to and from FrequencyInformation kinds.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.framework.tas.Dir;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Calendar;

import org.omg.CORBA.SystemException;

public class ClearParameters {

    public static final String bin_copyright = "\n\n"
            + "Licensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    public ClearParameters() {	  
    }

	public void load() throws Exception {
		trace.trace(5, "starting load");
		org.omg.CORBA.Object apm_obj;

		// The lookup and narrow are repeated on every call; a narrow failure of any kind is
		// rethrown as a plain Exception before any field is read.
		apm_obj = Dir.getDir().lookupInstance("ActivityPlanner");
		APM apm_ = null;

		try {
			trace.trace(5, "Trying to access APMEngine");
			apm_ = APMHelper.narrow(apm_obj);
		} catch (Throwable e) {
			trace.trace(1, "Error accessing APM");
			throw new Exception("Error accessing APM. Got excepiton "
					+ e.toString());
		}

		try {
			frequency_ = apm_.frequency();
			// A null remote frequency is stored as an empty string, the same form save treats a
			// null remote frequency as when comparing.
			if (frequency_ != null)
				trace.trace(4, "frequency is " + frequency_);
			else {
				trace.trace(4, "frequency is NULL");
				frequency_ = "";
			}

			frequencyType_ = apm_.frequencyType();
			trace
					.trace(4, "frequencyType is " + frequencyType_);

			startDate_ = apm_.startDate();
			trace.trace(4, "startDate is " + startDate_);

			startTime_ = apm_.startTime();
			trace.trace(4, "startTime is " + startTime_);

			// An invalid remote status is not passed on: it is traced and replaced by
			// StatusClear.SUCCESS.
			try {
				setStatus(apm_.status());
			} catch (Exception e) {
				trace
						.trace(1, "Exception " + e.toString() + 
						                    " converting status. SHOULD NOT OCCURR!!!");
				setStatus(StatusClear.SUCCESS);
			}
			trace.trace(4, "status is " + status_);

			force_ = apm_.force();
			trace.trace(4, "force is " + force_);

			olderThan_ = apm_.olderThan();
			trace.trace(4, "olderThan is " + olderThan_);

			timeType_ = apm_.timeType();
			trace.trace(4, "timeType is " + timeType_);

			onlyOnce_ = apm_.onlyOnce();
			trace.trace(4, "onlyOnce is " + onlyOnce_);

			recPerformed_ = apm_.recPerformed();
			trace.trace(4, "recPerformed is " + recPerformed_);

			numUpdate_ = apm_.numUpdate();
			trace.trace(4, "numUpdate is " + numUpdate_);

		} catch (SystemException e) {
			trace.trace(1, "Exception " + e.toString() + 
			                         " accessing clean-up parameters");
			Object args[] = new Object[1];
			args[0] = e.toString();

			log.log("AMN0058", args);
		}
		// Drops the cached FrequencyInformation; getFrequencyInformation rebuilds it from the
		// fields.
		fi_ = null;
	} //load

	public void save() throws Exception {
		org.omg.CORBA.Object apm_obj;

		apm_obj = Dir.getDir().lookupInstance("ActivityPlanner");
		APM apm_ = null;

		try {
			apm_ = APMHelper.narrow(apm_obj);
		} catch (Throwable e) {
			trace.trace(1, "Error accessing APM");
			throw new Exception("Error accessing APM. Got exception "
					+ e.toString());
		}

		try {
			// The remote counter is incremented before the writes when any compared setting
			// differs; recPerformed is written but not compared, so changing only it leaves the
			// counter as it was.
			if (!((apm_.frequency() == null ? "" : apm_.frequency()).equals(frequency_))
					|| (apm_.frequencyType() != frequencyType_)
					|| (!(apm_.startDate().equals(startDate_)))
					|| (!(apm_.startTime().equals(startTime_)))
					|| (!(apm_.status().equals(getStatus())))
					|| (apm_.force() != force_)
					|| (apm_.olderThan() != olderThan_)
					|| (apm_.timeType() != timeType_)
					|| (apm_.onlyOnce() != onlyOnce_)) {
				apm_.numUpdate(apm_.numUpdate() + 1);
			}

			// Every field is written even when nothing changed, while the local numUpdate_ is
			// never written back.
			apm_.frequency(frequency_);
			apm_.frequencyType(frequencyType_);
			apm_.startDate(startDate_);
			apm_.startTime(startTime_);
			apm_.status(getStatus());
			apm_.force(force_);
			apm_.olderThan(olderThan_);
			apm_.timeType(timeType_);
			apm_.onlyOnce(onlyOnce_);
			apm_.recPerformed(recPerformed_);
		} catch (SystemException e) {
			trace.trace(1, "Exception " + e.toString() + 
			                         " accessing clean-up parameters");
			Object args[] = new Object[1];
			args[0] = e.toString();
			log.log("AMN0018", args);

		}
		fi_ = null;
	} //save

	/**
	 * Rebuilds the cache on every call from frequencyType_: 1 TIMEINTERVAL, 2 DATEINTERVAL, 3
	 * DAYSOFWEEK, 4 DAYSOFMONTH, while 0 or any other code gives NORECURSION with empty info.
	 */
	public FrequencyInformation getFrequencyInformation() {
		if (frequencyType_ == 0)
			fi_ = new FrequencyInformation(FrequencyInformation.NORECURSION, "");
		else {
			switch (frequencyType_) {
			case 1:
				fi_ = new FrequencyInformation(FrequencyInformation.TIMEINTERVAL,
						frequency_);
				break;
			case 2:
				fi_ = new FrequencyInformation(FrequencyInformation.DATEINTERVAL,
						frequency_);
				break;
			case 3:
				fi_ = new FrequencyInformation(FrequencyInformation.DAYSOFWEEK,
						frequency_);
				break;
			case 4:
				fi_ = new FrequencyInformation(FrequencyInformation.DAYSOFMONTH,
						frequency_);
				break;
			default:
				fi_ = new FrequencyInformation(FrequencyInformation.NORECURSION, "");
			}

		}
		return fi_;
	} //getFrequencyInformation   

	/*
	 * set the frequency recurrence
	 */
	public void setFrequency(int frequencyType, String value) throws Exception {
		// Checks the trimmed value with ToolInt.checkTheValuesOfFrequency, which here reports a
		// bad value by returning true, and stores value and type only when it passes; a null value
		// fails on trim with NullPointerException.
		trace.trace(3, "frequencyType is " + frequencyType
				+ " value is " + value);
		String s = value.trim();

		switch (frequencyType) {
		case 1:
			trace.trace(5, "TIMEINTERVAL");
			// Only this case wraps the check in a catch of Throwable, so any failure inside the
			// check, and the rejection just below, surfaces as IllegalArgumentException with the
			// TIME_INTERVAL message.
			try {
				if (!ToolInt.checkTheValuesOfFrequency(
						FrequencyInformation.TIMEINTERVAL, s)) {
					frequency_ = s;
					frequencyType_ = frequencyType;
				} else {
					trace
							.trace(2,
									"The syntax of TimeInterval is incorrect");
					throw new IllegalArgumentException(log
							.getExMsg("TIME_INTERVAL"));
				}
			} catch (Throwable e) {
				trace.trace(1, "Excepiton " + e.toString());
				throw new IllegalArgumentException(log.getExMsg("TIME_INTERVAL"));
			}
			break;

		case 2:
			trace.trace(5, "DATEINTERVAL");
			if (!ToolInt
					.checkTheValuesOfFrequency(FrequencyInformation.DATEINTERVAL,
							s)) {
				frequency_ = s;
				frequencyType_ = frequencyType;
			} else {
				trace.trace(2,
						"The syntax of dateInterval is incorrect");
				throw new IllegalArgumentException(log.getExMsg("DATE_INTERVAL"));
			}
			break;

		case 3:
			trace.trace(5, "DAYSOFWEEK");
			if (!ToolInt
					.checkTheValuesOfFrequency(FrequencyInformation.DAYSOFWEEK, s)) {
				frequency_ = s;
				frequencyType_ = frequencyType;
			} else {
				trace.trace(2,
						"The syntax of days of week is incorrect");
				throw new IllegalArgumentException(log.getExMsg("DAYS_OF_WEEK"));
			}
			break;

		case 4:
			trace.trace(5, "DAYS_OF_MONTH");
			if (!ToolInt
					.checkTheValuesOfFrequency(FrequencyInformation.DAYSOFMONTH,
							s)) {
				frequency_ = s;
				frequencyType_ = frequencyType;
			} else {
				trace.trace(2,
						"The syntax of days of month is incorrect");
				throw new IllegalArgumentException(log.getExMsg("DAYS_OF_MONTH"));
			}
			break;
		// An unknown type code switches recurrence off but leaves frequency_ as it was.
		default:
			frequencyType_ = 0;
			String s_ = " ";
		}

	} // setFrequency      

	/*
	 * set the frequencyType and recurrence
	 */
	public void setFrequency(FrequencyInformation fi) throws Exception {
		// A null argument switches recurrence off locally, keeps frequency_ and does not save.
		if (fi == null) {
			frequencyType_ = 0;
			trace.trace(4, " no frequency_information");
		} else {
			// Maps each kind to the code getFrequencyInformation reads back, trimming the info; an
			// unknown kind changes nothing but still reaches save.
			switch (fi.getRecursionType()) {
			case FrequencyInformation.NORECURSION:
				frequencyType_ = 0;
				frequency_ = "";
				break;
			case FrequencyInformation.DAYSOFWEEK:
				frequencyType_ = 3;
				frequency_ = fi.getInfo().trim();
				break;
			case FrequencyInformation.DAYSOFMONTH:
				frequencyType_ = 4;
				frequency_ = fi.getInfo().trim();
				break;
			case FrequencyInformation.DATEINTERVAL:
				frequencyType_ = 2;
				frequency_ = fi.getInfo().trim();
				break;
			case FrequencyInformation.TIMEINTERVAL:
				frequencyType_ = 1;
				frequency_ = fi.getInfo().trim();
				break;
			default:
				break;
			}
			// Persists at once through save, which needs the remote object reachable and writes
			// every field, not only the frequency.
			save();
		}
	} //setFrequency     

	/*
	 * return recurrence
	 */
	public String getFrequency() {
		return frequency_;
	}

	public int getFrequencyType() {
		return frequencyType_;
	}

	/*
	 * set frequency type
	 */
	public void setFrequencyType(short val) {
		// Stored unchecked; a code outside 0 to 4 makes getFrequencyInformation report
		// NORECURSION.
		frequencyType_ = val;
	} //setFrequencyType

	/*
	 * return onlyOnce
	 */
	public boolean getOnlyOnce() {
		return onlyOnce_;
	}

	/*
	 * set the onlyOnce recurrence
	 */
	public void setOnlyOnce(boolean val) {
		onlyOnce_ = val;
	} //setOnlyOnce

	/*
	 * return olderThan
	 */
	public int getOlderThan() {
		return olderThan_;
	}

	/*
	 * set the olderThan
	 */
	public void setOlderThan(String val) throws NumberFormatException {
		// A non-numeric string and a negative number both raise NumberFormatException and leave
		// olderThan_ unchanged; "0" is accepted.
		int val_ = new Integer(val).intValue();
		if (val_ < 0) {
			throw new NumberFormatException();
		}
		olderThan_ = val_;
	} //setOlderThan
	
/*
 * methods relative to the membres of the class "startDate_"
 */

	public Date getStartDate()
    {
        // Date.valueOf reads the yyyy-[m]m-[d]d form that DATE_FORMAT produces and gives midnight
        // of that day; text in another form raises IllegalArgumentException.
        return Date.valueOf(startDate_);
    }
    public String getStringStartDate()
    {
        return startDate_;
    }
    /*
     * can throw ParseException
     */
    public void setStartDate(String date)
        throws Exception
    {
        // The parse only checks that the trimmed text begins with a date in DATE_FORMAT, throwing
        // ParseException otherwise; the trimmed text itself, not a reformatted one, is stored.
        String s = date.trim();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        formatter.parse(s);
        startDate_ = s;
    }
         
    public void setStartDate(java.util.Date date) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        startDate_ = formatter.format(date);
    }

/* 
 * methods relative to the member "startTime_" 
 */
	public java.util.Date getStartTime() throws Exception {
		// The result carries only hours and minutes on the formatter's base day, so it is combined
		// with the date as in getStartDateTime.
		SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
		return formatter.parse(startTime_);
	} //getStartTime

	public String getStringStartTime() throws Exception {
		return startTime_;
	} //getstringStartTime

	public java.util.Date getStartDateTime() throws Exception {
		// Starts from the start date at midnight and copies in the hour and minute. Calendar.HOUR
		// is the 12-hour field, but the midnight date leaves the AM marker set and the lenient
		// calendar carries an hour such as 14 forward, so a start time of 14:30 gives 14:30 on the
		// start date.
		Calendar c = Calendar.getInstance();
		Calendar cTime = Calendar.getInstance();
		c.setTime(getStartDate());
		cTime.setTime(getStartTime());

		c.set(Calendar.HOUR, cTime.get(Calendar.HOUR_OF_DAY)); // 24H format
		c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));

		return c.getTime();
	}

	public void setStartTime(String time) throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
		// Validated against TIME_FORMAT but stored as given, untrimmed.
		formatter.parse(time);
		startTime_ = time;
	}

	public void setStartTime(java.util.Date time) throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
		startTime_ = formatter.format(time);
	}

	/*
	 * method relative status
	 */

	public BitSet getBitStatus() {
		BitSet b_ = null;
		// An unparsable status_ falls back to the SUCCESS vector instead of throwing.
		try {
			b_ = new StatusClear(status_).getStatusVector();
		} catch (Exception e) {
			trace.trace(2,
					"the syntax of staus'value is incorrect. SHOULD NOT OCCURR");
			b_ = new StatusClear(StatusClear.SUCCESS).getStatusVector();
		}
		return b_;
	} // getBitStatus

	public String getStatus() {
		return status_;
	} // getStatus

	public void setStatus(String status) throws Exception {
		// Building the status vector is the validation; on failure the exception is rethrown and
		// status_ keeps its old value.
		try {
			new StatusClear(status).getStatusVector();
		} catch (Exception e) {
			trace.trace(2, "the syntax of staus'value is incorrect");
			throw e;
		}
		status_ = status;
	} // setStatus

	public void setStatus(boolean bSuccess, boolean bCanceled, boolean bFailed)
			throws Exception {
		// Flags are appended in the order success, failed, canceled, each followed by
		// StatusClear.COMMA, whatever the parameter order.
		status_ = new String("");
		if (bSuccess) {
			status_ += StatusClear.SUCCESS + StatusClear.COMMA;
		}
		if (bFailed) {
			status_ += StatusClear.FAILED + StatusClear.COMMA;
		}
		if (bCanceled) {
			status_ += StatusClear.CANCELED + StatusClear.COMMA;
		}

		// Drops the final character; when all three flags are false the string is empty and
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		status_ = status_.substring(0, status_.length() - 1);
	}

	public StatusClear getStatusClearStatus() throws Exception {
		StatusClear status = null;
		// With force_ set the stored status is ignored and a default StatusClear is returned.
		if (!force_)
			status = new StatusClear(status_);
		else
			status = new StatusClear();
		return status;
	}

	// recPerformed_

	public int getRecPerformed() {
		return recPerformed_;
	} //getRecPerformed

	public void setRecPerformed(int recPerformed) {
		recPerformed_ = recPerformed;
	} //setRecPerformed

	public void setRecPerformed(String recPerformed) {
		// A non-numeric string raises NumberFormatException.
		recPerformed_ = new Integer(recPerformed).intValue();
	} //setRecPerformed

	// timeType_

	public char getTimeType() {
		return timeType_;
	} //getTimeType

	public int getIntTimeType() {
		// 's' maps to 1; 'c', and also the unset char value, map to 2.
		if (START_TIME == timeType_)
			return 1;
		else
			return 2;
	} //getTimeType

	public void setTimeType(String timeType) throws Exception {
		// Only the first character counts after lowercasing, so "Start" gives 's' and "completion"
		// gives 'c'; an empty string fails on charAt(0) with StringIndexOutOfBoundsException.
		String t = new String(timeType).toLowerCase();

		switch (t.charAt(0)) {
		case START_TIME:
		case COMPLETION_TIME:
			timeType_ = t.charAt(0);
			break;
		default:
			throw new Exception("Invalid Parameter");
		} // switch
	} //setTimeType

	/*
	 * force methods
	 */
	public boolean getForce() {
		return force_;
	} //getForce

	public void setForce(boolean force) {
		force_ = force;
		// Turning force on also replaces status_ with StatusClear.FORCE, a rejected FORCE value
		// being only traced; turning it off leaves status_ as it is.
		if (force)
			try {
				setStatus(StatusClear.FORCE);
			} catch (Exception e) {
				trace
						.trace(3,
								"Status -force- Not ckecked after force options");
			}
	} //setForce

	/*
	 * additional methods
	 */
	public void setDaysOfWeek(String days) throws Exception {
		// These shortcuts set type and value with no trim and no ToolInt check, unlike
		// setFrequency(int, String).
		frequencyType_ = 3;
		frequency_ = days;

	} //setDayOfWeek		

	public void setDaysOfMonth(String days) throws Exception {
		frequencyType_ = 4;
		frequency_ = days;

	} //setDaysOfMonth 

	public void setTimeInterval(String hours) throws Exception {
		frequencyType_ = 1;
		frequency_ = hours;
	} //setTimeInterval 

	public void setDateInterval(String days) throws Exception {
		frequencyType_ = 2;
		frequency_ = days;
	} //setDateInterval 
	
	public int getnumUpdate() throws Exception {
		// Returns the counter cached by load; loadnumUpdate reads the current remote value
		// instead.
		return numUpdate_;
	} //getnumUpdate

	public int loadnumUpdate() throws Exception {
		org.omg.CORBA.Object apm_obj;

		// Reads the counter live from the remote object without updating numUpdate_.
		apm_obj = Dir.getDir().lookupInstance("ActivityPlanner");
		APM apm_ = null;

		try {
			apm_ = APMHelper.narrow(apm_obj);
		} catch (Throwable e) {
			trace
					.trace(2,
							"Error Trying numUpdate in APMEngine.");
			throw new Exception("Error accessing APM. Got exception "
					+ e.toString());
		}
		return apm_.numUpdate();
	} //loadnumUpdate

	public static void main(String[] args) throws Exception {
		
			
	} //main

	// ///////////////members////////////////////////////

	private String frequency_;
	/**
	 * Recurrence code: 0 none, 1 time interval, 2 date interval, 3 days of week, 4 days of month.
	 */
	private int frequencyType_;
	private String startDate_;
	private String startTime_;
	private String status_;
	private boolean force_;
	private int olderThan_;
	/**
	 * START_TIME or COMPLETION_TIME when set through setTimeType; load copies whatever the remote
	 * object holds.
	 */
	private char timeType_;
	private boolean onlyOnce_;
	private int recPerformed_;
	private int numUpdate_;

	/**
	 * Filled by getFrequencyInformation and cleared by load and save.
	 */
	private FrequencyInformation fi_;

	private Trace trace = new Trace(this.getClass().getName());
	private Logger log = Logger.getInstance();

	/**
	 * Same layout Date.valueOf reads in getStartDate.
	 */
	public final static String DATE_FORMAT = "yyyy-MM-dd";
	public final static String TIME_FORMAT = "HH:mm";

	public final static char START_TIME = 's';
	public final static char COMPLETION_TIME = 'c';

}
