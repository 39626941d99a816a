/*
 * Renders an Integer state cell as a small raised colored square at the cell's left edge, with the
 * state's text beside it. getTableCellRendererComponent reads the value and calls setState, which
 * picks the color and text and sizes the square from the row height. paint draws the square over
 * the normal label, and getToolTipText gives the text only over the square.
 */
package com.syrerio.apm.monitor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 A renderer that draws a small colored square to represent Monitor state.
 */

class StatusCellRenderer extends DefaultTableCellRenderer implements ResourceConstants {

   private static int BOX_WIDTH = 16;
   private static int BOX_MARGIN = 2;

   /**
    * With a margin of 2 this is 4, so LEFT_BORDER is 20: the 16-pixel square plus one margin on
    * each side.
    */
   private static int BOX_MARGIN2 = 2 * BOX_MARGIN;
   private static int LEFT_BORDER = BOX_MARGIN2 + BOX_WIDTH;

   private Color color;
   private Rectangle bounds = new Rectangle();
   private Border border = new EmptyBorder(0, LEFT_BORDER, 0, 0);


   public StatusCellRenderer() {}


   public void setState(int state, Rectangle rect) {
      // The state check comes first, so the null rectangle passed for empty cells is never read;
      // cells 2 pixels high or less get no square.
      if (state == -1 || rect.height <= 2)
      {
         color = null;
         setText(null);
      }
      else
      {         
         bounds.x = BOX_MARGIN;
         bounds.y = BOX_MARGIN;
         bounds.width = BOX_WIDTH;
         // A 16-pixel row gives a square 16 wide and 12 high at (2, 2).
         bounds.height = rect.height - BOX_MARGIN2;
         
         color = STATE_COLOR[state];
         setText(ApfMonitorResources.getString(STATE_STRING[state]));
      }
   }


   public String getToolTipText(MouseEvent event) {
      Point point = event.getPoint();
      if (color != null && bounds.contains(point.x, point.y))
         return getText();
      else
         return null;
   }


   public void paint(Graphics g) {
      super.paint(g);
      if (color != null)
      {
         g.setColor(color);
         g.fill3DRect(bounds.x, bounds.y, bounds.width, bounds.height, true);
      }
   }


   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                  boolean hasFocus, int row, int col) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
      // Set after the superclass call, which installs its own border, so the 20-pixel left inset
      // keeps the text clear of the square.
      super.setBorder(border);
      if (value == null)
      {
         setState(-1, null);
      }
      else if (value instanceof Integer)
      {
         int state = ((Integer)value).intValue();
         setState(state, table.getCellRect(row, col, true));
      }
      return this;
   }
}
