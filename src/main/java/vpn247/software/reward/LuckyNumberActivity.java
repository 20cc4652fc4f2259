/*
 * Lets the user draw a random number that animates up from zero over five seconds, with a
 * two-minute cooldown between draws kept in preferences. onCreate inflates the layout, binds the
 * views through ButterKnife and then loads a banner ad, so the fields must be bound before adView
 * is used. Taps on the OK text or the back image reach onClick, which checks and refreshes the
 * stored timestamp before starting a ValueAnimator whose listeners receive this activity and the
 * drawn value.
 */
package vpn247.software.reward;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Random;

import ui.BaseActivity;

import luckynumber.LuckyNumberAnimatorListener;
import luckynumber.LuckyNumberUpdateListener;

import helper.PreferenceHelper;

import vpn247.com.free.R;
import vpn247.software.network.data.server.ItemAppSetting;
import vpn247.software.view.AdLargeView;

public class LuckyNumberActivity extends BaseActivity {

    @BindView(R.id.adView)
    public AdLargeView adView;
    @BindView(R.id.tvLuckyNumber)
    public TextView tvLuckyNumber;
    @BindView(R.id.tvOk)
    public TextView tvOk;

    @OnClick({R.id.tvOk, R.id.imgBack})
    public void onClick(View view) {

        final int id = view.getId();
        if (id == R.id.imgBack) {
            onBackPressed();
        } else if (id == R.id.tvOk) {
            // A new draw is allowed on first use or once two minutes have passed since the last one
            boolean allowPlayLucky;
            // Zero means no draw has been recorded yet.
            if (PreferenceHelper.getLong("SESSION_TIME_LUCKY_NUMBER", 0L) == 0L) {
                PreferenceHelper.putLong("SESSION_TIME_LUCKY_NUMBER", System.currentTimeMillis());
                allowPlayLucky = true;
            } else if (System.currentTimeMillis() - PreferenceHelper.getLong("SESSION_TIME_LUCKY_NUMBER", 0L) <= 120000L) {
                // On refusal the timestamp is left as it is, so the wait is always counted from
                // the last accepted draw.
                allowPlayLucky = false;
            } else {
                PreferenceHelper.putLong("SESSION_TIME_LUCKY_NUMBER", System.currentTimeMillis());
                allowPlayLucky = true;
            }
            if (allowPlayLucky) {
                // Disabled so a second tap cannot start another animation while this one runs.
                tvOk.setEnabled(false);
                final Random random = new Random();
                // nextInt(40) gives 0 to 39, so the value ranges from 20*60 = 1200 to 59*60 = 3540
                // and is always a multiple of 60; for example, 7 gives 27*60 = 1620.
                final int currentNumber = (random.nextInt(40) + 20) * 60;
                ValueAnimator animator = ValueAnimator.ofInt(0, currentNumber);
                animator.setDuration(5000L);
                animator.addUpdateListener(new LuckyNumberUpdateListener(this));
                // The end listener gets the final value directly rather than reading it from the
                // animation.
                animator.addListener(new LuckyNumberAnimatorListener(this, currentNumber));
                animator.start();
            } else {
                Toast.makeText(activity, R.string.please_wait, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_number);
        // Fills adView, tvLuckyNumber and tvOk; adView is still null before this call.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        adView.loadAd(activity, ItemAppSetting.getInstance().getMapBannerAds("LuckyNumberActivity", 1));
    }
}
