/*
 * Shows a resizable dialog that lists the endpoint names from NavigatorService and records which
 * ones the user picks. The constructor settles the selection mode, builds a heading and a
 * scrolling list into the base dialog's center panel, and attaches a mouse adapter so a double
 * click on a selected row runs the base OK handler. guiToData copies the current selection into
 * targets in the interval modes, or into endPoint in single-selection mode. The two getters return
 * only the field that matches the mode. The localized title and heading text are read once, from a
 * bundle looked up when the class initializes.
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
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

// begin class NavigatorPlainListSingleEndPointChooser
public class  NavigatorPlainListSingleEndPointChooser
extends NavigatorDialogBase
implements Constants, INavigator
{
	// begin inner class MouseAdaptor
	private static class MouseAdaptor extends MouseAdapter
	{
		/**
		 * The back-reference that clicks are forwarded to; the nested class is static, so it holds
		 * its dialog explicitly.
		 */
		private final NavigatorPlainListSingleEndPointChooser owner;

		private MouseAdaptor(NavigatorPlainListSingleEndPointChooser chooser)
		{
			owner = chooser;
		}

		public void mouseClicked(MouseEvent event)
		{
			// Every click is forwarded, single or double; handleMouseClicked does the filtering by
			// click count.
			owner.handleMouseClicked(event);
		}
	}
	// end inner class MouseAdaptor

	public static final String bin_copyright =
			"\n\n"
					+ "Licensed Materials - Property of Northwind Software \n"
					+ "5698-SWD \n"
					+ "(C)Copyright Northwind Software 2000, 2002 All Rights Reserved. \n"
					+ "US Government Users Restricted Rights - Use, duplication or \n"
					+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Software."
					+ "\n\n";

	/**
	 * Assigned by the static block below; it stays null if that lookup fails.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	/**
	 * The dialog title, read from the NLS bundle under the key "ListTarget".
	 */
	private static final String LIST_TARGET;
	/**
	 * The heading shown above the list, read under the key "EndPointToAdd".
	 */
	private static final String TARGET_TO_ADD;
	private MouseAdaptor mouseAdapter;
	private JList listTarget;
	private DefaultListModel listModelProfile;
	/**
	 * Collects the selected names in the interval selection modes; guiToData appends to it, and
	 * nothing in this class removes entries.
	 */
	private Vector targets = new Vector();
	/**
	 * Holds the single-selection result; it starts as "" so getSelectedElement returns that until
	 * guiToData runs in single mode.
	 */
	private String endPoint = "";

	/**
	 * Kept when the constructor receives a mode it does not recognise.
	 */
	protected int selMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;

	// cached class whose class loader is used to find the resource bundles
	static Class navigatorDialogBaseClass;
	
	static
	{
		try
		{

			// The first lookup finds navigatorDialogBaseClass null, so loadClass resolves and
			// caches it, and the second lookup reuses it. Both bundles are found through
			// NavigatorDialogBase's class loader for the default locale, and the cast throws
			// ClassCastException if the bundle is not a ListResourceBundle.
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
			// Any failure in either lookup, including the NoClassDefFoundError from loadClass, is
			// only printed to standard output.
			System.out.println("Error loading resources ...");
			System.out.println(mr);
		}
		LIST_TARGET = nlsResources.getString("ListTarget");
		TARGET_TO_ADD = nlsResources.getString("EndPointToAdd");
	}

	// begin constructor NavigatorPlainListSingleEndPointChooser
	public NavigatorPlainListSingleEndPointChooser()
	{
		this(new Frame());
	}

	// end constructor NavigatorPlainListSingleEndPointChooser


	// begin constructor NavigatorPlainListSingleEndPointChooser
	public NavigatorPlainListSingleEndPointChooser(
			Frame owner, int _selMode)
	{
		super(owner);
		// Must exist before preparePanelCenter runs, because the list is given this listener while
		// it is built.
		mouseAdapter = new MouseAdaptor(this);
		this.setTitle(LIST_TARGET);
		this.setResizable(true);
		// Only the three ListSelectionModel constants are accepted; for example, a value of 7
		// leaves the MULTIPLE_INTERVAL_SELECTION default. The mode has to be set before
		// preparePanelCenter, which applies it to the list.
		if((_selMode == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) ||
				(_selMode == ListSelectionModel.SINGLE_INTERVAL_SELECTION) ||
				(_selMode == ListSelectionModel.SINGLE_SELECTION))
		{
			selMode = _selMode;
		}
		preparePanelCenter();
		// Sized after the panel is added, so the dialog fits its content.
		pack();
	}

	// end constructor NavigatorPlainListSingleEndPointChooser


	// begin constructor NavigatorPlainListSingleEndPointChooser
	public NavigatorPlainListSingleEndPointChooser(Frame owner)
	{
		this(owner,ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	// begin method preparePanelCenter
	private void preparePanelCenter()
	{
		Container cp = getCenterPanel();
		JPanel panel = prepareNavigatorPanel();
		// add without a constraint puts the panel in BorderLayout.CENTER, where it fills the
		// center panel.
		cp.setLayout(new BorderLayout());
		cp.add(panel);
	}

	// end method preparePanelCenter

	// begin method prepareNavigatorPanel
	private JPanel prepareNavigatorPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		// Padding of 5 on the top, left and right, and 10 at the bottom.
		panel.setBorder(new EmptyBorder(5, 5, 10, 5));
		Tool.addToGridBagLayout(panel, new WDHeading(TARGET_TO_ADD), 2, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 10, 5, 0, 5);
		listTarget = new JList(NavigatorService.getEndpointList());
		listTarget.setSelectionMode(selMode); 

		// The scroll pane fills in both directions (BOTH), while the heading only stretches
		// horizontally.
		Tool.addToGridBagLayout(panel, new JScrollPane(listTarget, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), 2, 2, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0D, 1.0D, 10, 20, 0, 20);
		listTarget.addMouseListener(mouseAdapter);
		return panel;
	}
	// end method prepareNavigatorPanel

	// begin method handleMouseClicked
	public void handleMouseClicked(MouseEvent event)
	{
		// Clicks are ignored while no row is selected.
		if (listTarget.getSelectedValue() == null)
			return;
		// Only a click count of exactly 2 triggers the action; a triple click reports 3 and does
		// nothing.
		if (event.getClickCount() == 2)
		{
			// Calls the base dialog's OK handler with null in place of an event.
			handleActionPerformedOk(null);
		}
	}
	// end method handleMouseClicked

	public Vector getSelectedElements()
	{
		// Returns null in single mode, because that choice is kept in endPoint.
		if(selMode == ListSelectionModel.SINGLE_SELECTION) return null;
		
		return targets;
	}
	
	public String getSelectedElement()
	{
		// The mirror of getSelectedElements: only single mode exposes endPoint.
		if(selMode == ListSelectionModel.SINGLE_SELECTION)
		{
			return endPoint;
		}
		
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
		// Example: with rows "a", "b" and "c", and "a" and "c" selected, targets gains "a" then
		// "c", in increasing index order. Each value must be a String, or the cast throws
		// ClassCastException.
		if(selMode != ListSelectionModel.SINGLE_SELECTION)
		{
			Object[] aobj = listTarget.getSelectedValues();
			for(int i = 0; i < aobj.length; i++)
			{
				String singleTarget = (String)aobj[i];
				targets.addElement(singleTarget);
			}
			return false;
		}
		// getSelectedValue returns the selected row, or null when none is selected, so endPoint
		// can end up null.
		endPoint = (String)listTarget.getSelectedValue();
		
		return false;
	}
	

	/**
	 * Standalone launch with a new Frame as owner and the default multiple selection mode.
	 */
	public static void main(String args[])
	{
		System.getProperties();
		NavigatorDialogBase nav = new NavigatorPlainListSingleEndPointChooser();
		nav.show();
	}

	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the call can sit
	 * inside the static initializer expressions; Class.forName uses this class's own loader.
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
