// Stand-in for an SDK service binding: a request whose task completes when it is finished.
package broadcast;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinding {
    public static class Request {
        public final TaskCompletionSource<Void> done = new TaskCompletionSource<>();

        public void finish() {
            done.trySetResult(null);
        }
    }
}
