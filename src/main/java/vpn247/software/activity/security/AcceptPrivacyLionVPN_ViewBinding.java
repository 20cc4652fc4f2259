/*
 * ButterKnife binding that assigns the screen's accept TextView to its field and fails at bind
 * time if the id is missing or is not a TextView; unbind leaves the field as it is.
 */
package vpn247.software.activity.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vpn247.com.free.R;

public class AcceptPrivacyLionVPN_ViewBinding implements Unbinder {
  @UiThread
  public AcceptPrivacyLionVPN_ViewBinding(AcceptPrivacyLionVPN target, View source) {
    target.tvAcceptLionVPN = Utils.castView(Utils.findRequiredView(source, R.id.tvAcceptLionVPN, "field 'tvAcceptLionVPN'"), R.id.tvAcceptLionVPN,
        "field 'tvAcceptLionVPN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
