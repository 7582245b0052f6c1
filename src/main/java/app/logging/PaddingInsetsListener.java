/*
 * Window-insets listener that sets only bottom padding on its view and zeroes the other three
 * sides. The value is the keyboard height when applyTop is set and the keyboard is visible.
 * Otherwise it is 0 when skipBottom is set, and the navigation bar height in all other cases.
 */
package app.logging;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Despite its name, this flag only decides whether keyboard insets are used for the bottom
     * padding.
     */
    public final boolean applyTop;
    public final boolean skipBottom;

    public PaddingInsetsListener(boolean applyTop, boolean skipBottom) {
        this.applyTop = applyTop;
        this.skipBottom = skipBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Type 8 is the IME, type 2 the navigation bars
        if (applyTop && insets.isVisible(8)) {
            // Example: a visible keyboard 900px tall gives padding (0, 0, 0, 900).
            v.setPadding(0, 0, 0, insets.getInsets(8).bottom);
        } else if (skipBottom) {
            // Reached only when the keyboard branch does not apply; the content then runs to the
            // screen bottom.
            v.setPadding(0, 0, 0, 0);
        } else {
            v.setPadding(0, 0, 0, insets.getInsets(2).bottom);
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
