// Stand-in for the DataTransport event transport (TaskDispatcher only holds one).
package com.google.android.datatransport;

public interface Transport {
}
