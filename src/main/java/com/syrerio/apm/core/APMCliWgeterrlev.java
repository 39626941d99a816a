/*
 * Lists the error-level mappings stored in the database, optionally narrowed to one error level
 * (-l) and one application (-a). specificExecute opens a DBInterface session, parses the arguments
 * into the fields, and checks that a named application is registered. It then hands the query
 * result to ListMappings, which renders a header, a dashed rule and one row per mapping. Every
 * exit path after the session opens releases it: a query failure rolls back first, and success
 * commits before releasing and sets return code 0.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.DBInterface;

import java.sql.ResultSet;

class APMCliWgeterrlev extends APMCli implements ResourceConstants {

	public final static String bin_copyright = 
		"\n\n" +
		"Licensed Materials - Property of Example Vendor \n" +
		"5698-SWD \n" +
		"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Raw -l value. intErrLev_ holds its APMError code and stays -1 when -l is absent, and applID_
	 * stays null when -a is absent; both are passed to the query as they stand.
	 */
	String errLev_;
	int intErrLev_;
	String applID_;

	APMCliInput params_;

	//
	// Constructor. Require params (e.g. APMCliInput)
	//
	public APMCliWgeterrlev( String cmdName, APMCliInput params ) throws Exception {

		super( cmdName, params.getParams() );

		params_ = params;
		errLev_ = "";
		intErrLev_ = -1;
		applID_ = null;
	}

    public void specificExecute(String[] args) throws Exception {

		trace.trace( 4, "This is wgeterrlev" ); //$NON-NLS-1$			
	
		//	Get DBInterface
		DBInterface dbi = null;

		// A failed connection sets CONNECTION_RIM_FAILED and throws, so no later step runs without
		// a session.
		try {
			dbi = new DBInterface( );
		} catch (Exception e) {
			log.log("AMN0005");
			cmdOutput_.setRc( APMCliReturnCode.CONNECTION_RIM_FAILED );
			throw new Exception("RIM connection failed");
		}

		try {
		extractIOMKey( args );

		// Parsing arguments now
		for( int i=0; i<args.length; i++ ) {

			String arg = args[i];
			// The option is the first two characters and its value starts at the fourth, so "-l w"
			// yields option "-l" and value "w". An argument shorter than three characters throws
			// here and reaches the catch that releases the session and rethrows.
			String option = arg.substring(0, 2);
			String optionparm = arg.substring(3);

			if( option.equals("-l") ) { //$NON-NLS-1$

				errLev_ = optionparm;
				trace.trace( 4, "Error level is  " + errLev_);
				// Only s, w and e are matched; any other value, including an empty one, maps to
				// FATAL.
				if (errLev_.equals("s")) {
					intErrLev_ = APMError.SUCCESS;
				} else if (errLev_.equals("w")) {
					intErrLev_ = APMError.WARNING;
				} else if (errLev_.equals("e")) {
					intErrLev_ = APMError.ERROR;
				} else {
					intErrLev_ = APMError.FATAL;
				}

		    } else if (option.equals("-a")) {

				applID_ = optionparm;
				trace.trace( 4, "Error level mappings are for applID:  " + applID_ );
		    }
		}
		} catch (Exception e) {
			dbi.releaseRIMSession( );
			throw e;
		}

		// Check if application is registered
	    if (applID_ != null) {
		try {
			trace.trace(4, "Going to check if application is registered");
			// An empty result set is reported as APPLICATION_NOT_REGISTRED with message AMN0075,
			// while a query error gives ACCESS_FAILED_DB with AMN0076.
			ResultSet rs = dbi.getPlugin(applID_);
			if (!rs.next()) {
				String rtnMsg;
				trace.trace(2, "Application is not registered - returning");
				dbi.releaseRIMSession( );
				rtnMsg = log.getLog("AMN0075");
				cmdOutput_.setRtnMsg( rtnMsg );
				cmdOutput_.setRc( APMCliReturnCode.APPLICATION_NOT_REGISTRED );
				return;
			}
		} catch (Exception e) {
			String rtnMsg;
			trace.trace(2, "Error querying application registration");
			dbi.releaseRIMSession( );
			rtnMsg = log.getLog("AMN0076");
			cmdOutput_.setRtnMsg( rtnMsg );
			cmdOutput_.setRc( APMCliReturnCode.ACCESS_FAILED_DB );
			return;
		}
	    }

	    trace.trace(4, "Application is registered or not specified");

		//	Run command
		String rtnOutput = "";
		try {
			// ListMappings rethrows row-reading failures as RuntimeException, so they also land in
			// this catch and are rolled back and reported with AMN0077.
			rtnOutput = ListMappings( dbi.queryApplicationErrorMappings(applID_, intErrLev_) );
		} catch (Exception e) {

			trace.trace( 2, "Exception " + e + " getting error levels mappings");

			// Rollback
			dbi.rollback( );

			// Close DB connection and return
			dbi.releaseRIMSession( );
			Object[] args2 = {e.getMessage()};		
			String rtnMsg = log.getLog( "AMN0077", args2 );
			cmdOutput_.setRtnMsg( rtnMsg );
			cmdOutput_.setRc( APMCliReturnCode.ACCESS_FAILED_DB );
			return;
		}

		//	Commit work
		dbi.commit( );

		//	Conclude execution (release and return)
		dbi.releaseRIMSession( );
		cmdOutput_.setOutputCmd( rtnOutput );
		cmdOutput_.setRc( 0 );
	}

	/**
	 * Builds the text by string concatenation: column titles from the resource bundle, a '-' rule,
	 * then for each row the error level, the return code turned into a string and the application
	 * id. All rows use the same field dimensions.
	 */
	protected String ListMappings(ResultSet rs) {
		int fieldDimension[] = {1, 20, 35, 75};
		String outputBuffer = new String("");
		String columns[] = new String[3];
		
		try {
			columns[0] = APMCoreResources.getString( "error_level" );//$NON-NLS-1$
			columns[1] = APMCoreResources.getString( "return_code" );//$NON-NLS-1$
			columns[2] = APMCoreResources.getString( "application_type" );//$NON-NLS-1$
			outputBuffer += formatOutput( fieldDimension, columns, 1, true);
			outputBuffer += formatHeader( fieldDimension, '-', 1);

			while (rs.next()) {
			    columns[0] = DBInterface.getErrorLevel(rs);
				columns[1] = ""+DBInterface.getRetCode(rs);
				columns[2] = DBInterface.getApplicationId(rs);
				outputBuffer += formatOutput( fieldDimension, columns, 1, true);
			}
		} catch(Exception e) {
			trace.trace( 2, e.getMessage());
			throw new RuntimeException( e.getMessage(), e );
		}
		return outputBuffer;
	}



}
