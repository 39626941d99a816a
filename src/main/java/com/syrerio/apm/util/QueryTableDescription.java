/*
 * Describes one queryable table (its database user, table name and ordered columns) and turns that
 * description into connected sessions, row counts and result sets. Sessions come from
 * ResultSetRIM2 and are connected here, and the caller releases them through releaseSession. A row
 * template is built once from the columns and shared by every result set. Filters come from the
 * QueryParameters where clause and distinct flag, and result rows come back as Object arrays of
 * strings in column order.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.RIM.field_data;
import com.syrerio.framework.RIM.val_field;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.sql.SQLException;

public class QueryTableDescription
{
   public static final String bin_copyright =
"\n\n"+
"Licensed Materials - Property of IBM \n"+
"5698-SWD \n"+
"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"+
"\n"; // end of String


  private String         dbUserName;
  private String         tableName;
  private ColumnType []  fields;
  private val_row       record_struct;

public QueryTableDescription(String dbUserName, String tableName, ColumnType[] fields)
{
  this.dbUserName = dbUserName;
  this.tableName = tableName;
  this.fields = fields;
}

public QueryTableDescription(String dbUserName, String tableName, ColumnType field)
{
  // Reuses the array constructor, then swaps in a one-element array so every column method sees
  // the single column at index 0.
  this(dbUserName, tableName, (ColumnType[])null);
  fields = new ColumnType[1];
  fields[0] = field;
}

public String getDbUserName()
{
  return dbUserName;
}

public String getTableName()
{
  return tableName;
}

public int getColumnCount()
{
  return fields.length;
}

/**
 * Built on the first call and cached; synchronized so concurrent callers share one template. Each
 * column adds itself to the row in array order.
 */
public synchronized val_row getRecordStruct()
{
  if (record_struct == null)
  {
    record_struct = RIM_Session.create_row(getTableName(), fields.length);
    for (int i = 0; i < fields.length; i++)
      fields[i].addToRow(record_struct);
  }
  return record_struct;
}

public ColumnType[] getFields()
{
  return fields;
}

public RIM_Session createSession() throws Exception
{
  RIM_Session session = null;
  session = ResultSetRIM2.createSession(getDbUserName());
  // If connecting fails, the half-created session is released before the exception is rethrown, so
  // a failed call leaves no session for the caller to release.
  try {
    session.connect();
  }
  catch (Exception ex)
  {
    if (null != session)
    {
      ResultSetRIM2.releaseSession(session);
      session = null;
    }
    throw ex;
  }
  return session;
}

public static void releaseSession(RIM_Session session) throws Exception
{
  ResultSetRIM2.releaseSession(session);
}

public int getDistinctRowCount(RIM_Session session, QueryParameters sc) throws Exception
{
  int rc = 0;

  ColumnType[] fields = getFields();
  if (fields != null && fields.length > 0)
  {
    // Asks for one computed column, derived by QueryUtil from the first column's name, with a long
    // value seeded to 0. The count comes back in the first field of the first returned row, and 0
    // is returned when there are no columns or no rows.
    String colName = QueryUtil.distinctCountField(fields[0].getName());
    val_row row_struct = new val_row();
    row_struct.table_name = getTableName();
    row_struct.num_fields = 1;
    row_struct.fields = new val_field[1];
    row_struct.fields[0] = new val_field();
    row_struct.fields[0].column_name = colName;
    row_struct.fields[0].data = new field_data();
    row_struct.fields[0].data.ldata(0);

    val_row[] recs = session.retrieve_rows(row_struct, 0, sc.getWhereClause(), false);
    if (recs != null && recs.length != 0)
    {
      val_row rec = recs[0];
      if (rec.fields.length != 0)
        rc = rec.fields[0].data.ldata();
    }
 }
 return rc;
}

public int getRowCount(RIM_Session session, QueryParameters sc) throws Exception
{
  return session.getRowCount(getTableName(), sc.getWhereClause());
}

public ResultSet createResultSet(QueryParameters sc) throws Exception
{
  // Uses a cache size of 200.
  return createResultSet(sc, 200);
}

public ResultSet createResultSet(QueryParameters sc, int cacheSize) throws Exception
{
  RIM_Session session = null;

  try {
    // On success the new session passes to the result set and is not released here; on failure it
    // is released before rethrowing.
    session = createSession();
    return createResultSet(session, sc, cacheSize);
  }
  catch (Exception ex)
  {
    if (null != session)
    {
      ResultSetRIM2.releaseSession(session);
      session = null;
    }
    throw ex;
  }
}

public ResultSet createResultSet(RIM_Session session, QueryParameters sc, int cacheSize) throws Exception
{
  return new ResultSetRIM2(session, getRecordStruct(), sc.getWhereClause(), sc.getDistinct(), cacheSize);
}

public String getColumnName( int i)
{
  return getColumnTableName(i);
}

public Object getColumnHeaderValue(int i)
{
  return getColumnTableName(i);
}

public ColumnType getColumnType(String colName)
{
   ColumnType found = null;
   // Exact, case-sensitive match; the first column with that name wins, and null is returned if
   // none matches.
   for (int i = 0; i < fields.length; i++)
      if (fields[i].getName().equals(colName))
      {
         found = fields[i];
         break;
      }
   return found;
}

public String getColumnTableName(int i)
{
  // Indices outside 0..count-1 give null rather than throwing.
  return (i >= 0 && fields.length > i) ? fields[i].getName() : null;
}

public String getColumnIdentifier(int i)
{
  return (i >= 0 && fields.length > i) ? fields[i].getName() : null;
}

public boolean canSortOnColumn(int i)
{
  return i >= 0 && fields.length > i;
}

public Object createRowObject(ResultSet rs) throws SQLException
{
  Object row = null;
  int colCount = getColumnCount();
  row = new Object[colCount];
  for (int i = 0; i < colCount; i++)
  {
    // JDBC columns are 1-based: with three columns, getString(1) to getString(3) fill row[0] to
    // row[2].
    Object obj = rs.getString(i + 1);
    ((Object [])row) [i] = obj;
  }
  return row;
}

public Object getValue(int i, Object object)
{
  Object[] row = (Object[])object;
  return row != null && row.length > i ? row[i] : null;
}

}
