// Plain stand-in for an AndroidX CardView internal (package-private in cardview), under its recovered name card.ShadowDrawable (dead code in the app).
package card;

public final class ShadowDrawable {
    public static double cornerFactor;
    public static int defaultInset;

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return maxShadowSize;
    }
}
