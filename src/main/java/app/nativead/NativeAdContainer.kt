package app.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The app's native ad template: a frame holding an inflated ad layout, with the slots a network's
 * native ad is rendered into. A slot left null is skipped by the renderers.
 */
class NativeAdContainer(context: Context) : FrameLayout(context) {
    var titleView: View? = null
    var descView: View? = null
    var callToActionView: View? = null
    /** Receives the network's media view. */
    var mediaView: ViewGroup? = null
    /** Receives the network's icon view or an image loaded from the icon URL. */
    var adIconView: ViewGroup? = null
    /** The "Ad" badge; a renderer adds its own when this is null. */
    var adFlagView: View? = null
}
