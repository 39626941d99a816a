/*
 * Shows plan data from an ApfTreeTableModel as a single-selection tree table. The constructor
 * looks up columns by their localized header text and gives them widths and renderers. It then
 * registers the view as an observer of the model. Loading notifications later switch the owning
 * frame between the wait cursor and the default cursor.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.util.Tool;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * @class PlanTableView A JTreeTable to display plan data based on the ApfTreeTableModel.
 */ 
public class  PlanTableView extends JTreeTable  implements Observer, ResourceConstants
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Corp \n5698-SWD \n(C)Copyright Acme Corp 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    /**
     * Frame whose cursor update() changes while data is loading.
     */
    private JFrame main;
    /** cached class object of TreeTableModel, resolved lazily */
    static Class treeTableModelClass;
    /**
     * Construct a plan table view.
     *
     */
    public PlanTableView(JFrame m,ApfTreeTableModel model)
    {   
        super(model);
        main = m;
        new SortButtonRenderer();
	// use resource to refer to the columns based on their identifiers
	getColumn(ApfMonitorResources.getString("Status")).setCellRenderer(new StatusCellRenderer());
	getColumn(ApfMonitorResources.getString("Status")).setHeaderRenderer(new SortButtonRenderer());
	getColumn(ApfMonitorResources.getString("ColSelected")).setCellRenderer(new SelectionCellRenderer());
	getColumn(ApfMonitorResources.getString("ColSelected")).setPreferredWidth(20);
	// The selection column shows an icon only, so its header text is cleared.
	getColumn(ApfMonitorResources.getString("ColSelected")).setHeaderValue("");
	getColumn(ApfMonitorResources.getString("Name")).setPreferredWidth(240);
	getColumn(ApfMonitorResources.getString("Started")).setPreferredWidth(240);
	getColumn(ApfMonitorResources.getString("Started")).setCellRenderer(new DatetimeCellRenderer());
	getColumn(ApfMonitorResources.getString("Completed")).setPreferredWidth(240);
	getColumn(ApfMonitorResources.getString("Completed")).setCellRenderer(new DatetimeCellRenderer());
        DefaultTreeCellRenderer treeRenderer = new DefaultTreeCellRenderer();
        treeRenderer.setLeafIcon(Tool.loadImageIcon(TARGET_IMG));
        // The class is resolved once and cached in the static field, so later views reuse it.
        JTree tree = (JTree)this.getDefaultRenderer(treeTableModelClass != null ? treeTableModelClass : (treeTableModelClass = classForName("com.syrerio.apm.monitor.TreeTableModel")));
        if (tree != null)
            tree.setCellRenderer(new ApfTreeRenderer());
        model.addObserver(this);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    /* observer method to enable the wait cursor while loading */
    public void update(Observable o,Object arg)
    {
	// Notifications from any other observable are ignored, and for those the argument is expected
	// to be a Boolean.
	if(o instanceof LoadingStateObservable)
	{
	    // True means loading has started and shows the wait cursor; false restores the default
	    // cursor.
	    if(((Boolean)arg).booleanValue())
		main.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
	    else
		main.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
    }

     /**
      * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
      * lookup can run inline inside the constructor expression.
      */
     static Class classForName(String className)
    {
        try {
            return Class.forName(className); // Could throw ClassNotFoundException
        }
        catch (ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage()); // Throw NoClassDefFoundError instead
        }
    }
}
