/*
 * Button whose border, while enabled, is a one-pixel black line when def is true and its normal
 * border otherwise; a disabled button paints the superclass border.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class DefaultButton extends JButton {
   public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Widgets \n5698-SWD \n(C)Copyright Acme Widgets 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets.\n\n";
   boolean def = true;
   Graphics g;

   public DefaultButton(String s, boolean b) {
      super(s);
      // The constructor argument overrides the field's default of true.
      def = b;
   }

   protected void paintBorder(Graphics g) {
      if (isEnabled()) {
         if (def) {
            Border lb = new LineBorder(Color.black, 1);
            if (lb != null) {
               lb.paintBorder(this, g, 0, 0, getWidth(), getHeight());
            }
         }
         else {
            // getBorder can return null when the look and feel or the caller sets no border, hence
            // the check before painting.
            Border b = getBorder();
            if (b != null) {
               b.paintBorder(this, g, 0, 0, getWidth(), getHeight());
            }
         }
      }
      else {
         super.paintBorder(g);
      }
   }

   public void setDef(boolean b) {
      def = b;
      // Calls repaint so that a change of the flag shows at once instead of on the next paint.
      repaint();
   }
}
