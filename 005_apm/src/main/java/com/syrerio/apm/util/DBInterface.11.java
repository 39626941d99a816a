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


	public void Test()
	{
		session.getProperties().getProperty("Vendor");
	}

}
