/*
 * ButterKnife binding for DetailActivity. The superclass constructor binds HomeActivity's views
 * first, and then this class fills the drawer, version and menu TextView fields from the same
 * source view. Each lookup throws IllegalStateException naming the field when the id is missing or
 * the view has the wrong type.
 */
package vpn247.software.activity.security;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import vpn247.com.free.R;
import vpn247.software.activity.home.HomeActivity_ViewBinding;

public class DetailActivity_ViewBinding extends HomeActivity_ViewBinding {
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    // Must run first so the inherited fields are bound before the subclass ones.
    super(target, source);

    target.tvFeedback = Utils.castView(Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback'"), R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    target.tvShare = Utils.castView(Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare'"), R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy'"), R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.tvRateUs = Utils.castView(Utils.findRequiredView(source, R.id.tvRateUs, "field 'tvRateUs'"), R.id.tvRateUs, "field 'tvRateUs'", TextView.class);
    target.tvEmailUs = Utils.castView(Utils.findRequiredView(source, R.id.tvEmailUs, "field 'tvEmailUs'"), R.id.tvEmailUs, "field 'tvEmailUs'", TextView.class);
    // drawer_layout is cast to DrawerLayout rather than TextView, so the view with that id must be
    // that widget.
    target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }
}
