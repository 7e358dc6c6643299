/*
 * Runnable whose id picks the action: ids 0 to 2 end the ad cooldown, id 3 collects a purchase
 * list and passes it on, and any other id shows a short toast. Every matched case returns, so only
 * unmatched ids reach the toast.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public final class DelayedSaveTask implements Runnable {

    public final int actionId;

    @Override
    public void run() {
        switch(this.actionId) {
            case 0: {
                AdConstants.canShowAd = true;
                return;
            }
            case 1: {
                AdConstants.canShowAd = true;
                return;
            }
            case 2: {
                AdConstants.canShowAd = true;
                return;
            }
            case 3: {
                Context context = f5.u_2.a();
                ArrayList<String> purchases = o5.f_2.f(context, o5.c_2.i);
                // Falls back to the billing service's purchase history when nothing was found
                if (purchases.isEmpty()) {
                    // The fallback list becomes null when the check on o5.f_2 returns true or when
                    // any step inside the try throws, and that null is passed on at the final
                    // call.
                    Object billingClient = o5.c_2.i;
                    if (!b6.a_2.b(o5.f_2.class)) {
                        try {
                            purchases = new ArrayList<>();
                            if (billingClient != null) {
                                o5.f_2 helper = o5.f_2.a;
                                Class<?> serviceClass = helper.b(context, "com.android.vending.billing.IInAppBillingService");
                                // The history is read only when billingClient is non-null and both
                                // lookups return non-null; otherwise the fresh empty list stays.
                                if (serviceClass != null && helper.c(serviceClass, "getPurchaseHistory") != null) {
                                    purchases = helper.a(helper.d(context, billingClient));
                                }
                            }
                        } catch (Throwable e) {
                            b6.a_2.a(o5.f_2.class, e);
                            purchases = null;
                        }
                    } else {
                        purchases = null;
                    }
                }
                // Receives the first list, the fallback list, an empty list or null, always with
                // false as the last argument.
                o5.c_2.a(o5.c_2.a, context, purchases, false);
                return;
            }
        }
        Toaster.show("Something Wrong Can't Save This Audio Please Try Again", Toast.LENGTH_SHORT);
    }

    public DelayedSaveTask(int actionId) {
        this.actionId = actionId;
    }



}
