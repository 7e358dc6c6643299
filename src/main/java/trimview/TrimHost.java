/*
 * Trim screen contract: FinishCheck plus access to its Activity.
 */
package trimview;

import app.lifecycle2.FinishCheck;
import android.app.Activity;

public interface TrimHost extends FinishCheck {
    Activity getActivity();
}
