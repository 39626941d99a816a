/*
 * Builds a Swing panel of file-transfer options whose contents depend on an operation string given
 * to the constructor: "retrieve" and "send" show origin and destination path and script fields,
 * two browse buttons and three checkboxes, while "delete" shows only destination fields and a
 * recursive checkbox. Localized label texts are read once in a static initializer and kept in
 * static constants, each with a leading space. The constructor stores the operation and then
 * builds the whole grid in one pass. Both browse buttons share one listener that opens a file
 * chooser and writes the chosen absolute path into a script field, again picked by the operation.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This class displays the configuration panel for data moving options.
 */
public class PanelDMOptions extends JPanel implements Constants {

    public static final String bin_copyright = "\n\n" 
        + "Licensed Materials - Property of Acme Software \n5698-SWD \n" 
    	+ "(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \n" 
        + "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";      
    // Loading necessary resources to retrieve character strings that 
    // will be used later in the Java code
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;
    
    // Panel title
    private static final String DATA_MOVING_OPTIONS;
    
    // Constants for the panel components
    private static final String FILE_PATH_AT_ORIGIN;
    private static final String FILE_PATH_AT_DESTIN;
    private static final String PRE_SCRIPT_AT_ORIGIN;
    private static final String PRE_SCRIPT_AT_DESTIN;
    private static final String POST_SCRIPT_AT_ORIGIN;
    private static final String POST_SCRIPT_AT_DESTIN;
    private static final String CODE_PAGE_TRANS;
    private static final String RECURSIVE;
    private static final String DISTRIBUTION_MODE;
    private static final String IGNORE;
    private static final String CHECKS;
    private static final String FAIL_ON_POSTSCRIPT;

    /**
     * Which input components exist depends on operation: the origin fields, both buttons and
     * checkCodePageTrans and checkFailOnPostScript are created only for retrieve and send. The
     * destination fields and checkRecursive are created for all three known operations. Any
     * component not created stays null.
     */
    JTextField textFilePathOrigin;
    JTextField textFilePathDestin;
    JTextField textPreScriptOrigin;
    JTextField textPreScriptDestin;
    JTextField textPostScriptOrigin;
    JTextField textPostScriptDestin;
    public JButton buttonPreScriptOrigin;
    public JButton buttonPostScriptOrigin;
    JCheckBox checkCodePageTrans;
    JCheckBox checkRecursive;
    /**
     * The only input created for every operation value, including strings that match none of the
     * three branches.
     */
    public JCheckBox checkIgnore;
    public JCheckBox checkFailOnPostScript;
    /**
     * The constructor replaces this default before the panel is built. It is compared with equals
     * against "retrieve", "send" and "delete", so a null operation throws as soon as the panel is
     * built.
     */
    String operation = "";
    
  /**
   * Forwards every action event to handleActionPerformed. One shared instance, actionAdapter, is
   * registered on both browse buttons, so the handler tells them apart by event source.
   */
  public class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      handleActionPerformed(e);
    }
  }
  private ActionAdapter actionAdapter = new ActionAdapter();

  static {
    // Obtaining the character strings from the resource bundles and storing them
    // into static fields for later use into the panel
    try {
      // Both lookups use the default locale, and the cast requires each bundle to be a
      // ListResourceBundle. A failed lookup or cast is only printed, and the field it was meant
      // for stays null.
      nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources",
                                                                              Locale.getDefault());
      resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",
                                                                              Locale.getDefault());
    } catch (Exception e) {
      System.out.println("Resources could not be loaded." + e);
    }

    // These lookups run after the try block, so if the first bundle did not load, getString is
    // called on null and the class fails to initialize; a missing key throws
    // MissingResourceException and has the same effect. Each text gets one leading space, so a
    // bundle value "Recursive" becomes " Recursive".
    DATA_MOVING_OPTIONS = " " + nlsResources.getString("DataMovingOptions");
    FILE_PATH_AT_ORIGIN = " " + nlsResources.getString("FilePathAtOrigin");
    FILE_PATH_AT_DESTIN = " " + nlsResources.getString("FilePathAtDestin");
    PRE_SCRIPT_AT_ORIGIN = " " + nlsResources.getString("PreScriptAtOrigin");
    PRE_SCRIPT_AT_DESTIN = " " + nlsResources.getString("PreScriptAtDestin");
    POST_SCRIPT_AT_ORIGIN = " " + nlsResources.getString("PostScriptAtOrigin");
    POST_SCRIPT_AT_DESTIN = " " + nlsResources.getString("PostScriptAtDestin");
    CODE_PAGE_TRANS = " " + nlsResources.getString("CodePageTrans");
    RECURSIVE = " " + nlsResources.getString("Recursive");
    DISTRIBUTION_MODE = " " + nlsResources.getString("DistributionMode");
    IGNORE = " " + nlsResources.getString("Ignore");
    CHECKS = " " + nlsResources.getString("Checks");
    FAIL_ON_POSTSCRIPT = " " + nlsResources.getString("FailOnPostScript");
  }
  
  /**
   * Parameterized constructor to initialize the panel for the given type of operation
   * @param operation the operation ("retrieve", "send" or "delete") deciding which components are shown
   */
  public PanelDMOptions(String operation) {
    // Must be set before preparePanelDMOptions runs, because that method chooses which components
    // to create from it.
    this.operation = operation;
    setLayout(new BorderLayout());
    // The string-keyed add places the built grid panel in the BorderLayout center, where it takes
    // all the space the outer panel gets.
    add("Center", preparePanelDMOptions());
  }
  
  /**
   * This method prepares the data moving options panel with graphic components 
   * such as labels, fields, checkboxes and buttons. Type of components to be shown
   * depends on the current operation and is decided by the instruction inside 
   * each <code>if</code> statement
   * 
   * @return the panel with the components for data moving options
   */
  private JPanel preparePanelDMOptions() {
    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(4, 4, 4, 4));
    panel.setLayout(new GridBagLayout());
    // The title heading is added before the branch, so it appears for every operation.
    Tool.addToGridBagLayout(panel, new WDHeading(DATA_MOVING_OPTIONS), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 5,
                              0, 5);
    
    // Components for the retrieve panel
    if (operation.equals("retrieve")) {
      Tool.addToGridBagLayout(panel, new JLabel(FILE_PATH_AT_ORIGIN), 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20,
                                0, 10);
      textFilePathOrigin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textFilePathOrigin, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 0);

      Tool.addToGridBagLayout(panel, new JLabel(FILE_PATH_AT_DESTIN), 1, 1, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 10, 0, 20);
      textFilePathDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textFilePathDestin, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 10, 0, 0);
      
      Tool.addToGridBagLayout(panel, new JLabel(PRE_SCRIPT_AT_ORIGIN), 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20,
                                0, 10);
      textPreScriptOrigin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPreScriptOrigin, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 0);

      // This browse button is laid out beside the pre-script origin field, but for retrieve
      // handlePreScriptOrigin writes the chosen path into textPreScriptDestin.
      buttonPreScriptOrigin = new JButton("...");
      Tool.addToGridBagLayout(panel, buttonPreScriptOrigin, 2, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 2, 5, 0, 20);
      // Only buttons created in the retrieve and send branches get the listener, so button events
      // occur only for those operations.
      buttonPreScriptOrigin.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, new JLabel(PRE_SCRIPT_AT_DESTIN), 1, 3, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 10,
                                0, 20);
      textPreScriptDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPreScriptDestin, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 10, 0, 0);

      Tool.addToGridBagLayout(panel, new JLabel(POST_SCRIPT_AT_ORIGIN), 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 10);
      textPostScriptOrigin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPostScriptOrigin, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 0);
      
      // As with the pre-script button, for retrieve the chosen file goes into
      // textPostScriptDestin, not into the origin field beside it.
      buttonPostScriptOrigin = new JButton("...");
      Tool.addToGridBagLayout(panel, buttonPostScriptOrigin, 2, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 2, 5, 0, 20);
      buttonPostScriptOrigin.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, new JLabel(POST_SCRIPT_AT_DESTIN), 1, 5, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 10,
                                0, 20);
      textPostScriptDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPostScriptDestin, 1, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 10, 0, 0);

      checkCodePageTrans = new JCheckBox(CODE_PAGE_TRANS);
      Tool.addToGridBagLayout(panel, checkCodePageTrans, 0, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      
      checkRecursive = new JCheckBox(RECURSIVE);
      Tool.addToGridBagLayout(panel, checkRecursive, 0, 8, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      
      // This checkbox and checkCodePageTrans exist only in the retrieve and send branches, so they
      // stay null for delete.
      checkFailOnPostScript = new JCheckBox(FAIL_ON_POSTSCRIPT);
      Tool.addToGridBagLayout(panel, checkFailOnPostScript, 0, 9, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      
    // Components for the send panel
    } else if (operation.equals("send")) {
      // Creates the same set of components as the retrieve branch, with different placement and
      // inset numbers. For send, the browse handlers fill the origin script fields.
      Tool.addToGridBagLayout(panel, new JLabel(FILE_PATH_AT_ORIGIN), 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20,
                                0, 10);
      textFilePathOrigin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textFilePathOrigin, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 0);

      Tool.addToGridBagLayout(panel, new JLabel(FILE_PATH_AT_DESTIN), 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 10, 0, 20);
      textFilePathDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textFilePathDestin, 2, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 10, 0, 20);
      
      Tool.addToGridBagLayout(panel, new JLabel(PRE_SCRIPT_AT_ORIGIN), 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20,
                                0, 10);
      textPreScriptOrigin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPreScriptOrigin, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 0);

      buttonPreScriptOrigin = new JButton("...");
      // The send layout places the browse buttons in a different position and with different
      // insets than the retrieve layout.
      Tool.addToGridBagLayout(panel, buttonPreScriptOrigin, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 2, 5, 0, 0);
      buttonPreScriptOrigin.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, new JLabel(PRE_SCRIPT_AT_DESTIN), 2, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 10,
                                0, 20);
      textPreScriptDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPreScriptDestin, 2, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 10, 0, 20);

      Tool.addToGridBagLayout(panel, new JLabel(POST_SCRIPT_AT_ORIGIN), 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 10);
      textPostScriptOrigin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPostScriptOrigin, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 0);
      
      buttonPostScriptOrigin = new JButton("...");
      Tool.addToGridBagLayout(panel, buttonPostScriptOrigin, 1, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 2, 5, 0, 0);
      buttonPostScriptOrigin.addActionListener(actionAdapter);

      Tool.addToGridBagLayout(panel, new JLabel(POST_SCRIPT_AT_DESTIN), 2, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 10,
                                0, 20);
      textPostScriptDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPostScriptDestin, 2, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 10, 0, 20);

      checkCodePageTrans = new JCheckBox(CODE_PAGE_TRANS);
      Tool.addToGridBagLayout(panel, checkCodePageTrans, 0, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      
      checkRecursive = new JCheckBox(RECURSIVE);
      Tool.addToGridBagLayout(panel, checkRecursive, 0, 8, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);

      checkFailOnPostScript = new JCheckBox(FAIL_ON_POSTSCRIPT);
      Tool.addToGridBagLayout(panel, checkFailOnPostScript, 0, 9, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      
    // Components for the delete panel  
    } else if (operation.equals("delete")) {  
      // Delete shows only destination-side fields and the recursive checkbox. No browse buttons
      // are created, so both button fields stay null and no action events reach the handler.
      Tool.addToGridBagLayout(panel, new JLabel(FILE_PATH_AT_DESTIN), 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      textFilePathDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textFilePathDestin, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 20);

      Tool.addToGridBagLayout(panel, new JLabel(PRE_SCRIPT_AT_DESTIN), 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      textPreScriptDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPreScriptDestin, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 20);

      Tool.addToGridBagLayout(panel, new JLabel(POST_SCRIPT_AT_DESTIN), 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
      textPostScriptDestin = new WDTextField(true);
      Tool.addToGridBagLayout(panel, textPostScriptDestin, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 2, 20, 0, 20);

      checkRecursive = new JCheckBox(RECURSIVE);
      // For delete, the recursive checkbox is added directly after the post-script field instead
      // of after the code page checkbox, which this branch does not create.
      Tool.addToGridBagLayout(panel, checkRecursive, 0, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
    }
    
    // Components for the distribution mode and checks sections
    Tool.addToGridBagLayout(panel, new WDHeading(DISTRIBUTION_MODE), 0, 10, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 5, 0, 5);

    // The distribution mode and checks headings and the ignore checkbox are added after the
    // branches, so every operation value shows them.
    Tool.addToGridBagLayout(panel, new WDHeading(CHECKS), 0, 11, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 0.0D, 10, 20, 0, 20);
    
    checkIgnore = new JCheckBox(IGNORE);
    Tool.addToGridBagLayout(panel, checkIgnore, 0, 13, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0D, 1.0D, 0, 35, 0, 0);    
    
    return panel;
  }
  
  /**
   * Event handling for button actions
   * 
   * @param e An <code>ActionEvent</code> object representing the event fired from the button
   */
  private void handleActionPerformed(ActionEvent e) {
    // The source is compared by reference against the two buttons. In delete mode both are null,
    // so a non-null source matches neither.
    Object source = e.getSource();

    if (source == buttonPreScriptOrigin) {
       handlePreScriptOrigin();
    }

    // Uses separate ifs rather than else. The two buttons are distinct objects, so at most one
    // handler runs per event.
    if (source == buttonPostScriptOrigin) {
       handlePostScriptOrigin();
    }
  }
  
  /**
   * Lets the user pick a pre-script file when the pre-script button is pressed.
   * The chosen path goes into the destination field for retrieve and
   * into the origin field for send.
   */
  private void handlePreScriptOrigin() {
    try {
      // A fresh chooser is built on each press, so its starting directory always comes from the
      // preference, not from the previous selection.
      JFileChooser chooser = new JFileChooser();
      String path = Preferences.getInstance().getValue("DEFAULT", "default_file_path");
      // If the preference value is null, the File constructor throws NullPointerException. The
      // empty catch swallows this and any other exception in this method, so no dialog opens and
      // no message is shown.
      chooser.setCurrentDirectory(new java.io.File(path));
      // Blocks until the dialog closes and uses this panel as its parent. Only APPROVE_OPTION
      // continues, so a cancelled or failed dialog leaves the text fields unchanged.
      int returnVal = chooser.showOpenDialog(this);
      if (returnVal == JFileChooser.APPROVE_OPTION) {
      java.io.File file = chooser.getSelectedFile();
        // Retrieve puts the path into the destination pre-script field and send puts it into the
        // origin one. For any other operation the selection is dropped.
        if (operation.equals("retrieve")) {
          textPreScriptDestin.setText(file.getAbsolutePath());
        }
        if (operation.equals("send")) {
          textPreScriptOrigin.setText(file.getAbsolutePath());
        }
      }
    } catch (Exception ex) {
    }
  }
  
  /**
   * Lets the user pick a post-script file when the post-script button is pressed.
   * The chosen path goes into the destination field for retrieve and
   * into the origin field for send.
   */
  private void handlePostScriptOrigin() {
    try {
      // Follows the same steps as handlePreScriptOrigin: a new chooser opened at the preferred
      // directory, any exception discarded, and only an approved selection copied.
      JFileChooser chooser = new JFileChooser();
      String path = Preferences.getInstance().getValue("DEFAULT", "default_file_path");
      chooser.setCurrentDirectory(new java.io.File(path));
      int returnVal = chooser.showOpenDialog(this);
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        java.io.File file = chooser.getSelectedFile();
        // Retrieve fills the destination post-script field and send fills the origin one. For
        // other operations the chosen path is ignored.
        if (operation.equals("retrieve")) {
          textPostScriptDestin.setText(file.getAbsolutePath());
        }
        if (operation.equals("send")) {
          textPostScriptOrigin.setText(file.getAbsolutePath());
        }
      }
    } catch (Exception ex) {
    }
  }
  
}
