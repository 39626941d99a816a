/*
 * Runs the command that submits a plan, or, when the command name is "wupdpln", updates an already
 * submitted plan. specificExecute first parses the option strings into fields: flags, a plan name,
 * a time zone, override parameters (-D) and plan variables (-V and the target/originator options).
 * For updates it reloads a plan of type "S", copies it, applies overrides and variables, checks
 * the timing rules and passes the result to APMMain.update. For submissions it either loads a plan
 * of type "T" or imports one from the input data, applies variables and overrides, checks timing,
 * renames it, saves it as type "S" and passes it to APMMain.submit. Database work is committed
 * only at the end of each path and rolled back on any Throwable; the outcome is reported through
 * cmdOutput_'s return code and message rather than by throwing.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanChecker;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanInstanceManager;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;

import java.io.ByteArrayInputStream;
import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class APMCliWsubpln extends APMCli 
{

  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
  
  
  /**
   * This is the class constructor.
   */
  public APMCliWsubpln( String cmd_, APMCliInput params_, byte[ ] credentials_ ) throws Exception
    {
	// The base class gets only the raw parameter array; the full input object is kept because the
	// import path later reads its data payload, and the credential bytes are kept for Base64
	// encoding into the plan and for the submit call.
	super( cmd_, params_.getParams() );
    this.params_ = params_;
    this.credentials_ = credentials_;
    this.cmd_ = cmd_;
    }
  
  
  /**
   * Parses the options, then takes the update or submit path based on cmd_; every error after the
   * database is opened is caught here and turned into a return code and message, so only
   * option-parsing errors propagate to the caller.
   */
  public void specificExecute( String[] params ) throws Exception
    {
	trace.trace( 4, ">>> wsubpln.specificExecute" );
    trace.trace( 4, "This is Wsubpln: received " + params.length + " parameters" ); 
    // Resetting to 0 means a run without -z passes an offset of 0 to the override and import
    // steps.
    tz_ = 0;
    
	extractIOMKey( params );
  
    // The error for a redefined built-in variable is raised only after the loop, so every option
    // is still parsed and traced before the command is rejected with return code 12.
    boolean found_variable_reserved_word = false;
    for( int i = 0; i < params.length; i++)
      {
      String p = params[ i ];
      // The first two characters select the option, so a parameter shorter than two characters
      // makes substring throw StringIndexOutOfBoundsException, which leaves this method uncaught.
      String p_start = p.substring( 0, 2 );
      trace.trace( 4, "Received parameter: " + p );
      if( p_start.equals( "-i" ) )
        {
        trace.trace( 4, "Got remove_after_submission " );
        deleteAfterSubmission_ = true;
        }
      else if( p_start.equals( "-o" ) )
        {
        trace.trace( 4, "Got overwrite_if_existing" );
        overwrite_ = true;
        }
      else if( p_start.equals( "-r" ) )
        {
        trace.trace( 4, "Got plan name" );
        // Values start at index 3, skipping the option letters and one separator character; for a
        // parameter of exactly three characters the value is the empty string.
        planName_ = p.substring( 3 );
        }
      else if( p_start.equals( "-c" ) )
        {
        trace.trace( 4, "Got encoding" );
        encoding_ = p.substring( 3 );
        }
      else if( p_start.equals( "-f" ) )
        {
        trace.trace( 4, "Must submit imported plan" );
        import_ = true;
        }
      
      
      else if( p_start.equals( "-t" ) ) // targets
        {
		trace.trace( 4, "Got -t option" );
        // -t and -T both store the target list under the built-in variable name %TARGET_LIST%, and
        // a later one on the command line replaces an earlier one.
        planVariables_.put( "%TARGET_LIST%", p.substring( 3 ).trim());
        }
      else if( p_start.equals( "-T" ) ) // targets
        {
		trace.trace( 4, "Got -T option" );
        p.substring( 3 ).trim();
        planVariables_.put( "%TARGET_LIST%", p.substring( 3 ).trim());
        }
      else if( p_start.equals( "-h" ) ) // originator
        {
        String originator=p.substring( 3 );
        trace.trace( 4, "Got originator: "+originator);
        planVariables_.put("ORIGINATOR", originator );
        } 
      else if( p_start.equals( "-z" ) ) // timezone
	  {
        String tmz=p.substring( 3 );
        trace.trace( 4, "Got time zone: "+tmz);
        // A non-numeric value makes the Integer constructor throw NumberFormatException before the
        // database is opened, so no return code is set here.
        tz_ = new Integer(tmz).intValue();
      }
      else if( p_start.equals( "-D" ) )
        {
        int j = p.indexOf( '=' );
        // The post-increment makes the key end just before '=' while j moves past it for the
        // value; for example "-DPRIORITY=5" gives key "PRIORITY" and value "5". Without '=',
        // indexOf returns -1 and substring throws.
        String key = p.substring( 2, j++ ).trim( );
        String val = p.substring( j  ).trim( );
        trace.trace( 4, "Got parameter ->" + key + "=" + val);
        planParameters_.put(key, val);
        }
      else if( p_start.equals( "-V" ) )
        {
        int j = p.indexOf( '=' );
        String key = p.substring( 2, j++ ).trim( );
        String val = p.substring( j ).trim( );
        trace.trace( 4, "Got variable ->" + key + "=" + val+"<-" );
        // check for DEPOT_LIST, TARGET_LIST, %TARGET_LIST%, ORIGINATOR
        // as these are built-in variables
        if( key.equalsIgnoreCase("DEPOT_LIST")||
            key.equalsIgnoreCase("TARGET_LIST")||
            key.equalsIgnoreCase("%TARGET_LIST%")||
            key.equalsIgnoreCase("ORIGINATOR"))
		{
          found_variable_reserved_word = true;          
		}
        planVariables_.put(key, val);
        }
      else if( p_start.equals( "-w" ) )
        {
        trace.trace( 4, "Got warnings_as_errors" );
        // Clearing this flag only affects the submit path, where it turns the undefined-variable
        // check into a non-fatal one; the update path checks variables regardless.
        warnings_as_errors_ = false;
        }
      }
  
    if(found_variable_reserved_word)
	{
      String s = Logger.getInstance().getExMsg("NO_BUILTIN_VAR_REDEF");
	  cmdOutput_.setRtnMsg( log.getLog( "AMN0040", new Object[]{s} ) );
	  cmdOutput_.setRc( 12 );      
      throw new InvalidParameterException( s );
	}

	Object cmdOutputParm = null;
	ActivityPlan plan = null;
	DBInterface dbi = null;
	try
      {
      // Failure to open the database ends the command with return code 18 and a message, without
      // throwing and before any plan work.
      dbi = new DBInterface();
      }
	catch ( Exception e )
      {
      log.log("AMN0005");
      cmdOutputParm = Logger.getInstance().getLog( "AMN0005" );
      cmdOutput_.setRc( 18 );
      cmdOutput_.setRtnMsg( (String)cmdOutputParm );
      trace.trace(4, "<<< wsubpln.specificExecute");
      return;
      }

	try
      {
      PlanManager pm = new PlanManager(dbi);
      String importedPlanId = "";
	  // "wupdpln" changes a plan that was already submitted; any other command submits a template
	  // or imported plan.
	  if( cmd_.equals( "wupdpln" ) )
        {
        trace.trace( 4, "Loading plan " + planName_ + " among submitted plans " );
        BasePlanInfo basePlanInfo = pm.GetPlanInfobyName( planName_ );
        String id = null;
        if ( basePlanInfo == null  )
          {
          Object[] objs = new Object[ 1 ];
          objs[ 0 ] = planName_;
          Logger.getInstance().log( "AMN0035", objs );
          cmdOutputParm = Logger.getInstance().getExMsg( "PLAN_DOESNT_EXISTS", objs );
          cmdOutput_.setRc( 9 );
          throw new Exception( (String)cmdOutputParm );
          }
        else if ( !basePlanInfo.getType().equals( "S" ) )
          {
          Object[] objs = new Object[ 1 ];
          objs[ 0 ] = planName_;
          Logger.getInstance().log( "AMN0035", objs );
          cmdOutputParm = Logger.getInstance().getExMsg( "PLAN_DOESNT_EXISTS", objs );
          cmdOutput_.setRc( 9 );
          throw new Exception( (String)cmdOutputParm );
          }
        else
          {
          id = basePlanInfo.getPlanID();
          plan = pm.loadPlan( id );
          planName_ = plan.getName();
          
          PlanInstanceManager pim = new PlanInstanceManager( dbi, pm );
          ActivityPlanInstance instance = pim.getActivityPlanInstance( id, 0 );
          
          // The plan instance is accepted only when its status is 0, or when its status is 5 and
          // its previous status was 0; any other combination stops the update with return code 13.
          if( instance.getStatus() == 0 || ( instance.getPreviousStatus() == 0 && instance.getStatus() == 5 ) )
            {
            trace.trace( 4, "Plan -" + planName_ + "- successfully loaded by database" );
            }
          else
            {
            cmdOutput_.setRc( 13 );
            cmdOutputParm = Logger.getInstance().getExMsg( "PLAN_NOT_WAITING_CANNOT_UPDATE" );
            throw new Exception( (String)cmdOutputParm );
            }
          }

		// Only the name, target specs and activities are copied from the loaded plan; the override
		// step then gets the loaded plan as old and this copy as new.
		ActivityPlan updatedPlan= new ActivityPlan( );
		updatedPlan.setName(planName_);
		updatedPlan.setTargetsSpecs(plan.getTargetsSpecs());
		Enumeration acts= plan.getActivities();

		while (acts.hasMoreElements())
		{
			updatedPlan.addActivity((Activity)acts.nextElement());
		}	

        dumpStringTable( planParameters_ );

        // Override keys are checked against the update set; a validation or override failure is
        // reported with return code 12 and rethrown to the outer handler.
        APMCliOverrideParms ovrd_ = new APMCliOverrideParms( planParameters_, updValidParameters_ );
        ovrd_.setTimeZone(tz_);
      ActivityPlan oldPlan = plan;
      ActivityPlan newPlan = updatedPlan;
        try
          {
	      ovrd_.validateParameters( );
          ovrd_.overrideParameters(oldPlan, newPlan );
          }
        catch (Exception e)
          {
          cmdOutput_.setRc(12);
          throw e;
          }

        dumpStringTable( planVariables_ );
        // Variables are added after the overrides, so the defined-variable check below sees both.
        Enumeration variables = planVariables_.keys( );
        String var;
        while (variables.hasMoreElements())
          {
          var = (String)variables.nextElement();
          newPlan.addVariable( var, ( String )planVariables_.get( var ));
          }
        
	// Unlike the submit path, this check does not consult warnings_as_errors_, so -w does not
	// relax it for updates.
	if( !ActivityPlanChecker.checkAllVariablesDefined( newPlan) )
		{
		cmdOutput_.setRc(12);
		throw new Exception(Logger.getInstance().getExMsg("NO_VALUE_FOR_VARIABLE"));
		}

      trace.trace(4,  "Got plan, now update it" );
      Date nowtime= new Date();
        // If the planned start time has passed then start it now.
        if (newPlan.isStartNotBeforeModified() && newPlan.getStartNotBefore().before(nowtime))
          {
          newPlan.setStartNotBefore(nowtime);
          }
          // If the plan is recursive, some more check:
          // 1. the expiration date (if any) can't be in the past
          // 2. an absolute complete not after can't be specified for a recursive plan
          if (newPlan.isRecInfoModified() && newPlan.isRecursive())
            {
            Date expirationDate = newPlan.getFreqInfo().getAbsoluteExpirationDate();
            if (expirationDate!=null && expirationDate.before(nowtime))
              {
              cmdOutput_.setRc(12);
              throw new Exception(Logger.getInstance().getExMsg("EXPIRATION_DATE_BEFORE_NOW"));
              }
            if (newPlan.getAbsoluteCompleteNotAfter()!=null)
              {
              cmdOutput_.setRc(12);
              throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
              }
            }
          // Turning a recursive plan into a non-recursive one while also setting an absolute
          // complete-not-after time is rejected with return code 12.
          if (oldPlan.isRecursive() && !newPlan.isRecursive()
              && newPlan.isACompleteNotAfterModified()
              && newPlan.getAbsoluteCompleteNotAfter() != null)
            {
            cmdOutput_.setRc(12);
            throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
            }
          // the 'new' plan can't be recursive and have an absolute complete not after
          if (newPlan.isRecursive()
              && ( (newPlan.getAbsoluteCompleteNotAfter() != null) || (oldPlan.getAbsoluteCompleteNotAfter() != null) ))
            {
            cmdOutput_.setRc(12);
            throw new Exception(Logger.getInstance().getExMsg("COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN"));
            }

        // save modifications to db
	    APMMain.getInstance().update( planName_, newPlan );
	    dbi.commit( );

        dbi.releaseRIMSession();
      }
	else
      {
	   // When a NAME override is given, the new name must not already belong to a stored plan; a
	   // clash ends the submit with return code 13.
	   String modifiedName= (String)planParameters_.get(APMCliOverrideParms.NAME);
	   if (modifiedName!=null)
		{
	      BasePlanInfo bpi = pm.GetPlanInfobyName(modifiedName);
		  trace.trace(4, "Plan name changed, verifying if a plan with the same name already exists" );
          if (bpi != null)
			{
		    cmdOutputParm = Logger.getInstance().getExMsg( "PLAN_ALREADY_EXISTS" );
            cmdOutput_.setRc( 13 );
            throw new Exception( (String)cmdOutputParm );
		    }  
		}
        if( import_ )
          {
          trace.trace( 4, "Importing plan " );

          //import plan
          try
            {
            // The import reads the plan from the input's data bytes, using the overwrite flag, the
            // time zone and the encoding from -c, which is null when -c is absent.
            plan = pm.importPlan( new ByteArrayInputStream( params_.getData() ), overwrite_, true, tz_, encoding_,
              APMHandler.getInstance().loadPlugins( false, pm ) );
            }
          catch(Throwable e)
            {
              cmdOutput_.setRc(12);
            throw e; 
            } 
          // get the id of the plan
          importedPlanId = plan.getPlanID();
          planName_ = plan.getName();
          }
        else
          {
          // load plan
          trace.trace( 4, "Loading plan " + planName_ + " from repository " );

          BasePlanInfo basePlanInfo = pm.GetPlanInfobyName( planName_ );
          String id = null;
          if ( basePlanInfo == null  )
            {
			Object[] objs = new Object[ 1 ];
            objs[ 0 ] = planName_;
            Logger.getInstance().log( "AMN0035", objs );
            cmdOutputParm = Logger.getInstance().getExMsg( "PLAN_DOESNT_EXISTS", objs );
            cmdOutput_.setRc( 9 );
            throw new Exception( (String)cmdOutputParm );
            }
          else if ( !basePlanInfo.getType().equals( "T" ) )
            {
            Object[] objs = new Object[ 1 ];
            objs[ 0 ] = planName_;
            Logger.getInstance().log( "AMN0035", objs );
            cmdOutputParm = Logger.getInstance().getExMsg( "PLAN_DOESNT_EXISTS", objs );
            cmdOutput_.setRc( 9 );
            throw new Exception( (String)cmdOutputParm );
            }
          else
            {
            id = basePlanInfo.getPlanID();
            plan = pm.loadPlan( id );
            // keep the original plan name, it is compared with the final name below
            planName_ = plan.getName();
            }
          }	 

        dumpStringTable( planVariables_ );

        Enumeration variables = planVariables_.keys( );
        String var;
        while (variables.hasMoreElements())
          {
          var = (String)variables.nextElement();
          plan.addVariable( var, ( String )planVariables_.get( var ));
          }

        
        // The check fails the command only while warnings_as_errors_ is still true, that is, when
        // -w was not given.
        if( !ActivityPlanChecker.checkAllVariablesDefined( plan ) && warnings_as_errors_ )
          {
		  cmdOutput_.setRc(12);
		  throw new Exception(Logger.getInstance().getExMsg("NO_VALUE_FOR_VARIABLE"));
		  }

        trace.trace(4,  "Got plan, now submit it" );
        Date nowtime= new Date( );
        // If the planned start time has passed then start it now.
        
		if( plan.getStartNotBefore( ) == null )
          {
          plan.setStartNotBefore( nowtime );
          }
        else if (plan.getStartNotBefore().before(nowtime))
          {
          plan.setStartNotBefore( nowtime );
          }

		dumpStringTable(planParameters_);

        // Submit overrides are checked against subValidParameters_, which holds the same keys as
        // the update set.
        APMCliOverrideParms ovrd_ = new APMCliOverrideParms(planParameters_, subValidParameters_);
        ovrd_.setTimeZone(tz_);

		try
          {
		  ovrd_.validateParameters( );

          ActivityPlan oldPlan = new ActivityPlan( );
          ActivityPlan newPlan = plan;
          // old and new plan are the same object from here on
          oldPlan = newPlan;
          oldPlan.setName(newPlan.getName());
          oldPlan.setTargetsSpecs(newPlan.getTargetsSpecs());
          Enumeration acts= newPlan.getActivities();

          while (acts.hasMoreElements())
          {
            oldPlan.addActivity((Activity)acts.nextElement());
          }

          ovrd_.overrideParameters(oldPlan, newPlan );
          }
		catch (Exception e)
          {
          cmdOutput_.setRc( 12 );
          throw e;
          }

        // recursive plan: check expiration date (if any) and absolute complete not after
        if (plan.isRecursive())
          {
          Date expirationDate = plan.getFreqInfo().getAbsoluteExpirationDate();
          if (expirationDate!=null)
            if ( expirationDate.before( nowtime ) ) // a date equal to the current date passes the test
              {
              cmdOutput_.setRc( 12 );
              throw new Exception( Logger.getInstance( ).getExMsg( "EXPIRATION_DATE_BEFORE_NOW" ) );
              }
          if (plan.getAbsoluteCompleteNotAfter()!=null)
            {
            cmdOutput_.setRc( 12 );
            throw new Exception( Logger.getInstance( ).getExMsg( "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN" ) );
            }
          }

        // check for complete-not-after
		Date start_not_before = plan.getStartNotBefore( );
		// The complete-not-after time is computed relative to the start time and must be strictly
		// later; for example start 10:00 and complete 10:00 is rejected with return code 12, as is
		// any earlier time.
		Date cmp_not_after = plan.getCompleteNotAfter(start_not_before);
		if ( cmp_not_after != null)
		if ( (cmp_not_after.before( start_not_before )) || ( cmp_not_after.equals( start_not_before ) ))
          {
          cmdOutput_.setRc( 12 );
          throw new Exception( Logger.getInstance( ).getExMsg( "COMPLETETIME_BEFORE_STARTTIME" ) );
          }

        String oldPlanName = "";
		// If the name still equals the one recorded at load or import time, the submitted plan
		// gets that name plus "@" and the current time in MM/dd/yy HH:mm:ss; if the name has
		// changed, the changed name is used unchanged.
		if (planName_.equals( plan.getName( )) )
          {
          DateFormat sdf = new SimpleDateFormat( "MM/dd/yy HH:mm:ss" );
          oldPlanName = plan.getName( ) + "@" + sdf.format(new Date());   
          }
		else
		  oldPlanName = plan.getName( );   

        // rename
        plan.rename(oldPlanName);

	    // The plan stores the credentials as Base64 text, while the raw bytes go to
	    // APMMain.submit.
	    plan.setCredentials( new String( Base64.encode( credentials_ ) ) );	

        // Saving with type "S" is what makes the plan visible to the update path, which accepts
        // only that type.
        pm.savePlan( plan, "S", (PlanLayout)null, true );

        APMMain.getInstance().submit( plan, credentials_ ); 

        // importedPlanId is set only on the import path, so this deletion works on the imported
        // plan.
        if( deleteAfterSubmission_ )
          {
          pm.deletePlan(importedPlanId);
          }

	dbi.commit( ); 
	   dbi.releaseRIMSession();
      } 
      }
    catch (Throwable e )
      {
      // The database is rolled back and its session released before the message is built, so no
      // partial changes from either path are kept.
      trace.printStackTrace( 2, "Unable to submit/update plan:", e );
      if (dbi!=null)
        {
        dbi.rollback();
        dbi.releaseRIMSession();
        }
      if( !cmd_.equals( "wupdpln" ) )
        {
        Object[] objs = new Object[ 1 ];
        // Some exceptions carry no message, so toString() is used instead to keep the log text
        // non-empty.
        objs[ 0 ] = e.getMessage( ) == null ? e.toString() : e.getMessage( );
        log.log( "AMN0040", objs );
        cmdOutput_.setRtnMsg( log.getLog( "AMN0040", objs ) );
        trace.trace( 4, "<<< wsubpln.specificExecute" );
        return;
        }
      else
        {
        // Update failures use a message that also names the plan, so planName_ at this point is
        // whatever value it had when the error happened.
        Object[] objs = new Object[ 2 ];
        objs[ 0 ] = planName_;
        objs[ 1 ] = e.getMessage( ) == null ? e.toString() : e.getMessage( );
        log.log( "AMN0126", objs );
        cmdOutput_.setRtnMsg( log.getLog( "AMN0126", objs ) );
        trace.trace( 4, "<<< wsubpln.specificExecute" );
        return;
        }
      }

    // Success is reported with return code 0: the submit message uses the plan's final name after
    // renaming, and the update message uses planName_.
    if( !cmd_.equals( "wupdpln" ) )
      {
	  // Plan submitted
      Object[] objs = new Object[ 1 ];
      objs[ 0 ] = plan.getName();
      log.log( "AMN0039", objs );
      cmdOutput_.setRtnMsg( log.getLog( "AMN0039", objs ) );
      cmdOutput_.setRc( 0 );
      }
	else
      {
	  // plan updated
      Object[] objs = new Object[ 1 ];
      objs[ 0 ] = planName_;
      log.log( "AMN0124", objs );
      cmdOutput_.setRtnMsg( log.getLog( "AMN0124", objs ) );
      cmdOutput_.setRc( 0 );
      }
    trace.trace( 4, "<<< wsubpln.specificExecute" );
    }

  /**
   * Traces each key and value at level 4; every entry is cast to String, which holds for both
   * tables because the parsing loop stores only Strings.
   */
  private void dumpStringTable( Hashtable table )
    {
    String val;
    trace.trace( 4, "Dumping table..." );
    for(Enumeration e = table.keys(); e.hasMoreElements(); )
      {
      String key = ( String )e.nextElement();
      val = ( String )table.get( key );
      trace.trace( 4, "   ** name: '" + key + "'   ** value: '" + val + "'" );
      }
    }

  /**
   * Set from -r, then replaced by the stored name once the plan is loaded or imported, so the
   * rename step can tell whether the name has changed.
   */
  String planName_ = "";

  APMCliInput params_;
  boolean import_ = false;
  boolean overwrite_ = false;
  /**
   * True by default, so undefined variables fail a submission unless -w is given.
   */
  boolean warnings_as_errors_ = true;
  boolean deleteAfterSubmission_ = false;
  /**
   * Time-zone offset from -z, passed to the override helper and to the import.
   */
  int tz_ = 0;

  /**
   * Filled from -D options as override key and value; the key NAME also drives the duplicate-name
   * check before submission.
   */
  Hashtable planParameters_ = new Hashtable();	
  /**
   * Filled from -V, -t, -T and -h; each entry is added to the plan as a variable before the
   * defined-variable check.
   */
  Hashtable planVariables_ = new Hashtable();	

  /**
   * Keys allowed as override parameters for submit and for update; the values are empty strings,
   * and both sets hold the same twenty keys.
   */
  private static Hashtable subValidParameters_ = new Hashtable();
  private static Hashtable updValidParameters_ = new Hashtable();
  static
    {
    subValidParameters_.put(APMCliOverrideParms.NAME, "");
    subValidParameters_.put(APMCliOverrideParms.TARGETS, "");
    subValidParameters_.put(APMCliOverrideParms.PRIORITY, "");
    subValidParameters_.put(APMCliOverrideParms.MAIL_ADDRESS, "");
    subValidParameters_.put(APMCliOverrideParms.POST_NOTICE, "");
    subValidParameters_.put(APMCliOverrideParms.SUBMIT_PAUSED, "");
    subValidParameters_.put(APMCliOverrideParms.START_NOT_BEFORE, "");
    subValidParameters_.put(APMCliOverrideParms.COMPLETE_NOT_AFTER, "");
    subValidParameters_.put(APMCliOverrideParms.STOP_ON_ERROR, "");
    subValidParameters_.put(APMCliOverrideParms.CANCEL_AT_CUTOFF, "");
    subValidParameters_.put(APMCliOverrideParms.RECURSION_TYPE, "");
    subValidParameters_.put(APMCliOverrideParms.RECURSION_DATA, "");
    subValidParameters_.put(APMCliOverrideParms.EXPIRATION_DATE, "");
    subValidParameters_.put(APMCliOverrideParms.STOP_ON_OVERLAP, "");
    subValidParameters_.put(APMCliOverrideParms.STOP_REC_ON_ERROR, "");
    subValidParameters_.put(APMCliOverrideParms.TARGET_RESOLUTION, "");
    subValidParameters_.put(APMCliOverrideParms.TIME_INTERVAL, "");
    subValidParameters_.put(APMCliOverrideParms.DATE_INTERVAL, "");
    subValidParameters_.put(APMCliOverrideParms.DAYS_OF_WEEK, "");
    subValidParameters_.put(APMCliOverrideParms.DAYS_OF_MONTH, "");
    updValidParameters_.put(APMCliOverrideParms.NAME, "");
    updValidParameters_.put(APMCliOverrideParms.TARGETS, "");
    updValidParameters_.put(APMCliOverrideParms.PRIORITY, "");
    updValidParameters_.put(APMCliOverrideParms.MAIL_ADDRESS, "");
    updValidParameters_.put(APMCliOverrideParms.POST_NOTICE, "");
    updValidParameters_.put(APMCliOverrideParms.START_NOT_BEFORE, "");
    updValidParameters_.put(APMCliOverrideParms.SUBMIT_PAUSED, "");
    updValidParameters_.put(APMCliOverrideParms.COMPLETE_NOT_AFTER, "");
    updValidParameters_.put(APMCliOverrideParms.STOP_ON_ERROR, "");
    updValidParameters_.put(APMCliOverrideParms.CANCEL_AT_CUTOFF, "");
    updValidParameters_.put(APMCliOverrideParms.RECURSION_TYPE, "");
    updValidParameters_.put(APMCliOverrideParms.RECURSION_DATA, "");
    updValidParameters_.put(APMCliOverrideParms.EXPIRATION_DATE, "");
    updValidParameters_.put(APMCliOverrideParms.STOP_ON_OVERLAP, "");
    updValidParameters_.put(APMCliOverrideParms.STOP_REC_ON_ERROR, "");
    updValidParameters_.put(APMCliOverrideParms.TARGET_RESOLUTION, "");
    updValidParameters_.put(APMCliOverrideParms.TIME_INTERVAL, "");
    updValidParameters_.put(APMCliOverrideParms.DATE_INTERVAL, "");
    updValidParameters_.put(APMCliOverrideParms.DAYS_OF_WEEK, "");
    updValidParameters_.put(APMCliOverrideParms.DAYS_OF_MONTH, "");
    }
  /**
   * Character encoding from -c, used only when importing plan data.
   */
  private String encoding_;

  /**
   * Raw credentials given to the constructor; stored Base64-encoded in the plan and passed as
   * bytes to APMMain.submit.
   */
  private byte[] credentials_;
  /**
   * The command name, compared with "wupdpln" to choose between updating and submitting and to
   * pick the result messages.
   */
  private String cmd_;
  }
