/*
 * Presents an activity plan as a graph model for a graph view, with its activities as nodes and
 * arrows derived from each activity's condition. getNodes copies the inherited activities,
 * getArrows parses each condition to link named predecessors, and getNodeToList and
 * getNodeFromList filter those arrows per node. Listeners registered here are notified through
 * fireGraphModelEvent, which addActivity uses after each insertion. Every node is cast to
 * ActivityData, so the plan must hold only ActivityData instances.
 */
package com.syrerio.apm.data;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.PlanLayout;
import com.syrerio.apm.util.RPN;
import com.syrerio.apm.util.gui.graph.GraphArrow;
import com.syrerio.apm.util.gui.graph.GraphModelEvent;
import com.syrerio.apm.util.gui.graph.GraphModelInterface;
import com.syrerio.apm.util.gui.graph.GraphModelListener;
import com.syrerio.apm.util.gui.graph.GraphNodeInterface;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Plan d'activites servant de modele au graphe
 */

public class ActivityPlanData extends ActivityPlan
    implements GraphModelInterface {

    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of Northwind " +
            "\n5698-SWD " +
            "\n(C)Copyright Northwind Systems 2000, 2002 All Rights Reserved. " +
            "\nUS Government Users Restricted Rights - Use, duplication or " +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";


    /**
     * These codes choose which listener method fireGraphModelEvent calls; any other value notifies
     * no one.
     */
    public static final int EVT_GRAPH_NODES_CHANGED = 0;
    public static final int EVT_GRAPH_NODES_INSERTED = 1;
    public static final int EVT_GRAPH_NODES_REMOVED = 2;
    public static final int EVT_GRAPH_ARROWS_CHANGED = 3;
    public static final int EVT_GRAPH_ARROWS_INSERTED = 4;
    public static final int EVT_GRAPH_ARROWS_REMOVED = 5;
    public static final int EVT_GRAPH_STRUCTURE_CHANGED = 6;

    /**
     * Vecteur d'ecouteur
     */
    private Vector listenerList = new Vector();

    /**
     * Held for callers through the getter and setter only; nothing in this class reads it.
     */
    private PlanLayout planLayout = null;
    /**
      * Variable determinant si le plan contient une derniere activite
      */
      private boolean lastActivityFlag = false;

  public ActivityPlanData() {
    super();
  }
  public ActivityPlanData(String name) {
    super(name);
  }


  /**
   *
   * @return  les activites du plan
   */

  public Vector getNodes() {
    // A fresh Vector is built on each call, so callers may change it without touching the plan's
    // own activities.
    Vector graphActivities = new Vector();
    Enumeration enumeration = getActivities();

    while (enumeration.hasMoreElements()) {
      graphActivities.addElement(enumeration.nextElement());
    }

    return  graphActivities;
  }

public Vector getArrows(){
	Vector arrows = new Vector();
	Vector graphActivities = getNodes();
	getActivitiesId();
	Enumeration enumeration = graphActivities.elements();
  // Arrows are rebuilt from scratch on every call, so they always reflect the current conditions.
  while (enumeration.hasMoreElements()) {
	  ActivityData activity =(ActivityData) enumeration.nextElement();
	  String cond = activity.getCondition();  
	  // RPN extracts the activity names referenced in the condition; for example, if B's condition
	  // names A, the loop below adds an arrow from A to B.
	  Vector rel = new RPN(cond).getActivities();
	  Enumeration rel2 = rel.elements(); 
	  while (rel2.hasMoreElements()) {
		  String element=(String) rel2.nextElement();
		  ActivityData activityData = (ActivityData)getActivity(element);
		  // Names that match no activity in the plan are skipped rather than producing an arrow to
		  // null.
		  if (activityData== null) continue;
            else  arrows.addElement( new GraphArrow(activityData,activity));
     
    }
  }

return arrows;
}

/**
 *
 * @return les noms de toutes les activites du plan
 */


public Vector getActivitiesId() {

    Vector nodes = getNodes();
    Vector names= new Vector();

    Enumeration enumeration =nodes.elements();
    while(enumeration.hasMoreElements()){
	    ActivityData act=(ActivityData)enumeration.nextElement();
	    names.addElement(act.getName());
			}

    return  names;
  }


  private Vector parseForRelated(Vector activities, String condition) {

    Vector related = new Vector();

    if (condition != null) {

      try {
        StringTokenizer st = new StringTokenizer(condition, "(),");

        while (st.hasMoreTokens()) {
          String tk = st.nextToken();

          if ( (tk != null) && (activities.contains(tk))) {

            related.addElement(getActivity(tk));
          }

        }

      }

      catch (Exception e) {

        System.out.println(e);
      }

    }

    return  related;
  }

  /**
   * Once any node is found marked as last, the field becomes true and stays true, even after that
   * node stops being last, until setLastActivityFlag resets it.
   */
  public boolean getLastActivityFlag() {
  Enumeration enumeration = getNodes().elements();
  while (enumeration.hasMoreElements()) {
  if ( ((ActivityData)enumeration.nextElement()).isLastActivity () ) {
  lastActivityFlag=true;
  break;
  }
  }

  return lastActivityFlag;
}
  public void setLastActivityFlag(boolean flag) {
  lastActivityFlag=flag;
}




  ///////////////////////////////
  // GraphModelInterface
  ///////////////////////////////

  public synchronized void addGraphModelListener(GraphModelListener l) {
    listenerList.addElement(l);
  }

  public synchronized void removeGraphModelListener(GraphModelListener l) {
    listenerList.removeElement(l);
  }

  private void fireGraphModelEvent(GraphModelEvent event, int type) {

      Vector cloned;

    // The listener list is copied under the lock, so listeners can register or unregister during
    // dispatch without disturbing this loop, and no lock is held while they run.
    synchronized (this) {

        cloned = (Vector)listenerList.clone();
    }

    for (int i = 0; i < cloned.size() ; i++) {

      GraphModelListener listener = (GraphModelListener)cloned.elementAt(i);
      switch (type)
      {
        case EVT_GRAPH_NODES_CHANGED :
          listener.graphNodesChanged(event);

         break;

        case EVT_GRAPH_NODES_INSERTED :
          listener.graphNodesInserted(event);

         break;

        case EVT_GRAPH_NODES_REMOVED :
          listener.graphNodesRemoved(event);

         break;

        case EVT_GRAPH_ARROWS_CHANGED :
          listener.graphArrowsChanged(event);

        break;

        case EVT_GRAPH_ARROWS_INSERTED :
          listener.graphArrowsInserted(event);

        break;
        case EVT_GRAPH_ARROWS_REMOVED :
          listener.graphArrowsRemoved(event);

        break;
        case EVT_GRAPH_STRUCTURE_CHANGED :
          listener.graphStructureChanged(event);

        break;
      }
    }

  }







 /**
   * Ne supprime rien
   */
  public void removeAllElements() {
  }



  /**
   *
   * @param gni
   * @return les noeuds d'origine des liens arrivant sur gni
   */


  public Vector getNodeToList(GraphNodeInterface gni) {

    // Nodes are compared by identity, so gni must be the same object stored in the plan; for
    // example, with arrows A to C and B to C, asking for C returns A and B.
    Vector arrows = getArrows();

    Vector nodes = new Vector();

    Enumeration enumeration = arrows.elements();

    while (enumeration.hasMoreElements()) {

      GraphArrow ga = (GraphArrow)enumeration.nextElement();

      if (ga.getTo() == gni) {

        nodes.addElement(ga.getFrom());
      }

    }

    return  nodes;
  }



  public Vector getNodeFromList(GraphNodeInterface gni) {

       // Mirrors getNodeToList, collecting the targets of arrows leaving gni, that is, the
       // activities whose conditions name it.
       Vector arrows = getArrows();
       Vector nodes = new Vector();
      Enumeration enumeration = arrows.elements();
      while (enumeration.hasMoreElements()) {
          GraphArrow ga = (GraphArrow)enumeration.nextElement();
          if (ga.getFrom() == gni) {
              nodes.addElement(ga.getTo());
          }
      }
      return  nodes;
  }



  public void addActivity(ActivityData activty) {
    // The activity is stored before the event is sent, so listeners that query the nodes already
    // see it.
    super.addActivity(activty);
    GraphModelEvent evt = new GraphModelEvent(this, activty);
    fireGraphModelEvent(evt, EVT_GRAPH_NODES_INSERTED);
  }
  
  /**
   * return the layout of the plan 
   * @return
   */
  public PlanLayout getPlanLayout() { return planLayout; }
  public void setPlanLayout(PlanLayout pl) { planLayout = pl ; }

}
