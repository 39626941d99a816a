package com.syrerio.apm.util.gui.graph;

import java.util.EventListener;

/**
 * Listener of the events a Graph fires on its nodes and arrows.
 */
public interface GraphListener extends EventListener {
	void graphNodeSelected(GraphEvent e);

	void graphNodePopupNeeded(GraphEvent e);

	void graphNodeClicked(GraphEvent e);

	void graphNodeMoving(GraphEvent e);

	void graphNodeStartDragging(GraphEvent e);

	void graphNodeDragging(GraphEvent e);

	void graphNodeEndDragging(GraphEvent e);

	void graphArrowPopupNeeded(GraphEvent e);

	void graphArrowMouseOver(GraphEvent e);
}
