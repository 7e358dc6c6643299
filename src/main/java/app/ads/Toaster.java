/*
 * Shows toasts from any thread using the application context, so a toast does not depend on a live
 * activity. The two other entry points only forward to show.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

public final class Toaster {

    public static void show(String message, int duration) {
        // FFmpeg callbacks call this off the main thread, where no toast can be made.
        if (Looper.myLooper() != Looper.getMainLooper()) { new Handler(Looper.getMainLooper()).post(() -> show(message, duration)); return; }
        // Reached only on the main thread, either directly or through the re-call posted above.
        Toast.makeText(MusicEditorApplication.getAppContext(), message, duration).show();
    }

    public static void showToast(String message, int duration) {
        show(message, duration);
    }

    public static void showMessage(String message, int duration) {
        show(message, duration);
    }
}
