// Stand-in for an in-app messaging step: logs the installation ID found for a shown message.
package campaign;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import model.InAppMessage;

public final class IdSuccessListener implements OnSuccessListener<String> {
    public final DisplayCallbacks callbacks;
    public final InAppMessage message;
    public final int kind;

    public IdSuccessListener(DisplayCallbacks callbacks, InAppMessage message, int kind) {
        this.callbacks = callbacks;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String id) {
        Log.d("FIAM.Headless", "Installation ID " + id + " for " + message.messageType + " (event " + kind + ")");
    }
}
