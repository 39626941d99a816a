/*
 * Shows one target's details: the plan, recursion number and activity it belongs to, its name, OID
 * and depot, its start and completion times, status, error code and error message. The constructor
 * lays out titled label rows followed by a wrapping text area for the message. updateTargetData
 * rewrites every field from a TargetStatus and blanks any null date or null message.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.TargetStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

class DetailedTargetView extends AbstractTargetView 
{
    public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of Acme \n" +
	"5698-SWD \n" +
	"(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

    private TLabel planIdLabel;
    private TLabel recNumLabel;
    private TLabel actIdLabel;
    private TLabel nameLabel;
    private TLabel oidLabel;
    private TLabel depotLabel;
    private TLabel startTimeLabel;
    private TLabel complTimeLabel;
    private TLabel statusLabel;
    private TLabel errLabel;
    private TLabel msgLabel;
    private JTextArea msgField;

    public DetailedTargetView() {
	addTitle("Target Information");
	planIdLabel = createAndAdd("Plan");
	recNumLabel = createAndAdd ("Recursion Number");
	actIdLabel = createAndAdd ("Activity");
	nameLabel = createAndAdd ("Name");
	oidLabel = createAndAdd ("Target OID");
	depotLabel = createAndAdd ("Depot");
	addTitle("Status");
	startTimeLabel = createAndAdd ("Start Time");
	complTimeLabel = createAndAdd ("Completion Time");
	statusLabel = createAndAdd ("Status");
	errLabel = createAndAdd ("Error Code");
	addTitle("Error Message");
	// The message area is disabled, transparent, wraps lines and is indented 10 pixels on the
	// left, so a long error text wraps within the panel width.
	msgField = new JTextArea();
	msgField.setEnabled(false);
	msgField.setForeground(content.getBackground());
	msgField.setOpaque(false);
	msgField.setBorder(new EmptyBorder(0, 10, 0, 0));
	msgField.setLineWrap(true);
	// A 2-pixel vertical strut separates the Error Message title from the text area.
	content.add(Box.createVerticalStrut(2));
	content.add(msgField);
	add(content);
    }

    /**
     * targetInst must be non-null. As in the plan view, model keeps a reference to the same
     * instance rather than a copy.
     */
    protected void updateTargetData(TargetStatus targetInst) {
	DateFormat formatter = new SimpleDateFormat();
	// NOT cloned, just used as local variable
	model = targetInst;
	setLabel (planIdLabel, targetInst.getPlanID());
	setLabel (recNumLabel, String.valueOf(targetInst.getRecursionNumber()));
	setLabel (actIdLabel,      String.valueOf(targetInst.getActivityID()));
	setLabel (nameLabel, targetInst.getTargetName());
	setLabel (oidLabel, targetInst.getTargetOID());
	setLabel (depotLabel,  targetInst.getDepotName());
	// now the status part
	Date tmpDate = targetInst.getStartTime();
	if (tmpDate  != null) 
	    setLabel(startTimeLabel, formatter.format(tmpDate));
	else
	    setLabel(startTimeLabel, "");
	tmpDate = targetInst.getCompletionTime();
	if (tmpDate  != null) 
	    setLabel(complTimeLabel, formatter.format(tmpDate));
	else
	    setLabel(complTimeLabel, "");
	// The status code indexes STATE_STRING, and the resulting key is localized. An out-of-range
	// code throws.
	setLabel(statusLabel, 
		 ApfMonitorResources.getString(ResourceConstants.STATE_STRING[targetInst.getStatus()]));
	// The error code is always shown as its number text, including 0. A null error message clears
	// the area.
	setLabel (errLabel, String.valueOf(targetInst.getErrorCode()));
	String errMsg = targetInst.getErrorInfo();
	if (errMsg != null) 
	    msgField.setText(errMsg);
	else
	    msgField.setText("");
    }
}
