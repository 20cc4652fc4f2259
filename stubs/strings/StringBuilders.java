// Stand-in for a shrunk SDK helper: a StringBuilder starting with the given text.
package strings;

public final class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
