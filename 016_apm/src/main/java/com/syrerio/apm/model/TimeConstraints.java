/*
 * Keeps a list of weekly execution windows sorted by start and answers two questions: whether a
 * date falls in an allowed window, and when the next usable window starts and ends as absolute
 * dates. Week days are numbered Monday=0 to Sunday=6 and converted to and from Calendar's Sunday=1
 * to Saturday=7 through two lookup tables. checkAllowed and getNextWindowStart both rely on
 * checkDate, which rejects the last five minutes of a window. getNextWindowStart and
 * containsACycle work on a two-week list from getExecutionWindowsEx, so windows that cross the
 * week boundary can chain into the following week. A single Calendar field is reused by every date
 * computation.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class keeps a collection of allowed execution windows. When it 
 * is asked to check whether a date is allowed or not it checks if there is 
 * at least one execution window that contains the date.
 */
public class TimeConstraints implements Serializable {
    
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * These constants define the week numbering used throughout: Monday is 0 and Sunday is 6,
	 * whereas Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7).
	 */
	private static final int APM_SUNDAY = 6;
	private static final int APM_MONDAY = 0;
	private static final int APM_TUESDAY = 1;
	private static final int APM_WEDNESDAY = 2;
	private static final int APM_THURSDAY = 3;
	private static final int APM_FRIDAY = 4;
	private static final int APM_SATURDAY = 5;
	
	/**
	 * Indexed by a week day number from 0 to 6; for example, ApmToJdk[6] gives Calendar.SUNDAY.
	 */
	private static final int [] ApmToJdk= new int[]{
		Calendar.MONDAY,
		Calendar.TUESDAY,
		Calendar.WEDNESDAY,
		Calendar.THURSDAY,
		Calendar.FRIDAY,
		Calendar.SATURDAY,
		Calendar.SUNDAY
	};
	
	/**
	 * Indexed directly by a Calendar.DAY_OF_WEEK value, so slot 0 is filler and slots 1 to 7 hold
	 * the week day numbers; for example, Calendar.WEDNESDAY (4) maps to APM_WEDNESDAY (2). Slot 8
	 * also maps to Sunday.
	 */
	private static final int [] JdkToApm= new int[]{
		0,
		APM_SUNDAY,
		APM_MONDAY,
		APM_TUESDAY,
		APM_WEDNESDAY,
		APM_THURSDAY,
		APM_FRIDAY,
		APM_SATURDAY,
		APM_SUNDAY
	};
	
	/**
	 * Display names indexed by the Monday=0 numbering, which is how main uses them with
	 * getDayOfWeekStart.
	 */
	public static final String[] days = new String[] {
		"Monday",
		"Tuesday",
		"Wednesday",
		"Thursday",
		"Friday",
		"Saturday",
		"Sunday"
	};

	/**
	 * Demonstration run: adds one window, prints the two-week window list, tests a fixed date with
	 * checkAllowed, and prints the next window computed from the current time.
	 */
	public static void main(String args[]) throws Exception
	{
		TimeConstraints tc = new TimeConstraints();
		// The arguments follow the same day, hour, minute, day, hour, minute order that
		// getNextWindowStart passes.
		tc.addWindow(new ExecutionWindow(4,20,50,4,23,59));
		
		Vector v = tc.getExecutionWindowsEx();
		Enumeration en = v.elements();
		while(en.hasMoreElements())
		{
			ExecutionWindow ew = (ExecutionWindow)en.nextElement();
			System.out.println("Day start : " + days[ew.getDayOfWeekStart()] 
			                   + 	" * Start: " + ew.getStartTime() 
			                   + ", " + "Day end: " + days[ew.getDayOfWeekEnd()] 
			                   + " * End: " + ew.getEndTime());
			
		}
		
		Date now = new Date();
		Date test = new Date(100,11,27,20,30);
		System.out.println("test: " + test);
		if (tc.checkAllowed(test)) {
			System.out.println("** Date allowed. **");
		}
		else {
			System.out.println("** Date not allowed. **");
			
		}
		ExecutionWindow ew = tc.getNextWindowStart(now);
		System.out.println("Next window start:");
		System.out.println("  Start: " + ew.getStartDate());
		System.out.println("  End: " + ew.getEndDate());
	}
	
	/**
	 * There is no range check, so a value outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	 */
	public static int ApmToJdk(int day) {
		return ApmToJdk[day];
	}
	
	/**
	 * Accepts indexes 0 to 8, although Calendar.DAY_OF_WEEK only yields 1 to 7.
	 */
	public static int JdkToApm(int day) {
		return JdkToApm[day];
	}

	public TimeConstraints()
	{
		// Starts empty; addWindow keeps the list ordered by start date.
		this.windows_ = new Vector();
	}

	/**
	 * Returns the internal Vector itself, so elements added through it bypass the ordering that
	 * addWindow maintains.
	 */
	public Vector getExecutionWindows()
	{
		return this.windows_;
	}

	/**
	 * Walks only the stored windows, not the shifted second-week copies, and returns true at the
	 * first window that checkDate accepts; with no windows the result is false.
	 */
	public boolean checkAllowed(Date date)
	{
		// checks if exists one execution window that contains the date 
		trace.trace(4, ">>> checkAllowed");
		Enumeration e = windows_.elements();
		while(e.hasMoreElements()) 
		{
			ExecutionWindow ew = (ExecutionWindow)e.nextElement();
			trace.trace(4, "date to check: " + date);
			trace.trace(4, "win start: " + ew.getStartTime());
			trace.trace(4, "win end: " + ew.getEndTime());
			if (checkDate(ew,date)) {
				trace.trace(4, "<<< checkAllowed");
				return true;
			}
		}
		trace.trace(4, "<<< checkAllowed");
		return false;
	}

	/**
	 * Returns the next window as absolute dates. If the date already lies inside a window chain,
	 * the window starts two minutes later and lasts one hour; if the windows chain back onto
	 * themselves around the week, the result is null.
	 */
	public ExecutionWindow getNextWindowStart(Date date) throws Exception
	{
		trace.trace(4, ">>>>getNextWindowStart: from " + date);
		cal.setTime(date);
		// Today's week day number; the day counts below step forward from it.
		int today = JdkToApm[cal.get(Calendar.DAY_OF_WEEK)];
		cal.set(Calendar.HOUR_OF_DAY,0);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		// Midnight of the given day, captured before getExecutionWindowsEx reuses cal; the start
		// and stop dates are built by adding days, hours and minutes to it.
		Date baseStartTime = cal.getTime();
		
		ExecutionWindow ew_start = null, ew_end = null, ew_curr = null;

		// The idea is: First get the windows that ends as late as possible,
		// and that overlaps all the ones that precedes it.
		// Second, get the first one of these windows.
		// Then check if the date is inside the window, in which case return
		// one that starts now last for one hour
		// If the date is after the last window, return the first window
		// If there's a window that contains the date, return it

		Vector v = getExecutionWindowsEx();
		// The first pass stops at the first window in the two-week list that accepts the date
		// through checkDate, leaving en positioned just after that window.
		boolean contains = false;
		Enumeration en = v.elements();
		trace.trace(4, "Check if the date is contained... ");
		while(en.hasMoreElements())
		{
			ew_start = (ExecutionWindow)en.nextElement();
			int start_day = ew_start.getDayOfWeekStart();
			trace.trace(4, "start_day : " + start_day);
			if (checkDate(ew_start,date))
			{
				trace.trace(4, "is contained " + date);
				contains = true;
				break;
			}
		}
		
		// Otherwise take the first window whose isAfter reports true for the date; if none does,
		// ew_start is left at the last window of the list.
		if (!contains) {
			Enumeration enum1 = v.elements();
			trace.trace(4, "Check if the date isAfter ");
			while (enum1.hasMoreElements()) {
				ew_start = (ExecutionWindow)enum1.nextElement();
				int start_day = ew_start.getDayOfWeekStart();
				trace.trace(4, "start_day : " + start_day);
				if (ew_start.isAfter(date)) {
					trace.trace(4, "the date is after : " + date);
					break;
				}
			}

		}
		
		// Continues the first enumeration. After a containing window, it walks the rest of the
		// list and moves ew_end forward each time the current end overlaps to the next window.
		// When no window contained the date, en is already exhausted and ew_end stays equal to
		// ew_start.
		ew_end = ew_start;
		ew_curr = ew_start;
		while(en.hasMoreElements())
		{
			ew_curr = (ExecutionWindow)en.nextElement();
			if (ew_end.overlapToEnd(ew_curr))
				ew_end = ew_curr;
		}
		// The chain's last window is rebuilt from its week day and time fields alone. If that copy
		// overlaps to the first window, the chain wraps around the week and null is returned.
		if (ew_end != ew_start)
		{
			ExecutionWindow ew = new ExecutionWindow();
			ew.setStartTime(ew_end.getStartTime());
			ew.setEndTime(ew_end.getEndTime());
			ew.setDayOfWeekStart(ew_end.getDayOfWeekStart());
			ew.setDayOfWeekEnd(ew_end.getDayOfWeekEnd());
			if (ew.overlapToEnd(ew_start)) {
				trace.trace(4, "Circular window");
				return null;
			}
		} 
		
		trace.trace(4, ">>>>ew_start: " + ew_start.getStartDate());
		trace.trace(4, ">>>>ew_end: " + ew_end.getEndDate());
		// Spans the whole chain, from the first window's start to the last window's end.
		ExecutionWindow ew_tmp = new ExecutionWindow(ew_start.getStartDate(), ew_end.getEndDate());
		if (ew_tmp.contains(date))
		{
			// Inside the chain, the start moves to two minutes after the date and lasts one hour;
			// a date on day 1 at 10:15 gives day 1 from 10:17 to 11:17. The stop date below still
			// comes from ew_end.
			cal.setTime(date);
			cal.add(Calendar.MINUTE,2);
			int day = JdkToApm(cal.get(Calendar.DAY_OF_WEEK));
			int hour = cal.get(Calendar.HOUR_OF_DAY);
	        int minute = cal.get(Calendar.MINUTE);
	        ew_start = new ExecutionWindow(day, hour, minute,
	                                       day, hour+1, minute);
		}
	        
		// cal must be reset here because getExecutionWindowsEx and the branch above changed it.
		cal.setTime(ew_start.getStartDate());
		int ew_hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
		int ew_minute = cal.get(Calendar.MINUTE);
                int day_of_week = ew_start.getDayOfWeekStart();
		int tmp = today, days = 0;
		// Counts days forward modulo 7 from today to the start day, giving 0 to 6; from day 4 to
		// day 0 it steps through 5, 6 and 0, giving 3.
		while (tmp != day_of_week)
		{
			tmp = (tmp + 1) % 7;
			days ++;
		}
		cal.setTime(baseStartTime);
		cal.add(Calendar.DAY_OF_MONTH,days);
		cal.add(Calendar.HOUR,ew_hour_of_day);
		cal.add(Calendar.MINUTE,ew_minute);
		// On the same week day, a start earlier than the date belongs to the following week, so
		// seven days are added.
		if (today == day_of_week && cal.getTime().getTime() < date.getTime())
				cal.add(Calendar.DAY_OF_MONTH,7);
		Date startDate = cal.getTime();
		
		// The stop date repeats the same steps using the end day and end time of the chain's last
		// window.
		cal.setTime(ew_end.getEndDate());
		ew_hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
		ew_minute = cal.get(Calendar.MINUTE);
                day_of_week = ew_end.getDayOfWeekEnd();
		tmp = today;
		days = 0;
		while (tmp != day_of_week)
		{
			tmp = (tmp + 1) % 7;
			days ++;
		}
		cal.setTime(baseStartTime);
		cal.add(Calendar.DAY_OF_MONTH,days);
		cal.add(Calendar.HOUR,ew_hour_of_day);
		cal.add(Calendar.MINUTE,ew_minute);
		if (today == day_of_week && cal.getTime().getTime() < date.getTime())
				cal.add(Calendar.DAY_OF_MONTH,7);
		Date stopDate = cal.getTime();
		
		
		trace.trace(4, ">>>>start window: " + startDate);
		trace.trace(4, ">>>>stop window: " + stopDate);
		
		return new ExecutionWindow(startDate, stopDate); 
	}
	
	/**
	 * Inserts before the first window that starts strictly later, keeping windows_ sorted by start
	 * date; a window with an equal start goes after the existing ones.
	 */
	public void addWindow(ExecutionWindow window)
	{
		int idx = 0, len = windows_.size();
		for (; idx < len; ++idx)
		{
			ExecutionWindow ew = (ExecutionWindow)windows_.elementAt(idx);
			if (window.getStartDate().getTime() < ew.getStartDate().getTime())
				break;
		}
		windows_.insertElementAt(window,idx);
	}
	
	/**
	 * Runs the same overlap chain as getNextWindowStart, starting from the first window of the
	 * two-week list, and reports whether the chain's end overlaps back to its start. With no
	 * windows, the first nextElement throws NoSuchElementException.
	 */
	public boolean containsACycle() {
		ExecutionWindow ew_start = null, ew_end = null, ew_curr = null;

		Vector v = getExecutionWindowsEx();
		
		Enumeration en = v.elements();
		
		ew_start = (ExecutionWindow)en.nextElement();
		ew_end = ew_start;
		ew_curr = ew_start;
		while(en.hasMoreElements())
		{
			ew_curr = (ExecutionWindow)en.nextElement();
			if (ew_end.overlapToEnd(ew_curr))
				ew_end = ew_curr;
		}
		if (ew_end != ew_start)
		{
			ExecutionWindow ew = new ExecutionWindow();
			ew.setStartTime(ew_end.getStartTime());
			ew.setEndTime(ew_end.getEndTime());
			ew.setDayOfWeekStart(ew_end.getDayOfWeekStart());
			ew.setDayOfWeekEnd(ew_end.getDayOfWeekEnd());
			if (ew.overlapToEnd(ew_start)) {
				return true;
			}
		} 
		return false;
	}
	
	/**
	 * Builds a list twice the size of windows_: the stored windows in order, then a copy of each
	 * one moved seven days later. This lets windows that reach past the end of the week be
	 * compared with the start of the following week. It overwrites cal.
	 */
	private Vector getExecutionWindowsEx()
	{
		Vector windows = new Vector();
		Enumeration wins = windows_.elements();
		while(wins.hasMoreElements())
			windows.addElement((ExecutionWindow)wins.nextElement());
		
		wins = windows_.elements();
		while(wins.hasMoreElements())
		{
			ExecutionWindow ew = (ExecutionWindow)wins.nextElement();
			ExecutionWindow ew1 = new ExecutionWindow(ew.getStartDate(), ew.getEndDate());
			cal.setTime(ew.getStartDate());
			cal.add(Calendar.DAY_OF_MONTH,7);
			ew1.setStartDate(cal.getTime());
			cal.setTime(ew.getEndDate());
			cal.add(Calendar.DAY_OF_MONTH,7);
			ew1.setEndDate(cal.getTime());
			windows.addElement(ew1);
		}
		return windows;
	}
	
	/**
	 * Checks whether a date is within a window but at least MIN_DISTANCE_FROM_END
	 * milliseconds (5 minutes) from the end.
	 *  
	 * @param date the date to check
	 * @return true if the date is in the window
	 */
	private boolean checkDate(ExecutionWindow window, Date date)
	{
		boolean b = false;
		
		if (window.contains(date)) {

			// The date plus five minutes must also be inside; in a window ending at 23:59, a date
			// at 23:56 fails because 00:01 falls outside.
			if (window.contains(new Date(date.getTime() + MIN_DISTANCE_FROM_END))) {
				b = true;
			}
			else {
				trace.trace(3, "The date is within the last 5 minuts of the current window. It is not considered valid.");
			}
		}
		
		return b;
	}
	
	private static final int MIN_DISTANCE_FROM_END = 1000 * 60 * 5; /* 5 minutes */
	private Vector windows_;
	/**
	 * Shared by every date computation in this class, so one method's setTime replaces another's.
	 */
	private Calendar cal = Calendar.getInstance();
	private Trace trace = new Trace(this.getClass().getName());
}
