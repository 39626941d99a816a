/*
 * Holds a list of weekly execution windows, kept sorted by start date, and answers two questions
 * about them: whether a moment plus five minutes fits inside one window, and when the next usable
 * window begins and ends. getNextWindowStart and containsACycle both work on
 * getExecutionWindowsEx, which appends each window shifted one week ahead so that chains of
 * windows crossing the end of the week can be merged. Days use their own numbering, Monday 0 to
 * Sunday 6, converted to and from Calendar constants by two lookup tables. One Calendar field is
 * reused as scratch space by several methods.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class TimeConstraints implements Serializable {

  public static final String bin_copyright =
      "\n\nLicensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  
/**
 * Day numbers passed to ExecutionWindow and used to index days: Monday is 0 and Sunday is 6,
 * unlike Calendar, where Sunday is 1.
 */
private static final int APM_SUNDAY    = 6;
private static final int APM_MONDAY    = 0;
private static final int APM_TUESDAY   = 1;
private static final int APM_WEDNESDAY = 2;
private static final int APM_THURSDAY  = 3;
private static final int APM_FRIDAY    = 4;
private static final int APM_SATURDAY  = 5;

/**
 * Indexed by an APM day number, so entry 4 (Friday) gives Calendar.FRIDAY.
 */
private static final int[] ApmToJdk = {Calendar.MONDAY,Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY,Calendar.SUNDAY};
/**
 * Indexed by a Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, so index 1 yields
 * 6 and index 2 yields 0; the entries at 0 and 8 lie outside what Calendar returns.
 */
private static final int[] JdkToApm = { APM_MONDAY, APM_SUNDAY, APM_MONDAY, APM_TUESDAY, APM_WEDNESDAY, APM_THURSDAY, APM_FRIDAY, APM_SATURDAY, APM_SUNDAY };


 public static int ApmToJdk(int ApmDay)
 {
   return ApmToJdk[ApmDay];  
 }
 /**
  * The argument indexes JdkToApm, so it takes a Calendar day-of-week value and returns the APM
  * day; values outside 0 to 8 throw ArrayIndexOutOfBoundsException.
  */
 public static int JdkToApm(int ApmDay)
 {
   return JdkToApm[ApmDay];  
 }


  /**
   * Demonstration: adds one Friday window from 20:50 to 23:59, then prints the window list,
   * whether one fixed test moment is allowed, and the next window from the current time.
   */
  public static void main(String[] args) throws Exception {
    TimeConstraints tc = new TimeConstraints();
    ExecutionWindow ew = new ExecutionWindow(APM_FRIDAY,20,50, APM_FRIDAY,23,59);
    tc.addWindow(ew);
    // The extended list yields the window and its one-week-later copy, so two lines are printed.
    Enumeration w = tc.getExecutionWindowsEx().elements();
    while (w.hasMoreElements()) {
      ExecutionWindow window = (ExecutionWindow) w.nextElement();
      System.out.println("Day start : "+ days[window.getDayOfWeekStart()] + " * Start: "+window.getStartTime() + ", " + "Day end: "+ days[window.getDayOfWeekEnd()] +" * End: "+window.getEndTime());
    }
    Date now = new Date();
    // The deprecated Date constructor takes the year as an offset from 1900 and a zero-based
    // month.
    Date test = new Date(100, 11, 27, 20, 30);
    System.out.println("test: " + test);
    if (tc.checkAllowed(test)) {
      System.out.println("** Date allowed. **");
    } else {
      System.out.println("** Date not allowed. **");
    }

    ExecutionWindow nw = tc.getNextWindowStart(now);
    System.out.println("Next window start:");
    System.out.println("  Start: " + nw.getStartDate());
    System.out.println("  End: " + nw.getEndDate());
  }

  /**
   * Indexed by APM day number, so days[0] is Monday.
   */
  public static final String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

  /**
   * ExecutionWindow elements kept in ascending start-date order by addWindow; getExecutionWindows
   * hands out this same Vector, so elements added through it skip that ordering.
   */
  private Vector windows_;

  public TimeConstraints() {
    windows_ = new Vector();
  }

  /**
   * @return a Vector of ExecutionWindow objects
   */
  public Vector getExecutionWindows() {
    return windows_;
  }

  /**
   * @param run the date to test
   * @return true if the run and the following five minutes fall within one of the execution windows
   */
  public boolean checkAllowed(Date run) {
    // A window qualifies only if it contains both run and run plus 300000 ms (five minutes); a
    // window ending at 23:59 rejects a run at 23:56, whose five-minute mark is 00:01. Only the
    // original windows are checked, not the one-week copies, and an empty list gives false.
    for (Enumeration e = windows_.elements(); e.hasMoreElements(); ) {
      ExecutionWindow w = (ExecutionWindow) e.nextElement();
       trace.trace(4,"date to check: " + run );
       trace.trace(4,"win start: " + w.getStartTime());
       trace.trace(4,"win end: " + w.getEndTime());
         if (w.contains(run) && w.contains(new Date(run.getTime() +300000)))
       return true;
    }

    return false;
  }

  


  /**
   * @param now the date boundary for the search
   * @return the next window which starts on a date greater than now, or null if the windows form a cycle
   */
  public ExecutionWindow getNextWindowStart(Date now) throws Exception {
	
	trace.trace(4,">>>>getNextWindowStart: from " + now);

    // Today's APM day and local midnight are captured before getExecutionWindowsEx runs, because
    // that call resets the shared cal.
    cal.setTime(now);
    int fday = JdkToApm[cal.get(Calendar.DAY_OF_WEEK)];
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    Date start_day = cal.getTime();

    ExecutionWindow ew = null;
    ExecutionWindow ew_merge;
    ExecutionWindow ew_start = null;

    // Finds the first window, in extended order, that either still has five minutes left at now or
    // starts after now; if none matches, ew is left at the last element.
    Enumeration w = getExecutionWindowsEx().elements();
    while (w.hasMoreElements()) {
      ew = (ExecutionWindow) w.nextElement();
    	  if (ew.contains(now) && ew.contains(new Date(now.getTime() + 300000))
  		   || ew.isAfter(now)) {
    	break;
      }
    }

    ew_merge = ew;
    ew_start = ew;
	
    // extend the window over all following windows that overlap its end
    while (w.hasMoreElements()) {
      ew = (ExecutionWindow) w.nextElement();
      if (ew_merge.overlapToEnd(ew)) {
        ew_merge = ew;
      }
    }

    // The merged chain is copied by times and days only; if that copy overlaps back onto the first
    // window, the chain closes on itself around the week, so no start exists and null is returned.
    if (ew_merge != ew_start) {
      ExecutionWindow ew_min_start = new ExecutionWindow();
      ew_min_start.setStartTime(ew_merge.getStartTime());
      ew_min_start.setEndTime(ew_merge.getEndTime());
      ew_min_start.setDayOfWeekStart(ew_merge.getDayOfWeekStart());
      ew_min_start.setDayOfWeekEnd(ew_merge.getDayOfWeekEnd());

      if (ew_min_start.overlapToEnd(ew_start)) {
        trace.trace(4,"Circular window");
        return null;
      }
    }

	trace.trace(4,">>>>ew_start: " + ew_start.getStartDate());
	trace.trace(4,">>>>ew_end: " + ew_merge.getEndDate());

    // Spans from the chosen window's start to the merged end, to test whether now already lies
    // inside the usable period.
    ExecutionWindow casted = new ExecutionWindow(ew_start.getStartDate(), ew_merge.getEndDate());

    // When now is inside, the reported window starts two minutes from now and lasts one hour; now
    // Tuesday 14:10 gives Tuesday 14:12 to 15:12. Otherwise the chosen window itself is used.
    if (casted.contains(now)) {
      cal.setTime(now);
	cal.add(Calendar.MINUTE, 2);	
      int lDay = JdkToApm[cal.get(Calendar.DAY_OF_WEEK)];
      int lHour = cal.get(Calendar.HOUR_OF_DAY);
      int lMinute = cal.get(Calendar.MINUTE);
      ew = new ExecutionWindow(lDay, lHour, lMinute, lDay, lHour+1, lMinute);
    } else {
      ew = ew_start;
    }



    // Only the time of day and the day of week of the start are kept; the actual date is rebuilt
    // relative to today.
    cal.setTime(ew.getStartDate());
    int start_hour = cal.get(Calendar.HOUR_OF_DAY);
    int start_minute = cal.get(Calendar.MINUTE);
    int i = 0;
    int j = ew.getDayOfWeekStart();
    int k = fday;

    // count days from today to the window's start day
    while (k != j) {
      // Steps forward modulo 7: with today Wednesday (2), a Friday (4) start gives i = 2 and a
      // Monday (0) start gives i = 5.
      k = (k + 1) % 7;
      i++;
    }

    // Midnight today plus i days, then the hours and minutes, gives the start moment within the
    // coming week.
    cal.setTime(start_day);
    cal.add(Calendar.DATE, i);
    cal.add(Calendar.HOUR, start_hour);
    cal.add(Calendar.MINUTE, start_minute);

    // Only a start on today's own weekday can lie in the past, since i is then 0, so it is pushed
    // one week ahead.
    if ((fday == j) && (cal.getTime().getTime() < now.getTime())) {
      cal.add(Calendar.DATE, 7);
    }
    Date start = cal.getTime();

    // The end is rebuilt the same way from the merged window's end day and time, so a chain of
    // windows yields one span from the first start to the last end.
    cal.setTime(ew_merge.getEndDate());
    int end_hour = cal.get(Calendar.HOUR_OF_DAY);
    int end_minute = cal.get(Calendar.MINUTE);
    i = 0;
    j = ew_merge.getDayOfWeekEnd();
    k = fday;

    while (k != j) {
      k = (k + 1) % 7;
      i++;
    }

    cal.setTime(start_day);
    cal.add(Calendar.DATE, i);
    cal.add(Calendar.HOUR, end_hour);
    cal.add(Calendar.MINUTE, end_minute);

    if ((fday == j) && (cal.getTime().getTime() < now.getTime())) {
      cal.add(Calendar.DATE, 7);
    }

    Date stop = cal.getTime();
    trace.trace(4,">>>>start window: " + start);
    trace.trace(4,">>>>stop window: " + stop);
    return new ExecutionWindow(start, stop);
  }

  /**
   * @param window the window to insert, kept in order of start date
   */
  public void addWindow(ExecutionWindow window) {
    // Finds the first window that starts strictly later; equal start dates go after existing ones,
    // so ties keep insertion order. With starts on Monday and Wednesday, a new Tuesday window
    // lands at index 1.
    int idx = 0;
    int sz = windows_.size();

    for (int i = 0; i < sz; i++) {
      ExecutionWindow curr = (ExecutionWindow) windows_.elementAt(i);

      if (window.getStartDate().getTime() < curr.getStartDate().getTime()) {
        break;
      }

      idx++;
    }

    windows_.insertElementAt(window, idx);
  }

  /**
   * Runs the same chain merge and wrap-around test as getNextWindowStart, but always from the
   * first element of the extended list rather than from the window next after a given time. With
   * no windows, nextElement throws NoSuchElementException.
   */
  public boolean containsACycle() {
    ExecutionWindow ew = null;
    ExecutionWindow ew_merge;
    ExecutionWindow ew_min_start;
    ExecutionWindow ew_start = null;
    Enumeration w = getExecutionWindowsEx().elements();
    ew = (ExecutionWindow) w.nextElement();
    ew_merge = ew;
    ew_start = ew;

    while (w.hasMoreElements()) {
      ew = (ExecutionWindow) w.nextElement();

      if (ew_merge.overlapToEnd(ew)) {
        ew_merge = ew;
      }
    }

    if (ew_merge != ew_start) {
      ew_min_start = new ExecutionWindow();
      ew_min_start.setStartTime(ew_merge.getStartTime());
      ew_min_start.setEndTime(ew_merge.getEndTime());
      ew_min_start.setDayOfWeekStart(ew_merge.getDayOfWeekStart());
      ew_min_start.setDayOfWeekEnd(ew_merge.getDayOfWeekEnd());

      if (ew_min_start.overlapToEnd(ew_start)) {
        return true;
      }
    }

    return false;
  }

  // the windows followed by copies of them shifted one week ahead
  private Vector getExecutionWindowsEx() {
    // A new Vector on each call; the originals go in as the same objects, while the shifted copies
    // are new objects.
    Vector ex_windows = new Vector();
    Enumeration e;

    for (e = windows_.elements(); e.hasMoreElements(); ) {
      ex_windows.addElement((ExecutionWindow) e.nextElement());
    }

    e = windows_.elements();

    while (e.hasMoreElements()) {
      ExecutionWindow window = (ExecutionWindow) e.nextElement();
      // Each copy is built from the original's dates, then both dates are moved seven calendar
      // days ahead through the shared cal, which is left holding the last copy's end.
      ExecutionWindow week_after = new ExecutionWindow(window.getStartDate(), window.getEndDate());
      cal.setTime(window.getStartDate());
      cal.add(Calendar.DATE, 7);
      week_after.setStartDate(cal.getTime());
      cal.setTime(window.getEndDate());
      cal.add(Calendar.DATE, 7);
      week_after.setEndDate(cal.getTime());
      ex_windows.addElement(week_after);
    }

    return ex_windows;
  }
  /**
   * Scratch Calendar in the default time zone and locale, reset with setTime before each use by
   * getNextWindowStart and getExecutionWindowsEx.
   */
  private Calendar cal = Calendar.getInstance();
  /**
   * Tracer named after the runtime class; every message in this class is written at level 4.
   */
  private Trace trace = new Trace(getClass().getName());
      
}
