/*
 * Starts the web server on a free port over settings that define two modules, posts a serialized
 * name and version to the module variables servlet, and checks the map it answers. setUp installs
 * these settings before starting the server, and tearDown stops the server before restoring the
 * previous settings, so each test sees only these two modules. The expected maps hold only the
 * template entries whose key starts with a percent sign, with the sign removed, taken from both
 * the install and the config templates.
 */
package com.syrerio.apm.servlets;

import static org.junit.Assert.assertEquals;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.syrerio.apm.core.EngineProcess;

/** The module variables servlet in the web start's Jetty, over the data-centre model stand-in. */
public class APMGetSwModuleVariablesServletTest {

	private Server server;

	@Before
	public void setUp() throws Exception {
		EngineProcess.useSettings("kanaha.module.1.name=WebServer\n"
				+ "kanaha.module.1.version=2.0\n"
				+ "kanaha.module.1.template.install.%INSTALL_DIR=/opt/web\n"
				+ "kanaha.module.1.template.install.USER=web\n"
				+ "kanaha.module.1.template.config.%LOG_DIR=/var/log/web\n"
				+ "kanaha.module.2.name=Agent\n"
				+ "kanaha.module.2.version=1.1\n"
				+ "kanaha.module.2.template.install.%HOME=/opt/agent\n");
		// Port 0 asks for any free port, so each request URL is built from the running server
		// instead of a fixed number.
		server = APMWebServer.start(0);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		EngineProcess.restoreSettings();
	}

	private Object ask(String name, String version) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(EngineProcess.url(server) + "/APMGetSwModuleVariablesServlet").openConnection();
		c.setDoOutput(true);
		try (ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream())) {
			out.writeObject(name);
			out.writeObject(version);
		}
		// Checking the status first makes a servlet error fail the test on the status code instead
		// of on the attempt to read the body.
		assertEquals(200, c.getResponseCode());
		try (ObjectInputStream in = new ObjectInputStream(c.getInputStream())) {
			return in.readObject();
		}
	}

	@Test
	public void answersThePercentParametersOfTheModule() throws Exception {
		Map<String, String> expected = new HashMap<>();
		expected.put("INSTALL_DIR", "/opt/web");
		expected.put("LOG_DIR", "/var/log/web");
		assertEquals(expected, ask("WebServer", "2.0"));
		// a blank version looks the module up by its name alone
		assertEquals(java.util.Collections.singletonMap("HOME", "/opt/agent"), ask("Agent", " "));
	}

	@Test
	public void answersAnEmptyMapForAnUnknownModule() throws Exception {
		assertEquals(new HashMap<>(), ask("Unknown", "1.0"));
		// A known name with a version that no module has also answers an empty map, not the module
		// of that name.
		assertEquals(new HashMap<>(), ask("WebServer", "9.9"));
	}
}
