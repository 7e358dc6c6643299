/*
 * Sets up a configuration fetcher when constructed. It passes the fetcher the Firebase app, clock,
 * settings, presenter, context, data and executor, plus the insertion-ordered listener set this
 * client keeps in its own field. The clock is also kept here.
 */
package app.config;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

import timing.Clock;

public final class RemoteConfigClient {
    public final d_2 configFetcher;
    public final Clock clock;
    public final LinkedHashSet listeners;

    public RemoteConfigClient(final FirebaseApp firebaseApp, final Clock clock, final b_2 settings, final MergePresenter presenter, final Context context, final c_2 data, final ScheduledExecutorService executorService) {
        // Created before the fetcher because the fetcher's constructor receives this same set
        // object.
        this.listeners = new LinkedHashSet();
        this.configFetcher = new d_2( firebaseApp, clock, settings, presenter, context, listeners, data, executorService);
        this.clock = clock;
    }

}
