/*
 * Static helpers that set a shortcut builder's icon, returning the builder for chaining, and read
 * back an EditorInfo's content MIME type array.
 */
package app.helpers2;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.view.inputmethod.EditorInfo;

public final class ShortcutIconExtensions {
    public static ShortcutInfo.Builder withIcon(ShortcutInfo.Builder builder, Icon icon) {
        return builder.setIcon(icon);
    }

    public static String[] getContentMimeTypes(EditorInfo info) {
        return info.contentMimeTypes;
    }
}
