/*
 * Swing buttons with a few shorthand constructors. Every text or icon constructor delegates to the
 * four-argument one, which can fix the preferred size and always sets a three-pixel margin on each
 * side. The int constructor instead builds a preset kind of button chosen by a constant.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

public class WDButton extends JButton {
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Corporation \n" + "5698-SWD \n"
         + "(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

   /**
    * Kind value for the int constructor that produces a small "..." button.
    */
   public static final int BROWSE = 100;

   public WDButton() {
      this(null, null, 0, 0);
   }

   public WDButton(Icon icon) {
      this(null, icon, 0, 0);
   }

   public WDButton(String text) {
      this(text, null, 0, 0);
   }

   public WDButton(String text, Icon icon) {
      this(text, icon, 0, 0);
   }

   public WDButton(String text, int width, int height) {
      this(text, null, width, height);
   }

   public WDButton(String text, Icon icon, int width, int height) {

      super(text, icon);
      // The preferred size is set only when both width and height are non-zero; passing 0 for
      // either keeps the look-and-feel size.
      if (width != 0 && height != 0)
         setPreferredSize(new Dimension(width, height));
      setMargin(new Insets(3, 3, 3, 3));
   }

   /**
    * This constructor does not set the three-pixel margin; any kind other than BROWSE leaves a
    * plain empty button.
    */
   public WDButton(int kind) {
      super();
      switch (kind) {
         case BROWSE :
            setText("...");
            // Preferred and minimum sizes are both 35 by 24, so the layout cannot squeeze the
            // browse button below that.
            setPreferredSize(new Dimension(35, 24));
            setMinimumSize(new Dimension(35, 24));
            break;
         default :
            break;
      }
   }
}
