package app.mvp;

import android.app.Activity;

/** A screen that gives its activity. */
public interface ActivityView {
    Activity getActivity();
}
