/*
 * Lets the user build a comma-separated target specification by moving variable names between two
 * lists: the left list holds the available variables and the right list holds the chosen ones.
 * dataToGui splits an incoming string at commas into the chosen list, then rebuilds the available
 * list from fixed names plus the keys of APMEditor.hashVariables, leaving out any name already
 * chosen. guiToData joins the chosen list back into targetString and refuses the result when its
 * byte length exceeds MaxTargetSpecLen. Button clicks, selection changes and double clicks all end
 * in handleListVar, which enables each move button only when it has something to act on. The two
 * list models and targetString are the state these paths share, and preparePanelVariable must run
 * first because it creates the models, lists and buttons.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.preparation.editor.APMEditor;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.FixMessageFormat;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Popup dialog used to choose the variables of a target specification.
 * 
 *  
 */
public class TargetVariablesDialog extends DialogBase implements Constants, TargetInterface
{

	//~ Static fields/initializers
	// ---------------------------------------------

	public static final String bin_copyright = "\n\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Acme Software \n" //$NON-NLS-1$
			+ "5698-SWD \n" //$NON-NLS-1$
			+ "(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n"; //$NON-NLS-1$

	/**
	 * Loaded once for the class; every label and message text below is read from it.
	 */
	private static ResourceBundle nlsResources =
		null;
	private static final String TARGET_TITLE;
	private static final String TARGET_VARIABLES;
	private static final String AVAILABLE_VARIABLES;
	private static final String SETTED_VARIABLES;

	private static final String TARGET_SPEC_TOO_LONG;

	/**
	 * Runs when the class loads, so the texts follow the default Locale at that moment, and later
	 * Locale changes do not affect them.
	 */
	static
	{
		try
		{
			nlsResources =
				java
					.util
					.ListResourceBundle
					.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault()); //$NON-NLS-1$
		}
		catch (Exception e)
		{
			System.out.println("Resources could not be loaded." + e); //$NON-NLS-1$
		}
		// Each text gets a leading space, which also carries into getDialogType.
		TARGET_TITLE = " " + nlsResources.getString( "TargetTitle"); //$NON-NLS-1$ //$NON-NLS-2$
		TARGET_VARIABLES = " " + nlsResources.getString( "TargetVariables"); //$NON-NLS-1$ //$NON-NLS-2$
		AVAILABLE_VARIABLES = " " + nlsResources.getString( "AvailableVariables"); //$NON-NLS-1$ //$NON-NLS-2$
		SETTED_VARIABLES = " " + nlsResources.getString( "SetVariables"); //$NON-NLS-1$ //$NON-NLS-2$

		TARGET_SPEC_TOO_LONG = " " + nlsResources.getString( "TargetSpecTooLong"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	//~ Instance fields
	// --------------------------------------------------------

	// actionListener is used to add event on Actionbutton
	private ActionAdapter actionAdapter =
		new ActionAdapter();

	//listSelectionAdapter is used to add event on List selection 
	private ListSelectionAdapter listSelectionAdapter =
		new ListSelectionAdapter();

	/**
	 * One instance serves both lists and tells them apart by event source, so it keeps a reference
	 * to the dialog to reach the list fields.
	 */
	private MouseAdaptor mouseAdaptor =
		new MouseAdaptor(this);

	private Frame frame = null;
	/**
	 * Holds the string last passed to dataToGui or guiToData, replaced by the joined list when
	 * guiToData accepts it; getTargetString returns it.
	 */
	private String targetString = null;//to get the Target Specification

	//list where variable are displayed
	private JList listAddedVariables = null;
	private JList listToAddVariables = null;

	//listmodel used for listVariables
	private DefaultListModel listModelToAddVariables =
		null;
	/**
	 * guiToData reads only this model, so its contents and order decide the resulting target
	 * string.
	 */
	private DefaultListModel listModelAddedVariables =
		null;

	// Button for listVariables
	private JButton buttonAddVariables = null;
	private JButton buttonRemoveVariables = null;
	private JButton buttonAddAllVariables = null;
	private JButton buttonRemoveAllVariables = null;

	private ActivityPlanData activityPlanData = new ActivityPlanData();

	//~ Constructors
	// -------------------------------------------------------

	/**
	 * Creates a new TargetVariablesDialog object.
	 */
	public TargetVariablesDialog()
	{
		// Whatever frame is passed is dropped by the other constructor, so both constructors end
		// up with the same parent.
		this(new Frame());
	}

	/**
	 * Creates a new TargetVariablesDialog object.
	 * 
	 * @param frame ignored; the dialog is always parented to AddTargetPanel.frame
	 */
	public TargetVariablesDialog(Frame frame)
	{
		// AddTargetPanel.frame is a static field read at construction time, so the dialog gets
		// whatever frame it holds then.
		super(AddTargetPanel.frame);

		this.frame = AddTargetPanel.frame;

		setTitle(TARGET_TITLE);
		setSize(450, 200);
		setResizable(true);

		// Builds the lists and buttons before anything can call handleListVar or dataToGui, both
		// of which dereference them.
		JPanel panelVariable = preparePanelVariable();

		getCenterPanel().setLayout(new BorderLayout());
		getCenterPanel().add("Center", panelVariable); //$NON-NLS-1$
	}

	//~ Methods
	// ----------------------------------------------------------------

	// basic layout for the Dialog window
	private JPanel preparePanelVariable()
	{
		JLabel label;
		JScrollPane scrollPane01;
		JScrollPane scrollPane02;
		// The grid has three columns: the available list at x 0, the move buttons at x 1 and the
		// chosen list at x 2.
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(5, 5, 10, 5));
		panel.setLayout(new GridBagLayout());

		//list to add the variables	

		label = new WDHeading(TARGET_VARIABLES);
		Tool.addToGridBagLayout(panel, label, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);

		label = new JLabel(AVAILABLE_VARIABLES);
		Tool.addToGridBagLayout(panel, label, 0, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 5);

		label = new JLabel(SETTED_VARIABLES);
		Tool.addToGridBagLayout(panel, label, 2, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 5, 0, 20);

		listModelToAddVariables = new DefaultListModel();
		listModelAddedVariables = new DefaultListModel();

		//to put the default Variables in the list
		listModelToAddVariables.addElement("$(TARGET_LIST)");
		// These defaults show only until dataToGui calls makeVariablePanels, which clears and
		// refills this model.
		listModelToAddVariables.addElement("$(ORIGINATOR)");

		listToAddVariables = new JList(listModelToAddVariables);

		scrollPane01 = new JScrollPane(listToAddVariables, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane01.setPreferredSize(new Dimension(250, 100));
		scrollPane01.setMinimumSize(new Dimension(250, 100));
		scrollPane01.setMaximumSize(new Dimension(250, 100));

		Tool.addToGridBagLayout(panel, scrollPane01, 0, 2, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 2, 20, 0, 5);

		listToAddVariables.addListSelectionListener(listSelectionAdapter);
		listToAddVariables.addMouseListener(mouseAdaptor);

		//Button to add the variables from the list

		buttonAddVariables = new JButton(">"); //$NON-NLS-1$
		buttonAddVariables.setPreferredSize(new Dimension(65, 24));
		Tool.addToGridBagLayout(panel, buttonAddVariables, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 2, 5, 0, 5);
		buttonAddVariables.addActionListener(actionAdapter);

		buttonAddAllVariables = new JButton(">>"); //$NON-NLS-1$
		buttonAddAllVariables.setPreferredSize(new Dimension(65, 24));
		Tool.addToGridBagLayout(panel, buttonAddAllVariables, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 15, 5, 0, 5);
		buttonAddAllVariables.addActionListener(actionAdapter);
		buttonRemoveVariables = new JButton("<"); //$NON-NLS-1$
		buttonRemoveVariables.setPreferredSize(new Dimension(65, 24));
		Tool.addToGridBagLayout(panel, buttonRemoveVariables, 1, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 15, 5, 0, 5);
		buttonRemoveVariables.addActionListener(actionAdapter);

		buttonRemoveAllVariables = new JButton("<<"); //$NON-NLS-1$
		buttonRemoveAllVariables.setPreferredSize(new Dimension(65, 24));
		Tool.addToGridBagLayout(panel, buttonRemoveAllVariables, 1, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 1.0, 15, 5, 0, 5);
		buttonRemoveAllVariables.addActionListener(actionAdapter);
		//list where the variables are added

		listAddedVariables = new JList(listModelAddedVariables);

		scrollPane02 = new JScrollPane(listAddedVariables, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane02.setPreferredSize(new Dimension(250, 100));
		scrollPane02.setMinimumSize(new Dimension(250, 100));
		scrollPane02.setMaximumSize(new Dimension(250, 100));

		Tool.addToGridBagLayout(panel, scrollPane02, 2, 2, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 2, 5, 0, 20);

		listAddedVariables.addListSelectionListener(listSelectionAdapter);
		listAddedVariables.addMouseListener(mouseAdaptor);

		return panel;
	}

	/**********************************************************************************
	* catch the event 
	*/
	public void handleActionPerformed(ActionEvent e)
	{
		// Each source matches at most one of the four buttons, so a click runs exactly one move,
		// or none for another source.
		Object source = e.getSource();
		if (source == buttonAddVariables)
			handleActionPerformedAddVariables();
		if (source == buttonAddAllVariables)
			handleActionPerformedAddAllVariables();
		if (source == buttonRemoveVariables)
			handleActionPerformedRemoveVariables();
		if (source == buttonRemoveAllVariables)
			handleActionPerformedRemoveAllVariables();
	}

	/********************************************************************************************
	 * activate or deactivate the Add and Remove buttons
	 * 
	 */
	private void handleListVar()
	{
		// Each side is decided on its own: the bulk button needs only a non-empty list, while the
		// single button also needs a selection. Example: the available list holds two names with
		// none selected, so ">>" is enabled and ">" is disabled.
		if (listToAddVariables.getModel().getSize() == 0)
		{
			buttonAddVariables.setEnabled(false);
			buttonAddAllVariables.setEnabled(false);
		}
		else
		{
			buttonAddAllVariables.setEnabled(true);
			if (listToAddVariables.getSelectedValues().length == 0)
			{
				buttonAddVariables.setEnabled(false);
			}
			else
			{
				buttonAddVariables.setEnabled(true);
			}
		}

		if (listAddedVariables.getModel().getSize() == 0)
		{
			buttonRemoveVariables.setEnabled(false);
			buttonRemoveAllVariables.setEnabled(false);
		}
		else
		{
			buttonRemoveAllVariables.setEnabled(true);
			if (listAddedVariables.getSelectedValues().length == 0)
			{
				buttonRemoveVariables.setEnabled(false);
			}
			else
			{
				buttonRemoveVariables.setEnabled(true);
			}
		}
	}

	/*******************************************************************************************
	 * Move the selected variable to the list of added variables
	 * 
	 */
	private void handleListToAddVariables()
	{
		// getSelectedValue gives only the first selected item, so a double click moves one
		// variable even when several are selected, unlike moveTarget.
		String variable = (String) listToAddVariables.getSelectedValue();
		if (variable == null)
			return;
		// removeElement drops only the first equal entry, so if a name appears twice one copy
		// stays behind.
		listModelToAddVariables.removeElement(variable);
		listModelAddedVariables.addElement(variable);
		handleListVar();
	}

	/*******************************************************************************************
	 * Move the selected variable back to the list of available variables
	 * 
	 */
	private void handleListAddedVariables()
	{
		String variable = (String) listAddedVariables.getSelectedValue();
		if (variable == null)
			return;
		listModelAddedVariables.removeElement(variable);
		listModelToAddVariables.addElement(variable);
		handleListVar();
	}

	/********************************************************************************************
	 * catch the event on ActionButtton
	 * 
	 */
	public void handleActionPerformedAddVariables()
	{
		moveTarget(listModelToAddVariables, listModelAddedVariables, listToAddVariables);
	}

	/********************************************************************************************
	 * catch the event on ActionButtton
	 * 
	 */
	public void handleActionPerformedAddAllVariables()
	{
		moveAllTarget(listModelToAddVariables, listModelAddedVariables);
	}

	/********************************************************************************************
	 * catch the event on RemoveButtton
	 * 
	 */
	public void handleActionPerformedRemoveVariables()
	{
		moveTarget(listModelAddedVariables, listModelToAddVariables, listAddedVariables);
	}

	/********************************************************************************************
	 * catch the event on ActionButtton
	 * 
	 */
	public void handleActionPerformedRemoveAllVariables()
	{
		moveAllTarget(listModelAddedVariables, listModelToAddVariables);
	}

	/********************************************************************************************
	 * catch the event on the listBox
	 * 
	 */
	public void handleValueChanged(ListSelectionEvent e)
	{
		// Fires for every selection change of either list, including intermediate adjusting
		// events, since getValueIsAdjusting is not checked.
		Object source = e.getSource();
		if (source == listToAddVariables)
		{
			handleListVar();
		}
		if (source == listAddedVariables)
		{
			handleListVar();
		}
	}

	/********************************************************************************************
	 * move the selected elements of the given list from one model to the other
	 * 
	 */
	public void moveTarget(DefaultListModel listModelFrom, DefaultListModel listModelTo, JList list)
	{
		// The selection is copied into an array before the models change, so removing elements
		// during the loop does not shift what gets moved. Moved items are appended to the end of
		// the target list in selection order.
		Object[] tab = list.getSelectedValues();
		for (int i = 0; i < tab.length; i++)
		{
			if (tab[i] != null)
			{
				listModelFrom.removeElement(tab[i]);
				listModelTo.addElement(tab[i]);
			}
		}
		handleListVar();
	}
	/********************************************************************************************
	 * move all the elements from one model to the other
	 * 
	 */
	public void moveAllTarget(DefaultListModel listElementFrom, DefaultListModel listElementTo)
	{
		// The size is read once, and elements are read by index without being removed, so the
		// indexes stay valid; the source is emptied only afterwards. Example: with three entries,
		// indexes 0 to 2 are appended in order, then the source becomes empty.
		int listElementNumber = listElementFrom.getSize(); /// get number of elements in list	
		for (int count = 0; count < listElementNumber; count++)
		{
			Object Element = listElementFrom.getElementAt(count); ///retrieve the element
			listElementTo.addElement(Element); // add the element in the second list
		}
		listElementFrom.removeAllElements(); /// Remove all elements of first list
		handleListVar();
	}

	/********************************************************************************************
	 * Fill the list of available variables from the editor's variables, skipping those already added
	 * 
	 */
	private void makeVariablePanels()
	{
		// The keys of the shared APMEditor.hashVariables table are copied first; their order
		// follows the Hashtable's enumeration, which is not sorted.
		Hashtable hash = APMEditor.hashVariables;
		Enumeration en;
		Vector val = new Vector();
		Enumeration e = hash.keys();

		while (e.hasMoreElements())
		{

			String key = (String) e.nextElement();
			val.addElement(key);
		}
		// Rebuilt from scratch each time, so the available list always equals the three fixed
		// names plus the editor keys, minus whatever the chosen list already holds.
		listModelToAddVariables.clear();

		if (!listModelAddedVariables.contains("$(TARGET_LIST)"))
			listModelToAddVariables.addElement("$(TARGET_LIST)");
		if (!listModelAddedVariables.contains("$(DEPOT_LIST)"))
			listModelToAddVariables.addElement("$(DEPOT_LIST)");
		if (!listModelAddedVariables.contains("$(ORIGINATOR)"))
			listModelToAddVariables.addElement("$(ORIGINATOR)");

		for (en = val.elements(); en.hasMoreElements();)
		{
			String tmp = (String) en.nextElement();
			// Keys are stored bare and wrapped as $(key) here, so the test against the chosen list
			// must use the wrapped form.
			if (!listModelAddedVariables.contains("$(" + tmp + ")")) //$NON-NLS-1$ //$NON-NLS-2$
				listModelToAddVariables.addElement("$(" + tmp + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}
	//  from TargetInterface interface---------

	public String getDialogType()
	{
		return TARGET_VARIABLES;
	}

	public String getTargetString()
	{
		return targetString;
	}

	protected boolean dataToGui(Object data)
	{
		// The string is split at commas with no trimming, so a stored " $(A)" will not match
		// "$(A)". StringTokenizer skips empty tokens, so "" gives an empty chosen list and "a,,b"
		// gives two entries.
		targetString = (String) data; // data was a string
		listModelAddedVariables.clear();
		okButton.setDef(true);

		StringTokenizer st = new StringTokenizer(targetString, ",");
		while (st.hasMoreTokens())
		{
			listModelAddedVariables.addElement(st.nextToken());
		}
		// Must follow the filling of the chosen list, because it leaves out the names already
		// chosen.
		makeVariablePanels();
		okButton.setEnabled(true);
		handleListVar();

		// This side always returns false; only guiToData can return true.
		return false;

	}
	protected boolean guiToData(Object data)
	{
		targetString = (String) data; // data was a string
		String text = "";
		// The limit is compared against the byte length of the joined text, not its character
		// count.
		int maxsize = MaxTargetSpecLen;

		if (listModelAddedVariables.isEmpty())
		{
			targetString = "";
		}
		else
		{
			// Joins with commas and no spaces, the same separator dataToGui splits on, so a string
			// round-trips. Example: $(A) and $(B) give "$(A),$(B)", which is 9 bytes.
			for (int i = 0; i < listModelAddedVariables.size(); i++)
			{
				String tmp = (String) listModelAddedVariables.getElementAt(i);
				if (i == 0)
				{
					text = text + tmp;
				}
				else
				{
					text = text + "," + tmp;
				}
			}
			// getBytes() uses the platform default charset, so for non-ASCII names the byte count
			// can exceed the character count.
			if (text.getBytes().length > maxsize)
			{
				Object[] Data = { new Integer(maxsize), new Integer(text.getBytes().length)};
				String mes = FixMessageFormat.format(TARGET_SPEC_TOO_LONG, Data);
				Tool.showMessageDialog(this, mes);
				// On overflow the message is shown and true is returned, while targetString still
				// holds the passed-in data rather than the joined text.
				return true;
			}
			targetString = text;
		}
		return false;
	}

	//~ Inner Classes
	// -----------------------------------------------------------

	public class ActionAdapter implements ActionListener
	{
		/**
		 * A non-static inner class, so it can call the dialog's handleActionPerformed directly.
		 */
		public void actionPerformed(ActionEvent e)
		{
			handleActionPerformed(e);
		}
	}
	public class ListSelectionAdapter implements javax.swing.event.ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			handleValueChanged(e);
		}
	}
	// moves a variable between the lists on double click
	private static class MouseAdaptor extends MouseAdapter
	{
		private final TargetVariablesDialog dialog;
		private MouseAdaptor(TargetVariablesDialog dialog)
		{
			this.dialog = dialog;
		}

		public void mouseClicked(MouseEvent e)
		{
			Object source = e.getSource();
			// Single clicks are left to the selection listener; only a double click moves an item
			// between the lists.
			if (e.getClickCount() == 2)
			{
				if (source == dialog.listToAddVariables)
				{
					dialog.handleListToAddVariables();
				}
				if (source == dialog.listAddedVariables)
				{
					dialog.handleListAddedVariables();
				}
			}
		}
	}
}
