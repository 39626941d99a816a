/*
 * Declares callbacks for changes, insertions and removals of nodes and of arrows, plus one for a
 * change of the whole structure, which DefaultGraphModel calls after clearing.
 */
package com.syrerio.apm.util.gui.graph;

import java.util.EventListener;

/**
 * Listener of the changes of a graph model.
 */
public interface GraphModelListener extends EventListener {
	void graphNodesChanged(GraphModelEvent e);

	void graphNodesInserted(GraphModelEvent e);

	void graphNodesRemoved(GraphModelEvent e);

	void graphArrowsChanged(GraphModelEvent e);

	void graphArrowsInserted(GraphModelEvent e);

	void graphArrowsRemoved(GraphModelEvent e);

	void graphStructureChanged(GraphModelEvent e);
}
