package vpn247.software.activity.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import binding.ViewFinder;

import vpn247.com.free.R;
import vpn247.software.activity.home.HomeActivity_ViewBinding;

public class SecurityActivity_ViewBinding extends HomeActivity_ViewBinding {
  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    super(target, source);

    target.tvFeedback = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback'"), R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    target.tvShare = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvShare, "field 'tvShare'"), R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvPrivacy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy'"), R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.tvRateUs = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvRateUs, "field 'tvRateUs'"), R.id.tvRateUs, "field 'tvRateUs'", TextView.class);
    target.tvEmailUs = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvEmailUs, "field 'tvEmailUs'"), R.id.tvEmailUs, "field 'tvEmailUs'", TextView.class);
    target.drawer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tvVersion = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }
}
