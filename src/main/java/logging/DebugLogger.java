/*
 * Writes events at info level, and errors and exceptions at error level, all under one logcat tag,
 * and formats elapsed time for display.
 */
package logging;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

/**
 * Event and error log of the app, on android.util.Log.
 */
public class DebugLogger {

    public static final String TAG = "VPN247";

    public static void logEvent(Context context, String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void logError(Context context, String error) {
        Log.e(TAG, "error: " + error);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    /**
     * Milliseconds as HH:MM:SS; negative values give 00:00:00.
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        // Hours do not wrap: 90061000 ms is 90061 s, which gives 25:01:01. Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }
}
