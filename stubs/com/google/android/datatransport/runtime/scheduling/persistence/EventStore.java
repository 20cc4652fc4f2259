// Stand-in for the DataTransport event store: cleanUp gives the number of events removed.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
