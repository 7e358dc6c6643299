/*
 * Tests the My Creations menu and the list screen that each of its tiles opens. A test writes a
 * file into the folder AudioPath gives for a tool code, opens the screen, waits for the
 * RecyclerView to load and reads its rows through row(). One test walks every tile, one checks a
 * file with no extension and a subfolder, and one plays a row, deletes it through a confirmation
 * and the system's request, and then deletes all.
 */
package selectlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import storage.AudioPath;
import testutil.Device;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** My Creations: a tile per tool opens the list of that tool's saved files; play and delete there. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    @Test
    public void eachTileListsTheFilesItsToolSaved() throws Exception {
        // Each entry pairs a menu tile's view id with the screen it must start and the code that
        // picks that screen's folder in AudioPath.getSaveDirectory.
        Object[][] tiles = {{R.id.txtMycreation, TrimFragment.class, 10002}, {R.id.merge_audio_layout, MergeFragment.class, 10003},
                {R.id.audio_converter_layout, ConvertFragment.class, 10004}, {R.id.video_to_audio_layout, VideoFragment.class, 10005},
                {R.id.mic_layout, MixFragment.class, 10006}, {R.id.compress_audio_layout, CompressFragment.class, 10007},
                {R.id.tag_editor_layout, TagFragment.class, 10008}, {R.id.split_audio_layout, SplitFragment.class, 10009},
                {R.id.reverse_audio_layout, ReverseFragment.class, 10010}, {R.id.speed_editor_layout, SpeedFragment.class, 10011},
                {R.id.remove_part_layout, RemoveFragment.class, 10012}, {R.id.mute_part_layout, MuteFragment.class, 10013},
                {R.id.volume_booster_layout, VolumeFragment.class, 10014}, {R.id.btn_voiceChange, VoiceChangeFragment.class, 30001},
                {R.id.btn_nameRingtone, NameRingtoneBaseActivityCreation.class, 30000001}};
        // One menu serves all the tiles; getNextStartedActivity takes each intent off the queue,
        // so every pass sees only the intent from its own click.
        MyCreationActivity menu = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        for (Object[] tile : tiles) {
            int code = (Integer) tile[2];
            // the tag editor saves into an "Audio" folder inside its own; the remove list reads one too
            String folder = AudioPath.getSaveDirectory(code) + (code == 10008 || code == 10012 ? "/Audio" : "");
            // The file is written before the click, so the list finds it on its first load; for
            // code 10008 it goes into getSaveDirectory(10008) + "/Audio", for 10002 straight into
            // getSaveDirectory(10002).
            Device.tone(new File(folder, "saved" + code + ".mp3"), 1);
            menu.findViewById((Integer) tile[0]).performClick();
            // The click's posted work runs first; without it the started intent may not be
            // recorded yet.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            // The screen is built from the very intent the menu started, so whatever extras the
            // tile set reach it.
            Activity list = Robolectric.buildActivity((Class<? extends Activity>) tile[1], next).setup().get();
            RecyclerView rows = list.findViewById(R.id.audio_list_view);
            // Rows load off the main thread, so the count is polled; exactly one row shows the
            // list holds only the file written on this pass.
            Device.await(() -> rows.getAdapter().getItemCount() == 1, 10);
            // The title is the file name without ".mp3", so for code 10002 it reads saved10002.
            assertEquals("saved" + code, ((TextView) row(rows, 0).findViewById(R.id.title_view)).getText().toString());
        }
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView only makes child views once it is measured and laid out; a 1000 by 2000
        // layout leaves room for the first rows, and getChildAt gives null past the last one laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void aFileWithoutExtensionIsListedOnceAndASubfolderPassedOver() throws Exception {
        File folder = new File(AudioPath.getSaveDirectory(10002));
        Device.tone(new File(folder, "a.mp3"), 1);
        File plain = new File(folder, "ringtone");
        // The file is written as b.mp3 and renamed, so "ringtone" holds audio but has no
        // extension; the assert makes sure the rename took place.
        assertTrue(Device.tone(new File(folder, "b.mp3"), 1).renameTo(plain));
        Device.known(plain);
        File drafts = new File(folder, "drafts");
        assertTrue(drafts.mkdirs());
        // Asking MediaMetadataRetriever about the drafts folder throws, as it does on a device, so
        // the list has to skip it and not fail.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(drafts.getPath()), new IllegalArgumentException("a folder"));
        TrimFragment screen = Robolectric.buildActivity(TrimFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), TrimFragment.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.audio_list_view);
        Device.await(() -> list.getAdapter().getItemCount() > 0, 10);
        // Two rows: a.mp3 and ringtone, each shown once, and no row for drafts.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void listsTheSavedFilesPlaysAndDeletes() throws Exception {
        // The provider answers the delete request that removing a file asks for.
        MediaRows.install();
        File folder = new File(AudioPath.getSaveDirectory(10002));
        Device.tone(new File(folder, "a.mp3"), 1);
        Device.tone(new File(folder, "b.mp3"), 2);
        Device.tone(new File(folder, "c.mp3"), 1);
        TrimFragment screen = Robolectric.buildActivity(TrimFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), TrimFragment.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.audio_list_view);
        // Three files and three rows; the test waits until all three are in the adapter before
        // tapping anything.
        Device.await(() -> list.getAdapter().getItemCount() == 3, 10);
        assertEquals("Trim Audios", ((TextView) screen.findViewById(R.id.title_view)).getText().toString());

        // play a row
        row(list, 0).findViewById(R.id.play_view).performClick();
        ShadowLooper.idleMainLooper();
        // A tap on play_view makes the adapter hold a player that is playing.
        assertTrue(screen.adapter.player.player.isPlaying());
        row(list, 0).findViewById(R.id.play_view).performClick();
        assertEquals(null, screen.adapter.player);
        // A second tap on the same row clears the player and sets the item's state to 1.
        assertEquals(1, screen.adapter.getItem(0).state);

        // delete one: the menu, the confirmation, then the system's request, which the user allows
        String first = screen.adapter.getItem(0).path;
        row(list, 0).findViewById(R.id.more_view).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rlDelete).performClick();
        // Confirming starts the system's request; the main looper is then idled so the screen can
        // launch that intent sender.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_view_delete).performClick();
        ShadowLooper.idleMainLooper();
        // The request code is read back so the result can be sent to the same request.
        int request = shadowOf(screen).getLastIntentSenderRequest().requestCode;
        // The test deletes the file itself, as the system would if the user allows it, before
        // RESULT_OK is delivered.
        assertTrue(new File(first).delete());
        shadowOf(screen).callOnActivityResult(request, Activity.RESULT_OK, null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Neither of the two rows left has the deleted path.
        assertFalse(screen.adapter.getItem(0).path.equals(first) || screen.adapter.getItem(1).path.equals(first));

        // delete all, after the confirmation
        screen.findViewById(R.id.save_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok_view_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        // The folder is still there but has no files in it, so each file was deleted from disk and
        // not just taken off the list.
        assertEquals(0, folder.listFiles().length);
        // The confirmation dialog has been dismissed.
        assertFalse(confirm.isShowing());
    }
}
