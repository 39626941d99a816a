package com.syrerio.apm.monitor;

import java.util.Date;
import java.util.Vector;

/**
 * Node of the tree table that holds the state of a plan element and its
 * lazily loaded children.
 * 
 * 
 */
public abstract class ApfTreeTableNode {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  protected String identifier;

  protected String name;

  protected int status;

  protected int previousStatus;

  protected Date started;

  protected Date completed;

  protected ApfTreeTableModel model;

  protected Vector children;

  /**
   * Starts false and is never changed within this class.
   */
  public boolean IsDeleted;

  /**
   * Constructor for ApfTreeTableNode.
   * 
   * @param identifier
   *            The node ID
   * @param name
   *            The node name
   * @param status
   *            The node status
   * @param pstatus
   *            The previous node status
   * @param started
   *            The start time
   * @param completed
   *            The completion time
   * @param model
   *            The data model
   */
  protected ApfTreeTableNode(String identifier, String name, int status,
      int pstatus, Date started, Date completed, ApfTreeTableModel model) {
    this.identifier = identifier;
    this.name = name;
    this.status = status;
    this.previousStatus = pstatus;
    this.started = started;
    this.completed = completed;
    this.model = model;
    this.IsDeleted = false;
    // A null children vector means the children are not loaded yet. This is distinct from an empty
    // vector, which means loaded with no children.
    this.children = null;
  }

  /**
   * returns the node name
   */
  public String toString() {
    return name;
  }

  /**
   * @return String
   */
  public String getIdentifier() {
    return identifier;
  }

  /**
   * @return String
   */
  public String getName() {
    return name;
  }

  /**
   * @return int
   */
  public int getStatus() {
    return status;
  }

  /**
   * @return int
   */
  public int getPreviousStatus() {
    return previousStatus;
  }

  /**
   * @return Date
   */
  public Date getStarted() {
    return started;
  }

  /**
   * @return Date
   */
  public Date getCompleted() {
    return completed;
  }

  /**
   * Sets the status.
   * 
   * @param status
   *            The status
   */
  public void setStatus(int status) {
    this.status = status;

  }

  /**
   * Sets the start time.
   * 
   * @param started
   *            The start time
   */
  public void setStarted(Date started) {
    this.started = started;
  }

  /**
   * Sets the completion time.
   * 
   * @param completed
   *            The completion time
   */
  public void setCompleted(Date completed) {
    this.completed = completed;
  }

  /**
   * Sets the name.
   * 
   * @param name
   *            The name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Sets child object to this node
   * 
   * @param node
   *            The child
   * @return int the index of the child
   */
  public int addChild(ApfTreeTableNode node) {
    // The vector is created lazily. The returned value is the new child's index, e.g. 2 for the
    // third child.
    if (children == null)
      children = new Vector();
    children.addElement(node);
    return (children.size() - 1);
  }

  /**
   * @param index
   *            The child index
   * @return Object The instance of the indexed child object.
   */
  public Object getChild(int index) {
    // Children load on first access and any exception is swallowed. If loading fails, any partial
    // list is discarded, this returns null and the next access retries.
    if (children == null) {
      try {
        loadChildren();
      } catch (Exception e) {
        e.printStackTrace();
        children = null;
      }
    }
    if (children != null)
      return children.elementAt(index);
    return null;
  }

  /**
   * @return int the count of child
   */
  public int getChildCount() {
    // This uses the same lazy load as getChild. A failed load reports 0 children.
    if (children == null) {
      try {
        loadChildren();
      } catch (Exception e) {
        e.printStackTrace();
        children = null;
      }
    }
    if (children != null)
      return children.size();
    return 0;
  }

  /**
   * removes the child at the given index
   * 
   * @param index
   *            the index of child that needs to be deleted
   */
  public void removeChildAt(int index) {
    // Does nothing when children are not loaded or the index is out of range, because the
    // exception is caught.
    try {
      children.removeElementAt(index);
    } catch (Exception e) {

    }
  }

  /**
   * discards the loaded children.
   */
  public void discardChildren() {
    // The next getChild or getChildCount call reloads the children through loadChildren.
    children = null;
  }

  /**
   * indicate if this node has children loaded yet.
   */
  public boolean hasLoadedChildren() {
    return children != null;
  }

  /**
   * Subclasses are responsible for loading their children as needed, and
   * calling addChild for each child.
   * 
   * @exception Exception
   */
  public abstract void loadChildren() throws Exception;

}
