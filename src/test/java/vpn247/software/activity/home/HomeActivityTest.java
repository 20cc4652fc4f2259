/*
 * Robolectric tests for the launch path and HomeActivity, run against BackendApp's loopback
 * backend. home stores a settings JSON, resets ItemAppSetting's values and builds HomeActivity
 * directly. launch starts from the launcher intent, waits for both start requests to reach the
 * backend, then builds HomeActivity from the intent the launcher started. started idles the main
 * looper and drains the recorded activity starts, so each step sees only its own intents. The
 * tests cover device-ID persistence and headers, share and email intents, back handling, rate and
 * update prompts counted over launches, and the privacy screen.
 */
package vpn247.software.activity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        // The flag is a private static field, so it is set by reflection; it is shared by every
        // test in the process.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    HomeActivity home(String setting) {
        PreferenceHelper.putString("PREF_APP_SETTING", setting);
        // Resets the cached values so the setting just stored is the one HomeActivity reads.
        ItemAppSetting.resetValues();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Starts the app from the launcher, as Android does, and returns the components HomeActivity
     * started. HomeActivity comes once the backend stand-in has the start's two requests and
     * the app has what it waits for.
     */
    String launch(BooleanSupplier fetched) throws Exception {
        // Both counts are taken before launching, so requests from earlier launches cannot satisfy
        // the wait below; "json" is the path of the start's second request.
        int settings = BackendApp.backend.received(SETTING).size(), ip = BackendApp.backend.received("json").size();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds whatever class the launcher intent names, so the manifest's launcher entry is
        // what gets exercised.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        await(() -> BackendApp.backend.received(SETTING).size() > settings && BackendApp.backend.received("json").size() > ip
                && fetched.getAsBoolean());
        // The launcher has finished after starting HomeActivity; that recorded intent, extras
        // included, builds the real HomeActivity.
        Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return started();
    }

    static final String SETTING = "setting/v1/getSetting";

    /** Waits up to 5 s: the replies come on OkHttp's threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 250 tries of 20 ms give 5 s; the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    String started() {
        // Idles first so starts posted to the main looper are recorded; draining them also clears
        // the list for the next step.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder s = new StringBuilder();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            s.append(i.getComponent()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void launcherReachesHomeAndKeepsDeviceId() throws Exception {
        int sent = BackendApp.backend.received(SETTING).size();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The launcher finishes itself once it has started HomeActivity.
        assertTrue(first.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isAdded());
        // After start, the app is subscribed to the all topic and is marked as in the foreground.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));
        assertFalse(((VPN247Application) app).isInBackground);
        String id = PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", "");
        assertFalse(id.isEmpty());
        // The first launch's requests carry the device ID stored just before.
        await(() -> BackendApp.backend.received(SETTING).size() > sent);
        assertEquals(id, BackendApp.backend.headers(SETTING).get("x-device-id"));
        String request = BackendApp.backend.received(SETTING).get(sent);
        // The settings body carries appVersion 41 directly followed by the device's SDK level.
        assertTrue(request, request.contains("\"appVersion\":41,\"androidVersion\":" + Build.VERSION.SDK_INT));
        // Runs 2 s of delayed work; a second onCreate must then keep the stored ID instead of
        // making a new one.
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
        // The shared text must equal the remote-config common share message.
        assertEquals(FirebaseRemoteConfigModel.getInstance().getAppSettingRemoteModel().getCommonShareMsg(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvEmailUs.performClick();
        // The mail intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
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
        // The first back only closes the drawer and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // The second back asks first; only confirming with the positive button finishes the
        // activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndUpdatePromptsComeOnTheirCounts() throws Exception {
        String onboard = OnboardActivity.class.getName();
        // Without a settings file the backend holds {}: the rate prompt comes on the 3rd launch,
        // the update screen never.
        for (int i = 1; i <= 6; i++) {
            assertFalse(launch(() -> true).contains(onboard));
            // Shown dialogs accumulate within the test: 0 on launches 1 and 2 and 1 from the 3rd
            // on, so the rate prompt appears exactly once.
            assertEquals(i < 3 ? 0 : 1, ShadowDialog.getShownDialogs().size());
        }
        // Each start sends the address that the one before stored.
        List<String> requests = BackendApp.backend.received(SETTING);
        assertTrue(requests.get(requests.size() - 1).contains("\"ip\":\"127.0.0.1\""));

        // Once rated, no prompt comes again.
        PreferenceHelper.putBoolean("PREF_RATEME", true);
        File settings = File.createTempFile("settings", ".json");
        Files.write(settings.toPath(), "{\"androidVersion\":42,\"androidMsgUpdate\":\"Version 42 is out\"}".getBytes());
        System.setProperty("backend.settings", settings.getPath());
        try {
            // The reply comes before HomeActivity reads the settings, so the first launch uses them
            // already; the 5th opens the update screen with the backend's message.
            assertFalse(launch(() -> ItemAppSetting.getInstance().getAndroidVersion() == 42).contains(onboard));
            for (int i = 2; i <= 4; i++) {
                assertFalse(launch(() -> true).contains(onboard));
            }
            // The 5th launch with version 42 opens the update screen. The dialog count below stays
            // 1, the rate prompt from the first loop, so no dialog was added after rating.
            assertTrue(launch(() -> true).contains(onboard));
            OnboardActivity screen = Robolectric.buildActivity(OnboardActivity.class).setup().get();
            assertEquals("Version 42 is out", screen.tvMsgGuide.getText().toString());
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            System.clearProperty("backend.settings");
            PreferenceHelper.putString("PREF_APP_SETTING", "");
            ItemAppSetting.resetValues();
        }
    }

    @Test
    public void privacyIsAcceptedOnlyByItsButton() {
        home("");
        Intent intent;
        // Skips started intents that have no component before looking for the privacy screen.
        do intent = shadowOf(app).getNextStartedActivity(); while (intent.getComponent() == null);
        assertEquals(AcceptPrivacyLionVPN.class.getName(), intent.getComponent().getClassName());
        AcceptPrivacyLionVPN privacy = Robolectric.buildActivity(AcceptPrivacyLionVPN.class, intent).setup().get();
        // Back must not close the privacy screen; only tvAcceptLionVPN stores the flag and
        // finishes it.
        privacy.onBackPressed();
        assertFalse(privacy.isFinishing());
        privacy.tvAcceptLionVPN.performClick();
        assertTrue(PreferenceHelper.getBoolean("PRIVACY_LIONVPN_BOOLEAN", false));
        assertTrue(privacy.isFinishing());
    }
}
