// Stand-in for WilliamChart 2.x com.db.chart.model.ChartSet (not served): the entries of one data set.
package com.db.chart.model;

import java.util.ArrayList;

public abstract class ChartSet {
    public final ArrayList<ChartEntry> entries = new ArrayList<>();

    public void addEntry(ChartEntry entry) {
        entries.add(entry);
    }

    public int size() {
        return entries.size();
    }

    public float getValue(int index) {
        return entries.get(index).getValue();
    }

    public void updateValues(float[] values) {
        for (int i = 0; i < values.length && i < entries.size(); i++) {
            entries.get(i).setValue(values[i]);
        }
    }
}
