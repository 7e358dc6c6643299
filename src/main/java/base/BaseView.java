/*
 * Lets a view hand out the Activity that hosts it.
 */
package base;

import android.app.Activity;

public interface BaseView {
    Activity getActivity();
}
