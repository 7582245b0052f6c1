package gesture.drag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.callhelper.DesktopWindowHelper

/**
 * Animator listener paired with [DragAnimationUpdater] in [EdgeSnapDragListener.snapToEdge].
 * When the snap animation has brought the window to a side edge, the tuck-aside countdown
 * restarts from the new position, the same way the release at the left edge does in
 * [EdgeSnapDragListener.onDragEvent]: x 0 tucks toward the start edge, any other x toward the end.
 * As there, this only happens when the drag listener has a tracker.
 */
class DragEndListener(val owner: EdgeSnapDragListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val w = owner.host ?: return
        if (owner.tracker == null) return
        DesktopWindowHelper.instance.asideTo(w, w.layoutParams.x, false)
    }
}
