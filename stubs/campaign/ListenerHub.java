// Stand-in for the in-app messaging listener registry and the executor that notifies them.
package campaign;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import model.InAppMessage;

public class ListenerHub {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final Map<String, Listener> listeners = new LinkedHashMap<>();

    public interface Listener {
        void onImpression(InAppMessage message);
    }
}
