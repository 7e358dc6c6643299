/*
 * A real 3 s tone file gives the player media to play, and the compress screen serves as the host
 * tool.
 */
package selectlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.player.dialog.AudioPlayDialog;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress.CompressActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import model.AudioFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testutil.Device;

/** The audio play dialog a tool screen opens: it plays the file, and its button pauses and resumes, a tap
 * outside closes it. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayDialogTest {

    @Test
    public void playsAndThePlayButtonPausesAndResumes() throws Exception {
        File file = Device.tone(new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3"), 3);
        AudioFile audio = new AudioFile("test", 3000, "mp3", "1", "audio/mpeg", file.getPath(), file.length(), "song");
        // The tool reads its file from the AUDIO extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class).putExtra("AUDIO", audio);
        CompressActivity tool = Robolectric.buildActivity(CompressActivity.class, intent).setup().get();
        tool.findViewById(R.id.play_view).performClick();
        // Lets the click's posted work run so the dialog is shown.
        ShadowLooper.idleMainLooper();

        AudioPlayDialog dialog = (AudioPlayDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("song", ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        // The 3 s length must show as 00:03.
        assertEquals("00:03", ((TextView) dialog.findViewById(R.id.end_time_view)).getText().toString());
        assertTrue(dialog.presenter.mediaController.isPlaying());
        // Advances the looper clock by one second so the progress updates fire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Polls until the seek bar reaches 1000, giving up after the limit.
        Device.await(() -> dialog.playSeekBar.getProgress() >= 1000, 5);
        // One second in, the start time must read 00:01.
        assertEquals("00:01", ((TextView) dialog.findViewById(R.id.start_time_view)).getText().toString());
        dialog.findViewById(R.id.play_pause_view).performClick();
        assertFalse(dialog.presenter.mediaController.isPlaying());
        dialog.findViewById(R.id.play_pause_view).performClick();
        assertTrue(dialog.presenter.mediaController.isPlaying());
        dialog.findViewById(R.id.root_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Dismissing must also drop the player reference.
        assertNull(dialog.presenter.mediaController.player);
    }
}
