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

public class Graph extends JComponent {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor "+
                                               "\n5698-SWD "+
                                               "\n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. "+
                                               "\nUS Government Users Restricted Rights - Use, duplication or "+
                                               "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final Color NODE_LAST_SELECTED_COLOR = new Color(250, 220, 100);
    private static final Color NODE_PICKED_COLOR = new Color(250, 220, 100);
    private static final Font FONT_DIALOG_PLAIN_10 = new Font("Dialog", Font.PLAIN, 10);
    private static final Font FONT_DIALOG_PLAIN_11 = new Font("Dialog", Font.PLAIN, 11);

    private static final int NODE_WIDTH = 50;
    private static final int NODE_HEIGHT = 46;
    private static final int NODE_HALF_WIDTH = 25;
    private static final int NODE_HALF_HEIGHT = 23;

    private static final int orgDimX = 2000;
    private int dimX = orgDimX;
    private static final int dimY = 1000;
    private int pickOffsetX = 0;
    private int pickOffsetY = 0;
    private int numNodes = 0;
    private int lastX;
    private int lastY;
    private int lastPos;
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
    private Vector listenerList = new Vector();

    final MouseAdaptor mouseAdaptor = new MouseAdaptor(this);
    /**
     * Tracks focus for hasFocus() and repaints so that the focus border appears or disappears.
     */
    final FocusAdapter focusAdapter = new FocusAdapter();
    final KeyAdaptor keyAdaptor = new KeyAdaptor(this);
    final GraphModelAdaptor modelAdaptor = new GraphModelAdaptor();

    class FocusAdapter implements FocusListener
    {
        public void focusGained(FocusEvent e) {
            focused = true;
            repaint();
        }

        public void focusLost(FocusEvent e) {
            focused = false;
            repaint();
        }
    }

    /**
     * Moves the selection between nodes with the left and right arrow keys.
     */
    static class KeyAdaptor extends KeyAdapter {
        /** instance of the Graph class */
        private final Graph graph;

        /**
         * Default constructor.
         */
        KeyAdaptor(Graph graph) {
            this.graph = graph;
        }

        public void keyTyped(KeyEvent e) { }
        public void keyPressed(KeyEvent e) { }

        /**
         * Invoked when a key has been released.
         * @param e KeyEvent
         */
        public void keyReleased(KeyEvent e)
        {
            // hasFocus() is the flag kept by FocusAdapter, not the Swing focus owner.
            if ( graph.hasFocus() ) {
                if    ((e.getKeyCode() == KeyEvent.VK_RIGHT) || (e.getKeyCode() == KeyEvent.VK_LEFT)){
                    Vector nodes = graph.getNodes();
                    GraphNodeInterface lastSelectedNode = graph.getLastSelectedNode();

                    if(nodes.isEmpty() == true) return;

                    // With no selection indexOf gives -1. Right then selects the first node, and
                    // left gives -2, which wraps to the last node.
                    int index = nodes.indexOf(lastSelectedNode);
                    if(e.getKeyCode() == KeyEvent.VK_RIGHT) index++;
                    if(e.getKeyCode() == KeyEvent.VK_LEFT) index--;
                    if(index < 0) index = nodes.size() - 1;
                    if(index >= nodes.size()) index = 0;

                    GraphNodeInterface currentNode = (GraphNodeInterface) nodes.elementAt(index);
                    graph.setLastSelectedNode(currentNode);
                }
            }
        }
    }

    public boolean isManagingFocus() {
        return true;
    }

    /**
     * Handles selection, moving and dragging of nodes and arrows with the mouse.
     */
    static class MouseAdaptor extends MouseAdapter implements MouseMotionListener {
        /** instance of the <CODE>Graph</CODE> class */
        private final Graph graph;

        /**
         * Default constructor.
         */
        MouseAdaptor(Graph graph) {
            this.graph = graph;
        }

        /**
         * Invoked when the mouse button has been clicked (pressed and released) on a component.
         * @param e MouseEvent
         */
        public void mouseClicked(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            int clickCount = e.getClickCount();

            int pos = graph.searchNodeByPos(x, y);
            graph.requestFocus();

            if(pos >= 0) {
                // The event carries lastX/lastY recorded at the press, not this click's
                // coordinates. Id 30 dispatches to graphNodeClicked.
                GraphNodeInterface gn = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
                graph.fireGraphEvent(new GraphEvent(graph, gn, graph.lastX, graph.lastY, clickCount, 30));
            }
        }

        /**
         * Invoked when a mouse button has been pressed on a component.
         * @param e MouseEvent
         */
        public void mousePressed(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();

            int pos = graph.searchNodeByPos(x, y);
            graph.requestFocus();

            // A right press only selects the node and returns before pick is set. Because of that,
            // a following drag does nothing, and the release can open a popup.
            if( SwingUtilities.isRightMouseButton(e) ) {
                if(pos >= 0) {
                    GraphNodeInterface gn = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
                    graph.lastSelectedNode = gn;
                    graph.repaint();
                }
                return;
            }

            if(pos>=0) {
                GraphNodeInterface gn = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
                // The node decides from the press point whether this gesture moves it or drags
                // from it. Only a drag fires start-dragging (id 20).
                graph.moving = gn.isNodeMoving(graph, x, y, NODE_WIDTH, NODE_HEIGHT);
                graph.dragging = !graph.moving;
                graph.pick = gn;
                graph.lastSelectedNode = gn;
                // The offset keeps the node at the same place under the cursor while it is moved.
                // The two setters below leave its position unchanged.
                graph.pickOffsetX = graph.pick.getX() - x;
                graph.pickOffsetY = graph.pick.getY() - y;
                graph.pick.setX(x + graph.pickOffsetX);
                graph.pick.setY(y + graph.pickOffsetY);
                graph.lastX = e.getX();
                graph.lastY = e.getY();
                // Kept so mouseReleased can tell a drop onto another node from a drop back onto
                // the start node.
                graph.lastPos = pos;
                if(graph.dragging == true) graph.fireGraphEvent(new GraphEvent(graph, gn, graph.lastX, graph.lastY, 0, 20));
                graph.fireGraphEvent(new GraphEvent(graph, gn, graph.lastX, graph.lastY, 0, 1));
            } else {
                graph.lastSelectedNode = null;
                // Pressing on empty space clears the selection and still fires a select event (id
                // 1) with a null node.
                graph.fireGraphEvent(new GraphEvent(graph, (GraphNodeInterface) null, graph.lastX, graph.lastY, 0, 1));
            }
            graph.repaint();
        }

        /**
         * Invoked when the mouse has been moved over a component with no buttons pressed.
         * @param e MouseEvent
         */
        public void mouseMoved(MouseEvent e) {
            GraphArrow old;
            old = graph.lastSelectedArrow;
            int x = e.getX();
            int y = e.getY();

            int posNode=graph.searchNodeByPos(x, y);
            int posArrow=graph.searchArrowByPos(x, y);

            // An arrow counts as hovered only when no node is under the cursor. While hovering, id
            // 11 fires with the arrow on every move.
            if(posArrow >= 0 && posNode == -1) {
                GraphArrow g = (GraphArrow) graph.model.getArrows().elementAt(posArrow);
                graph.lastSelectedArrow = g;
                graph.fireGraphEvent(new GraphEvent(graph, g, graph.lastX, graph.lastY, 0, 11));
            } else
                graph.lastSelectedArrow = null;

            // On leaving an arrow, a single id 11 event with a null arrow tells listeners the
            // hover ended.
            if((old != graph.lastSelectedArrow)&&(posArrow == -1))
                 graph.fireGraphEvent(new GraphEvent(graph, (GraphArrow) null, graph.lastX, graph.lastY, 0, 11));
            if(old != graph.lastSelectedArrow) graph.repaint();
        }

        /**
         * Invoked when a mouse button is pressed on a component and then dragged.
         * @param e MouseEvent
         */
        public void mouseDragged(MouseEvent e) {
            if(graph.pick==null) return;
            int x = e.getX();
            int y = e.getY();

            if(graph.moving == true)  {
                int dx = Math.max(0, x + graph.pickOffsetX) - graph.pick.getX();
                int dy = Math.max(0, y + graph.pickOffsetY) - graph.pick.getY();
                // A move-locked node drags everything reachable from it by the same delta, and the
                // move is refused if any of them would reach 0 or less.
                if(graph.pick.isMoveLock()) {
                    if(graph.isThereAnyNegativeGraphNodePosition(graph.pick, dx, dy)==false) {
                        graph.pick.setX(Math.max(0, x + graph.pickOffsetX));
                        graph.pick.setY(Math.max(0, y + graph.pickOffsetY));
                        graph.updateGraphNodePosition(graph.pick, dx, dy);
                    }
                } else {
                    int spaceX = 0;
                    int spaceY = 0;

                    // Without the lock the position is clamped to [0, dimX-50] horizontally and
                    // [0, dimY-46] vertically. 50 and 46 are the node width and height.
                    if (x >= (graph.dimX - 50)) spaceX = Math.min(graph.dimX - 50, x + graph.pickOffsetX);
                    if (x < (graph.dimX - 50))  spaceX = Math.max(0, x + graph.pickOffsetX);
                    if (y >= (dimY - 46)) spaceY = Math.min(dimY - 46, y + graph.pickOffsetY);
                    if (y < (dimY - 46))  spaceY = Math.max(0, y + graph.pickOffsetY);

                    graph.pick.setX(spaceX);
                    graph.pick.setY(spaceY);
                }

                graph.fireGraphEvent(new GraphEvent(graph, graph.pick, x, y, 0, 2));
            }

            if(graph.dragging == true) {
                // In drag mode the node stays put and the cursor point is recorded; paint draws a
                // line from here to the picked node's centre.
                graph.lastX = x;
                graph.lastY = y;
                graph.fireGraphEvent(new GraphEvent(graph, graph.pick, x, y, 0, 21));
            }
            graph.repaint();
        }

        /**
         * Invoked when a mouse button has been released on a component.
         * @param e MouseEvent
         */
        public void mouseReleased(MouseEvent e) {
            GraphArrow a;
            int x = e.getX();
            int y = e.getY();

            int pos=graph.searchNodeByPos(x, y);
            int posA=graph.searchArrowByPos(x, y);

            if( SwingUtilities.isRightMouseButton(e) ) {
                if(pos>=0) {
                    GraphNodeInterface gn = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
                    graph.fireGraphEvent(new GraphEvent(graph, gn, x, y, 0, 0));
                } else if(posA>=0) {
                    a = (GraphArrow) graph.model.getArrows().elementAt(posA);
                    graph.fireGraphEvent(new GraphEvent(graph, a, x, y, 0, 10));
                } else {
                    graph.fireGraphEvent(new GraphEvent(graph, (GraphNodeInterface) null, x, y, 0, 0));
                }
                return;
            }

            if(graph.pick == null) return;
            if(graph.dragging == true) {
                // The end-drag event (id 22) names the node under the cursor only if it is not the
                // node where the drag began. Otherwise the node is null.
                if(pos>=0 && graph.lastPos != pos) {
                    GraphNodeInterface gn = (GraphNodeInterface) graph.model.getNodes().elementAt(pos);
                    graph.fireGraphEvent(new GraphEvent(graph, gn, x, y, 0, 22));
                } else
                    graph.fireGraphEvent(new GraphEvent(graph, (GraphNodeInterface) null, x, y, 0, 22));
            }
            // Clears the gesture state so that later moves are not handled as drags.
            graph.pick = null;
            graph.moving = false;
            graph.dragging = false;
            graph.repaint();
        }
    }

    /**
     * Repaints the graph and updates the selection when the model changes.
     */
    class GraphModelAdaptor implements GraphModelListener {

        /**
         * Invoked when the target of the listener has changed its state.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphNodesChanged(com.syrerio.apm.util.gui.graph.GraphModelEvent gme) {
            if(autoRepaint == true) repaint();
        }

        /**
         * Invoked when the target of the listener has inserted its elements.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphNodesInserted(com.syrerio.apm.util.gui.graph.GraphModelEvent gme) {
            if(autoRepaint == true)  repaint();
        }

        /**
         * Invoked when the target of the listener has removed its nodes.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphNodesRemoved(com.syrerio.apm.util.gui.graph.GraphModelEvent gme)  {
            // Drops the selection when its node is removed, so paint does not draw a node that is
            // gone.
            if(gme.getNode() == lastSelectedNode) lastSelectedNode = null;
            if(autoRepaint == true)  repaint();
        }

        /**
         * Invoked when the target of the listener has changed its arrows.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphArrowsChanged(com.syrerio.apm.util.gui.graph.GraphModelEvent gme) {
            if(autoRepaint == true)  repaint();
        }

        /**
         * Invoked when the target of the listener has inserted its arrows.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphArrowsInserted(com.syrerio.apm.util.gui.graph.GraphModelEvent gme) {
            if(autoRepaint == true)  repaint();
        }

        /**
         * Invoked when the target of the listener has removed its arrows.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphArrowsRemoved(com.syrerio.apm.util.gui.graph.GraphModelEvent gme) {
            if(autoRepaint == true)  repaint();
        }

        /**
         * Invoked when the target of the listener has changed its structure.
         *
         * @param gme fires when the model is to be changed
         */
        public void graphStructureChanged(com.syrerio.apm.util.gui.graph.GraphModelEvent gme) {
            Vector nodes = model.getNodes();

            // The picked node may no longer exist after a structure change, so the gesture is
            // abandoned.
            pick=null;
            if(lastSelectedNode != null) {
                if(nodes.contains(lastSelectedNode) == false) lastSelectedNode = null;
            }

            if(autoRepaint) repaint();
        }
    }

    /**
     * Creates a new instance of Graph.
     *
     * @param m an instance of GraphModelInterface
     */
    public Graph(GraphModelInterface m) {
        super();
        // A null model is replaced by a DefaultGraphModel, so the constructor never passes null to
        // setModel.
        if(m != null) this.model = m; else this.model = new DefaultGraphModel();
        addMouseListener(mouseAdaptor);
        addMouseMotionListener(mouseAdaptor);
        setModel(this.model);
        setPreferredSize(new Dimension(dimX, dimY));
        setMinimumSize(new Dimension(dimX, dimY));
        addFocusListener(focusAdapter);
        addKeyListener( keyAdaptor );
    }

    public boolean isFocusTraversable() {
        return true;
    }

    /**
     * Create a new instance of the class.
     *
     * This no parameters constructor create a default model for the program.
     */
    public Graph() {
        this(new DefaultGraphModel());
    }

    /**
     * Add a GraphListener.
     *
     * @param l an instance of GraphListener
     */
    public synchronized void addGraphListener(GraphListener l) {
        listenerList.addElement(l);
    }

    /**
     * Remove a specified GraphListener.
     *
     * @param l an instance of GraphListener
     */
    public synchronized void removeGraphListener(GraphListener l) {
        listenerList.removeElement(l);
    }

    /**
     * Fire a dispatch of a specified message.
     *
     * @param ge an instance of GraphEvent
     */
    private void fireGraphEvent(GraphEvent ge) {
        Vector targets;
        int i;

        // Dispatch works on a copy taken under the lock. Listeners may add or remove listeners
        // during dispatch, and that affects only later events.
        synchronized(this) {
            targets = (Vector) listenerList.clone();
        }

        for(i=0; i<targets.size(); i++) {
            GraphListener gl = (GraphListener) targets.elementAt(i);
            // Ids not listed are ignored.
            switch(ge.getEventId()) {
                case 0: gl.graphNodePopupNeeded(ge); break;
                case 10: gl.graphArrowPopupNeeded(ge); break;
                case 1: gl.graphNodeSelected(ge); break;
                case 30: gl.graphNodeClicked(ge); break;
                case 21: gl.graphNodeDragging(ge); break;
                case 20: gl.graphNodeStartDragging(ge); break;
                case 22: gl.graphNodeEndDragging(ge); break;
                case 2: gl.graphNodeMoving(ge); break;
                case 11: gl.graphArrowMouseOver(ge); break;
            }
        }
    }

    /**
     * Calculate the intersection between source node and destination node.
     *
     * @param fromX the from coordinate X
     * @param fromY the from coordinate Y
     * @param toX the to coordinate X
     * @param toY the to coordinate Y
     *
     * @return an array containing the different coordinates
     */
    private Point[] calculateIntersection(int fromX, int fromY, int toX, int toY) {
        // Arrows run between node centres: the top-left corner plus half the node size, e.g. (0,0)
        // becomes (25,23).
        Point p1 = new Point(fromX + NODE_HALF_WIDTH, fromY + NODE_HALF_HEIGHT);    // Source node
        Point p2 = new Point(toX + NODE_HALF_WIDTH, toY + NODE_HALF_HEIGHT);        // Destination node
        Point k = new Point(p2.x-p1.x, p2.y-p1.y);
        Point intersection[] = new Point[3];   // Note: a line with arrow require 3 points
        float f1 = 0;
        float f2 = 0;
        int f3 = 0;
        int f4 = 0;

        // Calculate lines equation
        // P=p1+t(p2-p1);
        // P=[:] or P=(x,y)
        float t;
        int y;

        // leftEdge
        t = ((float) (toX-p1.x))/k.x;
        y = p1.y + ((int) (k.y*t));
        // Only the first edge crossed between the centres within the node's height or width is
        // used. Example: from (0,0) to (200,0) gives t = (200-25)/200 = 0.875 and y = 23, so the
        // tip is (200,23).
        if((t >= 0)&&(t <= 1)&&(y >= toY)&&(y <= (toY+NODE_HEIGHT))) {
            intersection[0] = new Point(toX, y);
            // Steps back 8 pixels along x for the arrow-head base. In the example t becomes 0.835,
            // so the base corners are (192,19) and (192,27).
            t = t - (8f/k.x);
            y = p1.y + ((int) (k.y*t));
            intersection[1] = new Point(toX-8, y-4);
            intersection[2] = new Point(toX-8, y+4);
        } else {
            // rightEdge
            t = ((float) ((toX+NODE_WIDTH)-p1.x))/k.x;
            y = p1.y+((int) (k.y*t));
            if((t >= 0)&&(t<=1)&&(y >= toY)&&(y <= (toY+NODE_HEIGHT))) {
                intersection[0]=new Point((toX+NODE_WIDTH), y);
                t = t + (8f/k.x);
                y = p1.y + ((int) (k.y*t));
                intersection[1] = new Point((toX+NODE_WIDTH+8), y-4);
                intersection[2] = new Point((toX+NODE_WIDTH+8), y+4);
            } else {
                // upEdge
                t = ((float) (toY-p1.y))/k.y;
                int x = p1.x+((int) (k.x*t));
                if((t >= 0)&&(t <= 1)&&(x >= toX)&&(x <= (toX+NODE_WIDTH))) {
                    intersection[0] = new Point(x, toY);
                    t = t - (8f/k.y);
                    x = p1.x + ((int) (k.x*t));
                    intersection[1] = new Point(x-4, toY-8);
                    intersection[2] = new Point(x+4, toY-8);
                } else {
                    // downEdge
                    t = ((float) ((toY+NODE_HEIGHT)-p1.y))/k.y;
                    x = p1.x + ((int) (k.x*t));
                    if((t >= 0)&&(t <= 1)&&(x >= toX)&&(x <= (toX+NODE_WIDTH))) {
                        intersection[0] = new Point(x, toY+NODE_HEIGHT);
                        t = t + (8f/k.y);
                        x = p1.x + ((int) (k.x*t));
                        intersection[1] = new Point(x-4, toY+NODE_HEIGHT+8);
                        intersection[2] = new Point(x+4, toY+NODE_HEIGHT+8);
                    }
                }
            }
        }
        // If no edge matched, all three points stay null and paintArrow draws nothing for this
        // arrow.
        return(intersection);
    }

    /**
     * Check if a point belongs to a straight or not.
     *
     * @param p the point to check
     * @param a the start point of the straight
     * @param b the end point of the straight
     *
     * @return true (if yes) or not (if no)
     */
    private boolean pxBelongToStraight(Point p, Point a, Point b) {
        long t1, t2, t3, t4;
        int i;

        // A zero-length segment never matches.
        if((a.x==b.x)&&(a.y==b.y)) return(false);

        // Aggiunta di un controllo sul thickness di una linea
        if(Math.abs(a.x - b.x) <= 4) {
            return(Math.abs(p.x-a.x)<3 && p.y <= Math.max(a.y, b.y) && p.y >= Math.min(a.y, b.y));
        } else if(Math.abs(a.y - b.y) <= 4) {
            return(Math.abs(p.y-a.y)<10 && p.x <= Math.max(a.x, b.x) && p.x >= Math.min(a.x, b.x));
        }

        // Past the checks above, both |b.x-a.x| and |b.y-a.y| exceed 4, so neither division can be
        // by zero.
        t1 = t2 = t3 = 0;
        t2 = b.x-a.x;
        t3 = b.y-a.y;
        // Each offset is scaled by its run and by dimY. The point matches when the two
        // scaled values differ by less than 100 (square under 10000) and both lie within [0, dimY].
        t1 = ((p.x-a.x)*dimY)/t2;
        t2 = ((p.y-a.y)*dimY)/t3;
        t4 = t2-t1;
        return(((t4*t4)<10000)&&(t1<=dimY)&&(t1>=0)&&(t2<=dimY)&&(t2>=0));
    }

    /**
     * Search an eventually node in a specified position.
     *
     * @param x the X coordinate
     * @param y the Y coordinate
     *
     * @return an index of the vector (-1 indicate not found)
     */
    private int searchNodeByPos(int x, int y) {
        GraphNodeInterface gn;
        int pos = 0;

        Enumeration e = model.getNodes().elements();
        while (e.hasMoreElements()) {
            gn = (GraphNodeInterface) e.nextElement();
            if(gn.isVisible())
                if((x >= gn.getX()) && (x <= (gn.getX()+NODE_WIDTH)) && (y >= gn.getY()) && (y <= (gn.getY()+NODE_HEIGHT))) return(pos);
            pos++;
        }
        return(-1);
    }

    /**
     * Returns the index in model.getArrows() of the first arrow, with both ends visible, whose
     * centre-to-centre segment passes near (x, y), or -1.
     */
    private int searchArrowByPos(int x, int y) {
        int pos = 0;

        Point p = new Point(x, y);
        Enumeration e = model.getArrows().elements();
        while (e.hasMoreElements()) {
            GraphArrow a = (GraphArrow) e.nextElement();
            GraphNodeInterface from = a.getFrom();
            GraphNodeInterface to = a.getTo();
            if(from.isVisible() && to.isVisible()) {
                if(pxBelongToStraight(p, new Point(from.getX() + NODE_HALF_WIDTH, from.getY()+ NODE_HALF_HEIGHT), new Point(to.getX()+ NODE_HALF_WIDTH, to.getY()+ NODE_HALF_HEIGHT))) return(pos);
            }
            pos++;
        }
        return(-1);
    }

    /**
     * Returns true if shifting any node reachable through getNodeToList by (dx, dy) would give a
     * coordinate of 0 or less. A locked move is rejected as a whole in that case. This recursion,
     * and the one in updateGraphNodePosition, ends only if those links form no cycle.
     */
    private boolean isThereAnyNegativeGraphNodePosition(GraphNodeInterface gn, int dx, int dy) {
        Vector nodeTo;
        Enumeration e;
        GraphNodeInterface t;

        nodeTo = model.getNodeToList(gn);
        e = nodeTo.elements();
        while(e.hasMoreElements()) {
            t = (GraphNodeInterface) e.nextElement();
            int x = t.getX()+dx;
            int y = t.getY()+dy;
            if((x <= 0)||(y <= 0)) return(true);
            if(isThereAnyNegativeGraphNodePosition(t, dx, dy)==true) return(true);
        }
        return(false);
    }

    /**
     * Shifts every node reachable from gn by (dx, dy), clamped at 0. Descendants are moved before
     * their parent. gn itself is not moved here; the caller sets it.
     */
    private void updateGraphNodePosition(GraphNodeInterface gn, int dx, int dy) {
        updateGraphNodePosition(gn, dx, dy, new Vector());
    }

    private void updateGraphNodePosition(GraphNodeInterface gn, int dx, int dy, Vector moved) {
        Vector nodeTo;
        Enumeration e;

        nodeTo=model.getNodeToList(gn);
        if(nodeTo.size() == 0) return;
        e = nodeTo.elements();
        while(e.hasMoreElements()) {
            GraphNodeInterface t = (GraphNodeInterface) e.nextElement();
            if(moved.contains(t)) continue;
            moved.addElement(t);
            updateGraphNodePosition(t, dx, dy, moved);
            int x = t.getX();
            int y = t.getY();
            t.setX(Math.max(0, x+dx));
            t.setY(Math.max(0, y+dy));
        }
    }

    /**
     * Get the model interface.
     *
     * @return an instance of GraphModel interface
     */
    public synchronized GraphModelInterface getModel() {
        return(model);
    }

    /**
     * Set the needed model.
     */
    public synchronized void setModel(GraphModelInterface model) {
        if(this.model != null) this.model.removeGraphModelListener(modelAdaptor);
        // A null model is rejected with a RuntimeException. Any change of model clears the
        // selection.
        if (model == null) throw new RuntimeException("Model instance is null.");
        lastSelectedNode = null;
        this.model = model;
        model.addGraphModelListener(modelAdaptor);
        repaint();
    }

    /**
     * Remove all elements contained in the model.
     */
    public void removeAllElements() {
        model.removeAllElements();
    }

    /**
     * Set the property of the line on dragging.
     *
     * @param flag state of the property
     */
    public void setLineOnDragging(boolean flag) {
        lineOnDragging = flag;
        if(autoRepaint == true) repaint();
    }

    /**
     * Get the property of the line on dragging.
     *
     * @return state of the property
     */
    public boolean getLineOnDragging() {
        return(lineOnDragging);
    }

    /**
     * Set the auto repaint property.
     *
     * @param flag state of the property
     */
    public void setAutoRepaint(boolean flag) {
        autoRepaint = flag;
        if(autoRepaint) repaint();
    }

    /**
     * Get the property of the auto repaint.
     *
     * @return state of the property
     */
    public boolean getAutoRepaint() {
        return(autoRepaint);
    }

    /**
     * Set the arrow light on focus property.
     *
     * @param flag state of the property
     */
    public void setArrowLightOnFocus(boolean flag) {
        arrowLightOnFocus = flag;
        if(autoRepaint == true) repaint();
    }

    /**
     * Get the property of the arrow light on focus.
     *
     * @return state of the property
     */
    public boolean getArrowLightOnFocus() {
        return(arrowLightOnFocus);

    }

    /**
     * Paint a GraphNode.
     *
     * @param g the instance of Graphics to use
     * @param gn the GraphNodeInterface to draw
     * @param last if true paint like a last selected node
     * @param pick if true paint like a pick node
     */
    private void paintNode(Graphics g, GraphNodeInterface gn, boolean last, boolean pick) {
            gn.paintNode(this, g, last, pick, NODE_WIDTH, NODE_HEIGHT);
    }

    /**
     * Paint an arrow.
     *
     * @param g the instance of Graphics to use
     * @param a the GraphArrow to draw
     */
    private void paintArrow(Graphics g, GraphArrow a) {
        Point inter[];
        int fromX = a.nodeFrom.getX();
        int fromY = a.nodeFrom.getY();
        int toX = a.nodeTo.getX();
        int toY = a.nodeTo.getY();

        inter = calculateIntersection(fromX, fromY, toX, toY);

        if((inter.length >= 3)&&(inter[0] != null)&&(inter[1] != null)&&(inter[2] != null)) {
            g.setColor(Color.red);
            g.drawLine(fromX + NODE_HALF_WIDTH, fromY + NODE_HALF_HEIGHT, inter[0].x, inter[0].y);
            g.setColor(Color.black);
            // With arrowLightOnFocus on, the head is drawn red for the arrow whose end nodes are
            // at the same coordinates as the hovered arrow's.
            if((arrowLightOnFocus == true)&&(lastSelectedArrow != null)) {
                if((fromX == lastSelectedArrow.getFrom().getX())&&(fromY == lastSelectedArrow.getFrom().getY())&&(toX == lastSelectedArrow.getTo().getX())&&(toY == lastSelectedArrow.getTo().getY())) g.setColor(Color.red);
            }
            Polygon p = new Polygon();
            p.addPoint(inter[0].x, inter[0].y);
            p.addPoint(inter[1].x, inter[1].y);
            p.addPoint(inter[2].x, inter[2].y);
            g.fillPolygon(p);
        }
    }

    public boolean hasFocus() {
        return focused;
    }

    /**
     * Paints the component.
     *
     * @param g the instance of Graphics to use
     */
    public void paint(Graphics g) {
        Enumeration e;
        super.paint(g);

        // When focused, a 2-pixel border in (153,153,204) is left around a white interior.
        g.setColor(Color.white);
        g.fillRect(0,0,getSize().width,getSize().height);
        if( hasFocus() ) {
            g.setColor( new Color(153,153,204));
            g.fillRect(0,0,getSize().width,getSize().height);

            g.setColor( Color.white );
            g.fillRect(2,2,getSize().width-4,getSize().height-4);
        }

        // Arrows are drawn first, so nodes cover their lines.
        Vector arrows = model.getArrows();
        e = arrows.elements();
        while (e.hasMoreElements()) {
            GraphArrow a = (GraphArrow) e.nextElement();
            GraphNodeInterface from = a.getFrom();
            GraphNodeInterface to = a.getTo();
            if(from.isVisible()&&to.isVisible()) paintArrow(g, a);
            if(lastSelectedArrow != null) paintArrow(g, lastSelectedArrow);
        }
        // Width is recomputed on every paint from the rightmost node. A node at x = 1980 exceeds
        // 2000-50, giving dimX = 1980+100 = 2080. Once nodes move back, the width returns to 2000.
        dimX = orgDimX;
        Vector nodes = model.getNodes();
        e = nodes.elements();
        while (e.hasMoreElements()) {
            GraphNodeInterface gn = (GraphNodeInterface) e.nextElement();
            if (gn. getX() > (dimX-NODE_WIDTH)) dimX = gn.getX()+(NODE_WIDTH + 50);
            // The picked and selected nodes are skipped here and drawn afterwards, so they appear
            // on top.
            if((gn != pick)&&(gn != lastSelectedNode)&&(gn.isVisible())) paintNode(g, gn, false, false);
        }

        setPreferredSize(new Dimension(dimX, dimY));
        setMinimumSize(new Dimension(dimX, dimY));
        resize(new Dimension(dimX, dimY));

        // The selected node is drawn after the picked node. When they are the same node, the
        // selected style is drawn last.
        if(pick!=null) paintNode(g, pick, false, true);

        if(lastSelectedNode != null) paintNode(g, lastSelectedNode, true, false);
        if((pick != null)&&(dragging)&&(lineOnDragging == true)) {
            g.setColor(Color.black);
            g.drawLine(lastX, lastY, pick.getX()+NODE_HALF_WIDTH, pick.getY()+NODE_HALF_HEIGHT);
        }
    }

    public Vector getNodes() {
        return model.getNodes();
    }

    public Vector getArrows() {
        return model.getArrows();
    }

    public GraphNodeInterface getLastSelectedNode() {
       return(lastSelectedNode);
    }

    public void setLastSelectedNode(GraphNodeInterface gn) {
        lastSelectedNode = gn;
        repaint();
        // Fires a select event (id 1) even when gn is null. The coordinates are those of the last
        // recorded mouse position.
        fireGraphEvent(new GraphEvent(this, gn, lastX, lastY, 0, 1));
    }
}
