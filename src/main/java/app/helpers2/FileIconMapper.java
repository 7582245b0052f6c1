/*
 * Maps a MIME type to an icon resource id by testing its root-locale lower-cased form against an
 * ordered set of prefix and suffix rules.
 */
package app.helpers2;

import java.util.Locale;

public final class FileIconMapper {
    public static final int getFileIconRes(String mimeType) {
        int defaultIndex = MessageTextUtils.DEFAULT_INDEX;
        Locale locale = Locale.ROOT;
        String lowerCase = mimeType.toLowerCase(locale);
        // The checks run in order, so "audio/zip" gets the audio icon, "TEXT/Calendar" matches the
        // second rule, and anything unmatched gets the last id.
        if (lowerCase.startsWith("audio")) {
            return 2131233143;
        }
        String lowerCase2 = mimeType.toLowerCase(locale);
        if (lowerCase2.endsWith("calendar")) {
            return 2131233144;
        }
        String lowerCase3 = mimeType.toLowerCase(locale);
        if (lowerCase3.endsWith("pdf")) {
            return 2131233149;
        }
        String lowerCase4 = mimeType.toLowerCase(locale);
        return lowerCase4.endsWith("zip") ? 2131233147 : 2131233146;
    }
}
