/*
 * Runs the mute screen on a real six-second tone, with ProbingRetriever standing in for the
 * metadata reader. An equal start and end is refused with the equal-times notice and starts
 * nothing. A 2–4 s range named "quiet middle" must start EditAudioActivity with code 10013 and a
 * file still 6 s long, near silent in the middle and audible on both sides. Tools supplies the
 * opening intent, fills the name dialog and waits for the next screen.
 */
package tools.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import testutil.Device;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProbingRetriever.class)
public class MuteJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mutingTwoToFourSecondsSilencesOnlyThere() throws Exception {
        MuteActivity activity = Tools.open(MuteActivity.class, Device.tone(folder.newFile("tone.mp3"), 6));
        RangeSeekBar range = activity.findViewById(R.id.mute_seek_bar);

        // 3000 to 3000 ms is an empty range.
        range.setValue(3000, 3000);
        activity.findViewById(R.id.save_view).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.trim_start_time_equal_end_time),
                ((TextView) notice.findViewById(R.id.message_view)).getText().toString());
        // The notice is closed through its OK button and the looper idled, so work posted by the
        // click has run before the test checks that no screen started.
        notice.findViewById(R.id.ok_view).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        range.setValue(2000, 4000);
        activity.findViewById(R.id.save_view).performClick();
        Tools.name("quiet middle");
        Intent next = Tools.next(activity);
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10013, next.getIntExtra("selectconstants", 0));
        assertEquals("quiet middle", Tools.audio(next).title);
        File out = new File(Tools.audio(next).path);
        // Muting silences the span rather than cutting it, so the length stays at 6 s.
        assertEquals(6.0, Device.duration(out), 0.2);
        // The window starting at 2.2 s lies inside the muted 2–4 s span, clear of its edges; the
        // windows starting at 0.5 s and 4.3 s lie outside it and must stay loud.
        assertTrue(Device.meanVolume(out, 2.2, 1.6) < -80);
        assertTrue(Device.meanVolume(out, 0.5, 1.2) > -30);
        assertTrue(Device.meanVolume(out, 4.3, 1.2) > -30);
    }

    @Test
    public void playingAgainAfterAPauseReleasesTheEarlierPlayer() throws Exception {
        Intent intent = Tools.intent(MuteActivity.class, Device.tone(folder.newFile("tone.mp3"), 3));
        ActivityController<MuteActivity> screen = Robolectric.buildActivity(MuteActivity.class, intent).setup();
        // The lambda reaches through presenter.muteHelper each time, so it returns whichever
        // player the latest play created.
        assertNull(Device.playPauseAndPlay(screen, R.id.play_audio_mute, () -> screen.get().presenter.muteHelper.mediaPlayer).player);
    }
}
