/*
 * Shows an About box whose title depends on which panel opens it. Its body is a JOptionPane
 * carrying the localized about text, the package's implementation version when one is known, an
 * icon and a single Close button. The static initializer loads the localized strings once. The
 * constructor then sets the title, adds the panel built by prepareCenterPanel, sizes the window
 * and centers it on the screen.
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

/** "About" dialog of the editor and of the monitor. */
public class APMAbout extends JDialog implements Constants {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	/**
	 * Filled once by the static initializer and read only there, to set the four text constants
	 * below.
	 */
	private static ResourceBundle nlsResources = null;
	/** window titles. */
	private static final String TITLE_ABOUT_EDITOR;
	private static final String TITLE_ABOUT_MONITOR;
	/** label to be assigned to the Close button. */
	private static final String CLOSE_BUTTON_CAPTION;
	/** text shown in the dialog. */
	private static final String TEXT_ABOUT;
	/** Tivoli logo icon. */
	private final ImageIcon TIVOLI_ICON = Tool.loadImageIcon(this,
			"/com/syrerio/apm/util/gui/dialog/icons/tivoli_logo.gif");
	/** Close button. */
	private JButton cancelButton;
	

    static {
        try {
            // The bundle is chosen for the JVM default locale when the class loads, so a later
            // change of the default locale does not alter these texts.
            nlsResources = ListResourceBundle.getBundle("com.syrerio.apm.util.APMUtilNLSResources", Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
		// Each key must exist in the bundle, because getString throws MissingResourceException for
		// a missing key and that would fail class initialization.
		TITLE_ABOUT_EDITOR = nlsResources.getString("TitleAboutEditor");
		TITLE_ABOUT_MONITOR = nlsResources.getString("TitleAboutMonitor");
        CLOSE_BUTTON_CAPTION = nlsResources.getString("CloseButton");
        TEXT_ABOUT =nlsResources.getString("TextAbout");      
	}

	/**
	 * Creates the dialog.
	 * 
	 * @param owner_ (<code>Frame</code>):
	 *            parent frame.
	 * @param panel "editor" or "monitor", selects the title.
	 */
	public APMAbout(Frame owner_, String panel) {
		super(owner_);
		
		// panel must not be null. The comparison is case-sensitive, and any value other than
		// "editor" or "monitor" leaves the dialog without a title.
		if (panel.equals("editor") )
			setTitle(TITLE_ABOUT_EDITOR); 
		if (panel.equals("monitor") )
			setTitle(TITLE_ABOUT_MONITOR); 
        
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center", prepareCenterPanel());
		// pack sizes the window from its contents first, so the centering step works with the
		// final size.
		pack();
		Tool.centerOnTheScreen(this);
	}

	/**
	 * Creates and prepars the central panel of the dialog.
	 * 
	 * @return JPanel.
	 */
	private JPanel prepareCenterPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		JButton cancelButton = new JButton(CLOSE_BUTTON_CAPTION);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Hides the dialog and then frees its native window resources.
				setVisible(false);
				dispose();
			}
		});
		// Making Close the default button lets the Enter key close the dialog.
		this.getRootPane().setDefaultButton(cancelButton);
			    
	    // A non-null options array replaces the option pane's standard buttons, so the
	    // YES_NO_OPTION type passed below has no visible effect. cancelButton is also given as the
	    // initially selected option.
	    Object [] option = {cancelButton};
        
        JOptionPane pane = null;

        // Version data come from the package's manifest attributes. When the package or its
        // implementation version is unknown, the about text is shown alone. The three
        // constructions differ only in whether the version is appended after two line breaks.
        Package pkg = Package.getPackage("com.syrerio.apm.util");
        if (pkg!= null){
            String version =  pkg.getImplementationVersion();
            System.out.println("version is " + version);
            System.out.println("impl vendor is " + pkg.getImplementationVendor() + "spec version is " + pkg.getSpecificationVersion());
            if (version != null)
                pane = new JOptionPane(TEXT_ABOUT+"\n\n"+version,
                                        JOptionPane.INFORMATION_MESSAGE,
                                        JOptionPane.YES_NO_OPTION,
                                        TIVOLI_ICON,
                                        option,
                                        cancelButton);
            else
                pane = new JOptionPane(TEXT_ABOUT,
                                        JOptionPane.INFORMATION_MESSAGE,
                                        JOptionPane.YES_NO_OPTION,
                                        TIVOLI_ICON,
                                        option,
                                        cancelButton);
        }
	    else
	         pane = new JOptionPane(TEXT_ABOUT,
                                     JOptionPane.INFORMATION_MESSAGE,
                                     JOptionPane.YES_NO_OPTION,
                                     TIVOLI_ICON,
                                     option,
                                     cancelButton);
	    	    
		panel.add(pane);
		return panel;
	}
}
