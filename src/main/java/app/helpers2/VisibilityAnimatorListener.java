/*
 * Animator listener that acts only on start. Cancel, end and repeat do nothing, so the view stays
 * visible after the animation.
 */
package app.helpers2;

import android.animation.Animator;
import android.view.View;

// Makes the view visible when the animation starts.
public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    public final View view;

    public VisibilityAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE; setting it at start makes a hidden view appear as the animation
        // begins.
        view.setVisibility(0);
    }
}
