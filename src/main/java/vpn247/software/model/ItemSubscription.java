/*
 * Describes a purchased product: its id, whether it is a subscription, whether it renews
 * automatically, and the billing library's PurchaseInfo.
 */
package vpn247.software.model;

import com.anjlab.android.iab.v3.PurchaseInfo;

public class ItemSubscription {

    /**
     * This public field backs both isSubscription() and setSubscription(); Java allows a field and
     * a method to share a name.
     */
    public boolean isSubscription;
    public String productId;
    public boolean autoRenew;
    public PurchaseInfo purchaseInfo;

    public String getProductId() {
        return productId;
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public boolean isSubscription() {
        return isSubscription;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public void setSubscription(boolean subscription) {
        isSubscription = subscription;
    }

    /**
     * purchaseInfo is left out, so only the three simple fields appear in the text.
     */
    @Override
    public String toString() {
        return "ItemSubscription{" +
                "isSubscription=" + isSubscription +
                ", productId='" + productId + '\'' +
                ", autoRenew=" + autoRenew +
                '}';
    }
}
