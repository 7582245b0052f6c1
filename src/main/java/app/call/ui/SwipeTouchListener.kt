/*
 * Drives a vertical swipe handle on the call screen. The drag state lives in Ref cells shared with
 * the code that built the listener: the finger offset, the latch and the threshold and rest
 * positions. ACTION_DOWN must come first, to record the finger offset and clear the latch.
 * ACTION_MOVE then clamps the handle between thresholdY and endY, and launches the hang-up
 * coroutine once when the handle reaches the threshold. Release or cancel springs an unlatched
 * handle back to endY. Every event is consumed.
 */
package app.call.ui

import android.animation.ObjectAnimator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SwipeTouchListener(private val animatorHolder: Ref.ObjectRef<ObjectAnimator?>, private val startY: Ref.FloatRef, private val handleView: AppCompatImageView, private val answerHint: AppCompatImageView, private val declineHint: AppCompatImageView, private val touchLatched: Ref.BooleanRef, private val endY: Ref.FloatRef, private val thresholdY: Ref.FloatRef, private val activity: CallActivity, private val incoming: Boolean) : View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any running animation is stopped so that it doesn't fight the finger.
                animatorHolder.element?.cancel()
                // startY holds the finger-to-handle offset, so the handle doesn't jump under the
                // finger. For example, rawY 900 with the handle at 850 gives 50; moving to rawY
                // 700 then gives newY 650.
                startY.element = event.rawY - handleView.y
                answerHint.animate().alpha(1f)
                declineHint.animate().alpha(0f)
                touchLatched.element = false
            }
            MotionEvent.ACTION_MOVE -> {
                val newY = event.rawY - startY.element
                // coerceIn throws when its minimum exceeds its maximum, so an empty or inverted
                // range is ignored here.
                if (thresholdY.element >= endY.element) return true
                val clampedY = newY.coerceIn(thresholdY.element, endY.element)
                if (touchLatched.element) return true
                handleView.y = clampedY
                // Reaching the threshold triggers the action once until the next touch down
                if (handleView.y <= thresholdY.element) {
                    touchLatched.element = true
                    handleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    // The coroutine runs on the activity's lifecycleScope and is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch(block = CallActivity.SwipeHangupCoroutine(incoming, activity, null))
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A latched handle stays where it was released, at the threshold.
                if (!touchLatched.element) {
                    // Back at rest, the hints return to their idle state (the reverse of ACTION_DOWN).
                    handleView.animate().y(endY.element).withEndAction {
                        answerHint.animate().alpha(0f)
                        declineHint.animate().alpha(1f)
                    }
                    startY.element = 0f
                }
            }
        }
        return true
    }
}
