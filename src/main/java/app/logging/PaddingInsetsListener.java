package app.logging;

import android.view.View;

import app.view.tree.OnApplyWindowInsetsListener;
import app.view.tree.WindowInsetsCompat;

/**
 * Sets only the bottom padding. It uses the IME height when the keyboard is shown and applyTop is
 * set, otherwise the navigation-bar height, or zero when skipBottom is set.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyTop;
    public final boolean skipBottom;

    public PaddingInsetsListener(boolean applyTop, boolean skipBottom) {
        this.applyTop = applyTop;
        this.skipBottom = skipBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat.Impl impl = insets.mImpl;
        // Type 8 is the IME, type 2 the navigation bars
        if (applyTop && impl.isVisible(8)) {
            // Top, left and right padding are always reset to zero.
            v.setPadding(0, 0, 0, impl.f(8).d);
        } else if (skipBottom) {
            v.setPadding(0, 0, 0, 0);
        } else {
            v.setPadding(0, 0, 0, impl.f(2).d);
        }
        return insets;
    }
}
