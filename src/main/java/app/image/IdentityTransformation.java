/*
 * Glide transformation that leaves every resource as it is.
 */
package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

/** Transformation that returns the resource unchanged. */
public final class IdentityTransformation<T> implements Transformation<T> {

   /**
    * Holds no state, so one shared instance serves all uses.
    */
   public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

   /**
    * Adds no bytes to the digest, so this transformation does not change disk cache keys.
    */
   @Override
   public final void updateDiskCacheKey(@NonNull MessageDigest digest) { }

   @Override
   @NonNull
   public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height) {
      // The same resource is returned whatever the requested width and height.
      return resource;
   }
}
