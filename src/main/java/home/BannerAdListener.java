/*
 * Listens to the main screen's banner load. In both outcomes the shimmer placeholder, found by id
 * in the activity, is hidden. A loaded ad makes the container visible, and a failed load hides it.
 */
package home;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;

/** Main screen banner: stops the shimmer and shows the banner when it loads, hides both on failure. */
public final class BannerAdListener extends AdListener {
    public final MainActivity activity;
    public final ViewGroup container;

    public BannerAdListener(MainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // The lookup returns null when the current layout has no frameShimmer view, so it is
        // checked before use.
        View shimmer = activity.findViewById(R.id.frameShimmer);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        View shimmer = activity.findViewById(R.id.frameShimmer);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
        // GONE removes the container from the layout, so no empty slot is left where the banner
        // would be.
        container.setVisibility(View.GONE);
    }
}
