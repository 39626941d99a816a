package com.syrerio.apm.util.gui.graph;

import java.awt.Component;
import java.awt.Graphics;

/**
 * The interface for objects that can be added to a GraphPanel.
 */
public interface GraphNodeInterface {

   /**
    * Fields declared in an interface are implicitly public, static and final, so every class that
    * implements GraphNodeInterface inherits this constant. ConfigurationDialog and DefaultButton
    * do not implement it, so they declare their own copy of the same text.
    */
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Corporation \n" + "5698-SWD \n"
         + "(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

   /**
    * Called by the GraphPanel to position the object horizontally within it's container.
    */
   void setX(int x);

   /**
    * Return the current horizontal position of the object within it's container.
    */
   int getX();

   /**
    * Called by the GraphPanel to position the object vertically within it's container.
    */
   void setY(int y);

   /**
    * Return the current vertical position of the object within it's container.
    */
   int getY();

   /**
    * Notifies the GraphPanel not to move this object.
    */
   boolean isMoveLock();

   /**
    * The object will not be painted if isVisible is false.
    */
   boolean isVisible();

   /**
    * Allows an object to prevent itself from being moved horizontally or vertically.
    */
   boolean isNodeMoving(Component c, int mouseX, int mouseY, int width, int height);

   /**
    * Draw the object into the context of the GraphPanel canvas graphics object.
    */
   void paintNode(Component c, Graphics g, boolean selected, boolean overNode, int width, int height);

}
