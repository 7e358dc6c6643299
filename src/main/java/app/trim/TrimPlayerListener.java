/*
 * Routes AudioPlayer callbacks to a TrimController: error and completion both reset the file
 * state, free the player and refresh the playing view, while preparation starts playback.
 */
package app.trim;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

public final class TrimPlayerListener implements AudioPlayer.PlayerCallback {
    public final TrimController controller;

    public TrimPlayerListener(TrimController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError2() {
        TrimController tc = controller;
        tc.markReady(tc.audioFile);
        tc.returningFromEditor = false;
        ((TrimAdvancedActivity) tc.host).updatePlayingView();
    }

    @Override
    public final void onComplete() {
        TrimController tc = controller;
        tc.markReady(tc.audioFile);
        TrimController tc2 = controller;
        tc2.returningFromEditor = false;
        ((TrimAdvancedActivity) tc2.host).updatePlayingView();
    }

    @Override
    public final void onPrepared() {
        // Needs controller.audioPlayer to be set at this point; markReady clears that field after
        // an error or a completion.
        controller.audioPlayer.play();
    }
}
