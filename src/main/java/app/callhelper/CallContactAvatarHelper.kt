package app.callhelper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/** Builds the caller's round avatar for the call screens from the contact's photo (see CallContactAvatarJob). */
class CallContactAvatarHelper(val context: Context) {

    /** The photo of [contact] as a round bitmap, or null when it has none or it cannot be read. */
    fun getCallContactAvatar(contact: call.model.CallContact?): Bitmap? = CallContactAvatarJob(contact, this).invokeSuspend()

    companion object {
        /** Crops [bitmap] to its centred square and masks it to a circle. */
        @JvmStatic
        fun processAvatar(bitmap: Bitmap): Bitmap {
            val size = minOf(bitmap.width, bitmap.height)
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val left = (bitmap.width - size) / 2
            val top = (bitmap.height - size) / 2
            canvas.drawBitmap(bitmap, Rect(left, top, left + size, top + size), Rect(0, 0, size, size), paint)
            return output
        }
    }
}
