/*
 * Keeps a graph's nodes and arrows in two vectors and answers neighbour queries by scanning every
 * arrow. Clearing empties both vectors and then tells each registered listener that the whole
 * structure changed. Listener registration is synchronized on the model.
 */
package com.syrerio.apm.util.gui.graph;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The model of a Graph built with none: nodes and arrows kept in vectors.
 */
public class DefaultGraphModel implements GraphModelInterface {
	private Vector nodes = new Vector();

	private Vector arrows = new Vector();

	private Vector listenerList = new Vector();

	public Vector getNodes() {
		return nodes;
	}

	public Vector getArrows() {
		return arrows;
	}

	public Vector getNodeToList(GraphNodeInterface gni) {
		Vector to = new Vector();
		for (Enumeration e = arrows.elements(); e.hasMoreElements();) {
			GraphArrow ga = (GraphArrow) e.nextElement();
			// Matches by identity (==), not equals, so only that very node object counts; two
			// arrows to one target put that target in the result twice.
			if (ga.getFrom() == gni)
				to.addElement(ga.getTo());
		}
		return to;
	}

	public Vector getNodeFromList(GraphNodeInterface gni) {
		Vector from = new Vector();
		for (Enumeration e = arrows.elements(); e.hasMoreElements();) {
			GraphArrow ga = (GraphArrow) e.nextElement();
			if (ga.getTo() == gni)
				from.addElement(ga.getFrom());
		}
		return from;
	}

	public void removeAllElements() {
		nodes.removeAllElements();
		arrows.removeAllElements();
		Vector listeners;
		synchronized (this) {
			// The copy is taken under the same lock as add and remove, so a listener that
			// registers or unregisters while being notified does not disturb this loop.
			listeners = (Vector) listenerList.clone();
		}
		for (int i = 0; i < listeners.size(); i++)
			((GraphModelListener) listeners.elementAt(i)).graphStructureChanged(new GraphModelEvent(this, null));
	}

	public synchronized void addGraphModelListener(GraphModelListener l) {
		listenerList.addElement(l);
	}

	public synchronized void removeGraphModelListener(GraphModelListener l) {
		listenerList.removeElement(l);
	}
}
