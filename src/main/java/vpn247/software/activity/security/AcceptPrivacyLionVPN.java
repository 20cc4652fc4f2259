/*
 * Shows a privacy acceptance screen that the user can leave only by tapping the accept view, which
 * stores PRIVACY_LIONVPN_BOOLEAN as true and finishes the activity.
 */
package vpn247.software.activity.security;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.BaseActivity;

import helper.PreferenceHelper;

import vpn247.com.free.R;

public class AcceptPrivacyLionVPN extends BaseActivity {
    @BindView(R.id.tvAcceptLionVPN)
    public TextView tvAcceptLionVPN;

    /**
     * Left empty so the back button cannot dismiss the screen without acceptance.
     */
    @Override
    public void onBackPressed() {
        //Nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_privacy_lionvpn);
        // Must follow setContentView so the decor view already contains tvAcceptLionVPN.
        ButterKnife.bind(this, getWindow().getDecorView());
        tvAcceptLionVPN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceHelper.putBoolean("PRIVACY_LIONVPN_BOOLEAN", true);
                finish();
            }
        });
    }
}
