// Plain stand-in for a Facebook SDK internal, under its recovered name features.FeatureRunner (dead code in the app).
package features;

public final class FeatureRunner {
    public static final FeatureRunner INSTANCE = new FeatureRunner();
}
