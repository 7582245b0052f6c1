/*
 * Shrinks and stores images for an activity. decodeSampledBitmap loads a file at a reduced
 * power-of-two sample size, rotateBitmap turns the bitmap upright from the file's EXIF
 * orientation, and saveBitmap writes a bitmap back, renaming the extension when the output format
 * differs from the one the path implies. Each instance also owns a "compressed" folder under the
 * app cache and fixed quality, size and scale settings.
 */
package app.sync.util;

import kotlin.text.StringsKt;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


import org.jetbrains.annotations.NotNull;

import app.helpers2.MessageTextUtils;
import app.text.StringUtils;

public final class ImageCompressor {
    @NotNull
    public final FragmentActivity activity;
    public final ContentResolver contentResolver;
    @NotNull
    public final File cacheDir;
    /**
     * On the 0 to 100 scale Bitmap.compress accepts.
     */
    public final int quality;
    public final int maxSizeKb;
    public final float scaleFactor;

    public ImageCompressor(@NotNull FragmentActivity activity) {
        this.activity = activity;
        this.contentResolver = activity.getContentResolver();
        // Creating the folder up front keeps later writes into it from failing for a missing
        // parent.
        File file = new File(activity.getCacheDir(), "compressed");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.cacheDir = file;
        this.quality = 30;
        this.maxSizeKb = 56;
        this.scaleFactor = 0.6f;
    }

    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int inSampleSize = 1;
        // This first pass reads only the dimensions, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles the sample size while both halved sides, divided by it, still reach the
            // request. Example: 4000 by 3000 with a 1000 by 1000 request gives halves 2000 and
            // 1500; at 1 both pass so it becomes 2, at 2 the height gives 750 and stops, so the
            // image decodes at 2000 by 1500.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static Bitmap rotateBitmap(File file, Bitmap bitmap) throws IOException {
        // A missing tag reads as 0, and any value besides 3, 6 or 8 leaves the matrix as identity,
        // so the copy keeps its orientation.
        int orientation = new android.media.ExifInterface(file.getAbsolutePath()).getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, 0);
        Matrix matrix = new Matrix();
        // EXIF orientation: 3 = 180°, 6 = 90°, 8 = 270°
        if (orientation != 3) {
            if (orientation != 6) {
                if (orientation == 8) {
                    matrix.postRotate(270.0f);
                }
            } else {
                matrix.postRotate(90.0f);
            }
        } else {
            matrix.postRotate(180.0f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static File saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) throws IOException {
        String extension;
        File outputFile;
        // When the format already matches the path the same file is overwritten; otherwise, for
        // example, "a.png" saved as JPEG becomes "a.jpg".
        if (compressFormat == MessageTextUtils.getCompressFormat(file.getPath())) {
            outputFile = file;
        } else {
            String absolutePath = file.getAbsolutePath();
            // position of the last "." to strip the current extension
            int dotIndex = StringsKt.lastIndexOf(absolutePath, ".", StringsKt.getLastIndex(absolutePath), false);
            // Without a dot the new extension is simply appended.
            if (dotIndex != -1) {
                absolutePath = absolutePath.substring(0, dotIndex);
            }
            switch (compressFormat) {
                case PNG:
                    extension = "png";
                    break;
                case WEBP:
                    extension = "webp";
                    break;
                // Any format other than PNG and WEBP is named "jpg".
                default:
                    extension = "jpg";
                    break;
            }
            outputFile = new File(StringUtils.concat(absolutePath, ".", extension));
        }
        // The source is deleted in both cases before writing, so if compression fails the original
        // is already gone.
        file.delete();
        File parentFile = outputFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        FileOutputStream stream = null;
        try {
            String absolutePath2 = outputFile.getAbsolutePath();
            stream = new FileOutputStream(absolutePath2);
            bitmap.compress(compressFormat, quality, stream);
        } catch (Throwable th) {
            // On failure the stream is flushed and closed before the error is rethrown.
            if (stream != null) {
                stream.flush();
                stream.close();
            }
            throw th;
        }
        stream.flush();
        stream.close();
        return outputFile;
    }
}
