/*
 * Runs the audio format conversion screen for one file. initData creates a ConvertController,
 * fills controller.audioFile from the "AUDIO" intent extra and subscribes to the event bus, and a
 * ConvertAudioEvent can later swap in another file. Clicks go through one shared
 * ActivityClickListener. The play and playing views follow controller.converting. Back shows an
 * interstitial ad before closing, and onPause clears playback and conversion state.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ads.ActivityClickListener;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import audio.util.AudioUtils;

import state.AppState;

import bus.EventBusHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import convertevent.ConvertAudioEvent;

import convert.ConvertController;

import org.greenrobot.eventbus.Subscribe;

import base.BaseActivity;

import lifecycle.FinishingAware;

import org.greenrobot.eventbus.ThreadMode;

import model.AudioFile;

@SuppressLint("WrongConstant")
public class ConvertActivity extends BaseActivity implements FinishingAware {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Owns the current audioFile and the converting flag that updatePlayingState reads.
     */
    public ConvertController controller;

    public TextView titleView;
public TextView descriptionView;
public ImageView playView;
public LottieAnimationView playingView;

public RadioGroup outputFormatGroup;
public RadioButton mp3Button;
public RadioButton aacButton;
public RadioButton m4aButton;
public RadioButton wavButton;

    @Override
    public final void initData() {
        controller = new ConvertController(this);
        Intent intent = getIntent();
        // The assignment runs whenever the intent exists, so audioFile may be null. showFileInfo
        // is called only for a non-null file.
        if (intent != null && (controller.audioFile = (AudioFile) intent.getSerializableExtra("AUDIO")) != null) {
            controller.showFileInfo();
        }
        EventBusHelper.register(this);
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_convert);
        ViewGroup nativeAdProgress = findViewById(R.id.nativeAd);
        new NativeAdLoader2(this).loadNativeAdByMode(nativeAdProgress);
        playView = (ImageView) findViewById(R.id.play_view_convert);
        playView.setOnClickListener(clickListener);

        LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAds);

        ImageView coverView = (ImageView) findViewById(R.id.cover_view);

        ImageView backView = (ImageView) findViewById(R.id.back_view);
        backView.setOnClickListener(clickListener);
        ImageView saveView = (ImageView) findViewById(R.id.save_view);
        saveView.setOnClickListener(clickListener);
        findViewById(R.id.select_audio_view).setOnClickListener(clickListener);

        titleView = (TextView) findViewById(R.id.title_view_convert);
        titleView.setSelected(true);
        descriptionView = (TextView) findViewById(R.id.description_view_convert);

        outputFormatGroup = (RadioGroup) findViewById(R.id.output_format_radio_group);
        mp3Button = (RadioButton) findViewById(R.id.mp3_radio_button);
        aacButton = (RadioButton) findViewById(R.id.aac_radio_button);
        m4aButton = (RadioButton) findViewById(R.id.m4a_radio_button);
        wavButton = (RadioButton) findViewById(R.id.wav_radio_button);

        AudioUtils.setupToolbar(this, "Audio Converter", true);
        // The clickListener field is set when the activity is constructed, so it is non-null when
        // it is passed here.
        AudioUtils.setPlayClickListener(this, clickListener);
        // This is bound last, yet updatePlayingState needs it, so that method must not run before
        // initUI finishes.
        playingView = (LottieAnimationView) findViewById(R.id.playing_view);
    }

    @Override
    public final void onBackPressed() {
        // Leaving the screen waits until the ad reports that it closed.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public final void onAdClosed() {
                // The qualified super call reaches the base back handling. A plain onBackPressed()
                // here would re-enter this override and show the ad again.
                ConvertActivity.super.onBackPressed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvertSelectAudioEvent(ConvertAudioEvent event) {
        // Any non-null event replaces audioFile, and the info is redrawn from whatever file it
        // carries.
        if (event != null) {
            controller.audioFile = event.audio;
            controller.showFileInfo();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The audio is paused and the shared AppState.playing flag and converting are cleared
        // before the views refresh. The views follow converting.
        AudioFile audioFile = controller.audioFile;
        controller.reset(audioFile);
        AppState.playing = false;
        controller.converting = false;
        // With converting now false, this shows the play icon and hides the animation.
        updatePlayingState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus drops this activity once it is
        // destroyed.
        EventBusHelper.unregister(this);
    }

    public final void updatePlayingState() {
        if (controller.converting) {
            playView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }

    /**
     * A single instance serves the back, save, select and play views.
     */
    public final ActivityClickListener clickListener = new ActivityClickListener(1, this);

    public final Activity getActivity() {
        return this;
    }
}
