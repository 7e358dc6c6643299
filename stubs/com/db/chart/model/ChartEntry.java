// Stand-in for WilliamChart 2.x com.db.chart.model.ChartEntry (not served): a labelled value.
package com.db.chart.model;

public abstract class ChartEntry {
    public final String label;
    public float value;

    public ChartEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
