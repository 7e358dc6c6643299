// Stand-in for WilliamChart 2.x com.db.chart.model.Point (not served): one point of a line.
package com.db.chart.model;

public class Point extends ChartEntry {
    public Point(String label, float value) {
        super(label, value);
    }
}
