/*
 * Lets the user choose which variables go into a target specification by moving "$(NAME)" strings
 * between an available list and a set list, then joins the set list back into a comma-separated
 * string. dataToGui splits the incoming string into the set list, then rebuilds the available list
 * from three built-in variables plus the keys of APMEditor.hashVariables, skipping any already
 * set. Buttons and double-clicks route into the move helpers, and each of them ends in
 * handleListVar, which resets the four move buttons. guiToData joins the set list and rejects a
 * result longer than MaxTargetSpecLen bytes.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.preparation.editor.APMEditor;
import com.syrerio.apm.util.Constants;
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
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *
 * Dialog Target
 *
 */
@SuppressWarnings("serial")
public class TargetVariablesDialog extends DialogBase implements Constants, TargetInterface {

	public static final String bin_copyright="\n\n"+"Licensed Materials - Property of Acme Ltd \n"+
											   "5698-SWD \n"+
											   "(C)Copyright Acme Ltd 2000, 2002 All Rights Reserved. \n"+
											   "US Government Users Restricted Rights - Use, duplication or \n"+
											   "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";


	/**
	 * Both bundles are looked up with the default locale. If loading fails the error is only
	 * printed and nlsResources stays null, while the constants below read it during class
	 * initialization.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	static
	{
		try
		{
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());
		}
		catch (Exception e)
		{
			System.out.println("Resources could not be loaded."+e);
		}
	}


	/**
	 * Each label gets a single leading space, and getDialogType returns TARGET_VARIABLES with that
	 * space included.
	 */
	private static final String TARGET_TITLE = 				" " + nlsResources.getString("TargetTitle");
	private static final String TARGET_VARIABLES = 			" " + nlsResources.getString("TargetVariables");
	private static final String AVAILABLE_VARIABLES = 		" " + nlsResources.getString("AvailableVariables");
	private static final String SETTED_VARIABLES = 			" " + nlsResources.getString("SetVariables");
	private static final String TARGET_SPEC_TOO_LONG = 		" " + nlsResources.getString("TargetSpecTooLong");
	
												
	/**
	 * These inner adapters forward events to the public handle methods, so one listener instance
	 * serves all four buttons and both lists.
	 */
	public class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e)
		{
			handleActionPerformed(e);
		}
	}
	public class ListSelectionAdapter implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent event)
		{
			handleValueChanged(event);
		}
	}
	/**
	 * Reacts only when the click count is exactly 2 and picks the list by comparing the event
	 * source by identity. A third quick click reports count 3 and does nothing.
	 */
	private static class MouseAdaptor extends MouseAdapter
	{
		private final TargetVariablesDialog dialog;
		
		private MouseAdaptor(TargetVariablesDialog dialog)
		{
			this.dialog = dialog;
		}
		
		public void mouseClicked(MouseEvent event)
        {
            Object target = event.getSource();
            if(event.getClickCount() == 2)
            {
                if(target == dialog.listToAddVariables)
                    dialog.handleListToAddVariables();
                if(target == dialog.listAddedVariables)
                    dialog.handleListAddedVariables();
            }
        }
	}
	
	private ActionAdapter actionAdapter = new ActionAdapter();
	private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
	/**
	 * Created in a field initializer, so it holds this dialog before the constructor body runs. It
	 * reads the list fields only when an event arrives, after preparePanelVariable has set them.
	 */
	private MouseAdaptor mouseAdaptor = new MouseAdaptor(this);
	
	private Frame frame;
	/**
	 * Holds the data argument while guiToData runs, and afterwards the joined specification, or
	 * the empty string when no variable is set.
	 */
	private String targetString;
	
	private JList listAddedVariables;
    private JList listToAddVariables;
	private DefaultListModel listModelToAddVariables;
	private DefaultListModel listModelAddedVariables;
	
	private JButton buttonAddVariables;
	private JButton buttonRemoveVariables;
	private JButton buttonAddAllVariables;
	private JButton buttonRemoveAllVariables;
	private ActivityPlanData activityPlanData = new ActivityPlanData();
	
	/**
	 * TargetVariablesDialog constructor.
	 */
	public TargetVariablesDialog() {
		this(new Frame());
	}
	/**
	 * TargetVariablesDialog constructor; the dialog is owned by AddTargetPanel.frame.
	 * 
	 * @param frame java.awt.Frame
	 */
	public TargetVariablesDialog(Frame frame)
	{
		super(AddTargetPanel.frame);
		this.frame = AddTargetPanel.frame;
		setTitle(TARGET_TITLE);
		setSize(450, 200);
		setResizable(true);
		// preparePanelVariable creates every list, model and button field, and handleListVar and
		// the event handlers rely on them existing.
		JPanel mainPanel = preparePanelVariable();
		getCenterPanel().setLayout(new BorderLayout());
		getCenterPanel().add("Center", mainPanel);
	}

	/**
	 * Builds the panel with the available and the set variable lists.
	 * @return javax.swing.JPanel
	 */
	private JPanel preparePanelVariable()
	{
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(5,5,10,5));
		panel.setLayout(new GridBagLayout());

		// gbx and gby track the grid column and row. Column 0 holds the available list, column 1
		// the move buttons and column 2 the set list; rows run heading, labels, then lists and
		// buttons.
		int gbx = 0;
		int gby = 0;

		// 1st grid bag row
		WDHeading heading = new WDHeading(TARGET_VARIABLES);
		Tool.addToGridBagLayout(panel, heading, gbx, gby, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);
		gby += 1;
		
		
		// 2nd grid bag row
				JLabel dataAvailableLabel = new JLabel(AVAILABLE_VARIABLES);
				Tool.addToGridBagLayout(panel, dataAvailableLabel, gbx, gby, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 5);

				gbx += 2;
				JLabel dataInsertLabel = new JLabel(SETTED_VARIABLES);
				Tool.addToGridBagLayout(panel, dataInsertLabel, gbx, gby, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 5, 0, 20);

				gby += 1;

				listModelToAddVariables = new DefaultListModel();
				listModelAddedVariables = new DefaultListModel();
				
				// These seed entries show before dataToGui runs; makeVariablePanels later clears
				// and rebuilds this model.
				listModelToAddVariables.addElement("$(TARGET_LIST)");
				
				listModelToAddVariables.addElement("$(DEPOT_LIST)");
				listModelToAddVariables.addElement("$(ORIGINATOR)");
				
				listToAddVariables = new JList(listModelToAddVariables);
				JScrollPane scrollToAddVariables = new JScrollPane(listToAddVariables, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				scrollToAddVariables.setPreferredSize(new Dimension(250, 100));
				scrollToAddVariables.setMinimumSize(new Dimension(250, 100));
				scrollToAddVariables.setMaximumSize(new Dimension(250, 100));
				gbx = 0;
				Tool.addToGridBagLayout(panel, scrollToAddVariables, gbx, gby, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 2, 20, 0, 5);
				listToAddVariables.addListSelectionListener(listSelectionAdapter);
				listToAddVariables.addMouseListener(mouseAdaptor);
				

				// 4th grid bag row onwards: move buttons in the middle column
				gbx = 1;
				gby += 1;
				buttonAddVariables = new JButton(">");
				buttonAddVariables.setPreferredSize(new Dimension(65, 24));
				Tool.addToGridBagLayout(panel, buttonAddVariables, gbx, gby, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 2, 5, 0, 5);
				buttonAddVariables.addActionListener(actionAdapter);

				gby += 1;
				buttonAddAllVariables = new JButton(">>");
				buttonAddAllVariables.setPreferredSize(new Dimension(65, 24));
				Tool.addToGridBagLayout(panel, buttonAddAllVariables, gbx, gby, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 15, 5, 0, 5);
				buttonAddAllVariables.addActionListener(actionAdapter);
				
				gby += 1;
				buttonRemoveVariables = new JButton("<");
				buttonRemoveVariables.setPreferredSize(new Dimension(65, 24));
				Tool.addToGridBagLayout(panel, buttonRemoveVariables, gbx, gby, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 15, 5, 0, 5);
				buttonRemoveVariables.addActionListener(actionAdapter);
				
				gby += 1;
				buttonRemoveAllVariables = new JButton("<<");
				buttonRemoveAllVariables.setPreferredSize(new Dimension(65, 24));
				Tool.addToGridBagLayout(panel, buttonRemoveAllVariables, gbx, gby, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 1.0, 15, 5, 0, 5);
				buttonRemoveAllVariables.addActionListener(actionAdapter);
				
				// right list
				gbx = 2;
				gby = 2;
				listAddedVariables = new JList(listModelAddedVariables);
				JScrollPane scrollAddedVariables = new JScrollPane(listAddedVariables, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				scrollAddedVariables.setPreferredSize(new Dimension(250, 100));
				scrollAddedVariables.setMinimumSize(new Dimension(250, 100));
				scrollAddedVariables.setMaximumSize(new Dimension(250, 100));
			    Tool.addToGridBagLayout(panel, scrollAddedVariables, gbx, gby, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0, 2, 5, 0, 20);
				listAddedVariables.addListSelectionListener(listSelectionAdapter);
				listAddedVariables.addMouseListener(mouseAdaptor);
				return panel;
	}
	/**
	 * Dispatches by source identity. Each button maps to exactly one move helper, and events from
	 * any other source are ignored.
	 */
	public void handleActionPerformed(ActionEvent event)
    {
        Object target = event.getSource();
        if(target == buttonAddVariables)
            handleActionPerformedAddVariables();
        if(target == buttonAddAllVariables)
            handleActionPerformedAddAllVariables();
        if(target == buttonRemoveVariables)
            handleActionPerformedRemoveVariables();
        if(target == buttonRemoveAllVariables)
            handleActionPerformedRemoveAllVariables();
    }

    /**
     * Recomputes all four button states from both lists. A move-all button is enabled whenever its
     * source list has items, and a move-selected button only when that list also has a selection.
     * Example: an available list with 3 items and nothing selected leaves > disabled and >>
     * enabled.
     */
    private void handleListVar()
    {
    	if(listToAddVariables.getModel().getSize() == 0)
        {
            buttonAddVariables.setEnabled(false);
            buttonAddAllVariables.setEnabled(false);
        } else
        {
            buttonAddAllVariables.setEnabled(true);
            if(listToAddVariables.getSelectedValues().length == 0)
                buttonAddVariables.setEnabled(false);
            else
                buttonAddVariables.setEnabled(true);
        }
        if(listAddedVariables.getModel().getSize() == 0)
        {
            buttonRemoveVariables.setEnabled(false);
            buttonRemoveAllVariables.setEnabled(false);
        } else
        {
            buttonRemoveAllVariables.setEnabled(true);
            if(listAddedVariables.getSelectedValues().length == 0)
                buttonRemoveVariables.setEnabled(false);
            else
                buttonRemoveVariables.setEnabled(true);
        }
	
    }

	
	/**
	 * getSelectedValue gives only the first selected item, so one entry moves per double-click.
	 * The cast assumes the models hold strings.
	 */
	private void handleListToAddVariables()
    {
        String target = (String)listToAddVariables.getSelectedValue();
        if(target == null)
            return;
        // removeElement matches by equals and drops the first equal entry, then the value is
        // appended to the end of the other model.
        listModelToAddVariables.removeElement(target);
        listModelAddedVariables.addElement(target);
        handleListVar();
    }
	
	private void handleListAddedVariables()
    {
        String target = (String)listAddedVariables.getSelectedValue();
        if(target == null)
            return;
        listModelAddedVariables.removeElement(target);
        listModelToAddVariables.addElement(target);
        handleListVar();
    }
	
	public void handleActionPerformedAddVariables()
    {
        moveTarget(listModelToAddVariables, listModelAddedVariables, listToAddVariables);
    }

    public void handleActionPerformedAddAllVariables()
    {
        moveAllTarget(listModelToAddVariables, listModelAddedVariables);
    }

    public void handleActionPerformedRemoveVariables()
    {
        moveTarget(listModelAddedVariables, listModelToAddVariables, listAddedVariables);
    }

    public void handleActionPerformedRemoveAllVariables()
    {
        moveAllTarget(listModelAddedVariables, listModelToAddVariables);
    }
    /**
     * A selection change in either list re-evaluates all four buttons, since handleListVar reads
     * both lists.
     */
    public void handleValueChanged(ListSelectionEvent event)
    {
        Object target = event.getSource();
        if(target == listToAddVariables)
            handleListVar();
        if(target == listAddedVariables)
            handleListVar();
    }
    
    /**
     * Moves every selected value of list from listSource to the end of listDestination, in
     * selection order. The values are captured before any removal, so shifting indices do not
     * change which entries move, and list must be the JList backed by listSource. Example:
     * selecting $(A) and $(C) in [$(A),$(B),$(C)] leaves [$(B)] and appends $(A),$(C).
     */
    public void moveTarget(DefaultListModel listSource, DefaultListModel listDestination, JList list)
    {
        Object objectsSource[] = list.getSelectedValues();
        for(int i = 0; i < objectsSource.length; i++)
            if(objectsSource[i] != null)
            {
                listSource.removeElement(objectsSource[i]);
                listDestination.addElement(objectsSource[i]);
            }

        handleListVar();
    }

    /**
     * Appends every source entry to the destination in source order, then empties the source. The
     * size is read once before the loop, which holds because the source is not changed until
     * removeAllElements.
     */
    public void moveAllTarget(DefaultListModel listSource, DefaultListModel listDestination)
    {
         
        int size = listSource.getSize();
        for(int i = 0; i < size; i++)
        {
            listDestination.addElement(listSource.getElementAt(i));
        }

        listSource.removeAllElements();
        handleListVar();
    }
    
    /**
     * Rebuilds the available list: the three built-in variables first, then each key of
     * APMEditor.hashVariables wrapped as $(key), skipping any that the set list already holds. Key
     * order follows Hashtable enumeration, which is unsorted. Example: key HOST becomes $(HOST)
     * and is left out if the set list holds $(HOST). It must run after the set list is filled.
     */
    private void makeVariablePanels()
	{
    	
    	
    	Hashtable hashVariables = APMEditor.hashVariables;
    	
		Vector vSource = new Vector();
		for (Enumeration e = hashVariables.keys(); e.hasMoreElements();)
		{
			String key = (String) e.nextElement();
			vSource.addElement(key);
		}
		listModelToAddVariables.clear();
		
		if (!listModelAddedVariables.contains("$(TARGET_LIST)"))
			listModelToAddVariables.addElement("$(TARGET_LIST)");
		
		if (!listModelAddedVariables.contains("$(DEPOT_LIST)"))
			listModelToAddVariables.addElement("$(DEPOT_LIST)");
		
		if (!listModelAddedVariables.contains("$(ORIGINATOR)"))
			listModelToAddVariables.addElement("$(ORIGINATOR)");
		
		for (Enumeration eSource = vSource.elements(); eSource.hasMoreElements();)
		{
			String nameVariable = (String) eSource.nextElement();
			
			if(!listModelAddedVariables.contains("$("+nameVariable+")"))
				listModelToAddVariables.addElement("$("+nameVariable+")");
		}
	}
    
	public String getDialogType()
	{
		return TARGET_VARIABLES;
	}

	public String getTargetString()
	{
		return targetString;
	}
	/**
	 * data must be a non-null String. StringTokenizer splits on commas, skips empty tokens and
	 * does not trim, so "$(A),,$(B)" gives two entries while "$(A), $(B)" keeps the leading space
	 * in the second. An empty string leaves the set list empty.
	 */
	protected boolean dataToGui(Object data)
	{
		
		this.targetString = (String) data;
		listModelAddedVariables.clear();
		okButton.setDef(true);
		
		StringTokenizer st = new StringTokenizer(this.targetString,",");
		while (st.hasMoreTokens())
		{
			listModelAddedVariables.addElement(st.nextToken());
		}
		// Runs after the set list is filled so already-set variables are kept out of the available
		// list. handleListVar then sets the buttons to match both lists.
		makeVariablePanels();
		okButton.setEnabled(true);
		handleListVar();
		return false;
	}
	
	/**
	 * Joins the set list with commas, so [$(A),$(B)] becomes "$(A),$(B)". An empty list yields the
	 * empty string without any length check. The method returns true only when the joined text
	 * exceeds the limit.
	 */
	protected boolean guiToData(Object data)
	{
		this.targetString = (String) data;
		String localTargetString = "";
		
		if (!listModelAddedVariables.isEmpty())
		{
			for (int inx = 0; inx < listModelAddedVariables.size(); inx++)
			{
				String nameVariable = (String) listModelAddedVariables.getElementAt(inx);
				if (inx == 0)
					localTargetString += nameVariable;
				else
					localTargetString += ","  + nameVariable;
			}
			
			// Length is counted in bytes using the platform default charset, so a non-ASCII name
			// may count more than one byte per character. The limit and the actual length are
			// passed as message arguments 0 and 1.
			if (localTargetString.getBytes().length > MaxTargetSpecLen)
			{
				Object[] args = new Object[] {new Integer(MaxTargetSpecLen), new Integer(localTargetString.getBytes().length)};
				Tool.showMessageDialog(this, MessageFormat.format(TARGET_SPEC_TOO_LONG, args));
				// On this path targetString keeps the data argument rather than the joined text.
				return true;
			}
			
			targetString = localTargetString;
		}
		else
		{
			targetString = "";
		}
		return false;
	}
}
