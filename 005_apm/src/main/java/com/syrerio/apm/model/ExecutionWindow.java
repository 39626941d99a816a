/*
 * Represents a recurring weekly time slot as two instants placed in the week of a fixed reference
 * date, and answers whether a given moment falls in it, before it, or next to its end.
 * Constructors and setters place the start and end in that reference week. When the end would come
 * before the start, the end moves seven days forward, so it can fall in the following week. The
 * query methods reduce a probed date to day of week, hour and minute, rebuild it in the reference
 * week, and compare milliseconds against the bounds.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

public class ExecutionWindow implements Serializable
{
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"+ "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + 
        "\nUS Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    private Date startTime_;
    private Date endTime_;
    /**
     * Scratch calendar used by every calendar computation in this class; each method resets its
     * time before use, so it carries nothing from one call to the next.
     */
    private Calendar cal_ = Calendar.getInstance();
    
    /**
     * Anchor instant whose calendar week is the reference week for all bounds and probes; the
     * no-argument constructor stores this same static object as both bounds.
     */
    private static Date REF_DATE = new Date(342000000);

	public ExecutionWindow(int startDay, int startHour,
							int startMinute, int endDay,
							int endHour, int endMinute)
	{
		// instantiate start date
		cal_.setTime(REF_DATE);
		// Setting DAY_OF_WEEK on a calendar positioned at REF_DATE moves the day within that same
		// week, not to its next occurrence; the day argument is first passed through
		// TimeConstraints.ApmToJdk.
		cal_.set(Calendar.DAY_OF_WEEK,TimeConstraints.ApmToJdk(startDay));
		cal_.set(Calendar.HOUR_OF_DAY,startHour);
		cal_.set(Calendar.MINUTE,startMinute);
		startTime_ = cal_.getTime();
		
		
		// instantiate end date
		cal_.setTime(REF_DATE);
		cal_.set(Calendar.DAY_OF_WEEK,TimeConstraints.ApmToJdk(endDay));
		cal_.set(Calendar.HOUR_OF_DAY,endHour);
		cal_.set(Calendar.MINUTE,endMinute);
		
		Date dateTemp = cal_.getTime(); 
		
		// Equal instants keep the end in the reference week and give a zero-length window.
		// Example: with start Friday 22:00 and end Monday 06:00, Monday lies before Friday in the
		// reference week, so the else branch pushes the end seven days ahead and the window spans
		// the week boundary.
		if(dateTemp.getTime() >= startTime_.getTime()) 
			endTime_ = dateTemp;
		else
		{
			// end is before start: move it to the following week
			cal_.add(Calendar.DATE,7);
			endTime_ = cal_.getTime();
		}
    }
    
    public ExecutionWindow(Date start, Date end)
    {
		startTime_ = start;
		// Uses the same wrap rule as the day-based constructor, but the dates are not moved into
		// the reference week, and the caller's own Date objects become the bounds when no shift is
		// needed.
		if(startTime_.getTime() > end.getTime()) 
		{
			cal_.setTime(end);
			cal_.add(Calendar.DATE,7);
			endTime_ = cal_.getTime();
		}
		else
		{
			endTime_ = end;
		}
    }

    public ExecutionWindow(long start, long end)
    {
    	this(new Date(start),
			 new Date(end));
    }
    
    public ExecutionWindow()
    {
		// Both bounds begin as the shared REF_DATE object; the day and time setters replace them
		// with new Dates from the calendar rather than modifying it.
		startTime_ = REF_DATE;
		endTime_ = REF_DATE;
    }
    
    public void setDayOfWeekStart(int day)
    {
    	cal_.setTime(startTime_);
		// Only the day changes, within the start's current week; hour and minute are kept and the
		// end is not checked again, so the start can pass the end.
		cal_.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(day));
		startTime_ = cal_.getTime();
    }
    
    public void setDayOfWeekEnd(int day)
    {
    	cal_.setTime(endTime_);
		cal_.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(day));
		endTime_ = cal_.getTime();
    }
    
    public int getDayOfWeekStart()
    {
    	cal_.setTime(startTime_);
		return TimeConstraints.JdkToApm(cal_.get(Calendar.DAY_OF_WEEK));
    }
    
    public int getDayOfWeekEnd()
    {
    	cal_.setTime(endTime_);
		return TimeConstraints.JdkToApm(cal_.get(Calendar.DAY_OF_WEEK));
    }
    
    public Date getStartTime()
    {
		cal_.setTime(startTime_);
		// Returns only hour and minute, with seconds zero, as a java.sql.Time; the day of week is
		// dropped and must be read through getDayOfWeekStart.
		return new java.sql.Time(cal_.get(Calendar.HOUR_OF_DAY),
								 cal_.get(Calendar.MINUTE),
								 0);
    }
    
    public Date getEndTime()
    {
		cal_.setTime(endTime_);
		return new java.sql.Time(cal_.get(Calendar.HOUR_OF_DAY),
								 cal_.get(Calendar.MINUTE),
								 0);
    }
    
    public Date getStartDate()
    {
    	return startTime_;
    }

    public Date getEndDate()
    {
    	return endTime_;
    }
    
    public void setStartDate(Date date)
    {
    	// Stored as given, without the reference-week placement or the end-after-start wrap that
    	// the constructors apply.
    	startTime_ = date;
    }
    
    public void setEndDate(Date date)
    {
    	endTime_ = date;
    }

    
    public void setStartTime(Date time)
    {
    	// extract hour and minutes from date
		cal_.setTime(time);
		// Only hour and minute come from the argument; the start keeps its own day, seconds and
		// milliseconds.
		int hour = cal_.get(Calendar.HOUR_OF_DAY);
		int minute = cal_.get(Calendar.MINUTE);
    	
		cal_.setTime(startTime_);
		cal_.set(Calendar.HOUR_OF_DAY,hour);
		cal_.set(Calendar.MINUTE,minute);
		startTime_ = cal_.getTime();    
	}

    public void setEndTime(Date time)
    {
    	// extract hour and minutes from date
		cal_.setTime(time);
		int hour = cal_.get(Calendar.HOUR_OF_DAY);
		int minute = cal_.get(Calendar.MINUTE);
    	
		cal_.setTime(endTime_);
		cal_.set(Calendar.HOUR_OF_DAY,hour);
		cal_.set(Calendar.MINUTE,minute);
		endTime_ = cal_.getTime();   
	}
    	
    /**
      ** determine if remotTime is contained within the Execution Window
      ** remotTime has to be transformed to Reference Day and time
      ** in order to be inside the bound time referenced (window)
      **/
      
    public boolean contains(Date remotTime)
    {
    	// extract day of week from date
		cal_.setTime(remotTime);
		// Raw Calendar day constants are used with no ApmToJdk conversion, because the probe and
		// the bounds are both compared as Calendar instants.
		int day = cal_.get(Calendar.DAY_OF_WEEK);
		int hour = cal_.get(Calendar.HOUR_OF_DAY);
		int minute = cal_.get(Calendar.MINUTE);
		
		trace.trace(4,"day_of_week: "+day);
		trace.trace(4,"hour_of_day : "+hour);
		trace.trace(4,"minute : "+minute);
		trace.trace(4,"date : "+remotTime);
		
		Date timeToCheck1, timeToCheck2;
		
		// instantiate check date
		cal_.setTime(REF_DATE);
		cal_.set(Calendar.HOUR_OF_DAY,hour);
		cal_.set(Calendar.MINUTE,minute);
		cal_.set(Calendar.DAY_OF_WEEK,day);
		// Seconds and milliseconds are cleared so that only the probe's day, hour and minute take
		// part in the comparison.
		cal_.set(Calendar.SECOND,0);
		cal_.set(Calendar.MILLISECOND,0);	
		timeToCheck1 = cal_.getTime();
		
		// A second copy one week later handles windows whose end wrapped into the next week.
		// Example: for a window from Friday 22:00 to the next Monday 06:00, a probe at Monday
		// 03:00 falls before Friday in the reference week and fails the first test. Its copy seven
		// days later falls inside the window, so the method returns true.
		cal_.add(Calendar.DATE,7);
		timeToCheck2 = cal_.getTime();
			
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
			trace.trace(4,"true : "+timeToCheck1.getTime());		
			return true;
		}
		
		else if ( timeToCheck2.getTime() >= startTime_.getTime() && 
			   	  timeToCheck2.getTime() <= endTime_.getTime()) 
		{
			trace.trace(4,"true 2 : "+timeToCheck2.getTime());		
			return true;
		}
		else
		{
			trace.trace(4,"return false... ");		
			return false;
		}
		
    }

    // All Days of Week are compared within the week of REF_DATE
    // Returns true if the window starts strictly after remotTime
    public boolean isAfter(Date remotTime)
    {
    	// extract day of week from date
    	Date timeToCheck;
    	trace.trace(4,">>>> isAfter ... ");
		cal_.setTime(remotTime);
		int day = cal_.get(Calendar.DAY_OF_WEEK);
		int hour = cal_.get(Calendar.HOUR_OF_DAY);
		int minute = cal_.get(Calendar.MINUTE);

		cal_.setTime(REF_DATE);
		cal_.set(Calendar.HOUR_OF_DAY,hour);
		cal_.set(Calendar.MINUTE,minute);
		cal_.set(Calendar.DAY_OF_WEEK,day);
		cal_.set(Calendar.SECOND,0);
		cal_.set(Calendar.MILLISECOND,0);
		timeToCheck = cal_.getTime();
		
		// Probes that land before the REF_DATE instant itself move one week forward, so
		// comparisons use the seven days that begin at REF_DATE rather than the calendar week.
		if (timeToCheck.getTime() < REF_DATE.getTime())
		{
			// timeToCheck à la semaine suivante
			cal_.add(Calendar.DATE,7);
			timeToCheck = cal_.getTime();
			trace.trace(4,"7 days added  to timeTocheck ...  ");		
		}
		
		trace.trace(4,"timeTocheck : "+timeToCheck);		
		trace.trace(4,"timeToCheck.getTime() : "+timeToCheck.getTime());		
		trace.trace(4,"startTime_ : "+startTime_);
		trace.trace(4,"startTime_.getTime() : "+startTime_.getTime());		
		
		trace.trace(4,"<<<< isAfter ... ");		
		
		if (timeToCheck.getTime() < startTime_.getTime()) return true;
		else return false;
    }
    
    public boolean overlapToEnd(ExecutionWindow wind)
    {
    	long endTime = endTime_.getTime();
    	// 5 minutes tolerance
    	if (wind.getStartDate().getTime() <= endTime + 1000*60*5)
    	{
    		// Absolute milliseconds are compared, with no weekly placement. Another window
    		// overlaps the end when it starts no later than 300000 ms after this end and finishes
    		// after it. Example: if this window ends at 10:00, a window from 10:04 to 11:00 gives
    		// true, 10:06 to 11:00 gives false, and 09:00 to 09:59 gives false.
    		if (wind.getEndDate().getTime() > endTime)
    			return true;
    		else return false;
    	}
    	else
    		return false;
    }
    
    
    /**
     * Although declared last, this field is assigned, like every field initializer, before the
     * constructor bodies run, so every method can log at level 4.
     */
    private Trace trace=new Trace(this.getClass().getName());
    
}
