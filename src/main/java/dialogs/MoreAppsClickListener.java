package dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

/**
 * Opens the "more apps" link from the config, or shows a toast when there is none.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    public final int type;
    public final StartActivity activity;

    public MoreAppsClickListener(int type, StartActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String link = SplashActivity.prefs.preferences.getString(SplashActivity.prefs.moreAppsKey, "");
        if (link.isEmpty()) {
            Toast.makeText(activity, "No More Apps Found", Toast.LENGTH_SHORT).show();
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception e) {
                Toast.makeText(activity, "No More Apps Found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
