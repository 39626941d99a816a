/*
 * Draws the selection column of the plan views as a centered icon with no text. A true value shows
 * the selected image and false shows nothing.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.util.Tool;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** class SelectionCellRenderer renders the first column cells of the plan views. it is
 *  just an image.
 */
class SelectionCellRenderer extends DefaultTableCellRenderer implements ResourceConstants
{
    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
    {
        // Passes null instead of the value so the superclass sets no text.
        super.getTableCellRendererComponent(table,null,isSelected,hasFocus,row,column);
        DefaultTableCellRenderer renderer = this;
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        // Because the same renderer instance is reused, a non-Boolean value keeps whatever icon
        // the previous cell left.
        if(value instanceof Boolean)
        {
            if(((Boolean)value).booleanValue())
                renderer.setIcon(Tool.loadImageIcon(ResourceConstants.SELECTED_IMG));
            else
                renderer.setIcon(null);
        }
        return renderer;
    }
    
}
