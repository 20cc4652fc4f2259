// Stand-in for Firebase Messaging's topic subscription step: subscribes its topic on the messaging instance.
package messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class TopicSubscriber implements SuccessContinuation<FirebaseMessaging, Void> {

    public final String topic;

    /** The int is the caller's kind of step (1 = subscribe); only subscribing is used. */
    public TopicSubscriber(String topic, int kind) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        messaging.topics.add(topic);
        return Tasks.forResult(null);
    }
}
