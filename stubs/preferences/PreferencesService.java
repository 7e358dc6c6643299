// Plain stand-in for the push SDK's com.onesignal.core.internal.preferences.IPreferencesService (not served), under its recovered name preferences.PreferencesService.
package preferences;

public interface PreferencesService {
    String getString(String store, String key, String defValue);

    void saveString(String store, String key, String value);
}
