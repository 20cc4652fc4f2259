/*
 * Holds the app's remote settings as one process-wide object. It is loaded lazily from JSON cached
 * under PREF_APP_SETTING, or built from the field defaults when nothing is cached. getInstance
 * creates it on first use and returns the same object afterwards, while resetValues rebuilds it so
 * newly stored JSON takes effect. Three maps pair ad keys with integers and are read through
 * lookups that fall back to a caller default. The settings endpoint in ServerService returns its
 * payload as this type.
 */
package vpn247.software.network.data.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import helper.PreferenceHelper;

import vpn247.software.model.ItemAppBlock;

public class ItemAppSetting {


    /**
     * Null until getInstance or resetValues runs. resetValues replaces the whole object, so
     * callers holding an older reference keep stale values.
     */
    private static ItemAppSetting itemAppSetting;
    /**
     * These defaults apply when nothing is cached. Because Gson runs the implicit no-argument
     * constructor, they also apply to any key the cached JSON omits.
     */
    public int allowBypass = 1;
    public int intervalShowFullAds = 60000;
    public int loadFullAdsAdmob = 1;
    public int loadFullAdsFan = 1;
    public int loadRewardAdmob = 1;
    public int loadRewardFan = 1;
    public int androidVersion = 0;
    public int androidForceUpdate = 0;
    public String androidMsgUpdate = "This version of VPN has expired.\nPlease go to the Google Play to update it.";
    public String androidMsgWarring = "";
    public int androidMsgWarringEnable = 0;
    /**
     * Empty by default, in which case it adds nothing to the header value BaseService builds from
     * it.
     */
    public String androidMsg = "";
    public String androidMarket = "vpn247.com.free";
    public int maxAdmobClickAds = 2;
    public HashMap<String, Integer> mapRewardAds = new HashMap<>();
    /**
     * premiumUrl and logLevel have no initializer, so they stay null and 0 unless the JSON sets
     * them.
     */
    public String premiumUrl;
    public int logLevel;
    public String voucherCode = "";

    public List<ItemAppBlock> listAppBlock = new ArrayList<>();
    public HashMap<String, Integer> mapBannerAds = new HashMap<>();
    public HashMap<String, Integer> mapFullScreeAds = new HashMap<>();

    /**
     * Reads preferences only while no instance exists; later changes to PREF_APP_SETTING are not
     * seen until resetValues runs.
     */
    public static ItemAppSetting getInstance() {
        if (itemAppSetting == null) {
            String item_app_setting = PreferenceHelper.getString("PREF_APP_SETTING", "");
            if (item_app_setting.isEmpty()) {
                itemAppSetting = new ItemAppSetting();
            } else {
                // Malformed JSON makes Gson throw JsonSyntaxException, which reaches the caller
                // and leaves the cached instance null.
                itemAppSetting = new Gson().fromJson(item_app_setting, ItemAppSetting.class);
            }
        }
        return itemAppSetting;
    }

    /**
     * Unlike getInstance, this always rereads preferences and replaces the instance, even when one
     * already exists.
     */
    public static void resetValues() {
        String item_app_setting = PreferenceHelper.getString("PREF_APP_SETTING", "");
        if (item_app_setting.isEmpty()) {
            itemAppSetting = new ItemAppSetting();
        } else {
            itemAppSetting = new Gson().fromJson(item_app_setting, ItemAppSetting.class);
        }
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

    public int getAndroidVersion() {
        return androidVersion;
    }

    public int getIntervalShowFullAds() {
        return intervalShowFullAds;
    }

    public List<ItemAppBlock> getListAppBlock() {
        return listAppBlock;
    }

    public int getLoadFullAdsAdmob() {
        return loadFullAdsAdmob;
    }

    public int getLoadFullAdsFan() {
        return loadFullAdsFan;
    }

    public int getLoadRewardAdmob() {
        return loadRewardAdmob;
    }

    public int getLoadRewardFan() {
        return loadRewardFan;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public HashMap<String, Integer> getMapBannerAds() {
        return mapBannerAds;
    }

    /**
     * Returns the mapped value when the key is present, otherwise the caller's default. For
     * example, with {"home": 0}, key home and default 1 give 0, while an absent key gives 1.
     */
    public int getMapBannerAds(String key, int defaultValue) {
        if (getMapBannerAds().containsKey(key)) {
            defaultValue = getMapBannerAds().get(key);
        }

        return defaultValue;
    }

    public HashMap<String, Integer> getMapFullScreeAds() {
        return mapFullScreeAds;
    }

    /**
     * Same lookup rule as getMapBannerAds(String, int), applied to the full-screen map.
     */
    public int getMapFullScreeAds(String key, int defaultValue) {
        if (getMapFullScreeAds().containsKey(key)) {
            defaultValue = getMapFullScreeAds().get(key);
        }

        return defaultValue;
    }

    public HashMap<String, Integer> getMapRewardAds() {
        return mapRewardAds;
    }

    /**
     * Same lookup rule as getMapBannerAds(String, int), applied to the reward map.
     */
    public int getMapRewardAds(String key, int defaultValue) {
        if (getMapRewardAds().containsKey(key)) {
            defaultValue = getMapRewardAds().get(key);
        }

        return defaultValue;
    }

    public int getMaxAdmobClickAds() {
        return maxAdmobClickAds;
    }

    public String getPremiumUrl() {
        return premiumUrl;
    }

    public String getVoucherCode() {
        return voucherCode;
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

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setIntervalShowFullAds(int intervalShowFullAds) {
        this.intervalShowFullAds = intervalShowFullAds;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getListAppBlock.
     */
    public void setListAppBlock(List<ItemAppBlock> listAppBlock) {
        this.listAppBlock = listAppBlock;
    }

    public void setLoadFullAdsAdmob(int loadFullAdsAdmob) {
        this.loadFullAdsAdmob = loadFullAdsAdmob;
    }

    public void setLoadFullAdsFan(int loadFullAdsFan) {
        this.loadFullAdsFan = loadFullAdsFan;
    }

    public void setLoadRewardAdmob(int loadRewardAdmob) {
        this.loadRewardAdmob = loadRewardAdmob;
    }

    public void setLoadRewardFan(int loadRewardFan) {
        this.loadRewardFan = loadRewardFan;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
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

    public void setMaxAdmobClickAds(int maxAdmobClickAds) {
        this.maxAdmobClickAds = maxAdmobClickAds;
    }

    public void setPremiumUrl(String premiumUrl) {
        this.premiumUrl = premiumUrl;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
