/*
 * Lazily creates and caches one initializer per ad network type code in static fields, then
 * returns that same instance on every later call for the code. getProvider is synchronized on the
 * registry object, so concurrent calls through INSTANCE create at most one instance per code.
 * Codes 11 and 20 each get their own FacebookBidding.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class AdProviderRegistry {

    public static EmptyBiddingAdapter provider4;
    public static FacebookBidding provider11;
    public static FacebookBidding provider20;
    public static TradPlusAdapter provider22;
    public static AnythinkSdkInitializer provider26;
    public static BiddingAdapter provider6;

    @NotNull
    public static final AdProviderRegistry INSTANCE = new AdProviderRegistry();

    /**
     * Returns null for any code other than 4, 6, 11, 20, 22 and 26, so callers must check the
     * result.
     */
    public final synchronized AdapterInitializer getProvider(int type) {
        if (type == 4) {
            if (provider4 == null) {
                provider4 = new EmptyBiddingAdapter();
            }
            return provider4;
        } else if (type == 6) {
            if (provider6 == null) {
                provider6 = new BiddingAdapter();
            }
            return provider6;
        } else if (type == 11) {
            if (provider11 == null) {
                provider11 = new FacebookBidding();
            }
            return provider11;
        } else if (type == 20) {
            if (provider20 == null) {
                provider20 = new FacebookBidding();
            }
            return provider20;
        } else if (type == 22) {
            if (provider22 == null) {
                provider22 = new TradPlusAdapter();
            }
            return provider22;
        } else if (type == 26) {
            if (provider26 == null) {
                provider26 = new AnythinkSdkInitializer();
            }
            return provider26;
        } else {
            return null;
        }
    }
}
