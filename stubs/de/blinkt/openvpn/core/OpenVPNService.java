// Stand-in for the OpenVPN engine's VpnService (a device, not rebuilt): runs a profile through the connection states, carries no traffic.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import de.blinkt.openvpn.VpnProfile;

import vpn247.com.free.R;

public class OpenVPNService extends VpnService implements VpnStatus.StateListener, VpnStatus.ByteCountListener {
    public static final String DISCONNECT_VPN = "de.blinkt.openvpn.DISCONNECT_VPN";

    /** Management of the running VPN, null when none runs. */
    public OpenVPNManagement mManagement;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction())) {
            if (mManagement != null) {
                mManagement.stopVPN(false);
            }
            return START_NOT_STICKY;
        }
        VpnProfile profile = getProfile();
        if (profile == null) {
            VpnStatus.updateState("NOPROCESS", "No profile to start", R.string.not_connected, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        final OpenVPNManagement management = new OpenVPNManagement() {
            @Override
            public boolean stopVPN(boolean replaceConnection) {
                return stop(this);
            }
        };
        mManagement = management;
        String remote = profile.remoteHost + " " + profile.remotePort + " " + profile.proto;
        post(management, "START", "Starting " + remote, R.string.connecting, ConnectionStatus.LEVEL_START);
        post(management, "WAIT", "Waiting for " + remote, R.string.connecting, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        post(management, "CONNECTED", "Connected to " + remote, R.string.connected, ConnectionStatus.LEVEL_CONNECTED);
        return START_NOT_STICKY;
    }

    /** Reports a state on the main looper, unless this connection was stopped or replaced by then. */
    private void post(final OpenVPNManagement management, final String state, final String message, final int resId, final ConnectionStatus level) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mManagement == management) {
                    VpnStatus.updateState(state, message, resId, level);
                }
            }
        });
    }

    private boolean stop(OpenVPNManagement management) {
        if (mManagement != management) {
            return false;
        }
        VpnStatus.updateState("NOPROCESS", "Disconnected", R.string.not_connected, ConnectionStatus.LEVEL_NOTCONNECTED);
        mManagement = null;
        stopSelf();
        return true;
    }

    /** The profile to run; a subclass supplies it. */
    public VpnProfile getProfile() {
        return null;
    }

    /** A switch the app's service overrides; the stand-in reads it nowhere. */
    public boolean x() {
        return false;
    }

    /** Whether the given package may control this VPN: only the app's own. */
    public boolean isAllowedExternalApp(String pkg) throws RemoteException {
        return getPackageName().equals(pkg);
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent) {
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }
}
