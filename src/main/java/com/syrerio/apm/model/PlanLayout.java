/*
 * Keeps the screen position of each activity of one plan for one user, in a Hashtable keyed by the
 * activity id boxed as an Integer.
 */
package com.syrerio.apm.model;

import java.util.Hashtable;

public class PlanLayout
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	private Hashtable layout_;
	private String planID_;
	private String user_;

	public PlanLayout(String planID, String user)
	{
		planID_ = planID;
		user_ = user;
		layout_ = new Hashtable();
	}

	public String getUser()
	{
		return this.user_;
	}

	public String getPlanID()
	{
		return this.planID_;
	}

	/**
	 * Stores the given table itself, so later changes the caller makes to it show up here.
	 */
	public void setLayout(Hashtable layout)
	{
		this.layout_ = layout;
	}

	public void addActivityPosition(int activityID, Position position)
	{
		// Hashtable rejects a null value, and a second put for the same id replaces the first
		// position.
		layout_.put(new Integer(activityID),position);
	}
	
	public Position getActivityPosition(int activityID)
	{
		return (Position)layout_.get(new Integer(activityID));
	}

	public void removeActivityPosition(int activityID)
	{
		layout_.remove(new Integer(activityID));
	}
	
	public Hashtable getLayout()
	{
		// Returns a shallow copy, so adding or removing entries in it leaves this layout alone,
		// but the Position objects are shared.
		return (Hashtable)layout_.clone();
	}

	public void setPlanID(String id)
	{
		planID_ = id;
	}
}
