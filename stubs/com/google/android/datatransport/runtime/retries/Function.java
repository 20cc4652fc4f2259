// Stand-in for the DataTransport retry step function.
package com.google.android.datatransport.runtime.retries;

public interface Function {
    Object apply(Object input);
}
