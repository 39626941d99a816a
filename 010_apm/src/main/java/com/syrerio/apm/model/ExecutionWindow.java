package com.syrerio.apm.model;

import java.io.Serializable;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * ExecutionWindow
 *
 * This class represents an Execution Window object
 * 
 */
public class ExecutionWindow
    implements java.io.Serializable
{
    public static final String bin_copyright = 
        "\n\nLicensed Materials - Property of Acme Systems \n" +
        "5698-SWD \n" +
        "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme" +
        " Systems.\n\n";

    /**
     * main constructor, takes the day of week and time of day constraints.
     *
     * @param startDay in APM format
     * @param startHour
     * @param startMin
     * @param endDay in APM format
     * @param endHour  
     * @param endMin
     */
    public ExecutionWindow(
        int startDay,
        int startHour,
        int startMin,
        int endDay,
        int endHour,
        int endMin) {

        cal_.setTime(REF_DATE);                     // start from the reference date
        cal_.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(startDay)); // set the day in jdk day format
        cal_.set(Calendar.HOUR_OF_DAY, startHour);  // set the hour
        cal_.set(Calendar.MINUTE, startMin);        // set the min
        // The start is captured before cal_ is reset for the end values.
        startTime_ = cal_.getTime();

        cal_.setTime(REF_DATE);                     // start from the reference date
        cal_.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(endDay)); // set the day in jdk day format
        cal_.set(Calendar.HOUR_OF_DAY, endHour);    // set the hour
        cal_.set(Calendar.MINUTE, endMin);          // set the min

        // If start time is after endtime, then endtime = endtime + 1 week
        if (cal_.getTime().getTime() < startTime_.getTime()) // if start is after end, then end += 1 week
            cal_.add(Calendar.DAY_OF_MONTH, 7);
        endTime_ = cal_.getTime();
    }

    public ExecutionWindow(Date startDate, Date endDate)
    {
        startTime_ = startDate;
        // A start after the end is read as a window crossing the week boundary, so the end moves 7
        // days ahead; equal dates are kept as they are.
        if (startDate.getTime() > endDate.getTime())
        {
            cal_.setTime(endDate);
            cal_.add(Calendar.DAY_OF_MONTH, 7);
            endTime_ = cal_.getTime();
        }
        else
            endTime_ = endDate;
    }

    public ExecutionWindow(long startDate, long endDate)
    {
        this(new Date(startDate), new Date(endDate));
    }

    public ExecutionWindow()
    {
        // With start and end equal, contains matches only the exact day, hour and minute of
        // REF_DATE.
        startTime_ = REF_DATE;
        endTime_ = REF_DATE;
    }

    /**
     * set the day of week
     */
    public void setDayOfWeekStart(int weekday) {
         cal_.setTime(startTime_);
         cal_.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(weekday)); // set the day in jdk day format
         startTime_ = cal_.getTime();
    }

    public void setDayOfWeekEnd(int weekday) {
         cal_.setTime(endTime_);
         cal_.set(Calendar.DAY_OF_WEEK, TimeConstraints.ApmToJdk(weekday)); // set the day in jdk day format
         endTime_ = cal_.getTime();
    }

    /**
     * get the day of week in APM format
     */
    public int getDayOfWeekStart()
    {
       cal_.setTime(startTime_);
       return TimeConstraints.JdkToApm(cal_.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * get the day of week in APM format
     */
    public int getDayOfWeekEnd()
    {
       cal_.setTime(endTime_);
       return TimeConstraints.JdkToApm(cal_.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * get the time of day
     *
     */
    public Date getStartTime()
    {
        cal_.setTime(startTime_);
        // Keeps the hour and minute only; seconds and the date are dropped.
        return new Time(cal_.get(Calendar.HOUR_OF_DAY), cal_.get(Calendar.MINUTE), 0);
    }

    /**
     * get the time of day
     *
     */
    public Date getEndTime()
    {
        cal_.setTime(endTime_);
        return new Time(cal_.get(Calendar.HOUR_OF_DAY), cal_.get(Calendar.MINUTE), 0);
    }

    /**
     * get the start date object
     *
     */
    public Date getStartDate()
    {
        return startTime_;
    }

    /**
     * get the end date object
     *
     */
    public Date getEndDate()
    {
        return endTime_;
    }

    /**
     * set the start date object
     *
     */
    public void setStartDate(Date date)
    {
        startTime_ = date;
    }

    /**
     * set the end date object
     *
     */
    public void setEndDate(Date date)
    {
        endTime_ = date;
    }

    /**
     * set the time of day
     *
     */
    public void setStartTime(Date date)
    {
        // save the time of day from the given date.
        cal_.setTime(date);
        int hour = cal_.get(Calendar.HOUR_OF_DAY);
        int min = cal_.get(Calendar.MINUTE);

        // now set the time of day to the internal start date
        cal_.setTime(startTime_);
        cal_.set(Calendar.HOUR_OF_DAY, hour);
        cal_.set(Calendar.MINUTE, min);
        startTime_ = cal_.getTime();
    }

    /**
     * set the time of this entry.
     *
     */
    public void setEndTime(Date date)
    {
        // save the time of day from the given date.
        cal_.setTime(date);
        int hour = cal_.get(Calendar.HOUR_OF_DAY);
        int min = cal_.get(Calendar.MINUTE);

        // now set the time of day to the internal Date
        cal_.setTime(endTime_);
        cal_.set(Calendar.HOUR_OF_DAY, hour);
        cal_.set(Calendar.MINUTE, min);
        endTime_ = cal_.getTime();
    }

    /**
     * test to see if the given date is in the range for this entry
     *
     * @return boolean: True if the given date is in the range falls within the start/end window.
     */
    public boolean contains(Date input)
    {
        cal_.setTime(input);
        int tmp_day = cal_.get(Calendar.DAY_OF_WEEK);
        int tmp_hr = cal_.get(Calendar.HOUR_OF_DAY);
        int tmp_min = cal_.get(Calendar.MINUTE);
        // The input is moved into the reference week so it compares directly with windows built
        // from days of week.
        cal_.setTime(REF_DATE);
        cal_.set(Calendar.HOUR_OF_DAY, tmp_hr);
        cal_.set(Calendar.MINUTE, tmp_min);
        cal_.set(Calendar.DAY_OF_WEEK, tmp_day);
        // Seconds and milliseconds are cleared so only the day, hour and minute of the input
        // count; REF_DATE itself falls on an exact minute.
        cal_.set(Calendar.SECOND, 0);
        cal_.set(Calendar.MILLISECOND, 0);
        Date inDate = cal_.getTime();
        cal_.add(Calendar.DATE, 7);
        // A window whose end was pushed a week ahead runs past the reference week, so the same
        // time a week later is tested too. With weeks starting Sunday, a Sat 22:00 to Mon 02:00
        // window holds Sun 01:00 only through inDate2.
        Date inDate2 = cal_.getTime();

        if ((inDate.getTime() >= startTime_.getTime()) && (inDate.getTime() <= endTime_.getTime()))
            return true;
        if ((inDate2.getTime() >= startTime_.getTime()) && (inDate2.getTime() <= endTime_.getTime()))
            return true;
        return false;
    }

    /**
     * test to see if the window starts after the given date's day of week and time of day
     *
     * @return boolean: True if the given date's time of week is before the start of the window.
     */
    public boolean isAfter(Date input)
    {
        cal_.setTime(input);
        int tmp_day = cal_.get(Calendar.DAY_OF_WEEK);
        int tmp_hr = cal_.get(Calendar.HOUR_OF_DAY);
        int tmp_min = cal_.get(Calendar.MINUTE);
        cal_.setTime(REF_DATE);
        cal_.set(Calendar.HOUR_OF_DAY, tmp_hr);
        cal_.set(Calendar.MINUTE, tmp_min);
        cal_.set(Calendar.DAY_OF_WEEK, tmp_day);
        cal_.set(Calendar.SECOND, 0);
        cal_.set(Calendar.MILLISECOND, 0);
        Date inDate = cal_.getTime();

        // Only the start is checked; an input at exactly the start gives false.
        if (inDate.getTime() < startTime_.getTime())
            return true;

        return false;
    }

    public boolean overlapToEnd(ExecutionWindow window)
    {
        long endWin = endTime_.getTime();
        // Allows a gap of up to 5 minutes (300000 ms). A window starting 5 minutes after this end
        // counts, but one starting 1 ms later does not; the other window must also end strictly
        // later.
        if (window.getStartDate().getTime() <= (endWin + 5 * 60 * 1000) 
            && window.getEndDate().getTime() > endWin)
        {
            return true;
        }
        else 
            return false;
    }

    // members
    private Calendar cal_ = Calendar.getInstance();
    private Date startTime_;
    private Date endTime_;
    /**
     * Every time built from a day of week lands in the week of this date, so times of week compare
     * as plain millisecond values.
     */
    private static Date REF_DATE = new Date(342000000);  // Sunday, Jan 4, 1970, 23:00 GMT

}
