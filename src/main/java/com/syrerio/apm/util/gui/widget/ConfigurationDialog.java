/*
 * A modal settings dialog for one preference, the default directory stored under the "DEFAULT"
 * section as "default_file_path". Its labels come from a resource bundle loaded once when the
 * class is initialized. dataToGui fills the text field from Preferences, and guiToData writes it
 * back only if the path names an existing directory. The field can be edited by hand or filled
 * through a directory chooser, and a document listener ties the inherited okButton's enabled state
 * to whether the field holds non-blank text.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ConfigurationDialog extends DialogBase implements Constants {
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Corporation \n" + "5698-SWD \n"
         + "(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

   /**
    * Loaded in the static block; stays null if loading throws.
    */
   private static ResourceBundle nlsResources = null;

   private static final String TITLE;

   private static final String FILE_PATH_LABEL;

   private static final String PATH_DOESNOT_EXIST;

   static {
      try {
         nlsResources =
            ListResourceBundle.getBundle(
               "com.syrerio.apm.util.gui.widget.WidgetNLSResources",
               Locale.getDefault());
      } catch (Exception e) {
         System.out.println("Resources could not be loaded." + e);
      }
      // These lookups sit outside the try, so the class only initializes when the bundle loaded.
      TITLE = nlsResources.getString("ConfigurationTitle");
      FILE_PATH_LABEL = nlsResources.getString("DefaultFilePath");
      PATH_DOESNOT_EXIST = nlsResources.getString("PathDoesNotExist");
   }

   /**
    * Holds the path shown to the user; it is read by the chooser, the document listener and
    * guiToData.
    */
   JTextField defaultPathTextField = new JTextField("", 20);
   JButton browseButton = new JButton("...");

   public ConfigurationDialog(Frame frame) {
      super(frame);
      setTitle(TITLE);
      JPanel panel = super.getCenterPanel();

      panel.setLayout(new GridBagLayout());

      Tool.addToGridBagLayout(
         panel,
         new JLabel(FILE_PATH_LABEL),
         0,
         0,
         1,
         1,
         GridBagConstraints.HORIZONTAL,
         GridBagConstraints.CENTER,
         1.0,
         0.0,
         16,
         10,
         16,
         2);

      Tool.addToGridBagLayout(
         panel,
         defaultPathTextField,
         1,
         0,
         1,
         1,
         GridBagConstraints.HORIZONTAL,
         GridBagConstraints.CENTER,
         1.0,
         0.0,
         16,
         0,
         16,
         5);

      Tool.addToGridBagLayout(
         panel,
         browseButton,
         2,
         0,
         1,
         1,
         GridBagConstraints.HORIZONTAL,
         GridBagConstraints.CENTER,
         1.0,
         1.0,
         13,
         0,
         13,
         10);
      browseButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The chooser opens at whatever the field currently holds and accepts only
            // directories.
            JFileChooser fc = new JFileChooser(defaultPathTextField.getText());
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnValue = fc.showOpenDialog(DialogBase.getFrameToBeModal());
            if (returnValue == JFileChooser.APPROVE_OPTION) {
               // Approving replaces the field text with the chosen directory's absolute path,
               // which fires the document listener below.
               defaultPathTextField.setText(fc.getSelectedFile().getAbsolutePath());
            }
         }
      });
      defaultPathTextField.getDocument().addDocumentListener(new DocumentListener() {
         public void changedUpdate(DocumentEvent e) {
         }
         // An insert can only enable OK, and a removal can only disable it, so OK follows whether
         // the trimmed text is empty.
         public void insertUpdate(DocumentEvent e) {
            if (defaultPathTextField.getText().trim().length() > 0) {
               okButton.setEnabled(true);
            }
         }
         public void removeUpdate(DocumentEvent e) {
            if (defaultPathTextField.getText().trim().length() == 0) {
               okButton.setEnabled(false);
            }
         }
      });
   }

   protected boolean dataToGui(Object data) {
      String default_file_path = Preferences.getInstance().getValue("DEFAULT", "default_file_path");
      try {
         // The stored path is shown in canonical form; if canonicalizing fails with an
         // IOException, the raw stored value is shown instead.
         defaultPathTextField.setText((new File(default_file_path)).getCanonicalPath());
      } catch (IOException ee) {
         defaultPathTextField.setText(default_file_path);
      }
      return false;
   }

   protected boolean guiToData(Object data) {
      String default_file_path = defaultPathTextField.getText();
      // Strips at most one leading and one trailing quote of either kind, so "C:\tmp" typed with
      // double quotes around it becomes C:\tmp; the two ends need not match.
      if (default_file_path.startsWith("\"") || default_file_path.startsWith("'")) {
         default_file_path = default_file_path.substring(1);
      }
      if (default_file_path.endsWith("\"") || default_file_path.endsWith("'")) {
         default_file_path = default_file_path.substring(0, default_file_path.length() - 1);
      }
      // Blank input saves nothing and shows no error.
      if (!default_file_path.trim().equals("")) {
         File defaultPathFile = new File(default_file_path);
         // Only a path that exists and is not a regular file, in other words a directory, is
         // stored; a missing path or a file shows the error dialog and leaves the preference
         // unchanged.
         if (defaultPathFile.exists() && !defaultPathFile.isFile()) {
            Preferences.getInstance().setValue("DEFAULT", "default_file_path", default_file_path);
         } else {
            Tool.showErrorDialog(this, PATH_DOESNOT_EXIST);
         }
      }
      return false;
   }
}
