/*
 * Builds a dialog where the user picks the XML file to export a plan to, either by typing a path
 * or by choosing one with a file chooser opened from the search button. The chooser only writes
 * its selection into the text field. guiToData later reads that field, rejects an empty path, asks
 * before overwriting an existing file and stores the path for getFile. dataToGui loads nothing
 * from the bean.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.util.APMFileFilter;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ExportDialog extends DialogBase implements Constants{

    /**
     * Listener for action on buttons
     */
    private class ActionAdapter implements ActionListener {
    
        /**
         * apre il dialogo di ricerca del file
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent ae) {
            // Only the search button is registered with this adapter, and this source check keeps
            // any other source from opening the chooser.
            if (ae.getSource() == buttonSearch) {
            	handleButtonSource(ae);
            }
        }
    }
    
        public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    private ActionAdapter actionAdapter = new ActionAdapter();
    private JButton buttonSearch;
    private JTextField textSearch;
    private JFileChooser chooser;
    private String fileUrl;


    // messaggi di interesse.
    
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	static{
		try {
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded."+e);
		}
	}
    
	/**
	 * Static initializers run in source order, so these constants read the bundle only after the
	 * static block above has loaded it.
	 */
	private static final String EXPORT_TITLE  = " " + nlsResources.getString("SaveAsFileTitle");
	private static final String EXPORT_PLAN   = " " + nlsResources.getString("SavePlan");
	private static final String FILE_XML	  = " " + nlsResources.getString("FileXML");
	private static final String ANY_SELECTED_FILE =  " " + nlsResources.getString("AnySelectedFile");
	private static final String FILE_ALREADY_EXISTS = " " + nlsResources.getString("FileAlreadyExist");
	private static final String OVERWRITE = " " + nlsResources.getString("Overwrite");

    /**
     * Field initializers run before the constructor body, so this filter already exists when
     * preparePanelCenter, called from the constructor, hands it to the chooser.
     */
    private final APMFileFilter xmlFilter = new APMFileFilter("xml", FILE_XML);
    /**
     * Constructor
     * @param frame il parent frame
     */
    public ExportDialog(Frame frame) {
        super(frame);
        // titolo della finestra
        setTitle(EXPORT_TITLE);
        setSize(350,180);
        setResizable(true);
        // panel principale
        JPanel jPanel = preparePanelCenter();
        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("Center",jPanel);
    }
        
    /**
     * Prepara il pannello centrale con label, campo di testo e pulsante di ricerca
     */
    private JPanel preparePanelCenter() {
        
        // JPanel con i componenti configurati
        JPanel panel = new JPanel();
        // GridBafLayout
        panel.setLayout(new GridBagLayout());
        // un po' di spazio
        panel.setBorder(new EmptyBorder(5,5,10,5));
        // dialogo per la ricerca

        chooser = new JFileChooser();
        // Adding the filter makes it selectable, and setting it makes it the active filter when
        // the chooser first opens.
        chooser.addChoosableFileFilter(xmlFilter);
        chooser.setFileFilter(xmlFilter);


        // heading
        Tool.addToGridBagLayout(panel,new WDHeading(EXPORT_PLAN), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, (double) 0, (double) 0, 10, 5, 0, 5);
        // label
        Tool.addToGridBagLayout(panel,new JLabel(FILE_XML), 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 20);
        // campo di ricerca
        textSearch = new WDTextField(true);
        // The text field takes column 0 with horizontal weight 1.0, while the button beside it in
        // column 1 has weight 0, so any extra width goes only to the field.
        Tool.addToGridBagLayout(panel,textSearch, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 2, 20, 0, 20);
        // pulsante 
        buttonSearch = new JButton("...");
        Tool.addToGridBagLayout(panel,buttonSearch, 1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 2, 0, 0, 20);
        buttonSearch.addActionListener(actionAdapter);

        // ritorno pannello con i componenti al suo interno
        return panel;
    }
    
	/**
	 * Lets the user choose the export file and shows its path
	 */
	private void handleButtonSource(ActionEvent ae) {
		int returnVal=0;
		// When os.name contains AIX the standard save dialog is used; elsewhere showDialog labels
		// the approve button with the export title.
		if (System.getProperty("os.name").toUpperCase().indexOf("AIX")>=0){
			returnVal = chooser.showSaveDialog(ExportDialog.this);
		} else {
			returnVal = chooser.showDialog(this,EXPORT_TITLE);
		}
        // Cancel or error leaves the field as it was; an approved choice only fills the field,
        // which guiToData reads later.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
        	File file = chooser.getSelectedFile();
            textSearch.setText(file.getPath());
        	return;
        }
		
	}

    
	/**
	 * return the file path entered by the user
	 */
	public String getFile(){
		// Null until guiToData runs, then the text from its last call, even one that returned
		// true.
		return fileUrl;
	}
	


    /**
     * Nothing to load into the dialog
     */
    protected boolean dataToGui(Object dataBean) {
        return false;
    }

    /**
     * stores the chosen path; asks for confirmation if the file already exists
     */
    protected boolean guiToData(Object dataBean) {
    
    	// The text is stored before validation, so getFile returns it even when a check below
    	// returns true.
    	fileUrl = textSearch.getText();
    	
    	// An empty field shows an error and returns true without touching the file system.
    	if(fileUrl.equals("")) {
    		Tool.showErrorDialog(this, ANY_SELECTED_FILE);
    		return true;
    	}
    	else {
        	File file = new File(fileUrl);
        	// For an existing file, declining the confirmation returns true, while accepting shows
        	// a wait cursor and falls through to return false; a path that does not exist returns
        	// false with no prompt.
        	if (file.exists()){
        		// show confirm dialog
        		if (!Tool.showConfirmMessage(this,FILE_ALREADY_EXISTS))
        			return true;
        		setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	}
    	}
      
    	return false;
    	
    }
}
