/*
 * Shows a terms screen with five collapsible sections, a pre-checked agreement box, agree and
 * decline buttons and, optionally, ads. onCreate first reads the remote flag from
 * SplashActivity.prefs. When the flag is "on", it loads a native ad if a native key is stored, and
 * an adaptive collapsible banner if a banner key is stored. While the banner loads, it starts a
 * shimmer and hides the banner container. It then binds the views to fields and hands them to
 * listener objects: ExpandToggleListener per section, TermCheckedListener for the checkbox, and
 * OnClickRouter and DialogClickListener for the buttons. Back presses are swallowed.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfig;
import app.ads.DialogClickListener;
import app.ads.NativeAdLoader2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

import app.ui.callbacks.ExpandToggleListener;
import app.ui.callbacks.OnClickRouter;
import app.ui.callbacks.TermBannerAdListener;
import app.ui.callbacks.TermCheckedListener;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

// TermConditionActivity displays the Terms & Conditions page with expandable sections
// and a checkbox for user agreement. It also loads banner and native ads when the
// remote flag is on. Back navigation is disabled on this screen.

public final class TermConditionActivity extends AppCompatActivity {

    /**
     * Section N uses dropdownN as its icon, downtextN as its title, llN as its clickable row and
     * txtN as its body. These fields are set only in onCreate, so they are null before it runs.
     */
    public ImageView dropdown1;
    public TextView downtext1;
    public ImageView dropdown2;
    public TextView downtext2;
    public TextView downtext3;
    public TextView downtext4;
    public TextView downtext5;
    public ImageView dropdown3;
    public ImageView dropdown4;
    public ImageView dropdown5;

    public TextView tvAgree;
    public TextView tvNotAgree;

    /**
     * These two are assigned only inside the banner branch of onCreate. When the flag is off or no
     * banner key is stored, they stay null.
     */
    public FrameLayout bannerContainer;
    public ShimmerFrameLayout shimmerFrameLayout;

    public LinearLayout ll1;
    public LinearLayout ll2;
    public LinearLayout ll3;
    public LinearLayout ll4;
    public LinearLayout ll5;

    public TextView txt1;
    public TextView txt2;
    public TextView txt3;
    public TextView txt4;
    public TextView txt5;
    public CheckBox cbCheck1;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout must be set before every findViewById below; without it those lookups return
        // null and the casts and listener setup fail.
        setContentView(R.layout.activity_term_condition1);

        // Open the custom preferences file; the result is not used
        this.getSharedPreferences(this.getPackageName() + "_your_pref_name", MODE_PRIVATE);

        // Load ads only if the remote flag is "on"
        if (StringsKt.equals(SplashActivity.prefs.remoteFlag(), "on", true)) {
            AdConfig nativeConfig = SplashActivity.prefs;
            // The empty-string default means a missing key and an empty stored value both skip the
            // native ad.
            if (!TextUtils.isEmpty(nativeConfig.sharedPreferences.getString(nativeConfig.nativeAdKey, ""))) {
                NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
                View viewById = this.findViewById(R.id.nativeAd);
                // The nativeAd view in the layout must be a ViewGroup, or this cast throws.
                nativeAdLoader.loadNativeBannerAdByMode((ViewGroup)viewById);
            }

            AdConfig bannerConfig = SplashActivity.prefs;
            if (!TextUtils.isEmpty(bannerConfig.sharedPreferences.getString(bannerConfig.bannerAdKey, ""))) {
                TermConditionActivity activity = this;

                // Find banner container
                ViewGroup nativeAdContainer = (ViewGroup)this.findViewById(R.id.banner);
                // The AdView sits in a shared holder rather than a local variable.
                // TermBannerAdListener receives this same holder object, so it sees whatever
                // element currently holds.
                Ref.ObjectRef<AdView> adHolder = new Ref.ObjectRef<>();
                adHolder.element = new AdView(activity);
                AdView adView = adHolder.element;
                {
                    AdConfig idConfig = SplashActivity.prefs;
                    // The ad unit id comes from bannerIdKey, a different key from the bannerAdKey
                    // that gates this branch. Both must be stored for a real request.
                    String adKey = String.valueOf(idConfig.sharedPreferences.getString(idConfig.bannerIdKey, ""));
                    adView.setAdUnitId(adKey);
                }

                DisplayMetrics metrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float density = metrics.density;

                // onCreate runs before layout, so the container width can still be 0. In that case
                // the full screen width in pixels is used instead.
                float adWidthPixels = (float) nativeAdContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = metrics.widthPixels;
                }

                // This converts pixels to dp and truncates. For example, 1080 px at density 2.75
                // gives 392.7, which becomes 392 dp, the width passed to the adaptive size call.
                int adWidth = (int) (adWidthPixels / density);
                // The size is an anchored adaptive banner whose height is chosen for the current
                // orientation and the given dp width.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

                AdView adViewForSize = adHolder.element;
                if (adViewForSize != null) {
                    adViewForSize.setAdSize(adSize);
                }

                Bundle adNetworkExtras = new Bundle();
                // The AdMob "collapsible" extra with the value "bottom" requests a collapsible
                // banner that collapses toward the bottom edge.
                adNetworkExtras.putString("collapsible", "bottom");

                AdRequest.Builder requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, adNetworkExtras);
                AdRequest adRequest = requestBuilder.build();

                AdView adViewForLoad = adHolder.element;
                if (adViewForLoad != null) {
                    // The ad is requested before its listener is attached. Both steps run on the
                    // main thread inside onCreate, back to back.
                    adViewForLoad.loadAd(adRequest);
                }

                AdView adViewForListener = adHolder.element;
                if (adViewForListener != null) {
                    // The listener gets the activity, the banner container and the holder, so it
                    // can act on the loaded view and its parent.
                    adViewForListener.setAdListener(new TermBannerAdListener(activity, nativeAdContainer, adHolder));
                }


                // Find and setup shimmer layout and banner container
                View frameShimmer = this.findViewById(R.id.frameShimmer);
                // The shimmer and banner fields are filled only after the request is started. Any
                // code that reads them must run later than this point.
                activity.shimmerFrameLayout = (ShimmerFrameLayout)frameShimmer;

                // This looks up R.id.banner again, so bannerContainer is the same view as
                // nativeAdContainer above.
                View banner = this.findViewById(R.id.banner);
                activity.bannerContainer = (FrameLayout)banner;

                ShimmerFrameLayout shimmerLayout = shimmerFrameLayout;
                shimmerLayout.startShimmer();

                ShimmerFrameLayout shimmerView = shimmerFrameLayout;
                shimmerView.setVisibility(View.VISIBLE);

                FrameLayout bannerContainerView = bannerContainer;
                // The banner container starts hidden and the shimmer starts visible; nothing in
                // this method switches them back.
                bannerContainerView.setVisibility(View.GONE);
            }
        }

        // Initialize view references
        View firstDropdownView = this.findViewById(R.id.dropdown1);
        // Each cast assumes the widget type used in the layout; a mismatch throws
        // ClassCastException on launch.
        this.dropdown1 = (ImageView)firstDropdownView;

        View rowView = this.findViewById(R.id.ll1);
        this.ll1 = (LinearLayout)rowView;

        View labelView = this.findViewById(R.id.downtext1);
        this.downtext1 = (TextView)labelView;

        View iconView = this.findViewById(R.id.dropdown2);
        this.dropdown2 = (ImageView)iconView;

        labelView = this.findViewById(R.id.downtext2);
        this.downtext2 = (TextView)labelView;

        rowView = this.findViewById(R.id.ll2);
        this.ll2 = (LinearLayout)rowView;

        iconView = this.findViewById(R.id.dropdown3);
        this.dropdown3 = (ImageView)iconView;

        labelView = this.findViewById(R.id.downtext3);
        this.downtext3 = (TextView)labelView;

        rowView = this.findViewById(R.id.ll3);
        this.ll3 = (LinearLayout)rowView;

        iconView = this.findViewById(R.id.dropdown4);
        this.dropdown4 = (ImageView)iconView;

        labelView = this.findViewById(R.id.downtext4);
        this.downtext4 = (TextView)labelView;

        rowView = this.findViewById(R.id.ll4);
        this.ll4 = (LinearLayout)rowView;

        iconView = this.findViewById(R.id.dropdown5);
        this.dropdown5 = (ImageView)iconView;

        labelView = this.findViewById(R.id.downtext5);
        this.downtext5 = (TextView)labelView;

        rowView = this.findViewById(R.id.ll5);
        this.ll5 = (LinearLayout)rowView;

        View contentView = this.findViewById(R.id.txt1);
        this.txt1 = (TextView)contentView;

        contentView = this.findViewById(R.id.txt2);
        this.txt2 = (TextView)contentView;

        contentView = this.findViewById(R.id.txt3);
        this.txt3 = (TextView)contentView;

        contentView = this.findViewById(R.id.txt4);
        this.txt4 = (TextView)contentView;

        contentView = this.findViewById(R.id.txt5);
        this.txt5 = (TextView)contentView;

        iconView = this.findViewById(R.id.cb_check1);
        this.cbCheck1 = (CheckBox)iconView;

        labelView = this.findViewById(R.id.tv_agree);
        this.tvAgree = (TextView)labelView;

        contentView = this.findViewById(R.id.tv_notagree);
        this.tvNotAgree = (TextView)contentView;

        // Set instructional text
        View hintView = this.findViewById(R.id.tv2);
        ((TextView)hintView).setText("Please check for accept terms of condition");

        // "Decline" click handler
        TextView decline = tvNotAgree;

        // The decline button gets a DialogClickListener built with mode 1 and this activity.
        decline.setOnClickListener(new DialogClickListener(1, this));

        // Checkbox is checked by default
        CheckBox checkbox = cbCheck1;
        // The box is checked before its change listener is attached, so this default does not
        // trigger TermCheckedListener.
        checkbox.setChecked(true);

        // Checkbox change listener
        checkbox = cbCheck1;
        checkbox.setOnCheckedChangeListener(new TermCheckedListener(this));

        // "Agree" click handler
        TextView agree = tvAgree;
        // The agree button is routed through OnClickRouter with case 0 and this activity.
        agree.setOnClickListener(new OnClickRouter(this, 0));

        // Attach expandable listeners for each dropdown section
        ll1.setOnClickListener(
                new ExpandToggleListener(
                        downtext1,   // TextView
                        dropdown1,   // Dropdown icon
                        txt1,        // Content text
                        this         // Activity
                )
        );
        // Each row gets its own listener bound to its matching title, icon and body. Passing a
        // mismatched triple would toggle the wrong section.
        ll2.setOnClickListener(
                new ExpandToggleListener(
                        downtext2,
                        dropdown2,
                        txt2,
                        this
                )
        );

        ll3.setOnClickListener(
                new ExpandToggleListener(
                        downtext3,
                        dropdown3,
                        txt3,
                        this
                )
        );

        ll4.setOnClickListener(
                new ExpandToggleListener(
                        downtext4,
                        dropdown4,
                        txt4,
                        this
                )
        );

        ll5.setOnClickListener(
                new ExpandToggleListener(
                        downtext5,
                        dropdown5,
                        txt5,
                        this
                )
        );

    }



    /**
     * The override is empty and skips super, so pressing back neither finishes nor leaves this
     * activity.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
