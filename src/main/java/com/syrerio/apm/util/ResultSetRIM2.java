package com.syrerio.apm.util;

import com.syrerio.framework.RIM.RDBMS_InterfaceHelper;
import com.syrerio.framework.RIM.field_data;
import com.syrerio.framework.RIM.val_field;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.framework.tas.Dir;
import com.syrerio.rim.RIM_Session;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.h2.tools.SimpleResultSet;

/**
 * A java.sql.ResultSet over the rows that a RIM session retrieves from a table or view. The
 * columns are those of the record struct, named as the database labels them (the part after AS,
 * else after the table qualifier), so COUNT(*) AS COUNTER reads as COUNTER and
 * ACTIVITY.PLAN_ID as PLAN_ID. Long fields read as integers, date fields (RIM text in GMT) as
 * timestamps.
 */
public class ResultSetRIM2 extends SimpleResultSet
{
	private static Trace trace = new Trace(ResultSetRIM2.class.getName());

	/**
	 * Opens a session on the RIM object of the given label; the caller connects it and releases it
	 * with releaseSession.
	 */
	public static RIM_Session createSession(String rimLabel) throws Exception
	{
		return new RIM_Session(RDBMS_InterfaceHelper.narrow(Dir.getDir().lookupInstance("RIM", rimLabel)));
	}

	public static void releaseSession(RIM_Session session) throws Exception
	{
		session.release();
	}

	/**
	 * Retrieves the rows of recordStruct's table selected by whereClause. cacheSize is the number of
	 * rows the caller expects to read at a time; the rows are all read here.
	 */
	public ResultSetRIM2(RIM_Session session, val_row recordStruct, String whereClause, boolean distinct,
		int cacheSize) throws Exception
	{
		trace.trace(5, "Retrieving from " + recordStruct.table_name + " where " + whereClause);
		val_field[] fields = recordStruct.fields;
		for (int i = 0; i < fields.length; i++)
			addColumn(label(fields[i].column_name), sqlType(fields[i].data.discriminator()), 0, 0);
		val_row[] rows = session.retrieve_rows(recordStruct, 0, whereClause, distinct);
		SimpleDateFormat rimFormat = new SimpleDateFormat(QueryUtil.RIM_FORMAT);
		rimFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		for (int r = 0; r < rows.length; r++)
		{
			Object[] values = new Object[fields.length];
			for (int i = 0; i < fields.length; i++)
				values[i] = value(rows[r].fields[i].data, rimFormat);
			addRow(values);
		}
	}

	public java.sql.Date getDate(int columnIndex) throws SQLException
	{
		Timestamp t = getTimestamp(columnIndex);
		return t == null ? null : new java.sql.Date(t.getTime());
	}

	public java.sql.Date getDate(String columnLabel) throws SQLException
	{
		return getDate(findColumn(columnLabel));
	}

	/**
	 * A column read by the name the record struct gives it (ACTIVITY.ACTIVITY_ID, COUNT(*) AS
	 * COUNTER) is found by its label too.
	 */
	public int findColumn(String columnLabel) throws SQLException
	{
		try
		{
			return super.findColumn(columnLabel);
		}
		catch (SQLException e)
		{
			if (label(columnLabel).equals(columnLabel))
				throw e;
			return super.findColumn(label(columnLabel));
		}
	}

	private static String label(String column)
	{
		int as = column.toUpperCase().lastIndexOf(" AS ");
		if (as >= 0)
			return column.substring(as + 4).trim();
		return column.substring(column.lastIndexOf('.') + 1).trim();
	}

	private static int sqlType(int kind)
	{
		switch (kind)
		{
		case field_data.LONG:
			return Types.INTEGER;
		case field_data.FLOAT:
			return Types.REAL;
		case field_data.DATE:
			return Types.TIMESTAMP;
		default:
			return Types.VARCHAR;
		}
	}

	private static Object value(field_data data, SimpleDateFormat rimFormat)
	{
		if (data == null)
			return null;
		switch (data.discriminator())
		{
		case field_data.LONG:
			return new Integer(data.ldata());
		case field_data.FLOAT:
			return new Float(data.fdata());
		case field_data.DATE:
			try
			{
				return new Timestamp(rimFormat.parse(data.ddata()).getTime());
			}
			catch (ParseException e)
			{
				return data.ddata();
			}
		default:
			return data.sdata();
		}
	}
}
