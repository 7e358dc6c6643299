/*
 * After the interstitial closes, opens the postfix screen and passes the given text in the "Text"
 * extra, which Postfix_Name_Activity reads into nameText.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone;

import android.content.Intent;

import app.ads.InterstitialAds;

public final class OpenPostfixAfterAd implements InterstitialAds.AdClosedListener {
    public final Prefix_Name_Activity activity;
    public final String text;

    public OpenPostfixAfterAd(Prefix_Name_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(this.activity, Postfix_Name_Activity.class);
        intent.putExtra("Text", this.text);
        this.activity.startActivity(intent);
    }
}
