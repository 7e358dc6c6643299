/*
 * Posted to the main thread for each position the mute player reports, it moves the play seek bar
 * and the current-time label to that position.
 */
package app.mute;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;

import muteview.MutePlayView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater
        implements Runnable {
    public final MutePlayer player;
    public final int progress;

    public ProgressUpdater(MutePlayer player, int progress) {
        this.player = player;
        this.progress = progress;
    }

    @Override
    public final void run() {
        MutePlayer player = this.player;
        int i = this.progress;
        Intrinsics.checkNotNullParameter(player, "this$0");
        ((MuteActivity) player.view).seekbarPlayMute.setProgress(i);
        MutePlayView mutePlayView = player.view;
        String string = TimeFormatter.format(i);
        ((MuteActivity) mutePlayView).startTimeMute.setText(string);
    }
}
