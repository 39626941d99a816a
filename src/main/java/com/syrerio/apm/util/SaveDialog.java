/*
 * Modal dialog that asks whether to save an activity plan, named in its message, as a template or
 * a draft, or not at all. The static block loads the localized texts and the icon once for all
 * instances. The constructor lays out the icon, the message, two grouped radio buttons and three
 * buttons, and one ActionAdapter routes every click to its handler. Each handler stores a result
 * word and closes the dialog. A caller shows the dialog, then reads getResultSave: "template",
 * "draft", "no", "cancel", or "" when it was closed some other way.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.data.ActivityPlanData;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/*
 * Class SaveDialog 
 * Purpose
 * This class creates a Save Dialog.
 *
 */

public class SaveDialog extends JDialog implements Constants {
	public final static String bin_copyright =
      "\n\n" +
      "Licensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";   

  /**
   * One listener serves all three buttons; it matches the event source by identity against the
   * stored button fields.
   */
  private class ActionAdapter implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object obj = event.getSource();

      if (obj == buttonYes)
        handleButtonYes(event);
      if (obj == buttonNo)
        handleButtonNo(event);
      if (obj == buttonCancel)
        handleButtonCancel(event);
    }
  }

  /**
   * Holds the localized texts, while resources holds the icon; both must be ListResourceBundles or
   * the casts below fail.
   */
  private static ResourceBundle nlsResources = null;

  private static ResourceBundle resources = null;

  private ActionAdapter actionAdapter = new ActionAdapter();

  private JButton buttonYes;

  private JButton buttonNo;

  private JButton buttonCancel;

  private JRadioButton radButTempl;

  private JRadioButton radButDraft;
  
  /**
   * Stays "" when the dialog is closed without pressing a button.
   */
  private String resultSave = "";

  private ActivityPlanData activityPlanData;

  private static final String SAVE_TITLE;

  private static final String SAVE_LABEL;

  private static final String YES;

  private static final String NO;

  private static final String CANCEL;

  private static final String TEMPLATE;

  private static final String DRAFT;

  private static final ImageIcon ERROR_ICON;

  static {
    try {
      nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
          "com.syrerio.apm.util.APMUtilNLSResources", Locale.getDefault());

      resources = (ListResourceBundle) ResourceBundle.getBundle(
          "com.syrerio.apm.util.APMUtilResources", Locale.getDefault());
    }
    catch (Exception ex) {
      // A load failure is only printed here; the lookups below then run against a null bundle and
      // throw, so the class fails to initialize.
      System.out.println("Resources could not be loaded." + ex);
    }

    // Each text gets a leading space.
    SAVE_TITLE = " " + nlsResources.getString("SaveTitle");
    SAVE_LABEL = " " + nlsResources.getString("SaveLabel");
    YES = " " + nlsResources.getString("SaveYes");
    NO = " " + nlsResources.getString("SaveNo");
    CANCEL = " " + nlsResources.getString("SaveCancel");
    TEMPLATE = " " + nlsResources.getString("SaveTemplate");
    DRAFT = " " + nlsResources.getString("SaveDraft");

    ERROR_ICON = (ImageIcon) resources.getObject("ErrorIcon");
  }

  public SaveDialog(Frame f, ActivityPlanData apd) {
    // true makes the dialog modal, so showing it blocks the caller until a handler closes it.
    super(f, true);

    activityPlanData = apd;

    setTitle(SAVE_TITLE);
    setSize(350, 220);
    setResizable(true);
    JPanel panel = preparePanelCenter();
    super.getContentPane().setLayout(new BorderLayout());
    super.getContentPane().add(BorderLayout.CENTER, panel);

    Tool.centerOnTheScreen(this);
    // pack() runs last and resizes the dialog to its components' preferred size, replacing the 350
    // by 220 set above.
    pack();
  }

  private JPanel preparePanelCenter() {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    panel.setBorder(new EmptyBorder(5, 5, 5, 5));

    Tool.addToGridBagLayout(panel,
                            new JLabel(ERROR_ICON),
                            0, 0,
                            1, 0,
                            1, GridBagConstraints.CENTER,
                            0.0, 0.0,
                            0, 0, 0, 0);

    // The plan name is passed as argument 0, so a {0} in the label text shows it; MessageFormat's
    // apostrophe quoting rules apply to that text.
    MessageFormat mf = new MessageFormat("");
    mf.applyPattern(SAVE_LABEL);
    Object[] objs = {activityPlanData.getName()};

    Tool.addToGridBagLayout(panel,
                            new JLabel(mf.format(objs)),
                            1, 0,
                            0, 1,
                            2, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            10, 10, 0, 10);

    // The group allows one selection at a time; with draft preselected, exactly one radio button
    // is on whenever Yes is pressed.
    ButtonGroup buttgr = new ButtonGroup();

    radButTempl = new JRadioButton(TEMPLATE);

    Tool.addToGridBagLayout(panel,
                            radButTempl,
                            1, 1,
                            0, 1,
                            0, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            10, 10, 0, 10);

    buttgr.add(radButTempl);

    radButDraft = new JRadioButton(DRAFT);

    Tool.addToGridBagLayout(panel,
                            radButDraft,
                            1, 2,
                            0, 1,
                            0, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            2, 10, 0, 10);

    buttgr.add(radButDraft);
    
    radButDraft.setSelected(true);
    
    buttonYes = new JButton(YES);

    Tool.addToGridBagLayout(panel,
                            buttonYes,
                            1, 3,
                            1, 1,
                            0, GridBagConstraints.NORTHEAST,
                            1.0, 1.0,
                            10, 10, 0, 5);
    // All three buttons share actionAdapter, which depends on these fields being set before any
    // click.
    buttonYes.addActionListener(actionAdapter);

    buttonNo = new JButton(NO);

    Tool.addToGridBagLayout(panel,
                            buttonNo,
                            2, 3,
                            1, 1,
                            0, GridBagConstraints.NORTHEAST,
                            1.0, 1.0,
                            10, 0, 0, 5);

    buttonNo.addActionListener(actionAdapter);

    buttonCancel = new JButton(CANCEL);

    Tool.addToGridBagLayout(panel,
                            buttonCancel,
                            3, 3,
                            1, 1,
                            0, GridBagConstraints.NORTHEAST,
                            1.0, 1.0,
                            10, 0, 0, 10);

    buttonCancel.addActionListener(actionAdapter);

    return panel;
  }

  private void handleButtonYes(ActionEvent event) {
    // The button group lets only one of these checks match, so Yes yields either "template" or
    // "draft".
    if (radButTempl.isSelected())
      resultSave = "template";
    
    if (radButDraft.isSelected())
      resultSave = "draft";

    // Hiding ends the modal wait and dispose releases the window resources; resultSave stays
    // readable afterwards.
    setVisible(false);
    dispose();
  }

  private void handleButtonNo(ActionEvent event) {
    resultSave = "no";
    setVisible(false);
    dispose();
  }

  private void handleButtonCancel(ActionEvent event) {
    resultSave = "cancel";
    setVisible(false);
    dispose();
  }

  public String getResultSave() {
    return resultSave;
  }

}
