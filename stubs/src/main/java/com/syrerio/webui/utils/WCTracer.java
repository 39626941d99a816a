/*
 * Stand-in only: the web UI's tracer. A trace entry is written to standard error when its level has a
 * bit in the mask of the setting webui.trace.mask (StandInSettings, a number; 0, the default, traces
 * nothing); method entries and exits are written when the mask is not 0.
 */
package com.syrerio.webui.utils;

import com.syrerio.framework.StandInSettings;

public final class WCTracer {

	private WCTracer() {
	}

	private static long mask() {
		return Long.decode(StandInSettings.get("webui.trace.mask", "0")).longValue();
	}

	public static void doEntry(String className, String methodName) {
		if (mask() != 0) {
			System.err.println(className + "." + methodName + ": entry");
		}
	}

	public static void doExit(String className, String methodName) {
		if (mask() != 0) {
			System.err.println(className + "." + methodName + ": exit");
		}
	}

	public static void doTrace(long level, String className, String methodName, String text) {
		if ((mask() & level) != 0) {
			System.err.println(className + "." + methodName + ": " + text);
		}
	}
}
