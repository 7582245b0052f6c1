package drawing;

/** Alpha values for paints. */
public final class AlphaUtils {
    private AlphaUtils() {
    }

    /** The alpha held to the valid range 0..255. */
    public static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
