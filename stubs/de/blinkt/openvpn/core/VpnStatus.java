// Stand-in for the OpenVPN engine's status hub: keeps the state and byte-count listeners and tells them what happens.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vpn247.com.free.R;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    static String lastState = "NOPROCESS";
    static String lastMessage = "";
    static int lastResId = R.string.not_connected;
    static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    static long lastIn;
    static long lastOut;

    /** Adds a state listener and tells it the current state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        listener.updateState(lastState, lastMessage, lastResId, lastLevel, null);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /** True while a VPN is up or on its way up. */
    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED && lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED;
    }

    public static synchronized void updateState(String state, String logMessage, int resId, ConnectionStatus level) {
        lastState = state;
        lastMessage = logMessage;
        lastResId = resId;
        lastLevel = level;
        if (level == ConnectionStatus.LEVEL_START) {
            // byte counts start again with each connection
            lastIn = 0;
            lastOut = 0;
        }
        for (StateListener listener : stateListeners) {
            listener.updateState(state, logMessage, resId, level, null);
        }
    }

    /** Totals so far; each listener also gets the change since the last report. */
    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
