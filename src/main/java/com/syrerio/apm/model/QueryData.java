package com.syrerio.apm.model;

import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * One filter condition: a column name, a value and an optional comparison operator.
 */
public class QueryData 
{
	private String ivColumnName=null;
	private String ivData=null;
	private String ivOperator=null;
  
  /**
   * Positions in the Vector built by fillVectorQueryDataFromDB(). They must stay consecutive from
   * 0, because Vector.add(index, ...) fails when the index is greater than the current size.
   */
  public static final int QUERY_NAME = 0;
  public static final int NAME = 1;
  public static final int MIN_REC_NUM = 2;
  public static final int MAX_REC_NUM = 3;
  public static final int STATUS = 4;
  public static final int MIN_STARTED = 5;
  public static final int MAX_STARTED = 6;
  public static final int MIN_COMPLETED = 7;
  public static final int MAX_COMPLETED = 8;
  public static final int PARAM = 9;
  public static final int DEFAULT_FILTER = 10;
  public static final int PRINCIPLE = 11;
    
	public QueryData(String columnName,String data,String op)
	{
	  ivColumnName=columnName;
		ivData=data;
		ivOperator=op;
	}
  
	/**
	 * Splits a filter string such as "(>=,5)" into operator ">=" and data "5". Without the enclosing
	 * parentheses, or with no comma, the raw string is kept with a null operator. An empty string
	 * also falls back to the raw value.
	 */
	public QueryData(String columnName,String data)
  {
    ivColumnName=columnName;
    try
    {
      if(data!=null)
      {
        if(!data.startsWith("(") || !data.endsWith(")"))
          throw new IllegalArgumentException(data);
        ivData=getFilterData(data);
        ivOperator=getFilterOperator(data);
      }
      else
      {
        ivData=null;
        ivOperator=null;
      }
    }
    catch(Exception e)
    {
      // not in filter form: keep the raw value
      ivData=data;
      ivOperator=null;
    }
  }
  
  public String getIvColumnName()
  {
    return ivColumnName;
  }
  public String getIvData()
  {
    return ivData;
  }
  
  public void setIvColumnName(String name)
  {
    ivColumnName=name;
  }
  public void setIvData(String data)
  {
    ivData=data;
  }
  
  public String getIvOperator()
  {
    return ivOperator;
  }
  
  public void setIvOperator(String op)
  {
    ivOperator=op;
  }
  
  // filter strings look like "(operator,data)"
  public String getFilterOperator(String filter)
  {
    // The first and last characters are dropped; the constructor has checked that they are
    // parentheses. Data runs from the first comma on, so "(=,a,b)" yields data "a,b".
    return filter.substring(1, filter.indexOf(','));
  }
  
  private String getFilterData(String filter)
  {
    return filter.substring(filter.indexOf(',')+1, filter.length()-1);
  }
  
  /**
   * Reads only the first row. When there is no row or a read fails, the error is thrown to the
   * caller. Each MIN/MAX pair shares one column name and is told apart only by its position.
   */
  public static Vector fillVectorQueryDataFromDB(ResultSet results) throws Exception
  {
    Vector data=new Vector();
    String tmp;
    results.next();
    try
    {
      tmp=results.getString("QUERY_NAME");
      data.add(QUERY_NAME,new QueryData("QUERY_NAME", tmp));
      tmp=results.getString("NAME");
      data.add(NAME,new QueryData("NAME", tmp));
      tmp=results.getString("MIN_REC_NUM");
      data.add(MIN_REC_NUM,new QueryData("REC_NUMBER", tmp));
      tmp=results.getString("MAX_REC_NUM");
      data.add(MAX_REC_NUM,new QueryData("REC_NUMBER", tmp));
      tmp=results.getString("STATUS");
      data.add(STATUS,new QueryData("STATUS", tmp));
      tmp=results.getString("MIN_STARTED");
      data.add(MIN_STARTED,new QueryData("START_TIME", tmp));
      tmp=results.getString("MAX_STARTED");
      data.add(MAX_STARTED,new QueryData("START_TIME", tmp));
      tmp=results.getString("MIN_COMPLETED");
      data.add(MIN_COMPLETED,new QueryData("COMPLETION_TIME", tmp));
      tmp=results.getString("MAX_COMPLETED");
      data.add(MAX_COMPLETED,new QueryData("COMPLETION_TIME", tmp));
      tmp=results.getString("PARAM");
      data.add(PARAM,new QueryData("PARAM", tmp));
      tmp=results.getString("DEFAULT_FILTER");
      data.add(DEFAULT_FILTER,new QueryData("DEFAULT_FILTER", tmp));
      tmp=results.getString("PRINCIPLE");
      data.add(PRINCIPLE,new QueryData("PRINCIPLE", tmp));
    }
    catch(Throwable e)
    {
      throw e;
    }
    return data;
  }
  
  
  GregorianCalendar cal=new GregorianCalendar();
}
