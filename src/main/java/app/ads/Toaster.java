package app.ads;

import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

public final class Toaster {

    public static void show(String message, int duration) {
        Toast.makeText(MusicEditorApplication.getAppContext(), message, duration).show();
    }

    public static void showToast(String message, int duration) {
        show(message, duration);
    }

    public static void showMessage(String message, int duration) {
        show(message, duration);
    }
}
