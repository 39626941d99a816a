/*
 * Lets the user type or build a query-library target spec in one text field and returns it as the
 * target string. The button opens a SubscriberFromQueryLibrary dialog seeded with a
 * SpecTargetByQueryLibrary built from the field; when that dialog reports a change, the field
 * takes the spec's new string. dataToGui copies an incoming spec into the field, and guiToData
 * hands it back, rejecting one longer than MaxTargetSpecLen bytes.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.SpecTargetByQueryLibrary;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.apm.util.navigator.SubscriberFromQueryLibrary;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class TargetLibraryDialog extends DialogBase implements Constants,TargetInterface {

    public static final String bin_copyright = "\n\nLicensed Materials"
			+ " - Property of Example Vendor \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Example Vendor 2000, 2002 "
			+ "All Rights Reserved. \n"
			+ "US Government Users Restricted Rights"
			+ " - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Vendor.\n\n";
    
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
    
    private static final String TARGET_TITLE;
    private static final String TARGET_SQL_LIBRARY;
    private static final String TARGET_SQL_PANEL;
    private static final String TARGET_SPEC_TOO_LONG;

    static {
        try {
            nlsResources = (ListResourceBundle)
            ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources",
                    Locale.getDefault());
            resources = (ListResourceBundle)
            ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources",
                    Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }

        TARGET_TITLE = " " + nlsResources.getString("TargetTitle");
        TARGET_SQL_LIBRARY = " " + nlsResources.getString("TargetQueryLibrary");
        TARGET_SQL_PANEL = " " + nlsResources.getString("TargetSqlPanel");
        TARGET_SPEC_TOO_LONG = " " + nlsResources.getString("TargetSpecTooLong");
    }
    
    public TargetLibraryDialog(Boolean isFormLoad)
    {
        this(new Frame(),  isFormLoad.booleanValue());
    }

    /**
     * isFormLoad is stored before the panel is built, because the text field is created from it;
     * the owner is AddTargetPanel.frame, which is also kept in frame as the parent of the query
     * dialog.
     */
    public TargetLibraryDialog(Frame frame, boolean isFormLoad) {
        super(AddTargetPanel.frame);
        this.frame = AddTargetPanel.frame;
        this.isFormLoad=isFormLoad;
        
         
        setTitle(TARGET_TITLE);
		setSize(450, 200);
		setResizable(true);

		JPanel p = preparePanelSQLLibrary();

		getCenterPanel().setLayout(new BorderLayout());
		getCenterPanel().add("Center", p);

		setFocusedComponent(textSqlLibrary);	
    }
    
	/**
	 * Builds the panel with the heading, a wide text field for the spec and the button that opens
	 * the query library dialog.
	 */
	private JPanel preparePanelSQLLibrary() {
        JPanel panelSQLLibrary = new JPanel();
        
        panelSQLLibrary.setBorder(new EmptyBorder(5,5,10,5));

        panelSQLLibrary.setLayout(new GridBagLayout());

        Tool.addToGridBagLayout(panelSQLLibrary, new WDHeading(TARGET_SQL_LIBRARY), 0, 0, 0, 1,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 10, 5, 0, 5);

        textSqlLibrary = new WDTextField(isFormLoad);
        textSqlLibrary.setPreferredSize(new Dimension(400, 20));

        Tool.addToGridBagLayout(panelSQLLibrary, textSqlLibrary, 1, 2, 0, 1,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0,
            10, 20, 0, 20);

        buttonChooserSQLLibrary = new JButton(TARGET_SQL_PANEL);

        Tool.addToGridBagLayout(panelSQLLibrary, buttonChooserSQLLibrary, 2, 3, 1, 1,
            GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0, 1,
            10, 5, 0, 20);

  		buttonChooserSQLLibrary.addActionListener(actionAdapter);
  		
 		return panelSQLLibrary;
    }

    public class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        handleActionPerformed(e);
	    }
	}
    
    /**
     * Only the library button is wired to actionAdapter here; events from other sources are
     * ignored.
     */
    public void handleActionPerformed(ActionEvent event) {
        if (event.getSource() == buttonChooserSQLLibrary)
            handleChooserSQLLibrary();
            
    }
    
    /**
     * The wait cursor is set before the query dialog is built and shown and is reset once show
     * returns. The dialog edits st, which is seeded from the current field text; the field is
     * rewritten from st only when isChanged reports a change, and otherwise the old text stays.
     */
    private void handleChooserSQLLibrary() {
        Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
        setCursor(cursor);
        
        DialogBase subscriberFromQueryLibrary = new SubscriberFromQueryLibrary(frame);
		SpecTargetByQueryLibrary st=new SpecTargetByQueryLibrary(textSqlLibrary.getText());
        
        subscriberFromQueryLibrary.setData(st);
        
        subscriberFromQueryLibrary.show();
        
        Cursor cursor2 = new Cursor(Cursor.DEFAULT_CURSOR);
        setCursor(cursor2);
        
        if (subscriberFromQueryLibrary.isChanged()) {
            textSqlLibrary.setText(st.getSpecString());
        }
    }
    
    private ActionAdapter actionAdapter = new ActionAdapter();
    private Frame frame;
    private String targetString;
    private JButton buttonChooserSQLLibrary;
    private JTextField textSqlLibrary;
    private ActivityPlanData plan = new ActivityPlanData();
    private boolean isFormLoad=false;
    
    public String getDialogType() {
        return TARGET_SQL_LIBRARY;
    }
    
    public String getTargetString() {
        return targetString;
    }
    
    /**
     * Shows the incoming spec unchanged in the field. Unlike the file dialog, OK is made the
     * default button. Returns false.
     */
    protected boolean dataToGui(Object obj) {
        targetString = (String)obj;
        textSqlLibrary.setText("");
		okButton.setDef(true);
        textSqlLibrary.setText(targetString);
        okButton.setEnabled(true);
        return false;
    }
    
    /**
     * An empty field gives an empty spec. Otherwise the text is measured by its byte length in the
     * platform charset: at 2000 bytes the message gets 1999 and 2000 as its two arguments and the
     * method returns true, leaving targetString as obj. Text of 1999 bytes or fewer is stored, and
     * false is returned.
     */
    protected boolean guiToData(Object obj) {
        targetString = (String)obj;
        
        if ( textSqlLibrary.getText().equals("") ) {
            targetString = "";
        } else {
			String str = textSqlLibrary.getText();
			if (str.getBytes().length > MaxTargetSpecLen) {
				Object arg[] = new Object[2];
				arg[0] = new Integer(MaxTargetSpecLen);
				arg[1] = new Integer(str.getBytes().length);
				Tool.showMessageDialog(this, MessageFormat.format(TARGET_SPEC_TOO_LONG, arg));
				return true;
			}
            targetString = str;
        }
        return false;
    }



}
