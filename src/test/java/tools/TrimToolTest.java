/*
 * Drives the trim screen under Robolectric with a real ten-second tone. An equal start and end on
 * the range bar must raise the equal-times notice, start no screen and write no temp file. A 2–5 s
 * range, named in the dialog, must leave tempTrimed.mp3 in the temp directory and start
 * EditAudioActivity with code 10002 and an AudioFile pointing at it. picked and intent build the
 * "AUDIO" extra, and open runs the activity through setup so its views exist before any click. A
 * second test asserts the player field returned by Device.playPauseAndPlay is null after play,
 * pause and play.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import model.AudioFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import storage.AudioPath;
import testutil.Device;

/** Trim: a range chosen on the bar is cut into the temp file and handed to Edit audio; an empty range is refused. */
@RunWith(RobolectricTestRunner.class)
public class TrimToolTest {

    /** The picked file as the picker's MediaStore query builds it. */
    static AudioFile picked(File file, String title) throws Exception {
        // Device.duration gives seconds, so a 10 s tone becomes 10000 ms; rounding rather than
        // truncating keeps a 9.9996 s reading at 10000 instead of 9999.
        int ms = (int) Math.round(Device.duration(file) * 1000);
        // The AudioFile built here carries the path and title that the test later reads back from
        // the intent started toward Edit audio.
        return new AudioFile("artist", ms, "mp3", "1", "audio/mpeg", file.getPath(), file.length(), title);
    }

    static TrimAdvancedActivity open(AudioFile audio) {
        // setup() carries the activity through create, start and resume, so trimSeekBar and
        // save_view are live before the test clicks them.
        return Robolectric.buildActivity(TrimAdvancedActivity.class, intent(audio)).setup().get();
    }

    static Intent intent(AudioFile audio) {
        return new Intent(MusicEditorApplication.getAppContext(), TrimAdvancedActivity.class).putExtra("AUDIO", audio);
    }

    @Test
    public void trimsTheChosenRangeIntoEditAudio() throws Exception {
        // The tone is 10 s long, which bounds the 2–5 s range chosen later.
        File tone = Device.tone(new File(MusicEditorApplication.getAppContext().getExternalFilesDir(null), "tone.mp3"), 10);
        TrimAdvancedActivity activity = open(picked(tone, "tone"));

        // Start and end both at 1000 ms make an empty range, the case the save must refuse.
        activity.trimSeekBar.setValue(1000f, 1000f);
        activity.findViewById(R.id.save_view).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.trim_start_time_equal_end_time),
                ((TextView) notice.findViewById(R.id.message_view)).getText().toString());
        notice.dismiss();
        // Idling the main looper for 7 s lets any delayed work run, so a missing next screen and
        // missing temp file mean the save was refused rather than still pending.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(AudioPath.getTempDir(), "tempTrimed.mp3").exists());

        // 2000 to 5000 ms selects 3 s, the length checked at the end.
        activity.trimSeekBar.setValue(2000f, 5000f);
        activity.findViewById(R.id.save_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_view)).setText("cut");
        dialog.findViewById(R.id.ok_view).performClick();

        // The cut finishes off the main thread, so the test polls trimController.saved, with 30 as
        // the wait bound, before looking for the file.
        Device.await(() -> activity.trimController.saved, 30);
        File out = new File(AudioPath.getTempDir(), "tempTrimed.mp3");
        Device.known(out);
        // A further idle lets the posted hand-off to Edit audio start before the shadow is asked
        // for it.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10002, next.getIntExtra("selectconstants", 0));
        AudioFile result = (AudioFile) next.getSerializableExtra("AUDIO");
        assertEquals(out.getAbsolutePath(), result.path);
        assertEquals("cut", result.title);
        // 5000 − 2000 ms = 3.0 s, measured on the written file with 0.3 s tolerance.
        assertEquals(3.0, Device.duration(out), 0.3);
    }

    @Test
    public void playingAgainAfterAPauseReleasesTheEarlierPlayer() throws Exception {
        File tone = Device.tone(new File(MusicEditorApplication.getAppContext().getExternalFilesDir(null), "tone.mp3"), 3);
        ActivityController<TrimAdvancedActivity> screen = Robolectric.buildActivity(TrimAdvancedActivity.class, intent(picked(tone, "tone"))).setup();
        // The lambda reads the current player each time it is called, so Device.playPauseAndPlay
        // sees whichever player each play creates.
        assertNull(Device.playPauseAndPlay(screen, R.id.play_audio_trim, () -> screen.get().trimController.trimTask.mediaPlayer).player);
    }
}
