/*
 * Robolectric tests for the home screen's feedback and rating dialogs, run against BackendApp's
 * loopback backend. The first test checks that an empty comment is refused. It then checks that
 * the next send produces exactly one addFeedBack request carrying the comment, the email, type -2
 * and the stored session's server IP. The second checks that a 5-star rating opens a Play Store
 * link and stores PREF_RATEME.
 */
package vpn247.software.activity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import helper.PreferenceHelper;
import vpn247.com.free.R;
import vpn247.software.BackendApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class FeedbackTest {
    static final String PATH = "user/v1/addFeedBack";

    /**
     * Re-enables ButterKnife clicks first, since an earlier test can leave them disabled, then
     * builds a resumed HomeActivity.
     */
    HomeActivity home() throws Exception {
        HomeActivityTest.enableClicks();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void ticketReachesBackendOnlyWithComment() throws Exception {
        // Seeded before the screen opens, because the sent body must carry this serverIp.
        PreferenceHelper.putString("PREF_LAST_SESSION", "{\"serverIp\":\"srv-feedback-test\"}");
        home().tvFeedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText comment = dialog.findViewById(R.id.edtComment);
        ((EditText) dialog.findViewById(R.id.edtEmail)).setText("me@mail.example");
        // Counted first, because the shared backend keeps requests from earlier tests in the same
        // process.
        int before = BackendApp.backend.received(PATH).size();
        dialog.findViewById(R.id.btnOK).performClick();
        // An empty comment only sets a field error; the later before + 1 check shows that this
        // click sent nothing.
        assertNotNull(comment.getError());
        // Runs the main-looper work queued by the first click before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        comment.setText("slow on Tokyo");
        dialog.findViewById(R.id.btnOK).performClick();
        List<String> got = BackendApp.backend.received(PATH);
        // Polls up to 50 times at 100 ms, about 5 s in all, because the request reaches the
        // backend asynchronously.
        for (int i = 0; i < 50 && got.size() == before; i++, Thread.sleep(100)) {
            got = BackendApp.backend.received(PATH);
        }
        assertEquals(before + 1, got.size());
        String body = got.get(before);
        assertTrue(body, body.contains("slow on Tokyo") && body.contains("me@mail.example")
                && body.contains("\"type\":-2") && body.contains("srv-feedback-test"));
    }

    @Test
    public void goodRatingOpensStore() throws Exception {
        home().tvRateUs.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rating bar is found by searching the dialog's view tree.
        find(dialog.getWindow().getDecorView()).setRating(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = shadowOf(app).getNextStartedActivity().getData();
        // Either a market: URI or a play.google.com web link passes.
        assertTrue(uri.toString(), uri.getScheme().equals("market") || uri.getHost().equals("play.google.com"));
        assertTrue(PreferenceHelper.getBoolean("PREF_RATEME", false));
    }

    /**
     * Depth-first search that returns the first RatingBar, or null when there is none.
     */
    static RatingBar find(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RatingBar bar = find(((ViewGroup) view).getChildAt(i));
            if (bar != null) return bar;
        }
        return null;
    }
}
