package com.syrerio.apm.util;

import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.QueryRow;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public class DBInterface implements DBConstants
{
	// This trace is used for DBInterface class only
	private static Trace trace = new Trace( com.syrerio.apm.util.DBInterface.class.getName());
	private RIM_Session  session;

	/**
	 * This method clears the default filter of the default query
	 * that belongs to the given user.
	 *
	 * @param	inPrinciple, String, user id
	 */
	private void removeDefaultQuery( String inPrinciple )
		throws Exception
	{
		trace.trace( 4, "entering removeDefaultQuery");
	    ResultSet rs;
	    rs = getDefaultQuery(inPrinciple);
	    try {
	    	rs.next();
	    	String queryName = rs.getString( "QUERY_NAME" );

	    	String filterClause =	"PRINCIPLE" +
							"='" + inPrinciple + "'" +
						 " and " +
							"QUERY_NAME" +
							"=" +
							"'" + queryName + "'";

	    	updateField( inPrinciple, queryName, filterClause );
	    } catch ( Exception e ) {
	    	trace.trace( 4, "No default query founded" );
	    	e.printStackTrace();
	    }


	}

	/**
	 * This method sets the DEFAULT_FILTER field of the USER_PARAMETER
	 * rows selected by the given where clause to null.
	 *
	 * @param   inPrinciple, String, user id
	 * @param   inQueryName, String, query name
	 * @param   filterClause, String, where clause selecting the rows to update
	 */
	private void updateField( String inPrinciple, String inQueryName, String filterClause )
		throws Exception
	{
		  trace.trace( 4, "entering updateField");
	      val_row[] val_rows = new val_row[1];
	      int option = 1;
	      String filter = null;
	      val_rows[0] = RIM_Session.create_row("USER_PARAMETER", option);
	      RIM_Session.add_field(val_rows[0], "DEFAULT_FILTER", filter);
	      try
	      {
	      	session.update_rows(val_rows[0], filterClause);
	      }
	      catch (Exception e)
	      {
			e.printStackTrace();
	        trace.trace(2, "Failed to update DEFAULT_FILTER field of USER_PARAMETER Table: " + e.toString());
	        throw e;
	      }
	}

	/**
	   * This method is to remove the filter for the given queryName
	   * of the given user.
	   *
	   * @param	inQueryName, String
	   * @param   inPrinciple, String, user id
	   */
	 public void removeFilter( String inQueryName, String inPrinciple )
	   throws Exception
	 {
		 // where clause is used to identify the unique row in the table
		 String whereClause = "QUERY_NAME" +
			 "='" + inQueryName + "'" +
			 " and " +
			 "PRINCIPLE" +
			 "=" +
			 "'" + inPrinciple + "'";
		 System.out.println("wehere clause is :" + whereClause);
		 session.delete_rows( "USER_PARAMETER", whereClause );
	 }

	/**
	 * This method inserts the query user input into the USER_PARAMETER table,
	 * one row per query row, tagged with the user id and the query name.
	 *
	 * @param	inPrinciple, String, user id
	 * @param	inQueryName, String, query name
	 * @param	queryList, Vector, Vector (must be not null) that contains query parameters
	 */
	public void insertQuery( String inPrinciple, String inQueryName, Vector queryList ) throws Exception
	{
	    val_row[] val_rows = null;
	    // Inserting query into the table.
	    int numRows = queryList.size();
	    val_rows = new val_row[numRows];
		for (int i=0; i<numRows; i++)
		{
			QueryData[] tempData = ((QueryRow)queryList.get(i)).getQueryData();
			val_rows[i] = insertEveryRow( tempData );
		    RIM_Session.add_field( val_rows[i], "PRINCIPLE", inPrinciple);
			RIM_Session.add_field( val_rows[i], "QUERY_NAME", inQueryName);
		}
		try
	    {
			insert_rows(val_rows, session, null);
		}
		catch(Exception e)
		{
		    trace.trace(2, "Failed to save query to database: " + e.getMessage());
	        throw e;
	    }
	}

	/**
	 * This method builds a USER_PARAMETER row from the first five query data
	 * entries, each stored as "(operator,data)" under its column name.
	 *
	 * @param	QueryData[], QueryData[]
	 */
	private val_row insertEveryRow( QueryData[] tempData ) throws Exception
	{
		val_row val_row1 = RIM_Session.create_row( "USER_PARAMETER", 7 );
		for ( int i=0; i<5; i++ )
		{
			try
			{
				RIM_Session.add_field( val_row1, tempData[i].getIvColumnName(), "("+tempData[i].getIvOperator()+","+tempData[i].getIvData()+")");
			}
			catch(Exception e)
			{
				trace.trace(2, "Failed adding fields i = " + i );
				trace.trace(2, e.getMessage() );
				throw e;
			}
		}
		return val_row1;
	}

	/**
	 * This method returns a result set.
	 *
	 * @param	inQueryName, String, the query name, or null for all queries of the user
	 * @param	inPrinciple, String, user id
	 * @return	ResultSet
	 */
	public ResultSet getQuery( String inQueryName, String inPrinciple )
		throws Exception
	{
		QueryParameters parameters = null;
	    ResultSet rs;
		String location = "planner";
		trace.trace(4, "Getting query layout");
		QueryTableDescription RTD = new QueryTableDescription(location, "USER_PARAMETER", USER_PARAMETER_COLUMN );
		String whereClause;

		if ( inQueryName != null )
		{
			whereClause =   " PRINCIPLE ='" + inPrinciple + "'" +
							" and " +
							" QUERY_NAME " +
						 	"=" +
						 	"'" + inQueryName + "'";
		}
		else
		{
			whereClause =   " PRINCIPLE ='" + inPrinciple + "'";
		}
		trace.trace( 4, "getQuery where clause is :" + whereClause );
		parameters = new QueryParameters(whereClause);
		try
		{
		   	rs = RTD.createResultSet(session, parameters, (short)200);
		}
		catch(Exception e)
		{
	    	trace.trace(2, "Failed to get activity layout: " + e.getMessage());
	        throw e;
	   	}
	   	return rs;
	}

	/**
	 * This method returns a query model for the GUI.
	 *
	 * @param	inQueryName, String, the query name, or null for all queries of the user
	 * @param	inPrinciple, String, user id
	 * @return	QueryModel
	 */
	public QueryModel getQueryForGUI( String inQueryName, String inPrinciple )
		throws Exception
	{
		QueryParameters parameters = null;
	    ResultSet rs;
		String location = "planner";
		trace.trace(4, "Getting query layout");
		QueryTableDescription RTD = new QueryTableDescription(location, "USER_PARAMETER", USER_PARAMETER_COLUMN );
		String whereClause;

		if ( inQueryName != null )
		{
			whereClause =   " PRINCIPLE ='" + inPrinciple + "'" +
							" and " +
							" QUERY_NAME " +
						 	"=" +
						 	"'" + inQueryName + "'";
		}
		else
		{
			whereClause =   " PRINCIPLE ='" + inPrinciple + "'";
		}
		trace.trace( 4, "getQueryForGUI where clause is :" + whereClause );
		parameters = new QueryParameters(whereClause);
		try
		{
		   	rs = RTD.createResultSet(session, parameters, (short)200);
		}
		catch(Exception e)
		{
	    	trace.trace(2, "Failed to get activity layout: " + e.getMessage());
	        throw e;
	   	}

	    Vector queryModelV = new Vector();

		while (rs.next())
		{
			inPrinciple = rs.getString("PRINCIPLE");
			queryModelV.add( new QueryData( "QUERY_NAME", rs.getString( "QUERY_NAME" ) ) );
	    	queryModelV.add( new QueryData( "NAME", rs.getString( "NAME" ) ) );
		    queryModelV.add( new QueryData( "MIN_REC_NUM", rs.getString( "MIN_REC_NUM" ) ) );
			queryModelV.add( new QueryData( "MAX_REC_NUM", rs.getString( "MAX_REC_NUM" ) ) );
	    	queryModelV.add( new QueryData( "STATUS", rs.getString( "STATUS" ) ) );
		    queryModelV.add( new QueryData( "MIN_STARTED", rs.getString( "MIN_STARTED" ) ) );
			queryModelV.add( new QueryData( "MAX_STARTED", rs.getString( "MAX_STARTED" ) ) );
		    queryModelV.add( new QueryData( "MIN_COMPLETED", rs.getString( "MIN_COMPLETED" ) ) );
			queryModelV.add( new QueryData( "MAX_COMPLETED", rs.getString( "MAX_COMPLETED" ) ) );
	    	queryModelV.add( new QueryData( "PARAM", rs.getString( "PARAM" ) ) );
			queryModelV.add( new QueryData( "DEFAULT_FILTER", rs.getString( "DEFAULT_FILTER" ) ) );
		}
		return new QueryModel(inPrinciple, queryModelV, 0);
	}

	public Vector getQueries( String inPrinciple ) throws Exception
	{
		ResultSet rs = getQuery( null, inPrinciple );
		Vector queries = new Vector();
		while (rs.next())
		{
	    	queries.add( rs.getString("QUERY_NAME") +
	    		( ( rs.getString("DEFAULT_FILTER") != null ) ? " (Default Filter)" : ""));
		}
		return queries;
	}

	public ResultSet getFilteredPlans(Hashtable inQueryList) throws Exception
	{
		String whereClause = "";
	    Enumeration e = inQueryList.keys();
		while (e.hasMoreElements())
		{
			String key = (String)e.nextElement();
			// each value has the form "(operator,data)"
			whereClause = whereClause + " and " + key + " " + getFilterOperator( (String)inQueryList.get(key) ) + " " + "'" + getFilterData( (String)inQueryList.get(key) ) + "'";
		}
		return querySubmittedPlans(whereClause);
	}

	private String getFilterOperator( String inQuery )
	{
		return inQuery.substring(1, inQuery.indexOf(','));
	}

	private String getFilterData( String inQuery )
	{
		return inQuery.substring(inQuery.indexOf(',') + 1, inQuery.length() - 1);
	}

	/**
	 * This method queries the submitted plans (is_template = 'S'),
	 * restricted further by the given where clause.
	 *
	 * @param	String, additional where clause, starting with " and "
	 * @return	ResultSet
	 */
	public ResultSet querySubmittedPlans(String inWhereClause)
		throws Exception
	{
		return internalQueryPlanStatus( " IS_TEMPLATE ='S'" + inWhereClause ) ;
	}

	public ResultSet getFilteredPlans(Vector queryList) throws Exception
	{
		String whereClause = "";
		String tempString = null;
		String op = null;
		int i = 1;
		QueryData queryModelData, queryModelData2;
		StringTokenizer orToken;
		for (int i1=0; i1<queryList.size(); i1++)
		{
			queryModelData = (QueryData)queryList.get(i1);
			if ( queryModelData.getIvOperator() != null )
			{
				if ( queryModelData.getIvColumnName().equalsIgnoreCase("STATUS") )
				{
					orToken = new StringTokenizer( queryModelData.getIvData(), ":");
					whereClause = whereClause + " and " + "(";
					while(orToken.hasMoreElements())
					{
						if (i==0 && whereClause.indexOf(')') != -1)
						{
							tempString = whereClause.substring(0, whereClause.length()-1);
							whereClause = tempString + " " + "or";
						}
						whereClause = whereClause + " STATUS" + " = " + orToken.nextToken() + " " + ")";
						i=0;
					}
				}
				else if ( queryModelData.getIvColumnName().equalsIgnoreCase("REC_NUMBER") )
				{
					trace.trace( 4, "queryData.getIvColumnName() " + queryModelData.getIvColumnName());
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					if(i1 == 2 && op != null && op.equalsIgnoreCase(">="))
					{
						whereClause = whereClause
								+ " and " + "("
								+ "REC_NUM" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
								+ " or " + " REC_NUM" + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
						i1++;
					}
					else
					{
						whereClause = whereClause + " and " + "REC_NUM" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData);
					}
				}
				else
				{
					trace.trace( 4, "query2Data.getIvColumnName() " + queryModelData.getIvColumnName());
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					String vendor = getVendor();
					if ( vendor.equals("Oracle") )
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData( queryModelData );
						}
					}
					else
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'"
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + "'" + getData(queryModelData2) + "'" + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'";
						}
					}
				}
			}
		}
		return querySubmittedPlans(whereClause);
	}

	public String getVendor()
	{
		return session.getProperties().getProperty("Vendor");
	}

	private String getData(QueryData inQueryData)
	{
		String data = null;

	    if ( inQueryData.getIvColumnName().equalsIgnoreCase("COMPLETION_TIME") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("START_TIME") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MAX_STARTED") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MIN_STARTED") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MAX_COMPLETED") ||
    		inQueryData.getIvColumnName().equalsIgnoreCase("MIN_COMPLETED"))
		{
	    	// date columns are formatted in GMT
	    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.MM.dd HH:mm:ss");
	    	SimpleDateFormat formatter2 = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try
			{
				date = formatter2.parse( inQueryData.getIvData() );
            }
            catch ( ParseException e1 )
			{
				try
	            {
	                date  = formatter.parse( inQueryData.getIvData() );
	            }
	            catch ( ParseException e2 )
				{
	                // date stays null
	            }
            }
          	formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	    	formatter2.setTimeZone(TimeZone.getTimeZone("GMT"));

	      	// the date literal format depends on the database vendor
            String vendorString = session.getProperties().getProperty("Vendor");
			if ( vendorString.equals("DB2") || vendorString.equals("Informix") )
			{
				data = formatter2.format( date );
			}
            else if ( vendorString.equals("Oracle") )
	    	{
		    	String oracleDate = formatter.format( date );
				data = "TO_DATE('" + oracleDate + "', 'YYYY.MM.DD HH24 : MI : SS ')";
			}
            else
			{
		    	data = formatter.format( date );
			}
		}
	    else
	    {
	    	data = inQueryData.getIvData();
	    }

		if ( data != null )
		{
			if ( data.charAt( 0 ) == '\'' )
	        {
	        	data = data.substring(1, data.length());
        	}
        	if ( data.charAt( data.length() - 1 ) == '\'')
        	{
        		data = data.substring( 0, data.length()-1 );
        	}
		}
        return data;
	}


	public void Test()
	{
		session.getProperties().getProperty("Vendor");
	}


	public ResultSet getFilteredActivities(Vector queryList) throws Exception
	{
		String whereClause = "";
		String tempString = null;
		String op = null;
		int i = 1;
		QueryData queryModelData, queryModelData2;
		StringTokenizer orToken;
		for (int i1=0; i1<queryList.size(); i1++)
		{
			queryModelData = (QueryData)queryList.get(i1);
			if ( queryModelData.getIvOperator() != null )
			{
				if ( queryModelData.getIvColumnName().equalsIgnoreCase("STATUS") )
				{
					orToken = new StringTokenizer( queryModelData.getIvData(), ":");
					whereClause = whereClause + " and " + "(";
					while(orToken.hasMoreElements())
					{
						if (i==0 && whereClause.indexOf(')') != -1)
						{
							tempString = whereClause.substring(0, whereClause.length()-1);
							whereClause = tempString + " " + "or";
						}
						whereClause = whereClause + " STATUS" + " = " + orToken.nextToken() + " " + ")";
						i=0;
					}
				}
				else if ( queryModelData.getIvColumnName().equalsIgnoreCase("REC_NUMBER") )
				{
					trace.trace( 4, "queryData.getIvColumnName() " + queryModelData.getIvColumnName());
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					if(i1 == 2 && op != null && op.equalsIgnoreCase(">="))
					{
						whereClause = whereClause
								+ " and " + "("
								+ "REC_NUMBER" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
								+ " or " + " REC_NUMBER" + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
						i1++;
					}
					else
					{
						whereClause = whereClause + " and " + "REC_NUMBER" + " " + queryModelData.getIvOperator() + " " + getData(queryModelData);
					}
				}
				else
				{
					queryModelData2 = (QueryData)queryList.get(i1+1);
					op = queryModelData2.getIvOperator();
					trace.trace( 4, "op = " + op + "i= " + i1);
					String vendor = getVendor();
					if ( vendor.equals("Oracle") )
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData(queryModelData)
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + getData(queryModelData2) + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + getData( queryModelData );
						}
					}
					else
					{
						if((i1 == 5 || i1 == 7) && op != null && op.equalsIgnoreCase(">="))
						{
							whereClause = whereClause
									+ " and " + "("
									+ queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'"
									+ " or " + queryModelData2.getIvColumnName() + " " + queryModelData2.getIvOperator() + " " + "'" + getData(queryModelData2) + "'" + ")" + " ";
							i1++;
						}
						else
						{
							whereClause = whereClause
									+ " and " + queryModelData.getIvColumnName() + " " + queryModelData.getIvOperator() + " " + "'" + getData(queryModelData) + "'";
						}
					}
				}
			}
		}
		// drop the leading " and"
		if ( whereClause.equalsIgnoreCase("") == false )
		{
			whereClause = whereClause.substring(4, whereClause.length());
		}
		trace.trace( 4, "where clause for getFilteredActivitiesis " + whereClause );
		return internalQueryActivityStatus(whereClause);
	}

}
