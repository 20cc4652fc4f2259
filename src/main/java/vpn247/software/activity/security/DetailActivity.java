/*
 * Hosts a HomeFragment inside the drawer layout of activity_detail and asks for confirmation
 * before the back button leaves the screen. onCreate inflates the layout, binds the drawer views
 * through ButterKnife, and then places a new HomeFragment in the container. A back press first
 * closes an open drawer. Otherwise it shows a confirm dialog, and the positive choice passes the
 * press to the inherited behaviour. The remaining overrides only call through to HomeActivity.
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

import helper.DialogHelper;

import vpn247.com.free.R;
import vpn247.software.activity.home.HomeActivity;
import vpn247.software.activity.home.HomeFragment;

public class DetailActivity extends HomeActivity {
    public HomeFragment homeFragment2;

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

    @Override
    public void onBackPressed() {
        // Looks the drawer up again by id into a local variable that shadows the bound field; both
        // come from the same layout id.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Skips the dialog when activity reports that it is finishing.
            if (!activity.isFinishing()) {
                DialogHelper.showConfirmDialog(activity, getString(R.string.close_app), getString(R.string.do_you_want_close_app),
                        true, new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onPositive() {
                                // The qualified super call reaches HomeActivity's onBackPressed
                                // from inside the anonymous callback; choosing negative leaves the
                                // screen open.
                                DetailActivity.super.onBackPressed();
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
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this, getWindow().getDecorView());

        // A new fragment replaces whatever is in the container on every onCreate, including
        // recreation after a configuration change.
        homeFragment2 = new HomeFragment();
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.container, homeFragment2);
        transaction2.commit();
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
    }
}
