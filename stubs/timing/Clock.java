// Plain stand-in for Play services' com.google.android.gms.common.util.Clock (not served), under its recovered name timing.Clock.
package timing;

public interface Clock {
    long currentTimeMillis();
}
