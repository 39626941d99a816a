package com.syrerio.apm.util.gui.widget;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders each element of a WDList as its text preceded by the list's icon.
 */
public class WDListCellRenderer extends DefaultListCellRenderer {
  private ImageIcon icon;

  public WDListCellRenderer(ImageIcon icon) {
    this.icon = icon;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    label.setIcon(icon);
    return label;
  }
}
