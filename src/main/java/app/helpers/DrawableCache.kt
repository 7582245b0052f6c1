/*
 * Hands out fresh, mutable copies of drawable resources. It keeps one weakly held original per id
 * and drops them all when the app configuration changes.
 */
package app.helpers

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference

object DrawableCache {

    private val drawableMap = mutableMapOf<Int, WeakReference<Drawable>>()
    private var lastConfiguration: Configuration? = null

    @JvmStatic
    fun getCachedDrawable(context: Context, resId: Int): Drawable {
        val appContext = context.applicationContext
        val currentConfig = appContext.resources.configuration

        if (lastConfiguration == null) {
            lastConfiguration = Configuration(currentConfig)
        } else if (lastConfiguration != currentConfig) {
            drawableMap.clear()
            lastConfiguration = Configuration(currentConfig)
        }

        // A collected weak entry gives null here and the resource is loaded again. A hit returns a
        // new copy, so callers never share the cached original's state.
        drawableMap[resId]?.get()?.let { cachedDrawable ->
            return cachedDrawable.constantState
                ?.newDrawable(appContext.resources)
                ?.mutate()
                ?: cachedDrawable
        }

        val drawable = appContext.getDrawable(resId)
            ?.mutate()
            ?: throw IllegalStateException("Drawable resource $resId not found")

        drawableMap[resId] = WeakReference(drawable)

        return drawable.constantState
            ?.newDrawable(appContext.resources)
            ?.mutate()
            ?: drawable
    }

}
