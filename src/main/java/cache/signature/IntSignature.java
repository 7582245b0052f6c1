/*
 * Glide cache key that pairs a wrapped key with an int version, so changing the version gives both
 * a different disk-cache digest and an unequal key. equals and hashCode use the same two fields
 * that updateDiskCacheKey feeds to the digest.
 */
package cache.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntSignature implements Key {
    public final int version;

    public final Key wrapped;

    public IntSignature(int version, Key wrapped) {
        this.version = version;
        this.wrapped = wrapped;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
        this.wrapped.updateDiskCacheKey(digest);
        // Appends the version as 4 big-endian bytes after the wrapped key's bytes; for example,
        // version 1 adds 00 00 00 01.
        digest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object o) {
        boolean isSignature = o instanceof IntSignature;
        boolean result = false;
        if (isSignature) {
            IntSignature other = (IntSignature) o;
            if (this.version == other.version && this.wrapped.equals(other.wrapped)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.wrapped, this.version);
    }
}
