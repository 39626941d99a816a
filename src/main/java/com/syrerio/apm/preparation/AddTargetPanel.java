/*
 * Lets a user build two lists of target specifications, included and excluded, for an activity or
 * a plan. Each list is a SpecTable whose rows pair a display type and a targets string with a
 * hidden specification code. All six buttons send their events through one listener to both
 * tables, and only the table that owns the clicked button reacts; insert and modify open the
 * dialog for the row's code through editTargets. dataToGui fills the tables and the resource-type
 * combo from a TargetsSpecs, and guiToData builds a new TargetsSpecs from them, which is then read
 * with getTargetsSpecs. The computation checkbox is read and set only through getTargetsComp and
 * setTargetsComp.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Panel where the targets of an activity or a plan are given: a list of included and a list of
 * excluded target specifications, each made with the target dialog of its selection type (list,
 * file, inventory query, group, report, variables, directory query, pristine), the target type
 * for browsing, and whether the targets are resolved at activity execution ("a") or at plan
 * submission ("p").
 */
public class AddTargetPanel extends JPanel implements Constants {

    /**
     * Owner of the target dialogs opened from this panel.
     */
    public static Frame frame;

    private static ResourceBundle nlsResources = null;

    static {
        try {
            // Any failure while loading the bundle is caught here and only printed.
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    /**
     * These initializers run after the static block above, because static initializers run in
     * textual order, so the bundle has already been loaded when they read from it.
     */
    private static final String TARGET_LABEL = " " + nlsResources.getString("TargetLabel");
    private static final String TARGET_TYPES = " " + nlsResources.getString("TargetTypes");
    private static final String TARGET_INCLUDED = " " + nlsResources.getString("TargetIncluded");
    private static final String TARGET_EXCLUDED = " " + nlsResources.getString("TargetExcluded");
    private static final String TARGET_COMPUTATION = " " + nlsResources.getString("TargetComputation");
    private static final String HEADER_TYPE = nlsResources.getString("HeaderType");
    private static final String HEADER_TARGETS = nlsResources.getString("HeaderTargets");
    private static final String INSERT = nlsResources.getString("InsertButton");
    private static final String MODIFY = nlsResources.getString("ModifyButton");
    private static final String REMOVE = nlsResources.getString("RemoveButton");

    /**
     * The selection types, with the database code of the specification each one makes.
     */
    private static final String[] SPEC_TYPES = {
        " " + nlsResources.getString("TargetList"), " " + nlsResources.getString("TargetFile"),
        " " + nlsResources.getString("TargetInventory"), " " + nlsResources.getString("TargetProfile"),
        " " + nlsResources.getString("TargetQueryLibrary"), " " + nlsResources.getString("TargetVariables"),
        " " + nlsResources.getString("TargetDirectoryLibrary"), " " + nlsResources.getString("TargetPristine") };
    /**
     * Parallel to SPEC_TYPES: combo index i maps to SPEC_CODES[i], so picking the third entry
     * gives INV_QUERY_DB; both arrays must keep the same order and length.
     */
    private static final char[] SPEC_CODES = {
        TargetsSpecs.LIST_DB, TargetsSpecs.FILE_DB, TargetsSpecs.INV_QUERY_DB, TargetsSpecs.PROFILE_DB,
        TargetsSpecs.QUERY_LIBRARY_DB, TargetsSpecs.VARIABLE_DB, TargetsSpecs.LDAP_DB, TargetsSpecs.PRISTINE_DB };

    /**
     * The target types for browsing, in the order of the properties dialog, with their codes.
     */
    private static final String[] RESOURCE_TYPES = {
        " " + nlsResources.getString("Endpoint"), " " + nlsResources.getString("Device"),
        " " + nlsResources.getString("User"), " " + nlsResources.getString("ManagedNode"),
        " " + nlsResources.getString("Unknown") };
    /**
     * Parallel to RESOURCE_TYPES, indexed by the selected position of comboResourceType.
     */
    private static final int[] RESOURCE_CODES = {
        TargetsSpecs.ENDPOINT, TargetsSpecs.DEVICE, TargetsSpecs.USER, TargetsSpecs.MANAGED_NODE, TargetsSpecs.UNKNOWN };

    /**
     * One listener shared by the insert, modify and remove buttons of both tables.
     */
    private ActionListener actionAdapter = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    };

    /**
     * Passed to the target dialogs, wrapped as a Boolean.
     */
    private boolean isEditor;
    private JComboBox comboSpecType;
    private JComboBox comboResourceType;
    private JCheckBox checkComputation;
    private SpecTable included;
    private SpecTable excluded;
    /**
     * The specifications last shown or built; dataToGui and guiToData replace this object, and the
     * tables never change it in place.
     */
    private TargetsSpecs targetsSpecs = new TargetsSpecs();

    /**
     * One list of specifications: a table of type and targets, with the hidden code of each row.
     */
    private class SpecTable {
        /**
         * Cells are read-only, so rows change only through the buttons and dialogs, which keeps
         * them aligned with codes.
         */
        DefaultTableModel model = new DefaultTableModel(new Object[] { HEADER_TYPE, HEADER_TARGETS }, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        /**
         * One Character per model row at the same index; addTo and modify read the code from here,
         * not from the display column.
         */
        Vector codes = new Vector();
        JTable table = new JTable(model);
        JButton insert = new JButton(INSERT);
        JButton modify = new JButton(MODIFY);
        JButton remove = new JButton(REMOVE);

        /**
         * Registers actionAdapter on the buttons, so it must be called only once per table, or
         * each click is handled twice.
         */
        JPanel preparePanel(String heading) {
            JPanel panel = new JPanel(new GridBagLayout());
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table.setPreferredScrollableViewportSize(new Dimension(500, 90));
            Tool.addToGridBagLayout(panel, new WDHeading(heading), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, 0, 0, 10, 5, 0, 5);
            Tool.addToGridBagLayout(panel, new JScrollPane(table), 0, 1, 1, 3, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, 1, 1, 5, 20, 0, 5);
            JButton[] buttons = { insert, modify, remove };
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].addActionListener(actionAdapter);
                Tool.addToGridBagLayout(panel, buttons[i], 1, 1 + i, 1, 1, GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.NORTH, 0, 0, 5, 5, 0, 20);
            }
            return panel;
        }

        /**
         * An unknown code is shown under the first type name, but the stored code stays unchanged.
         */
        void add(char code, String targets) {
            codes.addElement(new Character(code));
            model.addRow(new Object[] { SPEC_TYPES[indexOf(code)], targets });
        }

        void clear() {
            codes.removeAllElements();
            model.setRowCount(0);
        }

        /**
         * Clears the table first, so calling dataToGui again replaces the rows instead of
         * appending to them.
         */
        void fill(Vector specs) {
            clear();
            for (Enumeration e = specs.elements(); e.hasMoreElements();) {
                SingleTargetsSpec spec = (SingleTargetsSpec) e.nextElement();
                add(spec.getDBCode(), spec.getSpecString());
            }
        }

        /**
         * Rebuilds each row as a specification from its code and targets string; rows for which
         * targetSpecFromDBCode returns null are dropped.
         */
        void addTo(TargetsSpecs specs, char use) {
            for (int i = 0; i < model.getRowCount(); i++) {
                SingleTargetsSpec spec = TargetsSpecs.targetSpecFromDBCode(((Character) codes.elementAt(i)).charValue(),
                    (String) model.getValueAt(i, 1));
                if (spec != null)
                    specs.addSingleTargetsSpec(spec, use);
            }
        }

        /**
         * Called for every button event of both tables; the source is compared by identity with
         * this table's buttons. Modify and remove do nothing when no row is selected (row -1).
         */
        void handle(Object source) {
            int row = table.getSelectedRow();
            if (source == insert) {
                // Insert uses the type selected in the combo, whereas modify uses the code stored
                // for the row.
                char code = SPEC_CODES[comboSpecType.getSelectedIndex()];
                String targets = editTargets(code, "");
                // A cancelled dialog (null) or empty text adds no row; likewise a modify cannot
                // empty a row, which can only be removed.
                if (targets != null && targets.length() > 0)
                    add(code, targets);
            } else if (source == modify && row != -1) {
                String targets = editTargets(((Character) codes.elementAt(row)).charValue(), (String) model.getValueAt(row, 1));
                if (targets != null && targets.length() > 0)
                    model.setValueAt(targets, row, 1);
            } else if (source == remove && row != -1) {
                // Removes the entry from codes and from the model at the same index to keep them
                // aligned.
                codes.removeElementAt(row);
                model.removeRow(row);
            }
        }
    }

    /**
     * @param f the frame owning the target dialogs
     * @param enabled whether the panel's components can be used
     * @param isEditor whether the target dialogs offer the editor's variables
     */
    public AddTargetPanel(Frame f, boolean enabled, boolean isEditor) {
        // The field is static, so each new panel replaces the dialog owner for all instances.
        frame = f;
        this.isEditor = isEditor;
        setLayout(new GridBagLayout());
        setBorder(new EmptyBorder(4, 4, 4, 4));

        Tool.addToGridBagLayout(this, new JLabel(TARGET_LABEL), 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
            0, 0, 10, 20, 0, 5);
        comboSpecType = new JComboBox(SPEC_TYPES);
        Tool.addToGridBagLayout(this, comboSpecType, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1,
            0, 10, 5, 0, 20);
        Tool.addToGridBagLayout(this, new JLabel(TARGET_TYPES), 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
            0, 0, 10, 20, 0, 5);
        comboResourceType = new JComboBox(RESOURCE_TYPES);
        Tool.addToGridBagLayout(this, comboResourceType, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
            1, 0, 10, 5, 0, 20);

        // The included list goes in grid row 2 and the excluded list in grid row 3.
        included = new SpecTable();
        excluded = new SpecTable();
        Tool.addToGridBagLayout(this, included.preparePanel(TARGET_INCLUDED), 0, 2, 0, 1, GridBagConstraints.BOTH,
            GridBagConstraints.NORTHWEST, 1, 1, 10, 0, 0, 0);
        Tool.addToGridBagLayout(this, excluded.preparePanel(TARGET_EXCLUDED), 0, 3, 0, 1, GridBagConstraints.BOTH,
            GridBagConstraints.NORTHWEST, 1, 1, 10, 0, 0, 0);

        checkComputation = new JCheckBox(TARGET_COMPUTATION);
        Tool.addToGridBagLayout(this, checkComputation, 0, 4, 0, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0,
            10, 20, 0, 5);
        // Called last so that it reaches every component added above.
        Tool.setEnabledForContainer(this, enabled);
    }

    /**
     * Returns 0 when the code is not found, so the first type is used as a fallback.
     */
    private static int indexOf(char code) {
        for (int i = 0; i < SPEC_CODES.length; i++)
            if (SPEC_CODES[i] == code)
                return i;
        return 0;
    }

    /**
     * Both tables see every event; only the table owning the source button acts on it.
     */
    private void handleActionPerformed(ActionEvent e) {
        included.handle(e.getSource());
        excluded.handle(e.getSource());
    }

    /**
     * Opens the target dialog of the code on the given targets; returns the targets it gives back,
     * or null when it is cancelled.
     */
    private String editTargets(char code, String targets) {
        // The variables dialog is the only one built without this flag.
        Boolean editor = new Boolean(isEditor);
        TargetInterface dialog;
        // LIST_DB and any unmatched code fall through to the list dialog.
        switch (code) {
            case TargetsSpecs.FILE_DB:
                dialog = new TargetFileDialog(editor);
                break;
            case TargetsSpecs.INV_QUERY_DB:
                dialog = new TargetSqlDialog(editor);
                break;
            case TargetsSpecs.PROFILE_DB:
                dialog = new TargetProfileDialog(editor);
                break;
            case TargetsSpecs.QUERY_LIBRARY_DB:
                dialog = new TargetLibraryDialog(editor);
                break;
            case TargetsSpecs.VARIABLE_DB:
                dialog = new TargetVariablesDialog();
                break;
            case TargetsSpecs.LDAP_DB:
                dialog = new TargetDirectoryDialog(editor);
                break;
            case TargetsSpecs.PRISTINE_DB:
                dialog = new TargetPristineDialog(editor);
                break;
            default:
                dialog = new TargetListDialog(editor);
        }
        dialog.setData(targets);
        // The target type comes from the current combo selection, not from the stored
        // specification.
        dialog.setTargetType(RESOURCE_CODES[comboResourceType.getSelectedIndex()]);
        dialog.show();
        // A dialog that reports no change yields null, which leaves the table unchanged.
        return dialog.isChanged() ? dialog.getTargetString() : null;
    }

    /**
     * Shows the specifications of an ActivityData or of a TargetsSpecs.
     */
    public boolean dataToGui(Object data) {
        // Data that is not an ActivityData is cast to TargetsSpecs, so any other type throws
        // ClassCastException. Null data gives null specs, which are replaced by an empty
        // TargetsSpecs.
        TargetsSpecs specs = (data instanceof ActivityData) ? ((ActivityData) data).getTargetsSpecs() : (TargetsSpecs) data;
        targetsSpecs = (specs == null) ? new TargetsSpecs() : specs;
        included.fill(targetsSpecs.getInclTargetsSpecs());
        excluded.fill(targetsSpecs.getExclTargetsSpecs());
        // If no resource code matches, the combo keeps its previous selection.
        for (int i = 0; i < RESOURCE_CODES.length; i++)
            if (RESOURCE_CODES[i] == targetsSpecs.getTargetResourceType())
                comboResourceType.setSelectedIndex(i);
        return false;
    }

    /**
     * Builds the specifications shown, read back with getTargetsSpecs.
     */
    public boolean guiToData(Object data) {
        // The data argument is ignored; a fresh object ensures that earlier rows do not pile up
        // across calls.
        targetsSpecs = new TargetsSpecs();
        included.addTo(targetsSpecs, TargetsSpecs.INCLUDE_USE);
        excluded.addTo(targetsSpecs, TargetsSpecs.EXCLUDE_USE);
        targetsSpecs.setTargetResourceType(RESOURCE_CODES[comboResourceType.getSelectedIndex()]);
        return false;
    }

    /**
     * The target names of a comma separated text, trimmed, empty ones left out.
     */
    public static Vector getTargets(String text) {
        // For example, "a,, b , " gives the tokens "a", " b " and " ", which become ["a", "b"].
        Vector targets = new Vector();
        StringTokenizer st = new StringTokenizer(text, ",");
        while (st.hasMoreTokens()) {
            String target = st.nextToken().trim();
            if (target.length() > 0)
                targets.addElement(target);
        }
        return targets;
    }

    public TargetsSpecs getTargetsSpecs() {
        return targetsSpecs;
    }

    public void setTargetsComp(String targetsComp) {
        // Only ACTIVITY_EXECUTION checks the box; any other value, including null, clears it.
        checkComputation.setSelected(TargetsSpecs.ACTIVITY_EXECUTION.equals(targetsComp));
    }

    public String getTargetsComp() {
        // Any value other than ACTIVITY_EXECUTION therefore comes back as PLAN_SUBMISSION.
        return checkComputation.isSelected() ? TargetsSpecs.ACTIVITY_EXECUTION : TargetsSpecs.PLAN_SUBMISSION;
    }
}
