// Stand-in for the AnyThink SDK's ATSDKGlobalSetting (TopOn/AnyThink SDK, not served): the custom content review.
package com.anythink.core.api;

import java.util.List;

public class ATSDKGlobalSetting {
    /**
     * The highest price above the stand-in's own eCPM (zero) wins the review; with none, the
     * first entry stands.
     */
    public static ATCustomContentInfo customContentReviewResult(List<ATCustomContentInfo> contents) {
        ATCustomContentInfo result = contents.isEmpty() ? null : contents.get(0);
        for (ATCustomContentInfo info : contents) {
            if (info.getCustomContentDouble() > 0.0
                    && (result == null || info.getCustomContentDouble() > result.getCustomContentDouble())) {
                result = info;
            }
        }
        return result;
    }
}
