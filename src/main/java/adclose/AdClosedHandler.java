/*
 * Starts MyCreationActivity when an interstitial ad is closed, using the activity held by the
 * host's owner both as the context for the intent and as the caller of startActivity.
 */
package adclose;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

public final class AdClosedHandler implements InterstitialAds.AdClosedListener {

    public final CreationHost host;

    public AdClosedHandler(CreationHost host) {
        this.host = host;
    }

    @Override
    public final void onAdClosed() {
        this.host.owner.getActivity().startActivity(new Intent(this.host.owner.getActivity(), MyCreationActivity.class));
    }
}
