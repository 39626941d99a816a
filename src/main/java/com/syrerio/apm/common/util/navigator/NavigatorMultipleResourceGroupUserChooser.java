/*
 * Builds a resizable dialog in which the user picks resource user groups from a navigator tree on
 * the left and collects them in a list on the right. Selecting tree rows enables or disables the >
 * and >> buttons according to node type. > copies the selected group nodes, and >> also copies the
 * groups directly under a selected group, profile manager or policy region. Each entry is stored
 * as the string ResourceGroup: followed by the node name. The list model is the one piece of state
 * shared by add, remove, clear and getSelectedElements. dataToGui resets the list and buttons, and
 * guiToData copies the list into a Vector field.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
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

/**
 * Implements INavigator so callers can read the chosen groups through getSelectedElements; the
 * dialog frame and the center panel used by preparePanelCenter come from the inherited
 * getCenterPanel.
 */
public class NavigatorMultipleResourceGroupUserChooser
        extends NavigatorDialogBase
        implements Constants, INavigator {

    public static final String COPYRIGHT =
            "\n" + "\n" +
                    "Licensed Materials - Property of IBM \n" +
                    "5698-SWD \n" +
                    "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
                    "US Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" +
                    "\n" + "\n";
    /**
     * Filled once by the static initializer; if loading throws, the error is printed and these
     * fields stay null.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    /**
     * Localized labels, read from nlsResources once when the class is initialized; the two
     * add-button labels are fixed symbols and are not localized.
     */
    private static final String RESOURCE_GROUP_USER_DIALOG_TITLE;
    private static final String SEARCH_RESOURCE_GROUP_USER;
    private static final String LIST_RESOURCE_GROUP_USER;
    private static final String REMOVE_RESOURCE_GROUP_USER;
    private static final String CLEAR_RESOURCE_GROUP_USER;
    private static final String ADD_RESOURCE_GROUP_USER = ">";
    private static final String ADD_RESOURCE_GROUP_USER_CHILDREN = ">>";
    private static final String RESOURCE_GROUP_USER_TO_ADD;
    private static final String CONFIRM_CLEAR;
    private static final String SELECT_AN_OPTION;

    private JButton buttonRemove;
    private JButton buttonClear;
    private JButton buttonAdd;
    private JButton buttonAddChildren;


    private JList listResourceGroup;
    private DefaultListModel listModelResourceGroup;

    /**
     * Single listener instances created by field initializers, which run before the constructor
     * body, so they exist when the prepare methods register them on the buttons, the tree
     * selection model and the list.
     */
    private ActionAdapter actionAdapter = new ActionAdapter();
    private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();

    private Navigator navigator;
    private JSplitPane splitPanel;
    /**
     * Receives the list contents in guiToData and holds null after that call when the list was
     * empty.
     */
    private Vector ResourceGroup = new Vector();

    static {
        try {
            // Both bundles are resolved with the default locale and NavigatorDialogBase's class
            // loader, then cast to ListResourceBundle.
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (Class.forName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")).getClassLoader());
            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (Class.forName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")).getClassLoader());
        } catch (Throwable t) {
            System.out.println("Error loading resources ...");
            System.out.println(t);
        }

        RESOURCE_GROUP_USER_DIALOG_TITLE = nlsResources.getString("ResourceUserDialogTitle");
        SEARCH_RESOURCE_GROUP_USER = nlsResources.getString("SearchResourceUser");
        LIST_RESOURCE_GROUP_USER = nlsResources.getString("ListResourceUser");
        REMOVE_RESOURCE_GROUP_USER = nlsResources.getString("RemoveResource");
        CLEAR_RESOURCE_GROUP_USER = nlsResources.getString("ClearResource");
        RESOURCE_GROUP_USER_TO_ADD = nlsResources.getString("ResourceToAddUser");
        CONFIRM_CLEAR = nlsResources.getString("ConfirmClear");
        // The title of the clear confirmation dialog gets a leading space.
        SELECT_AN_OPTION = " " + nlsResources.getString("SelectAnOption");
    }

    public NavigatorMultipleResourceGroupUserChooser() {
        // Without a supplied owner, a new Frame is created as the dialog's parent.
        this(new Frame());
    }

    public NavigatorMultipleResourceGroupUserChooser(Frame frame) {

        super(frame);

        setTitle(RESOURCE_GROUP_USER_DIALOG_TITLE);
        setResizable(true);

        // The split pane must be in the center panel before pack, so the dialog is sized to its
        // content, including the navigator's 250 by 250 preferred size.
        preparePanelCenter();
        pack();
    }

    private void preparePanelCenter() {

        Container panelCenter = getCenterPanel();

        JPanel navigatorPanel = prepareNavigatorPanel();
        JPanel destinationPanel = prepareDestinationPanel();

        // Navigator tree on the left and collected list on the right; the split pane is kept in a
        // field.
        splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigatorPanel, destinationPanel);
        panelCenter.setLayout(new BorderLayout());
        panelCenter.add(splitPanel);
    }

    private JPanel prepareNavigatorPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new EmptyBorder(5, 5, 10, 5));

        Tool.addToGridBagLayout(
                panel,
                new WDHeading(SEARCH_RESOURCE_GROUP_USER),
                0,
                0,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST,
                0.0,
                0.0,
                10,
                5,
                0,
                5);

        // The tree is opened as a resource user manager navigator, whose nodes are read by the add
        // handlers.
        navigator = new Navigator(Navigator.NAVIGATOR_TYPE_RESOURCE_USER_MANAGER);

        navigator.setPreferredSize(new Dimension(250, 250));

        Tool.addToGridBagLayout(
                panel,
                navigator,
                0,
                1,
                1,
                0,
                GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST,
                1.0,
                1.0,
                10,
                20,
                0,
                10);

        // Multiple-interval selection lets several tree rows be picked at once; handleAdd and
        // handleAddChildren walk every selected path.
        navigator.treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        navigator.treeTable.getSelectionModel().addListSelectionListener(listSelectionAdapter);

        // The two add buttons are stacked in a two-row, one-column grid beside the tree.
        Container panelButtons = new JPanel(new GridLayout(2, 1));
        Tool.addToGridBagLayout(
                panel,
                panelButtons,
                1,
                1,
                1,
                0,
                GridBagConstraints.NONE,
                GridBagConstraints.CENTER,
                0.0,
                0.0,
                0,
                0,
                0,
                10);

        buttonAdd = new JButton(ADD_RESOURCE_GROUP_USER);
        buttonAdd.addActionListener(actionAdapter);

        panelButtons.add(buttonAdd);
        buttonAdd.addActionListener(actionAdapter);

        buttonAddChildren = new JButton(ADD_RESOURCE_GROUP_USER_CHILDREN);
        buttonAddChildren.addActionListener(actionAdapter);

        panelButtons.add(buttonAddChildren);
        buttonAddChildren.addActionListener(actionAdapter);

        return panel;
    }

    private JPanel prepareDestinationPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new EmptyBorder(5, 5, 10, 5));

        Tool.addToGridBagLayout(
                panel,
                new WDHeading(LIST_RESOURCE_GROUP_USER),
                2,
                1,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                0.0,
                0.0,
                10,
                5,
                0,
                5);

        // The list model is the only record of the chosen groups; every handler and
        // getSelectedElements read or change it.
        listModelResourceGroup = new DefaultListModel();
        listResourceGroup = new JList(listModelResourceGroup);

        Tool.addToGridBagLayout(
                panel,
                new JScrollPane(
                        listResourceGroup,
                        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),
                2,
                2,
                0,
                1,
                GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST,
                1.0,
                1.0,
                10,
                20,
                0,
                20);

        // Shares the selection adapter with the tree; handleValueChanged tells the two apart by
        // event source.
        listResourceGroup.addListSelectionListener(listSelectionAdapter);

        buttonRemove = new JButton(REMOVE_RESOURCE_GROUP_USER);

        Tool.addToGridBagLayout(
                panel,
                buttonRemove,
                2,
                3,
                1,
                1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0,
                0.0,
                10,
                20,
                0,
                10);

        buttonRemove.addActionListener(actionAdapter);

        buttonClear = new JButton(CLEAR_RESOURCE_GROUP_USER);

        Tool.addToGridBagLayout(
                panel,
                buttonClear,
                3,
                3,
                1,
                1,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                0.0,
                0.0,
                10,
                0,
                0,
                20);

        buttonClear.addActionListener(actionAdapter);

        return panel;
    }

    /**
     * Called for both the list and the tree selection model. Remove is only enabled here, never
     * disabled; handleRemove and dataToGui disable it. For the tree, each non-null selected path
     * overwrites the state of both add buttons, so the last such path in getSelectionPaths order
     * decides: with a group and then a policy region selected, > ends disabled and >> enabled.
     */
    public void handleValueChanged(ListSelectionEvent e) {

        Object source = e.getSource();

// Is anything selected?
        if ((source == listResourceGroup) && (listResourceGroup.getSelectedValue() != null))
            buttonRemove.setEnabled(true);


        if (source == navigator.treeTable.getSelectionModel()) {
            // With nothing selected in the tree, the add buttons keep their previous state.
            if (navigator.treeTable.getTree().getSelectionPaths() == null) {
                return;
            }
            TreePath paths[] = navigator.treeTable.getTree().getSelectionPaths();

            for (int i = 0; i < paths.length; i++) {
                if (paths[i] != null) {
                    NavigatorTreeNode treeNode = (NavigatorTreeNode) paths[i].getLastPathComponent();
                    if (treeNode.getType() != NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP)
                        buttonAdd.setEnabled(false);
                    else
                        buttonAdd.setEnabled(true);

                    // >> is offered for groups, profile managers and policy regions, the three
                    // node types handleAddChildren expands.
                    if ((treeNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP)
                            || (treeNode.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER)
                            || (treeNode.getType() == NavigatorTreeNode.TYPE_POLICY_REGION))
                        buttonAddChildren.setEnabled(true);
                    else
                        buttonAddChildren.setEnabled(false);
                }
            }
        }
    }

    /**
     * Dispatches by identity of the source button; a source matching none of the four buttons does
     * nothing.
     */
    private void handleActionPerformed(ActionEvent e) {

        Object source = e.getSource();

        if (source == buttonRemove)
            handleRemove(e);

        if (source == buttonClear)
            handleClear(e);

        if (source == buttonAdd)
            handleAdd(e);

        if (source == buttonAddChildren)
            handleAddChildren(e);
    }

    /**
     * Adds each selected tree node whose type is a resource user group, skipping other types and
     * names already listed. Entries are ResourceGroup: plus the node name, so a node named Admins
     * becomes ResourceGroup:Admins, and a second node with the same name elsewhere in the tree
     * counts as a duplicate.
     */
    private void handleAdd(ActionEvent e) {

        TreePath paths[] = navigator.treeTable.getTree().getSelectionPaths();
        // No selection makes the button a no-op.
        if (paths == null)
            return;
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null) {
                NavigatorTreeNode treeNode = (NavigatorTreeNode) paths[i].getLastPathComponent();

                String nodeName = "ResourceGroup" + ":" + treeNode.getName();
                if (((treeNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP)) && (!listModelResourceGroup.contains(nodeName))) {
                    this.listModelResourceGroup.addElement(nodeName);
                    this.buttonClear.setEnabled(true);
                }
            }
        }
    }

    /**
     * For a selected group, adds the group itself and then its direct child groups; for a profile
     * manager or policy region, adds only their direct child groups. Duplicates are skipped by
     * comparing the prefixed name strings, as in handleAdd.
     */
    private void handleAddChildren(ActionEvent e) {

        // Adds the selected nodes' child resource groups, expanding nodes of type 1024 and 2 first
        TreePath paths[] = navigator.treeTable.getTree().getSelectionPaths();
        if (paths == null)
            return;
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null) {
                NavigatorTreeNode treeNode = (NavigatorTreeNode) paths[i].getLastPathComponent();

                String nodeName = "ResourceGroup" + ":" + treeNode.getName();

                if (treeNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP) {
                    // navigateNode is called on the group before its children are enumerated.
                    navigator.navigateNode(treeNode);
                    if (!listModelResourceGroup.contains(nodeName)) {
                        this.listModelResourceGroup.addElement(nodeName);
                        this.buttonClear.setEnabled(true);
                    }
                    // Only direct children are enumerated; groups below a child group are not
                    // added.
                    Enumeration children = treeNode.children();
                    while (children.hasMoreElements()) {
                        NavigatorTreeNode node = (NavigatorTreeNode) children.nextElement();

                        nodeName = "ResourceGroup" + ":" + node.getName();

                        if ((node.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP) && (!listModelResourceGroup.contains(nodeName)))

                        {
                            this.listModelResourceGroup.addElement(nodeName);
                            this.buttonClear.setEnabled(true);
                        }
                        this.buttonClear.setEnabled(true);
                    }
                }

                if (treeNode.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER) {
                    // Unlike the other two branches, no navigateNode call precedes this
                    // enumeration, so only the children the node already holds are visited.
                    Enumeration children = treeNode.children();
                    while (children.hasMoreElements()) {
                        NavigatorTreeNode node = (NavigatorTreeNode) children.nextElement();

                        nodeName = "ResourceGroup" + ":" + node.getName();

                        if ((node.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP) && (!listModelResourceGroup.contains(nodeName))) {
                            this.listModelResourceGroup.addElement(nodeName);
                            this.buttonClear.setEnabled(true);
                        }
                        this.buttonClear.setEnabled(true);
                    }
                }

                if (treeNode.getType() == NavigatorTreeNode.TYPE_POLICY_REGION) {
                    navigator.navigateNode(treeNode);
                    Enumeration children = treeNode.children();
                    while (children.hasMoreElements()) {
                        NavigatorTreeNode node = (NavigatorTreeNode) children.nextElement();
                        nodeName = "ResourceGroup" + ":" + node.getName();

                        if ((node.getType() == NavigatorTreeNode.TYPE_RESOURCE_USER_GROUP) && (!listModelResourceGroup.contains(nodeName))) {
                            this.listModelResourceGroup.addElement(nodeName);
                            this.buttonClear.setEnabled(true);
                        }
                        this.buttonClear.setEnabled(true);
                    }
                }
            }
        }
    }


    /**
     * Removes every selected entry by value; since the add handlers never store duplicates, each
     * value matches one entry. Remove stays disabled until a new list selection enables it again,
     * and Clear is disabled once the list is empty.
     */
    private void handleRemove(ActionEvent e) {

        Object selectedItems[] = listResourceGroup.getSelectedValues();
        for (int ii = 0; ii < selectedItems.length; ii++) {
            if (selectedItems[ii] != null)
                listModelResourceGroup.removeElement(selectedItems[ii]);
        }

        buttonRemove.setEnabled(false);

        if (listModelResourceGroup.getSize() == 0)
            buttonClear.setEnabled(false);
    }

    private void handleClear(ActionEvent e) {

        // An empty list returns before any dialog is shown.
        if (listModelResourceGroup.getSize() == 0)
            return;

        // Only Yes clears; No, Cancel or closing the dialog leave the list as it is.
        int result = JOptionPane.showConfirmDialog(
                this,
                CONFIRM_CLEAR,
                SELECT_AN_OPTION,
                JOptionPane.YES_NO_CANCEL_OPTION);

        boolean OK = false;
        if (result == JOptionPane.YES_OPTION)
            OK = true;

        if (OK) {
            this.listModelResourceGroup.removeAllElements();
            this.buttonClear.setEnabled(false);
        }
    }

    /**
     * Returns a new Vector with the entries in list order, or null rather than an empty Vector
     * when nothing is listed, so callers must check for null.
     */
    public Vector getSelectedElements() {

        Vector v = new Vector();

        if (listModelResourceGroup.getSize() == 0)
            return null;

        for (int i = 0; i < listModelResourceGroup.getSize(); i++)
            v.addElement(listModelResourceGroup.getElementAt(i));

        return v;
    }

    /**
     * Always returns null; the chosen groups are returned only through getSelectedElements.
     */
    public String getSelectedElement() {

        return null;
    }

    /**
     * Accepts the target type without using it.
     */
    public void setTargetType(int targetType) {
    }

    /**
     * Ignores its argument: empties the list, disables Remove and Clear, then returns false.
     */
    protected boolean dataToGui(Object object) {

        listModelResourceGroup.clear();
        buttonRemove.setEnabled(false);
        buttonClear.setEnabled(false);
        return false;
    }

    /**
     * Ignores its argument and stores a copy of the list, or null when the list is empty, in the
     * ResourceGroup field; it returns false.
     */
    protected boolean guiToData(Object object) {

        this.ResourceGroup = this.getSelectedElements();
        return false;
    }

    /**
     * Forwards list and tree selection changes to handleValueChanged.
     */
    public class ListSelectionAdapter
            implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            handleValueChanged(e);
        }
    }

    /**
     * Forwards button clicks to handleActionPerformed.
     */
    private class ActionAdapter
            implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }
}
