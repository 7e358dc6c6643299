package convert;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

public final class AdClosedListener implements InterstitialAds.AdClosedListener {

    public final ConvertController controller;

    @Override
    public final void onAdClosed() {
        AudioUtils.deleteFile(controller.outputPath);
    }

    public AdClosedListener(ConvertController controller) {

        this.controller = controller;
    }
}
