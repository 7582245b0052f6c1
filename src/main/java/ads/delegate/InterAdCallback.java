/*
 * Listener for interstitial ads that keeps a per-day show count and the time of the last show in
 * KvStore. onClose optionally records a close time, and both onClose and onShowFailed then invoke
 * onFinished, so the caller is told when the ad flow ends either way.
 */
package ads.delegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dravovex.AdErrorCode;
import app.consent.GlobalKt;
import app.ads2.AnalyticsAdListener;
import app.logging.KvStore;
import app.util.HourUtil;

public final class InterAdCallback extends AnalyticsAdListener {
    public final boolean recordShowTime;
    /**
     * Called exactly once per close or show failure; a successful show alone does not call it.
     */
    public final Function0<Unit> onFinished;

    public InterAdCallback(int i, boolean z, Function0 function0) {
        super(i);
        this.recordShowTime = z;
        this.onFinished = function0;
    }

    @Override
    public final void onClose() {
        // The close time is written to the hour tracker and to KvStore only when recordShowTime is
        // set.
        if (this.recordShowTime) {
            RewardInterFullNativeDelegate.INSTANCE.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            HourUtil.recordTime(currentTimeMillis, null);
            KvStore.INSTANCE.getClass();
            KvStore.putLong(currentTimeMillis, "RMfdW3e9Cl");
        }
        this.onFinished.invoke();
    }

    @Override
    public final void onShow(String str) {
        super.onShow(str);
        KvStore store = KvStore.INSTANCE;
        store.getClass();
        long lastShowTime = KvStore.getLong("ShowInterTime", 0L);
        int daysSinceLastShow = GlobalKt.daysBetween(System.currentTimeMillis(), lastShowTime);
        int previousCount = 0;
        int showCount = 1;
        // The count restarts at 1 on a new day
        if (daysSinceLastShow <= 0) {
            store.getClass();
            long lastShowTimeAgain = KvStore.getLong("ShowInterTime", 0L);
            if (GlobalKt.daysBetween(System.currentTimeMillis(), lastShowTimeAgain) <= 0) {
                store.getClass();
                previousCount = KvStore.getInt("InterShowCount", 0);
            }
            showCount = 1 + previousCount;
        }
        store.getClass();
        KvStore.putInt(showCount, "InterShowCount");
        // The time is saved after the count, so the next show compares against this one.
        KvStore.putLong(System.currentTimeMillis(), "ShowInterTime");
    }

    @Override
    public final void onShowFailed(String str, AdErrorCode adErrorCode, int i, String str2) {
        super.onShowFailed(str, adErrorCode, i, str2);
        this.onFinished.invoke();
    }
}
