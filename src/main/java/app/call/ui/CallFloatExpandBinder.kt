package app.call.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.floating.FloatingWindow
import app.floating.ViewBinder
import com.google.android.material.imageview.ShapeableImageView
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import np.NPFog

/**
 * Fills the expanded call window like the small call bubble: the caller's picture and the call
 * status, whose text view the call timer then keeps up to date.
 */
class CallFloatExpandBinder(private val activity: CallActivity) : ViewBinder {
    override fun bindView(window: FloatingWindow<*>, view: View) {
        val avatarView = view.findViewById<ShapeableImageView>(NPFog.d(2145662465))
        val textView = view.findViewById<AppCompatTextView>(NPFog.d(2145659495))
        activity.nameView = textView
        CallActivity.loadAvatar(activity, avatarView)
        textView?.text = activity.binding.statusText.text.toString()
    }
}
