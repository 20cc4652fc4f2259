/*
 * Shows the premium screen, where the user picks the monthly or yearly product and then subscribes
 * or restores through the anjlab BillingProcessor. onCreate selects the monthly plan and creates
 * the processor only when the billing service is available. Otherwise bp stays null, and any click
 * other than back or a plan pick just reports that billing is unavailable. Both a purchase
 * callback and a restore go through checkSubscribed, which stores ACTIVE_SUBSCRIPTION and
 * activates premium only when isSubscribed confirms the product. onDestroy releases the processor,
 * and every outcome is reported in tvLog.
 */
package vpn247.software.activity.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import helper.PreferenceHelper;

import ui.BaseActivity;

import vpn247.com.free.R;
import vpn247.software.common.AdUnitUltils;

/**
 * Premium screen: pick a plan, subscribe or restore through Google Play billing. Premium is only
 * activated when billing says a product is subscribed.
 */
public class PlusActivity extends BaseActivity implements BillingProcessor.IBillingHandler {
    public static final String LICENSE_KEY = new AdUnitUltils().baseCode64License();
    public static final String MERCHANT_ID = new AdUnitUltils().merchantId();
    public static final String MONTHLY = "sub_lion_vpn_1month";
    public static final String YEARLY = "sub_lion_vpn_1year";

    public TextView tvLog;
    public TextView tvMonthly;
    public TextView tvYearly;
    public TextView tvRestore;
    public BillingProcessor bp;
    /**
     * The product id that subscribe sends; pickPlan keeps it in step with which plan view is shown
     * at full opacity.
     */
    public String productId = MONTHLY;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, PlusActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which fills the tvMonthly and tvYearly views that pickPlan
        // sets. It also runs before the billing check, so a plan is highlighted even when billing
        // is unavailable.
        pickPlan(MONTHLY);
        if (BillingProcessor.isIabServiceAvailable(this)) {
            // This constructor binds to the billing service at once.
            bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, this);
        } else {
            tvLog.setText(R.string.plus_billing_not_available);
        }
    }

    @Override
    public void onDestroy() {
        // bp is null when the billing service was unavailable in onCreate.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tvMonthly) {
            pickPlan(MONTHLY);
        } else if (id == R.id.tvYearly) {
            pickPlan(YEARLY);
        } else if (bp == null) {
            tvLog.setText(R.string.plus_billing_not_available);
        } else if (id == R.id.tvChoosePlan) {
            // subscribe returns false when the purchase flow could not be started; a completed
            // purchase is reported later through onProductPurchased.
            if (!bp.subscribe(this, productId)) {
                tvLog.setText(R.string.plus_purchase_not_started);
            }
        } else if (id == R.id.tvRestore) {
            // Reloads owned purchases from Google Play, then checks both products. The || stops
            // after monthly when monthly is subscribed, so the yearly check and its side effects
            // are skipped.
            bp.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
                @Override
                public void onPurchasesSuccess() {
                    if (checkSubscribed(MONTHLY) || checkSubscribed(YEARLY)) {
                        tvLog.setText(R.string.plus_premium_active);
                    } else {
                        tvLog.setText(R.string.plus_no_subscription);
                    }
                }

                @Override
                public void onPurchasesError() {
                    tvLog.setText(R.string.plus_restore_failed);
                }
            });
        }
    }

    public void pickPlan(String productId) {
        this.productId = productId;
        // The chosen plan is drawn at full opacity and the other at half; for example,
        // pickPlan(YEARLY) gives monthly 0.5 and yearly 1.
        tvMonthly.setAlpha(MONTHLY.equals(productId) ? 1f : 0.5f);
        tvYearly.setAlpha(YEARLY.equals(productId) ? 1f : 0.5f);
    }

    /**
     * Activates premium only when billing says the product is subscribed. The stored flag makes
     * PlusManager check the subscription again on later starts.
     */
    public boolean checkSubscribed(String productId) {
        if (bp.isSubscribed(productId)) {
            PreferenceHelper.putBoolean("ACTIVE_SUBSCRIPTION", true);
            PlusManager.getInstance().activePremium();
            return true;
        }
        return false;
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
        // The purchased product is checked again through isSubscribed before premium is activated,
        // so a purchase callback alone does not grant it.
        if (checkSubscribed(productId)) {
            tvLog.setText(R.string.plus_premium_active);
        } else {
            tvLog.setText(R.string.plus_no_subscription);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // The numeric errorCode is formatted into the string resource shown to the user.
        tvLog.setText(getString(R.string.plus_billing_error, errorCode));
    }

    @Override
    public void onBillingInitialized() {
        tvLog.setText(R.string.plus_billing_ready);
    }
}
