/*
 * Drives the set-ringtone screen. handleClick maps each button id to one of these actions:
 * stopping and leaving, playing or stopping the preview, or setting the result as a system sound
 * or a contact's ringtone. The preview uses a single AudioPlayer, which play builds and stop
 * releases, and isPlaying is shown through the activity's updatePlayState. Setting a system sound
 * first needs the write-settings permission; insertRingtone then adds the file to MediaStore, and
 * the returned URI becomes the default for that type. Contact picking checks the contacts
 * permission first, and the request codes held here tag what comes back to the activity.
 */
package playback;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import model.AudioFile;

/** Plays the result on the set-ringtone screen and sets it as ringtone, notification, alarm or a contact's ringtone. */
public final class RingtonePlayer {
    /**
     * Request codes passed to requestPermissions and startActivityForResult; their answers arrive
     * back at the activity under these numbers.
     */
    public static final int CONTACT_PICKER_REQUEST = 201;
    public static final int CONTACTS_PERMISSION_REQUEST = 203;
    public final SetRingroneActivity activity;
    /**
     * play and insertRingtone do nothing when this audio or its path is null.
     */
    public AudioFile audio;
    /**
     * Becomes true as soon as play starts preparing, before any sound, and false after every stop.
     */
    public boolean isPlaying;
    public AudioPlayer player;

    public RingtonePlayer(SetRingroneActivity activity) {
        this.activity = activity;
    }

    public final void handleClick(int viewId) {
        switch (viewId) {
            case R.id.back_view:
                // Every way off the screen stops the preview first, so the player is released
                // rather than left playing.
                stop();
                activity.onBackPressed();
                break;
            case R.id.save_view:
                stop();
                Intent home = new Intent();
                // Opens the main screen by class name. CLEAR_TOP with NEW_TASK closes screens
                // above it if it is already in the task, and then this screen finishes.
                home.setClassName(activity, activity.getPackageName() + ".main.MainActivity");
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(home);
                activity.finish();
                break;
            case R.id.play_view_reverse:
                play();
                break;
            case R.id.playing_view_reverse:
                stop();
                break;
            case R.id.set_ringtone_view:
                setAs(RingtoneManager.TYPE_RINGTONE, "Ringtone");
                break;
            case R.id.set_notification_view:
                setAs(RingtoneManager.TYPE_NOTIFICATION, "Notification");
                break;
            case R.id.set_alarm_view:
                setAs(RingtoneManager.TYPE_ALARM, "Alarm");
                break;
            case R.id.set_contact_view:
                pickContact();
                break;
            default:
                break;
        }
    }

    public final void play() {
        // Stopping first keeps a single player: a second tap releases the old one before building
        // the new one.
        stop();
        if (audio == null || audio.path == null) {
            return;
        }
        player = new AudioPlayer();
        player.path = audio.path;
        // Completion and error both go through stop, so the player is released and the button
        // returns to play.
        player.callback = new AudioPlayer.PlayerCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                stop();
            }

            @Override
            public void onError2() {
                stop();
            }

            @Override
            public void onPrepared() {
                // stop may have released and nulled the player before preparation finished; in
                // that case nothing is started.
                if (player != null) {
                    player.play();
                }
            }
        };
        // Marked as playing before prepare, so the button shows the stop state while the file is
        // being prepared.
        isPlaying = true;
        activity.updatePlayState();
        // prepare comes last, after path and callback are set, so the prepared event reaches the
        // callback above.
        player.prepare();
    }

    public final void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        isPlaying = false;
        // The play state is only redrawn once the activity has its playingView.
        if (activity.playingView != null) {
            activity.updatePlayState();
        }
    }

    private void setAs(int type, String label) {
        // From API 23, changing default sounds needs the user-granted write-settings permission.
        // Without it, the user is sent to that settings page and this call ends, so the button
        // must be tapped again.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            Toast.makeText(activity, "Allow changing system settings, then try again", Toast.LENGTH_LONG).show();
            return;
        }
        // The default changes only when the file made it into MediaStore and a URI came back.
        Uri uri = insertRingtone(type);
        if (uri == null) {
            Toast.makeText(activity, R.string.common_save_failed, Toast.LENGTH_LONG).show();
            return;
        }
        // Example: the alarm button passes TYPE_ALARM and "Alarm", so the file becomes the alarm
        // default and the toast reads "Alarm Set Successfully".
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
        Toast.makeText(activity, label + " Set Successfully", Toast.LENGTH_SHORT).show();
    }

    private void pickContact() {
        // Only WRITE_CONTACTS is checked, but both read and write are requested. If write is not
        // granted, this call returns without opening the picker.
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, CONTACTS_PERMISSION_REQUEST);
            return;
        }
        // The chosen contact comes back to the activity under CONTACT_PICKER_REQUEST.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CONTACT_PICKER_REQUEST);
    }

    /** Puts the audio into the media store as a ringtone, notification or alarm sound (0: ringtone), and returns its content URI. */
    public final Uri insertRingtone(int type) {
        if (audio == null || audio.path == null) {
            return null;
        }
        File file = new File(audio.path);
        if (!file.exists()) {
            return null;
        }
        // Example: "mix_01.MP3" gives the extension "mp3". With no dot, lastIndexOf returns -1, so
        // the whole lower-cased name is used as the extension.
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, audio.title != null ? audio.title : name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // Falls back to audio/mpeg when MimeTypeMap knows no type for the extension.
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "audio/mpeg");
        // Type 0 counts as a ringtone just like TYPE_RINGTONE, so exactly one of the three kind
        // flags is true for each of the four accepted types.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE || type == 0);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        ContentResolver resolver = activity.getContentResolver();
        try {
            // From API 29 the file is copied: a new entry is created under the standard
            // Notifications, Alarms or Ringtones folder, and the bytes are streamed into it.
            if (Build.VERSION.SDK_INT >= 29) {
                String folder = type == RingtoneManager.TYPE_NOTIFICATION ? Environment.DIRECTORY_NOTIFICATIONS
                        : type == RingtoneManager.TYPE_ALARM ? Environment.DIRECTORY_ALARMS : Environment.DIRECTORY_RINGTONES;
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
                Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                // A null URI or a null output stream means the entry cannot be written, and null
                // is returned.
                if (uri == null) {
                    return null;
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        return null;
                    }
                    // Copies in 8 KB chunks until read returns no more bytes; try-with-resources
                    // closes both streams even on an exception.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                return uri;
            }
            // Before API 29 the entry points at the file where it already lies. Any earlier entry
            // with the same path is deleted first, so setting the same file again does not add a
            // second row.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            Uri collection = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            resolver.delete(collection, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            return resolver.insert(collection, values);
        } catch (Exception e) {
            return null;
        }
    }
}
