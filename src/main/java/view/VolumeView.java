/*
 * Volume screen contract; it adds no members beyond FinishCheck.
 */
package view;

import app.lifecycle2.FinishCheck;

public interface VolumeView extends FinishCheck {
}
