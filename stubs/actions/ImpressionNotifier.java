// Stand-in for an in-app messaging step: tells one listener about a shown message.
package actions;

import campaign.ListenerHub;

import model.InAppMessage;

public final class ImpressionNotifier implements Runnable {
    public final ListenerHub.Listener listener;
    public final InAppMessage message;

    public ImpressionNotifier(ListenerHub.Listener listener, InAppMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onImpression(message);
    }
}
