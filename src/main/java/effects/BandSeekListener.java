/*
 * Listens to one equalizer band's slider. Each change adds the band range's lower bound to the
 * slider's progress to get a level in millibels, applies it to the Equalizer, and refreshes the
 * chart from the raw progress values. It then writes the level into EqualizerSettings, the saved
 * state and the dB gain array. The constructor seeds that band's gain from the stored level.
 */
package effects;

import android.widget.SeekBar;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;

/** One band's slider: progress + lower bound is the band level in millibels; the saved gain is in dB. */
public final class BandSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final equalizer_mainActivity activity;
    public final short band;
    public final short lowerBand;

    public BandSeekListener(equalizer_mainActivity activity, short band, short lowerBand) {
        this.activity = activity;
        this.band = band;
        this.lowerBand = lowerBand;
        // A stored level of 300 mB becomes a gain of 3.0.
        equalizer_mainActivity.bandGains[band] = EqualizerSettings.bandLevels[band] / 100f;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is the bottom of the range. With lowerBand -1500, progress 1800 gives 300 mB.
        int level = progress + lowerBand;
        if (activity.equalizer != null) {
            activity.equalizer.setBandLevel(band, (short) level);
        }
        // The chart is fed slider progress, not millibels.
        if (equalizer_mainActivity.bands != null && band < equalizer_mainActivity.bands.length) {
            equalizer_mainActivity.bands[band] = progress;
            if (activity.chartView != null && activity.chartConfig != null) {
                activity.chartConfig.updateValues(equalizer_mainActivity.bands);
                activity.chartView.notifyDataUpdate();
            }
        }
        EqualizerSettings.bandLevels[band] = level;
        if (EqualizerSettings.savedState != null) {
            EqualizerSettings.savedState.values[band] = level;
        }
        equalizer_mainActivity.bandGains[band] = level / 100f;
        // Only drags by the user reset the preset to Custom. setProgress called from code passes
        // fromUser as false, so applying a preset keeps its index.
        if (fromUser) {
            EqualizerSettings.presetIndex = 0;
            if (EqualizerSettings.savedState != null) {
                EqualizerSettings.savedState.selectedIndex = 0;
            }
            activity.sp.setSelection(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
