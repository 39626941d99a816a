package com.syrerio.apm.common.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalTheme;

/**
* This class is a toolbox with methods used in different classes:
*    <pre> centerOnTheScreen and addToGridBagLayout (different methods in order to add an object into a GridBagLayout)</pre>
*    <pre> getDefaultMetalTheme (for font size Metal look&amp;Feel)</pre>
*    <pre> showErrorDialog, showMessageDialog, showConfirmDialog and showConfirmMessage (different methods to display modal dialogs)</pre>
* ...
*/

public class Tool implements Constants {

   public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
   
   private static ResourceBundle nlsResources = null;
   private static final String ERROR;
   private static final String MESSAGE;
   private static final String CONFIRM;
   
   private static final ImageIcon ERROR_ICON;
   private static final ImageIcon DECISION_ICON;
   static {
      // The titles are read once, at class load, for the default locale. Changing the Locale later
      // does not change them.
      try   {
         nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault());
      }
      catch (Exception ex)   {
         System.out.println("Resources could not be loaded."+ex);
      }
      ERROR   = nlsResources.getString("Error");
      MESSAGE = nlsResources.getString("Message");
      CONFIRM = nlsResources.getString("Confirm");
      // Both icons are loaded once here and shared by every dialog call.
      ERROR_ICON	      = loadImageIcon("/com/syrerio/apm/util/gui/dialog/icons/error.gif");
      DECISION_ICON     = loadImageIcon("/com/syrerio/apm/util/gui/dialog/icons/decision.gif");
   }//end of static block

   /**
   * Centers the component (a Dialog or a Frame) on the screen.
   */
   public static void centerOnTheScreen(Component component) {
      // The component's size must already be set, for example after pack(). A 0x0 component would
      // put its top-left corner at the centre. Example: a 1024x768 screen and a 400x300 component
      // give location (312, 234). A component larger than the screen gets negative coordinates.
      Dimension screenDims = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension componentDims = component.getSize();
      component.setLocation((screenDims.width - componentDims.width) / 2, (screenDims.height - componentDims.height) / 2);
   }// end method centerOnTheScreen

   /**
   * Use this method to add a component into a GridBagLayout.
   * @param container The container within which the conponent must be added.
   * @param component The component what must be added.
   * @param gridx The initial gridx value.
   * @param gridy The initial gridy value.
   * @param gridwidth The initial gridwidth value.
   * @param gridheight The initial gridheight value.
   * @param constraint The initial fill value (N, H, V or B).
   * @param anchor The initial anchor value (N, S, E, W, NE, SE, NW, SW or C).
   * @param weightx The initial weightx value.
   * @param weighty The initial weighty value.
   * @param top The initial top value.
   * @param left The initial left value.
   * @param bottom The initial bottom value.
   * @param right The initial right value.
   */
   static public void addToGridBagLayout( Container container, Component component,
                                          int gridx, int gridy, int gridwidth, int gridheight,
                                          int constraint, int anchor,
                                          double weightx, double weighty,
                                          int top, int left, int bottom, int right)   {

      // Fails with a RuntimeException before the container is touched; the cast below relies on
      // this check.
      if( ! (container.getLayout() instanceof GridBagLayout))
         throw new RuntimeException("Container does not use a GridBagLayout");


      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = gridx;
      gc.gridy = gridy;
      gc.gridwidth  = gridwidth;
      gc.gridheight = gridheight;
      gc.fill   = constraint;
      gc.anchor = anchor;
      gc.weightx = weightx;
      gc.weighty = weighty;

      // Insets are replaced only when the four values sum above zero; otherwise the default zero
      // insets stay. Mixed values such as (-2, 0, 2, 0) sum to zero and are dropped.
      if (top+bottom+left+right >0)    gc.insets = new Insets(top,left,bottom,right);

      ((GridBagLayout) container.getLayout()).setConstraints(component, gc);
      // add() passes no constraint object, so the layout keeps the constraints registered just
      // above. They must be set before this call.
      container.add(component);

   }// end method addToGridBagLayout

   /**
   * Use this method to add a component into a GridBagLayout.
   * @param container The container within which the conponent must be added.
   * @param component The component what must be added.
   * @param gridx The initial gridx value.
   * @param gridy The initial gridy value.
   * @param gridwidth The initial gridwidth value.
   * @param gridheight The initial gridheight value.
   * @param top The initial top value.
   * @param left The initial left value.
   * @param bottom The initial bottom value.
   * @param right The initial right value.
   */
   static public void addToGridBagLayout( Container container, Component component,
                                          int gridx, int gridy, int gridwidth, int gridheight,
                                          int top, int left, int bottom, int right)   {
      // Defaults are no fill (N), centre anchor (C) and zero weights. The component keeps its
      // preferred size and takes no extra space.
      Tool.addToGridBagLayout(container, component, gridx, gridy, gridwidth, gridheight, N, C, 0, 0, top, left, bottom, right);
   }// end method addToGridBagLayout

   /**
   * Use this method to add a component into a GridBagLayout.
   * @param container The container within which the conponent must be added.
   * @param component The component what must be added.
   * @param gridx The initial gridx value.
   * @param gridy The initial gridy value.
   * @param gridwidth The initial gridwidth value.
   * @param gridheight The initial gridheight value.
   * @param anchor The initial anchor value (N, S, E, W, NE, SE, NW, SW or C)
   * @param top The initial top value.
   * @param left The initial left value.
   * @param bottom The initial bottom value.
   * @param right The initial right value.
   */
   static public void addToGridBagLayout( Container container, Component component,
                                          int gridx, int gridy, int gridwidth, int gridheight,
                                          int anchor, int top, int left, int bottom, int right)   {
        // Same as above, but with the caller's anchor. Fill stays N and both weights stay 0.
        Tool.addToGridBagLayout(container, component, gridx, gridy, gridwidth, gridheight, N, anchor, 0, 0, top, left, bottom, right);
   }// end method addToGridBagLayout

   /**
   * Get the MetalTheme object with font set in function of the screen size.
   */
   public static MetalTheme getDefaultMetalTheme() {
      return new DefaultMetalTheme() {
                        public String getName()     { return "MetalTheme"; }
                        public FontUIResource getMenuTextFont() {
                           // Screen size is read on every call, not cached. Widths above 1000
                           // pixels get 12-point Dialog; 1000 or less, for example 800, get 11.
                           Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                           if (screenSize.width > 1000)   return new FontUIResource("Dialog", Font.PLAIN, 12);
                           else  return new FontUIResource("Dialog", Font.PLAIN, 11);
			                     }
                           public FontUIResource getControlTextFont() {
                              Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                              // Same rule as the menu font: 12 above 1000 pixels wide, 11
                              // otherwise.
                              if (screenSize.width > 1000)   return new FontUIResource("Dialog", Font.PLAIN, 12);
                              else  return new FontUIResource("Dialog", Font.PLAIN, 11);
                           }
                        };
   }//end method getDefaultMetalTheme

   /**
   * Use this method to display a modal error dialog.
   * This method uses the default error icon, the default options and the error title : ERROR
   * @param parent The window which calls this method (can be null).
   * @param message The message to display
   */
   public static void showErrorDialog(Component parent, Object message){
      // The explicit icon replaces the look-and-feel error icon.
      JOptionPane.showMessageDialog(parent, message, ERROR, JOptionPane.ERROR_MESSAGE, ERROR_ICON);
   }

    /**
   * Use this method to display a modal message dialog.
   * This method uses the decision icon, the default options and the message title : MESSAGE
   * @param parent The window which calls this method (can be null).
   * @param message The message to display
   */
   public static void showMessageDialog(Component parent, Object message){
      // Uses the question message type with the decision icon, not the information type.
      JOptionPane.showMessageDialog(parent, message, MESSAGE, JOptionPane.QUESTION_MESSAGE, DECISION_ICON);
   }

    /**
   * Use this method to display a modal warning dialog.
   * This method uses the decision icon, the default options and the message title : MESSAGE
   * @param parent The window which calls this method (can be null).
   * @param message The message to display
   */
   public static void showWarningDialog(Component parent, Object message){
      // Warning type, but the title is MESSAGE and the icon is the decision icon, not the
      // look-and-feel warning icon.
      JOptionPane.showMessageDialog(parent, message, MESSAGE, JOptionPane.WARNING_MESSAGE, DECISION_ICON);
   }
   /**
   * Use this method to display a modal message dialog.
   * This method uses the default information icon, the default options and the message title : MESSAGE
   * @param parent The window which calls this method (can be null).
   * @param message The message to display
   */
   public static void showInformationDialog(Component parent, String message){
      // No icon is passed, so the look-and-feel information icon is shown. The message is a String
      // here, unlike in the other methods.
      JOptionPane.showMessageDialog(parent, message, MESSAGE, JOptionPane.INFORMATION_MESSAGE);
   }

   /**
   * Use this method to display a modal message dialog and wait for the user to answer.
   * This method uses the decision icon, the default options and the message title : CONFIRM
   * @param parent The window which calls this method (can be null).
   * @param message The message to display
   * @return true if the answer at the confirmation message is "Yes".
   */
   public static boolean showConfirmMessage(Component parent, Object message){
      // Closing the dialog yields CLOSED_OPTION, so it counts as No, the same as pressing No.
      return (JOptionPane.showConfirmDialog(parent, message, CONFIRM, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, DECISION_ICON) == JOptionPane.YES_OPTION);
   }

   /**
    * Returns the raw JOptionPane result: YES_OPTION, NO_OPTION, or CLOSED_OPTION when the dialog
    * is closed. The look-and-feel question icon is used.
    */
   public static int showConfirmDialog(Component parent, String message){
      return (JOptionPane.showConfirmDialog(parent, message, CONFIRM, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE));
   }

   public static ImageIcon loadImageIcon( String name ) {
        // The name should start with '/'. Looked up on Tool.class, a relative name would resolve
        // under com/syrerio/apm/common/util.
        return new ImageIcon(Tool.class.getResource(name));
   }


}// end class Tool
