/*
 * Runs one of several start-up jobs picked by taskId: ids 0, 1 and 2 each set
 * AdConstants.canShowAd to true, and any other id sets IntegrityManager.enabled and reads a
 * feature gate into IntegrityManager.sampleEnabled. That work sits inside two ErrorLogger guards,
 * one for FeatureRunner and one for IntegrityManager.
 */
package app.ads;

import android.content.Context;

public final class FeatureInitTask implements Runnable {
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
            default: {
                features.FeatureRunner runner = features.FeatureRunner.INSTANCE;
                // Work is skipped for a class that ErrorLogger reports as blocked, and anything
                // thrown is reported against that class instead of reaching the caller.
                if (!safety.ErrorLogger.isBlocked(features.FeatureRunner.class)) {
                    try {
                        integrity.IntegrityManager manager = integrity.IntegrityManager.INSTANCE;
                        if (!safety.ErrorLogger.isBlocked(integrity.IntegrityManager.class)) {
                            try {
                                integrity.IntegrityManager.enabled = true;
                                gating.FeatureGates featureGates = gating.FeatureGates.INSTANCE;
                                Context context = sdk.AppContextProvider.getContext();
                                // The gate falls back to false and is read after enabled is set,
                                // so a failure here leaves enabled true.
                                integrity.IntegrityManager.sampleEnabled = gating.FeatureGates.isEnabled("FBSDKFeatureIntegritySample", context, false);
                            } catch (Throwable th) {
                                safety.ErrorLogger.report(integrity.IntegrityManager.class, th);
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

    public FeatureInitTask(int taskId) {
        this.taskId = taskId;
    }
}
