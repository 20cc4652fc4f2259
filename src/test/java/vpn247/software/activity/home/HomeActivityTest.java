package vpn247.software.activity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import helper.PreferenceHelper;
import vpn247.com.free.R;
import vpn247.software.BackendApp;
import vpn247.software.VPN247Application;
import vpn247.software.activity.security.AcceptPrivacyLionVPN;
import vpn247.software.activity.welcome.OnboardActivity;
import vpn247.software.model.FirebaseRemoteConfigModel;
import vpn247.software.network.data.server.ItemAppSetting;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class HomeActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /** ButterKnife's static debounce flag stays off when a test ends before the looper re-enables it. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    HomeActivity home(String setting) {
        PreferenceHelper.putString("PREF_APP_SETTING", setting);
        ItemAppSetting.resetValues();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Launches HomeActivity and returns the components it started. */
    String launch(String setting) {
        home(setting);
        return started();
    }

    String started() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder s = new StringBuilder();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            s.append(i.getComponent()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void launcherReachesHomeAndKeepsDeviceId() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertTrue(first.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isAdded());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));
        assertFalse(((VPN247Application) app).isInBackground);
        String id = PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", "");
        assertFalse(id.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.onCreate();
        assertEquals(id, PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", ""));
    }

    @Test
    public void shareAndEmailCarryTheirTexts() throws Exception {
        enableClicks();
        HomeActivity activity = home("");
        started();
        activity.tvShare.performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FirebaseRemoteConfigModel.getInstance().getAppSettingRemoteModel().getCommonShareMsg(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvEmailUs.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.email_contact), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Ticket Number["));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesDrawerElseAsksBeforeFinishing() {
        HomeActivity activity = home("");
        activity.drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawer.computeScroll(); // settles the slide, as drawing would
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndUpdatePromptsComeOnTheirCounts() {
        String v41 = "{\"androidVersion\":41}", v42 = "{\"androidVersion\":42}";
        launch(v41);
        launch(v41);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        launch(v41);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        PreferenceHelper.putBoolean("PREF_RATEME", true);
        PreferenceHelper.putInt("PREF_RATINGBAR_COUNT", 2);
        PreferenceHelper.putInt("PREF_NUMBER_SHOW_UPDATE", 5);
        assertFalse(launch(v41).contains(OnboardActivity.class.getName()));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        PreferenceHelper.putInt("PREF_NUMBER_SHOW_UPDATE", 4);
        assertFalse(launch(v42).contains(OnboardActivity.class.getName()));
        assertTrue(launch(v42).contains(OnboardActivity.class.getName()));
    }

    @Test
    public void privacyIsAcceptedOnlyByItsButton() {
        home("");
        Intent intent;
        do intent = shadowOf(app).getNextStartedActivity(); while (intent.getComponent() == null);
        assertEquals(AcceptPrivacyLionVPN.class.getName(), intent.getComponent().getClassName());
        AcceptPrivacyLionVPN privacy = Robolectric.buildActivity(AcceptPrivacyLionVPN.class, intent).setup().get();
        privacy.onBackPressed();
        assertFalse(privacy.isFinishing());
        privacy.tvAcceptLionVPN.performClick();
        assertTrue(PreferenceHelper.getBoolean("PRIVACY_LIONVPN_BOOLEAN", false));
        assertTrue(privacy.isFinishing());
    }
}
