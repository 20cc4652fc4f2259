package helper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import vpn247.software.common.AdUnitUltils;

/**
 * Keeps one app-open ad ready for when the app comes back to the foreground. A new ad is requested
 * whenever none is loaded; availableCount is the number of loaded ads not yet shown.
 */
public class AppOpenAdManager {

    private static AppOpenAdManager instance;

    public Activity activity;
    public AppOpenAd appOpenAd;
    public int availableCount = 0;

    public static AppOpenAdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        instance.activity = activity;
        if (instance.appOpenAd == null) {
            instance.load();
        }
        return instance;
    }

    private void load() {
        AppOpenAd.load(activity.getApplicationContext(), new AdUnitUltils().admobInterstitial(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                availableCount++;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                appOpenAd = null;
                availableCount = 0;
            }
        });
    }

    /** Shows the loaded ad, if any, and requests the next one. */
    public void show() {
        if (appOpenAd == null) {
            return;
        }
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        availableCount--;
        ad.show(activity);
        load();
    }
}
