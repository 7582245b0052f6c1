/*
 * Runs one step of impression tracking for an InnerActivity. With action 0 it polls visibility:
 * each run with impressions not paused adds one to visibleCount. When the count reaches the valid
 * count for adData, it reports the shown ad, the impression and the listener callback. Until then
 * it posts itself again one second later on the worker handler. Any other action reports the
 * impression through activity.adEvents.
 */
package com.tp.adx.sdk.ui;

import android.util.Log;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import adkit.ImpressionTracker;
import vastconfig.VastConfigManager;

public final class ImpressionCheckTask implements Runnable {
    public final int action;
    public final InnerActivity activity;

    public ImpressionCheckTask(InnerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // If visibleCheckEnabled is false, nothing is rescheduled and the polling chain
                // stops.
                if (activity.visibleCheckEnabled) {
                    if (!activity.impressionPaused) {
                        // With a valid count of 3, three unpaused runs give visibleCount 1, 2 and
                        // 3, so the impression fires on the third run, about two seconds after the
                        // first.
                        activity.visibleCount++;
                        Log.i("InnerSDK", "valid count  = " + InnerImpressionUtils.getValidCount(activity.adData));
                        if (activity.visibleCount >= InnerImpressionUtils.getValidCount(activity.adData)) {
                            VastConfigManager.getInstance();
                            VastConfigManager.getInstance().onAdShown(activity.vastVideoConfig);
                            ImpressionTracker.reportImpression(activity.impressionTarget, activity.impressionInfo, VastManager.getVastNetworkMediaUrl(activity.vastVideoConfig));
                            TPInnerAdListener adListener = activity.adListener;
                            if (adListener != null) {
                                adListener.onAdImpression();
                            }
                            // Action 1 falls to the default branch, so the adEvents impression
                            // follows on the main thread, and ShowViewsTask then checks the same
                            // threshold again.
                            InnerTaskManager.getInstance().runOnMainThread(new ImpressionCheckTask(activity, 1));
                            InnerTaskManager.getInstance().runOnMainThread(new ShowViewsTask(activity));
                        } else {
                            // Check visibility again in one second
                            InnerLog.v("InnerSDK", "checkVisible:");
                            ImpressionCheckTask task = new ImpressionCheckTask(activity, 0);
                            // The post and the add to pendingChecks happen under the activity's
                            // lock, so other code that locks the activity sees them as one step.
                            synchronized (activity) {
                                InnerTaskManager.getInstance().getThreadHandler().postDelayed(task, 1000L);
                                activity.pendingChecks.add(task);
                            }
                        }
                    } else {
                        // While impressions are paused, visibleCount does not grow, but the check
                        // keeps being rescheduled each second.
                        InnerLog.v("InnerSDK", "checkVisible:");
                        ImpressionCheckTask task = new ImpressionCheckTask(activity, 0);
                        synchronized (activity) {
                            InnerTaskManager.getInstance().getThreadHandler().postDelayed(task, 1000L);
                            activity.pendingChecks.add(task);
                        }
                    }
                }
                break;
            default:
                AdEvents adEvents = activity.adEvents;
                if (adEvents != null) {
                    adEvents.impressionOccurred();
                }
                break;
        }
    }
}
