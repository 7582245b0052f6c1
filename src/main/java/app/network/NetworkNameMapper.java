package app.network;

/**
 * The ad network name of the app's own network type (AdPriceUtils2.mapNetworkFirmId gives the
 * type of a TopOn network firm id), as bid-loss reports name the winner. Types without a known
 * name are "other".
 */
public final class NetworkNameMapper {
    private NetworkNameMapper() {
    }

    public static String nameOf(int networkType) {
        switch (networkType) {
            case 4:
                return "admob";
            case 6:
                return "pangle";
            case 11:
            case 20:
                return "facebook";
            case 12:
                return "vungle";
            case 13:
                return "inmobi";
            case 14:
                return "mintegral";
            case 22:
                return "tradplus";
            case 26:
                return "topon";
            default:
                return "other";
        }
    }

    /** {@link #nameOf} under the name the Pangle bidding callback uses. */
    public static String getName(int networkType) {
        return nameOf(networkType);
    }
}
