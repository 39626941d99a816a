/*
 * Links an aggregate status to the plan, recursion number and activity it belongs to, with the
 * depot label as the label of the aggregated object.
 */
package com.syrerio.apm.model;

/**
 * Describe the status of an activity for a given depot
 * 
 */
public class DepotStatus extends AggregateStatus
{
public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Example Corporation \n"+ "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + 
        "\nUS Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    private     String planId;
    private     int recNumber;
    private     int activityId;
    
    /**
     * Constructor
     */
    
    public DepotStatus(String planId, int recNumber, int activityId, String depotLabel)
    {
        super(depotLabel);
        this.planId = planId;
        this.recNumber = recNumber;
        this.activityId = activityId;
    }

    public DepotStatus(String depotLabel)
    {
        // Here the plan ID stays null, and the recursion number and activity ID stay 0.
        super(depotLabel);
    }

    public String getPlanId() 
    {
        return this.planId;
    }
    
    public int getRecNum()
    {
        return this.recNumber;
    }
    
    public int getActivityId()
    {
        return this.activityId;
    }
    
    public String getDepotLabel()
    {
        // The depot label is the label passed to AggregateStatus and held in its aggregationObject
        // field.
        return this.aggregationObject;
    }
    

}
