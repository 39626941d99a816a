/*
 * An icon button of fixed size whose border is drawn only while the pointer is over it and the
 * button is enabled. The two-argument form defaults to 31 by 31 pixels. The full constructor sets
 * the preferred, minimum and maximum sizes to the same dimension, so layouts neither stretch nor
 * shrink it. A mouse listener turns border painting on when the pointer enters and off when it
 * leaves.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class WDSpeedButton extends JButton {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public WDSpeedButton(ImageIcon icon) {
		this(icon, 31, 31);
	}

	public WDSpeedButton(ImageIcon icon, int width, int height) {
		super(icon);
		// Starts without a border; the mouse listener draws it only on hover.
		setBorderPainted(false);
		// A 1-pixel margin leaves room for a 31-pixel button to show its icon.
		setMargin(new Insets(1, 1, 1, 1));
		addMouseListener(new MouseAdaptor(this));
	
		Dimension dim = new Dimension(width, height);
		setPreferredSize(dim);
		setMinimumSize(dim);
		setMaximumSize(dim);
	}

	private static class MouseAdaptor extends MouseAdapter {
		private final WDSpeedButton owner;

		private MouseAdaptor(WDSpeedButton owner) {this.owner = owner;}
		/**
		 * Entering a disabled button leaves the border hidden; leaving hides it in every case.
		 */
		public void mouseEntered(MouseEvent e) {if (owner.isEnabled()) owner.setBorderPainted(true);}
		public void mouseExited(MouseEvent e) {owner.setBorderPainted(false);}
	}
}
