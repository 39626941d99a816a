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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;

/**
 * The class which implements the dialog to select the Resource Group Device.
 *
 */
public class NavigatorSingleResourceGroupDeviceChooser extends NavigatorDialogBase
  implements Constants, INavigator
{




  private ActionAdapter               actionAdapter = new ActionAdapter();
  /**
   * Receives this explicitly because MouseAdaptor is a static nested class with no enclosing
   * instance.
   */
  private MouseAdaptor              mouseAdapter  = new MouseAdaptor(this);
  private Navigator navigator;
  private JTextField  resourceManagerTextField;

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

  private static final String RESOURCE_DIALOG_TITLE;
  private static final String SEARCH_RESOURCE;
  private static final String LIST_RESOURCE;
  private static final String REMOVE_RESOURCE;
  private static final String CLEAR_RESOURCE;
  /**
   * Fixed symbols, not looked up in the bundles.
   */
  private static final String ADD_RESOURCE       = ">";
  private static final String ADD_RESOURCE_CHILDREN   = ">>";
  private static final String RESOURCE_TO_ADD;
  private static final String CONFIRM_CLEAR;
  private static final String RESOURCE_MANAGER_SELECTED;

  static {
  try {
    // The bundles are looked up for the default locale through NavigatorDialogBase's class loader.
    // The cast requires each bundle to be a ListResourceBundle class; any failure, including a
    // ClassCastException, is only printed.
    nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
      "com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
      Locale.getDefault(), (NavigatorSingleResourceGroupDeviceChooser.navigatorDialogBaseClass != null? NavigatorSingleResourceGroupDeviceChooser.navigatorDialogBaseClass : (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase"))).getClassLoader());
      resources = (ListResourceBundle)
      ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources",
      Locale.getDefault(), (NavigatorSingleResourceGroupDeviceChooser.navigatorDialogBaseClass != null? NavigatorSingleResourceGroupDeviceChooser.navigatorDialogBaseClass : (navigatorDialogBaseClass = classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase"))).getClassLoader());

  } catch (Throwable m) {
  System.out.println("Error loading resources ...");
  System.out.println(m);
  };

    // Bundle text is used without a leading space. The key for the selected-item label contains
    // spaces and must match the bundle entry exactly.
    RESOURCE_DIALOG_TITLE = nlsResources.getString("ResourceDeviceDialogTitle");
    SEARCH_RESOURCE = nlsResources.getString("SearchResourceDevice");
    LIST_RESOURCE = nlsResources.getString("ListResourceDevice");
    REMOVE_RESOURCE = nlsResources.getString("RemoveResource");
    CLEAR_RESOURCE = nlsResources.getString("ClearResource");
    RESOURCE_TO_ADD = nlsResources.getString("ResourceToAddDevice");
    CONFIRM_CLEAR = nlsResources.getString("ConfirmClear");
    RESOURCE_MANAGER_SELECTED = nlsResources.getString("Resource Group Device");
  }

/**
 * Build this instance of the dialog.
 */
   public NavigatorSingleResourceGroupDeviceChooser() {
  // With no owner given, a new Frame that is never shown becomes the dialog's parent.
  this(new Frame());
  }

  /**
  * Build this instance of the dialog.
  */
  public NavigatorSingleResourceGroupDeviceChooser(Frame frame) {
    super(frame);
    setTitle(RESOURCE_DIALOG_TITLE);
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
  private JPanel prepareNavigatorPanel() {
    // Layout: heading on row 0, navigator on row 1, and the label and text field sharing row 2.
    JPanel panel1 = getCenterPanel();
    panel1.setLayout(new GridBagLayout());
    panel1.setBorder(new EmptyBorder(5, 5, 10, 5));

    int row = 0;

    Tool.addToGridBagLayout(panel1, new WDHeading(SEARCH_RESOURCE),
                            0, row++, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 10, 5, 0,
                            0);
    navigator = new Navigator(Navigator.NAVIGATOR_TYPE_RESOURCE_DEVICE_MANAGER);
    navigator.setPreferredSize(new Dimension(250, 250));
    Tool.addToGridBagLayout(panel1, navigator, 0,row++, 0, 1, GridBagConstraints.BOTH,
                            GridBagConstraints.NORTHWEST, 1.0, 1.0, 15, 20, 0, 10);
    // Must follow the Navigator creation, since it reads navigator.treeTable.
    prepareTableColumns();
    // Label prompting the User to enter the selected element.
    Tool.addToGridBagLayout(panel1, new JLabel(RESOURCE_MANAGER_SELECTED),
                            0,row, 1, 1, GridBagConstraints.NONE,
                            java.awt.GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20, 0,
                            5);

    // The field stays editable, so getSelectedElement may return typed text as well as a picked
    // node name.
    resourceManagerTextField = new JTextField();
    // Column 1 of the label's row; row is advanced only here, after both have been placed.
    Tool.addToGridBagLayout(panel1, resourceManagerTextField, 1,
                            row++, 0, 1, java.awt.GridBagConstraints.HORIZONTAL,
                            java.awt.GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 5, 10,
                            10);
    return panel1;
  }




  /**
   * Prepare the table columns
   */
  private void prepareTableColumns()
  {

    JTreeTable treeTable = navigator.treeTable;
    // Mouse clicks, not selection events, drive the text field, so moving the selection with the
    // keyboard alone does not update it.
    treeTable.addMouseListener(mouseAdapter);
    // Only the last column absorbs width changes, and columns keep their fixed order.
    treeTable.setAutoResizeMode (JTable.AUTO_RESIZE_LAST_COLUMN);
    treeTable.getTableHeader().setReorderingAllowed(false);
  }

  /**
   * Do something when action on a graphic component.
   */
  private void handleActionPerformed(ActionEvent event) {
    Object source = event.getSource();

  }

  /**
   * Handle a click in the navigator table.
   */

  public void handleMouseClicked(MouseEvent event) {
     JTreeTable treeTable = navigator.treeTable;
     JTree tree = treeTable.getTree();
     // Reads the tree's selection at click time. It is null when nothing is selected, which the
     // check below covers; any other node type keeps the previous value.
     NavigatorTreeNode treeNode = (NavigatorTreeNode)tree.getLastSelectedPathComponent();
     // Only a resource group device node can be selected.
     if (treeNode != null && treeNode.getType() == NavigatorTreeNode.TYPE_RESOURCE_DEVICE_GROUP)
        resourceManagerTextField.setText(treeNode.getName());
  }


  /**
   * Get the selected Resource Group Device
   * @return  the selected Resource Group Device
   */
  public String getSelectedElement() {
     // Returns the field text as it is: empty when nothing was picked, never null.
     return resourceManagerTextField.getText();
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
    // Clears any earlier pick, but still reports failure.
    resourceManagerTextField.setText("");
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
    NavigatorDialogBase dialog = new NavigatorSingleResourceGroupDeviceChooser();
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
  private class ActionAdapter  implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      handleActionPerformed(event);
    }
  }

  /**
   * Internal class to react to the mouse clicks in the table.
   */
  private static class MouseAdaptor extends MouseAdapter {
    /**
     * Holds the dialog explicitly because a static nested class has no enclosing instance.
     */
    private final NavigatorSingleResourceGroupDeviceChooser dialog;
    private MouseAdaptor(NavigatorSingleResourceGroupDeviceChooser dialog) {
      this.dialog = dialog;
    }
    public void mouseClicked(MouseEvent event) {
      // Every click, single or double, is forwarded.
      dialog.handleMouseClicked(event);
    }
  }
}
