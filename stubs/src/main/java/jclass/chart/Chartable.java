/*
 * Stand-in only: the data source interface of the commercial chart library (jclass.chart), which is not
 * served. With data interpretation 0 (the only one the monitor uses) row 0 holds the point values along
 * the X axis and each further row is one series, one Y value per point.
 */
package jclass.chart;

import java.util.Vector;

public interface Chartable {

	int getDataInterpretation();

	Object getDataItem(int row, int column);

	Vector getRow(int row);

	int getNumRows();

	String[] getPointLabels();

	String getSeriesName(int series);

	String getSeriesLabel(int series);

	String getName();
}
