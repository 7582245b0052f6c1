package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity

/** Repeats the promo banner's pulse until the set is cancelled (onDestroy) or the page closes. */
class ScaleAnimatorListener(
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
