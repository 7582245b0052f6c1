/*
 * Back-press callback whose handler does nothing, so while it is enabled it swallows back presses.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class AuthorizeBackCallback extends OnBackPressedCallback {

    public AuthorizeBackCallback(boolean enabled) {
        super(enabled);
    }
    @Override
    public final void handleOnBackPressed() {
        // do nothing
    }
}
