package com.syrerio.apm.servlets;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.syrerio.framework.StandInSettings;

/** The module variables servlet in the web start's Jetty, over the data-centre model stand-in. */
public class APMGetSwModuleVariablesServletTest {

	private Server server;
	private File settings;
	private String oldSettings;

	@Before
	public void setUp() throws Exception {
		settings = File.createTempFile("standin", ".properties");
		try (FileWriter w = new FileWriter(settings)) {
			w.write("kanaha.module.1.name=WebServer\n"
					+ "kanaha.module.1.version=2.0\n"
					+ "kanaha.module.1.template.install.%INSTALL_DIR=/opt/web\n"
					+ "kanaha.module.1.template.install.USER=web\n"
					+ "kanaha.module.1.template.config.%LOG_DIR=/var/log/web\n"
					+ "kanaha.module.2.name=Agent\n"
					+ "kanaha.module.2.version=1.1\n"
					+ "kanaha.module.2.template.install.%HOME=/opt/agent\n");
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

	private Object ask(String name, String version) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/APMGetSwModuleVariablesServlet").openConnection();
		c.setDoOutput(true);
		try (ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream())) {
			out.writeObject(name);
			out.writeObject(version);
		}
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
		assertEquals(new HashMap<>(), ask("WebServer", "9.9"));
	}
}
