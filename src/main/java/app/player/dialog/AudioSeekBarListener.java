/*
 * Relays seek bar moves on the audio dialog to its presenter, which is read from the dialog at
 * each event. Only user drags act; programmatic changes, such as the dialog's reset to 0, just
 * call getClass() on the presenter. Touch start and stop only null-check the bar.
 */
package app.player.dialog;

import android.widget.SeekBar;

import time.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import presenter.AudioPlayerPresenter;

public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayDialog dialog;

    public AudioSeekBarListener(AudioPlayDialog audioPlayDialog) {
        this.dialog = audioPlayDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        AudioPlayerPresenter presenter = this.dialog.presenter;
        if (fromUser) {
            // Dragging to progress 45000 seeks the controller to 45000 and sets the start label to
            // TimeFormatter.format(45000).
            presenter.mediaController.seekTo(progress);
            presenter.view.setStartTime(TimeFormatter.format(progress));
        } else {
            presenter.getClass();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
