/*
 * Shows one ActivityInstance as two sections, identity fields and status, with one label per field
 * built in the constructor. updatePlanData stores the model and rewrites every label. Identity
 * values come from the instance and its activity, times use SimpleDateFormat's default locale
 * pattern, and the numeric status becomes text through STATE_STRING and the resource lookup.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityInstance;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class DetailedActivityView extends AbstractActivityView {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    private TLabel planIdLabel;
    private TLabel recNumLabel;
    private TLabel actIdLabel;
    private TLabel nameLabel;
    private TLabel appLabel;
    private TLabel opLabel;
    private TLabel opId;
    private TLabel startTimeLabel;
    private TLabel complTimeLabel;
    private TLabel statusLabel;

    public DetailedActivityView() {
        super();
        addTitle("Activity Information");
        // Plan Id is the only row here built with VERTICAL orientation.
        planIdLabel = createAndAddVertical("Plan Id");
        recNumLabel = createAndAdd("Recursion Number");
        actIdLabel = createAndAdd("Activity");
        nameLabel = createAndAdd("Name");
        appLabel = createAndAdd("Application");
        opLabel = createAndAdd("Operation");
        opId = createAndAdd("Operation ID");
        addTitle("Status");
        startTimeLabel = createAndAdd("Start Time");
        complTimeLabel = createAndAdd("Completion Time");
        statusLabel = createAndAdd("Status");
        add(content);
    }

    protected void updatePlanData(ActivityInstance model) {
        // A new formatter is made on each call, using SimpleDateFormat's default pattern rather
        // than the renderer's fixed one.
        DateFormat formatter = new SimpleDateFormat();
        // Stores the instance in the inherited model field before the labels are filled.
        this.model = model;
        DetailViewPanel.setLabel(planIdLabel, model.getActivity().getPlanID());
        DetailViewPanel.setLabel(recNumLabel, String.valueOf(model.getRecNumber()));
        DetailViewPanel.setLabel(actIdLabel, String.valueOf(model.getActivity().getActivityID()));
        DetailViewPanel.setLabel(nameLabel, model.getActivity().getName());
        DetailViewPanel.setLabel(appLabel, model.getActivity().getApplicationID());
        DetailViewPanel.setLabel(opLabel, model.getActivity().getOperationID());
        DetailViewPanel.setLabel(opId, model.getApplSpecId());
        Date tmpDate = model.getStartTime();
        // A missing start time clears the label, so a value from an earlier model is not left
        // showing.
        if (tmpDate != null) {
          DetailViewPanel.setLabel(startTimeLabel, formatter.format(tmpDate));
        }
        else {
          DetailViewPanel.setLabel(startTimeLabel,"");
        }
        tmpDate = model.getCompletionTime();
        // A null completion time, as for a still-running activity, likewise blanks the label.
        if (tmpDate != null) {
          DetailViewPanel.setLabel(complTimeLabel, formatter.format(tmpDate));
        }
        else {
          DetailViewPanel.setLabel(complTimeLabel,"");
        }
        // getStatus must be a valid index into STATE_STRING, or this throws
        // ArrayIndexOutOfBoundsException.
        DetailViewPanel.setLabel(
                                 statusLabel,
                                 ApfMonitorResources.getString(
                                                    STATE_STRING[model.getStatus()]));

    }
}
