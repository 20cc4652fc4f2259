// Stand-in for the DataTransport uploader: its step takes the next pending event.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Uploader {
    public final Queue<Object> pending = new ConcurrentLinkedQueue<>();

    public static Object i(Uploader uploader) {
        return uploader.pending.poll();
    }
}
