/*
 * Drives MessagingService by starting it with intents that carry the Firebase messaging actions
 * and string extras, then reads the application's NotificationManager shadow. The shadow keeps
 * every notification from earlier starts in the same test, so counts add up across pushes. An
 * image test serves a resource PNG from a local HttpServer to check that pictures load only when
 * the URL answers, and a token test checks that a new token lands in shared preferences.
 */
package vpn247.software.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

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
        // Extras arrive as key, value pairs, so an odd count makes extras[i + 1] run past the
        // array.
        Intent intent = new Intent(action);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // Each call builds a new service instance, creates it and delivers one start command with
        // start id 1.
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
        // The size is the total shown so far in this test, not only by this push.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    private int push(String... extras) {
        return start("com.google.firebase.MESSAGING_EVENT", extras);
    }

    @Test
    public void eachPushTypeNotifiesOnlyWhenItShould() {
        // Counts are cumulative: a title alone stays 0, type 1 naming this app's package stays 0,
        // a missing package gives 1, type 2 gives 2, type 3 without a link stays 2 and with one
        // gives 3, type 4 with version 41 stays 3 and with 42 gives 4.
        assertEquals(0, push("title", "t"));
        assertEquals(0, push("type", "1", "package", app.getPackageName()));
        assertEquals(1, push("type", "1", "package", "com.example.missing"));
        assertEquals(2, push("type", "2"));
        assertEquals(2, push("type", "3"));
        assertEquals(3, push("type", "3", "link", "https://example.com"));
        assertEquals(3, push("type", "4", "version", "41"));
        assertEquals(4, push("type", "4", "version", "42"));
    }

    /** The push notification shown with this message. */
    private Notification shown(String message) {
        // String.valueOf turns a missing text into "null", so a notification without text is
        // skipped instead of throwing.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (message.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        // Failing here tells which message never got a notification.
        throw new AssertionError("no notification " + message);
    }

    @Test
    public void pushImageIsShownWhenItLoads() throws Exception {
        // The path is relative, so it resolves against the working directory, which must be the
        // module folder.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_notification_statusbar.png"));
        // Port 0 lets the system pick a free loopback port; the backlog of 0 leaves the queue size
        // to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only /push.png has a context; a request for /missing.png matches none and gets no image.
        server.createContext("/push.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Both pushes run while the server is up; the assertions below rely on each image
            // fetch being over once push returns.
            push("type", "2", "messenger", "with picture", "image", url + "/push.png");
            push("type", "2", "messenger", "broken picture", "image", url + "/missing.png");
        } finally {
            server.stop(0);
        }
        Bitmap picture = shown("with picture").extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(48, picture.getWidth());
        // The failed fetch still yields a notification, just without a picture.
        assertNull(shown("broken picture").extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void newTokenIsStored() {
        start("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-1");
        // The token is read from the "vpn247" preferences file, opened with mode 0, that is
        // MODE_PRIVATE.
        assertEquals("tok-1", app.getSharedPreferences("vpn247", 0).getString("PREF_DEVICE_TOKEN", null));
    }
}
