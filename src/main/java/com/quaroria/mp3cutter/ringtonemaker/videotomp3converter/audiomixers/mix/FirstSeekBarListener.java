/*
 * Seek bar listener for the first track's volume bar whose callbacks do nothing; MixActivity reads
 * the bar's progress only when playback starts.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix;

import android.widget.SeekBar;

public final class FirstSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }
}
