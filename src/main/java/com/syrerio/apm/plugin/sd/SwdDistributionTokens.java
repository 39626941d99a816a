/*
 * Holds the option tokens of a software distribution operation, moves them between fields,
 * parameter tables and stored per-package defaults, and helps run the operation.
 * setDistTokensDefaults resets most token fields. setDistTokens and
 * setDistTokensCustomizedDefaults overwrite fields from a key/value table or from properties
 * stored for a named package, and the two ...ToHashtable methods rebuild tables that leave out
 * empty strings. Setters normalize input, so bad numbers become "" and bad units fall back to a
 * default. Static checks validate table keys, translateParameters shifts dates by a client offset,
 * prepareTargets resolves target labels to object references, and generateReport posts failed
 * checks.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.core.APMMain;
import com.syrerio.apm.core.Report;
import com.syrerio.apm.plugin.APMEngine;
import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdmin.PolicyDrivenBase;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.TMF_Mdist2.PropertiesHelper;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.TMF_SysAdmin.PolicyRegion;
import com.syrerio.framework.TMF_SysAdmin.PolicyRegionHelper;
import com.syrerio.framework.TMF_TNR.IteratorHolder;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.TMF_TNR.ObjectInfoListHolder;
import com.syrerio.framework.TMF_TNR._ResourceStub;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SoftwarePackage.SpoHelper;
import com.syrerio.trm.TMF_Resource.ResourceGroup;
import com.syrerio.trm.TMF_Resource.ResourceManager;
import com.syrerio.trm.TMF_Resource.ResourceManagerHelper;
import com.syrerio.trm.TMF_Resource.resource_list_tHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.Delegate;

/**
 * Mutable token holder that inherits the static validators, the message resources and the
 * formatter used for error texts. Most string fields use "" to mean "not set", and the output
 * tables skip such fields rather than writing empty values.
 */
public class SwdDistributionTokens extends SwdParametersValidator implements ISwdParametersOptionsConstants
{
	/**
	 * Long and short priority spellings that setPriority matches case-insensitively and turns into
	 * the PRTY_ forms before validating.
	 */
	private final String LOW_PRIORITY_STR = "LOW";
	private final String L_PRIORITY_STR = "L";
	private final String MEDIUM_PRIORITY_STR = "MEDIUM";
	private final String M_PRIORITY_STR = "M";
	private final String HIGH_PRIORITY_STR = "HIGH";
	private final String H_PRIORITY_STR = "H";
	/**
	 * Label text. The output methods cut it at the first '#' and keep that shortened value in the
	 * field.
	 */
	protected String label_;
	protected String priority_;
	protected boolean disposable_;
	/**
	 * Either an absolute "yyyy-MM-dd HH:mm" date read as GMT or a relative "HH:mm" interval, or ""
	 * when unset or rejected by setDeadline.
	 */
	protected String deadline_;
	/**
	 * Relative deadline as "HH:mm". It is kept only when both parts parse as integers and is ""
	 * otherwise.
	 */
	protected String relativeDeadline_;
	/**
	 * Start-not-before text, stored without validation. It serves as the base time when a relative
	 * "HH:mm" deadline, mandatory date or escalation date is turned into a Date.
	 */
	protected String startNotBefore_;
	protected String notifyInterval_;
	protected String sendTimeout_;
	protected String resultTimeout_;
	protected String notifyIntervalUnit_; // either: S, M, or H
	protected String sendTimeoutUnit_; // either: S, M, or H
	protected String resultTimeoutUnit_; // either: S, M, or H
	protected boolean enableMulticast_;
	protected boolean retryUnicast_;
	protected boolean ignore_ ;
	protected boolean wake_on_lan_;
	protected boolean roam_ep_;
	protected boolean disconnected_install_;
	protected String mobile_note_;
	protected String mobile_mandatory_date_ ;
	protected boolean mobile_hidden_;
	protected boolean mobile_force_mandatory_;
	/**
	 * Escalation messages and escalation dates are parallel arrays. distTokensToHashtable writes
	 * entry i of each under keys ending in i, so their order must stay aligned.
	 */
	protected String mobile_escalate_messages_[] ;
	protected String mobile_escalate_dates_[] ;
	/**
	 * One of the strings mapped by getDpTypeValue, with "none" meaning no CL keys are written to
	 * the output table.
	 */
	protected String dp_type_;
	protected String dp_max_login_allowed_;
	protected boolean dp_disable_shutdown_;

	protected boolean enableNotification_;  // enable notification
	protected boolean allowDefer_;          // allow defer
	protected boolean allowReject_;         // allow reject
	/**
	 * Holds ACTION_ACCEPT or ACTION_REJECT. The string setter maps only "reject", in any case, to
	 * ACTION_REJECT.
	 */
	protected short defaultAction_;	// default action
	protected String defaultTimeout_;		// default timeout
	protected String defaultTimeoutUnit_;
	protected String userNote_;  // additional note shown to the user
	/**
	 * Decoded bytes of the Base64 credential string passed to setCredentials, or null when that
	 * string was null.
	 */
	protected byte[] credentials_; 		// credentials used for running operation

	/**
	 * Extra parameters whose names start with "SW_". initSwParameters clears and refills this
	 * table, while setSwParameters swaps in the caller's own table object.
	 */
	protected Hashtable swParameters_ = new Hashtable();

	/**
	* set the credentials
	*/
	public void setCredentials(String cred)
	{
		// A null credential string clears the stored bytes. Any other string is decoded from
		// Base64 through its character array.
		if (cred == null)
			credentials_ = null;
		else
			credentials_ = Base64.decode(cred.toCharArray());
	}

	public byte[] getCredentials()
	{
		return credentials_;
	}

	/**
	* get a SW_ Parameters option
	*/
	public String getSwParameter(String key)
	{
		// Returns null when the key was never added.
		return (String)swParameters_.get(key);
	}

	/**
	* add or modify a SW_ Parameters option
	*/
	public void addSwParameter(String key, String value)
	{
		swParameters_.put(key,value);
	}

	/**
	* set all the SW_ Parameters options
	*/
	public void setSwParameters(Hashtable sw_params)
	{
		// Keeps a reference to the given table rather than a copy. Later changes by the caller, or
		// a clear by initSwParameters, affect both.
		swParameters_ = sw_params;
	}

	public String getLabel()
	{
		return label_;
	}


	public void setLabel(String label)
	{
		// A null label is stored as "", so the output methods can call equals on it without a null
		// check.
		if (label == null)
			label_ = "";
		else
			label_ = label;
	}

	/**
	* get the priority
	*/
	public String getPriority()
	{
		return priority_;
	}

	/**
	* set the priority
	* if the user passed LOW/L, MEDIUM/M or HIGH/H (any case) then
	* this value is cast to one of the formats accepted by the APM engine
	*/
	public void setPriority(String priority)
	{
		// The short and long forms are turned into the engine's PRTY_ names before validation. For
		// example, "m" or "Medium" becomes "PRTY_MEDIUM", while "PRTY_HIGH" passes through
		// unchanged.
		if(priority.compareToIgnoreCase(LOW_PRIORITY_STR) == 0 ||
				priority.compareToIgnoreCase(L_PRIORITY_STR) == 0)
			priority = "PRTY_LOW";
		else if(priority.compareToIgnoreCase(MEDIUM_PRIORITY_STR) == 0 ||
				priority.compareToIgnoreCase(M_PRIORITY_STR) == 0)
			priority = "PRTY_MEDIUM";
		else if(priority.compareToIgnoreCase(HIGH_PRIORITY_STR) == 0 ||
				priority.compareToIgnoreCase(H_PRIORITY_STR) == 0)
			priority = "PRTY_HIGH";

		// When the validator rejects the value, priority_ keeps its previous value instead of
		// being cleared.
		if(SwdParametersValidator.isValidPriority(priority))
			priority_ = priority;
	}

	public boolean getDisposable()
	{
		return isDisposable();
	}

	public boolean isDisposable()
	{
		return disposable_;
	}


	public void setDisposable(String disposable)
	{
		// Only the exact, case-sensitive string "T" gives true, so "t", "true" and "F" all give
		// false. Every other String overload that sets a boolean below follows the same rule.
		if (disposable.equals("T"))
			disposable_ = true;
		else
			disposable_ = false;
	}

	public void setDisposable(boolean disposable)
	{
		disposable_ = disposable;
	}

	/**
	* get notify interval
	*/
	public String getNotifyInterval()
	{
		return notifyInterval_;
	}

	/**
	* set notify interval. An invalid integer clears the value
	*/
	public void setNotifyInterval(String interval)
	{
		// A value the validator does not accept as an integer is stored as "". That makes
		// distTokensToHashtable leave out both the interval and its unit.
		if(SwdParametersValidator.isValidIntegerNumber(interval))
			notifyInterval_ = interval;
		else
			notifyInterval_ = "";
	}

	/**
	* get notify interval unit. Possible values:
	* S - seconds
	* M - minutes
	* H - hours
	*/
	public String getNotifyIntervalUnit()
	{
		return notifyIntervalUnit_;
	}

	/**
	* set notify interval unit. An invalid unit falls back to M
	*/
	public void setNotifyIntervalUnit(String interval)
	{
		// Units other than the accepted S, M or H fall back to minutes for the notify interval.
		// Both timeout setters fall back to seconds instead.
		if (SwdParametersValidator.isValidTimeUnit(interval))
			notifyIntervalUnit_ = interval;
		else
			notifyIntervalUnit_ = "M";
	}

	/**
	* get send timeout
	*/
	public String getSendTimeout()
	{
		return sendTimeout_;
	}

	/**
	* set send timeout. An invalid integer clears the value
	*/
	public void setSendTimeout(String timeout)
	{
		if (SwdParametersValidator.isValidIntegerNumber(timeout))
			sendTimeout_ = timeout;
		else
			sendTimeout_ = "";
	}

	/**
	* get send timeout unit. Possible values:
	* S - seconds
	* M - minutes
	* H - hours
	*/
	public String getSendTimeoutUnit()
	{
		return sendTimeoutUnit_;
	}

	/**
	* set send timeout unit. An invalid unit falls back to S
	*/
	public void setSendTimeoutUnit(String timeout)
	{
		if (SwdParametersValidator.isValidTimeUnit(timeout))
			sendTimeoutUnit_ = timeout;
		else
			sendTimeoutUnit_ = "S";
	}

	/**
	* get result timeout
	*/
	public String getResultTimeout()
	{
		return resultTimeout_;
	}

	/**
	* set result timeout. An invalid integer clears the value
	*/
	public void setResultTimeout(String timeout)
	{
		if (SwdParametersValidator.isValidIntegerNumber(timeout))
			resultTimeout_ = timeout;
		else
			resultTimeout_ = "";
	}

	/**
	* get result timeout unit. Possible values:
	* S - seconds
	* M - minutes
	* H - hours
	*/
	public String getResultTimeoutUnit()
	{
		return resultTimeoutUnit_;
	}

	/**
	* set result timeout unit. An invalid unit falls back to S
	*/
	public void setResultTimeoutUnit(String timeout)
	{
		if(SwdParametersValidator.isValidTimeUnit(timeout))
			resultTimeoutUnit_ = timeout;
		else
			resultTimeoutUnit_ = "S";
	}

	/**
	* get deadline as a string
	*/
	public String getDeadlineByString()
	{
		return deadline_;
	}

	/**
	 * Delegates to getAbsoluteDate. It gives a GMT-parsed Date for an absolute value,
	 * start-not-before plus the interval for an "HH:mm" value, and null when the text is neither.
	 */
	public Date getDeadlineDate()
	{
		return getAbsoluteDate(deadline_);
	}

	public void setDeadlineDate(Date deadline)
	{
		if (deadline == null)
			deadline_ = "";
		else
		{
			DateFormat formatter;
			// The date is written in GMT with minute precision, so seconds and milliseconds of the
			// given Date are dropped.
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			deadline_ = formatter.format(deadline);
		}
	}

	/**
	* Set the deadline. The accepted format is a date:
	* YYYY-MM-DD HH:mm
	* or a relative interval (HH:mm)
	*/
	public void setDeadline(String deadline)
	{
		// Accepts a string only if the validator takes it as an absolute date or as a relative
		// date. Anything else is stored as "", meaning no deadline.
		if (SwdParametersValidator.isValidDate(deadline) == false &&
				SwdParametersValidator.isValidRelativeDate(deadline) == false)
			deadline_ = "";
		else
			deadline_ = deadline;
	}

	/**
	 * Splits relativeDeadline_ at ':' and adds the hours and minutes to the given time. For
	 * example, "2:30" added to 10:00 gives 12:30. The result is null when either part is missing
	 * or not numeric, since the exception is swallowed.
	 */
	public Date getRelativeDeadlineDate(Date current)
	{
		StringTokenizer tok = new StringTokenizer(relativeDeadline_, ":",
												false);
		Integer hour = null;
		Integer min = null;
		Date retVal = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(current);
		try{
			if(tok.hasMoreElements() == true)
				hour = new Integer((String)tok.nextElement());
			if(tok.hasMoreElements() == true)
				min = new Integer((String)tok.nextElement());
			// Both parts are required. A value with only hours, such as "4", leaves retVal null.
			if(hour != null && min != null)
			{
				// this may rise an exception
				cal.add(
					Calendar.HOUR, hour.intValue());
				cal.add(Calendar.MINUTE, min.intValue());
       			retVal = cal.getTime();
			}
		}catch(Exception e)
		{
			// ignore
		}
		return retVal;
	}

	/**
	* Set the relative deadline. The accepted format is HH:MM
	*/
	public void setRelativeDeadline(String deadline)
	{
		// Splits the value at ':' into hour and minute strings, which default to "" when a part is
		// missing.
		StringTokenizer tok = new StringTokenizer(deadline, ":",
												false);
		String hour = new String("");
		String min = new String("");
		if(tok.hasMoreElements() == true)
			hour = (String)tok.nextElement();
		if(tok.hasMoreElements() == true)
			min = (String)tok.nextElement();
		// The value is stored first and then cleared if either part fails to parse. "1:45" is
		// kept, while "1", "" or "a:10" all become "".
		relativeDeadline_ = deadline;
		try
		{
			// The Integer objects are created only to test that the parts parse, and their values
			// are discarded.
			new Integer(hour);
			new Integer(min);
		}catch(Exception e)
		{
			relativeDeadline_ = "";
		}
	}

	public String getRelativeDeadline()
	{
		return relativeDeadline_;
	}

	/**
	 * Returns the text before the ':'. For example, "2:30" gives "2". It is "" when there is no
	 * colon or the colon comes first, as in ":30".
	 */
	public String getRelativeDeadlineHours()
	{
		String hours = "";
		int pos = relativeDeadline_.indexOf(':');
		if (pos > 0)
		{
			hours = relativeDeadline_.substring(0,pos);
		}

		return hours;
	}

	/**
	 * Returns everything after the first ':'. For example, "2:30" gives "30". It uses the same
	 * rule as the hours getter, so a leading colon gives "".
	 */
	public String getRelativeDeadlineMinutes()
	{
		int pos = relativeDeadline_.indexOf(':');
		String mins = "";
		if (pos > 0)
		{
			mins = relativeDeadline_.substring(pos+1,relativeDeadline_.length());
		}

		return mins;
	}

	public void setStartNotBefore(String snb)
	{
		// No validation is applied. A bad or null value only surfaces when getStartNotBeforeDate
		// falls back to the current time.
		startNotBefore_ = snb;
	}

	public String getStartNotBefore()
	{
		return startNotBefore_;
	}

	/**
	 * Parses startNotBefore_ as "yyyy-MM-dd HH:mm" in GMT. It is the base time for relative dates
	 * resolved by getAbsoluteDate.
	 */
	public Date getStartNotBeforeDate()
	{
		DateFormat formatter;
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		// Preset to the current time, so any parse failure, including a null value, yields "now"
		// instead of null.
		Date retVal = new Date();

		try
		{
			retVal = formatter.parse(startNotBefore_);
		} catch(Exception e)
		{
				// do nothing
		}
		return retVal;
	}

	public boolean getEnableMulticast()
	{
		return enableMulticast_;
	}

	/**
	* Set the enable multicast parameter.
	* The accepted values are T (true) and F (false)
	*/
	public void setEnableMulticast(String ena)
	{
		if (ena.equals("T"))
			enableMulticast_ = true;
		else
			enableMulticast_ = false;
	}

	public void setEnableMulticast(boolean ena)
	{
		enableMulticast_ = ena;
	}

	public boolean getRetryUnicast()
	{
		return retryUnicast_;
	}

	/**
	 * Returns the inverse of the retry-unicast flag for callers that need the opposite sense.
	 */
	public boolean getRetryUnicastForMdist()
	{
		return !retryUnicast_;
	}

	/**
	* Set the retry unicast parameter.
	* The accepted values are T (true) and F (false)
	*/
	public void setRetryUnicast(String ret)
	{
		if (ret.equals("T"))
			retryUnicast_ = true;
		else
			retryUnicast_ = false;
	}

	public void setRetryUnicast(boolean ret)
	{
		retryUnicast_ = ret;
	}

	public boolean getIgnore()
	{
		return isIgnore();
	}

	public boolean isIgnore()
	{
		return ignore_;
	}

	public void setIgnore(String ignore)
	{
		if (ignore.equals("T"))
			ignore_ = true;
		else
			ignore_ = false;
	}

	public void setIgnore(boolean ignore)
	{
		ignore_ = ignore;
	}

	public boolean getWakeOnLan()
	{
		return wake_on_lan_;
	}

	public void setWakeOnLan(String wake)
	{
		if (wake.equals("T"))
			wake_on_lan_ = true;
		else
			wake_on_lan_ = false;
	}

	public void setWakeOnLan(boolean wake)
	{
		wake_on_lan_ = wake;
	}

	public boolean getRoamEp()
	{
		return roam_ep_;
	}

	public void setRoamEp(String roam)
	{
		if (roam.equals("T"))
			roam_ep_ = true;
		else
			roam_ep_ = false;
	}

	public void setRoamEp(boolean roam)
	{
		roam_ep_= roam;
	}

	public boolean getDisconnectedInstall()
	{
		return disconnected_install_;
	}

	public void setDisconnectedInstall(String disconnected_op)
	{
		if (disconnected_op.equals("T"))
			disconnected_install_ = true;
		else
			disconnected_install_ = false;
	}

	public void setDisconnectedInstall(boolean disconnected_op)
	{
		disconnected_install_ = disconnected_op;
	}

	public String getMobileNote()
	{
		return mobile_note_;
	}

	/**
	* Set the mobile note parameter.
	* The accepted value is any string
	*/
	public void setMobileNote(String mnote)
	{
		if (mnote == null)
			mobile_note_ = "";
		else
			mobile_note_ = mnote;
	}

	public boolean getMobileHidden()
	{
		return mobile_hidden_;
	}

	/**
	* Set the mobile hidden parameter.
	* The accepted values are T (true) and F (false)
	*/
	public void setMobileHidden(String mhid)
	{
		if (mhid.equals("T"))
			mobile_hidden_ = true;
		else
			mobile_hidden_ = false;
	}

	public void setMobileHidden(boolean mhid)
	{
		mobile_hidden_ = mhid;
	}

	public boolean getMobileForceMandatory()
	{
		return mobile_force_mandatory_;
	}

	/**
	* Set the mobile force mandatory parameter.
	* The accepted values are T (true) and F (false)
	*/
	public void setMobileForceMandatory(String mfm)
	{
		if (mfm.equals("T"))
			mobile_force_mandatory_ = true;
		else
			mobile_force_mandatory_ = false;
	}

	public void setMobileForceMandatory(boolean mfm)
	{
		mobile_force_mandatory_ = mfm;
	}

	public String getMobileMandatoryDateByString()
	{
		return mobile_mandatory_date_;
	}

	/**
	 * Resolves a stored date string. It first tries an absolute "yyyy-MM-dd HH:mm" value in GMT.
	 * If that fails, it reads an "HH:mm" value relative to the start-not-before time.
	 */
	private Date getAbsoluteDate(String date)
	{
		Date md = null;
		DateFormat formatter;
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			try{
				md = formatter.parse(date);
			}catch(Exception e)
			{
				// it may be a relative date (HH:mm) counted from the start-not-before date
				int index = date.indexOf(':');
				// Text without a colon cannot be relative either, so md stays null.
				if (index != -1)
				{
					int years=0, months = 0;
					Calendar cal = Calendar.getInstance();
					// Relative dates count from getStartNotBeforeDate, which is the current time
					// when no start-not-before was parsed. For example, "03:15" gives
					// start-not-before plus 3 hours 15 minutes.
					cal.setTime(getStartNotBeforeDate());	
					int hours = 0;
					int minutes = 0;
					try
					{			
						hours =
							Integer.parseInt
							(date.substring(0,index));
						minutes =
							Integer.parseInt
							(date.substring(index+1));
					}catch(Exception e1)
					{
						// A colon with non-numeric sides, such as "ab:cd", gives null rather than
						// an exception.
						return null;
					}
					cal.add(Calendar.HOUR, hours);
					cal.add(Calendar.MINUTE, minutes);
					md = cal.getTime();
				}
			}
			return md;
	}

	public Date getMobileMandatoryDate()
	{
		return getAbsoluteDate(mobile_mandatory_date_);			
	}

	public void setMobileMandatoryDate(Date date)
	{
		if (date == null)
			mobile_mandatory_date_ = "";
		else
		{
			DateFormat formatter;
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			mobile_mandatory_date_ = formatter.format(date);
		}
	}

	/**
	* Set the mobile mandatory date. The accepted format is a date:
	* YYYY-MM-DD HH:mm
	* or a relative interval (HH:mm)
	*/
	public void setMobileMandatoryDate(String date)
	{	
		if (SwdParametersValidator.isValidDate(date) == false &&
				SwdParametersValidator.isValidRelativeDate(date) == false)
			mobile_mandatory_date_ = "";
		else			
			mobile_mandatory_date_ = date;
	}

	public String[] getMobileEscalateMessages()
	{
		return mobile_escalate_messages_;
	}

	/**
	* Set the mobile escalate messages parameter.
	* The accepted value is any string
	*/
	public void setMobileEscalateMessages(String [] mescm)
	{
		// Stores a copy of the array, so later changes to the caller's array do not affect the
		// stored messages.
		mobile_escalate_messages_ = mescm.clone();
	}

	public String[] getMobileEscalateDatesByString()
	{
		return mobile_escalate_dates_;
	}	

	/**
	 * Resolves each stored escalation string in turn. The result has the same length and order,
	 * with null wherever a string is neither an absolute date nor a relative "HH:mm".
	 */
	public Date[] getMobileEscalateDates()
	{
		Date dates[] = new Date[mobile_escalate_dates_.length];
		for(int i=0;i < mobile_escalate_dates_.length; i++)
		{
			dates[i] = getAbsoluteDate(mobile_escalate_dates_[i]);
		}		
		
		return dates;
	}

	/**
	 * Formats each Date as GMT "yyyy-MM-dd HH:mm". A null array clears the list to an empty array
	 * rather than null.
	 */
	public void setMobileEscalateDates(Date dates[])
	{
		if (dates != null)
		{
			DateFormat formatter;
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			mobile_escalate_dates_ = new String[dates.length];
			for(int i=0;i < dates.length; i++)
			{
				mobile_escalate_dates_[i] = formatter.format(dates[i]);
			}
		}
		else
			mobile_escalate_dates_ = new String[0];
	}

	/**
	 * Each entry is checked separately. A rejected entry becomes "" but keeps its position, so
	 * indexes still line up with the messages array. A null array gives an empty array.
	 */
	public void setMobileEscalateDates(String[] mesc)
	{
		if (mesc != null)
		{		
			mobile_escalate_dates_ = new String[mesc.length];		
			for(int i=0;i < mesc.length; i++)
			{			
				if (SwdParametersValidator.isValidDate(mesc[i]) == false &&
						SwdParametersValidator.isValidRelativeDate(mesc[i]) == false)
					mobile_escalate_dates_[i] = "";
				else			
					mobile_escalate_dates_[i] = mesc[i];
			}			
		}
		else
			mobile_escalate_dates_ = new String [0];
	}

	/**
	 * Looks up the package object by name through the directory and returns its description. Any
	 * failure, including an unknown name, gives "".
	 */
	public static String getSpoDescription(String name)
	{		
		Dir tasDir = Dir.getDir();
		try
		{
			return SpoHelper.narrow(tasDir.lookupInstance("SoftwarePackage", name)).description();
		}
		catch (Throwable e)
		{			
			return "";
		}
	}

	protected void setEnableNotification(boolean nen)
	{
		enableNotification_ = nen;
	}

	protected void setEnableNotification(String nen)
	{
		if (nen.equals("T"))
			enableNotification_ = true;
		else
			enableNotification_ = false;
	}

	protected boolean getEnableNotification()
	{
		return enableNotification_;
	}

	protected void setAllowDefer(boolean ad)
	{
		allowDefer_ = ad;
	}

	protected void setAllowDefer(String ad)
	{
		if (ad.equals("T"))
			allowDefer_ = true;
		else
			allowDefer_ = false;
	}

	protected boolean getAllowDefer()
	{
		return allowDefer_;
	}

	protected void setAllowReject(boolean ar)
	{
		allowReject_ = ar;
	}

	protected void setAllowReject(String ar)
	{
		if (ar.equals("T"))
			allowReject_ = true;
		else
			allowReject_ = false;
	}

	protected boolean getAllowReject()
	{
		return allowReject_;
	}

	protected void setDefaultAction(short da)
	{
		defaultAction_ = da;
	}

	// 1 = reject, 0 = accept
	protected void setDefaultAction(String da)
	{
		// Any value other than "reject", in any case, selects accept.
		if (da.compareToIgnoreCase("reject") == 0)
			defaultAction_ = ACTION_REJECT;
		else
			defaultAction_ = ACTION_ACCEPT;
	}

	protected short getDefaultAction()
	{
		return defaultAction_;
	}

	public void setDefaultTimeout(String dt)
	{
		// A non-integer timeout is replaced by "60" rather than cleared. The unit is set
		// separately and defaults to seconds.
		if (SwdParametersValidator.isValidIntegerNumber(dt))
			defaultTimeout_ = dt;
		else
			defaultTimeout_ = "60";
	}

	protected String getDefaultTimeout()
	{
		return defaultTimeout_;
	}

	/**
	* Gets the default timeout in seconds.
	*/
	public int getDefaultTimeoutSec()
	{
		// Converts the stored value with its unit. For example, "5" with "M" gives 300 and "2"
		// with "H" gives 7200. Any unit other than M or H is read as seconds. Text that does not
		// parse throws NumberFormatException.
		int ret = 0;
		if (defaultTimeoutUnit_.equals("M") == true)
			ret = Integer.parseInt(defaultTimeout_)*60;
		else if (defaultTimeoutUnit_.equals("H") == true)
			ret = Integer.parseInt(defaultTimeout_)*60*60;
		else
			ret = Integer.parseInt(defaultTimeout_);
		return ret;
	}

	/**
	* Gets the default timeout parameter in the original unit
	*/
	public String getDefaultTimeoutUnit()
	{
		return defaultTimeoutUnit_;
	}


	/**
	* Sets the default timeout parameter
	* Allowed values are: S,M,H
	*/
	public void setDefaultTimeoutUnit(String timeoutUnit)
	{
		// Units outside S, M or H fall back to "S".
		if (SwdParametersValidator.isValidTimeUnit(timeoutUnit))
			defaultTimeoutUnit_ = timeoutUnit;
		else
			defaultTimeoutUnit_ = "S";
	}

	protected void setUserNote(String un)
	{
		userNote_ = un;
	}

	protected String getUserNote()
	{
		return userNote_;
	}

	/**
	 * Maps the type name to a numeric code: "first" 1, "last" 2, "both" 3, "middle" 4. Any other
	 * name, including "none", gives 0.
	 */
	public int getDpTypeValue()
	{
		if (dp_type_.equals("first"))
			return 1;
		else if (dp_type_.equals("last"))
			return 2;
		else if (dp_type_.equals("both"))
			return 3;
		else if (dp_type_.equals("middle"))
			return 4;
		else
			return 0;
	}

	public String getDpType()
	{
		return dp_type_;
	}

	public void setDpType(String type)
	{
		dp_type_ = type;
	}

	/**
	 * Returns 0 when the stored value is null or not an integer, since Integer.parseInt throws
	 * NumberFormatException in both cases.
	 */
	public int getDpMaxLoginAllowedValue()
	{
		int mla = 0;
		try
		{
			mla = Integer.parseInt(dp_max_login_allowed_);
		}
		catch (NumberFormatException nfe)
		{
		}
		return mla;
	}

	public String getDpMaxLoginAllowed()
	{
		return dp_max_login_allowed_;
	}

	public void setDpMaxLoginAllowed(String mla)
	{
		dp_max_login_allowed_ = mla;
	}

	protected void setDpDisableShutdown(boolean ds)
	{
		dp_disable_shutdown_ = ds;
	}

	protected void setDpDisableShutdown(String ds)
	{
		if (ds.equals("T"))
			dp_disable_shutdown_ = true;
		else
			dp_disable_shutdown_ = false;
	}

	protected boolean getDpDisableShutdown()
	{
		return dp_disable_shutdown_;
	}

	/**
	* Sets the dist tokens from a hashtable of distribution
	* parameters.
	*/
	protected void setDistTokens(Hashtable dp)
	{
		// Fills every token from the table, one key at a time, through the matching setter so the
		// same normalization applies. A missing key gets the same default as
		// setDistTokensDefaults, with one exception described at MobileForceMandatory below. Keys
		// not named here are ignored.
		String value;

		value = (String)dp.get("Label");
		if(value == null)
			setLabel("");
		else
			setLabel(value);
		// A missing priority is given in its engine form, which setPriority passes through its
		// validator unchanged.
		value = (String)dp.get("Priority");
		if(value == null)
			setPriority("PRTY_MEDIUM");
		else
			setPriority(value);
		value = (String)dp.get("Disposable");
		if(value == null)
			setDisposable(false);
		else
			setDisposable(value);
		value = (String)dp.get("Deadline");
		if(value == null)
			setDeadline("");
		else
			setDeadline(value);
		value = (String)dp.get("RelativeDeadline");
		if(value == null)
			setRelativeDeadline("");
		else
			setRelativeDeadline(value);
		// Start-not-before may be left null here. The date getters then fall back to the current
		// time.
		value = (String)dp.get("StartNotBefore");
		if (value == null)
			setStartNotBefore(null);
		else
			setStartNotBefore(value);
		value = (String)dp.get("NotifyInterval");
		if(value == null)
			setNotifyInterval("");
		else
			setNotifyInterval(value);
		value = (String)dp.get("SendTimeout");
		if(value == null)
			setSendTimeout("");
		else
			setSendTimeout(value);
		// The "ExecutionTimeout" keys feed the result-timeout fields, and distTokensToHashtable
		// writes them back under the same names.
		value = (String)dp.get("ExecutionTimeout");
		if(value == null)
			setResultTimeout("");
		else
			setResultTimeout(value);
		value=(String)dp.get("NotifyIntervalUnit");
		if(value == null)
			setNotifyIntervalUnit("M");
		else
			setNotifyIntervalUnit(value);
		value=(String)dp.get("SendTimeoutUnit");
		if(value == null)
			setSendTimeoutUnit("S");
		else
			setSendTimeoutUnit(value);
		value=(String)dp.get("ExecutionTimeoutUnit");
		if(value == null)
			setResultTimeoutUnit("S");
		else
			setResultTimeoutUnit(value);
		value=(String)dp.get("Ignore");
		if(value == null)
			setIgnore(false);
		else
			setIgnore(value);
		value=(String)dp.get("WakeOnLan");
		if(value == null)
			setWakeOnLan(false);
		else
			setWakeOnLan(value);
		value=(String)dp.get("RoamEp");
		// Roaming endpoints default to enabled when the key is absent.
		if(value == null)
			setRoamEp(true);
		else
			setRoamEp(value);

		value = (String)dp.get("DisconnectedOperation");
		if (value == null)
			setDisconnectedInstall(false);
		else
			setDisconnectedInstall(value);
		value = (String)dp.get("MobileNote");
		if (value == null)
			setMobileNote("");
		else
			setMobileNote(value);
		value=(String)dp.get("MobileHidden");
		if (value == null)
			setMobileHidden(false);
		else
			setMobileHidden(value);
		value=(String)dp.get("MobileMandatoryDate");
		if (value == null)
			setMobileMandatoryDate("");
		else
			setMobileMandatoryDate(value);
		value=(String)dp.get("MobileForceMandatory");
		// When the key is absent, the placeholder string passed here is not "T", so the flag ends
		// false. setDistTokensDefaults sets it true instead.
		if (value == null)
			setMobileForceMandatory("MobileForceMandatory");
		else
			setMobileForceMandatory(value);
		// Reads MobileEscalateMessage0 to MobileEscalateMessage9 and keeps only those present,
		// closing gaps. For example, if only keys 2 and 7 exist, they become entries 0 and 1.
		int k=0;
		String mmesc[] = new String[10];
		for(int i=0;i<10;i++)
		{
			value = (String)dp.get("MobileEscalateMessage"+i);
			if (value != null)
			{
				mmesc[k++] = value;
			}
		}			
		// The collected values are copied into an array of exactly k entries. Dates are compacted
		// the same way but independently, so messages and dates pair up by their order, not by
		// their original key numbers.
		mobile_escalate_messages_ = new String[k];
		System.arraycopy(mmesc,0,mobile_escalate_messages_,0,k);
		k=0;
		String mmesd[] = new String[10];		
		for(int i=0;i<10;i++)
		{
			value = (String)dp.get("MobileEscalateDate"+i);
			if (value != null)
			{
				mmesd[k++] = value;
			}
		}
		mobile_escalate_dates_ = new String[k];
		System.arraycopy(mmesd,0,mobile_escalate_dates_,0,k);

		value=(String)dp.get("EnableNotification");
		if (value == null)
			setEnableNotification(false);
		else
			setEnableNotification(value);
		value=(String)dp.get("AllowDefer");
		if (value == null)
			setAllowDefer(true);
		else
			setAllowDefer(value);
		value=(String)dp.get("AllowReject");
		if (value == null)
			setAllowReject(true);
		else
			setAllowReject(value);
		value=(String)dp.get("DefaultAction");
		if (value == null)
			setDefaultAction(ACTION_ACCEPT);
		else
			setDefaultAction(value);
		value=(String)dp.get("DefaultTimeout");
		if (value == null)
			setDefaultTimeout("60");
		else
			setDefaultTimeout(value);
		value=(String)dp.get("DefaultTimeoutUnit");
		if (value == null)
			setDefaultTimeoutUnit("S");
		else
			setDefaultTimeoutUnit(value);
		value = (String)dp.get("UserNote");
		if (value == null)
			setUserNote("");
		else
			setUserNote(value);

		value=(String)dp.get("EnableMulticast");
		if (value == null)
			setEnableMulticast(false);
		else
			setEnableMulticast(value);

		value=(String)dp.get("RetryUnicast");
		if (value == null)
			setRetryUnicast(true);
		else
			setRetryUnicast(value);

		// CLType must be set before the concurrent-login check below, which only upgrades a type
		// still equal to "none".
		value = (String)dp.get("CLType");
		if (value == null)
			setDpType("none");
		else
			setDpType(value);

		// SW_ENABLE_CONCURRENT_LOGIN set to exactly "T" turns a "none" type into "middle". An
		// explicitly given type is left as it is.
		value = (String)dp.get("SW_ENABLE_CONCURRENT_LOGIN");
		if (value != null && value.equals("T") == true)
		{
			String type = getDpType();
			if (type != null && type.equals("none") == true)
				setDpType("middle");
		}

		value = (String)dp.get("CLMaxLoginAllowed");		
		if (value == null)
			setDpMaxLoginAllowed("0");
		else
			setDpMaxLoginAllowed(value);

		value = (String)dp.get("CLDisableShutdown");
		if (value == null)
			setDpDisableShutdown(false);
		else
			setDpDisableShutdown(value);
	}

	protected void setDistTokensDefaults()
	{
		// Assigns the baseline values straight to the fields, without the setters' checks.
		// startNotBefore_, the credentials and the SW_ parameter table are not touched.
		label_ = "";
		priority_ = "PRTY_MEDIUM";
		disposable_ = false;
		deadline_ = "";
		relativeDeadline_ = "";
		notifyInterval_ = "";
		sendTimeout_ = "";
		resultTimeout_ = "";
		notifyIntervalUnit_ = "M";
		sendTimeoutUnit_ = "S";
		resultTimeoutUnit_ = "S";
		ignore_ = false;
		wake_on_lan_ = false;
		roam_ep_ = true;
		disconnected_install_ = false;
		mobile_note_ = "";
		mobile_hidden_ = false;
		mobile_mandatory_date_ = "";
		mobile_escalate_messages_ = new String[0];
		mobile_escalate_dates_ = new String[0];
		mobile_force_mandatory_ = true;
		enableNotification_ = false;
		allowDefer_ = true;
		allowReject_ = true;
		defaultAction_ = ACTION_ACCEPT;
		defaultTimeout_ = "60";
		defaultTimeoutUnit_ = "S";
		userNote_ = "";
		enableMulticast_ = false;
		retryUnicast_ = true;
		dp_type_ = "none";
		dp_max_login_allowed_ = "0";
		dp_disable_shutdown_ = false;
	}

	protected Any setDistTokensCustomizedDefaults(String spo_name)
	{
		// Fetches the stored default properties for the named package. When none exist, null is
		// returned at once and no field changes.
		Any ret = SwdUtils.getDefaultsForSpo(spo_name);
		if (ret == null)
			return ret;
		// Only the fields whose property keys appear are overwritten. Every other field keeps the
		// value it had before this call.
		Property[] props = PropertiesHelper.extract(ret);
		// the escalation messages and dates are collected first
		// and stored after the loop
		int k=0;
		// k counts escalation messages and l counts escalation dates, each in the order their
		// properties arrive. The arrays hold at most 10 entries.
		int l=0;
		Date dates[] = new Date[10];
		String mesc[] = new String[10];
		for(int i=0; i<props.length; i++)
		{
			if (props[i].key.equals("label") == true)
			{
				setLabel(props[i].value.extract_string());
			}
			else if (props[i].key.equals("priority") == true)
			{
				String pri = props[i].value.extract_string();
				setPriority(pri);
			}
			else if (props[i].key.equals("notify_interval") == true)
			{
				// extract_long returns a Java int for a CORBA long. It is turned into text so the
				// same integer validation as the string path applies.
				int ni = props[i].value.extract_long();
				setNotifyInterval((new Long(ni)).toString());
			}
			else if (props[i].key.equals("send_timeout") == true)
			{
				int st = props[i].value.extract_long();
				setSendTimeout((new Long(st)).toString());
			}
			else if (props[i].key.equals("execute_timeout") == true)
			{
				int rt = props[i].value.extract_long();
				setResultTimeout((new Long(rt)).toString());
			}
			else if (props[i].key.equals("disposable") == true)
			{
				boolean dis = props[i].value.extract_boolean();
				setDisposable(dis);
			}
			else if (props[i].key.equals("deadline") == true)
			{
				// The stored number is a count of hours from the current time. For example, 2
				// gives now plus 7,200,000 ms, formatted as a GMT date string.
				long dead = props[i].value.extract_long();
				setDeadlineDate(new Date(System.currentTimeMillis() +
					dead*60*60*1000));
			}
			else if (props[i].key.equals("distribution_note") == true)
			{
				String mdc = props[i].value.extract_string();			
				setMobileNote(mdc);
			}
			else if (props[i].key.equals("mandatory_date") == true)
			{
				long mdd = props[i].value.extract_long();
				setMobileMandatoryDate(new Date(System.currentTimeMillis() +
					mdd*60*60*1000));
			}
			else if (props[i].key.equals("force_mandatory") == true)
			{
				boolean mfm = props[i].value.extract_boolean();			
				setMobileForceMandatory(mfm);
			}
			else if (props[i].key.equals("enable_disconnected") == true)
			{
				boolean dcop = props[i].value.extract_boolean();
				setDisconnectedInstall(dcop);
			}			 
			else if (props[i].key.equals("hidden") == true)
			{
				boolean mhp = props[i].value.extract_boolean();
				setMobileHidden(mhp);
			}
			else if (props[i].key.equals("roam_endpoints") == true)
			{
				boolean roam = props[i].value.extract_boolean();
				setRoamEp(roam);
			}
			else if (props[i].key.equals("wake_on_lan") == true)
			{
				boolean wol = props[i].value.extract_boolean();
				setWakeOnLan(wol);
			}
			else if (props[i].key.equals("is_multicast") == true)
			{
				boolean multi = props[i].value.extract_boolean();
				setEnableMulticast(multi);
			}
			else if (props[i].key.equals("retry_unicast") == true)
			{
				boolean unicast = props[i].value.extract_boolean();
				setRetryUnicast(unicast);
			}
			else if (props[i].key.equals("enable_notification") == true)
			{
				boolean enable = props[i].value.extract_boolean();
				setEnableNotification(enable);
			}
			else if (props[i].key.equals("allow_defer") == true)
			{
				boolean allowDefer = props[i].value.extract_boolean();
				setAllowDefer(allowDefer);
			}
			else if (props[i].key.equals("allow_reject") == true)
			{
				boolean allowReject= props[i].value.extract_boolean();
				setAllowReject(allowReject);
			}
			else if (props[i].key.equals("default_action") == true)
			{
				String defaultAction = props[i].value.extract_string();
				setDefaultAction(defaultAction);
			}
			else if (props[i].key.equals("default_timeout") == true)
			{
				// Only the timeout value comes from the properties. The unit keeps whatever was
				// set before, which after setDistTokensDefaults is seconds.
				int defaultTimeout = props[i].value.extract_long();
				setDefaultTimeout((new Long(defaultTimeout)).toString());
			}
			else if (props[i].key.equals("user_notification") == true)
			{
				String user_note = props[i].value.extract_string();
				setUserNote(user_note);
			}
			else if (props[i].key.equals("escalate_msg_0") == true)
			{
				// Each message is stored at the next free slot, not at the index in its key, so
				// escalate_msg_5 arriving first lands at position 0.
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_1") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_2") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_3") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_4") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_5") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_6") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_7") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_8") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}
			else if (props[i].key.equals("escalate_msg_9") == true)
			{
				String mdc = props[i].value.extract_string();								
				mesc[k++] = mdc;
			}			
			else if (props[i].key.equals("escalate_date_0") == true)
			{			
				// Escalation date properties are hour offsets from the current time, turned into
				// absolute Dates here and appended in arrival order.
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_1") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_2") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_3") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_4") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_5") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_6") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_7") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_8") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}
			else if (props[i].key.equals("escalate_date_9") == true)
			{			
				long mdd = props[i].value.extract_long();				
				dates[l++] = new Date(System.currentTimeMillis() +
					mdd*60*60*1000);
			}						
		}
		// Only as many pairs as the shorter list are kept. For example, 3 messages and 2 dates
		// give 2 pairs, and the extra message is dropped.
		k = Math.min(l,k);
		if (k>0)
		{
			mobile_escalate_messages_ = new String[k];
			
			Date ndates[] = new Date[k];			
			for(int i=0; i<k; i++)
			{						
				if (dates[i] != null && mesc[i] != null)
				{					
					ndates[i] = dates[i];						
					mobile_escalate_messages_[i] = mesc[i];
					
				}
			}
			// Dates go through the Date setter so they are stored as GMT "yyyy-MM-dd HH:mm"
			// strings. When no pair exists, the existing escalation lists stay as they were.
			setMobileEscalateDates(ndates);				
		}			
		return ret;
	}

	public Hashtable getUserVariables(String spo_name)
	{
		// Returns a new empty table whatever package name is given.
		return new Hashtable();		
	}

	/**
	* Changes all tokens to the form specific to distribution parameters
	* (DistributionParameters object)
	* The parameters are not translated according to time zone.
	*/
	public Hashtable commonDistTokensToHashtable()
	{
		// Builds a table of only the common tokens, with no mobile, notification or CL keys. Empty
		// timing values are left out together with their unit keys.
		Hashtable commonTokens = new Hashtable();
		if ((label_ != null) && (!label_.equals("")))
		{
			// The label is cut at the first '#' and the shortened text is stored back into label_,
			// so this call changes the object. For example, "pkg#2" becomes "pkg".
			int pos = label_.indexOf('#');
			if (pos != -1)
				label_ = label_.substring(0, pos);
			commonTokens.put("Label",label_);
		}
		// Priority is always written, even when it is null.
		commonTokens.put("Priority",priority_);

		if (!this.getDeadlineByString().equals(""))
			commonTokens.put("Deadline",this.getDeadlineByString());
		if (!getRelativeDeadline().equals(""))
			commonTokens.put("RelativeDeadline",getRelativeDeadline());
		if (!notifyInterval_.equals(""))
		{
			commonTokens.put("NotifyInterval",notifyInterval_);
			commonTokens.put("NotifyIntervalUnit",notifyIntervalUnit_);
		}
		if (!sendTimeout_.equals(""))
		{
			commonTokens.put("SendTimeout",sendTimeout_);
			commonTokens.put("SendTimeoutUnit",sendTimeoutUnit_);
		}
		if (!resultTimeout_.equals(""))
		{
			commonTokens.put("ExecutionTimeout",resultTimeout_);
			commonTokens.put("ExecutionTimeoutUnit",resultTimeoutUnit_);
		}
		// Boolean tokens are written as "T" or "F", matching the form the string setters accept
		// back.
		commonTokens.put("Ignore",(this.isIgnore()?"T":"F"));
		if (getEnableMulticast() == true)
			commonTokens.put("EnableMulticast","T");
		else
			commonTokens.put("EnableMulticast","F");
		if (getRetryUnicast() == true)
			commonTokens.put("RetryUnicast","T");
		else
			commonTokens.put("RetryUnicast","F");

		return commonTokens;
	}

	/**
	* Changes all tokens to the form specific to distribution parameters
	* (DistributionParameters object)
	* The parameters are not translated according to time zone.
	*/
	public Hashtable distTokensToHashtable()
	{
		// Builds the full parameter table, covering everything in the common table plus the
		// mobile, notification and CL keys. It trims label_ at '#' in the same way.
		Hashtable commonTokens = new Hashtable();		
		if ((label_ != null) && (!label_.equals("")))
		{
			int pos = label_.indexOf('#');
			if (pos != -1)
				label_ = label_.substring(0, pos);
			commonTokens.put("Label",label_);
		}
		commonTokens.put("Priority",priority_);		
		if (!this.getDeadlineByString().equals(""))
			commonTokens.put("Deadline",this.getDeadlineByString());
		if (!getRelativeDeadline().equals(""))
			commonTokens.put("RelativeDeadline",getRelativeDeadline());
		if (!notifyInterval_.equals(""))
		{
			commonTokens.put("NotifyInterval",notifyInterval_);
			commonTokens.put("NotifyIntervalUnit",notifyIntervalUnit_);
		}
		if (!sendTimeout_.equals(""))
		{
			commonTokens.put("SendTimeout",sendTimeout_);
			commonTokens.put("SendTimeoutUnit",sendTimeoutUnit_);
		}
		if (!resultTimeout_.equals(""))
		{
			commonTokens.put("ExecutionTimeout",resultTimeout_);
			commonTokens.put("ExecutionTimeoutUnit",resultTimeoutUnit_);
		}
		commonTokens.put("Ignore",(this.isIgnore()?"T":"F"));
		commonTokens.put("WakeOnLan",(this.getWakeOnLan()?"T":"F"));
		commonTokens.put("RoamEp",(this.getRoamEp()?"T":"F"));
		commonTokens.put("DisconnectedOperation",
			(this.getDisconnectedInstall()?"T":"F"));
		// The mobile note is written only when non-empty. The hidden and force-mandatory flags are
		// always written.
		String value = getMobileNote();
		if (!value.equals(""))
			commonTokens.put("MobileNote",value);
		commonTokens.put("MobileHidden",(this.getMobileHidden()?"T":"F"));
		commonTokens.put("MobileForceMandatory",
			(this.getMobileForceMandatory()?"T":"F"));
		if (!this.getMobileMandatoryDateByString().equals(""))
			commonTokens.put("MobileMandatoryDate",this.getMobileMandatoryDateByString());
		// Escalation entries are written under keys suffixed 0 to n-1 in array order, which
		// matches the key scheme setDistTokens reads back.
		for(int i=0;i<mobile_escalate_messages_.length;i++)
		{
			commonTokens.put("MobileEscalateMessage"+i,
				mobile_escalate_messages_[i]);
		}
		// The date keys use the same count as the message keys, so both arrays are expected to be
		// the same length.
		for(int i=0;i<mobile_escalate_messages_.length;i++)
		{
			commonTokens.put("MobileEscalateDate"+i,
				mobile_escalate_dates_[i]);
		}
		// The defer, reject, default-action, timeout and user-note keys are written only when
		// notification is enabled. Otherwise a lone "F" is written.
		if (this.getEnableNotification() == true)
		{
			commonTokens.put("EnableNotification","T");
			commonTokens.put("AllowDefer",(this.getAllowDefer()?"T":"F"));
			commonTokens.put("AllowReject",(this.getAllowReject()?"T":"F"));
			String action = (this.getDefaultAction()
				== ACTION_ACCEPT)? "accept":"reject";
			commonTokens.put("DefaultAction",action);
			if (!defaultTimeout_.equals(""))
			{
				commonTokens.put("DefaultTimeout",defaultTimeout_);
				commonTokens.put("DefaultTimeoutUnit",
					defaultTimeoutUnit_);
			}
			if (!this.getUserNote().equals(""))
				commonTokens.put("UserNote",getUserNote());
		}
		else
			commonTokens.put("EnableNotification","F");
		if (getEnableMulticast() == true)
			commonTokens.put("EnableMulticast","T");
		else
			commonTokens.put("EnableMulticast","F");
		if (getRetryUnicast() == true)
			commonTokens.put("RetryUnicast","T");
		else
			commonTokens.put("RetryUnicast","F");
		// CL keys appear only for a type other than "none". The max-login and disable-shutdown
		// keys are added only for the "first" and "both" types.
		if (!getDpType().equals("none"))
		{
			commonTokens.put("CLType",getDpType());
			if (getDpType().equals("first")
					|| getDpType().equals("both"))
			{
				commonTokens.put("CLMaxLoginAllowed",getDpMaxLoginAllowed());
				commonTokens.put("CLDisableShutdown",(this.getDpDisableShutdown() ? "T":"F"));
			}
		}
		return commonTokens;
	}

	// direction 1: GMT to local time, direction 2: local time to GMT
	private String translateDate(String value,int direction,int offset)
		throws InvalidParmException
	{
		// A null value passes through as null, so callers may hand in absent keys.
		if (value == null)
			return null;
		DateFormat formatter;	
		Calendar cal = Calendar.getInstance();		
		// The date is read as GMT, shifted by the offset in minutes, then formatted in the JVM
		// default zone. For offset -90, hours = -1 (division truncates toward zero) and min = -30,
		// for a total of -90 minutes.
		if(direction==ISchedulableApplication.INTERNAL_TO_EXTERNAL)
		{
			try
			{
				formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
				cal.clear();
				cal.setTime(formatter.parse(value));			
				// split the offset (minutes) into hours and minutes
				int hours = offset / 60;
				int min;
				if (offset>0)
					min = offset % 60;
				else
					min = - ( (-offset) % 60);			
				cal.add(Calendar.HOUR, hours);
				cal.add(Calendar.MINUTE, min);			
				formatter.setTimeZone(TimeZone.getDefault());			
				return formatter.format(cal.getTime());
			}catch(Exception e)
			{
				// Text that does not parse as an absolute date, such as a relative "02:30", is
				// returned unchanged.
				return value;
			}
		}
		else if(direction==ISchedulableApplication.EXTERNAL_TO_INTERNAL)
		{			
			try
			{
				formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				formatter.setTimeZone(TimeZone.getDefault());
				cal.clear();
				cal.setTime(formatter.parse(value));			
				// The reverse shift reads the value in the default zone and writes it in GMT. For
				// offset 90, hours = -1 and minutes = -30, so the value moves back 90 minutes.
				int hours = -offset / 60;			
				int minutes = offset > 0? offset % 60 : - ( (-offset) % 60);
				minutes = - minutes;
				cal.add(Calendar.HOUR, hours);
				cal.add(Calendar.MINUTE, minutes);			
				formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
				return formatter.format(cal.getTime());
			}catch(Exception e)
			{
				return value;
			}
		}
		else
			throw new InvalidParmException("direction");
	}

	/**
	* This method transforms a Hashtable containing distribution parameters
	* according to the time zone offset
	* The offset unit is minutes
	* The direction is from the client or to the client
	*/
	public Hashtable translateParameters(Hashtable params,int direction,
		int offset) throws InvalidParmException
	{
		// Works on a shallow clone, so the caller's table is left unchanged. Only the date-valued
		// keys are replaced in the clone.
		Hashtable clonedParams = (Hashtable)params.clone();
		try
		{
			// Deadline
			String dl;
			dl = (String)clonedParams.get("Deadline");
			if (dl != null)			
				clonedParams.put("Deadline",translateDate(dl,direction,offset));
	
			// Mandatory date
			dl = (String)clonedParams.get("MobileMandatoryDate");
			if (dl != null)
				clonedParams.put("MobileMandatoryDate",translateDate(dl,direction,offset));

			// Escalate dates
			String mesd;
			// Only escalation dates 0 through 9 are translated, matching the ten slots read
			// elsewhere.
			for(int i=0; i<10; i++)
			{
				mesd = (String)clonedParams.get("MobileEscalateDate"+i);
				if (mesd != null)
				{
					clonedParams.put("MobileEscalateDate"+i,
						translateDate(mesd,direction,offset));
				}
			}
		}catch(Exception e)
		{
			// this should never happen
		}
		return clonedParams;
	}

	protected static boolean isCommonDistToken(String key, String value)
		throws InvalidParmException
	{
		// Returns true for a known common key whose value passes its check, and false for an
		// unknown key. It throws InvalidParmException with a localized message for a known key
		// with a bad value. Label and UserNote accept any value.
		if (key.equals("Priority"))
		{
			if (SwdParametersValidator.isValidPriority(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_PRIORITY"));
		}
		else if (key.equals("SendTimeout"))
		{
			if (SwdParametersValidator.isValidIntegerNumber(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_SEND_TIMEOUT"));
		}
		else if (key.equals("ExecutionTimeout"))
		{
			if (SwdParametersValidator.isValidIntegerNumber(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_RESULT_TIMEOUT"));
		}
		else if (key.equals("NotifyInterval"))
		{
			if (SwdParametersValidator.isValidIntegerNumber(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_NOTIFY_INTERVAL"));
		}
		else if (key.equals("SendTimeoutUnit"))
		{
			if (SwdParametersValidator.isValidTimeUnit(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_SEND_TIMEOUT_UNIT"));
		}
		else if (key.equals("ExecutionTimeoutUnit"))
		{
			if (SwdParametersValidator.isValidTimeUnit(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_RESULT_TIMEOUT_UNIT"));
		}
		else if (key.equals("NotifyIntervalUnit"))
		{
			if (SwdParametersValidator.isValidTimeUnit(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_NOTIFY_INTERVAL_UNIT"));
		}
		else if (key.equals("Deadline"))
		{
			if ((SwdParametersValidator.isValidDate(value) == true) ||
					(SwdParametersValidator.isValidRelativeDate(value) == true))
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DEADLINE"));
		}
		else if (key.equals("RelativeDeadline"))
		{
			if (SwdParametersValidator.isValidTimeInterval(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_RELATIVE_DEADLINE"));
		}
		else if (key.equals("Ignore"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_IGNORE"));
		}
		else if (key.equals("Label"))
			return true;
		else if (key.equals("EnableNotification"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ENABLE_NOTIFICATION"));
		}
		else if (key.equals("AllowDefer"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ALLOW_DEFER"));
		}
		else if (key.equals("AllowReject"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ALLOW_REJECT"));
		}
		else if (key.equals("DefaultAction"))
		{
			if (SwdParametersValidator.isValidDefaultAction(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DEFAULT_ACTION"));
		}
		else if (key.equals("DefaultTimeout"))
		{
			if (SwdParametersValidator.isValidIntegerNumber(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DEFAULT_TIMEOUT"));
		}
		else if (key.equals("DefaultTimeoutUnit"))
		{
			if (SwdParametersValidator.isValidTimeUnit(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DEFAULT_TIMEOUT_UNIT"));
		}
		else if (key.equals("UserNote"))
			return true;
		else if (key.equals("EnableMulticast"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ENABLE_MULTICAST"));
		}
		else if (key.equals("RetryUnicast"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_RETRY_UNICAST"));
		}
		else if (key.equals("CLType"))
		{
			if (SwdParametersValidator.isValidDpType(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DP_TYPE"));
		}
		else if (key.equals("CLMaxLoginAllowed"))
		{
			if (SwdParametersValidator.isValidDpMaxLoginAllowed(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DP_MAX_LOGIN_ALLOWED"));
		}
		else if (key.equals("CLDisableShutdown"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_DP_SHUTDOWN_DISABLED"));
		}
	
		// An unknown key is not an error here. It simply tells the caller to try another key
		// group.
		return false;
	}

	protected static boolean isMobileDistToken(String key, String value)
		throws InvalidParmException
	{
		// Same contract as the common check, for the mobile keys. MobileEscalateMessage and
		// MobileEscalateDate are matched by prefix, so any suffix, not just 0 to 9, is accepted.
		// Messages take any text.
		if (key.equals("WakeOnLan"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_WAKE_ON_LAN"));
		}
		else if (key.equals("RoamEp"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ROAM_EP"));
		}		
		else if (key.equals("MobileNote"))
			return true;
		else if (key.equals("DisconnectedOperation"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_WAKE_ON_LAN"));
		}
		else if (key.equals("MobileHidden"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ROAM_EP"));
		}		
		else if (key.equals("MobileMandatoryDate"))
		{
			if ((SwdParametersValidator.isValidDate(value) == true) ||
					(SwdParametersValidator.isValidRelativeDate(value) == true))
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_MANDATORY_DATE"));
		}
		else if (key.indexOf("MobileEscalateMessage") == 0)
			return true;
		else if (key.equals("MobileForceMandatory"))
		{
			if (SwdParametersValidator.isValidBoolean(value) == true)
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_FORCE_MANDATORY"));
		}			
		else if (key.indexOf("MobileEscalateDate") == 0)
		{
			if ((SwdParametersValidator.isValidDate(value) == true) ||
					(SwdParametersValidator.isValidRelativeDate(value) == true))
				return true;
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_INVALID_ESCALATE_DATE"));
		}

		return false;
	}

	protected static boolean isDistToken(String key, String val)
		throws InvalidParmException
	{
		// The common check runs first. If it throws for a bad value, the mobile check is never
		// reached. The result is false only when neither group knows the key.
		if ((isCommonDistToken(key,val) == false) &&
				(isMobileDistToken(key,val) == false))
			return false;
		return true;
	}

	protected static void validateMobileParameters(Hashtable params)
		throws InvalidParmException
	{
		// Cross-checks keys that cannot be validated one at a time. Messages and dates at indexes
		// 0 to 9 must be equal in number, and absolute and relative deadlines must not both be
		// non-empty.
		String value = (String)params.get("MobileMandatoryDate");
		String hiddenPkg = (String)params.get("MobileHidden");
		int found=0;
		int foundDates=0;
		for(int i=0;i<10;i++)
		{
			value = (String) params.get("MobileEscalateMessage"+i);
			String date = (String) params.get("MobileEscalateDate"+i);
			if (value != null)
				found++;
			if (date != null)
				foundDates++;
		}
		// Only the counts are compared, not the positions. For example, a message at index 0 and a
		// date at index 3 pass.
		if (found != foundDates)
		{			
			throw new InvalidParmException(
				SwdParametersValidator.resources.getString("SWD_MISMATCH_DATE_MESSAGE"));
		}
		String deadl = (String)params.get("Deadline");
		String rdeadl = (String)params.get("RelativeDeadline");
		// An empty string for either deadline counts as absent, so "" alongside a real value is
		// accepted.
		if (deadl!=null && rdeadl!=null)
		{
			if (deadl.equals("")==false && rdeadl.equals("")==false)
			{
				throw new InvalidParmException(
					SwdParametersValidator.resources.getString("SWD_ABSOLUTE_AND_RELATIVE_DEADLINE"));
			}
		}
	}

	protected void initSwParameters(Hashtable params)
	{
		// The table is cleared first, so parameters left over from an earlier call do not survive.
		swParameters_.clear();
		Enumeration enumVals = params.keys();
		String key;
		String value;
		if (enumVals == null)
		{

			return;
		}
		for(;enumVals.hasMoreElements();)
		{
			key = (String)enumVals.nextElement();
			// Copies keys that start with "SW_" and have at least one more character, so a bare
			// "SW_" key is skipped.
			if ((key.length() > 3) &&
					(key.substring(0,3).equals("SW_") == true))
			{

				value = (String)params.get(key);
				swParameters_.put(key,value);
			}
		}
	}

	/**
	 * Resolves the given targets to object references.
	 *
	 * @param operation the operation name, used in error messages
	 * @param targetType the target type of the labels
	 * @param en the target labels
	 * @return a vector of size 4; the element are as follows:
	 * <ul>
	 * <li>vector[0]: array of ObjectLabel objects; one element per
	 *	target
	 * <li>vector[1]: array of object references; one element per
	 *	target
	 * <li>vector[2]: array of Strings (the invalid targets); this
	 *	element may be empty
	 * <li>vector[3]: the TRM Resource Group object reference, if 
	 * targets were validated with TRM; this element is
	 * <code>null</code> if the target type does not require TRM
	 * validation
	 * </ul>
	 * @exception InvalidParmException the target list is empty or
	 *	null
	 * @exception ExecuteOperationException an unexpected error
	 *	occurred
	 */
	protected final Vector prepareTargets(String operation, int targetType,
	    Enumeration en)
	    throws InvalidParmException, ExecuteOperationException
	{
		// A null or empty target list fails at once with the operation name inserted into the
		// localized message.
		if( (null == en) || (!en.hasMoreElements()) )
		{

			formatter.applyPattern(
				resources.getString("SWD_TARGET_LIST_NULL"));
			Object[] args = { operation };
			throw new InvalidParmException(formatter.format(args));
		}
		String invalidTargets[] = new String[0];

		// resource type used for the TRM queries
		String type = "User";

		// Stays null unless a temporary resource group is reserved. It is returned as the fourth
		// element and released on failure.
		org.omg.CORBA.Object rgObjref = null;
		Vector failedTargets = new Vector();
		Vector goodTargets = new Vector(250);
		Vector goodTargetsObjref = new Vector(250);

		Dir tasDir = Dir.getDir();

		Orb apmOrb = (Orb) Orb.init();

		// Endpoints and managed nodes are resolved one label at a time. Users and devices are
		// resolved in one TRM query into a single temporary resource group. Any other type
		// resolves nothing and ends in the all-invalid error below.
		switch (targetType)
		{
			// endpoint or unknown
			case ISchedulableApplication.UNKNOWN:
			case ISchedulableApplication.ENDPOINT:
				{
					trace.trace(4, "Received targets of type ENDPOINT or UNKNOWN:" + targetType);
					final Hashtable endpoints = 
							APMEngine.getInstance().getEndpointList();
					String target = "";

					while (en.hasMoreElements())
					{
						target = (String)en.nextElement();
						// With skipCheck true, an endpoint missing from the engine's table is
						// still looked up directly in the directory before being counted as
						// failed.
						org.omg.CORBA.Object ref = lookupTargetOid(target,
								endpoints,
								"Endpoint",
								true);
						if (ref == null)
						{
							// unknown endpoint
							failedTargets.addElement(
									target);
						}
						else
						{

							goodTargetsObjref.addElement(new ObjectLabel(ref, target));
							goodTargets.addElement(target);
						}
					}

					break;
				}
			// managed node
			case ISchedulableApplication.MANAGED_NODE:
				{
					trace.trace(4, "Received targets of type MANAGED_NODE");
					final Hashtable nodes = 
							APMEngine.getInstance().getManagedNodeList();
					String target = "";

					while (en.hasMoreElements())
					{
						target = (String)en.nextElement();
						trace.trace(4, ">>>> Getting depot id:" + target);
						// Managed nodes use skipCheck false, so only entries in the engine's
						// managed node table resolve.
						org.omg.CORBA.Object ref = lookupTargetOid(target, nodes,
								"ManagedNode", false);
						if (ref == null)
						{
							// unknown managed node, skip it and
							// continue through the list
							trace.trace(3, "Unsupported target: " + target);
							failedTargets.addElement(target);
						}
						else
						{
							goodTargetsObjref.addElement(new ObjectLabel(ref, target));
							goodTargets.addElement(target);
						}
					}

					break;
				}
			// pervasive devices
			case ISchedulableApplication.DEVICE:
			case ISchedulableApplication.X_DEVICE:
				// Devices use the "Pervasive_Device" resource type and then share the user path.
				// Plain users keep the "User" type set above.
				type = "Pervasive_Device";
				// fall through
			// users
			case ISchedulableApplication.USER:
			case ISchedulableApplication.X_USER:
				{
					trace.trace(4,"Received targets of type DEVICE or USER: " + targetType);
					ResourceManager resManager;
					ResourceGroup resGroup = null;

					// get the ResourceManager
					try
					{

						resManager = ResourceManagerHelper.narrow(
								tasDir.lookupInstance(
										"ResourceManager"));
					}
					catch (Throwable e)
					{

						trace.trace(4,"Unable to get the ResourceManager object:" + e);
						throw new ExecuteOperationException(resources.getString("SWD_NO_TRM"));
					}

					// Verify target resource label
					try
					{
						// get temporary resource group
						// and subscribe to it
						trace.trace(4,"Creating temporary resource group...");
						// The group is reserved in the first policy region that manages
						// ResourceGroup objects. getDefaultPolicyRegion throws if none is found,
						// which lands in the catch below.
						resGroup = resManager.reserveTemporaryResourceGroup(getDefaultPolicyRegion(),
								type);

						// Non persistent resource groups can only
						// subscribe to resources
						resGroup.dynamic_subscription(false);
						resGroup.dynamic_subscription_query_status(false);
						rgObjref = resGroup;
						trace.trace(4,
								"Temporary resource group oid:" + apmOrb.object_to_string(rgObjref));

						// get the resource ids for the target labels
						resource_list_tHolder outTargetsH = new resource_list_tHolder();
						StringListHolder outInvalidH = new StringListHolder();

						Vector v = new Vector(500);

						while (en.hasMoreElements())
							v.addElement((String)en.nextElement());
						String targetsArray[] = (String[])v.toArray(new String [0]);
						int configuredTargets = targetsArray.length;

						trace.trace(4,
								"Getting resources by label...");
						// count is the number of labels resolved. For example, 5 labels with 3
						// found give count 3, a trace of "2 targets are not valid", and the labels
						// reported as invalid are added to failedTargets.
						int count = resManager.getResourcesByLabel(type,
								targetsArray,
								outTargetsH,
								outInvalidH);

						if (count != configuredTargets)
						{
							trace.trace(2,
									"Error: " + (configuredTargets - count) + " targets are not valid.");
							String[] strList = outInvalidH.value;
							for (int i = 0; i < strList.length; i++)
								failedTargets.add(strList[i]);
						}
						if (count > 0)
						{

							int[] array = new int[count];
							for (int i = 0; i < count; i++)
								array[i] = outTargetsH.value[i].id;
							trace.trace(4,
									"Populating the resource group...");
							resGroup.setMembers(array);
							trace.trace(4,"Done.");

							// Resolved users or devices become members of the group, and the group
							// itself is the single good target. The returned arrays then hold one
							// entry, not one per label.
							goodTargetsObjref.addElement(new ObjectLabel(rgObjref, ((PolicyDrivenBase)rgObjref).label()));
						}
					}
					catch (Throwable e)
					{
						trace.trace(2,"Error validating targets:" + e);
						// The reserved group is released before rethrowing, so a failed validation
						// does not leave it allocated.
						releaseTemporaryResourceGroup(resGroup);
						throw new ExecuteOperationException(resources.getString("SWD_TRM_FAILURE"));

					}

					break;
				}
			default:
				trace.trace(2,"Unsupported target type: " + targetType);
				break;
		}

		// When nothing resolved, any reserved group is released and the operation fails.
		// releaseTemporaryResourceGroup accepts null for the non-TRM paths.
		if(0 == goodTargetsObjref.size())
		{
			releaseTemporaryResourceGroup(rgObjref);
			formatter.applyPattern(
			    	resources.getString("SWD_TARGETS_ALL_INVALID"));
			Object[] args = { operation };
			throw new ExecuteOperationException(
			    	formatter.format(args));
		}
		
		ObjectLabel[] objrefsWithLabels = new ObjectLabel[goodTargetsObjref.size()];
		org.omg.CORBA.Object[] objrefs = new org.omg.CORBA.Object[goodTargetsObjref.size()];
		Enumeration eg = goodTargetsObjref.elements();
	
		int i = 0;
		
		ObjectLabel label;
		while(eg.hasMoreElements())
		{
			label = (ObjectLabel)eg.nextElement();
			objrefsWithLabels[i] = label;
			objrefs[i++] = label.objref;
		}
				
		Vector retVal = new Vector();
		retVal.addElement(objrefsWithLabels);
		retVal.addElement(objrefs);
		// The invalid labels are returned as a String array, empty when every target resolved.
		invalidTargets = (String[])failedTargets.toArray(invalidTargets);

		retVal.addElement(invalidTargets);
		// On success the resource group stays reserved, and its reference is handed back to the
		// caller in this element.
		retVal.addElement(rgObjref);

		return retVal;
	}

	public static org.omg.CORBA.Object lookupTargetOid(String target,
			Hashtable table,
			String type,
			boolean skipCheck)
	{
		org.omg.CORBA.Object ref = null;
		Dir tasDir = Dir.getDir();
		// With no table, the target is looked up directly in the directory whatever skipCheck
		// says.
		boolean directTASLookup = (table == null);

		if (target == null)
			return ref;

		// First, check in the hashtable
		// check if the target is a quick reference of the form label#label
		// if not found and skipCheck is set, check directly in tas
		if (directTASLookup == false)
		{
			String id = (String)table.get(target);

			if (id == null)
			{
				// The target may be a quick reference
				int pos = target.indexOf('#');

				// A quick reference such as "name#x" is retried using only the part before the
				// '#'. If that still misses, skipCheck decides whether the directory is tried.
				if (pos != -1)
					id = (String)table.get(target.substring(0, pos));
				if ((id == null) && skipCheck == true)
					directTASLookup = true;
			}
			if (id != null)
			{
				final Orb apmOrb = (Orb) Orb.init();

				// The table holds stringified object references that the ORB turns back into
				// references. Without an ORB, the directory fallback applies only when skipCheck
				// is set.
				if (apmOrb != null)
					ref = apmOrb.string_to_object(id);
				else
				{
					// something is wrong... try to use the TAS
					directTASLookup = (skipCheck == true);
				}
			}
		}
		// If the object was not found in the hashtable, get its
		// object reference directly using the TAS service
		if ((ref == null) && (directTASLookup == true))
		{
			// Any directory failure, including an unknown name, gives a null reference instead of
			// an exception.
			try
			{
				ref = tasDir.lookupInstance(type, target);
			}
			catch (Throwable e)
			{
				// eat the exception and return a null reference
				ref = null;
			}
		}

		return ref;
	}

	/**
	* Releases a temporary resource group after TRM validation
	*/
	protected void releaseTemporaryResourceGroup(Object rg)
	{
		// Accepts null and does nothing, so callers can pass rgObjref even when no group was
		// reserved. Failures during release are traced and swallowed.
		if (rg != null)
		{
			try
			{
				trace.trace(4,
						"Releasing the temporary resurce group...");
				Dir dir = Dir.getDir();
				ResourceManagerHelper.narrow(dir.lookupInstance(
								"ResourceManager")).
						releaseTemporaryResourceGroup(
								(ResourceGroup)rg);
				trace.trace(4,"Done.");
			}
			catch (Throwable e)
			{
				// Log an exception and eat it. There is
				// nothing that can be done for recovering
				// from this error.
				trace.trace(2,
						"Got an exception while releasing the temporary resource group:" + e);
			}
		}
	}

	/**
	 * Get the PolicyRegion object reference for a policy region that
	 * is to be used to create temporary resource groups: the first
	 * policy region whose instance manager list contains
	 * <code>ResourceGroup</code>.
	 *
	 * @return the PolicyRegion object reference
	 * @exception Exception no suitable policy region was found
	 */
	private PolicyRegion getDefaultPolicyRegion()
		throws Exception
	{
		// Scans all PolicyRegion instances: first the batch returned directly, then further
		// batches from the iterator. It returns the first region whose instance manager list has a
		// label equal to "ResourceGroup".
		trace.trace(2,"--> getDefaultPolicyRegion()");
		final int BATCH_SIZE = 500;
		final int TIMEOUT = 10000;

		PolicyRegion region = null;
		ObjectInfoListHolder list = new ObjectInfoListHolder();
		IteratorHolder iterator = new IteratorHolder();
		ObjectInfo[] buffer = null;
		ObjectLabel[] icManagers = null;

		final Dir tasDir = Dir.getDir();
		_ResourceStub resolver = tasDir;

		try
		{
			// The first result batch arrives in list and any remainder is fetched through the
			// returned iterator.
			resolver.get_all("PolicyRegion",
					TIMEOUT,
					list,
					iterator);

			buffer = list.value;
			int totalSize = list.value.length;
			for (int i = 0; i < totalSize; i++)
			{
				try
				{

					ObjectInfo info = buffer[i];
					region = PolicyRegionHelper.narrow(info.object);

					icManagers = ((com.syrerio.framework.SysAdmin.PolicyRegion)region).get_instance_manager_list(true, true);

					int instanceManagerCount = icManagers.length;
					for (int j = 0; j < instanceManagerCount; j++)
					{
						// Errors on a single region only skip that region. A region with no
						// matching manager resets region to null so it cannot be returned by
						// mistake.
						if (icManagers[j].label.equals("ResourceGroup"))
						{

							trace.trace(4,"Got temporary region:" + info.name);
							return region;
						}

					}

					region = null;
				}
				catch (Throwable e)
				{

					// Ignore, we'll just move to the next one
                                  	trace.trace(2,"Got an exception:" + e);
					region = null;
				}
			}

                        // A null iterator means the first batch held every region. Otherwise
                        // batches of up to 500 are fetched until next_n reports no more.
                        boolean moreElements = (iterator.value != null);
                        if (moreElements)
                        {

                                trace.trace(4,"More elements");
                                while (moreElements)
                                {

                                        // next_n refills the same list holder, so the loop below
                                        // reads only the latest batch.
                                        moreElements = iterator.value.next_n(BATCH_SIZE, list);
                                        for (int i = 0; i < list.value.length; i++)
                                        {
                                                try
                                                {
                                                        ObjectInfo info = list.value[i];
                                                        region = PolicyRegionHelper.narrow(info.object);

                                                        icManagers = ((com.syrerio.framework.SysAdmin.PolicyRegion)region).get_instance_manager_list(true, true);

                                                        int instanceManagerCount = icManagers.length;
                                                        for (int j = 0; j < instanceManagerCount; j++)
                                                        {
                                                                if (icManagers[j].label.equals("ResourceGroup"))
                                                                {

                                                                        trace.trace(4,"Got temporary region:" + info.name);
                                                                        return region;
                                                                }

                                                        }

							region = null;
                                                }
                                                catch (Exception e)
                                                {
                                              		trace.trace(2,"Got an exception:" + e);
                                                        region = null;
                                                }
                                        }
                                }
                        }
		}

		catch (Throwable e)
		{
   		     	trace.trace(2,"Unable to get the PolicyRegion object:" + e);
			region = null;
		}

		// Reached only when no region matched or the listing itself failed. The exception is
		// turned into an ExecuteOperationException by prepareTargets.
		if (region == null)
		{
			throw new Exception("No good policy region available");
		}
		else
		{
			return region;
		}
	}

	protected void managePluginException(String key, String msg)
			throws ExecuteOperationException
	{
		trace.trace(2, "APM Plugin exception: " + msg);
		// Always throws. A message shorter than 4 characters, including an empty one, is replaced
		// by the localized operation-failed pattern filled with the text for key. A longer
		// message, or a null one, is thrown as given.
		if(msg != null && msg.length() < 4)
		{
			formatter.applyPattern(
					resources.getString("SWD_OPERATION_FAILED"));
			Object[] args = { resources.getString(key) };
			throw new ExecuteOperationException(
					formatter.format(args));
		}
		else
			throw new ExecuteOperationException(msg);
	}

	/**
	 * Generates an execution report
	 */
	protected ExecutionReport generateReport(String opHandler,
			ObjectLabel[] failedObj,
			String[] invalidTargets,
			String multistartOid)
	{
		// Here failedObj holds the targets that failed the checks step. They are reported by
		// stringified object reference, and invalidTargets are returned separately in the
		// ExecutionReport.
		String erMsg = null;
		String[] targetOids = null;
		org.omg.CORBA.Object[] targets = null;

		// Targets that failed the checks are reported as stringified object references in a report
		// posted to the engine. Labels that never resolved are returned separately in the
		// ExecutionReport.
		if(null != failedObj && failedObj.length > 0)
		{
			int length = failedObj.length;
			targetOids = new String[length];
			targets = new org.omg.CORBA.Object[length];
			trace.trace(4,"Adding " + length + " failed targets for checks");

			String message = resources.getString(
					"SWD_FAILED_CHECKS");
			Orb apmOrb = (Orb) Orb.init();
			for(int i=0; i<length; i++)
			{
				// Each failed reference is kept both as a string for the report and as a reference
				// for the multistart unregister call.
				targetOids[i] = apmOrb.object_to_string(
						failedObj[i].objref);
				targets[i] = failedObj[i].objref;

			}
			// get rid of registered targets for an event which
			// fails the checks step, if it is multi_start


			if((null != multistartOid) &&
					(multistartOid.length() > 0))

			{
				// For a multistart distribution, failed targets are unregistered from the
				// distribution manager through a stub built on the looked-up object's delegate.
				// Errors are only traced, so the report is still posted.
				if(null != targets && targets.length > 0)
				{
					trace.trace(4,
							"the distribution is multistart and " + targetOids.length + " targets failed for checks");
					
					Dir tasDir = Dir.getDir();

					try
					{
						org.omg.CORBA.Object myref = tasDir.lookupInstance("DistributionManager");
						Delegate del = ((org.omg.CORBA.portable.ObjectImpl)myref)._get_delegate();
						com.syrerio.framework.TMF_DistMgr.DistMgr mi_distMgr = null;
						mi_distMgr = new com.syrerio.framework.TMF_DistMgr._DistMgrStub(del);
						trace.trace(4,"Distribution Manager successfully retrieved");
						Property[] userVar = new Property[0];
						com.syrerio.framework.TMF_Types.ObjectListHolder refused = new com.syrerio.framework.TMF_Types.ObjectListHolder();
						
						// The holder for the refused targets is filled with an array the size of
						// the target list before the call.
						refused.value = new org.omg.CORBA.Object[targets.length];
						trace.trace(4,"invoking unregisterMultistart on targets that failed for checks");
						mi_distMgr.unregisterMultistart(
								userVar,
								targets,
								multistartOid,
								refused);
						trace.trace(4,"unregisterMultistart completed");
					}
					catch(Throwable thr)
					{
						trace.printStackTrace(4,
								"Got exception in generateReport() : ",
								thr);
					}
				}
			}

			// 0 when failures are ignored, 3 otherwise
			int status = 0;
			if (!ignore_)
				status = 3;

			Report report = new Report(targetOids,
					status,
					opHandler,
					message);
			// Mark the report as a report that contains target
			// oids instead of target labels
			report.setTargetsAsOids(true);
			// Mark this report as an internal APM report
			report.setAsInternal();

			// The report is posted before the ExecutionReport is built, so failed checks are
			// recorded even though the return value carries only invalid labels.
			APMMain.getInstance().reportPosted(report);
		}
		// The invalid-target message is set only when there are invalid labels. Otherwise the
		// ExecutionReport message stays null.
		if((null != invalidTargets) && invalidTargets.length > 0)
		{
			erMsg = resources.getString("SWD_INVALID_TARGET");
		}
		return new ExecutionReport(opHandler,
				invalidTargets,
				erMsg);

	}

	/**
	* Trace
	*/
        private	Trace trace = new Trace("SwdDistributionTokens");

        public static final String bin_copyright =
                "\n\nLicensed Materials - Property of Acme \n" +
                 "5698-SWD \n" +
                "(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
                "US Government Users Restricted Rights - Use, duplication or \n" +
                "disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

}
