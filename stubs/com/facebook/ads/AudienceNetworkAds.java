package com.facebook.ads;

import android.content.Context;

/** Plain stand-in for the Facebook Audience Network SDK entry: no network, nothing to start. */
public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
