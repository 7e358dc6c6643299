package app.ads;

/** Style for com.ads.TemplateView: the template's own look. */
public final class TemplateStyle {
}
