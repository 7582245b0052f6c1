package app.call.ui

import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.internal.Ref

/** Stores where the slider handle rests once it is laid out: the lower end of its swipe range. */
internal fun callLayoutParams(restRef: Ref.FloatRef, handle: AppCompatImageView) {
    restRef.element = handle.y
}
