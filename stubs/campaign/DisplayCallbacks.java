// Stand-in for the in-app messaging display callbacks: checks actions and records the events it logs.
package campaign;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import model.InAppMessage;

public class DisplayCallbacks {
    public final IdSource idSource;
    public final ListenerHub listenerHub;
    public final List<String> loggedEvents = new ArrayList<>();

    public DisplayCallbacks(IdSource idSource, ListenerHub listenerHub) {
        this.idSource = idSource;
        this.listenerHub = listenerHub;
    }

    public boolean isActionValid(InAppMessage.Action action) {
        return action != null && action.url != null && !action.url.isEmpty();
    }

    /**
     * Only appends text to loggedEvents, whereas the SDK reports display events through its
     * metrics logger.
     */
    public void logEvent(InAppMessage message, String name, boolean conversion) {
        loggedEvents.add(name + " " + message.messageType + " conversion=" + conversion);
    }

    public interface IdSource {
        Task<String> getId();
    }

    public interface Trigger {
        void run();
    }
}
