/*
 * Handles a result row's play and menu taps, and serves as the callback for each player it starts,
 * so preparation, completion and errors all come back here. Only one file plays at a time, because
 * every play tap first releases the adapter's current player.
 */
package app.items;

import android.view.View;

import app.audiolist.AudioListActivity;
import app.audiolist.adapter.AudioListAdapter;
import app.player.AudioPlayer;
import model.AudioFile;
import songmenu.SongMenuPopup;

/** Row actions of a result list: play/pause one file at a time, open the row menu. */
public final class AudioItemListener implements AudioPlayer.PlayerCallback {
    public final AudioListActivity activity;

    public AudioItemListener(AudioListActivity activity) {
        this.activity = activity;
    }

    public void onPlayClick(int position) {
        AudioListAdapter adapter = activity.adapter;
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        AudioFile audio = adapter.getItem(position);
        // Checked before releasePlayer, which clears playingItem. Tapping the playing row
        // therefore only stops it, while tapping row 1 as row 0 plays stops row 0 and starts row
        // 1.
        boolean wasPlaying = audio == adapter.playingItem;
        adapter.releasePlayer(adapter.player);
        if (wasPlaying) {
            return;
        }
        AudioPlayer player = new AudioPlayer();
        player.path = audio.path;
        player.callback = this;
        adapter.player = player;
        adapter.playingItem = audio;
        audio.state = 2;
        adapter.notifyItemsChanged();
        // Playback starts in onPrepared, once preparing ends.
        player.prepare();
    }

    public void onMoreClick(View anchor, int position) {
        AudioListAdapter adapter = activity.adapter;
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        SongMenuPopup popup = new SongMenuPopup(activity, position, adapter.getItem(position), View.VISIBLE, adapter, adapter.mediaLauncher);
        popup.popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPrepared() {
        AudioPlayer player = activity.adapter.player;
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onComplete() {
        activity.adapter.releasePlayer(activity.adapter.player);
    }

    @Override
    public void onError2() {
        activity.adapter.releasePlayer(activity.adapter.player);
    }
}
