package com.syrerio.apm.model;

// Class GatewayStatus
public class GatewayStatus extends AggregateStatus
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	//  Constructors
	public GatewayStatus(String planId, int recNumber, int activityId, String gatewayLabel)
	{
		// The label is kept in the inherited aggregationObject field, which getGatewayLabel
		// returns.
		super(gatewayLabel);
		this.planId = planId;
		this.recNumber = recNumber;
		this.activityId = activityId;
	}

	/**
	 * This form leaves planId null and both recNumber and activityId at 0.
	 */
	public GatewayStatus(String gatewayLabel) {
		super(gatewayLabel);
	}

	//  Get the planId for this GatewayStatus
	public String getPlanId()
	{
		return planId;
	}

	//  Get the record number for this GatewayStatus
	public int getRecNum()
	{
		return recNumber;
	}

	//  Get the activityId for this GatewayStatus
	public int getActivityId()
	{
		return activityId;
	}

	//  Get the gateway label for this GatewayStatus
	public String getGatewayLabel()
	{
		return this.aggregationObject;
	}

	// Attributes
	private String planId;
	private int recNumber;
	private int activityId;


}
