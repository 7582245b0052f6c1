package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import rc.l_2;

import tc.s_2;

/** Transformation that returns the resource unchanged. */
public final class IdentityTransformation<T> implements l_2<T> {

   public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

   /**
    * Nothing is written to the digest because the transformation has no parameters that change its
    * output.
    */
   @Override
   public final void a(@NonNull MessageDigest digest) { }

   @Override
   @NonNull
   public final s_2<T> b(@NonNull Context context, @NonNull s_2<T> resource, int width, int height) {
      // The same resource is returned regardless of width and height.
      return resource;
   }
}
