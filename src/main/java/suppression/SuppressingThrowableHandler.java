/*
 * Adds a suppressed exception to a Throwable, calling Throwable.addSuppressed directly when the
 * Android API level allows it or cannot be read, and otherwise falling back to the inherited
 * Kotlin implementation.
 */
package suppression;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressingThrowableHandler extends PlatformImplementations {

    public static final class SdkVersion {
        public static final Integer sdkVersion;
        static {
            Integer sdk = null;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object unsafeVersion = versionClass.getField("SDK_INT").get(null);
                sdk = unsafeVersion instanceof Integer ? (Integer) unsafeVersion : null;
            } catch (Throwable throwable) {
                sdk = null;
            }
            // Only positive levels are kept; zero or a negative level becomes null, as does any
            // failure to read the field through reflection.
            sdkVersion = sdk == null || sdk <= 0 == false ? sdk : null;
        }
    }

    @Override
    public final void addSuppressed(Throwable exception, Throwable suppressed) {
        Intrinsics.checkNotNullParameter(exception, "cause");
        Intrinsics.checkNotNullParameter(suppressed, "exception");
        Integer sdk = SdkVersion.sdkVersion;
        // A null level, from a failed lookup, and levels 19 or higher call addSuppressed directly.
        boolean addSuppressedDirectly = sdk == null || sdk.intValue() >= 19;

        if (addSuppressedDirectly) {
            exception.addSuppressed(suppressed);
        } else {
            super.addSuppressed(exception, suppressed);
        }
    }
}
