/*
 * Routes click events by a mode fixed at construction: mode 0 dismisses a Dialog, mode 1 drives
 * ConvertActivity's buttons through its ConvertController, and any other mode forwards the click
 * to MyCreationActivity. In mode 1 the clicked view's id picks the action. Starting and stopping
 * playback both fall through to updatePlayingState so the screen matches the new controller state,
 * while back, preview, save and select return early. The target must match the type its mode
 * expects, or the cast throws ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import java.util.Objects;

import audio.util.AudioUtils;
import base.BaseActivity;
import convert.AdClosedListener;
import convert.ConvertController;
import convert.OutputNameListener;
import convert.PlayerListener;
import app.dialog.NameDialog;
import model.AudioFile;
import app.player.AudioPlayer;
import presenter.AudioPlayPresenter;
import storage.AudioPath;

/**
 * One instance serves one mode, so several listeners can share this class and differ only in mode
 * and target.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Held as Object and cast per mode: a Dialog for 0, a ConvertActivity for 1, a
     * MyCreationActivity otherwise.
     */
    public final Object target;

    public ActivityClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }
            case 1: {
                // Every mode 1 action works on the activity's controller, and reaches the activity
                // again through controller.convertView.
                ConvertController controller = ((ConvertActivity) target).controller;
                int id = view.getId();
                switch (id) {
                    case R.id.back_view: {
                        ConvertActivity convertView = (ConvertActivity) controller.convertView;
                        // Leaving the screen waits for the interstitial; AdClosedListener then
                        // carries on once the ad is closed.
                        InterstitialAds.showInterstitial(convertView, new AdClosedListener(controller));
                        return;
                    }
                    case R.id.play_view: {
                        int checkedId = ((ConvertActivity) controller.convertView).outputFormatGroup.getCheckedRadioButtonId();
                        AudioFile audio = controller.audioFile;
                        Objects.requireNonNull(audio);
                        // Maps the checked radio button to a format name and upper-cases it, e.g.
                        // the aac button gives "AAC"; any other id, including -1 when nothing is
                        // checked, gives "MP3".
                        String format = (checkedId != R.id.aac_radio_button
                                ? checkedId != R.id.m4a_radio_button
                                ? checkedId != R.id.wav_radio_button ? "mp3" : "wav" : "m4a"
                                : "aac").toUpperCase();
                        BaseActivity baseActivity = (BaseActivity) controller.convertView;
                        AudioPlayPresenter presenter = baseActivity.audioPlayPresenter;
                        presenter.play(audio, format);
                        return;
                    }
                    case R.id.play_view_convert: {
                        // Sets converting to true before the old audio is reset and the new player
                        // is built; updatePlayingState at the end reads the result.
                        controller.converting = true;
                        AudioFile audio = controller.audioFile;
                        Objects.requireNonNull(audio);
                        AudioFile oldAudio = controller.audioFile;
                        if (oldAudio != null) {
                            // oldAudio is the same object as audio here, so it is reset and then
                            // put back as the current file with state 2.
                            controller.reset(oldAudio);
                        }
                        controller.audioFile = audio;
                        // State 2 is the value the merge list checks before stopping playback of a
                        // removed item.
                        audio.state = 2;
                        AudioPlayer oldPlayer = controller.player;
                        // The previous player is released before a new one replaces it, so two
                        // players never hold the audio at once.
                        if (oldPlayer != null) {
                            oldPlayer.release();
                            controller.player = null;
                        }
                        AudioPlayer player = new AudioPlayer();
                        controller.player = player;
                        player.path = audio.path;
                        player.callback = new PlayerListener(controller);
                        player.prepare();
                        ConvertActivity convertActivity = (ConvertActivity) controller.convertView;
                        // The session id is read after prepare so the visualizer attaches to the
                        // new player's output.
                        int sessionId = player.getAudioSessionId();
                        AudioUtils.setupVisualizer(convertActivity, sessionId);
                        // Break rather than return so control reaches updatePlayingState below.
                        break;
                    }
                    case R.id.playing_view: {
                        // Stops playback by clearing converting and resetting the current audio,
                        // then refreshes the UI below.
                        controller.converting = false;
                        AudioFile audio = controller.audioFile;
                        Objects.requireNonNull(audio);
                        controller.reset(audio);
                        break;
                    }
                    case R.id.save_view:
                        Bundle bundle = new Bundle();
                        // Nothing is shown once the activity is finishing, since a dialog cannot
                        // be attached to it then.
                        if (!controller.convertView.isFinishing()) {
                            // An empty save directory for request 10004 aborts with a toast before
                            // any dialog opens.
                            if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10004))) {
                                Toast.makeText(MusicEditorApplication.getAppContext(),
                                        R.string.common_save_failed, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ((BaseActivity) controller.convertView).prepareSave();
                            ConvertActivity convertActivity = (ConvertActivity) controller.convertView;
                            AudioFile audio = controller.audioFile;
                            Objects.requireNonNull(audio);
                            String defaultName = audio.title;
                            // The dialog proposes the source file's title as the output name, and
                            // OutputNameListener receives the name the user confirms.
                            NameDialog dialog = new NameDialog(convertActivity, defaultName);
                            dialog.listener = new OutputNameListener(controller);
                            Window window = dialog.getWindow();
                            Objects.requireNonNull(window);
                            window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                            dialog.show();
                        }
                        return;
                    case R.id.select_audio_view:
                        // 20004 is the request code the picker is started with for this screen.
                        SelectActivity.launch((ConvertActivity) controller.convertView, 20004);
                        return;
                    default:
                        return;
                }
                ((ConvertActivity) controller.convertView).updatePlayingState();
                return;
            }
            default:
                ((MyCreationActivity) target).onClick(view);
                return;
        }

    }
}
