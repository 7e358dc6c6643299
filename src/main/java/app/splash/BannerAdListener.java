/*
 * Swaps a shimmer placeholder for a loaded banner in a StartActivity, or hides the banner area
 * when loading fails. The listener reads and changes the activity's shimmerFrame, bannerLayout and
 * adView fields directly, so those fields must be set before the ad request that triggers these
 * callbacks.
 */
package app.splash;

import com.google.android.gms.ads.AdListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final StartActivity activity;
    public final ViewGroup container;

    public BannerAdListener(StartActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    // Banner loaded: hide the placeholder and show the ad view
    @Override
    public void onAdLoaded() {
        Log.e("admobBanner", "loaded: ");
        activity.shimmerFrame.stopShimmer();
        activity.shimmerFrame.setVisibility(View.GONE);
        // Clearing the container first leaves the ad view as its only child, so a repeated load
        // does not stack views.
        container.removeAllViews();
        container.addView(activity.adView);
        activity.bannerLayout.setVisibility(View.VISIBLE);
        Log.e("admobBanner", "show: ");
    }

    // Ad closed
    @Override
    public void onAdClosed() {
        Log.e("admobBanner", "onAdClosed:  ");
    }

    // Banner failed to load: hide the whole banner area
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("admobBanner", "fail: ");
        activity.shimmerFrame.stopShimmer();
        activity.shimmerFrame.setVisibility(View.GONE);
        // Unlike the load path, the container is left untouched; setting bannerLayout to GONE
        // alone takes the area out of the layout.
        activity.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    // Ad opened
    @Override
    public void onAdOpened() {
        Log.e("admobBanner", "onAdOpened:  ");
    }
}
