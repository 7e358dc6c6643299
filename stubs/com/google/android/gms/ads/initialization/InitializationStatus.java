package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Google Mobile Ads SDK's start-up status. */
public interface InitializationStatus {
}
