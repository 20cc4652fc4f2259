// Stand-in for a shrunk SDK helper: joins two strings.
package text;

public final class TextJoin {
    public static String join(String first, String second) {
        return first + second;
    }
}
