/*
 * Stand-in only: a parameter of a data-centre model software resource template (name and value), read
 * from the settings by SoftwareModule.
 */
package com.thinkdynamics.kanaha.datacentermodel;

public class TemplateParam {

	private final String name;
	private final String value;

	public TemplateParam(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
