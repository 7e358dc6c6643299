/*
 * Hosts an equalizer screen for one audio track. initData reads an AudioFile from the launching
 * intent's "AUDIO" extra and stores it as the presenter's current track. It then asks the
 * presenter to play it and shows the playing animation in place of the play button. Taps on the
 * play, back and save views and on the toolbar play control go to the presenter as view ids. The
 * presenter's player and current track are shared state: onBackPressed and onDestroy both clean
 * them up, and a VolumeSelectEvent from the event bus can swap in a different track.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.equalizer.EqualizerPresenter;
import audio.util.AudioUtils;

import bus.EventBusHelper;
import com.db.chart.model.LineSet;

import com.airbnb.lottie.LottieAnimationView;
import com.db.chart.view.LineChartView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.view.AnalogController;

import org.greenrobot.eventbus.Subscribe;

import base.BaseActivity;
import effects.EqualizerHost;
import model.AudioFile;
import events.VolumeSelectEvent;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class equalizer_mainActivity extends BaseActivity implements EqualizerHost {

    public SwitchCompat bassSwitch;
    public BassBoost bassBoost;

    public EqualizerPresenter presenter;
    public FrameLayout adContainer;

    public LineSet chartConfig;
    public LineChartView chartView;
    public TextView descriptionView;
    public LottieAnimationView playingView;
    public short mode;
    public PresetReverb reverb;
    public Equalizer equalizer;
    public AnalogController bassController;
    public AnalogController reverbController;

    public TextView titleView;

    public ImageView playImage;
    public final ControlClickListener controlClickListener = new ControlClickListener();

    public Spinner sp;
    public int position1 = 0;

    public SeekBar sb1, sb2, sb3, sb4, sb5;
    public SeekBar[] seekBars = new SeekBar[5];
    public Paint linePaint;


    public ScrollView scrollView;
    public static float[] bands;
    /**
     * Static, so these five gain slots are shared by every instance of this activity and outlive
     * any one of them.
     */
    public static float[] bandGains = new float[5];
    public int audioSessionId;
    public View equalizerBlocker;
    public int reverbProgress;
    public int bandCount;

    public static int accentColor = Color.parseColor("#FF4E4E");

    /**
     * The presenter is created before the intent is read because both the playback path and the
     * missing-track exit use it. updatePlayerView touches playImage and playingView, which only
     * initUI assigns, so initUI must already have run when a track is present.
     */
    @Override
    public final void initData() {
        presenter = new EqualizerPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            AudioFile audioFile = (AudioFile) intent.getSerializableExtra("AUDIO");
            presenter.currentTrack = audioFile;
            if (audioFile != null) {
                presenter.initUi();
                presenter.isPlaying = true;
                presenter.playTrack(audioFile);
                updatePlayerView();

            } else {
                // With no track, or no intent at all, the screen leaves through onBackPressed, so
                // the user still goes through the interstitial. currentTrack is null then, so that
                // path releases nothing.
                onBackPressed();
            }
        } else {
            onBackPressed();
        }

        EventBusHelper.register(this);

    }


    /**
     * Marks the track with state 1 and releases the player so audio stops with the screen. The
     * null check on the player keeps this harmless when onBackPressed has already released it.
     * Unregistering here pairs with the register call in initData.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (presenter.currentTrack != null) {
            presenter.currentTrack.state = 1;
            if (presenter.player != null) {
                presenter.player.release();
                presenter.player = null;
            }
        }

        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread because it changes presenter state that drives the UI. A null event
     * or track is ignored. Otherwise the new track replaces the current one and the presenter
     * rebuilds its UI, without the playTrack call that initData makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeSelectAudioEvent(VolumeSelectEvent event) {
        if (event != null) {
            AudioFile audioFile = event.audioFile;
            if (audioFile != null) {
                presenter.currentTrack = audioFile;
                presenter.initUi();
            }
        }
    }


    /**
     * Inflates the layout and looks up the views. The play, back and save buttons and the toolbar
     * play control all share controlClickListener. titleView is set selected, which a TextView
     * needs before it will marquee-scroll a long title.
     */
    @Override
    public final void initUI() {
        setContentView(R.layout.activity_equalizer_main);
        new NativeAdLoader2(this).loadNativeAd((ViewGroup) findViewById(R.id.nativeAd));
        titleView = (TextView) findViewById(R.id.title_view_volume);
        titleView.setSelected(true);
        descriptionView = (TextView) findViewById(R.id.description_view_volume);
        TextView startTime = (TextView) findViewById(R.id.start_time_volume);
        TextView endTime = (TextView) findViewById(R.id.end_time_volume);
        LinearLayout nativeAds = (LinearLayout) findViewById(R.id.nativeAds);
        ImageView playAudioView = (ImageView) findViewById(R.id.play_audio_volume);
        playImage = (ImageView) findViewById(R.id.play_volume);
        playImage.setOnClickListener(this.controlClickListener);
        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(this.controlClickListener);

        ((ImageView) findViewById(R.id.save_view)).setOnClickListener(this.controlClickListener);




        TextView tvTittle = (TextView) findViewById(R.id.title_view);
        TextView tvVolume = (TextView) findViewById(R.id.volume_view);
        TextView tvPlay = (TextView) findViewById(R.id.play_view);
        sb1 = (SeekBar) findViewById(R.id.seekBar1);

        sb2 = (SeekBar) findViewById(R.id.seekBar2);
        sb3 = (SeekBar) findViewById(R.id.seekBar3);
        sb4 = (SeekBar) findViewById(R.id.seekBar4);
        sb5 = (SeekBar) findViewById(R.id.seekBar5);
        scrollView = (ScrollView) findViewById(R.id.nv);


        AudioUtils.setupToolbar(this, "Equalizer Music", false);
        AudioUtils.setPlayClickListener(this, controlClickListener);

        playingView = (LottieAnimationView) findViewById(R.id.playing_view);
    }

    /**
     * Forwards only the clicked view's id, so one instance serves every button and the presenter
     * decides what each id does.
     */
    private final class ControlClickListener implements View.OnClickListener {
        private ControlClickListener() {
        }

        @Override
        public void onClick(View v) {
            presenter.onButtonClick(v.getId());
        }
    }

    /**
     * Finishing waits on the interstitial. The player is released and the activity closed only
     * inside onAdClosed, so playback continues until the ad callback fires.
     */
    @Override
    public final void onBackPressed() {
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                if (presenter.currentTrack != null) {
                    presenter.currentTrack.state = 1;
                    if (presenter.player != null) {
                        presenter.player.release();
                        presenter.player = null;
                    }
                }
                // The qualified super call reaches the activity's own back handling from inside
                // the anonymous listener; calling onBackPressed here would show the ad again.
                equalizer_mainActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onPause() {
        // Pausing goes through the same presenter path as a tap on the playing view (stop), once
        // the effects exist.
        if (equalizer != null) {
            presenter.onButtonClick(R.id.playing_view);
        }
        super.onPause();
    }

    public int presetIndex = 0;

    /**
     * Keeps exactly one of the two views visible. While presenter.isPlaying is true the animation
     * replaces the play button, and the reverse otherwise.
     */
    public final void updatePlayerView() {
        if (presenter.isPlaying) {
            playImage.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playImage.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }
}
