/*
 * Lists the device's videos from the MediaStore. On view creation it builds a controller from the
 * FROM argument, then an adapter with an empty list and a play listener, and calls loadVideos.
 * loadVideos runs queryVideos on BackgroundTask's executor and posts the result to the main
 * thread. There the result replaces the adapter's list, and refresh redraws it. queryVideos reads
 * path, title, duration and size for each row and drops rows with no path or a size of zero or
 * less.
 */
package fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import java.util.ArrayList;
import java.util.List;

import background.BackgroundTask;
import controllers.VideoSelectController;
import model.VideoItem;
import selector.VideoListAdapter;

/** The video picker page: the device's videos from the MediaStore, newest first. */
public final class VideoListFragment extends Fragment {
    public VideoSelectController controller;
    public VideoListAdapter videoAdapter;
    public RecyclerView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_audio, container, false);
        int code = getArguments() == null ? 0 : getArguments().getInt("FROM", 0);
        controller = new VideoSelectController(this, code);
        videoAdapter = new VideoListAdapter(requireContext(), new VideoListFragmentHost(this));
        videoAdapter.listener = new VideoListFragmentListener(this);
        // Starts empty so the list can draw before the background query returns.
        videoAdapter.videos = new ArrayList<>();
        listView = view.findViewById(R.id.select_list_view);
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listView.setAdapter(videoAdapter);
        loadVideos();
        return view;
    }

    public void refresh() {
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    public void loadVideos() {
        final Handler handler = new Handler(Looper.getMainLooper());
        BackgroundTask.EXECUTOR.execute(() -> {
            final List<VideoItem> videos = queryVideos();
            // Posted to the main looper because the adapter must be changed on the UI thread.
            handler.post(() -> {
                if (videoAdapter != null) {
                    videoAdapter.videos = videos;
                    refresh();
                }
            });
        });
    }

    /**
     * Static and independent of the fragment, so it can run off the main thread. Any exception
     * during the query yields an empty or partial list instead of failing.
     */
    public static List<VideoItem> queryVideos() {
        List<VideoItem> videos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        // try-with-resources closes the cursor even when reading throws. A null cursor just ends
        // the loop.
        try (Cursor cursor = MusicEditorApplication.getAppContext().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                // Column indexes follow the order of the columns array: 0 DATA, 1 TITLE, 2
                // DURATION, 3 SIZE.
                item.path = cursor.getString(0);
                item.title = cursor.getString(1);
                item.duration = cursor.getInt(2);
                item.size = cursor.getLong(3);
                if (item.path != null && item.size > 0) {
                    // Inserting at index 0 reverses the row order the store returns (no sort order
                    // is passed). Rows A, B, C become C, B, A.
                    videos.add(0, item);
                }
            }
        } catch (Exception e) {
            // no readable video store: empty list
        }
        // Empty when the store has no videos or the query fails.
        return videos;
    }
}
