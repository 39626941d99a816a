/*
 * Stand-in only: the plotting area of the commercial chart library (jclass.chart). Elevation, rotation
 * and depth are kept; the stand-in chart draws a flat pie turned by the rotation.
 */
package jclass.chart;

public class JCChartArea extends ChartRegion {

	private int elevation;
	private int rotation;
	private int depth;

	public void setElevation(int elevation) {
		this.elevation = elevation;
		changed();
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
		changed();
	}

	public void setDepth(int depth) {
		this.depth = depth;
		changed();
	}

	int rotationDegrees() {
		return rotation;
	}
}
