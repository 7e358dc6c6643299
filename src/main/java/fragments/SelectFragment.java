/*
 * Shows the audio picker list. On view creation it reads the mode from the FROM argument, builds a
 * selection controller and adapter, starts a background MediaStore query and registers on the
 * event bus. The query runs on BackgroundTask's executor, and its result is posted to the main
 * thread and put into the adapter. Selection events redraw the list. Pausing stops any preview the
 * controller is playing, and destroying the view unregisters from the bus.
 */
package fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import background.BackgroundTask;
import bus.EventBusHelper;
import controllers.SelectionController;
import mediaquery.AudioFiles;
import model.AudioFile;
import selection.SelectionEvent;
import selector.SelectAudioAdapter;

/** The audio picker page: the device's audio files from the MediaStore. */
public final class SelectFragment extends Fragment {
    /**
     * Static, so it holds the mode of the most recently created picker view and is shared by all
     * instances.
     */
    public static int currentMode;

    public SelectionController controller;
    public SelectAudioAdapter audioAdapter;
    public RecyclerView listView;

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_audio, container, false);
        // Missing arguments and a missing FROM key both give mode 0.
        int mode = getArguments() == null ? 0 : getArguments().getInt("FROM", 0);
        currentMode = mode;
        controller = new SelectionController(this, mode);
        audioAdapter = new SelectAudioAdapter(requireContext(), new SelectFragmentListener(this));
        listView = view.findViewById(R.id.select_list_view);
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listView.setAdapter(audioAdapter);
        loadAudios();
        // Paired with the unregister in onDestroyView, so each created view registers once and
        // unregisters once.
        EventBusHelper.register(this);
        return view;
    }

    /**
     * Delivered on the main thread, so the adapter may be notified directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionEvent(SelectionEvent event) {
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    public void loadAudios() {
        final Handler handler = new Handler(Looper.getMainLooper());
        BackgroundTask.EXECUTOR.execute(() -> {
            // The four accepted MIME types; the same list is passed for both arguments.
            ArrayList<String> mimes = new ArrayList<>(Arrays.asList("audio/mpeg", "audio/aac", "audio/x-wav", "audio/mp4"));
            final List<AudioFile> audios = AudioFiles.queryAudioFiles(mimes, mimes);
            // The handler is bound to the main looper, so the adapter's list is replaced and
            // redrawn on the UI thread.
            handler.post(() -> {
                if (audioAdapter != null) {
                    audioAdapter.audios = audios;
                    audioAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    @Override
    public void onPause() {
        // Stops only a preview that is playing, so leaving the page does not leave audio running.
        if (controller != null && controller.playingAudio != null) {
            controller.stopPlaying(controller.playingAudio);
        }
        super.onPause();
    }
}
