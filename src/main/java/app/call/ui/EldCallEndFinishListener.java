/*
 * Animator listener whose only work is to call finishActivitySafely on its EldCallEndActivity when
 * the animation ends; its other callbacks are empty.
 */
package app.call.ui;

import android.animation.Animator;

import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;

public final class EldCallEndFinishListener implements Animator.AnimatorListener {
    public final EldCallEndActivity this$0;

    public EldCallEndFinishListener(EldCallEndActivity eldCallEndActivity) {
        this.this$0 = eldCallEndActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int marker = EldCallEndActivity.initMarker;
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
        // finishes the activity.
        this.this$0.finishActivitySafely();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
