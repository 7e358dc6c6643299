// Plain stand-in for the AdMob mediation adapter class (not served): only named as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
