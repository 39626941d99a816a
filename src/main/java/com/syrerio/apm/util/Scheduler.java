/*
 * Registers one-shot jobs with the scheduler service that, at a given start time, deliver an event
 * request to the activity planner service. Both services are looked up by name through Dir and
 * narrowed to APM and Engine. A Job is filled with fixed settings, the event request bytes
 * produced by APM go into job_call, and Engine.add_job stores the job. remove_event asks APM to
 * delete scheduled jobs by label, and convertFromGMT shifts a millisecond time by a zone's
 * offsets. main is a manual run that prints the clock and schedules two events ten minutes ahead.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.framework.TMF_Scheduler.Engine;
import com.syrerio.framework.TMF_Scheduler.EngineHelper;
import com.syrerio.framework.TMF_Scheduler.ExpertOptions;
import com.syrerio.framework.TMF_Scheduler.Job;
import com.syrerio.framework.TMF_Scheduler.JobCompletion;
import com.syrerio.framework.TMF_Scheduler.JobStatus;
import com.syrerio.framework.TMF_Scheduler.RepeatRetryData;
import com.syrerio.framework.TMF_Scheduler.RepeatRetryTypes;
import com.syrerio.framework.TMF_Scheduler.UnitsOfTime;
import com.syrerio.framework.tas.Dir;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Scheduler 
{
  public final static String bin_copyright =
      "\n\n" +
      "Licensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";  
 
  public static void main(String ars[]) throws Exception
  {
    Date d1 = new Date();
    Date d2 = new Date(100, 7, 3, 18, 14);
     

    long millis = System.currentTimeMillis();
    System.out.println(d1);
    System.out.println(d1.getTime());
    System.out.println(d2.getTime());
    System.out.println(millis);
    
    // 10 * 60 * 1000 is 600,000 ms, so each event starts ten minutes after the current time.
    add_event(0, "pirlone", new Date(System.currentTimeMillis() + (10 * 60 * 1000)));
    add_event(4, new Date(System.currentTimeMillis() + (10 * 60 * 1000)));
  }

  /**
   * action feeds EventType.from_int and picks the job label. Only 0 to 5 are handled, and any
   * other value returns false without adding a job; true means the job was added.
   */
  public static boolean add_event(int action, String label, Date startTime)
  	throws Exception
  {
  	Dir dir = Dir.getDir();
  	org.omg.CORBA.Object aPMObj = dir.lookupInstance("ActivityPlanner");
    APM apm = null;
	
	try {
      // A narrowing failure propagates only for actions 0 to 5; for any other action apm stays
      // null, and the switch reaches its default branch before apm is used.
      apm = APMHelper.narrow(aPMObj);
	} catch (Throwable ee) {
	  if (action >= 0 && action <= 5)
	    throw new Exception(ee.toString(), ee);
	}

	// This lookup is not guarded, so its failures propagate even for actions that add no job.
	org.omg.CORBA.Object engObj = dir.lookupInstance("Scheduler");
	Engine engine = EngineHelper.narrow(engObj);

	// Milliseconds divided by 1000 give whole seconds, cast to int; for example, a start 600,000
	// ms after the epoch gives 600.
	int orig_time = (int) (startTime.getTime() / 1000);

    Job job = new Job();
    // Name and description are the same for every event job; only the label set in the switch
    // tells the jobs apart.
    job.name = "APM_EVENT";
    job.descript = "Activity Planner Event";
    job.orig_time = orig_time;
    job.enabled = true;
    job.admin = "tivapm";

    job.status = JobStatus.from_int(0);

    job.on_complete = new JobCompletion("","","", "", "");			

    job.repeat_opts = new RepeatRetryData
      (RepeatRetryTypes.finite, (short) 1, (short) 1, UnitsOfTime.days);

    ExpertOptions ex = new ExpertOptions(false, (short) 10, 
      UnitsOfTime.minutes, (short) 1,
      new RepeatRetryData
      (RepeatRetryTypes.none, (short) 1, (short) 1, UnitsOfTime.days));

    job.expert_opts = ex;

    byte[] reqEvent = new byte[0];

    // Every listed case builds the request the same way, through create_DII_request with the event
    // type and label; only job.label differs.
    switch(action) {
      case EventType._RECURSION:
        reqEvent = apm.create_DII_request(aPMObj,
		  EventType.from_int(action), label);
        job.label = "APM_EV_RECURSION";
      	break;

      case EventType._COMPLETE_NOT_AFTER:
        reqEvent = apm.create_DII_request(aPMObj,
		  EventType.from_int(action), label);
        job.label = "APM_EV_COMPLETE_NOT_AFTER";
        break;

      case EventType._START_NOT_BEFORE:
        reqEvent = apm.create_DII_request(aPMObj,
		  EventType.from_int(action), label);
        job.label = "APM_EV_START_NOT_BEFORE";
        break;

      case EventType._OPEN_WINDOW:
        reqEvent = apm.create_DII_request(aPMObj,
		  EventType.from_int(action), label);
        job.label = "APM_EV_OPEN_WINDOW";
        break;

      case EventType._CLOSE_WINDOW:
        reqEvent = apm.create_DII_request(aPMObj,
		  EventType.from_int(action), label);
        job.label = "APM_EV_CLOSE_WINDOW";
        break;

      case EventType._CLEAN_UP:
        reqEvent = apm.create_DII_request(aPMObj,
		  EventType.from_int(action), label);
        job.label = "APM_EV_CLEAN_UP";
        break;

      // Nothing is scheduled for an unlisted action.
      default:
        return false;
    }

    job.job_call = reqEvent;
    engine.add_job(job);
    return true;
  }

  public static void add_event(int action, Date startTime)
    throws Exception
  {
  	Dir dir = Dir.getDir();
    // Unlike the labelled overload, this method lets narrowing errors propagate for every action.
    APM apm = APMHelper.narrow(dir.lookupInstance("ActivityPlanner"));
    Engine engine = EngineHelper.narrow(dir.lookupInstance("Scheduler"));

    int orig_time = (int) (startTime.getTime() / 1000);

    Job job = new Job();
    job.name = "APM_EVENT";
    job.descript = "Activity Planner Event";
    job.orig_time = orig_time;
    job.enabled = true;
    job.admin = "tivapm";

    job.status = JobStatus.from_int(0);

    job.on_complete = new JobCompletion("","","c:\\sched.log", "", "");			

    job.repeat_opts = new RepeatRetryData
      (RepeatRetryTypes.finite, (short) 1, (short) 1, UnitsOfTime.days);

    ExpertOptions ex = new ExpertOptions(false, (short) 10, 
      UnitsOfTime.minutes, (short) 1,
      new RepeatRetryData
      (RepeatRetryTypes.none, (short) 1, (short) 1, UnitsOfTime.days));

    job.expert_opts = ex;

    byte[] reqEvent = new byte[0];

    // Only the open-window and close-window events are handled; any other action returns silently
    // without adding a job.
    switch(action) {
      case EventType._OPEN_WINDOW:
        reqEvent = apm.ev_open_window();
        job.label = "APM_EV_OPEN_WINDOW";
        break;

      case EventType._CLOSE_WINDOW:
        reqEvent = apm.ev_close_window();
        job.label = "APM_EV_CLOSE_WINDOW";
        break;

      default:
        return;
    }

    job.job_call = reqEvent;
    engine.add_job(job);
  }

  public static long remove_event(String label)
    throws Exception
  {
   	Dir dir = Dir.getDir();
   	org.omg.CORBA.Object obj = dir.lookupInstance("ActivityPlanner");
    
	APM apm = null;

	try {
      apm = APMHelper.narrow(obj);
	} catch (Throwable ee) {
	  // -1 signals that the activity planner could not be narrowed; otherwise the method returns
	  // the value from delete_scheduled_jobs.
	  return -1;
	}
	
    return apm.delete_scheduled_jobs(label);
  }

  /**
   * A null tz fails at getID; a zone whose ID equals GMT's returns the input unchanged.
   */
  public static long convertFromGMT(long dateGMT, TimeZone tz) {
    Calendar aGMT = new GregorianCalendar();

    if(tz.getID().equals(TimeZone.getTimeZone("GMT").getID()))	
      return dateGMT;

    // The calendar is set to the instant in GMT, and its offset fields are cleared so they are
    // recomputed after the switch to tz. The new zone and DST offsets are then added. For a zone
    // fixed one hour ahead with no DST, 0 becomes 3,600,000; zones behind GMT give negative
    // offsets, which lower the value.
    aGMT.clear();
    aGMT.setTimeZone(TimeZone.getTimeZone("GMT"));
    aGMT.setTime(new Date(dateGMT));
    aGMT.clear(Calendar.ZONE_OFFSET);
    aGMT.clear(Calendar.DST_OFFSET);
				
    aGMT.setTimeZone(tz);

    dateGMT += aGMT.get(Calendar.ZONE_OFFSET) +
      aGMT.get(Calendar.DST_OFFSET);

    return dateGMT;
  }

  private static Trace trace = new Trace("Scheduler");
  
}
