// Plain stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
