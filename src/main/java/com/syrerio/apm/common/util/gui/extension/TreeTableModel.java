package com.syrerio.apm.common.util.gui.extension;

import javax.swing.tree.TreeModel;

/**
 * TreeTableModel is the model used by a TreeTable.  It extends TreeModel
 * to add methods for getting inforamtion about the set of columns each
 * node in the TreeTableModel may have.  Each column, like a column in
 * a TableModel, has a name and a type associated with it.  Each node in
 * the TreeTableModel can return a value for each column and the value is
 * identified by the TreeNode and the column.
 *
 */
public interface TreeTableModel extends TreeModel
{
    /**
     * Returning the number of columns
     */
    int getColumnCount();
     /**
     * Returning the column name
     */
    String getColumnName(int column);
    /**
     * Returning the type of the column items
     */
    Class getColumnClass(int column);
    /**
     * Returning true if the cell is editable
     */
    boolean isCellEditable(Object node, int column);
    /**
     * Setting the value for a specifice node and a specifice column
     */
    void setValueAt(Object value, Object node, int column);
    /**
     * Returning the value for a specifice node and a specifice column
     */
    Object getValueAt(Object node, int column);
}
