/*
 * Screen for one audio file: it shows the file taken from the launching intent, starts and stops
 * its playback, opens a naming dialog to save it, and can open the picker to switch files. All
 * working state lives in the ReversePresenter created in initData: the current AudioFile, its
 * player, the saving flag that decides which of the play and playing views is visible, and the
 * open dialog. The back arrow, the back-press callback and onPause each mark the audio state 1,
 * release the player and clear the global AppState.playing flag. A replacement file arrives as a
 * ReverseSelectEvent while the activity is registered on the event bus, from initData until
 * onDestroy.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import base.BaseActivity;

import bus.EventBusHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import app.dialog.NameDialog;

import org.greenrobot.eventbus.Subscribe;

import events.ReverseSelectEvent;

import model.AudioFile;

import storage.AudioPath;

import app.reverse.AdCloseListener;
import app.reverse.ReverseDialogListener;
import app.reverse.ReversePresenter;

import window.FinishingCheck;

import state.AppState;

import audio.util.AudioUtils;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class ReverseActivity extends BaseActivity implements FinishingCheck {

    public static final int DEFAULT_CODE = 0;

    public TextView description;
    public ImageView playView;
    public LottieAnimationView playingView;
    public ReversePresenter presenter;
    public TextView titleView;

    /**
     * Dispatches clicks by view id. Cases that return skip the final updatePlayingState call; only
     * play_view_reverse and playing_view break out to it, so only those two switch between the
     * play and playing views.
     */
    public final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.back_view:
                try {
                    // Playback is stopped before the interstitial so audio does not keep running
                    // behind the ad; setting player to null makes the later player != null checks
                    // treat playback as stopped.
                    if (presenter.currentAudio != null) {
                        presenter.currentAudio.state = 1;
                        if (presenter.player != null) {
                            presenter.player.release();
                            presenter.player = null;
                        }
                    }
                    AppState.playing = false;
                } catch (Exception e) {
                    // A failure while stopping is rethrown unchecked, so the interstitial below is
                    // not reached in that case.
                    throw new RuntimeException(e);
                }
                InterstitialAds.showInterstitial((BaseActivity) presenter.activity, new AdCloseListener(presenter));
                return;
            case R.id.play_view:
                presenter.setAudio(presenter.currentAudio);
                return;
            case R.id.play_view_reverse:
                // With saving set to true, updatePlayingState (reached through the break) shows
                // the playing animation in place of the play button.
                presenter.saving = true;
                presenter.setAudio(presenter.currentAudio);
                break;
            case R.id.playing_view:
                // Clearing saving and releasing the player brings back the idle play button when
                // updatePlayingState runs after the break.
                presenter.saving = false;
                if (presenter.currentAudio != null) {
                    presenter.currentAudio.state = 1;
                    if (presenter.player != null) {
                        presenter.player.release();
                        presenter.player = null;
                    }
                }
                break;
            case R.id.save_view: {
                new Bundle();
                // Nothing opens while the activity is finishing, and a tap while the name dialog
                // is already showing is ignored, so at most one dialog is open at a time.
                if (!presenter.activity.isFinishing()) {
                    Dialog dialog = presenter.dialogListener;
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    // An empty save directory path stops here with a failure toast, before any
                    // dialog is built.
                    if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10010))) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A file without an extension is saved as mp3: an AudioFile whose extension is
                    // null or empty leaves presenter.extension as "mp3".
                    presenter.extension = presenter.currentAudio.extension;
                    if (TextUtils.isEmpty(presenter.extension)) {
                        presenter.extension = "mp3";
                    }
                    // The dialog starts from the current title and reports back through
                    // ReverseDialogListener, which holds the presenter.
                    NameDialog nameDialog = new NameDialog(Objects.requireNonNull((BaseActivity) presenter.activity), presenter.currentAudio.title);
                    presenter.dialogListener = nameDialog;
                    nameDialog.listener = new ReverseDialogListener(presenter);
                    nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                    presenter.dialogListener.show();
                }
                return;
            }
            case R.id.select_audio_view:
                // The picker gets 20010 as its FROM code, which SelectActivity treats as none of
                // its video, merge or mix codes, so it opens the audio list without the next
                // button.
                SelectActivity.launch((BaseActivity) presenter.activity, 20010);
                return;
            default:
                return;
        }
        updatePlayingState();
    };

    @Override
    public final void initData() {
        // The presenter is created before any early exit, because the callback in onBackPressed
        // reads it.
        presenter = new ReversePresenter(this);
        Intent intent = getIntent();
        if (null == intent) {
            onBackPressed();
        } else {
            presenter.currentAudio = (AudioFile) intent.getSerializableExtra("AUDIO");
            // A missing intent or missing AUDIO extra closes the screen through onBackPressed; the
            // bus registration below still runs in both cases.
            if (presenter.currentAudio == null) onBackPressed();
            else presenter.updateLabels();
        }
        EventBusHelper.register(this);
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_reverse);
        new NativeAdLoader2(this).loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));
        ImageView backView = findViewById(R.id.back_view);
        LinearLayout adContainer = findViewById(R.id.nativeAds);

        backView.setOnClickListener(clickListener);
        findViewById(R.id.save_view).setOnClickListener(clickListener);
        titleView = findViewById(R.id.title_view_reverse);
        titleView.setSelected(true);
        description = findViewById(R.id.description_view_reverse);
        playView = findViewById(R.id.play_view_reverse);
        playingView = findViewById(R.id.playing_view);
        playView.setOnClickListener(clickListener);
        AudioUtils.setupToolbar(this, "Reverse Audio", true);
        AudioUtils.setPlayClickListener(this, clickListener);
        playingView = findViewById(R.id.playing_view);
    }

    @Override
    public final void onBackPressed() {
        // Playback is stopped and the screen closed only inside the callback handed to
        // showInterstitial.
        InterstitialAds.showInterstitial(this, () -> {
                    if (presenter.currentAudio != null) {
                        presenter.currentAudio.state = 1;
                        if (presenter.player != null) {
                            presenter.player.release();
                            presenter.player = null;
                        }
                    }
                    AppState.playing = false;
                    ReverseActivity.super.onBackPressed();
                }
        );
    }

    @Override
    public final void onPause() {
        // Leaving the foreground resets to the idle state: saving cleared, player paused then
        // released, global flag cleared and the play button shown. A failure in pause is swallowed
        // so the release still runs.
        presenter.saving = false;
        try {
            if (presenter.player != null) {
                presenter.player.pause();
            }
        } catch (Exception ignore) {
        }

        if (presenter.currentAudio != null) {
            presenter.currentAudio.state = 1;
            if (presenter.player != null) {
                presenter.player.release();
                presenter.player = null;
            }
        }
        AppState.playing = false;
        updatePlayingState();
        super.onPause();
    }

    /**
     * Delivered on the main thread, so labels can be updated directly; a null event or an event
     * with null audio keeps the current file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReverseSelectAudioEvent(ReverseSelectEvent event) {
        if (event != null) {
            AudioFile audio = event.audio;
            if (audio != null) {
                presenter.currentAudio = audio;
                presenter.updateLabels();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBusHelper.unregister(this);
    }

    /**
     * saving true shows the playing animation and hides the play button; false does the reverse.
     * Needs the views found in initUI.
     */
    public final void updatePlayingState() {
        if (presenter.saving) {
            playView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }
}
