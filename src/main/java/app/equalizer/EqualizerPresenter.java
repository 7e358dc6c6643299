/*
 * Plays one AudioFile through AudioPlayer and, once that player reports it is prepared, attaches
 * Equalizer, BassBoost and PresetReverb effects to its audio session and builds the band sliders,
 * preset spinner and level chart on the host screen. Effect settings live in static fields of
 * EqualizerSettings: onPrepared reads them and fills them on first use, and onComplete copies
 * SelectionState into them and stores a Gson JSON string under PREF_KEY in the default
 * SharedPreferences. onButtonClick maps clicked view ids to back, play, stop, save and select
 * actions, and initUi fills the title and duration views. The host is cast to both
 * equalizer_mainActivity and BaseActivity, so it must be an instance of each.
 */
package app.equalizer;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;

import state.AppState;

import base.BaseActivity;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.view.LineChartView;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import effects.BandSeekListener;
import effects.BassProgressListener;
import effects.EqualizerHost;
import effects.EqualizerSettings;
import effects.EqualizerSwitchListener;
import effects.IconClickListener;
import effects.PresetSelectListener;
import effects.ReverbProgressListener;

import storage.AudioPath;

import fonts.FontLoader;

import time.TimeFormatter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Objects;

import model.AudioFile;

import app.player.AudioPlayer;

import state.SelectionState;

/**
 * Holds the playback state of the screen. Every new AudioPlayer is created only after the one held
 * in player has been released, and currentTrack's state field is kept at 2 while it is the playing
 * track and reset to 1 when it stops, errors or completes.
 */
public final class EqualizerPresenter {
    /**
     * Host screen. Casts to equalizer_mainActivity reach the widgets and effect objects, and casts
     * to BaseActivity reach preferences, ads, saving and track selection.
     */
    public final EqualizerHost activity;
    /**
     * Set true by the play_volume button, and false by playing_view, onError2 and onComplete.
     */
    public boolean isPlaying;
    public AudioPlayer player;

    /**
     * Name prompt opened by save_view. It is kept so that a second click while it is still showing
     * does not open another prompt.
     */
    public NameDialog dialog;
    /**
     * Track chosen for playback. initUi and the save action read its fields without a null check,
     * so it must be set before either runs.
     */
    public AudioFile currentTrack;
    public ProcessingDialog pendingDialog;

    public String title;

    /**
     * Starts in the not-playing state. The player and all effects are created later, inside the
     * callback that playTrack installs.
     */
    public EqualizerPresenter(EqualizerHost activity) {
        this.isPlaying = false;
        this.activity = activity;
        new Bundle();
    }

    /**
     * Switches playback to audioFile. A null argument does nothing. Otherwise the previous track
     * is marked 1 and its player released, the new track is marked 2, and a fresh AudioPlayer is
     * given the path and callback. prepare() is called only after both are assigned, so any event
     * it triggers reaches the callback below.
     */
    public final void playTrack(AudioFile audioFile) {

        if (audioFile != null) {
            AudioFile current = this.currentTrack;
            if (current != null) {
                current.state = 1;
                AudioPlayer player = this.player;
                if (player != null) {
                    player.release();
                    this.player = null;
                }
            }

            this.currentTrack = audioFile;
            audioFile.state = 2;

            // This second release covers a player that is still held when currentTrack was null,
            // so the check above skipped it.
            AudioPlayer player = this.player;
            if (player != null) {
                player.release();
                this.player = null;
            }

            AudioPlayer audioPlayer = new AudioPlayer();
            this.player = audioPlayer;
            audioPlayer.path = audioFile.path;
            audioPlayer.callback = new AudioPlayer.PlayerCallback() {
                @Override
                public final void onError2() {
                    // On error the track goes back to state 1 and the player is released.
                    // isPlaying is cleared and the play-state UI is refreshed.
                    AudioFile audioFile = EqualizerPresenter.this.currentTrack;
                    if (audioFile != null) {
                        audioFile.state = 1;
                        AudioPlayer player = EqualizerPresenter.this.player;
                        if (player != null) {
                            player.release();
                            EqualizerPresenter.this.player = null;
                        }
                    }
                    EqualizerPresenter.this.isPlaying = false;
                    ((equalizer_mainActivity) EqualizerPresenter.this.activity).updatePlayerView();
                }

                @Override
                public final void onPrepared() {
                    // Playback starts before the effects are attached. The effects are built on
                    // the static AudioPlayer.audioSessionId, so they follow the session of the
                    // player prepared most recently.
                    EqualizerPresenter.this.player.play();
                    if (!EqualizerSettings.initialized) {
                        EqualizerSettings.initialized = true;
                    }

                    EqualizerHost host = EqualizerPresenter.this.activity;
                    int audioSessionId = AudioPlayer.audioSessionId;
                    equalizer_mainActivity activity = (equalizer_mainActivity) host;
                    activity.audioSessionId = audioSessionId;
                    EqualizerSettings.initialized = true;

                    // First-use defaults are reverb preset 0 and bass strength 52. They are
                    // applied to the new effects just below.
                    if (EqualizerSettings.savedState == null) {
                        SelectionState selectionState = new SelectionState();
                        EqualizerSettings.savedState = selectionState;
                        selectionState.firstSlot = 0;
                        selectionState.secondSlot = 52;
                    }

                    // The old effect instances are released before new ones replace them. Without
                    // this, each prepare would leave effects bound to an earlier session.
                    if (activity.equalizer != null) activity.equalizer.release();
                    if (activity.bassBoost != null) activity.bassBoost.release();
                    if (activity.reverb != null) activity.reverb.release();
                    activity.equalizer = new Equalizer(0, activity.audioSessionId);
                    activity.bassBoost = new BassBoost(0, activity.audioSessionId);

                    activity.bassBoost.setEnabled(EqualizerSettings.enabled);

                    // A Settings copy is parsed from the current properties' string form, and only
                    // its strength is changed. For example, a secondSlot of 52 sets strength 52 on
                    // BassBoost's 0 to 1000 scale.
                    BassBoost.Settings properties = activity.bassBoost.getProperties();
                    BassBoost.Settings settings = new BassBoost.Settings(properties.toString());

                    SelectionState selectionState1 = EqualizerSettings.savedState;
                    settings.strength = selectionState1.secondSlot;
                    activity.bassBoost.setProperties(settings);

                    activity.reverb = new PresetReverb(0, activity.audioSessionId);
                    // firstSlot is passed straight to setPreset, so it must hold a valid
                    // PresetReverb preset number.
                    activity.reverb.setPreset(EqualizerSettings.savedState.firstSlot);
                    activity.reverb.setEnabled(EqualizerSettings.enabled);

                    activity.equalizer.setEnabled(EqualizerSettings.enabled);

                    // presetIndex 0 means "Custom", so the stored levels are applied band by band.
                    // Any other value is a spinner position, so the device preset is one less.
                    // bandLevels must hold at least getNumberOfBands() entries.
                    int presetIndex = EqualizerSettings.presetIndex;
                    // presetIndex is a spinner position. Because position 0 is the added Custom
                    // entry, device preset n sits at position n+1, and usePreset receives
                    // presetIndex - 1.
                    if (presetIndex == 0) {
                        for(int i = 0;i < activity.equalizer.getNumberOfBands(); i++) {
                            activity.equalizer.setBandLevel((short) i, (short) EqualizerSettings.bandLevels[i]);
                        }
                    } else {
                        activity.equalizer.usePreset((short) (presetIndex - 1));
                    }

                    // Each prepare looks the widgets up again and sets new listeners on them.
                    // These replace any listeners installed by an earlier prepare. Each listener
                    // is given the activity so it can reach the effects.
                    activity.bassSwitch = activity.findViewById(R.id.equalizer_switch);
                    activity.bassSwitch.setChecked(EqualizerSettings.enabled);
                    activity.bassSwitch.setOnCheckedChangeListener(new EqualizerSwitchListener(activity));

                    ImageView icon = activity.findViewById(R.id.spinner_dropdown_icon);
                    icon.setOnClickListener(new IconClickListener(activity));

                    activity.sp = activity.findViewById(R.id.equalizer_preset_spinner);
                    activity.equalizerBlocker = activity.findViewById(R.id.equalizerBlocker);
                    activity.chartView = activity.findViewById(R.id.lineChart);
                    activity.linePaint = new Paint();
                    // A fresh Paint and LineSet are created on every prepare, and the chart is
                    // reset further down, so points from an earlier run are not carried over.
                    activity.chartConfig = new LineSet();
                    activity.bassController = activity.findViewById(R.id.controllerBass);
                    activity.reverbController = activity.findViewById(R.id.controller3D);
                    activity.bassController.setNestedScrollView(activity.scrollView);
                    activity.reverbController.setNestedScrollView(activity.scrollView);

                    activity.bassController.setLabel("BASS");
                    activity.reverbController.setLabel("3D");
                    activity.bassController.setLineColor(activity.getColor(R.color.titleTextColor));
                    activity.bassController.invalidate();
                    activity.reverbController.setLineColor(activity.getColor(R.color.titleTextColor));
                    activity.reverbController.invalidate();
                    int bassStrength = 0;

                    // Before the settings are loaded, the controller positions come from the live
                    // effects; after that, they come from EqualizerSettings. Both paths scale to 0
                    // to 19. Strength 1000 gives 1000*19/1000 = 19, strength 52 gives 988/1000 =
                    // 0, and reverb preset 3 gives 57/6 = 9.
                    if (!EqualizerSettings.loaded) {
                        BassBoost bassBoost = activity.bassBoost;
                        if (bassBoost != null) {
                            try {
                                // Get the strength of the BassBoost effect
                                bassStrength = ((int) bassBoost.getRoundedStrength() * 19) / 1000;
                            } catch (Exception e) {
                                e.printStackTrace(); // Log the exception
                            }
                        }

                        PresetReverb presetReverb = activity.reverb;
                        if (presetReverb != null) {
                            try {
                                activity.reverbProgress = (presetReverb.getPreset() * 19) / 6;
                            } catch (Exception e) {
                                e.printStackTrace(); // Log the exception
                            }
                        }
                    } else {
                        // Calculate bassStrength and reverb progress based on saved settings
                        bassStrength = (EqualizerSettings.bassStrength * 19) / 1000;
                        activity.reverbProgress = (EqualizerSettings.reverbPreset * 19) / 6;
                    }

                    // Handle bass progress
                    if (bassStrength == 0) {
                        activity.bassController.setProgress(1);
                    } else {
                        activity.bassController.setProgress(bassStrength);
                    }

                    // Handle reverb progress
                    if (activity.reverbProgress == 0) {
                        activity.reverbController.setProgress(1);
                    } else {
                        activity.reverbController.setProgress(activity.reverbProgress);
                    }

                    // Set progress change listeners
                    activity.bassController.setOnProgressChangedListener(new BassProgressListener(activity));
                    activity.reverbController.setOnProgressChangedListener(new ReverbProgressListener(activity));

                    LinearLayout container = activity.findViewById(R.id.equalizerContainer);

                    TextView tx = new TextView(activity);
                    tx.setText(R.string.eq);
                    tx.setTextSize(20);
                    tx.setGravity(Gravity.CENTER_HORIZONTAL);

                    // Five bands are built, whatever getNumberOfBands() returns. The loop indexes
                    // bands, seekBars, bandLevels and the centre frequencies with 0 to 4.
                    activity.bandCount = 5;

                    equalizer_mainActivity.bands = new float[activity.bandCount];
                    // Band levels are in millibels. Dividing by 100 gives the dB labels, and
                    // subtracting the range minimum makes slider and chart values start at 0. For
                    // example, a range of -1500 to 1500 gives a slider max of 3000, and a level of
                    // 300 sits at 1800.
                    short lowerBand = activity.equalizer.getBandLevelRange()[0];
                    short upperBand = activity.equalizer.getBandLevelRange()[1];

                    for(int i = 0; i < activity.bandCount; i++) {
                        TextView textView = new TextView(activity);
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        textView.setTextColor(activity.getResources().getColor(R.color.titleTextColor));
                        // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. A centre
                        // of 60000 is shown as 60Hz.
                        textView.setText(activity.equalizer.getCenterFreq((short) i) / 1000 + "Hz");

                        LinearLayout linearLayout = new LinearLayout(activity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        TextView textView2 = new TextView(activity);
                        textView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        textView2.setTextColor(activity.getResources().getColor(R.color.titleTextColor));
                        textView2.setText(lowerBand / 100 + "dB");

                        TextView textView3 = new TextView(activity);
                        textView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView3.setTextColor(activity.getResources().getColor(R.color.titleTextColor));
                        textView3.setText(upperBand / 100 + "dB");

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.weight = 1.0F;

                        SeekBar seekBar = new SeekBar(activity);
                        TextView textView4 = new TextView(activity);

                        // The newly built SeekBar and TextView are swapped here for the activity's
                        // own slider and label for band i. For indexes 0 to 4, everything below is
                        // applied to those existing views.
                        switch(i) {
                            case 0:
                                seekBar = activity.sb1;
                                textView4 = activity.findViewById(R.id.textView1);
                                break;

                            case 1:
                                seekBar = activity.sb2;
                                textView4 = activity.findViewById(R.id.textView2);
                                break;

                            case 2:
                                seekBar = activity.sb3;
                                textView4 = activity.findViewById(R.id.textView3);
                                break;

                            case 3:
                                seekBar = activity.sb4;
                                textView4 = activity.findViewById(R.id.textView4);
                                break;

                            case 4:
                                seekBar = activity.sb5;
                                textView4 = activity.findViewById(R.id.textView5);
                                break;
                        }

                        activity.seekBars[i] = seekBar;
                        seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(equalizer_mainActivity.accentColor, PorterDuff.Mode.SRC_IN));
                        seekBar.setId(i);
                        // The slider runs from 0 to the width of the level range, matching the
                        // offset values computed below.
                        seekBar.setMax(upperBand - lowerBand);
                        textView4.setText(textView.getText());
                        textView4.setTextColor(activity.getResources().getColor(R.color.titleTextColor));
                        textView4.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                        textView4.setTypeface(FontLoader.load(activity.getResources()));

                        // On the first prepare, loaded is false, so the live device levels are
                        // shown and also copied into EqualizerSettings.bandLevels. The flag is set
                        // right after the loop, so later prepares restore the levels from that
                        // array instead.
                        if (EqualizerSettings.loaded) {
                            equalizer_mainActivity.bands[i] = EqualizerSettings.bandLevels[i] - lowerBand;
                            ChartSet series = activity.chartConfig;
                            series.addEntry(new Point(textView.getText().toString(), equalizer_mainActivity.bands[i]));
                            seekBar.setProgress(EqualizerSettings.bandLevels[i] - lowerBand);
                        } else {
                            equalizer_mainActivity.bands[i] = activity.equalizer.getBandLevel((short) i) - lowerBand;
                            ChartSet series = activity.chartConfig;
                            series.addEntry(new Point(textView.getText().toString(), equalizer_mainActivity.bands[i]));
                            seekBar.setProgress(activity.equalizer.getBandLevel((short) i) - lowerBand);
                            EqualizerSettings.bandLevels[i] = activity.equalizer.getBandLevel((short) i);
                        }

                        // Each listener receives the band index and the range minimum that was
                        // subtracted from the level to get this slider's progress.
                        seekBar.setOnSeekBarChangeListener(new BandSeekListener(activity, (short) i, lowerBand));
                    }
                    // The flag is set only after every band has a stored level, so the preset
                    // restore below and later prepares read a filled array.
                    EqualizerSettings.loaded = true;

                    // The list is filled after the adapter is built. Custom goes first, so device
                    // preset names start at position 1.
                    ArrayList createFromResource = new ArrayList();
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, R.layout.item_text_s, createFromResource);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    createFromResource.add("Custom");

                    for(int i = 0; i < activity.equalizer.getNumberOfPresets(); i++) {
                        createFromResource.add(activity.equalizer.getPresetName((short) i));
                    }

                    activity.sp.setAdapter(arrayAdapter);

                    // A presetIndex of 0 leaves the spinner on its default first item, Custom. Any
                    // other value selects that entry.
                    if (EqualizerSettings.loaded) {
                        int presetIndexay = EqualizerSettings.presetIndex;
                        if (presetIndexay != 0) {
                            activity.sp.setSelection(presetIndexay);
                        }
                    }

                    activity.sp.setOnItemSelectedListener(new PresetSelectListener(activity));

                    activity.linePaint.setColor(activity.getResources().getColor(R.color.titleTextColor));
                    activity.linePaint.setStrokeWidth(1.1F);

                    LineSet chartConfig = activity.chartConfig;
                    chartConfig.setColor(equalizer_mainActivity.accentColor);
                    chartConfig.setSmooth(true);
                    chartConfig.setThickness(5.0F);

                    LineChartView chartView = activity.chartView;
                    chartView.reset();
                    chartView.setXAxis(false);
                    chartView.setYAxis(false);
                    chartView.setYLabels(AxisRenderer.LabelPosition.NONE);
                    chartView.setXLabels(AxisRenderer.LabelPosition.NONE);
                    Paint gridPaint = activity.linePaint;
                    // The y range runs from 0 to the slider max, the same scale as the offset band
                    // values added above. A band at the top of its range is therefore drawn at the
                    // top of the chart.
                    chartView.setGrid(7, 10, gridPaint);
                    chartView.setAxisBorderValues(0, upperBand - lowerBand);
                    activity.chartView.addData(activity.chartConfig);
                    activity.chartView.show();

                    Button button = new Button(activity);
                    button.setBackgroundColor(equalizer_mainActivity.accentColor);
                    button.setTextColor(-1);
                }

                @Override
                public final void onComplete() {
                    // Handle completion of audio playback
                    AudioFile currentTrack = EqualizerPresenter.this.currentTrack;
                    if (currentTrack != null) {
                        currentTrack.state = 1; // Stop the current track

                        // Release the player
                        AudioPlayer player = EqualizerPresenter.this.player;
                        if (player != null) {
                            player.release();
                            EqualizerPresenter.this.player = null;
                        }
                    }

                    // Update playing state
                    EqualizerPresenter.this.isPlaying = false;
                    ((equalizer_mainActivity) EqualizerPresenter.this.activity).updatePlayerView(); // Trigger UI update

                    // Handle EqualizerSettings if they exist
                    SelectionState selectionState = EqualizerSettings.savedState;
                    // savedState is copied into the static settings. values is assigned by
                    // reference, so bandLevels and savedState.values become the same array
                    // afterwards.
                    if (selectionState != null) {
                        EqualizerSettings.bassStrength = selectionState.secondSlot;
                        EqualizerSettings.presetIndex = selectionState.selectedIndex;
                        EqualizerSettings.reverbPreset = selectionState.firstSlot;
                        EqualizerSettings.bandLevels = selectionState.values;
                        // A fresh instance is written with Gson's JsonWriter, using Gson's
                        // html-safe setting, strict mode, and no null fields. Any IOException from
                        // the writer is rethrown as JsonIOException.
                        EqualizerSettings equalizerSettings = new EqualizerSettings();

                        // Save settings to SharedPreferences
                        BaseActivity baseActivity = (BaseActivity) EqualizerPresenter.this.activity;
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseActivity);
                        Gson jsonSerializer = new Gson();
                        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                        StringWriter stringWriter = new StringWriter();

                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            JsonWriter newJsonWriter = jsonSerializer.newJsonWriter(stringWriter);
                            newJsonWriter.setHtmlSafe(jsonSerializer.htmlSafe());
                            newJsonWriter.setLenient(false);
                            newJsonWriter.setSerializeNulls(false);
                            jsonSerializer.toJson(equalizerSettings, EqualizerSettings.class, newJsonWriter);
                            newJsonWriter.flush();
                        } catch (IOException e2) {
                            throw new JsonIOException(e2);
                        }

                        // apply() commits the JSON string under PREF_KEY asynchronously. With no
                        // saved state, nothing is written.
                        edit.putString("PREF_KEY", stringWriter.toString()).apply();
                    }
                }

                @Override
                public final void onStart() {
                }
            };

            this.player.prepare();
        }

    }

    /**
     * Dispatches on the id of the clicked view. Only play_volume and playing_view reach the
     * updatePlayerView call at the end. Every other case returns or throws first, and unknown ids
     * do nothing.
     */
    public final void onButtonClick(int buttonId) {
        switch (buttonId) {
            case R.id.back_view: {
                BaseActivity baseActivity = (BaseActivity) this.activity;
                baseActivity.getClass();
                // The back action runs through the interstitial helper, with an AdClosedListener
                // bound to this presenter.
                InterstitialAds.showInterstitial(baseActivity, new AdClosedListener(this));
                return;
            }

            case R.id.play_audio_volume:
                // Both paths end in a NullPointerException
                if (this.activity.isFinishing()) {
                    AppState.actionPending = true;
                    throw null;
                }
                throw null;

            case R.id.play_view:
                if (!this.activity.isFinishing()) {
                    throw null;
                }
                return;

            case R.id.play_volume:
                // Builds a fresh player for currentTrack through playTrack. playTrack does nothing
                // when currentTrack is null, but isPlaying is still set true.
                this.isPlaying = true;
                playTrack(this.currentTrack);
                break;

            case R.id.playing_view: // ID for a different button
                // Stops playback and turns all three effects off. It also clears the static
                // enabled flag, so the next onPrepared creates the effects disabled and leaves the
                // switch unchecked.
                this.isPlaying = false;

                // Stop the player
                AudioFile track = this.currentTrack;
                if (track != null) {
                    track.state = 1; // 1 marks the stopped state
                    AudioPlayer audioPlayer = this.player;
                    if (audioPlayer != null) {
                        audioPlayer.release();
                        this.player = null;
                    }
                }

                equalizer_mainActivity act = (equalizer_mainActivity) this.activity;

                // The effect fields are assigned only in onPrepared, so this path needs a prepare
                // to have run first.
                act.equalizer.setEnabled(false);
                act.bassBoost.setEnabled(false);
                act.reverb.setEnabled(false);
                EqualizerSettings.enabled = false;
                SelectionState state = EqualizerSettings.savedState;
                // getClass() throws at once if savedState is null, so this path also requires a
                // saved state.
                state.getClass();
                break;

            case R.id.save_view:
                new Bundle();
                // The prompt opens only while the host is not finishing and no earlier prompt is
                // showing.
                if (!this.activity.isFinishing() && (this.dialog == null || !this.dialog.isShowing())) {
                    String audioTitle = AudioPath.getSaveDirectory(10014);
                    String dialogTitle = AudioPath.getSaveDirectory(10014);

                    // An empty save directory shows the save-failed toast instead of the name
                    // prompt.
                    if (TextUtils.isEmpty(audioTitle)) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show();
                    } else {
                        BaseActivity baseActivity = (BaseActivity) this.activity;
                        baseActivity.prepareSave();
                        // The prompt receives currentTrack's title, and SaveListener receives the
                        // save directory. prepareSave runs on the host before the prompt is shown.
                        this.dialog = new NameDialog(Objects.requireNonNull((BaseActivity) this.activity), this.currentTrack.title);
                        this.dialog.listener = new SaveListener(this, dialogTitle);
                        this.dialog.show();
                    }
                }
                return;

            case R.id.select_audio_view:
                BaseActivity selectActivityContext = (BaseActivity) this.activity;
                // getClass() throws at once if the host reference is null, before launch is called
                // with 20014.
                selectActivityContext.getClass();
                SelectActivity.launch(selectActivityContext, 20014);
                return;

            default:
                return;
        }

        ((equalizer_mainActivity) this.activity).updatePlayerView();
    }

    /**
     * Fills the title and the formatted duration from currentTrack, which must be set first. A
     * MediaPlayer is then given the track path and released at once; a failing setDataSource is
     * only printed, and the player is still released.
     */
    public final void initUi() {
        String name = this.currentTrack.title;
        ((equalizer_mainActivity)this.activity).titleView.setText(name);
        name = TimeFormatter.format(this.currentTrack.duration);
        ((equalizer_mainActivity)this.activity).descriptionView.setText(name);
        this.activity.getClass();
        this.activity.getClass();
        MediaPlayer player = new MediaPlayer();

        try {
          player.setDataSource(this.currentTrack.path);
        } catch (IOException e) {
          e.printStackTrace();
        }
        player.release();
    }
}
