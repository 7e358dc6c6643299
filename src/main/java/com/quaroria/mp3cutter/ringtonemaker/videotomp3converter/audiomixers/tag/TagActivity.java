/*
 * Screen for editing an audio file's tags. It implements ITagView and hands itself to
 * TagPresenter, which handles every button click by view id, activity results and audio-selection
 * events. The presenter reads the form through the getters and fills it through onInitFinish,
 * setCover and removeCover. The numeric getters turn blank or non-numeric input into
 * Integer.MIN_VALUE. Leaving the screen, whether by doFinish or the back key, goes through an
 * interstitial, and the activity only closes from that ad's closed callback.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.bean.Tag;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.event.TagSelectAudioEvent;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.presenter.TagPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

import bus.EventBusHelper;

import listener.SaveAdClosedListener;

import model.AudioFile;

import org.greenrobot.eventbus.ThreadMode;

import audio.util.AudioUtils;

@SuppressLint({"WrongConstant"})
public class TagActivity extends BaseActivity implements ITagView {
    private CircleImageView previewView;
    private ImageView removeView;
    private ImageView saveView;
    private EditText titleView;
    private EditText artistView;
    private EditText albumView;
    private EditText composerView;
    private EditText yearView;
    private EditText diskNoView;
    private EditText trackNoView;
    private View parentLayout;
    private TagPresenter tagPresenter;
    private LinearLayout nativeAds;

    @Override
    public void setCover(final String path) {
        // A null path leaves the remove button as it was, so a missing cover never reveals it.
        if (path != null) {
            removeView.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(path).into(previewView);
    }

    @Override
    public void setHeaderTitle1(AudioFile audioFile) {
        AudioUtils.setupToolbar(this, audioFile.title, true);
    }

    // Opens the editor for one file; the AudioFile travels under the "AUDIO" extra of the intent
    // that initData later passes to the presenter.
    public static void start(Activity activity, AudioFile audioFile) {
        Intent intent = new Intent(activity, TagActivity.class);
        intent.putExtra("AUDIO", audioFile);
        activity.startActivity(intent);
    }


    // Goes through onBackPressed rather than finish() so the interstitial is shown before the
    // screen closes.
    @Override
    public void doFinish() {
        onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getAlbum() {
        return albumView.getText().toString().trim();
    }

    @Override
    public String getArtist() {
        return artistView.getText().toString().trim();
    }

    @Override
    public String getComposer() {
        return composerView.getText().toString().trim();
    }

    // Parses the trimmed text; blank input, letters or a value beyond int range throw and come
    // back as Integer.MIN_VALUE. For example " 2 " gives 2 and "" gives Integer.MIN_VALUE.
    @Override
    public int getDisc() {
        try {
            return Integer.valueOf(diskNoView.getText().toString().trim());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public String getName() {
        return titleView.getText().toString().trim();
    }

    // Same parsing as getDisc: "07" gives 7, while "7a" gives Integer.MIN_VALUE.
    @Override
    public int getTrack() {
        try {
            return Integer.valueOf(trackNoView.getText().toString().trim());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    // Same parsing as getDisc, so an empty year field yields Integer.MIN_VALUE rather than 0.
    @Override
    public int getYear() {
        try {
            return Integer.valueOf(yearView.getText().toString().trim());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    // Uses the given view's window token, so the view must be attached to this window for the
    // keyboard to close.
    public void hideKeyboard(final View view) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    @Override
    public void initData() {
        // The presenter must exist before initData runs and before any click, result or event is
        // forwarded to it.
        this.tagPresenter = new TagPresenter(this);
        this.tagPresenter.initData(getIntent());
        // Registration is paired with the unregister in onDestroy; without it
        // onTagSelectAudioEvent would never be delivered.
        EventBusHelper.register(this);
    }

    @Override
    public void initUI() {
        setContentView(R.layout.activity_tag);
        NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
        nativeAdLoader.loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));
        ImageView backView = (ImageView) findViewById(R.id.back_view);
        // Back, save, audio selection, cover preview and remove all share one listener; the
        // presenter tells them apart by view id.
        backView.setOnClickListener(onClickListener);
        saveView = (ImageView) findViewById(R.id.save_view);
        saveView.setOnClickListener(onClickListener);
        findViewById(R.id.select_audio_view).setOnClickListener(onClickListener);
        titleView = (EditText) findViewById(R.id.title_view1);
        parentLayout = findViewById(R.id.parent_layout);
        artistView = (EditText) findViewById(R.id.artist_view);

        artistView.setOnFocusChangeListener((v, hasFocus) -> {
        });

        albumView = (EditText) findViewById(R.id.album_view);
        albumView.setOnFocusChangeListener((v, hasFocus) -> {
        });
        composerView = (EditText) findViewById(R.id.composer_view);
        composerView.setOnFocusChangeListener((v, hasFocus) -> {
        });
        yearView = (EditText) findViewById(R.id.year_view);
        yearView.setOnFocusChangeListener((v, hasFocus) -> {
        });
        diskNoView = (EditText) findViewById(R.id.disk_no_view);
        diskNoView.setOnFocusChangeListener((v, hasFocus) -> {
        });
        trackNoView = (EditText) findViewById(R.id.track_no_view);
        trackNoView.setOnFocusChangeListener((v, hasFocus) -> {
        });
        previewView = (CircleImageView) findViewById(R.id.preview_view);
        previewView.setOnClickListener(onClickListener);
        removeView = (ImageView) findViewById(R.id.remove_view);
        removeView.setOnClickListener(onClickListener);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and data reach the presenter; resultCode is not forwarded.
        tagPresenter.onActivityResult(requestCode, data);
    }

    @Override
    public void onBackPressed() {
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                // The real back navigation runs only here, once the ad reports it has closed.
                TagActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the presenter is torn down, so no event reaches a destroyed
        // presenter.
        EventBusHelper.unregister(this);
        tagPresenter.onDestroy();
    }

    @Override
    public void onInitFinish(Tag tag) {
        titleView.setText(tag.getTitle());
        // Puts the cursor at the end of the loaded title.
        titleView.setSelection(titleView.getText().length());
        artistView.setText(tag.getArtist());
        albumView.setText(tag.getAlbum());
        composerView.setText(tag.getComposer());
        // Each numeric field is converted separately; if conversion throws, only that field keeps
        // its previous text.
        try {
            yearView.setText(String.valueOf(Integer.valueOf(tag.getYear())));
        } catch (Exception ignored) {
        }
        try {
            diskNoView.setText(String.valueOf(Integer.valueOf(tag.getDisc())));
        } catch (Exception ignored) {
        }
        try {
            trackNoView.setText(String.valueOf(Integer.valueOf(tag.getTrack())));
        } catch (Exception ignored) {
        }
        // Loads the cover from tag.getPath() using the application context.
        Glide.with(MusicEditorApplication.getAppContext()).load(tag.getPath()).into(previewView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Delivered on the main thread, so the presenter may update views directly.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagSelectAudioEvent(final TagSelectAudioEvent tagSelectAudioEvent) {
        tagPresenter.onTagSelectAudioEvent(tagSelectAudioEvent);
    }

    @Override
    public void removeCover() {
        // Hides the remove button again and shows the placeholder icon in place of the cover.
        removeView.setVisibility(View.GONE);
        previewView.setImageResource(R.drawable.ic_audio);
    }

    @Override
    public void showMInterstitialAd() {
        // After the first forward interstitial closes, a second one is requested with
        // SaveAdClosedListener, and a save-success toast is shown.
        InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                int initialValue = 0;
                TagActivity activity = TagActivity.this;
                InterstitialAds.showForwardInterstitial(activity, new SaveAdClosedListener(TagActivity.this));
                Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_successfully, Toast.LENGTH_LONG).show();
                Bundle bundle = new Bundle();

            }
        });
    }

    // Reads tagPresenter only when clicked, so it may be declared before initData assigns the
    // presenter.
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tagPresenter.onViewClicked(v.getId());
        }
    };
}
