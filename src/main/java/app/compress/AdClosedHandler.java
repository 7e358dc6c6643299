package app.compress;

import android.os.Build;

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
     * Deletes the temp output that the presenter holds when the ad closes. On API 28 that path is
     * the saved file itself, which stays.
     */
    @Override
    public final void onAdClosed() {
        String path = this.presenter.outputPath;
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(path);
        }
    }
}
