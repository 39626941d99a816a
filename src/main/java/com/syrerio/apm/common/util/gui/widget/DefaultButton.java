/*
 * Paints a button whose border depends on a default flag while the button is enabled: a one-pixel
 * black line around its full bounds when the flag is set, otherwise its own installed border;
 * disabled buttons use the standard border painting. setDef changes the flag and repaints.
 */
package com.syrerio.apm.common.util.gui.widget;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class DefaultButton extends JButton {
	  /*
   * Bin copyright banner to identify the binaries
   */
  public static final String bin_copyright =
    "\n\nLicensed Materials - Property of Sample Vendor \n" +
    "5698-SWD \n" +
    "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	boolean def = true;
	Graphics g;
    public DefaultButton(String label,boolean def) {
        super(label);
        this.def = def;
    }    
    protected void paintBorder(Graphics g) {
 		if(isEnabled()){
			if(def){
	            Border border = new LineBorder(Color.black, 1);                
	            if (border != null)
	              border.paintBorder(this, g, 0, 0, getWidth(), getHeight());                        
			}		            
			else{
	            // getBorder can return null when no border is set, so nothing is drawn then.
	            Border border = getBorder();                   
	            if (border != null)
	              border.paintBorder(this, g, 0, 0, getWidth(), getHeight());                        
			}
		}
		else
			super.paintBorder(g);		
	}
    	public void setDef(boolean def){
		this.def = def;
		// The border is only chosen during painting, so without a repaint the change would show
		// only on the next unrelated redraw.
		repaint();
	}
}
