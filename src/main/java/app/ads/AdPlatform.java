package app.ads;

/**
 * The mediation platforms the remote config and impression reports name; code is the network
 * type the rest of the ad code uses for it (AdProviderRegistry: 4 AdMob, 11 Meta, 22 TradPlus,
 * 26 TopOn).
 */
public enum AdPlatform {
    PLATFORM_ADMOB(4),
    PLATFORM_META(11),
    PLATFORM_TRADPLUS(22),
    PLATFORM_TOPON(26);

    public final int code;

    AdPlatform(int code) {
        this.code = code;
    }
}
