/*
 * Stand-in only: a region of a chart (header, legend, label) of the commercial chart library
 * (jclass.chart). It keeps whether it shows, its colours, border and insets; JCChart draws it.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Insets;

public class ChartRegion {

	protected JCChart chart;
	protected boolean showing = true;
	protected Color foreground;
	protected Color background;
	protected int borderType;
	protected int borderWidth;
	protected Insets insets = new Insets(0, 0, 0, 0);

	public void setIsShowing(boolean showing) {
		this.showing = showing;
		changed();
	}

	public boolean getIsShowing() {
		return showing;
	}

	public void setForeground(Color color) {
		foreground = color;
		changed();
	}

	public void setBackground(Color color) {
		background = color;
		changed();
	}

	public void setBorderType(int type) {
		borderType = type;
		changed();
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		changed();
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
		changed();
	}

	protected void changed() {
		if (chart != null) {
			chart.changed();
		}
	}
}
