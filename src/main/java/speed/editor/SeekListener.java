/*
 * Lets the user scrub the playback bar, which togglePlayback sets up with the audio duration as
 * its maximum: a drag seeks the controller's player to the bar value and shows that value as the
 * start time.
 */
package speed.editor;

import android.widget.SeekBar;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

import host.SpeedHost;

import time.TimeFormatter;

final public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackController controller;
    public SeekListener(PlaybackController playbackController) {
        this.controller = playbackController;
    }
    @Override public final void onProgressChanged(final SeekBar seekBar, final int seek, final boolean fromUser) {
        PlaybackController playbackController = this.controller;
        // Changes made by code rather than the user fall through without seeking, so moving the
        // bar's position from code does not move playback.
        if (fromUser) {
            playbackController.player.seekTo(seek);
            SpeedHost speedHost = playbackController.view;
            ((SpeedActivity) speedHost).startTimeView.setText(TimeFormatter.format(seek));
            return;
        }
        playbackController.getClass();
    }

    @Override public final  void onStartTrackingTouch(final SeekBar seekBar) {

    }
    @Override public final void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
