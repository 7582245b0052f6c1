/*
 * Watches a progress animation and marks its ProgressDrawable host complete once progress is
 * exactly 1.0, redrawing the host only when that flag changes.
 */
package ui.progress;

import animation.ValueAnimation;

public final class ProgressCompleteListener implements ValueAnimation.Listener {
    public final ProgressDrawable host;

    public ProgressCompleteListener(ProgressDrawable host) {
        this.host = host;
    }

    @Override
    public void onValueChanged() {
        // Exact equality is used, so a value such as 0.999 still counts as not complete.
        boolean complete = this.host.progress.getProgress() == 1.0F;
        if (complete != this.host.complete) {
            this.host.complete = complete;
            this.host.drawable.invalidateSelf();
        }

    }
}
