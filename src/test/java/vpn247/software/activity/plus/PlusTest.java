/*
 * Robolectric tests of the premium flow. One test drives the home screen's premium button into
 * PlusActivity and checks that choosing a plan without billing leaves the user unpaid and logs the
 * billing-unavailable text. The other checks that PlusManager.isPremium follows the stored carrier
 * preference, and then the subscription state that a stubbed BillingProcessor reports to the
 * private initCheckMySubscription. Before each test the PlusManager singleton is nulled by
 * reflection, so every test works on a manager built afresh.
 */
package vpn247.software.activity.plus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import helper.PreferenceHelper;
import vpn247.com.free.R;
import vpn247.software.BackendApp;
import vpn247.software.activity.home.HomeActivity;
import vpn247.software.activity.home.HomeActivityTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class PlusTest {
    /**
     * The Robolectric application, used to read started activities and string resources.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshManager() throws Exception {
        // Nulling the static "plusManager" field makes the next getInstance build a new manager,
        // so a billing processor set by an earlier test does not carry over.
        Field field = PlusManager.class.getDeclaredField("plusManager");
        field.setAccessible(true);
        field.set(null, null);
        HomeActivityTest.enableClicks();
    }

    @Test
    public void choosingAPlanWithoutPlayStoreStaysUnpaid() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work that setup posted to the main looper before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.premiumButton).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlusActivity.class.getName(), intent.getComponent().getClassName());
        PlusActivity plus = Robolectric.buildActivity(PlusActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the log so the assertion below sees only the text that the plan click writes.
        plus.tvLog.setText("");
        plus.findViewById(R.id.tvChoosePlan).performClick();
        assertFalse(PlusManager.getInstance().isPremium());
        assertEquals(app.getString(R.string.plus_billing_not_available), plus.tvLog.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void premiumFollowsCarrierFlagAndSubscriptions() throws Exception {
        PlusManager manager = PlusManager.getInstance();
        // With "US" stored, isPremium is true; with an empty string it is false, whatever billing
        // says.
        PreferenceHelper.putString("PREF_CARRIER_ACTIVE_S", "US");
        assertTrue(manager.isPremium());
        PreferenceHelper.putString("PREF_CARRIER_ACTIVE_S", "");
        assertFalse(manager.isPremium());
        // activePremium writes "US" back into the same preference, as the next assertion checks.
        manager.activePremium();
        assertEquals("US", PreferenceHelper.getString("PREF_CARRIER_ACTIVE_S", ""));

        // Called directly to drop the singleton mid-test, so the subscription check runs on a
        // manager that has not been touched above.
        freshManager();
        manager = PlusManager.getInstance();
        // The check is private, so it is looked up by its single listener parameter type and
        // opened with setAccessible.
        Method check = PlusManager.class.getDeclaredMethod("initCheckMySubscription", BillingProcessor.IPurchasesResponseListener.class);
        check.setAccessible(true);
        manager.bp = billing(true);
        // Clearing the carrier flag means isPremium can now only become true through the
        // subscription check.
        PreferenceHelper.putString("PREF_CARRIER_ACTIVE_S", "");
        // The (Object) cast passes one null listener; without it, null would be taken as the whole
        // argument array.
        check.invoke(manager, (Object) null);
        assertTrue(manager.isPremium());
        manager.bp = billing(false);
        check.invoke(manager, (Object) null);
        assertFalse(manager.isPremium());
    }

    /** Billing that reports both products subscribed, or none. */
    BillingProcessor billing(final boolean subscribed) {
        // The stubs answer synchronously: onPurchasesSuccess runs inside
        // loadOwnedPurchasesFromGoogleAsync, so the check has finished when invoke returns and
        // isPremium can be asserted at once.
        return new BillingProcessor(app, null, null, null) {
            @Override
            public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
                listener.onPurchasesSuccess();
            }

            @Override
            public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
                // When subscribed, a PurchaseInfo with a purchase token and an empty signature
                // stands for every product id; otherwise there is no purchase.
                return subscribed ? new PurchaseInfo("{\"purchaseToken\":\"t\"}", "") : null;
            }

            @Override
            public boolean isSubscribed(String productId) {
                return subscribed;
            }
        };
    }
}
