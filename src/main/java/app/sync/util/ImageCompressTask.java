package app.sync.util;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * Shrinks one picked image for sending as MMS: copies it into the compressor's cache folder,
 * rotates it upright and re-encodes it, lowering the quality in steps of 10 down to the
 * compressor's minimum, then scaling it by its scale factor, until it fits LIMIT_BYTES. callback
 * gets the new file's Uri, the original Uri when it already fits (onlyIfLarger), or null when the
 * image can't be read.
 */
public final class ImageCompressTask implements Runnable {
    public static final long LIMIT_BYTES = 600 * 1024;

    public final ImageCompressor compressor;
    public final Uri uri;
    public final boolean onlyIfLarger;
    public final Function1 callback;

    public ImageCompressTask(ImageCompressor compressor, Uri uri, boolean onlyIfLarger, Function1 callback) {
        this.compressor = compressor;
        this.uri = uri;
        this.onlyIfLarger = onlyIfLarger;
        this.callback = callback;
    }

    @Override
    public void run() {
        Uri result;
        try {
            File file = new File(compressor.cacheDir, System.currentTimeMillis() + ".jpg");
            try (InputStream in = compressor.contentResolver.openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (onlyIfLarger && file.length() <= LIMIT_BYTES) {
                file.delete();
                result = uri;
            } else {
                Bitmap bitmap = ImageCompressor.rotateBitmap(file, ImageCompressor.decodeSampledBitmap(file, 1920, 1920));
                int quality = 90;
                File out = ImageCompressor.saveBitmap(file, bitmap, Bitmap.CompressFormat.JPEG, quality);
                while (out.length() > LIMIT_BYTES) {
                    if (quality - 10 >= compressor.quality) {
                        quality -= 10;
                    } else {
                        int width = (int) (bitmap.getWidth() * compressor.scaleFactor);
                        int height = (int) (bitmap.getHeight() * compressor.scaleFactor);
                        if (width < compressor.maxSizeKb || height < compressor.maxSizeKb) break;
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    out = ImageCompressor.saveBitmap(out, bitmap, Bitmap.CompressFormat.JPEG, quality);
                }
                result = Uri.fromFile(out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        callback.invoke(result);
    }
}
