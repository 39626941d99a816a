/*
 * Shows a resizable dialog that lists the user names from NavigatorService and gathers every name
 * the user selects. The constructor builds a heading and a scrolling list into the base dialog's
 * center panel and attaches a mouse adapter, so a double click on a selected row triggers the base
 * OK handler. The list keeps JList's default multiple interval selection. guiToData appends each
 * selected name to targets, and getSelectedElements returns that vector, while getSelectedElement
 * always returns null. The title and heading text are taken from an NLS bundle loaded during class
 * initialization.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

// begin class NavigatorPlainListSingleUserChooser
public class  NavigatorPlainListSingleUserChooser
extends NavigatorDialogBase
implements Constants, INavigator
{
  // begin inner class MouseAdaptor
  private static class MouseAdaptor extends MouseAdapter
  {
    /**
     * The owning dialog that clicks are forwarded to; the nested class is static, so the reference
     * is held explicitly.
     */
    private final NavigatorPlainListSingleUserChooser owner;

    private MouseAdaptor(NavigatorPlainListSingleUserChooser chooser)
    {
      owner = chooser;
    }

    public void mouseClicked(MouseEvent event)
    {
      // Passes on every click; handleMouseClicked decides whether it was a double click.
      owner.handleMouseClicked(event);
    }
  }
  // end inner class MouseAdaptor

  public static final String COPYRIGHT =
      "\n\n"
      + "Licensed Materials - Property of Northwind Software \n"
      + "5698-SWD \n"
      + "(C)Copyright Northwind Software 2000, 2002 All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Northwind Software."
      + "\n\n";

  /**
   * Assigned in the static block; stays null if loading fails.
   */
  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null;
  /**
   * The title text, read under the key "ListTarget".
   */
  private static final String LIST_TARGET;
  /**
   * The heading text, read under the key "UserToAdd".
   */
  private static final String TARGET_TO_ADD;
  private MouseAdaptor mouseAdapter;
  private JList listTarget;
  private DefaultListModel listModelProfile;
  /**
   * Accumulates selected names; guiToData appends to it, and nothing in this class removes them.
   */
  private Vector targets = new Vector();

  // cached class whose class loader is used to find the resource bundles
  static Class navigatorDialogBaseClass;

  static
  {
    try
    {

      // The first lookup resolves and caches navigatorDialogBaseClass through loadClass, and the
      // second reuses it. Both bundles use that class's loader and the default locale; the
      // ListResourceBundle cast throws ClassCastException for any other bundle type.
      nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
              "com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
          Locale.getDefault(),
          ((navigatorDialogBaseClass == null) ?
          (navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) :
          navigatorDialogBaseClass)
          .getClassLoader());
      resources = (ListResourceBundle) ResourceBundle.getBundle(
              "com.syrerio.apm.common.util.navigator.NavigatorResources",
          Locale.getDefault(),
          ((navigatorDialogBaseClass == null) ?
          (navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) :
          navigatorDialogBaseClass)
          .getClassLoader());
    } catch (Throwable mr)
    {
      // Any error from either lookup is written to standard output and not rethrown.
      System.out.println("Error loading resources ...");
      System.out.println(mr);
    }
    LIST_TARGET = nlsResources.getString("ListTarget");
    TARGET_TO_ADD = nlsResources.getString("UserToAdd");
  }

  // begin constructor NavigatorPlainListSingleUserChooser
  public NavigatorPlainListSingleUserChooser()
  {
    this(new Frame());
  }

  // end constructor NavigatorPlainListSingleUserChooser


  // begin constructor NavigatorPlainListSingleUserChooser
  public NavigatorPlainListSingleUserChooser(Frame owner)
  {
    super(owner);
    // Must exist before preparePanelCenter, which adds it to the list as a mouse listener.
    mouseAdapter = new MouseAdaptor(this);
    this.setTitle(LIST_TARGET);
    this.setResizable(true);
    preparePanelCenter();
    // Packed after the panel is in place, so the dialog takes its content's preferred size.
    pack();
  }

  // end constructor NavigatorPlainListSingleUserChooser



  // begin method preparePanelCenter
  private void preparePanelCenter()
  {
    Container cp = getCenterPanel();
    JPanel panel = prepareNavigatorPanel();
    cp.setLayout(new BorderLayout());
    // No constraint is given, so the panel sits in the BorderLayout center.
    cp.add(panel);
  }

  // end method preparePanelCenter

  // begin method prepareNavigatorPanel
  private JPanel prepareNavigatorPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    // Empty border of 5 pixels top, left and right, and 10 pixels at the bottom.
    panel.setBorder(new EmptyBorder(5, 5, 10, 5));
    Tool.addToGridBagLayout(panel,
                       new WDHeading(TARGET_TO_ADD), 2, 1, 0, 1, GridBagConstraints.HORIZONTAL,
                       GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 10,
                       5, 0, 5);
    // No selection mode is set, so JList's default MULTIPLE_INTERVAL_SELECTION applies.
    listTarget = new JList(NavigatorService.getUserList());
    // The scroll pane uses fill BOTH so it absorbs resizing; the heading above it uses HORIZONTAL.
    Tool.addToGridBagLayout(panel,
                       new JScrollPane(listTarget,
                                       ScrollPaneConstants.
                                       VERTICAL_SCROLLBAR_AS_NEEDED,
                                       ScrollPaneConstants.
                                       HORIZONTAL_SCROLLBAR_AS_NEEDED), 2, 2, 0,
                       1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0D, 1.0D, 10, 20, 0, 20);
    listTarget.addMouseListener(mouseAdapter);
    return panel;
  }
  // end method prepareNavigatorPanel

  // begin method handleMouseClicked
  public void handleMouseClicked(MouseEvent event)
  {
    // Ignores clicks while nothing is selected.
    if (listTarget.getSelectedValue() == null)
      return;
    // Only a click count of exactly 2 counts; single and triple clicks do nothing.
    if (event.getClickCount() == 2)
    {
      // Invokes the base dialog's OK handler with a null event.
      handleActionPerformedOk(null);
    }
  }
  // end method handleMouseClicked

  public Vector getSelectedElements()
  {
    // Returns the shared targets vector itself, holding everything that guiToData has appended.
    return targets;
  }
  
  public String getSelectedElement()
  {
    // Always null, because this chooser never records a single result.
    return null;
  }

  public void setTargetType(int type)
  {
  
  }

  protected boolean dataToGui(Object data)
  {
    return false;
  }

  protected boolean guiToData(Object data)
  {
    // Example: with "u1" and "u3" selected out of "u1", "u2" and "u3", targets gains "u1" then
    // "u3", in index order. Every selected value must be a String, or the cast throws
    // ClassCastException.
    Object[] aobj = listTarget.getSelectedValues();
    for(int i = 0; i < aobj.length; i++)
    {
      String singleTarget = (String)aobj[i];
      targets.addElement(singleTarget);
    }
    return false;
  }
  

  /**
   * Launches the dialog alone, with a new Frame as owner.
   */
  public static void main(String args[])
  {
    System.getProperties();
    NavigatorDialogBase nav = new NavigatorPlainListSingleUserChooser();
    nav.show();
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the static
   * initializer can call it inline; Class.forName uses this class's loader.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
