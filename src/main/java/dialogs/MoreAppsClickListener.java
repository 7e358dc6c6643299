package dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the "more apps" link from the config (prefs "USER PREFS", key "MoreAppsAccountLink"), or
 * shows a toast when there is none.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public MoreAppsClickListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String link = activity.getSharedPreferences("USER PREFS", 0).getString("MoreAppsAccountLink", "");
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
