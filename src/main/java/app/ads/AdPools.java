package app.ads;

/**
 * One process-wide cache for each ad format.
 */
public final class AdPools {
    public static final AdCache3 bannerPool = new AdCache3<>();
    public static final AdCache3 interstitialPool = new AdCache3<>();
    public static final AdCache3 rewardedPool = new AdCache3<>();
    public static final AdCache3 nativePool = new AdCache3<>();
    public static final AdCache3 splashPool = new AdCache3<>();
    public static final AdCache3 openPool = new AdCache3<>();
}
