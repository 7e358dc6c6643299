/*
 * Receives the outcome of the conversion command started by OutputNameListener. Both outcomes
 * first dismiss the controller's processing dialog. On failure a ResetFlagTask is posted to the UI
 * thread. On success the output is wrapped as an AudioFile, the next screen opens and the
 * controller returns to idle.
 */
package convert;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import app.ads.ResetFlagTask;
import app.player.AudioPlayer;

import audio.util.AudioUtils;

import state.AppState;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;

import callback.CommandCallback;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

public final class ConvertCallback implements CommandCallback {

    public final ConvertController controller;

    @Override
    public final void onFailure() {

        Dialog dialog = controller.dialog;

        // Throws if the dialog is null; OutputNameListener.onOK creates it before running the
        // command.
        Intrinsics.checkNotNull(dialog);

        dialog.dismiss();

        Bundle bundle = new Bundle();


        ConvertActivity activity = (ConvertActivity) controller.convertView;
        activity.getClass();

        activity.runOnUiThread(new ResetFlagTask(3));
    }




    @Override
    public final void onSuccess() {
        Dialog dialog = controller.dialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        Intrinsics.checkNotNull(controller.outputPath);
        // Built from the output file path and the name the user typed, which onOK stored in
        // AudioUtils.outputPath.
        AudioFile result = AudioUtils.buildAudioInfo(controller.outputPath, AudioUtils.outputPath);

        // On API 28 the output is already in the save directory and goes to the ringtone screen.
        // Other versions open the editor with code 10004 on the temporary file.
        if (Build.VERSION.SDK_INT == 28) {
            ConvertActivity ctx = (ConvertActivity) controller.convertView;
            ctx.getClass();

            AudioFile audioFile = result;
            Intrinsics.checkNotNull(audioFile);
            SetRingroneActivity.start(ctx, audioFile);
        } else {
            ConvertActivity ctx = (ConvertActivity) controller.convertView;
            ctx.getClass();
            AudioFile audioFile = result;
            Intrinsics.checkNotNull(audioFile);
            EditAudioActivity.launch(ctx, audioFile, 10004);
        }

        AudioFile audioFile = controller.audioFile;
        Intrinsics.checkNotNull(audioFile);
        // Resets the source file, not the output, which also releases any player before the flags
        // are cleared.
        controller.reset(audioFile);
        AppState.playing = false;
        controller.converting = false;
        ((ConvertActivity) controller.convertView).runOnUiThread(((ConvertActivity) controller.convertView)::updatePlayingState);
        try {

            AudioPlayer player = controller.player;
            if (player != null) {
                MediaPlayer mediaPlayer = player.player;
                if (mediaPlayer != null && player.prepared) {
                    mediaPlayer.getCurrentPosition();
                }
            }
        } catch (Exception ignored) {


        }
    }




    public  ConvertCallback(ConvertController controller) {

        this.controller = controller;
    }
}
