/*
 * A label that paints its text as usual, then draws a two-pixel-thick line across its whole width
 * just under the text.
 */
package com.syrerio.apm.common.util.gui.widget;

import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JLabel;

public class WDHeading extends JLabel
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n(C)Copyright Examplesoft Inc. 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
    
    public WDHeading(String pText)
    {
        super(pText);
    }
    
    public void paint(Graphics g)
	{
		super.paint(g);		
		// Paint the underline
		int y = Toolkit.getDefaultToolkit().getFontMetrics(getFont()).getHeight() + 1 - 3;
		int width = getSize().width;
		g.drawLine(0, y, width, y);
		y++;
		g.drawLine(0, y, width, y);
	}
       
}
