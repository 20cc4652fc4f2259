/*
 * Holds app settings that remote configuration can override, each with a local default. They cover
 * ad switches and timing, retry counts, version and update values, messages, share links, a domain
 * list, a base URL and per-network ad maps. Fields are public and also have getters and setters,
 * so both paths read and change the same state. The three two-argument map lookups return the
 * stored number when the key is present and the caller's default otherwise. `getListDomain`
 * replaces a null list with an empty one, so callers can iterate without checking.
 */
package vpn247.software.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppSettingRemoteModel {

    public int showFullAdsAfterConnected = 0 ; //1 show 0 dont show
    public int allowBypass = 1 ;
    public int intervalShowFullAds = 60000 ;
    public int loadFullAdsAdmob = 1 ;
    public int loadFullAdsFan = 0 ;
    public int showFullAdsStartup = 0 ;
    public int showExitApp = 1 ;
    public boolean isBackground = false ;
    /**
     * Both version fields start at 0 and keep that value until remote settings replace them.
     */
    public int androidVersion = 0 ;
    public int androidForceUpdate = 0 ;
    /**
     * Default update text, kept unless a caller or loader replaces it with `setAndroidMsgUpdate`.
     */
    public String androidMsgUpdate = "This version of VPN Vpn has expired.\nPlease go to the Google Play to update it.";
    public String androidMsgWarring = "";
    public int androidMsgWarringEnable = 0;
    public String androidMsg = "";
    public String androidMarket = "vpn247.com.free";
    public int logLevel = 3;
    public int showDisconnectDialog = 1 ;
    public int reloadAdfromForeGround = 1 ;

    public String androidShareLink = "";
    public String iosShareLink = "";


    /**
     * Keyed by a network name string and read through `getMapRewardAds(network, defaultValue)`. It
     * starts empty, so every lookup returns the default until entries are added.
     */
    public HashMap<String,Integer> mapRewardAds = new HashMap<>();
    public int xpoint = 2 ;
    public int retryAdmob = 0;
    public int retryFB = 2 ;
    /**
     * The only String field here with no initializer, so it is null until set, while the others
     * start with text or "".
     */
    public String voucherCode ;
    public String saleMsg = "";
    public int timeLoadingAd = 1500 ;
    public String commonShareMsg = "https://play.google.com/store/apps/details?id=vpn247.com.free \n\n";
    /**
     * Private, unlike most fields, and reached only through the accessors. `setListDomain` can
     * store null, which the getter then replaces.
     */
    private List<ItemDomain> listDomain = new ArrayList<>();
    /**
     * No initializer, so 0 until a value is set.
     */
    public long currentServerTime;

    public HashMap<String,Integer> mapAdUnit = new HashMap<>();
    /**
     * Starts as a fresh `AdUnitModel` with empty ids. `setAdUnitModel` stores its argument as
     * given, null included.
     */
    public AdUnitModel adUnitModel = new AdUnitModel();

    public String BASE_URL = "https://api.service.example" ;

    public HashMap<String,Integer> mapBannerAds = new HashMap<>();
    public HashMap<String,Integer> mapFullScreeAds = new HashMap<>();



    public AdUnitModel getAdUnitModel() {
        return adUnitModel;
    }

    public int getAllowBypass() {
        return allowBypass;
    }

    public int getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public String getAndroidMarket() {
        return androidMarket;
    }

    public String getAndroidMsg() {
        return androidMsg;
    }

    public String getAndroidMsgUpdate() {
        return androidMsgUpdate;
    }

    public String getAndroidMsgWarring() {
        return androidMsgWarring;
    }

    public int getAndroidMsgWarringEnable() {
        return androidMsgWarringEnable;
    }

    public String getAndroidShareLink() {
        return androidShareLink;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public String getCommonShareMsg() {
        return commonShareMsg;
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public int getIntervalShowFullAds() {
        return intervalShowFullAds;
    }

    public String getIosShareLink() {
        return iosShareLink;
    }

    /**
     * Returns the stored list itself, so items a caller adds or removes change this model's state.
     */
    public List<ItemDomain> getListDomain() {
        if (listDomain == null){
            listDomain= new ArrayList<>();
        }
        return listDomain;
    }

    public int getLoadFullAdsAdmob() {
        return loadFullAdsAdmob;
    }

    public int getLoadFullAdsFan() {
        return loadFullAdsFan;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public HashMap<String, Integer> getMapAdUnit() {
        return mapAdUnit;
    }

    public HashMap<String, Integer> getMapBannerAds() {
        return mapBannerAds;
    }

    public HashMap<String, Integer> getMapFullScreeAds() {
        return mapFullScreeAds;
    }

    /**
     * `containsKey` comes before `get` so absent keys return the default. For a map {"a"=3},
     * `("a", 1)` gives 3 and `("b", 1)` gives 1. Stored values and the map itself must be
     * non-null, since the `Integer` is unboxed to `int`.
     */
    public int getMapRewardAds(String network,int defaultValue) {
        if (getMapRewardAds().containsKey(network)) {
           return getMapRewardAds().get(network);
        }
        return defaultValue;
    }

    public int getReloadAdfromForeGround() {
        return reloadAdfromForeGround;
    }

    public int getRetryAdmob() {
        return retryAdmob;
    }

    public int getRetryFB() {
        return retryFB;
    }

    public String getSaleMsg() {
        return saleMsg;
    }

    public int getShowDisconnectDialog() {
        return showDisconnectDialog;
    }

    public int getShowExitApp() {
        return showExitApp;
    }

    public int getShowFullAdsAfterConnected() {
        return showFullAdsAfterConnected;
    }

    public int getShowFullAdsStartup() {
        return showFullAdsStartup;
    }

    public int getTimeLoadingAd() {
        return timeLoadingAd;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public int getXpoint() {
        return xpoint;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public void setAdUnitModel(AdUnitModel adUnitModel) {
        this.adUnitModel = adUnitModel;
    }

    public void setAllowBypass(int allowBypass) {
        this.allowBypass = allowBypass;
    }

    public void setAndroidForceUpdate(int androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    public void setAndroidMarket(String androidMarket) {
        this.androidMarket = androidMarket;
    }

    public void setAndroidMsg(String androidMsg) {
        this.androidMsg = androidMsg;
    }

    public void setAndroidMsgUpdate(String androidMsgUpdate) {
        this.androidMsgUpdate = androidMsgUpdate;
    }

    public void setAndroidMsgWarring(String androidMsgWarring) {
        this.androidMsgWarring = androidMsgWarring;
    }

    public void setAndroidMsgWarringEnable(int androidMsgWarringEnable) {
        this.androidMsgWarringEnable = androidMsgWarringEnable;
    }

    public void setAndroidShareLink(String androidShareLink) {
        this.androidShareLink = androidShareLink;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    public void setCommonShareMsg(String commonShareMsg) {
        this.commonShareMsg = commonShareMsg;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public void setIntervalShowFullAds(int intervalShowFullAds) {
        this.intervalShowFullAds = intervalShowFullAds;
    }

    public void setIosShareLink(String iosShareLink) {
        this.iosShareLink = iosShareLink;
    }

    public void setListDomain(List<ItemDomain> listDomain) {
        this.listDomain = listDomain;
    }

    public void setLoadFullAdsAdmob(int loadFullAdsAdmob) {
        this.loadFullAdsAdmob = loadFullAdsAdmob;
    }

    public void setLoadFullAdsFan(int loadFullAdsFan) {
        this.loadFullAdsFan = loadFullAdsFan;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show up here. The same holds
     * for the other map setters.
     */
    public void setMapAdUnit(HashMap<String, Integer> mapAdUnit) {
        this.mapAdUnit = mapAdUnit;
    }

    public void setMapBannerAds(HashMap<String, Integer> mapBannerAds) {
        this.mapBannerAds = mapBannerAds;
    }

    public void setMapFullScreeAds(HashMap<String, Integer> mapFullScreeAds) {
        this.mapFullScreeAds = mapFullScreeAds;
    }

    public void setMapRewardAds(HashMap<String, Integer> mapRewardAds) {
        this.mapRewardAds = mapRewardAds;
    }

    public void setReloadAdfromForeGround(int reloadAdfromForeGround) {
        this.reloadAdfromForeGround = reloadAdfromForeGround;
    }

    public void setRetryAdmob(int retryAdmob) {
        this.retryAdmob = retryAdmob;
    }

    public void setRetryFB(int retryFB) {
        this.retryFB = retryFB;
    }

    public void setSaleMsg(String saleMsg) {
        this.saleMsg = saleMsg;
    }

    public void setShowDisconnectDialog(int showDisconnectDialog) {
        this.showDisconnectDialog = showDisconnectDialog;
    }

    public void setShowExitApp(int showExitApp) {
        this.showExitApp = showExitApp;
    }

    public void setShowFullAdsAfterConnected(int showFullAdsAfterConnected) {
        this.showFullAdsAfterConnected = showFullAdsAfterConnected;
    }

    public void setShowFullAdsStartup(int showFullAdsStartup) {
        this.showFullAdsStartup = showFullAdsStartup;
    }

    public void setTimeLoadingAd(int timeLoadingAd) {
        this.timeLoadingAd = timeLoadingAd;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setXpoint(int xpoint) {
        this.xpoint = xpoint;
    }

    /**
     * Same present-or-default lookup as for reward ads, over `mapBannerAds`, with the same
     * non-null requirement on the map and its values.
     */
    public int getMapBannerAds(String network,int defaultValue) {
        if (getMapBannerAds().containsKey(network)) {
                return getMapBannerAds().get(network);
        }
        return defaultValue;

    }

    /**
     * Same present-or-default lookup, over `mapFullScreeAds`.
     */
    public int getMapFullScreeAds(String network,int defaultValue) {
        if (getMapFullScreeAds().containsKey(network)) {
                return getMapFullScreeAds().get(network);
        }
        return defaultValue;

    }

    public HashMap<String, Integer> getMapRewardAds() {
        return mapRewardAds;
    }
}
