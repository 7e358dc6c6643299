/*
 * Tests the picker SelectActivity, opened with a tool code in the "FROM" extra over MediaRows
 * holding the rows added in setUp. list() waits for the expected row count and lays the list out,
 * row() idles the looper and lays it out again so the latest binding shows, and title() reads a
 * laid-out row. Together they check the order of rows, which screen or event a pick leads to,
 * ticking several rows for merge and mix, and preview playback.
 */
package selectlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.merge.MergeActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;

import convertevent.ConvertAudioEvent;

import java.io.File;
import java.util.ArrayList;

import model.AudioFile;
import model.VideoItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.Device;

/** The picker: the device's audio (or video) for a tool code, and what a pick does. */
@RunWith(RobolectricTestRunner.class)
public class SelectScreenTest {
    /**
     * A Music folder in the app's files dir; every tone and video the tests create is written
     * there.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        // The provider comes first, since add() inserts through the resolver.
        MediaRows.install();
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Music");
        MediaRows.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Device.tone(new File(dir, "one.mp3"), 1), "one", 1000);
        // Two audio rows: one.mp3 with duration 1000 and two.wav with duration 2000.
        MediaRows.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Device.tone(new File(dir, "two.wav"), 2), "two", 2000);
    }

    private SelectActivity open(int code) {
        // The picker reads the tool code from the "FROM" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("FROM", code);
        return Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
    }

    /** The list once loaded, laid out so its rows can be tapped. */
    private static RecyclerView list(SelectActivity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.select_list_view);
        // Loading is asynchronous, so the adapter count is polled up to the expected number of
        // rows before layout.
        Device.await(() -> list.getAdapter().getItemCount() == rows, 10);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter changes, such as a new tick, bind before the relayout.
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private static String title(RecyclerView list, int row) {
        // This reads getChildAt without a layout, so list() or row() must already have laid the
        // list out.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title_view)).getText().toString();
    }

    @Test
    public void listsTheDeviceAudioAndAPickOpensTheTool() throws Exception {
        SelectActivity select = open(10002);
        RecyclerView list = list(select, 2);
        // "two" was added second but is listed first.
        assertEquals("two", title(list, 0));
        assertEquals("one", title(list, 1));
        // The second child is the one.mp3 row.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(TrimAdvancedActivity.class.getName(), next.getComponent().getClassName());
        // The started tool gets the picked row as an AudioFile under "AUDIO", its path taken from
        // the row's _data.
        assertEquals(new File(dir, "one.mp3").getPath(), ((AudioFile) next.getSerializableExtra("AUDIO")).path);
    }

    /**
     * Subscriber methods must be public for EventBus to find them; got keeps the audio of the last
     * ConvertAudioEvent.
     */
    public static class Tool {
        AudioFile got;

        @Subscribe
        public void onAudio(ConvertAudioEvent event) {
            got = event.audio;
        }
    }

    @Test
    public void aRepickHandsTheAudioBackAndCloses() throws Exception {
        Tool tool = new Tool();
        EventBus.getDefault().register(tool);
        // With code 20004 the pick goes back through EventBus and no screen is started.
        SelectActivity select = open(20004);
        list(select, 2).getChildAt(0).performClick();
        // The picker finishes once the event is posted.
        Device.await(select::isFinishing, 5);
        // The tool is unregistered before the assert, so it stays off the default bus even when
        // the check fails.
        EventBus.getDefault().unregister(tool);
        // Row 0 is "two", as the list shows it first.
        assertEquals("two", tool.got.title);
    }

    @Test
    public void aVideoPickOpensVideoToAudio() throws Exception {
        // A real one-second 64 by 64 test clip is made so it can be read as a video file.
        File video = Device.ffmpegSource(new File(dir, "clip.mp4"), "testsrc=duration=1:size=64x64:rate=5", 1000);
        // The row goes into the video table, since its Uri path has "/video/".
        MediaRows.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "clip", 1000);
        SelectActivity select = open(10005);
        // Code 10005 lists the video rows only, so one row is expected.
        list(select, 1).getChildAt(0).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), next.getComponent().getClassName());
        // The pick reaches VideoToAudioActivity as a VideoItem under "VIDEO".
        assertEquals(video.getPath(), ((VideoItem) next.getSerializableExtra("VIDEO")).path);
    }

    @Test
    public void mergeTicksTwoAndSaveOpensMergeWithThem() throws Exception {
        SelectActivity select = open(10003);
        RecyclerView list = list(select, 2);
        row(list, 0).performClick();
        row(list, 1).performClick();
        ShadowLooper.idleMainLooper();
        // For code 10003 a tap ticks a row, and save_view is visible once rows are ticked.
        assertEquals(View.VISIBLE, select.findViewById(R.id.save_view).getVisibility());
        select.findViewById(R.id.save_view).performClick();
        // Save starts the merge screen and finishes the picker.
        Device.await(select::isFinishing, 5);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MergeActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<?> picked = (ArrayList<?>) next.getSerializableExtra("AUDIO_LIST");
        assertEquals(2, picked.size());
        // The second row tapped, "one", comes second in AUDIO_LIST.
        assertEquals("one", ((AudioFile) picked.get(1)).title);
    }

    @Test
    public void previewPlaysAndStops() throws Exception {
        RecyclerView list = list(open(10002), 2);
        row(list, 0).findViewById(R.id.play_view).performClick();
        ShadowLooper.idleMainLooper();
        AudioFile audio = ((selector.SelectAudioAdapter) list.getAdapter()).audios.get(0);
        // While the preview plays the row's state is 2 and its playing_view shows.
        assertEquals(2, audio.state);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.playing_view).getVisibility());
        // The player lives in the pager's first fragment controller, reached through the activity
        // behind the list.
        fragments.SelectFragment page = (fragments.SelectFragment) ((SelectActivity) list.getContext()).pagerAdapter.fragments.get(0);
        assertTrue(page.controller.player.player.isPlaying());
        row(list, 0).findViewById(R.id.playing_view).performClick();
        // A tap on playing_view stops it: state goes back to 1 and the controller's player is
        // cleared.
        assertEquals(1, audio.state);
        assertNull(page.controller.player);
    }

    @Test
    public void mixTakesTwoAtMostAndSavesOnlyWithTwo() throws Exception {
        // A third row lets the test tap past the mix limit.
        MediaRows.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Device.tone(new File(dir, "three.mp3"), 1), "three", 1000);
        SelectActivity select = open(10006);
        RecyclerView list = list(select, 3);
        row(list, 0).performClick();
        row(list, 1).performClick();
        ShadowLooper.idleMainLooper();
        // The counter shows how many rows are ticked.
        assertEquals("Next (2)", ((TextView) select.findViewById(R.id.selected_number_view)).getText().toString());
        row(list, 2).performClick();
        // A third tick is refused with a toast.
        assertEquals(select.getString(R.string.select_mix_maximum_two_audio), ShadowToast.getTextOfLatestToast());
        RecyclerView picked = select.findViewById(R.id.selected_list_view);
        row(picked, 0).findViewById(R.id.remove_view).performClick();
        ShadowLooper.idleMainLooper();
        // Removing a pick from the selected list also unticks its row in the main list.
        assertFalse(((selector.SelectAudioAdapter) list.getAdapter()).audios.get(0).selected);
        assertEquals("Next (1)", ((TextView) select.findViewById(R.id.selected_number_view)).getText().toString());
        select.findViewById(R.id.save_view).performClick();
        // Saving with only one pick shows a toast, starts nothing and keeps the picker open.
        assertEquals(select.getString(R.string.select_merge_requires_two_audio), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());
        assertFalse(select.isFinishing());
    }
}
