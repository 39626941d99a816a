/*
 * Runs a resizable Swing dialog in which the user picks end points, or managed nodes, from a
 * navigator tree-table and collects their names in a list on the right. Selecting rows in the tree
 * fires handleValueChanged, which turns the ">" button on when any selected row matches
 * target_type and the ">>" button on when any is a profile manager. ">" or a double-click copies
 * matching rows into listModelEndPoint, and ">>" copies the direct children of selected profile
 * managers. Remove and Clear edit the list, and guiToData reads it back through
 * getSelectedElements. Call setTargetType before show, because show is where the navigator
 * switches to managed-node mode.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.plugin.INavigator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

public class NavigatorMultipleEndPointChooser extends NavigatorDialogBase implements Constants, INavigator {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

    /**
     * Filled once by the static block; the label constants below are read from nlsResources.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    private static final String END_POINT_DIALOG_TITLE;
    private static final String SEARCH_END_POINT;
    private static final String LIST_END_POINT;
    private static final String REMOVE_END_POINT;
    private static final String CLEAR_END_POINT;
    private static final String ADD_END_POINT = ">";
    private static final String ADD_PROFILE_CHILDREN = ">>";
    private static final String END_POINT_TO_ADD;

    private static final String CONFIRM_CLEAR;
    private static final String SELECT_AN_OPTION;

    /**
     * Cached class object of NavigatorDialogBase, set by the static block on first use, whose
     * class loader locates both resource bundles.
     */
    static Class navigatorDialogBaseClass;

    private ActionAdapter actionAdapter = new ActionAdapter();

    private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();

    private Navigator navigator;

    /**
     * Filled by guiToData with the names collected in the list, or null when the list was empty.
     */
    private Vector endPoint = new Vector();

    /**
     * Decides which node type ">" and ">>" accept: TargetsSpecs.ENDPOINT by default, or
     * TargetsSpecs.MANAGED_NODE after setTargetType.
     */
    private int target_type = TargetsSpecs.ENDPOINT;

    /**
     * Forwards mouse clicks on the tree-table to handleMouseClicked, holding an explicit reference
     * to the dialog.
     */
    private static class MouseAdaptor extends MouseAdapter {
        private final NavigatorMultipleEndPointChooser adaptee;
        private MouseAdaptor(NavigatorMultipleEndPointChooser adaptee) {
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e) {
            adaptee.handleMouseClicked(e);
        }
    }

    /**
     * Built during field initialisation, which Java runs after super(parent) returns but before
     * the constructor body, so this listener exists when preparePanelCenter attaches it.
     */
    private MouseAdaptor mouseAdapter = new MouseAdaptor(this);

    private JList listEndPoint;

    private DefaultListModel listModelEndPoint;

    private JSplitPane splitPanel;

    private JButton Remove;

    private JButton Clear;

    private JButton Add;

    private JButton AddChildren;

    /**
             * Construct a <code>NavigatorMultipleEndPointChooser</code> instance.
             */
    public NavigatorMultipleEndPointChooser() {
        // Uses a newly created Frame as the dialog owner when the caller supplies none.
        this(new Frame());
    }

    /**
             * Construct a <code>NavigatorMultipleEndPointChooser</code> instance.
             */
    public NavigatorMultipleEndPointChooser(Frame parent) {
        super(parent);
        setTitle(END_POINT_DIALOG_TITLE);
        setResizable(true);
        // The three adapter fields are already non-null here, so the panels built below can
        // register them.
        preparePanelCenter();
        pack();
    }

    /**
     * A target type other than ENDPOINT switches the navigator to managed-node mode; setTargetType
     * must therefore come before this call to take effect.
     */
    public void show() {
        if (target_type != TargetsSpecs.ENDPOINT)
            navigator.setType(Navigator.NAVIGATOR_TYPE_MANAGED_NODE);

        super.show();
    }

    /**
             * Prepare the Center panel
             */
    private void preparePanelCenter() {
        Container container = getCenterPanel();

        JPanel navigatorPanel = prepareNavigatorPanel();
        JPanel selectedPanel = prepareDestinationPanel();

        // Left side holds the navigator and the add buttons, right side holds the collected list
        // with Remove and Clear.
        splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigatorPanel, selectedPanel);
        container.setLayout(new BorderLayout());
        container.add(splitPanel);

    }

    /**
             * Prepare the panel for searching end points.
             */
    private JPanel prepareNavigatorPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new EmptyBorder(5, 5, 10, 5));
        Tool.addToGridBagLayout(panel, new WDHeading(SEARCH_END_POINT), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                0.0, 0.0, 10, 5, 0, 5);

        navigator = new Navigator(Navigator.NAVIGATOR_TYPE_END_POINT);
        navigator.setPreferredSize(new Dimension(350, 250));
        navigator.treeTable.addMouseListener(mouseAdapter);

        // Multiple-interval selection lets one click of ">" or ">>" add several rows at once.
        navigator.treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        prepareTableColumns();
        Tool.addToGridBagLayout(panel, navigator, 0, 1, 1, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 10, 20, 0, 10);
        // Selection changes in the tree drive the enabled state of the ">" and ">>" buttons
        // through handleValueChanged.
        navigator.treeTable.getSelectionModel().addListSelectionListener(listSelectionAdapter);

        // Two-row grid that stacks the ">" button above the ">>" button.
        Container container = new JPanel(new GridLayout(2, 1));

        Tool.addToGridBagLayout(panel, container, 1, 1, 1, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0, 0, 0, 0, 10);

        Add = new JButton(ADD_END_POINT);
        Add.addActionListener(actionAdapter);
        container.add(Add);
        Add.addActionListener(actionAdapter);

        AddChildren = new JButton(ADD_PROFILE_CHILDREN);
        AddChildren.addActionListener(actionAdapter);
        container.add(AddChildren);
        AddChildren.addActionListener(actionAdapter);

        return panel;
    }

    /**
             * Prepare the panel listing the chosen end points.
             */
    private JPanel prepareDestinationPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new EmptyBorder(5, 5, 10, 5));
        Tool.addToGridBagLayout(panel, new WDHeading(LIST_END_POINT), 2, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                0.0, 0.0, 10, 5, 0, 5);

        listModelEndPoint = new DefaultListModel();
        listEndPoint = new JList(listModelEndPoint);

        Tool.addToGridBagLayout(panel, new JScrollPane(listEndPoint, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), 2, 2,
                0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0, 10, 20, 0, 20);
        // The same adapter serves both lists; handleValueChanged tells them apart by event source.
        listEndPoint.addListSelectionListener(listSelectionAdapter);

        Remove = new JButton(REMOVE_END_POINT);
        Tool.addToGridBagLayout(panel, Remove, 2, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 20, 0, 10);
        Remove.addActionListener(actionAdapter);

        Clear = new JButton(CLEAR_END_POINT);
        Tool.addToGridBagLayout(panel, Clear, 3, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 0, 0, 20);
        Clear.addActionListener(actionAdapter);

        return panel;
    }

    private void prepareTableColumns() {
        navigator.treeTable.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Enables buttons from the current selections. Remove is only switched on here, and
     * handleRemove or dataToGui switches it off again. For the tree, each selected node is
     * checked: with target_type ENDPOINT, selecting a profile manager plus an end point enables
     * both ">" and ">>", while selecting only a profile manager enables ">>" alone.
     */
    public void handleValueChanged(ListSelectionEvent e) {
        Object src = e.getSource();
        if (src == listEndPoint) {
            if (listEndPoint.getSelectedValue() != null)
                Remove.setEnabled(true);
        }

        if (src == navigator.treeTable.getSelectionModel()) {
            // With no tree selection the buttons keep whatever state they had.
            if (navigator.treeTable.getTree().getSelectionPaths() == null)
                return;
            TreePath[] treepath = navigator.treeTable.getTree().getSelectionPaths();
            boolean enableAdd = false;
            boolean enableAddChildren = false;
            for (int i = 0; i < treepath.length; i++) {
                if (treepath[i] != null) {
                    NavigatorTreeNode node = (NavigatorTreeNode) treepath[i].getLastPathComponent();
                    // Once one matching node has been found, ">" stays enabled for the rest of the
                    // loop; a target_type that is neither value leaves it disabled.
                    if (!enableAdd)
                        if (target_type == TargetsSpecs.ENDPOINT)
                            enableAdd = (node.getType() == NavigatorTreeNode.TYPE_ENDPOINT ? true : false);
                        else if (target_type == TargetsSpecs.MANAGED_NODE)
                            enableAdd = (node.getType() == NavigatorTreeNode.TYPE_MANAGED_NODE ? true : false);

                    // ">>" is enabled if any selected node is a profile manager, whatever
                    // target_type is.
                    if (!enableAddChildren)
                        enableAddChildren = (node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER ? true : false);

                }
            }
            Add.setEnabled(enableAdd);
            AddChildren.setEnabled(enableAddChildren);
        }

    }

    /**
     * Forwards selection events from both the tree-table selection model and listEndPoint to
     * handleValueChanged.
     */
    public class ListSelectionAdapter implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            handleValueChanged(e);
        }
    }

    /**
             * Implementation of <code>ActionListener</code>.
             */
    private class ActionAdapter implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
             * Dispatch button actions
             */
    private void handleActionPerformed(ActionEvent e) {
        Object src = e.getSource();

        if (src == Remove)
            handleRemove(e);

        if (src == Clear)
            handleClear(e);

        if (src == Add)
            handleAdd();

        if (src == AddChildren)
            handleAddChildren(e);
    }

    /**
             * DBLClick. Add resource
             */
    private void handleMouseClicked(MouseEvent e) {

        // A double-click runs handleAdd even when the Add button is disabled.
        if (e.getClickCount() == 2) {
            handleAdd();
        }
    }

    /**
     * Adds the name of each selected node whose type fits target_type, in selection order. Names
     * already in the list are skipped, so selecting the same end point twice adds it once. Other
     * node types are silently ignored, so a mixed selection adds only the matching rows.
     */
    private void handleAdd() {
        TreePath[] treepath = navigator.treeTable.getTree().getSelectionPaths();
        // Nothing is selected in the tree, so there is nothing to add.
        if (treepath == null)
            return;

        for (int i = 0; i < treepath.length; i++) {
            if (treepath[i] != null) {
                NavigatorTreeNode node = (NavigatorTreeNode) treepath[i].getLastPathComponent();

                // Only the end point type that matches target_type is accepted here.
                if ((node.getType() == NavigatorTreeNode.TYPE_ENDPOINT && target_type == TargetsSpecs.ENDPOINT) || (node.getType() == NavigatorTreeNode.TYPE_MANAGED_NODE && target_type == TargetsSpecs.MANAGED_NODE)) {
                    if (!listModelEndPoint.contains(node.getName())) {
                        listModelEndPoint.addElement(node.getName());
                        Clear.setEnabled(true);
                    }
                }
            }
        }

    }

    /**
     * For each selected profile manager, calls navigator.navigateNode on it and then walks only
     * its direct children, adding each name of the type that fits target_type. Deeper descendants
     * and duplicate names are not added. Selected nodes that are not profile managers are ignored.
     */
    private void handleAddChildren(ActionEvent e) {
        TreePath[] treepath = navigator.treeTable.getTree().getSelectionPaths();
        if (treepath == null)
            return;

        for (int i = 0; i < treepath.length; i++) {
            if (treepath[i] != null) {
                NavigatorTreeNode node = (NavigatorTreeNode) treepath[i].getLastPathComponent();
                if (node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER) {
                    navigator.navigateNode(node);
                    Enumeration ch = node.children();
                    while (ch.hasMoreElements()) {
                        NavigatorTreeNode temp = (NavigatorTreeNode) ch.nextElement();
                        if (temp.getType() == NavigatorTreeNode.TYPE_ENDPOINT && target_type == TargetsSpecs.ENDPOINT) {
                            if (!listModelEndPoint.contains(temp.getName())) {
                                listModelEndPoint.addElement(temp.getName());
                                Clear.setEnabled(true);
                            }
                        } else if (temp.getType() == NavigatorTreeNode.TYPE_MANAGED_NODE && target_type == TargetsSpecs.MANAGED_NODE) {
                            if (!listModelEndPoint.contains(temp.getName())) {
                                listModelEndPoint.addElement(temp.getName());
                                Clear.setEnabled(true);
                            }
                        }
                        Clear.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
             * Remove the selected end points from the list
             */
    private void handleRemove(ActionEvent e) {
        // Several names may be selected; each selected value is removed from the model, and since
        // names are added only once, each removal takes out that name's single entry.
        Object[] objects = listEndPoint.getSelectedValues();
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != null)
                listModelEndPoint.removeElement(objects[i]);
        }
        Remove.setEnabled(false);
        // Clear stays enabled only while names remain.
        if (listModelEndPoint.getSize() == 0)
            Clear.setEnabled(false);

    }

    /**
             * Clear the list after the user confirms
             */
    private void handleClear(ActionEvent e) {
        // An empty list returns at once, so no confirmation dialog appears.
        if (listModelEndPoint.getSize() == 0)
            return;

        boolean clear_flag = true;
        // Only the Yes answer clears; No, Cancel or closing the dialog leaves the list untouched.
        int l = JOptionPane.showConfirmDialog(NavigatorDialogBase.frameToBeModal, CONFIRM_CLEAR, SELECT_AN_OPTION, JOptionPane.YES_NO_CANCEL_OPTION);
        if (l != JOptionPane.YES_OPTION)
            clear_flag = false;

        if (clear_flag) {
            listModelEndPoint.removeAllElements();
            Clear.setEnabled(false);
        }
    }

    /**
             * Set the data to GUI.
             */
    protected boolean dataToGui(Object data) {
        // Resets the dialog for a new pass: the collected list is emptied and both Remove and
        // Clear start disabled.
        listModelEndPoint.clear();
        Remove.setEnabled(false);
        Clear.setEnabled(false);
        // Re-applies the tree's current selection paths to the tree, when there are any.
        TreePath[] treepath = navigator.treeTable.getTree().getSelectionPaths();
        if (treepath != null)
            navigator.treeTable.getTree().setSelectionPaths(treepath);

        return false;
    }

    /**
             * Retrieve the data from GUI.
             */
    protected boolean guiToData(Object data) {
        // Replaces endPoint with a fresh copy of the list contents, which is null when the list is
        // empty.
        endPoint = getSelectedElements();

        return false;
    }

    public void setTargetType(int target_type) {
        this.target_type = target_type;
    }

    /**
     * Returns the names in the order they were added; for example, after adding A then B it
     * returns [A, B]. Callers must handle null, which comes back instead of an empty Vector when
     * nothing is listed.
     */
    public Vector getSelectedElements() {
        Vector selected = new Vector();
        if (listModelEndPoint.getSize() == 0)
            return null;

        for (int i = 0; i < listModelEndPoint.getSize(); i++)
            selected.addElement(listModelEndPoint.getElementAt(i));

        return selected;
    }

    public String getSelectedElement() {
        return null;
    }

    static {
        try {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
                    Locale.getDefault(),
                    (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase"))
                            : navigatorDialogBaseClass).getClassLoader());

            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(),
                    (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase"))
                            : navigatorDialogBaseClass).getClassLoader());

        } catch (Exception e) {

            System.out.println("Error loading resources ...");
            System.out.println(e);
        }

        // Each label is prefixed with a single space before it is shown on the dialog title,
        // headings, buttons and confirmation box.
        END_POINT_DIALOG_TITLE = " " + nlsResources.getString("EndPointDialogTitle");
        SEARCH_END_POINT = " " + nlsResources.getString("SearchEndPoint");
        LIST_END_POINT = " " + nlsResources.getString("ListEndPoint");
        REMOVE_END_POINT = " " + nlsResources.getString("RemoveEndPoint");
        CLEAR_END_POINT = " " + nlsResources.getString("ClearEndPoint");
        END_POINT_TO_ADD = " " + nlsResources.getString("EndPointToAdd");

        CONFIRM_CLEAR = " " + nlsResources.getString("ConfirmClear");
        SELECT_AN_OPTION = " " + nlsResources.getString("SelectAnOption");
    }

    /**
     * Resolves the class by name and turns ClassNotFoundException into NoClassDefFoundError. The
     * static block caches the result in navigatorDialogBaseClass, so the lookup runs once.
     */
    static Class classForName(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
