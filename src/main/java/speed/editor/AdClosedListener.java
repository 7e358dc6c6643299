/*
 * After the interstitial ad closes, deletes the speed output that FileNameDialogListener stored in
 * the editor's outputPath, except on API 28, then leaves the speed screen via onBackPressed.
 */
package speed.editor;

import android.os.Build;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

final public class AdClosedListener implements InterstitialAds.AdClosedListener {
    public final SpeedEditor owner;
    public AdClosedListener(SpeedEditor speedEditor) {
        this.owner = speedEditor;
    }
    @Override public final void onAdClosed() {
        // On API 28 the output path is the saved file itself, which stays.
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(this.owner.outputPath);
        }
        ((SpeedActivity) this.owner.view).onBackPressed();
    }
}
