/*
 * A JButton that can swap its border for a plain one-pixel black line while enabled and marked as
 * default. Otherwise it paints its own border. setDef changes the mode after construction and
 * repaints.
 */
package com.syrerio.apm.common.util.gui.widget;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class DefaultButton extends JButton
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n(C)Copyright Examplesoft Inc. 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

    boolean def = true;

    Graphics g;

    public DefaultButton(String label, boolean def) 
    {
        super(label);
        this.def = def;
    }

    protected void paintBorder(Graphics g)
    {   
        if(isEnabled())
        {
            // While enabled, the def flag decides the border: a new black line border over the
            // full width and height, or the border set on the button, painted over the same area.
            if(def)
            {
                Border b = new LineBorder(Color.black,1);
                if(b != null)
                    b.paintBorder(this, g, 0, 0, getWidth(), getHeight());
            }
            else
            {
                // Disabled buttons skip both branches and use the normal JButton border painting.
                Border b = getBorder();    
                if(b != null)
                    b.paintBorder(this, g, 0, 0, getWidth(), getHeight());
            }
        }
        else
            super.paintBorder(g);
    }
    
    public void setDef(boolean def)
    {
        this.def = def;
        // paintBorder reads def only when the button next paints, so without this repaint the old
        // border would stay on screen.
        repaint();
    }
}
