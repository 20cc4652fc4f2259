package helper;

/**
 * The VPN state as the screens last set it.
 */
public class StateHelper {

    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    public static int state = DISCONNECTED;

    public static void setState(int newState) {
        state = newState;
    }

    public static boolean isActive() {
        return state == CONNECTED;
    }
}
