package vpn247.software.activity.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewFinder;

import vpn247.com.free.R;

/**
 * Binds the three TextViews of OnboardActivity from the root view passed in.
 */
public class OnboardActivity_ViewBinding implements Unbinder {
    @UiThread
    public OnboardActivity_ViewBinding(OnboardActivity target, android.view.View source) {

        // Each id and field description must match the @BindView fields in OnboardActivity,
        // including the cast to TextView.
        target.tvPositive = ViewFinder.castView(ViewFinder.findRequiredView (source, R.id.tvPositive, "field 'tvPositive'"), R.id.tvPositive, "field 'tvPositive'", TextView.class);
        target.tvNegative = ViewFinder.castView(ViewFinder.findRequiredView (source, R.id.tvNegative, "field 'tvNegative'"), R.id.tvNegative, "field 'tvNegative'", TextView.class);
        target.tvMsgGuide = ViewFinder.castView(ViewFinder.findRequiredView (source, R.id.tvMsgGuide, "field 'tvMsgGuide'"), R.id.tvMsgGuide, "field 'tvMsgGuide'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
