/*
 * Describes one column by name and numeric type code and adds an empty field of that type to a
 * val_row through RIM_Session. The factory methods fix the codes: 0 for long, 1 for string, 2 for
 * float and 3 for both date and timestamp, so a timestamp column is added as a date field.
 */
package com.syrerio.apm.util;

import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.text.MessageFormat;

public class ColumnType {

    public static final String bin_copyright = "\n\n"
            + "Licensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    public static ColumnType newLong(String columnName) {
        return new ColumnType(columnName, 0);
    }

    public static ColumnType newFloat(String columnName) {
        return new ColumnType(columnName, 2);
    }

    public static ColumnType newString(String columnName) {
        return new ColumnType(columnName, 1);
    }

    public static ColumnType newDate(String columnName) {
        return new ColumnType(columnName, 3);
    }

    public static ColumnType newTimestamp(String columnName) {
        return new ColumnType(columnName, 3);
    }

    public void addToRow(val_row row) throws IllegalArgumentException {
        // Each field is added with a blank default: 0, an empty string, 0.0f or an empty date
        // string. A code outside 0 to 3, reachable only through the public constructor, throws
        // IllegalArgumentException; for code 7 the message reads "Invalid val_field_type : 7".
        switch (fieldType) {
        case 0:
            RIM_Session.add_field(row, name, 0);
            break;
        case 1:
            RIM_Session.add_field(row, name, "");
            break;
        case 2:
            RIM_Session.add_field(row, name, 0.0f);
            break;
        case 3:
            RIM_Session.add_date_field(row, name, "");
            break;
        default:
            String message = MessageFormat.format(ERROR_INVALID_VAL_ROW_FMT,
                    new Integer(fieldType));
            throw new IllegalArgumentException(message);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the type of the column.
     */
    public int getFieldType() {
        return fieldType;
    }

    public ColumnType(String name, int fieldType) {
        this.name = name;
        this.fieldType = fieldType;
    }

    /**
     * Returns only the name, so columns with the same name but different types print alike.
     */
    public String toString() {
        return name;
    }

    private String name;
    private int fieldType;
    public static final String ERROR_INVALID_VAL_ROW_FMT
            = "Invalid val_field_type : {0,number,integer}";
}
