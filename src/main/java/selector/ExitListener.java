package selector;

import android.app.Activity;

import app.ads.InterstitialAds;

/** Closes the select screen once the interstitial is closed. */
public final class ExitListener implements InterstitialAds.AdClosedListener {
    public final SelectPresenter presenter;

    public ExitListener(SelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdClosed() {
        ((Activity) presenter.activity).finish();
    }
}
