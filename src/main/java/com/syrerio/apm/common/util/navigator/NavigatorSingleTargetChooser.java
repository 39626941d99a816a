/*
 * Dialog for picking a single endpoint or user from a Navigator tree table and handing back its
 * name as text. The target type is set by a constructor or by setTargetType. It decides the title,
 * the heading, the kind of Navigator, the label, and which clicked nodes count. show() rebuilds
 * the center panel on every call. Clicks on the tree table pass through MouseAdaptor to
 * handleMouseClicked, which copies a matching node's name into the text field; a double click also
 * triggers the base class's OK handling. getSelectedElement reads that field, so it works only
 * after show has built the panel.
 */
package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.extension.JTreeTable;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
	Dialog to select single target search (endpoint or user).
 */
public class NavigatorSingleTargetChooser extends NavigatorDialogBase implements Constants, INavigator
{
	public static final String	bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	
	private static ResourceBundle	nlsResources = null;
	private static ResourceBundle	resources = null;
	
	private final static String		SINGLE_ENDPOINT_CHOOSER_TITLE;
	private final static String		SEARCH_ENDPOINT;
	private final static String		ENDPOINT_SELECTED;
	
	private final static String		SINGLE_USER_CHOOSER_TITLE;
	private final static String		SEARCH_USER;
	private final static String		USER_SELECTED;

	/**
	 * Both bundles are loaded through the class loader of NavigatorDialogBase, whose Class the
	 * conditional expressions fetch once and cache in navigatorDialogBaseClass. A load failure is
	 * only printed, so the lookups below depend on nlsResources having been set; they run once,
	 * when the class is initialized.
	 */
	static
	{
		try
		{
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (NavigatorSingleTargetChooser.navigatorDialogBaseClass == null ? (NavigatorSingleTargetChooser.navigatorDialogBaseClass = NavigatorSingleTargetChooser.classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : NavigatorSingleTargetChooser.navigatorDialogBaseClass).getClassLoader());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (NavigatorSingleTargetChooser.navigatorDialogBaseClass == null ? (NavigatorSingleTargetChooser.navigatorDialogBaseClass = NavigatorSingleTargetChooser.classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : NavigatorSingleTargetChooser.navigatorDialogBaseClass).getClassLoader());
		}
		catch(Throwable e)
		{
			System.out.println("Error loading resources ...");
			System.out.println(e);
		}
		// The keys are plain English phrases; the texts found for the default locale become the
		// titles, headings and labels used in show and prepareNavigatorPanel.
		SINGLE_ENDPOINT_CHOOSER_TITLE	= nlsResources.getString("Single endpoint chooser");
		SEARCH_ENDPOINT					= nlsResources.getString("Search endpoint");
		ENDPOINT_SELECTED				= nlsResources.getString("Selected endpoint");

		SINGLE_USER_CHOOSER_TITLE		= nlsResources.getString("Single user chooser");
		SEARCH_USER						= nlsResources.getString("Search user");
		USER_SELECTED					= nlsResources.getString("Selected user");
	}


	private ActionAdapter			actionAdapter = new ActionAdapter();
	/**
	 * Forwards clicks from the tree table to handleMouseClicked; it is attached in
	 * prepareTableColumns each time the panel is rebuilt.
	 */
	private MouseAdaptor			mouseAdapter = new MouseAdaptor(this);
	/**
	 * Replaced by a new Navigator on every show, so state held by the previous one is dropped.
	 */
	private Navigator				navigator;
	/**
	 * Holds the chosen name; it is created in prepareNavigatorPanel, so it is null until show has
	 * run.
	 */
	private JTextField				textTarget;
	/**
	 * TYPE_USER selects the user variant and any other value gets the endpoint layout, but clicks
	 * accept only nodes whose type equals this value exactly.
	 */
	private int						targetType = NavigatorTreeNode.TYPE_ENDPOINT;

public NavigatorSingleTargetChooser()
{
	// A fresh Frame serves as the parent when none is given.
	this(new Frame());
}


/**
 * @param parent java.awt.Frame
 */
public NavigatorSingleTargetChooser(Frame parent)
{
	this(parent, NavigatorTreeNode.TYPE_ENDPOINT);
} 
	

public NavigatorSingleTargetChooser(int targetType)
{
	this(new Frame(), targetType);
} 

 
/**
 * @param parent java.awt.Frame
 */
public NavigatorSingleTargetChooser(Frame parent, int targetType)
{
	super(parent);
	// Only stored here; the UI is built later in show, so setTargetType can still change the value
	// before showing.
	this.targetType = targetType;
}

private void preparePanelCenter()
{
	prepareNavigatorPanel();
}

private JPanel prepareNavigatorPanel()
{
	JPanel center = getCenterPanel();
	// Clearing first keeps repeated show calls from stacking a second heading, navigator and field
	// in the same panel.
	center.removeAll();
	center.setLayout(new GridBagLayout());
	center.setBorder(new EmptyBorder(5, 5, 10, 5));
	
	WDHeading panel = null;
	// Heading, Navigator type and label each test for TYPE_USER only; every other target type gets
	// the endpoint variant.
	if (targetType == NavigatorTreeNode.TYPE_USER)
		panel = new WDHeading(SEARCH_USER);
	else
		panel = new WDHeading(SEARCH_ENDPOINT);
	Tool.addToGridBagLayout(center, panel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0., 0., 10, 5, 0, 0);

	if (targetType == NavigatorTreeNode.TYPE_USER)
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_USER);
	else
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_END_POINT);
	navigator.setPreferredSize(new Dimension(250, 250));
	Tool.addToGridBagLayout(center, navigator, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 1, 10, 5, 0, 10);
	
	// Must follow the Navigator's creation because it reads navigator.treeTable.
	prepareTableColumns();
	
	JLabel label = null;
	if (targetType == NavigatorTreeNode.TYPE_USER)
		label = new JLabel(USER_SELECTED);
	else
		label = new JLabel(ENDPOINT_SELECTED);
	Tool.addToGridBagLayout(center, label, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0., 0, 10, 5, 0, 10);
	// A new empty field replaces the previous one on each show, so an earlier selection is not
	// carried over.
	textTarget = new JTextField();							 
	Tool.addToGridBagLayout(center, textTarget, 1, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0, 10, 5, 0, 10);

	return center;
}

private void prepareTableColumns()
{
	JTreeTable list = navigator.treeTable;
	// Without this listener, clicks on the tree table would never reach handleMouseClicked.
	list.addMouseListener(mouseAdapter);
	list.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
	
	list.getTableHeader().setReorderingAllowed(false);
}


public void show()
{
	// The title is chosen anew on each call, like the panel, so a setTargetType call made before
	// show changes both.
	switch (targetType)
	{
		case NavigatorTreeNode.TYPE_USER		:
			setTitle(SINGLE_USER_CHOOSER_TITLE);
			break;
		default				:
			setTitle(SINGLE_ENDPOINT_CHOOSER_TITLE);
			break;
	}
	setResizable(true);
	// The content is built before pack so the dialog is sized to the new components.
	preparePanelCenter();
	pack();
	super.show();
}


/**
 * Method to handle events for the ActionListener interface.
 * @param event java.awt.event.ActionEvent
 */
private void handleActionPerformed(ActionEvent event) 
{
	Object object = event.getSource();
} 


public void handleMouseClicked(MouseEvent e)
{
	JTree tree = navigator.treeTable.getTree();
	// getRowForLocation returns -1 when the point lies on no row, and then nothing is done.
	int selRow = tree.getRowForLocation(e.getX(), e.getY());
	TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());	
	if (selRow != -1)
	{
		// A single click only fills the field. A double click also confirms, and its count-1 event
		// has already filled the field. Counts of three or more do nothing.
		if (e.getClickCount() == 1)
		{
			if (selPath == null)
				return;
			NavigatorTreeNode node = (NavigatorTreeNode)selPath.getLastPathComponent();
			// Nodes of any other type are ignored; for example, with targetType TYPE_ENDPOINT
			// (0x08), a click on a TYPE_POLICY_REGION node (0x02) leaves the field unchanged.
			if (node.getType() == targetType)
				textTarget.setText(node.getName());					
		}
		else if (e.getClickCount() == 2)
		{
			if (selPath == null)
				return;
			NavigatorTreeNode node = (NavigatorTreeNode)selPath.getLastPathComponent();
			if (node.getType() == targetType)
			{
				textTarget.setText(node.getName());					
				// The field is filled before the base class's OK handler runs; null is passed
				// because there is no button event.
				handleActionPerformedOk(null);
			}
		}
	}
}	


private class ActionAdapter implements ActionListener
{
	/**
	* @param event java.awt.event.ActionEvent
	*/
	public void actionPerformed(ActionEvent event)
	{
		handleActionPerformed(event);
	}

}


/**
 * Static nested class that holds its dialog explicitly and passes each click to
 * handleMouseClicked.
 */
private static class MouseAdaptor extends MouseAdapter
{
	private final NavigatorSingleTargetChooser owner;

	/**
	 * <code>MouseAdaptor</code> constructor.
	 */
	private MouseAdaptor(NavigatorSingleTargetChooser owner)
	{
		this.owner = owner;
	}

	/**
	 * Notified that the mouse has been clicked.
	 * @param e <code>MouseEvent</code>
	 */
	public void mouseClicked(MouseEvent e)
	{
		owner.handleMouseClicked(e);
	}
}

/**
 * Gets selected element.
 * @return java.lang.String
 */
public String getSelectedElement()
{
	// The field is a plain JTextField, so the result may be typed as well as picked; it is an
	// empty string when nothing was chosen.
	return textTarget.getText();
}

/**
 * Not supported by this chooser; always returns null.
 * @return java.lang.Vector
 */
public Vector getSelectedElements()
{
	return null;
}
/**
* @param targetType int
*/
public void setTargetType(int targetType) {
	// Takes effect on the next show, which rebuilds the title and panel from this value.
	this.targetType = targetType;
}


/**
 * Clears the selected target. Always returns false.
 * @param data java.lang.Object
 */
protected boolean dataToGui(Object data)
{
	// Requires show to have created textTarget.
	textTarget.setText("");
    return(false);
}


/**
 * Always returns false.
 * @param data java.lang.Object
 */
protected boolean guiToData(Object data)
{
	return(false);
}


/**
 * This main is for test only.
*/
public static void main(String ar[])
{
	JFrame frame = new JFrame();
	
	System.getProperties();

	NavigatorDialogBase.setFrameToBeModal(new JFrame());
	// Opens an endpoint chooser, the default target type, with a fresh Frame as parent.
	new NavigatorSingleTargetChooser().show();
}
	/** Cached class of NavigatorDialogBase, whose class loader loads the resource bundles */
	static Class navigatorDialogBaseClass;

	/** Loads a class by name, turning a missing class into a NoClassDefFoundError */
	static Class classForName(String name) {
		try {
			// Class.forName also initializes the class it loads.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
