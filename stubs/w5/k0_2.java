// Plain stand-in for a Facebook SDK internal (web dialog), under its recovered name w5.k0_2 (dead code in the app).
package w5;

import android.app.Dialog;
import android.content.Context;

public class k0_2 extends Dialog {
    public k0_2(Context context) {
        super(context);
    }
}
