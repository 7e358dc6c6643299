/*
 * Shows a loaded native ad in a TemplateView, the same way NativeAdBinder2 does, but with no
 * slide-in animation. It also increments AdConstants.nativeAdCount for each ad it receives. The
 * contentView background is read straight from config.prefs under nativeBackgroundKey rather than
 * through a getter.
 */
package app.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.nativead.NativeAd;

import com.ads.TemplateView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public final class NativeAdStyleBinder implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    public final TemplateView adView;
    public final NativeAdLoader2 owner;
    public final ViewGroup viewGroup;
    public final View contentView;

    @Override
    public final void onNativeAdLoaded(NativeAd it) {
        TemplateStyle style = new TemplateStyle();
        // The count rises before the view is bound, so it still rises if a colour string later
        // fails to parse.
        AdConstants.nativeAdCount++;
        adView.setVisibility(0);
        adView.setStyles(style);
        adView.setNativeAd(it);
        ((Button) adView.findViewById(R.id.cta)).setBackgroundColor(Color.parseColor("#" + owner.adConfig.getButtonColor()));
        viewGroup.removeAllViews();
        viewGroup.addView(contentView);
        AdConfig config = owner.adConfig;
        // An empty default here becomes "#", which Color.parseColor rejects with
        // IllegalArgumentException.
        contentView.setBackgroundColor(Color.parseColor("#" + config.prefs.getString(config.nativeBackgroundKey, "")));
    }

    public NativeAdStyleBinder(View view, ViewGroup viewGroup2, NativeAdLoader2 nativeAdLoader2, TemplateView templateView) {
        this.adView = templateView;
        this.owner = nativeAdLoader2;
        this.viewGroup = viewGroup2;
        this.contentView = view;
    }
}
