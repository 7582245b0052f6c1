// Stand-in for the IAB Open Measurement AdSession bundled in TradPlus (not served): a measurement session (the stand-in measures nothing).
package com.iab.omid.library.tradplus.adsession;

public class AdSession {
}
