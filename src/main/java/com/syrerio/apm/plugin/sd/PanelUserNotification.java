/*
 * Builds a Swing panel for user notification settings: a master checkbox, a note area that can be
 * filled from a navigator lookup or from a file dialog, allow-defer and allow-reject checkboxes,
 * accept/reject default-action radios, and a timeout value with a unit combo. Button events pass
 * through one ActionAdapter into handleActionPerformed, which dispatches by event source.
 * makeDataToGui copies a SwdDistributionTokens into the controls, and makeGuiToData copies them
 * back, mapping unit codes S, M and H to and from the localized combo labels. The
 * notificationDateMandatory flag is read by the enable paths, so it must be set before data is
 * loaded or the checkbox is toggled.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.common.util.navigator.NavigatorService;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDNumberTextField;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class PanelUserNotification
      extends JPanel implements Constants
{

   /**
    * Run-time execution constructor.
    */
   public PanelUserNotification (Frame frameIn, boolean dataMoving, boolean enableContainer, JTextField SWName)
   {
      // The frame is kept only as the owner for the dialog opened by handleAddFromFile, and
      // SWNameSPField is read later, on each click, by handleAddFromSpo.
      frame =  frameIn;
      this.dataMoving     = dataMoving;
      this.enableContainer= enableContainer;
      this.SWNameSPField  = SWName;
      

      setLayout (new BorderLayout ());

      // preparePanelCenter creates every control field, so no handler or data method may run
      // before this line.
      add (BorderLayout.CENTER, preparePanelCenter ());
   }

   /**
    * Prepare panel center.
    */
   private JPanel preparePanelCenter ()
   {
      JPanel panel = new JPanel ();
      panel.setBorder(new EmptyBorder(4,4,4,4));
      panel.setLayout(new GridBagLayout());

      Tool.addToGridBagLayout (panel, new WDHeading(USER_NOTIFICATION_SETTINGS),   0, 0, 0, 1,  GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST, 1.0, 0.0,  10, 5, 0, 5);

      checkUserNotification = new JCheckBox(ENABLE_USER_NOTIFICATION);
      checkUserNotification.setEnabled(true);
      // Ticking or unticking the master checkbox reaches handleUserNotification through the
      // adapter and handleActionPerformed.
      checkUserNotification.addActionListener(actionAdapter);
      Tool.addToGridBagLayout (panel, checkUserNotification, 0 , 1,  0, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 20);
      Tool.addToGridBagLayout (panel, new WDHeading(USER_NOTIFICATION_NOTE),    0, 2, 0, 1, GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST,  1.0, 0.0,  10, 20, 0, 20);

      textNote = new JTextArea();
      // The listener sits only on the note area, so Tab moves focus out of it instead of being
      // typed into the note.
      textNote.addKeyListener(new KeyAdapter() {
           public void keyPressed(KeyEvent e) 
           {
               ifTabPressedTransferToNextComponent(e);
           }
      });
      JScrollPane scrpn = new JScrollPane();
      scrpn.setPreferredSize(new Dimension (350, 50));
      // The text area goes into the viewport, which adds scrolling, while the 350x50 preferred
      // size keeps the note field compact in the grid.
      scrpn.getViewport().add(textNote);
      Tool.addToGridBagLayout (panel, scrpn,                  0, 3, 3, 2,  GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,   5, 35, 0, 0);
      buttonAddNoteFromSpo = new JButton(ADD_FROM_SPO);
      Tool.addToGridBagLayout (panel, buttonAddNoteFromSpo,      3, 3,  1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0,   5, 5, 0, 35);
      buttonAddNoteFromSpo.addActionListener(actionAdapter);
      buttonAddNoteFromFile = new JButton(ADD_FROM_FILE);
      Tool.addToGridBagLayout (panel, buttonAddNoteFromFile,     3, 4,  1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0,   5, 5, 0, 35);
      buttonAddNoteFromFile.addActionListener(actionAdapter);
      
      Tool.addToGridBagLayout(panel, new WDHeading(ALLOWED_ACTION),   0, 5, 0, 1, GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0, 20);
      checkAllowDefer = new JCheckBox(ALLOW_DEFER);
      Tool.addToGridBagLayout (panel, checkAllowDefer,         0, 6,  1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0,  10, 20, 0,  0);
      checkAllowReject = new JCheckBox(ALLOW_REJECT);
      Tool.addToGridBagLayout (panel, checkAllowReject,       1, 6,  1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 0.0,  10, 5, 0,  0);

      Tool.addToGridBagLayout (panel, new WDHeading(DEFAULT_ACTION),   0, 7, 2, 1, GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 20, 0, 10);
      // Grouping the two radios makes them mutually exclusive, so makeGuiToData can treat "accept
      // not selected" as reject.
      groupDefaultAction = new ButtonGroup() ;
      radioAccept = new JRadioButton(ACCEPT);
      Tool.addToGridBagLayout (panel, radioAccept,      0, 8,  1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20, 0,  0);
      groupDefaultAction.add(radioAccept);
      radioAccept.addActionListener(actionAdapter);
      radioReject = new JRadioButton(REJECT);
      Tool.addToGridBagLayout (panel, radioReject,    1, 8,  1, 1,  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 0.0, 10, 5, 0,  0);
      groupDefaultAction.add(radioReject);
      radioAccept.addActionListener(actionAdapter);

      Tool.addToGridBagLayout (panel, new WDHeading(DEFAULT_TIMEOUT),   0, 9, 2, 1, GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 25, 0, 10);
      textDefault = new WDNumberTextField(false);
      // Setting the preferred, minimum and maximum sizes to the same 50x20 keeps the timeout field
      // from being stretched or shrunk by the grid layout.
      textDefault.setPreferredSize(new Dimension (50, 20));
      textDefault.setMinimumSize  (new Dimension (50, 20));
      textDefault.setMaximumSize (new Dimension (50, 20));
      Tool.addToGridBagLayout (panel,  textDefault,        0, 10,  1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 1.0, 10, 20, 0,  0);
      // JComboBox built from an array selects its first entry, so the unit shows seconds until
      // data is loaded.
      comboBoxSend = new JComboBox(TIME);
      Tool.addToGridBagLayout (panel,  comboBoxSend,     1, 10,  1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 1.0, 10, 10, 0, 25);
      
      // All dependent controls start disabled until the master checkbox is ticked or makeDataToGui
      // loads data with notification on.
      disableAll();
      
      return(panel);
   }
   /**
    * Handle user interaction.
    */
   private void handleActionPerformed (ActionEvent event)
   {
      // Sources are compared by identity. Events from other controls, such as the accept radio,
      // match no branch and are ignored.
      Object source = event.getSource ();
      if (source == checkUserNotification)
         handleUserNotification ();
      if (source == buttonAddNoteFromFile)
         handleAddFromFile ();
      if (source == buttonAddNoteFromSpo)
          handleAddFromSpo ();
   }

   /**
    * Enables or disables the dependent controls and also resets their selections. For example,
    * when the box is ticked and notificationDateMandatory is true, defer is enabled and ticked,
    * while reject is ticked but disabled, and accept is selected but both radios stay disabled.
    */
   public void handleUserNotification ()
   {
       boolean enabled =checkUserNotification.isSelected();
       
       textNote.setEnabled(enabled);
       buttonAddNoteFromSpo.setEnabled(enabled);
       buttonAddNoteFromFile.setEnabled(enabled);
       
       checkAllowDefer.setEnabled(enabled);
       checkAllowReject.setEnabled((enabled)&& (!notificationDateMandatory)); 
       
       checkAllowDefer.setSelected (checkUserNotification.isSelected());
       checkAllowReject.setSelected(enabled); 

       radioAccept.setEnabled((enabled) && (!notificationDateMandatory));
       radioAccept.setSelected(enabled);
       radioReject.setEnabled((enabled) && (!notificationDateMandatory));
       textDefault.setEnabled(enabled);
       comboBoxSend.setEnabled(enabled);
       
   }

   /**
    * Unlike handleUserNotification, this ignores notificationDateMandatory and also clears both
    * allow checkboxes, so loading data with notification off shows them unticked.
    */
   private void disableAll()
   {
      textNote.setEnabled(false);
      buttonAddNoteFromSpo.setEnabled(false);
      buttonAddNoteFromFile.setEnabled(false);
      
      checkAllowDefer.setEnabled(false);
      checkAllowReject.setEnabled(false); 
      
      checkAllowDefer.setSelected(false);
      checkAllowReject.setSelected(false); 

      radioAccept.setEnabled(false);
      radioReject.setEnabled(false);
      textDefault.setEnabled(false);
      comboBoxSend.setEnabled(false);
   }

   /**
    * Changes only enabled state and never selections, which lets makeDataToGui keep the values it
    * has just loaded. handleUserNotification would overwrite them.
    */
   private void enableAll()
   {
      textNote.setEnabled(true);
      buttonAddNoteFromSpo.setEnabled(true);
      buttonAddNoteFromFile.setEnabled(true);
      
      checkAllowDefer.setEnabled(true);
      checkAllowReject.setEnabled((!notificationDateMandatory)); 
      
      checkAllowDefer.setEnabled(true);
      
      radioAccept.setEnabled((!notificationDateMandatory));
      radioReject.setEnabled((!notificationDateMandatory));
      textDefault.setEnabled(true);
      comboBoxSend.setEnabled(true);
   
   }

   /**
    * Replaces the whole note with the description looked up for the trimmed name field. A blank
    * name leaves the note untouched.
    */
   public void handleAddFromSpo ()
   {
      String nodeValue = SWNameSPField.getText ().trim ();
      if (nodeValue.equals(""))
         return;
      String text = NavigatorService.getDescriptionFromSpo (nodeValue);
      textNote.setText(text);
      // The trailing newline is added only for non-blank text, so text added later starts on a new
      // line.
      if (!text.trim().equals(""))
         textNote.append ("\n");
   }

   public void handleAddFromFile ()
   {
      // The dialog's result is read right after show() returns. Each message line is appended
      // after any existing note text, each followed by a newline, so nothing is replaced.
      AddFromFileDialog dialog = new AddFromFileDialog(frame) ;
      dialog.show();

      if (dialog.isChanged())
      {
         Vector message = dialog.getMessage();

         // The elements of the Vector are cast to String, so the dialog must supply only strings.
         for (int i=0;i<message.size();i++)
         {
        	 
            textNote.append ((String)message.elementAt(i));
            textNote.append ("\n");
         }
      }
   }

   /**
    * When true, keeps the reject checkbox and both default-action radios disabled on every enable
    * path. The setter does not refresh the controls, so it only takes effect on the next toggle or
    * load.
    */
   private boolean notificationDateMandatory = false;
   public boolean isNotificationDateMandatory() {
      return notificationDateMandatory;
   }
   public void setIfIsNotificationDateMandatory(boolean notificationDateMandatory) {
      this.notificationDateMandatory = notificationDateMandatory;
   }
   
   /**
    * Setting the checkbox in code fires no action event, so the enable state is applied explicitly
    * at the end instead of through handleUserNotification.
    */
   public void makeDataToGui(SwdDistributionTokens data)
   {
      checkUserNotification.setSelected(data.getEnableNotification());
      textNote.setText(data.getUserNote());
      checkAllowDefer.setSelected(data.getAllowDefer());
      checkAllowReject.setSelected(data.getAllowReject());
      //defaultAction
      if (data.getDefaultAction() == ISwdParametersOptionsConstants.ACTION_ACCEPT)
      {
         radioAccept.setSelected(true);
         radioReject.setSelected(false);
      } else {
         radioAccept.setSelected(false);
         radioReject.setSelected(true);
      }
      //defaultTimeout
      textDefault.setText(data.getDefaultTimeout());
      //defaultTimeOutUnits
      String timeOutUnit = data.getDefaultTimeoutUnit();
      String timeOutUnitDisplayed = null;
      // Codes S, M and H map to the combo labels. A null or unknown code passes null to
      // setSelectedItem. For example, "M" selects the MINUTES entry.
      if (timeOutUnit != null)
      {
       if (timeOutUnit.equals("S"))
       {
          timeOutUnitDisplayed = SECONDS;
       } else if (timeOutUnit.equals("M"))
       {
          timeOutUnitDisplayed = MINUTES;
       } else if (timeOutUnit.equals("H"))
       {
          timeOutUnitDisplayed = HOURS;
       }
      }
      comboBoxSend.setSelectedItem(timeOutUnitDisplayed);
      if (checkUserNotification.isSelected())
         enableAll();
      else  
         disableAll();
   }
   
   /**
    * Writes every control back into data, with the unit mapped in reverse. For example, the
    * MINUTES label becomes "M", and no selection or an unmatched label stores null.
    */
   public boolean makeGuiToData(SwdDistributionTokens data)
   {
      data.setEnableNotification(checkUserNotification.isSelected());
      data.setUserNote(textNote.getText());
      data.setAllowDefer(checkAllowDefer.isSelected());
      data.setAllowReject(checkAllowReject.isSelected());
      //defaultAction
      if (radioAccept.isSelected())
         data.setDefaultAction(ISwdParametersOptionsConstants.ACTION_ACCEPT);
      else
         data.setDefaultAction(ISwdParametersOptionsConstants.ACTION_REJECT);
      //defaultTimeout
      data.setDefaultTimeout(textDefault.getText());
      //defaultTimeOutUnits
      String timeOutUnitDisplayed = (String)comboBoxSend.getSelectedItem();
      String timeOutUnit = null;
      if (timeOutUnitDisplayed != null)
      {
        if (timeOutUnitDisplayed.equals(SECONDS))
        {
           timeOutUnit = "S";
        } else if (timeOutUnitDisplayed.equals(MINUTES))
        {
           timeOutUnit = "M";
        } else if (timeOutUnitDisplayed.equals(HOURS))
        {
           timeOutUnit = "H";
        }
      }
      data.setDefaultTimeoutUnit(timeOutUnit);
      
      return false;
   }

   /**
    * Inner class, so each event is forwarded to the enclosing panel's handler.
    */
   public class ActionAdapter implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         handleActionPerformed(e);
      }
   }

   /***********************************************************************
    * Internazionalization strings
    ***********************************************************************/

   /* Nls native - bundles - strings */
   private static ResourceBundle nlsResources      = null;
   private static ResourceBundle resources    = null;

   /**
    * Java runs static initializers in textual order, so this block must stay above the string
    * constants that read nlsResources.
    */
   static
   { // begin static block
      try
      {
         nlsResources = (ListResourceBundle)ResourceBundle.getBundle(
                                    "com.syrerio.apm.plugin.sd.SWDisNLSResources",
                                    Locale.getDefault());
         resources = (ListResourceBundle)ResourceBundle.getBundle(
                                    "com.syrerio.apm.plugin.sd.SWDisResources",
                                    Locale.getDefault());
      } // end try
      catch (Exception exc)
      { // begin catch
         System.out.println("Resources could not be loaded." + exc);
      } // end catch
  } // end static block

   /* Nls - strings */
   private static final String USER_NOTIFICATION_SETTINGS
   = " " + nlsResources.getString("UserNotifcationSettings");
   /**
    * Every label carries a leading space. The combo items and the unit mapping use these same
    * padded strings, so equals() still matches.
    */
   private static final String ENABLE_USER_NOTIFICATION
   = " " + nlsResources.getString("EnableUserNotification");
   private static final String USER_NOTIFICATION_NOTE
   = " " + nlsResources.getString("UserNotificationNote");
   private static final String ADD_FROM_FILE
   = " " + nlsResources.getString("AddFromFile");
   private static final String ADD_FROM_SPO
   = " " + nlsResources.getString("AddFromSpo");
   private static final String ALLOWED_ACTION
   = " " + nlsResources.getString("AllowedAction");
   private static final String ALLOW_DEFER
   = " " + nlsResources.getString("AllowDefer");
   private static final String ALLOW_REJECT
   = " " + nlsResources.getString("AllowReject");
   private static final String DEFAULT_ACTION
   = " " + nlsResources.getString("DefaultAction");
   private static final String ACCEPT
   = " " + nlsResources.getString("Accept");
   private static final String REJECT
   = " " + nlsResources.getString("Reject");
   private static final String DEFAULT_TIMEOUT
   = " " + nlsResources.getString("DefaultTimeout");
   private static final String HOURS
   = " " + nlsResources.getString("Hours");
   private static final String MINUTES
   = " " + nlsResources.getString("Minutes");
   private static final String SECONDS
   = " " + nlsResources.getString("Seconds");
   /**
    * The order of this array sets the order of the combo entries.
    */
   private static final String [] TIME  = {SECONDS, MINUTES, HOURS};

   /***********************************************************************
    * Attributes
    ***********************************************************************/

   private Frame  frame;
   private boolean dataMoving;
   private boolean enableContainer;
   private JTextField SWNameSPField;

   private SwdDistributionTokens model;

   /**
    * Instance field initializers run before the constructor body, so the adapter exists when
    * preparePanelCenter registers it.
    */
   private ActionAdapter actionAdapter = new ActionAdapter ();

   /**
    * These controls are public fields, so code outside the class can also change their state,
    * bypassing the handlers here.
    */
   public  JCheckBox checkUserNotification;
   public  JTextArea textNote;
   public  JButton   buttonAddNoteFromFile;
   public  JButton   buttonAddNoteFromSpo;
   public  JCheckBox checkAllowDefer;              
   public  JCheckBox checkAllowReject; 
   public  JRadioButton radioAccept;
   public  JRadioButton radioReject;
   public  ButtonGroup groupDefaultAction;
   public  WDTextField textDefault;
   public  JComboBox comboBoxSend;

   public static final String bin_copyright =
      "\n\n" +
      "Licensed Materials - Property of Examplesoft \n" +
      "5698-SWD \n" +
      "(C)Copyright Examplesoft Ltd. 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule " +
      "Contract with Examplesoft Ltd..\n\n";
    
	void ifTabPressedTransferToNextComponent(KeyEvent e) 
	{
		// Only Tab is intercepted. Other keys go through to the text area unchanged.
		if (e.getKeyCode() == KeyEvent.VK_TAB)
		{
			// move the focus on instead of inserting a tab
			e.consume();
			((JComponent)e.getSource()).transferFocus();
		}
	}   
  
}
