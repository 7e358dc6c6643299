/*
 * When an interstitial ad closes, frees the owner's player, deletes the current audio file and, if
 * it exists, the file at owner.title, then leaves the screen through onBackPressed.
 */
package ralletia;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import base.BaseActivity;

import java.io.File;

public final  class AdClosedCallback implements InterstitialAds.AdClosedListener {
    public final RalleTiaController owner;

    @Override
    public final void onAdClosed() {
        // Setting the field to null after release keeps later null checks from reaching a released
        // player.
        if (owner.player != null) {
            owner.player.release();
            owner.player = null;
        }
        AudioUtils.deleteFile(owner.currentAudio.path);
        final File file = new File(owner.title);
        if (file.exists()) {
            AudioUtils.deleteFile(file.getPath());
        }
        ((BaseActivity)owner.activity).onBackPressed();
    }
    public AdClosedCallback(RalleTiaController owner) {
        this.owner=owner;
    }
}
