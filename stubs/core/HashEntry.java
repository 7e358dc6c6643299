// Plain stand-in for a Google Mobile Ads content-signal entry, under its recovered name core.HashEntry (dead code in the app).
package core;

public final class HashEntry {
    public final int weight;
    public final long hash;
    public final String text;

    public HashEntry(int weight, long hash, String text) {
        this.weight = weight;
        this.hash = hash;
        this.text = text;
    }
}
