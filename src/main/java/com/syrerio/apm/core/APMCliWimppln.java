/*
 * Imports a plan into the database through PlanManager from the raw data carried by the
 * APMCliInput. specificExecute opens the DB session and plan manager, parses the flags into
 * fields, then calls importPlan with the input bytes, the flags and the plugins loaded by
 * APMHandler. A plan-check failure and any other Throwable both roll back, release the session and
 * return PLAN_NO_VALID, each with a different message. On success it logs AMN0030 with the plan
 * name, returns that text with code 0, then commits and releases.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.SchedulableAction;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.APMPlanCheckException;
import com.syrerio.apm.util.DBInterface;

import java.io.ByteArrayInputStream;

class APMCliWimppln extends APMCli {

	public final static String bin_copyright = 
		"\n\n" +
		"Licensed Materials - Property of Example Vendor \n" +
		"5698-SWD \n" +
		"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


	private String filename_;
	private String currDir_;
	/**
	 * Defaults when flags are absent: no overwrite, no draft, null encoding and currDir_, and a
	 * time zone of 0.
	 */
	private boolean overwrite_ = false;
	private boolean saveAsDraft_ = false;
	private String encoding_;
	private int tz_;
	
	private APMCliInput params_;

	//
	// Constructor. Require params (e.g. APMCliInput)
	//
	public APMCliWimppln( String cmdName, APMCliInput params ) throws Exception {
	    super( cmdName, params.getParams() );
	    this.filename_ = "";
	    params_ = params;
	}


    public void specificExecute( String[] args ) throws Exception {

	trace.trace( 4, "This is wimppln" );//$NON-NLS-1$	

	DBInterface dbi = null;
	PlanManager pm = null;

	try {

	    // DB connection establishement
	    dbi = new DBInterface();
	    pm = new PlanManager(dbi);

	} catch( Exception e ) {

	    log.log( "AMN0005" );
	    
	    cmdOutput_.setRc( APMCliReturnCode.CONNECTION_RIM_FAILED );
	    trace.printStackTrace( 4, "Stack trace :", e );//$NON-NLS-1$
	    throw new Exception( "RIM connection failed" );
	}

	try {
	extractIOMKey( args );

	// parameters parsing
	for( int i=0; i<args.length; i++ ){

	    String arg = args[i];

	    // -o and -d are tested by separate ifs while -c, -e and -z form one chain. Values start at
	    // the fourth character, so "-z 60" gives 60.
	    String option = arg.substring(0, 2);


	    if( option.equals("-o") ){ //$NON-NLS-1$
		trace.trace( 4, "Overwrite is true" ); //$NON-NLS-1$
		overwrite_=true;
	    }
	    if( option.equals("-d") ) { //$NON-NLS-1$
		currDir_ = arg.substring(3);
		trace.trace( 4, "Current dir is "+currDir_ ); //$NON-NLS-1$
	    }
	    if( option.equals("-c") ) { //$NON-NLS-1$
		encoding_ = arg.substring(3);
		trace.trace( 4, "Encoding is: "+encoding_ ); //$NON-NLS-1$
	    } else if (option.equals("-e")) { //$NON-NLS-1$
		trace.trace(4, "saveAsDraft is true" ); //$NON-NLS-1$
		saveAsDraft_= true;
	    } else if (option.equals("-z")) { //$NON-NLS-1$
		trace.trace( 4, "Got time zone: " + arg.substring(3) );//$NON-NLS-1$
		// A non-numeric value throws NumberFormatException, which the surrounding catch handles by
		// releasing the session and rethrowing.
		tz_ = new Integer( arg.substring(3) );
	    }
	}
	} catch( Exception e ) {
	    dbi.releaseRIMSession();
	    throw e;
	}

	// plan import

	SchedulableAction pi = null;
	try {
		// The third argument is the negation of -e, so a plan saved as a draft passes false.
		pi = pm.importPlan(new ByteArrayInputStream(params_.getData()),
			overwrite_, 
			!saveAsDraft_, 
			tz_, 
			encoding_,
			APMHandler.getInstance().loadPlugins(false,pm)
			);
	} catch( APMPlanCheckException ae ){
	    trace.trace( 1, "APMException "+ae+" importing plan" );//$NON-NLS-1$ //$NON-NLS-2$
	    // The plan-check failure reports its own message, or its toString when the message is
	    // null.
	    String outputString = (ae.getMessage()==null) ? ae.toString(): ae.getMessage();
	    cmdOutput_.setRtnMsg(  outputString );
	    cmdOutput_.setRc( APMCliReturnCode.PLAN_NO_VALID );
	    dbi.rollback();
	    dbi.releaseRIMSession();
	    trace.printStackTrace( 4, "Stack trace :", ae );//$NON-NLS-1$
	    return;
	} catch( Throwable t ){
	    // Catching Throwable means errors from plugin loading or the import itself are still
	    // rolled back; the cause is wrapped in message AMN0053.
	    trace.trace( 1, "Exception "+t+" importing plan" );//$NON-NLS-1$ //$NON-NLS-2$

       	    Object[] args1 = new Object[1];
	    args1[0] = (t.getMessage()==null) ? t.toString(): t.getMessage();
	    String outputString = log.getLog("AMN0053", args1);
	    cmdOutput_.setRtnMsg( outputString );
	    cmdOutput_.setRc( APMCliReturnCode.PLAN_NO_VALID );
	    dbi.rollback();
	    dbi.releaseRIMSession();
	    trace.printStackTrace( 4, "Stack trace :", t );//$NON-NLS-1$
	    return;
	}
	
	Object[] args2 = new Object[1];
	args2[0] = pi.getName();
	log.log("AMN0030", args2);

	// finish up
	
	String outputCmd = "";
	
	// The same AMN0030 text that was logged is returned as the command message.
	outputCmd = log.getLog("AMN0030", args2);
	
	cmdOutput_.setRtnMsg( outputCmd );
	cmdOutput_.setRc( 0 );
	
	dbi.commit();
	dbi.releaseRIMSession();

    }

}
