package com.syrerio.apm.monitor;

import javax.swing.tree.TreeModel;

/**
 * <code>TreeTableModel</code> extends 
 * <code>TreeModel</code> to add methods for 
 * getting information about the set of columns each node in the 
 * <code>TreeTableModel</code> may have, as well as methods
 * for editing the values found in the <code>TreeTableModel</code>.
 */
public interface TreeTableModel extends TreeModel 
{

  /**
   * Columns are shared by every node. Value methods take the tree node itself rather than a row
   * index.
   */
  public int getColumnCount();
  
  public String getColumnName(int column);
  
  public Class getColumnClass(int column);
  
  public Object getValueAt(Object node, int column);
  
  public boolean isCellEditable(Object node, int column);
  
  public void setValueAt(Object aValue, Object node, int column);

}
