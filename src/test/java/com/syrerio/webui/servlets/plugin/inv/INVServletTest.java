package com.syrerio.webui.servlets.plugin.inv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.syrerio.apm.servlets.APMWebServer;
import com.syrerio.framework.StandInSettings;

/** The inventory page in the web start's Jetty, with the web UI frame set's session stand-in. */
public class INVServletTest {

	private Server server;
	private File settings;
	private String oldSettings;

	@Before
	public void setUp() throws Exception {
		settings = File.createTempFile("standin", ".properties");
		try (FileWriter w = new FileWriter(settings)) {
			w.write("webui.interp=linux-ix86\n"
					+ "webui.package.InventoryWeb.Hardware.1.name=HW_Scan\n"
					+ "webui.package.InventoryWeb.Hardware.1.version=4.2.1\n"
					+ "webui.package.InventoryWeb.Hardware.2.name=SW_Scan\n"
					+ "webui.package.InventoryWeb.Hardware.2.version=4.2.3\n"
					+ "webui.package.InventoryWeb.Other.1.name=Other_Scan\n"
					+ "webui.package.InventoryWeb.Other.1.version=1.0\n");
		}
		oldSettings = System.setProperty("standin.settings", settings.getPath());
		StandInSettings.reload();
		server = APMWebServer.start(0);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		if (oldSettings == null) {
			System.clearProperty("standin.settings");
		} else {
			System.setProperty("standin.settings", oldSettings);
		}
		StandInSettings.reload();
		settings.delete();
	}

	private HttpURLConnection open(String path) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		return (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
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
		String cookie = frameSet.getHeaderField("Set-Cookie").split(";")[0];

		HttpURLConnection c = open("/INVServlet?WEBUI_SELECTED_CATEGORY=Hardware&FULL_LIST=true");
		c.setRequestProperty("Cookie", cookie);
		c.setRequestProperty("iv-user", "alice");
		c.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
		assertEquals(200, c.getResponseCode());
		String page = read(c.getInputStream());
		assertTrue(page, page.contains("<DIV ALIGN=\"LEFT\">HW_Scan</DIV>"));
		assertTrue(page, page.contains("<FONT STYLE=\"color:#000000;\">4.2.1"));
		assertTrue(page, page.contains("<DIV ALIGN=\"LEFT\">SW_Scan</DIV>"));
		assertTrue(page, page.contains("<FONT STYLE=\"color:#000000;\">4.2.3"));
		assertTrue(page, page.contains("invPkg[1][1] = '4.2.3';"));
		assertTrue(page, !page.contains("Other_Scan"));
		assertTrue(page, page.contains("var interp = 'linux-ix86';"));
		assertTrue(page, page.contains("var username = 'alice';"));
		assertTrue(page, page.contains("<INPUT NAME=Scan TYPE=button VALUE=Scan"));
	}

	@Test
	public void failsWithoutASession() throws Exception {
		HttpURLConnection c = open("/INVServlet?WEBUI_SELECTED_CATEGORY=Hardware");
		assertEquals(500, c.getResponseCode());
	}
}
