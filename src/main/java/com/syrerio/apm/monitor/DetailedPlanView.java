/*
 * Fills a read-only panel of labelled fields that describe one plan instance: its identity,
 * scheduling limits, error policy, recursion settings and run status. The constructor builds
 * titled sections of label rows through inherited helpers, then adds the shared content panel to
 * this view. updatePlanData rewrites each label the constructor created from an
 * ActivityPlanInstance. Null dates, unrecognised codes and a missing FrequencyInformation all
 * produce empty text, so no value from a previously shown plan is left behind.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.util.APMError;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The content panel, the model field and the addTitle, createAndAdd, createAndAddVertical and
 * setLabel helpers come from the superclass chain, since none is declared here.
 */
class DetailedPlanView extends AbstractPlanView 
{
    public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of Acme \n" +
	"5698-SWD \n" +
	"(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

    private TLabel idLabel;
    private TLabel nameLabel;
    private TLabel recLabel;
    private TLabel descLabel;
    private TLabel prioLabel;
    private TLabel notBeforeLabel;
    private TLabel notAfterLabel;
    private TLabel stopOnErrorLabel;
   	private TLabel cancelAtCutOff;
    private TLabel recTypeLabel;
    private TLabel recInfoLabel;
    private TLabel recExpireLabel;
    private TLabel recStopOnError;
    private TLabel recStopOnOverlap;
    private TLabel startTimeLabel;
    private TLabel complTimeLabel;
    private TLabel statusLabel;

    /**
     * Rows appear on screen in the order they are created here, because each helper appends to
     * content. Only the identifier and name rows use the vertical variant. content is added to
     * this panel last, after every row exists.
     */
    public DetailedPlanView() {
	addTitle("Plan Information");
	idLabel = createAndAddVertical("Identifier");
	nameLabel = createAndAddVertical("Name");
	recLabel = createAndAdd ("Recursion Number");
	prioLabel = createAndAdd ("Priority");
	notBeforeLabel = createAndAdd ("Time Not Before");
	notAfterLabel = createAndAdd ("Time Not After");                        
	stopOnErrorLabel = createAndAdd ("Stop Plan On Error");
	cancelAtCutOff = createAndAdd ("Cancel at cutoff");
	addTitle("Recursion");
	recTypeLabel = createAndAdd ("Recursion Type");
	recInfoLabel = createAndAdd ("Recursion Info");
	recExpireLabel = createAndAdd ("Expiration Time");
	recStopOnError = createAndAdd ("Stop Recursion On Error");
	recStopOnOverlap = createAndAdd ("Stop Recursion On Overlap");
	addTitle("Status");
	startTimeLabel = createAndAdd ("Start Time");
	complTimeLabel = createAndAdd ("Completion Time");
	statusLabel = createAndAdd ("Status");
	add(content);
    }

    /**
     * planInst and its getPlan() result are dereferenced without checks, so both must be non-null.
     * One SimpleDateFormat with the default locale pattern formats every date in this update.
     */
    protected void updatePlanData(ActivityPlanInstance planInst) {
	DateFormat formatter = new SimpleDateFormat();
	// Not cloned; just used as local variable
	model = planInst;
	setLabel(idLabel, planInst.getPlan().getPlanID());
	setLabel(nameLabel, planInst.getPlan().getName());
	setLabel(recLabel, String.valueOf(planInst.getRecursionNumber()));
	// Only codes 10, 20 and 30 map to the localized Low, Normal and High. Any other value, such as
	// 15, blanks the field.
	switch (planInst.getPlan().getPriority()) {
	case 10:
	    setLabel(prioLabel, ApfMonitorResources.getString("Low"));
	    break;
	case 20:
	    setLabel(prioLabel, ApfMonitorResources.getString("Normal"));
	    break;
	case 30:
	    setLabel(prioLabel, ApfMonitorResources.getString("High"));
	    break;
	default:
	    setLabel(prioLabel, "");
	    break;
	}
	Date tmpDate = planInst.getPlan().getStartNotBefore();
	if (tmpDate != null) 
	    setLabel(notBeforeLabel, 
		     formatter.format(tmpDate));
	else
	    setLabel(notBeforeLabel, "");
	// The not-after time comes from the plan, with this instance's time reference as the argument.
	// A null result clears the field.
	tmpDate = planInst.getPlan().getCompleteNotAfter
	    (planInst.getTimeReference());
	if (tmpDate != null) 
	    setLabel(notAfterLabel, formatter.format(tmpDate));
	else
	    setLabel(notAfterLabel, "");
	// Four APMError levels map to localized names and anything else shows blank. The recursion
	// section below repeats the same mapping for its own stop-on-error level.
	switch (planInst.getPlan().getStopPlanOnErrorLevel()) {
	case APMError.IGNORE:
	    setLabel(stopOnErrorLabel, 
		     ApfMonitorResources.getString("Ignore"));
	    break;
	case APMError.WARNING:
	    setLabel(stopOnErrorLabel, 
		     ApfMonitorResources.getString("Warning"));
	    break;
	case APMError.ERROR:
	    setLabel(stopOnErrorLabel, 
		     ApfMonitorResources.getString("Error"));
	    break;
	case APMError.FATAL:
	    setLabel(stopOnErrorLabel, 
		     ApfMonitorResources.getString("Fatal"));
	    break;
	default:
	    setLabel(stopOnErrorLabel, "");
	    break;
	}

	setLabel(cancelAtCutOff, planInst.getPlan().cancelAtCutoffStr());
	FrequencyInformation freqInfo = 
	    planInst.getPlan().getFreqInfo();
	// Without frequency information, the else branch clears all five recursion labels instead of
	// leaving earlier values.
	if (freqInfo != null) {
	    String recTypeStr = null;
	    switch (freqInfo.getRecursionType()) {
	    case FrequencyInformation.NORECURSION:
		// No recursion yields a single space, while an unknown recursion type yields an empty
		// string.
		recTypeStr = " ";
		break;
	    case FrequencyInformation.DAYSOFWEEK:
		recTypeStr = ApfMonitorResources.getString("Days of Week");
		break;
	    case FrequencyInformation.DAYSOFMONTH:
		recTypeStr = ApfMonitorResources.getString("Days of Month");
		break;
	    case FrequencyInformation.DATEINTERVAL:
		recTypeStr = ApfMonitorResources.getString("Date Interval");
		break;
	    case FrequencyInformation.TIMEINTERVAL:
		recTypeStr = ApfMonitorResources.getString("Time Interval");
		break;
	    default:
		recTypeStr = "";
		break;
	    }
	    setLabel(recTypeLabel, recTypeStr);	    
	    setLabel(recInfoLabel, freqInfo.getInfo());
	    // The expiration is computed from the plan's start-not-before date, the same value shown
	    // in the not-before row.
	    Date tmpRecDate = 
		freqInfo.getExpirationDate(planInst.getPlan().getStartNotBefore());
	    if (tmpRecDate != null) 
		setLabel(recExpireLabel, formatter.format(tmpRecDate));
	    else
		setLabel(recExpireLabel, "");
	    switch (freqInfo.getStopOnErrorLevel()) {
	    case APMError.IGNORE:
		setLabel(recStopOnError, 
			 ApfMonitorResources.getString("Ignore"));
		break;
	    case APMError.WARNING:
		setLabel(recStopOnError, 
			 ApfMonitorResources.getString("Warning"));
		break;
	    case APMError.ERROR:
		setLabel(recStopOnError, 
			 ApfMonitorResources.getString("Error"));
		break;
	    case APMError.FATAL:
		setLabel(recStopOnError, 
			 ApfMonitorResources.getString("Fatal"));
		break;
	    default:
		setLabel(recStopOnError, "");
		break;
	    }
	    // The overlap flag is shown as its raw String.valueOf text and is not localized.
	    setLabel(recStopOnOverlap, 
		     String.valueOf(freqInfo.getStopOnOverlap()));
	} else {
	    setLabel(recTypeLabel, "");
	    setLabel(recInfoLabel, "");
	    setLabel(recExpireLabel, "");
	    setLabel(recStopOnError, "");
	    setLabel(recStopOnOverlap, "");
	}
	// do the status part
	tmpDate = planInst.getStartTime();
	if (tmpDate  != null) 
	    setLabel(startTimeLabel, formatter.format(tmpDate));
	else
	    setLabel(startTimeLabel, "");
	tmpDate = planInst.getCompletionTime();
	if (tmpDate  != null) 
	    setLabel(complTimeLabel, formatter.format(tmpDate));
	else
	    setLabel(complTimeLabel, "");
	// getStatus() indexes STATE_STRING to get a resource key, which is then localized. A status
	// outside the array's range throws ArrayIndexOutOfBoundsException.
	setLabel(statusLabel, 
		 ApfMonitorResources.getString(ResourceConstants.STATE_STRING[planInst.getStatus()]));
    }
}
