/*
 * A resizable dialog that edits name/value variables in a two-column table. dataToGui fills the
 * table from a Hashtable and guiToData writes the rows back into it, showing an error dialog and
 * returning true on invalid or duplicate entries. Every table model change, row selection change
 * and column selection change goes through handleTable, which works out whether Add and Remove are
 * enabled and copies the selected row's name into the "Selected variable" field. In editor mode
 * the first three rows hold runtime variables whose names can be neither edited nor removed.
 * getVariable turns the selected name into a "$(name)" reference.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class WDVariablesDialog extends DialogBase implements Constants {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp. \n5698-SWD \n(C)Copyright Example Corp. 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Source of every user-visible string below except the "Selected variable" label; any
     * exception while loading it is caught and printed rather than rethrown.
     */
    private static ResourceBundle nlsResources = null;

    private static ResourceBundle resources = null;

    static {
	try {
	    nlsResources = (ListResourceBundle) ResourceBundle
		    .getBundle(
			    "com.syrerio.apm.util.gui.widget.WidgetNLSResources",
			    Locale.getDefault());
	    resources = (ListResourceBundle) ResourceBundle
		    .getBundle(
			    "com.syrerio.apm.util.gui.widget.WidgetResources",
			    Locale.getDefault());
	} catch (Exception e) {
	    System.out.println("Error loading resources ...");
	    System.out.println(e);
	}
    }

    /**
     * These lookups run during class initialization, after the static block above, so they depend
     * on that block having loaded nlsResources.
     */
    private static final String WD_VARIABLES_VARIABLES = nlsResources
	    .getString("WDVariablesVariables");
    private static final String WD_VARIABLES_ADD = nlsResources
	    .getString("WDVariablesAdd");
    private static final String WD_VARIABLES_REMOVE = nlsResources
	    .getString("WDVariablesRemove");
    private static final String WD_VARIABLES_NAME = nlsResources
	    .getString("WDVariablesName");
    private static final String WD_VARIABLES_VALUE = nlsResources
	    .getString("WDVariablesValue");

    private static final String CALCULATE_AT_RUNTIME = nlsResources
	    .getString("CalculateAtRuntime");
    private static final String VARIABLE_VALUES_INCORRECT = nlsResources
	    .getString("VariableValuesIncorrect");
    private static final String VARIABLE_NAME_INCORRECT = nlsResources
	    .getString("VariableNameIncorrect");
    private static final String VARIABLE_NAME_DUPLICATE = nlsResources
	    .getString("VariableNameDuplicate");

    /**
     * The name-column label doubles as that column's identifier, which
     * preparePanelDefinitionVariables uses to look the column up.
     */
    private final static String[] COLUMN_LABELS = { WD_VARIABLES_NAME,
	    WD_VARIABLES_VALUE };

    private JTextField textMessage;

    /**
     * Holds the name of the selected row, filled by handleTable and read by getVariable.
     */
    private JTextField textVar;

    private JTable table;

    private DefaultTableModel tableModel;

    private JButton buttonAdd;

    private JButton buttonRemove;

    private JScrollPane scrollPane;

    /**
     * One shared instance serves both buttons, and handleActionPerformed tells them apart by event
     * source.
     */
    public class ActionAdapter implements ActionListener {
	public void actionPerformed(ActionEvent event) {
	    handleActionPerformed(event);
	}
    }

    /**
     * Although it extends Thread, it is only passed to SwingUtilities.invokeLater, so run executes
     * on the event dispatch thread after the new row has been added.
     */
    private static class MoveScroll extends Thread {
	private final WDVariablesDialog dialog;

	private MoveScroll(WDVariablesDialog dialog) {
	    this.dialog = dialog;
	}

	/**
	 * Selects the current last row and scrolls to the bottom; if Add skipped adding because the
	 * last row was incomplete, that existing row is selected instead.
	 */
	public void run() {
	    dialog.table.clearSelection();
	    dialog.table.setRowSelectionInterval(
		    dialog.table.getRowCount() - 1, dialog.table.getRowCount() - 1);
	    dialog.scrollPane.getVerticalScrollBar().setValue(
		    dialog.scrollPane.getVerticalScrollBar().getMaximum());
	}
    }

    /**
     * Read when the panel is built, so every constructor assigns it before calling
     * preparePanelDefinitionVariables.
     */
    private boolean showSelected = true;

    /**
     * Assigned only after the panel is built, but the cell-editable override, handleTable and the
     * add/remove/load methods read it at call time, so the later assignment still applies.
     */
    private boolean isEditor = false;

    /**
     * When true, guiToData rejects rows with an empty name or a blank value.
     */
    private boolean fromTextField = false;

    private ActionAdapter actionAdapter = new ActionAdapter();

    /**
     * showSelected is stored before the panel is built so the label and text field get the right
     * visibility.
     */
    public WDVariablesDialog(Frame parent, boolean showSelected) {
	super(parent);
	this.showSelected = showSelected;

	setTitle(WD_VARIABLES_VARIABLES);
	setResizable(true);

	JPanel panel = preparePanelDefinitionVariables();
	super.getCenterPanel().setLayout(new BorderLayout());
	super.getCenterPanel().add("Center", panel);
	pack();
    }

    public WDVariablesDialog(boolean showSelected) {
	this.showSelected = showSelected;

	setTitle(WD_VARIABLES_VARIABLES);
	setResizable(true);

	JPanel panel = preparePanelDefinitionVariables();
	super.getCenterPanel().setLayout(new BorderLayout());
	super.getCenterPanel().add("Center", panel);
	pack();
    }

    /**
     * Editor-mode variant; isEditor is set after the panel exists, which is fine since it is only
     * read when events or data arrive.
     */
    public WDVariablesDialog(Frame parent, boolean showSelected,
	    boolean isEditor) {
	this(parent, showSelected);
	this.isEditor = isEditor;
    }

    public WDVariablesDialog(boolean showSelected, boolean isEditor) {
	this(showSelected);
	this.isEditor = isEditor;

    }

    public WDVariablesDialog(Frame parent, boolean showSelected,
	    boolean isEditor, boolean fromTextField) {
	this(parent, showSelected, isEditor);
	this.fromTextField = fromTextField;
    }

    /**
     * Creates a new table model and table each time it is called, replacing the fields that all
     * the other methods use.
     */
    public JPanel preparePanelDefinitionVariables() {
	JPanel panel = new JPanel();
	panel.setBorder(new EmptyBorder(4, 4, 4, 4));
	panel.setLayout(new GridBagLayout());

	tableModel = new DefaultTableModel(COLUMN_LABELS, 0);

	Tool.addToGridBagLayout(panel, new WDHeading(WD_VARIABLES_VARIABLES),
		0, 0, 0, 1, 2,
		GridBagConstraints.NORTHWEST, 1, 0, 10,
		5, 0, 5);

	// in editor mode the first three rows hold the runtime variables,
	// whose names cannot be changed
	table = new JTable(tableModel) {
	    // Only the name column of rows 0 to 2 is locked, and only in editor mode; for example
	    // (1,0) is read-only but (1,1) stays editable.
	    public boolean isCellEditable(int row, int col) {
		if (isEditor && col == 0)
		    if (row == 0 || row == 1 || row == 2)
			return false;
		return true;
	    }
	};

	table.setRowHeight(20);
	// The column's own header renderer is normally null, so the table header's default renderer is
	// used; its height is set to 20 to match the row height.
	DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table
		.getColumn(WD_VARIABLES_NAME).getHeaderRenderer();
	if (renderer == null)
	    renderer = (DefaultTableCellRenderer) table.getTableHeader()
		    .getDefaultRenderer();
	renderer.setPreferredSize(new Dimension(renderer.getPreferredSize().width,
		20));

	// Edits, row selection and column selection all call handleTable so the button states and
	// selected-name field stay current.
	table.getModel().addTableModelListener(new TableModelListener() {
	    public void tableChanged(TableModelEvent e) {
		handleTable();
	    }
	});

	table.getSelectionModel().addListSelectionListener(
		new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {
			handleTable();
		    }
		});

	table.getColumnModel().addColumnModelListener(
		new TableColumnModelListener() {
		    public void columnAdded(TableColumnModelEvent e) {
		    }

		    public void columnMarginChanged(ChangeEvent e) {
		    }

		    public void columnMoved(TableColumnModelEvent e) {
		    }

		    public void columnRemoved(TableColumnModelEvent e) {
		    }

		    public void columnSelectionChanged(ListSelectionEvent e) {
			handleTable();
		    }
		});

	// The name column is doubled first and the value column is then set to twice that new width;
	// from a width of 75 that gives 150 and 300.
	table.getColumnModel().getColumn(0).setPreferredWidth(
		table.getColumnModel().getColumn(0).getPreferredWidth() * 2);
	table.getColumnModel().getColumn(1).setPreferredWidth(
		table.getColumnModel().getColumn(0).getPreferredWidth() * 2);

	JPanel temp = new JPanel(new BorderLayout());

	scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	// Preferred, minimum and maximum are all set, so the table area stays at 450x150 when the
	// dialog is resized.
	scrollPane.setPreferredSize(new Dimension(450, 150));
	scrollPane.setMinimumSize(new Dimension(450, 150));
	scrollPane.setMaximumSize(new Dimension(450, 150));
	temp.add(scrollPane);
	temp.setOpaque(true);
	temp.setBackground(Color.white);

	Tool.addToGridBagLayout(panel, temp, 0, 1, 0, 1, 1,
		GridBagConstraints.NORTH, 1, 1, 15, 20, 0, 20);

	buttonAdd = new JButton(WD_VARIABLES_ADD);
	Tool.addToGridBagLayout(panel, buttonAdd, 0, 2, 1, 1, 0,
		GridBagConstraints.NORTHWEST, 0, 0, 5, 20, 0, 5);
	buttonAdd.addActionListener(actionAdapter);

	buttonRemove = new JButton(WD_VARIABLES_REMOVE);
	Tool.addToGridBagLayout(panel, buttonRemove, 1, 2, 1, 1, 0,
		GridBagConstraints.NORTHWEST, 0, 0, 5, 0, 0, 20);
	buttonRemove.addActionListener(actionAdapter);

	// The label and text field are hidden when showSelected is false, but textVar is still filled
	// by handleTable.
	JLabel label = new JLabel("Selected variable");
	Tool.addToGridBagLayout(panel, label, 0, 3, 1, 1, 0,
		GridBagConstraints.NORTHWEST, 0, 0, 10, 20, 0, 0);
	label.setVisible(showSelected);

	textVar = new JTextField();
	Tool.addToGridBagLayout(panel, textVar, 1, 3, 1, 1, 2,
		GridBagConstraints.NORTHWEST, 1, 1, 5, 10, 0, 20);
	textVar.setVisible(showSelected);

	return panel;
    }

    public void handleActionPerformed(ActionEvent e) {
	Object source = e.getSource();

	if (source == buttonAdd) {
	    handleActionPerformedVarAdd();
	}

	if (source == buttonRemove) {
	    handleActionPerformedVarRemove();
	}
    }

    /**
     * Stopping the editor first commits any text being typed, so the last-row check sees the
     * current value.
     */
    public void handleActionPerformedVarAdd() {
	if (table.isEditing())
	    table.getCellEditor().stopCellEditing();
	Vector temp = new Vector();
	int rows = tableModel.getRowCount();
	if (rows == 0) {
	    temp.addElement("");
	    temp.addElement("");
	    this.tableModel.addRow(temp);
	    table.repaint();
	} else {
	    // A new blank row is added only when the last row has both a name and a value; with
	    // ("A","") as the last row nothing is added.
	    if ((!tableModel.getValueAt(rows - 1, 0).equals(""))
		    && (!tableModel.getValueAt(rows - 1, 1).equals(""))) {
		temp.addElement("");
		temp.addElement("");
		this.tableModel.addRow(temp);
		table.repaint();
	    }
	}

	SwingUtilities.invokeLater(new MoveScroll(this));
    }

    /**
     * getSelectedRow returns the lowest selected index, so in editor mode any selection that
     * includes row 0, 1 or 2 cancels the whole removal.
     */
    public void handleActionPerformedVarRemove() {
	if (table.isEditing())
	    table.getCellEditor().stopCellEditing();
	if (isEditor)
	    if (table.getSelectedRow() == 0
		    || table.getSelectedRow() == 1
		    || table.getSelectedRow() == 2)
		return;
	int selections[] = table.getSelectedRows();
	// Selected indices are ascending, so removing from the highest down keeps the lower indices
	// valid; for {2,5}, row 5 is removed before row 2.
	for (int i = table.getSelectedRowCount(); i > 0; i--) {
	    tableModel.removeRow(selections[i - 1]);
	}
	buttonRemove.setEnabled(false);
    }

    /**
     * Both buttons start disabled and are enabled again only when their conditions hold.
     */
    public void handleTable() {
	this.buttonRemove.setEnabled(false);
	this.buttonAdd.setEnabled(false);
	if (isEditor) {
	    // In editor mode Remove is enabled only when some row is selected and the first selected
	    // row is not one of the three runtime rows.
	    for (int i = 0; i < table.getRowCount(); i++)
		if (table.isRowSelected(i)) {
		    if (table.getSelectedRow() == 0
			    || table.getSelectedRow() == 1
			    || table.getSelectedRow() == 2)
			break;
		    this.buttonRemove.setEnabled(true);
		    break;
		}
	} else
	    if (table.getSelectedRowCount() > 0)
		this.buttonRemove.setEnabled(true);
	// Add is enabled when the table is empty or when the last row has a non-null, non-empty name
	// and value, matching the rule in handleActionPerformedVarAdd.
	if (table.getRowCount() == 0) {
	    this.buttonAdd.setEnabled(true);
	    return;
	}
	// These early returns also leave textVar unchanged while the last row is incomplete.
	if (tableModel.getValueAt(table.getRowCount() - 1, 1) == null)
	    return;
	if (tableModel.getValueAt(table.getRowCount() - 1, 1).equals(""))
	    return;
	if (tableModel.getValueAt(table.getRowCount() - 1, 0) == null)
	    return;
	if (tableModel.getValueAt(table.getRowCount() - 1, 0).equals(""))
	    return;
	this.buttonAdd.setEnabled(true);
	// Clears the field when nothing is selected or when the selection points past the last row,
	// which can happen while rows are being removed.
	if ((table.getSelectedRow() == -1)
		|| (tableModel.getRowCount() <= table.getSelectedRow())) {
	    textVar.setText("");
	    return;
	}
	if ((table.getSelectedRow() == -1)
		|| (tableModel.getValueAt(table.getSelectedRow(), 0) == null))
	    return;
	textVar.setText((String) tableModel
		.getValueAt(table.getSelectedRow(), 0));
	return;
    }

    /**
     * An empty field yields an empty string; otherwise "HOME" becomes "$(HOME)".
     */
    public String getVariable() {
	if (textVar.getText().equals(""))
	    return "";
	StringBuffer b = new StringBuffer();
	b.append("$(").append(textVar.getText()).append(")");
	return b.toString();
    }

    /**
     * Expects a Hashtable of String names to String values, clears the table and rebuilds it; it
     * always returns false.
     */
    public boolean dataToGui(Object data) {
	Hashtable variables = (Hashtable) data;
	tableModel.setNumRows(0);
	// Editor mode first adds the three runtime rows (always rows 0 to 2, which the lock rules rely
	// on), then a CONCURRENT_LOGIN row with "T" when the data has no such key.
	if (isEditor) {
	    Vector v = new Vector();
	    v.addElement("TARGET_LIST");
	    v.addElement(CALCULATE_AT_RUNTIME);
	    Vector v1 = new Vector();
	    v1.addElement("DEPOT_LIST");
	    v1.addElement(CALCULATE_AT_RUNTIME);
	    Vector v2 = new Vector();
	    v2.addElement("ORIGINATOR");
	    v2.addElement(CALCULATE_AT_RUNTIME);
	    tableModel.addRow(v);
	    tableModel.addRow(v1);
	    tableModel.addRow(v2);
	    if (!variables.containsKey("CONCURRENT_LOGIN")) {
		Vector v3 = new Vector();
		v3.addElement("CONCURRENT_LOGIN");
		v3.addElement("T");
		tableModel.addRow(v3);
	    }
	}
	// Hashtable enumeration order is unspecified, so the user rows can appear in any order.
	for (Enumeration e = variables.keys(); e.hasMoreElements();) {
	    String name = (String) e.nextElement();
	    String val = (String) variables.get(name);
	    Vector temp = new Vector();
	    // In editor mode the runtime names, and the percent-wrapped forms of two of them, are
	    // skipped because the fixed rows above already represent them.
	    if (isEditor)
		if (name.equals("TARGET_LIST") || name.equals("DEPOT_LIST")
			|| name.equals("ORIGINATOR")
			|| name.equals("%TARGET_LIST%")
			|| name.equals("%DEPOT_LIST%"))
		    continue;
	    temp.addElement(name);
	    temp.addElement(val);
	    this.tableModel.addRow(temp);
	}
	// The first row is selected before handleTable runs so the buttons and the selected-name field
	// reflect it.
	if (tableModel.getRowCount() != 0) {
	    table.setRowSelectionInterval(0, 0);
	    buttonRemove.setEnabled(true);
	} else
	    buttonRemove.setEnabled(false);
	handleTable();
	return false;
    }

    /**
     * Returns true when an error dialog was shown and false on success. The map is cleared first,
     * so after an error it holds only the rows read before the bad one.
     */
    public boolean guiToData(Object data) {
	if (table.isEditing())
	    table.getCellEditor().stopCellEditing();
	Hashtable variables = (Hashtable) data;
	variables.clear();
	Vector value = this.tableModel.getDataVector();
	for (int i = 0; i < value.size(); i++) {
	    Vector v = (Vector) value.elementAt(i);
	    String name = (String) v.elementAt(0);
	    // The runtime names are skipped in every mode and regardless of case, so they never reach
	    // the map.
	    if (name.equalsIgnoreCase("TARGET_LIST")
		    || name.equalsIgnoreCase("ORIGINATOR")
		    || name.equalsIgnoreCase("DEPOT_LIST"))
		continue;
	    String val = (String) v.elementAt(1);
	    if (fromTextField)
		if (name.equals("") || val.equals("") || val.trim().equals("")) {
		    Tool
			    .showErrorDialog(this, VARIABLE_VALUES_INCORRECT);
		    return true;
		}
	    // A second row with the same name, such as ("A","1") then ("A","2"), is reported as a
	    // duplicate.
	    if (variables.containsKey(name)) {
		Tool.showErrorDialog(this, new StringBuffer().append(
			VARIABLE_VALUES_INCORRECT).append("\n").append(
			VARIABLE_NAME_DUPLICATE).toString());
		return true;
	    }
	    variables.put(name, val);
	}
	return false;
    }

}
