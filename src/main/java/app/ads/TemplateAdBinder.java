/*
 * Binds a loaded native ad in the same way as the animated binder, but without animation. It
 * counts each ad in AdConstants.nativeAdCount and fills the TemplateView. It colors the
 * call-to-action button and the content view from the owner's settings, then places the content
 * view in the container.
 */
package app.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

import com.ads.TemplateView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public final class TemplateAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView templateView;
    public final NativeAdLoader2 owner;
    public final ViewGroup viewGroup;
    public final View contentView;

    public TemplateAdBinder(View contentView, ViewGroup viewGroup, NativeAdLoader2 nativeAdLoader2, TemplateView templateView) {
        this.templateView = templateView;
        this.owner = nativeAdLoader2;
        this.viewGroup = viewGroup;
        this.contentView = contentView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView templateView = this.templateView;
        NativeAdLoader2 owner = this.owner;
        ViewGroup viewGroup = this.viewGroup;
        View bannerView = this.contentView;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(viewGroup, "$viewGroup");
        // Incremented for every loaded ad, before any view work.
        AdConstants.nativeAdCount++;
        TemplateStyle templateStyle = new TemplateStyle();
        templateView.setVisibility(0);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
        ((Button) templateView.findViewById(R.id.cta)).setBackgroundColor(Color.parseColor("#" + owner.settings.getButtonColor()));
        // Clears the container first, so only the content view remains in it.
        viewGroup.removeAllViews();
        viewGroup.addView(bannerView);
        bannerView.setBackgroundColor(Color.parseColor("#" + owner.settings.getBackgroundColor()));
    }
}
