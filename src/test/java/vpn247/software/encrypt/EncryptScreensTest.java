/*
 * Checks that four activities each set a content view, seen as exactly one child under
 * android.R.id.content, and that ConnectbankActivity starts DiscountGame only while the system
 * property "connectbank" is "s". With any other value, such as "x", it starts nothing and stays
 * open.
 */
package vpn247.software.encrypt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vpn247.software.encrypt.connectbank.ConnectbankActivity;
import vpn247.software.encrypt.discountgame.DiscountGame;
import vpn247.software.encrypt.handlepremiumgame.HandlePremiumGame;
import vpn247.software.encrypt.playinggame.EncrypDataServer;

@RunWith(RobolectricTestRunner.class)
public class EncryptScreensTest {

    @Test
    public void eachScreenOpensItsLayout() {
        // Each screen goes through the full create, start and resume lifecycle before its view
        // tree is read.
        for (Class<? extends Activity> screen : List.of(ConnectbankActivity.class, DiscountGame.class, HandlePremiumGame.class, EncrypDataServer.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }

    @Test
    public void connectbankGoesOnOnlyOnS() {
        System.setProperty("connectbank", "x");
        // The property is set before setup, since the activity reads it while it is being built.
        Activity stay = Robolectric.buildActivity(ConnectbankActivity.class).setup().get();
        assertNull(shadowOf(stay).getNextStartedActivity());
        assertFalse(stay.isFinishing());

        System.setProperty("connectbank", "s");
        // The next activity is read from that activity's own shadow, right after setup.
        Intent next = shadowOf(Robolectric.buildActivity(ConnectbankActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(DiscountGame.class.getName(), next.getComponent().getClassName());
    }
}
