/*
 * Dialog for picking a plan to load, either from two lists filled from a PlanManager or from an
 * external XML file with a chosen encoding. dataToGui fills the template and draft lists from
 * listPlans("TE"), sorts each list by the default locale's collation order, and resets the dialog
 * to list mode. A selection in one list clears the other, so at most one plan name is selected,
 * and a double click goes to the inherited OK handler. guiToData validates the chosen mode and
 * fills user, planId and fileUrl, which callers read back through the getters.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.APMFileFilter;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.QuickSort;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDHeadingCheckBox;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ChooserPlanDialog extends DialogBase implements Constants {
	public static final String bin_copyright="\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Mouse adaptor
	 */
	public class MouseAdaptor implements MouseListener 
	{
		/**
		 * One instance serves both lists, so a double click on either one acts as OK.
		 */
		public void mouseClicked(MouseEvent mouseEvent) 
		{
			handleMouseClicked(mouseEvent);
		}

		public void mouseEntered(MouseEvent mouseEvent) {
		}

		public void mouseExited(MouseEvent mouseEvent) {
		}

		public void mousePressed(MouseEvent mouseEvent) {
		}

		public void mouseReleased(MouseEvent mouseEvent) {
		}
	}

	/**
	 * ListSelection adaptor
	 */
	public class ListSelectionAdapter implements ListSelectionListener 
	{
		public void valueChanged(ListSelectionEvent listSelectionEvent) 
		{
			handleValueChanged(listSelectionEvent);
		}
	}

	/**
	 * Action Adapter
	 */
	private class ActionAdapter implements ActionListener {
		/**
		 * One adapter serves the checkbox and the browse button; the event source picks the
		 * handler.
		 */
		public void actionPerformed(ActionEvent actionEvent) {
			Object source = actionEvent.getSource();

			if (source == buttonSearch)
				handleButtonSource(actionEvent);
			if (source == checkFromFile)
				handleCheckFromFile(actionEvent);
		}
	}

	/**
	 * The resources.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;

	/**
	 * Window title
	 */
	private static final String CHOOSER_PLAN_LOAD;
	private static final String USER;
	private static final String TEMPLATE;
	private static final String DRAFT;
	private static final String NO_PLAN_SELECTED;
	private static final String SELECT_PLAN;
	private static final String FILE_XML;
	private static final String FILE_NOT_EXISTS;
	private static final String ANY_SELECTED_FILE;
	private static final String FROM_EXTERNAL_FILE ;
	private static final String ENC_TYPE ;
	private static final String NO_ENC;

	static {
		try {
			// A failed lookup is only printed and leaves the bundle null.
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources",
					Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources",
					Locale.getDefault());

		} catch (Exception ex) {
			System.out.println("Resources could not be loaded." + ex);
		}

			// Every label gets one leading space.
			CHOOSER_PLAN_LOAD	=" "+nlsResources.getString("ChooserPlanLoad");
		USER =" " + nlsResources.getString("User");
		TEMPLATE = " " + nlsResources.getString("DeleteTemplate");
		DRAFT =" "+nlsResources.getString("DeleteDraft");
		NO_PLAN_SELECTED =" "+nlsResources.getString("NoPlanSelected");
		SELECT_PLAN = " "+nlsResources.getString("SelectAPlan");
		FILE_XML = " "+nlsResources.getString("FileXML");
		FILE_NOT_EXISTS =" "+nlsResources.getString("FileNoExist");
		ANY_SELECTED_FILE = " "+nlsResources.getString("AnySelectedFile");
		FROM_EXTERNAL_FILE =" "+nlsResources.getString("FromExternalFile");
		ENC_TYPE = " "+nlsResources.getString("EncodingType");
		NO_ENC = " "+nlsResources.getString("NoEncoding");
	}
	 
	private MouseAdaptor mouseAdapter = new MouseAdaptor();
	private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
	private ActionAdapter actionAdapter = new ActionAdapter();

	private JTextField textUser;
	private JList	listPlansTempl;
	private JList 	listPlansDraft;
	private DefaultListModel listModelPlansTempl;
	private DefaultListModel listModelPlansDraft;

	private WDHeadingCheckBox checkFromFile;
	private JTextField textSearch;
	private JTextField textEnc;
	private JButton   buttonSearch;

	private JFileChooser chooser;
	/**
	 * Table from PlanManager.listPlans; guiToData looks up the selected plan name as its key to
	 * get the plan ID.
	 */
	private Hashtable hashPlans;

	/**
	 * Path typed or browsed in file mode, copied from textSearch only by guiToData.
	 */
	private String fileUrl = "";

	private final APMFileFilter xmlFilter = new APMFileFilter("xml", FILE_XML);

	private String user = null;
	/**
	 * Reset to "" by every guiToData call and filled only when a listed plan is chosen.
	 */
	private String planId = null;

	/**
	 * Constructor
	 */
	public ChooserPlanDialog(Frame f) {
		super(f);

		// Set size, layout and get panels
		setTitle(CHOOSER_PLAN_LOAD);
		setSize(350,400);
		setResizable(true);

		JPanel panelCenter = preparePanelCenter();

		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add("Center", panelCenter);
	}

	/**
	 * Prepare the central panel
	 */
	private JPanel preparePanelCenter() {
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new EmptyBorder(5, 5, 10, 5));

		listModelPlansTempl = new DefaultListModel();
		listModelPlansDraft = new DefaultListModel();

		// Heading
		WDHeading whHeading = new WDHeading(CHOOSER_PLAN_LOAD);
		// Heading at row 0, the two list titles at row 3, the two lists side by side at row 4, and
		// the file panel at row 5.
		Tool.addToGridBagLayout(panel, whHeading, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL
				,
				GridBagConstraints.WEST,
				0, 0,
				10, 5, 0, 0);
	new JLabel(USER);
	textUser = new WDTextField(true);

	// 2 TitlePlans
	Tool.addToGridBagLayout(panel, new JLabel(TEMPLATE),
		0, 3, 1, 1, GridBagConstraints.NONE
,
		GridBagConstraints.NORTHWEST,
		0, 0,
		10, 20, 0, 5);

Tool.addToGridBagLayout(panel, new JLabel(DRAFT),
		1, 3, 1, 1, GridBagConstraints.NONE
,
		GridBagConstraints.NORTHWEST,
		0, 0,
		10, 0, 0, 20);

// 2 ListPlans
listPlansTempl = new JList(listModelPlansTempl);
JComponent compPlansTempl = new   JScrollPane(listPlansTempl,
		JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

// Equal minimum, preferred and maximum sizes keep the template list at 150x200 so the two columns
// match.
compPlansTempl.setMinimumSize(new Dimension(150, 200));
compPlansTempl.setPreferredSize(new Dimension(150, 200));
compPlansTempl.setMaximumSize(new Dimension(150, 200));
Tool.addToGridBagLayout(panel, compPlansTempl,
		0, 4, 1, 1, GridBagConstraints.BOTH
,
		GridBagConstraints.NORTHWEST, 
		1.0, 0.0, //rx ry
		2, 20, 0, 5);

// Single selection plus the clearing in handleValueChanged means getPlanName sees at most one
// selected name.
listPlansTempl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
listPlansTempl.addMouseListener(mouseAdapter);
listPlansTempl.addListSelectionListener(listSelectionAdapter);

listPlansDraft = new JList(listModelPlansDraft);
JComponent compPlansDraft = new   JScrollPane(listPlansDraft,
		JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

// Same fixed 150x200 size as the template list.
compPlansDraft.setMinimumSize(new Dimension(150, 200));
compPlansDraft.setPreferredSize(new Dimension(150, 200));
compPlansDraft.setMaximumSize(new Dimension(150, 200));
Tool.addToGridBagLayout(panel, compPlansDraft,
	1, 4,  1, 1, GridBagConstraints.BOTH
,
	GridBagConstraints.NORTHWEST,1.0, 0.0, //rx ry
	2, 0, 0, 20);

listPlansDraft.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
listPlansDraft.addMouseListener(mouseAdapter);
listPlansDraft.addListSelectionListener(listSelectionAdapter);

// The file panel takes weight 1.0 in both directions, so extra dialog space goes to it rather than
// to the lists.
Tool.addToGridBagLayout(panel, preparePanelFromFile(),
		0, 5, 0, 1, GridBagConstraints.BOTH
,
		GridBagConstraints.SOUTHWEST,
		1.0, 1.0, //rx ry
		0, 0, 0, 0);
return panel;
}

/**
 * Prepare the panel for loading a plan from an external file
 */
private JPanel preparePanelFromFile() {
	JPanel panel = new JPanel();
	panel.setLayout(new GridBagLayout());
	panel.setBorder(new EmptyBorder(5, 5, 10, 5));

	// CheckBox
	checkFromFile = new WDHeadingCheckBox(FROM_EXTERNAL_FILE);
	Tool.addToGridBagLayout(panel, checkFromFile,
			0, 6,  2, 1, GridBagConstraints.HORIZONTAL
	,
			GridBagConstraints.NORTHWEST,
			1.0, 0.0, //rx ry
			10, 20, 0, 20);
	// Toggling the checkbox runs handleCheckFromFile to switch between list mode and file mode.
	checkFromFile.addActionListener(actionAdapter);

	// TextSearch
	textSearch = new WDTextField(true);
	Tool.addToGridBagLayout(panel, textSearch,
			0, 7,  1, 1, GridBagConstraints.HORIZONTAL
	,
			GridBagConstraints.NORTHWEST,
			1.0, 1.0, //rx ry
			10, 35, 0, 5);

	// Button
	buttonSearch = new JButton("...");
	Dimension dButton = new Dimension(50,20);
	buttonSearch.setMinimumSize(dButton);
	buttonSearch.setPreferredSize(dButton);
	buttonSearch.setMaximumSize(dButton);
	Tool.addToGridBagLayout(panel, buttonSearch,
			1, 7,  1, 1, GridBagConstraints.NONE
	, GridBagConstraints.NORTHEAST,
		0.0, 1.0, //rx ry
		10, 0, 0, 35);
	
	buttonSearch.addActionListener(actionAdapter);
	
	// encoding
	Tool.addToGridBagLayout(panel, new JLabel(ENC_TYPE),
			0, 8, 1, 1, GridBagConstraints.HORIZONTAL
	,
			GridBagConstraints.NORTHWEST,
			1, 1, //rx ry
			10, 35, 0, 5);
	
	// Prefilled with the JVM's default file encoding; getEnc returns whatever the field holds when
	// it is read.
	textEnc = new JTextField(System.getProperty("file.encoding"));
	Tool.addToGridBagLayout(panel, textEnc,
			0, 9, 1, 1, GridBagConstraints.HORIZONTAL
	,
			GridBagConstraints.NORTHWEST,
			1.0, 1.0, //rx ry
			10, 35, 0, 5);
	
	return panel;
}
public String getPlanID() {
	return planId;
}

public String getUser() {
	return user;
}

/**
 * Templates are checked first; because handleValueChanged keeps only one list selected, the order
 * matters only if both somehow hold a selection. Returns "" when neither list has one.
 */
public String getPlanName() {
	String planName = "";

	if (listPlansTempl.getModel().getSize() > 0 && !listPlansTempl.isSelectionEmpty()) {
		planName = (String) listPlansTempl.getSelectedValue();
	} else {
		if (listPlansDraft.getModel().getSize() > 0 && !listPlansDraft.isSelectionEmpty()) {
			planName = (String) listPlansDraft.getSelectedValue();
		}
	}

	return planName;
}

public String getFile() {
	return fileUrl;
}

/**
 * return the encoding text
 */
public String getEnc() {
	return textEnc.getText();
}

/**
 * Handle the double click selection.
 */
public void handleMouseClicked(MouseEvent mouseEvent) 
{
	// A single click only selects; the second click of a double click calls the inherited OK
	// handler with no event.
	if (mouseEvent.getClickCount() == 2) 
	{
		handleActionPerformedOk(null);
	}
}

/**
 * Handle the change value of the focused list.
 */
private void handleValueChanged(ListSelectionEvent lsEvent) {
	Object source = lsEvent.getSource();

	// The emptiness checks stop a loop: clearing the other list fires a valueChanged for that list
	// with an empty selection, which falls through here without clearing anything back.
	if (source == listPlansDraft && !listPlansDraft.isSelectionEmpty()) {
		handlePlansDraft();
	}
	if (source == listPlansTempl && !listPlansTempl.isSelectionEmpty()) {
		handlePlansTempl();
	}
}

/**
 * Deselect the plans Template list.
 */
private void handlePlansDraft() {
	listPlansTempl.clearSelection();
}

/**
 * Deselect the plans Draft list.
 */
private void handlePlansTempl() {
	listPlansDraft.clearSelection();
}

/**
 * Choose the plan file
 */
private void handleButtonSource(ActionEvent actionEvent) {

	// A new chooser is built on each click, with the XML filter both added and made the current
	// filter.
	chooser = new JFileChooser();
	chooser.addChoosableFileFilter(xmlFilter);
	chooser.setFileFilter(xmlFilter);

	int returnVal = chooser.showOpenDialog(this);
	if (returnVal == JFileChooser.APPROVE_OPTION) {
		File file = chooser.getSelectedFile();
		// Cancel leaves textSearch as it was; an approved file that does not exist shows an error
		// and empties the field.
		if (file != null && file.exists())
			textSearch.setText(file.getPath());
		else {
			Tool.showErrorDialog(this, FILE_NOT_EXISTS);
			textSearch.setText("");
		}
	}
}

/**
 * Switch between the plan lists and the external file fields
 */
private void handleCheckFromFile(ActionEvent actionEvent) {

	// File mode disables both lists and clears their selections, so getPlanName returns "" there.
	// List mode disables the path, browse and encoding fields but leaves their text.
	if (checkFromFile.isSelected()) {
		listPlansTempl.setEnabled(false);
		listPlansDraft.setEnabled(false);
		textSearch.setEnabled(true);
		buttonSearch.setEnabled(true);
		textEnc.setEnabled(true);
		listPlansTempl.clearSelection();
		listPlansDraft.clearSelection();
	} else {
		listPlansTempl.setEnabled(true);
		listPlansDraft.setEnabled(true);
		textEnc.setEnabled(false);
		textSearch.setEnabled(false);
		buttonSearch.setEnabled(false);
	}
}

/**
 * 
 * Data to GUI
 */
protected boolean dataToGui(Object dataObj) {
	// The argument must be a PlanManager. Both models are cleared first, so repeated calls do not
	// duplicate names.
	PlanManager manager = (PlanManager) dataObj;
	listModelPlansTempl.clear();
	listModelPlansDraft.clear();
	BasePlanInfo bPI = null;

	try {
		// Hashtable enumeration order is unspecified, which is why the lists are sorted
		// afterwards.
		hashPlans = manager.listPlans("TE");
		for(Enumeration allTheObj = hashPlans.elements(); allTheObj.hasMoreElements(); )
		{
			bPI = (BasePlanInfo)allTheObj.nextElement();
			String planName = bPI.getPlanName();

			// Type "T" goes to templates and "E" to drafts. "S" is left out. Any other type, or
			// any failure while listing, is shown as an error and ends the listing; the plans read
			// before it stay listed.
			if (bPI.getType().equals("T")) {
				listModelPlansTempl.addElement(planName);
			} else {
				if (bPI.getType().equals("E"))
					listModelPlansDraft.addElement(planName);
				else {
					if (!bPI.getType().equals("S"))
						throw new Exception("invalid plan type");
				}
			} 
		}
	} catch(Exception ex) {
		Tool.showErrorDialog(this, ex.toString());
	}

	try 
	{
		// Each name becomes a CollationKey from the default-locale Collator. After QuickSort.sort
		// orders the array, each key's source string is written back at its index. For example,
		// names entered as "b", "A", "c" would come back as "A", "b", "c" under a typical English
		// collator.
		CollationKey lettereOrdinateT[] = new CollationKey[listModelPlansTempl.getSize()];
		Collator collatorT = Collator.getInstance(Locale.getDefault());
		for(int i = 0; i < listModelPlansTempl.getSize(); i++)
			lettereOrdinateT[i] = collatorT.getCollationKey((String) listModelPlansTempl.elementAt(i));

		QuickSort.sort(lettereOrdinateT, listModelPlansTempl.getSize());
		for(int i = 0; i < listModelPlansTempl.getSize(); i++)
			listModelPlansTempl.setElementAt(lettereOrdinateT[i].getSourceString(), i);


		// The draft list is sorted the same way with its own key array.
		CollationKey lettereOrdinateD[] = new CollationKey[listModelPlansDraft.getSize()];
		Collator collatorD = Collator.getInstance(Locale.getDefault());
		for(int i = 0; i < listModelPlansDraft.getSize(); i++)
			lettereOrdinateD[i] = collatorD.getCollationKey((String) listModelPlansDraft.elementAt(i));

		QuickSort.sort(lettereOrdinateD, listModelPlansDraft.getSize());
		for(int i = 0; i < listModelPlansDraft.getSize(); i++)
			listModelPlansDraft.setElementAt(lettereOrdinateD[i].getSourceString(), i);


	}
	catch(Throwable t)
	{
		// A sort failure is only printed and leaves the names in the order they were added.
		System.out.println("quick sort error " + t);
	}

	// The event argument is unused by handleCheckFromFile, so null is passed to force list mode
	// and its enabled states.
	checkFromFile.setSelected(false);
	handleCheckFromFile(null);
	setFocusedComponent(listPlansTempl);
	// Selects the first template; an empty template list leaves no selection, since JList ignores
	// an index past the end.
	listPlansTempl.setSelectedIndex(0);
	return false;
}

/**
 * Returns true when a check failed (an error dialog has then been shown) and false otherwise.
 */
protected boolean guiToData(Object dataObj) {

	boolean errorExist = false;

	// user is read in both modes, even when a later check fails.
	user = textUser.getText();
		planId = "";
		if (!checkFromFile.isSelected()) {
			// In list mode a selected name is required; its BasePlanInfo in hashPlans supplies
			// planId.
			if (getPlanName().equals("")) {
				Tool.showErrorDialog(this, NO_PLAN_SELECTED);
				errorExist = true;
			} else
				planId = ((BasePlanInfo)hashPlans.get(getPlanName())).getPlanID();
		} else {
			// File-mode checks run in order: empty path, then empty encoding, then a path that is
			// a directory or does not exist, which also sets fileUrl to null. For example, path
			// "plans/a.xml" that exists with encoding "UTF-8" passes all three, returns false and
			// leaves planId "".
			fileUrl = textSearch.getText();
			File file = new File(fileUrl);
			if (fileUrl.equals("")) {
				Tool.showErrorDialog(this, ANY_SELECTED_FILE);
				errorExist = true;
			} else {
				if (textEnc.getText().equals("")) {
					Tool.showErrorDialog(this, NO_ENC);
					errorExist = true;
				} else {
					if (file.isDirectory() || !file.exists()) {
						Tool.showErrorDialog(this, FILE_NOT_EXISTS);
						fileUrl = null;
						errorExist = true;
					}
				}
			}
		}

	return errorExist;
}

}
