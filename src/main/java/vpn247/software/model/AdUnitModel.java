/*
 * Holds four ad unit id strings, for banner, native, interstitial and reward placements. Each
 * starts as an empty string, so its getter returns "" rather than null until set. The setters
 * store whatever they receive, null included, without checks.
 */
package vpn247.software.model;

public class AdUnitModel {

    private String admobBanner = "";
    private String admobNative = "";
    private String admobInterstitial = "";
    private String admobReward = "";

    public AdUnitModel() {
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobInterstitial() {
        return admobInterstitial;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public String getAdmobReward() {
        return admobReward;
    }


    public void setAdmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }

    public void setAdmobInterstitial(String admobInterstitial) {
        this.admobInterstitial = admobInterstitial;
    }

    public void setAdmobNative(String admobNative) {
        this.admobNative = admobNative;
    }

    public void setAdmobReward(String admobReward) {
        this.admobReward = admobReward;
    }

}
