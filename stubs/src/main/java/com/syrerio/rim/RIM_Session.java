/*
 * Stand-in for the framework's RIM session (RIM is not rebuilt): a client's session on a RIM object,
 * which runs the client's rows and selections as SQL on the RIM's database. Here that is done over
 * JDBC on the database that the RDBMS_Interface names (one connection per session, committed only
 * by commit). When the database holds no table yet, connect creates the planner schema from
 * planner_schema.sql on the classpath. Dates travel as text "yyyy.MM.dd HH:mm:ss" in GMT and are
 * stored as TIMESTAMP. A failed statement raises ExRIMRDBMSCallFailed and, while the session is in
 * auto-rollback mode (the default, turned off through a SET_AUTO_ROLLBACK packet), rolls back.
 */
package com.syrerio.rim;

import com.syrerio.framework.RIM.ExRIMError;
import com.syrerio.framework.RIM.ExRIMRDBMSCallFailed;
import com.syrerio.framework.RIM.RDBMS_Interface;
import com.syrerio.framework.RIM.field_data;
import com.syrerio.framework.RIM.rim_iom_packet;
import com.syrerio.framework.RIM.val_field;
import com.syrerio.framework.RIM.val_row;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class RIM_Session {

	/** Rows fetched from the database at a time while rows are retrieved. */
	public static int RIM_SEQ_SIZE = 100;

	private static final DateTimeFormatter RIM_DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss");
	private static final String SCHEMA = "/planner_schema.sql";

	private final RDBMS_Interface rim;
	private Connection con;
	private boolean autoRollback = true;
	private rim_iom_packet reply;

	public RIM_Session(RDBMS_Interface rim) throws Exception {
		this.rim = rim;
	}

	public void connect() throws Exception {
		if (con != null && !con.isClosed()) {
			return;
		}
		try {
			con = DriverManager.getConnection(rim.url(), "sa", "");
			con.setAutoCommit(false);
			createSchemaIfNew(con);
		} catch (SQLException e) {
			con = null;
			throw failed("connect " + rim.label, e);
		}
	}

	public void release() {
		try {
			if (con != null) {
				con.close();
			}
		} catch (SQLException e) {
			// the connection is gone either way
		}
		con = null;
	}

	public void commit() throws Exception {
		try {
			connection().commit();
		} catch (SQLException e) {
			throw failed("commit", e);
		}
	}

	public void rollback() throws Exception {
		try {
			connection().rollback();
		} catch (SQLException e) {
			throw new ExRIMRDBMSCallFailed("rollback: " + e.getMessage());
		}
	}

	public Properties getProperties() {
		Properties p = new Properties();
		p.setProperty("Vendor", rim.vendor());
		return p;
	}

	public void execute_sql(String sql) throws Exception {
		try (Statement st = connection().createStatement()) {
			st.execute(sql);
		} catch (SQLException e) {
			throw failed(sql, e);
		}
	}

	/** Inserts rows, each into its own table; answers the number of rows inserted. */
	public int insert_rows(val_row[] rows) throws Exception {
		int n = 0;
		for (val_row row : rows) {
			List<val_field> fields = fieldsOf(row);
			StringBuilder cols = new StringBuilder();
			StringBuilder marks = new StringBuilder();
			for (val_field f : fields) {
				cols.append(cols.length() == 0 ? "" : ", ").append(f.column_name);
				marks.append(marks.length() == 0 ? "?" : ", ?");
			}
			String sql = "INSERT INTO " + row.table_name + " (" + cols + ") VALUES (" + marks + ")";
			n += update(sql, fields);
		}
		return n;
	}

	public void update_rows(val_row row, String selection) throws Exception {
		List<val_field> fields = fieldsOf(row);
		StringBuilder set = new StringBuilder();
		for (val_field f : fields) {
			set.append(set.length() == 0 ? "" : ", ").append(f.column_name).append(" = ?");
		}
		update("UPDATE " + row.table_name + " SET " + set + where(selection), fields);
	}

	public void delete_rows(String table, String selection) throws Exception {
		update("DELETE FROM " + table + where(selection), new ArrayList<val_field>());
	}

	public int getRowCount(String table, String selection) throws Exception {
		String sql = "SELECT COUNT(*) FROM " + table + where(selection);
		try (Statement st = connection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		} catch (SQLException e) {
			throw failed(sql, e);
		}
	}

	/**
	 * The rows of prototype_row's table that selection_cond selects (a condition, or an order by /
	 * group by clause, or empty for all), with the prototype's columns and kinds of value; at most
	 * max_num_rows of them when that is above 0. A NULL value comes back as a field without data.
	 */
	public val_row[] retrieve_rows(val_row prototype_row, int max_num_rows, String selection_cond,
		boolean distinct_rows) throws Exception {
		List<val_field> proto = fieldsOf(prototype_row);
		StringBuilder cols = new StringBuilder();
		for (val_field f : proto) {
			cols.append(cols.length() == 0 ? "" : ", ").append(f.column_name);
		}
		String sql = "SELECT " + (distinct_rows ? "DISTINCT " : "") + cols + " FROM " + prototype_row.table_name
			+ where(selection_cond);
		List<val_row> out = new ArrayList<val_row>();
		try (Statement st = connection().createStatement()) {
			st.setMaxRows(Math.max(max_num_rows, 0));
			st.setFetchSize(RIM_SEQ_SIZE);
			try (ResultSet rs = st.executeQuery(sql)) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					val_field[] fields = new val_field[proto.size()];
					for (int i = 0; i < fields.length; i++) {
						fields[i] = new val_field(proto.get(i).column_name, read(rs, md, i + 1, proto.get(i).data));
					}
					out.add(new val_row(prototype_row.table_name, fields.length, fields));
				}
			}
		} catch (SQLException e) {
			throw failed(sql, e);
		}
		return out.toArray(new val_row[out.size()]);
	}

	public static val_row create_row(String table_name, int num_fields) {
		return new val_row(table_name, num_fields, new val_field[num_fields]);
	}

	public static void add_field(val_row row, String column_name, int value) {
		field_data d = new field_data();
		d.ldata(value);
		add(row, column_name, d);
	}

	public static void add_field(val_row row, String column_name, String value) {
		field_data d = new field_data();
		d.sdata(value);
		add(row, column_name, d);
	}

	public static void add_field(val_row row, String column_name, float value) {
		field_data d = new field_data();
		d.fdata(value);
		add(row, column_name, d);
	}

	/** Adds a date field; value is "yyyy.MM.dd HH:mm:ss" in GMT, or empty or null for none. */
	public static void add_date_field(val_row row, String column_name, String value) {
		field_data d = new field_data();
		d.ddata(value);
		add(row, column_name, d);
	}

	private static void add(val_row row, String column_name, field_data data) {
		int i = 0;
		while (row.fields[i] != null) {
			i++;
		}
		row.fields[i] = new val_field(column_name, data);
	}

	// The operations that reach the RIM object by packet (RIM_SessionHelper sends SET_AUTO_ROLLBACK).

	private void connect_test() throws Exception {
		if (con == null || con.isClosed()) {
			throw new ExRIMError("session not connected");
		}
	}

	private rim_iom_packet init_send_packet(String op) {
		return new rim_iom_packet(op);
	}

	private void send_iom_packet(rim_iom_packet packet, val_row[] rows) throws Exception {
		if (!"SET_AUTO_ROLLBACK".equals(packet.op)) {
			throw new ExRIMError("unknown RIM operation " + packet.op);
		}
		autoRollback = packet.number1 == 0;
		reply = new rim_iom_packet(packet.op);
	}

	private rim_iom_packet receive_iom_packet() {
		rim_iom_packet r = reply;
		reply = null;
		return r;
	}

	private Connection connection() throws Exception {
		if (con == null) {
			throw new ExRIMError("session not connected");
		}
		return con;
	}

	private int update(String sql, List<val_field> fields) throws Exception {
		try (PreparedStatement ps = connection().prepareStatement(sql)) {
			for (int i = 0; i < fields.size(); i++) {
				bind(ps, i + 1, fields.get(i).data);
			}
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw failed(sql, e);
		}
	}

	private ExRIMRDBMSCallFailed failed(String what, SQLException e) {
		if (autoRollback && con != null) {
			try {
				con.rollback();
			} catch (SQLException e2) {
				// the failure below is what the caller learns
			}
		}
		return new ExRIMRDBMSCallFailed(what + ": " + e.getMessage());
	}

	private static List<val_field> fieldsOf(val_row row) {
		List<val_field> out = new ArrayList<val_field>();
		for (val_field f : row.fields) {
			if (f != null) {
				out.add(f);
			}
		}
		return out;
	}

	private static String where(String selection) {
		String s = selection == null ? "" : selection.trim();
		if (s.length() == 0) {
			return "";
		}
		String l = s.toLowerCase();
		return l.startsWith("order by") || l.startsWith("group by") ? " " + s : " WHERE " + s;
	}

	private static void bind(PreparedStatement ps, int i, field_data d) throws SQLException {
		switch (d.discriminator()) {
		case field_data.LONG:
			ps.setInt(i, d.ldata());
			break;
		case field_data.FLOAT:
			ps.setFloat(i, d.fdata());
			break;
		case field_data.DATE:
			String v = d.ddata();
			if (v == null || v.trim().length() == 0) {
				ps.setNull(i, Types.TIMESTAMP);
			} else {
				try {
					ps.setObject(i, LocalDateTime.parse(v.trim(), RIM_DATE));
				} catch (DateTimeParseException e) {
					ps.setString(i, v);
				}
			}
			break;
		default:
			ps.setString(i, d.sdata());
		}
	}

	private static field_data read(ResultSet rs, ResultSetMetaData md, int i, field_data kind) throws SQLException {
		field_data d = new field_data();
		switch (kind.discriminator()) {
		case field_data.LONG:
			d.ldata(rs.getInt(i));
			break;
		case field_data.FLOAT:
			d.fdata(rs.getFloat(i));
			break;
		case field_data.DATE:
			int t = md.getColumnType(i);
			if (t == Types.TIMESTAMP || t == Types.DATE || t == Types.TIMESTAMP_WITH_TIMEZONE) {
				LocalDateTime v = rs.getObject(i, LocalDateTime.class);
				d.ddata(v == null ? null : v.format(RIM_DATE));
			} else {
				d.ddata(rs.getString(i));
			}
			break;
		default:
			d.sdata(rs.getString(i));
		}
		return rs.wasNull() ? null : d;
	}

	private static synchronized void createSchemaIfNew(Connection c) throws SQLException {
		try (ResultSet rs = c.getMetaData().getTables(null, null, "%", new String[] { "TABLE" })) {
			while (rs.next()) {
				String schema = rs.getString("TABLE_SCHEM");
				if (schema == null || !schema.equalsIgnoreCase("INFORMATION_SCHEMA")) {
					return;
				}
			}
		}
		String script;
		try (InputStream in = RIM_Session.class.getResourceAsStream(SCHEMA)) {
			if (in == null) {
				throw new SQLException(SCHEMA + " is not on the classpath");
			}
			script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			throw new SQLException(e);
		}
		try (Statement st = c.createStatement()) {
			for (String sql : script.replaceAll("(?m)^\\s*--.*$", "").split(";")) {
				if (sql.trim().length() > 0) {
					st.execute(sql);
				}
			}
		}
		c.commit();
	}
}
