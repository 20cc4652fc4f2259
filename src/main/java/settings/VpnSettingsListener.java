package settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import vpn247.software.activity.home.HomeFragment;

/**
 * Action of the "VPN permission problem" dialog: opens the system VPN settings.
 */
public class VpnSettingsListener implements DialogInterface.OnClickListener {
    public HomeFragment fragment;

    public VpnSettingsListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.activity.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
    }
}
