package dd;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import rc.h_2;
import rc.j_2;

import tc.s_2;

/**
 * A simple decoder that always returns a {@link b_2} wrapping the given file.
 */
public final class a_2 implements j_2<File, File> {

    @Override
    public final boolean a(@NonNull File source, @NonNull h_2 options) throws IOException {
        // Accepts every file, whatever the options.
        return true;
    }

    @Override
    public final s_2<File> b(@NonNull File source, int width, int height, @NonNull h_2 options)
            throws IOException {
        // Width and height are ignored, and the file itself is the result.
        return new b_2(source);
    }
}
