package app.helpers2

import android.view.View
import androidx.core.view.doOnLayout

object ViewPostUtils {
    /** Runs [action] once [view] has been laid out: at once when it already is, else after its next layout. */
    @JvmStatic
    fun runWhenLaidOut(view: View, action: () -> Any?) {
        view.doOnLayout { action() }
    }
}
