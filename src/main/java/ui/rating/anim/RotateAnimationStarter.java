/*
 * Runs after the last star's check animation. If animation was requested and no rating was chosen
 * in between, it unchecks every star and wobbles the last one, storing the animator in
 * StarRatingAnimator so setRating can stop it and AnimationEndListener can clear it.
 */
package ui.rating.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.app.raise.widget.StarCheckView;

import java.util.ArrayList;

public final class RotateAnimationStarter implements StarCheckView.OnAnimationEndListener {

    public final StarRatingAnimator ratingAnimator;
    public final boolean animate;
    public final StarCheckView star;

    public RotateAnimationStarter(StarRatingAnimator ratingAnimator, boolean animate, StarCheckView star) {
        this.ratingAnimator = ratingAnimator;
        this.animate = animate;
        this.star = star;
    }

    // Unchecks all stars and shakes the last one, unless a rating was set meanwhile.
    @Override
    public final void onAnimationEnd() {
        StarRatingAnimator ratingAnimator = this.ratingAnimator;
        // setRating sets animating to true, so a tap during the sequence cancels this reset.
        if (this.animate && !ratingAnimator.animating) {
            for (StarCheckView view : (ArrayList<StarCheckView>) ratingAnimator.stars) {
                if (view != null) {
                    view.setCheck(false);
                }
            }
            // Rotation swings from +20 to -20 degrees twice, then settles at 0, over 2000 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.star, "rotation", new float[]{20.0F, -20.0F, 20.0F, -20.0F, 0.0F});
            ratingAnimator.currentAnimator = animator;
            if (animator != null) {
                animator.setDuration(2000L);
            }

            Animator current = ratingAnimator.currentAnimator;
            if (current != null) {
                current.addListener(new AnimationEndListener(ratingAnimator));
            }

            ObjectAnimator started = ratingAnimator.currentAnimator;
            if (started != null) {
                started.start();
            }
        }
    }
}
