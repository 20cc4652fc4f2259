package vpn247.software.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import vpn247.software.common.AdUnitUltils;

/**
 * Holds a banner ad. The view stays hidden unless the screen's flag allows a banner and one is
 * actually served.
 */
public class AdLargeView extends FrameLayout {

    public AdView adView;

    public AdLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** flag 0 turns the banner off for the calling screen; any other value requests one. */
    public void loadAd(Activity activity, int flag) {
        setVisibility(GONE);
        if (flag == 0) {
            return;
        }
        removeAllViews();
        adView = new AdView(activity);
        adView.setAdUnitId(new AdUnitUltils().admobBanner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                setVisibility(GONE);
            }
        });
        addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
