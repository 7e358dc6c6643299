/*
 * Static helpers shared by the audio editing screens. They sanitize a typed file name, check for
 * an existing output, read an output file's details into an AudioFile, delete files, and wire a
 * screen's toolbar, play button and line-bar visualizer. The static outputPath carries the typed
 * name from the save dialog to the success callback, so it must be set before buildAudioInfo is
 * called with it.
 */
package audio.util;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ads.Toaster;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chibde.visualizer.LineBarVisualizer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import java.io.File;

import model.AudioFile;

public final class AudioUtils {

    // Name entered for the saved file; later used as the title of the result.
    public static String outputPath;

    /** The typed name as one path component that a quoted ffmpeg command can hold. */
    public static String fileNamePart(String name) {
        if (name == null) {
            return null;
        }
        // Quotes are removed because the ffmpeg command wraps paths in double quotes, and
        // separators become underscores so the name cannot add directories; for example My
        // "Song"/A becomes My Song_A.
        return name.replace("\"", "").replace(File.separatorChar, '_');
    }

    public static boolean checkDuplicateFile(final String str) {
        // The existence check runs only on API 28, where the output goes to the save directory
        // under the typed name; on other versions this always returns false.
        if (Build.VERSION.SDK_INT == 28) {
            if (new File(str).exists()) {
                Toaster.showToast("Same File Name Already Exists", 0);
                return true;
            }
        }
        return false;
    }
    public static AudioFile buildAudioInfo(final String str, String str2) {
        File file = new File(str);
        AudioFile audioInfo = new AudioFile();
        try {
            String name = file.getName();
            audioInfo.title = str2;
            // The extension is the text after the last dot, upper-cased, so clip.mp3 gives MP3;
            // with no dot lastIndexOf is -1 and the whole name is used.
            audioInfo.extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
        } catch (Exception e) {
            audioInfo.title = str2;
            audioInfo.extension = "";
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // Metadata supplies the title only when the caller passed none or an empty one.
            if (android.text.TextUtils.isEmpty(audioInfo.title)) {
                audioInfo.title = mediaMetadataRetriever.extractMetadata(7);
            }
            // If parsing fails, the size and path assignments are skipped.
            audioInfo.duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
            audioInfo.size = file.length();
            audioInfo.path = file.getAbsolutePath();
        } catch (Exception e2) {
        } finally {
            try {
                // release runs on every path, including failure, and its own errors are swallowed;
                // the AudioFile is still returned with whatever fields were filled.
                mediaMetadataRetriever.release();
            } catch (Exception e3) {
            }
        }
        return audioInfo;
    }
    public static void deleteFile(final String pathname) {
        if (pathname == null) {
            return;
        }
        File file = new File(pathname);
        if (file.exists()) {
            file.delete();
        }
    }
    public static void setupToolbar(Activity activity, String title, boolean z) {
        TextView titleView = activity.findViewById(R.id.title_view);
        titleView.setText(title);
        titleView.setSelected(true);
        activity.findViewById(R.id.back_view).setOnClickListener(v1 -> activity.onBackPressed());
        // The save button is only ever made visible here, never hidden, so passing false leaves
        // its layout state as it was.
        if (z) {
            activity.findViewById(R.id.save_view).setVisibility(View.VISIBLE);
        }
    }

    public static void setPlayClickListener(Activity activity, View.OnClickListener onClickListener) {
        ((LottieAnimationView) activity.findViewById(R.id.playing_view)).setOnClickListener(onClickListener);
    }
    public static void setupVisualizer(Activity activity, int i) {
        LineBarVisualizer visualizer = activity.findViewById(R.id.visualizer);
        visualizer.setColor(ContextCompat.getColor(activity, R.color.mainColor));
        visualizer.setDensity(70.0f);
        visualizer.setPlayer(i);
    }
}
