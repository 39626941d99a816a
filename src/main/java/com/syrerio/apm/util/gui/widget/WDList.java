/*
 * Wraps a JList of icon-rendered entries in a bordered scroll panel. The Vector data holds the
 * entries; addElement, removeSelected and removeRange edit it and then push it into the list with
 * setListData. The setListData methods change only what is displayed, so getListData and the
 * displayed list can then differ.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;

public class WDList {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  private JList list;
  private Vector data = new Vector();
  private JPanel panel = new JPanel();
  private JScrollPane scroller;
  /**
   * These are static, so setPreferredSize on any instance changes the scroll size of every WDList.
   */
  static int height = 100;
  static int width = 100;
  public WDList(String[] theData, ImageIcon icon) {
    try {
      // A null array leaves data empty, giving an empty list.
      if (theData != null) {
        for (int i = 0; i < theData.length; i++) {
          data.addElement(theData[i]);
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      System.out.println("exc:  " + e);
    }
    // setListData then installs a model built from data in place of this DefaultListModel.
    list = new JList(new DefaultListModel());
    list.setListData(data);
    list.setCellRenderer(new WDListCellRenderer(icon));
  }

  public WDList(ImageIcon icon) {
    list = new JList(new DefaultListModel());
    list.setCellRenderer(new WDListCellRenderer(icon));

  }
  /**
   * Parameters are in height, width order.
   */
  public void setPreferredSize(int height, int width) {
    this.height = height;
    this.width = width;
  }
  public JPanel getPanel() {
    panel.setLayout(new BorderLayout());
    // Multiple-interval selection is set only here, so it applies only once getPanel has been
    // called.
    list.setSelectionMode(list.getSelectionModel().MULTIPLE_INTERVAL_SELECTION);
    // A new scroll pane is built on each call; its preferred size reads the static fields at
    // layout time, so later setPreferredSize calls take effect.
    scroller = new JScrollPane() {
      public Dimension getPreferredSize() {
        return new Dimension(width, height);
      }
      public float getAlignmentX() {
        return LEFT_ALIGNMENT;
      }
    };
    scroller.getViewport().add(list);
    scroller.setBorder(
      new CompoundBorder(
        new EmptyBorder(0, 0, 0, 0),
        new LineBorder(Color.black)));
    panel.add(BorderLayout.CENTER, scroller);
    return panel;
  }
  public void valueChanged(ListSelectionEvent e) {

  }
  public ListModel getModel() {
    return list.getModel();
  }
  public int getMinSelectionIndex() {
    return list.getMinSelectionIndex();
  }
  public int getMaxSelectionIndex() {
    return list.getMaxSelectionIndex();
  }
  public int[] getSelectedIndices() {
    return list.getSelectedIndices();
  }
  public Object[] getSelectedValues() {
    return list.getSelectedValues();
  }
  public void setSelectedIndices(int[] indexes) {
    list.setSelectedIndices(indexes);
  }
  public void setListData(Object[] listData) {
    list.setListData(listData);
  }
  public void setListData(Vector listData) {
    // Copies into an array so the list does not read the caller's Vector.
    Object[] data = new Object[listData.size()];
    listData.copyInto(data);
    list.setListData(data);
  }
  public String[] getListData() {
    String[] stringData = new String[data.size()];
    data.copyInto(stringData);
    return stringData;
  }
  public void removeSelected() {
    int[] selected = list.getSelectedIndices();
    Object[] objSelected = list.getSelectedValues();
    for (int i = 0; i < selected.length; i++) {
      // Removes the first entry equal to each selected value: with data a, b, a and index 2
      // selected, index 0 is the one removed.
      data.removeElement(objSelected[i]);
    }
    list.setListData(data);
  }
  public void removeRange(int min, int max) {
    try {
      // each removal shifts the following elements down to index min
      for (int i = min; i < max && min < data.size(); i++) {
        data.removeElementAt(min);
      }
      list.setListData(data);
    } catch (ArrayIndexOutOfBoundsException e) {
      System.out.println("exc:  " + e);
    }
  }
  public int getListSize() {

    // Reads the displayed model, which may differ from data after a setListData call.
    return list.getModel().getSize();

  }

  public void addElement(Object obj) {

    data.addElement(obj);

    list.setListData(data);

  }

  public JList getList() {

    return list;

  }

}
