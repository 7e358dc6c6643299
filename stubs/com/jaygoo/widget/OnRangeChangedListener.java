// Stand-in for the jaygoo RangeSeekBar library's range listener (not served by the registry).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(float min, float max);

    void onStartTracking();

    void onStopTracking();
}
