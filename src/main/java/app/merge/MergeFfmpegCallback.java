/*
 * Reacts to the end of the merge command. Either way it first closes the processing dialog kept in
 * MergeState and ignores dismiss errors. On success it builds audio info from the output path and
 * the chosen name, opens the next screen and pauses any preview player. On error it posts
 * DelayedAction(4) to the activity's UI thread.
 */
package app.merge;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import app.ads.DelayedAction;

import app.player.AudioPlayer;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import callback.CommandCallback;

import model.AudioFile;

public final class MergeFfmpegCallback implements CommandCallback {
    public final String outputPath;
    public final MergeState owner;

    @Override
    public final void onError() {
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    Dialog dialog2 = this.owner.dialog;
                    dialog2.dismiss();
                } catch (Exception e) {
                }
            }
        }
        this.owner.mergeView.getActivity().runOnUiThread(new DelayedAction(4));

        new Bundle();
    }

    @Override
    public final void onSuccess() {
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    Dialog dialog2 = this.owner.dialog;
                    dialog2.dismiss();
                } catch (Exception e) {
                }
            }
        }
        AudioFile audioInfo = AudioUtils.buildAudioInfo(this.outputPath, this.owner.fileName);
        // Matches MergeConfirmListener: on API 28 the output already sits in the save directory,
        // so it goes straight to the ringtone screen. Other versions open the editor with request
        // code 10003.
        if (Build.VERSION.SDK_INT == 28) {
            SetRingroneActivity.start(this.owner.mergeView.getActivity(), audioInfo);
        } else {
            EditAudioActivity.launch(this.owner.mergeView.getActivity(), audioInfo, 10003);
        }
        // Pausing comes after the launch and is wrapped so a player failure cannot undo the
        // navigation.
        try {
            AudioPlayer player = this.owner.player;
            if (player != null) {
                player.pause();
            }
        } catch (Exception e2) {
        }
    }

    public MergeFfmpegCallback(MergeState mergeState, String str) {
        this.owner = mergeState;
        this.outputPath = str;
    }

}
