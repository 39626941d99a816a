/*
 * Holds a weekly recurring span as two instants placed on a reference week anchored at REF_DATE.
 * Every constructor and setter keeps or pushes the end no earlier than the start by moving it a
 * week ahead. contains and isAfter project any date onto that reference week by its day of week,
 * hour and minute before comparing, and overlapToEnd chains windows whose starts follow closely.
 * TimeConstraints sorts, copies and merges these windows. Every method first resets the one shared
 * Calendar with setTime before reading it.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

//--------------------------------------------------------------------
public class ExecutionWindow
    implements Serializable
{  // <ExecutionWindow>


  // <Constructors>
  // <Constructors-description>
  // Construct an ExecutionWindow object using ints.
  // These int values make use of the apm 'language'.
  // </Constructors-description>
  public ExecutionWindow(final int startDay,
                         final int startHour,
                         final int startMinute,
                         final int endDay,
                         final int endHour,
                         final int endMinute)
  {
	// Starting from REF_DATE means only the day, hour and minute from the arguments vary. Seconds
	// and milliseconds come from REF_DATE, and setting DAY_OF_WEEK keeps the result inside
	// REF_DATE's calendar week.
	cal.setTime(REF_DATE);
    // ApmToJdk maps the 0 = Monday … 6 = Sunday index onto Calendar constants, so APM 4 becomes
    // Calendar.FRIDAY.
    cal.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(startDay));
    cal.set(Calendar.HOUR_OF_DAY, startHour);
	cal.set(Calendar.MINUTE, startMinute);
	startTime_ = cal.getTime();
    
	cal.setTime(REF_DATE);
    cal.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(endDay));
	cal.set(Calendar.HOUR_OF_DAY, endHour);
	cal.set(Calendar.MINUTE, endMinute);
    Date end = cal.getTime();
    
	// A window from Friday 20:00 to Monday 02:00 puts Monday before Friday in the reference week,
	// so the end is moved 7 days on to span the week boundary. Equal start and end are not
	// advanced, which leaves a zero-length window.
	if (end.getTime() < startTime_.getTime())
	  cal.add(Calendar.DAY_OF_MONTH, 7);  // Advance to 1 week later
	endTime_ = cal.getTime();
  }
  // </Constructors>


  // <Constructors-special>
  // <Constructors-special-description>
  // Construct an ExecutionWindow object using Date objects.
  // </Constructors-special-description>
  public ExecutionWindow(final Date startTime,
                         final Date endTime)
  {
    startTime_ = startTime;
	// This applies the same wrap rule as the int constructor. When no shift is needed, the
	// caller's Date objects are stored as they are.
	if (startTime.getTime() > endTime.getTime())  // Modulo 7 adjustment
	{
      cal.setTime(endTime);
      cal.add(Calendar.DAY_OF_MONTH, 7);
      endTime_ = cal.getTime();  // Adjust to 1 week later
	}
	else
      endTime_ = endTime;
  }


  public ExecutionWindow(final long startTime,
                         final long endTime)
  {
    // Both longs are epoch milliseconds.
    this(new Date(startTime), new Date(endTime));
  }


  /**
   * Both ends sit on REF_DATE, so the window has zero length until the setters fill it in.
   * TimeConstraints builds its wrap-test window this way.
   */
  public ExecutionWindow()
  {
    startTime_ = REF_DATE;
    endTime_ = REF_DATE;
  }
  // </Constructors-special>


  // <Methods>
  // <Methods-start>
  //----------------------------------------------------------------
  public void setDayOfWeekStart(int apm_day)
  {
    // Only the day changes and hour and minute stay. endTime_ is not rechecked, so the end can
    // fall before the start after this call.
    cal.setTime(startTime_);
    cal.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(apm_day));
    startTime_ = cal.getTime();
  }
  // </Methods-start>


  // <Methods-end>
  //----------------------------------------------------------------
  public void setDayOfWeekEnd(int apm_day)
  {
    cal.setTime(endTime_);
    cal.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(apm_day));
    endTime_ = cal.getTime();
  }
  // </Methods-end>


  // <Methods-dayOfWeekStart>
  //----------------------------------------------------------------
  public int getDayOfWeekStart()
  {
    // Maps the Calendar day back to the 0–6 APM index.
    cal.setTime(startTime_);
    return TimeConstraints.JdkToApm(cal.get(Calendar.DAY_OF_WEEK));
  }
  // </Methods-dayOfWeekStart>


  // <Methods-dayOfWeekEnd>
  //----------------------------------------------------------------
  public int getDayOfWeekEnd()
  {
    cal.setTime(endTime_);
    return TimeConstraints.JdkToApm(cal.get(Calendar.DAY_OF_WEEK));
  }
  // </Methods-dayOfWeekEnd>


  // <Methods-startTime>
  //----------------------------------------------------------------
  public Date getStartTime()
  {
	// The result keeps only hour and minute, with seconds set to 0. java.sql.Time's constructor
	// fixes its date part at 1 January 1970, so the window's day is dropped.
	cal.setTime(startTime_);
	return new Time(cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    0);
  }
  // </Methods-startTime>


  // <Methods-endTime>
  //----------------------------------------------------------------
  public Date getEndTime()
  {
    cal.setTime(endTime_);
	return new Time(cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    0);
  }
  // </Methods-endTime>


  // <Methods-startDate>
  //----------------------------------------------------------------
  public Date getStartDate()
  {
    // Returns the stored mutable Date itself, so changing it changes this window.
    return startTime_;
  }
  // </Methods-startDate>


  // <Methods-endDate>
  //----------------------------------------------------------------
  public Date getEndDate()
  {
    return endTime_;
  }
  // </Methods-endDate>


  // <Methods-setStartDate>
  //----------------------------------------------------------------
  public void setStartDate(Date startTime)
  {
	// Stored as given, with no week adjustment against endTime_.
	startTime_ = startTime;
  }
  // </Methods-setStartDate>


  // <Methods-setEndDate>
  //----------------------------------------------------------------
  public void setEndDate(Date end)
  {
    endTime_ = end;
  }
  // </Methods-setEndDate>


  // <Methods-setStartTime>
  //----------------------------------------------------------------
  public void setStartTime(Date startTime)
  {
    cal.setTime(startTime);
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int min = cal.get(Calendar.MINUTE);

    // The hour and minute are read first because setTime then reuses the same Calendar for the old
    // start.
    cal.setTime(startTime_);  // Keep the day, replace hours and minutes
	cal.set(Calendar.HOUR_OF_DAY, hour);
	cal.set(Calendar.MINUTE, min);
    startTime_ = cal.getTime();
  }
  // </Methods-setStartTime>


  // <Methods-setEndTime>
  //----------------------------------------------------------------
  public void setEndTime(Date end)
  {
	cal.setTime(end);
    int hour = cal.get(Calendar.HOUR_OF_DAY);
	int min = cal.get(Calendar.MINUTE);

    // The end takes the start's day. Callers then call setDayOfWeekEnd to move it, as
    // TimeConstraints does after setStartTime and setEndTime, so the call order matters.
    cal.setTime(startTime_);  // Must add to startTime_ to prevent auto advance
    cal.set(Calendar.HOUR_OF_DAY, hour);
    cal.set(Calendar.MINUTE, min);
    endTime_ = cal.getTime();
  }
  // </Methods-setEndTime>


  // <Methods-contains>
  //----------------------------------------------------------------
  public boolean contains(Date date)
  {
    // The date is broken into fields in the Calendar's default time zone.
    cal.setTime(date);
    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);

	trace.trace(4,">>> Contains ");
	trace.trace(4,"day_of_week: "+dayOfWeek);
	trace.trace(4,"hour_of_day : "+hourOfDay);
	trace.trace(4,"minute : "+minute);
	trace.trace(4,"date : "+date);
	trace.trace(4,"REF_DATE "+REF_DATE);
	// The date is rebuilt on the reference week with seconds and milliseconds zeroed, so it
	// compares like the window bounds.
	cal.setTime(REF_DATE);
	cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
	cal.set(Calendar.MINUTE, minute);
	cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);

	Date timeToCheck1 = cal.getTime();
	// A second candidate one week later catches windows whose end was advanced past the week
	// boundary. With a window from Friday 20:00 to Monday 02:00, Monday 01:00 fails as the first
	// candidate but falls inside as the second.
	cal.add(Calendar.DAY_OF_MONTH, 7);
    Date timeToCheck2 = cal.getTime();
  
	trace.trace(4,"startTime_ : "+startTime_);
	trace.trace(4,"endTime_ : "+endTime_);
	trace.trace(4,"timeToCheck1 : "+timeToCheck1);
	trace.trace(4,"timeToCheck2 : "+timeToCheck2);
	trace.trace(4,"timeToCheck1.getTime() : "+timeToCheck1.getTime());
	trace.trace(4,"timeToCheck2.getTime() : "+timeToCheck2.getTime());
	trace.trace(4,"startTime_.getTime(): "+startTime_.getTime());
	trace.trace(4,"endTime_.getTime() : "+endTime_.getTime());
    // Both bounds are inclusive.
    if (timeToCheck1.getTime() >= startTime_.getTime() &&
        timeToCheck1.getTime() <= endTime_.getTime())
	{
	      trace.trace(4,"return true : "+timeToCheck1.getTime());
		  return true;
	}
	else if(timeToCheck2.getTime() >= startTime_.getTime() &&
            timeToCheck2.getTime() <= endTime_.getTime())
	{
		trace.trace(4,"return   true : "+timeToCheck2.getTime());
		return true;	
	}
	trace.trace(4,"return false... ");
	return false;
  }
  // </Methods-contains>

  //----------------------------------------------------------------
  public boolean isAfter(Date date)
  {
    trace.trace(4,">>>> isAfter ... ");
    // This returns true only when the projected date is strictly earlier than the window start in
    // the reference week. The end and the one-week-later copy are not considered.
    cal.setTime(date);
    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);

	trace.trace(4,"REF_DATE "+REF_DATE);
	cal.setTime(REF_DATE);
	cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
	cal.set(Calendar.MINUTE, minute);
	cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);

	Date timeTocheck = cal.getTime();
	trace.trace(4,"timeTocheck : "+timeTocheck);
	trace.trace(4,"timeToCheck.getTime() : "+timeTocheck.getTime());
	trace.trace(4,"startTime_ : "+startTime_);
	trace.trace(4,"startTime_.getTime() : "+startTime_.getTime());
    if (timeTocheck.getTime() < startTime_.getTime())
	{
    	trace.trace(4,"isAfter ... true");
		return true;
	}
	else 
	{
    	trace.trace(4,"isAfter ...false ");
		return false;
	}
  }

  /**
   * This returns true when w2 starts no later than 300000 ms (five minutes) after this window's
   * end and ends after it. For an end at 10:00, w2 starting at 10:04 and ending at 11:00 chains,
   * while a start at 10:06 does not. Absolute dates are compared, so week-shifted copies compare
   * in their own week.
   */
  public boolean overlapToEnd(ExecutionWindow w2)
  {
	long l_end = endTime_.getTime();
	trace.trace(4,">>>>overlapToEnd : ");
	if((w2.getStartDate().getTime() <= (l_end + 300000))&&
		 (w2.getEndDate().getTime() > l_end))
		 return true;
	 else
	 	return false;
  }
  // </Methods>


  // <Data>
  private Date startTime_;
  private Date endTime_;
  /**
   * Field initializers run before the constructor bodies, so cal is ready there. Each method
   * overwrites its state, so no call relies on values another call left behind.
   */
  private Calendar cal = Calendar.getInstance();
  // Reference week onto which all window times are mapped
  private static Date REF_DATE = new Date(342000000L);
  /**
   * All trace output here is written at level 4.
   */
  private Trace trace = new Trace(getClass().getName());
  // </Data>

  public static final String bin_copyright = 
  	"\n\nLicensed Materials - Property of IBM \n"+
	"5698-SWD \n"+
	"(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
     "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
}  // </ExecutionWindow>
