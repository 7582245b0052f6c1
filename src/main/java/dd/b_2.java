/*
 * Glide resource around one File, which must be non-null because Preconditions throws otherwise;
 * recycle releases nothing, the size is reported as 1, and the resource class is the File's
 * runtime class.
 */
package dd;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple resource wrapping a {@link File}.
 */
public final class b_2 implements Resource<File> {
    public final File n;

    public b_2(File file) {
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.n = file;
    }

    @Override
    public final void recycle() {
        // Do nothing.
    }

    @NonNull
    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) n.getClass();
    }

    @NonNull
    @Override
    public final File get() {
        return n;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
