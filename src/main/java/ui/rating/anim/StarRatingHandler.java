package ui.rating.anim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

/**
 * Steps the star sequence: message 1 lights the star at arg1 (out of arg2), with obj telling
 * whether the sequence ends with the shake.
 */
public final class StarRatingHandler extends Handler {

    public final StarRatingAnimator animator;

    public StarRatingHandler(@NotNull StarRatingAnimator animator, @NotNull Looper looper) {
        super(looper);
        this.animator = animator;
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        if (msg.what == 1) {
            animator.animateStars(msg.arg1, msg.arg2, Boolean.TRUE.equals(msg.obj));
        }
    }
}
