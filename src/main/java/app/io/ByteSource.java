package app.io;

/**
 * A source of bytes, read in segments by {@link app.stream.StreamBuffer}. Nothing in the tree reads
 * through it yet, so it declares no members.
 */
public interface ByteSource {
}
