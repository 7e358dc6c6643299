package app.merge;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

public final class AdClosedListener implements InterstitialAds.AdClosedListener {
    public final MergeState owner;

    @Override
    public final void onAdClosed() {
        AudioUtils.deleteFile(owner.outputPath);
        owner.mergeView.doFinish();
    }

    public AdClosedListener(MergeState mergeState) {
        this.owner = mergeState;
    }

}
