// Stand-in for the IAB Open Measurement AdEvents bundled in TradPlus (not served): session events; the stand-in measures nothing.
package com.iab.omid.library.tradplus.adsession;

public class AdEvents {
    public static AdEvents createAdEvents(AdSession session) {
        return session != null ? new AdEvents() : null;
    }

    public void loaded() {
    }

    public void impressionOccurred() {
    }
}
