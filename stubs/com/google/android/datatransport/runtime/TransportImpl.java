// Stand-in for the DataTransport transport: its default schedule callback logs a failure.
package com.google.android.datatransport.runtime;

import android.util.Log;

public final class TransportImpl {
    public static void a(Exception error) {
        if (error != null) {
            Log.w("TransportRuntime", "Could not schedule the event", error);
        }
    }
}
