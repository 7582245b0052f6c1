package app.text;

/** Small string helpers: joining pieces, and the first non-empty of two values. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The pieces one after another; a null piece adds "null", as string concatenation does. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** first when it is non-empty, else second. */
    public static String pickNonEmpty(String first, String second) {
        return first != null && !first.isEmpty() ? first : second;
    }
}
