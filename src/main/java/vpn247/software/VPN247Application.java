/*
 * Sets up process-wide state when the app process starts: preferences, startup helpers, analytics,
 * ads and topic messaging, plus a device identifier that is created once and then persisted. The
 * static instance is assigned before any other initializer runs. The lifecycle callbacks count
 * started activities to keep isInBackground current. When that count goes from 0 to 1 outside a
 * configuration change, an app-open ad is shown if StateHelper reports active and AppOpenAdManager
 * has one available.
 */
package vpn247.software;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import startup.AppInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.MessageDigest;
import java.util.UUID;

import helper.AppOpenAdManager;
import helper.PreferenceHelper;
import helper.StateHelper;

public class VPN247Application extends MultiDexApplication {

    /**
     * Assigned at the top of onCreate; null before the process has created the application.
     */
    public static VPN247Application instance;

    /**
     * Starts true. It becomes false when the started-activity count goes 0→1 and true when it
     * returns to 0; both transitions are skipped during a configuration change.
     */
    public boolean isInBackground = true;


    /**
     * Activities currently between onStart and onStop: incremented in onActivityStarted,
     * decremented in onActivityStopped.
     */
    public int startedActivityCount = 0;
    /**
     * Holds the value reported by the most recently stopped activity, so a rotation's stop/start
     * pair is not treated as leaving and re-entering the foreground.
     */
    public boolean changingConfigurations = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so secondary dex files are loadable
        // before onCreate touches their classes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before the PreferenceHelper reads and writes below.
        PreferenceHelper.init(this);
        AppInitializer.init(this);
        FirebaseAnalytics.getInstance(this);
        // Generated only while nothing is stored under this key, so the value stays the same
        // across launches until app data is cleared.
        if (PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", "").isEmpty()) {
            // A fixed prefix joined with build and hardware fields; devices of the same model and
            // build share this string, which is why the serial and a timestamp are added.
            String androidId = "35" + Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            String serial = "serial";
            try {
                // Reads Build.SERIAL by reflection; any exception leaves the literal placeholder
                // "serial" in use.
                serial = Build.class.getField("SERIAL").get(null).toString();
            } catch (Exception ignored) {
            }

            String uniqueId;
            // Hex SHA-1 of the build properties and serial, followed by the current time
            try {
                byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((androidId + serial).getBytes("UTF-8"));
                StringBuilder hexString = new StringBuilder();
                for (byte b : sha1) {
                    // Two lowercase hex digits per byte, using the byte's unsigned value (-1
                    // becomes "ff"), so the 20-byte digest gives 40 characters.
                    hexString.append(String.format("%02x", b));
                }
                // Result is the 40 hex characters followed by the current epoch milliseconds.
                uniqueId = hexString.toString() + System.currentTimeMillis();
            } catch (Exception e) {
                // Fallback when SHA-1 or UTF-8 is unavailable: a UUID built from the two strings'
                // hash codes, still followed by the time.
                uniqueId = new UUID(androidId.hashCode(), serial.hashCode()).toString() + System.currentTimeMillis();
            }
            PreferenceHelper.putString("PREF_UNIQUE_IDvpn247decen", uniqueId);
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Pre-increment, so the check fires on the 0→1 transition; changingConfigurations
                // was set by the preceding stop, so a restart after rotation shows no ad.
                if (++startedActivityCount == 1 && !changingConfigurations) {
                    isInBackground = false;
                    try {
                        // Any exception from the state check or the ad manager is caught, so a
                        // failure here does not disturb the activity start.
                        if (StateHelper.isActive()) {
                            AppOpenAdManager adManager = AppOpenAdManager.getInstance(activity);
                            if (adManager.availableCount > 0) {
                                adManager.show();
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Captured before the decrement so that a configuration-change stop leaves
                // isInBackground false and also suppresses the ad on the matching restart.
                changingConfigurations = activity.isChangingConfigurations();
                if (--startedActivityCount == 0 && !changingConfigurations) {
                    isInBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Subscribe to the "all" messaging topic
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new OnCompleteListener<Void>() {
            // The outcome of the topic subscription is not inspected.
            @Override
            public void onComplete(@NonNull Task<Void> task) {

            }
        });
    }

}
