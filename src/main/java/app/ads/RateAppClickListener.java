package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders.Z_ExitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import java.lang.StringBuilder;

/**
 * A click listener for the "rate this app" button.
 * When clicked, takes the user to the Play Store to rate the app.
 * The intent is a VIEW action with a data URL that points to the app's Play Store page.
 * Nothing happens while the activity reports a click within the last second.
 */
public final class RateAppClickListener implements View.OnClickListener {

    public final int action;   // which case
    public final Object target;   // context / activity / listener argument

    public RateAppClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Action 0 preloads ads using NativeAdLoader2's context. Action 1 expects a
        // Z_ExitActivity, and any other action expects a StartActivity.
        switch (action) {
            case 0:
                NativeAdLoader2 nativeAdLoader2 = (NativeAdLoader2) target;
                AdConstants.onButtonClick(nativeAdLoader2.context);

                break;

            case 1:
                Z_ExitActivity context = (Z_ExitActivity) target;
                if (!context.isElapsedUnderSecond()) {
                    String url2 = new StringBuilder("market://details?id=").append(context.getPackageName()).toString();
                    Uri uri2 = Uri.parse(url2);
                    Intent intent = new Intent("android.intent.action.VIEW",uri2);
                    try {
                        context.startActivity(intent);

                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }

                break;

            default:
                StartActivity context2 = (StartActivity) target;
                // This follows the same flow as case 1, but the one-second check is
                // StartActivity's own.
                if (!context2.isWithinOneSecondOfBoot()) {
                    String url = new StringBuilder("market://details?id=").append(context2.getPackageName()).toString();
                    Uri uri = Uri.parse(url);
                    Intent intent5 = new Intent("android.intent.action.VIEW",uri);
                    try {
                        context2.startActivity(intent5);

                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(context2, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }

                break;
        }
    }


}
