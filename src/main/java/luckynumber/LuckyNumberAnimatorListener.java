package luckynumber;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import helper.PreferenceHelper;
import helper.SessionTimer;

import vpn247.software.reward.LuckyNumberActivity;

/**
 * Ends a draw: shows the drawn number, adds the drawn seconds to the stored free time and lets the
 * user draw again. A cancelled animation also ends here, so the draw is never lost.
 */
public class LuckyNumberAnimatorListener extends AnimatorListenerAdapter {

    public LuckyNumberActivity activity;
    public int seconds;

    public LuckyNumberAnimatorListener(LuckyNumberActivity activity, int seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.tvLuckyNumber.setText(String.valueOf(seconds));
        PreferenceHelper.putLong("SESSION_TIME_REMAIN", SessionTimer.getRemainingSeconds() + seconds);
        activity.tvOk.setEnabled(true);
    }
}
