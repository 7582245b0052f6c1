package app.helpers

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

/**
 * Shows the first outcome only, success or failure; later callbacks are ignored.
 */
class DrawableViewTarget(
    size: Ref.IntRef,
    private val imageView: AppCompatImageView,
    @NonNull @DrawableRes private val placeholderRes: Int
) : CustomTarget<Drawable>(size.element, size.element) {

    // --- State ---
    private var hasLoadedFinalResource = false // Tracks if a final resource (success or failure) has been set.

    // --- Glide Target Callbacks ---

    override fun onResourceReady(@NonNull resource: Drawable, @Nullable transition: Transition<in Drawable>?) {

        // Prevent setting the resource multiple times if `onResourceReady` is called again.
        if (hasLoadedFinalResource) {
            return
        }
        hasLoadedFinalResource = true

        // The target is sized once from the IntRef value at construction; later changes to the ref
        // have no effect.
        imageView.setImageDrawable(resource)
    }


    override fun onLoadCleared(@Nullable placeholder: Drawable?) {
        // Intentionally empty. The image view retains its content until a new non-null resource is provided,
        // or a placeholder/error image is explicitly set.
    }


    /**
     * Glide's error drawable is ignored; the fixed placeholder resource is shown instead.
     */
    override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
        // Prevent setting the failure image multiple times.
        if (hasLoadedFinalResource) {
            return
        }
        // Once set, a later onResourceReady will not replace the placeholder.
        hasLoadedFinalResource = true

        // Set the designated placeholder/error resource.
        imageView.setImageResource(placeholderRes)
    }
}
