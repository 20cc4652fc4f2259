package luckynumber;

import android.animation.ValueAnimator;

import vpn247.software.reward.LuckyNumberActivity;

/** Shows the counting value on the lucky number screen while the draw animates. */
public class LuckyNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public LuckyNumberActivity activity;

    public LuckyNumberUpdateListener(LuckyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.tvLuckyNumber.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
