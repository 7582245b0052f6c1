/*
 * Adds the avatar_size_m dimension in pixels to the image view's top, stores the sum in the shared
 * float ref, then posts callLayoutParams with the width ref to the placeholder.
 */
package app.call.ui

import com.obvavo.contact.elbelio.R

import androidx.appcompat.widget.AppCompatImageView
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import kotlin.jvm.internal.Ref

class CallActivityOffsetRunnable(
    private val offsetRef: Ref.FloatRef,
    private val bindingRef: AppCompatImageView,
    private val activity: CallActivity,
    private val bindingPlaceholder: AppCompatImageView,
    private val wrapperWidth: Ref.FloatRef,
) : Runnable {
    override fun run() {
        val top = bindingRef.top.toFloat()
        val avatarSize = activity.resources.getDimensionPixelSize(R.dimen.avatar_size_m)
        // For example, a top of 100 px and an avatar size of 48 px give an offset of 148.
        val offset = top + avatarSize
        offsetRef.element = offset
        bindingPlaceholder.post { callLayoutParams(wrapperWidth, bindingPlaceholder) }
    }
}
