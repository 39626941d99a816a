package com.syrerio.apm.monitor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.ChartRegion;
import jclass.chart.EventTrigger;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataIndex;
import jclass.chart.JCTitle;

public class ActivityPieView extends JPanel implements ResourceConstants {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  
  /** the chart that displays the pie */
  private JCChart theChart = null;

  /**
   * Constructor. Sets layout.
   */
  public ActivityPieView() {
    setLayout(new BorderLayout());
  }

  /** Initialize pie chart, set axis, etc. */
  public void createChart(ActivityPieModel model) {
    if (theChart != null) {
      remove(theChart);
    }

    // Any earlier chart is removed first (see above), so the panel's CENTER holds exactly one
    // chart.
    theChart = new JCChart(11);

    theChart.setAllowUserChanges(false);

    theChart.setTrigger(0, new EventTrigger(4, 6));
    this.setMinimumSize(new Dimension(50, 30));
    ((ChartRegion) theChart.getLegend()).setIsShowing(false);

    ((ChartRegion) theChart.getHeader()).setIsShowing(true);
    ((ChartRegion) theChart.getHeader()).setForeground(Color.yellow);

    theChart.getChartArea().setElevation(180);
    theChart.getChartArea().setRotation(180);
    theChart.getChartArea().setDepth(10);
    theChart.setTrigger(0, new EventTrigger(0, 0));
    theChart.setTrigger(1, new EventTrigger(1, 5));

    theChart.setIsBatched(false);

    // The data source must be set before setLegend and updateLabels, because both read the series
    // of data view 0.
    theChart.getDataView(0).setDataSource(model);

    setLegend();
    // This runs after setLegend on purpose: the dwell label backgrounds are derived from the
    // series fill colors that setLegend assigns.
    updateLabels(theChart);

    this.add(theChart, BorderLayout.CENTER);

    revalidate();
     
  }

  protected String getChartLabel(int pointIndex, double value) {
    // The state name is followed by the value in parentheses, e.g. a value of 3 gives "<state>
    // (3.0)".
    return getStateString(pointIndex) + " (" + Double.toString(value) + ")";
  }
  
  /**
   * Updates chart labels. Creates the labels the first time and updates the
   * text of the stored labels afterwards. Called from
   * ActivityPieView.createChart() and ActivityPieView.updateChart().
   */
  public void updateLabels(JCChart theChart) {
    // Batching defers chart updates while the labels are created or changed. It is turned off
    // again at the end.
    theChart.setIsBatched(true);

    ChartDataView dv = theChart.getDataView(0);
    int numSeries = dv.getNumSeries();
    // Update or create new values for labels?
    // Default is yes.
    boolean create = (theChart.getNumChartLabels() == 0);
    
    for (int s = 0; s < numSeries; s++) {
      ChartDataViewSeries ds = dv.getSeries(s);
      int lastPoint = ds.getLastPoint();

      for (int n = ds.getFirstPoint(); n <= lastPoint; n++) {
        
        // The series index s, not the point index n, selects the state name.
        String chartLabel = getChartLabel(s, ds.getY(n));
        
        if (create) // Creating and storing the chart label for the first
                    // time
        {
          JCChartLabel label = new JCChartLabel(chartLabel, false); // Left
          // justify

          label.setDataView(dv); // Link label to dataview
          label.setAttachMethod(3);

          label.setDataIndex(new JCDataIndex(n, ds)); // Link label to point
          label.setIsDwellLabel(true); // Enable dwell labels
          label.setAnchor(10);
          ((ChartRegion) label).setBorderType(2);
          ((ChartRegion) label).setBorderWidth(1);
          ((ChartRegion) label).setInsets(new Insets(0, 1, 0, 1));
          ((ChartRegion) label).setBackground(ds.getStyle().getFillColor()
              .brighter()); // Background for dwell labels
          // Labels are stored by series index s, so each series keeps one label slot.
          theChart.setChartLabels(s, label); // Add to collection of labels
        }
        else // Updating the already stored chart labels
        {
          // This reads the label back by the same series index it was stored under at creation.
          JCChartLabel label = theChart.getChartLabels(s);
          // Refresh the label by setting the text, then recomputing internal
          // values.
          ((JCTitle) label).setText(chartLabel);
          label.recalc();
        }
      } // while looking at data points...
    }

    theChart.setIsBatched(false);
  }

  /**
   * Sets the fill color of each series to its state color.
   */
  public void setLegend() {
    if (theChart != null) {
      ChartDataView dataView = theChart.getDataView(0);
      ChartDataViewSeries[] series = dataView.getSeries();

      // Series i takes SORTED_STATE_COLOR[i], so that array needs at least as many entries as
      // there are series.
      for (int i = 0; i < dataView.getNumSeries(); i++) {
        series[i].getStyle().setFillColor(getStateColor(i));
      }
    }
  }

  protected void updateChart(JCChart chart, ActivityPieModel dataSource) {
    // Set new data. Chart will automatically call redraw on itself
    chart.getDataView(0).setDataSource(dataSource);
    updateLabels(chart);
  }

  /**
   * Public function to set new data represented by the table model.
   */
  public void setDataSource(ActivityPieModel dataSource) {
    // The first call builds the chart. Later calls only swap the data and refresh the label text,
    // so setLegend is not rerun.
    if (theChart == null) {
      createChart(dataSource);
    }
    else {
      updateChart(theChart, dataSource);
    }
   
  }

  /** access method */
  public JCChart getViewComponent() {
    return theChart;
  }

  protected String getStateString(int i) {
    // The display position i is mapped through SORTED_STATUS_AR to a status code before the string
    // lookup. Colors, by contrast, are indexed by position directly.
    return ApfMonitorResources
        .getString(ResourceConstants.STATE_STRING[ExecStatsPieModel.SORTED_STATUS_AR[i]]);
  }

  /**
   * @return Color
   */
  protected Color getStateColor(int i) {
    return ResourceConstants.SORTED_STATE_COLOR[i];
  }
  
}
