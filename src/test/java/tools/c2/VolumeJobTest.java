/*
 * Checks that moving the volume bar to +6 dB and saving gives a file about 6 dB louder than the
 * input in two separate windows, and starts EditAudioActivity with code 10014 under the typed
 * name. The listener's onStopTrackingTouch is called by hand after setProgress. After it, the test
 * waits for the latest dialog to close and presenter.selectedTrack to be set before saving.
 */
package tools.c2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testutil.Device;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProbingRetriever.class)
public class VolumeJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sixDecibelsMoreSavesALouderFileAndOpensEditAudio() throws Exception {
        File in = Device.tone(folder.newFile("tone.mp3"), 4);
        VolumeActivity activity = Tools.open(VolumeActivity.class, in);
        SeekBar gain = activity.findViewById(R.id.volume_seek_bar);
        // Progress 14 is labelled +6 dB, as the next assertion confirms.
        gain.setProgress(14);
        activity.volumeSeekListener.onStopTrackingTouch(gain);
        assertEquals("+6 dB", ((TextView) activity.findViewById(R.id.volume_view)).getText().toString());
        // the boosted preview is stored after its dialog closes, on FFmpeg's thread
        Device.await(() -> !ShadowDialog.getLatestDialog().isShowing() && activity.presenter.selectedTrack != null, 60);

        activity.findViewById(R.id.save_view).performClick();
        Tools.name("louder");
        Intent next = Tools.next(activity);
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10014, next.getIntExtra("selectconstants", 0));
        assertEquals("louder", Tools.audio(next).title);
        File out = new File(Tools.audio(next).path);
        // Mean volumes are in dB, so a 6 dB gain shows as a difference of 6 ± 1; the window
        // starting at 2 s checks the gain holds later in the file too.
        assertEquals(6.0, Device.meanVolume(out, 0, 1.5) - Device.meanVolume(in, 0, 1.5), 1.0);
        assertEquals(6.0, Device.meanVolume(out, 2, 1.5) - Device.meanVolume(in, 2, 1.5), 1.0);
    }
}
