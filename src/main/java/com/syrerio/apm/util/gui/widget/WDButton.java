/*
 * Button with 3-pixel margins, built through one main constructor that the shorter constructors
 * call with null text or icon and zero sizes. It sets a preferred size only when both dimensions
 * are nonzero. A separate constructor taking BROWSE gives a "..." button sized 35x24.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

public class WDButton extends JButton {
	public static final String bin_copyright = 
		"\n\nLicensed Materials - Property of Acme Widgets \n5698-SWD \n(C)Copyright Acme Widgets 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets.\n\n"; 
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

	public WDButton(String text, int prefWidth, int prefHeight) {
		this(text, null, prefWidth, prefHeight);
	}

	public WDButton(String text, Icon icon, int prefWidth, int prefHeight) {
		super(text, icon);
        // Both values must be nonzero; for example, (80, 0) keeps the size chosen by the look and
        // feel.
        if((prefWidth != 0) && (prefHeight != 0))
            setPreferredSize(new Dimension(prefWidth, prefHeight));
        setMargin(new Insets(3,3,3,3));	
	}
	
	/**
	 * This constructor does not call the main one, so no 3-pixel margin is set; any value other
	 * than BROWSE gives an empty button with the default size.
	 */
	public WDButton(int preferedButton) {
		switch(preferedButton){
			case BROWSE : 
				setText("...");
				setPreferredSize(new Dimension(35, 24));
				setMinimumSize(new Dimension(35, 24));
				break;
			default : {}
		}
	}
}
