/*
 * Stand-in only: a text region of the commercial chart library (jclass.chart), used as the chart's header.
 */
package jclass.chart;

public class JCTitle extends ChartRegion {

	protected String text;

	public JCTitle() {
	}

	public JCTitle(String text) {
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
		changed();
	}

	public String getText() {
		return text;
	}
}
