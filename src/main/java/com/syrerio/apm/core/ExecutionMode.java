package com.syrerio.apm.core;

/**
 * Class that lists the execution modes available
 */
abstract class ExecutionMode {
			
    /**
     * Normal running mode
     */
    public final static int NORMAL=1;
    
    /**
     * Provides support for failure recovery
     */
    public final static int RECOVERY=2;
    
    /**
     * Performs no action and abort the process
     */
    public final static int ABORT=3;
    

}
