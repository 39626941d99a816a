/*
 * Renders table cells right-aligned. When the cell value is a Date, the default text is replaced
 * by a fixed year-month-day hour:minute:second pattern; other values keep the text the superclass
 * set.
 */
package com.syrerio.apm.monitor;

import java.awt.Component;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class DatetimeCellRenderer extends DefaultTableCellRenderer
    implements ResourceConstants {

    public Component getTableCellRendererComponent(
        JTable   table,
        Object   value,
        boolean  isSelected,
        boolean  hasFocus,
        int      row,
        int      column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setHorizontalAlignment(RIGHT);
        Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Non-Date values, including null, fall through with the superclass's text unchanged.
        if (value instanceof Date) {
          setText(formatter.format(value));
        }
        return this;
    }
}
