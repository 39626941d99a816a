package com.syrerio.apm.core;

import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.util.FailuresSimulator;
import com.syrerio.apm.util.Trace;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * PluginInvocationHandler is providing a proxied Scheduling Plugin.
 */
public class PluginInvocationHandler implements InvocationHandler{
    static final public String bin_copyright = "\n\nLicensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    ISchedulableApplication plugin_;
    
    private Trace trace = new Trace(this.getClass().getName());
    
    public PluginInvocationHandler(ISchedulableApplication plugin){
        super();
        plugin_ = plugin;
    }

    /**
     * Every call on the proxy comes here and is forwarded to the wrapped plugin, with simulated
     * failures injected before and after it.
     */
    public Object invoke(Object proxy, Method method, Object[] args)
        throws Throwable {
        
        
        trace.trace(4,">>> invoke");
        
        Object retval = null;
        
        // SIMULATE PLUGIN FAILURES
        // Simulates a plugin failure unless the plugin is invoked to retrieve control capabilities
        // ie. the simulated failure only gets applied when the core invokes the plugin
        if (!method.getName().equals("getControlCapabilities")) 
        {
        	FailuresSimulator.getInstance().simulatePluginFailure();
        	FailuresSimulator.getInstance().simulateUnexpectedException();
        	FailuresSimulator.getInstance().simulateJVMCrash();
        }
  
        
        
        try {
        // The proxied method is invoked directly on the wrapped plugin, including the Object
        // methods toString, hashCode and equals.
        retval =  method.invoke( plugin_, args );
        }
        catch(InvocationTargetException invTgtEx)
        {           
            // Unwrap so the caller sees the plugin's own exception rather than the reflection
            // wrapper.
            throw invTgtEx.getTargetException();
        }
        
        // See reason above
        if (!method.getName().equals("getControlCapabilities")) 
        {
        	FailuresSimulator.getInstance().simulatePluginFailure();
        	FailuresSimulator.getInstance().simulateUnexpectedException();
        	FailuresSimulator.getInstance().simulateJVMCrash();
        }
        
        trace.trace(4,"<<< invoke");
        
        return retval;
        

    }

  
}
