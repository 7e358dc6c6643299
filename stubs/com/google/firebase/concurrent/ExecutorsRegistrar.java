// Plain stand-in for Firebase's com.google.firebase.concurrent.ExecutorsRegistrar (not served).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    /**
     * Makes one single-thread scheduled executor on the first get() and supplies that one after.
     */
    public static final Supplier<ScheduledExecutorService> a = new Supplier<ScheduledExecutorService>() {
        private ScheduledExecutorService executor;

        @Override
        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor();
            }
            return executor;
        }
    };
}
