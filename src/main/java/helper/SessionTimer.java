package helper;

public class SessionTimer {

    /**
     * The free time left, saved by the VPN service as SESSION_TIME_REMAIN (2 hours when unset).
     */
    public static long getRemainingSeconds() {
        return PreferenceHelper.getLong("SESSION_TIME_REMAIN", 7200L);
    }
}
