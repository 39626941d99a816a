package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;

public class ReportQueueFactory {
	
      public static final String bin_copyright =
	"\n\nLicensed Materials - Property of IBM \n5698-SWD \n" +
	"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	
	
	/**
	 * @return The report queue implementation according to the settings in the preferences
	 */
	static public synchronized ReportQueue getReportQueue() throws Exception{
		// The first queue built is kept for the life of the process, so later changes to the
		// preference have no effect. The method is synchronized so that concurrent first calls
		// load only one queue.
		if (rq_ != null){
			return rq_;
		}
		
		// Any value other than "421" in any letter case, a missing one included, selects
		// ReportQueueImpl2.
		if (!"421".equalsIgnoreCase(
			Preferences.getInstance().getValue("ENGINE_TUNING", "report_processing_type"))){
			rq_ = ReportQueueImpl2.loadQueue();
		}else{
			rq_ = ReportQueueImpl.loadQueue();
		}
		
		return rq_;
	}

	// Only one queue is allowed on the system
	private static ReportQueue rq_ = null;
}
