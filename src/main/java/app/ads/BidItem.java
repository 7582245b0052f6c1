package app.ads;

/**
 * One element of the "ukwl" list of {@link ConfigResponse2}; the app reads the list but none of an
 * element's members.
 */
public final class BidItem {

    @Override
    public final String toString() {
        // Empty, like the other config models, so logs never expose the contents.
        return "";
    }
}
