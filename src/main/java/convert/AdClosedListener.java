package convert;

import android.os.Build;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

public final class AdClosedListener implements InterstitialAds.AdClosedListener {

    public final ConvertController controller;

    @Override
    public final void onAdClosed() {
        // On API 28 the output path is the saved file itself, which stays.
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(controller.outputPath);
        }
    }

    public AdClosedListener(ConvertController controller) {

        this.controller = controller;
    }
}
