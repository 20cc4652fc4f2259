package vpn247.software.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service with the intent Firebase sends and gives the number of notifications shown. */
    private int start(String action, String... extras) {
        Intent intent = new Intent(action);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    private int push(String... extras) {
        return start("com.google.firebase.MESSAGING_EVENT", extras);
    }

    @Test
    public void eachPushTypeNotifiesOnlyWhenItShould() {
        assertEquals(0, push("title", "t"));
        assertEquals(0, push("type", "1", "package", app.getPackageName()));
        assertEquals(1, push("type", "1", "package", "com.example.missing"));
        assertEquals(2, push("type", "2"));
        assertEquals(2, push("type", "3"));
        assertEquals(3, push("type", "3", "link", "https://example.com"));
        assertEquals(3, push("type", "4", "version", "41"));
        assertEquals(4, push("type", "4", "version", "42"));
    }

    @Test
    public void newTokenIsStored() {
        start("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-1");
        assertEquals("tok-1", app.getSharedPreferences("vpn247", 0).getString("PREF_DEVICE_TOKEN", null));
    }
}
