/*
 * Defines the request codes as int constants in one chain: START is 0 and each later code is the
 * one above plus 1, so ACK ends at 21.
 */
package com.syrerio.apm.core;

/**
 * The constants holding all the requests processed by the APM components
 */
public interface IAPMRequests {
    /**
     * Each value is derived from the line above, so inserting a constant mid-chain shifts every
     * later code by one.
     */
    int START = 0;
    int STOP = START + 1;
    int PING = STOP + 1;
    int QUIT = PING + 1;
    int IMPORT_PLAN = QUIT +1;
    int SUBMIT = IMPORT_PLAN + 1;
    int PAUSE = SUBMIT + 1;
    int RESUME = PAUSE + 1;
    int RESTART = RESUME + 1;
    int CANCEL = RESTART + 1;
    int GENERATE =  CANCEL + 1;
    int RECEIVE_EVENT = GENERATE + 1;
    int RECEIVE_REPORT = RECEIVE_EVENT + 1;
    int APMCLI = RECEIVE_REPORT + 1;
    int LOAD_CCM_CLASS = APMCLI + 1;
    int DYNAMIC_INVOKE = LOAD_CCM_CLASS + 1;
    /**
     * The output and reply codes continue the same sequence, OUTPUT_STOP_OK being 16.
     */
    int OUTPUT_STOP_OK = DYNAMIC_INVOKE + 1;
    int OUTPUT_STOP_KO = OUTPUT_STOP_OK + 1;
    int OUTPUT_LOAD_CCM_CLASS = OUTPUT_STOP_KO + 1;
    int OUTPUT_IMPORT_PLAN =  OUTPUT_LOAD_CCM_CLASS + 1;
    int INIT_ERROR =  OUTPUT_IMPORT_PLAN + 1;
    int ACK =  INIT_ERROR + 1;
}
