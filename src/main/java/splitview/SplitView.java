/*
 * Adds no members of its own; only FinishCheck's contract applies.
 */
package splitview;

import app.lifecycle2.FinishCheck;

public interface SplitView extends FinishCheck {
}
