/*
 * Lets the user name a managed node and a file on it, previews the file's entries in a list, and
 * turns the two fields into a target string of the form @node:file. dataToGui splits an incoming
 * string into the two fields, and guiToData joins them back and rejects a result longer than
 * MaxTargetSpecLen bytes. Refresh can be reached from its button, from the Enter key or after a
 * local file is chosen. It substitutes $(...) variables, checks the file through TMFUtils, copies
 * it to a temporary file and tokenizes that file into list entries. The local file chooser is
 * enabled only while the node field matches the apm.hostname system property.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.preparation.editor.APMEditor;
import com.syrerio.apm.util.APMStreamTokenizer;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.DefaultButton;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class TargetFileDialog extends DialogBase implements Constants, TargetInterface {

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

    /**
     * Localized texts, each read from nlsResources with one leading space added; the file heading
     * also serves as the dialog type.
     */
    private static final String TARGET_TITLE;
    private static final String TARGET_FILE;
    private static final String TARGET_BUTTON_REFRESH;
    private static final String TARGET_LABEL_FILENAME;
    private static final String TARGET_MANAGED_NODE;
    private static final String FILE_NOT_EXISTS;
    private static final String NO_PREVIEW;
    private static final String TARGET_SPEC_TOO_LONG;

    static {
        // Both bundles are looked up for the default locale.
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
        TARGET_FILE = " " + nlsResources.getString("TargetFile");
        TARGET_BUTTON_REFRESH = " " + nlsResources.getString("TargetButtonRefresh");
        TARGET_LABEL_FILENAME = " " + nlsResources.getString("TargetLabelFilename");
        TARGET_MANAGED_NODE = " " + nlsResources.getString("TargetManagedNode");
        FILE_NOT_EXISTS = " " + nlsResources.getString("FileNotExists");
        NO_PREVIEW = " " + nlsResources.getString("NoPreview");
        TARGET_SPEC_TOO_LONG = " " + nlsResources.getString("TargetSpecTooLong");
    }

    /**
     * Unboxes the flag and delegates; the main constructor decides the window owner.
     */
    public TargetFileDialog(Boolean isFormLoad)
    {
        this(new Frame(),  isFormLoad.booleanValue());
    }

    /**
     * isFormLoad must be stored before preparePanelFile runs, since both text fields are created
     * from it; the owner is the shared AddTargetPanel.frame, which is also kept in frame.
     */
    public TargetFileDialog(Frame frame, boolean isFormLoad) {
        super(AddTargetPanel.frame);
        this.frame = AddTargetPanel.frame;
        this.isFormLoad=isFormLoad;

        setTitle(TARGET_TITLE);
        setSize(450, 200);
        setResizable(true);

        JPanel p1 = preparePanelFile();

        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add("Center", p1);

        setFocusedComponent(textFile);
		
		// Swaps the listener held in the inherited keyAdapter for this dialog's own keyAdaptor, so
		// key releases are handled by the KeyAdapter class below.
		removeKeyListener(keyAdapter);
		addKeyListener(keyAdaptor);

    }

    /**
     * Builds the panel with the heading, the entry list, the node and file fields, the chooser
     * button and Refresh; listModelFile is created first because the JList is built on it and
     * Refresh fills it.
     */
    private JPanel preparePanelFile() {
        JPanel panelFile = new JPanel();
        
        listModelFile = new DefaultListModel();
       
        panelFile.setBorder(new EmptyBorder(5,5,10,5));

        panelFile.setLayout(new GridBagLayout());

        Tool.addToGridBagLayout(panelFile, new WDHeading(TARGET_FILE), 0, 0, 0, 1,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 10, 5, 0, 5);

        listFile = new JList(listModelFile);
        
        // The vertical bar is always shown, the horizontal one only when an entry is wider than
        // the view.
        JScrollPane scroll = new JScrollPane(listFile,
        		ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        Tool.addToGridBagLayout(panelFile, scroll, 0, 1, 0, 1,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1,
                15, 20, 0, 20);
        		      
        Tool.addToGridBagLayout(panelFile, new JLabel(TARGET_MANAGED_NODE),
                0, 2, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0,
                10, 20, 0, 0);

        textManagedNode = new WDTextField(isFormLoad);
        textManagedNode.setPreferredSize(new Dimension(150, 20));
        // Each caret move in the node field rechecks whether the chooser button may be enabled.
        textManagedNode.addCaretListener(caretAdapter);

        Tool.addToGridBagLayout(panelFile, textManagedNode, 1, 2, 1, 1,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0,
            10, 5, 0, 0);
        		
        Tool.addToGridBagLayout(panelFile, new JLabel(TARGET_LABEL_FILENAME),
                2, 2, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0,
                10, 5, 0, 0);
        		
        textFile = new WDTextField(isFormLoad);
        textFile.setPreferredSize(new Dimension(150, 20));

        Tool.addToGridBagLayout(panelFile, textFile, 3, 2, 1, 1,
            GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0,
            10, 5, 0, 0);
        
        buttonChooserFile = new JButton ("...");
        buttonChooserFile.setPreferredSize(new Dimension(50, 20));

        Tool.addToGridBagLayout(panelFile, buttonChooserFile, 4, 2, 1, 1,
            GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0,
            10, 5, 0, 0);

        buttonChooserFile.addActionListener(actionAdapter);
        // Starts disabled; handleCaret enables it only when the node field matches apm.hostname.
        buttonChooserFile.setEnabled(false);
        buttonChooserFile.setVisible(true);
                                                                                                              
        buttonRefreshFile = new DefaultButton(TARGET_BUTTON_REFRESH, true);

        Tool.addToGridBagLayout(panelFile, buttonRefreshFile, 5, 2, 1, 1,
            GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0,
            10, 5, 0, 20);

        buttonRefreshFile.addActionListener(actionAdapter);

        return panelFile;
    }

    /**
     * Both buttons share actionAdapter, so the event source is what tells them apart.
     */
    public void handleActionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if (source == buttonChooserFile)
            handleButtonChooserFile(evt);
        if (source == buttonRefreshFile)
            handleButtonRefreshFile();
    }

    /**
     * The list and file field are cleared before the chooser opens, so cancelling leaves both
     * empty. A chosen path that exists is put in the file field and previewed at once through
     * Refresh; a null or missing selection shows FILE_NOT_EXISTS.
     */
    public void handleButtonChooserFile(ActionEvent evt) {
      	listModelFile.clear();
        textFile.setText("");

        chooser = new JFileChooser();

        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
            return;

        File selectedFile = chooser.getSelectedFile();
        if (selectedFile == null || !selectedFile.exists()) {
            Tool.showErrorDialog(this, FILE_NOT_EXISTS);
            return;
        }

        this.textFile.setText(selectedFile.getPath());
        this.handleButtonRefreshFile();

    }

    // The local file chooser is only usable when the managed node is this host.
    private void handleCaret() {
        // If the property is unset, equals(null) is false and the button stays disabled; the match
        // is exact and case-sensitive.
        boolean running = textManagedNode.getText().equals(System.getProperty("apm.hostname"));
        buttonChooserFile.setEnabled(running);
    }

    /**
     * Text that contains both '$(' and ')' goes through plan.substituteVariables with the editor's
     * variable table; if that throws, the raw text is kept and used.
     */
    public void handleButtonRefreshFile() {
        listModelFile.clear();
      	String managedNodeName=textManagedNode.getText();
      	if (managedNodeName.indexOf("$(") != -1 && managedNodeName.indexOf(")") != -1) {
       		try {
     		    managedNodeName=plan.substituteVariables(managedNodeName,0,APMEditor.hashVariables);
           	} catch (Exception exc) {
      		}
      	}	
      	String fileName=textFile.getText();
      	if (fileName.indexOf("$(") != -1 && fileName.indexOf(")") != -1) {
       		try {
     		    fileName=plan.substituteVariables(fileName,0,APMEditor.hashVariables);
           	} catch (Exception exc) {
      		}
      	}	
      	// Both fields empty means there is nothing to preview.
      	if ( managedNodeName.equals("") && fileName.equals("") ) {
            Tool.showMessageDialog(this, NO_PREVIEW);
    		return;
      	} else if ( ! TMFUtils.file_exists(managedNodeName,fileName) ) {
	        // For a file that TMFUtils does not report, the raw fields are checked: if either held
	        // a variable, NO_PREVIEW is shown rather than the error.
	        if ( (textManagedNode.getText().indexOf("$(") != -1 && 
	              textManagedNode.getText().indexOf(")") != -1 ) ||
	             (textFile.getText().indexOf("$(") != -1 &&
	              textFile.getText().indexOf(")") != -1 )
	           ) {
	            Tool.showMessageDialog(this, NO_PREVIEW);
	            return;	    
	        } else {	    
	            Tool.showErrorDialog(this, FILE_NOT_EXISTS);
	            return;	    
	        }
	    }
        
        // Copy the file from the managed node into a local temporary file and list its entries.
  	    String userdir=System.getProperty("user.dir");

		// The name keeps the clock's decimal digits from the sixth onward: a clock of
		// 1234567890123 gives apm67890123.tmp in the working directory.
		Long d = new Long(System.currentTimeMillis());
		String tmpname = "apm" + d.toString().substring(5) + ".tmp";
		File f=null;
		f =new File(userdir + File.separator + tmpname);
      	// The file is copied from the node into the temporary file, which is read below and
      	// deleted in the finally block.
      	TMFUtils.read_file(managedNodeName,fileName,f.getPath());

        InputStreamReader fr = null;
        try {

            fr = new FileReader(f);
            StreamTokenizer st = new APMStreamTokenizer(fr);
	        // Adds the range '&' to '(' to the word characters, so these symbols stay inside an
	        // entry instead of splitting it.
	        st.wordChars('&', '(');
	        
            // Commas between entries are skipped, and any other non-word token throws; the catch
            // below only prints the error, so entries added before it stay in the list. A leading
            // '@' is dropped, so '@abc' is listed as 'abc'.
            while (st.nextToken() != StreamTokenizer.TT_EOF) {
                while (st.ttype == ',')
                    st.nextToken();
                if (st.ttype != StreamTokenizer.TT_WORD)
                    throw new Exception ("Invalid file format");
                if ( st.sval != null ) {
		            if ( st.sval.trim().startsWith("@") ) {
		            	listModelFile.addElement(st.sval.trim().substring(1));
		        	} else {
		        	    listModelFile.addElement(st.sval.trim());       
		        	}
		        } 
            }

            fr.close();

        } catch (Exception e) {
            System.out.println(e);
        } finally {
        	// Runs on success and failure alike: the reader is closed and the temporary file
        	// removed.
        	if (fr != null) {
        	  try {
        	    fr.close();
        	  } catch (Exception ex) {
        	  }
        	}
        	if (f != null) {
        	  f.delete();
        	}
        }  

    }
    
    /**
     * Forwards button events to handleActionPerformed.
     */
    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }
    
    /**
     * Forwards caret moves in the node field to handleCaret.
     */
    public class CaretAdapter implements CaretListener {
        public void caretUpdate(CaretEvent e) {
            handleCaret();
        }
    }

	/**
	 * Acts on key release only; pressed and typed events do nothing.
	 */
	public class KeyAdapter
		implements KeyListener
	{

		public void keyPressed(KeyEvent kevt)
		{
		}

		// Enter refreshes, Escape cancels, F1 opens the help.
		public void keyReleased(KeyEvent kevt)
		{
			if(kevt.getKeyCode() == KeyEvent.VK_ENTER)
				buttonRefreshFile.doClick();
			if(kevt.getKeyCode() == KeyEvent.VK_ESCAPE)
				handleActionPerformedCancel(null);
			// Builds an event with the help button as source and hands what
			// handleActionPerformedHelp returns to displayHelp.
			if(kevt.getKeyCode() == KeyEvent.VK_F1)
				displayHelp.actionPerformed(handleActionPerformedHelp(new ActionEvent(helpButton, ActionEvent.ACTION_PERFORMED, "Help")));
		}

		public void keyTyped(KeyEvent kevt)
		{
		}

	}

	private ActionAdapter actionAdapter = new ActionAdapter();
	private KeyAdapter keyAdaptor = new KeyAdapter();	
    private CaretAdapter caretAdapter = new CaretAdapter();
    private Frame frame;
    private String targetString;
    private JList listFile;
	private DefaultListModel listModelFile;
    private JFileChooser chooser;
    private JButton buttonRefreshFile;
    private JButton buttonChooserFile;
    private JTextField textFile;
    private JTextField textManagedNode;
    
    /**
     * Used here for $(...) variable substitution.
     */
    private ActivityPlanData plan = new ActivityPlanData();
    
    private boolean isFormLoad=false;

    /**
     * Reports the localized file heading, leading space included, as the dialog type.
     */
    public String getDialogType() {
        return TARGET_FILE;
    }

    public String getTargetString() {
        return targetString;
    }
    
    protected boolean dataToGui(Object obj) {
        targetString = (String)obj;
        textFile.setText("");
        textManagedNode.setText("");
        listModelFile.clear();
		okButton.setDef(false);
        if ( targetString.equals("") ||
             targetString.indexOf(":")==-1 ) {
            textManagedNode.setText("");
            textFile.setText("");
        } else {
            textManagedNode.setText( targetString.substring(1, 
                                                       targetString.indexOf(":"))  );
            textFile.setText( targetString.substring(targetString.indexOf(":")+1));
        }
        okButton.setEnabled(true);
        return false;
    }

    protected boolean guiToData(Object obj) {
        targetString = (String)obj;

        if ( textFile.getText().equals("") &&
             textManagedNode.getText().equals("") ) {
            targetString = "";
        } else {
			String managedNodeName=textManagedNode.getText();
			if (managedNodeName.indexOf("$(") != -1 && managedNodeName.indexOf(")") != -1) {
				try {
					managedNodeName=plan.substituteVariables(managedNodeName,0,APMEditor.hashVariables);
				} catch (Exception exc) {
				}
			}
			String fileName=textFile.getText();
			if (fileName.indexOf("$(") != -1 && fileName.indexOf(")") != -1) {
				try {
					fileName=plan.substituteVariables(fileName,0,APMEditor.hashVariables);
				} catch (Exception exc) {
				}
			}
			String str = "@" + textManagedNode.getText().trim() + ":" + textFile.getText();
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
