// Stand-in for Firebase Remote Config (not served here): defaults from the app's XML resource, fetched values
// from the JSON object file named by the system property "remoteconfig.values" (none: nothing is fetched).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public FirebaseRemoteConfigSettings settings;
    public Map<String, String> defaults = new HashMap<>();
    public Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the app's defaults XML resource. */
    public Task<Void> setDefaultsAsync(int xmlRes) {
        defaults = DefaultsXmlParser.getDefaultsFromXml(ActivityThread.currentApplication(), xmlRes);
        return Tasks.forResult(null);
    }

    /**
     * Reads the values file and activates it. The result is true when the activated values changed;
     * an unreadable or malformed file gives a failed task and leaves the activated values as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteconfig.values");
        if (path == null || !new File(path).isFile()) {
            return Tasks.forResult(false);
        }
        Map<String, String> fetched = new HashMap<>();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // Strings and numbers give their text; objects and arrays give their JSON.
                fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activated);
        activated = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        if (activated.containsKey(key)) {
            return activated.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return "";
    }
}
