/*
 * Drives a star-rating widget. animateStars checks the star at position and queues a what=1
 * message carrying the next position 160 ms later; after the end it hands off to
 * RotateAnimationStarter for a reset and shake. setRating stops that sequence, ends any running
 * shake and sets the checked state of every star from the chosen index.
 */
package ui.rating.anim;

import android.animation.Animator;
import android.os.Looper;
import android.os.Message;
import android.animation.ObjectAnimator;

import com.app.raise.widget.StarCheckView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;


public final class StarRatingAnimator {

    public final ArrayList stars;
    public int selectedIndex;
    public ObjectAnimator currentAnimator;
    public boolean animating;
    @NotNull
    public final StarRatingHandler handler;

    public final void setRating(int rating) {
        // Repeating the current rating does nothing, so tapping the same star twice restarts no
        // animation.
        if (this.selectedIndex == rating) {
            return;
        }

        this.selectedIndex = rating;
        // Dropping pending what=1 messages halts the queued sequence, and animating=true makes
        // RotateAnimationStarter skip its reset.
        this.handler.removeMessages(1);
        this.animating = true;
        Animator animator = this.currentAnimator;
        if (animator != null) {
            animator.end();
        }

        int size = this.stars.size();
        for (int i = 0; i < size; i++) {
            StarCheckView star = (StarCheckView) this.stars.get(i);
            if (star != null) {
                // Indices 0 through rating get true; for example, rating 2 with five stars checks
                // the first three and passes false for the other two.
                star.animateCheck(i <= rating, false);
            }
        }
    }

    public final void animateStars(int position, int total, boolean animate) {
        // For example, with five stars and total 4, positions 0 to 4 pass, and position 5 takes
        // the else branch.
        if (total >= position && this.stars.size() > position && position >= 0) {
            StarCheckView star = (StarCheckView) this.stars.get(position);
            if (star != null) {
                star.setPosition(position);
            }

            if (star != null) {
                star.animateCheck(true, true);
            }

            // Checks the next star after a short delay.
            Message message = new Message();
            message.what = 1;
            message.arg1 = position + 1;
            message.arg2 = total;
            message.obj = animate;
            this.handler.sendMessageDelayed(message, 160L);
        } else if (!this.stars.isEmpty()) {
            StarCheckView lastStar = (StarCheckView) this.stars.get(this.stars.size() - 1);
            if (lastStar != null) {
                lastStar.setOnAnimationEnd(new RotateAnimationStarter(this, animate, lastStar));
            }
        }

    }

    public StarRatingAnimator(ArrayList stars) {
        this.stars = stars;
        Looper looper = Looper.getMainLooper();
        this.handler = new StarRatingHandler(this, looper);
        // -1 means no star is selected, so setRating(0) is not mistaken for a repeat.
        this.selectedIndex = -1;
    }
}
