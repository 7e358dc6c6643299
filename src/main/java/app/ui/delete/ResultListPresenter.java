/*
 * This links a FolderScanTask for a root path to the audio list screen. The callback built here
 * switches the activity between its loading, list and empty layouts as the scan starts, fails or
 * finishes. The view passed in must be an AudioListActivity, because every callback casts it.
 */
package app.ui.delete;

import android.text.TextUtils;

import app.audiolist.adapter.AudioListAdapter;
import app.audiolist.AudioListActivity;
import app.audiolist.ResultListView;
import app.tasks.FolderScanTask;
import background.BackgroundTask;
import model.AudioFile;

import java.util.ArrayList;
import java.util.List;

public final class ResultListPresenter {
    public final ResultListView view;
    public final FolderScanTask loader;

    public ResultListPresenter(ResultListView view, String rootPath) {
        BackgroundTask.ListLoadCallback callback = new BackgroundTask.ListLoadCallback() {
            @Override
            public void onLoadError() {
                AudioListActivity activity = (AudioListActivity) view;
                // A failed scan shows only the empty layout, the same as finding no files.
                activity.recyclerView.setVisibility(8);
                activity.loadingLayout.setVisibility(8);
                activity.emptyLayout.setVisibility(0);
            }

            @Override
            public void onLoadSuccess(Object result) {
                // A null or empty result is replaced by a new list. A non-empty result list is
                // changed in place by the steps below.
                List audioFiles = (List) result;
                if (audioFiles == null || audioFiles.size() <= 0) {
                    audioFiles = new ArrayList();
                }
                AudioListActivity activity = (AudioListActivity) view;
                activity.recyclerView.setVisibility(0);
                activity.loadingLayout.setVisibility(8);
                // Empty entry at the top of the list
                audioFiles.add(0, new AudioFile());
                AudioListAdapter adapter = activity.adapter;
                // The adapter gets this same list object, so the removal below also changes what
                // the adapter holds.
                adapter.items = audioFiles;
                adapter.notifyDataSetChanged();
                // This removes only the first entry whose five text fields are empty and whose
                // duration is 0, then stops. The search starts at index 0, where the inserted
                // entry sits. For example, three scanned files become four, then drop back to
                // three if that entry matches.
                for (int i = 0; i < audioFiles.size(); i++) {
                    AudioFile file = (AudioFile) audioFiles.get(i);
                    if (TextUtils.isEmpty(file.title) && TextUtils.isEmpty(file.path)
                            && TextUtils.isEmpty(file.artist) && TextUtils.isEmpty(file.album)
                            && TextUtils.isEmpty(file.genre) && file.duration == 0) {
                        audioFiles.remove(i);
                        break;
                    }
                }
                // For example, an empty scan gives a one-entry list. Once that blank entry is
                // removed the list is empty, so the save view hides and the empty layout shows.
                if (audioFiles.isEmpty()) {
                    activity.saveView.setVisibility(8);
                    activity.emptyLayout.setVisibility(0);
                } else {
                    activity.saveView.setVisibility(0);
                    activity.emptyLayout.setVisibility(8);
                }
            }

            @Override
            public void onLoadStart() {
                AudioListActivity activity = (AudioListActivity) view;
                activity.recyclerView.setVisibility(8);
                // While loading, both the list and the empty layout are hidden, so only the
                // loading layout is shown.
                activity.loadingLayout.setVisibility(0);
                activity.emptyLayout.setVisibility(8);
            }
        };

        this.view = view;
        this.loader = new FolderScanTask(rootPath);
        this.loader.callback = callback;
    }
}
