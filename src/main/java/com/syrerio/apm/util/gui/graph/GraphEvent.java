package com.syrerio.apm.util.gui.graph;

import java.util.EventObject;

/**
 * Event fired by a Graph on a node or an arrow, at a position; the id tells the kind
 * (0 node popup, 1 node selected, 2 node moving, 10 arrow popup, 11 arrow mouse over,
 * 20/21/22 node start dragging/dragging/end dragging, 30 node clicked).
 */
public class GraphEvent extends EventObject {
	private GraphNodeInterface node;

	private GraphArrow arrow;

	private int x, y;

	private int clickCount;

	private int eventId;

	public GraphEvent(Graph source, GraphNodeInterface node, int x, int y, int clickCount, int eventId) {
		this(source, x, y, clickCount, eventId);
		this.node = node;
	}

	public GraphEvent(Graph source, GraphArrow arrow, int x, int y, int clickCount, int eventId) {
		this(source, x, y, clickCount, eventId);
		this.arrow = arrow;
	}

	private GraphEvent(Graph source, int x, int y, int clickCount, int eventId) {
		super(source);
		this.x = x;
		this.y = y;
		this.clickCount = clickCount;
		this.eventId = eventId;
	}

	public GraphNodeInterface getNode() {
		return node;
	}

	public GraphArrow getArrow() {
		return arrow;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getClickCount() {
		return clickCount;
	}

	public int getEventId() {
		return eventId;
	}
}
