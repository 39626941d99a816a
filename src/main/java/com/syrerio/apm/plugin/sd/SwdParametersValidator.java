/*
 * Validates and converts the string options of a software distribution operation. The static
 * isValid* checks test option tokens, integers, dates and intervals. The get* converters turn the
 * same tokens and flags into numeric codes, flag bits and durations, falling back to defaults when
 * parsing fails. getSpo finds a SoftwarePackage in the directory and retries once with the other
 * name separator; areDepotOptionsEnabled relies on its failure messages. checkLenient reads the
 * statically loaded resource bundle and the shared MessageFormat, and isValidSP writes the shared
 * static version field.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ParametersValidator;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdmin.PolicyDrivenBase;
import com.syrerio.framework.SysAdminException.ExEntryNotFound;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.TMF_CCMS.ProfileBase;
import com.syrerio.framework.TMF_CCMS.ProfileManagerHelper;
import com.syrerio.framework.TMF_CCMS.ProfileOrganizer;
import com.syrerio.framework.TMF_CCMS.ProfileOrganizerHelper;
import com.syrerio.framework.TMF_CCMS.Subscribee;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SoftwarePackage.Spo;
import com.syrerio.sd.SoftwarePackage.SpoHelper;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class SwdParametersValidator extends ParametersValidator implements ISwdParametersOptionsConstants {

	public SwdParametersValidator() {
		super();
	}
	
	
	/**
	 * Matching is exact and case-sensitive, and a null argument throws NullPointerException
	 * because equals is called on it; the sibling token checks below behave the same way.
	 */
	public static boolean isValidTransactional(String transactional) {
		 
		 if (transactional.equals("TRAN_NO"))
		 	return true;
		 
		 if (transactional.equals("TRAN_YES"))
		 	return true;
		 	
		 if (transactional.equals("TRAN_IF_NEC"))
		 	return true;
		 
		return false;
	 }


	/**
	 * UNDO_NO is accepted here, but getUndo maps it to 0, the same as an unknown token.
	 */
	public static boolean isValidUndoable(String undoable) {

			if (undoable.equals("UNDO_NO"))
				return true;

			if (undoable.equals("UNDO_YES"))
				return true;

			if (undoable.equals("UNDO_IF_POS"))
				return true;
				
			if (undoable.equals("UNDO_TRANS"))
				return true;
				

		   	return false;
	 	 }


	/**
	 * REBOOT_NO is accepted here, but getReboot returns 0 for it, the same as for an unknown
	 * token.
	 */
	public static boolean isValidReboot(String reboot) {

		if (reboot.equals("REBOOT_NO"))
			return true;

		if (reboot.equals("REBOOT_YES"))
			return true;

		if (reboot.equals("REBOOT_IF_NEC"))
			return true;

		if (reboot.equals("REBOOT_AUTO"))
			return true;

		return false;

	}

	/**
	 * Y is accepted here, but none of the two-argument converters below has a Y branch, so they
	 * use the number unchanged for it.
	 */
	public static boolean isValidTimeUnit(String timeUnit) {

		if (timeUnit.equals("S"))
		 	return true;

		if (timeUnit.equals("M"))
			return true;

		if (timeUnit.equals("H"))
			return true;

		if (timeUnit.equals("D"))
			return true;
		
		if (timeUnit.equals("Y"))
			return true;
	
		return false;

	}

	public static boolean isValidPriority(String priority) {

		if (priority.equals("PRTY_HIGH"))
		 	return true;

		if (priority.equals("PRTY_MEDIUM"))
			return true;

		if (priority.equals("PRTY_LOW"))
			return true;

		return false;

	}

	/**
	 * Only the single uppercase letters pass; "true", "t" and "" fail.
	 */
	public static boolean isValidBoolean(String booleanValue) {

		if (booleanValue.equals("T"))
		 return true;

		if (booleanValue.equals("F"))
		 return true;

		return false;

	}

	public static boolean isValidChanges(String changes) {

		if (changes.equals("CHNG_ALL"))
			return true;

		if (changes.equals("CHNG_SRC"))
			return true;

		if (changes.equals("CHNG_REPAIR"))
			return true;

		return false;

	}

	/**
	 * A null or empty string counts as valid, so an omitted optional value passes. Otherwise the
	 * text must fit a signed 32-bit decimal, so "2147483648" fails by overflow.
	 */
	public static boolean isValidIntegerNumber(String _interval ) {

		   	if ( (_interval == null) || _interval.equals(""))
		    	return true;

			try {
				Integer.valueOf( _interval );
				return true;
			} catch ( NumberFormatException e ) {
				return false;
			}
		}
		
	/**
	 * A null or empty string is valid; otherwise one of five lowercase keywords is required, so
	 * "First" fails.
	 */
	public static boolean isValidDpType(String dpType ) {

			if ( (dpType == null) || dpType.equals(""))
				return true;

			  if (dpType.equals("none"))   
			  	return true;
			  
			  if (dpType.equals("first"))  
			  	return true;
			  
			  if (dpType.equals("last"))   
			  	return true;
			  
			  if (dpType.equals("both"))   
			  	return true;
			  
			  if (dpType.equals("middle")) 
			  	return true;
			  	
			  	
				return false;

	}
	
	/**
	 * The lowest accepted number is -1: "-1" and "0" pass, while "-2" and "abc" fail. A null or
	 * empty string passes.
	 */
	public static boolean isValidDpMaxLoginAllowed(String dpMaxLoginAttempts ) {

			if ( (dpMaxLoginAttempts == null) || dpMaxLoginAttempts.equals(""))
				return true;

			try {
				int i = Integer.parseInt(dpMaxLoginAttempts);
				if (i >= -1)
				 return true;
				 else
				  return false;			
			} catch ( NumberFormatException e ) {
				return false;
			}
		

	}
	
	/**
	 * The pattern must match from the start of the text. Any text after the minutes is ignored,
	 * and the lenient default rolls month 13 or hour 25 forward instead of rejecting it. A null
	 * argument throws inside the try block, so the result is false.
	 */
	public static boolean isValidDate(String date) {

		DateFormat formatter1= new SimpleDateFormat("yyyy-MM-dd HH:mm");
		formatter1.setTimeZone(TimeZone.getDefault());

		

		try
		{
			formatter1.parse(date);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}

	}

	/**
	 * Splits the text at the first colon. Hours may be any non-negative number and minutes must be
	 * 0-59. For example "30:15" passes, "1:60" fails, "5" fails for lack of a colon, and "1:2:3"
	 * fails because "2:3" is not a number. A null argument throws before the try block.
	 */
	public static boolean isValidRelativeDate(String relative_date ) {

		
		int colon_index = relative_date.indexOf(':');
		if (colon_index != -1) {
							
			int _deadline_hours = 0;
			int _deadline_minutes = 0;				
			
			try {
				_deadline_hours = Integer.parseInt(relative_date.substring(0,colon_index));
				_deadline_minutes = Integer.parseInt(relative_date.substring(colon_index + 1));
						
				if (_deadline_minutes < 0 || _deadline_minutes > 59 || _deadline_hours < 0)
				  return false;
				  	
				return true;
			} catch (Exception e) {
			 	return false;
			}
		} else
			return false;
			
	}

	// expects "hours:minutes" with minutes below 60
	public static boolean isValidTimeInterval(String interval) {

		// StringTokenizer skips empty tokens, so "1::30" passes as 1 and 30. Tokens after the
		// second are ignored, so "1:30:99" passes. "45" fails because minutes stays null. A
		// negative minute value such as "1:-5" is not rejected.
		Integer hours = null;
		Integer minutes = null;
		StringTokenizer tokenizer = new StringTokenizer(interval, ":");
		try {
			if (tokenizer.hasMoreElements())
				hours = new Integer((String) tokenizer.nextElement());
			if (tokenizer.hasMoreElements())
				minutes = new Integer((String) tokenizer.nextElement());
		} catch (Exception e) {
			return false;
		}

		if (hours != null && minutes != null && minutes.intValue() < 60)
			return true;

		return false;

	}



	public static boolean isValidDefaultAction(String defaultAction) {
		 if (defaultAction.equals("accept"))
		 	return true;
		 
		 if (defaultAction.equals("reject"))
		 	return true;
			 
		return false;

	}

	protected static long getForce(boolean bool) {
		return bool ? 32 : 0;
	}

	protected static long getIgnore(boolean bool) {
		return bool ? 64 : 0;
	}


	/**
	 * PRTY_HIGH gives 2 and PRTY_LOW gives 4; PRTY_MEDIUM and every other string give 3.
	 */
	protected static short getPriority(String priority) {
		if (priority.equals("PRTY_LOW"))
		 return 4;
		if (priority.equals("PRTY_HIGH"))
		 return 2;
		return 3;

	}

	/**
	 * Returns 30 when the text is not an integer, including null, because Integer.valueOf then
	 * throws NumberFormatException.
	 */
	protected static int getNotifyInterval(String in) {

		int interval = 30;
		try {
			interval = Integer.valueOf( in ).intValue();
		} catch ( NumberFormatException e ) {
		}
		return interval;
	}

	// converts the interval to minutes
	protected static int getNotifyInterval(String in, String u) {

		int interval = 30;
		try {
			int iniVal = Integer.valueOf( in ).intValue();
			if (u.equals("S")) {
				if(iniVal < 60)
					interval = 1;
				else
					interval = iniVal/60;
			}
			else if (u.equals("H"))
				interval = iniVal*60;
			else if (u.equals("D"))
				interval = iniVal*24*60;
			else
				interval = iniVal;
		} catch ( NumberFormatException e ) {
		}
		return interval;
	}


	/**
	 * Returns 300 when the text does not parse; otherwise the number is used unchanged.
	 */
	protected static int getSendTimeout(String s) {

		int timeout = 300;
		try
		{
			timeout = Integer.valueOf(s).intValue();
		}
		catch (NumberFormatException numberformatexception)
		{
		}
		return timeout;
	}


	/**
	 * Converts to seconds: ("5","M") gives 300, ("2","H") gives 7200, ("1","D") gives 86400. S and
	 * other units keep the number. The int products wrap silently for large inputs, for example
	 * 24856 days.
	 */
	protected static int getSendTimeout(String timeout, String u) {

		int sendTimeout = 300;
		try{
			int iniVal = Integer.valueOf( timeout ).intValue();
			if (u.equals("M"))
				sendTimeout = iniVal*60;
			else if (u.equals("H"))
				sendTimeout = iniVal*60*60;
			else if (u.equals("D"))
				sendTimeout = iniVal*24*60*60;
			else
				sendTimeout = iniVal;
		} catch ( NumberFormatException e ) {
		}

		return sendTimeout;

	}

	/**
	 * The fallback here is 600, while the two-argument form falls back to 300.
	 */
	protected static int getResultTimeout( String timeout ) {

		int resultTimeout = 600;
		try
		{
		resultTimeout = Integer.valueOf(timeout).intValue();
		}catch(NumberFormatException e) {

		}
		return resultTimeout;

	}


	/**
	 * Uses the same seconds conversion as getSendTimeout(String, String), with a fallback of 300.
	 */
	protected static int getResultTimeout(String timeout, String u) {
		int resultTimeout = 300;

		try
		{
			int iniVal = Integer.valueOf( timeout ).intValue();
			if (u.equals("M"))
				resultTimeout = iniVal*60;
			else if (u.equals("H"))
				resultTimeout = iniVal*60*60;
			else if (u.equals("D"))
				resultTimeout = iniVal*24*60*60;
			else
				resultTimeout = iniVal;
		}catch(NumberFormatException e) {

		}

		return resultTimeout;

	}


	/**
	 * Returns 0 if any of the five parts is null, empty or not an integer. Otherwise it builds a
	 * calendar in the default time zone, with the month shifted to zero-based ("1" is January),
	 * and returns seconds since the epoch. Because the calendar is lenient, month "13" rolls into
	 * the next year.
	 */
	protected static int getDeadline (String month,String day,String year, String  hour,String min) {
	    	GregorianCalendar gDate = null;
	    	int deadline = 0;
	    	if ((month != null) && (day != null) && (year != null) && ( hour	 != null) && (min != null)) {
	    		if (month.length() != 0 &&  day.length() != 0 &&  year.length() != 0 && hour.length() != 0 &&  min.length() != 0 ) {
	    			try {
						gDate = new GregorianCalendar(
	    										Integer.valueOf( year ).intValue(), 	// year
	    										Integer.valueOf( month ).intValue() -1, // month
	    										Integer.valueOf( day ).intValue(),		// day
	    										Integer.valueOf(  hour).intValue(),			// hour
	    										Integer.valueOf( min ).intValue() );
	    			// Milliseconds are divided by 1000, and the cast to int wraps once the value
	    			// passes 2^31-1 seconds.
	    			deadline = (int) (gDate.getTime().getTime()/1000);
	    			} catch ( NumberFormatException e ) {
	    				return 0;
	    			}
	    		} 
	    		else {
	    			return 0;
	    	     }
    
	    	} 
	    	else {
	    		return 0;
	    	}

	    	return deadline;
	}


protected static short getDisposable(boolean bool) {
		return bool ? ((short) 1) : ((short) 0);
}

protected static short getFromDepot(boolean bool) {
	return bool ? (short) (1) : (short) (0);
}


protected static long getAutoCommit(boolean bool) {
	return bool ? (long) (8) : (long)(0);
}

protected static long getAutoAccept(boolean bool) {
	return bool ? (long) (64) : (long)(0);
}


/**
 * Gives codes 1, 2 and 4 for the three tokens isValidChanges accepts, and 0 for anything else.
 */
protected static long getChanges(String c) {
	if(c.equals("CHNG_ALL"))
		return (long)(1);
	if(c.equals("CHNG_SRC"))
		return (long)(2);
	if(c.equals("CHNG_REPAIR"))
		return (long)(4);
	return   (long)(0);
}

protected static long getReboot(String r) {
	if (r.equals("REBOOT_IF_NEC"))
		return (long)(256);

	if (r.equals("REBOOT_YES"))
		return (long)(512);

	if (r.equals("REBOOT_AUTO"))
		return (long)(1024);

	return (long)(0);
}

/**
 * Unlike REBOOT_NO and UNDO_NO, TRAN_NO has its own code of 1; an unknown token gives 0.
 */
protected static long getTransactional(String t) {
	if (t.equals("TRAN_NO"))
		return (long)(1);

	if (t.equals("TRAN_IF_NEC"))
		return (long)(2);

	if (t.equals("TRAN_YES"))
		return (long)(4);

	return (long) (0);
}

protected static long getUndo(String u) {
	if (u.equals("UNDO_YES"))
		return (long) (16);

	if (u.equals("UNDO_IF_POS"))
		return (long) (32);
		
	if (u.equals("UNDO_TRANS"))
		return (long) (128);

	return (long)(0);
}

/**
 * 0x20000 is 131072.
 */
protected static long getDependency(boolean bool) {
	return bool ? 0x20000 : 0;

}



/**
 * True when the package exists and built() returns true. It is also true when the lookup fails
 * with the message "EntryNotFound", which getSpo produces only when its first lookup threw
 * ExEntryNotFound. Any other failure, or a package that exists but is not built, gives false.
 */
public static boolean areDepotOptionsEnabled(String name) {

		boolean aoEnabled = false;
			try {
				if (getSpo(name).built()) {
				  aoEnabled = true;
				}
			} catch (Throwable e) {
				if ("EntryNotFound".equals(e.getMessage())) {
					aoEnabled = true;
     			} else {
				  aoEnabled = false;
				}
			}
		return aoEnabled;
	}


	/**
	 * Looks the name up as given. On any failure it swaps the first '^' for '.', or, if there is
	 * no '^', the first '.' for '^', and looks up once more. For example "pkg^1.0" is retried as
	 * "pkg.1.0". The error message depends only on the type of the first failure.
	 */
	protected static Spo getSpo(String sp_name) throws ExecuteOperationException {
        Dir d_object = Dir.getDir();

        Spo ret_spo=null;
        try
        {
            ret_spo = SpoHelper.narrow(d_object.lookupInstance("SoftwarePackage",sp_name));
        }
		catch (Throwable firstError)
		{
            // retry with the other name separator
            char sep1 = '^';
            char sep2 = '.';
		   	int indexSep = sp_name.indexOf(sep1);
			if (indexSep == -1) {
               sep1 = '.';
               sep2 = '^';
			   indexSep = sp_name.indexOf(sep1);
			   // A name with neither separator cannot be retried, so the first failure is reported
			   // at once.
			   if (indexSep == -1)
			       throw new ExecuteOperationException(firstError instanceof ExEntryNotFound ? "EntryNotFound" : "----");
            }


		   	String pim = sp_name.substring(0,indexSep);
		   	String part_pim = sp_name.substring(indexSep+1);

            try {
   	         	ret_spo = SpoHelper.narrow(d_object.lookupInstance("SoftwarePackage",pim+sep2+part_pim));
			} catch (Throwable retryError) {
            	if (firstError instanceof ExEntryNotFound)
	            	throw new ExecuteOperationException("EntryNotFound");
				else
	            	throw new ExecuteOperationException("----");
			}
       }
       return ret_spo;
    }

		/**
		 * Returns false for null. Names starting with "$(" pass unchecked. Otherwise a '.' or '^'
		 * is required, and the version part from sp_split_name must be 1-16 characters with no
		 * empty dot segment, no leading or trailing dot and none of the listed characters. For
		 * example "app.1.0" passes, while "app." and "app.1..0" fail.
		 */
		public static boolean isValidSP(String sp_name)
 	{
		if (sp_name == null)
		   return false;
		
		// Accept mask: SD task possible parameter used as SD MO.   
		if (sp_name.indexOf("$(") == 0)
		   return true;
		// ^ (caret) is also accepted as separator
		if ((sp_name.indexOf(".") == -1) && (sp_name.indexOf("^") == -1))
		   return false;
		
		// Writes the shared static field, so each call that gets this far overwrites the value
		// left by the previous one.
		version = sp_split_name(sp_name);
		if (version.length()==0)
			return false;
		
		if (version.length()>16)
			return false;
			
		if (version.indexOf("..") != -1)
			return false;
		
		if ((version.endsWith(".")==true) || (version.startsWith(".")==true))
			return false;
			
		if ((version.indexOf('*')!=-1)||(version.indexOf('?')!=-1) || (version.indexOf('!')!=-1)|| (version.indexOf(',')!=-1) || (version.indexOf(' ')!=-1) || (version.indexOf(';')!=-1)|| (version.indexOf(':')!=-1) || (version.indexOf('^')!=-1) || (version.indexOf('\'')!=-1) || (version.indexOf('\"')!=-1))
			return false;
		
		return true;
 	}

		/**
		 * Drops everything from the first '#'. It then prefers '^' when it is not at position 0
		 * and otherwise uses the first '.', returning the text after the chosen separator. For
		 * example "app^1.0#x" gives "1.0" and "^a.b" gives "b". If no usable separator is found,
		 * the result is "".
		 */
		public static String sp_split_name(String name)
		{
			String pname = null;
			String version = "";

			if (name.indexOf('#')!=-1)
				pname = name.substring(0,name.indexOf('#'));
			else
				pname = name;

			char[] sp_name_separators = {'^','.'};
			int index = 0;
			for ( int i = 0; i < sp_name_separators.length; i++)
				if (pname.indexOf(sp_name_separators[i])!=-1)
				{
					index = pname.indexOf(sp_name_separators[i]);
					if (index != 0)
					  break;
				}
			if (index != 0)
			{
			 pname.substring(0,index);
			 version = pname.substring(index+1);
			}
			
			return version;
		}

/**
 * Looks the package up by its exact name, without getSpo's separator retry, and returns at once if
 * it allows lenient distribution. Otherwise every target must be a subscriber of the package's
 * profile manager, either by its full label or by the label cut at the first '#'. The first target
 * that does not match raises the localized SWD_NO_LENIENT_ATTRIBUTE message with the package name.
 * An empty targets array passes.
 */
protected void checkLenient(String sp_name, ObjectLabel[] targets) throws ExecuteOperationException {

		Dir d_object = null;
		ProfileOrganizer organizer = null;
		Subscribee subscriber = null;
		ObjectLabel[] subscribers =  null;
		Hashtable subscriberLabels = null;

		d_object = Dir.getDir();
		trace.trace(4,"entered in checkLenient");
		try {
		  Spo sp_spo = SpoHelper.narrow(d_object.lookupInstance("SoftwarePackage", sp_name));
		  if (sp_spo.lenient_distribution()) {
		  	trace.trace(4,"is lenient!!");
		  	return;
		  }
		  else {
		   trace.trace(4,"not lenient");
		  }

			ProfileBase sp = (ProfileBase)sp_spo;

	     organizer = sp.profile_organizer();
		 PolicyDrivenBase policy_based = ProfileOrganizerHelper.narrow (organizer);
		 String tmr_name = TMFUtils.getTMR(organizer);	
		 // The profile manager is found by the label "<organizer label>#<TMR name>".
		 String target_id1 = policy_based.label()+"#"+tmr_name;
		 subscriber = (Subscribee) ProfileManagerHelper.narrow(d_object.lookupInstance("ProfileManager",  target_id1));
		 subscribers = subscriber.get_subscription_endpoints();
		 subscriberLabels = new Hashtable();
		 for (int i = 0 ; i < subscribers.length;i++) {
		  trace.trace(4,"adding subscriber: "+subscribers[i].label);
		  // Only the keys are used for matching; the empty-string value just marks presence.
		  subscriberLabels.put(subscribers[i].label,"");
		 }

		 for (int j = 0; j <targets.length;j++) {
		  // found is set to true when the target is matched.
		  boolean found = false;
		  trace.trace(4,"checking for target: "+targets[j].label);
		  	if (subscriberLabels.get(targets[j].label) != null) {
		  	 trace.trace(4,"target found!");
		  		found  = true;
		  	}
			if (found == false) {
			   int index = targets[j].label.indexOf('#');
				if (index != -1) {
				   String region = targets[j].label.substring(0,index); // label without the region
		  	 	  trace.trace(4,"target not found, it contains the region, try with "+region);
					if (subscriberLabels.get(region) != null) {
		  	 		trace.trace(4,"target found!");
		  			found = true;
					}
				}
		   }
		   if (found == false) {
	   		// The shared static formatter takes a new pattern each time it is used, so its pattern
	   		// always reflects the last caller.
	   		formatter.applyPattern(resources.getString("SWD_NO_LENIENT_ATTRIBUTE"));
			 Object[] insertValues2 = new Object[1];
			 insertValues2[0] = sp_name;
			 throw (new ExecuteOperationException(formatter.format(insertValues2)));
		   }
		 }
		} catch (Exception e) {
			trace.trace(4,"exception, rethrow");
			throw (new ExecuteOperationException(e.getMessage()));
		}

	}

/**
 * Per-instance tracer, used only by checkLenient at level 4.
 */
private Trace trace = new Trace("SwdParametersValidator");
public static final String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
/**
 * Stays null if loading in the static initializer fails, and checkLenient needs it to build its
 * error message.
 */
public static ListResourceBundle resources = null;
public static MessageFormat formatter = new MessageFormat("");

/**
 * Holds the version part of the last name that isValidSP split.
 */
public static String version = "";


	static {
		// The static initializer runs once when the class loads. If the bundle is missing, or is
		// not a ListResourceBundle, it only prints a message and resources stays null.
		formatter.setLocale(Locale.getDefault());

		try {

			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources", 
			Locale.getDefault() );
					
		} catch (Exception e) {
			System.out.println("From Software Distribution plugin - Resources could not be loaded."+e);
		}
	}

}
