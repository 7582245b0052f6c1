// Stand-in for media3's FLAC decoder extension FlacLibrary (native libflac, not published): reports the native decoder unavailable, so the player's extractor lookup skips it.
package androidx.media3.decoder.flac;

public final class FlacLibrary {
    private FlacLibrary() {
    }

    /** Looked up by reflection; the native FLAC library is never present here. */
    public static boolean isAvailable() {
        return false;
    }
}
