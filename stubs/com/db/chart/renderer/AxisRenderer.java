// Stand-in for WilliamChart 2.x com.db.chart.renderer.AxisRenderer (not served): only the label positions.
package com.db.chart.renderer;

public class AxisRenderer {
    public enum LabelPosition {
        NONE, OUTSIDE, INSIDE
    }
}
