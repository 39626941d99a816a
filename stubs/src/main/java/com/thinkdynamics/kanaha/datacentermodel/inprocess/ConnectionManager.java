/*
 * Stand-in only: the data-centre server's in-process connection manager, which hands out connections to
 * its data-centre model database. Here the connection goes to the JDBC URL of the setting
 * kanaha.jdbc.url (StandInSettings; an in-memory H2 database by default); the modules themselves are
 * held in the settings (see SoftwareModule).
 */
package com.thinkdynamics.kanaha.datacentermodel.inprocess;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import com.syrerio.framework.StandInSettings;

public final class ConnectionManager {

	private ConnectionManager() {
	}

	public static Connection getConnection() throws SQLException {
		Connection conn = DriverManager.getConnection(StandInSettings.get("kanaha.jdbc.url", "jdbc:h2:mem:kanaha"));
		conn.setAutoCommit(false);
		return conn;
	}

	public static void closeConnection(Connection conn) {
		if (conn == null) {
			return;
		}
		try {
			conn.close();
		} catch (SQLException e) {
			// nothing left to release
		}
	}
}
