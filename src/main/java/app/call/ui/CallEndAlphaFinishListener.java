/*
 * Animator listener that closes its CallEndAlphaActivity and removes its task once the animation
 * ends. The start, repeat and cancel callbacks are ignored.
 */
package app.call.ui;

import android.animation.Animator;
import android.app.Activity;

import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity;

public final class CallEndAlphaFinishListener implements Animator.AnimatorListener {
    public final CallEndAlphaActivity this$0;

    public CallEndAlphaFinishListener(CallEndAlphaActivity callEndAlphaActivity) {
        this.this$0 = callEndAlphaActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int marker = CallEndAlphaActivity.initMarker;
        Activity activity = this.this$0;
        try {
            // Skips an activity that is already finishing, so it is not finished twice.
            if (!activity.isFinishing()) {
                activity.finishAndRemoveTask();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
