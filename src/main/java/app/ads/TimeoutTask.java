package app.ads;

import app.reflect.PropertyRef;

import java.util.TimerTask;

/**
 * Timer task that expires old ads in the owning cache each time it fires.
 */
public final class TimeoutTask extends TimerTask {
    public final AdCache2 owner;

    public TimeoutTask(AdCache2 adCache2) {
        this.owner = adCache2;
    }

    @Override
    public final void run() {
        PropertyRef[] properties = AdCache2.delegatedProperties;
        this.owner.expireOldAds();
    }
}
