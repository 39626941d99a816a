package com.syrerio.apm.util.gui.graph;

import java.util.Vector;

/**
 * The model a Graph shows: its nodes (GraphNodeInterface) and the arrows (GraphArrow) between them.
 */
public interface GraphModelInterface {
	Vector getNodes();

	Vector getArrows();

	// the nodes that the arrows of gni lead to, which move with it
	Vector getNodeToList(GraphNodeInterface gni);

	Vector getNodeFromList(GraphNodeInterface gni);

	void removeAllElements();

	void addGraphModelListener(GraphModelListener l);

	void removeGraphModelListener(GraphModelListener l);
}
