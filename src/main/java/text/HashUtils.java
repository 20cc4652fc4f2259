package text;

public class HashUtils {

    /**
     * The two parts joined, as input for a hash.
     */
    public static String combine(String first, String second) {
        return first + second;
    }
}
