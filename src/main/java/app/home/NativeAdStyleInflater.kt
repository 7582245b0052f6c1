/*
 * Passes inflation straight to the binding's own inflate with the same three arguments, exposing
 * the binding under the ItemNativeAdStyleBinding alias.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.Native6AdBinding as ItemNativeAdStyleBinding

object NativeAdStyleInflater {
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemNativeAdStyleBinding {
        return ItemNativeAdStyleBinding.inflate(inflater, parent, attachToRoot)
    }
}
