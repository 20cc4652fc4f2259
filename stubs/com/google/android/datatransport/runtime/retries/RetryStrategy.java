// Stand-in for the DataTransport retry strategy: the next input to try, or null to stop.
package com.google.android.datatransport.runtime.retries;

public interface RetryStrategy {
    Object shouldRetry(Object input, Object result);
}
