/*
 * Tracks whether the user has an active subscription by querying the billing library and caching
 * the result in preferences. getInstance creates one shared instance on first use. init builds the
 * BillingProcessor only when the ACTIVE_SUBSCRIPTION preference is true and the billing service is
 * available, and the processor's initialization callback starts the purchase check. That check
 * reloads owned purchases and looks up two fixed product ids. It sets premium for each active one,
 * clears the cached value when none is found, and then releases the processor.
 */
package vpn247.software.activity.plus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

import helper.PreferenceHelper;

import vpn247.software.model.ItemSubscription;

public class PlusManager {
    private static PlusManager plusManager;

    /**
     * Rebuilt on each check: it is cleared first, then gets one entry per product id that is
     * currently subscribed, so it holds zero to two items.
     */
    public List<ItemSubscription> listSubscription = new ArrayList<>();
    public BillingProcessor bp;
    private boolean isPremium = false;

    public static PlusManager getInstance() {
        if (plusManager == null) {
            plusManager = new PlusManager();
        }
        return plusManager;
    }

    public void init(Context context) {

        // Returns before creating bp when subscriptions are switched off in preferences or the
        // billing service is missing; isPremium then relies only on the stored preference.
        if (!PreferenceHelper.getBoolean("ACTIVE_SUBSCRIPTION", false))
            return;

        if (!BillingProcessor.isIabServiceAvailable(context)) {
            return;
        }

        bp = new BillingProcessor(context, PlusActivity.LICENSE_KEY, PlusActivity.MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String s, @Nullable PurchaseInfo purchaseInfo) {
            }

            @Override
            public void onPurchaseHistoryRestored() {

            }

            @Override
            public void onBillingError(int i, @Nullable Throwable throwable) {

            }

            @Override
            public void onBillingInitialized() {
                // Runs the check only once billing is ready; with a null listener, no caller is
                // notified of the outcome.
                initCheckMySubscription(null);
            }
        });
    }

    private void initCheckMySubscription(final BillingProcessor.IPurchasesResponseListener listener) {
        listSubscription.clear();
        bp.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
            @Override
            public void onPurchasesSuccess() {
                // Example: a user holding only the yearly plan gets no entry for the monthly id,
                // one entry for the yearly id, and premium set; the list then has one item, so the
                // cached value is kept.
                checkMySubscription("sub_lion_vpn_1month");
                checkMySubscription("sub_lion_vpn_1year");

                if (listener != null) {
                    listener.onPurchasesSuccess();
                }

                // An empty list after a successful load clears both the flag and the stored value,
                // so premium lapses once no active subscription is reported; the error path clears
                // nothing.
                if (listSubscription.isEmpty()) {
                    isPremium = false;
                    PreferenceHelper.putString("PREF_CARRIER_ACTIVE_S", "");
                }
                try {
                    if (bp != null)
                        bp.release();
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            public void onPurchasesError() {
                if (listener != null) {
                    listener.onPurchasesError();
                }
            }
        });
    }

    private void checkMySubscription(String productId) {
        ItemSubscription itemMySubscription = new ItemSubscription();
        itemMySubscription.setProductId(productId);
        PurchaseInfo purchaseInfo = bp.getSubscriptionPurchaseInfo(productId);
        // Needs both a purchase record and an active subscription; a purchase record on its own
        // adds nothing.
        if (purchaseInfo != null && bp.isSubscribed(productId)) {
            itemMySubscription.setAutoRenew(purchaseInfo.purchaseData.autoRenewing);
            itemMySubscription.setSubscription(bp.isSubscribed(productId));
            itemMySubscription.setPurchaseInfo(purchaseInfo);

            listSubscription.add(itemMySubscription);
            activePremium();
        }
    }

    public boolean isPremium() {
        // True if the flag was set during this run or the stored value equals US ignoring case, so
        // premium carries across restarts until a check finds no subscription.
        return isPremium || PreferenceHelper.getString("PREF_CARRIER_ACTIVE_S", "").equalsIgnoreCase("US");
    }

    public void activePremium() {
        isPremium = true;
        PreferenceHelper.putString("PREF_CARRIER_ACTIVE_S", "US");
    }
}
