/*
 * Applies command-line overrides, held as a table of string values keyed by parameter name, to an
 * activity plan. A caller builds the object with the overrides and a table of allowed names, and
 * may call validateParameters to reject unknown names. It then sets the time-zone offset and calls
 * overrideParameters. Each recognised value is parsed, checked and written to the target plan;
 * recurrence settings that are not given come from an original plan or, without one, from the
 * target itself. Syntax errors surface as InvalidParameterException through one helper, while rule
 * violations such as an expiry before the start throw a plain Exception with a message from
 * Logger.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.ToolInt;
import com.syrerio.apm.util.Trace;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * This class is for customization of activity plan when
 * it is submitted through the command line.
 * 
 */
public class APMCliOverrideParms {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n" + "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

  /**
   * Keys looked up in the override table; every value stored under them must be a String, because
   * each lookup casts its result.
   */
  public static String NAME = "name";
  public static String TARGETS = "targets";
  public static String PRIORITY = "priority";
  public static String MAIL_ADDRESS = "mail_address";
  public static String POST_NOTICE = "post_notice";
  public static String SUBMIT_PAUSED = "submit_paused";
  public static String START_NOT_BEFORE = "start_not_before";
  public static String COMPLETE_NOT_AFTER = "complete_not_after";
  public static String STOP_ON_ERROR = "stop_plan_on_error";
  public static String CANCEL_AT_CUTOFF = "cancel_at_cutoff";
  public static String RECURSION_TYPE = "recursion_type";
  public static String RECURSION_DATA = "recursion_info";
  public static String EXPIRATION_DATE = "expiration_date";
  public static String STOP_ON_OVERLAP = "stop_on_overlap";
  public static String STOP_REC_ON_ERROR = "stop_rec_on_error_level";
  public static String TARGET_RESOLUTION = "target_resolution";
  public static String DESCRIPTION = "description";
  public static String NOTIFY_DATE = "notify_date";
  
  /**
   * Values of recursion_type, mapped in overrideParameters to the numeric recursion codes 4, 3, 1
   * and 2 respectively; they are matched case-sensitively.
   */
  public static String TIME_INTERVAL = "ti";
  public static String DATE_INTERVAL = "di";
  public static String DAYS_OF_WEEK = "dow";
  public static String DAYS_OF_MONTH = "dom";
  
  /**
   * recursion_type value that marks the plan as non-recurring, leaving the recursion code at 0.
   */
  public static String NO_RECURSION = "nr";
  public static String ONLY_RECURSION = "r";
  
  /**
   * Given as a value, this marker clears a date setting rather than being parsed as a date.
   */
  public static String NOTHING = "-";
  
  /**
   * Accepted values of target_resolution, compared ignoring case; dynamic sets dynamic target
   * resolution on the recurrence info, static clears it.
   */
  public static String STATIC = "static";
  public static String DYNAMIC = "dynamic";  
  
  /**
   * The overrides to apply and the table of permitted names; only the keys of the second table
   * matter, since its values are tested just for null.
   */
  private Hashtable planParameters_ = null;
  private Hashtable validParameters_ = null;
  
  /**
   * Shared by every date conversion in this object, so one instance must not convert dates on
   * several threads at once; parsing uses the JVM default time zone before the offset in tz_ is
   * applied.
   */
  private GregorianCalendar calendar_    = new GregorianCalendar();  
  private SimpleDateFormat formatter_    = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  /**
   * Offset in minutes that is subtracted from each parsed date; it stays 0 until setTimeZone is
   * called.
   */
  private int tz_ = 0; 
  
  private Trace trace = new Trace("APMCliOverrideParms");    

  /**
   * Keeps both tables as given; both must be non-null before either public method runs, or a
   * NullPointerException follows.
   */
  public APMCliOverrideParms (
    Hashtable toSet, Hashtable toCompareWith) {
      
    planParameters_ = toSet;
    validParameters_ = toCompareWith;          
  }
  
  public void validateParameters() throws IllegalArgumentException {
    trace.trace(4, "Validating parameters");
    // Checks every override key against the permitted table and stops at the first unknown one, so
    // when several are unknown, the key reported depends on Hashtable enumeration order. An empty
    // override table passes.
    Enumeration e = planParameters_.keys();
    while (e.hasMoreElements()) {
      String key = (String)e.nextElement();
      if (validParameters_.get(key) == null) { 
        throw new IllegalArgumentException("Invalid parameter: " + key);
      }
    }
  }
  
  public void overrideParameters (ActivityPlan target)
    throws Exception {        
    // With no original plan, recurrence settings that are not overridden are read from the target
    // itself.
    overrideParameters (null, target);
  }
  
  /**
   * Works through the parameters in a fixed order: plain plan fields first, then
   * complete_not_after, which is checked against the current time, then the recurrence group. A
   * failure part way leaves the fields already written on target changed.
   */
  public void overrideParameters (ActivityPlan original, ActivityPlan target)
    throws Exception {
    
    trace.trace(4, "overriding parameters");
    
    String val;
    
    // Name
    val = (String)planParameters_.get(NAME);
    if (val != null) {            
      target.rename(val);
    }    
    
    // Description
    val = (String)planParameters_.get(DESCRIPTION);
    if (val != null) {            
      target.setDescription(val);
    }
    
    // Priority: low = 10, normal = 20, high = 30
    val = (String)planParameters_.get(PRIORITY);
    if (val != null) {
      // Starts at normal, and an unknown value throws before the setter is reached; for example,
      // HIGH in any case gives 30, while medium throws.
      int p = 20;
      if (val.equalsIgnoreCase(ActivityPlan.LOW)) {
        p = 10;
      } else if (val.equalsIgnoreCase(ActivityPlan.HIGH)) {
        p = 30;
      } else if (val.equalsIgnoreCase(ActivityPlan.NORMAL)) {
        p = 20;
      } else {
        throwsInvalidParameterException(PRIORITY);
      }      
      if (target.getPriority() != p) {
        target.setPriority(p);
      }
    }
    
    // MailAddress
    val = (String)planParameters_.get(MAIL_ADDRESS);
    if (val != null) {
      // The value - removes the mail address; any other string, including an empty one, is stored
      // as given.
      if (val.equals(NOTHING)) { 
        if (target.getMailAddress() != null) {
          target.setMailAddress(null);
        }
      } else { 
        if (target.getMailAddress()!=null) {
          if (!val.equals(target.getMailAddress())) {
            target.setMailAddress(val);
          }
        } else {
          target.setMailAddress(val);
        }
      }
    }
    
    // postNotice
    val = (String)planParameters_.get(POST_NOTICE);
    if (val != null) {
      boolean b = false;
      // Only y or n, in any case, are accepted; anything else throws.
      if (val.equalsIgnoreCase("y")) {
        b = true;
      } else if (val.equalsIgnoreCase("n")) {
        b = false;
      } else {
        throwsInvalidParameterException(POST_NOTICE);
      }      
      if (b != target.postNotice()) {
        target.setPostNotice(b);
      }
    }
    
    // SubmittedPaused
    val = (String)planParameters_.get(SUBMIT_PAUSED);
    if (val != null) {
      boolean b = false;
      if (val.equalsIgnoreCase("y")) {
        b = true;
      } else if (val.equalsIgnoreCase("n")) {
        b = false;
      } else {
        throwsInvalidParameterException(SUBMIT_PAUSED);
      }      
      if (b != target.isSubmittedPaused()) {
        target.setSubmittedPaused(b);
      }
    }
    
    // startNotBefore
	val = (String)planParameters_.get(START_NOT_BEFORE);
	if (val != null) {
      Date dateVal=null;
      trace.trace(4, "Manage 'start_not_before' option " + val);
      try {
  	    if (val.equals (NOTHING)) { 
  	      if (target.getStartNotBefore() != null) {
	        // With -, an existing start time is replaced by the current time, and a plan with no
	        // start time is left as is.
	        target.setStartNotBefore (new Date ());    
	      }
  	  	} else {
	      /* It represents time in native format
	       * So that we have to convert it to gmt 
		   * before to setting into the Activity Plan 
	       */
      	  dateVal = formatter_.parse(val);
          calendar_.clear();
          calendar_.setTime(dateVal);
      		  
		  // Together these subtract tz_ minutes from the parsed time: tz_ = 90 gives hours -1 and
		  // minutes -30, while tz_ = -330 gives hours 5 and minutes 30.
		  int hours =-tz_/60;
		  int minutes = -(tz_>0?(tz_%60):-(-tz_%60));
          trace.trace(4, "tz: " + tz_ + ", hours: " + hours + ", minutes: " + minutes);
          calendar_.add(GregorianCalendar.HOUR, hours);
          calendar_.add(GregorianCalendar.MINUTE, minutes);		  
		  if (target.getStartNotBefore() != null) {
			if (!target.getStartNotBefore().equals (calendar_.getTime())) {
			  target.setStartNotBefore(calendar_.getTime());			  
			}
		  } else {
		    target.setStartNotBefore(calendar_.getTime());		    
		  }
		}
	  } catch (Exception e) {
	    // Any failure in this block, including a malformed date, is reported as a syntax error for
	    // start_not_before.
	    trace.trace(2, "Unable to parse start not before"); 
	    throwsInvalidParameterException(START_NOT_BEFORE);
	  }
	}
    
    // completeNotAfterAbs
	val = (String)planParameters_.get(COMPLETE_NOT_AFTER);	
	// Also reused later for the parsed expiration date.
	Date dateVal=null;
   
	if (val!=null) {
	  try {  	  
	    // The value - clears both the absolute and the relative limit.
	    if (val.equals (NOTHING)) {
		
		  if (target.getAbsoluteCompleteNotAfter() != null) {
            target.setAbsoluteCompleteNotAfter (null);
		  }
		  if (target.getRelativeCompleteNotAfter() != null) {
            target.setRelativeCompleteNotAfter (null);
		  }			
	    }	
	    else {
	      try{		  
       	    // A value that does not parse as a date is tried next as a relative hours:minutes
       	    // limit.
       	    dateVal = formatter_.parse(val);
            calendar_.clear();
            calendar_.setTime(dateVal);
      		  
		    int hours =-tz_/60;
		    int minutes = -(tz_>0?(tz_%60):-(-tz_%60));
            trace.trace(4, "tz: " + tz_ + ", hours: " + hours + ", minutes: " + minutes);
            calendar_.add(GregorianCalendar.HOUR, hours);
            calendar_.add(GregorianCalendar.MINUTE, minutes);	
			if(target.getAbsoluteCompleteNotAfter() == null) {
			   target.setAbsoluteCompleteNotAfter (calendar_.getTime());
			}
			else if(target.getAbsoluteCompleteNotAfter() !=null &&
				   !(target.getAbsoluteCompleteNotAfter().equals (calendar_.getTime()))) {
			   target.setAbsoluteCompleteNotAfter (calendar_.getTime());
			}		 
		  } catch (Exception e) {       
       	    //try to parse as hours:minutes interval		 
		    int index = val.indexOf(':');
            if (index!=-1)
		    {
			  int hours = 0;
		      int minutes = 0;
			  
			  try{
			    hours = Integer.parseInt(val.substring(0,index));
			    minutes = Integer.parseInt(val.substring(index+1));

		        if (minutes < 0 || minutes > 59 || hours<0)
		          throwsInvalidParameterException(COMPLETE_NOT_AFTER);
			   }
			   catch(Exception exc) {
		          throwsInvalidParameterException(COMPLETE_NOT_AFTER);
			   }			   		   
               target.setRelativeCompleteNotAfter(val);
			}
			else {			   
              throwsInvalidParameterException(COMPLETE_NOT_AFTER);
			} 
		   }			
	    }
	  } catch (Exception e) {
	    // The outer catch turns every failure, including the syntax exceptions thrown inside, into
	    // one INVALID_SYNTAX error for complete_not_after.
	    trace.trace(2, "Unable to parse complete_not_after"); 
	    throwsInvalidParameterException(COMPLETE_NOT_AFTER);
	  }	
	  
	  // Checked outside the try so that a past limit yields its own COMPLETETIME_BEFORE_NOW
	  // message rather than being caught as a syntax error. It tests whatever absolute limit the
	  // target holds afterwards, so a relative value given to a plan that already has a past
	  // absolute limit still fails.
	  Date d = new Date ();	
	  if (target.getAbsoluteCompleteNotAfter() != null &&
	      target.getAbsoluteCompleteNotAfter ().before (d)) {
	    throw new Exception (
	      Logger.getInstance ().getExMsg ("COMPLETETIME_BEFORE_NOW"));
	  }
	}
    
    // stopPlanOnErrorLevel: warning = 1, error = 2, fatal = 3, ignore = -1
    val = (String)planParameters_.get(STOP_ON_ERROR);
    if (val != null) {
      // The numbers 1, 2 and 3 are kept, and any other integer quietly becomes -1, so 5 gives -1;
      // names such as fatal are matched ignoring case, and other text throws.
      int i = -1;
      try {        
        i = new Integer (val).intValue();
        if (i!=2 &&
            i!=3 &&
            i!=1) {
          i = -1;                          
        }
      } catch (NumberFormatException e) {
        if (val.equalsIgnoreCase(ActivityPlan.ERROR)) {
          i = 2 ;
        } else if (val.equalsIgnoreCase(ActivityPlan.FATAL)) {
          i = 3;
        } else if (val.equalsIgnoreCase(ActivityPlan.WARNING)) {
          i = 1;
        } else if (val.equalsIgnoreCase(ActivityPlan.IGNORE)) {
          i = -1;
        } else {
          throwsInvalidParameterException(STOP_ON_ERROR);
        }        
      }      
      if (i != target.getStopPlanOnErrorLevel()) {
        target.setStopPlanOnErrorLevel(i);
      }
    }
    
    // cancelAtCutoff
    val = (String)planParameters_.get(CANCEL_AT_CUTOFF);
    if (val != null) {
      boolean b = false;
      if (val.equalsIgnoreCase("y")) {
        b = true;
      } else if (val.equalsIgnoreCase("n")) {
        b = false;
      } else {
        throwsInvalidParameterException(CANCEL_AT_CUTOFF);
      }      
      if (b != target.cancelAtCutoff()) {
        target.setCancelAtCutoff(b);
      }
    }
    
    // Default Recursion
    String recursionType = (String)planParameters_.get(RECURSION_TYPE);
    String expDate = (String)planParameters_.get(EXPIRATION_DATE);
    String stopOnOverlap = (String)planParameters_.get(STOP_ON_OVERLAP);
    String stopRecOnError = (String)planParameters_.get(STOP_REC_ON_ERROR);
    String targetResolution = (String)planParameters_.get(TARGET_RESOLUTION);
    String recData = (String)planParameters_.get(RECURSION_DATA);
    
    boolean recursive = false;
    // 0 = no recursion, 1 = days of week, 2 = days of month,
    // 3 = date interval, 4 = time interval
    int recType = 0;
    
    // recursionType
    if (recursionType != null) {      
      if (!recursionType.equals (NO_RECURSION)) {
        if (recursionType.equals (TIME_INTERVAL)) {
          recType = 4;
        } else if (recursionType.equals (DATE_INTERVAL)) {
          recType = 3;
        } else if (recursionType.equals (DAYS_OF_MONTH)) {
          recType = 2;
        } else if (recursionType.equals (DAYS_OF_WEEK)) {
          recType = 1;
        } else {
          throwsInvalidParameterException(RECURSION_TYPE);
        } 
        recursive = true;
      } 
    } else { // NO Value for the recursionType  
      // With no recursion_type given, the recursion code and the recurring flag come from the
      // original plan when one was passed, and otherwise from the target; without recurrence info,
      // the code stays 0.
      FrequencyInformation originalFreqInfo = null;	
      if (original != null) {
        originalFreqInfo = original.getFreqInfo();
        if (originalFreqInfo != null) {
          recType = originalFreqInfo.getRecursionType();
        }
        recursive = original.isRecursive ();
      } else {
        originalFreqInfo = target.getFreqInfo();
        if (originalFreqInfo != null) {
          recType = originalFreqInfo.getRecursionType();
        }
        recursive = target.isRecursive ();
      }
    }// else
        
    // A non-recurring plan accepts none of the recurrence-only parameters, and its recurrence info
    // is reset to code 0 with empty data.
    if (!recursive) {
      if (expDate != null || 
          recData != null ||    		      
          stopOnOverlap != null ||
          stopRecOnError != null ||
          targetResolution != null) {        
        throw new Exception (
          Logger.getInstance ().getExMsg ("NORECURSION_INVALID_PARAM"));
      }
      
      FrequencyInformation targetFreqInfo = null;
      targetFreqInfo = target.getFreqInfo();
      if (targetFreqInfo != null) {
        if (targetFreqInfo.getRecursionType()!= 0) {
          target.setFreqInfo(new FrequencyInformation(0, ""));
        }   
      } 
      else {
        target.setFreqInfo(new FrequencyInformation(0, ""));
      }
    }
    else { //recursive plan
   
      //Check and create freq info
    
      FrequencyInformation freqInfo = null;
      // New recurrence data is checked for the chosen code, and a true result from
      // ToolInt.checkTheValuesOfFrequency throws. A code of 0 here, as when the plan recurs but
      // holds no recurrence info, reaches the default branch and throws a syntax error.
      if (recData != null && !recData.equals("")) {            
        
        switch (recType) {
          case 1: // days of week
          if (ToolInt.checkTheValuesOfFrequency(1, recData)) {
            throw new Exception (Logger.getInstance ().getExMsg ("DAYS_OF_WEEK"));
          }
          break;
          
          case 2: // days of month
          if (ToolInt.checkTheValuesOfFrequency(2, recData)) {
            throw new Exception (Logger.getInstance ().getExMsg ("DAYS_OF_MONTH"));
          }
          break;
          
          case 3: // date interval
          if (ToolInt.checkTheValuesOfFrequency(3,recData)) {
            throw new Exception (Logger.getInstance ().getExMsg ("DATE_INTERVAL"));
          }
          break;
          
          case 4: // time interval
          if (ToolInt.checkTheValuesOfFrequency(4,recData)) {
            throw new Exception (Logger.getInstance ().getExMsg ("TIME_INTERVAL"));
          }
          break;
          
          default:
          throwsInvalidParameterException(RECURSION_TYPE);
        }

        freqInfo = new FrequencyInformation(recType, recData);                   
	    target.setFreqInfo(freqInfo);         
      } 
      else {
      	
        //recData is empty: take the recurrence info of the original plan
      
        if (original != null) {
          // The original's recurrence info is reused, and its code must equal the requested one,
          // so recursion_type ti fails when the original holds days of week.
          if (original.getFreqInfo() != null) {            
            freqInfo = original.getFreqInfo();
          } 
          else {
            throw new Exception (
              Logger.getInstance ().getExMsg ("RECURSION_INFO_MISSING"));
          }
                    	
          if (freqInfo.getRecursionType() != recType) {		  
            throwsInvalidParameterException(RECURSION_TYPE);
          }           
        } 
      }
      
      //freqInfo still missing: take it from the original plan, or from target when there is none
      
      if (freqInfo == null && original == null) {
        // Without an original and without new data, the target's own recurrence info is kept and
        // must exist.
        freqInfo = target.getFreqInfo();
        if (freqInfo == null) {
          throw new Exception (
            Logger.getInstance ().getExMsg ("RECURSION_INFO_MISSING"));
        }
      }
      // Here an original exists; its recurrence info must be present and must not carry code 0.
      if (freqInfo == null && original != null) {
          
        if (original.getFreqInfo() != null) {
    	  freqInfo = original.getFreqInfo();
        } 
        else {
          throw new Exception (
            Logger.getInstance ().getExMsg (
          	"RECURSION_INFO_MISSING"));
        }
    	  
        if (freqInfo.getRecursionType () == 0) {
          throwsInvalidParameterException(RECURSION_TYPE);
        }
      }
    
      //recursive plan or data for recurrence was in command line	
		
      //expiration_date
      boolean expBeforeStart = false;
      
		// With no expiration given, an absolute expiration already in the recurrence info must
		// fall strictly after the start time, taken from the target or, when it has none, from the
		// original.
		if (expDate==null) {
		  Date startNotBefore = 
		    target.getStartNotBefore();
		  
		  if (startNotBefore == null && original != null) {
	        startNotBefore = original.getStartNotBefore();
	      }		  		  
		  		  
		  if (startNotBefore != null) {
		    Date expirationDate = freqInfo.getAbsoluteExpirationDate();
			if(expirationDate != null && 
				(expirationDate.before(startNotBefore) || expirationDate.equals(startNotBefore))){
				  throw new Exception (Logger.getInstance ().getExMsg ("EXPDATE_SNB_INVALID"));
			}
		  }
       	}	
	    else if (expDate != null) {
        try {
          // The value - clears both the absolute and the relative expiration.
          if (expDate.equals (NOTHING)) {
            if (freqInfo.getAbsoluteExpirationDate() != null) {
            	freqInfo.setAbsoluteExpirationDate (null);
            }
            if (freqInfo.getRelativeExpirationDate() != null) {
              freqInfo.setRelativeExpirationDate(null);
            }            
          } else {
            try {            	
              // Uses the same offset conversion as the start time; the result is stored, then
              // compared with the effective start time, and an equal time counts as invalid.
              dateVal = formatter_.parse(expDate);
              calendar_.clear();
              calendar_.setTime(dateVal);		      
              int hours =-tz_/60;
              int minutes = -(tz_>0?(tz_%60):-(-tz_%60));
              trace.trace(4, "tz: " + tz_ + ", hours: " + hours + ", minutes: " + minutes);
              calendar_.add(GregorianCalendar.HOUR, hours);
              calendar_.add(GregorianCalendar.MINUTE, minutes);             
              if (freqInfo.getAbsoluteExpirationDate() == null) {
                freqInfo.setAbsoluteExpirationDate (calendar_.getTime());
              } else if (!freqInfo.getAbsoluteExpirationDate().equals(calendar_.getTime())) {
          	    freqInfo.setAbsoluteExpirationDate (calendar_.getTime());
              }
              Date startNotBefore = target.getStartNotBefore();
              if (startNotBefore == null && original != null) {
                 startNotBefore = original.getStartNotBefore();    
              }
              Date expirationDate = freqInfo.getAbsoluteExpirationDate();
              if (startNotBefore != null) {
				trace.trace(4, "expDate: " + startNotBefore.toString());
			    if (expirationDate.before(startNotBefore) || expirationDate.equals(startNotBefore))	{
				  expBeforeStart = true;
			    }
              }
            } catch (Exception e) {       
       	      //try to parse as hours:minutes interval		 
              int index = expDate.indexOf(':');
              if (index!=-1)
              {
                int hours = 0;
                int minutes = 0;
			  
                try{
                  hours = Integer.parseInt(expDate.substring(0,index));
                  minutes = Integer.parseInt(expDate.substring(index+1));
                  
                  if (minutes < 0 || minutes > 59 || hours<0) {
                    throwsInvalidParameterException(EXPIRATION_DATE);
                  }
                }
                catch(Exception exc) {
                  throwsInvalidParameterException(EXPIRATION_DATE);
                }            
                freqInfo.setRelativeExpirationDate(expDate);
              } else {
                throwsInvalidParameterException(EXPIRATION_DATE);
              }
            }
          }// not NOTHING
        } catch (Exception e) {
           // Every failure in this block becomes a syntax error for expiration_date.
           trace.trace(2, "Unable to parse expiration_date");			     
           throwsInvalidParameterException(EXPIRATION_DATE);
        }        	  
      }                   
                          
      // Thrown only after the try, so its own EXPDATE_SNB_INVALID message is not replaced by the
      // syntax error raised in the catch above.
      if (expBeforeStart) {
        throw new Exception (Logger.getInstance ().getExMsg ("EXPDATE_SNB_INVALID"));
      }

      // stopOnOverlap
        
      if (stopOnOverlap != null) {
        // Defaults to true, but any value other than y or n throws before it is used.
        boolean b = true;
        if (stopOnOverlap.equalsIgnoreCase("n")) {
          b = false;
        } else if (stopOnOverlap.equalsIgnoreCase("y")) {
          b = true;
        } else {
          throwsInvalidParameterException(STOP_ON_OVERLAP);
        }
        if (freqInfo.getStopOnOverlap() != b) {
          freqInfo.setStopOnOverlap(b);
        }            
      }
    
      // stopOnErrorLevel in recurrence info 
    
      if (stopRecOnError != null) {
        // Same mapping as stop_plan_on_error, applied to the recurrence info instead of the plan.
        int i = -1;
        try {        
          i = new Integer(stopRecOnError).intValue();
          if (i!=2 &&
              i!=3 &&
              i!=1) {  	
            i = -1;
          }
        } catch (NumberFormatException e) {
          if (stopRecOnError.equalsIgnoreCase(ActivityPlan.ERROR)) {
            i = 2;
          } else if (stopRecOnError.equalsIgnoreCase(ActivityPlan.FATAL)) {        	
            i = 3;
          } else if (stopRecOnError.equalsIgnoreCase(ActivityPlan.WARNING)) {
            i = 1;
          } else if (stopRecOnError.equalsIgnoreCase(ActivityPlan.IGNORE)) {
            i = -1;
          } else {
            throwsInvalidParameterException(STOP_REC_ON_ERROR);
          }        
        }
        if (freqInfo.getStopOnErrorLevel() != i) {		    
          freqInfo.setStopOnErrorLevel(i);
        }	  
      }   
       
      // targetResolution: STATIC or DYNAMIC in recurrence info 
      if (targetResolution != null) {
        if (targetResolution.equalsIgnoreCase(DYNAMIC)) {
          freqInfo.setDynamicTargetResolution(true);
        } else if (targetResolution.equalsIgnoreCase(STATIC)) {
          freqInfo.setDynamicTargetResolution(false);
        } else {
          throwsInvalidParameterException(TARGET_RESOLUTION);
        }    	    	
      }    
      // Written back in every recurring case, including when the info object came from the
      // original or the target.
      target.setFreqInfo(freqInfo);          
    }// Recursive plan             
  }
  
  /**
   * Sets the time zone offset in minutes, used to convert the
   * dates given on the command line.
   * @param tz the time zone offset in minutes
   */
   
  public void setTimeZone (int tz) {
    // Must be set before overrideParameters, since the value is read at each date conversion.
    tz_=tz;
  }
  
  /**
   * Always throws, so code after a call to it in overrideParameters never runs for that value. The
   * message comes from the INVALID_SYNTAX template with the parameter name as its only argument,
   * and the exception is an IllegalArgumentException subtype, so it needs no throws clause.
   */
  private void throwsInvalidParameterException (String parName) {
    trace.trace(2, "Invalid parameter syntax: " + parName);
    Object [] ss = new Object [1];
    ss [0] = parName;
    String msg = Logger.getInstance ().getExMsg (
      "INVALID_SYNTAX", ss);
    throw new InvalidParameterException (msg);
  }
}
