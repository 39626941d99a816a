/*
 * Starts the web server over settings that list packages in two categories and requests the
 * inventory page with and without a session, checking the HTML and script it writes. A third test
 * runs inventory queries against a planner database and counts the database sessions left open.
 * setUp installs the settings before starting the server, and tearDown restores them after
 * stopping it.
 */
package com.syrerio.webui.servlets.plugin.inv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.syrerio.apm.core.EngineProcess;
import com.syrerio.apm.servlets.APMWebServer;
import com.syrerio.apm.util.navigator.InventoryQuery;

/** The inventory page in the web start's Jetty, with the web UI frame set's session stand-in. */
public class INVServletTest {

	private Server server;

	@Before
	public void setUp() throws Exception {
		// Only the Hardware entries should appear on the page; the Other category shows that
		// packages are filtered by the selected category.
		EngineProcess.useSettings("webui.interp=linux-ix86\n"
				+ "webui.package.InventoryWeb.Hardware.1.name=HW_Scan\n"
				+ "webui.package.InventoryWeb.Hardware.1.version=4.2.1\n"
				+ "webui.package.InventoryWeb.Hardware.2.name=SW_Scan\n"
				+ "webui.package.InventoryWeb.Hardware.2.version=4.2.3\n"
				+ "webui.package.InventoryWeb.Other.1.name=Other_Scan\n"
				+ "webui.package.InventoryWeb.Other.1.version=1.0\n");
		server = APMWebServer.start(0);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		EngineProcess.restoreSettings();
	}

	private HttpURLConnection open(String path) throws Exception {
		return (HttpURLConnection) new URL(EngineProcess.url(server) + path).openConnection();
	}

	private static String read(InputStream in) throws Exception {
		try (InputStream i = in) {
			return new String(i.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void listsThePackagesOfTheCategory() throws Exception {
		HttpURLConnection frameSet = open("/webui");
		assertEquals(200, frameSet.getResponseCode());
		// Opening the frame set creates the session; only the name=value part of Set-Cookie is
		// sent back, without attributes such as the path.
		String cookie = frameSet.getHeaderField("Set-Cookie").split(";")[0];

		HttpURLConnection c = open("/INVServlet?WEBUI_SELECTED_CATEGORY=Hardware&FULL_LIST=true");
		c.setRequestProperty("Cookie", cookie);
		// The iv-user header supplies the user name that the page writes into its script.
		c.setRequestProperty("iv-user", "alice");
		c.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
		assertEquals(200, c.getResponseCode());
		String page = read(c.getInputStream());
		assertTrue(page, page.contains("<DIV ALIGN=\"LEFT\">HW_Scan</DIV>"));
		assertTrue(page, page.contains("<FONT STYLE=\"color:#000000;\">4.2.1"));
		assertTrue(page, page.contains("<DIV ALIGN=\"LEFT\">SW_Scan</DIV>"));
		assertTrue(page, page.contains("<FONT STYLE=\"color:#000000;\">4.2.3"));
		// Row 1 of the script array is the second listed package, so its entry at index 1 is
		// SW_Scan's version.
		assertTrue(page, page.contains("invPkg[1][1] = '4.2.3';"));
		assertTrue(page, !page.contains("Other_Scan"));
		assertTrue(page, page.contains("var interp = 'linux-ix86';"));
		assertTrue(page, page.contains("var username = 'alice';"));
		assertTrue(page, page.contains("<INPUT NAME=Scan TYPE=button VALUE=Scan"));
	}

	@Test
	public void answersWithoutASession() throws Exception {
		// No cookie and no user header are sent, yet the page still lists the category's packages.
		HttpURLConnection c = open("/INVServlet?WEBUI_SELECTED_CATEGORY=Hardware");
		assertEquals(200, c.getResponseCode());
		String page = read(c.getInputStream());
		assertTrue(page, page.contains("<DIV ALIGN=\"LEFT\">HW_Scan</DIV>"));
	}

	@Test
	public void inventoryQueriesReleaseTheirDatabaseSessions() throws Exception {
		File dir = EngineProcess.planner("inv-db");
		// This connection stays open through the checks, so it is counted among the sessions
		// below.
		try (Connection db = DriverManager.getConnection(EngineProcess.database(dir), "sa", "");
				Statement st = db.createStatement()) {
			st.execute("CREATE TABLE QUERY_VIEWS (VIEW_NAME VARCHAR(64))");
			st.execute("INSERT INTO QUERY_VIEWS VALUES ('INVENTORY_HWARE')");
			InventoryQuery inventory = new InventoryQuery();
			// Three rounds of queries: any query that left its connection open would push the
			// count below past one.
			for (int i = 0; i < 3; i++) {
				assertEquals("INVENTORY_HWARE", inventory.getAllViews()[0]);
				assertEquals(1, inventory.resolveQuery("QUERY_VIEWS", "VIEW_NAME", "").length);
			}
			ResultSet sessions = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
			sessions.next();
			// The count includes this test's own connection, so 1 means every connection the
			// queries opened was closed.
			assertEquals("sessions open, this one included", 1, sessions.getInt(1));
		}
	}
}
