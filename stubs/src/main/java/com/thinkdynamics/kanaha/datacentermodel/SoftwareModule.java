/*
 * Stand-in only: a software module of the data-centre server's model. The modules are held in the
 * settings (StandInSettings), one id each:
 *   kanaha.module.<id>.name=<module name>
 *   kanaha.module.<id>.version=<version>
 *   kanaha.module.<id>.template.<template name>.<parameter name>=<value>
 */
package com.thinkdynamics.kanaha.datacentermodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import com.syrerio.framework.StandInSettings;

public class SoftwareModule {

	private static final String PREFIX = "kanaha.module.";

	private final String id;

	private SoftwareModule(String id) {
		this.id = id;
	}

	public static SoftwareModule findUniqueByNameAndVersion(Connection conn, String name, String version)
			throws SQLException {
		return findUnique(name, version);
	}

	public static SoftwareModule findUniqueByName(Connection conn, String name) throws SQLException {
		return findUnique(name, null);
	}

	/** The module of that name (and version, unless null); null when none, an error when several. */
	private static SoftwareModule findUnique(String name, String version) throws SQLException {
		SoftwareModule found = null;
		TreeMap<String, String> modules = StandInSettings.section(PREFIX);
		for (Map.Entry<String, String> e : modules.entrySet()) {
			String key = e.getKey();
			if (!key.endsWith(".name") || key.indexOf('.') != key.length() - 5 || !e.getValue().equals(name)) {
				continue;
			}
			String id = key.substring(0, key.length() - 5);
			if (version != null && !version.equals(modules.get(id + ".version"))) {
				continue;
			}
			if (found != null) {
				throw new SQLException("More than one software module " + name + (version != null ? " " + version : ""));
			}
			found = new SoftwareModule(id);
		}
		return found;
	}

	/** The module's templates in name order, each with its parameters in name order. */
	public Collection getAllDefinitionTemplates(Connection conn) {
		TreeMap<String, SoftwareResourceTemplate> templates = new TreeMap<>();
		for (Map.Entry<String, String> e : StandInSettings.section(PREFIX + id + ".template.").entrySet()) {
			int dot = e.getKey().indexOf('.');
			if (dot <= 0) {
				continue;
			}
			String template = e.getKey().substring(0, dot);
			SoftwareResourceTemplate srt = templates.get(template);
			if (srt == null) {
				srt = new SoftwareResourceTemplate();
				templates.put(template, srt);
			}
			srt.addParam(new TemplateParam(e.getKey().substring(dot + 1), e.getValue()));
		}
		return templates.values();
	}
}
