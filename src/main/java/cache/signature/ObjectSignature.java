/*
 * Glide cache key wrapping any non-null object: equality and hash delegate to that object, while
 * the disk-cache digest uses its toString bytes.
 */
package cache.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectSignature implements Key {

    public final Object value;

    public ObjectSignature(@NonNull Object object) {
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is Key's shared UTF-8 constant; two objects with the same toString give the same
        // digest even if equals tells them apart.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectSignature) {
            ObjectSignature other = (ObjectSignature) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{"
                + "object="
                + value
                + '}';
    }
}
