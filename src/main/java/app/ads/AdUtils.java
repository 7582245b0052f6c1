package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;

import org.jetbrains.annotations.NotNull;

/**
 * AdMob helpers shared by the banner, native, open and rewarded loaders: the ad request, the
 * network code of the ad source that filled an ad, and the revenue of a paid event.
 */
public final class AdUtils {

    /**
     * The project's network code for an AdMob ad source id (ResponseInfo's loaded adapter): 4 for
     * the AdMob Network itself (bidding or waterfall), else 26, the code AdPriceUtils.networkIdToCode
     * gives any network it does not list.
     */
    public static int getPlacementCode(String adSourceId) {
        if ("5450213213286189855".equals(adSourceId) || "1215381445328257950".equals(adSourceId)) {
            return 4;
        }
        return 26;
    }

    /**
     * The request for an open, native or rewarded load. priceText is the load's bid price in
     * cents ("WSsHfD0y"); the stand-in AdRequest.Builder takes no extras, so it is not attached.
     */
    @NotNull
    public static AdRequest buildSimpleAdRequest(String priceText) {
        return new AdRequest.Builder().build();
    }

    /** The banner's request: adType is the banner's load type, priceText as in buildSimpleAdRequest. */
    @NotNull
    public static AdRequest buildAdRequest(int adType, String priceText) {
        return buildSimpleAdRequest(priceText);
    }

    /**
     * A paid event as an eCPM (the impression's value in micros / 1000, i.e. per thousand) with
     * the network code of the ad source that filled it.
     */
    @NotNull
    public static EcpmInfo buildRevenueInfo(@NotNull AdValue adValue, String adSourceId) {
        return new EcpmInfo(adValue.getValueMicros() / 1000.0d, getPlacementCode(adSourceId));
    }
}
