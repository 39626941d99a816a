/*
 * Shows a resizable dialog that lists the managed node names from NavigatorService and captures
 * the user's choice. The constructor validates the selection mode, fills the base dialog's center
 * panel with a heading and a scrolling list, and hooks a mouse adapter to the list so a double
 * click on a selection invokes the base OK handler. guiToData stores the selection in targets for
 * the interval modes, or in managedNode for single selection. getSelectedElements and
 * getSelectedElement each answer only in their matching mode. The title and heading strings come
 * from an NLS bundle resolved during class initialization.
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

public class  NavigatorPlainListSingleManagedNodeChooser
extends NavigatorDialogBase
implements Constants, INavigator
{
	// begin inner class MouseAdaptor
	private static class MouseAdaptor extends MouseAdapter
	{
		/**
		 * The dialog that receives forwarded clicks; held explicitly because the nested class is
		 * static.
		 */
		private final NavigatorPlainListSingleManagedNodeChooser owner;

		private MouseAdaptor(NavigatorPlainListSingleManagedNodeChooser chooser)
		{
			owner = chooser;
		}

		public void mouseClicked(MouseEvent event)
		{
			// Forwards every click; deciding whether it counts as a double click is left to the
			// owner.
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
	 * Set in the static block; remains null when the bundle cannot be loaded.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	/**
	 * The window title, looked up under the key "ListManagedNode".
	 */
	private static final String LIST_TARGET;
	/**
	 * The heading above the list, looked up under the key "ManagedNodeToAdd".
	 */
	private static final String TARGET_TO_ADD;
	private MouseAdaptor mouseAdapter;
	private JList listTarget;
	private DefaultListModel listModelProfile;
	/**
	 * Receives the selected names in the interval modes; guiToData only appends, and this class
	 * never empties it.
	 */
	private Vector targets = new Vector();
	/**
	 * The single-selection result, "" until guiToData stores a value.
	 */
	private String managedNode = "";

	/**
	 * Left unchanged if the constructor gets an unknown mode.
	 */
	protected int selMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;

	// cached class whose class loader is used to find the resource bundles
	static Class navigatorDialogBaseClass;
	
	static
	{
		try
		{

			// navigatorDialogBaseClass is null on the first lookup, so loadClass fills and caches
			// it for the second. NavigatorDialogBase's class loader and the default locale are
			// used for both bundles; a bundle of another type fails the ListResourceBundle cast
			// with ClassCastException.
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
			// Every Throwable from either lookup is reported only by printing it.
			System.out.println("Error loading resources ...");
			System.out.println(mr);
		}
		LIST_TARGET = nlsResources.getString("ListManagedNode");
		TARGET_TO_ADD = nlsResources.getString("ManagedNodeToAdd");
	}

	// begin constructor NavigatorPlainListSingleManagedNodeChooser
	public NavigatorPlainListSingleManagedNodeChooser()
	{
		this(new Frame());
	}

	// end constructor NavigatorPlainListSingleManagedNodeChooser


	// begin constructor NavigatorPlainListSingleManagedNodeChooser
	public NavigatorPlainListSingleManagedNodeChooser(
			Frame owner, int _selMode)
	{
		super(owner);
		// Created first, because prepareNavigatorPanel registers it on the list.
		mouseAdapter = new MouseAdaptor(this);
		this.setTitle(LIST_TARGET);
		this.setResizable(true);
		// Accepts only MULTIPLE_INTERVAL_SELECTION, SINGLE_INTERVAL_SELECTION or SINGLE_SELECTION;
		// any other number keeps the multiple default. The mode must be final before the list is
		// built in preparePanelCenter.
		if((_selMode == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) ||
				(_selMode == ListSelectionModel.SINGLE_INTERVAL_SELECTION) ||
				(_selMode == ListSelectionModel.SINGLE_SELECTION))
		{
			selMode = _selMode;
		}
		preparePanelCenter();
		// Packed once the content exists, so the preferred size includes the list.
		pack();
	}

	// end constructor NavigatorPlainListSingleManagedNodeChooser


	// begin constructor NavigatorPlainListSingleManagedNodeChooser
	public NavigatorPlainListSingleManagedNodeChooser(Frame owner)
	{
		this(owner,ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	// begin method preparePanelCenter
	private void preparePanelCenter()
	{
		Container cp = getCenterPanel();
		JPanel panel = prepareNavigatorPanel();
		cp.setLayout(new BorderLayout());
		// With no constraint, the panel goes into the BorderLayout center and takes all the space.
		cp.add(panel);
	}

	// end method preparePanelCenter

	// begin method prepareNavigatorPanel
	private JPanel prepareNavigatorPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		// Insets of 5 top, 5 left, 10 bottom and 5 right.
		panel.setBorder(new EmptyBorder(5, 5, 10, 5));
		Tool.addToGridBagLayout(panel, new WDHeading(TARGET_TO_ADD), 2, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0D, 0.0D, 10, 5, 0, 5);
		listTarget = new JList(NavigatorService.getManagedNodeList());
		listTarget.setSelectionMode(selMode); 

		// The list's scroll pane uses fill BOTH so it grows with the dialog; the heading uses
		// HORIZONTAL only.
		Tool.addToGridBagLayout(panel, new JScrollPane(listTarget, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), 2, 2, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0D, 1.0D, 10, 20, 0, 20);
		listTarget.addMouseListener(mouseAdapter);
		return panel;
	}
	// end method prepareNavigatorPanel

	// begin method handleMouseClicked
	public void handleMouseClicked(MouseEvent event)
	{
		// Does nothing when the list has no selected value.
		if (listTarget.getSelectedValue() == null)
			return;
		// Reacts only when the click count is exactly 2.
		if (event.getClickCount() == 2)
		{
			// Delegates to the base dialog's OK handling, passing null as the event.
			handleActionPerformedOk(null);
		}
	}
	// end method handleMouseClicked

	public Vector getSelectedElements()
	{
		// In single mode the answer lives in managedNode instead, so this returns null.
		if(selMode == ListSelectionModel.SINGLE_SELECTION) return null;
		
		return targets;
	}
	
	public String getSelectedElement()
	{
		// Returns managedNode only in single mode, matching the split used by guiToData.
		if(selMode == ListSelectionModel.SINGLE_SELECTION)
		{
			return managedNode;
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
		// Example: with "n1" and "n3" selected out of "n1", "n2" and "n3", targets gets "n1" then
		// "n3". Each selected value is cast to String, which throws ClassCastException for any
		// other type.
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
		// Becomes null when nothing is selected, since getSelectedValue returns null then.
		managedNode = (String)listTarget.getSelectedValue();
		
		return false;
	}
	

	/**
	 * Opens the dialog directly, owned by a new Frame and using multiple selection.
	 */
	public static void main(String args[])
	{
		System.getProperties();
		NavigatorDialogBase nav = new NavigatorPlainListSingleManagedNodeChooser();
		nav.show();
	}

	/**
	 * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be called
	 * from the static initializer expressions without a try block.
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
