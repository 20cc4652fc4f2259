/*
 * Shows the chosen server, which is the saved choice or else the first remote server. A tap on the
 * progress fill connects or disconnects, and the OpenVPN engine's reported states are mirrored
 * into the views, isConnected and StateHelper. The fragment listens to VpnStatus from view
 * creation until the view is destroyed. Connecting goes through VpnController with the server and
 * the network state; disconnecting sends DISCONNECT_VPN to the wrapper service.
 */
package vpn247.software.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.List;

import helper.NetworkUtils;
import helper.PreferenceHelper;
import helper.StateHelper;

import vpn247.com.free.R;
import vpn247.software.model.FirebaseRemoteConfigModel;
import vpn247.software.model.ServerModel;
import vpn247.software.reward.LuckyNumberActivity;
import vpn247.software.util.MyOpenVPNWrapperService;

/**
 * Shows the selected server and the connect control, and follows the engine's states.
 */
public class HomeFragment extends Fragment implements VpnStatus.StateListener {
    public Activity activity;
    public ServerModel selectedServer;
    /**
     * Set only by the connected and not-connected state reports; it decides whether a tap
     * disconnects or connects.
     */
    public boolean isConnected;
    public ProgressBar fillLConnect;
    public TextView tvServer;
    public TextView tvState;
    public VpnController vpnController = new VpnController(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; it is needed for starting services and
        // activities and for runOnUiThread.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        fillLConnect = view.findViewById(R.id.fillLConnect);
        tvServer = view.findViewById(R.id.tvServer);
        tvState = view.findViewById(R.id.tvState);

        // The saved server, else the first of the remote list.
        String saved = PreferenceHelper.getString("PREF_SERVER_SELECTED", "");
        if (!saved.isEmpty()) {
            // Used as saved, without checking it against the current remote list.
            selectedServer = new Gson().fromJson(saved, ServerModel.class);
        } else {
            List<ServerModel> servers = FirebaseRemoteConfigModel.getInstance().getListServer();
            // With nothing saved and an empty list, selectedServer stays null and the server label
            // keeps its inflated text.
            if (!servers.isEmpty()) {
                selectedServer = servers.get(0);
            }
        }
        if (selectedServer != null) {
            showServerInfo(selectedServer);
        }

        // The fill is the connect control: tap connects, or disconnects a live connection.
        fillLConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected) {
                    disconnect();
                } else {
                    // selectedServer may still be null here when nothing was saved or listed.
                    vpnController.connect(selectedServer, true, NetworkUtils.getNetworkState(activity));
                }
            }
        });
        // The lucky number draw earns free time.
        view.findViewById(R.id.tvLucky).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, LuckyNumberActivity.class));
            }
        });
        // Registered after the views are bound, since updateState writes to them; it is removed in
        // onDestroyView.
        VpnStatus.addStateListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        VpnStatus.removeStateListener(this);
        super.onDestroyView();
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, final ConnectionStatus level, Intent intent) {
        // The engine may report from another thread; the views change on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any level other than connected or not-connected shows "connecting" and leaves
                // isConnected and the fill's progress unchanged.
                if (level == ConnectionStatus.LEVEL_CONNECTED) {
                    isConnected = true;
                    StateHelper.setState(StateHelper.CONNECTED);
                    fillLConnect.setProgress(100);
                    tvState.setText(R.string.connected);
                } else if (level == ConnectionStatus.LEVEL_NOTCONNECTED) {
                    isConnected = false;
                    StateHelper.setState(StateHelper.DISCONNECTED);
                    fillLConnect.setProgress(0);
                    tvState.setText(R.string.connect);
                } else {
                    StateHelper.setState(StateHelper.CONNECTING);
                    tvState.setText(R.string.connecting);
                }
            }
        });
    }

    public void showServerInfo(ServerModel server) {
        // A missing city shows the country name followed by a space.
        String city = server.getCity() == null ? "" : server.getCity();
        tvServer.setText(server.getCountryName() + " " + city);
    }

    public void saveServer(ServerModel server) {
        PreferenceHelper.putString("PREF_SERVER_SELECTED", new Gson().toJson(server));
    }

    public void disconnect() {
        Intent intent = new Intent(activity, MyOpenVPNWrapperService.class);
        intent.setAction(OpenVPNService.DISCONNECT_VPN);
        activity.startService(intent);
    }

    public void startVpn() {
        MyOpenVPNWrapperService.storeServerData(selectedServer);
        // startForegroundService lets the service start from the background on Android 8 and
        // later.
        ContextCompat.startForegroundService(activity, new Intent(activity, MyOpenVPNWrapperService.class));
    }

    /**
     * A server chosen from the list: shown, saved and connected, after dropping a live connection.
     */
    public void selectServer(ServerModel server) {
        showServerInfo(server);
        selectedServer = server;
        saveServer(server);
        if (isConnected) {
            // disconnect only sends an intent; connect follows at once, without waiting for the
            // engine to report not-connected.
            disconnect();
        }
        vpnController.connect(selectedServer, true, NetworkUtils.getNetworkState(activity));
        // The fill is reset to 0 without animation, then animated to 98 while connecting; the
        // engine's connected report sets it to 100.
        fillLConnect.setProgress(0, false);
        fillLConnect.setVisibility(View.VISIBLE);
        fillLConnect.setProgress(98, true);
    }
}
