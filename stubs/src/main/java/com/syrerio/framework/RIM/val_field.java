/*
 * Stand-in for the framework's RIM field (RIM is not rebuilt): a column name and its value.
 */
package com.syrerio.framework.RIM;

public final class val_field {

	public String column_name;
	public field_data data;

	public val_field() {
	}

	public val_field(String column_name, field_data data) {
		this.column_name = column_name;
		this.data = data;
	}
}
