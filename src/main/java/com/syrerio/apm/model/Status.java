package com.syrerio.apm.model;

/**
 * Activity status.
 */
public interface Status {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
  
    int INVALID_STATUS = -1;
    int WAITING = 0;  // waiting for start time
    int STARTED = 1;  // activity has started execution
    int CANCEL_PENDING = 2;  // a request to cancel all targets is pending
    int CANCELED = 3;  // activity canceled
    int CANCELED_BY_CONDITION=4; //Canceled by canellation condition evaluation
    int PAUSED = 5;  // activity paused
    int SUCCESS = 6;  // activity completed successfully
    int FAILED = 7;  // activity failed
    int STARTING = 8;  // activity in the process of startup
    int REGISTERED = 9; // activity registered in activity 
    /**
     * Codes 11 to 15 lie above MAX_STATUS. The value 10 is not assigned.
     */
    int NO_UPD = 11; // Dummy status to denote blacklisted status key
    int IGNORE = 12; // Dummy status to denote hold_by_condition is false
    int HOLD_BY_CONDITION=13; //Dummy status to forcefully set hold condition
    int PAUSE_PENDING = 14; // a request to pause all targets is pending
    int RESUME_PENDING=15; // activity in the process of resuming
    /**
     * The range covers only 0 to 9, so STATUS_COUNT is 9 - 0 + 1 = 10. Code -1 and codes 11 to 15
     * fall outside it.
     */
    int MIN_STATUS = WAITING;
    int MAX_STATUS = REGISTERED;
    int STATUS_COUNT = MAX_STATUS - MIN_STATUS + 1;
        
}
