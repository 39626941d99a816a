/*
 * Stand-in only: the drawing style of a series in the commercial chart library (jclass.chart): its fill
 * colour.
 */
package jclass.chart;

import java.awt.Color;

public class JCChartStyle {

	private Color fillColor = Color.gray;

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
}
