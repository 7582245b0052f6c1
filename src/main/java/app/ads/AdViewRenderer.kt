/*
 * Fills a prebuilt native ad layout with the content of a loaded TradPlus ad, then shows that
 * layout in a host container. The same layout object is what createAdLayoutView hands to the
 * TradPlus render base class and what renderAdView fills, so both methods work on one shared view.
 * renderAdView picks the media and icon sources in a fixed fallback order and copies text into the
 * slots that are TextViews. It adds a code-built "Ad" label when the layout has none, registers
 * the filled views with the base class, and finally swaps the layout into the container.
 */
package app.ads

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.nativead.NativeAdContainer as NativeAdView
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.TPNativeAdRender

/**
 * Maps loaded TradPlus ads into the local [NativeAdView] layout.
 */
class AdViewRenderer(
    private val container: ViewGroup,
    private val adLayout: NativeAdView
) : TPNativeAdRender() {

    /**
     * Every call returns the same instance passed to the constructor rather than a new view.
     */
    override fun createAdLayoutView(): ViewGroup {
        return adLayout
    }

    override fun renderAdView(view: TPNativeAdView): ViewGroup? {
        // The layout's first child must be a ViewGroup: it is the view returned to the base class
        // and the parent of any fallback "Ad" label.
        var rootView: ViewGroup? = null
        if (adLayout.childCount > 0) {
            val child = adLayout.getChildAt(0)
            if (child is ViewGroup) {
                rootView = child
            }
        }
        // When the layout is empty or its first child is a plain View, the method returns here,
        // before any view is built or the container is changed.
        if (rootView == null) {
            return null
        }

        RelativeLayout.LayoutParams(-1, -1)
        // -2 is WRAP_CONTENT in both directions, so the icon wrapper takes the size of its
        // content.
        val iconParams = RelativeLayout.LayoutParams(-2, -2)
        val contentParams = com.anythink.basead.ui.d_2.b(-1, -2, 13)

        // A fresh ImageView and MediaView are built on each call; the ImageView is attached only
        // when the ad has no native media view, yet it is still registered with setImageView
        // below.
        val imageView = ImageView(adLayout.context)
        val mediaView = MediaView(adLayout.context)
        imageView.layoutParams = contentParams
        mediaView.layoutParams = contentParams

        // The ad's own media view comes first, then a ready drawable, then an image URL handed to
        // TPImageLoader; with none of the three the MediaView stays empty but is still placed and
        // made clickable.
        if (view.mediaView != null) {
            mediaView.addView(view.mediaView)
        } else if (view.mainImage != null) {
            imageView.setImageDrawable(view.mainImage)
            mediaView.addView(imageView)
        } else if (view.mainImageUrl != null) {
            TPImageLoader.getInstance().loadImage(imageView, view.mainImageUrl)
            mediaView.addView(imageView)
        }

        val mediaSlot = adLayout.mediaView
        if (mediaSlot != null) {
            // Clearing the slot first keeps a second render from stacking a new media view beside
            // the old one.
            mediaSlot.removeAllViews()
            mediaSlot.addView(mediaView)
        }

        val iconImageView = ImageView(adLayout.context)
        // A drawable wins over a URL; with neither, an empty ImageView is still added to the icon
        // slot.
        if (view.iconImage != null) {
            iconImageView.setImageDrawable(view.iconImage)
        } else if (view.iconImageUrl != null) {
            TPImageLoader.getInstance().loadImage(iconImageView, view.iconImageUrl)
        }

        val iconView = AdIconView(adLayout.context)
        iconView.addView(iconImageView)
        iconView.layoutParams = iconParams

        val iconSlot = adLayout.adIconView
        if (iconSlot != null) {
            iconSlot.addView(iconView)
        }

        val titleSlot = adLayout.titleView
        if (titleSlot is TextView) {
            titleSlot.text = view.title
        }

        val descSlot = adLayout.descView
        if (descSlot is TextView) {
            descSlot.text = view.subTitle
        }

        val ctaSlot = adLayout.callToActionView
        if (ctaSlot is TextView) {
            ctaSlot.text = view.callToAction
        }

        // The label is built only when the layout defines no flag view, and it is added to
        // rootView, the first child found above, not to adLayout itself.
        if (adLayout.adFlagView == null) {
            val flagView = TextView(adLayout.context)
            val flagParams = com.anythink.basead.ui.d_2.b(50, 35, 10)
            flagParams.setMargins(15, 0, 15, 0)
            flagView.layoutParams = flagParams
            flagView.setBackgroundColor(Color.argb(255, 234, 234, 234))
            flagView.gravity = Gravity.CENTER
            flagView.text = "Ad"
            flagView.textSize = 10f
            flagView.setTextColor(Color.argb(255, 45, 174, 201))
            flagView.bringToFront()
            rootView.addView(flagView)
        }

        // The media wrapper, not the inner image, is the view added to the base class's click
        // list.
        getClickViews().add(mediaView)
        setImageView(imageView, true)
        setIconView(iconImageView, true)
        // Only slots that are TextViews are registered, like the guarded text assignments
        // above.
        if (titleSlot is TextView) setTitleView(titleSlot, true)
        if (descSlot is TextView) setSubTitleView(descSlot, true)
        if (ctaSlot is TextView) setCallToActionView(ctaSlot, true)

        val wrapParams = RelativeLayout.LayoutParams(-2, -2)
        wrapParams.addRule(17)
        // Any earlier children of the container are removed so only this ad shows; adLayout is
        // added with wrap-content size in both directions.
        container.removeAllViews()
        container.addView(adLayout, wrapParams)
        return rootView
    }
}
