/*
 * Acts as the fixed top node of the plan tree table. It asks its model to load plans instead of
 * building child nodes itself.
 */
package com.syrerio.apm.monitor;

import java.util.Vector;

/**
 * @class RootTreeTableNode Represents root of the tree tables<br>
 * Used in ApfTreeTableModel
 */
public class RootTreeTableNode extends ApfTreeTableNode
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Corp \n5698-SWD \n(C)Copyright Acme Corp 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    public RootTreeTableNode(ApfTreeTableModel mod)
    {
        super("","Submitted Plans",12,12,null,null,mod);
        // Starts with an empty child list, so the node has no children until plans are loaded.
        children = new Vector<>();
    }
    /**
     * Load children plans.
     *
     */
    public synchronized void loadChildren()
    {
        // Delegates to the model, which loads the plan nodes.
        model.loadPlans();
    }
}
