/*
 * Deferred action that slides the content view of a ContactItemBinding2 up into place over 350 ms
 * with deceleration. It then attaches an EldCallEndAnimationListener, so the call-history load
 * starts when the slide ends.
 */
package app.call.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.binding.ContactItemBinding2;

public final class EldCallEndSlideInAction implements Function0 {
    public final ContactItemBinding2 $this_apply;
    public final Intent intent;
    public final EldCallEndActivity this$0;
    public final String phoneNumber;

    public EldCallEndSlideInAction(ContactItemBinding2 contactItemBinding2, Intent intent, EldCallEndActivity eldCallEndActivity, String str) {
        this.$this_apply = contactItemBinding2;
        this.intent = intent;
        this.this$0 = eldCallEndActivity;
        this.phoneNumber = str;
    }

    // Slides the content up from below its own height
    @Override
    public final Object invoke() {
        int marker = EldCallEndActivity.initMarker;
        View view = this.$this_apply.contentView;
        // Moves from the view's height down to 0. A 900 px view starts 900 px below its place,
        // while a view not yet measured has height 0 and does not move.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) view.getHeight(), 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(ofFloat);
        animatorSet.start();
        String phoneNumber = this.phoneNumber;
        Intent intent = this.intent;
        EldCallEndActivity activity = this.this$0;
        // Attached after start(), so only the end and later callbacks reach the listener, and the
        // end callback is the only one it uses.
        animatorSet.addListener(new EldCallEndAnimationListener(intent, activity, phoneNumber));
        return Unit.INSTANCE;
    }
}
