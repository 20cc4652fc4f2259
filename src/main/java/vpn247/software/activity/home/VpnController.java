package vpn247.software.activity.home;

import android.content.Intent;
import android.net.VpnService;
import android.widget.Toast;

import helper.StateHelper;

import vpn247.com.free.R;
import vpn247.software.model.ServerModel;

/**
 * Starts a connection for HomeFragment, asking for the VPN permission first when needed.
 */
public class VpnController {
    public HomeFragment fragment;

    public VpnController(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void connect(ServerModel server, boolean userAction, int networkState) {
        if (networkState == 0) {
            Toast.makeText(fragment.activity, R.string.home_no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.selectedServer = server;
        StateHelper.setState(StateHelper.CONNECTING);
        Intent intent = VpnService.prepare(fragment.activity);
        if (intent != null) {
            // The activity's request, so that its onActivityResult gets 2111.
            fragment.activity.startActivityForResult(intent, 2111);
        } else {
            fragment.startVpn();
        }
    }
}
