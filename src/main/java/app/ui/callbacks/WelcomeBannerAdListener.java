/*
 * This listener updates the welcome screen's banner slot from the ad load result. Either outcome
 * stops the shimmer placeholder and hides it. On success, the AdView taken from the shared
 * Ref.ObjectRef box becomes the container's only child and the banner container is shown. On
 * failure, the banner container is hidden. The screen's shimmerFrameLayout and bannerContainer
 * must already be set when a callback runs.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class WelcomeBannerAdListener extends AdListener {
    public final WelcomeScreen screen;
    public final ViewGroup container;
    public final Ref.ObjectRef<AdView> adHolder;

    public WelcomeBannerAdListener(WelcomeScreen screen, ViewGroup container,
                                   Ref.ObjectRef<AdView> adHolder) {
        this.screen = screen;
        this.container = container;
        this.adHolder = adHolder;
    }

    @Override public void onAdLoaded() {
        ShimmerFrameLayout layout = screen.shimmerFrameLayout;
        // Each nested null check stands for a Kotlin lateinit read; any unset field ends in the
        // matching UninitializedPropertyAccessException throw after its branch.
        if (layout != null) {
            layout.stopShimmer();
            View layout2 = screen.shimmerFrameLayout;
            if (layout2 != null) {
                // GONE (8) removes the placeholder from the layout before the real banner is
                // attached.
                layout2.setVisibility(8);
                container.removeAllViews();
                // removeAllViews just before this line makes the loaded AdView the only child of
                // the container.
                container.addView(adHolder.element);
                View view = screen.bannerContainer;
                if (view != null) {
                    view.setVisibility(0);
                    // The box is cleared only after the view is attached and the slot is visible,
                    // then the method returns to skip the throws below.
                    adHolder.element = null;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
        throw null;
    }

    @Override public void onAdFailedToLoad(LoadAdError adResult) {
        ShimmerFrameLayout layout = screen.shimmerFrameLayout;
        if (layout != null) {
            layout.stopShimmer();
            View layout2 = screen.shimmerFrameLayout;
            if (layout2 != null) {
                layout2.setVisibility(8);
                View view = screen.bannerContainer;
                if (view != null) {
                    // On failure the whole banner container goes GONE rather than showing an empty
                    // slot.
                    view.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
            throw null;
        }
    }

    /**
     * The remaining ad events need no UI change.
     */
    @Override public void onAdImpression() {}
    @Override public void onAdOpened() {}
    @Override public void onAdClicked() {}
    @Override public void onAdClosed() {}
}
