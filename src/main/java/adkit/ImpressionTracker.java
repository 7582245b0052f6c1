package adkit;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;

/**
 * Records the impression of a TradPlus ADX ad once it has been on screen long enough: the ADX
 * payload's impression, with the VAST media the ad played (empty for a non-video ad). The stand-in
 * ADX SDK sends no tracking over the network, so the impression is logged.
 */
public final class ImpressionTracker {
    private ImpressionTracker() {
    }

    public static void reportImpression(TPPayloadInfo payload, InnerSendEventMessage sendEvent, String mediaUrl) {
        // Without a payload there is no ad to count.
        if (payload == null) {
            return;
        }
        InnerLog.v("InnerSDK", "impression" + (mediaUrl == null || mediaUrl.isEmpty() ? "" : " media " + mediaUrl)
                + (sendEvent != null ? "" : " (no event channel)"));
    }
}
