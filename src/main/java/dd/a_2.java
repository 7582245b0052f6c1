/*
 * Glide decoder for File sources that claims every file and decodes by wrapping the same File
 * object in b_2, ignoring width, height and options, so no file content is read.
 */
package dd;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple decoder that always returns a {@link b_2} wrapping the given file.
 */
public final class a_2 implements ResourceDecoder<File, File> {

    @Override
    public final boolean handles(@NonNull File source, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options)
            throws IOException {
        return new b_2(source);
    }
}
