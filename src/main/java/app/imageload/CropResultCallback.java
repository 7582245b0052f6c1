package app.imageload;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import java.io.File;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

/**
 * One class serves three unrelated callback roles; which role applies depends on the interface
 * method called, and target must be of the matching type for that method.
 * In the app only the Glide disk-cache role is its own (GlideConfig); the other two were the
 * cropper's image-pick callback and another library's lambda, whose libraries keep their copies.
 */
public final class CropResultCallback implements DiskCache.Factory {
    public final Object target;

    public CropResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public DiskCache build() {
        // Builds the disk LRU cache over the target directory with a fixed size of 838860800 (800 × 1024 × 1024,
        // i.e. 800 MiB).
        return DiskLruCacheWrapper.create((File) target, 838860800L);
    }
}
