/*
 * Inflates the ad card layout into itself and keeps the style and ad it is given.
 */
package com.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ads.TemplateStyle;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

/** Native-ad template: a card with a call-to-action button, filled from a NativeAd. */
public final class TemplateView extends FrameLayout {

    public TemplateStyle styles;
    public NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
        // attachToRoot true makes the layout's views children of this FrameLayout; both
        // constructors do the same.
        LayoutInflater.from(context).inflate(R.layout.gnt_template_view, this, true);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gnt_template_view, this, true);
    }

    /**
     * Only stores the style; neither setter touches the inflated views.
     */
    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
