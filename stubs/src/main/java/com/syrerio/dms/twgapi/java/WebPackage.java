/*
 * Stand-in only: a package of the device-management web API (name and version), as the web UI's
 * ApplicationsSupport lists them from the settings.
 */
package com.syrerio.dms.twgapi.java;

public class WebPackage {

	private final String packageName;
	private final String packageVersion;

	public WebPackage(String packageName, String packageVersion) {
		this.packageName = packageName;
		this.packageVersion = packageVersion;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPackageVersion() {
		return packageVersion;
	}
}
