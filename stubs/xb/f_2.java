// Plain stand-in for a Material ClearTextEndIconDelegate (package-private in Material), under its recovered name xb.f_2 (dead code in the app).
package xb;

import android.widget.EditText;

public class f_2 {
    public EditText i;

    public void q() {
    }
}
