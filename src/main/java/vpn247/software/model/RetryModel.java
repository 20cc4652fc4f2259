/*
 * Tracks a retry count against a limit that defaults to 5; inCrease adds one without checking the
 * limit.
 */
package vpn247.software.model;

import java.io.Serializable;

public class RetryModel implements Serializable {
    public int maxRetry = 5;
    public int retryCount;

    public RetryModel() {

    }

    /**
     * Sets a custom limit; the count still starts at 0.
     */
    public RetryModel(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void inCrease() {
        retryCount++;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
