package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.extension.JTreeTable;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 * The class which implements the dialog to select the INV CONFIGURATION Object.
 *
 */
public class NavigatorSingleInvConfigChooser extends NavigatorDialogBase
  implements Constants, INavigator
{
  /**
   * Each call reloads nothing; any node picked later replaces the previous one.
   */
  private ActionAdapter   actionAdapter = new ActionAdapter();
  private TableListener   tableListener = new TableListener();
  private Navigator navigator;
  private JTextField      invConfigTextField;
  private Vector          endPoint = new Vector();

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor " +
        "\n5698-SWD " +
        "\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or " +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Both bundles are loaded once per class, in the static initializer below, and shared by every
   * dialog instance.
   */
  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null;


  private static final String INV_CONFIG_TITLE;
  private static final String SEARCH_INV_CONFIG;
  private static final String INV_CONFIG_SELECTED;

  static {
  try {
    // The bundles are looked up for the default locale through NavigatorDialogBase's class loader.
    // The cast requires each bundle to be a ListResourceBundle class; any failure, including a
    // ClassCastException, is only printed.
    nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
      "com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
      Locale.getDefault(), (NavigatorSingleInvConfigChooser.navigatorDialogBaseClass != null? NavigatorSingleInvConfigChooser.navigatorDialogBaseClass : (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase"))).getClassLoader());
      resources = (ListResourceBundle)
      ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources",
      Locale.getDefault(), (NavigatorSingleInvConfigChooser.navigatorDialogBaseClass != null? NavigatorSingleInvConfigChooser.navigatorDialogBaseClass : (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase"))).getClassLoader());

  } catch (Throwable m) {
  System.out.println("Error loading resources ...");
  System.out.println(m);
  };

    // Each label gets a leading space, unlike the other choosers, which use the bundle text as it
    // is.
    INV_CONFIG_TITLE = " " + nlsResources.getString("INVConfigTitle");
    SEARCH_INV_CONFIG = " " + nlsResources.getString("SearchINVConfig");
    INV_CONFIG_SELECTED = " " + nlsResources.getString("INVConfigSelected");
  }

/**
 * Build this instance of the dialog.
 */
   public NavigatorSingleInvConfigChooser() {
  // With no owner given, a new Frame that is never shown becomes the dialog's parent.
  this(new Frame());
  }

  /**
  * Build this instance of the dialog.
  */
  public NavigatorSingleInvConfigChooser(Frame frame) {
    super(frame);
    setTitle(INV_CONFIG_TITLE);
        setResizable(true);
    // The center panel must be filled before pack() so the dialog is sized from its contents.
    preparePanelCenter();
    pack();
  }

  /**
   * Prepare this instance of the dialog.
   */
  private void preparePanelCenter() {
    prepareNavigatorPanel();

  }

  /**
   * Prepare this instance of the dialog.
   */
  private void prepareNavigatorPanel() {
    // Layout: heading on row 0, navigator on row 1, and the label and text field sharing row 2.
    JPanel navigatorPanel = getCenterPanel();
    navigatorPanel.setLayout(new GridBagLayout());
    navigatorPanel.setBorder(new EmptyBorder(5, 5, 10, 5));

    int row = 0;

    Tool.addToGridBagLayout(navigatorPanel, new WDHeading(SEARCH_INV_CONFIG),
                            0, row++, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 10, 5, 0,
                            0);
    navigator = new Navigator(Navigator.NAVIGATOR_TYPE_INVENTORY_CONFIG);
    navigator.setPreferredSize(new Dimension(350, 250));
    Tool.addToGridBagLayout(navigatorPanel, navigator, 0,row++, 0, 1, GridBagConstraints.BOTH,
                            GridBagConstraints.NORTHWEST, 1.0, 1.0, 15, 20, 0, 10);
    // Must follow the Navigator creation, since it reads navigator.treeTable.
    prepareTableColumns();
    // Label prompting the User to enter the selected element.
    Tool.addToGridBagLayout(navigatorPanel, new JLabel(INV_CONFIG_SELECTED),
                            0,row, 1, 1, GridBagConstraints.NONE,
                            java.awt.GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20, 0,
                            5);

    // The field stays editable, so getSelectedElement may return typed text as well as a picked
    // node name.
    invConfigTextField = new JTextField();
    // Column 1 of the label's row; row is advanced only here, after both have been placed.
    Tool.addToGridBagLayout(navigatorPanel, invConfigTextField, 1,
                            row++, 0, 1, java.awt.GridBagConstraints.HORIZONTAL,
                            java.awt.GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 5, 10,
                            10);

  }

  /**
   * Prepare an empty destination panel.
   */
  private JPanel prepareDestinationPanel() {
    JPanel destinationPanel = new JPanel();
    destinationPanel.setLayout(new GridBagLayout());
    destinationPanel.setBorder(new EmptyBorder(5, 5, 10, 5));
    return destinationPanel;
  }

  /**
   * Prepare the table columns
   */
  private void prepareTableColumns()
  {
    JTreeTable treeTable = navigator.treeTable;
    // Selection events, not mouse clicks, drive the text field here, so keyboard navigation
    // updates it too.
    treeTable.getSelectionModel().addListSelectionListener(tableListener);
    // Only the last column absorbs width changes, and columns keep their fixed order.
    treeTable.setAutoResizeMode (JTable.AUTO_RESIZE_LAST_COLUMN);
    treeTable.getTableHeader().setReorderingAllowed(false);
  }

  /**
   * Do something when action on a graphic component.
   */
  private void handleActionPerformed(ActionEvent event) {

  }

  /**
   * Handle the selection changes in the navigator table.
   */
    public void handleSelectionChange (ListSelectionEvent event) {
    // Assumes the tree table keeps a DefaultListSelectionModel; any other model type throws
    // ClassCastException here.
    DefaultListSelectionModel rsm =
    (DefaultListSelectionModel) event.getSource();
    // The anchor is the row last clicked or moved to, and may be -1 when nothing is selected. It
    // is used directly as a tree row.
    int rowIndex = rsm.getAnchorSelectionIndex();
    JTreeTable treeTable = navigator.treeTable;
    JTree tree = treeTable.getTree();
    TreePath path = tree.getPathForRow(rowIndex);
    // getPathForRow gives null for -1 or a row past the end, so a cleared or out-of-range
    // selection leaves the field untouched.
    if (path == null) {
      return;
    }
    // Every node in the navigator tree is expected to be a NavigatorTreeNode.
    NavigatorTreeNode treeNode = (NavigatorTreeNode)path.getLastPathComponent();
    // Only an inventory configuration node can be selected.
    if (treeNode.getType() == NavigatorTreeNode.TYPE_INVENTORY_CONFIG) {
      // Picking any other node type keeps the previous value rather than clearing it.
      invConfigTextField.setText(treeNode.getName());
    }
  }

  /**
   * Get the selected element
   * @return  the selected element
   */
  public String getSelectedElement() {
     // Returns the field text as it is: empty when nothing was picked, never null.
     return invConfigTextField.getText();
  }

  /**
   * Always null; this chooser yields its single value through getSelectedElement.
   */
  public Vector getSelectedElements(){
     return null;
  }


  /*
   * This is implemented because we implement INavigator
   */
  public void setTargetType(int type) {

  }
  /**
   * Method to initialize the GUI with the data. Must implement it in the child.
   * @param object   the object which you want to display in the GUI
   * @return  true if it has succeeded else false
   */
  protected boolean dataToGui (Object object) {
    // Loads nothing and always reports failure.
    return false;
  }

  /**
   * Method to store the data from the GUI. Must implement it in the child.
   *
   * @return  true if it has succeeded else false
   */
  protected boolean guiToData (Object object) {
    // Stores nothing and always reports failure.
    return false;
  }
  /**
   * Main method.
   *
   * @param arguments Command-line arguments
   */
  public static void main(String arguments[]) {
    Properties properties = System.getProperties();
    // Opens the dialog on its own, owned by a fresh Frame.
    NavigatorDialogBase dialog = new NavigatorSingleInvConfigChooser();
    dialog.show();
  }

   /**
    * Must keep no initializer. It is declared after the static block, so an explicit "= null"
    * would run afterwards and wipe the Class cached there.
    */
   static Class navigatorDialogBaseClass;
   /**
    * Wraps the checked ClassNotFoundException in an unchecked error so it can be called inside the
    * static initializer's expressions.
    */
   static Class classForName(String s)
   {
     try
     {
        return Class.forName(s);
     }
     catch(ClassNotFoundException exception)
    {
     throw new NoClassDefFoundError(exception.getMessage());
   }
  }


  //==============================================================================================
  // Internal classes
  //==============================================================================================

  /**
   * Internal class to react to actions.
   */
  private class ActionAdapter
    implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      handleActionPerformed(event);
    }
  }


  /**
   * Registered on the tree table's selection model in prepareTableColumns.
   */
  private class TableListener implements ListSelectionListener {

    public void valueChanged(ListSelectionEvent event){
        handleSelectionChange(event);
    }
  }

}
