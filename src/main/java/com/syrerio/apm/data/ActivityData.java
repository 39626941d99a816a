package com.syrerio.apm.data;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.preparation.editor.APMPlugInInterface;
import com.syrerio.apm.util.gui.graph.Graph;
import com.syrerio.apm.util.gui.graph.GraphNodeInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Noeud graphique representant une activite sur le plan d'activites
 */

public class ActivityData extends Activity implements GraphNodeInterface
{
  public static final String bin_copyright = 
      "\n\nLicensed Materials - Property of Northwind " +
      "\n5698-SWD " +
      "\n(C)Copyright Northwind Systems 2000, 2002 All Rights Reserved. " +
      "\nUS Government Users Restricted Rights - Use, duplication or " +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

  /**
   * activityPlanData contient le plan d'activites courant
   * @see ActivityPlanData
   */
  private static ActivityPlanData activityPlanData;
  /**
   * Libelle affiche au-dessus de la derniere activite
   * @see  ActivityData#setLastActivity
   */
  private String lastActivity;

  /**
   * Identifie la position de l'activite sur le plan
   */
  private int     x, y;

  /**
   * Identifie s'il s'agit de la derniere activite
   * @see  ActivityData#setLastActivity
   */
  boolean isLastActivity;

  /**
   * Contient l'icone associe au plug-in
   */
  private ImageIcon           icon;
  private int plugInId;
    private String type;

  private String   name;

  /**
   * Chemin associe a l'activite
   */
  private String     path;
  /**
   * Identifiant generique
   */
  private int        id = 0;

    /**
     * Interface donnant acces aux plug-ins
     */
    private static APMPlugInInterface plugInInteface = null;


  /**
   * Noeud representant une activite sur le plan d'activite
   * @param x  Position de l'activite par Rapport  a 0 sur le plan
   * @param y  Position de l'activite par Rapport  a 0 sur le plan
   * @param name nom de l'activite
   */
    public ActivityData(int x, int y, String name) {
        this.x = x;
        this.y = y;
        plugInId = -1;
        icon = null;
        lastActivity = null;
        isLastActivity = false;
        type = "";
        setName(name);
    }

  /**
   * @param activityID: identifiant de l'activite aid unique Apm
   */

  public ActivityData(int activityID) {

    // The position starts at the origin with an empty name, and the activity ID is set only after
    // the base state is initialised.
    this(0, 0, "");
    setActivityID(activityID);
  }

  public ActivityData() {
  this(0, 0, "");
  }

    /**
     * return the activity plan
     * @return
     */
    public static ActivityPlanData getActivityPlanData() { return activityPlanData; }

    /**
     * set the activity plan
     * @param data of the activity plan
     */
    public static void setActivityPlanData(ActivityPlanData data) { activityPlanData = data; }


  /**
   * Identifie la derniere activite sur le plan
   * @param e
   * @param ac: nom de l'activite
   */
  public void setLastActivity(boolean e, String ac)
  {
    isLastActivity = e;
    lastActivity = ac;
  }
  /**
   * Indique si l'activite est la derniere 
   */
  public boolean isLastActivity()
  {
    return isLastActivity ;
  }

  public static void setPlugIngInterface(APMPlugInInterface pgi)
  {
    plugInInteface = pgi;
  }


  public int getPlugInId()
  {
    // The plug-in index is looked up again on every call, by application ID. setPlugIngInterface
    // must have been called first. An application ID missing from the table makes the unboxing
    // throw NullPointerException.
    return  ((Integer)plugInInteface.getCardinalPlugInHashtable().get(getApplicationID())).intValue();
  }

  public void setIcon(ImageIcon icon) {
    this.icon = icon;
  }

  public ImageIcon getIcon() {
    return getPlugIn().getDescription();
  }

  public String getLabelType() {
    return getPlugIn().getDescription().getDescription();
  }
  /**
   * Retourne la position X de l'activite sur le plan
   */
  public final int getX() {
    return x;
  }

  /**
   * Retourne la position Y de l'activite sur le plan
   */
  public final int getY() {
    return y;
  }

  public void setX(int x) {
    this.x = x;
  }

    public void setY(int y) { this.y = y; }

  public ISchedulableApplication getPlugIn() {
    // The index returned by getPlugInId must lie inside the plug-in vector, or elementAt throws
    // ArrayIndexOutOfBoundsException.
    return  (ISchedulableApplication)plugInInteface.getPlugInVector().elementAt(getPlugInId());
  }

  /**
   * Retourne les operations du plug-in associe au type d'activite
   */


  public final Vector getOperations() {
    return getPlugIn().getOperations();
  }


  private static Graph graph;


    public boolean isMoveLock() {
        return false;
    }

  /**
   *
   * @return  toujours vrai
   */


  public boolean isVisible() {
    return  true;
  }

  // GraphNodeInterface


  /**
   *
   * @param gb: graphe affichant les activites
   */

  public static void setGraph(Graph gb)
  {
    graph = gb;
  }


  public static Graph getGraph() {

    return graph;
  }



  /**
   * Hit test: a point counts as on the node only inside the icon, which is centred in the w by h
   * cell. Both edges are inclusive.
   */
  public boolean isNodeMoving(Component c, int x, int y, int w, int h) {

    int imW = getIcon()
        .getImage()
        .getWidth(c);
    int imH = getIcon()
        .getImage()
        .getHeight(c);
    // Example: w = 40 with a 32-pixel icon gives imgX = 4, so x must lie within this.x+4 to
    // this.x+36.
    int imgX = (w - imW) / 2;
    int imgY = (h - imH) / 2;

    if ((y >= (this.y + imgY)) && (y <= (this.y + h - imgY))) {

      if ((x >= (this.x + imgX)) && (x <= (this.x + w - imgX))) {

        return  true;
      }

    }

    return  false;
  }
  /**
   * Dessine le noeud ; la derniere activite est encadree en rouge avec son libelle
   */

  public void paintNode(Component c, Graphics g, boolean selected, boolean overNode, int w, int h) {

    ImageIcon icon = null;
      Object[] operations = null;
    String name;

      name = getName();


    // A null name is drawn as an empty string, because stringWidth and drawString fail on null.
    if (name == null) {

      name = "";
    }

    FontMetrics fm = g.getFontMetrics();

      int txtW = fm.stringWidth(name);
    int txtH = fm.getHeight();

    // Centres the label under the node. For example, w = 60 and txtW = 40 give an offset of 10.
    int offset_x = (w - txtW) / 2;
    // The baseline sits one font height below the cell, so the name is drawn under the icon at
    // y+h+txtH.
    int baseLine = txtH;

      if ( (selected || overNode)) {
        if(!isLastActivity)
    { g.setColor(java.awt.Color.gray);
        g.drawRect(x, y, w - 1, h - 1);
        }
        else
        {
        g.setColor(Color.red);
        g.drawRect(x, y, w - 1, h - 1);
        }
      }

      // The small marker is drawn at the bottom-right corner only when isMoveLock returns true.
      if ( isMoveLock()) {

          g.setColor( java.awt.Color.gray);
          g.drawRect((x + w - 8), (y + h - 8), 5, 5);
          g.drawRect((x + w - 7), (y + h - 7), 3, 3);
          g.drawOval((x + w - 7), (y + h - 11), 3, 4);
      }

      // The last activity is framed in red whether or not it is selected, and its label is centred
      // 5 pixels above the node. lastActivity must be non-null here.
      if (isLastActivity) {
     int offset = (w - fm.stringWidth(lastActivity)) / 2;
        g.setColor(Color.red);
        g.drawRect(x, y, w - 1, h - 1);
        g.drawString(lastActivity, x + offset, y - 5);
      }

    g.setColor(Color.black);

      // getIcon must not return null. A null image only skips the drawing, while the name is still
      // painted.
      icon = getIcon();
    g.drawString(name, x + offset_x, y + h + baseLine);
      if (icon.getImage() != null) {
      int iX = (w - icon.getImage().getWidth(c)) / 2;
      int iY = (h - icon.getImage().getHeight(c)) / 2;
      g.drawImage(icon.getImage(), x + 1 + iX, y + iY, c);
    }

  }

}
