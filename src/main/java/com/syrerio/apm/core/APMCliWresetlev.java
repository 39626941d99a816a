/*
 * Removes an application's stored mapping from return codes to error levels, either for one level
 * or for all of them. It opens a DBInterface first, then parses -l and -@, checks that the
 * application is registered, deletes the mapping and commits. Success and each handled failure
 * release the RIM session, and a failed delete is rolled back before release.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMError;
import com.syrerio.apm.util.DBInterface;

class APMCliWresetlev extends APMCli {

  public static final String bin_copyright="\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

  String  errLev_    =  "";
  String  applID_    =  "";
  /**
   * -1 means no -l option was given, which later selects deletion for all levels.
   */
  int     intErrLev_ = -1;  
  
  public APMCliWresetlev(String cmdName, String[] params) throws Exception {   
    super(cmdName, params);
  }

  /**
   * Calls pertinent handler
   * 
   * @param args command line options and arguments
   */
  public void specificExecute(String[] args) throws Exception
  {      

     trace.trace(4,"This is wresetlev");

     // open DB connection
     DBInterface dbi = null;
 
     // When the connection fails, the method logs AMN0005, sets the return code and throws, so no
     // session is left to release.
     try {
       dbi = new DBInterface();
     }
	   catch (Exception e) {
		   
	     log.log("AMN0005");
		 cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
         trace.printStackTrace(4, "Stack trace :",e);
		 throw new Exception("RIM connection failed");
	   }

     try {
     extractIOMKey(args);  // handle IOM only if needed

     /** parse command line **/
     for (int i = 0; i < args.length; i++)
     {
       // the "real" arguments
       String p = args[i];

       // take the option
       String opt = p.substring(0,2); 

       // extract the value of the option
       String inp = p.substring(3);

       if (opt.equals("-l"))        // errlev
       {                
         errLev_= inp;
         trace.trace(4,"Error level is  "+errLev_);
         // "s", "w" and "e" map to SUCCESS, WARNING and ERROR; any other value maps to FATAL.
         if (errLev_.equals("s"))
         {
          intErrLev_ = APMError.SUCCESS;         
         }
         else
           if (errLev_.equals("w"))
           {
            intErrLev_ = APMError.WARNING;           
           }
           else
             if (errLev_.equals("e"))
             {
              intErrLev_ = APMError.ERROR;             
             }
             else
             {
              intErrLev_ = APMError.FATAL;              
             }          
       }

       // Without -@, applID_ stays "" and the registration check runs with that value.
       if (opt.equals("-@"))    // applID
       {                
         applID_= inp;
         trace.trace(4,"Return codes are for applID  "+applID_);
       }

     }
     } catch (Exception e) {
       // The session is released before a parse error is passed on to the caller.
       dbi.releaseRIMSession();
       throw e;
     }

     try {
       trace.trace(4,"Going to check if application is registered");
	   // An application counts as registered only when the getPlugin query returns at least one
	   // row.
	   if(!dbi.getPlugin(applID_).next())
	   {
		   trace.trace(2, "Application is not registered - returning");
       	   dbi.releaseRIMSession();
		   cmdOutput_.setRtnMsg(log.getLog("AMN0075"));
 		   cmdOutput_.setRc(APMCliReturnCode.APPLICATION_NOT_REGISTRED);
		   return;
	   }
     }
	 catch(Exception ei)	
	 {
	   trace.trace(2, "Error querying application registration");
       dbi.releaseRIMSession();
	   cmdOutput_.setRtnMsg(log.getLog("AMN0076"));
	   cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
       trace.printStackTrace(4, "Stack trace :",ei);
       return;
	 } 
     trace.trace(4,"Application is registered");
     
     try
     {
        // Picks which delete_APPL_ERRLEV overload to call: all levels, or only the level from -l.
        if (intErrLev_ == -1)
        {
           trace.trace(4, "Deleting retcode -errlev mapping for all error levels");
           dbi.delete_APPL_ERRLEV(applID_);
        }
        else
        {
          trace.trace(4, "Deleting retcode-errlev mapping for errlev  "+intErrLev_);
          dbi.delete_APPL_ERRLEV(applID_, intErrLev_);
        }        
     }
     catch (Exception e) {
        trace.trace(2, "Exception "+e+" Deleting error levels for application "+applID_);
        // Rolls back any partial delete, so a failed attempt leaves the stored mapping unchanged.
        dbi.rollback();
        dbi.releaseRIMSession();
	    Object args2 [] = new Object[1];
	    args2[0] = e.getMessage();
	    cmdOutput_.setRtnMsg(log.getLog("AMN0077",args2));
	    cmdOutput_.setRc(APMCliReturnCode.ACCESS_FAILED_DB);
        trace.printStackTrace(4, "Stack trace :",e);	
        return;
     }

     // The commit is reached only after the delete succeeds.
     dbi.commit();
     dbi.releaseRIMSession();

     // AMN0078 is written to the log and also returned as the command message.
     log.log("AMN0078");
     cmdOutput_.setRtnMsg(log.getLog("AMN0078"));
	   cmdOutput_.setRc(0);
     return;
    
   }   
}
