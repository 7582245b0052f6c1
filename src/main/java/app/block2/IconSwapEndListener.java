/*
 * Animator listener that, when the first phase of an icon swap ends, puts the two new drawables
 * into iconNine and iconTen. It then animates both icons' alpha from 0.6 to the fragment's current
 * scale over 250 ms and chains IconSwapFinalListener, which copies the same drawables into iconOne
 * and iconTwo. Cancel, repeat and start do nothing.
 */
package app.block2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;

import app.ui.binding.BlockSettingsBinding;

public final class IconSwapEndListener implements Animator.AnimatorListener {

    public final BlockSettingsBinding binding;
    public final Drawable drawableOne;
    public final Drawable drawableTwo;
    public final BlockFragment fragment;

    public IconSwapEndListener(BlockSettingsBinding viewBinding, Drawable drawable, Drawable drawable2, BlockFragment blockFragment) {
        this.binding = viewBinding;
        this.drawableOne = drawable;
        this.drawableTwo = drawable2;
        this.fragment = blockFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.binding.iconNine.setImageDrawable(drawableOne);
        this.binding.iconTen.setImageDrawable(drawableTwo);
        // The target alpha reads fragment.scale at this moment, so a header already faded by
        // scrolling stays faded. For example, a scale of 0.3 animates alpha from 0.6 down to 0.3.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.binding.iconNine, "alpha", 0.6f, this.fragment.scale);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.binding.iconTen, "alpha", 0.6f, this.fragment.scale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(ofFloat).with(ofFloat2);
        animatorSet.start();
        animatorSet.addListener(new IconSwapFinalListener(this.binding, this.drawableOne, this.drawableTwo));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
