/*
 * Shows a three-button rating dialog whose choices write flags into PrefsStore.prefs.
 * Companion.show passes the link through the fragment's arguments, and onCreateDialog reads it
 * back when Rate is tapped.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.settings.PrefsStore;

/**
 * Asks for a rating. "Rate" opens the rate link (or the app's store page) and stops the prompt
 * ("ISRATING"); "Never" stops it too ("isRateDialogCheck"); "Later" only closes it.
 */
public final class RateDialogFragment extends DialogFragment {
    public static final String TAG = "RateDialogFragment";
    /**
     * Argument key of the rate link; arguments outlive recreation of the fragment, unlike
     * constructor fields.
     */
    public static final String ARG_LINK = "link";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void show(FragmentManager manager, Activity activity, String link) {
            RateDialogFragment fragment = new RateDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_LINK, link);
            fragment.setArguments(args);
            fragment.show(manager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = requireActivity();
        // Button taps dismiss the dialog; Later has no listener, so it writes nothing.
        return new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("Do you enjoy the app? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    // The flag is written before the link opens, so a failed open still stops the
                    // prompt.
                    setFlag("ISRATING");
                    String link = requireArguments().getString(ARG_LINK, "");
                    if (link.isEmpty()) {
                        link = "market://details?id=" + activity.getPackageName();
                    }
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        // Reached when no app can open the URI.
                        Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", (dialog, which) -> setFlag("isRateDialogCheck"))
                .create();
    }

    /**
     * Requires PrefsStore.prefs to be set before any button is tapped.
     */
    private static void setFlag(String key) {
        PrefsStore.prefs.edit().putBoolean(key, true).apply();
    }
}
