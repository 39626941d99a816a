/*
 * Shows a non-modal About dialog for the editor or monitor: a logo, five localized text lines and
 * a Close button. The static block loads two resource bundles for the default locale, and the
 * static constants below read their strings and icon from them. That order is required, because
 * Java initializes static fields top to bottom, so the bundles must be assigned before any
 * constant is read. The constructor picks the title, builds the panel, sizes the window and
 * centers it.
 */
package com.syrerio.apm.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * APM Dialog showing the about information of the editor or monitor.
 */
public class APMAbout extends JDialog implements Constants {

	static public final String bin_copyright =
"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
"\nUS Government Users Restricted Rights - Use, duplication or "+
"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	// Private constants ---------------------------------------------------

	private static ResourceBundle nlsResources = nlsResources = null;
	/**
	 * Non-localized bundle; in this class it only supplies the logo icon.
	 */
	private static ResourceBundle resources = resources = null;

	static {
		// If either lookup fails, the exception is only printed and the bundle stays null, so
		// class initialization then fails at the first constant below.
		try {
			// The cast means a bundle that is not a ListResourceBundle throws ClassCastException,
			// which the catch below also absorbs.
			resources = (ListResourceBundle)
					ResourceBundle.getBundle
					("com.syrerio.apm.util.APMUtilResources",
					Locale.getDefault());
			nlsResources = (ListResourceBundle)
					ResourceBundle.getBundle
					("com.syrerio.apm.util.APMUtilNLSResources",
					Locale.getDefault());
		}
		catch (Exception e) {
			System.out.println("Resources could not be loaded."+e);
		}
	}

	/**
	 * All text constants are resolved once, when the class is initialized, so a locale change
	 * afterwards has no effect on them.
	 */
	private static final String TITLE_ABOUT_EDITOR =
			nlsResources.getString ("TitleAboutEditor");

	private static final String TITLE_ABOUT_MONITOR =
			nlsResources.getString ("TitleAboutMonitor");

	private static final String CLOSE_BUTTON_CAPTION =
			nlsResources.getString ("CloseButton");

	private static final String TEXT_ABOUT_01 =
			nlsResources.getString ("TextAbout01");

	private static final String TEXT_ABOUT_02 =
			nlsResources.getString ("TextAbout02");

	private static final String TEXT_ABOUT_03 =
			nlsResources.getString ("TextAbout03");

	private static final String TEXT_ABOUT_04 =
			nlsResources.getString ("TextAbout04");

	private static final String TEXT_ABOUT_05 =
			nlsResources.getString ("TextAbout05");

	private static final String TEXT_ABOUT =
			nlsResources.getString ("TextAbout");

	/**
	 * Stored under the key as an object rather than a string, hence getObject and the cast.
	 */
	private static final ImageIcon TIVOLI_ICON = (ImageIcon)
			resources.getObject("TivoliLogo");

	// Private instance variables ------------------------------------------

	/** Cancel Button of this dialog. */
	private JButton cancelButton;

	// Public constructors -------------------------------------------------

	/** Constructor with parent owner frame. */
	public APMAbout (Frame frame, String toolName) {
		super (frame);

		// Only the exact values "editor" and "monitor" set a title; any other value leaves the
		// dialog untitled, and a null toolName throws NullPointerException.
		if (toolName.equals("editor"))
			setTitle (TITLE_ABOUT_EDITOR);
		if (toolName.equals("monitor"))
			setTitle (TITLE_ABOUT_MONITOR);

		// Specify and configure the layout manager:
		getContentPane().setLayout (new BorderLayout ());

		// Add our main panel:
		getContentPane().add ("Center", prepareCenterPanel());

		// Sizes the window:
		pack();

		// Centers the window on the screen:
		Tool.centerOnTheScreen (this);
	}

	// Private methods -----------------------------------------------------

	private JPanel prepareCenterPanel () {
		JPanel panel = new JPanel();

		// Add EmptyBorder to the panel:
		panel.setBorder (
				new EmptyBorder(10, 10, 10, 10));

				// Layout:
		panel.setLayout (new GridBagLayout());

		// Logo & text:
		Tool.addToGridBagLayout
				(panel, new JLabel (TIVOLI_ICON), 0, 0, 1, 1,
				0, 10,
				0.0, 1.0, 5, 10, 0, 0);

		// The five text labels use the same arguments except the fourth, which steps 0 through 4
		// so each line gets its own row.
		Tool.addToGridBagLayout (panel, new JLabel (TEXT_ABOUT_01), 1, 0, 1,
				1, 2, 10,
				1.0, 0.0, 5, 10, 0, 0);

		Tool.addToGridBagLayout (panel, new JLabel (TEXT_ABOUT_02), 1, 1, 1,
				1, 2, 10,
				1.0, 0.0, 5, 10, 0, 0);

		Tool.addToGridBagLayout (panel, new JLabel (TEXT_ABOUT_03), 1, 2, 1,
				1, 2, 10,
				1.0, 0.0, 5, 10, 0, 0);

		Tool.addToGridBagLayout (panel, new JLabel (TEXT_ABOUT_04), 1, 3, 1,
				1, 2, 10,
				1.0, 0.0, 5, 10, 0, 0);

		Tool.addToGridBagLayout (panel, new JLabel (TEXT_ABOUT_05), 1, 4, 1,
				1, 2, 10,
				1.0, 0.0, 5, 10, 0, 0);


		// Close button:
		cancelButton = new JButton (CLOSE_BUTTON_CAPTION);
		// Created before the listener and default-button setup below, which both need this field.
		Tool.addToGridBagLayout (panel, cancelButton, 0, 5, 0, 1, 0,
				10, 0.0, 1.0, 10, 10, 0, 0);

		// Assign action listener:
		cancelButton.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent event) {
				// Hiding and then disposing releases the dialog's native resources, so a closed
				// instance must not be shown again.
				setVisible (false);
				dispose();
			}
		});

		// Assign cancel button as default button of this dialog:
		getRootPane().setDefaultButton (cancelButton);

		// pack() in the constructor sizes the window from this panel, so all components must be
		// added before it returns.
		return panel;
	}

}
