package selector;

import android.view.View;

import java.util.ArrayList;

import app.playlist.PlaylistManager;

import model.AudioFile;

import selection.SelectionEvent;

/**
 * Removes an audio from the selected audios.
 */
public final class RemoveSelectedClickListener implements View.OnClickListener{
    public final AudioFile audio;

    public RemoveSelectedClickListener(AudioFile audio){
        this.audio = audio;
    }

    @Override
    public void onClick(View view){
        PlaylistManager playlistManager = PlaylistManager.getInstance();
        ArrayList<AudioFile> items = playlistManager.items;
        if (items != null) {
            items.remove(audio);
        }
        // Unticked too, so the picker list shows it free and a later tap adds it again.
        audio.selected = false;
        new SelectionEvent(false).send();
    }
}
