// Plain stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (not served).
package com.google.android.gms.ads;

public class AdError {
}
