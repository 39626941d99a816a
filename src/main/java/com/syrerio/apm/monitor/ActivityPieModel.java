package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityPlanInstance;

import java.util.Observable;
import java.util.Vector;

import jclass.chart.Chartable;

public class ActivityPieModel extends Observable implements Chartable {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  
  public int getDataInterpretation() {
    return 0;
  }

  /**
   * Returns the element of the data vector at columnIndex; the row index is
   * ignored.
   */
  public Object getDataItem(int rowIndex, int columnIndex) {
    return data.elementAt(columnIndex);
  }

  /**
   * In this case, data point = row in the table.
   */
  public Vector getRow(int rowIndex) {
    return (Vector) data.elementAt(rowIndex);
  }

  public int getNumRows() {
    return data.size();
  }

  public String[] getPointLabels() {
    return null;
  }

  public String getSeriesName(int seriesIndex) {
    return null;
  }

  public String getSeriesLabel(int seriesIndex) {
    return null;
  }

  public String getName() {
    return "";
  }

  private Vector data;
  
  public ActivityPieModel(ActivityPlanInstance pi) {
    // columnCount has to reflect the number of states that's shown in the pie
    // chart
    int columnCount = 10;
    // The outer vector holds one header row plus one row per state, so the capacity is columnCount
    // + 1 (11 for 10 states).
    data = new Vector(columnCount + 1);

    Vector dataSet1 = new Vector(columnCount);
    data.addElement(dataSet1);
    // The header row is the count followed by the states in ExecStatsPieModel.SORTED_STATUS_AR
    // order. That is 11 elements against a capacity of 10, and the Vector grows to fit.
    dataSet1.addElement(new Integer(columnCount));

    // one row per state, holding the number of entries in that state
    for (int i = 0; i <= 9; i++) {
      dataSet1.addElement(new Integer(ExecStatsPieModel.SORTED_STATUS_AR[i]));

      Vector dataSet = new Vector(1);
      // Row i + 1 holds a single value: the entriesStats count for the state at sorted position i.
      dataSet.addElement(new Integer(pi.entriesStats.getStateCount(ExecStatsPieModel.SORTED_STATUS_AR[i])));
      data.addElement(dataSet);
    }

  }

}
