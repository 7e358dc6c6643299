/*
 * Runs on a Timer thread to wait for the name ringtone file to be written, wrap it as an
 * AudioFile, open the next screen and then dismiss the processing dialog.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone;

import android.os.Build;

import app.dialog.ProcessingDialog;
import model.AudioFile;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import java.util.TimerTask;

public final class DelayedRingtoneTask extends TimerTask {
    public final Language_Name_Activity languageActivity;
    public final ProcessingDialog dialog;

    public DelayedRingtoneTask(Language_Name_Activity activity, ProcessingDialog dialog) {
        super();
        this.languageActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The file is used once TextToSpeech has written it (at most 10 s more).
        for (int i = 0; i < 100 && !languageActivity.speechDone; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        // Cleared so a later run waits again; once the 10 s limit (100 × 100 ms) passes, the file
        // is used whether or not speech finished.
        languageActivity.speechDone = false;
        AudioFile audioFile = AudioUtils.buildAudioInfo(languageActivity.ringtoneName, "Name Ringtone");
        Language_Name_Activity activity = languageActivity;
        // Android 9 goes straight to the ringtone screen, other versions to the editor
        if (Build.VERSION.SDK_INT == 28) {
            SetRingroneActivity.start(activity, audioFile);
        } else {
            EditAudioActivity.launch(activity, audioFile, 30000001);
        }
        dialog.dismiss();
    }
}
