/*
 * Paints a check box with a fixed slate-blue foreground, then draws a rule two pixels thick under
 * its first text line, from x 17 to the right edge.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JCheckBox;

public class WDHeadingCheckBox extends JCheckBox {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public WDHeadingCheckBox(String label) {
    super(label);
    setForeground(new Color(102, 102, 153));
  }

  public void paint(Graphics gc) {
    super.paint(gc);
    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
    // With a font height of 15, y is 17, so the rule covers rows 17 and 18.
    int y = fm.getHeight() + 2;
    int w = getSize().width;
    gc.drawLine(17, y, w, y);
    gc.drawLine(17, ++y, w, y);
  }
}
