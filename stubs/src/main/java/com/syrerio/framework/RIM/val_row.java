/*
 * Stand-in for the framework's RIM row (RIM is not rebuilt): one row of a table, as a list of named
 * fields. RIM_Session.create_row makes one with room for num_fields fields, and add_field /
 * add_date_field fill them in order.
 */
package com.syrerio.framework.RIM;

public final class val_row {

	public String table_name;
	public int num_fields;
	public val_field[] fields;

	public val_row() {
	}

	public val_row(String table_name, int num_fields, val_field[] fields) {
		this.table_name = table_name;
		this.num_fields = num_fields;
		this.fields = fields;
	}
}
