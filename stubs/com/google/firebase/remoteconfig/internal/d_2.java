// Plain stand-in for Firebase Remote Config's realtime HTTP client (not served), under its recovered name com.google.firebase.remoteconfig.internal.d_2: keeps what it is given; no network.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import app.config.MergePresenter;
import timing.Clock;

public class d_2 {
    public final FirebaseApp firebaseApp;
    public final Clock clock;
    public final b_2 fetchHandler;
    public final MergePresenter presenter;
    public final Context context;
    public final Set<?> listeners;
    public final c_2 metadata;
    public final ScheduledExecutorService executor;

    public d_2(FirebaseApp firebaseApp, Clock clock, b_2 fetchHandler, MergePresenter presenter, Context context,
               Set<?> listeners, c_2 metadata, ScheduledExecutorService executor) {
        this.firebaseApp = firebaseApp;
        this.clock = clock;
        this.fetchHandler = fetchHandler;
        this.presenter = presenter;
        this.context = context;
        this.listeners = listeners;
        this.metadata = metadata;
        this.executor = executor;
    }
}
