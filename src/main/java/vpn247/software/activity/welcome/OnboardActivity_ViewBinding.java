/*
 * Binds the three `TextView` fields of `OnboardActivity` by resource id, looking each one up
 * inside the given root view. ButterKnife's `findRequiredView` and `castView` fail with a message
 * naming the quoted field if a view is missing or is not a `TextView`. `unbind` does nothing, so
 * the fields keep their references after unbinding.
 */
package vpn247.software.activity.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vpn247.com.free.R;

public class OnboardActivity_ViewBinding implements Unbinder {
    @UiThread
    public OnboardActivity_ViewBinding(OnboardActivity target, android.view.View source) {

        target.tvPositive = Utils.castView(Utils.findRequiredView (source, R.id.tvPositive, "field 'tvPositive'"), R.id.tvPositive, "field 'tvPositive'", TextView.class);
        target.tvNegative = Utils.castView(Utils.findRequiredView (source, R.id.tvNegative, "field 'tvNegative'"), R.id.tvNegative, "field 'tvNegative'", TextView.class);
        target.tvMsgGuide = Utils.castView(Utils.findRequiredView (source, R.id.tvMsgGuide, "field 'tvMsgGuide'"), R.id.tvMsgGuide, "field 'tvMsgGuide'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
