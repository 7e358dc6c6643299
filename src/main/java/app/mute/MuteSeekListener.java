/*
 * Lets the user scrub the mute player: drags on the play seek bar seek the MutePlayer and update
 * the current-time label.
 */
package app.mute;

import android.widget.SeekBar;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;

import muteview.MutePlayView;

public final class MuteSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final MutePlayer player;

    public MuteSeekListener(MutePlayer player) {
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int n, boolean fromUser) {
        MutePlayer mutePlayer = this.player;
        // Only user drags seek. ProgressUpdater's setProgress calls arrive with fromUser false, so
        // playback updates never trigger a seek back into the player.
        if (fromUser) {
            mutePlayer.mediaPlayer.seekTo(n);
            MutePlayView mutePlayView = mutePlayer.view;
            String string = TimeFormatter.format(n);
            ((MuteActivity) mutePlayView).startTimeMute.setText(string);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
