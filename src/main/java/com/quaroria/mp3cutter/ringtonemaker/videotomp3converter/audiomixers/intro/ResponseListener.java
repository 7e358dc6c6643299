/*
 * Parses a successful Volley string response with Gson into an array, and replaces the shared
 * static list in SplashActivity only when parsing succeeds with a non-null result.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Arrays;

import app.settings.StringHolder;

/**
 * Reads the more-apps feed, a JSON array of items, into SplashActivity.pendingItems.
 */
public final class ResponseListener implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    StringHolder[] items;
    try {
      items = new Gson().fromJson(response, StringHolder[].class);
    } catch (JsonParseException e) {
      return;
    }
    // Gson returns null for an empty or whitespace-only body, so that case also keeps the previous
    // list.
    if (items == null) {
      return;
    }
    SplashActivity.pendingItems.clear();
    SplashActivity.pendingItems.addAll(Arrays.asList(items));
  }
    }
