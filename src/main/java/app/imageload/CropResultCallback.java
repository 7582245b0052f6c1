/*
 * Receives results for an image-crop screen, builds an on-disk LRU cache and forwards a value to
 * another callback, all through the single object held in target. Which of the three roles runs
 * depends only on which interface method the caller invokes. Each role casts target to a different
 * type: the crop activity, the cache directory, or the argument handed to the invoked callback. An
 * instance is therefore usable only in the role matching what it was constructed with; any other
 * call fails with ClassCastException.
 */
package app.imageload;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import java.io.File;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import w1.t_2;

import z1.j_2;

public final class CropResultCallback implements DiskCache.Factory, j_2.a_2, ActivityResultCallback {
    public final Object target;

    public CropResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        int code = CropImageActivity.C;
        CropImageActivity activity = (CropImageActivity) this.target;
        if (uri == null) {
            activity.w();
        } else {
            activity.v = uri;
            CropImageView cropView = activity.x;
            if (cropView != null) {
                cropView.setImageUriAsync(uri);
            }
        }
    }

    @Override
    public DiskCache build() {
        // Builds the disk LRU cache over the target directory with a fixed size of 838860800 (800 × 1024 × 1024,
        // i.e. 800 MiB).
        return DiskLruCacheWrapper.create((File) target, 838860800L);
    }

    @Override
    public void invoke(Object input) {
        ((t_2.b_2) input).C((y1.b_2) target);
    }
}
