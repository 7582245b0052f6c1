/*
 * Two unrelated static helpers: one sets a builder's long label and returns the same builder for
 * chaining, the other assigns an EditorInfo's content MIME types.
 */
package app.helpers2;

import android.content.pm.ShortcutInfo;
import android.view.inputmethod.EditorInfo;

public final class ShortcutEditorExtensions {
    public static ShortcutInfo.Builder withLongLabel(ShortcutInfo.Builder builder, String longLabel) {
        return builder.setLongLabel(longLabel);
    }

    public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }
}
