package host;

import app.lifecycle2.FinishCheck;

/**
 * A speed-screen host type that adds nothing to FinishCheck.
 */
public interface SpeedHost extends FinishCheck {
}
