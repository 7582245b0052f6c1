/*
 * Runs the follow-up step of the call-end screen once its animation finishes. When the starting
 * intent carries the boolean extra set to true, it launches a coroutine in the activity's
 * lifecycle scope that loads call-history data into the contact binding for the given number.
 * Otherwise it hands the activity and a retry action for the same number to the block-list
 * checker. The other listener callbacks do nothing.
 */
package app.call.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.animation.Animator;
import android.content.Intent;

import androidx.lifecycle.LifecycleKt;

import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;

import app.helpers2.BlockListChecker;
import app.helpers2.BlockListCheckerCallsKt;
import app.ui.binding.ContactItemBinding2;

public final class EldCallEndAnimationListener implements Animator.AnimatorListener {
    public final Intent intent;
    public final EldCallEndActivity this$0;
    public final String phoneNumber;

    public EldCallEndAnimationListener(Intent intent, EldCallEndActivity eldCallEndActivity, String str) {
        this.intent = intent;
        this.this$0 = eldCallEndActivity;
        this.phoneNumber = str;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android calls this after onAnimationCancel as well, so a cancelled animation still takes one
     * of the two branches.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        // A missing extra reads as false and leads to the block-list branch.
        boolean booleanExtra = this.intent.getBooleanExtra("Gaw010RKkG", false);
        String phoneNumber = this.phoneNumber;
        EldCallEndActivity activity = this.this$0;
        if (booleanExtra) {
            int marker = EldCallEndActivity.initMarker;
            ContactItemBinding2 binding = activity.getBinding();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallHistoriesInfoCoroutine(activity, binding, phoneNumber, null));
        } else {
            BlockListCheckerCallsKt.runChecked(BlockListChecker.INSTANCE, activity, new EldCallEndRetryAction(activity, phoneNumber));
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
