package com.syrerio.apm.util.gui.graph;

/**
 * An arrow of a Graph: it goes from one node to another.
 */
public class GraphArrow {
	GraphNodeInterface nodeFrom;

	GraphNodeInterface nodeTo;

	public GraphArrow(GraphNodeInterface nodeFrom, GraphNodeInterface nodeTo) {
		this.nodeFrom = nodeFrom;
		this.nodeTo = nodeTo;
	}

	public GraphNodeInterface getFrom() {
		return nodeFrom;
	}

	public GraphNodeInterface getTo() {
		return nodeTo;
	}
}
