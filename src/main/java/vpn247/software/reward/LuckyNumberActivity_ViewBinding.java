/*
 * Wires LuckyNumberActivity's views in the ButterKnife style. The constructor looks up each
 * required view in source, casts it and assigns the annotated field, then attaches debouncing
 * click listeners on the OK and back views that forward to target.onClick. It keeps those two
 * clickable views so that unbind can detach their listeners and drop the references.
 * findRequiredView fails if an id is missing from the layout.
 */
package vpn247.software.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vpn247.com.free.R;
import vpn247.software.view.AdLargeView;

public class LuckyNumberActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear its listener.
     */
    public View viewTvOk;

    public View viewImgBack;

    @UiThread
    public LuckyNumberActivity_ViewBinding(final LuckyNumberActivity target, View source) {
        View view;
        target.tvLuckyNumber = Utils.castView(Utils.findRequiredView(source, R.id.tvLuckyNumber, "field 'tvLuckyNumber'"), R.id.tvLuckyNumber, "field 'tvLuckyNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        // The debouncing listener lets a rapid double tap reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.adView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", AdLargeView.class);
        // The back image has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Because the fields are nulled here, unbind is meant to run at most once.
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
