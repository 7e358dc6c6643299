/*
 * Checks that Merge joins the listed files in the list's current order: a 4 s tone and 3 s of
 * silence are listed, the first row is moved down with the row menu, and the joined file is saved.
 * Loudness measured at both ends then shows that the silence came first. The result is handed to
 * Edit audio with selectconstants 10003.
 */
package tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.merge.MergeActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import java.io.File;
import java.util.ArrayList;

import model.AudioFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import storage.AudioPath;
import testutil.Device;

/** Merge: the listed files, in the list's order, are joined and handed to Edit audio. */
@RunWith(RobolectricTestRunner.class)
public class MergeToolTest {

    @Test
    public void mergesInTheListedOrderIntoEditAudio() throws Exception {
        File dir = MusicEditorApplication.getAppContext().getExternalFilesDir(null);
        File tone = Device.tone(new File(dir, "tone.mp3"), 4);
        // aevalsrc=0 gives a constant zero signal, 3 s of silence.
        File quiet = Device.ffmpegSource(new File(dir, "quiet.mp3"), "aevalsrc=0:d=3", 3000);
        ArrayList<AudioFile> list = new ArrayList<>();
        list.add(TrimToolTest.picked(tone, "tone"));
        list.add(TrimToolTest.picked(quiet, "quiet"));
        Intent intent = new Intent(MusicEditorApplication.getAppContext(), MergeActivity.class).putExtra("AUDIO_LIST", list);
        MergeActivity activity = Robolectric.buildActivity(MergeActivity.class, intent).setup().get();

        // Holds the from and to positions of the last move the adapter reports.
        int[] moved = {-1, -1};
        activity.mergeListView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                moved[0] = from;
                moved[1] = to;
            }
        });
        // Opens the first row's menu; Down moves it from position 0 to 1, so the silence now
        // leads.
        activity.mergeListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.merge_item_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDown).performClick();
        assertArrayEquals(new int[]{0, 1}, moved);
        activity.findViewById(R.id.save_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_view)).setText("joined");
        dialog.findViewById(R.id.ok_view).performClick();

        Device.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        // 10003 tells Edit audio that the file came from Merge.
        assertEquals(10003, next.getIntExtra("selectconstants", 0));
        assertEquals("joined", ((AudioFile) next.getSerializableExtra("AUDIO")).title);
        File out = new File(AudioPath.getTempDir(), "finalMargedSaveTemp.mp3");
        // 4 s plus 3 s joined gives 7 s, within 0.3.
        assertEquals(7.0, Device.duration(out), 0.3);
        // 0.5 to 2.5 s lies inside the silence; 4 to 6 s lies inside the tone, confirming the
        // swapped order.
        assertTrue(Device.meanVolume(out, 0.5, 2) < -60);
        assertTrue(Device.meanVolume(out, 4, 2) > -40);
    }
}
