package utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Bitmap file helpers. */
object BitmapUtils {
    /** Writes the bitmap to the file in the given format; false when there is no bitmap or the write fails. */
    @JvmStatic
    fun compressToFile(bitmap: Bitmap?, file: File, format: Bitmap.CompressFormat, quality: Int = 100): Boolean {
        if (bitmap == null) return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out -> bitmap.compress(format, quality, out) && run { out.flush(); true } }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
