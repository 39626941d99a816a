/*
 * Stand-in for the framework's scheduler (TMF_Scheduler::Engine; the framework is not rebuilt): the
 * servant of type "Scheduler" (runtime.TivObjectImpl). add_job keeps the job in memory and runs its
 * call at the job's time (now when that has passed). A job's call is the request that the
 * ActivityPlanner object's create_DII_request gives (request): it calls receive_event with the event
 * type and the task ID on that object, as the framework's scheduled jobs do. deleteJobs drops the
 * jobs of a plan (the ActivityPlanner object's delete_scheduled_jobs).
 * The framework's scheduler outlives the engine: when this process ends (the engine's loop is over),
 * it waits until no job is pending, and each job's call is made at its time as before.
 */
package com.syrerio.framework.TMF_Scheduler;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.APMEngine.APMPackage.EventType;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class SchedulerServant implements TivObjectImpl.Servant {

	private static final Timer TIMER = new Timer("Scheduler", true);
	private static final Map<TimerTask, String> JOBS = new ConcurrentHashMap<>();

	static {
		Runtime.getRuntime().addShutdownHook(new Thread(SchedulerServant::awaitJobs, "Scheduler jobs"));
	}

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		if (!op.name.equals("add_job")) {
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
		Job job = (Job) par[1];
		String[] call = new String(job.job_call, StandardCharsets.UTF_8).split("\n", 4);
		TimerTask task = new TimerTask() {
			public void run() {
				try {
					APMHelper.narrow(Orb.init().string_to_object(call[1]))
						.receive_event(EventType.from_int(Integer.parseInt(call[2])), call[3]);
				} catch (RuntimeException e) {
					System.err.println("Scheduler: job " + call[3] + " failed: " + e);
				} finally {
					done(this);
				}
			}
		};
		synchronized (JOBS) {
			TIMER.schedule(task, new Date(job.orig_time * 1000L));
			JOBS.put(task, call[3]);
		}
		return null;
	}

	private static void done(TimerTask task) {
		synchronized (JOBS) {
			JOBS.remove(task);
			JOBS.notifyAll();
		}
	}

	private static void awaitJobs() {
		synchronized (JOBS) {
			while (!JOBS.isEmpty()) {
				try {
					JOBS.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	/** The call of a job that makes receive_event(event, taskID) on the object whose reference is given. */
	public static byte[] request(String objectRef, int event, String taskID) {
		return ("receive_event\n" + objectRef + "\n" + event + "\n" + taskID).getBytes(StandardCharsets.UTF_8);
	}

	/** Drops the jobs whose task ID is the plan's ID or starts with it and a blank; gives their count. */
	public static int deleteJobs(String planID) {
		int n = 0;
		for (Map.Entry<TimerTask, String> e : JOBS.entrySet()) {
			if ((e.getValue().equals(planID) || e.getValue().startsWith(planID + " ")) && e.getKey().cancel()) {
				done(e.getKey());
				n++;
			}
		}
		return n;
	}
}
