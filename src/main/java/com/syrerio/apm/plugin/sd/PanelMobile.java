/*
 * Builds a Swing panel for mobile distribution settings: a disconnect checkbox, a free-text note,
 * hidden and force-mandatory checkboxes, and a table of escalation rows, each holding a date
 * string and a message. makeDataToGui loads these controls from a SwdDistributionTokens object and
 * makeGuiToData writes them back, so callers load, let the user edit, then save. Every button
 * reports to one shared ActionAdapter, which dispatches by event source to handler methods that
 * open EscalateDialog or AddFromFileDialog and then update the table model or the note. The
 * notificationDateMandatory flag, the hidden checkbox and the enableContainer option together
 * decide which controls are enabled. handleTable recomputes these states on each model or
 * selection change, and handleHidden, handleOptional and handleMandatory recompute them when the
 * mode changes.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDMessageTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Every control field is created by the constructor through preparePanelMDist, so the handlers can
 * use them right after construction; the public fields let the enclosing dialog reach the controls
 * directly.
 */
public
class PanelMobile
        extends JPanel
        implements Constants {

    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 " +
                    "All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static ResourceBundle nlsResources = null;  // resources for localization

    private static ResourceBundle resources = null;

    static {
        // The label constants below read nlsResources in the same class initialization, and static
        // initializers run in textual order, so this block must stay above them.
        try {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources",
                    Locale.getDefault());
            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",
                    Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    //   Localized labels
    private static final String
            MOBILE_SETTINGS = " " + nlsResources.getString("MobileSettings"),
            ENABLE_DISCONNECT = " " + nlsResources.getString("EnableDisconnect"),
            DISTRIBUTION_NOTE = " " + nlsResources.getString("DistributionNote"),
            ADD_FROM_SP = " " + nlsResources.getString("AddFromSp"),
            ADD_FROM_FILE = " " + nlsResources.getString("AddFromFile"),
            HIDDEN = " " + nlsResources.getString("Hidden"),
            MANDATORY_SETTINGS = " " + nlsResources.getString("MandatorySettings"),
            FORCE_MANDATORY = " " + nlsResources.getString("ForceMandatory"),
            ESCALATION_INFO = " " + nlsResources.getString("EscalationInfo"),
            ESCALATE_DATE = " " + nlsResources.getString("EscalateDate"),
            MESSAGE = " " + nlsResources.getString("Message"),
            ADD = " " + nlsResources.getString("Add"),
            REMOVE = " " + nlsResources.getString("Remove"),
            MODIFY = " " + nlsResources.getString("Modify"),
            LOAD_MESSAGE = " " + nlsResources.getString("LoadMessage"),
            ERROR_ADD_MESSAGE = " " + nlsResources.getString("ErrorAddMessage"),
            ERROR_ADD_FROM_SP = " " + nlsResources.getString("ErrorAddFromSP");

    // Column names
    private static final String[] TABLE_INT = {
            ESCALATE_DATE, MESSAGE
    };


    /**
     * Public so that code outside the panel can read or preset the controls; they are assigned
     * while the constructor builds the layout.
     */
    public JTextArea textNote;
    public JCheckBox checkDisconnect;
    public JButton buttonAddFileDist;
    public JButton buttonAddFileMess;
    public JButton buttonAddSP;
    public JButton buttonAdd;
    public JButton buttonRemove;
    public JButton buttonModify;
    public JButton buttonLoadFileMess;
    public WDMessageTextField textMessage;
    public WDDateTimeTextField textEscalate;
    public JCheckBox headCheckEscal;
    public JCheckBox headCheckMand;
    public JCheckBox checkForceMand;
    public JCheckBox checkHidden;
    public ButtonGroup groupDistribMode;
    /**
     * Whether escalation entries apply: when false, handleTable returns at once, handleOptional
     * and handleMandatory disable the escalation controls, and makeGuiToData saves empty
     * escalation lists.
     */
    private boolean notificationDateMandatory = false;
    /**
     * Column 0 holds a date string, which the renderer parses as yyyy-MM-dd HH:mm in GMT, and
     * column 1 holds the message; makeGuiToData casts both cells to String.
     */
    public JTable table;
    public DefaultTableModel tableModel;
    public JScrollPane scrollPane;         // Scroll pane
    /**
     * Owner window passed to every dialog this panel opens.
     */
    private Frame frame;
    /**
     * When true, the add-from-package button is hidden.
     */
    private boolean dataMoving;
    /**
     * Second gate on the Add, Remove, Modify and load-message buttons: in handleTable and
     * handleHidden they are enabled only when this is also true.
     */
    private boolean enableContainer;

    private SwdDistributionTokens model;

    /**
     * Package name used by the add-from-package button; a null or empty value makes that button do
     * nothing.
     */
    public String spoName = "";


    private Vector rows_ = new Vector();

    /**
     * One listener instance shared by all buttons; handleActionPerformed chooses the handler by
     * comparing the event source with each button field.
     */
    private ActionAdapter actionAdapter = new ActionAdapter();

    /**
     * Opens the modify dialog on a double-click in the table.
     */
    private MouseAdaptor mouseAdaptor = new MouseAdaptor(this);

    /**
     * Creates the mobile settings panel.
     * @param frame main window
     * @param dataMoving if true, the "add from software package" button is hidden
     * @param enableContainer enables the table buttons
     */
    public PanelMobile(Frame frame, boolean dataMoving, boolean enableContainer) {
        // class variable
        this.frame = frame;
        this.dataMoving = dataMoving;
        this.enableContainer = enableContainer;
        // layout management
        setLayout(new BorderLayout());
        // Creates every control and its listeners; the handler methods depend on the fields
        // assigned during this call.
        JPanel panelDist = preparePanelMDist();
        add("Center", panelDist);
    }

    //******************************************
    // Mobile settings panel
    //******************************************
    // init
    private JPanel preparePanelMDist() {
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(4, 4, 4, 4));
        panel.setLayout(new GridBagLayout());

        // Running grid row: each block places its component at row and then advances it, some
        // blocks by more than one.
        int row = 0;
        {
            Tool.addToGridBagLayout(panel, new WDHeading(MOBILE_SETTINGS),
                    0, row, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 5, 0, 5);
            row++;
        }
        {
            checkDisconnect = new JCheckBox(ENABLE_DISCONNECT);
            Tool.addToGridBagLayout(panel, checkDisconnect,
                    0, row, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 20, 0, 20);
            row++;
        }
        {
            Tool.addToGridBagLayout(panel, new WDHeading(DISTRIBUTION_NOTE),
                    0, row, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 20, 0, 20);
            row++;
        }
        {
            textNote = new javax.swing.JTextArea();
            JScrollPane scroll = new javax.swing.JScrollPane();
            scroll.setPreferredSize(new Dimension(350, 50));
            scroll.getViewport().add(textNote);
            Tool.addToGridBagLayout(panel, scroll, 0, row, 3, 2, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 1., 5, 35, 0, 0);

            // Without this, Tab would insert a tab character into the note instead of moving
            // focus.
            textNote.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    ifTabPressedTransferToNextComponent(e);
                }
            });

            buttonAddFileDist = new JButton(ADD_FROM_FILE);
            Tool.addToGridBagLayout(panel, buttonAddFileDist, 3, row, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0., 0., 5, 5, 0, 35);
            buttonAddFileDist.addActionListener(actionAdapter);
            row++;
        }
        {
            buttonAddSP = new JButton(ADD_FROM_SP);
            Tool.addToGridBagLayout(panel, buttonAddSP, 3, row, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0., 0., 5, 5, 0, 35);
            buttonAddSP.addActionListener(actionAdapter);
            // Hidden rather than removed, so the grid layout keeps the same cells in both modes.
            buttonAddSP.setVisible(!dataMoving);
            row++;
        }
        {
            Tool.addToGridBagLayout(panel, new WDHeading(MANDATORY_SETTINGS),
                    0, row, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 20, 0, 20);
            row++;
        }
        {
            checkHidden = new JCheckBox(HIDDEN);
            // A ChangeListener fires on any button-model change, including rollover and press, so
            // handleHidden may run several times per click; it only sets enabled states, so each
            // run gives the same result.
            checkHidden.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    handleHidden();
                }
            });
            // Hidden and force-mandatory share the row three below the heading; the following row
            // += 4 moves past it.
            Tool.addToGridBagLayout(panel, checkHidden, 0, row + 3, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 35, 0, 35);

            checkForceMand = new JCheckBox(FORCE_MANDATORY);
            Tool.addToGridBagLayout(panel, checkForceMand, 3, row + 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 35, 0, 35);
            row += 4;
        }
        {
            Tool.addToGridBagLayout(panel, new WDHeading(ESCALATION_INFO),
                    0, row, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0., 10, 20, 0, 20);
            row += 4;
        }
        {
            // escalation table
            tableModel = new DefaultTableModel(TABLE_INT, 0);
            // Cells are never edited in place; rows change only through the Add, Modify and
            // load-message dialogs.
            table = new JTable(tableModel) {
                public boolean isCellEditable(int row, int column) {
                    return false;
                } // none editable
            };
            table.setRowHeight(20);
            // column header height matches the row height
            DefaultTableCellRenderer renderer =
                    (DefaultTableCellRenderer)
                            (table.getColumn(ESCALATE_DATE).getHeaderRenderer());
            // A column has no header renderer unless one was set, so the table header's shared
            // default renderer is used instead; the cast assumes it is a DefaultTableCellRenderer,
            // and its new height then applies to every column header.
            if (renderer == null) {
                renderer = (DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer();

                System.out.println("renderer: " + renderer);
            }

            // Keeps the current width and sets height 20 to match setRowHeight above.
            renderer.setPreferredSize(
                    new Dimension(renderer.getPreferredSize().width, 20));
            // Cells of every class go through DateTimeCellRenderer, which reformats only column 0.
            table.setDefaultRenderer(Object.class, new DateTimeCellRenderer(this));
            JPanel p = new JPanel(new BorderLayout());
            scrollPane = new JScrollPane(table
                    , JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
                    , JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scrollPane.setPreferredSize(new Dimension(400, 150));
            p.add(scrollPane);
            p.setOpaque(true);
            p.setBackground(Color.white);
            Tool.addToGridBagLayout(panel, p, 0, row, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 1.
                    , 10, 35, 0, 35);

            table.addMouseListener(mouseAdaptor);

            // enable/disable buttons
            table.getModel().addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent e) {
                    handleTable();
                }
            });
            // Both model changes and selection changes rerun handleTable, so the buttons follow
            // each added, removed or edited row and each click in the table.
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    handleTable();
                }
            });
            row++;
            table.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    ifTabPressedTransferToNextComponent(e);
                }
            });
        }
        {
            // The Add, Remove and Modify panel and the load-message button share one grid row, the
            // button anchored to the right.
            Tool.addToGridBagLayout(panel, preparePanelButton(), 0, row, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1., 1., 0, 0, 0, 0);
            buttonLoadFileMess = new JButton(LOAD_MESSAGE);
            Tool.addToGridBagLayout(panel, buttonLoadFileMess, 1, row, 0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 1., 0., 10, 5, 0, 35);

            buttonLoadFileMess.addActionListener(actionAdapter);
        }

        return panel;

    }

    //init button
    private JPanel preparePanelButton() {
        // Add, Remove and Modify sit side by side in a single grid row, and all three report to
        // actionAdapter.
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(0, 0, 0, 0));

        panel.setLayout(new GridBagLayout());
        {
            buttonAdd = new JButton(ADD);
            Tool.addToGridBagLayout(panel, buttonAdd, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 0., 10, 35, 0, 0);
            buttonAdd.addActionListener(actionAdapter);

            buttonRemove = new JButton(REMOVE);
            Tool.addToGridBagLayout(panel, buttonRemove, 1, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 0., 10, 5, 0, 0);
            buttonRemove.addActionListener(actionAdapter);

            buttonModify = new JButton(MODIFY);
            Tool.addToGridBagLayout(panel, buttonModify, 2, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 0., 10, 5, 0, 0);
            buttonModify.addActionListener(actionAdapter);

        }

        return panel;
    }


    /**
     * Indicates if the distribution, in this GUI, must be mandatory or not.
     * If true, this distribution is a mandatory.
     * @return if the notification date is mandatory.
     */
    public boolean isNotificationDateMandatory() {
        return notificationDateMandatory;
    }

    /**
     * Changes if the distribution, in this GUI, must be mandatory or not.
     * If true, this distribution is a mandatory.
     * @param notificationDateMandatory changes if the notification date should be mandatory
     */
    public void setIfIsNotificationDateMandatory(boolean notificationDateMandatory) {
        // Only stores the flag; the controls change state the next time handleTable,
        // handleOptional, handleMandatory or makeDataToGui runs.
        this.notificationDateMandatory = notificationDateMandatory;
    }

    // Event Handlers
    //
    private void handleActionPerformed(ActionEvent event) {

        // Sources are compared by identity; each button maps to exactly one handler, and an event
        // from any other source does nothing.
        Object source = event.getSource();
        if (source == buttonAdd) {
            handleAdd();
        }
        if (source == buttonRemove) {
            handleRemove();
        }
        if (source == buttonModify) {
            handleModify();
        }
        if (source == buttonAddFileDist) {
            handleAddFileDist();
        }
        if (source == buttonLoadFileMess) {
            handleLoadFileMess();
        }
        if (source == buttonAddSP) {
            handleButtonAddSP();
        }

    }

    /**
     * Add the escalate monitor.
     */
    public void handleAdd() {
        // Finishes any active cell edit so the model holds the latest values before it is read.
        if (table.isEditing()) table.editingStopped(new ChangeEvent(table));

        //if the length of table is exceed 10
        // produce an error message
        if (tableModel.getRowCount() >= 10) {
            Tool.showErrorDialog(this, ERROR_ADD_MESSAGE);
            return;
        }
        Vector data = new Vector();
        int count = tableModel.getRowCount();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // A new row is allowed only after the last row has a message: if that message is null or
        // empty the method returns without opening the dialog. For example, with rows [d1, "hi"]
        // and [d2, ""] nothing happens.
        if (count != 0) {
            String last_mess = (String) tableModel.getValueAt(count - 1, 1);
            if (last_mess == null)
                return;
            if (last_mess.equals("")) {
                return;
            }
            table.setRowSelectionInterval(0, 0);
        }
        // The dialog starts with an empty vector; on confirm, the returned vector becomes a new
        // row, and DefaultTableModel trims it to the two columns, so its first two elements fill
        // date and message.
        DialogBase dialog = new EscalateDialog(frame);
        dialog.setData(data);
        dialog.show();
        if (dialog.isChanged()) {
            data = (Vector) dialog.getData();
            // Adding the row fires the model listener, which reruns handleTable.
            tableModel.addRow(data);
            table.repaint();
        }
    }


    /**
     * Remove the escalate monitor.
     */
    public void handleRemove() {
        if (table.isEditing()) table.editingStopped(new ChangeEvent(table));
        // getSelectedRows lists indices in ascending order, so the loop removes from the last one
        // backwards; removing the lowest first would shift the rows after it. For example, with
        // rows 1 and 3 selected, row 3 goes first, then row 1.
        int[] rowno = table.getSelectedRows();
        int length = table.getSelectedRowCount();
        for (; length > 0; --length)
            try {
                tableModel.removeRow(rowno[length - 1]);
            } catch (Exception ex) {
                // A failed removal is printed and the loop continues with the next lower index.
                ex.printStackTrace();
            }
        // Recomputes the button states now that the removed rows are no longer selected.
        handleTable();
        table.repaint();
    }


    /**
     * Modify the escalate monitor.
     */
    public void handleModify() {
        if (table.isEditing()) table.editingStopped(new ChangeEvent(table));
        Vector data = new Vector();
        // With several rows selected, getSelectedRow returns the lowest, so only that row is
        // changed.
        int count = table.getSelectedRow();
        // nothing selected, nothing to modify
        if (count < 0)
            return;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The current date and message go in as elements 0 and 1; on confirm, the new values are
        // read from elements 2 and 3 of the returned vector.
        data.addElement(tableModel.getValueAt(count, 0));
        data.addElement(tableModel.getValueAt(count, 1));
        DialogBase dialog = new EscalateDialog(frame);
        dialog.setData(data);
        dialog.show();
        if (dialog.isChanged()) {
            data = (Vector) dialog.getData();
            // Each setValueAt fires the model listener, so handleTable runs twice here.
            tableModel.setValueAt(data.elementAt(2), count, 0);
            tableModel.setValueAt(data.elementAt(3), count, 1);
            table.repaint();
        }
    }


    /**
     * Handle the check box checked.
     * Depends if the distribution is mandatory or not.
     */
    public void handleMandatory() {
        // Depends only on the flag, not on the hidden box; the load-message button is always
        // disabled here, and handleTable enables it again when a row and the message column are
        // selected.
        boolean selected = notificationDateMandatory;

        table.setEnabled(selected);
        buttonAdd.setEnabled(selected);
        buttonRemove.setEnabled(selected);
        buttonModify.setEnabled(selected);
        buttonLoadFileMess.setEnabled(false);
        checkForceMand.setEnabled(selected);
        checkDisconnect.setEnabled(selected);
        // An empty table leaves nothing to remove or modify, whatever the flag says.
        if (table.getRowCount() == 0) {
            buttonRemove.setEnabled(false);
            buttonModify.setEnabled(false);
        }
        table.setModel(tableModel);
    }

    /**
     * Handles the check box "hidden"
     */
    public void handleHidden() {
        boolean selected = checkHidden.isSelected();
        // Inverted so that selected means not hidden, which makes a hidden distribution disable
        // every control set here. For example, with hidden unchecked, the flag and enableContainer
        // true, and one row selected, all are enabled; checking hidden disables all of them.
        selected = !selected;

        table.setEnabled(selected && notificationDateMandatory);
        buttonAdd.setEnabled(selected && notificationDateMandatory && enableContainer);
        buttonRemove.setEnabled(selected && table.getSelectedRowCount() > 0 && enableContainer);
        buttonModify.setEnabled(selected && table.getSelectedRowCount() > 0 && enableContainer);
        checkForceMand.setEnabled(selected && notificationDateMandatory);
        checkDisconnect.setEnabled(selected);
    }


    /**
     * Handles the check box optional
     */
    public void handleOptional() {
        // Not inverted: here the escalation controls need both the hidden box checked and the flag
        // set, while the disconnect box gets the opposite of the hidden box.
        boolean selected = checkHidden.isSelected();

        table.setEnabled(selected && notificationDateMandatory);
        buttonAdd.setEnabled(selected && notificationDateMandatory);
        buttonRemove.setEnabled(selected && notificationDateMandatory);
        buttonModify.setEnabled(selected && notificationDateMandatory);
        buttonLoadFileMess.setEnabled(selected && notificationDateMandatory);
        checkForceMand.setEnabled(selected && notificationDateMandatory);
        checkDisconnect.setEnabled(!selected);
    }


    /**
     * Handle the table selected.
     */
    public void handleTable() {
        // optional
        boolean not_act = !notificationDateMandatory;

        // When escalations do not apply, the states set by the other handlers are left untouched.
        if (not_act) return;


        // Starts with all four buttons disabled and then enables only what the current rows and
        // selection allow.
        buttonRemove.setEnabled(false);
        buttonModify.setEnabled(false);
        buttonAdd.setEnabled(false);
        buttonLoadFileMess.setEnabled(false);
        // Remove and Modify need at least one selected row.
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.isRowSelected(i)) {
                buttonRemove.setEnabled(enableContainer);

                buttonModify.setEnabled(enableContainer);
            }
        }

        // Loading a message also needs column 1 selected, the column that handleLoadFileMess
        // writes into.
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.isRowSelected(i))
                if (table.isColumnSelected(1))
                    buttonLoadFileMess.setEnabled(enableContainer);
        }


        // An empty table offers only Add.
        if (table.getRowCount() == 0) {
            buttonAdd.setEnabled(enableContainer);


            buttonLoadFileMess.setEnabled(false);

            return;
        }
        // Add is offered only when the last row has a non-null, non-empty message and a non-null
        // date; the message test matches handleAdd. For example, a last row of [date, ""] keeps
        // Add disabled.
        if (tableModel.getValueAt(table.getRowCount() - 1, 1) == null)
            return;
        if (tableModel.getValueAt(table.getRowCount() - 1, 1).equals("")) {
            return;
        }
        if (tableModel.getValueAt(table.getRowCount() - 1, 0) == null)
            return;
        buttonAdd.setEnabled(enableContainer);


    }

    /**
     * Loads a message from a file into the selected table row.
     */
    public void handleLoadFileMess() {
        AddFromFileDialog dialog = new AddFromFileDialog(frame);
        dialog.show();
        if (dialog.isChanged()) {
            // Each line is followed by a newline: lines "a" and "b" give "a", newline, "b",
            // newline, which replaces the message in column 1 of the selected row.
            Vector messages = dialog.getMessage();
            String full;
            full = "";
            for (int i = 0; i < messages.size(); i++) {
                full = full + (String) messages.elementAt(i) + "\n";
            }
            table.setValueAt(full, table.getSelectedRow(), 1);
            return;
        }
    }

    /**
     * Appends the lines of a file to the distribution note.
     */
    public void handleAddFileDist() {
        AddFromFileDialog dialog = new AddFromFileDialog(frame);
        dialog.show();
        if (dialog.isChanged()) {
            Vector messages = dialog.getMessage();
            // Appends to the existing note rather than replacing it, adding a newline after each
            // line.
            for (int i = 0; i < messages.size(); i++) {
                textNote.append((String) messages.elementAt(i));
                textNote.append("\n");
            }
            return;
        }
    }

    /**
     * Sets the distribution note to the description of the software package.
     */
    private void handleButtonAddSP() {
        // Without a package name the button does nothing and shows no message.
        if (spoName == null) {
            return;
        }
        if (spoName.equals("")) {
            return;
        }
        String descr = "";
        // An empty description is reported as an error and leaves the note unchanged; otherwise it
        // replaces the whole note.
        descr = SwdDistributionTokens.getSpoDescription(spoName);
        if (descr.equals("")) {
            Tool.showErrorDialog(frame, ERROR_ADD_FROM_SP);
            return;
        } else
            textNote.setText(descr);
    }

    /**
     * Fills the GUI from the distribution tokens.
     *
     * @param model the distribution tokens
     */

    public void makeDataToGui(SwdDistributionTokens model) {
        checkDisconnect.setSelected(model.getDisconnectedInstall());
        textNote.setText(model.getMobileNote());
        // Moves the caret to the start so a long note is shown from its first line.
        textNote.setCaretPosition(0);
        checkHidden.setSelected(model.getMobileHidden());
        checkForceMand.setSelected(model.getMobileForceMandatory());
        // Runs handleHidden at once for a hidden distribution; the final handleHidden call below
        // recomputes the same states after the table is filled.
        if (checkHidden.isSelected()) handleHidden();

        // always gets disabled
        checkForceMand.setSelected(model.getMobileForceMandatory());
        checkForceMand.setEnabled(false);

        // Row i pairs date[i] with messages[i], so messages must have at least as many entries as
        // date.
        String date[] = model.getMobileEscalateDatesByString();
        String messages[] = model.getMobileEscalateMessages();
        // Clears the old rows first; each addRow then fires handleTable through the model
        // listener.
        tableModel.setRowCount(0);
        for (int i = 0; i < date.length; i++) {
            Vector data = new Vector();

            data.addElement(date[i]);
            data.addElement(messages[i]);

            tableModel.addRow(data);
        }
        // The optional or mandatory states are applied first and handleHidden runs last, so its
        // result wins for the table, Add, Remove, Modify, force-mandatory and disconnect controls;
        // the load-message button keeps what the earlier call set.
        if (!notificationDateMandatory)
            handleOptional();
        else
            handleMandatory();
        handleHidden();
    } //makeDataToGui

    /**
     * Writes the GUI values into the distribution tokens.
     *
     * @param model the distribution tokens
     * @return always false
     */
    public boolean makeGuiToData(SwdDistributionTokens model) {
        // A disabled disconnect box leaves the model's value unchanged.
        if (checkDisconnect.isEnabled())
            model.setDisconnectedInstall(checkDisconnect.isSelected());
        model.setMobileNote(textNote.getText());
        model.setMobileForceMandatory(checkForceMand.isSelected());
        model.setMobileHidden(checkHidden.isSelected());
        model.setMobileForceMandatory(checkForceMand.isSelected());

        // A hidden distribution, or one without mandatory escalation, saves empty date and message
        // arrays and discards the table rows; the empty dates go through the Date[] setter, the
        // table rows through the String[] one.
        if (checkHidden.isSelected() || !notificationDateMandatory) {
            Date[] intDates = new Date[0];
            String[] intMessages = new String[0];
            model.setMobileEscalateDates(intDates);
            model.setMobileEscalateMessages(intMessages);
        } else {
            String intDates[] = new String[tableModel.getRowCount()];
            String intMessages[] = new String[tableModel.getRowCount()];
            for (int i = 0; i < intDates.length; i++) {
                // Rows are copied in table order, so the saved arrays keep the order shown to the
                // user.
                intDates[i] = (String) tableModel.getValueAt(i, 0);
                intMessages[i] = (String) tableModel.getValueAt(i, 1);
            }
            model.setMobileEscalateDates(intDates);
            model.setMobileEscalateMessages(intMessages);
        }
        return false;
    } // makeGuiToData


    /**
     * Consuming the event stops the component's own Tab handling, such as inserting a tab in the
     * text area or moving between table cells, before focus moves to the next component.
     */
    void ifTabPressedTransferToNextComponent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_TAB) {
            keyEvent.consume();
            ((JComponent) keyEvent.getSource()).transferFocus();
        }
    }

    // event helpers
    public
    class ActionAdapter
            implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Shows column 0 as a localized medium-style date and time, and every other column as the
     * default renderer does.
     */
    static class DateTimeCellRenderer
            extends DefaultTableCellRenderer {
        private final PanelMobile panelMobile;

        DateTimeCellRenderer(PanelMobile panelMobile) {
            this.panelMobile = panelMobile;
        }

        public Component getTableCellRendererComponent(JTable table
                , Object value
                , boolean isSelected
                , boolean hasFocus
                , int row, int column) {
            // Column 0 strings are parsed with this yyyy-MM-dd HH:mm pattern in GMT; a new
            // formatter is built on each call.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            JLabel l =
                    (JLabel) super.getTableCellRendererComponent(table,
                            value,
                            isSelected,
                            hasFocus,
                            row, column);
            // A null cell keeps the default renderer's empty text.
            if (value == null)
                return l;
            if (column == 0) {
                String dateStr = (String) value;
                try {
                    // The parsed instant is passed to WDDateTimeTextField.formatDateAndTime with
                    // MEDIUM style, which produces the visible text.
                    l.setText(WDDateTimeTextField.formatDateAndTime(
                            DateFormat.MEDIUM, format.parse(dateStr)));
                } catch (Exception ex) {
                    // Text that cannot be parsed is split at its first colon and joined again with
                    // a colon, so text containing a colon is shown as it was, while text without
                    // one is shown blank: "later" displays as empty.
                    int p = dateStr.indexOf(':');
                    String res = "";
                    if (p != -1) try {
                        res = dateStr.substring(0, p);
                        res += ":";
                        res += dateStr.substring(p + 1);
                    } catch (Exception ex1) {
                    }
                    l.setText(res);
                }
            }
            return l;
        }
    }

    /**
     * Static, so it reaches the panel only through the reference passed to its constructor.
     */
    public
    static class MouseAdaptor
            extends MouseAdapter {
        private final PanelMobile panelMobile;

        public MouseAdaptor(PanelMobile panelMobile) {
            this.panelMobile = panelMobile;
        }

        public void mouseClicked(MouseEvent e) {
            // Only a double-click opens the modify dialog; single clicks just change the
            // selection, which reruns handleTable.
            if (e.getClickCount() == 2) {
                panelMobile.handleModify();
            }
        }
    }


} // PanelMobile
