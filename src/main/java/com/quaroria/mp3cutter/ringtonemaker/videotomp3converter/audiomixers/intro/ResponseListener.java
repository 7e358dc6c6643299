package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import com.android.volley.Response;

/**
 * Response body is ignored; the request's only effect is being sent.
 */
public final class ResponseListener implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
  }
    }
