/*
 * After the interstitial closes, opens the language screen with the text to speak built from the
 * postfix activity's nameText and defaultSuffix joined by a space, e.g. "Boss" gives "Boss Someone
 * is Calling You".
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone;

import android.content.Intent;

import app.ads.InterstitialAds;

public final class OpenLanguageAfterAd implements InterstitialAds.AdClosedListener {
    public final Postfix_Name_Activity activity;

    public OpenLanguageAfterAd(Postfix_Name_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(activity, Language_Name_Activity.class);
        intent.putExtra("TextToSpeech", activity.nameText + " " + activity.defaultSuffix);
        activity.startActivity(intent);
    }
}
