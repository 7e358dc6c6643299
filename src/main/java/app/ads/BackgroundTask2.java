/*
 * Runs one of three jobs, chosen by the integer given to the constructor. Kinds 0 to 2 allow ads
 * to show. Kind 3 gathers two string lists for the current context and passes each to o5.c_2.a,
 * the second with the flag true. Any other kind notifies every callback registered in w5.y_2.c and
 * then clears w5.y_2.d.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;

public final class BackgroundTask2 implements Runnable {
    public final int kind;

    public BackgroundTask2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Values other than 0 to 3 land in default, so every int maps to some job.
        switch (this.kind) {
            default: {
                w5.y_2 instance = w5.y_2.a;
                // The callbacks run only when b6.a_2.b returns false for w5.y_2.
                if (!b6.a_2.b(w5.y_2.class)) {
                    try {
                        try {
                            for (Object callback : w5.y_2.c) {
                                ((w5.y_2.e_2) callback).a(true);
                            }
                        }
                        finally {
                            // The finally clears the flag even when a callback throws; the
                            // throwable then goes to b6.a_2.a instead of leaving run().
                            w5.y_2.d.set(false);
                        }
                    }
                    catch (Throwable throwable) {
                        b6.a_2.a(w5.y_2.class, throwable);
                    }
                }
                return;
            }
            case 0:
            case 1:
            case 2: {
                // Kinds 0, 1 and 2 share this single step.
                AdConstants.canShowAd = true;
                return;
            }
            case 3: {
                Context context = f5.u_2.a();
                o5.f_2 helper = o5.f_2.a;
                ArrayList<String> list = o5.f_2.f(context, o5.c_2.i);
                o5.c_2.a(o5.c_2.a, context, list, false);
                Object source = o5.c_2.i;
                boolean crashing = b6.a_2.b(o5.f_2.class);
                // This stays null when the guard is true or the lookup throws, and null is still
                // passed on below.
                ArrayList<String> subscriptions = null;
                if (!crashing) {
                    try {
                        o5.f_2 instance = o5.f_2.a;
                        subscriptions = instance.a(instance.e(context, source, "subs"));
                    }
                    catch (Throwable throwable) {
                        b6.a_2.a(o5.f_2.class, throwable);
                    }
                }
                o5.c_2.a(o5.c_2.a, context, subscriptions, true);
                return;
            }
        }
    }
}
