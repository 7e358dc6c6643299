/*
 * Stores the chosen spinner position as the preset index. For a device preset, it also applies
 * that preset to the Equalizer and moves each band's slider to the preset's level.
 */
package effects;

import android.view.View;
import android.widget.AdapterView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;

/** Position 0 is "Custom"; position n applies the device's preset n - 1 and moves the sliders to it. */
public final class PresetSelectListener implements AdapterView.OnItemSelectedListener {
    public final equalizer_mainActivity activity;

    public PresetSelectListener(equalizer_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EqualizerSettings.presetIndex = position;
        if (EqualizerSettings.savedState != null) {
            EqualizerSettings.savedState.selectedIndex = position;
        }
        // Custom (position 0) only stores the index, and the sliders keep their values.
        if (position == 0 || activity.equalizer == null) {
            return;
        }
        // Spinner position 2 selects device preset 1.
        activity.equalizer.usePreset((short) (position - 1));
        short lowerBand = activity.equalizer.getBandLevelRange()[0];
        // Stops at the shorter of the slider array and the device's band count.
        for (int i = 0; i < activity.seekBars.length && i < activity.equalizer.getNumberOfBands(); i++) {
            if (activity.seekBars[i] != null) {
                // Subtracting the lower bound turns millibels back into progress. A level of -300
                // with a bound of -1500 gives progress 1200. The resulting BandSeekListener call
                // has fromUser false, so the index set above stays.
                activity.seekBars[i].setProgress(activity.equalizer.getBandLevel((short) i) - lowerBand);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
