/*
 * Last step of the icon swap: when the fade ends, it sets iconOne and iconTwo to the same two
 * drawables already shown in iconNine and iconTen. Cancel, repeat and start do nothing.
 */
package app.block2;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import app.ui.binding.BlockSettingsBinding;

public final class IconSwapFinalListener implements Animator.AnimatorListener {

    public final BlockSettingsBinding binding;
    public final Drawable drawableOne;
    public final Drawable drawableTwo;

    public IconSwapFinalListener(BlockSettingsBinding viewBinding, Drawable drawable, Drawable drawable2) {
        this.binding = viewBinding;
        this.drawableOne = drawable;
        this.drawableTwo = drawable2;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the drawables are applied either way.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        binding.iconOne.setImageDrawable(drawableOne);
        binding.iconTwo.setImageDrawable(drawableTwo);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
