/*
 * This listener drives the banner slot of the terms screen from the ad load result. Both outcomes
 * stop the shimmer placeholder and hide it. On success, the AdView handed over through a shared
 * Ref.ObjectRef box replaces whatever the container held, and the banner container is shown. On
 * failure, the banner container is hidden instead. The activity's shimmerFrameLayout and
 * bannerContainer must be set before a callback fires, or each read throws
 * UninitializedPropertyAccessException.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class TermBannerAdListener extends AdListener {
    public final TermConditionActivity activity;
    public final ViewGroup container;
    /**
     * This is a mutable box, so the caller can store the AdView after creating the listener; it is
     * read only when the ad loads.
     */
    public final Ref.ObjectRef<AdView> adHolder;

    public TermBannerAdListener(TermConditionActivity activity, ViewGroup container,
                                Ref.ObjectRef<AdView> adHolder) {
        this.activity = activity;
        this.container = container;
        this.adHolder = adHolder;
    }

    @Override public void onAdLoaded() {
        ShimmerFrameLayout layout = activity.shimmerFrameLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
            throw null;
        }
        layout.stopShimmer();
        View shimmerView = activity.shimmerFrameLayout;
        if (shimmerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
            throw null;
        }
        // A value of 8 is View.GONE, so the placeholder takes no layout space once the load has
        // finished.
        shimmerView.setVisibility(8);
        // Clearing first leaves the loaded banner as the container's only child.
        container.removeAllViews();
        container.addView(adHolder.element);
        View bannerView = activity.bannerContainer;
        if (bannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
            throw null;
        }
        // A value of 0 is View.VISIBLE, which reveals the slot that now holds the ad.
        bannerView.setVisibility(0);
        // The box is emptied once the view sits in the container, so this listener no longer keeps
        // a reference to it.
        adHolder.element = null;
    }

    @Override public void onAdFailedToLoad(LoadAdError adResult) {
        ShimmerFrameLayout layout = activity.shimmerFrameLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
            throw null;
        }
        layout.stopShimmer();
        View shimmerView = activity.shimmerFrameLayout;
        if (shimmerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
            throw null;
        }
        shimmerView.setVisibility(8);
        View bannerView = activity.bannerContainer;
        if (bannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
            throw null;
        }
        // GONE hides the whole banner area when no ad is available, so it takes no space.
        bannerView.setVisibility(8);
    }

    /**
     * The remaining ad events need no UI change.
     */
    @Override public void onAdImpression() {}
    @Override public void onAdOpened() {}
    @Override public void onAdClicked() {}
    @Override public void onAdClosed() {}
}
