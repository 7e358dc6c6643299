/*
 * Opens the store page for one entry of SplashActivity.pendingItems when its button is tapped,
 * using a market URI built from that entry's package name.
 */
package app.splash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

/**
 * Opens the specific app links on the market (Google Play etc.).
 */
public final class MarketLinkClickListener implements View.OnClickListener
{
    public final LinearLayout button;
    public final Activity activity;
    /**
     * Position in SplashActivity.pendingItems, looked up at click time, so the list must still
     * hold an entry at this index when the button is tapped.
     */
    public final int index;

    @Override
    public final void onClick(View view)
    {
        button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.sherni_button_pressed));
        Uri marketUrl = Uri.parse("market://details?id=" + SplashActivity.pendingItems.get(index).packageName);
        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, marketUrl);
        try
        {
            // If no installed app handles the market scheme, ActivityNotFoundException is caught
            // and the click does nothing beyond the animation.
            activity.startActivity(goToMarketIntent);
        }
        catch (ActivityNotFoundException e)
        {
            // Nothing to do; activity not found.
        }
    }

    public MarketLinkClickListener(LinearLayout button, Activity activity, int index)
    {
        this.button = button;
        this.activity = activity;
        this.index = index;
    }
}
