/*
 * Builds a non-modal About dialog for the editor or the monitor. The static block loads two
 * resource bundles for the default locale, and the static constants then read the title, caption,
 * text and icon from them. The constructor picks a title, adds the panel from prepareCenterPanel,
 * packs the dialog and centers it on the screen.
 */
package com.syrerio.apm.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class APMAbout
extends JDialog implements Constants
{
	/**
	 * Copyright information for the binary.
	 */
	public static final String bin_copyright = '\n'
	+ "\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. "
	+ "\nUS Government Users Restricted Rights - Use, duplication or "
	+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor."
	+ '\n' + '\n';

	private static ResourceBundle nlsResources = null;

	private static ResourceBundle resources = null;


	//Load up all our resource strings and images
	static {
		// The constants below are initialized after this block, in textual order, so both bundles
		// must be loaded here first.
		try
		{
			resources =
			(ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.util.APMUtilResources",
					Locale.getDefault());
			nlsResources =
			(ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.util.APMUtilNLSResources",
					Locale.getDefault());
		}
		catch(Exception e)
		{
			System.out.println("Resources could not be loaded." + e);
		}
	}

	private static final String TITLE_ABOUT_EDITOR =
		nlsResources.getString("TitleAboutEditor");

	private static final String TITLE_ABOUT_MONITOR =
		nlsResources.getString("TitleAboutMonitor");


	private static final String CLOSE_BUTTON_CAPTION =
		nlsResources.getString("CloseButton");

	private static final String TEXT_ABOUT =
		nlsResources.getString("TextAbout");

	private static final ImageIcon TIVOLI_ICON =
		(ImageIcon) resources.getObject("TivoliLogo");


	private JButton cancelButton;


	public APMAbout(Frame frame,
			String type)
	{
		super(frame);

		//Set the title for the dialog
		if(type.equals("editor"))
		{
			setTitle(TITLE_ABOUT_EDITOR);
		}
		if(type.equals("monitor"))
		{
			setTitle(TITLE_ABOUT_MONITOR);
		}

		//Set up the content pane.
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center", prepareCenterPanel());

		//Finishing touches.
		pack();
		Tool.centerOnTheScreen(this);
	}


	private JPanel prepareCenterPanel()
	{
		JPanel centerPanel = new JPanel();
		centerPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		Object aboutContents[] = null;

		JButton button =
			new JButton(CLOSE_BUTTON_CAPTION);
		button.addActionListener(new ActionListener()
		{
			// Hiding and disposing releases the dialog's native resources, so a closed instance is
			// not shown again.
			public void actionPerformed(ActionEvent e)
			{
				setVisible(false);
				dispose();
			}
		});
		// Making this the default button lets Enter close the dialog.
		getRootPane().setDefaultButton(button);

		// Because an options array is given, the pane shows only this button in place of the Yes
		// and No buttons of YES_NO_OPTION.
		Object oArray[] =
		{
				button
		};
		Object pArray[] = {
		};
		final JOptionPane pane;

		String PACKAGE_NAME="com.syrerio.apm.util";
		String IMPLEMENTATION_VERSION = null;
		// The implementation version comes from the package manifest; when there is none, only
		// TEXT_ABOUT is shown, otherwise the version follows the text after a blank line.
		Package p = Package.getPackage(PACKAGE_NAME);
		if (p != null) {
			IMPLEMENTATION_VERSION = p.getImplementationVersion();
			if (IMPLEMENTATION_VERSION != null) {
				pane = new JOptionPane(TEXT_ABOUT+ '\n' + '\n' + IMPLEMENTATION_VERSION, JOptionPane.INFORMATION_MESSAGE,JOptionPane.YES_NO_OPTION, TIVOLI_ICON, oArray, button);
			} else {
				pane = new JOptionPane(TEXT_ABOUT, JOptionPane.INFORMATION_MESSAGE,JOptionPane.YES_NO_OPTION, TIVOLI_ICON, oArray, button);
			}
		} else {
			pane = new JOptionPane(TEXT_ABOUT, JOptionPane.INFORMATION_MESSAGE,JOptionPane.YES_NO_OPTION, TIVOLI_ICON, oArray, button);
		}
		centerPanel.add(pane);

		return centerPanel;

	}

}
