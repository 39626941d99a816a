package com.syrerio.apm.util.gui.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

// A component including a Graph: collection of nodes (GraphNode) and
// arrows (GraphArrow) between couples of nodes

public class Graph extends JComponent {
	public final static String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Sample Vendor Inc. 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n\n";

	// node selected color
	private static final Color NODE_LAST_SELECTED_COLOR = new Color(250, 220,
			100);

	// node picked color
	private static final Color NODE_PICKED_COLOR = new Color(250, 220, 100);

	// node font
	private static final Font FONT_DIALOG_PLAIN_10 = new Font("Dialog",
			Font.PLAIN, 10);

	// node font, zoomed form
	private static final Font FONT_DIALOG_PLAIN_11 = new Font("Dialog",
			Font.PLAIN, 11);

	// node shape dimensions
	private static final int NODE_WIDTH = 50;

	private static final int NODE_HEIGHT = 46;

	/**
	 * The half sizes give the node center, 25 right and 23 down from the top-left corner; arrows
	 * and the drag line end there.
	 */
	private static final int NODE_HALF_WIDTH = NODE_WIDTH / 2;

	private static final int NODE_HALF_HEIGHT = NODE_HEIGHT / 2;

	/**
	 * Width that dimX is reset to at the start of each paint.
	 */
	private static final int orgDimX = 2000;

	private int dimX = 2000;

	private static final int dimY = 1000;

	// picked node attributes
	private int dx = 0;

	private int dy = 0;

	private int numNodes = 0;

	private int lx, ly;

	private int lpos;

	private boolean moving = false;

	private boolean dragging = false;

	private boolean autoRepaint = true;

	private boolean arrowLightOnFocus = false;

	private boolean lineOnDragging = true;
	
	boolean focused = false;

	private GraphModelInterface model = null;

	private GraphNodeInterface pick;
	
	private GraphNodeInterface lastSelectedNode;
	
	private GraphArrow lastSelectedArrow;

	// list of registered event listeners
	private Vector listenerList = new Vector();

	// interal event adaptor: mouse events
	final MouseAdaptor mouseAdaptor = new MouseAdaptor(this);
	
	// interal event adaptor: focus events
	final FocusAdapter focusAdapter = new FocusAdapter();
	
	// interal event adaptor: key events
	final KeyAdaptor keyAdaptor = new KeyAdaptor(this);
	
	// interal event adaptor: model events
	final GraphModelAdaptor modelAdaptor = new GraphModelAdaptor();
	
	class FocusAdapter implements FocusListener {
		public void focusGained(FocusEvent e) {
			focused = true;
			repaint();
		}
		
		public void focusLost(FocusEvent e) {
			focused = false;
			repaint();
		}
	}
	
	static class KeyAdaptor extends KeyAdapter {
		private final Graph graph;
		
		KeyAdaptor(Graph graph) { this.graph = graph; }
		
		public void keyTyped(KeyEvent arg0) {}
		public void keyPressed(KeyEvent arg0) {}
		
		// left/right arrow keys cycle the selection through the nodes
		public void keyReleased(KeyEvent event) {
			if(graph.hasFocus() && (event.getKeyCode() == KeyEvent.VK_RIGHT || event.getKeyCode() == KeyEvent.VK_LEFT)) {
				Vector nodes = graph.getNodes();
				GraphNodeInterface lastSelectedNode = graph.getLastSelectedNode();
				if(nodes.isEmpty()) return;
				// indexOf gives -1 when nothing is selected or the selection is no longer listed.
				// Right then starts at the first node, and Left (-2) wraps to the last.
				int indexLastSelectedNode = nodes.indexOf(lastSelectedNode);
				if(event.getKeyCode() == KeyEvent.VK_RIGHT) indexLastSelectedNode++;
				if(event.getKeyCode() == KeyEvent.VK_LEFT) indexLastSelectedNode--;
				if(indexLastSelectedNode < 0) indexLastSelectedNode = nodes.size()-1;
				if(indexLastSelectedNode >= nodes.size()) indexLastSelectedNode = 0;
				GraphNodeInterface gni = (GraphNodeInterface) nodes.elementAt(indexLastSelectedNode);
				graph.setLastSelectedNode(gni);
			}
		}
	}

	public boolean isManagingFocus() {
		return true;	
	}
	
	/**
	 * Lets the component take keyboard focus, so the key listener receives arrow keys.
	 */
	public boolean isFocusTraversable() {
		return true;
	}

	
	// internal mouse adaptor
	static class MouseAdaptor extends MouseAdapter implements MouseMotionListener {
		private final Graph graph;
		
		MouseAdaptor(Graph graph) { this.graph = graph; }
		
		
		// mouse single and double click
		public void mouseClicked(MouseEvent event) {
			int x = event.getX();
			int y = event.getY();
			int clickCount = event.getClickCount();
			int pos = graph.searchNodeByPos(x, y);
			graph.requestFocus();

			if (pos >= 0) {
				// The event reports the last press position lx/ly, not this click's coordinates;
				// clickCount tells single and double clicks apart.
				GraphNodeInterface gni = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
				// fire the event: node clicked
				graph.fireGraphEvent(new GraphEvent(graph, gni, graph.lx, graph.ly, clickCount, 30));
			}
		}

		// mouse press
		public void mousePressed(MouseEvent event) {
			int x = event.getX();
			int y = event.getY();
			int pos = graph.searchNodeByPos(x, y);
			graph.requestFocus();

			// right click ?
			if (SwingUtilities.isRightMouseButton(event)) {
				if (pos >= 0) {
					GraphNodeInterface gni = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
					// select over right click
					graph.lastSelectedNode = gni;
					graph.repaint();
				}
			}

			// otherwise left click
			else {
				if (pos >= 0) {
					GraphNodeInterface gni = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);

					// mouse select-drag flag
					graph.moving = gni.isNodeMoving(graph, x, y, NODE_WIDTH, NODE_HEIGHT);
					graph.dragging = !(graph.moving);
					graph.pick = gni;
					graph.lastSelectedNode = gni;
					// Offset from pointer to node origin, so the node keeps its grab point while
					// moving. The two setters below leave the position unchanged.
					graph.dx = graph.pick.getX() - x;
					graph.dy = graph.pick.getY() - y;
					graph.pick.setX(x + graph.dx);
					graph.pick.setY(y + graph.dy);
					// lx/ly hold the press point. They are the origin of the drag line and the
					// coordinates sent with click and selection events.
					graph.lx = event.getX();
					graph.ly = event.getY();
					// Kept so the release can tell a drop on another node from a drop back on the
					// source. Start-drag (20) is fired before selection (1).
					graph.lpos = pos;
					
					// fire the event: drag start
					if (graph.dragging)
						graph.fireGraphEvent(new GraphEvent(graph, gni, graph.lx, graph.ly, 0, 20));
					
					// fire the event: node selected
					graph.fireGraphEvent(new GraphEvent(graph, gni, graph.lx, graph.ly, 0, 1));
				} else {
					graph.lastSelectedNode = null;
					
					// fire the event: node selected
					graph.fireGraphEvent(new GraphEvent(graph, (GraphNodeInterface) null, graph.lx, graph.ly, 0, 1));
				}
				graph.repaint();
			}
		}

		// mouse move
		public void mouseMoved(MouseEvent event) {
			GraphArrow gArr = graph.lastSelectedArrow;
			int x = event.getX();
			int y = event.getY();
			int pos = graph.searchNodeByPos(x, y);
			int pos1 = graph.searchArrowByPos(x, y);
			// Arrow hover counts only when no node is under the pointer. Event 11 repeats on every
			// move while over an arrow.
			if (pos1 >= 0 && pos == -1) {
				GraphArrow gArr1 = (GraphArrow) graph.model.getArrows().elementAt(pos1);
				// fire the event: arrow mouse over
				graph.lastSelectedArrow = gArr1;
				graph.fireGraphEvent(new GraphEvent(graph, gArr1, graph.lx, graph.ly, 0, 11));
			} else
				graph.lastSelectedArrow = null;
			// A null hover event fires only when hover ends with no arrow under the pointer.
			// Moving off an arrow onto a node that covers it sends none.
			if (gArr != graph.lastSelectedArrow && pos1 == -1)
				graph.fireGraphEvent(new GraphEvent(graph, (GraphArrow) null, graph.lx, graph.ly, 0, 11));
			// Repaints only when the hovered arrow changes.
			if (gArr != graph.lastSelectedArrow)
				graph.repaint();
		}

				// mouse drag
		public void mouseDragged(MouseEvent event) {
			if (graph.pick==null) return;
			
			int x = event.getX();
			int y = event.getY();

			// a moving operation ?
			if (graph.moving) {
				int tx, ty, dx, dy;
	
				// These locals shadow the grab offsets graph.dx/graph.dy; they hold the node's
				// displacement for this event, which is what the subtree is moved by.
				dx = (Math.max(0, x + graph.dx) - graph.pick.getX());
				dy = (Math.max(0, y + graph.dy) - graph.pick.getY());
				// With a move lock the node and its whole subtree move together, and the event is
				// ignored when any descendant would reach 0 or below.
				if (graph.pick.isMoveLock()) {
					if(!graph.isThereAnyNegativeGraphNodePosition(graph.pick, dx, dy)) {
					graph.pick.setX(Math.max(0, x + graph.dx));
					graph.pick.setY(Math.max(0, y + graph.dy));
					graph.updateGraphNodePosition(graph.pick, dx, dy);
					}
				} else {
					tx = 0;
					ty = 0;
					// The pointer, not the node, picks the branch, so only one bound applies: with
					// dimX at 2000, a pointer at x≥1950 caps tx at 1950; elsewhere tx is only kept
					// ≥0.
					if (x >= (graph.dimX - NODE_WIDTH))
						tx = Math.min((graph.dimX - NODE_WIDTH), x + graph.dx);
					if (x < (graph.dimX - NODE_WIDTH))
						tx = Math.max(0, x + graph.dx);
					if (y >= (dimY - NODE_HEIGHT))
						ty = Math.min((dimY - NODE_HEIGHT), y + graph.dy);
					if (y < (dimY - NODE_HEIGHT))
						ty = Math.max(0, y + graph.dy);
					graph.pick.setX(tx);
					graph.pick.setY(ty);
				}
	
				// fire the event: node moving
				graph.fireGraphEvent(new GraphEvent(graph, graph.pick, x, y, 0, 2));
			}

			// a dragging operation ?
			if (graph.dragging) {
				graph.lx = x;
				graph.ly = y;

				// fire the event: node dragging in progress
				graph.fireGraphEvent(new GraphEvent(graph, graph.pick, x, y, 0, 21));
			}
		graph.repaint();
		}

		// mouse release
		public void mouseReleased(MouseEvent event) {
			int x = event.getX();
			int y = event.getY();
			int pos = graph.searchNodeByPos(x, y);
			int pos1 = graph.searchArrowByPos(x, y);

			// right click ?
			if (SwingUtilities.isRightMouseButton(event)) {
				if (pos >= 0) {
					GraphNodeInterface gni = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
					// fire the event: node popup
					graph.fireGraphEvent(new GraphEvent(graph, gni, x, y, 0, 0));
				} else {
					if (pos1 >= 0) {
						GraphArrow gArr = (GraphArrow) graph.model.getArrows().elementAt(pos1);
						// fire the event: arrow popup
						graph.fireGraphEvent(new GraphEvent(graph, gArr, x, y, 0, 10));
					} else {
						// fire the event: node popup
						graph.fireGraphEvent(new GraphEvent(graph, (GraphNodeInterface) null, x, y, 0, 0));
					}
				}
			}

			// otherwise left click
			else {
				// A left press outside any node leaves pick null, so there is nothing to finish.
				if (graph.pick==null) return;
				
				if (graph.dragging) { // node dragging is finished...
					// Drag end carries the node released on only if it differs from the pressed
					// node. Otherwise, or over empty space, it carries null.
					if (pos >= 0 && graph.lpos != pos) {
						GraphNodeInterface gni = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
						// fire the event: drag end
						graph.fireGraphEvent(new GraphEvent(graph, gni, x, y, 0, 22));
					}
					// fire the event: drag release
					else
						graph.fireGraphEvent(new GraphEvent(graph, (GraphNodeInterface) null, x, y, 0, 22));
				}
	
				// mouse-move flush
				graph.pick = null;
				graph.moving = false;
				graph.dragging = false;
				graph.repaint();
			}
		}
	}

	// interal event adaptor
	class GraphModelAdaptor implements GraphModelListener {
		public void graphNodesChanged(GraphModelEvent e) {
			if (autoRepaint)
				repaint();
		}

		public void graphNodesInserted(GraphModelEvent e) {
			if (autoRepaint)
				repaint();
		}

		public void graphNodesRemoved(GraphModelEvent e) {
			// Clears the selection when its node is removed, so paint no longer draws it.
			if (e.getNode() == lastSelectedNode)
				lastSelectedNode = null;
			if (autoRepaint)
				repaint();
		}

		public void graphArrowsChanged(GraphModelEvent e) {
			if (autoRepaint)
				repaint();
		}

		public void graphArrowsInserted(GraphModelEvent e) {
			if (autoRepaint)
				repaint();
		}

		public void graphArrowsRemoved(GraphModelEvent e) {
			if (autoRepaint)
				repaint();
		}

		/**
		 * Model content may be replaced wholesale: any pick is dropped, and a selection no longer
		 * in the node list is cleared.
		 */
		public void graphStructureChanged(GraphModelEvent e) {
			Vector vNodes = model.getNodes();

			pick = null;
			if (lastSelectedNode != null && vNodes.contains(lastSelectedNode) == false)
				lastSelectedNode = null;

			if (autoRepaint)
				repaint();
		}
	}

	// constructor: create a graph with a model
	public Graph(GraphModelInterface model) {
		super();
		if (model != null)
			this.model = model;
		else
			this.model = new DefaultGraphModel();
		// set the listeners
		addMouseListener(mouseAdaptor);
		addMouseMotionListener(mouseAdaptor);
		// Registers modelAdaptor so model changes repaint the view.
		setModel(this.model);
		setPreferredSize(new Dimension(dimX, dimY));
		setMinimumSize(new Dimension(dimX, dimY));
		addFocusListener(focusAdapter);
		addKeyListener(keyAdaptor);
	}

	// constructor: create a graph with default model
	public Graph() {
		this(new DefaultGraphModel());
	}

	// add graph listener
	public synchronized void addGraphListener(GraphListener listener) {
		listenerList.addElement(listener);
	}

	// remove graph listener
	public synchronized void removeGraphListener(GraphListener listener) {
		listenerList.removeElement(listener);
	}

	// fire a GraphEvent
	private void fireGraphEvent(GraphEvent event) {
		Vector listeners = null;
		synchronized (this) {
			// Listeners are called on a snapshot taken under the lock, so a listener may add or
			// remove listeners without changing the current round.
			listeners = (Vector) listenerList.clone();
		}

		// for every listener
		for (int i = 0; i < listeners.size(); i++) {
			// get listener
			GraphListener listener = (GraphListener) listeners.elementAt(i);

			// call it back
			switch (event.getEventId()) {
			// Event ids not listed here are dropped silently.
			case 1: // node selected
				listener.graphNodeSelected(event);
				break;
			case 0: // node popup
				listener.graphNodePopupNeeded(event);
				break;
			case 30: // node clicked, both single and double click
				listener.graphNodeClicked(event);
				break;
			case 2: // node moving
				listener.graphNodeMoving(event);
				break;
			case 20: // node start dragging
				listener.graphNodeStartDragging(event);
				break;
			case 21: // node dragging
				listener.graphNodeDragging(event);
				break;
			case 22: // node end dragging
				listener.graphNodeEndDragging(event);
				break;
			case 10: // arrow popup
				listener.graphArrowPopupNeeded(event);
				break;
			case 11: // arrow mouse over
				listener.graphArrowMouseOver(event);
				break;
			default:
				;
			}
		}
	}

	/**
	 * Returns {tip, base corner, base corner} of the arrow head where the line between the two
	 * node centers crosses nodeTo's box. Each edge test overwrites earlier hits, and all three
	 * stay null when no edge is crossed, e.g. when nodeFrom's center lies inside nodeTo's box.
	 * Example: nodes at (0,0) and (200,0) give centers (25,23) and (225,23); the left edge is hit
	 * at t=0.875, so the tip is (200,23) and the base corners are (192,19) and (192,27).
	 */
	private Point[] calculateIntersection(GraphNodeInterface nodeFrom, GraphNodeInterface nodeTo) {
		final int[] p1x = { 0, 0, 1, 1, 0 };
		final int[] p1y = { 0, 1, 1, 0, 0 };
		Point pFrom = new Point(nodeFrom.getX() + NODE_HALF_WIDTH, nodeFrom.getY() + NODE_HALF_HEIGHT);
		Point pTo = new Point(nodeTo.getX() + NODE_HALF_WIDTH, nodeTo.getY() + NODE_HALF_HEIGHT);
		Point vector = new Point(pTo.x - pFrom.x, pTo.y - pFrom.y);
		Point points[] = new Point[3];
		float t1 = 0.0F;
		int y1 = 0;
		float t2 = 0.0F;
		int x2 = 0;
		Point p2 = null;

		// calculate intersection against left vertical

		t1 = (float) (nodeTo.getX() - pFrom.x) / vector.x;
		y1 = pFrom.y + (int) (vector.y * t1);
		// A zero vector.x makes t1 infinite or NaN in float arithmetic, which fails this range
		// test, so vertical edges are skipped instead of throwing.
		if (t1 >= 0 && t1 <= 1 && y1 >= nodeTo.getY() && y1 <= (nodeTo.getY() + NODE_HEIGHT)) {
			points[0] = new Point(nodeTo.getX(), y1);
			// arrow head base
			t2 = t1 - (float) 8 / (float) vector.x;
			// t2 steps back 8 pixels along x so the head base sits outside the box; the corners
			// then spread 4 pixels to either side.
			y1 = pFrom.y + (int) (vector.y * t2);
			p2 = new Point(nodeTo.getX() - 8, y1);
			points[1] = new Point(p2);
			points[1].y = points[1].y - 4;
			points[2] = new Point(p2);
			points[2].y = points[2].y + 4;
		}

		// calculate intersection against right vertical

		t1 = (float) ((nodeTo.getX() + NODE_WIDTH) - pFrom.x) / vector.x;
		y1 = pFrom.y + (int) (vector.y * t1);
		if (t1 >= 0 && t1 <= 1 && y1 >= nodeTo.getY() && y1 <= (nodeTo.getY() + NODE_HEIGHT)) {
			points[0] = new Point((nodeTo.getX() + NODE_WIDTH), y1);
			// arrow head base
			t2 = t1 + (float) 8 / (float) vector.x;
			y1 = pFrom.y + (int) (vector.y * t2);
			p2 = new Point((nodeTo.getX() + NODE_WIDTH + 8), y1);
			points[1] = new Point(p2);
			points[1].y = points[1].y - 4;
			points[2] = new Point(p2);
			points[2].y = points[2].y + 4;
		}

		// calculate intersection against upper orizontal

		t1 = (float) ((nodeTo.getY()) - pFrom.y) / vector.y;
		x2 = pFrom.x + (int) (vector.x * t1);
		// As above, a zero vector.y means horizontal edges are never hit.
		if (t1 >= 0 && t1 <= 1 && x2 >= nodeTo.getX() && x2 <= (nodeTo.getX() + NODE_WIDTH)) {
			points[0] = new Point(x2, nodeTo.getY());
			// arrow head base
			t2 = t1 - (float) 8 / (float) vector.y;
			x2 = pFrom.x + (int) (vector.x * t2);
			p2 = new Point(x2, nodeTo.getY() - 8);
			points[1] = new Point(p2);
			points[1].x = points[1].x - 4;
			points[2] = new Point(p2);
			points[2].x = points[2].x + 4;
		}

		// calculate intersection against lower orizontal

		t1 = (float) ((nodeTo.getY() + NODE_HEIGHT) - pFrom.y) / vector.y;
		x2 = pFrom.x + (int) (vector.x * t1);
		if (t1 >= 0 && t1 <= 1 && x2 >= nodeTo.getX() && x2 <= (nodeTo.getX() + NODE_WIDTH)) {
			points[0] = new Point(x2, (nodeTo.getY() + NODE_HEIGHT));
			// arrow head base
			t2 = t1 + (float) 8 / (float) vector.y;
			x2 = pFrom.x + (int) (vector.x * t2);
			p2 = new Point(x2, (nodeTo.getY() + NODE_HEIGHT + 8));
			points[1] = new Point(p2);
			points[1].x = points[1].x - 4;
			points[2] = new Point(p2);
			points[2].x = points[2].x + 4;
		}

		// return points
		return points;
	}

	// check if a point belongs to a straight
	private boolean pxBelongToStraight(Point point, Point p1, Point p2) {
		// if points are equal
		if (p1.x == p2.x && p1.y == p2.y)
			return false;

		// if point belongs to a vertical straight
		if (Math.abs(p1.x - p2.x) <= 4) {
			// Near-vertical segments, with x ends within 4, accept points up to 2 pixels away in x
			// and inside the segment's y span.
			if ((Math.abs(point.x - p1.x) < 3) && (((point.y <= Math.max((p1.y), (p2.y))) && (point.y >= Math
					.min((p1.y), (p2.y)))))) {
				return true;
			} else
				return false;
		}

		// if point belongs to an horizontal straight
		else if (Math.abs(p1.y - p2.y) <= 4) {
			// Near-horizontal segments accept points up to 9 pixels away in y and inside the
			// segment's x span.
			if ((Math.abs(point.y - p1.y) < 10) && (((point.x <= Math.max((p1.x), (p2.x))) && (point.x >= Math
					.min((p1.x), (p2.x)))))) {
				return true;
			} else
				return false;
		}

		// otherwise a straight with any slope
		else {
			final int tError = 10000;
			long t = 0;
			long yt = 0;
			long xt = 0;
			long dX = (p2.x - p1.x);
			long dY = (p2.y - p1.y);
			// scaled position of the point along the straight, per axis
			xt = (((point.x - p1.x)) * 1000 / dX);
			yt = ((((point.y - p1.y)) * 1000 / dY));
			// A hit needs xt in 0..1000, yt in 0..1000, and |t| below 100, since t*t < 10000.
			// Integer division truncates toward zero.
			t = (yt - xt);
			// Test on t
			if ((t * t < tError) && ((xt <= 1000) && (xt >= 0)) && ((yt <= 1000) && (yt >= 0)))
				return true;
			return false;
		}

	}

	/**
	 * Returns the index in model.getNodes() of the first visible node whose box, edges included,
	 * holds the point, or -1. Hidden nodes still count toward the index.
	 */
	private int searchNodeByPos(int x, int y) {
		int pos = 0;
		// get enumeration
		for (Enumeration e = model.getNodes().elements(); e.hasMoreElements();) {
			// get node
			GraphNodeInterface gni = (GraphNodeInterface) e.nextElement();
			// ...get only visible node
			if (gni.isVisible() == true
					&& (x >= gni.getX() && x <= (gni.getX() + NODE_WIDTH) && y >= gni.getY() && y <= (gni.getY() + NODE_HEIGHT)))
				return pos;
			pos++;
		}
		return -1;
	}

	/**
	 * The same search for arrows, tested against the segment between the two node centers. Arrows
	 * with a hidden end are skipped but still counted.
	 */
	private int searchArrowByPos(int x, int y) {
		int pos = 0;
		Point point = new Point(x, y);
		// get enumeration
		for (Enumeration e = model.getArrows().elements(); e.hasMoreElements();) {
			// get arrow an relative nodes
			GraphArrow gArr = (GraphArrow) e.nextElement();
			GraphNodeInterface gNodeFrom = gArr.getFrom();
			GraphNodeInterface gNodeTo = gArr.getTo();
			// get only visible arrow
			if (gNodeFrom.isVisible() == true && gNodeTo.isVisible() == true) {
				if (pxBelongToStraight(point, new Point(gNodeFrom.getX() + NODE_HALF_WIDTH, gNodeFrom.getY() + NODE_HALF_HEIGHT), new Point(gNodeTo.getX() + NODE_HALF_WIDTH,
						gNodeTo.getY() + NODE_HALF_HEIGHT)))
					return pos;
			}
			pos++;
		}
		return -1;
	}

	/**
	 * Checks every node reachable through getNodeToList, not the node itself. A result of 0 or
	 * less on either axis counts as negative, so no descendant may land on 0. The recursion ends
	 * only if that relation has no cycle.
	 */
	private boolean isThereAnyNegativeGraphNodePosition(GraphNodeInterface node, int dX, int dY) {

		// get children nodes (we lock constraint between father and
		// its children)
		Vector vCNode = model.getNodeToList(node);
		// apply updates to enumeration
		for (Enumeration e = vCNode.elements(); e.hasMoreElements();) {
			GraphNodeInterface n = (GraphNodeInterface) e.nextElement();
			// verify positions
			int tx = n.getX() + dX;
			int ty = n.getY() + dY;
			if (tx <= 0 || ty <= 0)
				return true;

			// get children (recursively) of above children
			if (isThereAnyNegativeGraphNodePosition(n, dX, dY) == true)
				return true;
		}
		return false;
	}

	/**
	 * Shifts every descendant by (dX, dY), clamped at 0. A node reachable through several parents
	 * is shifted once.
	 */
	private void updateGraphNodePosition(GraphNodeInterface node, int dX, int dY) {
		updateGraphNodePosition(node, dX, dY, new Vector());
	}

	private void updateGraphNodePosition(GraphNodeInterface node, int dX, int dY, Vector moved) {
		GraphNodeInterface n;

		// get children nodes (we lock constraint between father and
		// its children)
		Vector vCNode = model.getNodeToList(node);
		if (vCNode.size() == 0)
			return;

		// apply updates to enumeration
		for (Enumeration e = vCNode.elements(); e.hasMoreElements();) {
			n = (GraphNodeInterface) e.nextElement();
			if (moved.contains(n))
				continue;
			moved.addElement(n);

			// update children (recursively) of father
			updateGraphNodePosition(n, dX, dY, moved);

			// update position children
			int tx = n.getX();
			int ty = n.getY();
			n.setX(Math.max(0, tx + dX));
			n.setY(Math.max(0, ty + dY));
		}
		return;
	}

	// get the graph model
	public synchronized GraphModelInterface getModel() {
		return model;
	}

	// set graph model
	public synchronized void setModel(GraphModelInterface model) {
		// Detaches from the old model first, so its events stop repainting this view; a null
		// argument is rejected only after that. The selection is cleared because it belongs to the
		// old model.
		if (this.model != null)
			this.model.removeGraphModelListener(modelAdaptor);
		if (model == null)
			throw new RuntimeException("Model instance is null.");

		// set model
		this.lastSelectedNode = null;
		this.model = model;
		model.addGraphModelListener(modelAdaptor);

		// repaint
		repaint();
	}

	// remove all elements of the graph
	public void removeAllElements() {
		model.removeAllElements();
	}

	// set line out on dragging state
	public void setLineOnDragging(boolean value) {
		lineOnDragging = value;
		if (autoRepaint)
			repaint();
	}

	// get dragging line out on dragging state
	public boolean getLineOnDragging() {
		return lineOnDragging;
	}

	// set auto repaint flag
	public void setAutoRepaint(boolean value) {
		autoRepaint = value;
		if (autoRepaint)
			repaint();
	}

	// get auto repaint state
	public boolean getAutoRepaint() {
		return autoRepaint;
	}

	// set arrow light on focus
	public void setArrowLightOnFocus(boolean value) {
		arrowLightOnFocus = value;
		if (autoRepaint)
			repaint();
	}

	// get arrow light on focus flag
	public boolean getArrowLightOnFocus() {
		return arrowLightOnFocus;
	}

	// paint a node on graphics context
	private void paintNode(Graphics s, GraphNodeInterface node, boolean sel, boolean color) {
		node.paintNode(this, s, sel, color, NODE_WIDTH, NODE_HEIGHT);
	}

	// paint an arrow between nodes
	private void paintArrow(Graphics s, GraphArrow arr) {
		GraphNodeInterface nFrom = arr.nodeFrom;
		GraphNodeInterface nTo = arr.nodeTo;
		Polygon polygon;
		Point[] points = calculateIntersection(arr.nodeFrom, arr.nodeTo);
		
		// Nothing is drawn when no edge crossing was found.
		if (((points.length >= 3) & (points[0] != null) & (points[1] != null) & (points[2] != null))) {
			s.setColor(Color.red);
			s.drawLine(nFrom.getX() + NODE_HALF_WIDTH, nFrom.getY() + NODE_HALF_HEIGHT, points[0].x, points[0].y);
			s.setColor(Color.black);
			
			// Matches the hovered arrow by endpoint coordinates, not identity, so any arrow with
			// the same end positions is highlighted too.
			if(   arrowLightOnFocus 
				&& lastSelectedArrow !=null 
				&& (arr.getFrom().getX() == lastSelectedArrow.getFrom().getX() && arr.getFrom().getY() == lastSelectedArrow.getFrom().getY())
				&& (arr.getTo().getX() == lastSelectedArrow.getTo().getX() && arr.getTo().getY() == lastSelectedArrow.getTo().getY()) ) s.setColor(Color.red);
			
			s.drawLine(points[2].x, points[2].y, points[0].x, points[0].y);
			s.drawLine(points[2].x, points[2].y, points[1].x, points[1].y);
			s.drawLine(points[0].x, points[0].y, points[1].x, points[1].y);
			
			polygon = new Polygon();
			polygon.addPoint(points[0].x, points[0].y);
			polygon.addPoint(points[1].x, points[1].y);
			polygon.addPoint(points[2].x, points[2].y);
			s.fillPolygon(polygon);
		}
	}
	
	/**
	 * Reports the flag kept by focusAdapter, which also drives the focus border and arrow-key
	 * handling.
	 */
	public boolean hasFocus() {
		return focused;
	}
	
	// overrides JCompoment paint to handle graph functions
	public void paint(Graphics g) {
		super.paint(g);
		GraphNodeInterface nFrom;
		GraphNodeInterface nTo;
					
		g.setColor(Color.white);
		g.fillRect(0, 0, getSize().width, getSize().height); 
		
		// When focused, a 2-pixel border in this color frames the white area.
		if (hasFocus()) {                                                                                  
            g.setColor(new Color(153,153,204));                                          
            g.fillRect(0, 0, getSize().width, getSize().height);                         
            g.setColor(Color.white);                                                              
			g.fillRect(2, 2, getSize().width - 4, getSize().height - 4);
		}
		 
		
		// paint the arrows
		for (Enumeration e = model.getArrows().elements(); e.hasMoreElements();) {
			// get arrow info
			GraphArrow arr = (GraphArrow) e.nextElement();
			// Arrows are painted before any node, so node shapes cover the shaft start at the
			// source center.
			nFrom = arr.getFrom();
			nTo = arr.getTo();
			
			// ... paint only visible arrow
			if (nFrom.isVisible() && nTo.isVisible() == true) {
				paintArrow(g, arr);
			}
			if(lastSelectedArrow != null)
				paintArrow(g, lastSelectedArrow);
		}

		// paint the nodes
		dimX = orgDimX;
		// dimX is rebuilt on every paint. It starts at orgDimX and grows to a node's x plus twice
		// NODE_WIDTH whenever that x exceeds dimX minus NODE_WIDTH; a node at x=1980 gives 2080.
		// Hidden, picked and selected nodes count too.
		for (Enumeration e = model.getNodes().elements(); e.hasMoreElements();) {
			// get node
			GraphNodeInterface gni = (GraphNodeInterface) e.nextElement();

			if (gni.getX() > (this.dimX - NODE_WIDTH)) {
				this.dimX = gni.getX() + NODE_WIDTH + NODE_WIDTH;
			}

			// need to be repainted ?
			if (gni != pick && gni != lastSelectedNode) {
				// Picked and selected nodes are skipped here and drawn afterwards, so they sit
				// above the others; the selected one is drawn last.
				if (gni.isVisible() == true)
					paintNode(g, gni, false, false);
			}
		}

		// The size is published from paint. dimX also bounds dragging and scales arrow hit tests.
		setPreferredSize(new Dimension(dimX, dimY));
		setMinimumSize(new Dimension(dimX, dimY));
		resize(new Dimension(dimX, dimY));

		// paint picked node
		if (pick != null) {
			paintNode(g, pick, false, true);
		}

		// paint selected node
		if (lastSelectedNode != null) {
			paintNode(g, lastSelectedNode, true, false);
		}

		// a dragging going in progress
		if (pick != null && dragging == true) {
			// The drag line runs from the last pointer position to the picked node's center.
			if (lineOnDragging) {
				g.setColor(Color.black);
				g.drawLine(lx, ly, pick.getX() + NODE_HALF_WIDTH, pick.getY() + NODE_HALF_HEIGHT);
			}
		}
	}

	// get the collection of nodes
	public Vector getNodes() {
		return model.getNodes();
	}

	// get the collection of arrows
	public Vector getArrows() {
		return model.getArrows();
	}

	// get last selected node
	public GraphNodeInterface getLastSelectedNode() {
		return lastSelectedNode;
	}

	// set selected node
	public void setLastSelectedNode(GraphNodeInterface node) {
		// Repaints before firing selection (1); the event carries the last press position lx/ly.
		lastSelectedNode = node;
		repaint();

		// fire the event: node selected
		fireGraphEvent(new GraphEvent(this, node, lx, ly, 0, 1));
	}
}
