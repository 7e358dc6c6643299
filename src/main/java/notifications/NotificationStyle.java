/*
 * Immutable holder of an optional image, title text color and body text color, each of them a
 * string exposed through its own getter.
 */
package notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationStyle {

    private final String image;
    private final String titleTextColor;
    private final String bodyTextColor;

    public NotificationStyle() {
        // Mask 7 sets all three bits, so every field is null.
        this(null, null, null, 7, null);
    }

    public NotificationStyle(String image, String titleTextColor, String bodyTextColor) {
        this.image = image;
        this.titleTextColor = titleTextColor;
        this.bodyTextColor = bodyTextColor;
    }

    // Bits of mask mark the arguments that fall back to null.
    public NotificationStyle(String image, String titleTextColor, String bodyTextColor, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls the image and body color and keeps the title
        // color that was passed in.
        this((mask & 1) != 0 ? null : image, (mask & 2) != 0 ? null : titleTextColor, (mask & 4) != 0 ? null : bodyTextColor);
    }

    public final String getBodyTextColor() {
        return this.bodyTextColor;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitleTextColor() {
        return this.titleTextColor;
    }
}
