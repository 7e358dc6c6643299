// Stand-in for WilliamChart 2.x com.db.chart.model.LineSet (not served): a line's points, colour, thickness, smoothness.
package com.db.chart.model;

public class LineSet extends ChartSet {
    public int color = 0xFF000000;
    public boolean smooth;
    public float thickness = 4f;

    public void addPoint(Point point) {
        addEntry(point);
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }
}
