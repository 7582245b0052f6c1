/*
 * Shows a channel item in an image view, optionally paired with a Lottie animation view, choosing
 * between a local file, a fallback drawable picked by device memory, a cached static image and an
 * animated composition. display is the only entry point; it routes by item type and the
 * preferFallback flag to loadFile or showFallbackImage, which switch which of the two views is
 * visible. Each display call stamps a fresh request id, and an animation that finishes later is
 * applied only if no newer display call has replaced that id.
 */
package app.phone.helper

import android.app.ActivityManager
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.consent.getPhoneCacheFile
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import entity.ChannelItem
import entity.ImageSourceResolver
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.UUID

class PlaceholderImageLoader(
    private val imageView: AppCompatImageView,
    private val animationView: LottieAnimationView? = null,
    private val roundedOutline: Boolean = true,
    private val hideAnimationView: Boolean = false,

    ) {

    private var requestId: String? = null

    private fun showFallbackImage(item: ChannelItem) {
        try {
            imageView.visibility = View.VISIBLE
            animationView?.visibility = View.GONE

            // Total device memory in GiB, cached after the first lookup
            val mem = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8").let {
                // A stored 0.0 means nothing has been measured yet, so the value is read from
                // ActivityManager once and written back.
                if (it == 0.0) {
                    val manager = MyApp.context.getSystemService("activity") as ActivityManager
                    val info = ActivityManager.MemoryInfo()
                    manager.getMemoryInfo(info)
                    (info.totalMem / 1.073741824E9).also {
                        KvStore.putDouble(it, "KQZ7E27CxFqNlkI4LC9ck8")
                    }
                } else {
                    it
                }
            }

            // Above 4.0 GiB only highMem is used; otherwise lowMem is preferred, with highMem as
            // the backup and 0 when both are null. For example, at 3.0 GiB with lowMem null,
            // highMem is shown.
            val resId = when {
                mem > 4.0 -> item.highMem ?: 0
                else -> item.lowMem ?: item.highMem ?: 0
            }
            imageView.setImageResource(resId)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Any throwable from the memory lookup or from setImageResource ends with this fixed
            // drawable.
            imageView.setImageResource(2131232926)
        }
    }

    private fun loadFile(file: File) {
        imageView.visibility = View.VISIBLE
        // With hideAnimationView set, the animation view keeps whatever visibility it already had.
        if (!hideAnimationView) {
            animationView?.visibility = View.GONE
        }
        try {
            Glide.with(imageView.context)
                .`as`(Drawable::class.java)
                .load(file)
                .into(imageView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun display(item: ChannelItem) {
        // A Lottie load still pending from an earlier call will see a different value here and be
        // ignored.
        requestId = UUID.randomUUID().toString()

        // 1) Local file source
        if (item.type == 3) {
            // Type 3 items load straight from filePath and skip every other branch, including the
            // animation.
            loadFile(File(item.filePath))
            return
        }

        val preferFallback = item.preferFallback
        val anim = animationView

        // 2) Fast exit: no Lottie and we should prefer fallback
        if (preferFallback && anim == null) {
            showFallbackImage(item)
            return
        }

        // 3) Cached static image
        if (item.type == 1 && item.isCached) {
            // This flag is true only when there is no animation view, and it is passed identically
            // to the resolver and to the cache lookup.
            val diskDirectory = anim == null
            loadFile(getPhoneCacheFile(ImageSourceResolver.resolve(item, diskDirectory), diskDirectory))
            return
        }

        // 4) Only animated items go further
        if (item.type != 2) return

        try {
            if (preferFallback) {
                // The still drawable stays visible and the animation view hidden until the
                // raw-resource composition is ready.
                showFallbackImage(item)
            } else {
                // Show the cached still image while the animation loads
                loadFile(getPhoneCacheFile(ImageSourceResolver.resolve(item, true), true))
            }

            anim?.let { lottie ->
                // Rounded clip
                if (roundedOutline) {
                    val radius = imageView.resources.getDimension(R.dimen.radius_ar)
                    lottie.outlineProvider = object : android.view.ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: android.graphics.Outline) =
                            outline.setRoundRect(0, 0, view.width, view.height, radius)
                    }
                    lottie.clipToOutline = true
                }

                // Request id at the time of this load, handed to the callback
                val startId = requestId
                // This runs only from the listener below, after the composition is set and
                // playing, to swap the still image for the animation.
                val onReady = {
                    imageView.visibility = View.GONE
                    lottie.visibility = View.VISIBLE
                }

                // Source: raw resource when preferring the fallback, else the cached file stream
                val task = if (preferFallback) {
                    val context = lottie.context
                    // The raw resource comes from lowMem whatever the device memory, with 0 when
                    // it is null.
                    val resId = item.lowMem ?: 0
                    LottieCompositionFactory.fromRawRes(context, resId)
                } else {
                    val directory = getPhoneCacheFile(ImageSourceResolver.resolve(item, false), false)
                    // The stream is opened here and closed by Lottie once read; if the file is
                    // missing this throws and the catch below swallows it.
                    val stream = FileInputStream(directory)
                    val path = directory.path
                    LottieCompositionFactory.fromJsonInputStream(stream, path)
                }

                task.addListener { composition ->
                    // A result that arrives after another display call is dropped.
                    if (startId == requestId) {
                        lottie.setComposition(composition)
                        lottie.playAnimation()
                        onReady()
                    }
                }
            }
        } catch (ex: Throwable) {
            // Errors from opening the cached file or building either source are printed, and the
            // still image shown earlier stays.
            ex.printStackTrace()
        }
    }

}
