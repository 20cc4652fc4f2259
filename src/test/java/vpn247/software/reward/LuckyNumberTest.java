/*
 * Drives the lucky-number draw from the home screen. Clicking tvLucky opens LuckyNumberActivity,
 * where pressing OK disables the button, runs the draw on the main looper and adds the drawn
 * seconds to the remaining session time. A second press within two minutes only shows the
 * please_wait toast. Moving the last-draw timestamp back past two minutes allows a new draw. Time
 * passes by idling the main looper and by writing preference values directly.
 */
package vpn247.software.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import helper.PreferenceHelper;
import helper.SessionTimer;
import vpn247.com.free.R;
import vpn247.software.activity.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LuckyNumberTest {

    @Test
    public void drawAddsFreeTimeThenWaitsTwoMinutes() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears what setup started, so the next started activity is the one the lucky click
        // opens.
        shadowOf(app).clearNextStartedActivities();
        home.homeFragment.getView().findViewById(R.id.tvLucky).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LuckyNumberActivity.class.getName(), intent.getComponent().getClassName());
        LuckyNumberActivity activity = Robolectric.buildActivity(LuckyNumberActivity.class, intent).setup().get();
        // A known 100 s remaining makes the added amount exact to check.
        PreferenceHelper.putLong("SESSION_TIME_REMAIN", 100L);
        activity.tvOk.performClick();
        assertFalse(activity.tvOk.isEnabled());
        // Advancing the looper clock 6 s lets the delayed draw finish.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        int drawn = Integer.parseInt(activity.tvLuckyNumber.getText().toString());
        // The draw lies in [1200, 3600) seconds; a draw of 1500 would leave 1600 seconds
        // remaining.
        assertTrue(drawn >= 20 * 60 && drawn < 60 * 60);
        assertEquals(100L + drawn, SessionTimer.getRemainingSeconds());
        assertTrue(activity.tvOk.isEnabled());

        activity.tvOk.performClick();
        // Too soon after the last draw: only the toast appears, and the button stays enabled.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.please_wait)));
        assertTrue(activity.tvOk.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals(100L + drawn, SessionTimer.getRemainingSeconds());

        // Once two minutes have passed since the last draw, a new one starts.
        PreferenceHelper.putLong("SESSION_TIME_LUCKY_NUMBER", System.currentTimeMillis() - 121000L);
        // 121000 ms is one second past the two-minute wait, so this press starts a draw again.
        activity.tvOk.performClick();
        assertFalse(activity.tvOk.isEnabled());
    }
}
