/*
 * Pairs a ByteSource with a mutable segmentSize, which every new instance starts at 262144.
 */
package app.stream;

import app.io.ByteSource;

import org.jetbrains.annotations.NotNull;

public final class StreamBuffer {
    @NotNull
    public final ByteSource source;
    public long segmentSize;

    public StreamBuffer(@NotNull ByteSource source) {
        this.source = source;
        this.segmentSize = 262144;
    }
}
