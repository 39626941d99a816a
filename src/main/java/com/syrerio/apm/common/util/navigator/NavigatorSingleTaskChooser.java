/*
 * Dialog for picking one task, and the task library it belongs to, from a task Navigator tree
 * table. The constructor builds and packs the whole UI, so both text fields exist as soon as the
 * object does. Clicks reach handleMouseClicked through MouseAdaptor. A task node fills the task
 * field and, when its parent is a library, the library field; a library node fills the library
 * field and clears the task. A double click also runs the base class's OK handling, and
 * getSelectedElement and getSelectedElements read the two fields.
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
import java.util.Hashtable;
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
	Dialog to select single task.
 */
public class NavigatorSingleTaskChooser extends NavigatorDialogBase implements Constants, INavigator
{
	public static final String	bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	
	private static ResourceBundle	nlsResources = null;
	private static ResourceBundle	resources = null;
	
	private final static String		SINGLE_TASK_CHOOSER_TITLE;
	private final static String		SEARCH_TASK;
	private final static String		TASK_SELECTED;
	private final static String		TASK_LIBRARY_SELECTED;

	/**
	 * Both bundles come through NavigatorDialogBase's class loader, whose Class is cached once in
	 * navigatorDialogBaseClass. A failure is only printed, and the lookups below depend on
	 * nlsResources having loaded.
	 */
	static
	{
		try
		{
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (NavigatorSingleTaskChooser.navigatorDialogBaseClass == null ? (NavigatorSingleTaskChooser.navigatorDialogBaseClass = NavigatorSingleTaskChooser.classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : NavigatorSingleTaskChooser.navigatorDialogBaseClass).getClassLoader());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (NavigatorSingleTaskChooser.navigatorDialogBaseClass == null ? (NavigatorSingleTaskChooser.navigatorDialogBaseClass = NavigatorSingleTaskChooser.classForName("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : NavigatorSingleTaskChooser.navigatorDialogBaseClass).getClassLoader());
		}
		catch(Throwable e)
		{
			System.out.println("Error loading resources ...");
			System.out.println(e);
		}
		// Each looked-up text gets a leading space, so the title and labels start with one blank.
		SINGLE_TASK_CHOOSER_TITLE	= " " + nlsResources.getString("TaskTitle");
		SEARCH_TASK					= " " + nlsResources.getString("SearchTask");
		TASK_SELECTED				= " " + nlsResources.getString("TaskSelected");
		TASK_LIBRARY_SELECTED				= " " + nlsResources.getString("TaskLibrarySelected");


	}


	private ActionAdapter			actionAdapter = new ActionAdapter();
	/**
	 * Attached to the tree table in prepareTableColumns so that clicks reach handleMouseClicked.
	 */
	private MouseAdaptor			mouseAdapter = new MouseAdaptor(this);
	private Navigator				navigator;
	/**
	 * Task name without its '#' suffix; empty after a library node was picked.
	 */
	private JTextField				textTask;
	/**
	 * Name of the picked library, or of the clicked task's parent when that parent is a library;
	 * otherwise empty.
	 */
	private JTextField				textTaskLibrary;

public NavigatorSingleTaskChooser()
{
	this(new Frame());
}


/**
 * @param parent java.awt.Frame
 */
public NavigatorSingleTaskChooser(Frame parent)
{
	super(parent);
	// The UI is built here, once, so both fields exist right after construction.
	setTitle(SINGLE_TASK_CHOOSER_TITLE);
	setResizable(true);
	preparePanelCenter();
	pack();
} 
	
private void preparePanelCenter()
{
	prepareNavigatorPanel();
}

private JPanel prepareNavigatorPanel()
{
	JPanel center = getCenterPanel();
	center.setLayout(new GridBagLayout());
	center.setBorder(new EmptyBorder(5, 5, 10, 5));
	WDHeading panel = new WDHeading(SEARCH_TASK);
	Tool.addToGridBagLayout(center, panel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0., 0., 10, 5, 0, 0);
	// Always the task tree; setTargetType does nothing in this class.
	navigator = new Navigator(Navigator.NAVIGATOR_TYPE_TASK);
	navigator.setPreferredSize(new Dimension(250, 250));
	Tool.addToGridBagLayout(center, navigator, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1., 1, 15, 20, 0, 10);
	
	prepareTableColumns();
	
	Tool.addToGridBagLayout(center, new JLabel(TASK_SELECTED), 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0., 0, 5, 20, 0, 5);
	textTask = new JTextField();				
	// Minimum, preferred and maximum sizes are all 200x20; GridBagLayout uses only the minimum and
	// preferred sizes.
	textTask.setMinimumSize(new Dimension(200, 20));
	textTask.setPreferredSize(new Dimension(200, 20));
	textTask.setMaximumSize(new Dimension(200, 20));
	Tool.addToGridBagLayout(center, textTask, 1, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0, 5, 5, 0, 10);
	
	Tool.addToGridBagLayout(center, new JLabel(TASK_LIBRARY_SELECTED), 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0., 0, 10, 20, 0, 5);
	textTaskLibrary = new JTextField();							 
	textTaskLibrary.setMinimumSize(new Dimension(200, 20));
	textTaskLibrary.setPreferredSize(new Dimension(200, 20));
	textTaskLibrary.setMaximumSize(new Dimension(200, 20));
	Tool.addToGridBagLayout(center, textTaskLibrary, 1, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1., 0, 5, 5, 10, 10);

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
	int selRow = tree.getRowForLocation(e.getX(), e.getY());
	TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());	
	// -1 means the point lies on no row, and then nothing is done.
	if (selRow != -1)
	{
		if (e.getClickCount() == 1)
		{
			if (selPath == null)
				return;
			NavigatorTreeNode node = (NavigatorTreeNode)selPath.getLastPathComponent();
			// Only task and task-library nodes change the fields; other types fall through the
			// switch untouched.
			switch (node.getType())
			{
				case NavigatorTreeNode.TYPE_TASK			:
					// Task labels must contain '#'. For a label such as backup#42 the field gets
					// backup; with no '#', indexOf gives -1 and substring throws.
					String taskLabel = node.getName();
					// the task name is the part of the label before '#'
					String taskName = taskLabel.substring(0, taskLabel.indexOf('#'));
					textTask.setText(taskName);
					// The library field is cleared first so that a task outside any library does
					// not keep a previously shown library name.
					textTaskLibrary.setText("");
					// The parent is cast to NavigatorTreeNode, so a task node is expected to sit
					// under a NavigatorTreeNode.
					node = (NavigatorTreeNode) node.getParent();
					if (node.getType() == NavigatorTreeNode.TYPE_TASK_LIBRARY)
						textTaskLibrary.setText(node.getName());				
					break;
					
				case NavigatorTreeNode.TYPE_TASK_LIBRARY	:
					textTaskLibrary.setText(node.getName());				
					// Picking a library alone clears the task, so getSelectedElement then returns
					// null.
					textTask.setText("");
					break;			
			}
		}
		else if (e.getClickCount() == 2)
		{
			if (selPath == null)
				return;
			NavigatorTreeNode node = (NavigatorTreeNode)selPath.getLastPathComponent();
			switch (node.getType())
			{
				case NavigatorTreeNode.TYPE_TASK			:
					String taskLabel = node.getName();
					// the task name is the part of the label before '#'
					String taskName = taskLabel.substring(0, taskLabel.indexOf('#'));
					textTask.setText(taskName);
					textTaskLibrary.setText("");
					node = (NavigatorTreeNode) node.getParent();
					if (node.getType() == NavigatorTreeNode.TYPE_TASK_LIBRARY)
						textTaskLibrary.setText(node.getName());				
					// Confirms only after both fields are set, so the OK handling sees the final
					// pair.
					handleActionPerformedOk(null);
					break;
					
				case NavigatorTreeNode.TYPE_TASK_LIBRARY	:
					textTaskLibrary.setText(node.getName());				
					textTask.setText("");
					handleActionPerformedOk(null);
					break;			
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
 * Gets selected element.
 * @return java.lang.String
 */
public String getSelectedElement()
{
	String result = null;
	// An empty task field yields null rather than an empty string; the library field is not
	// consulted.
	if (textTask.getText().equals(""))
		return null;
	result = textTask.getText();
	return result;
}
/**
 * Gets selected elements.
 * - [0]=task library
 * - [1]=task
 * @return java.lang.Vector
 */
public Vector getSelectedElements()
{
	// Always two elements in this order: library first, then task, each an empty string when its
	// field is empty. For example, double-clicking backup#42 under library Maint gives [Maint,
	// backup].
	Vector result = new Vector(2);
	String value = null;
	if (textTaskLibrary.getText().equals(""))
		value = "";
	else
		value = textTaskLibrary.getText();
	result.addElement(value);
	if (textTask.getText().equals(""))
		value = "";
	else
		value = textTask.getText();
	result.addElement(value);
	return result;
}
/**
* @param targetType int
*/
public void setTargetType(int targetType) {}


/**
 * Static nested class that holds its dialog explicitly and passes each click to
 * handleMouseClicked.
 */
private static class MouseAdaptor extends MouseAdapter
{
	private final NavigatorSingleTaskChooser owner;

	/**
	 * <code>MouseAdaptor</code> constructor.
	 */
	private MouseAdaptor(NavigatorSingleTaskChooser owner)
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
 * Clears the selected task. Always returns false.
 * @param data java.lang.Object
 */
protected boolean dataToGui(Object data)
{
	// Only the task field is cleared; the library field keeps its text, so getSelectedElements may
	// still report an earlier library.
	textTask.setText("");
    return(false);
}


protected boolean guiToData(Object data)
{
	// Nothing is copied back into data.
	return(false);
}


/**
 * This main is for test only.
*/
public static void main(String ar[])
{
	JFrame frame = new JFrame();
	
	// System.getProperties returns the live Properties table, so these puts are seen by later
	// System.getProperty calls in the same run.
	Hashtable properties = System.getProperties();
	properties.put("TMEHost", "tmehost.example");
	properties.put("TMEUser", "apmuser");
	properties.put("TMEPswd", "<password>");
	
	NavigatorDialogBase.setFrameToBeModal(new JFrame());
	NavigatorSingleTaskChooser d = new NavigatorSingleTaskChooser();
	d.show();
}
	/** Cached class of NavigatorDialogBase, whose class loader loads the resource bundles */
	static Class navigatorDialogBaseClass;

	/** Loads a class by name, turning a missing class into a NoClassDefFoundError */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
