/*
 * Stand-in only: a label of the commercial chart library (jclass.chart) tied to one data point. A dwell
 * label shows as the chart's tool tip while the mouse rests on its point; other labels are not drawn.
 */
package jclass.chart;

public class JCChartLabel extends JCTitle {

	private boolean dwell;
	private ChartDataView dataView;
	private JCDataIndex dataIndex;
	private int attachMethod;
	private int anchor;

	public JCChartLabel(String text, boolean centered) {
		super(text);
	}

	public void setDataView(ChartDataView dataView) {
		this.dataView = dataView;
	}

	public void setAttachMethod(int attachMethod) {
		this.attachMethod = attachMethod;
	}

	public void setDataIndex(JCDataIndex dataIndex) {
		this.dataIndex = dataIndex;
	}

	public JCDataIndex getDataIndex() {
		return dataIndex;
	}

	public void setIsDwellLabel(boolean dwell) {
		this.dwell = dwell;
	}

	public boolean getIsDwellLabel() {
		return dwell;
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public void recalc() {
		changed();
	}
}
