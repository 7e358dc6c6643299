package controllers;

import app.player.AudioPlayer;

/** Starts the picker's preview once prepared and resets the row when it ends or fails. */
public final class PlaybackCallback implements AudioPlayer.PlayerCallback {
    public final SelectionController controller;

    public PlaybackCallback(SelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPrepared() {
        if (controller.player != null) {
            controller.player.play();
        }
    }

    @Override
    public void onComplete() {
        controller.stopPlaying(controller.playingAudio);
    }

    @Override
    public void onError2() {
        controller.stopPlaying(controller.playingAudio);
    }
}
