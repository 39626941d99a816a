/*
 * Stand-in only: one series of a data view in the commercial chart library (jclass.chart). Its Y values
 * are read from its row of the view's data source (row 1 for series 0, and so on); its style stays the
 * same when the view gets a new data source.
 */
package jclass.chart;

import java.util.Vector;

public class ChartDataViewSeries {

	private final ChartDataView view;
	private final int index;
	private final JCChartStyle style = new JCChartStyle();

	ChartDataViewSeries(ChartDataView view, int index) {
		this.view = view;
		this.index = index;
	}

	private Vector row() {
		Chartable source = view.getDataSource();
		return source == null ? new Vector() : source.getRow(index + 1);
	}

	public int getFirstPoint() {
		return 0;
	}

	public int getLastPoint() {
		return row().size() - 1;
	}

	public double getY(int point) {
		Object value = row().elementAt(point);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}

	public JCChartStyle getStyle() {
		return style;
	}
}
