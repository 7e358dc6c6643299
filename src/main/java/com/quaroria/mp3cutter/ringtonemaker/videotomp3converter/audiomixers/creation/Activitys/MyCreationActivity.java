/*
 * Builds the "My Creation" menu screen. onCreate inflates the layout, starts a native ad load into
 * the nativeAd view, and then calls init. init sets the toolbar and attaches a click listener to
 * each of fifteen menu views. A click that reaches onClick shows a forward interstitial; only when
 * that ad's closed callback fires does it start the AudioListActivity subclass tied to the clicked
 * view. The launch Intents carry no extras, so the target screen is chosen by its class alone.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.ActivityClickListener;
import app.ads.ViewClickListener;
import app.ads.DialogOkClickListener;
import app.ads.ClickDispatchListener;
import app.ads.MultiClickListener;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.ads.DialogClickListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.audiolist.MainMenuClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.OnClickRouter;
import app.ui.callbacks.ClickDispatcher;

import actions.ActionClickListener;

import clicks.ClickHandler;

import app.dialog.DeleteDialogClickListener;

import audio.util.AudioUtils;

import menu.MenuClickListener;

import androidx.appcompat.app.AppCompatActivity;

public final class MyCreationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must run after setContentView. Before that, every findViewById below returns null, and the
     * chained setOnClickListener call would throw.
     */
    public final void init() {
        AudioUtils.setupToolbar(this, "My Creation", false);

        // Only mute_part_layout and btn_nameRingtone are bound directly to this activity's
        // onClick. The other thirteen views each get their own listener instance, built with this
        // activity and an int argument. Their cases in onClick therefore run only if those
        // listeners pass the click on.
        findViewById(R.id.merge_audio_layout).setOnClickListener(new MenuClickListener(1, this));
        findViewById(R.id.audio_converter_layout).setOnClickListener(new DialogClickListener(3, this));
        findViewById(R.id.video_to_audio_layout).setOnClickListener(new DialogOkClickListener(1, this));
        findViewById(R.id.txtMycreation).setOnClickListener(new OnClickRouter(this, 1));
        findViewById(R.id.mic_layout).setOnClickListener(new ActivityClickListener(2, this));
        findViewById(R.id.compress_audio_layout).setOnClickListener(new ViewClickListener(3, this));
        findViewById(R.id.tag_editor_layout).setOnClickListener(new ClickDispatcher(this, 1));
        findViewById(R.id.reverse_audio_layout).setOnClickListener(new ClickDispatchListener(3, this));
        findViewById(R.id.speed_editor_layout).setOnClickListener(new MultiClickListener(3, this));
        findViewById(R.id.remove_part_layout).setOnClickListener(new ClickHandler(2, this));
        findViewById(R.id.mute_part_layout).setOnClickListener(this);
        findViewById(R.id.volume_booster_layout).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.btn_voiceChange).setOnClickListener(new ActionClickListener(1, this));
        findViewById(R.id.btn_nameRingtone).setOnClickListener(this);
        findViewById(R.id.split_audio_layout).setOnClickListener(new DeleteDialogClickListener(1, this));

    }

    /**
     * Dispatches on the clicked view's id. All fifteen ids bound in init have a case, and any
     * other id matches none and does nothing.
     */
    @Override
    public void onClick(View v) {
        // Throws NullPointerException if the method is called with a null view.
        Intrinsics.checkNotNullParameter(v, "v");

        switch (v.getId()) {

            case R.id.btn_nameRingtone:
                // startActivity sits inside onAdClosed, so the next screen opens only after the
                // interstitial's closed callback runs. If that callback never comes, the click
                // does not navigate. Every case below follows the same pattern.
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, NameRingtoneBaseActivityCreation.class));
                    }
                });
                // Each break is needed. Without it, control falls into the next case, which would
                // show a second interstitial and queue a second screen.
                break;


            case R.id.audio_converter_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, ConvertFragment.class));


                    }
                });
                break;
            case R.id.btn_voiceChange:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, VoiceChangeFragment.class));

                    }
                });
                break;
            case R.id.compress_audio_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, CompressFragment.class));

                    }
                });

                break;
            case R.id.merge_audio_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, MergeFragment.class));

                    }
                });
                break;
            // View ids do not match target names here: mic_layout opens MixFragment. When tracing
            // navigation, follow this switch rather than the id names.
            case R.id.mic_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, MixFragment.class));


                    }
                });
                break;
            case R.id.mute_part_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, MuteFragment.class));

                    }
                });
                break;
            case R.id.remove_part_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, RemoveFragment.class));

                    }
                });
                break;
            case R.id.reverse_audio_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, ReverseFragment.class));


                    }
                });
                break;
            case R.id.speed_editor_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, SpeedFragment.class));

                    }
                });
                break;
            case R.id.split_audio_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, SplitFragment.class));

                    }
                });
                break;
            case R.id.tag_editor_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, TagFragment.class));

                    }
                });
                break;
            // txtMycreation opens TrimFragment, not a creation list.
            case R.id.txtMycreation:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, TrimFragment.class));
                    }
                });
                break;
            case R.id.video_to_audio_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, VideoFragment.class));


                    }
                });
                break;
            case R.id.volume_booster_layout:
                InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MyCreationActivity.this, VolumeFragment.class));
                    }
                });
                break;
        }
    }

    /**
     * The order matters. The layout must be inflated before the ad loader and init look up views
     * by id.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // The loader is given the nativeAd container and is started before the click listeners are
        // attached. Nothing in this method waits for the ad to finish loading.
        new NativeAdLoader2(this).loadNativeAdByMode(findViewById(R.id.nativeAd));
        init();

    }
}
