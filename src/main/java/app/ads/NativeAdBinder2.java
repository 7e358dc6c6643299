/*
 * Shows a native ad that has just loaded in a TemplateView, styled from the owner's AdConfig. The
 * view is made visible, optionally plays a slide-in animation, gets the ad and a default
 * TemplateStyle, and has its call-to-action button coloured. The viewGroup's children are then
 * replaced with contentView, whose background is set from the configured colour.
 */
package app.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.ads.TemplateView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public final class NativeAdBinder2 implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    public final TemplateView adView;
    public final NativeAdLoader2 owner;
    public final ViewGroup viewGroup;
    public final View contentView;

    @Override
    public final void onNativeAdLoaded(NativeAd it) {
        TemplateStyle style = new TemplateStyle();
        // 0 is View.VISIBLE, so the template may start out hidden or gone.
        adView.setVisibility(0);
        AdConfig config = owner.adConfig;
        // Boolean.parseBoolean is true only for "true", ignoring case. The empty default therefore
        // means no animation.
        if (Boolean.parseBoolean(config.prefs.getString(config.nativeAnimationKey, ""))) {
            adView.startAnimation(AnimationUtils.loadAnimation(adView.getContext(), R.anim.slide_in));
        }
        adView.setStyles(style);
        adView.setNativeAd(it);
        CardView cardView = (CardView) adView.findViewById(R.id.adview_card);
        ((Button) adView.findViewById(R.id.cta)).setBackgroundColor(Color.parseColor("#" + owner.adConfig.getButtonColor()));
        // All existing children are removed first so that contentView is the only child after it
        // is added.
        viewGroup.removeAllViews();
        viewGroup.addView(contentView);
        // The background colour follows the same "#"-prefix rule as the button colour.
        contentView.setBackgroundColor(Color.parseColor("#" + owner.adConfig.getNativeBackgroundColor()));
    }

    public NativeAdBinder2(View view, ViewGroup viewGroup2, NativeAdLoader2 nativeAdLoader2, TemplateView templateView) {
        this.adView = templateView;
        this.owner = nativeAdLoader2;
        this.viewGroup = viewGroup2;
        this.contentView = view;
    }
}
