package com.syrerio.apm.util.navigator;

import com.syrerio.apm.util.ColumnType;
import com.syrerio.apm.util.QueryParameters;
import com.syrerio.apm.util.QueryTableDescription;
import com.syrerio.apm.util.ResultSetRIM2;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.rim.RIM_Session;

import java.util.Vector;

/**
 * Queries the Inventory catalog.
 */
public class InventoryQuery{
   public static final String bin_copyright =
   "\n\nLicensed Materials - Property of IBM \n"
		+"5698-SWD \n"+
   "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
   "US Government Users Restricted Rights - Use, duplication or \n"+
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

   /**
    * Instance variable. Inventory RIM object label.
    */
   private String _invRim = TMFUtils.getInventoryRimLabel();

   /**
    * Returns a String array of values that satisfy the input search criteria.
    * @param  viewName               the name of the view being queried against..
    * @param  queryString            the search criteria to be used in the query (e.g. product like %t%)
    * @return String array of returned values
    * @throws Exception              on error
    */
   public String[] resolveQuery(String viewName, String queryString) throws Exception{
      // Defaults the returned column to TME_OBJECT_LABEL.
      return resolveQuery(viewName, "TME_OBJECT_LABEL", queryString);
   }

   /**
    * Returns a String array of values that satisfy the input search criteria.
    * @param  viewName               the name of the view being queried against.
    * @param  columnName             the name of the column that's values need to be returned.
    * @param  queryString            the search criteria to be used in the query (e.g. name like %g).
    * @return String array of returned values
    */
   public String[] resolveQuery(String viewName, String columnName, String queryString) throws Exception{
      Vector        resultsVector = new Vector();
      RIM_Session   session       = null;
      ResultSetRIM2 rim           = null;
      String[]      results       = null;
      ColumnType    column        = null;
      QueryTableDescription qtd = null;
      QueryParameters       qp  = null;

      //QUERY framework RIM table and return values.
      column = ColumnType.newString(columnName);
      // The view and column names go into the table description as given.
      qtd    = new QueryTableDescription(_invRim, viewName, column);

      try{
         session = qtd.createSession();
         // An empty queryString selects every row. A null queryString throws NullPointerException
         // here, before any row is read.
         qp      = queryString.equals("")==true? getAllEntries(): new QueryParameters(queryString, true, true);
         rim     = (ResultSetRIM2)qtd.createResultSet(session, qp, 200);

         // Only the single requested column is read from each row.
         while(rim.next()==true){
            resultsVector.addElement(rim.getString(1));
         }
      }
      catch(Exception e){
         // Failures reach the caller unchanged, unlike the other lookups in this class, which
         // return whatever rows were gathered before the error.
         throw e;
      }
      finally{
         if(session != null){
            session.release();
         }
      }

      //get results in the proper format and return them.
      results = new String[resultsVector.size()];
      // No rows gives a zero-length array, never null.
      resultsVector.copyInto(results);
      return results;
   }

   /**
    * Returns a String array of views that are in the inventory catalog. The view name will be in upper/lower case.
    * @return String [] of available views
    */
   public String[] getAllViews(){
      Vector        resultsVector = new Vector();
      RIM_Session   session       = null;
      ResultSetRIM2 rim           = null;
      String[]      results       = null;
      ColumnType    column        = null;
      QueryTableDescription qtd = null;

      //QUERY framework RIM table and return values.
      column = ColumnType.newString("VIEW_NAME");
      // Lists view names from QUERY_VIEWS, with their case kept as stored.
      qtd    = new QueryTableDescription(_invRim, "QUERY_VIEWS", column);

      try{
         session = qtd.createSession();
         rim     = (ResultSetRIM2)qtd.createResultSet(session, getAllEntries(), 200);

         while(rim.next()==true){
            resultsVector.addElement(rim.getString(1));
         }
      }
      catch(Exception e){
         // Errors are only printed. The caller gets the rows read so far, possibly none.
         System.out.println("ex: "+e.getMessage());
      }
      finally{
         if(session != null){
            session.release();
         }
      }

      //get results in the proper format and return them.
      results = new String[resultsVector.size()];
      resultsVector.copyInto(results);
      return results;
   }


   /**
    * Returns a QueryParameters object that is all records.
    * @return QueryParameters which is all records
    */
   public static QueryParameters getAllEntries(){
      // Builds a new object on every call, so callers never share one instance.
      return new QueryParameters("", true);
   }

   /**
    * Returns a Vector of Vectors of all column Name and data Type for a given tableName.
    * @parm     tableName    table name as used in Inventory.
    * @return   Vector of columns{
    *           {column0_name, column0_type},
    *           {column1_name, column1_type}, ...}
    */
   public Vector getAllColumnsAndType(String tableName){
      Vector         columnVector = new Vector();
      RIM_Session    session      = null;
      ResultSetRIM2  rim          = null;
      ColumnType     column       = null;
      ColumnType     type         = null;
      ColumnType[]   columns      = null;
      QueryTableDescription qtd   = null;

      //QUERY framework RIM table and return values.
      column  = ColumnType.newString("COLUMN_NAME");
      type    = ColumnType.newString("DATA_TYPE");
      columns = new ColumnType[]{column, type};
      // Reads two columns in this order, so each row becomes a two-element Vector of name then
      // type.
      qtd     = new QueryTableDescription(_invRim, "user_tab_columns", columns);
      // A null tableName becomes the text "null" through String.valueOf instead of throwing. For
      // example, O'X becomes TABLE_NAME='O''X'.
      try{
         session = qtd.createSession();
         // quotes in the table name are doubled so it stays a single SQL literal
         rim     = (ResultSetRIM2)qtd.createResultSet(session, new QueryParameters("TABLE_NAME='"+String.valueOf(tableName).replace("'", "''")+"'", false), 200);

         while(rim.next()==true){
            Vector tempVector = new Vector();
            tempVector.addElement(rim.getString(1));
            tempVector.addElement(rim.getString(2));
            columnVector.addElement(tempVector);
         }
      }
      catch(Exception e){}
      finally{
         if(session != null){
            session.release();
         }
      }
      // Any error is swallowed, so the Vector holds only the rows read before it, possibly none.
      return columnVector;
   }

   /**
    * Returns a String array of available columns given a table name. (Upper Case)
    * @parm     tableName    table name as used in Inventory.
    * @return   String array of columns.
    */
   public String[] getAllColumns(String tableName){
      Vector         resultsVector = new Vector();
      RIM_Session    session       = null;
      ResultSetRIM2  rim           = null;
      String[]       results       = null;
      ColumnType     column        = null;
      ColumnType[]   columns       = null;
      QueryTableDescription qtd    = null;

      //QUERY framework RIM table and return values.
      column  = ColumnType.newString("upper(COLUMN_NAME)");
      // Upper-casing both the column and the table name makes the match ignore case. For example,
      // "inventory" finds the rows for INVENTORY, and the names come back upper-case.
      columns = new ColumnType[]{column};
      qtd     = new QueryTableDescription(_invRim, "user_tab_columns", columns);

      // As in getAllColumnsAndType, a null tableName is sent as the text "null".
      try{
         session = qtd.createSession();
         // quotes in the table name are doubled so it stays a single SQL literal
         rim     = (ResultSetRIM2)qtd.createResultSet(session, new QueryParameters("upper(TABLE_NAME)= upper('"+String.valueOf(tableName).replace("'", "''")+"')", false), 200);

         while(rim.next()==true){
            resultsVector.addElement(rim.getString(1));
         }
      }
      catch(Exception e){
      }
      finally{
         if(session != null){
            session.release();
         }
      }

      //get results in the proper format and return them. (upper)
      results = new String[resultsVector.size()];
      resultsVector.copyInto(results);
      return results;
   }

   /** Returns the rows of the specified column of a table.
     * @param  table name
     * @param  column name
     */
   public String[] getColumnValues(String viewName, String columnName){
      Vector        resultsVector = new Vector();
      RIM_Session   session       = null;
      ResultSetRIM2 rim           = null;
      String[]      results       = null;
      ColumnType    column        = null;
      QueryTableDescription qtd = null;

      //QUERY framework RIM table and return values.
      column = ColumnType.newString(columnName);
      // Returns every row of the column. Errors are swallowed and the array holds what was read
      // before them.
      qtd    = new QueryTableDescription(_invRim, viewName, column);

      try{
         session = qtd.createSession();
         rim     = (ResultSetRIM2)qtd.createResultSet(session, getAllEntries(), 200);

         while(rim.next()==true){
            resultsVector.addElement(rim.getString(1));
         }
      }
      catch(Exception e){
      }
      finally{
         if(session != null){
            session.release();
         }
      }

      //get results in the proper format and return them.
      results = new String[resultsVector.size()];
      resultsVector.copyInto(results);
      return results;
   }
}
