// Stand-in for the crash reporter's shared executor.
package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReportExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
