package com.syrerio.apm.common.util.gui.widget;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JLabel;

/*
 * Label that draws a double line below its text.
 */
public class WDHeading extends JLabel {
	  /*
   * Bin copyright banner to identify the binaries
   */
  public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Sample Vendor \n" +
    "5698-SWD \n" +
    "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	public WDHeading( String label ) {
		super( label );
	}
	/**
	 * The lines are drawn after the label so they sit over it, and each one spans the full
	 * component width.
	 */
	public void paint( Graphics gc ) {
		super.paint( gc );
		int y;
		// determine height of text
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics( getFont() );
		// The first line sits at the font height minus 2. A height of 15 puts the lines at y 13
		// and 14.
		y = fm.getHeight() + 1 - 3;
		int w = this.getSize().width;
		gc.drawLine( 0, y, w, y );
		y++;
		gc.drawLine( 0, y, w, y );
	}
}
