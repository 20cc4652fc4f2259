// Stand-in for the DataTransport payload transformer.
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object value);
}
