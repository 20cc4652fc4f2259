/*
 * Robolectric tests for SecurityActivity and DetailActivity. The first forces VpnService to need
 * permission, opens SecurityActivity, finds the OnboardActivity it starts and checks that this
 * screen closes itself. It then feeds a server-choice result (2112) through the activity to
 * homeFragment3, sees the 2111 permission request that follows, cancels it and follows the
 * dialog's positive button to the VPN settings screen. The second checks that back on
 * DetailActivity shows a dialog instead of finishing.
 */
package vpn247.software.activity.security;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import vpn247.software.BackendApp;
import vpn247.software.activity.welcome.OnboardActivity;
import vpn247.software.model.FirebaseRemoteConfigModel;
import vpn247.software.model.ServerModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class SecurityActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void securityOpensUpdateScreenAndHandlesResultsThroughItsFragment() {
        // A non-null prepare result means VPN permission is still needed, which is why choosing a
        // server below leads to the 2111 request.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.homeFragment3.isAdded());
        Intent update = null;
        // Drains every started activity and keeps the last OnboardActivity intent; intents for
        // other screens, or with no component, are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(OnboardActivity.class.getName())) update = i;
        }
        // With the remote version not above 41, the update screen closes itself.
        assertTrue(Robolectric.buildActivity(OnboardActivity.class, update).setup().get().isFinishing());

        ServerModel server = FirebaseRemoteConfigModel.getInstance().getListServer().get(1);
        // Request code 2112 with the ITEM_SERVER extra is the server-choice result; the activity
        // must pass it on to its fragment for the next assertion to hold.
        a.onActivityResult(2112, Activity.RESULT_OK, new Intent().putExtra("ITEM_SERVER", server));
        assertEquals(server.getCountryName(), a.homeFragment3.selectedServer.getCountryName());
        // Choosing a server while permission is missing starts the permission request under code
        // 2111.
        assertEquals(2111, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // Cleared so the final assertion reads the settings intent and not one started earlier.
        shadowOf(a).clearNextStartedActivities();
        // A cancelled permission result with no data is what makes the dialog appear.
        a.onActivityResult(2111, Activity.RESULT_CANCELED, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's posted work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void detailAsksBeforeClosing() {
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.homeFragment2.isAdded());
        // Back shows a confirmation dialog; the activity must still be open afterwards.
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
