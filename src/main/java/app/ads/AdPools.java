/*
 * Process-wide Store instances, one for each ad format, shared by every class that uses a pool of
 * that format.
 */
package app.ads;

public final class AdPools {
    public static final Store bannerPool = new Store<>();
    public static final Store interstitialPool = new Store<>();
    public static final Store rewardedPool = new Store<>();
    public static final Store nativePool = new Store<>();
    public static final Store splashPool = new Store<>();
    public static final Store openPool = new Store<>();
}
