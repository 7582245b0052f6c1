/*
 * Deferred action that slides a NativeAdsPageBinding's scroll view into place over 350 ms with
 * deceleration. After starting the slide, it attaches an ExitAnimatorListener built from the
 * stored intent, activity and phone number.
 */
package app.call.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity;
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity.ExitAnimatorListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.binding.NativeAdsPageBinding;

public final class CallEndSlideInAction implements Function0 {
    public final NativeAdsPageBinding $this_apply;
    public final Intent intent;
    public final CallEndActivity this$0;
    public final String phoneNumber;

    public CallEndSlideInAction(NativeAdsPageBinding nativeAdsPageBinding, Intent intent, CallEndActivity callEndActivity, String str) {
        this.$this_apply = nativeAdsPageBinding;
        this.intent = intent;
        this.this$0 = callEndActivity;
        this.phoneNumber = str;
    }

    // Slides the content up from below its own height
    @Override
    public final Object invoke() {
        int marker = CallEndActivity.initMarker;
        View view = this.$this_apply.scrollView;
        // The start offset is the view's current height. For example, a 1200 px tall view begins
        // 1200 px down and ends at 0; a view not yet measured has height 0 and does not move.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) view.getHeight(), 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(ofFloat);
        animatorSet.start();
        // Added after start(), so the listener misses the start callback but still gets the end
        // one, which arrives on a later frame.
        animatorSet.addListener(new ExitAnimatorListener(this.intent, this.this$0, this.phoneNumber));
        return Unit.INSTANCE;
    }
}
