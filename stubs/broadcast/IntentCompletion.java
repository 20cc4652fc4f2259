// Stand-in for an SDK broadcast helper: marks the work for a received intent as done.
package broadcast;

import android.content.Intent;
import android.util.Log;

public final class IntentCompletion {
    public static void complete(Intent intent) {
        Log.d("IntentCompletion", "Completed " + intent.getAction());
    }
}
