/*
 * Stand-in only: the one settings file that the stand-ins under stubs/ read in place of the management
 * framework's own configuration (which is not rebuilt). It is standin.properties in the working directory,
 * or the file named by the system property standin.settings; a system property of the same name as a key
 * overrides the file. Nothing in it names a fixed address: what it points at is this machine.
 */
package com.syrerio.framework;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeMap;

public final class StandInSettings {

	private static Properties props;

	private StandInSettings() {
	}

	private static synchronized Properties load() {
		if (props == null) {
			props = new Properties();
			String file = System.getProperty("standin.settings", "standin.properties");
			try (InputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (IOException e) {
				// no settings file: every key takes its default
			}
		}
		return props;
	}

	/** The value of key, or def when neither a system property nor the file sets it. */
	public static String get(String key, String def) {
		String v = System.getProperty(key);
		return v != null ? v : load().getProperty(key, def);
	}

	/** The keys that start with prefix (the prefix taken off) and their values, in key order. */
	public static TreeMap<String, String> section(String prefix) {
		TreeMap<String, String> out = new TreeMap<>();
		for (String k : load().stringPropertyNames()) {
			if (k.startsWith(prefix)) {
				out.put(k.substring(prefix.length()), get(k, null));
			}
		}
		return out;
	}

	/** Drops what was read, so the next call reads the file again (a test that writes the file uses it). */
	public static synchronized void reload() {
		props = null;
	}
}
