package blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs a picture: it is drawn [sampling] times smaller, blurred with a
 * box blur of [radius] pixels (three passes, close to a Gaussian blur) and scaled back up by the view.
 */
class BlurTransformation : BitmapTransformation() {
    var context: Context? = null
    var radius: Float = 25f
    var sampling: Int = 1

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val sample = if (sampling < 1) 1 else sampling
        val width = toTransform.width / sample
        val height = toTransform.height / sample
        if (width <= 0 || height <= 0) return toTransform
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sample, 1f / sample)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = radius.toInt().coerceAtLeast(1)
        repeat(3) {
            boxBlur(pixels, width, height, r, true)
            boxBlur(pixels, width, height, r, false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One box-blur pass along the rows ([horizontal]) or the columns, with a running sum per channel. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = line[i.coerceIn(0, length - 1)]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until length) {
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                val out = line[(i - r).coerceIn(0, length - 1)]
                val into = line[(i + r + 1).coerceIn(0, length - 1)]
                a += (into ushr 24) - (out ushr 24)
                red += ((into shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((into shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (into and 0xff) - (out and 0xff)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur.BlurTransformation$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "blur.BlurTransformation".hashCode() + (radius * 1000).toInt() * 10 + sampling
}
