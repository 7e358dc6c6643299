package tools.c2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import java.io.File;

import model.AudioFile;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testutil.Device;

/** What the picker hands a one-file tool, and the name dialog as a person fills it in. */
final class Tools {

    /** The tool's screen as the picker opens it: "AUDIO" with the row the picker builds for the file. */
    static <T extends Activity> T open(Class<T> tool, File file) throws Exception {
        return Robolectric.buildActivity(tool, intent(tool, file)).setup().get();
    }

    /** The intent that open starts the tool with. */
    static Intent intent(Class<? extends Activity> tool, File file) throws Exception {
        int ms = (int) Math.round(Device.duration(file) * 1000);
        String name = file.getName();
        AudioFile audio = new AudioFile("artist", ms, name.substring(name.lastIndexOf('.') + 1), "1", "audio/mpeg",
                file.getPath(), file.length(), name.substring(0, name.lastIndexOf('.')));
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), tool).putExtra("AUDIO", audio);
    }

    /** Types the name into the open name dialog and clicks its OK. */
    static void name(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_view)).setText(name);
        dialog.findViewById(R.id.ok_view).performClick();
    }

    /** The next screen the tool started, once FFmpeg has answered. */
    static Intent next(Activity activity) throws Exception {
        Device.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60);
        return shadowOf(activity).getNextStartedActivity();
    }

    static AudioFile audio(Intent intent) {
        return (AudioFile) intent.getSerializableExtra("AUDIO");
    }
}
