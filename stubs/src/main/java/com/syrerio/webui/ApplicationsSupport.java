/*
 * Stand-in only: the web UI's application support, which lists the packages that a web application
 * offers in a category. The packages are held in the settings (StandInSettings), one id each:
 *   webui.package.<application id>.<category>.<id>.name=<package name>
 *   webui.package.<application id>.<category>.<id>.version=<version>
 * Every user gets every package of the category: the stand-in keeps no subscriptions and does not sort
 * by interpreter type, so the user, FULL_LIST and INTERP values are not used.
 */
package com.syrerio.webui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.syrerio.dms.twgapi.java.WebPackage;
import com.syrerio.framework.StandInSettings;

public final class ApplicationsSupport {

	private ApplicationsSupport() {
	}

	public static WebPackage[] getPackages(String category, String applID, String username, String fullList,
			Object interp) {
		TreeMap<String, String> keys = StandInSettings.section("webui.package." + applID + "." + category + ".");
		List<WebPackage> packages = new ArrayList<>();
		for (Map.Entry<String, String> e : keys.entrySet()) {
			String key = e.getKey();
			if (key.endsWith(".name") && key.indexOf('.') == key.length() - 5) {
				String id = key.substring(0, key.length() - 5);
				packages.add(new WebPackage(e.getValue(), keys.get(id + ".version")));
			}
		}
		return packages.toArray(new WebPackage[packages.size()]);
	}
}
