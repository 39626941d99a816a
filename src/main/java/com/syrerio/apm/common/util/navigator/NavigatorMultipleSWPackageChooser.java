package com.syrerio.apm.common.util.navigator;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.gui.widget.WDHeading;
import com.syrerio.apm.plugin.INavigator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 *
 * Dialog box for the choosing of a software product component
 *
 */

public class NavigatorMultipleSWPackageChooser extends NavigatorDialogBase implements Constants, INavigator {

    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

	static Class navigatorDialogBaseClass;
    
    /**
     * Static initializers run in source order, so this block must stay above the string constants,
     * which read nlsResources while the class initializes.
     */
    static
	{
		try
		{
			// Both bundles are looked up through the class loader of NavigatorDialogBase, fetched
			// once and cached in navigatorDialogBaseClass. The cast fails for any bundle that is
			// not a ListResourceBundle, and the catch below only prints that failure.
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = loadClassOrFail("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorResources", Locale.getDefault(), (navigatorDialogBaseClass == null ? (navigatorDialogBaseClass = loadClassOrFail("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) : navigatorDialogBaseClass).getClassLoader());
		} catch(Throwable e)
		{
			System.out.println("Error loading resources ...");
		
			System.out.println(e);
		}
	}
	
	/**
	 * Every localized label gets a leading space. The ">" and ">>" labels for the add buttons are
	 * literals and are not localized.
	 */
	private static final String END_POINT_DIALOG_TITLE      = " " + nlsResources.getString("EndPointDialogTitle");
	private static final String SEARCH_END_POINT            = " " + nlsResources.getString("SearchEndPoint");
	private static final String LIST_END_POINT              = " " + nlsResources.getString("ListEndPoint");
	private static final String REMOVE_END_POINT            = " " + nlsResources.getString("RemoveEndPoint");
	private static final String CLEAR_END_POINT    			= " " + nlsResources.getString("ClearEndPoint");
	private static final String ADD_END_POINT    			= ">"; 
	private static final String ADD_PROFILE_CHILDREN    	= ">>"; 
	private static final String END_POINT_TO_ADD   			= " " + nlsResources.getString("EndPointToAdd");
	private static final String CONFIRM_CLEAR		   		= " " + nlsResources.getString("ConfirmClear");
	private static final String SELECT_AN_OPTION    		= " " + nlsResources.getString("SelectAnOption");
	
	// -----------------------------------------------------------------------------------------
    //  Local Variables
    // -----------------------------------------------------------------------------------------

    private NavigatorMultipleSWPackageChooser.ActionAdapter   actionAdapter = new NavigatorMultipleSWPackageChooser.ActionAdapter();
    private ListSelectionAdapter   listSelectionAdapter = new ListSelectionAdapter();
    private DefaultListModel listModelEndPoint;
    private JList            listEndPoint;
    private Navigator        navigator;
    private JSplitPane 		 splitPanel;
    private JButton          buttonRemove;
    private JButton          buttonClear;
    private JButton          buttonAdd;
    private JButton          buttonAddChildren;
    private Vector			 endPoint = new Vector();
    
    // parent frame used for the confirmation dialog
	private Frame frame = new Frame();
    // -----------------------------------------------------------------------------------------
    //  Constructor
    // -----------------------------------------------------------------------------------------

    public NavigatorMultipleSWPackageChooser(Frame frame) {
        super(frame);

        this.frame = frame;
        setTitle(END_POINT_DIALOG_TITLE);
        setResizable(true);

        // The components must be in place before pack so that pack can size the dialog to their
        // preferred sizes.
        preparePanelCenter();

        pack();
    }

   
    private void preparePanelCenter() {
        // get the center panel to which I can add the components
        Container panelCenter = getCenterPanel();

        JPanel navigatorPanel = prepareNavigatorPanel();
        JPanel destinationPanel = prepareDestinationPanel();
        // create the split panel
        splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigatorPanel, destinationPanel);

		panelCenter.setLayout(new BorderLayout());
        // With no constraint, BorderLayout puts the split pane in CENTER, so it takes all of the
        // center panel.
        panelCenter.add(splitPanel);
        }
   
	private JPanel prepareNavigatorPanel() {
		
		JPanel navigatorPanel = new JPanel();
		
//		set the layout to GridBagLayout
		navigatorPanel.setLayout(new GridBagLayout());
//		set the border
		navigatorPanel.setBorder(new EmptyBorder(5,5,10,5));
		
		
//		add NavigatorPanel Label
		Tool.addToGridBagLayout(navigatorPanel, new WDHeading(SEARCH_END_POINT), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 10, 5, 0, 5);
		
		
//		Add Navigator to Navigator panel
		navigator = new Navigator(Navigator.NAVIGATOR_TYPE_SOFTWARE_PACKAGE);
		
//		set size
		navigator.setPreferredSize(new Dimension(350,250));

//		set columns
		prepareTableColumns();
		
//		add Navigator
		Tool.addToGridBagLayout(navigatorPanel, navigator, 0,1,1,0,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1,1, 10, 20, 0, 10);
		
//		Add the Add button
		Container buttonPanel = new JPanel(new GridLayout(2,1));
		
		// The two-row grid stacks Add above Add children, in the order they are added below.
		Tool.addToGridBagLayout(navigatorPanel, buttonPanel, 1, 1, 1, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0, 0, 0, 0, 0, 10);
		
		buttonAdd = new JButton(ADD_END_POINT);
    	buttonAdd.addActionListener(actionAdapter);
    	buttonPanel.add(buttonAdd);
		buttonAdd.addActionListener(actionAdapter);

//		Add the Add children button
		buttonAddChildren = new JButton(ADD_PROFILE_CHILDREN);
    	buttonAddChildren.addActionListener(actionAdapter);
   		buttonPanel.add(buttonAddChildren);
		buttonAddChildren.addActionListener(actionAdapter);
    	
		return navigatorPanel;
	}
    	
	
    
	private JPanel prepareDestinationPanel() {
		JPanel destinationPanel = new JPanel();
		
//		set the layout to GridBagLayout
		destinationPanel.setLayout(new GridBagLayout());
//		set the border
		destinationPanel.setBorder(new EmptyBorder(5,5,10,5));
		
//		add NavigatorPanel Label
		Tool.addToGridBagLayout(destinationPanel, new WDHeading(LIST_END_POINT), 2, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 5, 0, 5);
		
		listModelEndPoint = new DefaultListModel(); 
		listEndPoint = new JList(listModelEndPoint);
 
//		add the List
		Tool.addToGridBagLayout(destinationPanel, new JScrollPane(listEndPoint, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED ), 2, 2, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1, 1, 10, 20, 0, 20);
		// Selecting rows is what enables the Remove button.
		listEndPoint.addListSelectionListener(listSelectionAdapter);

//		Add the Remove button
		buttonRemove = new JButton(REMOVE_END_POINT);		
		Tool.addToGridBagLayout(destinationPanel, buttonRemove, 2, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 20, 0, 10);
	 	buttonRemove.addActionListener(actionAdapter);

	 	buttonClear = new JButton(CLEAR_END_POINT);		
		Tool.addToGridBagLayout(destinationPanel, buttonClear, 3, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 0, 0, 20);
	 	buttonClear.addActionListener(actionAdapter);

	 	return destinationPanel;
	}
	
/**
   *    Prepare the columns
   */
    
    private void prepareTableColumns() {

		// get the treeTable
		JTable treeTable = navigator.treeTable;


		// set the scrollable viewport
		treeTable.setPreferredScrollableViewportSize(new Dimension(800, 800));

		// Create columns from model
		treeTable.setAutoCreateColumnsFromModel(true);
		// Set the resize mode
		treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        
		// get the header
		treeTable.getTableHeader();

        
		// size to fit
		navigator.treeTable.sizeColumnsToFit(0);
	}
		
    /**
    * Handler of
    * valueChanged events.
 	*/
    public void handleValueChanged(ListSelectionEvent event) {
		// This only ever enables Remove. It is disabled again in handleRemove and dataToGui, so
		// clearing the selection leaves it enabled.
		if (listEndPoint.getSelectedValue() != null)
			buttonRemove.setEnabled(true);
	}

    /**
	 * ActionPerformed event handler.
	 * Wrap to the appropriate methods.
	 */
	private void handleActionPerformed(ActionEvent event) {
		// The source is matched by identity against each button. The checks are independent ifs,
		// and a source that matches none is ignored.
		Object source = event.getSource();

		if (source == buttonRemove) {
			handleRemove(event);
		}
		if (source == buttonClear) {
			handleClear(event);
		}
		if (source == buttonAdd) {
			handleAdd(event);
		}
		if (source == buttonAddChildren) {
			handleAddChildren(event);
		}
	}

    /**
	 * handle the button Add press.
	 */
	private void handleAdd(ActionEvent event) {
		
		// getSelectionPaths returns an array of TreePath, each ending in the selected node. Every
		// last path component is cast to NavigatorTreeNode.
		TreePath[] selectinPaths = navigator.treeTable.getTree().getSelectionPaths();
		// nothing selected in the tree
		if (selectinPaths == null)
			return;
		for (int i = 0; i < selectinPaths.length; i++) {
			if (selectinPaths[i] != null) {
			
				NavigatorTreeNode node = (NavigatorTreeNode) selectinPaths[i].getLastPathComponent();				 
				// only nodes of type 16, 32 or 64 can be added to the list
				if ((node.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN) || (node.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED) || (node.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY))
				{   
					// The model holds names, not nodes, and contains compares by equals. Two nodes
					// with the same name therefore give a single entry, and this keeps every entry
					// unique.
					if (!listModelEndPoint.contains(node.getName())) {
						listModelEndPoint.addElement(node.getName());
						buttonClear.setEnabled(true);
					}
				}
    		}
		}	
	} // handleAdd ends.

    /**
	 * handle the button AddChildren press.
	 */
	private void handleAddChildren(ActionEvent event) {
		
		TreePath[] selectinPaths = navigator.treeTable.getTree().getSelectionPaths();
		// nothing selected in the tree
		if (selectinPaths == null)
			return;
		for (int i = 0; i < selectinPaths.length; i++) {
			if (selectinPaths[i] != null) {
			
				NavigatorTreeNode node = (NavigatorTreeNode) selectinPaths[i].getLastPathComponent();

				// if the node is of profile type, get its children 
				if ((node.getType() == NavigatorTreeNode.TYPE_PROFILE_MANAGER)) {			
					// This runs before the children are enumerated; the loop below reads whatever
					// children the node holds once navigateNode returns.
					navigator.navigateNode(node);
					// enumerate children 
			
					for (Enumeration e = node.children() ; e.hasMoreElements() ;) {
					
						NavigatorTreeNode profileChild = (NavigatorTreeNode)e.nextElement();
						if ((profileChild.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_OPEN) || (profileChild.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_BUILDED) || (profileChild.getType() == NavigatorTreeNode.TYPE_SOFTWARE_PACKAGE_EMPTY))
						{
							if (!listModelEndPoint.contains(profileChild.getName())) {
								listModelEndPoint.addElement(profileChild.getName());	
								buttonClear.setEnabled(true);
							}
						}
						buttonClear.setEnabled(true);
					}
				}
			}
		}
	} // handleAddChildren ends
    
     /**
	 * handle the item remove.
	 */
	private void handleRemove(ActionEvent event) {
		Object[] selectedObjects = listEndPoint.getSelectedValues();
		
		// remove selected object
		for (int i = 0; i < selectedObjects.length; i++) {
			if (selectedObjects[i] != null) {
				// removeElement drops the first equal entry. Entries are unique because of the
				// contains checks in the add handlers, so this removes exactly the selected row.
				listModelEndPoint.removeElement(selectedObjects[i]);
			}
		}
		// disable the Remove button
		buttonRemove.setEnabled(false);
		
		// if the list is empty, disable the Clear button
		if (listModelEndPoint.getSize() == 0) {
			buttonClear.setEnabled(false);
		}
	} // handleRemove ends
		
       /**
	 * Handles the button clearAll press.
	 */
	private void handleClear(ActionEvent event) {
		// An empty list returns here without showing the confirmation dialog.
		if (listModelEndPoint.getSize() == 0)
			return;
		
			boolean removeAll = false;
    	
		// Only YES clears the list. NO, CANCEL and closing the dialog all leave it unchanged.
		int action = JOptionPane.showConfirmDialog(frame, CONFIRM_CLEAR, SELECT_AN_OPTION, JOptionPane.YES_NO_CANCEL_OPTION);
		
		if (action == JOptionPane.YES_OPTION) {
            removeAll = true;
        }  
		
		if (removeAll)
		{
        	listModelEndPoint.removeAllElements();
    		buttonClear.setEnabled(false);
		}
    } 


	public Vector getSelectedElements() {
	
			Vector endPointsVector = new Vector();
			
			if (listModelEndPoint.getSize()==0) {
				// An empty list yields null, not an empty Vector, so callers and guiToData must
				// check for null. Otherwise entries come back in list order.
				return null;
						}		
			else {
				for (int i = 0; i < listModelEndPoint.getSize(); i++) {
					endPointsVector.addElement(listModelEndPoint.getElementAt(i));
				}
			}
			return endPointsVector;
			}

	/**
	 * This chooser returns several names through getSelectedElements; this single-value accessor
	 * always returns null.
	 */
	public String getSelectedElement()
	{
			return null;
		}  

	public void setTargetType(int target) { 	
	  }
	
//	in this case this method is useless because the list is very dynamic and it's filled by the buttons...
//	reset the list and the buttons
	protected boolean dataToGui(Object data) {
	
		// Resetting to an empty list means both buttons start disabled until entries are added.
		listModelEndPoint.clear();	
		buttonRemove.setEnabled(false);
		buttonClear.setEnabled(false);
		return false;
	} // dataToGui ends
   
//	in this case this method is useless because the list is very dynamic and it's filled by the buttons...
//  get the list
	protected boolean guiToData(Object data) {
	
		// endPoint is null when the list is empty.
		endPoint = getSelectedElements();
	
		return false;
	} 
	
	 private class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent event) {
						handleActionPerformed(event);
		   }
	}
	
	 public class ListSelectionAdapter implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent event) {
			handleValueChanged(event);
			}
	}

	/** Helper method provided to allow class loading using the class loader associated with the current class */
	static Class loadClassOrFail(String name) {
	    try {
	      // Class.forName resolves the name with the loader of this class. The checked exception
	      // is turned into an error so the call can sit inside a static initializer expression.
	      return Class.forName(name);
	    }
	    catch (java.lang.ClassNotFoundException e) {
	      throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	}


	
}
