package app.compress;

import app.ads.InterstitialAds;
import audio.util.AudioUtils;

public final class AdClosedHandler
        implements InterstitialAds.AdClosedListener {
    public final CompressPresenter presenter;

    public AdClosedHandler(CompressPresenter compressPresenter) {
        super();
        this.presenter = compressPresenter;
    }

    /**
     * Deletes whatever output path the presenter holds at the moment the ad closes.
     */
    @Override
    public final void onAdClosed() {
        String path = this.presenter.outputPath;
        AudioUtils.deleteFile(path);
    }
}
