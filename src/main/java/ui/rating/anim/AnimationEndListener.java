/*
 * Clears the animator's currentAnimator when an animation finishes or is ended early, so a later
 * setRating finds no running animator to end.
 */
package ui.rating.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final StarRatingAnimator ratingAnimator;

    public AnimationEndListener(StarRatingAnimator ratingAnimator) {
        super();
        this.ratingAnimator = ratingAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.ratingAnimator.currentAnimator = null;
    }
}
