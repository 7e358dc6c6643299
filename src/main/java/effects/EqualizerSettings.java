/*
 * Holds the equalizer's live settings in static fields that the listeners write. Each new instance
 * copies them into final fields as a snapshot.
 */
package effects;

import state.SelectionState;

/**
 * The equalizer's current settings (static), and a snapshot of them that Gson writes as JSON.
 */
public final class EqualizerSettings {
    public static boolean initialized;
    public static boolean enabled = true;
    public static boolean loaded;
    public static SelectionState savedState;
    public static int presetIndex;
    /**
     * Five entries indexed by band number; the listeners store millibel levels here.
     */
    public static int[] bandLevels = new int[5];
    public static int bassStrength;
    public static int reverbPreset;

    public final boolean equalizerEnabled;
    public final int preset;
    public final int[] levels;
    public final int bass;
    public final int reverb;

    public EqualizerSettings() {
        this.equalizerEnabled = enabled;
        this.preset = presetIndex;
        // This shares the static array rather than copying it, so later slider moves also change
        // this snapshot's levels.
        this.levels = bandLevels;
        this.bass = bassStrength;
        this.reverb = reverbPreset;
    }
}
