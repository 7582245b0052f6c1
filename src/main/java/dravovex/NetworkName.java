/*
 * Maps an integer network ID to a fixed display name, falling back to UNKNOWN for null or
 * unmatched IDs.
 */
package dravovex;

import org.jetbrains.annotations.NotNull;

public final class NetworkName {
    /**
     * Convert network ID -> human-readable mediation name.
     */
    @NotNull
    public static String networkName(Integer advertiserId) {
        // Null is checked first because the later comparisons unbox the Integer and would throw a
        // NullPointerException.
        if (advertiserId == null) return "UNKNOWN";

        // Each branch compares one literal ID; for example 20 yields Max, while 7 matches no
        // branch and returns UNKNOWN.
        if (advertiserId == 6) return "Pangle";
        else if (advertiserId == 4) return "Admob";
        else if (advertiserId == 20) return "Max";
        else if (advertiserId == 19) return "bigo";
        else if (advertiserId == 9) return "Applovin";
        else if (advertiserId == 26) return "Topon";
        else if (advertiserId == 29) return "Gam";
        else if (advertiserId == 13) return "Inmobi";
        else if (advertiserId == 11) return "Meta";
        else if (advertiserId == 12) return "Liftoff";
        else if (advertiserId == 14) return "Mintegral";
        else return "UNKNOWN";
    }
}
