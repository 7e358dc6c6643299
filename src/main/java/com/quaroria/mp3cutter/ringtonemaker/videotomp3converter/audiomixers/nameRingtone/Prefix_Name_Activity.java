/*
 * First screen of the name-ringtone flow. The user enters a name and picks a prefix phrase from a
 * spinner filled from the prefix string array, and ActionClickListener handles the next button.
 * The chosen phrase is kept in selectedPrefix, and backing out waits for an interstitial.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ActionClickListener;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

@SuppressLint("ResourceType")
public class Prefix_Name_Activity extends AppCompatActivity {

    /**
     * Null until the spinner reports a selection; afterwards it holds the text at the selected
     * position.
     */
    public String selectedPrefix;
    public Spinner prefixSpinner;
    public EditText nameEditText;
    public ImageView nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefix_name);

        new NativeAdLoader2(this).loadNativeAdByMode(findViewById(R.id.nativeAd));


        prefixSpinner = findViewById(R.id.spinner_prefixtxt);
        nameEditText = findViewById(R.id.et_name);
        nextButton = findViewById(R.id.card_next);
        String[] prefixText = getResources().getStringArray(R.array.prefix);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, prefixText);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        prefixSpinner.setAdapter(arrayAdapter);
        prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The array is looked up again by position, which matches the spinner's entries
                // because both come from the same prefix resource.
                selectedPrefix = getResources().getStringArray(R.array.prefix)[position];
                prefixSpinner.getSelectedView();
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });
        nextButton.setOnClickListener(new ActionClickListener(6, this));
        AudioUtils.setupToolbar(this, "Name Ringtone", false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The default back handling runs only from the ad-closed callback, so leaving waits for the
     * interstitial.
     */
    @Override
    public final void onBackPressed() {
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                Prefix_Name_Activity.super.onBackPressed();
            }
        });
    }
}
