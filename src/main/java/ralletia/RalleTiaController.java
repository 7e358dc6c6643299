/*
 * Holds the state of an audio edit screen and drives playback of the rendered file. When the
 * static AppState.playing is false, togglePlayback builds a new EditSession from the file at
 * filePath, fills an AudioFile from the file name and its metadata, and wires the seek bar,
 * start-time label, MediaPlayerController and visualizer. When it is true, togglePlayback pauses
 * or resumes that session's player. The hosting activity is cast to EditAudioActivity to reach its
 * views. stopAll pauses the session player and resets play icons, while stopPlayer releases the
 * separate AudioPlayer field.
 */
package ralletia;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import app.ads.Toaster;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import session.EditSession;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.StartTimeSeekListener;

import app.lifecycle2.FinishCheck;

import model.AudioFile;

import app.player.AudioPlayer;
import app.player.MediaPlayerController;

import audio.util.AudioUtils;

import state.AppState;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class RalleTiaController {
    public boolean ready = false;
    public boolean isRecording = false;
    public boolean isLooping = false;
    public boolean isMuted = false;
    public boolean isTrimmed = false;

    public String title;
    public String album;
    public String artist;
    public String mimeType;
    public String outputPath;
    public String inputPath;

    public int position;
    public int duration;

    public final FinishCheck activity;

    public AudioFile currentAudio;
    public AudioPlayer player;

    public EditSession editSession;

    public ProcessingDialog progressDialog;
    public NameDialog dialog;

    public int currentIndex;

    public String filePath;

    /**
     * Truncates currentAudio's millisecond duration to whole seconds, e.g. 125900 ms gives 125;
     * currentAudio must be set first.
     */
    public final long getDurationSeconds() {
        int duration = currentAudio.duration;
        long x = TimeUnit.MILLISECONDS.toSeconds(duration);
        Log.e("fhsdkfigh", "hfiksd=------   >>> " + x);
        return x;
    }


    public final void togglePlayback() {
        if (activity.isFinishing()) return;
        if (!AppState.playing) {
            FinishCheck finishCheck = this.activity;
            String str = this.filePath;
            // No render has succeeded yet, so there is no edited file to play.
            if (str == null) return;
            File file = new File(str);
            AudioFile audioFile = new AudioFile();
            try {
                String name = file.getName();
                // A null currentAudio throws here, and the catch leaves the title and extension
                // empty, so the title then comes from the file's metadata.
                audioFile.title = currentAudio.title;
                // Takes the text after the last dot in upper case, so "mix.mp3" gives "MP3"; with
                // no dot, lastIndexOf returns -1 and the whole name is used.
                audioFile.extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
            } catch (Exception e) {
                audioFile.title = "";
                audioFile.extension = "";
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                if (TextUtils.isEmpty(audioFile.title)) {
                    audioFile.title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                }
                // A missing duration entry makes parseInt throw, and the catch then skips the size
                // and path assignments.
                audioFile.duration = Integer.parseInt(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                audioFile.size = file.length();
                audioFile.path = file.getAbsolutePath();
            } catch (Exception e) {
            } finally {
                try {
                    // Runs in finally so the retriever is released whether or not reading
                    // succeeded; errors on release are ignored.
                    retriever.release();
                } catch (Exception e) {
                }
            }

            // The earlier session's player is released before its session is replaced.
            if (this.editSession != null && this.editSession.player != null) {
                this.editSession.player.release();
            }
            EditSession editSession = new EditSession(finishCheck, audioFile);
            this.editSession = editSession;
            AudioFile sessionAudio = editSession.audio;
            if (sessionAudio == null) {
                AppState.playing = false;
                Toaster.show("Please Select Fade Effect First", 0);
            } else {
                String path = sessionAudio.path;
                if (TextUtils.isEmpty(path)) {
                    AppState.playing = false;
                } else {
                    long size = editSession.audio.size;
                    String sizeText = Formatter.formatFileSize(MusicEditorApplication.getAppContext(), size);
                    String durationText = TimeFormatter.format(editSession.audio.duration);
                    // the info line is built but not shown anywhere
                    String.format("%s | %s | %s", sizeText, durationText, null);
                    // The seek bar works in milliseconds: its max is the file's duration and its
                    // progress starts at 0, matching the 0 shown in the start-time label.
                    int audioDuration = editSession.audio.duration;
                    ((EditAudioActivity) editSession.activity).playVolumeSeekBar.setMax(audioDuration);
                    ((EditAudioActivity) editSession.activity).playVolumeSeekBar.setProgress(0);
                    StartTimeSeekListener seekListener = new StartTimeSeekListener(this);
                    ((EditAudioActivity) editSession.activity).playVolumeSeekBar.setOnSeekBarChangeListener(seekListener);
                    String startTime = TimeFormatter.format(0);
                    ((EditAudioActivity) editSession.activity).startTimeView.setText(startTime);
                    MediaPlayerController mediaPlayerController = new MediaPlayerController();
                    mediaPlayerController.listener = editSession.listener;
                    // Listener and path are set before prepare(), and the session id for the
                    // visualizer is read only after it.
                    mediaPlayerController.path = path;
                    mediaPlayerController.prepare();
                    editSession.player = mediaPlayerController;
                    int sessionId = mediaPlayerController.getSessionId();
                    EditAudioActivity editAudioActivity = (EditAudioActivity) editSession.activity;
                    AudioUtils.setupVisualizer(editAudioActivity, sessionId);
                }
            }
            return;
        }

        EditSession editSession2 = this.editSession;
        MediaPlayerController mediaPlayerController = editSession2.player;
        if (mediaPlayerController == null) return;

        // Pause or resume happens only once the controller reports ready, so a tap before that
        // does nothing; resuming sets AppState.playing and shows the stop icon.
        if (mediaPlayerController.ready) {
            if (mediaPlayerController.isPlaying()) {
                mediaPlayerController.pause();
                ((EditAudioActivity) editSession2.activity).resetPlayIcon();
            } else {
                mediaPlayerController.resume();
                EditAudioActivity editAudioActivity = (EditAudioActivity) editSession2.activity;
                editAudioActivity.getClass();
                AppState.playing = true;
                editAudioActivity.playAudioVolumeButton.setImageResource(R.drawable.ic_stop_);
            }
        }

    }

    public final void stopPlayer(AudioFile audioFile) {
        if (audioFile != null) {
            // A null audioFile changes nothing; otherwise its state becomes 1, and the player, if
            // there is one, is released and cleared so it is not released twice.
            audioFile.state = 1;
            AudioPlayer audioPlayer = this.player;
            if (audioPlayer != null) {
                audioPlayer.release();
                this.player = null;
                return;
            }
            return;
        }
    }

    public final void stopAll() {
        // Does nothing without a session; otherwise it pauses only a player that is playing and
        // resets the icon on both activities, and any exception, such as a failed cast, is
        // swallowed.
        try {
            EditSession editSession = this.editSession;
            if (editSession != null) {
                MediaPlayerController mediaPlayerController = editSession.player;
                if (mediaPlayerController != null && mediaPlayerController.isPlaying()) {
                    mediaPlayerController.pause();
                    ((EditAudioActivity) editSession.activity).resetPlayIcon();
                }
                ((EditAudioActivity) this.activity).resetPlayIcon();
                return;
            }
        } catch (Exception e) {
        }
    }

    public RalleTiaController(FinishCheck finishCheck) {
        this.activity = finishCheck;
        new Bundle();
    }

    /**
     * Marks the dialog as processing, makes it non-cancelable and sets its background, all before
     * show().
     */
    public static void showFullScreenDialog(ProcessingDialog processingDialog) {
        processingDialog.setProcessing(true);
        processingDialog.setCancelable(false);
        processingDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        processingDialog.show();
    }

}
