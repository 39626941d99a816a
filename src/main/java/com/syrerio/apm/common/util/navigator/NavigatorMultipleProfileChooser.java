/*
 * Shows a resizable dialog where the user picks profile managers from a navigator tree on the left
 * and collects them in a list on the right. Localized strings come from resource bundles that a
 * static block loads through NavigatorDialogBase's class loader, and the string constants read
 * from them. Button, list-selection and mouse events pass through three small adapter classes into
 * handler methods. These add entries of the form "ProfileManager:<name>" to one shared
 * DefaultListModel, remove them or clear it, and enable or disable buttons to match. dataToGui
 * empties the list, and guiToData copies its entries into the profile vector through
 * getSelectedElements.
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

public class NavigatorMultipleProfileChooser extends NavigatorDialogBase implements Constants, INavigator {
    public static final String bin_copyright =
    "\n" +
    "\n" +
    "Licensed Materials - Property of Contoso \n" +
    "5698-SWD \n" +
    "(C)Copyright Contoso Group 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.\n" +
    "\n";

    /**
     * Both bundles stay null if loading in the static block fails.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    /**
     * Holds the Class of NavigatorDialogBase once loadClass has run, so the second getBundle call
     * reuses it instead of loading it again.
     */
    static Class navigatorDialogBaseClass;

    static {
        // This block appears before the string constants below, and Java runs static initializers
        // in textual order, so nlsResources is set before they read from it.
        try {
            // The cast to ListResourceBundle throws ClassCastException if the bundle is found in
            // another form; the catch below reports that the same way as a missing bundle.
            nlsResources = (ListResourceBundle) ResourceBundle
            .getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
                    Locale.getDefault(),
                    (navigatorDialogBaseClass == null ? navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase") :
                            navigatorDialogBaseClass)
                    .getClassLoader());
            resources = (ListResourceBundle) ResourceBundle
            .getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources",
                       Locale.getDefault(),
                       (navigatorDialogBaseClass == null ? navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase") :
                    navigatorDialogBaseClass)
                       .getClassLoader());
        } catch (Throwable t) {
            // Failures are only printed, and class initialization carries on.
            System.out.println("Error loading resources ...");
            System.out.println(t);
        }
    }

    private final static String PROFILE_DIALOG_TITLE = nlsResources.getString("ProfileDialogTitle");
    private final static String SEARCH_PROFILE =
    nlsResources.getString("SearchProfile");
    private final static String LIST_PROFILE =
    nlsResources.getString("ListProfile");
    private final static String REMOVE_PROFILE =
    nlsResources.getString("RemoveProfile");
    private final static String CLEAR_PROFILE =
    nlsResources.getString("ClearProfile");
    /**
     * The two add-button labels are fixed symbols and are not looked up in the bundle.
     */
    private final static String ADD_PROFILE = ">";
    private final static String ADD_PROFILE_CHILDREN = ">>";
    private final static String PROFILE_TO_ADD =
    nlsResources.getString("ProfileToAdd");
    private final static String CONFIRM_CLEAR =
    nlsResources.getString("ConfirmClear");
    /**
     * A leading space is added to the localized title of the confirmation dialog.
     */
    private final static String SELECT_AN_OPTION =
    " "  + nlsResources.getString("SelectAnOption"); //$NON-NLS-1$

    /**
     * One instance of each adapter is shared by every component it listens to, so the handlers
     * tell the sources apart by reference.
     */
    private ActionAdapter actionAdapter = new ActionAdapter();
    private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
    private MouseAdaptor mouseAdapter = new MouseAdaptor();

    private JList listProfile;
    /**
     * Every change to the chosen entries goes through this model, so listProfile shows it without
     * extra calls.
     */
    private DefaultListModel listModelProfile;
    private Navigator navigator;

    private JSplitPane splitPanel;
    private JButton buttonRemove;
    private JButton buttonClear;
    private JButton buttonAdd;
    private JButton buttonAddChildren;

    /**
     * Receives the snapshot taken in guiToData; it becomes null if the list was empty at that
     * time.
     */
    private Vector profile=new Vector();


    /**
     * Forwards clicks from all four buttons to handleActionPerformed.
     */
    private class ActionAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            handleActionPerformed(e);
        }
    }

    /**
     * Registered on both listProfile and the tree table's selection model; handleValueChanged
     * checks which one fired.
     */
    public class ListSelectionAdapter
    implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            handleValueChanged(e);
        }
    }

    private class MouseAdaptor extends MouseAdapter {
        public void mouseClicked(MouseEvent e){
            handleMouseClicked(e);
        }
    }


    public NavigatorMultipleProfileChooser (){
          // Without a caller-supplied owner, a new Frame is created to act as the parent.
          this(new Frame());
    }

    public NavigatorMultipleProfileChooser (Frame parentFrame) {
          super (parentFrame);
          this.setTitle(PROFILE_DIALOG_TITLE);
          this.setResizable(true);
          // The content is built before pack() so the window is sized to fit the split pane.
          preparePanelCenter();
          this.pack();
    }

    /*
     * Prepare the center panel
     */
    private void preparePanelCenter() {
          Container panel = getCenterPanel();
          JPanel left = prepareNavigatorPanel();
          JPanel right = prepareDestinationPanel();
          // The navigator tree sits on the left and the chosen-profile list on the right.
          splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
          panel.setLayout(new BorderLayout()); //lays out the panel
          panel.add(splitPanel);
    }

    /**
     * Create and layout the panel that displays the navigator.
     */
    private JPanel prepareNavigatorPanel(){

          JPanel panel = new JPanel();
          panel.setLayout(new GridBagLayout());
          panel.setBorder(new EmptyBorder(5,5,10,5));

          Tool.addToGridBagLayout(panel,new WDHeading(SEARCH_PROFILE),0, 0,   0,  1,  GridBagConstraints.HORIZONTAL,  GridBagConstraints.WEST, 0.0, 0.0, 10,  5,  0,  5);

          // Create the navigator tree to pick profiles from
          navigator = new Navigator(Navigator.NAVIGATOR_TYPE_PROFILE_MANAGER);
          // The 250 by 250 pixel preferred size sets the tree's share of the initial window size.
          navigator.setPreferredSize(new Dimension(250,250));
          Tool.addToGridBagLayout(panel,navigator,              0,  1,  1,  0,  GridBagConstraints.BOTH,  GridBagConstraints.NORTHWEST , 1.0, 1.0, 10, 20, 0, 10);

          // Double-clicks on the tree table reach handleMouseClicked, which adds entries the same
          // way as the ">" button.
          navigator.treeTable.addMouseListener(mouseAdapter);
          // Multiple interval selection lets the user pick rows that are not next to each other,
          // which is why the handlers loop over every selected path.
          navigator.treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
          navigator.treeTable.getSelectionModel().addListSelectionListener(listSelectionAdapter);

          // Two rows and one column stack ">" above ">>".
          JPanel panelButtons = new JPanel(new GridLayout(2,1));
          Tool.addToGridBagLayout(panel,panelButtons,     1,  1,  1,  0,  GridBagConstraints.NONE,  GridBagConstraints.CENTER , 0.0, 0.0, 0,  0,  0, 10);

          buttonAdd = new JButton(ADD_PROFILE);
          buttonAdd.addActionListener(actionAdapter);
          panelButtons.add(buttonAdd);

          buttonAdd.addActionListener(actionAdapter);

          buttonAddChildren = new JButton(ADD_PROFILE_CHILDREN);
          buttonAddChildren.addActionListener(actionAdapter);
          panelButtons.add(buttonAddChildren);
          buttonAddChildren.addActionListener(actionAdapter);
          return panel;
    }

    /**
     * Create and layout the panel that has the selected objects.
     */
    private JPanel prepareDestinationPanel() {

          JPanel panel = new JPanel();
          panel.setLayout(new GridBagLayout());
          panel.setBorder(new EmptyBorder(5,5,10,5));

          Tool.addToGridBagLayout(panel,new WDHeading(LIST_PROFILE),2, 1,   0,  1,  GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST, 0.0, 0.0, 10,  5,  0,  5);

          listModelProfile = new DefaultListModel();
          listProfile = new JList(listModelProfile);

          Tool.addToGridBagLayout(panel,new JScrollPane(listProfile, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),2, 2,   0,  1,  GridBagConstraints.BOTH,  GridBagConstraints.NORTHWEST , 1.0, 1.0, 10, 20, 0, 20);
          // Selecting an entry enables Remove through handleValueChanged.
          listProfile.addListSelectionListener(listSelectionAdapter);

          buttonRemove = new JButton(REMOVE_PROFILE);
          Tool.addToGridBagLayout(panel,buttonRemove,     2,  3,  1,  1,  GridBagConstraints.NONE,  GridBagConstraints.NORTHWEST , 0.0, 0.0, 10, 20, 0, 10);
          buttonRemove.addActionListener(actionAdapter);
          buttonClear = new JButton(CLEAR_PROFILE);
          Tool.addToGridBagLayout(panel,buttonClear,      3,  3,  1,  1,  GridBagConstraints.NONE,  GridBagConstraints.NORTHWEST , 0.0, 0.0, 10,  0, 0, 20);
          buttonClear.addActionListener(actionAdapter);

          return panel;
    }

    /**
     * Action was performed on a button
     */
    private void handleActionPerformed(ActionEvent e){
          // Separate if statements are used, but the four buttons are distinct objects, so at most
          // one branch matches an event.
          Object source = e.getSource();
          if (source == buttonRemove)
                handleRemove(e);
          if (source == buttonClear)
                handleClear(e);
          if (source == buttonAdd)
                handleAdd();
          if (source == buttonAddChildren)
                handleAddChildren(e);
    }

    private void handleMouseClicked(MouseEvent e) {
          // Only a click count of exactly 2 adds; single and triple clicks do nothing.
          if (e.getClickCount()==2)
                handleAdd();
    }

    private void handleAdd() {
          // getSelectionPaths returns null when nothing is selected, hence the early return.
          TreePath[] selPaths = navigator.treeTable.getTree().getSelectionPaths();
          if (selPaths == null)
                return;
          for (int i=0; i<selPaths.length;i++) {
                if (selPaths[i]!=null) {
                      NavigatorTreeNode node = (NavigatorTreeNode)selPaths[i].getLastPathComponent();
                      // A node named Sales becomes "ProfileManager:Sales"; contains compares with
                      // equals, so adding the same manager twice keeps one entry, and nodes of any
                      // other type are skipped.
                      String newProfile= "ProfileManager:" + node.getName();
                      if (node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER && !listModelProfile.contains(newProfile)) {
                            listModelProfile.addElement(newProfile);
                            buttonClear.setEnabled(true);
                     }
               }
          }
    }

    /**
     * For a selected profile manager, adds it and its direct profile-manager children. For a
     * policy region, adds only its direct profile-manager children, not the region itself.
     * Grandchildren are never visited.
     */
    private void handleAddChildren(ActionEvent e) {
       TreePath[] selPaths = navigator.treeTable.getTree().getSelectionPaths();
       if (selPaths == null)
             return;
       for (int i=0; i<selPaths.length;i++) {
             if (selPaths[i]!=null) {
                   NavigatorTreeNode node = (NavigatorTreeNode)selPaths[i].getLastPathComponent();
                   String newProfile= "ProfileManager:" + node.getName();
                   if (node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER) {
						// navigateNode is called on the node before its children are enumerated
						// below.
						navigator.navigateNode(node);
                        if (!listModelProfile.contains(newProfile)) {
                           listModelProfile.addElement(newProfile);
                           buttonClear.setEnabled(true);
                        }
                        Enumeration e2=node.children();
                        while(e2.hasMoreElements()){
                              NavigatorTreeNode n=(NavigatorTreeNode)e2.nextElement();
                              String childNodeString="ProfileManager:" + n.getName();
                              if (n.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER && !listModelProfile.contains(childNodeString)) {
                           listModelProfile.addElement(childNodeString);
                                    buttonClear.setEnabled(true);
                              }
                        buttonClear.setEnabled(true);
                        }
                    }
                    // This check is separate from the one above, so one selected node can take
                    // only one of the two branches, based on its type.
                    if (node.getType() == NavigatorTreeNode.TYPE_POLICY_REGION) {
                        navigator.navigateNode(node);
                        Enumeration e1=node.children();
                        while(e1.hasMoreElements()){
                            NavigatorTreeNode n=(NavigatorTreeNode)e1.nextElement();
                            String childNodeString="ProfileManager:" + n.getName();
                            if (n.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER && !listModelProfile.contains(childNodeString)) {
                               listModelProfile.addElement(childNodeString);
                               buttonClear.setEnabled(true);
                            }
                        buttonClear.setEnabled(true);
                        }
                        }
               }
       }
    }


    private void handleRemove(ActionEvent e) {
          // Returns every selected entry, or an empty array when none is selected, in which case
          // the loop does nothing.
          Object[] profileToRemove = listProfile.getSelectedValues();
          for (int i=0; i<profileToRemove.length; i++) {
                if (profileToRemove[i] != null)
                      listModelProfile.removeElement(profileToRemove[i]);
          }
          // Remove is disabled because the removed entries took the selection with them; the next
          // list selection enables it again.
          buttonRemove.setEnabled(false);
          if (listModelProfile.getSize() == 0)
                buttonClear.setEnabled(false);
    }

     private void handleClear(ActionEvent e) {
           // With nothing to clear, no confirmation dialog is shown.
           if (listModelProfile.getSize() == 0)
            return;
     int nReturn = JOptionPane.showConfirmDialog(this, CONFIRM_CLEAR,
                                                SELECT_AN_OPTION, JOptionPane.YES_NO_CANCEL_OPTION);
     // Only Yes clears the list; No, Cancel or closing the dialog keeps every entry.
     boolean bOkClicked = nReturn == JOptionPane.YES_OPTION;

     if (bOkClicked) {
            listModelProfile.removeAllElements();
            buttonClear.setEnabled(false);
     }
    }

    public void setTargetType(int type) {
    }

    /**
     * Ignores data, empties the list, disables Remove and Clear, and returns false.
     */
    protected boolean dataToGui(Object data) {
          listModelProfile.clear();
          buttonRemove.setEnabled(false);
          buttonClear.setEnabled(false);
          return false;
    }

    protected boolean guiToData(Object data) {
          // Stores a copy of the current entries rather than the live model.
          profile = getSelectedElements();
          return false;
    }
    /**
     * Returns the entries in list order as a new Vector, so two entries give a Vector of those two
     * strings. An empty list returns null, not an empty Vector, so callers must check for null.
     */
    public Vector getSelectedElements() {
          Vector v = new Vector();
          if (listModelProfile.getSize() == 0) {
                v = null;
                return v;
          }
          for (int i=0; i<listModelProfile.getSize(); i++) {
                v.addElement(listModelProfile.getElementAt(i));
          }
          return v;
    }
    public String getSelectedElement() {
          return null;
    }

    public void handleValueChanged(ListSelectionEvent e) {
          Object source = e.getSource();
          // Remove is enabled when the list has a selection; this method never disables it when
          // the selection is cleared.
          if (source == listProfile &&
                listProfile.getSelectedValue() != null){
                buttonRemove.setEnabled(true);
          }
          // Selection changes in the navigator tree decide which add buttons are usable.
          if (source == navigator.treeTable.getSelectionModel()) {
                 if (navigator.treeTable.getTree().getSelectionPaths()==null) {
                      return;
                }
                TreePath[] selPaths = navigator.treeTable.getTree().getSelectionPaths();
                // Each selected path overwrites both enable states, so the last non-null path
                // decides. For example, if a profile manager and then a policy region are
                // selected, ">" ends up disabled and ">>" enabled.
                for (int i=0; i<selPaths.length;i++) {
                      if (selPaths[i]!=null) {
                            NavigatorTreeNode node = (NavigatorTreeNode)selPaths[i].getLastPathComponent();
                            buttonAdd.setEnabled(node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER);
                            buttonAddChildren.setEnabled(node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER || node.getType() == NavigatorTreeNode.TYPE_POLICY_REGION);
                      }
                }
          }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so this method can
     * be called inside the static initializer's expressions without a checked-exception clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
