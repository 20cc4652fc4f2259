/*
 * Exercises the VPN connection path under Robolectric. The path goes from a launcher start through
 * FirstActivity to HomeActivity, then server choice (2112), the permission request (2111) and a
 * start of MyOpenVPNWrapperService, checking the profile, notification, fragment state and the
 * open and ended sessions posted to BackendApp.backend. Other tests cover a refused permission,
 * whose dialog opens VPN settings, and a zero time budget, which stops free users but not premium
 * ones. Before each test VPN permission is made necessary and the static VpnStatus is reset to not
 * connected.
 */
package vpn247.software.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import helper.PreferenceHelper;
import helper.SessionTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import vpn247.com.free.R;
import vpn247.software.BackendApp;
import vpn247.software.activity.home.HomeActivity;
import vpn247.software.activity.home.HomeFragment;
import vpn247.software.activity.startup.FirstActivity;
import vpn247.software.model.FirebaseRemoteConfigModel;
import vpn247.software.model.ServerModel;
import vpn247.software.model.SessionModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class ConnectVpnTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notConnectedNoPermission() {
        // A non-null prepare intent means VpnService.prepare asks for permission, so every connect
        // goes through the 2111 request.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        // VpnStatus is static, so a connected state left by an earlier test would carry over
        // without this reset.
        VpnStatus.updateState("NOPROCESS", "", R.string.not_connected, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The VPN permission request the app started (VpnService.prepare gave an intent), with 2111. */
    static ShadowActivity.IntentForResult permissionAsked(HomeActivity a) {
        // Pops the next request started for a result and checks that it is the 2111 permission
        // request.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2111, asked.requestCode);
        assertEquals("android.net.vpn.PREPARE", asked.intent.getAction());
        return asked;
    }

    /** Starts the app from the launcher and waits for the address that the start fetches. */
    HomeActivity home() throws InterruptedException {
        // The launcher intent for this app's own package, so FirstActivity starts as it would from
        // the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(FirstActivity.class, intent).setup();
        // HomeActivity is built from the intent FirstActivity started.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        // Polls for PREF_IP_LOCAL up to 50 times 100 ms, about 5 s, and goes on even if it is
        // still empty.
        for (int i = 0; i < 50 && PreferenceHelper.getString("PREF_IP_LOCAL", "").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Tests then see only the activities started after home is ready.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    ServiceController<MyOpenVPNWrapperService> start(Intent intent) {
        // Idling after the start command runs the work the service posted to the main looper.
        ServiceController<MyOpenVPNWrapperService> c = Robolectric.buildService(MyOpenVPNWrapperService.class, intent).create().startCommand(0, 1);
        idle();
        return c;
    }

    /** The session with this id that reached the backend, open or ended; waits up to 5 s. */
    static SessionModel sent(String id, boolean ended) throws InterruptedException {
        // The sleep sits in the update part, so the first check does not wait; about 5 s in all.
        for (int i = 0; i < 50; i++, Thread.sleep(100)) {
            for (String body : BackendApp.backend.received("session/v1/addSession")) {
                SessionModel m = new Gson().fromJson(body, SessionModel.class);
                // Precedence makes this ended == (m.endTime > 0): an open session has endTime 0,
                // an ended one a positive time.
                if (id.equals(m.sessionId) && ended == m.endTime > 0) {
                    return m;
                }
            }
        }
        // Null when no matching session reached the stub within the wait.
        return null;
    }

    @Test
    public void chosenServerConnectsThenDisconnectsWithSessionsSent() throws Exception {
        // Set only while home() runs, so the start's location lookup answers VN; cleared right
        // after.
        System.setProperty("backend.country", "VN");
        HomeActivity a = home();
        System.clearProperty("backend.country");
        HomeFragment f = a.homeFragment;
        ServerModel server = FirebaseRemoteConfigModel.getInstance().getListServer().get(1);
        a.onActivityResult(2112, Activity.RESULT_OK, new Intent().putExtra("ITEM_SERVER", server));
        // Granting the permission makes the app start the service, whose intent the next line
        // builds it from.
        shadowOf(a).receiveResult(permissionAsked(a).intent, Activity.RESULT_OK, null);
        ServiceController<MyOpenVPNWrapperService> c = start(shadowOf(app).getNextStartedService());
        MyOpenVPNWrapperService s = c.get();
        // storeServerData then s(): the profile is the chosen server's
        assertEquals("de.vpn247.example", s.getProfile().remoteHost);
        assertEquals("Germany", s.getProfile().mName);
        NotificationManager nm = s.getSystemService(NotificationManager.class);
        // Notification 2122 must show the connected text.
        assertEquals("Connected", String.valueOf(shadowOf(nm).getNotification(2122).extras.getCharSequence("android.text")));
        assertTrue(f.isConnected);
        assertEquals(a.getString(R.string.connected), f.tvState.getText().toString());
        // The tracker's session id finds both the open and the ended copy among the posted bodies.
        String id = SessionTracker.getInstance().session.sessionId;
        SessionModel open = sent(id, false);
        assertEquals("192.0.2.20", open.serverIp);
        assertEquals("DE", open.serverLocation);
        // The user's address and country as the start's getIpLocal returned them
        assertEquals("127.0.0.1", open.userIp);
        assertEquals("vn", open.userLocation);
        // sent by the client that the start built once the device ID was stored
        assertEquals(PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", ""),
                BackendApp.backend.headers("session/v1/addSession").get("x-device-id"));

        f.fillLConnect.performClick();
        // The stop intent is handed to the same controller as a second start command, start id 2.
        c.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        idle();
        assertFalse(f.isConnected);
        assertNotNull(sent(id, true));
        // Destroys the service so it does not outlive the test.
        c.destroy();
    }

    @Test
    public void refusedPermissionShowsDialogThatOpensVpnSettings() throws Exception {
        HomeActivity a = home();
        // Connecting without permission starts the 2111 request, which is refused next.
        a.homeFragment.fillLConnect.performClick();
        shadowOf(a).receiveResult(permissionAsked(a).intent, Activity.RESULT_CANCELED, null);
        // A refused permission must not start the service.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(a).clearNextStartedActivities();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("VPN permission problem", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void freeUserOutOfTimeIsStoppedPremiumIsNot() {
        // Stores server 0 for the service to connect to on start.
        MyOpenVPNWrapperService.storeServerData(FirebaseRemoteConfigModel.getInstance().getListServer().get(0));
        // "US" first as a premium user, then an empty plan as a free user, each with no seconds
        // left.
        for (String plan : new String[]{"US", ""}) {
            PreferenceHelper.putString("PREF_CARRIER_ACTIVE_S", plan);
            PreferenceHelper.putLong("SESSION_TIME_REMAIN", 0L);
            ServiceController<MyOpenVPNWrapperService> c = start(new Intent(app, MyOpenVPNWrapperService.class));
            MyOpenVPNWrapperService s = c.get();
            assertTrue(VpnStatus.isVPNActive());
            // Pretends the connection began 60 s ago, so the time check in updateByteCount sees
            // used time.
            MyOpenVPNWrapperService.lastConnectedTime = System.currentTimeMillis() - 60000L;
            // For the free user this byte update must drop mManagement and stop the service; the
            // premium user stays connected.
            s.updateByteCount(6000L, 100L, 6000L, 100L);
            boolean free = plan.isEmpty();
            assertEquals(free, s.mManagement == null);
            assertEquals(free, shadowOf(s).isStoppedBySelf());
            assertEquals(!free, VpnStatus.isVPNActive());
            // Destroyed each round, so the next plan starts a new service.
            c.destroy();
        }
    }
}
