/*
 * Static wrappers over one SharedPreferences file, used across the app for free time, the selected
 * server, settings and the rating flag. Each getter returns its default when the key is absent,
 * and each putter saves in the background.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store ("vpn247"). init must run before any get or put.
 */
public class PreferenceHelper {

    /**
     * Stays null until init runs, so a get or put called earlier throws NullPointerException.
     */
    public static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("vpn247", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() makes the value visible to the next get at once but writes it to disk
        // asynchronously.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
