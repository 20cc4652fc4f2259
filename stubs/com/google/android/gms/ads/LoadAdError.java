// Stand-in for the Mobile Ads SDK's load error: the stand-in only ever reports "no fill".
package com.google.android.gms.ads;

public class LoadAdError {

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
