/*
 * Stand-in only: a software resource template of the data-centre model, holding its parameters, read
 * from the settings by SoftwareModule.
 */
package com.thinkdynamics.kanaha.datacentermodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class SoftwareResourceTemplate {

	private final List<TemplateParam> params = new ArrayList<>();

	void addParam(TemplateParam param) {
		params.add(param);
	}

	public TemplateParam[] getParams(Connection conn) {
		return params.toArray(new TemplateParam[params.size()]);
	}
}
