/*
 * Implements every GraphListener callback as an empty method, so a subclass overrides only the
 * events it handles and the rest are ignored.
 */
package com.syrerio.apm.util.gui.graph;

/**
 * A GraphListener doing nothing: extend it and override the events wanted.
 */
public class GraphAdapter implements GraphListener {
	public void graphNodeSelected(GraphEvent e) {
	}

	public void graphNodePopupNeeded(GraphEvent e) {
	}

	public void graphNodeClicked(GraphEvent e) {
	}

	public void graphNodeMoving(GraphEvent e) {
	}

	public void graphNodeStartDragging(GraphEvent e) {
	}

	public void graphNodeDragging(GraphEvent e) {
	}

	public void graphNodeEndDragging(GraphEvent e) {
	}

	public void graphArrowPopupNeeded(GraphEvent e) {
	}

	public void graphArrowMouseOver(GraphEvent e) {
	}
}
