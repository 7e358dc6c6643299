/*
 * Runnable whose work depends on actionType. With 0 or 1 it sets AdConstants.canShowAd to true;
 * with 2 it calls o5.d_2.a.a() only when b6.a_2.b is false for o5.d_2, passing any Throwable to
 * b6.a_2.a. Any other value shows a failure toast through Toaster.
 */
package app.ads;

public final class TaskRunnable implements Runnable { 


    public final int actionType;
    public TaskRunnable(int actionIndex) {
        this.actionType = actionIndex;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
           case 0 :
               AdConstants . canShowAd = true;
               break;
                   case 1 :
               AdConstants . canShowAd = true;
               break;
                   case 2 :
                       if (!b6.a_2.b(o5.d_2.class)) {
                           try {
                               o5.d_2 . a . a();
                           } catch (Throwable th) {
                               b6.a_2.a(o5.d_2.class, th);
                           }
                       }
               break;
                   default:
               Toaster.showMessage("Something Wrong Can't Save This Audio Please Try Again", 0);        
               return;

        }


    }

}
