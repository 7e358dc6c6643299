/*
 * Plays the tapped audio as the controller's only playing audio. The previous audio is stopped
 * through stopPlaying, the tapped one becomes playingAudio with state 2 and the list is refreshed,
 * and then a fresh AudioPlayer is prepared on its path.
 */
package selector;

import android.view.View;

import fragments.SelectFragment;
import fragments.SelectFragmentListener;

import model.AudioFile;

import app.player.AudioPlayer;

import controllers.PlaybackCallback;
import controllers.SelectionController;

/**
 * Starts playing the tapped audio, stopping the one playing before.
 */
public final class SingleSelectClickListener implements View.OnClickListener{
    public final SelectAudioAdapter.AudioViewHolder holder;
    public final AudioFile audio;

    public SingleSelectClickListener(SelectAudioAdapter.AudioViewHolder holder, AudioFile audio){
        this.holder = holder;
        this.audio = audio;
    }

    @Override
    public void onClick(View view){
        SelectAudioAdapter.AudioViewHolder holder=this.holder;
        AudioFile audio=this.audio;
        // The adapter's listener must be a SelectFragmentListener. It leads to the controller that
        // holds the shared player.
        SelectFragmentListener fragmentListener=((SelectFragmentListener)holder.getAdapter().listener);
        SelectionController controller=fragmentListener.fragment.controller;
        if (audio != null) {
            AudioFile playingAudio = controller.playingAudio;
            if (playingAudio != null) {
                controller.stopPlaying(playingAudio);
            }
            controller.playingAudio = audio;
            audio.state = 2;
            ((SelectFragment) controller.host).audioAdapter.notifyDataSetChanged();
            AudioPlayer player = controller.player;
            if (player != null) {
                // Released and cleared before the replacement is assigned, so the controller holds
                // one player at a time.
                player.release();
                controller.player = null;
            }
            AudioPlayer newPlayer = new AudioPlayer();
            controller.player = newPlayer;
            newPlayer.path = audio.path;
            newPlayer.callback = new PlaybackCallback(controller);
            newPlayer.prepare();
        }
    }
}
