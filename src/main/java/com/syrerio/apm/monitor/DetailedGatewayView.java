/*
 * Shows one GatewayStatus as an information section and a status section, built the same way as
 * the depot detail view, with the gateway label as the name row. The constructor fixes the row
 * order. updatePlanData stores the model and rewrites each label, blanking a time label when its
 * date is null and turning the numeric status into resource text via STATE_STRING.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.GatewayStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class DetailedGatewayView extends AbstractGatewayView {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    private TLabel planIdLabel;
    private TLabel recNumLabel;
    private TLabel actIdLabel;
    private TLabel nameLabel;
    private TLabel startTimeLabel;
    private TLabel complTimeLabel;
    private TLabel statusLabel;

    public DetailedGatewayView() {
        super();
        addTitle("Gateway Information");
        // Plan Id uses VERTICAL orientation, unlike the other rows.
        planIdLabel = createAndAddVertical("Plan Id");
        recNumLabel = createAndAdd("Recursion Number");
        actIdLabel = createAndAdd("Activity");
        nameLabel = createAndAdd("Gateway");
        addTitle("Status");
        startTimeLabel = createAndAdd("Start Time");
        complTimeLabel = createAndAdd("Completion Time");
        statusLabel = createAndAdd("Status");
        add(content);
    }

    protected void updatePlanData(GatewayStatus model) {
        // A default-pattern formatter is built anew on each update.
        DateFormat formatter = new SimpleDateFormat();
        this.model = model;
        DetailViewPanel.setLabel(planIdLabel, model.getPlanId());
        DetailViewPanel.setLabel(recNumLabel, String.valueOf(model.getRecNum()));
        DetailViewPanel.setLabel(actIdLabel, String.valueOf(model.getActivityId()));
        DetailViewPanel.setLabel(nameLabel, model.getGatewayLabel());
        Date tmpDate = model.getStartTime();
        // A null start time gives an empty label rather than keeping the previous model's value.
        if (tmpDate != null) {
          DetailViewPanel.setLabel(startTimeLabel, formatter.format(tmpDate));
        }
        else {
          DetailViewPanel.setLabel(startTimeLabel,"");
        }
        tmpDate = model.getCompletionTime();
        if (tmpDate != null) {
          DetailViewPanel.setLabel(complTimeLabel, formatter.format(tmpDate));
        }
        else {
          DetailViewPanel.setLabel(complTimeLabel,"");
        }
        // The status index must lie within STATE_STRING, otherwise the lookup throws.
        DetailViewPanel.setLabel(
                                 statusLabel,
                                 ApfMonitorResources.getString(
                                                    STATE_STRING[model.getStatus()]));
    }
}
