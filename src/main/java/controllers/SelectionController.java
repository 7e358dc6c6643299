/*
 * Keeps the picker's mode, host fragment and the audio being previewed.
 */
package controllers;

import app.player.AudioPlayer;
import fragments.SelectFragment;
import model.AudioFile;

/** Mode and preview playback of the audio picker. */
public final class SelectionController {
    public int mode;
    public Object host;
    public AudioFile playingAudio;
    public AudioPlayer player;

    public SelectionController(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    /**
     * Releases the player, marks the audio with state 1, clears playingAudio only when it is this
     * audio, and redraws the list. host must be a SelectFragment or the cast throws.
     */
    public void stopPlaying(AudioFile audio) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (audio != null) {
            audio.state = 1;
        }
        if (audio == playingAudio) {
            playingAudio = null;
        }
        SelectFragment fragment = (SelectFragment) host;
        if (fragment.audioAdapter != null) {
            fragment.audioAdapter.notifyDataSetChanged();
        }
    }
}
