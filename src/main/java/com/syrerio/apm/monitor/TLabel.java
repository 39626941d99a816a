/*
 * Panel that pairs a title label with a value label in a GridLayout, either side by side or
 * stacked. The string constructors wrap their texts in new JLabels and delegate to the JLabel
 * constructor, which lays out and styles both. Afterwards setTitle changes the title text and
 * getLabel gives callers the value label to update.
 */
package com.syrerio.apm.monitor;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class TLabel extends JPanel {
    
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    
    private JLabel label;
    private JLabel title;

    
    public TLabel(String title, int orientation) {
        this(title, "", orientation);
    }

    
    public TLabel(String title, String text, int orientation) {
        this(new JLabel(title), new JLabel(text), orientation);
    }

    
    public TLabel(JLabel title, JLabel label, int orientation) {
        this.title = title;
        // VERTICAL gives two rows; HORIZONTAL and any other value give two columns, with both
        // cells the same size.
        switch (orientation) {
        case VERTICAL:
            setLayout(new GridLayout(2, 1));
            break;
        case HORIZONTAL:
        default:
            setLayout(new GridLayout(1, 2));
            break;
        }
        title.setFont(new Font("Dialog", Font.PLAIN, 12));
        // The title is inset 5 pixels and the value 10, so the value sits slightly further in than
        // the title.
        title.setBorder(new EmptyBorder(0, 5, 0, 0));
        title.setHorizontalAlignment(SwingConstants.LEFT);
        title.setVerticalAlignment(SwingConstants.CENTER);
        add(title);
        
        this.label = label;
        label.setBorder(new EmptyBorder(0, 10, 0, 0));
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setVerticalAlignment(SwingConstants.CENTER);
        add(label);
    }

    
    public void setTitle(String text) {title.setText(text);}
    public JLabel getLabel() {return label;}
}
