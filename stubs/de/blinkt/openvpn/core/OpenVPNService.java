// Stand-in for the OpenVPN engine's VpnService (a device, not rebuilt): runs a profile through the connection states, carries no traffic.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import profile.VpnProfile;

import vpn247.com.free.R;

public class OpenVPNService extends VpnService implements j_2.StateListener, j_2.ByteCountListener {
    public static final String DISCONNECT_VPN = "de.blinkt.openvpn.DISCONNECT_VPN";

    /** Management of the running VPN, null when none runs. */
    public f_2 n;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction())) {
            if (n != null) {
                n.b(false);
            }
            return START_NOT_STICKY;
        }
        VpnProfile profile = s();
        if (profile == null) {
            j_2.updateState("NOPROCESS", "No profile to start", R.string.not_connected, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        final f_2 management = new f_2() {
            @Override
            public boolean b(boolean replaceConnection) {
                return stop(this);
            }
        };
        n = management;
        String remote = profile.remoteHost + " " + profile.remotePort + " " + profile.proto;
        post(management, "START", "Starting " + remote, R.string.connecting, ConnectionStatus.LEVEL_START);
        post(management, "WAIT", "Waiting for " + remote, R.string.connecting, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        post(management, "CONNECTED", "Connected to " + remote, R.string.connected, ConnectionStatus.LEVEL_CONNECTED);
        return START_NOT_STICKY;
    }

    /** Reports a state on the main looper, unless this connection was stopped or replaced by then. */
    private void post(final f_2 management, final String state, final String message, final int resId, final ConnectionStatus level) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (n == management) {
                    j_2.updateState(state, message, resId, level);
                }
            }
        });
    }

    private boolean stop(f_2 management) {
        if (n != management) {
            return false;
        }
        j_2.updateState("NOPROCESS", "Disconnected", R.string.not_connected, ConnectionStatus.LEVEL_NOTCONNECTED);
        n = null;
        stopSelf();
        return true;
    }

    /** The profile to run; a subclass supplies it. */
    public VpnProfile s() {
        return null;
    }

    /** A switch the app's service overrides; the stand-in reads it nowhere. */
    public boolean x() {
        return false;
    }

    /** Whether the given package may control this VPN: only the app's own. */
    public boolean v(String pkg) throws RemoteException {
        return getPackageName().equals(pkg);
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent) {
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }
}
