/*
 * Shows a modal-style form where the user picks an XML plan file to import and chooses whether to
 * overwrite, whether to load the plan afterwards, and whether to import it as a template or a
 * draft. Labels come from a locale-specific bundle read once in the static block. The "..." button
 * opens a file chooser that fills the text field. guiToData copies the field, checkbox and radio
 * states into plain fields and validates the path. Callers then read the result through getFile,
 * getOverwrite and getTemplate, or read checkShow directly.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.util.APMFileFilter;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This is an import dialog.  The user can specify the location 
 * of a file to be imported.
 *
 */
public class ImportDialog extends DialogBase implements Constants
{
    //Declarations for localization of resource file  
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Inc. 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    /**
     * Locale-specific text bundle; every label constant below is read from it.
     */
    private static ResourceBundle nlsResources = null;
  
    /**
     * Second bundle, loaded alongside the text bundle.
     */
    private static ResourceBundle resources = null;
    private static final String IMPORT_TITLE;
    private static final String IMPORT_PLAN;
    private static final String FILE_XML;
    private static final String ANY_SELECTED_FILE; 
    private static final String FILE_EXTENSION; 
    private static final String OVERWRITE; 
    private static final String FILE_NOT_EXISTS;
    private static final String TEMPLATE;
    private static final String DRAFT;
    private static final String LOAD_IMPORTED_PLAN;
    
  
    //Load the Resource file
    static
    {
	// Both bundles are looked up for the default locale, so the dialog's language is fixed when
	// the class is first initialized.
	try
	{
	    // Get the resource bundles, first find the lang specific one..
	    // if not found, then the default resource bundle will be returned.
	    nlsResources =
		(ListResourceBundle)ResourceBundle.getBundle(
		    "com.syrerio.apm.preparation.NLSResources",
		    Locale.getDefault());
	    resources =
		(ListResourceBundle)ResourceBundle.getBundle(
		    "com.syrerio.apm.preparation.Resources",
		    Locale.getDefault());
	}

	catch (Exception e)
	{
	    System.out.println("Resources could not be loaded." + e);
	}

	// Each label gets a leading space, so a bundle value "Import" becomes " Import".
	IMPORT_TITLE = " " + nlsResources.getString("ImportTitle");
	IMPORT_PLAN = " " + nlsResources.getString("ImportPlan");
	FILE_XML = " " + nlsResources.getString("FileXML");
	ANY_SELECTED_FILE = " " + nlsResources.getString("AnySelectedFile");
        FILE_EXTENSION = " " + nlsResources.getString("FileExtension");
	OVERWRITE = " " + nlsResources.getString("Overwrite");
	FILE_NOT_EXISTS = " " + nlsResources.getString("FileNoExist");
	TEMPLATE = " " + nlsResources.getString("Template");
	DRAFT = " " + nlsResources.getString("Draft");
	LOAD_IMPORTED_PLAN = " " + nlsResources.getString("LoadImportedPlan");
    }

    // Handles clicks on the search button
    private class ActionAdapter implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
	    // Only the search button is registered with this adapter, and the check keeps any other
	    // source from opening a chooser.
	    if (e.getSource() == buttonSearch)
		handleButtonSource(e);
	}
    }
    /**
     * One adapter per dialog; as an inner class it reaches this instance's buttonSearch.
     */
    private ActionAdapter actionAdapter = new ActionAdapter();


    // ********************************************************
    // Class field declaration
    // ********************************************************
    private JButton buttonSearch;
    private JTextField textSearch;
    private JCheckBox checkOverwrite;
    /**
     * Public, so the caller reads the "load imported plan" choice straight from the widget;
     * guiToData does not copy it.
     */
    public JCheckBox checkShow;
    private JFileChooser chooser;
    private JRadioButton radButTempl;
    private JRadioButton radButDraft;
    /**
     * Set by guiToData: the raw text on success, the empty string when nothing was entered, null
     * when the path is not an existing file.
     */
    private String fileUrl;
    private boolean overwrite;
    private boolean template;
    /**
     * Built at instance creation, after the static block has already filled FILE_XML.
     */
    private final APMFileFilter xmlFilter = new APMFileFilter("xml", FILE_XML);

    public ImportDialog( Frame frame)
    {
        super(frame); 
        setTitle(IMPORT_TITLE);
        setSize(350, 220);
        setResizable(true);
        // Build GUI
        JPanel panel = preparePanelCenter();
        // The panel supplied by DialogBase is switched to BorderLayout so the form fills its
        // center.
        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("Center", panel);
    }

    private JPanel preparePanelCenter()
    {

        JPanel panel = new JPanel();
        panel.setLayout( new GridBagLayout());
        panel.setBorder( new EmptyBorder(5, 5, 10, 5) );
        Tool.addToGridBagLayout(panel, new WDHeading(IMPORT_PLAN),
					  0, 0,
					  0, 1,
					  GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
					  0.0, 0.0, 10, 5, 0, 5);
    
        Tool.addToGridBagLayout(panel, new JLabel(FILE_XML),
					  0, 1,
					  1, 1,
					  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
					  1.0, 0.0, 10, 20, 0, 20);
        textSearch = new JTextField();
        Tool.addToGridBagLayout(panel, textSearch,
					  0, 2,
					  1, 1,
					  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
					  1.0, 0.0, 2, 20, 0, 20);
    
     

    
        buttonSearch = new JButton("...");
        Tool.addToGridBagLayout(panel, buttonSearch,
					  1, 2,
					  1, 1,
					  GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
					  0.0, 0.0, 2, 0, 0, 20);
      
        // Without this listener the "..." button would do nothing; the path could then only be
        // typed.
        buttonSearch.addActionListener( actionAdapter );

        Tool.addToGridBagLayout(panel, preparePanelButton(),
		0, 3,
		1, 1,
		GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
		1.0, 1.0, 0, 0, 0, 0);

	return panel;
    }
  
    private JPanel preparePanelButton() {
        JPanel panel = new JPanel();
        panel.setLayout( new GridBagLayout());
        panel.setBorder( new EmptyBorder(0, 0, 0, 0) );
    
        checkOverwrite = new JCheckBox(OVERWRITE);
        Tool.addToGridBagLayout(panel, checkOverwrite,
				      0, 3,
				      1, 1,
				      GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				      1.0, 0.0, 10, 20, 0, 20);

        checkShow = new JCheckBox(LOAD_IMPORTED_PLAN);
        Tool.addToGridBagLayout(panel, checkShow,
				      0, 4,
				      1, 1,
				      GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				      1.0, 0.0, 10, 20, 0, 20);
        // Loading the plan after import is on by default.
        checkShow.setSelected( true );

        // Grouping the two radio buttons makes template and draft mutually exclusive; neither
        // starts selected until dataToGui runs.
        ButtonGroup buttonGroup = new ButtonGroup();

        radButTempl = new JRadioButton( TEMPLATE );
        Tool.addToGridBagLayout(panel, radButTempl,
				      1, 3,
				      1, 1,
				      GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				      1.0, 0.0, 10, 0, 0, 20);
        buttonGroup.add (radButTempl);

        radButDraft = new JRadioButton( DRAFT );
        Tool.addToGridBagLayout(panel, radButDraft,
				      1, 4,
				      1, 1,
				      GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				      1.0, 1.0, 2, 0, 0, 20);
        buttonGroup.add (radButDraft);
	return panel;
    }

    private void handleButtonSource( ActionEvent e) {
        // A new chooser is created on each click, so a previous directory or selection is not
        // carried over.
        chooser = new JFileChooser();
	chooser.addChoosableFileFilter(xmlFilter);
        // The XML filter is both added to the list and made active, so only XML files show at
        // first while the user can still switch filters.
        chooser.setFileFilter(xmlFilter);
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) 
	{
            
            File file = chooser.getSelectedFile();
            // A name typed into the chooser that does not exist on disk lands here: an error is
            // shown and the field is cleared instead of filled.
            if ((file == null) || (!file.exists()))
            {
                Tool.showErrorDialog(this, FILE_NOT_EXISTS );
                textSearch.setText("");
            }
            else
		textSearch.setText(file.getPath());
        }	
    }
    /** Returns the url of the file specified in the text field
     * 
     */
    public String getFile() {
        // Null before guiToData has run and after a failed existence check.
        return fileUrl;
    }
 
  
    /** Returns the state of the overwrite checkbox
      * 
      */
    public boolean getOverwrite()
    {
        // Snapshot taken by guiToData, not the live checkbox state.
        return overwrite;
    }

    /** Returns the state of the radio button
      * 
      */
    public boolean getTemplate()
    {
        // True when "template" was selected, false for "draft".
        return template;
    }


    /** Selects the import as template option by default
     * 
     */
    protected boolean dataToGui( Object o ) {
	// Template is preselected each time this runs; the parameter is not used.
	radButTempl.setSelected(true);
        return false;
	}
     
    /** Extracts the url of the file to import from the text field;
     * returns true if the input is not valid
     */
    protected boolean guiToData( Object o ) {
        // All three values are captured before validation, so getOverwrite and getTemplate reflect
        // the form even when the path is rejected.
        fileUrl = textSearch.getText();
	overwrite = checkOverwrite.isSelected();
	template = radButTempl.isSelected();

        // The File is built before the empty check; an empty path yields a File that the check
        // below never reaches.
        File file = new File(fileUrl);
	// An empty field returns early and leaves fileUrl as "", not null.
	if (fileUrl.equals(""))
	{
	    Tool.showErrorDialog( this, ANY_SELECTED_FILE);	    
	    return true;
	}

        // A directory is rejected like a missing file, so a path such as an existing folder fails
        // here and fileUrl becomes null.
        if( file.isDirectory() || !file.exists())
        {
	    Tool.showErrorDialog( this, FILE_NOT_EXISTS );
	    fileUrl = null;
	    return true;
	}
        return false;
	}
}
