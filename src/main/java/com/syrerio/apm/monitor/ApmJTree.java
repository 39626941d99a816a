package com.syrerio.apm.monitor;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

class ApmJTree extends JTree {
   
   
    
    /** Constructs a tree with the given model.
      */
    public ApmJTree(TreeModel tm) {
        super(tm);
    }

	/** Expands the given path through JTree's protected
	 * setExpandedState.
	 *
	 * @param path  the TreePath to expand
	 */
	public void setExpandedState(TreePath path) {
		// This overload always passes true, so it can expand paths but never collapse them.
		super.setExpandedState(path, true);
	}
}
