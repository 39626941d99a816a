/*
 * Presents a dialog in which the user builds a list of pristine targets, either by typing an entry
 * and pressing Add or Enter, or by picking entries from a navigator plugin, and removes the
 * entries selected in the list. dataToGui splits an incoming comma separated string into list
 * entries, and guiToData joins the list back with commas into targetString, which getTargetString
 * returns. Labels come from a resource bundle loaded once in the static initializer. Button, list
 * and key events pass through small inner adapter classes into the handle methods, which share the
 * list model, the text field and the Remove button.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.DefaultButton;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for editing a list of pristine targets, kept as a comma separated
 * string.
 */
public class TargetPristineDialog extends DialogBase implements Constants,
  TargetInterface {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  private static ResourceBundle nlsResources = null;

  private static final String TARGET_TITLE;

  private static final String TARGET_LIST;

  private static final String LIST_TARGET;

  private static final String TARGET_ADD;

  private static final String TARGET_REMOVE;

  private static final String TARGET_LABEL_ADD;

  private static final String MISSING_PLUGIN_PRISTINE;

  static {
    // The bundle is looked up for the default locale, and a lookup failure is only printed to
    // standard output rather than rethrown.
    try {
      nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
        "com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
    }
    catch (Exception e) {
      System.out.println("Resources could not be loaded." + e);
    }

    // Every label gets a leading space, so TARGET_LIST, which getDialogType also returns, starts
    // with " ".
    TARGET_TITLE = " " + nlsResources.getString("PristineTargetTitle");
    TARGET_LIST = " " + nlsResources.getString("TargetPristine");
    LIST_TARGET = " " + nlsResources.getString("ListTarget");
    TARGET_ADD = " " + nlsResources.getString("AddButton");
    TARGET_REMOVE = " " + nlsResources.getString("RemoveButton");
    TARGET_LABEL_ADD = " " + nlsResources.getString("AddLabel");
    MISSING_PLUGIN_PRISTINE = " "
      + nlsResources.getString("MissingPluginCm4os");

  }

  /**
   * Routes clicks from the Add, Remove and "..." buttons to handleActionPerformed.
   */
  public class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      handleActionPerformed(event);
    }
  }

  /**
   * Forwards list selection changes to handleValueChanged.
   */
  public class ListSelectionAdapter implements javax.swing.event.ListSelectionListener {
    public void valueChanged(javax.swing.event.ListSelectionEvent event) {
      handleValueChanged(event);
    }
  }

  /**
   * Acts only on key release: Enter clicks Add so the typed text is added as if the button were
   * pressed, Escape cancels through handleActionPerformedCancel, and F1 builds a Help action event
   * from helpButton and passes the result of handleActionPerformedHelp to displayHelp.
   */
  public class KeyAdapter implements java.awt.event.KeyListener {

    public void keyPressed(KeyEvent ev) {
    }

    public void keyReleased(KeyEvent ev) {
      if (ev.getKeyCode() == KeyEvent.VK_ENTER)
        buttonAdd.doClick();
      if (ev.getKeyCode() == KeyEvent.VK_ESCAPE)
        handleActionPerformedCancel(null);
      if (ev.getKeyCode() == KeyEvent.VK_F1)
        displayHelp.actionPerformed(handleActionPerformedHelp(new ActionEvent(
          helpButton, ActionEvent.ACTION_PERFORMED, "Help")));

    }

    public void keyTyped(KeyEvent ev) {
    }

  }

  /**
   * Only delegates to the superclass.
   */
  public void setTargetType(int targetType) {
    super.setTargetType(targetType);
  }

  private ActionAdapter actionAdapter = new ActionAdapter();

  private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();

  private KeyAdapter keyAdaptor = new KeyAdapter();

  private Frame frame;

  /**
   * Holds the value last passed to dataToGui or built by guiToData, and is what getTargetString
   * returns.
   */
  private String targetString;

  private JList listTarget;

  /**
   * Model behind listTarget, holding the target entries in their string order.
   */
  private DefaultListModel listModelList;

  private JButton buttonAdd;

  private JButton buttonRemove;

  private JButton buttonChooserList;

  private JTextField textAdd;

  /**
   * Fetched anew from NavigatorLoader each time the "..." button is pressed.
   */
  private INavigator machineManagerNavigator;

  private ActivityPlanData activityPlanData = new ActivityPlanData();

  private boolean isEditor = false;

  /**
   * Unboxes the flag, so passing a null Boolean throws a NullPointerException before any component
   * is built.
   */
  public TargetPristineDialog(Boolean isEditor) {
    this(new Frame(), isEditor.booleanValue());
  }

  /**
   * The parent frame is taken from AddTargetPanel.frame rather than the frame argument, and
   * isEditor must be stored before preparePanelList runs because that method passes it to the
   * WDTextField.
   */
  public TargetPristineDialog(Frame frame, boolean isEditor) {

    super(AddTargetPanel.frame);
    this.frame = AddTargetPanel.frame;
    this.isEditor = isEditor;

    setTitle(TARGET_TITLE);
    setSize(450, 200);
    setResizable(true);

    JPanel centerPanel = preparePanelList();
    getCenterPanel().setLayout(new BorderLayout());
    getCenterPanel().add("Center", centerPanel);
    // Focus starts in the text field, so the user can type an entry and press Enter at once.
    setFocusedComponent(textAdd);
    // Removes the listener held in keyAdapter and registers keyAdaptor, so Enter, Escape and F1
    // are handled by the KeyAdapter class above.
    removeKeyListener(keyAdapter);
    addKeyListener(keyAdaptor);

  }

  /**
   * Builds the content panel with the heading, the scrolled list, the label, text field and "..."
   * chooser button, and the Add/Remove button panel, and attaches the listeners for the list and
   * chooser.
   */
  private JPanel preparePanelList() {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    panel.setBorder(new EmptyBorder(5, 5, 10, 5));

    listModelList = new DefaultListModel();

    JLabel label1 = new WDHeading(TARGET_LIST);
    Tool.addToGridBagLayout(panel, label1, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0, 0, 10, 5, 0,
      5);

    listTarget = new JList(listModelList);
    Tool.addToGridBagLayout(panel, new JScrollPane(listTarget,
      ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
      1, 1, 15, 20, 0, 20);

    listTarget.addListSelectionListener(listSelectionAdapter);

    JLabel label2 = new JLabel(TARGET_LABEL_ADD);
    Tool.addToGridBagLayout(panel, label2, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 0, 0, 10, 20, 0,
      0);

    textAdd = new WDTextField(isEditor);
    // Preferred, minimum and maximum size are all 300 by 20, so the field keeps its width when the
    // dialog is resized.
    textAdd.setPreferredSize(new Dimension(300, 20));
    textAdd.setMinimumSize(new Dimension(300, 20));
    textAdd.setMaximumSize(new Dimension(300, 20));
    Tool.addToGridBagLayout(panel, textAdd, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 10, 5, 0,
      0);

    buttonChooserList = new JButton("...");
    Tool.addToGridBagLayout(panel, buttonChooserList, 2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 0,
      0, 10, 5, 0, 0);
    buttonChooserList.addActionListener(actionAdapter);

    Tool.addToGridBagLayout(panel, preparePanelButtonList(), 0, 3, 0, 1, GridBagConstraints.NONE,
      GridBagConstraints.NORTHEAST, 1, 0, 0, 0, 0, 0);

    return panel;
  }

  private JPanel preparePanelButtonList() {

    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(0, 0, 0, 20));

    panel.setLayout(new GridBagLayout());

    buttonAdd = new DefaultButton(TARGET_ADD, true);
    Tool
      .addToGridBagLayout(panel, buttonAdd, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 1, 0, 10, 5, 0,
        0);
    buttonAdd.addActionListener(actionAdapter);

    buttonRemove = new JButton(TARGET_REMOVE);
    Tool.addToGridBagLayout(panel, buttonRemove, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 1, 0, 10,
      5, 0, 0);
    buttonRemove.addActionListener(actionAdapter);

    return panel;

  }

  /**
   * Each source is tested on its own, and events from any other source are ignored.
   */
  public void handleActionPerformed(ActionEvent ep) {
    Object source = ep.getSource();

    if (source == buttonAdd)
      handleActionPerformedAdd();

    if (source == buttonRemove)
      handleActionPerformedRemove();

    if (source == buttonChooserList)
      handleChooserList();

  }

  /**
   * Only enables Remove; it is disabled again by a removal or by dataToGui, not when the selection
   * is cleared.
   */
  public void handleValueChanged(javax.swing.event.ListSelectionEvent ep) {
    if (ep.getSource() == listTarget) {
      if (listTarget.getSelectedValue() != null)
        buttonRemove.setEnabled(true);

    }

  }

  /**
   * Asks the navigator plugin for targets; if show throws, the missing plugin message appears and
   * the list is left unchanged.
   */
  private void handleChooserList() {
    machineManagerNavigator = NavigatorLoader.getInstance()
      .getNavigatorPristineTargetChooser(null);

    try {
      machineManagerNavigator.show();
    }
    catch (Exception ep) {
      Tool.showMessageDialog(getParent(), MISSING_PLUGIN_PRISTINE);
      return;
    }

    // Only a changed selection is applied: each element, cast to String, is appended unless an
    // equal entry is already listed, so picking "a" when "a" exists adds nothing, and a null or
    // empty selection adds nothing.
    if (machineManagerNavigator.isChanged()) {
      Vector selectedSources = machineManagerNavigator.getSelectedElements();
      if (selectedSources == null || selectedSources.isEmpty())
        return;

      Enumeration elements = selectedSources.elements();
      while (elements.hasMoreElements()) {
        String newSource = (String) elements.nextElement();
        if (!listModelList.contains(newSource))
          listModelList.addElement(newSource);
      }

    }

  }

  /**
   * Empty text is ignored, but nothing is trimmed, so "  " becomes an entry. alreadyListed is set when
   * the exact, case-sensitive value is already listed, and then nothing is added. The field is
   * cleared either way. A value containing a comma is stored whole, but it comes back as several
   * entries after guiToData and dataToGui.
   */
  private void handleActionPerformedAdd() {
    String value = textAdd.getText();
    String splitSaveValue = "";
    int size = listModelList.getSize();
    boolean alreadyListed = false;
    if (!value.equals("")) {
      for (int i = 0; i < size; i++) {
        if (((String) listModelList.getElementAt(i)).equals(value))
          alreadyListed = true;
      }
      if (!alreadyListed) {
        listModelList.addElement(value);
      }
      textAdd.setText("");
      textAdd.requestFocus();
    }

  }

  /**
   * Removes each selected value through removeElement, which drops the first equal entry, so with
   * entries "a,b,a" loaded and only the last "a" selected, the first "a" is the one removed.
   */
  private void handleActionPerformedRemove() {

    Object[] selectedSources = listTarget.getSelectedValues();
    for (int i = 0; i < selectedSources.length; i++) {
      if (selectedSources[i] != null)
        listModelList.removeElement(selectedSources[i]);
    }

    // Nothing is selected after removal, so Remove stays disabled until the user selects again.
    buttonRemove.setEnabled(false);
    textAdd.requestFocus();

  }

  /**
   * Returns the localized list label, including its leading space.
   */
  public String getDialogType() {
    return TARGET_LIST;
  }

  public String getTargetString() {
    return targetString;
  }

  /**
   * Resets the field, list and Remove button before loading. StringTokenizer skips empty tokens
   * and keeps spaces, so "a,,b" gives entries "a" and "b", "a, b" gives "a" and " b", and "" gives
   * an empty list; a null string throws a NullPointerException. Returns false in every case.
   */
  protected boolean dataToGui(Object data) {
    targetString = (String) data;
    textAdd.setText("");
    listModelList.clear();
    buttonRemove.setEnabled(false);
    okButton.setDef(false);

    StringTokenizer tokenizer = new StringTokenizer(targetString, ",");
    while (tokenizer.hasMoreTokens()) {
      listModelList.addElement(tokenizer.nextToken());
    }

    okButton.setEnabled(true);
    return false;
  }

  /**
   * The stored argument is overwritten: entries are joined in list order with single commas, so
   * entries "a" and "b" give "a,b", one entry "a" gives "a", and an empty list gives "". Returns
   * false in both branches.
   */
  protected boolean guiToData(Object data) {
    targetString = (String) data;
    String resultString = "";

    if (!listModelList.isEmpty()) {
      for (int i = 0; i < listModelList.size(); i++) {
        String nextSource = (String) listModelList.getElementAt(i);
        if (i == 0)
          resultString += nextSource;
        else
          resultString += "," + nextSource;
      }
      targetString = resultString;
      return false;
    }

    targetString = "";
    return false;
  }

}
