/*
 * A JButton whose border depends on a flag. While the button is enabled and the flag is set, it
 * draws a one-pixel black line around its full bounds in place of its own border. While enabled
 * with the flag cleared, it draws its installed border, and while disabled it falls back to the
 * normal Swing border painting. The constructor sets the starting flag and setDef changes it
 * later.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class DefaultButton extends JButton {
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Corporation \n" + "5698-SWD \n"
         + "(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
   
   boolean def = true;
   Graphics g;

   public DefaultButton(String tmp, boolean def) {
      super(tmp);
      this.def = def;
   }

   protected void paintBorder(Graphics g) {
      if (isEnabled()) {
         if (def) {
            Border border = new LineBorder(Color.black, 1);
            if (border != null)
               border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
         } else {
            Border border = getBorder();
            if (border != null)
               border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
         }
      } else
         super.paintBorder(g);
   }

   public void setDef(boolean def) {
      this.def = def;
      // The repaint makes the new border style show at once rather than on the next unrelated
      // paint.
      repaint();
   }
}
