package com.syrerio.apm.monitor;

import com.syrerio.apm.util.Tool;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * UI component that renders the hierarchical display of activities and
 * targets of a Mini Plan.
 * 
 * 
 */
class ApfTreeRenderer extends DefaultTreeCellRenderer implements
    ResourceConstants {

  /**
   * Icons are loaded once per renderer instance and shared by every cell it draws.
   */
  ImageIcon targetIcon = Tool.loadImageIcon("/com/syrerio/apm/monitor/images/target.t.gif");

  ImageIcon activityIcon = Tool.loadImageIcon("/com/syrerio/apm/monitor/images/activity.gif");
  
  ImageIcon planIcon = Tool.loadImageIcon("/com/syrerio/apm/monitor/images/plan.gif");
  
  ImageIcon rootIcon = Tool.loadImageIcon("/com/syrerio/apm/monitor/images/contents.gif");

  ImageIcon gatewayIcon = Tool.loadImageIcon("/com/syrerio/apm/monitor/images/gateway.t.gif");

  ImageIcon depotIcon = Tool.loadImageIcon("/com/syrerio/apm/monitor/images/depot.t.gif");

  /**
   * Constructor for ApfTreeRenderer.
   */
  public ApfTreeRenderer() {
    super();
  }

  /**
   * Overridden method that set the specific icon image for different
   * type of node being displayed
   * 
   * @param tree
   *            the target Tree
   * @param value
   *            the object to be rendered
   * @param sel
   *            whether the node has been selected or not
   * @param exp
   *            whether the node has been expanded or not
   * @param leaf
   *            whether the node is a leaf node or not
   * @param row
   *            the current row being rendered
   * @param hasFocus
   *            if node has focus
   * @return Component The cell renderer component.
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean sel, boolean exp, boolean leaf, int row, boolean hasFocus) {

    // The super call sets the text, colors and default icon first. The checks below then replace
    // only the icon.
    super.getTreeCellRendererComponent(
      tree,
      value,
      sel,
      exp,
      leaf,
      row,
      hasFocus);
    // The first matching type wins. Any other value, including the tree root, gets rootIcon.
    if (value instanceof MiniPlanStatus)
      setIcon(planIcon);
    else if (value instanceof MiniActivityStatus)
      setIcon(activityIcon);
    else if (value instanceof MiniTargetStatus)
      setIcon(targetIcon);
    else if (value instanceof MiniGatewayStatus)
      setIcon(gatewayIcon);
    else if (value instanceof MiniDepotStatus)
      setIcon(depotIcon);
    else
      setIcon(rootIcon);

    
    // This one component is reused for every cell, so the icon must be set on every call.
    return this;
  }

}
