/*
 * Volley error callback that ignores every failed request, so a failed feed fetch leaves the
 * current items as they were.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorListener implements Response.ErrorListener {
  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
