package com.syrerio.apm.util;

/**
 * The selection of a query on a RIM table or view: the condition (with any order by or group by
 * clause) that follows the where, and whether duplicate rows are dropped.
 */
public class QueryParameters
{
	private String whereClause;
	private boolean distinct;
	private boolean userCondition;

	public QueryParameters(String whereClause)
	{
		this(whereClause, false);
	}

	public QueryParameters(String whereClause, boolean distinct)
	{
		this(whereClause, distinct, false);
	}

	/**
	 * userCondition marks a condition written by the user (a query library or inventory search)
	 * rather than built by the program.
	 */
	public QueryParameters(String whereClause, boolean distinct, boolean userCondition)
	{
		this.whereClause = whereClause;
		this.distinct = distinct;
		this.userCondition = userCondition;
	}

	public String getWhereClause()
	{
		return whereClause;
	}

	public boolean getDistinct()
	{
		return distinct;
	}
}
