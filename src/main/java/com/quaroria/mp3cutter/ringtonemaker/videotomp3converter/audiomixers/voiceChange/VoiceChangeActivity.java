/*
 * Hosts the voice-change screen for one audio track, which comes from the "AUDIO" intent extra or
 * later from a VolumeSelectEvent and is kept in VoiceChangePresenter.track. initUI fills a
 * four-column grid with twelve effect records, each pairing an icon and a label with an argument
 * string. The play and stop buttons flip presenter.isPlaying and call playTrack or stopTrack. Save
 * pauses playback and opens a name dialog kept in presenter.dialog. Pausing, going back and
 * destroying the screen all stop the track, and the event-bus registration made in initData is
 * removed in onDestroy.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.dialog.NameDialog;
import app.model.Record;
import app.player.AudioPlayer;
import app.voicechange.effect.AdClosedHandler;
import app.voicechange.effect.SaveNameListener;
import app.voicechange.effect.VoiceChangePresenter;

import audio.util.AudioUtils;

import storage.AudioPath;

import state.AppState;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import org.greenrobot.eventbus.Subscribe;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

import ui.VoiceChangeView;

import voiceadapter.EffectAdapter;

import org.greenrobot.eventbus.ThreadMode;

import model.AudioFile;

import events.VolumeSelectEvent;

import listeners.EffectClickListener;

import bus.EventBusHelper;

@SuppressLint("WrongConstant")
public class VoiceChangeActivity extends BaseActivity implements VoiceChangeView {

    public static final int requestCode = 0;
    /**
     * Holds the current track, the isPlaying flag, the player and the open save dialog, which the
     * click handler and the lifecycle methods all read and change.
     */
    public VoiceChangePresenter presenter;
    public TextView titleView, descriptionView;
    /**
     * onPause resets the adapter's stopped flag and its playingView, so it must exist before the
     * first pause.
     */
    public EffectAdapter effectAdapter;
    public RecyclerView effectsRecyclerView;

    @Override
    public final void initData() {
        presenter = new VoiceChangePresenter(this);
        Intent intent = getIntent();
        // Without an intent or an "AUDIO" extra the screen backs out through the interstitial;
        // otherwise the labels are refreshed from the new track.
        if (intent != null) {
            presenter.track = (AudioFile) intent.getSerializableExtra("AUDIO");
            if (presenter.track == null) {
                onBackPressed();
            } else {
                presenter.updateLabels();
            }
        } else {
            onBackPressed();
        }
        // This makes onVolumeSelectAudioEvent receive picks, and the matching unregister is in
        // onDestroy.
        EventBusHelper.register(this);
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoiceChangePresenter presenter = VoiceChangeActivity.this.presenter;
            switch (v.getId()) {
                case R.id.back_view:
                    // The toolbar back button closes through AdClosedHandler on the presenter
                    // rather than through onBackPressed.
                    InterstitialAds.showInterstitial((BaseActivity) presenter.view, new AdClosedHandler(presenter));
                    return;
                case R.id.play_audio_volume:
                    // A track that is still playing is stopped and its flag cleared first.
                    if (presenter.isPlaying) {
                        presenter.isPlaying = false;
                        presenter.stopTrack(presenter.track);
                        boolean playing = ((VoiceChangeActivity) presenter.view).presenter.isPlaying;
                    }
                    if (!presenter.view.isFinishing()) {
                        throw null;
                    }
                    return;
                case R.id.play_view:
                    if (!presenter.view.isFinishing()) {
                        throw null;
                    }
                    return;
                case R.id.play_volume:
                    // The flag is set before playTrack, so the presenter already reports playing
                    // while the track starts; playing_volume below reverses both steps.
                    presenter.isPlaying = true;
                    presenter.playTrack(presenter.track);
                    break;
                case R.id.playing_volume:
                    presenter.isPlaying = false;
                    presenter.stopTrack(presenter.track);
                    break;
                case R.id.save_view:
                    // Playback is paused before the checks, so it stops even when no dialog opens.
                    presenter.pausePlayback();
                    new Bundle();
                    if (!presenter.view.isFinishing()) {
                        Dialog dialog = presenter.dialog;
                        // If a save dialog is already showing, a repeated tap does nothing.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        String path = AudioPath.getSaveDirectory(30001);
                        AudioPath.getSaveDirectory(30001);
                        // An empty save directory ends the save with a toast and no dialog.
                        if (TextUtils.isEmpty(path)) {
                            Toast.makeText(MusicEditorApplication.getAppContext(),
                                    R.string.common_save_failed, Toast.LENGTH_LONG).show();
                            return;
                        }
                        presenter.pausePlayback();
                        ((BaseActivity) presenter.view).prepareSave();
                        // The name field is prefilled with the track title, and requireNonNull
                        // throws if presenter.view is null.
                        NameDialog nameDialog = new NameDialog(Objects.requireNonNull((BaseActivity) presenter.view), presenter.track.title);
                        presenter.dialog = nameDialog;
                        TextUtils.isEmpty(presenter.track.extension.toLowerCase());
                        // SaveNameListener receives the name the user confirms and works through
                        // the presenter.
                        nameDialog.listener = new SaveNameListener(presenter);
                        presenter.dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                        presenter.dialog.show();
                    }
                    return;
                case R.id.select_audio_view:
                    SelectActivity.launch((BaseActivity) presenter.view, 20014);
                    return;
                default:
                    return;
            }
            boolean playing = ((VoiceChangeActivity) presenter.view).presenter.isPlaying;
        }
    };

    @Override
    public final void initUI() {
        // The layout has to be set before the lookups below can find their views.
        setContentView(R.layout.activity_voice_change);
        NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
        nativeAdLoader.loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));
        this.titleView = (TextView) findViewById(R.id.title_view_volume);
        this.descriptionView = (TextView) findViewById(R.id.description_view_volume);
        ((ImageView) findViewById(R.id.save_view)).setOnClickListener(clickListener);
        findViewById(R.id.play_volume).setOnClickListener(clickListener);
        findViewById(R.id.playing_volume).setOnClickListener(clickListener);
        findViewById(R.id.select_audio_view).setOnClickListener(clickListener);
        TextView titleView = (TextView) findViewById(R.id.title_view);

        AudioUtils.setupToolbar(this, "Voice Change", true);

        effectAdapter = new EffectAdapter(this, new EffectClickListener(this));
        ArrayList<Record> list = new ArrayList<>();
        // Each Record holds an icon, a label and an argument string in FFmpeg syntax. "-c:a copy"
        // keeps the audio stream as it is, with no filter.
        list.add(new Record(R.drawable.ic_original, "Original", "-c:a copy"));
        // asetrate=16000*2 reads the audio as 32000 Hz, which doubles both the pitch and the
        // speed. atempo=1/2 then halves the tempo, so the pitch stays raised while the speed
        // returns to normal.
        list.add(new Record(R.drawable.ic_helium, "Helium", "-af asetrate=16000*2,atempo=1/2"));
        list.add(new Record(R.drawable.ic_robot, "Robot", "-af afftfilt=\"real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75\""));
        list.add(new Record(R.drawable.ic_radio, "Radio", "-af atempo=1"));
        list.add(new Record(R.drawable.ic_backward2, "Backward", "-af areverse"));
        list.add(new Record(R.drawable.ic_indoor, "Indoor", "-af \"aecho=0.8:0.9:40|50|70:0.4|0.3|0.2\""));
        list.add(new Record(R.drawable.ic_cave, "Cave", "-af \"aecho=0.8:0.9:500|1000:0.2|0.1\""));
        list.add(new Record(R.drawable.ic_whisper, "Whisper", "-af afftfilt=\"real='hypot(re,im)*cos((random(0)*2-1)*2*3.14)':imag='hypot(re,im)*sin((random(1)*2-1)*2*3.14)':win_size=128:overlap=0.8\""));
        // 2*22100 sets 44200 Hz, and since no atempo follows, the pitch and the speed both rise.
        list.add(new Record(R.drawable.ic_chipmunk, "Chipmunk", "-af asetrate=2*22100"));
        // 16000/1.3 is about 12308 Hz, which lowers the pitch and slows the audio. atempo=1.3
        // speeds it back up.
        list.add(new Record(R.drawable.ic_hexafluoride, "Hexafluoride", "-af asetrate=16000/1.3,atempo=1.3"));
        // 16000/2 is 8000 Hz with no tempo correction, so the audio plays lower and slower.
        list.add(new Record(R.drawable.ic_slowmotion, "Slow Motion", "-af asetrate=16000/2"));
        list.add(new Record(R.drawable.ic_loudspeaker, "Loudspeaker", "-af stereotools=mlev=64"));
        // The list replaces the adapter's items, and refresh redraws them.
        effectAdapter.items = list;
        effectAdapter.refresh();
        effectsRecyclerView = (RecyclerView) findViewById(R.id.rv_effcat);
        effectsRecyclerView.setAdapter(effectAdapter);
        // The twelve effects fill three rows of four columns.
        effectsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

    }


    @Override
    public final void onPause() {
        // Pausing the screen halts playback. An exception thrown by pause is swallowed, so
        // stopTrack and the adapter reset below still run.
        presenter.isPlaying = false;
        try {
            AudioPlayer player = presenter.player;
            if (player != null) {
                player.pause();
            }
        } catch (Exception ignored) {
            // errors while pausing are ignored
        }
        presenter.stopTrack(presenter.track);
        // The app-wide playing flag is cleared together with the presenter's own flag.
        AppState.playing = false;
        boolean playing = presenter.isPlaying;
        // The adapter is marked stopped and its playing indicator is hidden before the refresh, so
        // no effect cell stays shown as playing.
        effectAdapter.stopped = true;
        effectAdapter.playingView.setVisibility(View.GONE);
        effectAdapter.refresh();
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // Leaving the screen waits for the interstitial to close, then stops the track and runs
        // the Activity's own back handling through super.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                presenter.stopTrack(presenter.track);
                VoiceChangeActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the track after the base teardown, then leaves the event bus.
        presenter.stopTrack(presenter.track);
        EventBusHelper.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. A null event or a null file is
     * ignored; otherwise the track is replaced and its labels are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeSelectAudioEvent(VolumeSelectEvent event) {
        if (event != null) {
            AudioFile audio = event.audioFile;
            if (audio != null) {
                presenter.track = audio;
                presenter.updateLabels();
            }
        }
    }
}
