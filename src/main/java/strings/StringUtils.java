package strings;

public class StringUtils {

    /**
     * Fills s up to the length of pad with pad's tail: ("22", "0000000000000000") gives
     * "2200000000000000". A string at least as long as pad comes back as it is.
     */
    public static String padRight(String s, String pad) {
        return s.length() >= pad.length() ? s : s + pad.substring(s.length());
    }
}
