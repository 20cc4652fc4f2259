/*
 * Screen that hosts a HomeFragment in the activity_detail layout, opens OnboardActivity on each
 * creation and handles two activity results on the fragment's behalf. A back press closes an open
 * drawer, or else asks for confirmation before falling through to the inherited behaviour. A
 * refused VPN permission brings up an explanatory dialog whose action button is handled by
 * VpnSettingsListener. A chosen server is passed as the returned ServerModel to
 * homeFragment3.selectServer. Both branches use homeFragment3, so it must have been set in
 * onCreate before any result arrives.
 */
package vpn247.software.activity.security;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import settings.VpnSettingsListener;

import utils.AppState;
import helper.DialogHelper;

import vpn247.com.free.R;
import vpn247.software.activity.home.HomeActivity;
import vpn247.software.activity.home.HomeFragment;
import vpn247.software.activity.welcome.OnboardActivity;
import vpn247.software.model.ServerModel;

public class SecurityActivity extends HomeActivity {

    @BindView(R.id.tvFeedback)
    public TextView tvFeedback;
    @BindView(R.id.tvShare)
    public TextView tvShare;
    @BindView(R.id.tvPrivacy)
    public TextView tvPrivacy;
    @BindView(R.id.tvRateUs)
    public TextView tvRateUs;
    @BindView(R.id.tvEmailUs)
    public TextView tvEmailUs;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    /**
     * Assigned in onCreate and used by onActivityResult for both handled request codes.
     */
    public HomeFragment homeFragment3;

    @Override
    public void onBackPressed() {
        // Looks the drawer up again by id into a local variable that shadows the bound field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (!activity.isFinishing()) {
                DialogHelper.showConfirmDialog(activity, getString(R.string.close_app), getString(R.string.do_you_want_close_app),
                        true, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onPositive() {
                                // Reaches HomeActivity's onBackPressed from the anonymous
                                // callback; the negative choice does nothing and leaves the screen
                                // open.
                                SecurityActivity.super.onBackPressed();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_detail layout as DetailActivity, so both activities bind the same
        // ids.
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this, getWindow().getDecorView());

        homeFragment3 = new HomeFragment();
        FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
        transaction3.replace(R.id.container, homeFragment3);
        transaction3.commit();
        // Started after the fragment transaction is committed, on every onCreate, so onboarding
        // opens again whenever this activity is created, including after recreation.
        Intent intent = new Intent(this, OnboardActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VPN permission request
        if (requestCode == 2111) {
            // Any result other than RESULT_OK, including a cancel, shows the dialog, and it is
            // shown through homeFragment3.activity.
            if (resultCode != RESULT_OK) {
                DialogHelper.showActionDialog(homeFragment3.activity, "VPN permission problem",
                        "Please disable 'Always-on VPN' on VPN setting (Go to Settings \u2192 Connections \u2192 More connection settings \u2192 VPN), as that prevents Lion VPN from establishing a VPN connection. Please also grant VPN permissions if a dialog requesting VPN permissions appears. Other VPN apps may also need to be uninstalled to prevent conflicts\n\nPlease tick 'I trust this application' If you are unable to click OK or check the 'I trust this application' checkbox, there might be another app on top of the dialogue. Among the apps that can cause this issue are Facebook Messenger, Lux Brightness, Night Mode, and Twilight.\n\nTo avoid this problem, close all apps running in the background and try again.",
                        true, "Go to Android VPN Settings", new VpnSettingsListener(homeFragment3));
            }
        }

        // server chosen from the server list
        if (requestCode == 2112) {
            if (resultCode == RESULT_OK) {
                // Throws NullPointerException before the intent is read if the fragment was never
                // created.
                Objects.requireNonNull(homeFragment3);
                // Expects the result intent to carry a serialized ServerModel under ITEM_SERVER; a
                // value of any other type fails the cast.
                homeFragment3.selectServer((ServerModel) data.getSerializableExtra("ITEM_SERVER"));
                // The return value is discarded; the call only throws if AppState.getInstance
                // returns null.
                Objects.requireNonNull(AppState.getInstance());
            }
        }
    }
}
