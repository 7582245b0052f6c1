package app.view.tree

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sets whether the status bar shows dark icons for a light background; one subclass per platform
 * level, all handing on to androidx's insets controller, which picks the right platform call.
 */
abstract class WindowInsetsControllerWrapper(private val window: Window, private val holder: WindowDecorViewHolder) {

    fun setLightStatusBars(light: Boolean) {
        WindowCompat.getInsetsController(window, holder.view).isAppearanceLightStatusBars = light
    }

    class Api35Impl(window: Window, holder: WindowDecorViewHolder) : WindowInsetsControllerWrapper(window, holder)

    class Api30Impl(window: Window, holder: WindowDecorViewHolder) : WindowInsetsControllerWrapper(window, holder)

    class Api26Impl(window: Window, holder: WindowDecorViewHolder) : WindowInsetsControllerWrapper(window, holder)

    class BaseImpl(window: Window, holder: WindowDecorViewHolder) : WindowInsetsControllerWrapper(window, holder)
}
