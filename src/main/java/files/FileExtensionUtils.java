package files;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** File-name extensions and the MIME types they stand for. */
public final class FileExtensionUtils {
    private FileExtensionUtils() {
    }

    /** The text after the last dot of the name's last path segment, or "" when it has none. */
    public static String getFileExtension(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The MIME type of a path (by its extension) or of a bare extension such as "mp3"; "" when
     * the extension is unknown.
     */
    public static String getMimeType(String pathOrExtension) {
        String ext = pathOrExtension.indexOf('.') >= 0 || pathOrExtension.indexOf('/') >= 0
                ? getFileExtension(pathOrExtension) : pathOrExtension;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }
}
