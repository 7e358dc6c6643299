/*
 * Runnable posted with a delay, where the id picks the action; ids 0, 1 and 2 each end the ad
 * cooldown by setting canShowAd to true.
 */
package app.ads;

public final class DelayedActionTask implements Runnable {
    public final int actionId;

    public DelayedActionTask(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void run() {
        switch (this.actionId) {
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
                // Any other id calls o5.d_2.a.a() only when the check on that class returns false,
                // and hands any Throwable it throws to b6.a_2.a together with the class.
                if (!b6.a_2.b(o5.d_2.class)) {
                    try {
                        o5.d_2.a.a();
                    } catch (Throwable e) {
                        b6.a_2.a(o5.d_2.class, e);
                    }
                }
            }
        }
    }
}
