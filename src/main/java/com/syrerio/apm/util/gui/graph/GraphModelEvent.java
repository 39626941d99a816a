package com.syrerio.apm.util.gui.graph;

import java.util.EventObject;

/**
 * Event fired by a graph model when its nodes or arrows change; it names the node concerned.
 */
public class GraphModelEvent extends EventObject {
	private GraphNodeInterface node;

	public GraphModelEvent(Object source, GraphNodeInterface node) {
		super(source);
		this.node = node;
	}

	public GraphNodeInterface getNode() {
		return node;
	}
}
