// Stand-in for the DataTransport schedule callback: told of a failed schedule, or null.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
