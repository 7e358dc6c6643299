package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import network.MiniError;
import network.ResponseCallbacks;

/**
 * Failures are dropped silently; nothing here retries or reports them.
 */
public final class ErrorListener implements ResponseCallbacks.ErrorCallback {
  @Override
  public void onErrorResponse(MiniError error) {
  }
}
