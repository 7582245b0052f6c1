/*
 * Deferred layout step for a second end card. With showFlag 1 it shows the first view and lays out
 * both views with a fixed value of 49. With any other flag it hides the first view and lays out
 * only the second view, using the progress.
 */
package ui.listeners2;

import android.view.View;

import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;

public final class SecondEndCardLayoutRunnable implements Runnable {

    public final InnerSecondEndCardView endCardView;
    public final int showFlag;
    public final View firstView;
    public final int padding;
    public final View secondView;
    public final int progress;

    public SecondEndCardLayoutRunnable(InnerSecondEndCardView endCardView, int showFlag, View firstView, int padding, View secondView, int progress) {
        this.endCardView = endCardView;
        this.showFlag = showFlag;
        this.firstView = firstView;
        this.padding = padding;
        this.secondView = secondView;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (showFlag == 1) {
            // Visibility changes only when it differs: GONE (8) becomes VISIBLE (0) here, and the
            // reverse happens below.
            if (firstView.getVisibility() == 8) {
                firstView.setVisibility(0);
            }
            InnerSecondEndCardView.applyLayout(firstView, padding, 49.0F, -1, -1);
            InnerSecondEndCardView.applyLayout(secondView, padding, 49.0F, 14, 11);
        } else {
            if (firstView.getVisibility() == 0) {
                firstView.setVisibility(8);
            }
            // Progress is capped at 100: 130 becomes 100, and 60 stays 60.
            InnerSecondEndCardView.applyLayout(secondView, padding, Math.min(progress, 100), 11, 14);
        }
    }
}
