/*
 * Builds a Swing panel that edits a two-column list of software dependencies: a name column and a
 * type column whose choices are the PREREQ and EXREQ texts. The static block loads both column
 * labels and both type values from a resource bundle before any instance exists. The constructor
 * builds the table, its cell editors and the add and remove buttons, and wires both buttons to one
 * shared listener. Each button press goes through handleActionPerformed, which commits any edit in
 * progress before the table model is read or changed.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextFieldChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/** Panel for specifying software dependencies.<br>
  * The panel is divided in sections:<br>
  * - a JTable with two columns: one text column for names and one select column for type
  * - two buttons: one for adding, one for removing selected rows<br>
  * Constraints are:<br>
  * - a new row is only added when the last row has both columns filled in<br>
  * - the second column may contain only values PREREQ or EXREQ
  * Constructor arguments are:<br>
  * - frame: frame to be used by the name chooser
  * - isContainer: flag if the table cells shall be editable<br>
  */
public class PanelSoftwareDependencies extends JPanel implements Constants {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Replaced by the constructor argument before setComboBoxValues passes it to the name chooser,
     * so the editor never sees this default Frame.
     */
    public Frame frame           = new Frame();
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources    = null;

    private static final String PREREQ                              ;
    private static final String EXREQ                               ;

    private static final String SOFTWARE_DEPENDENCIES               ;
    private static final String SOFTWARE_DEPENDENCIES_NAME          ;
    private static final String SOFTWARE_DEPENDENCIES_TYPE          ;
    private static final String SOFTWARE_DEPENDENCIES_ADD           ;
    private static final String SOFTWARE_DEPENDENCIES_REMOVE        ;

    /**
     * Used both as the model's column identifiers and as header text; the name entry must match
     * exactly for table.getColumn in preparePanelVariables to find the column.
     */
    private static final String COLUMN_LABELS[]                     ;

    private static final String TYPE[]                              ;

    public DefaultTableModel tableModel                    ;
    public JTable table                                    ;

    public JButton           buttonVarAdd                  ;
    public JButton           buttonVarRemove               ;
    /**
     * One listener instance serves both buttons; handleActionPerformed tells them apart by event
     * source.
     */
    private ActionAdapter    actionAdapter                 = new ActionAdapter();
    /**
     * Read by preparePanelVariables while the table is built, so it must be set before that call.
     */
    private boolean enableContainer     = false;

    static {
        try {
            nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault());
            resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources", Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
        // The labels get a leading space for display; PREREQ and EXREQ get none, so the type cells
        // hold exactly the combo box strings.
        SOFTWARE_DEPENDENCIES        =  " " + nlsResources.getString("SoftwareDependencies");
        SOFTWARE_DEPENDENCIES_NAME   =  " " + nlsResources.getString("SoftwareDependenciesName");
        SOFTWARE_DEPENDENCIES_TYPE   =  " " + nlsResources.getString("SoftwareDependenciesType");
        SOFTWARE_DEPENDENCIES_ADD    =  " " + nlsResources.getString("SoftwareDependenciesAdd");
        SOFTWARE_DEPENDENCIES_REMOVE =  " " + nlsResources.getString("SoftwareDependenciesRemove");

        PREREQ                       =  nlsResources.getString("PREREQ");
        EXREQ                        =  nlsResources.getString("EXREQ");

        COLUMN_LABELS = new String[] {
            SOFTWARE_DEPENDENCIES_NAME     ,
            SOFTWARE_DEPENDENCIES_TYPE
        };

        TYPE = new String[] {
            PREREQ                                          ,
            EXREQ
        };
    }

    /** Create a new dependencies panel.
      * @param frame frame to be used by the name chooser
      * @param isContainer flag if the table cells shall be editable
      */
    public PanelSoftwareDependencies(Frame frame, boolean isContainer) {
        // Both fields must be assigned before preparePanelVariables runs, since it reads them to
        // choose the table variant and to build the name editor.
        this.frame = frame;
        this.enableContainer = isContainer;
        setLayout(new BorderLayout());
        add("Center", preparePanelVariables());
    }

    /** Builds the panel with the dependency table and its buttons. */
    private JPanel preparePanelVariables() {
        JPanel panelVar = new JPanel();
        panelVar.setBorder(new EmptyBorder(4, 4, 4, 4));
        panelVar.setLayout(new GridBagLayout());

        tableModel = new DefaultTableModel(COLUMN_LABELS, 0);

        Tool.addToGridBagLayout(panelVar, new WDHeading(SOFTWARE_DEPENDENCIES), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 5, 0, 5);

        // When cells are not editable, the overridden isCellEditable refuses every cell, so the
        // editors installed by setComboBoxValues never start.
        if (!enableContainer) {
            // read-only table
            table = new JTable(tableModel) {
                @Override public boolean isCellEditable(int row, int column) {
                    return false;
                }
             };
        } else {
                table = new JTable(tableModel);
        }
        table.setRowHeight(20);

        // A column has no header renderer of its own unless one is set, so this usually falls back
        // to the header's shared default renderer; a height of 20 on that renderer matches the row
        // height for both headers.
        DefaultTableCellRenderer renderer =(DefaultTableCellRenderer) table.getColumn(SOFTWARE_DEPENDENCIES_NAME).getHeaderRenderer();
        if (renderer == null) {
            renderer = (DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer();
            System.out.println("renderer: " + renderer);
        }
        renderer.setPreferredSize(new Dimension(renderer.getPreferredSize().width, 20));

        JPanel panelTable = new JPanel(new BorderLayout());
        JScrollPane scrollPaneTable = new JScrollPane(table,
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPaneTable.setPreferredSize(new Dimension(100, 100));
        scrollPaneTable.setMinimumSize(new Dimension(100, 100));
        scrollPaneTable.setMaximumSize(new Dimension(100, 100));
        panelTable.add(scrollPaneTable);
        panelTable.setOpaque(true);
        panelTable.setBackground(Color.white);
        Tool.addToGridBagLayout(panelVar, panelTable, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTH, 1.0, 1.0, 15, 20, 0, 20);

        // Must run after the table exists, because it installs editors on the table's column model
        // by index 0 and 1.
        setComboBoxValues();

        buttonVarAdd = new JButton(SOFTWARE_DEPENDENCIES_ADD);
        buttonVarAdd.setMinimumSize(new Dimension(95, 23));
        Tool.addToGridBagLayout(panelVar, buttonVarAdd, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20, 0, 5);
        buttonVarAdd.addActionListener(actionAdapter);
        buttonVarRemove = new JButton(SOFTWARE_DEPENDENCIES_REMOVE);
        buttonVarRemove.setMinimumSize(new Dimension(95, 23));
        Tool.addToGridBagLayout(panelVar, buttonVarRemove, 1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 20);
        buttonVarRemove.addActionListener(actionAdapter);
        // Tab is caught here so focus leaves the table rather than moving from cell to cell.
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                ifTabPressedTransferToNextComponent(e);
            }
         });
        return panelVar;
    }

    /** Sets the cell editors: a text chooser for the name column, a combo box for the type column. */
    private void setComboBoxValues() {
        // Index 0 is the name column and index 1 the type column, matching the order of
        // COLUMN_LABELS.
        TableColumn tcVarName = table.getColumnModel().getColumn(0);
        TableColumn tcVarType = table.getColumnModel().getColumn(1);
        WDTextFieldChooser textFieldChooser = new WDTextFieldChooser(frame);
        DefaultCellEditor textEditor = new DefaultCellEditor(textFieldChooser);
        // A single click starts editing instead of the default double click; the combo editor
        // below uses the same setting.
        textEditor.setClickCountToStart(1);
        tcVarName.setCellEditor(textEditor);
        JComboBox comboBoxType = new JComboBox(TYPE);
        DefaultCellEditor comboEditor = new DefaultCellEditor(comboBoxType);
        comboEditor.setClickCountToStart(1);
        tcVarType.setCellEditor(comboEditor);
    }

    public class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /** Action event handler function. */
    public void handleActionPerformed(ActionEvent event) {
        Object obj = event.getSource();
        // Two separate tests: an event from any other source matches neither and is ignored.
        if (obj == buttonVarAdd) {
            handleActionPerformedVarAdd();
        }
        if (obj == buttonVarRemove) {
            handleActionPerformedVarRemove();
        }
    }

    /** Button add variable pressed event handling. */
    public void handleActionPerformedVarAdd() {
        // Stopping the editor first writes the text being typed into the model, so the check of
        // the last row below sees the current value rather than the old empty string.
        if (table.isEditing()) {
            table.editingStopped(new ChangeEvent(table));
        }
        Vector vectData = new Vector();
        int rows = tableModel.getRowCount();
        // With an empty table a blank row is always added and editing opens on its name cell.
        if (rows == 0) {
            vectData.addElement("");
            vectData.addElement("");
            tableModel.addRow(vectData);
            table.editCellAt(0, 0);
            table.repaint();
        } else {
            String c0 = (String)tableModel.getValueAt(rows - 1, 0);
            String c1 = (String)tableModel.getValueAt(rows - 1, 1);
            // A new row is added only when both cells of the last row are non-empty; for example
            // with 3 rows whose last row is name x and type PREREQ, a row is added at index 3 and
            // editing starts at (3, 0), while an empty type refuses the add.
            if (!c0.equals("") && !c1.equals("")) {
                vectData.addElement("");
                vectData.addElement("");
                tableModel.addRow(vectData);
                table.editCellAt(rows, 0);
                table.repaint();
            }
        }
    }

    /** Button remove variables pressed. */
    public void handleActionPerformedVarRemove() {
        // The edit is committed before removal so no editor stays open on a row that is about to
        // vanish.
        if (table.isEditing()) {
            table.editingStopped(new ChangeEvent(table));
        }
        // getSelectedRows gives indices in ascending order, and n equals its length; with no
        // selection the loop below does nothing.
        int rows[] = table.getSelectedRows();
        int n= table.getSelectedRowCount();
        // Rows are removed from the highest index down, because removing a lower row first would
        // shift the later ones; for a selection of 1 and 3, row 3 goes first, then row 1.
        for(int i = n; i > 0; i--)
            tableModel.removeRow(rows[i - 1]);
    }

    /** Standard swing navigation using the tab key. */
    void ifTabPressedTransferToNextComponent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_TAB) {
            // Consuming the event stops the table's own Tab handling before focus moves to the
            // next component.
            event.consume();
            ((JComponent)event.getSource()).transferFocus();
        }
    }
}
