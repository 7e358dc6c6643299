/*
 * Runs one of several start-up jobs picked by taskId. Ids 0 to 2 set AdConstants.canShowAd to
 * true. Id 3 clears EventQueue's scheduled flush and flushes queued events with the TIMER reason
 * unless the logger's flush behavior is EXPLICIT_ONLY. Any other id submits a DeferredTask(3) to
 * the app context executor while holding the BackgroundTask class lock. The last two jobs are
 * wrapped in ErrorLogger guards that skip blocked classes and report errors instead of throwing.
 */
package app.ads;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InitTask implements Runnable {
    public final int taskId;

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                AdConstants.canShowAd = true;
                break;
            }
            case 1: {
                AdConstants.canShowAd = true;
                break;
            }
            case 2: {
                AdConstants.canShowAd = true;
                break;
            }
            case 3: {
                String str = appevents.EventQueue.tag;
                if (!safety.ErrorLogger.isBlocked(appevents.EventQueue.class)) {
                    try {
                        // The scheduled flush is cleared first, so it is cleared even when the
                        // flush itself is skipped or throws.
                        appevents.EventQueue.scheduledFlush = null;
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = appevents.EventsLogger.backgroundExecutor;
                        appevents.FlushBehavior behavior = appevents.EventsLogger.Companion.getFlushBehavior();
                        appevents.FlushBehavior explicitOnly = appevents.FlushBehavior.EXPLICIT_ONLY;
                        // With EXPLICIT_ONLY behavior this timer run only clears the schedule.
                        if (behavior != explicitOnly) {
                            appevents.EventQueue.flush(appevents.FlushReason.TIMER);
                        }
                    } catch (Throwable th) {
                        safety.ErrorLogger.report(appevents.EventQueue.class, th);
                    }
                }
                break;
            }
            default: {
                features.FeatureRunner runner = features.FeatureRunner.INSTANCE;
                if (!safety.ErrorLogger.isBlocked(features.FeatureRunner.class)) {
                    try {
                        tasks.BackgroundTask task = tasks.BackgroundTask.INSTANCE;
                        // Holding the class lock orders this submission with other code
                        // synchronized on BackgroundTask.class; only the submission happens under
                        // the lock.
                        synchronized (tasks.BackgroundTask.class) {
                            if (!safety.ErrorLogger.isBlocked(tasks.BackgroundTask.class)) {
                                try {
                                    sdk.AppContextProvider.getExecutor().execute(new tasks.DeferredTask(3));
                                } catch (Throwable th) {
                                    safety.ErrorLogger.report(tasks.BackgroundTask.class, th);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        safety.ErrorLogger.report(features.FeatureRunner.class, th);
                    }
                }
                break;
            }
        }
    }

    public InitTask(int taskId) {
        this.taskId = taskId;
    }
}
