/*
 * Once activity.visibleCount reaches the valid count for adData, makes both revealView and
 * revealView2 visible; ImpressionCheckTask posts this task on the main thread.
 */
package com.tp.adx.sdk.ui;

import android.util.Log;
import android.view.View;

import com.tp.common.InnerImpressionUtils;

public final class ShowViewsTask implements Runnable {
    public final InnerActivity activity;

    public ShowViewsTask(final InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("InnerSDK", "valid count  = " + InnerImpressionUtils.getValidCount(activity.adData));
        if (activity.visibleCount >= InnerImpressionUtils.getValidCount(activity.adData)) {
            activity.revealView.setVisibility(View.VISIBLE);
            activity.revealView2.setVisibility(View.VISIBLE);
        }
    }
}
