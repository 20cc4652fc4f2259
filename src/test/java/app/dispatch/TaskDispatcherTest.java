/*
 * Robolectric tests for TaskDispatcher built around four different delegates: a
 * registration-result continuation, a campaign cache filter, an in-app display session and a
 * crash-report sender. Each helper wraps one delegate, feeds it a fixed input, and returns
 * something comparable. The tests check how registration bundles map to a token or an IOException,
 * and how cache expiry depends on the clock and the cache file's age. They also check which
 * messages log an impression with which conversion flag, and that a sent report's file is deleted.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import campaign.CacheFilter;
import campaign.DisplayCallbacks;
import campaign.DisplaySession;
import campaign.ListenerHub;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.GmsRpc;

import fetch.CampaignsResponse;

import java.io.File;
import java.io.IOException;

import model.CardMessage;
import model.InAppMessage;
import model.InAppMessage.Action;
import model.ModalMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reports.ReportSender;
import reports.SessionReport;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private static final long DAY = 86_400_000L;

    /**
     * Builds a Bundle from key/value pairs. An IOException from then is returned as text so every
     * outcome compares as a string; any other exception fails the assert.
     */
    private static String register(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        try {
            return (String) new TaskDispatcher(new GmsRpc()).then(Tasks.forResult(bundle));
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            return "IOException " + e.getMessage();
        }
    }

    @Test
    public void registrationResult() {
        // registration_id wins over error and unregistered, and without it unregistered is
        // returned. Error RST becomes INSTANCE_ID_RESET, other errors pass through unchanged, and
        // an empty bundle gives SERVICE_NOT_AVAILABLE.
        assertEquals("tok", register("error", "E", "unregistered", "u", "registration_id", "tok"));
        assertEquals("u", register("error", "E", "unregistered", "u"));
        assertEquals("IOException INSTANCE_ID_RESET", register("error", "RST"));
        assertEquals("IOException TOO_MANY", register("error", "TOO_MANY"));
        assertEquals("IOException SERVICE_NOT_AVAILABLE", register());
    }

    private static boolean cacheValid(long expiration, long now) {
        Context app = RuntimeEnvironment.getApplication();
        // The clock lambda fixes the current time, so expiry is judged against the given now.
        return new TaskDispatcher(new CacheFilter(app, () -> now)).test(new CampaignsResponse(expiration));
    }

    @Test
    public void cacheCheck() throws Exception {
        // Expiry is exclusive: expiration 5000 is valid at 4999 but not at 5000.
        assertTrue(cacheValid(5000, 4999));
        assertFalse(cacheValid(5000, 5000));
        // With expiration 0 the cache file decides. With no file the cache counts as valid; a file
        // modified at 1,000,000 ms stays valid through 1,000,000 + 86,399,999 and fails at
        // 1,000,000 + 86,400,000.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        file.delete();
        assertTrue(cacheValid(0, 10 * DAY));
        assertTrue(file.createNewFile() && file.setLastModified(1_000_000));
        assertTrue(cacheValid(0, 1_000_000 + DAY - 1));
        assertFalse(cacheValid(0, 1_000_000 + DAY));
    }

    private static String impression(InAppMessage message) {
        DisplayCallbacks callbacks = new DisplayCallbacks(() -> Tasks.forResult("id"), new ListenerHub());
        new TaskDispatcher(new DisplaySession(callbacks, message)).run();
        return String.join(";", callbacks.loggedEvents);
    }

    @Test
    public void impressionRule() {
        // Expected logs per message: only the card with an empty-URL first action and no second
        // action logs conversion=true, and the card built with true as its first argument logs
        // nothing.
        Action valid = new Action("https://a"), invalid = new Action("");
        assertEquals("fiam_impression CARD conversion=true", impression(new CardMessage(false, invalid, null)));
        assertEquals("fiam_impression CARD conversion=false", impression(new CardMessage(false, invalid, valid)));
        assertEquals("fiam_impression CARD conversion=false", impression(new CardMessage(false, valid, null)));
        assertEquals("fiam_impression MODAL conversion=false", impression(new ModalMessage(false, valid)));
        assertEquals("", impression(new CardMessage(true, null, null)));
    }

    @Test
    public void crashReportEnqueue() throws Exception {
        File report = File.createTempFile("report", ".json");
        TaskDispatcher dispatcher = new TaskDispatcher(new ReportSender());
        // A successful session report returns true and deletes its file; a failed task returns
        // false.
        assertEquals(true, dispatcher.then(Tasks.forResult(new SessionReport("s1", report))));
        assertFalse(report.exists());
        assertEquals(false, dispatcher.then(Tasks.forException(new Exception("down"))));
    }
}
