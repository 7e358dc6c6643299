package app.ads;

import android.app.Application;
import android.os.RemoteException;

import ba.dr;
import ba.qp;
import ba.xy;

import com.facebook.ads.AudienceNetworkAds;

import v8.p2_2;
import v8.q2_2;
import v8.r2_2;
import v8.s2_2;

public class AdsApplication extends Application {
    public static AdsApplication objAdsApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is set before any ad SDK work, so code reached during initialization
        // can read it.
        objAdsApplication = this;
        ReleaseCallback initListener = new ReleaseCallback();
        s2_2 adsManager = s2_2.c();
        // Registers the listener and starts the mobile ads initialization only once
        boolean startInitialization = false;
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(initListener);
            } else if (adsManager.d) {
                adsManager.b();
            } else {
                // c is set under lock a before any initialization work. A later call with c
                // already true only queues its listener.
                adsManager.c = true;
                adsManager.b.add(initListener);
                startInitialization = true;
            }
        }
        // The work runs outside lock a, so registrations block only briefly.
        if (startInitialization) {
            synchronized (adsManager.e) {
                try {
                    adsManager.a(this);
                    adsManager.f.E1(new r2_2(adsManager));
                    adsManager.f.R2(new xy());
                } catch (RemoteException e) {
                    z8.l_2.h("MobileAdsSettingManager initialization failed", e);
                }
                qp.a(this);
                if ((Boolean) dr.a.d() && (Boolean) v8.s_2.d.c.a(qp.ja)) {
                    z8.l_2.b("Initializing on bg thread");
                    z8.c_2.a.execute(new p2_2(adsManager, this));
                } else if ((Boolean) dr.b.d() && (Boolean) v8.s_2.d.c.a(qp.ja)) {
                    z8.c_2.b.execute(new q2_2(adsManager, this));
                } else {
                    z8.l_2.b("Initializing on calling thread");
                    adsManager.e(this);
                }
            }
        }
        // Audience Network initializes after the block above, whatever path it took.
        AudienceNetworkAds.initialize(this);
    }

}
