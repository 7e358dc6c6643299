package app.splash;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import o8.k_2;

/**
 * Banner callbacks. Both the loaded and the failed path stop and hide the shimmer, so the
 * placeholder never stays on screen after a result.
 */
public final class BannerAdListener extends o8.d_2 {
    public final StartActivity activity;
    public final ViewGroup container;

    public BannerAdListener(StartActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    // Banner loaded: hide the placeholder and show the ad view
    @Override
    public void d() {
        Log.e("admobBanner", "loaded: ");
        activity.shimmerFrame.c();
        activity.shimmerFrame.setVisibility(View.GONE);
        // Clearing first keeps repeated loads from stacking, and stops the container from already
        // holding adView when it is added again.
        container.removeAllViews();
        container.addView(activity.adView);
        activity.bannerLayout.setVisibility(View.VISIBLE);
        Log.e("admobBanner", "show: ");
    }

    // Ad closed
    @Override
    public void a() {
        Log.e("admobBanner", "onAdClosed:  ");
    }

    // Banner failed to load: hide the whole banner area
    @Override
    public void b(k_2 loadAdError) {
        Log.e("admobBanner", "fail: ");
        activity.shimmerFrame.c();
        activity.shimmerFrame.setVisibility(View.GONE);
        // The whole banner area is hidden, not just the ad view, so no empty slot remains.
        activity.bannerLayout.setVisibility(View.GONE);
    }

    /**
     * Left empty on purpose; nothing happens on this callback.
     */
    @Override
    public void c() {
    }

    /**
     * Left empty on purpose; nothing happens on this callback.
     */
    @Override
    public void Z() {
    }

    // Ad opened
    @Override
    public void e() {
        Log.e("admobBanner", "onAdOpened:  ");
    }
}
