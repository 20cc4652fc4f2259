// Stand-in for an SDK callback registry: the callback it calls when a task completes.
package callbacks;

import com.google.android.gms.tasks.Task;

public class CallbackRegistry {
    public interface Callback {
        void onComplete(Task task);
    }
}
