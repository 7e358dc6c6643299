package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import network.ResponseCallbacks;

/**
 * Response body is ignored; the request's only effect is being sent.
 */
public final class ResponseListener implements ResponseCallbacks.SuccessCallback<String> {
  @Override
  public void onSuccess(String response) {
  }
    }
