/*
 * Starts the admob and Audience Network SDKs once, when the process creates the application, and
 * keeps the instance in a static field.
 */
package app.ads;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class AdsApplication extends Application {
    public static AdsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, new ReleaseCallback());
        AudienceNetworkAds.initialize(this);
    }

}
