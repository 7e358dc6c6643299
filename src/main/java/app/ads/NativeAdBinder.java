/*
 * Fills a TemplateView with a freshly loaded AdMob native ad and puts the given content view into
 * the container. Styling comes from the settings of the owning NativeAdLoader2: an optional
 * slide-in animation, the call-to-action button color, and the content background color read from
 * the preferences under colorKey.
 */
package app.ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.ads.TemplateView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader2 owner;
    public final TemplateView templateView;
    public final ViewGroup viewGroup;
    public final View contentView;

    public NativeAdBinder(View contentView, ViewGroup viewGroup, NativeAdLoader2 nativeAdLoader2, TemplateView templateView) {
        this.owner = nativeAdLoader2;
        this.templateView = templateView;
        this.viewGroup = viewGroup;
        this.contentView = contentView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader2 owner = this.owner;
        TemplateView templateView = this.templateView;
        ViewGroup viewGroup = this.viewGroup;
        View contentView = this.contentView;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(viewGroup, "$viewGroup");
        TemplateStyle templateStyle = new TemplateStyle();
        // Boolean.parseBoolean is true only for "true" in any letter case; any other value, null
        // included, skips the animation.
        if (Boolean.parseBoolean(owner.settings.getNativeAnimation())) {
            templateView.startAnimation(AnimationUtils.loadAnimation(templateView.getContext(), R.anim.slide_in));
        }
        // 0 is View.VISIBLE.
        templateView.setVisibility(0);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
        final Button button = (Button) templateView.findViewById(R.id.cta);
        CardView cardView = (CardView) templateView.findViewById(R.id.adview_card);
        // Color.parseColor needs "#RRGGBB" or "#AARRGGBB", so the stored value must be the hex
        // digits alone; e.g. "FF0000" gives "#FF0000". Other values throw
        // IllegalArgumentException.
        button.setBackgroundColor(Color.parseColor("#" + owner.settings.getButtonColor()));
        // Replaces whatever the container held with the content view, so repeated loads do not
        // stack views.
        viewGroup.removeAllViews();
        viewGroup.addView(contentView);
        contentView.setBackgroundColor(Color.parseColor("#" + owner.settings.prefs.getString(owner.settings.colorKey, "")));
    }
}
