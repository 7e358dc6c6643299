// Plain stand-in for an AndroidX CardView internal (package-private in cardview) (CardView's delegate), under its recovered name androidx.cardview.widget.CardView$a (dead code in the app).
package androidx.cardview.widget;

import android.graphics.drawable.Drawable;

import card.CardDelegate;

public class CardView$a implements CardDelegate {
    public Drawable a;
    public CardView this$0;

    public void a(int left, int top, int right, int bottom) {
    }
}
