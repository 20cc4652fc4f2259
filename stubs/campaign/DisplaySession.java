// Stand-in for an in-app messaging display: the callbacks and the message being shown.
package campaign;

import model.InAppMessage;

public class DisplaySession {
    public static boolean initialized;
    public final DisplayCallbacks callbacks;
    public final InAppMessage message;

    public DisplaySession(DisplayCallbacks callbacks, InAppMessage message) {
        this.callbacks = callbacks;
        this.message = message;
    }
}
