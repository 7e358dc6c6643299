package contract;

import android.app.Activity;

/** Gives the activity that hosts a screen. */
public interface ActivityProvider {
    Activity getActivity();
}
