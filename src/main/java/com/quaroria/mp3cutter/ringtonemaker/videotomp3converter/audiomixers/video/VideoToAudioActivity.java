/*
 * Hosts the video-to-audio screen: it takes a VideoItem from the "VIDEO" intent extra, or later
 * from a VideoSelectEvent, stores it in the VideoLoader presenter's audioInfo and has the loader
 * load it. Taps on the toolbar buttons open a preview dialog for the chosen output format, a name
 * dialog for saving, or the selection screen. The click handler reaches this activity back through
 * presenter.activityRef, and keeps the open save dialog in presenter.player. initData registers
 * the instance on the event bus and onDestroy unregisters it.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.dialog.NameDialog;
import app.player.dialog.VideoPlayDialog;
import app.ui.AdCloseListener;
import app.ui.SaveDialogListener;
import app.ui.VideoLoader;

import audio.util.AudioUtils;

import storage.AudioPath;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import player.VideoPlayPresenter;

import app.video.VideoToAudioView;

import base.BaseVideoActivity;
import base.BaseView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import videoevents.VideoSelectEvent;

import model.VideoItem;

import playback.VideoAdController;

import bus.EventBusHelper;

public class VideoToAudioActivity extends BaseVideoActivity implements VideoToAudioView {

    public static final int requestCode = 0;
    /**
     * Carries the current video in audioInfo and the open save dialog in player, and both are read
     * by the click handler below.
     */
    public VideoLoader presenter;
    public RadioGroup formatRadioGroup;
    public PlayerView playerView;
    /**
     * Released before a newly selected video is loaded.
     */
    public ExoPlayer videoPlayer;
    /**
     * Stopped before leaving the screen, before the save dialog opens and on destroy.
     */
    public VideoAdController adController;

    @Override
    public final void initData() {
        super.initData();
        presenter = new VideoLoader(this);
        adController = new VideoAdController(this);
        Intent intent = getIntent();
        // Without an intent or a "VIDEO" extra there is nothing to convert, so the screen backs
        // out through the interstitial in onBackPressed; otherwise the loader loads the video.
        if (intent != null) {
            presenter.audioInfo = (VideoItem) intent.getSerializableExtra("VIDEO");
            if (presenter.audioInfo == null) {
                onBackPressed();
            } else {
                presenter.loadVideo();
            }
        }else {
            onBackPressed();
        }

        // Registration still happens on the back-out paths, so the unregister call in onDestroy
        // always has a matching register.
        EventBusHelper.register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the player and views can be
     * touched directly. A null event or a null video is ignored. Otherwise the current player is
     * released before loading, so the old one does not keep running beside the new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSelectVideoEvent(VideoSelectEvent event) {
        if (event != null) {
            VideoItem video = event.video;
            if (video != null) {
                presenter.audioInfo = video;
                if (videoPlayer != null) {
                    videoPlayer.release();
                }
                presenter.loadVideo();
            }
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void initUI() {
        // The layout has to be set before any of the findViewById lookups below can find their
        // views.
        setContentView(R.layout.activity_video_to_audio);
        NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
        nativeAdLoader.loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));
        playerView = (PlayerView) findViewById(R.id.idExoPlayerVIew);
        LinearLayout nativeAds = (LinearLayout) findViewById(R.id.nativeAds);

        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(clickListener);
        ((ImageView) findViewById(R.id.save_view)).setOnClickListener(clickListener);
        TextView titleView = (TextView) findViewById(R.id.title_view);
        formatRadioGroup = (RadioGroup) findViewById(R.id.output_format_radio_group);

        ((TextView) findViewById(R.id.play_view)).setOnClickListener(clickListener);
        findViewById(R.id.select_audio_view).setOnClickListener(clickListener);

        AudioUtils.setupToolbar(this, this.getResources().getString(R.string.main_video_to_audio), true);
    }

    @Override
    public final void onBackPressed() {
        // Leaving the screen waits for the interstitial to close. Then the ad controller stops and
        // the Activity's own back handling runs through super; calling this.onBackPressed there
        // would show the ad again.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {

                adController.stop();
                VideoToAudioActivity.super.onBackPressed();
            }
        });
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VideoLoader presenter = VideoToAudioActivity.this.presenter;
            switch (v.getId()) {
                case R.id.back_view:
                    // The toolbar back button closes through AdCloseListener on the presenter
                    // rather than through onBackPressed.
                    InterstitialAds.showInterstitial((VideoToAudioActivity) presenter.activityRef, new AdCloseListener(presenter));
                    break;
                case R.id.play_view: {
                    // The format comes from the checked button: aac gives "AAC", m4a gives "M4A"
                    // and wav gives "WAV". Any other id gives "MP3", including -1 when nothing is
                    // checked.
                    int checkedId = ((VideoToAudioActivity) presenter.activityRef).formatRadioGroup.getCheckedRadioButtonId();
                    String format = (checkedId != R.id.aac_radio_button
                            ? checkedId != R.id.m4a_radio_button
                            ? checkedId != R.id.wav_radio_button ? "mp3" : "wav" : "m4a" : "aac")
                            .toUpperCase();
                    BaseVideoActivity baseActivity = (BaseVideoActivity) presenter.activityRef;
                    VideoPlayPresenter playPresenter = baseActivity.videoPlayPresenter;
                    // The dialog is stored on the play presenter before it is shown, so the
                    // presenter holds the preview that is on screen.
                    VideoPlayDialog playDialog = new VideoPlayDialog(((BaseView) playPresenter.view).getActivity(), presenter.audioInfo, format);
                    playPresenter.dialog = playDialog;
                    playDialog.show();
                    break;
                }
                case R.id.save_view:
                    new Bundle();
                    // The save flow is skipped entirely while the activity is finishing.
                    if (!presenter.activityRef.isFinishing()) {
                        Dialog dialog = presenter.player;
                        // If a save dialog is already showing, a repeated tap does nothing, so
                        // only one dialog opens.
                        if (dialog != null && dialog.isShowing()) {
                            break;
                        }
                        // An empty save directory ends the save with a toast and no dialog.
                        if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10005))) {
                            Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show();
                            break;
                        }
                        ((VideoToAudioActivity) presenter.activityRef).adController.stop();
                        // The name field is prefilled with the video's title, and requireNonNull
                        // throws if activityRef is null.
                        NameDialog nameDialog = new NameDialog(Objects.requireNonNull((VideoToAudioActivity) presenter.activityRef), presenter.audioInfo.title);
                        // Keeping the dialog in presenter.player lets the isShowing check above
                        // catch the next tap.
                        presenter.player = nameDialog;
                        nameDialog.listener = new SaveDialogListener(presenter);
                        nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                        presenter.player.show();
                    }
                    break;
                case R.id.select_audio_view:
                    SelectActivity.launch((VideoToAudioActivity) presenter.activityRef, 20005);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the ad controller and leaves the event bus after the base teardown.
        adController.stop();
        EventBusHelper.unregister(this);
    }
}
