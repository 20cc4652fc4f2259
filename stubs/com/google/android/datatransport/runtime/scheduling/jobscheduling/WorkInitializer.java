// Stand-in for the DataTransport work initializer: its step runs the work it was given.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public final Runnable work;

    public WorkInitializer(Runnable work) {
        this.work = work;
    }

    public static Object a(WorkInitializer initializer) {
        initializer.work.run();
        return null;
    }
}
