// Plain stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is not served): a fetch reads the parameters from a JSON file on this machine, named by the system property below or else the app-private file below.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {
    /** System property naming the config file: a JSON object of parameter names to values. */
    public static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";
    /** Used when the property is unset: this file in the app's files directory. */
    public static final String CONFIG_FILE_NAME = "remote_config.json";
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Reads the config file on a thread of its own, then makes its values active; true if they changed. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> values = read(configFile());
                    boolean changed;
                    synchronized (FirebaseRemoteConfig.this) {
                        fetched.clear();
                        fetched.putAll(values);
                        changed = !active.equals(fetched);
                        active.clear();
                        active.putAll(fetched);
                    }
                    source.setResult(changed);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public File configFile() {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(context.getFilesDir(), CONFIG_FILE_NAME);
    }

    private static Map<String, String> read(File file) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, String.valueOf(json.get(key)));
        }
        return values;
    }
}
