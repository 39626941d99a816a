/*
 * Edits the target specification string for an enterprise-directory target, either typed into a
 * text field or picked through a directory chooser. dataToGui takes the incoming String and shows
 * it in the field. The chooser button opens SubscriberFromQueryDirectoryLibrary on a
 * SpecTargetByEnterpriseDirectory built from the current text, and copies the result back into the
 * field if the chooser reports a change. guiToData checks the text's byte length against
 * MaxTargetSpecLen, shows a message and returns true to keep the dialog open when it is too long,
 * and otherwise stores the text for getTargetString.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.SpecTargetByEnterpriseDirectory;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.apm.util.navigator.SubscriberFromQueryDirectoryLibrary;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
  * Dialog to manage the target of an activity added.
  *
  * The target's type is an enterprise directory.
  *
  * Constants:
  * TARGET_TITLE: title of dialog.
  * TARGET_DIR_LIBRARY: target type.
  * TARGET_DIR_PANEL: text of the button.
  *
**/

public class TargetDirectoryDialog extends DialogBase implements
                                                         Constants,
                                                         TargetInterface {

    final static public String bin_copyright = 
    "\n" +
    "\nLicensed Materials - Property of Acme Software " +
    "\n5698-SWD " +
    "\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
    "\nUS Government Users Restricted Rights - Use, duplication or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n"  + 
    "\n";

   /**
    * Static initializers run in textual order, so the static block below fills both bundles before
    * the string constants further down read from nlsResources.
    */
   private static ResourceBundle nlsResources=null; 
   private static ResourceBundle resources=null;

   static{
      try {
         // The cast throws ClassCastException if the located bundle is not a ListResourceBundle;
         // that exception is caught by the handler below, like a missing bundle.
         nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources",
                                                                        Locale.getDefault()
                                                                        );
         resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources",
                                                                     Locale.getDefault()
                                                                     );

      } catch (Exception e) {
         System.out.println("Resources could not be loaded."+e);      
      }
   }

   /**
    * Each label gets a leading space, matching the other preparation dialogs.
    */
   private static final String TARGET_TITLE =
     " "+ nlsResources.getString("TargetTitle");
   private static final String TARGET_DIR_LIBRARY=
     " "+ nlsResources.getString("TargetDirectoryLibrary");
   private static final String TARGET_DIR_PANEL=
     " "+ nlsResources.getString("TargetDirectoryPanel");
   /**
    * Used as a MessageFormat pattern in guiToData, filled with two arguments: the allowed limit
    * and the measured byte length.
    */
   private static final String TARGET_SPEC_TOO_LONG = 
     " "+ nlsResources.getString("TargetSpecTooLong");
   private ActionAdapter actionAdapter = new ActionAdapter();
   private Frame frame;
   /**
    * Holds the String last passed to dataToGui, replaced by the text accepted in guiToData;
    * getTargetString returns it.
    */
   private String targetString; 
   private JButton buttonChooserLibrary;
   private JTextField textLibrary;
   private ActivityPlanData activityPlanData = new ActivityPlanData();
   /**
    * Passed to WDTextField when the panel is built, so it has to be set before
    * preparePanelDirLibrary runs.
    */
   private boolean isEditor = false;

   /**
     * Creates the dialog.
     * @param b the enterprise directory editable or not. 
  **/ 
   public TargetDirectoryDialog(Boolean b) {
      // Unboxes the flag, so a null Boolean throws NullPointerException; the Frame created here is
      // ignored, because the two-argument constructor takes its owner from AddTargetPanel.frame.
      this(new Frame(), b.booleanValue());
   }

   /**
     * Creates the dialog. The dialog is always owned by the
     * frame of AddTargetPanel.
     * @param f the handler frame (not used).
     * @param b the enterprise directory editable or not. 
  **/ 
   public TargetDirectoryDialog(Frame f, boolean b) {
      // The owner and the frame handed to the chooser both come from the static
      // AddTargetPanel.frame, not from f.
      super(AddTargetPanel.frame);
      frame=AddTargetPanel.frame;
      // Assigned before preparePanelDirLibrary is called, because building the panel reads
      // isEditor for the text field.
      this.isEditor = b;
      setTitle(TARGET_TITLE);
      setSize(450, 200);
      setResizable(true);
      JPanel panel = preparePanelDirLibrary();
      getCenterPanel().setLayout(new BorderLayout());
      getCenterPanel().add("Center", panel);
      setFocusedComponent(textLibrary);
   }

  /**
    * Builds the panel of the directory specification.
    * @return the panel containing the directory specification data.
    **/
   private JPanel preparePanelDirLibrary() {
      JPanel panel = new JPanel();
      panel.setBorder(new EmptyBorder(5,5,10,5));
      panel.setLayout(new GridBagLayout());
      Tool.addToGridBagLayout(panel,
                            new WDHeading(TARGET_DIR_LIBRARY),
                            0,
                            0,
                            0,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            0.0,
                            0.0,
                            10,
                            5,
                            0,
                            5
                            );
      // The field's editability flag comes from the constructor argument b.
      textLibrary = new WDTextField(isEditor);
      textLibrary.setPreferredSize(new Dimension(400,20));
    
      Tool.addToGridBagLayout(panel,
                            textLibrary,
                            1,
                            2,
                            0,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.EAST,
                            1.0,
                            0.0,
                            10,
                            20,
                            0,
                            20
                            );

      // The button's label is TARGET_DIR_PANEL; its click is routed through actionAdapter to
      // handleChooserLibrary.
      buttonChooserLibrary = new JButton(TARGET_DIR_PANEL);
      Tool.addToGridBagLayout(panel,
                            buttonChooserLibrary,
                            2,
                            3,
                            1,
                            1,
                            GridBagConstraints.NONE,
                            GridBagConstraints.NORTHEAST,
                            0.0,
                            1.0,
                            10,
                            5,
                            0,
                            20
                            );
      buttonChooserLibrary.addActionListener(actionAdapter);
      return panel;
   }

  /**
    * Public class to listen to the button actions. 
  **/
   public class ActionAdapter implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         handleActionPerformed(e);
      }
   }

  /**
    * callback from the button action.
    * @param e The action performed.
  **/
   public void handleActionPerformed(ActionEvent e) {
      if (e.getSource() == buttonChooserLibrary) {
         handleChooserLibrary();
      }
   }

  /**
    * Opens the enterprise directory dialog.
  **/
   private void handleChooserLibrary() {
      // The wait cursor stays on this dialog from the chooser's construction until show returns.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      DialogBase dialog = new SubscriberFromQueryDirectoryLibrary(frame);
      // The target is seeded with the current field text so the chooser starts from it, and the
      // same object is read again after show to get the chosen specification.
      SpecTargetByEnterpriseDirectory target= new SpecTargetByEnterpriseDirectory(textLibrary.getText());
      dialog.setData(target);
      dialog.show();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // The field is only overwritten when the chooser reports a change, so dismissing it keeps
      // the typed text.
      if (dialog.isChanged()) {
         textLibrary.setText(target.getSpecString());
      }
   }

  /**
    * Returns the target type.
    * @return the target type.
  **/
   public String getDialogType() {
      // The same label serves as the panel heading and as the type identifier returned here.
      return TARGET_DIR_LIBRARY;
   }
  /**
    * Returns the targetString.
    * @return the target string.
  **/
   public String getTargetString() {
      return targetString;
   }
  /**
    * Conversation with model method. Initializes the dialog.
    * @param o The data object.
  **/
   protected boolean dataToGui(Object o) {
      boolean cancelOption=false;
      // The data object must be a String; any other type throws ClassCastException.
      targetString = (String) o;
      textLibrary.setText("");
      // okButton is inherited from DialogBase; it is made the default button and enabled every
      // time data is loaded.
      okButton.setDef(true);
      textLibrary.setText(targetString);
      okButton.setEnabled(true);
  
      return cancelOption;
    }
  /**
    * The data comes from the textfields are written
    * to the data object.
    * @param o The data object.
    * @return boolean If true the dialog will not be closed.
  **/
   protected boolean guiToData(Object o) {
      boolean correctlyNotCorrectly = false;
      // targetString is first reset to the incoming object, so if the text is rejected as too long
      // it keeps that value rather than the typed text.
      targetString = (String) o;
      if (textLibrary.getText().equals("")) {
         targetString = "";
      } else {
         String ss = textLibrary.getText();
         // Length is counted in bytes of the platform default charset, not characters; for
         // example, ten characters including two that encode as two bytes each under UTF-8 give
         // len 12.
         int len = ss.getBytes().length;
         if ( len > MaxTargetSpecLen) {
            Object[] param = {
               new Integer(MaxTargetSpecLen),
               new Integer(len)
            };
            Tool.showMessageDialog(this,
                                   MessageFormat.format(TARGET_SPEC_TOO_LONG, param));
            // Returning true keeps the dialog open so the user can shorten the text.
            correctlyNotCorrectly = true;
         } else
            targetString = ss;
      }
      return correctlyNotCorrectly;
   }
}
