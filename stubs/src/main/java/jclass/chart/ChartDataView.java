/*
 * Stand-in only: a data view of the commercial chart library (jclass.chart): a data source and one series
 * for each of its rows after row 0. A new data source redraws the chart.
 */
package jclass.chart;

import java.util.Vector;

public class ChartDataView {

	private final JCChart chart;
	private Chartable source;
	private final Vector series = new Vector();

	ChartDataView(JCChart chart) {
		this.chart = chart;
	}

	public void setDataSource(Chartable source) {
		this.source = source;
		int count = source == null ? 0 : Math.max(0, source.getNumRows() - 1);
		while (series.size() < count) {
			series.addElement(new ChartDataViewSeries(this, series.size()));
		}
		series.setSize(count);
		chart.changed();
	}

	public Chartable getDataSource() {
		return source;
	}

	public int getNumSeries() {
		return series.size();
	}

	public ChartDataViewSeries getSeries(int index) {
		return (ChartDataViewSeries) series.elementAt(index);
	}

	public ChartDataViewSeries[] getSeries() {
		ChartDataViewSeries[] all = new ChartDataViewSeries[series.size()];
		series.copyInto(all);
		return all;
	}
}
