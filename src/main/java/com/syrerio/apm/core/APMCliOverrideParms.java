/*
 * Applies command-line style overrides, held as a table of name-to-string values, onto an
 * ActivityPlan and its FrequencyInformation, checking each value's syntax and the consistency of
 * dates and recursion settings. A caller builds the object with the parameter table and a table of
 * accepted names. It may call setTimeZone so absolute dates get shifted, and may call
 * validateParameters to reject unknown names, then calls overrideParameters with the target plan
 * and an optional reference plan. overrideParameters reads each known key, converts it and writes
 * it to the plan, mostly only when the value is absent or different. Syntax failures all go
 * through one private helper that always throws InvalidParameterException, while consistency
 * failures throw a plain Exception whose message comes from Logger; every date conversion shares
 * one formatter, one calendar and the timezone field.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.util.APMError;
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
 * 
 * This class provide a set of utility methods to override
 * activity plan parameters when submitting a plan.
 * 
 */

public class APMCliOverrideParms {

    public final static String bin_copyright = "\n\n" +
        "Licensed Materials - Property of Example Vendor \n" +
        "5698-SWD \n" +
        "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" + 
        "\n";
    
    // List of APM CLI parameters name
    static public String NAME                  = "name";  
    /**
     * Each constant is a key looked up in the parameter table, and overrideParameters casts the
     * value found under it to String.
     */
    static public String TARGETS               = "targets";
    static public String PRIORITY              = "priority";
    static public String MAIL_ADDRESS          = "mail_address";
    static public String POST_NOTICE           = "post_notice";
    static public String SUBMIT_PAUSED         = "submit_paused";
    static public String START_NOT_BEFORE      = "start_not_before";
    static public String COMPLETE_NOT_AFTER    = "complete_not_after";
    static public String STOP_ON_ERROR         = "stop_plan_on_error";
    static public String CANCEL_AT_CUTOFF      = "cancel_at_cutoff";
    static public String RECURSION_TYPE        = "recursion_type";
    static public String RECURSION_DATA        = "recursion_info";
    static public String EXPIRATION_DATE       = "expiration_date";
    static public String STOP_ON_OVERLAP       = "stop_on_overlap";
    static public String STOP_REC_ON_ERROR     = "stop_rec_on_error_level";
    static public String TARGET_RESOLUTION     = "target_resolution";
    static public String DESCRIPTION           = "description";
    static public String PREEVAL_CONDITIONS    = "pre_eval_conditions";
    static public String NOTIFY_DATE           = "notify_date";
    
    // List of APM CLI recursion type
    static public String TIME_INTERVAL         = "ti";
    static public String DATE_INTERVAL         = "di";
    static public String DAYS_OF_WEEK          = "dow";
    static public String DAYS_OF_MONTH         = "dom";
    /**
     * Recursion type codes are compared case-sensitively with equals. "nr" turns recursion off,
     * and ti, di, dom and dow map to the four FrequencyInformation types.
     */
    static public String NO_RECURSION          = "nr";
    static public String ONLY_RECURSION        = "r";
    /**
     * A lone dash clears a setting: it nulls the mail address, the notify date, complete_not_after
     * and the expiration date. For start_not_before it instead replaces an existing date with the
     * current time.
     */
    static public String NOTHING               = "-";
    /**
     * STATIC and DYNAMIC are matched case-insensitively for target_resolution only, setting
     * dynamic target resolution to false or true.
     */
    static public String STATIC                = "static";
    static public String DYNAMIC               = "dynamic";
    
    // Contains the parameter to override
    private Hashtable planParameters_ = null;
    
    // Contains list of valid parameters
    private Hashtable validParameters_ = null;
    
    // Used to compute absolute dates from the parameter values
    private GregorianCalendar calendar_ = new GregorianCalendar();
    /**
     * Absolute dates must match year-month-day hours:minutes in this pattern. For notify_date,
     * complete_not_after and expiration_date, a value that fails to parse is then tried as a
     * relative hours:minutes duration.
     */
    private SimpleDateFormat formatter_ = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
    // timezone shift, in minutes, removed from the parameter dates
    private int tz_ = 0;
    private Trace trace = new Trace("APMCliOverrideParms");
    
    /**
     * APM Override parms constructor.
     * 
     * @param hashParms Hashtable containing parameters
     * @param validParms Hashtable containing the valid parameter names
     */
    public APMCliOverrideParms(Hashtable hashParms, Hashtable validParms) {
        // Both tables are kept by reference. validParameters_ is only probed for a non-null value
        // under each name, so any value there marks a name as accepted.
        planParameters_ = hashParms;
        validParameters_ = validParms;
    }
    
   
    /**
     * Walks the parameter table's keys in its enumeration order and throws
     * IllegalArgumentException at the first key that has no entry in the valid-name table. Values
     * are not examined here; their syntax is checked later in overrideParameters. An empty table
     * passes. Keys are cast to String, so a table with non-String keys fails with a
     * ClassCastException.
     */
    public void validateParameters() throws IllegalArgumentException {
        
        // First of all, validate parameter
        trace.trace(4, "Validating parameters");
        Enumeration e = planParameters_.keys();
        String p_name = null;
        
        while(e.hasMoreElements()) {            
            p_name = (String) e.nextElement();            
            // Check if the parameters is a valid APM CLI parameter
            if(validParameters_.get(p_name) == null) {
                // Invalid parameters is used - the user have made a mistake
                throw new IllegalArgumentException("Invalid parameter: " + p_name);
            }            
        }
        
    }
    
    /**
     * @param plan The plan to update with the parameters
     */
    public void overrideParameters(ActivityPlan plan) throws Exception {
        // With no reference plan, recursion settings and the start_not_before fallback come from
        // the plan itself, and the notify date is not compared with any pattern's
        // complete_not_after.
        overrideParameters(null, plan);
    }
    
    /**
     * @param planPattern The plan used as reference, may be null
     * @param plan The plan to update with the parameters
     */
    public void overrideParameters(ActivityPlan planPattern, ActivityPlan plan) throws Exception {
        
        // Override parameters
        trace.trace(4, "overriding parameters");
        
        // 0- Pre-evaluation conditions -----------------------------------------
        String p_value = (String) planParameters_.get(PREEVAL_CONDITIONS);
        // Pre-evaluation conditions are copied as given, without any syntax check.
        if (p_value != null) plan.setPreEvaluateConditions(p_value);
        
        // 1- Generic activity plan ---------------------------------------------
        p_value = (String) planParameters_.get(NAME);
        // Name and description are applied whenever present, with no check of their content.
        if (p_value != null) {
            plan.rename(p_value);
        }
        
        p_value = (String) planParameters_.get(DESCRIPTION);
        if (p_value != null) {
            plan.setDescription(p_value);
        }               
                
        // ----------------------------------------------------------------
        // MANAGE notify_date option
        // ----------------------------------------------------------------
        p_value = (String) planParameters_.get(NOTIFY_DATE);
        // notify_date accepts three forms. A dash clears both the absolute and the relative notify
        // date, a full date-time sets the absolute date, and hours:minutes sets the relative date.
        // Any other form ends in InvalidParameterException.
        if (p_value != null) {
        	trace.trace(4,"p_value"+p_value);
        	try {
			    if(p_value.equals(NOTHING)) {		       
			        if(plan.getAbsoluteNotifyDate() != null)
			            plan.setAbsoluteNotifyDate(null);
			        if(plan.getRelativeNotifyDate() != null)
			            plan.setRelativeNotifyDate(null);
			    } else {
			        try {
					Date tmpDate = formatter_.parse(p_value);
					// Compute notify_date in Absolute Date
					calendar_.clear();
					// The shared calendar is cleared and reloaded for each conversion, so no
					// earlier date conversion carries into this one.
					calendar_.setTime(tmpDate);
					// time whithout the timezone shift
					int hours = -tz_/60;
					// hours and minutes both take the sign opposite to tz_, so the shift is
					// subtracted. For example, tz_ = 90 gives hours -1 and minutes -30, and tz_ =
					// -90 gives hours 1 and minutes 30. tz_ = 0 leaves the parsed time unchanged.
					int minutes = -(tz_ > 0 ? tz_ % 60 : -((-tz_) % 60));
					trace.trace(4,"tz: "+tz_+", hours: "+hours+", minutes: "+minutes);
					calendar_.add(GregorianCalendar.HOUR, hours);
					calendar_.add(GregorianCalendar.MINUTE, minutes);			
					
					// The absolute date is written only when it is absent or differs from the
					// shifted time.
					if (plan.getAbsoluteNotifyDate() == null) {				
					    plan.setAbsoluteNotifyDate(calendar_.getTime());
					} else { // always update value
					    if (!plan.getAbsoluteNotifyDate().equals(calendar_.getTime()))					
					        plan.setAbsoluteNotifyDate(calendar_.getTime());
					}
			        } catch(Exception e) {
			            // A parse failure is read as a relative duration. For example, "2:30"
			            // splits at the first colon into hours 2 and minutes 30, and the original
			            // string is stored unchanged.
			            trace.trace(4, "perhaps relative not_after...");
			            int index = p_value.indexOf(':');
			            if(index != -1) { 
			                int hours = 0; 
			                int minutes = 0;
			                try {
			                    hours = Integer.parseInt(p_value.substring(0,index));
			                    minutes = Integer.parseInt(p_value.substring(index + 1));
			                    // Hours must be non-negative and minutes must be 0 to 59, so
			                    // "1:75" or "-1:00" is rejected. The helper's exception is caught
			                    // just below and thrown again through the helper, so the caller
			                    // sees the same exception type either way.
			                    if((minutes < 0 || minutes > 59) || (hours < 0)) {				    
			                        throwsInvalidParameterException(NOTIFY_DATE);
			                    }
			                } catch(Exception ex) {			
			                    throwsInvalidParameterException(NOTIFY_DATE);
			                }
			                trace.trace(4,"p_value"+p_value);
			                plan.setRelativeNotifyDate(p_value);
			                trace.trace(4,"p_value"+plan.getRelativeNotifyDate());
			            } else {
			                // No colon means the value matches neither the date-time form nor the
			                // relative form.
			                throwsInvalidParameterException(NOTIFY_DATE);
			            }   
			        }
			    }
            } catch(Exception e2) {
    			// Any failure inside the block, including the helper's own
    			// InvalidParameterException, is turned into one INVALID_SYNTAX error for
    			// notify_date.
    			trace.trace(2, "Unable to parse notify_date");
    			trace.printStackTrace(4, "Stack trace :", e2);
    			throwsInvalidParameterException(NOTIFY_DATE);
            }


            // This checks whatever absolute notify date the plan now holds. A relative value given
            // while an older absolute date is still set, and already past, also fails here.
            Date now = new Date(); // actual date
            if(plan.getAbsoluteNotifyDate() != null &&
               plan.getAbsoluteNotifyDate().before(now)){
               throw new Exception(Logger.getInstance().getExMsg("NOTIFYDATE_BEFORE_STARTTIME"));
            }
            
            Date completeDate = null;
            // The notify date is compared with the reference plan's complete_not_after, not the
            // plan's own, and this happens before this call applies complete_not_after further
            // down. With no reference plan the check is skipped. The assignment inside the
            // condition runs only once the earlier terms hold.
            if(
            		plan.getAbsoluteNotifyDate() != null &&
                    planPattern != null &&
                    (completeDate = planPattern.getAbsoluteCompleteNotAfter()) != null &&
                     plan.getAbsoluteNotifyDate().after(completeDate))
                throw new Exception(Logger.getInstance().getExMsg("COMPLETETIME_BEFORE_NOTIFYDATE"));
        	
        }
        
        // The ActivityPlan LOW, HIGH and NORMAL words map case-insensitively to 10, 30 and 20. The
        // initial 20 is never applied for an unknown word, because the helper always throws.
        p_value = (String) planParameters_.get(PRIORITY);
        if (p_value != null) {
            int priority = 20;
            if(p_value.equalsIgnoreCase(ActivityPlan.LOW)) {
                priority = 10;
            } else if(p_value.equalsIgnoreCase(ActivityPlan.HIGH)) {
                priority = 30;
            } else if(p_value.equalsIgnoreCase(ActivityPlan.NORMAL)) {
                priority = 20;
            } else {
                throwsInvalidParameterException(PRIORITY);
            }
            if(plan.getPriority() != priority)
                plan.setPriority(priority);
        }
        
        p_value = (String) planParameters_.get(MAIL_ADDRESS);
        if (p_value != null) {
            // A dash removes the address; any other text is stored as given, without any format
            // check.
            if(p_value.equals(NOTHING)) {
                if(plan.getMailAddress() != null)
                    plan.setMailAddress(null);
            } else {
                if(plan.getMailAddress() != null) {
                    if(!p_value.equals(plan.getMailAddress()))
                        plan.setMailAddress(p_value);
                } else {
                    plan.setMailAddress(p_value);
                }
            }
        }
        
        p_value = (String) planParameters_.get(POST_NOTICE);
        if (p_value != null) {
            // Only y or n, in either case, is accepted. The same rule holds for submit_paused and
            // cancel_at_cutoff.
            boolean p_postNotice       = false;
            if(p_value.equalsIgnoreCase("y")) {
                p_postNotice = true;
            } else if(p_value.equalsIgnoreCase("n")) {
                p_postNotice = false;
            } else {
                throwsInvalidParameterException(POST_NOTICE);
            }
            if(p_postNotice != plan.postNotice())
                plan.setPostNotice(p_postNotice);
        }
        
        p_value = (String) planParameters_.get(SUBMIT_PAUSED);
        if (p_value != null) {
            boolean p_status      = false;
            if(p_value.equalsIgnoreCase("y")) {
                p_status = true;
            } else if(p_value.equalsIgnoreCase("n")) {
                p_status = false;
            } else {
                throwsInvalidParameterException(SUBMIT_PAUSED);
            }
            
            if(p_status != plan.isSubmittedPaused())
                plan.setSubmittedPaused(p_status);
        }
        
        /* ---------------------------------------------------------------
         * Manage 'start_not_before' parameters
         * ---------------------------------------------------------------
         */
        p_value = (String) planParameters_.get(START_NOT_BEFORE);
        if (p_value != null) {
            
            /////////////////////////////////////////////////////////////////
        	trace.trace(4, "Manage 'start_not_before' option "+p_value);
            /////////////////////////////////////////////////////////////////
            
        	try {
		    // A dash replaces an existing start_not_before with the current time and leaves an
		    // absent one absent. This option has no relative form, so any value that is neither a
		    // dash nor a full date-time fails.
		    if(p_value.equals(NOTHING)) {
			// '-' resets the date to now
			if(plan.getStartNotBefore() != null)
			    plan.setStartNotBefore(new Date());
			} else {
				Date tmpDate = formatter_.parse(p_value);
	            
	            // Compute start_not_before in Absolute Date
	            calendar_.clear();
	            calendar_.setTime(tmpDate);
	            
	            // time whithout the timezone shift
	            int hours = -tz_/60;
	            int minutes = -(tz_ > 0 ? tz_ % 60 : -((-tz_) % 60));
	            
	            trace.trace(4,"tz: "+tz_+", hours: "+hours+", minutes: "+minutes);
	            calendar_.add(GregorianCalendar.HOUR, hours);
	            calendar_.add(GregorianCalendar.MINUTE, minutes);
	            
	    	    if((plan.getStartNotBefore()) != null) {
			    if(!plan.getStartNotBefore().equals(calendar_.getTime()))
					plan.setStartNotBefore(calendar_.getTime());
			} else {
			    plan.setStartNotBefore(calendar_.getTime());
			}
			}
			} catch(Exception e) {
			    // Parse failures and the helper's errors all end here as INVALID_SYNTAX for
			    // start_not_before.
			    trace.trace(2, "Unable to parse start not before");
			    trace.printStackTrace(4, "Stack trace :", e);
			    throwsInvalidParameterException(START_NOT_BEFORE);
			}
        }
        
        // ----------------------------------------------------------------
        // MANAGE complete_not_after option
        // ----------------------------------------------------------------
        p_value = (String) planParameters_.get(COMPLETE_NOT_AFTER);
        // The same three forms as notify_date apply here. A dash clears both values, a full
        // date-time sets the absolute value after the timezone shift, and hours:minutes sets the
        // relative value.
        if (p_value != null) {
            
            /////////////////////////////////////////////////////////////////
        	trace.trace(4, "Manage 'complete_not_after' option "+p_value);
            /////////////////////////////////////////////////////////////////
            
        	try {
		    if(p_value.equals(NOTHING)) {		       
			if(plan.getAbsoluteCompleteNotAfter() != null)
			    plan.setAbsoluteCompleteNotAfter(null);
			if(plan.getRelativeCompleteNotAfter() != null)
			    plan.setRelativeCompleteNotAfter(null);
			} else {
			    try {
				// Compute complete_not_after in Absolute value
					
				Date tmpDate = formatter_.parse(p_value);
				// Compute complete_not_after in Absolute Date
				calendar_.clear();
				calendar_.setTime(tmpDate);
				// time whithout the timezone shift
				int hours = -tz_/60;
				int minutes = -(tz_ > 0 ? tz_ % 60 : -((-tz_) % 60));
				trace.trace(4,"tz: "+tz_+", hours: "+hours+", minutes: "+minutes);
				calendar_.add(GregorianCalendar.HOUR, hours);
				calendar_.add(GregorianCalendar.MINUTE, minutes);
				
				if (plan.getAbsoluteCompleteNotAfter() == null) {				
				    plan.setAbsoluteCompleteNotAfter(calendar_.getTime());
				} else { // always update value
				    if (!plan.getAbsoluteCompleteNotAfter().equals(calendar_.getTime()))					
					plan.setAbsoluteCompleteNotAfter(calendar_.getTime());
				}
					
				} catch(Exception e) {
					// The relative fallback uses the same rules as notify_date: hours must be
					// non-negative and minutes 0 to 59, and the string is stored as given.
					trace.trace(4, "perhaps relative not_after...");
					int index = p_value.indexOf(':');
					
					if(index != -1) { 
					    int hours = 0; 
					    int minutes = 0;
					    
					    try {
						hours = Integer.parseInt(p_value.substring(0,index));
						minutes = Integer.parseInt(p_value.substring(index + 1));
						if((minutes < 0 || minutes > 59) || (hours < 0)) {
						    throwsInvalidParameterException(COMPLETE_NOT_AFTER);
						}
					    } catch(Exception ex) {
						throwsInvalidParameterException(COMPLETE_NOT_AFTER);
					    }
					    
					    plan.setRelativeCompleteNotAfter(p_value);
					} else {
					    throwsInvalidParameterException(COMPLETE_NOT_AFTER);
					}
					
				}
					
			} 
        	} catch(Exception e) {
    			trace.trace(2, "Unable to parse complete_not_after");
    			trace.printStackTrace(4, "Stack trace :", e);
    			throwsInvalidParameterException(COMPLETE_NOT_AFTER);
        	}
                        
            // Only the absolute value is compared with the current time; a relative value is not
            // checked here.
            Date now = new Date(); // actual date
            if(plan.getAbsoluteCompleteNotAfter() != null &&
               plan.getAbsoluteCompleteNotAfter().before(now)){
               throw new Exception(Logger.getInstance().getExMsg("COMPLETETIME_BEFORE_NOW"));
            }
            
        }
        
        // ----------------------------------------------------------------
        // MANAGE stop_plan_on_error option
        // ----------------------------------------------------------------
        p_value = (String) planParameters_.get(STOP_ON_ERROR);
        if (p_value != null) {
            // A number or a level word is accepted. A number other than APMError ERROR, FATAL or
            // WARNING becomes IGNORE instead of being rejected. A non-number that matches none of
            // the ActivityPlan level words, case-insensitively, throws.
            int level = APMError.IGNORE;
            try {
                // A non-numeric string makes this constructor throw NumberFormatException, which
                // sends level words to the catch block.
                Integer i = new Integer(p_value);
                level = i.intValue();
                if((level != APMError.ERROR) &&
                   (level != APMError.FATAL) &&
                   (level != APMError.WARNING)) {
                    level = APMError.IGNORE;
                }
                
            } catch(NumberFormatException e) {
                if(p_value.equalsIgnoreCase(ActivityPlan.ERROR)) {
                    level = APMError.ERROR;
                } else if(p_value.equalsIgnoreCase(ActivityPlan.FATAL)) {
                    level = APMError.FATAL;
                } else if(p_value.equalsIgnoreCase(ActivityPlan.WARNING)) {
                    level = APMError.WARNING;
                } else if(p_value.equalsIgnoreCase(ActivityPlan.IGNORE)) {
                    level = APMError.IGNORE;
                } else {
                    throwsInvalidParameterException(STOP_ON_ERROR);
                }
            }
            if(level != plan.getStopPlanOnErrorLevel())
                plan.setStopPlanOnErrorLevel(level);
        }
        
        // ----------------------------------------------------------------
        // MANAGE cancel_at_cutoff option
        // ----------------------------------------------------------------
        p_value = (String) planParameters_.get(CANCEL_AT_CUTOFF);
        if (p_value != null) {
            boolean p_cancel = false;
            if(p_value.equalsIgnoreCase("y")) {
                p_cancel = true;
            } else if(p_value.equalsIgnoreCase("n")) {
                p_cancel = false;
            } else {
                throwsInvalidParameterException(CANCEL_AT_CUTOFF);
            }
            // Unlike the other flags, cancel_at_cutoff is written even when it is unchanged.
            plan.setCancelAtCutoff(p_cancel);
        }
        
        // ----------------------------------------------------------------
        // CHECK PRE-CONDITIONS CALENDAR PARAMETERS
        // ----------------------------------------------------------------
        
        String p_recType      = (String) planParameters_.get(RECURSION_TYPE);
        // All recursion-related values are read up front, so the consistency check below can
        // reject them together when the plan ends up non-recursive.
        String p_expDate      = (String) planParameters_.get(EXPIRATION_DATE);
        String p_stopOverlap  = (String) planParameters_.get(STOP_ON_OVERLAP);
        String p_stopRecError = (String) planParameters_.get(STOP_REC_ON_ERROR);
        String p_resolution   = (String) planParameters_.get(TARGET_RESOLUTION);
        String p_recInfo      = (String) planParameters_.get(RECURSION_DATA);
        
        //////////////////////
        boolean hasRecursion = false;
        FrequencyInformation freqInfo = null;
        // recType changes from NORECURSION only through an explicit type code or through existing
        // frequency info.
        int recType = FrequencyInformation.NORECURSION;
        if (p_recType != null) {
            //////////////////////
            if(!p_recType.equals(NO_RECURSION)) {
                if(p_recType.equals(TIME_INTERVAL)) {
                    recType = FrequencyInformation.TIMEINTERVAL;
                } else if (p_recType.equals(DATE_INTERVAL)) {
                    recType = FrequencyInformation.DATEINTERVAL;
                } else if (p_recType.equals(DAYS_OF_MONTH)) {
                    recType = FrequencyInformation.DAYSOFMONTH;
                } else if (p_recType.equals(DAYS_OF_WEEK)) {
                    recType = FrequencyInformation.DAYSOFWEEK;
                } else {
                    throwsInvalidParameterException(RECURSION_TYPE);
                }
                hasRecursion = true;
            }
        } else {
            //////////////////////////////////
            // get param from current calendar
            //////////////////////////////////
        	if (planPattern != null) {
	        	// Without an explicit type, the reference plan decides recursion when it is given,
	        	// and the plan itself does otherwise. hasRecursion comes from isRecursive(), while
	        	// recType comes from the frequency info. A plan that reports recursion but has no
	        	// frequency info therefore keeps recType at NORECURSION and later fails as an
	        	// invalid recursion_type.
	        	freqInfo = planPattern.getFreqInfo(); // if there is already freqInfo     
	            if (freqInfo != null) {
	                recType = freqInfo.getRecursionType();
	            }
	            hasRecursion = planPattern.isRecursive();
            }
            else {
	        	freqInfo = plan.getFreqInfo(); // if there is already freqInfo     
	            if (freqInfo != null) {
	                recType = freqInfo.getRecursionType();
	            }
	            hasRecursion = plan.isRecursive();            	
            }
        }
            
        //////////////////////////////////
        // Check consistency
        //////////////////////////////////
        // targets is not in this part
        if(!hasRecursion) {
            // With no recursion, supplying any of expiration_date, recursion_info,
            // stop_on_overlap, stop_rec_on_error_level or target_resolution is an error, even with
            // a dash value.
            if (p_expDate != null || p_recInfo != null || 
                p_stopOverlap != null || p_stopRecError != null || p_resolution != null) {
                throw new Exception(Logger.getInstance().getExMsg("NORECURSION_INVALID_PARAM"));
            }
            
            ////////////////////////////////
            // we change recursive by no_rec
            ////////////////////////////////
            freqInfo = plan.getFreqInfo(); // if there is already freqInfo
            // The plan leaves this branch with NORECURSION frequency info and empty data. An
            // existing NORECURSION object is kept as it is.
            if(freqInfo != null) {
                if(freqInfo.getRecursionType() != FrequencyInformation.NORECURSION) {
                    plan.setFreqInfo(new FrequencyInformation(FrequencyInformation.NORECURSION, ""));
                }
            } else {
                plan.setFreqInfo(new FrequencyInformation(FrequencyInformation.NORECURSION, ""));
            }
        } else { 
            ////////////////////////////////
            // we have to check interval...
            ////////////////////////////////
            FrequencyInformation freq = null;
            // expBeforeSnb delays the expiration-before-start error until after the parsing try
            // block. Thrown inside that block, the error would be caught as a parse failure,
            // retried as a relative value and reported as INVALID_SYNTAX instead.
            boolean expBeforeSnb = false;
            // New recursion data builds a fresh frequency object from only the type and the data
            // string, and the plan takes that object. Expiration, overlap, error level and
            // resolution on the old object are not carried over unless they are given again below.
            if (p_recInfo != null && !p_recInfo.equals("")) {
                switch(recType) {
                case FrequencyInformation.DAYSOFWEEK: {
                    // A true result from checkTheValuesOfFrequency means the data is rejected for
                    // that type, and each type has its own message key.
                    if(ToolInt.checkTheValuesOfFrequency(FrequencyInformation.DAYSOFWEEK, p_recInfo))
                        throw new Exception(Logger.getInstance().getExMsg("DAYS_OF_WEEK"));
                    break;
                }
                case FrequencyInformation.DAYSOFMONTH: {
                    if(ToolInt.checkTheValuesOfFrequency(FrequencyInformation.DAYSOFMONTH, p_recInfo))
                        throw new Exception(Logger.getInstance().getExMsg("DAYS_OF_MONTH"));
                    break;
                }                
                case FrequencyInformation.DATEINTERVAL: {
                    if(ToolInt.checkTheValuesOfFrequency(FrequencyInformation.DATEINTERVAL, p_recInfo))
                        throw new Exception(Logger.getInstance().getExMsg("DATE_INTERVAL"));
                    break;
                }
                case FrequencyInformation.TIMEINTERVAL: {
                    if(ToolInt.checkTheValuesOfFrequency(FrequencyInformation.TIMEINTERVAL, p_recInfo))
                        throw new Exception(Logger.getInstance().getExMsg("TIME_INTERVAL"));
                    break;
                }                    
                // This is reached when recursion is on but recType stayed NORECURSION.
                default: 
                    throwsInvalidParameterException(RECURSION_TYPE);
                }
                freq = new FrequencyInformation(recType,p_recInfo);
                plan.setFreqInfo(freq);
            } else if(planPattern != null) {
                // With no new data, the reference plan's frequency info is reused. Its type must
                // equal recType, so a recursion_type naming a different type than the pattern
                // holds fails here.
                if(planPattern.getFreqInfo() == null) {
                throw new Exception(Logger.getInstance().getExMsg("RECURSION_INFO_MISSING"));
                }
                freq = planPattern.getFreqInfo();
                
                if(freq.getRecursionType() != recType) {
                    throwsInvalidParameterException(RECURSION_TYPE);
                }
            }
            // With no data and no reference plan, the plan's own frequency info is used under the
            // same type rule.
            if(freq == null && planPattern == null) {
                if(plan.getFreqInfo() == null) {
                    throw new Exception(Logger.getInstance().getExMsg("RECURSION_INFO_MISSING"));
                }
                freq = plan.getFreqInfo();
                
                if(freq.getRecursionType() != recType) {
                    throwsInvalidParameterException(RECURSION_TYPE);
                }
            }
            if(freq == null && planPattern != null) {
                if(planPattern.getFreqInfo() == null) {
                    throw new Exception(Logger.getInstance().getExMsg("RECURSION_INFO_MISSING"));
                }
                freq = planPattern.getFreqInfo();
                
                if(freq.getRecursionType() == FrequencyInformation.NORECURSION) {
                    throwsInvalidParameterException(RECURSION_TYPE);
                }
            }
            
            // ----------------------------------------------------------------
            // MANAGE expiration_date option
            // ----------------------------------------------------------------
            if(p_expDate != null) {
                
            	try {
				    // A dash clears both the absolute and the relative expiration date on freq.
				    if(p_expDate.equals(NOTHING)) {
					if(freq.getAbsoluteExpirationDate() != null)
					    freq.setAbsoluteExpirationDate(null);
					if(freq.getRelativeExpirationDate() != null)
					    freq.setRelativeExpirationDate(null);
					} else {
					
						try {
		
						    Date tmpDate = formatter_.parse(p_expDate);
		
						    // Compute expiration_date in Absolute Date
						    calendar_.clear();
						    calendar_.setTime(tmpDate);
						    
						    // time whithout the timezone shift
						    int hours = -tz_/60;
						    // The same timezone shift as the other absolute dates is applied here.
						    int minutes = -(tz_ > 0 ? tz_ % 60 : -((-tz_) % 60));
						    trace.trace(4,"tz: "+tz_+", hours: "+hours+", minutes: "+minutes);
						    calendar_.add(GregorianCalendar.HOUR, hours);
						    calendar_.add(GregorianCalendar.MINUTE, minutes);
						    
						    if(freq.getAbsoluteExpirationDate() == null) {
								freq.setAbsoluteExpirationDate(calendar_.getTime());
						    } else {
								if(!freq.getAbsoluteExpirationDate().equals(calendar_.getTime()))
								    freq.setAbsoluteExpirationDate(calendar_.getTime());
						    }
		
						    // Look for the start_not_before date in the plan, then in the pattern
						    Date startNotBefore = plan.getStartNotBefore();
						    if(startNotBefore == null && planPattern != null)
							startNotBefore = planPattern.getStartNotBefore();
		
						    Date expDate = freq.getAbsoluteExpirationDate();
		
						    // The expiration must be strictly after start_not_before; equal times
						    // are flagged as well.
						    if(startNotBefore != null) {
		
								trace.trace(4, "expDate: "+startNotBefore.toString());
						    
								// The error is raised once parsing of expiration_date is done.
								if(expDate.before(startNotBefore) || expDate.equals(startNotBefore)) {
								    expBeforeSnb = true;
						
								}
						    }
						    
						} catch(Exception e) {
						    // This is the same relative hours:minutes fallback as for notify_date.
						    // A relative expiration is never compared with start_not_before.
						    trace.trace(4, "perhaps relative not_after...");
			
						    int index = p_expDate.indexOf(':');
						    
						    if(index != -1) { 
							int hours = 0; 
							int minutes = 0;
							
							try {
							    hours = Integer.parseInt(p_expDate.substring(0,index));
							    minutes = Integer.parseInt(p_expDate.substring(index + 1));
							    if((minutes < 0 || minutes > 59) || (hours < 0)) {				    
								throwsInvalidParameterException(EXPIRATION_DATE);
							    }
							} catch(Exception ex) {			
							    throwsInvalidParameterException(EXPIRATION_DATE);
							}
							
							freq.setRelativeExpirationDate(p_expDate);
						    
						    } else {
							throwsInvalidParameterException(EXPIRATION_DATE);
						    }
						    
						}
				    
					} 
    		
            	} catch(Exception e) {
            		// Every parse or range failure for expiration_date ends here as
            		// INVALID_SYNTAX.
            		trace.trace(2, "Unable to parse expiration_date");
            		trace.printStackTrace(4, "Stack trace :", e);
        			throwsInvalidParameterException(EXPIRATION_DATE);
            	}            
                // The flagged error is thrown outside the try block, so it keeps its own message.
                if(expBeforeSnb)
                    throw new Exception(Logger.getInstance().getExMsg("EXPDATE_SNB_INVALID"));
            } else { // check the consistency of the existing expiration_date
                
                // The date fields exists in the plan
                Date startNotBefore = plan.getStartNotBefore();
                // Without a new expiration value, the existing absolute expiration on freq is
                // still checked against the current start_not_before. Changing only
                // start_not_before can therefore fail here.
                if(startNotBefore == null && planPattern != null)
                    startNotBefore = planPattern.getStartNotBefore();
                    
                if(startNotBefore != null) {
                    Date expDate = freq.getAbsoluteExpirationDate();
                                        
                    if(expDate != null) {
                        if(expDate.before(startNotBefore) || expDate.equals(startNotBefore)) {
                            throw new Exception(Logger.getInstance().getExMsg("EXPDATE_SNB_INVALID"));                            
                        }
                        
                    }
                }
            }
            
            // ----------------------------------------------------------------
            // MANAGE stop_on_overlap option
            // ----------------------------------------------------------------
            trace.trace(4, "p_stopOverlap =" + p_stopOverlap);
            if(p_stopOverlap != null) {
                
                // Only y or n, in either case, is accepted. The initial true never survives a bad
                // value, because the helper throws.
                boolean p_stopV = true;
                if(p_stopOverlap.equalsIgnoreCase("n")) {
                    p_stopV = false;
                } else if(p_stopOverlap.equalsIgnoreCase("y")) {
                    p_stopV = true;
                } else {
                    throwsInvalidParameterException(STOP_ON_OVERLAP);
                }
                
                if(freq.getStopOnOverlap() != p_stopV)
                    freq.setStopOnOverlap(p_stopV);
            }
            
            // ----------------------------------------------------------------
            // MANAGE stop_rec_on_error option
            // ----------------------------------------------------------------
            if(p_stopRecError != null) {
                // The same number-or-word rules as stop_plan_on_error apply here, with the result
                // written to freq instead of the plan.
                int levelStop = APMError.IGNORE;
                
                try {
                    Integer i = new Integer(p_stopRecError);
                    levelStop = i.intValue();
                    if(! ( (levelStop == APMError.ERROR) ||
                           (levelStop == APMError.FATAL) ||
                           (levelStop == APMError.WARNING) ) ) {
                        levelStop = APMError.IGNORE;
                    }
                } catch(NumberFormatException e) {
                    if(p_stopRecError.equalsIgnoreCase(ActivityPlan.ERROR))
                        levelStop = APMError.ERROR;
                    else if(p_stopRecError.equalsIgnoreCase(ActivityPlan.FATAL))
                        levelStop = APMError.FATAL;
                    else if(p_stopRecError.equalsIgnoreCase(ActivityPlan.WARNING))
                        levelStop = APMError.WARNING;
                    else if(p_stopRecError.equalsIgnoreCase(ActivityPlan.IGNORE))
                        levelStop = APMError.IGNORE;
                    else
                        throwsInvalidParameterException(STOP_REC_ON_ERROR);
                }
                if(freq.getStopOnErrorLevel() != levelStop)
                    freq.setStopOnErrorLevel(levelStop);
            }
            
            // ----------------------------------------------------------------
            // MANAGE target_resolution option
            // ----------------------------------------------------------------
            if(p_resolution != null) {
                // if resolution is true; it means that it's dynamic
                
                if(p_resolution.equalsIgnoreCase(DYNAMIC))
                    freq.setDynamicTargetResolution(true);
                else if(p_resolution.equalsIgnoreCase(STATIC))
                    freq.setDynamicTargetResolution(false);
                else
                    throwsInvalidParameterException(TARGET_RESOLUTION);
            }
            
            // freq is attached to the plan at the end, whatever its source. Frequency info taken
            // from the reference plan, with the overrides above applied to it, becomes the plan's
            // frequency info.
            plan.setFreqInfo(freq);
        }
    }
    
    /**
     * Sets the timezone shift, in minutes, for these APM Cli Parms.
     */
    public void setTimeZone(int tz) {
        // The shift applies only to conversions in later overrideParameters calls. It defaults to
        // 0, so dates are used as parsed. The value is in minutes; for example, 60 moves every
        // absolute date back one hour.
        tz_ = tz;
    }    

    /////////////////////////////////////////////
    // methods to throw invalid parameter exception
    ////////////////////////////////////////////
	private void throwsInvalidParameterException(String paramName) {
		// This helper always throws, so no caller continues past it, and the parameter name fills
		// the INVALID_SYNTAX message. InvalidParameterException is unchecked and extends
		// IllegalArgumentException, so it is also caught by the catch (Exception) blocks around
		// the date parsing, which call the helper again.
		trace.trace(2, "Invalid parameter syntax: " + paramName);
		Object[] data = {paramName};
		String message = Logger.getInstance().getExMsg("INVALID_SYNTAX", data);
		throw new InvalidParameterException(message);
	}
    
}
