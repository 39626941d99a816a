/*
 * Loads the monitor tree table's children on demand when the user double-clicks a node with the
 * left button. Only a collapsed node with no children yet is filled. Activity nodes query the
 * shared database for targets, filtered by the table model's current filter data. Gateway nodes
 * load their own children. Any failure is printed and the click is otherwise dropped.
 */
package com.syrerio.apm.monitor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

class TreeDoubleClickListener extends MouseAdapter {
    private final Monitor monitor;

    TreeDoubleClickListener(Monitor monitor) {
        this.monitor = monitor;
    }

    public void mouseClicked(MouseEvent e) {
        //
        // Check if it was a Double Click.
        //
        MiniActivityStatus struct = null;
        String tgtID = null;
        if ((e.getClickCount() == 2) && (SwingUtilities.isLeftMouseButton(e))) {
        	
        	JTree toTree = monitor.treeTable.getTree();
        	// Acts on the lead selection rather than the click point, so the node used is
        	// whichever node the click left selected.
        	TreePath path = toTree.getLeadSelectionPath();
            
            if (path != null && toTree.isCollapsed(path))
            {
            	Object o = path.getLastPathComponent();
            	// A zero child count marks a node not yet loaded, so later double-clicks on a
            	// filled node skip the query.
            	if (o instanceof MiniActivityStatus && ((ApfTreeTableNode)o).getChildCount() == 0){
            	    MiniActivityStatus activity = (MiniActivityStatus)o;
            	    try{
            	        ResultSet rs = Monitor.db.queryFilteredTargets(activity.getPlanId(), activity.getActivityId(), activity.getRecNum(),
            	                monitor.t_model.getFilterData());
						activity.loadChildren(rs);
					} catch (Exception ex) {
						ex.printStackTrace();						
					}
            	}
            	else if (o instanceof MiniGatewayStatus && ((ApfTreeTableNode)o).getChildCount() == 0){
            	    MiniGatewayStatus gway = (MiniGatewayStatus)o;
            	    try {
            	        gway.loadChildren();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
            	        
            	}
            }

        }
    }
}
