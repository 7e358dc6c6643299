/*
 * Finishes a one-file delete after the request returns RESULT_OK, removing from the shared list
 * the row at the position saved in DeleteState.requestCode.
 */
package app.media;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.audiolist.AudioListActivity;
import app.audiolist.adapter.AudioListAdapter;
import app.ui.delete.DeleteState;

/** Answer to a one-file delete request: on consent, drop its row. */
public final class MediaLauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final AudioListActivity activity;

    public MediaLauncherCallback(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        AudioListAdapter adapter = activity.adapter;
        int position = DeleteState.requestCode;
        // The saved position is checked again because the list may have changed while the request
        // was open; an out-of-range value removes nothing.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            // Playback stops first so the removed row is not left as playingItem.
            adapter.releasePlayer(adapter.player);
            AudioListAdapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemsChanged();
        }
    }
}
