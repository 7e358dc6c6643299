// Plain stand-in for an AndroidX CardView internal (package-private in cardview), under its recovered name card.RoundedDrawable (dead code in the app).
package card;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class RoundedDrawable extends ColorDrawable {
    public float cornerRadius;
    public float maxElevation;
    public boolean preventCornerOverlap;
    public boolean useCompatPadding;

    public void updateBounds(Rect bounds) {
    }
}
