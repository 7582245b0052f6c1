/*
 * Loads a path into an AppCompatImageView. Strings starting with http, or naming an existing file,
 * go through Glide into a DrawableViewTarget, which shows placeholder on failure. Any other string
 * is parsed as a Uri and set directly.
 */
package app.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import java.io.File
import kotlin.jvm.internal.Ref

@SuppressLint("CheckResult")
object ImageLoader2 {

    fun load(@NonNull context: Context, @NonNull path: String, @NonNull view: AppCompatImageView, @NonNull placeholder: Int) {

        try {
            if (isNetworkPath(path) || isLocalPath(path)) {
                val size = Ref.IntRef()
                // SIZE_ORIGINAL asks Glide for the image at its own dimensions rather than the
                // view's size.
                size.element = Target.SIZE_ORIGINAL

                val requestBuilder = Glide.with(context)
                    .asDrawable()
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)

                val target = DrawableViewTarget(size, view, placeholder)

                    requestBuilder.into(target)

            } else {
                view.setImageURI(Uri.parse(path))
            }
        } catch (ex: Throwable) {
            // Any throwable, including one from setImageURI, is only printed; the view keeps its
            // current content.
            ex.printStackTrace()
        }
    }


    private fun isNetworkPath(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && path!!.startsWith("http")
    }

    private fun isLocalPath(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && File(path!!).exists()
    }

}
