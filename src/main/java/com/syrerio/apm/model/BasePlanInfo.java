/*
 * Holds the descriptive fields of a plan: ID, name, description, a one-letter type, and optional
 * recurrence settings kept as raw strings. The short constructor sets the type to E, the
 * four-argument constructor checks the type through setType, and the full constructor stores every
 * value as given.
 */
package com.syrerio.apm.model;

public class BasePlanInfo 
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corporation \n"+"5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + "\nUS Government Users Restricted Rights - Use, duplication or \n"+"disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
     
	private String planID; 
    private String planName;
    private String description; 
	/*
	Mi rappresenta il tipo di oggetto piano.
	Symbols = { S,T,E }
	S: Single Execution (esecuzione singola) => 1 Volta
	T: Timed
	E: Event	(Default)	
	*/
	private String planType;

    /**
     * Stays NORECURSION unless the full constructor supplies a recursion type; no setter changes
     * it.
     */
    private int recursionType = FrequencyInformation.NORECURSION;
	/**
	 * The null initializer applies only to dateint, but all four fields default to null anyway and
	 * only the full constructor assigns them.
	 */
	private String daysofmonth ,daysofweek,timeint,dateint = null;
	
	public BasePlanInfo (String planID, String planName, String description)
	{
		this.planID = planID;
		this.planName = planName;
		this.description =description;
		planType = "E";
	}

	public BasePlanInfo (String planID, String planName, String description,String planType) throws IllegalArgumentException
	{
		this (planID, planName, description);
		setType (planType);
	}

	public BasePlanInfo (String planID, String planName,String description,
						String planType,int recType,String daysofweek,
						String daysofmonth, String dateint,String timeint) throws IllegalArgumentException
	{
		this.planID 		 = planID;
		this.planName 		 = planName;
		this.description 	 = description;
		// Stored directly rather than through setType, so this path accepts any type string.
		this.planType		 = planType;
		recursionType = recType;		
		this.daysofmonth = daysofmonth;
		this.daysofweek  = daysofweek;
		this.timeint     = timeint;
		this.dateint     = dateint;
		this.planType	 = planType;
	}

	public String getType()
	{
		return planType;
	}
	 
	public void setType(String planType) throws IllegalArgumentException
	{
		// The check is case-sensitive, so lowercase s is rejected; a null type fails with a
		// NullPointerException from compareTo instead.
		if 	(planType.compareTo ("S")!= 0		&&
			planType.compareTo ("T")!= 0 		&&
			planType.compareTo ("E")!= 0){
			throw new IllegalArgumentException ("Invalid plan type.");
		}
		this.planType = planType;							
	}

	public String getPlanID()
	{
		return planID;
	}

	public String getPlanName()
	{
		return planName;
	}

	public String getDescription()
	{
		return description;
	}

	public int getRecType()
	{
		return this.recursionType;
	}

	public String getDaysOfMonth()
	{
		return this.daysofmonth;
	}

	public String getDaysOfWeek()
	{
		return this.daysofweek;
	}

	public String getTimeInterval()
	{
		return this.timeint;
	}
	public String getDateInterval()
	{
		return this.dateint;
	}
}
