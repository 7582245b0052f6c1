/*
 * A TimerTask that, each time it fires, asks an AdBidManager from the strategy package to drop its
 * old ads through expireOldAds.
 */
package app.ads;

import kotlin.reflect.KProperty;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final strategy.AdBidManager owner;

    public TimeoutTask(strategy.AdBidManager adCache2) {
        this.owner = adCache2;
    }

    @Override
    public final void run() {
        KProperty[] properties = new KProperty[0];
        this.owner.expireOldAds();
    }
}
