/*
 * The mute preview screen's contract, adding nothing to FinishCheck's members.
 */
package muteview;

import app.lifecycle2.FinishCheck;

public interface MutePlayView extends FinishCheck {
}
