package app.helpers2

import android.content.Context
import android.view.View
import android.view.WindowManager

/** Animations of the caller-info overlay window. */
object AnimationHelper {

    /**
     * Slides [view] up out of sight (300 ms), then takes it out of the window manager and forgets it
     * as [IncomingCallWindow.overlayView]. A view no longer attached is only forgotten.
     */
    fun slideUpAndRemoveOverlay(context: Context, view: View) {
        view.animate()
            .translationY(-view.height.toFloat())
            .setDuration(300L)
            .withEndAction {
                try {
                    if (view.isAttachedToWindow) {
                        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeViewImmediate(view)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (IncomingCallWindow.overlayView === view) {
                    IncomingCallWindow.overlayView = null
                }
            }
            .start()
    }
}
