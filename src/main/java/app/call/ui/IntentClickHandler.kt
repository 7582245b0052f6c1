/*
 * Click binder for a floating-window view. During an incoming call whose calling UI isn't shown
 * yet, it answers through handleIncomingAnswer. Otherwise it launches the held intent from the
 * application context, toggles the call panel and dismisses the window.
 */
package app.call.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.floating.FloatingWindow
import app.floating.GenericViewBinder
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

class IntentClickHandler(private val activity: CallActivity, private val intent: Intent) :
    GenericViewBinder<View> {
    override fun bindTyped(floatingWindow: FloatingWindow<*>, view: View) {
        // The view must be an AppCompatTextView, or the cast throws ClassCastException.
        val textView = view as AppCompatTextView
        if (activity.isIncomingCall == true && !activity.callingShown) {
            CallActivity.handleIncomingAnswer(activity)
        } else {
            MyApp.instance.startActivity(intent)
            activity.toggleCallPanel()
            floatingWindow.dismiss()
        }
    }
}
