/*
 * Lets the user pick the voice language for a name ringtone from a two-column grid of flags, with
 * a check mark on the entry at selectedIndex. The text to speak arrives in the "TextToSpeech"
 * extra. A TextToSpeech engine is created with this activity as its init listener. Once it is
 * ready, the LanguageController becomes the utterance listener and receives the selected language.
 * The save button goes through ClickDispatchListener, and backing out shows an interstitial and
 * deletes the file named by ringtoneName.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickDispatchListener;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.ringtone.LanguageClickListener;
import app.ringtone.LanguageController;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Language_Name_Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Index of the checked language; onInit passes it to the controller, and the adapter compares
     * each position against it.
     */
    public int selectedIndex;
    public RecyclerView languageList;
    public ImageView saveView;
    public String ringtoneName;
    public String speechText;
    /**
     * Flag drawables by list position. The language string array must not be longer than these
     * eight entries, since onBindViewHolder indexes this list by the same position.
     */
    public ArrayList<Integer> flagIcons = new ArrayList<>(Arrays.asList(R.drawable.english, R.drawable.chinese, R.drawable.french, R.drawable.italian, R.drawable.japanese, R.drawable.korean, R.drawable.germany, R.drawable.canadian));
    public TextToSpeech ttsEngine;
    public LanguageController controller;
    /**
     * Volatile because DelayedRingtoneTask polls it from a timer thread, and the volatile field
     * lets that loop see a write made on another thread.
     */
    public volatile boolean speechDone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_name);
        controller = new LanguageController(this);

        speechText = getIntent().getStringExtra("TextToSpeech");

        new NativeAdLoader2(this).loadNativeAdByMode(findViewById(R.id.nativeAd));

        // The engine reports to onInit when initialization ends; the utterance listener and the
        // controller's language are applied only there.
        ttsEngine = new TextToSpeech(this, this);

        languageList = findViewById(R.id.recycler_language);
        ttsEngine.setLanguage(Locale.ENGLISH);

        saveView = findViewById(R.id.save_view);
        String[] langaugeList = getResources().getStringArray(R.array.langauge);
        languageList.setAdapter(new LanguageAdapter(this, langaugeList));
        languageList.setLayoutManager(new GridLayoutManager(this, 2));

        saveView.setOnClickListener(new ClickDispatchListener(5, this));

        AudioUtils.setupToolbar(this, "Select Language", true);
    }

    public final class LanguageAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public String[] langList;

        /**
         * The item count comes from the string array; rows bind only a flag and a check mark, not
         * the language names.
         */
        public LanguageAdapter(Language_Name_Activity Language_Name_Activity, String[] langList) {
            this.langList = langList;
            this.inflater = LayoutInflater.from(Language_Name_Activity);
        }

        @Override
        public final LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LanguageViewHolder(this.inflater.inflate(R.layout.item_lang, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
            LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
            ImageView imageView;
            // Only the row at selectedIndex shows its check; each bind attaches a
            // LanguageClickListener carrying that row's position.
            int i = (position == Language_Name_Activity.this.selectedIndex) ? View.VISIBLE : View.GONE;
            imageView = holder.checkView;
            imageView.setVisibility(i);
            holder.flagView.setImageResource(flagIcons.get(position));

            holder.itemView.setOnClickListener(new LanguageClickListener(this, position));
        }

        public final class LanguageViewHolder extends RecyclerView.ViewHolder {
            public ImageView flagView;
            public ImageView checkView;

            public LanguageViewHolder(View itemView) {
                super(itemView);
                this.flagView = itemView.findViewById(R.id.iv_lag);
                this.checkView = itemView.findViewById(R.id.img_check);
            }
        }

        @Override
        public final int getItemCount() {
            return this.langList.length;
        }

        @Override
        public final long getItemId(int i) {
            return (long) i;
        }
    }

    /**
     * Any status but SUCCESS leaves the engine without the utterance listener and without the
     * controller's language.
     */
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            ttsEngine.setOnUtteranceProgressListener(controller);
            controller.setLanguage(selectedIndex);
        }
    }

    /**
     * Shutting the engine down releases its resources before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        ttsEngine.shutdown();
        super.onDestroy();
    }

    /**
     * The file at ringtoneName is deleted only after the ad closes, right after the default back
     * handling is called.
     */
    @Override
    public final void onBackPressed() {
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                Language_Name_Activity.super.onBackPressed();
                AudioUtils.deleteFile(ringtoneName);
            }
        });
    }
}
