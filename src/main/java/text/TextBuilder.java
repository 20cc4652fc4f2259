package text;

/**
 * Chained text building over a StringBuilder.
 */
public class TextBuilder {

    public StringBuilder sb;

    public TextBuilder(String start) {
        sb = new StringBuilder(start);
    }

    public static TextBuilder create(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(String text) {
        sb.append(text);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
