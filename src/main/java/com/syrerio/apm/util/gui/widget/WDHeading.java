/*
 * Draws the label text and then a rule two pixels thick under it, across the label's whole current
 * width, on every paint.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JLabel;

public class WDHeading extends JLabel {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public WDHeading(String label) {
    super(label);
  }

  public void paint(Graphics gc) {
    super.paint(gc);
    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
    // The rule sits just below one line of text; with a font height of 15, y is 13, so lines are
    // drawn at rows 13 and 14.
    int y = fm.getHeight() + 1 - 3;
    int w = getSize().width;
    gc.drawLine(0, y, w, y);
    gc.drawLine(0, ++y, w, y);
  }
}
