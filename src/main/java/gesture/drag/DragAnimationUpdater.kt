package gesture.drag

import android.animation.ValueAnimator

/**
 * [ValueAnimator.AnimatorUpdateListener] that moves the window's X position
 * to the current animated value while holding Y constant. Paired with
 * [DragEndListener] in [EdgeSnapDragListener.snapToEdge].
 */
class DragAnimationUpdater(
    val owner: EdgeSnapDragListener,
    val offsetY: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast holds because snapToEdge builds the animator with ofFloat.
        val x = animator.animatedValue as Float
        val y = offsetY
        // Y stays at the value captured when the snap began.
        BaseDragListener.moveTo(owner, x, y)
    }
}
