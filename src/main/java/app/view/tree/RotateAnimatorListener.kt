package app.view.tree

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity

/**
 * Repeats the promo icon's wiggle (kind 1, the subscribe page) until the set is cancelled
 * (onDestroy) or the page closes.
 */
class RotateAnimatorListener(
    private val kind: Int,
    private val activity: SubscribeActivity,
    private val set: AnimatorSet
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled && !activity.isFinishing && !activity.isDestroyed) set.start()
    }
}
