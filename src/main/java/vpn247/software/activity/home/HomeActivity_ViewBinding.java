/*
 * ButterKnife view binding for HomeActivity. The constructor looks up each required view in the
 * source tree, fills the activity's view fields and wires six clickable views to
 * HomeActivity.onClick through debouncing listeners. unbind reverses this once: it clears the
 * activity's fields and detaches the listeners, and a second call throws. The six View fields
 * exist so unbind can reach the views it attached listeners to.
 */
package vpn247.software.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vpn247.com.free.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings were already cleared.
     */
    private HomeActivity target;

    public View feedbackView;

    public View shareView;

    public View emailUsView;

    public View privacyView;

    public View premiumView;

    public View rateUsView;

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
        feedbackView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not open two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRateUs, "field 'tvRateUs' and method 'onClick'");
        target.tvRateUs = Utils.castView(view, R.id.tvRateUs, "field 'tvRateUs'", TextView.class);
        rateUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEmailUs, "field 'tvEmailUs' and method 'onClick'");
        target.tvEmailUs = Utils.castView(view, R.id.tvEmailUs, "field 'tvEmailUs'", TextView.class);
        emailUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The drawer and the version label are bound as fields only, without click listeners.
        target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"),
                R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"),
                R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // premiumButton gets a click listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.premiumButton, "method 'onClick'");
        premiumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and checked first, so a second unbind throws IllegalStateException
        // before touching any field.
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled, so later use of them after unbind sees null.
        target.tvFeedback = null;
        target.tvShare = null;
        target.tvPrivacy = null;
        target.tvRateUs = null;
        target.tvEmailUs = null;
        target.drawer = null;
        target.tvVersion = null;

        // The anonymous listeners capture target; removing them stops the views from keeping the
        // activity reachable after unbind.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        rateUsView.setOnClickListener(null);
        rateUsView = null;
        emailUsView.setOnClickListener(null);
        emailUsView = null;
        premiumView.setOnClickListener(null);
        premiumView = null;
    }
}
