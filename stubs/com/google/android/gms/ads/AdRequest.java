// Stand-in for the Mobile Ads SDK's ad request (not rebuilt here): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
