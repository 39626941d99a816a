/*
 * Stand-in only: the chart component of the commercial chart library (jclass.chart), which is not served.
 * It draws its first data view as a plain pie, one slice for each series (the sum of its Y values) in the
 * series' fill colour, under its header when that shows and has a text; a dwell label shows as the tool
 * tip over its slice. The chart type given to the constructor is kept; every type is drawn as a pie.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * The chart owns a single data view and the header, legend and chart-area regions, and points each
 * region back at itself so their setters call changed(), which repaints unless batched is set.
 * paintComponent and getToolTipText both compute the pie square from the insets and header height,
 * and the slice sizes from each series' summed non-negative Y values, so a tool tip matches the
 * slice drawn under the mouse.
 */
public class JCChart extends JComponent {

	private final int chartType;
	private final ChartDataView dataView;
	private final JCTitle header = new JCTitle();
	private final ChartRegion legend = new ChartRegion();
	private final JCChartArea chartArea = new JCChartArea();
	private final Vector chartLabels = new Vector();
	private final Vector triggers = new Vector();
	private boolean allowUserChanges = true;
	private boolean batched;

	public JCChart(int chartType) {
		this.chartType = chartType;
		dataView = new ChartDataView(this);
		header.chart = this;
		legend.chart = this;
		chartArea.chart = this;
		setOpaque(true);
		setPreferredSize(new Dimension(200, 200));
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	public void setAllowUserChanges(boolean allow) {
		allowUserChanges = allow;
	}

	public void setTrigger(int index, EventTrigger trigger) {
		if (triggers.size() <= index) {
			triggers.setSize(index + 1);
		}
		triggers.setElementAt(trigger, index);
	}

	public ChartRegion getLegend() {
		return legend;
	}

	public JCTitle getHeader() {
		return header;
	}

	public JCChartArea getChartArea() {
		return chartArea;
	}

	public ChartDataView getDataView(int index) {
		return dataView;
	}

	public void setIsBatched(boolean batched) {
		this.batched = batched;
		changed();
	}

	public int getNumChartLabels() {
		return chartLabels.size();
	}

	public void setChartLabels(int index, JCChartLabel label) {
		if (chartLabels.size() <= index) {
			chartLabels.setSize(index + 1);
		}
		label.chart = this;
		chartLabels.setElementAt(label, index);
		changed();
	}

	public JCChartLabel getChartLabels(int index) {
		return (JCChartLabel) chartLabels.elementAt(index);
	}

	void changed() {
		if (!batched) {
			repaint();
		}
	}

	private int headerHeight() {
		String text = header.getText();
		if (!header.getIsShowing() || text == null || text.length() == 0) {
			return 0;
		}
		return getFontMetrics(getFont()).getHeight() + 4;
	}

	/** The pie's square: x, y and size. */
	private int[] pieBounds() {
		Insets in = getInsets();
		int top = in.top + headerHeight();
		int width = getWidth() - in.left - in.right;
		int height = getHeight() - top - in.bottom;
		int size = Math.max(0, Math.min(width, height) - 8);
		return new int[] { in.left + (width - size) / 2, top + (height - size) / 2, size };
	}

	private double[] sliceValues() {
		double[] values = new double[dataView.getNumSeries()];
		for (int s = 0; s < values.length; s++) {
			ChartDataViewSeries series = dataView.getSeries(s);
			for (int p = series.getFirstPoint(); p <= series.getLastPoint(); p++) {
				values[s] += Math.max(0.0, series.getY(p));
			}
		}
		return values;
	}

	protected void paintComponent(Graphics g) {
		g.setColor(getBackground() != null ? getBackground() : Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		int hh = headerHeight();
		if (hh > 0) {
			g.setColor(header.foreground != null ? header.foreground : Color.black);
			int w = g.getFontMetrics().stringWidth(header.getText());
			g.drawString(header.getText(), (getWidth() - w) / 2, getInsets().top + g.getFontMetrics().getAscent() + 2);
		}
		int[] b = pieBounds();
		double[] values = sliceValues();
		double total = 0.0;
		for (int s = 0; s < values.length; s++) {
			total += values[s];
		}
		g.setColor(Color.lightGray);
		if (total <= 0.0) {
			g.drawOval(b[0], b[1], b[2], b[2]);
			return;
		}
		double start = 90.0 + chartArea.rotationDegrees();
		for (int s = 0; s < values.length; s++) {
			double arc = 360.0 * values[s] / total;
			if (arc > 0.0) {
				g.setColor(dataView.getSeries(s).getStyle().getFillColor());
				g.fillArc(b[0], b[1], b[2], b[2], (int) Math.round(start), (int) Math.ceil(arc));
			}
			start += arc;
		}
		g.setColor(Color.darkGray);
		g.drawOval(b[0], b[1], b[2], b[2]);
	}

	/** The dwell label of the series whose slice is under the mouse. */
	public String getToolTipText(MouseEvent e) {
		int[] b = pieBounds();
		double r = b[2] / 2.0;
		double dx = e.getX() - (b[0] + r);
		double dy = (b[1] + r) - e.getY();
		if (r <= 0.0 || dx * dx + dy * dy > r * r) {
			return null;
		}
		double angle = Math.toDegrees(Math.atan2(dy, dx)) - 90.0 - chartArea.rotationDegrees();
		angle = ((angle % 360.0) + 360.0) % 360.0;
		double[] values = sliceValues();
		double total = 0.0;
		for (int s = 0; s < values.length; s++) {
			total += values[s];
		}
		double end = 0.0;
		for (int s = 0; s < values.length && total > 0.0; s++) {
			end += 360.0 * values[s] / total;
			if (angle < end && values[s] > 0.0) {
				if (s < chartLabels.size() && chartLabels.elementAt(s) != null) {
					JCChartLabel label = (JCChartLabel) chartLabels.elementAt(s);
					return label.getIsDwellLabel() ? label.getText() : null;
				}
				return null;
			}
		}
		return null;
	}
}
