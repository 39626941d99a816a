/*
 * Shows the current trace level and reads a new one from a single text field. The constructor
 * builds the panel and stores the current level; dataToGui writes that level into a label, and
 * guiToData parses the field into traceLevel, which getTraceLevel returns. The OK button stays
 * disabled until the field holds non-blank text, and focus moves to the field when the window
 * opens.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 * UpdateTraceLevelBox. 
 *
 */
@SuppressWarnings("serial")
public class UpdateTraceLevelBox extends DialogBase implements Constants {

	public static final String bin_copyright="\n\n"+"Licensed Materials - Property of Acme Ltd \n"+
											   "5698-SWD \n"+
											   "(C)Copyright Acme Ltd 2000, 2002 All Rights Reserved. \n"+
											   "US Government Users Restricted Rights - Use, duplication or \n"+
											   "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	/**
	 * The three labels below read this bundle during class initialization, so they depend on it
	 * having loaded.
	 */
	private static ResourceBundle nlsResources = null;

	static {
		try {
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.preparation.NLSResources",
				Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded."+e);
		}
	}

	private static final String UPDATEBOX_TITLE = " " + nlsResources.getString("UpdateBoxTitle");
	private static final String TRACE_LEVEL = " " + nlsResources.getString("TraceLevel");
	private static final String CURRENT_LEVEL = " " + nlsResources.getString("CurrentLevel");

	private JLabel traceLabel;
	WDTextField textField;

	private int traceLevel = 0;
	private int curLevel;
	private JLabel currentLabel;
	
	/**
	 * UpdateTraceLevelBox constructor.
	 *
	 * @param frame java.awt.Frame
	 * @param levelTrace the current trace level
	 *
	 */
	public UpdateTraceLevelBox(Frame frame, int levelTrace) {
		super(frame);
		JPanel mainPanel = prepareCenterPanel();
		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add("Center", mainPanel);
		setSize(320, 180);
		setTitle(UPDATEBOX_TITLE);
		// curLevel is only stored here; the label shows it once dataToGui runs.
		this.curLevel = levelTrace;
		// When the window first opens, focus goes to the text field with the caret at the start,
		// so the user can type at once.
		addWindowListener(  
			 new WindowAdapter()  
			 {  
				 public void windowOpened(WindowEvent we)  
				 {  
					 textField.requestFocus();
					 textField.setCaretPosition(0);
				 }  
			 }  
		 );  
	 
	}

	/**
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel prepareCenterPanel() {

		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(new EmptyBorder(10,5,0,10));
		mainPanel.setLayout(new GridBagLayout());

		currentLabel = new JLabel();
		traceLabel = new JLabel(TRACE_LEVEL);
		
		textField = new WDTextField(WDTextField.TRACE, false);		
		textField.setMaxLen(1);
		
		// OK starts disabled and only the document listener below enables it again; help stays
		// disabled.
		helpButton.setEnabled(false);
		okButton.setEnabled(false);
		textField.getDocument().addDocumentListener(
								   new DocumentListener()
								   {
									   // Plain text documents fire changedUpdate only for
									   // attribute changes, so only inserts and removals affect
									   // OK.
									   public void changedUpdate(DocumentEvent e)
									   {
									   }

									   public void insertUpdate(DocumentEvent e)
									   {
										   // Because of the trim, a field holding only spaces
										   // keeps OK disabled.
										   okButton.setEnabled(textField.getText().trim().length() > 0);
									   }

									   public void removeUpdate(DocumentEvent e)
									   {
										   okButton.setEnabled(textField.getText().trim().length() > 0);
									   }
								   });
		
		Tool.addToGridBagLayout(mainPanel, currentLabel  , 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
		Tool.addToGridBagLayout(mainPanel, traceLabel, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 5);
		Tool.addToGridBagLayout(mainPanel, textField, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 5.0, 1.0, 0, 0, 0, 0);
		

		return mainPanel;
	}

	/**
	 * Shows the current trace level.
	 */
	protected boolean  dataToGui(Object data) {
		// For example, a curLevel of 3 shows CURRENT_LEVEL followed by 3.
		currentLabel.setText(CURRENT_LEVEL+new Integer(curLevel).toString());
		return false;
	}

	/**
	 * Reads the new trace level from the text field.
	 */
	protected boolean  guiToData(Object data) {
		// The trimmed text is parsed as a decimal integer, so "4" gives 4. Non-numeric text such
		// as "x" makes the Integer constructor throw NumberFormatException.
		traceLevel = new Integer(textField.getText().trim()).intValue();
		return false;
	}
	

	
	/**
	 * Returns 0 until guiToData has parsed a value.
	 */
	public int getTraceLevel()
	{
		return this.traceLevel;
	}
}
