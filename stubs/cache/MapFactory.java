// Plain stand-in for a library internal, under its recovered name cache.MapFactory (dead code in the app).
package cache;

public interface MapFactory {
    Object createCache();
}
