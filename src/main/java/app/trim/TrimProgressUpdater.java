/*
 * Runs on the main thread for each trim player position. It either advances the seek bar and time
 * label, or ends playback once the range end is reached.
 */
package app.trim;

import time.TimeFormatter;

import state.AppState;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

import trimview.TrimHost;

import kotlin.jvm.internal.Intrinsics;

public final class TrimProgressUpdater
        implements Runnable {
    public final int position;
    public final TrimPlayer owner;

    public TrimProgressUpdater(int n, TrimPlayer trimPlayer) {
        this.position = n;
        this.owner = trimPlayer;
    }

    @Override
    public final void run() {
        int n = this.position;
        TrimPlayer trimPlayer = this.owner;
        Intrinsics.checkNotNullParameter(trimPlayer, "this$0");
        int startMs = trimPlayer.startMs;
        // offset is relative to the range start, so the test offset >= endMs - startMs equals
        // position >= endMs. Example: with startMs 2000 and endMs 5000, position 3500 gives offset
        // 1500 and the bar moves to 1500. Position 5000 gives offset 3000, so playback stops and
        // the player is released.
        int offset = n - startMs;
        // stop once playback passes the end of the trimmed range
        if (offset >= trimPlayer.endMs - startMs) {
            AppState.playing = false;
            trimPlayer.mediaPlayer.pause();
            trimPlayer.mediaPlayer.release();
            ((TrimAdvancedActivity) trimPlayer.view).showPlayAudioButton();
        } else {
            ((TrimAdvancedActivity) trimPlayer.view).playSeekBar.setProgress(offset);
            // The label shows the absolute position n, while the bar above shows the offset.
            TrimHost trimHost = trimPlayer.view;
            String string = TimeFormatter.format(n);
            ((TrimAdvancedActivity) trimHost).startTimeView.setText(string);
        }
    }
}
