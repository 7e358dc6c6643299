/*
 * A mix screen contract that adds nothing to what FinishCheck declares.
 */
package mixui;

import app.lifecycle2.FinishCheck;

public interface MixHost extends FinishCheck {
}
