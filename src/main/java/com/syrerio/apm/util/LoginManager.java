package com.syrerio.apm.util;

import com.syrerio.framework.runtime.Orb;

/**
* This class is in charge of login to pass credential to Framework.
* 
*
*/
public class LoginManager
{
  // ------------------------------------------------------------- BEGIN MEMBERS 

  public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of ExampleSoft \n5698-SWD \n(C)Copyright ExampleSoft 2000, 2002 " +
	"All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure " +
	"restricted by GSA ADP Schedule Contract with ExampleSoft.\n\n";

  /* private class fields*/
  private static Trace  trace 		 = new Trace("LoginManager");
  /**
   * Stays null until do_login succeeds, so getOrb returns null before the first successful login.
   */
  private static Orb    orb_ 	     = null;

  // -------------------------------------------------------------- END MEMBERS 

  // ---------------------------------------------------------------- do_login
  // Returns the cached ORB, logging in on the first call.
  public static  Orb do_login() throws Throwable
  {
	trace.trace(4, ">>> do_login");
	// Later calls reuse the cached ORB and do not log in again.
	if (orb_ != null)
	{
	  trace.trace(4, "<<< do_login");
	  return orb_;
	}

	try
	{
	  trace.trace(4, "logging to the ORB...");
	  // An unset property prints as "null"; these values are only traced here.
	  trace.trace(4, "TMEHost is " + System.getProperty("TMEHost"));
	  trace.trace(4, "TMEUser is " + System.getProperty("TMEUser"));
	  orb_ = (Orb) Orb.init();
      trace.trace(4, "done.");
    }
	catch( Throwable thr)
    {
      trace.printStackTrace(1, "Unable to login to ORB:", thr);
      // orb_ is still null at this point, so the next call retries Orb.init. The Throwable is
      // rethrown unchanged after it is traced.
      throw thr;
    }
	trace.trace(4, "<<< do_login");
	return orb_;
  } // do_login

  public static  Orb getOrb() 
  {
  	return orb_;
  } 
} //LoginManager: end of class
