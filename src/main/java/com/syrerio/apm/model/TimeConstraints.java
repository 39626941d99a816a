package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

//--------------------------------------------------------------------
public class TimeConstraints
    implements Serializable
{ 

  /**
   * Demo with one Friday window. It prints the expanded list, tests one date and prints the next
   * window.
   */
  public static void main(String[] args)
  throws Exception
  { 
    TimeConstraints tc = new TimeConstraints();
    tc.addWindow(new ExecutionWindow(APM_FRIDAY, 20, 50, APM_FRIDAY, 23, 59));

    Vector bvector = tc.getExecutionWindowsEx();
    Enumeration em = bvector.elements();
    ExecutionWindow b=null;
    while(em.hasMoreElements())
    {
      b = (ExecutionWindow) em.nextElement();
      System.out.println("Day start : " + days[b.getDayOfWeekStart()] +
                " * Start: " + b.getStartTime() + ", " + 
                "Day end: " + days[b.getDayOfWeekEnd()] +
                " * End: " + b.getEndTime());
    }

    Date date = new Date();
    Date date2 = new Date(100, 11, 27, 20, 30); // Java-style strange date
    System.out.println("test: " + date2);
    if (tc.checkAllowed(date2))
      System.out.println("** Date allowed. **");
    else
      System.out.println("** Date not allowed. **");


    ExecutionWindow nextWin = tc.getNextWindowStart(date);
    System.out.println("Next window start:");
    System.out.println("  Start: " + nextWin.getStartDate());
    System.out.println("  End: " + nextWin.getEndDate());
  }
  
  // <Methods>

  public static int ApmToJdk(int apm)
  {
    // apm must be 0..6 (Monday..Sunday). Other values throw ArrayIndexOutOfBoundsException.
    return ApmToJdk[apm];
  }
  public static int JdkToApm(int jdk)
  {
    // jdk is a Calendar DAY_OF_WEEK value, from 1 (SUNDAY) to 7 (SATURDAY).
    return JdkToApm[jdk];
  }

  public TimeConstraints()
  {
    windows_ = new Vector();
  }
  // </Constructors>


  // <Methods>
  // <Methods-methods>
  //----------------------------------------------------------------
  public Vector getExecutionWindows()
  {
     // Returns the live vector. Elements added through it skip the ordering done by addWindow.
     return windows_;
  }
  // </Methods-methods>


  // <Methods-checkAllowed>
  //----------------------------------------------------------------
  public boolean checkAllowed(Date date)
  {                       
//check to see if the date will satisfy based on days and times
    Enumeration e = windows_.elements();
    // A date passes only when it and the point five minutes later lie in the same window. With a
    // window ending 23:59 and a date of 23:56, 00:01 falls outside and the result is false. An
    // empty list gives false.
    while (e.hasMoreElements())
    {
      ExecutionWindow window = (ExecutionWindow)e.nextElement();
	trace.trace(4,"date to check: "+date);
	trace.trace(4,"win start: "+window.getStartTime());
	trace.trace(4,"win end: "+window.getEndTime());
      if (window.contains(date))
        if (window.contains(new Date(date.getTime() + 300000)))  // 5 minutes is minumum interval
          return true;
    }
    return false;
  }
  // </Methods-checkAllowed>


  // <Methods-getNextWindowStart>
  //----------------------------------------------------------------
  /**
   * Your given date will be checked, together with a date five minutes
   * after it, to see if it falls within a window.  If no such window is
   * found, the next window starting after the given date is used.
   * If the given date falls within the extended window, a window starting
   * two minutes after the given date is formed instead.
   */
  public ExecutionWindow getNextWindowStart(Date baseStartTime)
     throws Exception
  {
    trace.trace(4,">>>>getNextWindowStart: from "+baseStartTime);
    cal.setTime(baseStartTime);  // This will help me determine when this week is
    int this_week_ = JdkToApm(cal.get(Calendar.DAY_OF_WEEK));
    // This is midnight of baseStartTime's day. Both ends of the result are built as offsets from
    // it.
    cal.set(Calendar.HOUR_OF_DAY, 0);   // Start at the beginning of this day
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND,0);  // Milliseconds are irrelevant
    Date beginning_of_week = cal.getTime();
    trace.trace(4,"baseStartTime : "+baseStartTime);

    /* Calculate the start of the next 'bundle'
     * The window may or may not be contained by the magic number.
     * If the entire window is not contained by the magic number,
     * then move to the start of the next window.
     */
    ExecutionWindow window = null;
    ExecutionWindow ew_start = null;
    ExecutionWindow ew_end = null;
    int startOfExecWindow;
    // If the baseStartTime falls within a window then get that window.
  	  int start_day;
      // Uses the doubled list, so week-later copies are searched too.
      Vector windows = getExecutionWindowsEx();
      boolean found = false;
      Enumeration somewin = windows.elements();
      trace.trace(4,"Check if the date is contained... ");
      while(somewin.hasMoreElements())
      {		
  	  	window = (ExecutionWindow) somewin.nextElement();
  	    start_day = window.getDayOfWeekStart();
  	    trace.trace(4,"start_day : "+start_day);
        if (window.contains(baseStartTime))
            if (window.contains(new Date(baseStartTime.getTime() + 300000))) 
       	    {
	        trace.trace(4,"is contained "+baseStartTime);
  	        found = true;
  	        break;  // jump out of the while loop
       	    }
      } 
      // When nothing contains the date, the first window starting later in the reference week is
      // taken.
      if(!found)
      {
      		Enumeration laterwin = windows.elements();
	  		// default the start of the window
			trace.trace(4,"Check if the date isAfter ");
	  		while(laterwin.hasMoreElements())
	  		{
	  			window = (ExecutionWindow) laterwin.nextElement();
	  			start_day = window.getDayOfWeekStart();
	  			trace.trace(4,"start_day : "+start_day);
	  			if(window.isAfter(baseStartTime)) 
	  			{	
	  	  			trace.trace(4,"the date is after : "+baseStartTime);
	  	  			break;  // break out of the while loop
	  			}
			}
	  }
      // If neither loop broke, window is the last element scanned. With no windows it stays null
      // and the trace below throws NullPointerException.
      ew_start = window;
      // somewin resumes after the contained window. When nothing was contained it is already
      // exhausted, so only a contained window is extended. Each later window that starts within
      // five minutes of the chain's end and ends after it becomes the new end.
      ew_end = window;

	  // Continue after the contained window to extend the end
	  while(somewin.hasMoreElements())
	  { 
      	  ExecutionWindow next = (ExecutionWindow) somewin.nextElement();
		  if(ew_end.overlapToEnd(next))
      	  {
			  ew_end = next; 	
      	  }
	}
      // The chain reached another window. Its last window is rebuilt on the reference week, and if
      // it runs into ew_start the windows wrap the whole week and null is returned.
      if((ew_end != ew_start))
      {
		trace.trace(4,"ew_end != ew_start");
        boolean overlap;
        ExecutionWindow dframe = new ExecutionWindow();
        //set tests for crossover the same way for move case and error case
        dframe.setStartTime(ew_end.getStartTime());
        dframe.setEndTime(ew_end.getEndTime());
        // The day setters must follow the time setters, because setEndTime copies startTime_'s
        // day.
        dframe.setDayOfWeekStart(ew_end.getDayOfWeekStart());
        dframe.setDayOfWeekEnd(ew_end.getDayOfWeekEnd());
        overlap = dframe.overlapToEnd(ew_start);
        if (overlap) // windows_ wrap around to overlap other windows--bad!
        {
          trace.trace(4,"Circular window");
          return null;
        }
      }
  trace.trace(4,">>>>ew_start: "+ew_start.getStartDate());
  trace.trace(4,">>>>ew_end: "+ew_end.getEndDate());
  // Inside the chain, the start becomes two minutes after baseStartTime. The end still comes from
  // ew_end below.
  if(new ExecutionWindow(ew_start.getStartDate(),ew_end.getEndDate()).contains(baseStartTime))
  {  // baseStartTime is within an extended window
		cal.setTime(baseStartTime);  // Make a window out of baseStartTime
		cal.add(Calendar.MINUTE,2);
		int lDay = JdkToApm(cal.get(Calendar.DAY_OF_WEEK));  // Get an apm day
		int lHour = cal.get(Calendar.HOUR_OF_DAY);
		int lMinute = cal.get(Calendar.MINUTE);
		trace.trace(4,"new ExecutionWindow ");
		trace.trace(4,"day "+lDay);
		trace.trace(4,"hour "+lHour);
		trace.trace(4,"minute "+lMinute);
		window = new ExecutionWindow(lDay, lHour, lMinute, lDay, lHour+1, lMinute); // opps--could go over a day
  }
  cal.setTime(window.getStartDate());
  int iTwoFromStart = cal.get(Calendar.HOUR_OF_DAY);
  int iTfsMinute = cal.get(Calendar.MINUTE);
  startOfExecWindow = window.getDayOfWeekStart();
  // Determine how many days until window
  
  int days = 0;
  int dd = this_week_;
  // Counts days forward, modulo 7, from today's APM day to the start day. From Saturday (5) to
  // Tuesday (1) the steps are 5, 6, 0, 1, giving 3 days.
  while (dd != startOfExecWindow) {
    dd = (dd+1)%7;
    days++;
  }
  cal.setTime(beginning_of_week);
  cal.add(Calendar.DAY_OF_MONTH, days);
  cal.add(Calendar.HOUR, iTwoFromStart);
  cal.add(Calendar.MINUTE, iTfsMinute);
  // A start on today's weekday whose time has already passed moves to next week. A start later
  // today stays today.
  if (this_week_ == startOfExecWindow
      && cal.getTime().getTime() < baseStartTime.getTime())
	cal.add(Calendar.DAY_OF_MONTH, 7);  // Advance to 1 week later

  Date startTime = cal.getTime();
	
  // The end comes from the chain's last window, so the result covers the whole chain.
  cal.setTime(ew_end.getEndDate());
  int etwo_from_end = cal.get(Calendar.HOUR_OF_DAY);
  int eTfeMinute = cal.get(Calendar.MINUTE);
  int endOfExecWindow = ew_end.getDayOfWeekEnd();
  days = 0;
  dd = this_week_;
  while (dd != endOfExecWindow) {
    dd = (dd+1)%7;
    days++;
  }
  cal.setTime(beginning_of_week);
  cal.add(Calendar.DAY_OF_MONTH, days);
  cal.add(Calendar.HOUR, etwo_from_end);
  cal.add(Calendar.MINUTE, eTfeMinute);
  if (this_week_ == endOfExecWindow
      && cal.getTime().getTime() < baseStartTime.getTime())
	cal.add(Calendar.DAY_OF_MONTH, 7);  // Advance to 1 week later

  Date endTime = cal.getTime();

trace.trace(4,">>>>start window: "+startTime);
trace.trace(4,">>>>stop window: "+endTime);
  // The constructor moves the end one more week if it lands before the start.
  return new ExecutionWindow(startTime, endTime);
  }

  // <Methods-addWindow>
  //----------------------------------------------------------------
  public void addWindow(ExecutionWindow w)
  {
    // Keep the windows ordered by start date
    int max = windows_.size();
    // Inserted before the first window that starts strictly later, so equal starts keep insertion
    // order.
    int i;
    for (i = 0; i < max; ++i)
    {
      ExecutionWindow win = (ExecutionWindow)windows_.elementAt(i);
      if (w.getStartDate().getTime() < win.getStartDate().getTime())
        break;
    }
    windows_.insertElementAt(w, i);
  }
  // </Methods-addWindow>

  public boolean containsACycle() {
    // Needs at least one window, because an empty list throws NoSuchElementException at the first
    // nextElement. The chain and wrap test match getNextWindowStart.
    ExecutionWindow ew_start = null;
    ExecutionWindow ew_end= null;
    ExecutionWindow ew = null;
    boolean overlap=false;

    Vector windows = getExecutionWindowsEx();
    Enumeration windowsEnum = windows.elements();
    
    ew_start = (ExecutionWindow) windowsEnum.nextElement();
    ew_end = ew_start;

    while(windowsEnum.hasMoreElements())
    {
 	  ew = (ExecutionWindow) windowsEnum.nextElement();
 	  if(ew_end.overlapToEnd(ew))
 	    ew_end = ew;
    }

  if((ew_end != ew_start))
      {
        ExecutionWindow dframe = new ExecutionWindow();
        //set tests for crossover the same way for move case and error case
        dframe.setStartTime(ew_end.getStartTime());
        dframe.setEndTime(ew_end.getEndTime());
        dframe.setDayOfWeekStart(ew_end.getDayOfWeekStart());
        dframe.setDayOfWeekEnd(ew_end.getDayOfWeekEnd());
        overlap = dframe.overlapToEnd(ew_start);
        if (overlap) // windows_ wrap around to overlap other windows--bad!
          return true;
      }
    return false;
  }

  private Vector getExecutionWindowsEx()
  {
    // Returns the windows, then a copy of each shifted one week later, so a chain can cross from
    // Sunday into Monday. The first half holds the same objects as windows_.
    Vector newes= new Vector();
    Enumeration ens = windows_.elements();
    while (ens.hasMoreElements()) {
      newes.addElement((ExecutionWindow)ens.nextElement());
    }
    ens = windows_.elements();
    while (ens.hasMoreElements()) {
      ExecutionWindow w = (ExecutionWindow) ens.nextElement();
      ExecutionWindow nex;
      nex = new ExecutionWindow(w.getStartDate(), w.getEndDate());

      cal.setTime(w.getStartDate());
      cal.add(Calendar.DAY_OF_MONTH, 7);  // Push window a week later
      // The dates are set after construction, so the shifted dates are stored without further
      // adjustment.
      nex.setStartDate(cal.getTime());
      cal.setTime(w.getEndDate());
      cal.add(Calendar.DAY_OF_MONTH, 7);
      nex.setEndDate(cal.getTime());
      newes.addElement(nex);
    }
    return newes;
  }

  // </Methods>

  // APM operates on dates internally starting with Monday and ending with Sunday
  private static final int APM_SUNDAY = 6;	
  private static final int APM_MONDAY = 0;
  private static final int APM_TUESDAY = 1;
  private static final int APM_WEDNESDAY = 2;
  private static final int APM_THURSDAY = 3;
  private static final int APM_FRIDAY = 4;
  private static final int APM_SATURDAY = 5;

  private static final int[] ApmToJdk = { 
    Calendar.MONDAY,    // APM_MONDAY
    Calendar.TUESDAY,
    Calendar.WEDNESDAY,
    Calendar.THURSDAY,
    Calendar.FRIDAY,
    Calendar.SATURDAY,
    Calendar.SUNDAY
  };

  /**
   * Indexed by Calendar DAY_OF_WEEK. Entries 0 and 8 are never reached by Calendar values 1..7.
   */
  private static final int[] JdkToApm = {
    0,
    APM_SUNDAY,   // Calendar.SUNDAY == 1
    APM_MONDAY,   // Fill out array accordingly
    APM_TUESDAY,
    APM_WEDNESDAY,
    APM_THURSDAY,
    APM_FRIDAY,
    APM_SATURDAY,
    APM_SUNDAY
  };

  /**
   * Indexed by APM day, 0 = Monday.
   */
  public static final String[] days = { "Monday", "Tuesday", "Wednesday",
                                        "Thursday", "Friday", "Saturday",
                                        "Sunday" };

 	private Vector windows_;    
  /**
   * Shared by every method, and each method sets its time before reading fields.
   */
  private Calendar cal = Calendar.getInstance();
  private Trace trace = new Trace(getClass().getName());

  public static final String bin_copyright = 
  	"\n\nLicensed Materials - Property of IBM \n"+
	"5698-SWD \n"+
	"(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
     "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
}  // </TimeConstraints>
