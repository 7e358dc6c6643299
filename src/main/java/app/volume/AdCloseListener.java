/*
 * Runs after an interstitial ad closes on the volume screen: it leaves the screen through the back
 * action, then deletes the file at the editor's output path.
 */
package app.volume;

import android.os.Build;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

public final class AdCloseListener implements InterstitialAds.AdClosedListener {
    public final VolumeEditor owner;

    public AdCloseListener(VolumeEditor volumeEditor) {
        this.owner = volumeEditor;
    }

    @Override
    public final void onAdClosed() {
        ((VolumeActivity) this.owner.activity).onBackPressed();
        // On API 28 the output path is the saved file itself, which stays.
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(this.owner.outputPath);
        }
    }
}
