/*
 * Declares native methods that return strings for ad placements and other keys, implemented in the
 * native library `software`. The static block loads that library when the class is first
 * initialized, before any of these methods can run.
 */
package vpn247.software.common;

public class AdUnitUltils {


    public AdUnitUltils() {
        super();

    }

    static {
        System.loadLibrary("software");
    }

    public native String admobInterstitial();

    public native String admobBanner();

    public native String admobNative();

    public native String admobReward();

    public native String baseCode64License() ;

    public native String admobPublisher() ;

    public native String merchantId();

}
