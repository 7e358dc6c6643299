/*
 * Lets the user pick a split position in an audio file, showing the seek bar's progress as a
 * formatted time label. Every click is passed by view id to SplitPresenter.onClick, and the
 * presenter holds the current AudioFile, an AudioPlayer in audioTask and a playing flag that
 * updatePlayViews reads. Audio arrives through the "AUDIO" intent extra or a later
 * AudioStateEvent, each followed by updateViews. onPause feeds the playing-view id to the
 * presenter as if it were tapped, and onDestroy releases the player.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import app.player.AudioPlayer;

import app.split.SplitPresenter;

import audio.state.AudioStateEvent;

import time.TimeFormatter;

import splitview.SplitView;

import audio.util.AudioUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import org.greenrobot.eventbus.Subscribe;

import base.BaseActivity;

import model.AudioFile;

import bus.EventBusHelper;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class SplitActivity extends BaseActivity implements SplitView {
    public static final int DEFAULT_VALUE = 0;
    public TextView selectedView;
    public SplitPresenter presenter;
    public ImageView playView;
    public TextView descriptionView;
    public LottieAnimationView playingView;
    public TextView titleView;
    public SeekBar splitSeekBar;

    @Override
    public final void initData() {
        SplitPresenter splitPresenter = new SplitPresenter(this);
        presenter = splitPresenter;
        Intent intent = getIntent();
        // The assignment inside the condition stores the file; with no intent or no "AUDIO" extra
        // the screen backs out through the interstitial.
        if (intent == null || (splitPresenter.audio = (AudioFile) intent.getSerializableExtra("AUDIO")) == null) {
            onBackPressed();
        } else {
            splitPresenter.updateViews();
        }
        // Registered on both paths and unregistered in onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SplitPresenter splitPresenter = this.presenter;
        AudioFile audio = splitPresenter.audio;
        // Only when a file is loaded: its state is set to 1, and any player is released and
        // cleared so it is not left holding the audio.
        if (audio != null) {
            audio.state = 1;
            AudioPlayer player = splitPresenter.audioTask;
            if (player != null) {
                player.release();
                splitPresenter.audioTask = null;
            }
        }
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread because updateViews touches views; a null event or null file changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitSelectAudioEvent(AudioStateEvent event) {
        SplitPresenter splitPresenter = this.presenter;
        if (event != null) {
            AudioFile audio = event.audio;
            if (audio != null) {
                splitPresenter.audio = audio;
                splitPresenter.updateViews();
            }
        }
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_split);

        NativeAdLoader2 loader2 = new NativeAdLoader2(this);
        // Loads a native ad into the nativeAd container.
        loader2.loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));

        titleView = findViewById(R.id.title_view_split);
        descriptionView = findViewById(R.id.description_view_split);

        playView = findViewById(R.id.play_view_split);
        playView.setOnClickListener(clickListener);

        playingView = findViewById(R.id.playing_view_split);
        playingView.setOnClickListener(clickListener);

        ImageView backView = findViewById(R.id.back_view);
        backView.setOnClickListener(clickListener);

        ImageView saveView = findViewById(R.id.save_view);
        saveView.setOnClickListener(clickListener);

        TextView titleView1 = findViewById(R.id.title_view);
        selectedView = findViewById(R.id.selected_view);
        splitSeekBar = findViewById(R.id.split_seek_bar);
        // The bar only relabels the selected position; it does not move playback.
        splitSeekBar.setOnSeekBarChangeListener(seekBarListener);

        AudioUtils.setupToolbar(this, "Split Audio Music", true);
    }

    @Override
    public final void onBackPressed() {
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                // Back navigation finishes only after the interstitial closes.
                SplitActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onPause() {
        // Reuses the presenter's handling for a tap on the playing view, so leaving the screen
        // goes through the same stop path as a tap.
        presenter.onClick(R.id.playing_view_split);
        super.onPause();
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All click handling lives in the presenter, keyed by view id.
            presenter.onClick(v.getId());
        }
    };

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SplitPresenter splitPresenter = presenter;
            // Progress is ignored until a file is loaded; it is formatted by TimeFormatter, and
            // any exception while formatting is swallowed so the label simply keeps its old text.
            if (splitPresenter.audio != null) {
                try {
                    SplitView view = splitPresenter.splitView;
                    String s = String.format(MusicEditorApplication.getAppContext().getString(R.string.split_audio_selected),
                            TimeFormatter.format(progress));
                    ((SplitActivity) view).selectedView.setText(s);
                } catch (Exception e) {}
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) { }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) { }
    };

    /**
     * Exactly one view is visible: the playing animation while the presenter reports playing, the
     * play button otherwise.
     */
    public final void updatePlayViews() {
        if (presenter.playing) {
            playView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }
}
