/*
 * Stand-in only: the address of one data point (a point of a series) in the commercial chart library
 * (jclass.chart).
 */
package jclass.chart;

public class JCDataIndex {

	private final int point;
	private final ChartDataViewSeries series;

	public JCDataIndex(int point, ChartDataViewSeries series) {
		this.point = point;
		this.series = series;
	}

	public int getPoint() {
		return point;
	}

	public ChartDataViewSeries getSeries() {
		return series;
	}
}
