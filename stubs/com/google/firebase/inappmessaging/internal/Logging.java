// Stand-in for In-App Messaging's log helper.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class Logging {

    public static void logi(String message) {
        // The SDK logs under FIAM.Headless instead.
        Log.i("Firebase", message);
    }

    public static void logd(String message) {
        Log.d("Firebase", message);
    }
}
