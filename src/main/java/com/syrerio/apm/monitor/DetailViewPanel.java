/*
 * Base panel for detail views. Subclasses stack titled sections and label rows into a vertical
 * content panel, keep the returned TLabel handles, and later change only their text through
 * setLabel. content is not added to this panel here; the views shown add it at the end of their
 * constructors, after filling it.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

class DetailViewPanel extends JPanel implements ResourceConstants {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    protected JPanel content;
    /**
     * Fixed size of the coloured status square; setting the minimum, maximum and preferred sizes
     * stops BoxLayout from stretching it.
     */
    public static Dimension BOX_SIZE = new Dimension(12, 12);

    protected DetailViewPanel() {
        super();
        content = new JPanel();
        content.setLayout(new BoxLayout(content,BoxLayout.Y_AXIS));
        content.setBorder(new EmptyBorder(10,10,10,10));
    }

    protected TLabel createAndAdd(String str) {
        TLabel l = new TLabel(ApfMonitorResources.getString(str), SwingConstants.HORIZONTAL);
        content.add(l);
        // Each row is followed by a 2-pixel strut that spaces it from the next.
        content.add(Box.createVerticalStrut(2));
        return l;
    }

    protected TLabel createAndAddVertical(String str) {
        TLabel l = new TLabel(ApfMonitorResources.getString(str), SwingConstants.VERTICAL);
        content.add(l);
        content.add(Box.createVerticalStrut(2));
        return l;
    }

    /**
     * i indexes both STATE_STRING and STATE_COLOR, so it must be valid for each. The row is a
     * raised square in the state's colour followed by the state's text.
     */
    protected TLabel createAndAddStatusLabel(int i) {
        TLabel l = new TLabel(ApfMonitorResources.getString(STATE_STRING[i]), SwingConstants.HORIZONTAL);
        Container jp = new JPanel();
        jp.setLayout(new BoxLayout(jp,BoxLayout.X_AXIS));
        JComponent jl = new JLabel();
        jl.setOpaque(true);
        jl.setBorder(new BevelBorder(BevelBorder.RAISED));
        jl.setBackground(STATE_COLOR[i]);
        jl.setMaximumSize(BOX_SIZE);
        jl.setMinimumSize(BOX_SIZE);
        jl.setPreferredSize(BOX_SIZE);
        jp.add(jl);
        jp.add(l);
        content.add(jp);
        content.add(Box.createVerticalStrut(2));
        return l;
    }

    protected static void setLabel(TLabel tl, String str) {
        JLabel jl = tl.getLabel();
        jl.setText(str);
        // Revalidates after changing the text so layout is redone for the new text size.
        jl.revalidate();
    }

    /**
     * The title text is looked up in ApfMonitorResources, and 4-pixel struts above and below set
     * each section apart.
     */
    protected void addTitle(String title) {
        WDHeading heading = new WDHeading(ApfMonitorResources.getString(title));
        Container p = new JPanel();
        p.add(heading);
        p.setLayout(new GridLayout(1,1));
        content.add(Box.createVerticalStrut(4));
        content.add(p);
        content.add(Box.createVerticalStrut(4));
    }
}
